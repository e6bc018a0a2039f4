/*
 * A scene-graph group for one game screen. It sizes itself to cover the viewport plus its
 * adjustment margins, holds a listener for enter and exit completion, and keeps an int state that
 * callers set. Freezing animation skips the per-frame act pass for the whole subtree. The
 * lifecycle and key hooks do nothing here, so subclasses override only the ones they need.
 */
package in.veltafen.hundreds.configurations.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;

import in.veltafen.hundreds.configurations.AppSettings;

public abstract class Scene extends Group implements SceneEventListener,
		SystemKeyListener, Disposable {

	/** values for this scene to maintain its state */

	protected ScenePlayerListener playerListener;
	private Array<Actor> passedActors;
	private int sceneState;
	private boolean pauseAnimation;

	/**
	 * Sizes and positions the scene to cover the adjusted viewport.
	 */

	public Scene(Stage stage) {
		// Width and height add 2.1 times the adjustment to the target size; with an adjustment of
		// 10, the width grows by 21.
		setSize(
				AppSettings.WORLD_TARGET_WIDTH
						+ (AppSettings.VIEWPORT_X_ADJUSTMENT * 2.1f),
				AppSettings.WORLD_TARGET_HEIGHT
						+ (AppSettings.VIEWPORT_Y_ADJUSTMENT * 2.1f));
		setPosition(-AppSettings.VIEWPORT_X_ADJUSTMENT,
				-AppSettings.VIEWPORT_Y_ADJUSTMENT);
		setStage(stage);
	}

	protected abstract void initializeScene();

	/**
	 * Null actors are ignored; any other actor is kept in passedActors and inserted as a child at
	 * zIndex.
	 */
	public void addActorsFromPreviousScene(Actor actor, int zIndex) {
		if (actor != null) {
			if (passedActors == null) {
				passedActors = new Array<Actor>();
			}
			passedActors.add(actor);
			addActorAt(zIndex, actor);
		}
	}

	public void setPlayerListener(ScenePlayerListener listener) {
		playerListener = listener;
	}

	public ScenePlayerListener getPlayerListener() {
		return playerListener;
	}

	public int getSceneState() {
		return sceneState;
	}

	public void setSceneState(int sceneState) {
		this.sceneState = sceneState;
	}

	@Override
	public void resume() {

	}

	@Override
	public void act(float delta) {
		// While paused, neither children nor actions advance, and the skipped delta is not made up
		// later.
		if (!pauseAnimation) {
			super.act(delta);
		}
	}

	public void setPauseAnimation(boolean pauseAnimation) {
		this.pauseAnimation = pauseAnimation;

	}

	@Override
	public void start() {
	}

	@Override
	public void enterIn() {
	}

	@Override
	public void play() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void exitOut() {
	}

	@Override
	public void stop() {
	}

	@Override
	public void eventOccurred(int eventType, int eventValue, Object firstData,
			Object secondData) {
	}

	@Override
	public void keyBackPressed() {
	}

	@Override
	public void keyMenuPressed() {
	}

	@Override
	public void dispose() {
	}

}
