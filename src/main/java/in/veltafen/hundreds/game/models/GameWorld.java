/*
 * Holds the circles of one level and decides when the round is won or lost. The constructor loads
 * the circles from LevelsResources and, unless the content generator is active, builds a Box2D
 * world with four walls and one body per circle. Each update advances the circles, drops burst
 * ones, sums their points and steps physics. A total of 100 or more wins, while a Box2D contact
 * involving a SCALING circle or an overlap found by checkCollisions loses. Once the status leaves
 * GAME_RUNNING, update and checkCollisions do nothing more, and play-pause events arriving through
 * eventOccured toggle every play-pause circle.
 */
package in.veltafen.hundreds.game.models;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.game.GameEventType;
import in.veltafen.hundreds.utils.Box2DUtils;

import java.util.ArrayList;

public class GameWorld implements GameEventListener {

	/**
	 * Values of gameStatus; the field starts at GAME_RUNNING because an int field defaults to
	 * zero.
	 */
	public static final int GAME_RUNNING = 0;
	public static final int GAME_WIN = 1;
	public static final int GAME_LOSE = 2;

	private ArrayList<GameCircle> gameCircles;
	public ArrayList<GameCircle> getGameCircles() {
		return gameCircles;
	}

	/**
	 * Circles that must not overlap any other circle; filled by addToActiveCircles and read by
	 * checkCollisions.
	 */
	private ArrayList<GameCircle> activeCircles;

	private int totalPoints;
	private int gameStatus;
	private World box2dWorld;
	/**
	 * The two circles of the contact that set GAME_LOSE in beginContact; both stay null until such
	 * a contact.
	 */
	private GameCircle collisionBodyA;
	private GameCircle collisionBodyB;

	public GameWorld(int levelNumber) {
		activeCircles = new ArrayList<GameCircle>();
		// Stored so that addNewGameCircle and deleteGameCircle reach the same level in
		// LevelsResources.
		this.levelNumber=levelNumber;
		gameCircles = LevelsResources.getInstance().getLevelV2(levelNumber, this);
		// With the content generator active no physics world is built and box2dWorld stays null;
		// update, updateGameCircles and dispose check for that.
		if(!HundredsGame.isContentGeneratorActive){
		createBox2DWorld();
		}
	}

	public void update(float delta) {
		// Nothing advances once the game is won or lost, so the last frame's state stays in place.
		if (gameStatus == GAME_RUNNING) {
			// The status is checked only once at the top, so the Box2D step still runs in the
			// frame where updateGameStatus reaches a win.
			updateGameCircles(delta);
			updateGameStatus();
			// Box2D step with 6 velocity iterations and 2 position iterations.
			if(box2dWorld!=null)
				box2dWorld.step(delta, 0x6,0x2 );
		}
	}

	/**
	 * A BURST circle is dropped from the list and its body destroyed, so it no longer counts
	 * toward points or collisions. The index steps back so the circle moved into its place is
	 * updated too.
	 */
	private void updateGameCircles(float delta) {
		for (int i = 0; i < gameCircles.size(); i++) {
			gameCircles.get(i).update(delta);
			// The state is read after update, so a circle that bursts during this update is
			// removed in the same frame.
			if(gameCircles.get(i).getCurrentState()==CircleStates.BURST){
				GameCircle g= gameCircles.get(i);
				gameCircles.remove(i--);
				if(box2dWorld!=null)
					box2dWorld.destroyBody(g.getBox2DBody());
			}
		}
	}

	public void addToActiveCircles(GameCircle gameCircle) {
		// Only circles of this world are accepted, and each at most once, so a single remove in
		// removeFromActiveCircles clears it.
		if(gameCircles.contains(gameCircle)&&!activeCircles.contains(gameCircle))
		activeCircles.add(gameCircle);
	}

	public void removeFromActiveCircles(GameCircle gameCircle) {
		activeCircles.remove(gameCircle);
	}

