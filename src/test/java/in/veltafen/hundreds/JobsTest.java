/*
 * End-to-end tests, each one a job a player or level designer does, driven through GameTest:
 * events go into the registered processor, frames are rendered, and results are read from the
 * scene graph, the current screen and its world, the stores and, once, printed output. Each test
 * starts a fresh game and sets any store or level data before the screens read it, then plays the
 * job through: the home screen, sound, help, choosing and paging levels, winning, losing, backing
 * out, and editing, saving and re-reading a levels XML file. The private helpers hold a level won
 * by holding a circle, a timed horizontal drag, and checks of visibility and of what an actor
 * draws.
 */
package in.veltafen.hundreds;

import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Mesh;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import in.veltafen.hundreds.configurations.PermanentStore;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.SettingsManager;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.Level;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.configurations.resources.ResourceManager;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.BubbleCircle;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.FixedObstructionCircle;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.game.models.PairedCircle;
import in.veltafen.hundreds.game.models.PlayPauseCircle;
import in.veltafen.hundreds.game.models.SpikeCircle;
import in.veltafen.hundreds.scenes.ConfigurationScreen;
import in.veltafen.hundreds.scenes.HelpScene;
import in.veltafen.hundreds.scenes.HomeScene;
import in.veltafen.hundreds.scenes.LevelScene;
import in.veltafen.hundreds.scenes.YesNoPopup;
import in.veltafen.hundreds.scenes.actors.EmptyAbstractActorLight;
import in.veltafen.hundreds.scenes.actors.HomeScreenButton;
import in.veltafen.hundreds.scenes.actors.SmartModel;
import in.veltafen.hundreds.screens.CenterScreen;
import in.veltafen.hundreds.screens.GameScreen;
import in.veltafen.hundreds.utils.ContentReader;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each thing a player, or a level designer, does. */
class JobsTest extends GameTest {

	@Test
	void startReadsTheLevelsAndShowsTheHomeButtonsAfterTheSplash() {
		// Reset to 0 so the 8 asserted after start() can only come from reading the levels,
		// matching the list size.
		LevelsResources.TOTAL_LEVELS = 0;
		start();
		assertEquals(8, LevelsResources.TOTAL_LEVELS);
		assertEquals(8, LevelsResources.getInstance().getAllLevels().size());
		assertInstanceOf(HomeScene.class, SceneManager.getInstance().getScene());
		// Straight after create() the play button is not on the stage yet.
		assertNull(image(TextureAssets.play_btn));
		List<SmartModel> balloons = all(SmartModel.class);
		// The first balloon's x and alpha before the splash, to show afterwards that it moved and
		// faded.
		float x = balloons.get(0).getX(), alpha = balloons.get(0).getColor().a;
		skipSplash();
		for (TextureRegion button : Arrays.asList(TextureAssets.play_btn, TextureAssets.sound, TextureAssets.help))
			assertTrue(shown(image(button)));
		assertTrue(balloons.size() >= 3);
		assertNotSame(ResourceManager.getInstance().getGameOverSound(), ResourceManager.getInstance().getPlayButtonSound());
		assertNotEquals(x, balloons.get(0).getX());
		assertNotEquals(alpha, balloons.get(0).getColor().a);
		for (SmartModel balloon : balloons) {
			// Every balloon must lie fully inside the 1280x720 screen.
			assertTrue(balloon.getX() >= 0 && balloon.getX() + balloon.getWidth() <= 1280);
			assertTrue(balloon.getY() >= 0 && balloon.getY() + balloon.getHeight() <= 720);
		}
	}

	@Test
	void soundButtonTurnsSoundAndMusicOffAndOnAndStoresBoth() {
		start();
		skipSplash();
		tap(image(TextureAssets.sound));
		assertFalse(SettingsManager.getInstance().isSoundOn());
		assertFalse(PermanentStore.getInstance().isSoundOn());
		assertFalse(PermanentStore.getInstance().isMusicOn());
		assertNull(image(TextureAssets.sound));
		tap(image(TextureAssets.mute));
		assertTrue(SettingsManager.getInstance().isSoundOn());
		assertTrue(PermanentStore.getInstance().isSoundOn());
		assertTrue(PermanentStore.getInstance().isMusicOn());
		assertNotNull(image(TextureAssets.sound));
	}

