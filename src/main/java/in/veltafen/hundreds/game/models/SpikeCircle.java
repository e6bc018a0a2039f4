/*
 * A circle that ignores touches and stays IDLE; GameWorld's contact listener treats it as the
 * hazard that ends the game or diminishes the circle it touches.
 */
package in.veltafen.hundreds.game.models;

import in.veltafen.hundreds.game.GameEventListener;

public class SpikeCircle extends GameCircle {

	public SpikeCircle(GameEventListener gameEventListener) {
		super(gameEventListener);
		setProneToDeadWhenActive(false);
	}

	@Override
	public void touchDown() {

	}

	@Override
	public void touchUp() {

	}

	/**
	 * Whatever state is requested, a spike stays IDLE.
	 */
	@Override
	public void setCurrentState(int currentState) {
		super.setCurrentState(IDLE);
	}
}
