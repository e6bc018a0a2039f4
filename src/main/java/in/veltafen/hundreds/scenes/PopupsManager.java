/*
 * Static helpers that build each kind of popup on the given stage, add it to that stage so it
 * shows, and return it so the caller can keep a handle on it.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.scenes.scene2d.Stage;

import in.veltafen.hundreds.configurations.ui.SceneEventListener;
import in.veltafen.hundreds.game.view.GameCircleView;

public class PopupsManager {
	/**
	 * The result flag, the listener and the two colliding views are passed straight to the popup.
	 */
	public static GameCompletionPopup showGameCompletionPopup(Stage stage, boolean result, SceneEventListener listener, GameCircleView collisionBodyA, GameCircleView collisionBodyB) {
		GameCompletionPopup gameCompletionPopup = new GameCompletionPopup(stage, result, listener, collisionBodyA, collisionBodyB);
		stage.addActor(gameCompletionPopup);
		return gameCompletionPopup;
		
	}
	
	public static HelpScene showHelpScene(Stage stage) {
		HelpScene helpScene = new HelpScene(stage);
		stage.addActor(helpScene);
		return helpScene;
	}
	
	public static YesNoPopup showYesNoPopup(Stage stage, String text, SceneEventListener listener) {
		YesNoPopup popup = new YesNoPopup(stage, text, listener);
		stage.addActor(popup);
		return popup;
	}
}
