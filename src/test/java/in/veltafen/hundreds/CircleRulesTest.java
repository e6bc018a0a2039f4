/*
 * Checks the circle rules that playing a level depends on by building a GameWorld straight from
 * GameCircleProperties, or from a shipped level, and driving touches, controller updates and world
 * updates by hand instead of through the screens. Each world() call appends a Level to the
 * LevelsResources list that start() refills, and builds the world from that level's index. Several
 * tests sleep between updates because their assertions compare the results with elapsed real time,
 * not with the deltas passed to update().
 */
package in.veltafen.hundreds;

import static org.junit.jupiter.api.Assertions.*;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;

import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.Level;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.game.controller.GameController;
import in.veltafen.hundreds.game.models.BubbleCircle;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.game.models.PairedCircle;
import in.veltafen.hundreds.game.models.PlayPauseCircle;
import in.veltafen.hundreds.game.models.SpikeCircle;
import in.veltafen.hundreds.game.view.GameCircleView;
import in.veltafen.hundreds.scenes.GameWorldView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The rules of the circles that playing a level rests on. */
class CircleRulesTest extends GameTest {

	/**
	 * Runs before every test, so each test's levels are appended to a freshly loaded list and
	 * stores start empty.
	 */
	@BeforeEach
	void startGame() {
		start();
	}

	@Test
	void pointsAreSetOnlyWithinAHundredEitherWayAndAddedPointsClamp() {
		// The radius before any points are set is kept as the zero-points radius, because the next
		// step expects an out-of-range value to leave both the points and this radius unchanged.
		GameCircle circle = new GameCircle(null);
		float minimum = circle.getCircle().radius;
		// 101 lies outside -100..100, so setPoints is expected to refuse it and keep 0 points.
		circle.setPoints(101);
		assertEquals(0, circle.getCirclePoints());
		assertEquals(minimum, circle.getCircle().radius);
		// -50 and then 50 give the same radius, so the radius follows the size of the points, not
		// their sign, and it is larger than at zero.
		circle.setPoints(-50);
		float negative = circle.getCircle().radius;
		circle.setPoints(50);
		assertEquals(negative, circle.getCircle().radius);
		assertTrue(negative > minimum);
		// 50 + 51 = 101, which addPoints clamps to 100 instead of refusing it as setPoints does.
		circle.addPoints(51);
		assertEquals(100, circle.getCirclePoints());
		// 100 - 250 = -150 clamps to -100, and the radius then equals the one for 100 points,
		// again by magnitude.
		circle.addPoints(-250);
		assertEquals(-100, circle.getCirclePoints());
		assertEquals(circle.getRadiusFromPoints(100), circle.getCircle().radius);
	}

	@Test
	void aTouchedBubbleBurstsAndLeavesTheWorld() {
		// Circles are indexed in the order passed, so the bubble is at index 0; the ordinary
		// circle stays in the world, and the status is still GAME_RUNNING after the bubble leaves.
		GameWorld world = world(circle(GameCircleProperties.TYPE_BUBBLE_CIRCLE, 0.5f, 0.5f),
				circle(GameCircleProperties.TYPE_GAME_CIRCLE, 0.2f, 0.2f));
		BubbleCircle bubble = (BubbleCircle) world.getGameCircles().get(0);
		// Counted before the touch so the test can check that the burst removes exactly one Box2D
		// body.
		int bodies = world.getBox2DWorld().getBodyCount();
		bubble.touchDown();
		assertEquals(CircleStates.BURSTING, bubble.getCurrentState());
		// One update straight after the touch must not remove the bubble; it only goes after about
		// 60 ms of real time.
		world.update(1 / 30f);
		assertTrue(world.getGameCircles().contains(bubble));
		sleep(60);
		world.update(1 / 30f);
		assertFalse(world.getGameCircles().contains(bubble));
		assertEquals(bodies - 1, world.getBox2DWorld().getBodyCount());
		assertEquals(GameWorld.GAME_RUNNING, world.getGameStatus());
	}

