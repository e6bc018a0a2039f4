package in.veltafen.hundreds.configurations.ui;

/**
 * Interface that should be implemented by all game state scene classes for
 * performing specific actions related to the various state changes in a
 * sequential manner.
 * 
 */
public interface SceneEventListener {

	/**
	 * Scene lifecycle states, numbered in the order the callbacks below are meant to run.
	 */
	int SCENE_NOT_STARTED = 0x00;
	int SCENE_STARTED = 0x01;
	int SCENE_ENTERING = 0x02;
	int SCENE_ENTERED = 0x03;
	int SCENE_PLAYING = 0x04;
	int SCENE_PAUSED = 0x05;
	int SCENE_EXITING = 0x06;
	int SCENE_STOPPED = 0x07;

	/**
	 * Event codes continue after the state values, so no event code equals a state code in the
	 * same int.
	 */
	int ANIMATION_STARTED = 0x08;
	int ANIMATION_COMPLETED = 0x09;
	int POWERUP_USED = 0x0A;
	
	/**
	 * Popup button results, passed as eventType or eventValue through eventOccurred.
	 */
	int POPUP_REPLAY = 0x0B;
	int POPUP_LEVEL = 0x0C;
	int POPUP_NEXT = 0x0D;
	int POPUP_YES = 0x0E;
	int POPUP_NO = 0x0F;

	/**
	 * Method executed when all the UI assets are populated into the scene and
	 * this scene is prepared to become active.
	 */
	public void start();

	/**
	 * Method executed when this scene is about to be revealed on the screen by
	 * performing any desired graphical operations.
	 * 
	 */
	public void enterIn();

	/**
	 * Method executed when this scene is prepared to get clicks from the user.
	 */
	public void play();

	/**
	 * Method executed when this scene is prepared to ignore clicks from the
	 * user temporarily.
	 */
	public void pause();

	/**
	 * Method executed when this scene continues after having been paused.
	 */
	public void resume();

	/**
	 * Method executed when this scene is about to exit out of the screen by
	 * performing any desired graphical operations.
	 */
	public void exitOut();

	/**
	 * Method executed when this scene is stopped.
	 */
	public void stop();

	/**
	 * Method executed when a specific event has occurred and that scene wants
	 * to react to it.
	 * 
	 * @param eventType
	 *            The type of the event that occurred.
	 * @param eventValue
	 *            The value related to the event.
	 */
	public void eventOccurred(int eventType, int eventValue, Object firstData,
			Object secondData);

}
