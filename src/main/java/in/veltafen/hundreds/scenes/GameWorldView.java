/*
 * Draws the playing field each frame: the background, the running point total and one view object
 * per game circle. When the world reports a win or a loss, it moves the circle models itself to
 * play an ending animation. The constructor and addGameCircleView build a list of views that
 * render walks in order, plus a map from circle to view that deleteGameCircleView uses. Paired
 * circles get a single view per pair, tracked through pairedCircles. The ending animation keeps
 * its start time, per-circle velocities and two flags as fields, so it starts once and then
 * advances from the elapsed time on every later render call.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Box2DDebugRenderer;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.GameScreenSettings;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.SceneEventListener;
import in.veltafen.hundreds.game.models.BubbleCircle;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.FixedObstructionCircle;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.game.models.PairedCircle;
import in.veltafen.hundreds.game.models.PlayPauseCircle;
import in.veltafen.hundreds.game.models.SpikeCircle;
import in.veltafen.hundreds.game.view.BubbleCircleView;
import in.veltafen.hundreds.game.view.FixedObstructionCircleView;
import in.veltafen.hundreds.game.view.GameCircleView;
import in.veltafen.hundreds.game.view.GameEndAnimationView;
import in.veltafen.hundreds.game.view.PairedCircleView;
import in.veltafen.hundreds.game.view.PlayPauseView;
import in.veltafen.hundreds.game.view.SpikeCircleView;

import java.util.ArrayList;
import java.util.HashMap;

public class GameWorldView implements SceneEventListener
{
	private Matrix4 projectionMatrix;
	private Matrix4 transformMatrix;
	
	private Vector2 finalPointA = new Vector2(), finalPointB = new Vector2();
	private Vector2 initialPointA = new Vector2();
	private Vector2 initialPointB = new Vector2();
	private Vector2 updatedPoint = new Vector2();

	/**
	 * Paired circles that already own a view; a circle is skipped when it or its sibling is listed
	 * here.
	 */
	ArrayList<PairedCircle> pairedCircles = new ArrayList <PairedCircle>();
	/**
	 * Each view added to gameCircleView is also put here under its circle, so a view can be found
	 * for removal without a search.
	 */
	private HashMap<GameCircle, GameCircleView> gameCirclesViewMap = new HashMap<GameCircle, GameCircleView>();
	/**
	 * Per-circle velocities for the ending animation, stored in gameCircleView order at the moment
	 * the animation starts, so index i of both lists must refer to the same circle.
	 */
	private ArrayList<Vector2> gameEndCirclesVelocity = new ArrayList <Vector2>();
	private Vector2 path = new Vector2();

	private float scalingSpeedA, scalingSpeedB;
	private float finalRadius, initialRadiusA, initialRadiusB;

	/**
	 * Set once the two collision circles have been placed off-screen; from then on the scatter
	 * motion for a loss stops.
	 */
	private boolean isCollisionAnimationStarted;

	/**
	 * Wall-clock milliseconds at the first win or loss frame; all ending motion is timed from it.
	 */
	private long gameCompletionAnimationStartTime;
	private boolean gameCompletionAnimationStarted;
	private BitmapFont totalScoreFont;
	private Color winColor = new Color(0.2f, 0.4f, 0f, 0.9f);
	private Color loseColor = new Color(184f/255f, 46f/255f, 0f, 0.8f);
	private Color fontColor = Color.LIGHT_GRAY.cpy() ;

	private Vector2 velocityA;

	private Vector2 velocityB;
	private GameEndAnimationView gameEndAnimationView;

	private GameWorld gameWorld;
	private SpriteBatch batch;
	private ShapeRenderer renderer; 
	private Box2DDebugRenderer debugRenderer;
	/**
	 * Views in draw order; the batch draws later entries over earlier ones.
	 */
	private ArrayList<GameCircleView> gameCircleView;
		
	public GameWorldView(GameWorld gameWorld)
	{
		// fontColor is a copy of Color.LIGHT_GRAY, so alpha written here and in render leaves
		// that constant alone.
		fontColor.a = 0.5f;
		this.gameWorld = gameWorld;
		batch = new SpriteBatch();
		renderer = new ShapeRenderer();
		// The shape renderer takes the batch's matrices once here; setCamera later changes only
		// the batch.
		renderer.setProjectionMatrix(batch.getProjectionMatrix());
		renderer.setTransformMatrix(batch.getTransformMatrix());
		debugRenderer = new Box2DDebugRenderer();
		gameCircleView = new ArrayList<GameCircleView>();	
		
		for (int i = 0; i < gameWorld.getGameCircles().size(); i++) 
		{
			GameCircle gCircle = gameWorld.getGameCircles().get(i);

			// Create the view matching the circle's type.
			addGameCircleView(gCircle);
		}
		totalScoreFont = FontResources.getArial70();
		// A win later replaces this screen-ratio scale with its own growing value.
		totalScoreFont.getData().setScale(1 *GameScreenSettings.getMinWorldSizeRatio() );
	}

	/**
	 * Render the background, the score, the circles and the game end animations.
	 */
	public void render(float delta) {

		batch.begin();
		

		batch.draw(TextureAssets.game_bg, 0, 0, 0, 0, AppSettings.SCREEN_W, AppSettings.SCREEN_H, 1, 1, 0);
		
		totalScoreFont.setColor(fontColor);
		
		// The text is centred across the screen width, and y is half the screen height plus 0.3 of
		// a line height; BitmapFont draws downward from y, which puts the digits near the vertical
		// middle.
		totalScoreFont.draw(batch,new StringBuilder().append(gameWorld.getTotalPoints()).toString(), 0, AppSettings.SCREEN_H*.5f + totalScoreFont.getData().lineHeight*.3f,AppSettings.SCREEN_W, Align.center, false);

		for (int i = 0; i < gameCircleView.size(); i++) 
		{
			gameCircleView.get(i).draw(batch, delta);
		}

		// On a loss, circles scatter outward, then after 500 ms the two collision circles slide in
		// from opposite edges.
		if(gameWorld.getGameStatus() == GameWorld.GAME_LOSE)
		{
			GameCircle gcA = gameWorld.getCollisionBodyA();
			GameCircle gcB = gameWorld.getCollisionBodyB();

			if(!gameCompletionAnimationStarted)
			{
				gameCompletionAnimationStartTime = System.currentTimeMillis();
				gameCompletionAnimationStarted = true;
				winColor.a = 0;
				for (int i = 0; i < gameCircleView.size(); i++) 
				{
					GameCircle gc = gameCircleView.get(i).getGameCircle();
					gameCircleView.get(i).setDisableDrawingPath(true);
					Vector2 velocity = new Vector2(gc.getCircle().x, gc.getCircle().y);
					gameEndCirclesVelocity.add(velocity);
					// Velocity is the offset from the screen centre divided by 1000, in units per
					// millisecond: a circle 200 units right of centre gets x 0.2. A circle exactly
					// at the centre would get zero, so it is sent straight up instead.
					velocity.sub(GameScreenSettings.SCREEN_W/2f, GameScreenSettings.SCREEN_H/2f);
					velocity.x /= 1000f;
					velocity.y /= 1000f;
					if(velocity.x == 0 && velocity.y == 0) velocity.y = GameScreenSettings.SCREEN_H/1000f;

				}
			}
			long timeElapse = System.currentTimeMillis() - gameCompletionAnimationStartTime;
			// timeElapse is cumulative, so each frame's step grows with time and the circles speed
			// up: at 0.2 units/ms, a frame at 100 ms moves 20 units and one at 400 ms moves 80.
			if(!isCollisionAnimationStarted)
				for (int i = 0; i < gameCircleView.size(); i++) 
				{
					Vector2 velocity = gameEndCirclesVelocity.get(i);
					GameCircle gc = gameCircleView.get(i).getGameCircle();
					gc.getCircle().x += velocity.x * timeElapse;
					gc.getCircle().y += velocity.y * timeElapse;
				}

			// After half a second the two colliding circles are reset once: A one screen width
			// left of the screen, B one width past its right edge, both at mid-height with a
			// radius of half the screen width.
			if(timeElapse  > 500)
			{
				if(!isCollisionAnimationStarted)
				{
					gcA.circle.x = -GameScreenSettings.SCREEN_W;
					gcA.circle.y = GameScreenSettings.SCREEN_H/2f;
							
					gcB.circle.x = 2*GameScreenSettings.SCREEN_W;
					gcB.circle.y = GameScreenSettings.SCREEN_H/2f;
					
					gcA.circle.radius = GameScreenSettings.SCREEN_W/2f;
					gcB.circle.radius = GameScreenSettings.SCREEN_W/2f;
						
					gcA.setCurrentState(CircleStates.COLLIDED);
					gcB.setCurrentState(CircleStates.COLLIDED);
					
					isCollisionAnimationStarted = true;
				}
				
				// Each frame moves A right and B left by (timeElapse - 500) times half a screen
				// width per second; with a width of 480, a frame at 600 ms moves 24 units. A is
				// then pinned at x 0 and B at the right edge, so the two halves meet at the screen
				// edges.
				if(gcA.circle.x < 0)
					gcA.circle.x += (timeElapse - 500)  *  ((GameScreenSettings.SCREEN_W*0.5f)/1000f);
				else gcA.circle.x = 0;
				
				if(gcB.circle.x >  GameScreenSettings.SCREEN_W)
					gcB.circle.x -= (timeElapse-500) *  ((GameScreenSettings.SCREEN_W*0.5f)/1000f);
				else gcB.circle.x =  GameScreenSettings.SCREEN_W;
			}
		} else
		if(gameWorld.getGameStatus() == GameWorld.GAME_WIN)
		{
			if(!gameCompletionAnimationStarted)
			{
				gameCompletionAnimationStartTime = System.currentTimeMillis();
				gameCompletionAnimationStarted = true;
				winColor.a = 0;
				for (int i = 0; i < gameCircleView.size(); i++) 
				{
					GameCircle gc = gameCircleView.get(i).getGameCircle();
					Vector2 velocity = new Vector2(gc.getCircle().x, gc.getCircle().y);
					gameCircleView.get(i).setDisableDrawingPath(true);
					gameEndCirclesVelocity.add(velocity);
					velocity.sub(GameScreenSettings.SCREEN_W/2f, GameScreenSettings.SCREEN_H/2f);
					velocity.x /= 1000f;
					velocity.y /= 1000f;
					if(velocity.x == 0 && velocity.y == 0) velocity.y = GameScreenSettings.SCREEN_H/1000f;

				}
			}
			long timeElapse = System.currentTimeMillis() - gameCompletionAnimationStartTime;
			// The score grows from scale 1 by 5 per second (2 at 200 ms) and fades by 0.003 per
			// ms, invisible from about 333 ms; the circles keep scattering with no stopping point
			// here.
			totalScoreFont.getData().setScale(1 + (timeElapse*5)/1000f);
			fontColor.a = Math.max(0,  1 - timeElapse*0.003f);
			for (int i = 0; i < gameCircleView.size(); i++) 
			{
				Vector2 velocity = gameEndCirclesVelocity.get(i);
				GameCircle gc = gameCircleView.get(i).getGameCircle();
				gc.getCircle().x += velocity.x * timeElapse;
				gc.getCircle().y += velocity.y * timeElapse;
			}
		} 

		batch.end();
	}


	/**
	 * Picks the view class from the circle's runtime type. The first matching instanceof branch
	 * wins, and any other circle gets a plain GameCircleView.
	 */
	public void addGameCircleView(GameCircle gCircle)
	{
		if(gCircle instanceof BubbleCircle)
		{
			BubbleCircleView g = new BubbleCircleView(gCircle);
			gameCircleView.add(g);
			gameCirclesViewMap.put(gCircle, g);
		}
		else if(gCircle instanceof SpikeCircle)
		{
			SpikeCircleView g = new SpikeCircleView(gCircle);
			gameCircleView.add(g);
			gameCirclesViewMap.put(gCircle, g);
		} 
		else if(gCircle instanceof PlayPauseCircle)
		{
			PlayPauseView g = new PlayPauseView(gCircle);
			gameCircleView.add(g);
			gameCirclesViewMap.put(gCircle, g);
		} 
		else if(gCircle instanceof FixedObstructionCircle)
		{
			FixedObstructionCircleView g = new FixedObstructionCircleView(gCircle);
			gameCircleView.add(g);
			gameCirclesViewMap.put(gCircle, g);
		}
		else if(gCircle instanceof PairedCircle)
		{
			PairedCircle pc = (PairedCircle)gCircle;
			PairedCircleView g = new PairedCircleView(gCircle);
			// Only the first circle of a pair gets a view. When its sibling arrives later, the
			// pair is already covered and nothing is added, so that circle has no map entry
			// either.
			if(!pairedCircles.contains(pc) && !pairedCircles.contains(pc.getSiblingCircle()))
			{
				gameCircleView.add(g);
				pairedCircles.add(pc);
				gameCirclesViewMap.put(gCircle, g);
			}
		}
		else
		{
			GameCircleView g = new GameCircleView(gCircle);
			gameCircleView.add(g);
			gameCirclesViewMap.put(gCircle,  g);
		}
	}	

	/**
	 * The camera is updated before its combined matrix is handed to the batch, so the batch uses
	 * the camera's current position and zoom.
	 */
	public void setCamera(Camera camera) {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
	}

	/**
	 * Removing a paired circle clears both it and its sibling from pairedCircles, so the pair can
	 * be given a view again. For a sibling that never got a view, the map returns null and the
	 * list and map removals change nothing.
	 */
	public void deleteGameCircleView(GameCircle gameCircle) {
		GameCircleView gcv = gameCirclesViewMap.get(gameCircle);
		if(gameCircle instanceof PairedCircle)
		{
			PairedCircle pc = (PairedCircle)gameCircle;
			pairedCircles.remove(pc.getSiblingCircle());
			pairedCircles.remove(pc);
		}
		gameCircleView.remove(gcv);
		gameCirclesViewMap.remove(gameCircle);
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
	public void resume() {

	}

	@Override
	public void exitOut() {

	}

	@Override
	public void stop() {

	}

	@Override
	public void eventOccurred(int eventType, int eventValue, Object source,
			Object data) {

	}

	/**
	 * Linear search by identity rather than the map; returns null when the circle has no view,
	 * including the skipped member of a pair.
	 */
	public GameCircleView getGameCircleView(GameCircle gameCircle) {
		
		for(int i=0;i<gameCircleView.size();i++)
		{
			GameCircleView gcv = gameCircleView.get(i);
			if(gcv.getGameCircle() == gameCircle) return gcv; 
		}
		return null;
	}

	public GameEndAnimationView getGameEndAnimationView() {
		return gameEndAnimationView;
	}

	public void setGameEndAnimationView(GameEndAnimationView gameEndAnimationView) {
		this.gameEndAnimationView = gameEndAnimationView;
		
	}

	public Batch getSpriteBatch() {
		return batch;
	}

	/**
	 * Frees the batch and both renderers this view made.
	 */
	public void dispose() {
		batch.dispose();
		renderer.dispose();
		debugRenderer.dispose();
	}
	
	/**
	 * Plain Euclidean distance computed in double: from (0,0) to (3,4) it returns 5.
	 */
	public double getDistance(Vector2 initialPoint, Vector2 finalPoint)
	{
		return Math.sqrt( (finalPoint.y - initialPoint.y)*(finalPoint.y - initialPoint.y) +  (finalPoint.x - initialPoint.x)*(finalPoint.x - initialPoint.x));
	}
	
}