	@Test
	void helpOpensOverTheHomeScreenAndBackClosesIt() {
		start();
		skipSplash();
		tap(image(TextureAssets.help));
		assertNotNull(find(HelpScene.class, h -> true));
		key(Keys.BACK);
		assertNull(find(HelpScene.class, h -> true));
		assertNull(find(YesNoPopup.class, p -> true));
		assertInstanceOf(HomeScene.class, SceneManager.getInstance().getScene());
	}

	@Test
	void onlyLevelsUpToTheNextUnplayedOpenAndAFlingTurnsThePage() {
		start();
		// Pads the list to 20 levels with empty ones, enough for the two page dots asserted below.
		while (LevelsResources.getInstance().getAllLevels().size() < 20) {
			Level level = new Level();
			level.gameCircleProperties = new ArrayList<GameCircleProperties>();
			LevelsResources.getInstance().addLevel(level);
		}
		// With 2 as the highest level played, button 4 (gameNumber 3) is the furthest that opens,
		// and button 5 stays locked.
		in.veltafen.hundreds.utils.PermanentStore.getInstance().setHighestLevelPlayed(2);
		skipSplash();
		// two taps on play before the scene changes open the levels once
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is captured to count scene changes and restored in finally even if a tap throws.
		System.setOut(new PrintStream(log, true));
		try {
			tap(image(TextureAssets.play_btn));
			tap(image(TextureAssets.play_btn));
			frames(60);
		} finally {
			System.setOut(out);
		}
		// Split with limit -1 gives one more part than there are matches, so length 2 means
		// exactly one "Next:LevelScene".
		assertEquals(2, log.toString().split("Next:LevelScene", -1).length);
		assertInstanceOf(LevelScene.class, SceneManager.getInstance().getScene());
		List<EmptyAbstractActorLight> dots = all(EmptyAbstractActorLight.class);
		assertEquals(2, dots.size());
		assertTrue(draws(dots.get(0), TextureAssets.level_page_index_active));

		tap(button("5"));
		// Tapping the locked level leaves CenterScreen showing.
		frames(30);
		assertInstanceOf(CenterScreen.class, game.getScreen());

		// the first page dragged right past half the width snaps back to it
		float x = screenPoint(button("1")).x;
		// A drag of 800 px to the right pulls button 1 past half the 1280 width, then 15 frames
		// snap it back to within 1 px.
		swipe(200, 1000);
		assertTrue(screenPoint(button("1")).x > x + 640);
		frames(15);
		assertEquals(x, screenPoint(button("1")).x, 1);
		assertTrue(draws(dots.get(0), TextureAssets.level_page_index_active));

		// A 900 px drag to the left turns to the second page, which swaps the active and inactive
		// dots.
		swipe(1100, 200);
		frames(15);
		assertTrue(draws(dots.get(1), TextureAssets.level_page_index_active));
		assertTrue(draws(dots.get(0), TextureAssets.level_page_index_inactive));
		// Button 19 must sit within 0.4 of the width, 512 px, of the screen centre.
		assertEquals(640, screenPoint(button("19")).x, 1280 * 0.4f);
		// Back to the first page so button 4 can be tapped.
		swipe(200, 1100);
		frames(15);

		HomeScreenButton four = button("4");
		tap(four);
		frames(8);
		// Eight frames after the tap, the button's grandparent holds exactly one action; after 30
		// more, GameScreen shows gameNumber 3, the zero-based index of button 4.
		assertEquals(1, four.getParent().getParent().getActions().size);
		frames(30);
		assertInstanceOf(GameScreen.class, game.getScreen());
		assertEquals(3, (int) field(game.getScreen(), "gameNumber"));
	}

	@Test
	void holdingACircleToAHundredWinsAndTheSuccessPopupReplaysOrGoesOn() {
		start();
		// The first circle of level 1 starts at 90 points, so holding reaches 100 well within the
		// three-second limit.
		LevelsResources.getInstance().getAllLevels().get(0).gameCircleProperties.get(0).points = 90;
		openLevels();
		tap(button("1"));
		frames(30);
		GameWorld world = gameWorld();
		GameCircle circle = world.getGameCircles().get(0);
		float radius = circle.getCircle().radius;
		winByHolding(circle);
		assertTrue(circle.getCircle().radius > radius);
		assertEquals(100, world.getTotalPoints());
		// Winning level 1, index 0, leaves the highest level played at 0.
		assertEquals(0, in.veltafen.hundreds.utils.PermanentStore.getInstance().getHighestLevelPlayed());

		// Managed mesh status is unchanged after a replay, so the replay leaves no extra managed
		// meshes.
		String meshes = Mesh.getManagedStatus();
		tap(image(TextureAssets.popup_replay_icon));
		assertEquals(meshes, Mesh.getManagedStatus());
		// The replay builds a new world for the same gameNumber, with the circle back at its
		// starting 90 points.
		assertNotSame(world, gameWorld());
		assertEquals(0, (int) field(game.getScreen(), "gameNumber"));
		assertEquals(90, gameWorld().getGameCircles().get(0).getCirclePoints());

		winByHolding(gameWorld().getGameCircles().get(0));
		// Next moves on to gameNumber 1, whose world holds three circles.
		tap(image(TextureAssets.popup_next_icon));
		assertEquals(1, (int) field(game.getScreen(), "gameNumber"));
		assertEquals(3, gameWorld().getGameCircles().size());
	}

