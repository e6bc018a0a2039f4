/*
 * Runs one game level: each frame it advances the controller, world and world view, then watches
 * the world's status to show a win or lose popup after a short delay. Input goes through a
 * multiplexer: the stage (popups, configuration panels) gets events first, and this screen gets
 * any the stage leaves unhandled, passing touches to GameController. The completion popup reports
 * replay, level list or next level back through eventOccurred, which clears the stage and rebuilds
 * the world with loadGame. When the content-generator flag is on, typed keys edit the current
 * level's circles and save them.
 */
package in.veltafen.hundreds.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.Stage;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.configurations.ui.SceneEventListener;
import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.game.controller.GameController;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.GameWorld;
import in.veltafen.hundreds.game.view.GameEndAnimationView;
import in.veltafen.hundreds.scenes.ConfigurationScreen;
import in.veltafen.hundreds.scenes.GameCompletionPopup;
import in.veltafen.hundreds.scenes.GameWorldView;
import in.veltafen.hundreds.scenes.PopupsManager;
import in.veltafen.hundreds.scenes.YesNoPopup;
import in.veltafen.hundreds.utils.ContentReader;
import in.veltafen.hundreds.utils.PermanentStore;

public class GameScreen extends ScreenAdapter implements InputProcessor,SceneEventListener{
    
    private Stage stage;
    private Camera camera;
    
    private int frameCount;
    private long lastTimeRendered = System.currentTimeMillis();
    /**
     * Stays null until a completion popup is shown; render checks it so the popup is created only
     * once per game.
     */
    private GameCompletionPopup popup;
    private GameWorld gameWorld;
    private GameController gameController;
    private GameEndAnimationView gameEndAnimationView;
    
    private GameWorldView gameWorldView;
    /**
     * Starts at 0, so the first game-over frame sees a difference above 3000 ms and restarts the
     * delay from that moment.
     */
    private long gameOverStartTime;
    
        
    /**
     * Only sets up the stage and input routing; render dereferences gameController and gameWorld,
     * so loadGame must run before the first frame, as the two-argument constructor does.
     */
    public GameScreen(Game game) {
      
      InputMultiplexer inputMultiplexer = new InputMultiplexer();
      
      camera = AppSettings.getSimpleOrthographicCamera();
      stage = new Stage();
      stage.getViewport().setCamera(AppSettings.getNewOrthographicCamera());
      // The stage is added first, so popups get touches and keys before this screen's handlers do.
      inputMultiplexer.addProcessor(stage);
      inputMultiplexer.addProcessor(this);
      Gdx.input.setInputProcessor(inputMultiplexer);
      
    }
    
    public GameScreen(Game game,int gameNumber) {
        this(game);
        // Set before loadGame, because GameWorld is built from gameNumber.
        this.gameNumber = gameNumber;
        loadGame();
    }
    
    @Override
    public void render(float delta) {
        
            frameCount++;
            // Prints the number of frames rendered in the last second, then starts counting again.
            if(System.currentTimeMillis() - lastTimeRendered > 1000){
                lastTimeRendered = System.currentTimeMillis();
                 System.out.println("fps: "+frameCount);
                frameCount = 0;
            }
        
        // The controller acts on the world before the world steps, and the view draws the stepped
        // world.
        gameController.update(delta);
        gameWorld.update(delta);
        gameWorldView.render(delta);
        if(gameWorld.getGameStatus() == GameWorld.GAME_LOSE && popup == null){
            //bodies are coliding
            if(System.currentTimeMillis() - gameOverStartTime > 3000){
                gameOverStartTime = System.currentTimeMillis();
            }
            if(System.currentTimeMillis() - gameOverStartTime > 2000){
                // The two colliding circles' views are passed in so the popup can refer to the
                // bodies that ended the game.
                popup = PopupsManager.showGameCompletionPopup(stage,false,this,
                        gameWorldView.getGameCircleView(gameWorld.getCollisionBodyA()),
                        gameWorldView.getGameCircleView(gameWorld.getCollisionBodyB()));    
            }
        }else if(gameWorld.getGameStatus() == GameWorld.GAME_WIN && popup == null){
            //Congratulations
                //after delay show popup
            if(System.currentTimeMillis() - gameOverStartTime > 3000){
                
                gameOverStartTime = System.currentTimeMillis();
            }
                
            // A win waits only 500 ms. The level is saved as last played right before the popup is
            // assigned, so it is saved once.
            if(System.currentTimeMillis() - gameOverStartTime > 500){
                PermanentStore.getInstance().setLastPlayedLevel(gameNumber);
                popup = PopupsManager.showGameCompletionPopup(stage,true,this,
                        gameWorldView.getGameCircleView(gameWorld.getCollisionBodyA()),
                        gameWorldView.getGameCircleView(gameWorld.getCollisionBodyB()));    
            }
            
            
            
        }
        // The stage is drawn after the world view, so popups appear on top of the game.
        stage.act();  //update the stage movement components
        stage.draw();
        
       
    }
    
   
    
    /**
     * Index of the current level; it picks the GameWorld, the saved last-played level and the
     * entry rewritten by the 'S' key.
     */
    private int gameNumber = 0;

