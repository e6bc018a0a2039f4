package in.veltafen.hundreds.game.models;

/**
 * This interface provides information about the various constraints needed for a
 * game circle.
 * 
 */
public interface CircleStates {

	/**
	 * State flags for a game circle, used by update method.
	 */
	public static final int IDLE = 0x00;
	/**
	 * Only SCALING, EDIT and DIMINISHING have cases in GameCircle.update. Other states only sync
	 * with the physics body.
	 */
	public static final int SCALING = 0x01;
	public static final int BURST = 0x02;
	public static final int DIMINISHING = 0x03;
	public static final int BURSTING = 0x04;
	public static final int EDIT = 0x05;
	public static final int COLLIDED = 0x06;
	public static final int FADE_OUT = 0x07;
}
