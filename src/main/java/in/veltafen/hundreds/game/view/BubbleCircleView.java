package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;

/**
 * View for a bubble circle. It picks what to draw from the circle's state, and BURST and
 * BURSTING skip the bubble texture.
 */
public class BubbleCircleView extends GameCircleView {
	private Color color        = new Color(0.4392157f, 0.5137255f, 0.5921569f, 1f);
	private Color circle_line  = new Color(0.4392157f, 0.5137255f, 0.5921569f, 1f);
	private BitmapFont fontForPoints = FontResources.getScoreFont();
	private float thresholdRadius;
	public BubbleCircleView(GameCircle circle) {
		super(circle);
		// The outline radius starts 10% beyond the circle's radius at construction. For example, a
		// radius of 50 gives 55.
		thresholdRadius = circle.getCircle().radius*1.1f;
	}

	public void draw(Batch batch, float delta) {
		if(getGameCircle().getCurrentState()  == CircleStates.COLLIDED){
			float x = getGameCircle().getCircle().x - getGameCircle().getCircle().radius;
			float y = getGameCircle().getCircle().y - getGameCircle().getCircle().radius;
			float width  = getGameCircle().getCircle().radius * 2f;
			float height = getGameCircle().getCircle().radius * 2f;
			Color c = batch.getColor().cpy();
			batch.setColor(Color.GRAY);
			batch.draw(TextureAssets.ball1, x, y,
					0, 0, width,  height,
					1, 1, 0);
			batch.setColor(c);
		}
		else if(getGameCircle().getCurrentState() != CircleStates.BURST 
				&& getGameCircle().getCurrentState() != CircleStates.BURSTING ){
			float x = getGameCircle().getCircle().x - getGameCircle().getCircle().radius;
			float y = getGameCircle().getCircle().y - getGameCircle().getCircle().radius;
			float width  = getGameCircle().getCircle().radius * 2f;
			float height = getGameCircle().getCircle().radius * 2f;
			Color c = batch.getColor().cpy();
			// In FADE_OUT the alpha is swapped for getAlpha() only for this draw and restored
			// afterward, so later draws keep their transparency.
			float originalAlpha = c.a;
			if(getGameCircle().getCurrentState() == CircleStates.FADE_OUT) {
				c.a = getAlpha();
			}
			batch.setColor(c);
			batch.draw(TextureAssets.bubbleCircle, x, y,
					0, 0, width, height, 1, 1, 0);
			c.a = originalAlpha;
			batch.setColor(c);

		}
		else if(getGameCircle().getCurrentState() == CircleStates.BURSTING) {
			Color c = batch.getColor().cpy();
			batch.setColor(color);
			// The outline grows 5% on every frame drawn BURSTING, compounding from 55 to 57.75
			// and then about 60.6. This class never resets it.
			thresholdRadius += thresholdRadius *.05f;
			float lineX = getGameCircle().getCircle().x - thresholdRadius;
			float lineY = getGameCircle().getCircle().y - thresholdRadius;
			batch.setColor(Color.WHITE);
			batch.draw(TextureAssets.ball_line, lineX, lineY,
					0,0, 2*thresholdRadius, 2*thresholdRadius, 1,1, 0);		
			batch.setColor(c);		
		}
	}

	@Override
	public Color getCurrentColor() {
		return color;
	}
}
