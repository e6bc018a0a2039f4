/*
 * Sets up a screen whose content is a scene2d Stage viewed through an orthographic camera from
 * AppSettings. The stage becomes both the input processor and the stage that SceneManager holds.
 * The Android back key is kept inside the app and is forwarded from a stage listener to
 * SceneManager. Each frame the stage is updated and then drawn.
 */
package in.veltafen.hundreds.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.ScreenAdapter;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.SceneManager;

public class CenterScreen extends ScreenAdapter {
    

    
    private Stage stage;
    private Camera camera;
    
    private int frameCount;
    
   /**
    * Starts at construction time, so the first one-second window in render is measured from when
    * the screen was built.
    */
   private long lastTimeRendered = System.currentTimeMillis();
   

   
    public CenterScreen(Game game) {
        camera = AppSettings.getNewOrthographicCamera();
        stage = new Stage();
        stage.getViewport().setCamera(camera);
        
       // Without catching the back key, the platform would handle BACK itself and the stage
       // listener would never see it.
       Gdx.input.setCatchBackKey(true);
       Gdx.input.setInputProcessor(stage);
       SceneManager.getInstance().setStage(stage);
       setKeyBackListener(stage);
    }
    
    @Override
    public void render(float delta) {
        frameCount++;
        // The frame counter is reset each second but is not reported, so only the stage work below
        // has an effect.
        if(System.currentTimeMillis() - lastTimeRendered > 1000){
            lastTimeRendered = System.currentTimeMillis();
            frameCount = 0;
        }
        // act runs before draw so each frame is drawn with this frame's actor updates.
        stage.act();  //update the stage movement components
        stage.draw();
        
        super.render(delta);
        
    }
    
  /**
   * Field initializers run before the constructor body, so this listener already exists when
   * setKeyBackListener is called from the constructor.
   */
  private ClickListener keyBackListener = new ClickListener() {
        
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            Gdx.app.log("AppExitPopupTest", "clickListener Called" + " + keycode:" + keycode);
            if (keycode == Keys.BACK) {
                keyBackPressed();
            }
            // Returns true for every key, so every key-down reaching this listener counts as
            // handled, not just BACK.
            return true;
        }
    };
    
    public void setKeyBackListener(Stage stage) {
        stage.addListener(keyBackListener);
    }
    
    public void keyBackPressed() {
        SceneManager.getInstance().keyBackPressed();
    }


   
    
}
