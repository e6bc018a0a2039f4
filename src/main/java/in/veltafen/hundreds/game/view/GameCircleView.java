/*
 * Default renderer for a GameCircle model and the base class for the other circle views. Each
 * frame, draw reads the model's circle and state and draws a state-chosen texture. While the
 * circle is scaling and still small it adds an outline ring, then writes the points value with a
 * font whose scale grows with the value. In EDIT state it also outlines the bounding box with the
 * shared ShapeRenderer. Subclasses reuse the protected colour and font, the alpha setting and the
 * path flag.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer.ShapeType;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.GameScreenSettings;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;

import java.util.Random;

/**
 * Default circle view. It draws a texture chosen by state, an outline while SCALING and the circle
 * is smaller than it, and the points value centred on the circle.
 */
public class GameCircleView {
	/**
	 * Palette the constructor picks from at random using the SceneManager's Random. With one
	 * entry, the pick is always index 0.
	 */
	private Color[] colors = {new Color(0.15294118f, 0.68235296f, 0.38039216f, 1)};

	/**
	 * Returned by getCurrentColor while SCALING. It is protected so subclasses can tint with it.
	 */
	protected Color activeColor = new Color(0.15294118f, 0.68235296f, 0.6156863f, 1);
	private Color circle_line = new Color(0.4392157f, 0.87058824f, 0.8156863f, 1);
	/**
	 * Held in the range 0 to 1 by setAlpha. This class's draw never reads it, but subclasses read
	 * it through getAlpha in FADE_OUT.
	 */
	private float alpha = 1.0f;
	private Color fontColor = new Color(0,0,0,0.3f);
	private Color fontActiveColor = new Color(0,0,0,0.3f);

	/**
	 * The outline radius is 15% of the target world height, scaled by getMinWorldSizeRatio().
	 */
	private float thresholdRadius = GameScreenSettings.WORLD_TARGET_HEIGHT*0.15f*GameScreenSettings.getMinWorldSizeRatio();

	/**
	 * Read through isDisableDrawingPath; PairedCircleView skips its dashed path when this is true.
	 */
	private boolean disableDrawingPath;

	private GameCircle circle;
	protected BitmapFont fontForPoints;
	private Random rnd;
	protected Color color;

	public GameCircleView(GameCircle circle) {
		this.circle = circle;
		this.fontForPoints = FontResources.getMyriad50();
		rnd = SceneManager.getInstance().getRandom();
		color = colors[rnd.nextInt(colors.length)];
	}
	/**
	 * Draw order matters: the body texture comes first, then the optional outline, then the points
	 * text over both. The batch colour is restored before the EDIT box is drawn.
	 */
	public void draw(Batch batch, float delta) {
		float x = circle.getCircle().x - circle.getCircle().radius;
		float y = circle.getCircle().y - circle.getCircle().radius;
		float width  = circle.getCircle().radius * 2f;
		float height = circle.getCircle().radius * 2f;
		// This copy of the incoming batch colour is restored near the end. Without that, the red
		// COLLIDED tint would carry into whatever the caller draws next.
		Color c = batch.getColor().cpy();
		if(circle.getCurrentState() == CircleStates.SCALING){
			fontForPoints.setColor(fontActiveColor);
		}
		else{
			fontForPoints.setColor(fontColor);	
		}
		if(circle.getCurrentState()   == CircleStates.COLLIDED){
			batch.setColor(Color.RED);
			batch.draw(TextureAssets.ball1, x, y,
					0, 0, width,  height,
					1, 1, 0);
		}
		else if(circle.getCurrentState() == CircleStates.SCALING){
			batch.draw(TextureAssets.ball_active, x, y,
					0, 0, width, height, 1, 1, 0);

		}
		else{
			batch.draw(TextureAssets.ball, x, y,
					0, 0, width, height, 1, 1, 0);
		}

		// The ring has a fixed radius, so it shows only while the growing circle is smaller than
		// it. With thresholdRadius 30, it is drawn while the diameter is under 60, that is while
		// the radius is under 30.
		if(circle.getCurrentState() == CircleStates.SCALING && width < thresholdRadius*2){
			float lineX = circle.getCircle().x - thresholdRadius;
			float lineY = circle.getCircle().y - thresholdRadius;
			Color _c = batch.getColor().cpy();
			batch.setColor(circle_line);
			batch.draw(TextureAssets.ball_line, lineX, lineY,
					0,0, 2*thresholdRadius, 2*thresholdRadius, 1,1, 0);		
			batch.setColor(_c);
		}

		// The font scale is the base world ratio plus |points|/100. With ratio 1 and 50 points it
		// is 1.5, and with -50 points it is also 1.5. The text is centred in a box as wide as the
		// circle and lifted a third of a line height above the centre.
		fontForPoints.getData().setScale(1*AppSettings.getWorldSizeRatio() + Math.abs(circle.getCirclePoints()/100f));
		fontForPoints.draw(batch, ""+circle.getCirclePoints(),
				x, circle.getCircle().y + fontForPoints.getLineHeight()/3,
				width, Align.center, false);
		// This puts the font back to its base scale so the size boost does not stay on the font
		// after this draw.
		fontForPoints.getData().setScale(1*AppSettings.getWorldSizeRatio());
		batch.setColor(c);
		// The batch is ended before the ShapeRenderer begins and restarted afterwards, because
		// libGDX batches and shape renderers cannot both be active. The caller's later batch draws
		// still work.
		if(circle.getCurrentState() == CircleStates.EDIT){
			batch.end();
			ShapeRenderer renderer = SceneManager.getInstance().getShapeRenderer();
			renderer.begin(ShapeType.Line);
			renderer.rect(x, y, width, height);
			renderer.end();
			batch.begin();
		}
	}

	public GameCircle getGameCircle() {
		return circle;
	}
	public Color getCurrentColor() {
		return circle.getCurrentState() == CircleStates.SCALING?activeColor:color;
	}
	public void setAlpha(float alpha) {
		// Clamps the value to the range 0 to 1, so 1.4 becomes 1 and -0.2 becomes 0.
		this.alpha =  Math.max(0, Math.min(1, alpha));
	}
	public float getAlpha() {
		return alpha;
	}
	public boolean isDisableDrawingPath() {
		return disableDrawingPath;
	}
	public void setDisableDrawingPath(boolean disableDrawingPath) {
		this.disableDrawingPath = disableDrawingPath;
	}
}
