package in.veltafen.hundreds.configurations.ui;

/**
 * Interface that should be implemented by all game state scene classes for
 * performing specific actions related to the various button press events such
 * as BACK and MENU by the user.
 * 
 */
public interface SystemKeyListener {

	/**
	 * Method executed when the BACK key of the device is pressed by the user.
	 */
	void keyBackPressed();

	/**
	 * Method executed when the MENU key of the device is pressed by the user.
	 */
	void keyMenuPressed();

}