	@Test
	void aGrowingCircleThatTouchesAnotherLosesAndTheFailPopupGoesToTheLevels() {
		start();
		// With 1 as the highest level played, button 3 is open.
		in.veltafen.hundreds.utils.PermanentStore.getInstance().setHighestLevelPlayed(1);
		openLevels();
		tap(button("3"));
		frames(30);
		final GameWorld world = gameWorld();
		GameCircle circle = world.getGameCircles().get(0);
		// Pressed and never released; the level must be lost within three seconds, and the popup
		// must show no next icon.
		press(circle.getCircle().x, circle.getCircle().y, 0);
		renderUntil(() -> world.getGameStatus() == GameWorld.GAME_LOSE, 3000);
		assertTrue(world.getCollisionBodyA() == circle || world.getCollisionBodyB() == circle);
		assertTrue(world.getTotalPoints() < 100);
		assertNull(image(TextureAssets.popup_next_icon));
		// The levels icon may take up to four seconds to appear.
		renderUntil(() -> image(TextureAssets.popup_levels_icon) != null, 4000);
		frames(15);
		tap(image(TextureAssets.popup_levels_icon));
		assertInstanceOf(CenterScreen.class, game.getScreen());
		assertInstanceOf(LevelScene.class, SceneManager.getInstance().getScene());
	}

	@Test
	void backAsksBeforeQuittingALevelThenStepsBackToTheExitPrompt() {
		start();
		openLevels();
		tap(button("1"));
		frames(30);
		// Back during play brings up the yes/no popup, and no keeps GameScreen with the popup
		// gone.
		key(Keys.BACK);
		frames(15);
		tap(image(TextureAssets.popup_no_icon));
		frames(15);
		assertNull(find(YesNoPopup.class, p -> true));
		assertInstanceOf(GameScreen.class, game.getScreen());

		key(Keys.BACK);
		frames(15);
		// Yes goes to the level list, back returns home, and back again shows the exit question.
		tap(image(TextureAssets.popup_yes_icon));
		assertNotNull(find(LevelScene.class, l -> true));
		key(Keys.BACK);
		assertNull(find(LevelScene.class, l -> true));
		assertNotNull(find(HomeScene.class, h -> true));
		key(Keys.BACK);
		assertNotNull(find(Label.class, l -> l.getText().toString().equals("Do you want to exit game?")));
	}