	@Test
	void touchingOnePlayPauseCirclePausesAndResumesThemAll() {
		GameCircleProperties moving = circle(GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE, 0.7f, 0.5f);
		// Only this circle is given a velocity, so the check after resuming reads the velocity the
		// body gets back.
		moving.linearVelocity.set(0, 200);
		GameWorld world = world(circle(GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE, 0.3f, 0.5f), moving);
		PlayPauseCircle touched = (PlayPauseCircle) world.getGameCircles().get(0);
		PlayPauseCircle other = (PlayPauseCircle) world.getGameCircles().get(1);
		// Touching one play-pause circle pauses every one, and the untouched one becomes a
		// StaticBody.
		touched.touchDown();
		assertTrue(touched.isPaused() && other.isPaused());
		assertEquals(BodyType.StaticBody, other.getBox2DBody().getType());
		// A second press without a release in between changes nothing, so the toggle needs a
		// touchUp first.
		touched.touchDown();
		assertTrue(other.isPaused());
		touched.touchUp();
		// After the release, the next press resumes both, turning the body Dynamic again with a y
		// velocity of 100.
		touched.touchDown();
		assertFalse(touched.isPaused() || other.isPaused());
		assertEquals(BodyType.DynamicBody, other.getBox2DBody().getType());
		assertEquals(100, other.getBox2DBody().getLinearVelocity().y, 0.01f);
	}

	@Test
	void pairedCirclesGrowOnlyWhileBothAreHeld() {
		GameCircleProperties pair = circle(GameCircleProperties.TYPE_PAIRED_CIRCLE, 0.3f, 0.5f);
		// One properties entry with a sibling yields two circles, the sibling at index 1, linked
		// through getSiblingCircle.
		pair.siblingPairedCircleProperties = circle(GameCircleProperties.TYPE_PAIRED_CIRCLE, 0.7f, 0.5f);
		GameWorld world = world(pair);
		// Touches go through the controller with pointer ids 0 and 1 as two fingers, and they take
		// effect on its update.
		GameController controller = new GameController(world, null);
		PairedCircle a = (PairedCircle) world.getGameCircles().get(0);
		PairedCircle b = (PairedCircle) world.getGameCircles().get(1);
		assertSame(b, a.getSiblingCircle());
		// Holding only one circle of the pair for play() adds no points to either.
		controller.touchDown(b.getCircle().x, b.getCircle().y, 1);
		play(controller, world);
		assertEquals(0, a.getCirclePoints() + b.getCirclePoints());
		controller.touchDown(a.getCircle().x, a.getCircle().y, 0);
		play(controller, world);
		assertTrue(a.getCirclePoints() > 0 && b.getCirclePoints() > 0);
		// controller.update(0) applies the release before the points are read, so the play() after
		// it must add nothing.
		controller.touchUp(b.getCircle().x, b.getCircle().y, 1);
		controller.update(0);
		int points = a.getCirclePoints();
		play(controller, world);
		assertEquals(points, a.getCirclePoints());
		assertEquals(CircleStates.IDLE, a.getCurrentState());
	}

	@Test
	void aSpikeShrinksARestingCircleAndEndsTheLevelOnAGrowingOne() {
		// the sixth shipped level: a circle of 50 points and a spike rolling toward it
		GameWorld resting = new GameWorld(5);
		GameCircle circle = resting.getGameCircles().get(0);
		long touched = 0;
		// Up to 200 updates until the spike reaches the resting circle; touched keeps the time of
		// the last update before contact, taken as when shrinking starts.
		for (int i = 0; i < 200 && circle.getCurrentState() != CircleStates.DIMINISHING; i++) {
			touched = System.currentTimeMillis();
			resting.update(1 / 30f);
		}
		assertEquals(CircleStates.DIMINISHING, circle.getCurrentState());
		// a point every 100 ms, however often the world updates
		for (int i = 0; i < 6; i++) {
			sleep(50);
			resting.update(1 / 30f);
		}
		assertTrue(circle.getCirclePoints() < 50);
		assertTrue(50 - circle.getCirclePoints() <= (System.currentTimeMillis() - touched) / 100 + 1);
		// Shrinking a circle that isn't held does not end the level.
		assertEquals(GameWorld.GAME_RUNNING, resting.getGameStatus());

		GameWorld growing = new GameWorld(5);
		GameCircle held = growing.getGameCircles().get(0);
		// This circle is touched before any update, so it is growing when the spike reaches it,
		// and the level is lost with the circle as body A and the spike as body B.
		held.touchDown();
		for (int i = 0; i < 200 && growing.getGameStatus() == GameWorld.GAME_RUNNING; i++)
			growing.update(1 / 30f);
		assertEquals(GameWorld.GAME_LOSE, growing.getGameStatus());
		assertSame(held, growing.getCollisionBodyA());
		assertInstanceOf(SpikeCircle.class, growing.getCollisionBodyB());
	}

