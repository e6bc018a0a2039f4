/*
 * Keeps one shared SceneManager that swaps scene2d scenes on a Stage and switches the game's
 * screens. A switch takes two steps: changeScene records the outgoing and incoming Scene, then
 * populateScene clears the stage, tears down the outgoing scene, and adds and starts the incoming
 * one. A separate stack filled by pushScene lets changeToPreviousScene step back, after which
 * populateScene must still be called. setStage and setGame must run before the scene and screen
 * methods that use them. Pause, resume and back-key events go to the current scene, and resume
 * also reaches the registered listeners.
 */
package in.veltafen.hundreds.configurations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.PerspectiveCamera;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.configurations.ui.SceneEventListener;
import in.veltafen.hundreds.scenes.LevelScene;
import in.veltafen.hundreds.screens.CenterScreen;
import in.veltafen.hundreds.screens.GameScreen;

import java.util.Random;

/*
 * Scene Manager - It is used to change scenes.
 */
public class SceneManager
{
	/**
	 * Set by setGame; the screen-change methods at the end call setScreen on it, so they need
	 * setGame to have run first.
	 */
	private HundredsGame hGame;
	/** Instance of the Scene Manager */
	static public SceneManager instance;
	/** Scene's are maintained in Array. */
	private Array<Scene> scenes;
	/** Scene IDs */
	public static final int SPLASH_SCENE = 0;
	public static final int HOME_SCENE = 1;
	public static final int GAME_SCENE = 2;
	public static final int THEME_SCENE = 3;
	public static final int ACHIEVEMENT_SCENE = 4;
	public static final int CHALLENGE_SCENE = 5;
	public static final int CHALLENGE_GAMESCENE = 6;
	public static final int DAILY_GAMESCENE = 7;
	public static final int CLASSIC_GAMESCENE = 8;
	public static final int SHOP_SCENE = 9;
	/** Variable used for stage */
	private Stage stage;
	/** balloons stage */
	private Stage balloonStage;
	private ShapeRenderer renderer;
	/** Current Scene */
	private Scene currentScene;
	/**
	 * Scene being left; populateScene stops and disposes it when it differs from the current
	 * scene, then clears this field.
	 */
	private Scene previousScene;
	public boolean isHomeScreenNotificationShown;
	/**
	 * check whether the notification popup is shown or not.
	 */
	public boolean isNotificationPopupShown = false;
	/**
	 * is CrossPromotion Interstitial Ads Shown.
	 */
	private boolean isCrossPromotionInterstitialShown; 
	/**
	 * Stays null until the first addSceneEventListener call creates it, which is why resume checks
	 * for null.
	 */
	private Array<SceneEventListener> listeners;
	private Camera originalCamera;
	/**
	 * One Random created with the manager and handed to every caller of getRandom.
	 */
	private Random rnd;
	/** Perspective camera */
	private PerspectiveCamera multiDeviceSupportPerspectiveCamera;
	/** Camera */
	private OrthographicCamera multiDeviceSupportCamera;

	/**
	 * Private so instances come only from getInstance; the constructor itself also stores this in
	 * the static instance field.
	 */
	private SceneManager(){
		scenes = new Array<Scene>();
		instance = this;
		currentScene=null;
		previousScene = null;
		rnd = new Random();
	}

	public Random getRandom() {
		return rnd;
	}
	
	public ShapeRenderer getShapeRenderer()
	{
		// Creates the ShapeRenderer on the first call and returns that same renderer on every
		// later call.
		if(renderer==null)
			renderer = new ShapeRenderer();
		return renderer;
	}
	/**
	 * Returns the single SceneManager instance, creating it on first use.
	 * 
	 * @return
	 */
	public static SceneManager getInstance()
	{
		// Lazily creates the instance on the first call; the constructor has already stored it, so
		// this assignment sets the same object.
		if (instance == null)
		{
			instance = (new SceneManager());
		}
		return instance;
	}

	/**
	 * @return the stage
	 */
	public Stage getStage()
	{
		 return stage;
	}
	/**
	 * @param stage
	 *            the stage to set
	 */
	public void setStage(Stage stage)
	{
		this.stage = stage;
	}

	/**
	 * @param previousScene
	 *            the scene being left
	 * @param currentScene
	 *            the currentScene to set
	 */
	public void changeScene(Scene previousScene,Scene currentScene)
	{
		// Only records both scenes and prints their simple class names; nothing on the stage
		// changes until populateScene runs.
		this.previousScene = previousScene;
		this.currentScene = currentScene;
		
		String prev=null;
		String nxt=null;
		if(previousScene !=null){
			 prev=previousScene.getClass().getSimpleName();
			
		}
		if(currentScene !=null){
			 nxt=currentScene.getClass().getSimpleName();
			
		}
		System.out.println("Prev:"+prev); System.out.println("Next:"+nxt);
		
	
	}

	/**
	 * @param scene
	 *            to be added to the scenes to show it.
	 */
	public void pushScene(Scene scene)
	{
		scenes.add(scene);
	}
	
	public void changeToPreviousScene() {
		// Pops the top of the pushed-scene stack as the scene to leave and makes the new top
		// current. This needs at least two pushed scenes, since with fewer the array access fails.
		// The stage is not updated until populateScene is called.
		previousScene = scenes.pop();
		currentScene = scenes.get(scenes.size-1);
	}
	
