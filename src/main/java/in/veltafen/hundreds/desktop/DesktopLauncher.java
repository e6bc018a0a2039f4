package in.veltafen.hundreds.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.utils.ContentReader;

/**
 * Starts the game in a desktop window. One argument, the path of a levels XML file, starts the
 * level editor on that file.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		if (args.length == 1) {
			HundredsGame.isContentGeneratorActive = true;
			ContentReader.inputfileName = args[0];
		}
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.width = 1280;
		config.height = 720;
		new LwjglApplication(new HundredsGame(), config);
	}
}
