package in.veltafen.hundreds.game.models;

import in.veltafen.hundreds.game.GameEventListener;

/**
 * Turns SCALING, together with its sibling, only while both are held down at the same time.
 */
public class PairedCircle extends GameCircle{

	private PairedCircle siblingPairedCircle;
	private boolean isTouchDown;
	private boolean isTouched;

	public PairedCircle(GameEventListener gameEventListener) {
		super(gameEventListener);
	}

	@Override
	public void touchDown() {
		// Repeated touch-down events are ignored until the next touch-up.
		if(!isTouchDown){
			isTouched=true;
			if(siblingPairedCircle.isTouched){
				setCurrentState(SCALING);
				siblingPairedCircle.setCurrentState(SCALING);
			}
			isTouchDown=true;
		}
	}

	@Override
	public void touchUp() {
		isTouched=false;
		// Releasing either circle resets both to IDLE, except a circle already DIMINISHING.
		if(getCurrentState()!=DIMINISHING){
		setCurrentState(IDLE);
		}
		if(siblingPairedCircle.getCurrentState()!=DIMINISHING){
			siblingPairedCircle.setCurrentState(IDLE);
		}
		isTouchDown=false;
	}

	public void setSiblingPairedCircle(PairedCircle siblingPairedCircle) {
		this.siblingPairedCircle = siblingPairedCircle;
	}
	
	public PairedCircle getSiblingCircle(){
		return siblingPairedCircle;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void setTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}
}
