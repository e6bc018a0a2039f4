/*
 * Draws a pair of linked circles. The view's own model is the first circle, and its sibling is
 * fetched from it once at construction. Each frame, draw copies both live centres into reusable
 * vectors and lays a dashed line of rotated dash textures between them, unless path drawing is
 * disabled. It then draws each circle with its points value.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.PairedCircle;

public class PairedCircleView extends GameCircleView {
	private PairedCircle circle1;
	private PairedCircle circle2;
	private Vector2 point1;
	private Vector2 point2;
	private Vector2 path;
	private ShapeRenderer renderer;

	/**
	 * The cast throws ClassCastException unless the model is a PairedCircle. The sibling reference
	 * is fixed here, and path starts as a copy of point1 so it can be reused without allocating.
	 */
	public PairedCircleView(GameCircle circle) {
		super(circle);
		circle1 = (PairedCircle)circle;
		circle2 = circle1.getSiblingCircle();
		point1 = new Vector2(circle1.getCircle().x, circle1.getCircle().y);
		point2 = new Vector2(circle2.getCircle().x, circle2.getCircle().y);
		path   = new Vector2(point1);
		renderer = SceneManager.getInstance().getShapeRenderer();
	}

	/**
	 * The centres are refreshed from the models on every call, so the path follows the circles as
	 * they move.
	 */
	public void draw(Batch batch, float delta) {
		point1.x = circle1.getCircle().x;
		point1.y = circle1.getCircle().y;
		point2.x = circle2.getCircle().x;
		point2.y = circle2.getCircle().y;
		// When COLLIDED neither the path nor the first circle is drawn, but the sibling always is.
		if(getGameCircle().getCurrentState()  != CircleStates.COLLIDED){
			if(!isDisableDrawingPath()){
				drawPath(batch, delta, point1, point2);
			}
			drawCircle(batch, delta, circle1);
		}
		drawCircle(batch, delta, circle2);
	}

	/**
	 * Each circle is drawn with the plain ball texture, tinted activeColor only while that circle
	 * is SCALING. Its points text is scaled as in the base view and then reset.
	 */
	private void drawCircle(Batch batch, float delta, GameCircle circle) {
		float x = circle.getCircle().x - circle.getCircle().radius;
		float y = circle.getCircle().y - circle.getCircle().radius;
		float width  = circle.getCircle().radius * 2f;
		float height = circle.getCircle().radius * 2f;
		Color c = batch.getColor().cpy();
		if(circle.getCurrentState() == CircleStates.SCALING){
			batch.setColor(activeColor);	
		}
		batch.draw(TextureAssets.ball, x, y,
				0, 0, width, height, 1, 1, 0);

		fontForPoints.getData().setScale(1*AppSettings.getWorldSizeRatio() + Math.abs(circle.getCirclePoints()/100f));
		fontForPoints.draw(batch, ""+circle.getCirclePoints(),
				x, circle.getCircle().y + fontForPoints.getLineHeight()/3,
				width, Align.center, false);
		fontForPoints.getData().setScale(1*AppSettings.getWorldSizeRatio());
		batch.setColor(c);
	}

	/**
	 * path becomes p2 - p1, and angle is its direction in degrees from the positive x axis. Dashes
	 * are 40% of the region size and are placed every 1.1 widths along that direction, each
	 * rotated about its own centre to match. When the angle is at most 180 the walk goes forward
	 * from p1; otherwise it goes backward from the far end. For example, with dist 100 and width
	 * 10, the forward walk places dashes at d=11, 22 … 99, and the backward walk places them at
	 * d=89, 78 … 1.
	 */
	private void drawPath(Batch batch, float delta, Vector2 p1, Vector2 p2) {
		path.x = p2.x; path.y = p2.y;  path.sub(p1);
		float angle = path.angle();
		double dist = Math.sqrt((p2.y-p1.y)*(p2.y-p1.y) + (p2.x-p1.x)*(p2.x-p1.x));
		float d;
		float width = TextureAssets.jointDash.getRegionWidth() * 0.4f;
		float height = TextureAssets.jointDash.getRegionHeight() * 0.4f;
		if(angle <= 180){
			d = 0;
			while(d + width  < dist){
				d = d + 1.1f*width;
				float x = p1.x + (float) (d * Math.cos(Math.toRadians(angle)));
				float y = p1.y + (float) (d * Math.sin(Math.toRadians(angle)));
				Color c = batch.getColor().cpy();
				batch.setColor(Color.WHITE);
				batch.draw(TextureAssets.jointDash, x - .5f*width, y - 0.5f*height,
						width/2, height/2, width,  height,
						1, 1, angle);
				batch.setColor(c);
			}
		}
		else{
			d = (float) dist;
			while(d - 1.1f*width > 0){
				d = d - 1.1f*width;
				float x = p1.x + (float) (d * Math.cos(Math.toRadians(angle)));
				float y = p1.y + (float) (d * Math.sin(Math.toRadians(angle)));
				Color c = batch.getColor().cpy();
				batch.setColor(Color.WHITE);
				batch.draw(TextureAssets.jointDash, x - .5f*width, y - 0.5f*height,
						width/2, height/2, width,  height,
						1, 1, angle);
				batch.setColor(c);
			}
		} 
	}

}
