package in.veltafen.hundreds.configurations;

import com.badlogic.gdx.scenes.scene2d.Stage;

/*
* StageWrapper class is helpful for multi device support
* Stage which sets the world size.
*/
public class StageWrapper extends Stage
{
	/**
	 * Constructor sets the world size; keepAspectRatio is not used.
	 */
	public StageWrapper(float gameWidth, float gameHeight, boolean keepAspectRatio)
	{
		// The viewport from Stage's default constructor is kept. Only its world size changes.
		getViewport().setWorldSize(gameWidth, gameHeight);
	}
}