    /**
     * The old world and its view are disposed before they are replaced. The view and controller
     * are rebuilt so they point at the new world.
     */
    public void loadGame() {
        // On the first call there is no world yet, so nothing is disposed.
        if (gameWorld != null) {
            gameWorld.dispose();
            gameWorldView.dispose();
        }
        gameWorld = new GameWorld(gameNumber);
        gameWorldView = new GameWorldView(gameWorld);
        gameController = new GameController(gameWorld, gameWorldView);
    }
    
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }
    /**
     * Non-null while the quit prompt is open; the POPUP_NO handler and the completion-popup events
     * reset it.
     */
    private YesNoPopup yesNoPopup;
    @Override
    public boolean keyUp(int keycode) {
        if (keycode == Keys.BACK) {
            // Back is ignored while the quit prompt is open, and while a popup shows the ended game.
            if(yesNoPopup != null || popup != null){
                // When only the completion popup is shown and the game is still running, execution
                // falls through and the quit prompt can still open.
                if(yesNoPopup != null || gameWorld.getGameStatus() != GameWorld.GAME_RUNNING){
                    return false;
                }
            }
            // Only eventOccurred acts on the answer; the other callbacks of the anonymous listener
            // do nothing.
            yesNoPopup = PopupsManager.showYesNoPopup(stage,"Do you want to quit?",new SceneEventListener() {
                
                @Override
                public void resume() {
                    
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
                public void eventOccurred(int eventType, int count, Object arg1, Object arg2) {
                    // POPUP_YES leaves for the level screen. POPUP_NO clears the reference so a
                    // later back press can show the popup again.
                    switch(eventType){
                        case POPUP_YES:
                            SceneManager.getInstance().changeToLevelScreen();
                        break;
                        case POPUP_NO:
                            yesNoPopup = null;
                        break;
                    }
                    
                }
                
                @Override
                public void enterIn() {
                    
                }
                
                @Override
                public void start() {
                    
                }
                
                @Override
                public void stop() {
                    
                }
            });
        }
        // Every key-up, BACK or not, is reported as handled.
        return true;
    }
    
    @Override
    public boolean keyTyped(char character) {
        boolean handled = false;
        // All level-editing keys are ignored unless the content-generator flag is set.
        if(HundredsGame.isContentGeneratorActive){
            // Backspace leaves for the level screen without saving.
            if(character == '\b'){
                    SceneManager.getInstance().changeToLevelScreen();
            }else{
                System.out.println("key typed : "+(int)character);
                if(character == '\\'){
                    GameCircle activeCircle= gameController.getActiveCircle();
                    if(activeCircle != null){
                        // The panel edits the active circle's properties, and any event it reports
                        // makes the circle redo its layout. Only this branch sets handled to true.
                        ConfigurationScreen configurationScreen = new ConfigurationScreen(stage,activeCircle.getGameCircleProperties(),new GameEventListener() {
                             
                             public void eventOccured(int eventType, int eventID, Object obj1, Object obj2) {
                                 activeCircle.layout();
                             }
                         });
                         stage.addActor(configurationScreen);
                         handled = true;
                        
                    }
                }else if(character == 'S'){
                    // Copies the circle properties of the level list's entry at gameNumber into
                    // ContentReader, then writes the XML out.
                    ContentReader.getInstance().updateLevel(gameNumber, LevelsResources.getInstance().getAllLevels().get(gameNumber).gameCircleProperties);
                     ContentReader.getInstance().dumpXml();
                   
                }else if(character == ' '){
                    gameController.setPlayModeActive(!gameController.isPlayModeActive());
                }else if(character == 'R'){
                    gameController.resetGameCircles();
                    
                }else if(character == 'd'){
                    gameController.deleteGameCircle(gameController.getActiveCircle());
                }else{
                    // Any key with no other meaning creates a circle from that character.
                    gameController.addCircle(character);
                }
            }
                
        }
        return handled;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        
        // libGDX touch y grows downward from the top, so y is flipped. Example: if SCREEN_H were
        // 800, a touch at y=100 reaches the controller as 700.
        gameController.touchDown(x, AppSettings.SCREEN_H - y,pointer);  
        
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        gameController.touchUp(x, AppSettings.SCREEN_H - y,pointer);    
        return true;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        gameController.touchDragged(x, (int)AppSettings.SCREEN_H - y,pointer);    
        return true;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
    @Override
    public void show() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void hide() {
        super.hide();
    }

    @Override
    public void dispose() {
        // Frees the stage and the current world and its view; loadGame has already disposed
        // earlier worlds.
        super.dispose();
        stage.dispose();
        gameWorld.dispose();
        gameWorldView.dispose();
    }

    @Override
    public void start() {
        
    }

    @Override
    public void stop() {
    }

    @Override
    public void enterIn() {
    }

    @Override
    public void play() {
    }

        @Override
    public void eventOccurred(int eventType, int count, Object arg1, Object arg2) {
        switch (eventType) {
            case POPUP_REPLAY:
                // Each case clears the stage to remove the popups and nulls both references, so
                // render's status checks can show a popup again for the next game.
                stage.clear();
                popup = null;
                yesNoPopup = null;
                loadGame();
            break;
            case POPUP_LEVEL:
                stage.clear();
                popup = null;
                yesNoPopup = null;
                SceneManager.getInstance().changeToLevelScreen();
            break;
            case POPUP_NEXT:
                stage.clear();
                popup = null;
                yesNoPopup = null;
                // Wraps after the last level. Example: with TOTAL_LEVELS 100, level 99 goes to
                // (99+1)%100 = 0.
                gameNumber = (gameNumber+1)%(LevelsResources.TOTAL_LEVELS);
                loadGame();
            break;
        }
    }
    

    @Override
    public void exitOut() {
    }

    
    
}
