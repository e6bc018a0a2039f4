/*
 * Turns touch input into changes on the game world, in one of two modes. In play mode, touches
 * made while the game is running are stored per pointer id in a map. Then update, called each
 * frame, marks every circle under any stored point as touched and all other circles as released.
 * In edit mode, a touch picks the topmost circle under it and dragging moves that circle, while
 * addCircle and deleteGameCircle change both the world model and its view. Switching modes creates
 * or disposes the world's Box2D world.
 */
package in.veltafen.hundreds.game.controller;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.scenes.GameWorldView;

import java.util.ArrayList;
import java.util.HashMap;

public class GameController {

	private GameWorld gameWorld;
	/**
	 * Flag used to determine whether we should be playing the game or whether we
	 * should be editing one of the elements (ie. Moving a specific element, or
	 * adding new elements to the scene)
	 */
	private boolean isPlayModeActive;

	/**
	 * Last known position of each pointer still down, keyed by pointer id; update reads it every
	 * frame.
	 */
	private HashMap<Integer, Vector2> touchPoints;
	/**
	 * Circle being dragged in edit mode; null when none is held.
	 */
	private GameCircle activeCircle;

	private GameWorldView gameWorldView;
	private ArrayList<GameCircleProperties> gcps = new ArrayList<GameCircleProperties>();

	/**
	 * Constructor
	 */
	public GameController(GameWorld world, GameWorldView gameWorldView) {
		gameWorld = world;
		this.gameWorldView = gameWorldView;
		// Play mode starts on unless the content generator is active; this sets the field
		// directly, so no Box2D world is created here.
		this.isPlayModeActive = !HundredsGame.isContentGeneratorActive;
		touchPoints = new HashMap<Integer, Vector2>();
	}

	/** Controllers for touch up / down actions **/
	public void touchDown(float x, float y, int pointer) {
		// In edit mode a touch selects the circle under it. In play mode touches count only while
		// the game is running.
		if (!isPlayModeActive()) {
			// Set even when nothing is hit, so a drag that starts on empty space moves nothing.
			activeCircle = getGameCircle(x, y);
		} else if (gameWorld.getGameStatus() == GameWorld.GAME_RUNNING) {
			touchPointUpdated(x, y, pointer, false);
		}
	}

	public void touchDragged(int screenX, int screenY, int pointer) {

		if (isPlayModeActive()) {
			if (gameWorld.getGameStatus() == GameWorld.GAME_RUNNING) {
				touchPointUpdated(screenX, screenY, pointer, false);
			}
		} else if (activeCircle != null) {
			// The circle follows the raw drag point, then updateProperties stores the new position
			// back into its properties.
			activeCircle.getCircle().x = screenX;
			activeCircle.getCircle().y = screenY;
			activeCircle.updateProperties();
		}
	}

	public void touchUp(float x, float y, int pointer) {

		// A lifted pointer is forgotten whatever the status, so no circle stays touched after it.
		if (isPlayModeActive()) {
			touchPointUpdated(x, y, pointer, true);
		} else {
			activeCircle = null;
		}
	}

	public void touchPointUpdated(float x, float y, int pointer,
			boolean isTouchUp) {
		// Reuses the pointer's vector when one exists, so repeated drags allocate no new object.
		if (!isTouchUp) {
			Vector2 pos = touchPoints.get(pointer);
			if (pos == null) {
				pos = new Vector2(x, y);
			}
			pos.x = x;
			pos.y = y;
			touchPoints.put(pointer, pos);
		} else {
			// Removing a pointer that isn't stored leaves the map unchanged.
			touchPoints.remove(pointer);
		}
	}

	/**
	 * Marks every game circle under an active touch point as touched and the
	 * others as released.
	 * 
	 * @param delta
	 *            The time in seconds since the last frame.
	 */
	public void update(float delta) {

		ArrayList<GameCircle> circles = gameWorld.getGameCircles();
		for (int x = 0; x < circles.size(); x++) {
			GameCircle gCircle = circles.get(x);
			boolean isTouched = false;

			// Any single point inside is enough; several fingers on one circle still count as one
			// touch.
			for (Integer i : touchPoints.keySet()) {
				Vector2 pos = touchPoints.get(i);
				if (gCircle.getCircle().contains(pos.x, pos.y)) {
					isTouched = true;
				}
			}

			// Called every frame for every circle, not only when a touch changes.
			if (isTouched) {
				gCircle.touchDown();
			} else {
				gCircle.touchUp();
			}
		}

	}

