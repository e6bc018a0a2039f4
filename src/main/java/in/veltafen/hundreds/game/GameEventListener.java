package in.veltafen.hundreds.game;

/**
 * Notified about the game circle's events.
 * 
 */
public interface GameEventListener {
	/**
	 * This name differs from SceneEventListener.eventOccurred, so a class implementing both needs
	 * two methods.
	 */
	public void eventOccured(int eventType, int eventValue, Object firstData,
			Object secondData);
}
