/*
 * Draws a spike circle as a spinning texture. On each draw the angle advances by 7 degrees when
 * more than 10 ms have passed since the last step. In FADE_OUT the batch alpha is temporarily
 * replaced with the view's alpha.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;

public class SpikeCircleView extends GameCircleView {
	/**
	 * The angle in degrees, kept in the range 0 to 359.
	 */
	private float rotation = 0;
	/**
	 * Wall-clock time in ms of the last rotation step. It starts at 0, so the first draw always
	 * steps.
	 */
	private long lastTimeRotationChange;
	public SpikeCircleView(GameCircle circle) {
		super(circle);
	}

	@Override
	public void draw(Batch batch, float delta) {
		// A BURST spike draws nothing.
		if(getGameCircle().getCurrentState() != CircleStates.BURST ){
			float factor = 1f;
			float x = getGameCircle().getCircle().x - getGameCircle().getCircle().radius*factor;
			float y = getGameCircle().getCircle().y - getGameCircle().getCircle().radius*factor;
			float width  = getGameCircle().getCircle().radius * 2f *factor;
			float height = getGameCircle().getCircle().radius * 2f *factor;
			Color c = batch.getColor().cpy();
			// The angle steps at most once per draw, so the spin speed follows the frame rate. At
			// 60 frames per second (about 16 ms per frame), each frame steps once, which gives
			// about 420 degrees per second.
			if(System.currentTimeMillis()- lastTimeRotationChange > 10){
				// The modulo wraps the angle, for example 357 + 7 = 364 becomes 4.
				rotation = (rotation + 7) %360;
				lastTimeRotationChange = System.currentTimeMillis();
			}
			float originalAlpha = c.a;
			if(getGameCircle().getCurrentState() == CircleStates.FADE_OUT) {
	    		c.a = getAlpha();
	    	}
			batch.setColor(c);
			// The origin is set to half the width and height, so the texture spins about the
			// circle's centre.
			batch.draw(TextureAssets.spikeCircle, x, y,
					width/2, height/2, width, height, 1, 1, rotation);
			c.a = originalAlpha;
			batch.setColor(c);
		}
	}
	/**
	 * Always returns black, whatever the state.
	 */
	public Color getCurrentColor() {
		return Color.BLACK;
	}
}