	private GameCircle getGameCircle(float x, float y) {
		GameCircle gCircle = null;
		ArrayList<GameCircle> circles = gameWorld
				.getGameCircles();
		// topmost circle first
		for (int i = circles.size() - 1; i >= 0; i--) {
			gCircle = circles.get(i);
			if (gCircle.getCircle().contains(x, y)) {
				return gCircle;
			}
		}

		// Null when no circle contains the point.
		return null;
	}

	/** Add new games circles from content creator mode **/
	public void addCircle(char ch) {
		
		// Each key builds properties whose position and radius are fractions that
		// GameCircle.layout later scales by world size, so .5 means the middle. Any key other than
		// p, c, b, f, s or l adds nothing.
		if (ch == 'p') {
			GameCircleProperties gcp1 = new GameCircleProperties();
			gcp1.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
			gcp1.circlePosition.x = .5f;
			gcp1.circlePosition.y = .7f;
			gcp1.radius = .10f;
			gcp1.restitution = 10.00f;
			

			GameCircleProperties gcp2 = new GameCircleProperties();
			gcp2.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
			gcp2.circlePosition.x = .5f;
			gcp2.circlePosition.y = .3f;
			gcp2.radius = .10f;
			gcp2.restitution = 10.00f;
			
			// Only the first set links to its sibling. The world receives just gcp1 and returns
			// the circles it created, and each one gets a view.
			gcp1.siblingPairedCircleProperties = gcp2;

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp1);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}

		} else if (ch == 'c') {
			GameCircleProperties gcp = new GameCircleProperties();
			gcp.circleType = GameCircleProperties.TYPE_GAME_CIRCLE;
			gcp.circlePosition.x = .5f;
			gcp.circlePosition.y = .5f;
			gcp.radius = .10f;
			gcp.restitution = 10.00f;

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}
		} else if (ch == 'b') {
			GameCircleProperties gcp = new GameCircleProperties();
			gcp.circleType = GameCircleProperties.TYPE_BUBBLE_CIRCLE;
			gcp.circlePosition.x = .5f;
			gcp.circlePosition.y = .5f;
			gcp.radius = .10f;
			gcp.restitution = 10.00f;
			

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}
		} else if (ch == 'f') {
			GameCircleProperties gcp = new GameCircleProperties();
			gcp.circleType = GameCircleProperties.TYPE_FIXED_OBSTRUCTION_CIRCLE;
			gcp.circlePosition.x = .5f;
			gcp.circlePosition.y = .5f;
			gcp.radius = .10f;
			gcp.restitution = 10.00f;
			

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}
		}

		else if (ch == 's') {
			GameCircleProperties gcp = new GameCircleProperties();
			gcp.circleType = GameCircleProperties.TYPE_SPIKE_CIRCLE;
			gcp.circlePosition.x = .5f;
			gcp.circlePosition.y = .5f;
			gcp.radius = .10f;
			gcp.restitution = 10.00f;
		

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}
		} else if (ch == 'l') {
			GameCircleProperties gcp = new GameCircleProperties();
			gcp.circleType = GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE;
			gcp.circlePosition.x = .5f;
			gcp.circlePosition.y = .5f;
			gcp.radius = .10f;
			gcp.restitution = 10.00f;
		

			ArrayList<GameCircle> gcs = gameWorld.addNewGameCircle(gcp);
			for (int i = 0; i < gcs.size(); i++) {
				gameWorldView.addGameCircleView(gcs.get(i));
			}
		}
	}

	public GameCircle getActiveCircle() {
		return activeCircle;
	}

	public boolean isPlayModeActive() {
		return isPlayModeActive;
	}

	public void setPlayModeActive(boolean isPlayModeActive) {
		this.isPlayModeActive = isPlayModeActive;
		// Entering play mode creates the Box2D world; leaving it calls gameWorld.dispose.
		if (isPlayModeActive) {
			gameWorld.createBox2DWorld();
		} else {
			gameWorld.dispose();
		}
	}

	public void resetGameCircles() {
		gameWorld.resetAllPositions();
	}

	public void deleteGameCircle(GameCircle circle) {
		// A null circle is ignored; otherwise the model and the view are both updated so they stay
		// in step.
		if (circle != null) {
			gameWorld.deleteGameCircle(circle);
			gameWorldView.deleteGameCircleView(circle);
		}

	}
}