	public void checkCollisions() {
		if (gameStatus == GAME_RUNNING) {
			// Each active circle is tested against every circle, active or not; the first overlap
			// sets GAME_LOSE and returns, so later pairs are not checked.
			for (int i = 0; i < activeCircles.size(); i++) {
				final GameCircle gCircle = activeCircles.get(i);
				// Bubble circles are allowed to overlap other circles
				if (gCircle instanceof BubbleCircle) {
					continue;
				}
				for (int j = 0; j < gameCircles.size(); j++) {
					final GameCircle gCircle2 = gameCircles.get(j);
					// Skips self, since every circle overlaps itself and the game would be lost at
					// once.
					if (gCircle == gCircle2) {
						continue;
					} else {
						// This test uses getCircle and never touches box2dWorld, so it also runs
						// when no physics world exists.
						if (gCircle.getCircle().overlaps(gCircle2.getCircle())) {
							gameEnded(GAME_LOSE);
							return;
						}
					}
				}
			}
		}
	}

	public void updateGameStatus() {
		// This local shadows the field; the sum is rebuilt each call and written to the field only
		// at the end. If the circles report 60, 70 and -30, the sum of 100 wins, while 60 and 30
		// give 90 and the game keeps running.
		int totalPoints=0;
		for (int i = 0; i < gameCircles.size(); i++) {
			totalPoints+=gameCircles.get(i).getCirclePoints();
		}
		// The stored total is capped, so a sum of 130 is kept as 100.
		if(totalPoints>=100){
			totalPoints=100;
			gameEnded(GAME_WIN);
		}
		
		this.totalPoints=totalPoints;
	}

	public void gameEnded(int status) {
		// Overwrites whatever status was set before; beginContact checks for GAME_WIN itself
		// before recording a loss.
		gameStatus = status;
	}

	public int getGameStatus() {
		return gameStatus;
	}

	public int getTotalPoints() {
		return totalPoints;
	}

	public void setTotalPoints(int totalPoints) {
		this.totalPoints = totalPoints;
	}

	/**
	 * A contact ends the game only if a circle involved is SCALING and the game is not already
	 * won; the pair is kept for getCollisionBodyA and getCollisionBodyB.
	 */
	private ContactListener contactListener = new ContactListener() {

		@Override
		public void preSolve(Contact contact, Manifold oldManifold) {
		}

		@Override
		public void postSolve(Contact contact, ContactImpulse impulse) {
		}

		@Override
		public void endContact(Contact contact) {
		}

		@Override
		public void beginContact(Contact contact) {

			Fixture f1 = contact.getFixtureA();
			Fixture f2 = contact.getFixtureB();
			Body b1 = f1.getBody();
			Body b2 = f2.getBody();
			// Branches are tried in order: spike as fixture A, spike as fixture B, then any two
			// game circles. A SpikeCircle is itself a GameCircle, so the spike tests must come
			// first or spikes would fall into the last branch.
			if (b1.getUserData() instanceof SpikeCircle) {
				if (b2.getUserData() instanceof GameCircle) {

					GameCircle gc = (GameCircle) b2.getUserData();
					if (gc.getCurrentState() == CircleStates.SCALING) {
						// The physics step in update runs after updateGameStatus, so contacts in
						// the frame that reached 100 see GAME_WIN and cannot undo it.
						if (getGameStatus() != GameWorld.GAME_WIN) {
							collisionBodyA = gc;
							// In both spike branches the touched circle is stored as A and the
							// spike as B.
							collisionBodyB = (GameCircle) b1.getUserData();
							gameEnded(GAME_LOSE);
						}
					} else {
						// A circle touching a spike while not SCALING diminishes instead of
						// ending the game.
						gc.diminish();
					}
				}
			}else if (b2.getUserData() instanceof SpikeCircle) {
				// Mirror of the branch above with the fixtures swapped, since Box2D gives no fixed
				// order for A and B.
				if (b1.getUserData() instanceof GameCircle) {

					GameCircle gc = (GameCircle) b1.getUserData();
					if (gc.getCurrentState() == CircleStates.SCALING) {
						if (getGameStatus() != GameWorld.GAME_WIN) {
							collisionBodyA = gc;
							collisionBodyB = (GameCircle) b2.getUserData();
							gameEnded(GAME_LOSE);
						}
					} else {
						gc.diminish();
					}
				}
			}else if (b1.getUserData() instanceof GameCircle) {
				if (b2.getUserData() instanceof GameCircle) {
					GameCircle gc1 =(GameCircle) b1.getUserData();
					GameCircle gc2 = (GameCircle) b2.getUserData();
					// Either circle SCALING is enough; A and B keep Box2D's fixture order here, so
					// A is not necessarily the scaling one.
					if (gc1.getCurrentState() == CircleStates.SCALING||gc2.getCurrentState() == CircleStates.SCALING){
						if (getGameStatus() != GameWorld.GAME_WIN) {
							collisionBodyA = gc1;
							collisionBodyB = gc2;
							gameEnded(GAME_LOSE);
						}
					}else{
						if(gc1.getGameCircleProperties().circleType==GameCircleProperties.TYPE_GAME_CIRCLE){
							if(gc2.getGameCircleProperties().circleType==GameCircleProperties.TYPE_GAME_CIRCLE){
							// contact between two game circles is not handled
							}
						}
					}
				}
			}
		}

	};