	@Test
	void drawingACircleLeavesTheBatchColourAsItFoundIt() {
		// One world holding every circle type: index 0 game, 1 play-pause, 2 game, 3 bubble, 4
		// fixed obstruction, 5 and 6 the pair.
		GameCircleProperties pair = circle(GameCircleProperties.TYPE_PAIRED_CIRCLE, 0.1f, 0.2f);
		pair.siblingPairedCircleProperties = circle(GameCircleProperties.TYPE_PAIRED_CIRCLE, 0.9f, 0.2f);
		GameWorld world = world(circle(GameCircleProperties.TYPE_GAME_CIRCLE, 0.3f, 0.5f),
				circle(GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE, 0.7f, 0.5f),
				circle(GameCircleProperties.TYPE_GAME_CIRCLE, 0.5f, 0.8f),
				circle(GameCircleProperties.TYPE_BUBBLE_CIRCLE, 0.1f, 0.8f),
				circle(GameCircleProperties.TYPE_FIXED_OBSTRUCTION_CIRCLE, 0.9f, 0.8f), pair);
		// States are mixed so drawing covers a touched circle, three COLLIDED ones and a held
		// pair.
		world.getGameCircles().get(0).touchDown();
		for (int i = 2; i < 5; i++)
			world.getGameCircles().get(i).setCurrentState(CircleStates.COLLIDED);
		world.getGameCircles().get(5).touchDown();
		world.getGameCircles().get(6).touchDown();
		GameWorldView views = new GameWorldView(world);
		Batch batch = views.getSpriteBatch();
		batch.begin();
		for (GameCircle circle : world.getGameCircles()) {
			// A circle with no view gets null here and is skipped, but the colour is still
			// checked.
			GameCircleView view = views.getGameCircleView(circle);
			if (view != null)
				view.draw(batch, 1 / 30f);
			// Each view must restore WHITE after drawing, so a tint set for one circle does not
			// carry into the next.
			assertEquals(Color.WHITE, batch.getColor());
		}
		batch.end();
	}

	/** Touches are applied and the world advances for a tenth of a second of real time. */
	private static void play(GameController controller, GameWorld world) {
		// The controller runs before the world in each step, so pending touches are applied before
		// the world advances.
		for (int i = 0; i < 5; i++) {
			controller.update(1 / 30f);
			world.update(1 / 30f);
			sleep(25);
		}
	}

	private static GameCircleProperties circle(int type, float x, float y) {
		// Only type, position and a radius of 0.1f are set; other fields keep what
		// GameCircleProperties gives them.
		GameCircleProperties properties = new GameCircleProperties();
		properties.circleType = type;
		properties.circlePosition.set(x, y);
		properties.radius = 0.1f;
		return properties;
	}

	private static GameWorld world(GameCircleProperties... circles) {
		Level level = new Level();
		level.gameCircleProperties = new ArrayList<GameCircleProperties>(Arrays.asList(circles));
		// The level joins the shared list, and its index is the last one: with 8 levels loaded,
		// the new one is index 8.
		LevelsResources.getInstance().addLevel(level);
		return new GameWorld(LevelsResources.getInstance().getAllLevels().size() - 1);
	}
}
