package in.veltafen.hundreds.configurations.ui;

/**
 * Notified when a scene has finished entering in or exiting out.
 * 
 */
public interface ScenePlayerListener {

	/*
	 * Callback method executed when a scene has been entered in.
	 */
	void enterInCompleted(Scene scene);

	/*
	 * Callback method executed when a scene has exited out.
	 */
	void exitOutCompleted(Scene scene);

}