	public void createBox2DWorld() {
		// Zero gravity, and the false argument turns off body sleeping, so slow bodies keep being
		// simulated.
		box2dWorld = new World(new Vector2(0, 0), false);
		// Four wall segments along the edges, in order left, top, right and bottom, spanning (0,0)
		// to (WORLD_WIDTH, WORLD_HEIGHT).
		Box2DUtils.getInstance().createWall(box2dWorld, 0, 0, 0, AppSettings.WORLD_HEIGHT);
		Box2DUtils.getInstance().createWall(box2dWorld, 0, AppSettings.WORLD_HEIGHT, AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT);
		Box2DUtils.getInstance().createWall(box2dWorld, AppSettings.WORLD_WIDTH, AppSettings.WORLD_HEIGHT, AppSettings.WORLD_WIDTH, 0);
		Box2DUtils.getInstance().createWall(box2dWorld, 0, 0, AppSettings.WORLD_WIDTH, 0);
		for (int i = 0; i < gameCircles.size(); i++) {
			Body b = Box2DUtils.getInstance().getBody(gameCircles.get(i), box2dWorld);
			// beginContact reads the GameCircle back from each body's user data, so every body
			// must carry its circle there.
			gameCircles.get(i).setBox2DBody(b);
			Vector2 velocity = gameCircles.get(i).getInitialVelocity();
			
			// x and y are converted from pixels to meters on the returned Vector2 itself before it
			// becomes the body's velocity.
			velocity.x=Box2DUtils.getInstance().getMetersFromPixels(velocity.x);
			velocity.y=Box2DUtils.getInstance().getMetersFromPixels(velocity.y);
			b.setLinearVelocity(velocity);
		}
		box2dWorld.setContactListener(contactListener);
		

	}

	public World getBox2DWorld() {
		return box2dWorld;
	}

	/**
	 * Set in the constructor and passed to LevelsResources to pick this level.
	 */
	private int levelNumber;

	/**
	 * PLAY_PAUSE_CIRCLE_CLICKED comes from a PlayPauseCircle touch and sets every play-pause circle
	 * to the opposite of the touched one's paused state, so they all switch together.
	 */
	@Override
	public void eventOccured(int eventType, int eventCode, Object arg0, Object arg1) {
		switch (eventType) {
		case GameEventType.PLAY_PAUSE_CIRCLE_CLICKED: {
			// arg0 must be the touched PlayPauseCircle; any other object throws
			// ClassCastException.
			PlayPauseCircle ppCircle = (PlayPauseCircle) arg0;
			// Read once before the loop, so flipping the touched circle inside the loop does not
			// change the value given to the others.
			boolean isPaused = ppCircle.isPaused();
			for (int i = 0; i < gameCircles.size(); i++) {
				GameCircle g = gameCircles.get(i);
				if (g instanceof PlayPauseCircle) {
					((PlayPauseCircle) g).setPaused(!isPaused);
				}
			}
		}
			break;
		}

	}

