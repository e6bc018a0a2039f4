/*
 * A circle that bursts instead of growing. The first touch starts a bursting phase with a sound,
 * and once more than 50 ms have passed, update marks it burst. Lifting the finger has no effect,
 * and in these states the base update only syncs with the physics body.
 */
package in.veltafen.hundreds.game.models;

import com.badlogic.gdx.Gdx;

import in.veltafen.hundreds.configurations.AudioResources;
import in.veltafen.hundreds.game.GameEventListener;

/** Bubble circle which bursts when touched **/

public class BubbleCircle extends GameCircle {

	private long burstingStartTime;

	public BubbleCircle(GameEventListener gameEventListener) {
		super(gameEventListener);
	}

	@Override
	public void touchDown() {
		// Collided, bursting or burst bubbles ignore touches, so the controller's repeated
		// per-frame calls start the burst only once.
		if (getCurrentState() != CircleStates.COLLIDED && getCurrentState() != CircleStates.BURST && getCurrentState() != CircleStates.BURSTING) {
			burstingStartTime = System.currentTimeMillis();
			setCurrentState(CircleStates.BURSTING);
			AudioResources.getInstance().play(AudioResources.BUBBLE,0.8f);
		}
	}

	@Override
	public void touchUp() {

	}

	/**
	 * State machine for Bubble Circle
	 */
	@Override
	public void update(float delta) {
		if (getCurrentState() == CircleStates.BURSTING) {
			Gdx.app.log("Hundreds", "bursting : " + (System.currentTimeMillis() - burstingStartTime ));	
			if (System.currentTimeMillis() - burstingStartTime > 50) {
				setCurrentState(CircleStates.BURST);
			} 
		} 
		super.update(delta);
	}
}