	@Test
	void editorAddsMovesConfiguresDeletesAndSavesCircles(@TempDir Path dir) throws Exception {
		Path levels = dir.resolve("levels.xml"), output = dir.resolve("LevelsOutput.xml");
		// The shipped levels are copied into a temporary directory so the editor reads and writes
		// only there.
		Files.copy(getClass().getResourceAsStream("/content/Levels_v11.xml"), levels);
		startEditor(levels.toString(), output.toString());
		openLevels();
		// "+" opens a new, empty level in the editor.
		tap(button("+"));
		frames(30);
		GameWorld world = gameWorld();
		assertTrue(world.getGameCircles().isEmpty());
		// Each key adds one circle: c game, b bubble, f fixed, s spike, l play-pause and p a pair,
		// so six keys make seven circles.
		type("cbfslp");
		List<Class<?>> types = new ArrayList<Class<?>>();
		for (GameCircle c : world.getGameCircles())
			types.add(c.getClass());
		assertEquals(Arrays.asList(GameCircle.class, BubbleCircle.class, FixedObstructionCircle.class,
				SpikeCircle.class, PlayPauseCircle.class, PairedCircle.class, PairedCircle.class), types);

		GameCircle playPause = world.getGameCircles().get(4);
		// The press at the screen centre picks the play-pause circle, and the drag to screen (900,
		// 220) puts it at world (900, 500).
		press(640, 360, 0);
		input().touchDragged(900, 720 - 500, 0);
		assertEquals(900, playPause.getCircle().x, 0.01f);
		assertEquals(500, playPause.getCircle().y, 0.01f);
		// Typed while the circle is still held; the Points field found next belongs to its
		// configuration screen.
		type("\\");
		input().touchUp(900, 220, 0, 0);
		TextField points = find(TextField.class, f -> "Points".equals(f.getMessageText()));
		// "4x" is not a number, so U keeps the configuration screen open; "40" closes it and sets
		// the points.
		points.setText("4x");
		frames(1);
		tap(button("U"));
		assertNotNull(find(ConfigurationScreen.class, c -> true));
		points.setText("40");
		frames(1);
		tap(button("U"));
		assertNull(find(ConfigurationScreen.class, c -> true));
		assertEquals(40, playPause.getCirclePoints());

		// Pressing the circle at its new place and typing d removes it from the world.
		press(900, 500, 0);
		type("d");
		input().touchUp(900, 220, 0, 0);
		assertFalse(world.getGameCircles().contains(playPause));
		// After one space the Box2D world is still there; after ten frames and a second space it
		// is null.
		type(" ");
		assertNotNull(world.getBox2DWorld());
		frames(10);
		type(" ");
		assertNull(world.getBox2DWorld());

		// Seven circles minus the deleted one leaves six, and the pair is saved as one entry with
		// a sibling, so 5 entries.
		type("S");
		List<GameCircleProperties> saved = lastLevel().gameCircleProperties;
		assertEquals(5, saved.size());
		LevelsResources.getInstance().getAllLevels().clear();
		ContentReader.inputfileName = output.toString();
		ContentReader.getInstance().readXml();
		List<GameCircleProperties> read = lastLevel().gameCircleProperties;
		// Read back from the output file: 8 shipped levels plus the new one make 9.
		assertEquals(9, LevelsResources.getInstance().getAllLevels().size());
		assertEquals(saved.size(), read.size());
		for (int i = 0; i < saved.size(); i++) {
			assertEquals(saved.get(i).circleType, read.get(i).circleType);
			assertEquals(saved.get(i).circlePosition, read.get(i).circlePosition);
		}
		// The fifth entry is the pair, and its sibling survives the save and the read.
		assertNotNull(read.get(4).siblingPairedCircleProperties);
	}

	private Level lastLevel() {
		List<Level> all = LevelsResources.getInstance().getAllLevels();
		return all.get(all.size() - 1);
	}

	private void winByHolding(GameCircle circle) {
		final GameWorld world = gameWorld();
		// Held until GAME_WIN, then released at the same point, flipping y by 720, so the circle
		// goes back to IDLE before the popup is awaited.
		press(circle.getCircle().x, circle.getCircle().y, 0);
		renderUntil(() -> world.getGameStatus() == GameWorld.GAME_WIN, 3000);
		assertEquals(100, circle.getCirclePoints());
		input().touchUp((int) circle.getCircle().x, (int) (720 - circle.getCircle().y), 0, 0);
		frames(1);
		assertEquals(CircleStates.IDLE, circle.getCurrentState());
		renderUntil(() -> image(TextureAssets.popup_next_icon) != null, 3000);
		frames(15);
	}

	/** A quick horizontal drag across the middle of the screen, below the level buttons. */
	private void swipe(int fromX, int toX) {
		// Screen y 650 is near the bottom; 100 px steps with 2 ms pauses mean 200 to 1000 sends
		// drags at 300 through 1000, eight events.
		int y = 650, step = fromX < toX ? 100 : -100;
		input().touchDown(fromX, y, 0, 0);
		for (int x = fromX + step; x != toX + step; x += step) {
			sleep(2);
			input().touchDragged(x, y, 0);
		}
		input().touchUp(toX, y, 0, 0);
	}

	private static boolean shown(Actor actor) {
		// Walks up the parents: any hidden or partly transparent ancestor makes the actor count as
		// not shown.
		for (Actor a = actor; a != null; a = a.getParent())
			if (!a.isVisible() || a.getColor().a < 1)
				return false;
		return true;
	}

	private static boolean draws(Actor actor, TextureRegion region) {
		// The Batch mock records every call, and a draw whose first argument is the very same
		// region instance counts as a match.
		Batch batch = mock(Batch.class);
		actor.draw(batch, 1);
		return mockingDetails(batch).getInvocations().stream()
				.anyMatch(i -> i.getMethod().getName().equals("draw") && i.getArgument(0) == region);
	}
}