	public void populateScene()
	{
		if ( currentScene == null )
		{
			// With no current scene set, the process exits instead of showing anything.
			System.exit(0);
		}
		else
		{
			// All actors are removed first, including any added through addActorToCurrentScene, so
			// only the incoming scene remains after the switch.
			stage.getActors().clear();
			
			// The identity check keeps a scene from being disposed when it is shown again:
			// changeScene(a, a) followed by populateScene only re-adds and restarts a.
			if ((previousScene != null) && (previousScene != currentScene)) {
				previousScene.stop();
				previousScene.exitOut();
				previousScene.dispose();
				previousScene=null;
					
			}	
			previousScene=null;
			// The Scene is itself an actor; it is added to the stage first and then started.
			stage.addActor(currentScene);
			currentScene.start();
		}
		
	}
	
	public void populateScene(boolean allowInterstitialAds)
	{
		if (currentScene == null)
		{
			System.exit(0);
		}
		else
		{
			stage.getActors().clear();
		}
	}

	/**
	 * @param actor
	 *            to be added on the current scene
	 */
	public void addActorToCurrentScene(Actor actor)
	{
		// Adds straight to the stage, so the actor is removed along with everything else on the
		// next populateScene.
		stage.addActor(actor);
	}

	public void keyBackPressed()
	{
		if (currentScene != null)
		{
			currentScene.keyBackPressed();
		}
	}

	/**
	 * @return the originalCamera
	 */
	public Camera getOriginalCamera()
	{
		return originalCamera;
	}
	
	/**
	 * @param originalCamera the originalCamera to set
	 */
	public void setOriginalCamera(Camera originalCamera)
	{
		this.originalCamera = originalCamera;
	}
	
	/**
	 * @return the multiDeviceSupportCamera
	 */
	public OrthographicCamera getMultiDeviceSupportCamera()
	{
		return multiDeviceSupportCamera;
	}
	
	public PerspectiveCamera getMultiDeviceSupportPerspectiveCamera() {
		return multiDeviceSupportPerspectiveCamera;
	}
	/**
	 * @param multiDeviceSupportCamera the multiDeviceSupportCamera to set
	 */
	public void setMultiDeviceSupportCamera(OrthographicCamera multiDeviceSupportCamera)
	{
		this.multiDeviceSupportCamera = multiDeviceSupportCamera;
	}
	
	/**
	 * @param multiDeviceSupportCamera the multiDeviceSupportCamera to set
	 */
	public void setMultiDeviceSupportCamera(PerspectiveCamera multiDeviceSupportCamera)
	{
		// Overload chosen by the argument's static type; a PerspectiveCamera goes to its own
		// field, read back through getMultiDeviceSupportPerspectiveCamera.
		this.multiDeviceSupportPerspectiveCamera = multiDeviceSupportCamera;
	}
	/**
	 * used for pause.
	 */
	public void pause()
	{
		if (currentScene != null)
		{
			currentScene.pause();
		}
	}

	/**
	 * used for resume
	 */
	public void resume()
	{
		Gdx.app.log("profileBytes", "resume from SceneManager");
		// The current scene resumes first, then each listener in the order it was added.
		if (currentScene != null)
		{
			currentScene.resume();
		}
		if(listeners!=null)
		{
			for(int i=0; i<listeners.size; i++)
			{
				SceneEventListener listener = listeners.get(i);
				listener.resume();
			}
		}
		else 
		{
			Gdx.app.log("profileBytes", "listeners are null");
		}
	}
	
	public void addSceneEventListener(SceneEventListener listener)
	{
		Gdx.app.log("profileBytes", "addSceneEventListener called from SceneManager");
		// Duplicates are not checked, so adding the same listener twice makes resume call it
		// twice.
		if(listeners ==null)
			listeners = new Array<SceneEventListener>();
		listeners.add(listener);
	}
	
	public void removeSceneEventListener(SceneEventListener listener)
	{
		if(listeners!=null){
			// Matching is by reference (identity true), and only the first matching entry is
			// removed.
			listeners.removeValue(listener, true);
		}
	}
	
	public void removeAllListeners()
	{
		if(listeners!=null){
			listeners.clear();
		}
	}
	public Scene getScene() 

	{
		return currentScene;
	}

	public void pauseAnimation(){
	}

	public void exitApp() {
		System.exit(0);
	}

	
	public void changeToGameScreen() {
		// Builds a new GameScreen on each call; loadGameScreen does the same but passes the level
		// index to start.
		hGame.setScreen(new GameScreen(hGame));
	}

	public void changeToLevelScreen() {
		hGame.setScreen(new CenterScreen(hGame));
		// Builds a LevelScene on the shared stage and shows it with no previous scene, so nothing
		// is disposed; this needs setStage to have run, or populateScene fails on the stage.
		changeScene(null, new LevelScene(stage));
		populateScene();
	}

	public void loadGameScreen(int levelIndex)
	{
		hGame.setScreen(new GameScreen(hGame, levelIndex));
	}

	public void setGame(HundredsGame hGame) {
		this.hGame = hGame;
	}
}
