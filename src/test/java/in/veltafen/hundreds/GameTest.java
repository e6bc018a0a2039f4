/*
 * Shared harness that starts libGDX's headless backend once, with a GL20 whose shader queries
 * report success, a 1280x720 Graphics with a fixed 1/30 s delta, and an Input that keeps the
 * processor the game registers. Subclasses call start() or startEditor() to create a HundredsGame,
 * then use the helpers to render frames, find actors on the stage that gets input first and send
 * touches, keys and typed characters into that processor in screen coordinates. Most helpers read
 * game and Gdx.input, so they need create() to have run and set a processor. leaveEditor restores
 * the static editor flag and file names after each test so they do not carry over into later ones.
 */
package in.veltafen.hundreds;

import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.RETURNS_DEFAULTS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;

import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.scenes.actors.HomeScreenButton;
import in.veltafen.hundreds.utils.ContentReader;

import java.lang.reflect.Field;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.mockito.invocation.InvocationOnMock;

/**
 * Runs the game on libGDX's headless backend with a mocked GL20, a 1280x720 Graphics and an Input
 * that keeps the processor the game registers, so tests drive it as the desktop backend does.
 */
abstract class GameTest {
	private static boolean backendStarted;
	protected HundredsGame game;

	@BeforeAll
	static void startBackend() {
		if (backendStarted)
			return;
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative interval keeps the headless loop from rendering, so only the tests call
		// render().
		config.renderInterval = -1;
		// The empty listener is only there to set up Gdx.app and the other statics; the game
		// itself is created in start().
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// stubOnly skips recording GL calls, and every call is answered by answerGl.
		final GL20 gl = mock(GL20.class, withSettings().stubOnly().defaultAnswer(GameTest::answerGl));
		Gdx.gl = Gdx.gl20 = gl;
		// The 1280x720 size matches the desktop window, and the fixed delta makes each render()
		// advance 1/30 s of scene time.
		Gdx.graphics = new MockGraphics() {
			@Override public int getWidth() { return 1280; }
			@Override public int getHeight() { return 720; }
			@Override public int getBackBufferWidth() { return 1280; }
			@Override public int getBackBufferHeight() { return 720; }
			@Override public float getDeltaTime() { return 1 / 30f; }
			@Override public GL20 getGL20() { return gl; }
		};
		Gdx.input = new MockInput() {
			private InputProcessor processor;
			@Override public void setInputProcessor(InputProcessor processor) { this.processor = processor; }
			@Override public InputProcessor getInputProcessor() { return processor; }
			// Events carry real timestamps, so code that times them through Gdx.input sees the
			// gaps made by the tests' sleeps.
			@Override public long getCurrentEventTime() { return TimeUtils.nanoTime(); }
		};
		// Set only after every Gdx field is in place.
		backendStarted = true;
	}