	/**
	 * Replaces the circle list with one plain GameCircle at the world's centre; no bodies are
	 * created and activeCircles is left unchanged.
	 */
	public void loadLevels_v2() {
		gameCircles = new ArrayList<GameCircle>();
		GameCircle circle0 = new GameCircle(this);
		circle0.setInitialPosition(AppSettings.WORLD_WIDTH / 2f, AppSettings.WORLD_HEIGHT / 2f);
		gameCircles.add(circle0);
	}

	/**
	 * This Method actually defines the content of the Map.
	 */
	public void loadLevels() {
		// Builds a fixed set: two linked PairedCircles, a bubble, a circle worth -30, a spike, a
		// fixed obstruction and two play-pause circles at the obstruction's spot.
		gameCircles = new ArrayList<GameCircle>();
		PairedCircle circle0 = new PairedCircle(this);
		circle0.setInitialPosition(AppSettings.WORLD_WIDTH / 2f, AppSettings.WORLD_HEIGHT / 2f);
		gameCircles.add(circle0);

		PairedCircle circle1 = new PairedCircle(this);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT / 2f);
		gameCircles.add(circle1);
		// Linked both ways, since PairedCircle's touch handlers read the sibling's isTouched and
		// state.
		circle1.setSiblingPairedCircle(circle0);
		circle0.setSiblingPairedCircle(circle1);
		
		GameCircle circle = new BubbleCircle(this);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH / 3f, AppSettings.WORLD_HEIGHT * 0.4f);
		gameCircles.add(circle);

		GameCircle circle2 = new GameCircle(this);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT / 3f);
		circle2.setPoints(-30);
		gameCircles.add(circle2);

		GameCircle circle3 = new SpikeCircle(this);
		circle3.setInitialPosition(AppSettings.WORLD_WIDTH * 0.1f, AppSettings.WORLD_HEIGHT / 3f);
		circle3.setPoints(0);
		gameCircles.add(circle3);

		GameCircle circle4 = new FixedObstructionCircle(this);
		circle4.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle4.setPoints(0);
		gameCircles.add(circle4);
		
		
		 GameCircle circle5 = new PlayPauseCircle(this);
		 circle5.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.7f);
		 circle5.setPoints(0);
		 gameCircles.add(circle5);
		 
		 GameCircle circle6 = new PlayPauseCircle(this);
		 circle6.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.7f);
		 circle6.setPoints(0);
		 gameCircles.add(circle6);

		// Reset so no circle from the previous list stays marked active.
		activeCircles = new ArrayList<GameCircle>();
	}

	public void dispose() {
		if (box2dWorld != null) {
			// Disposing the world frees its bodies, so each circle's body reference is cleared
			// next and box2dWorld set to null, which makes update skip stepping.
			box2dWorld.dispose();
		}
		for(int i=0;i<gameCircles.size();i++){
			gameCircles.get(i).setBox2DBody(null);
		}
		box2dWorld = null;
	}

	public ArrayList<GameCircle> addNewGameCircle(GameCircleProperties gcp) {
		// Returns the list LevelsResources builds for this level from the given properties and the
		// current circles.
		return LevelsResources.getInstance().addNewCircleToGameScreen(levelNumber, gcp ,this,gameCircles);
	}

	public void resetAllPositions() {
		for(int i=0;i<gameCircles.size();i++){
			gameCircles.get(i).layout();
		}
	}

	public void deleteGameCircle(GameCircle gameCircle) {
		// A PairedCircle is removed together with its sibling, while only the given circle's
		// properties are removed from the stored level.
		if(gameCircle instanceof PairedCircle){
			PairedCircle siblingCircle=((PairedCircle)gameCircle).getSiblingCircle();
			gameCircles.remove(gameCircle);
			gameCircles.remove(siblingCircle);
		}else{
			gameCircles.remove(gameCircle);
		}
		LevelsResources.getInstance().getAllLevels().get(levelNumber).gameCircleProperties.remove(gameCircle.getGameCircleProperties());
	
	}

	/**
	 * Set only by beginContact; a loss from checkCollisions leaves both unchanged.
	 */
	public GameCircle getCollisionBodyA() {
		return collisionBodyA;
	}

	public GameCircle getCollisionBodyB() {
		return collisionBodyB;
	}


}
