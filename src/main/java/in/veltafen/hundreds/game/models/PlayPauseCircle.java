/*
 * On a fresh touch, reports PLAY_PAUSE_CIRCLE_CLICKED to its listener, which then calls setPaused
 * on each play-pause circle. Pausing saves the body's velocity and makes it static; resuming makes
 * it dynamic again with that saved velocity.
 */
package in.veltafen.hundreds.game.models;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.game.GameEventType;

public class PlayPauseCircle extends GameCircle{

	private boolean isPaused;
	private boolean isTouchDown;
	private Vector2 lastLinearVelocity;

	public PlayPauseCircle(GameEventListener gameEventListener) {
		super(gameEventListener);
		setProneToDeadWhenActive(false);
	}

	@Override
	public void touchDown() {
		// isTouchDown ignores repeated touchDown calls until touchUp, so one press sends exactly
		// one event.
		if(!isTouchDown){
			getGameEventListener().eventOccured(GameEventType.PLAY_PAUSE_CIRCLE_CLICKED, 0, this, null);
			isTouchDown=true;
		}
	}

	@Override
	public void touchUp() {
		isTouchDown=false;
	}

	public boolean isPaused() {
		return isPaused;
	}

	public void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
		if(isPaused){
			lastLinearVelocity=getBox2DBody().getLinearVelocity();
			getBox2DBody().setType(BodyDef.BodyType.StaticBody);
		}else{
			getBox2DBody().setType(BodyDef.BodyType.DynamicBody);
			getBox2DBody().setLinearVelocity(lastLinearVelocity);
		}
	}


}