	/** Shaders compile and link; programs report no attributes or uniforms. */
	private static Object answerGl(InvocationOnMock inv) throws Throwable {
		String name = inv.getMethod().getName();
		// A non-zero handle, so shader and program creation are treated as successful.
		if (name.equals("glCreateShader") || name.equals("glCreateProgram"))
			return 1;
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = inv.getArgument(1);
			// Status queries get 1 written to the buffer's first slot, read as compiled or linked,
			// while counts of active attributes and uniforms get 0, so programs have nothing to
			// look up.
			boolean count = pname == GL20.GL_ACTIVE_ATTRIBUTES || pname == GL20.GL_ACTIVE_UNIFORMS;
			inv.<IntBuffer>getArgument(2).put(0, count ? 0 : 1);
			return null;
		}
		// Every other GL call gets Mockito's defaults: zero, false or null.
		return RETURNS_DEFAULTS.answer(inv);
	}

	/** Fresh stores and levels, then the game's own create(). */
	protected void start() {
		// Saved progress and levels added by earlier tests are cleared before create() reads them.
		clearPreferences();
		LevelsResources.getInstance().getAllLevels().clear();
		game = new HundredsGame();
		game.create();
	}

	protected void startEditor(String levelsFile, String outputFile) {
		// Set before start(), since create() reads these statics.
		HundredsGame.isContentGeneratorActive = true;
		ContentReader.inputfileName = levelsFile;
		ContentReader.outputFileName = outputFile;
		start();
	}

	@AfterEach
	void leaveEditor() {
		HundredsGame.isContentGeneratorActive = false;
		// Puts back the file names that tests outside the editor expect.
		ContentReader.inputfileName = "content/Levels_v11.xml";
		ContentReader.outputFileName = "content/LevelsOutput.xml";
	}

	protected static void clearPreferences() {
		// Two preference stores are cleared: one named after the utils package and one named after
		// the configurations PermanentStore class.
		Gdx.app.getPreferences("in.veltafen.hundreds.utils").clear();
		Gdx.app.getPreferences(in.veltafen.hundreds.configurations.PermanentStore.class.getName()).clear();
	}

	protected void frames(int count) {
		// No sleeps here, so anything timed by the clock barely advances; renderUntil covers those
		// cases.
		for (int i = 0; i < count; i++)
			game.render();
	}

	/** Renders in real time, since the game times growth and popups by the clock. */
	protected void renderUntil(BooleanSupplier condition, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		// Renders with 5 ms pauses until the condition holds or time runs out, then asserts once,
		// so a timeout fails with its message.
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			game.render();
			sleep(5);
		}
		assertTrue(condition.getAsBoolean(), "condition not reached in " + timeoutMillis + " ms");
	}

	protected static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Rethrown unchecked so the helpers need no throws clause.
			throw new RuntimeException(e);
		}
	}

	/** Splash, then the home screen's buttons fading in. */
	protected void skipSplash() {
		// 160 frames at 1/30 s come to about 5.3 s of scene time.
		frames(160);
	}

	protected void openLevels() {
		skipSplash();
		tap(image(TextureAssets.play_btn));
		// 60 frames, two seconds of scene time, for the level screen to come in.
		frames(60);
	}

	protected InputProcessor input() {
		return Gdx.input.getInputProcessor();
	}

	/** The stage that receives input first: CenterScreen's, or GameScreen's ahead of the screen. */
	protected Stage stage() {
		InputProcessor p = input();
		// With a multiplexer, its first processor is taken; otherwise the processor must itself be
		// a Stage, or the cast fails.
		if (p instanceof InputMultiplexer)
			p = ((InputMultiplexer) p).getProcessors().first();
		return (Stage) p;
	}

	protected <T extends Actor> T find(Class<T> type, Predicate<T> test) {
		// Returns null when no actor matches, which tests use to assert that something is gone.
		return all(type).stream().filter(test).findFirst().orElse(null);
	}

	/** Every actor of this type on the stage, in drawing order. */
	protected <T extends Actor> List<T> all(Class<T> type) {
		List<T> found = new ArrayList<T>();
		collect(stage().getRoot(), type, found);
		return found;
	}

	private static <T extends Actor> void collect(Group group, Class<T> type, List<T> found) {
		// Depth first, each actor before its children, so matches come in drawing order.
		for (Actor a : group.getChildren()) {
			if (type.isInstance(a))
				found.add(type.cast(a));
			if (a instanceof Group)
				collect((Group) a, type, found);
		}
	}

	/** The image showing this region; the scenes often draw a copy of the asset's region. */
	protected Image image(final TextureRegion region) {
		return find(Image.class, i -> {
			if (!(i.getDrawable() instanceof TextureRegionDrawable))
				return false;
			TextureRegion r = ((TextureRegionDrawable) i.getDrawable()).getRegion();
			// Matched by texture and region x, y and width, not by instance, since copies of the
			// region count too; height is not compared.
			return r.getTexture() == region.getTexture() && r.getRegionX() == region.getRegionX()
					&& r.getRegionY() == region.getRegionY() && r.getRegionWidth() == region.getRegionWidth();
		});
	}

	protected HomeScreenButton button(String text) {
		return find(HomeScreenButton.class, b -> b.getLabel().getText().toString().equals(text));
	}

	protected Vector2 screenPoint(Actor actor) {
		// The actor's centre, taken to stage and then to screen coordinates, where y grows
		// downward.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		return stage().stageToScreenCoordinates(p);
	}

	protected void tap(Actor actor) {
		Vector2 p = screenPoint(actor);
		// Down and up go straight in with pointer 0 and button 0, and no frame renders between
		// them.
		input().touchDown((int) p.x, (int) p.y, 0, 0);
		input().touchUp((int) p.x, (int) p.y, 0, 0);
	}

	/** A press at a point of the game world, whose y grows upward. */
	protected void press(float x, float y, int pointer) {
		// Flips y by the 720 height: a world point at y 500 becomes screen y 220.
		input().touchDown((int) x, (int) (720 - y), pointer, 0);
	}

	protected void key(int keycode) {
		input().keyDown(keycode);
		input().keyUp(keycode);
	}

	protected void type(String keys) {
		for (char c : keys.toCharArray())
			input().keyTyped(c);
	}

	protected GameWorld gameWorld() {
		// Reads a private field of the current screen, so it works only while that screen's class
		// declares gameWorld.
		return field(game.getScreen(), "gameWorld");
	}

	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField looks at the runtime class only, not at its superclasses.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			// A missing field fails the test instead of throwing a checked exception.
			throw new AssertionError(e);
		}
	}
}
