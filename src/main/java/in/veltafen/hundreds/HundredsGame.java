/*
 * Boots the libGDX game. create sizes the two layout-settings classes from the current screen,
 * loads splash art, then fonts, textures and sounds, and reads XML content. It then sets a
 * CenterScreen and gives SceneManager a HomeScene built on its stage. render clears to white each
 * frame before the active screen draws.
 */
package in.veltafen.hundreds;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.AudioResources;
import in.veltafen.hundreds.configurations.GameScreenSettings;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.ResourceManager;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.scenes.HomeScene;
import in.veltafen.hundreds.screens.CenterScreen;
import in.veltafen.hundreds.utils.ContentReader;

public class HundredsGame extends Game {

    public static boolean isContentGeneratorActive =false;

    @Override
    public void create() {
        // Both setUp calls read Gdx.graphics, which the backend has ready by the time create runs;
        // until then every size field is 0.
        AppSettings.setUp();
        GameScreenSettings.setUp();
        // Load the resources which are used to display the loader screen
        ResourceManager.getInstance().loadSplash();
        TextureAssets.loadSplashTextureRegions();

        //Images are loaded at this point
        FontResources.loadFonts();
        ResourceManager.getInstance().loadAssets();
        TextureAssets.loadTextureRegions();
        // Comes after loadAssets because loadSoundsAssets takes its Music and Sound objects from
        // ResourceManager getters.
        AudioResources.getInstance().loadSoundsAssets();

        // Set game
        SceneManager.getInstance().setGame(this);
        // read data
        ContentReader.getInstance().readXml();
        setScreen(new CenterScreen( this));
        SceneManager.getInstance().changeScene(null, new HomeScene( SceneManager.getInstance().getStage(), true));
        SceneManager.getInstance().populateScene();
        Gdx.app.log("Hundreds", "ScreenSize : "+AppSettings.SCREEN_W+"x"+AppSettings.SCREEN_H );
    }

    @Override
    public void render() {
        // White clear each frame; super.render then calls the current screen's render.
        Gdx.gl.glClearColor(1, 1, 1, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        super.render();
    }

}
