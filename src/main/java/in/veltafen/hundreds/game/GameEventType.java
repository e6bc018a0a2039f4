package in.veltafen.hundreds.game;

/**
 * The game event types.
 * 
 */
public interface GameEventType {
	/**
	 * These codes share values 0 and 1 with SceneEventListener constants. Do not mix the two sets.
	 */
	public static final int PLAY_PAUSE_CIRCLE_CLICKED = 0x00;
	public static final int PAIRED_CIRCLE_CLICKED = 0x01;
}
