/*
 * Draws the play/pause control as a disc in a fixed blue. On top of it sits a black play or pause
 * icon centred on the disc, chosen from the model's paused flag.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.PlayPauseCircle;

public class PlayPauseView extends GameCircleView {
	
	private PlayPauseCircle playPauseCircle;

	public PlayPauseView(GameCircle circle) {
		super(circle);
		playPauseCircle = (PlayPauseCircle)circle;
		// This replaces the random palette colour set by the base constructor, so the disc always
		// uses this blue.
		color = new Color(0.31372550f, 0.55686280f, 0.8f, 1);
	}
	public void draw(Batch batch, float delta) {
		float x = playPauseCircle.getCircle().x - playPauseCircle.getCircle().radius;
		float y = playPauseCircle.getCircle().y - playPauseCircle.getCircle().radius;
		float width  = playPauseCircle.getCircle().radius * 2f;
		float height = playPauseCircle.getCircle().radius * 2f;
		Color c = batch.getColor().cpy();
		batch.setColor(color);
		// When the model reports paused, the pauseCircle region is used; otherwise the playCircle
		// region is used.
		TextureRegion region = (playPauseCircle.isPaused()?TextureAssets.pauseCircle:TextureAssets.playCircle);
		batch.draw(TextureAssets.ball1, x, y,
				0, 0, width,  height,
				1, 1, 0);
		batch.setColor(Color.BLACK);
		// The icon is 40% of the disc's width and 50% of its height, and centred. For a 100×100
		// disc it is 40×50 at an offset of (30, 25).
		float stateWidth = width * 0.40f;
		float stateHeight = height * 0.50f;
		batch.draw(region, x + (width - stateWidth)/2, y + (height - stateHeight)/2, 
				  0, 0, stateWidth, stateHeight, 1, 1, 0);
		// Restoring the saved colour undoes both the blue and the black tints.
		batch.setColor(c);
	}
	
	
}
