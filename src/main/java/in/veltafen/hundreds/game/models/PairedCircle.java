package in.veltafen.hundreds.game.models;

import in.veltafen.hundreds.game.GameEventListener;

/**
 * Turns to state 1, together with its sibling, only while both are held down at the same time.
 */
public class PairedCircle extends GameCircle{

	private PairedCircle sibblingPairedCircle;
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
			if(sibblingPairedCircle.isTouched){
				setCurrentState(1);
				sibblingPairedCircle.setCurrentState(1);
			}
			isTouchDown=true;
		}
	}

	@Override
	public void touchUp() {
		isTouched=false;
		// Releasing either circle resets both to state 0, except a circle already in state 3.
		if(getCurrentState()!=3){
		setCurrentState(0);
		}
		if(sibblingPairedCircle.getCurrentState()!=3){
			sibblingPairedCircle.setCurrentState(0);
		}
		isTouchDown=false;
	}

	public void setSibblingPairedCircle(PairedCircle sibblingPairedCircle) {
		this.sibblingPairedCircle = sibblingPairedCircle;
	}
	
	public PairedCircle getSibblingCircle(){
		return sibblingPairedCircle;
	}

	public boolean isTouched() {
		return isTouched;
	}

	public void setTouched(boolean isTouched) {
		this.isTouched = isTouched;
	}
}
