/*
 * Builds the title screen in two stages. The constructor starts the background theme and adds the
 * backdrop, the balloon cloud and the title. With the splash flag set, a logo fades in, grows
 * slightly over three seconds, fades out and removes itself, and only then is loadHomeScreen
 * raised; without the flag it is raised at once. act waits for that flag and a resource status of
 * at least 1, then loads texture regions and sounds and adds the play, sound and help buttons.
 * Tapping play fades the screen and hands over to a new LevelScene, and the back key and the
 * yes/no popup share the popup field.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.AudioResources;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.SettingsManager;
import in.veltafen.hundreds.configurations.resources.ResourceManager;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.scenes.actors.BalloonCloud;

public class HomeScene extends Scene{

	private Image game_title;
	private Image bg;
	private BalloonCloud bCloud;
	private Image playButton;
	private HelpScene helpScene;
	/**
	 * Raised when the splash has finished, or at once when there is no splash; act clears it after
	 * building the buttons, so initializeScene runs a single time.
	 */
	private boolean loadHomeScreen;
	private Group music,sound,help;
	private Image musicOnIcon,musicOffIcon;
	private Image soundIcon, muteIcon;
	private Image helpIcon;
	private Image settingsIcon;
	private YesNoPopup popup;
	private Image veltaFenLogo;

	public HomeScene(Stage stage, boolean initializeSplash) {
		super(stage);
		initializeSplash(initializeSplash);
	}

	/**
	 * Adds the backdrop first because actors added earlier are drawn underneath, so the cloud and
	 * title appear on top of bg.
	 */
	public void initializeSplash(boolean initializeSplash){

		AudioResources.getInstance().play(AudioResources.BACKGROUND_THEME, 1);
		bg = new Image(new TextureRegionDrawable(TextureAssets.game_bg));
		bg.setSize(getWidth(), getHeight());
		addActor(bg);
		bCloud = new BalloonCloud(getWidth(), getHeight());
		addActor(bCloud);
		
		game_title = new Image(new TextureRegionDrawable(TextureAssets.game_title));
		game_title.setSize(TextureAssets.game_title.getRegionWidth(), TextureAssets.game_title.getRegionHeight());
		addActor(game_title);
		// Centers the title horizontally and puts its top edge at 93% of the screen height; e.g.
		// height 1000 and a 200-high title give y = 730.
		game_title.setPosition((getWidth() - game_title.getWidth()) /2,(getHeight() * 0.93f) - game_title.getHeight());
		veltaFenLogo = new Image(new TextureRegionDrawable(TextureAssets.veltafen_logo));
		veltaFenLogo.setPosition((getWidth() - veltaFenLogo.getWidth())*0.5f, (getHeight() - veltaFenLogo.getHeight())*0.5f);
		// With the splash, the logo and title start fully transparent and fade in over 0.5 s; the
		// logo's last action removes it and raises loadHomeScreen about 4 s in (0.5 + 3 + 0.5).
		if(initializeSplash ){
			addActor(veltaFenLogo);
			veltaFenLogo.addAction(Actions.fadeOut(0));
			game_title.addAction(Actions.fadeOut(0));			
			game_title.addAction(Actions.sequence(Actions.fadeIn(0.5f),Actions.delay(1),new Action(){
				@Override public boolean act(float delta) {
					return true;
				}			
			}));
			// Scaling to 1.01 happens around the center, so the logo grows evenly rather than from
			// its lower-left corner.
			veltaFenLogo.setOrigin(Align.center);
			veltaFenLogo.addAction(Actions.sequence(Actions.fadeIn(0.5f),Actions.scaleTo(1.01f,1.01f,3),Actions.fadeOut(0.5f),
					new Action(){
						@Override
						public boolean act(float delta) {
							veltaFenLogo.remove();
							loadHomeScreen =true;
							return true;
						}			
			}));
		} else {
			// Without the splash, the buttons are built on the first act call where the resource
			// status has reached 1.
			loadHomeScreen = true;
		}
	}   

	@Override
	protected void initializeScene() {
		playButton = new Image(new TextureRegionDrawable(TextureAssets.play_btn));
		// A square of half the screen height, centered horizontally and placed at 40% of the
		// leftover vertical space; e.g. height 1000 gives a side of 500 at y = 200.
		playButton.setSize(getHeight() * 0.5f,getHeight() * 0.5f);
		playButton.setPosition((getWidth() - playButton.getWidth()) / 2,(getHeight() - playButton.getHeight()) *0.4f);
		playButton.setOrigin(Align.center);
		// Hidden, made fully transparent, then shown and faded in over 0.5 s, so the button never
		// draws at full opacity before its fade begins; the sound and help groups use the same
		// pattern.
		playButton.setVisible(false);
		playButton.addAction(Actions.sequence(Actions.fadeOut(0),new Action(){
			@Override
			public boolean act(float delta) { playButton.setVisible(true); return true; }
		},Actions.fadeIn(0.5f)));
		playButton.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				// Bump to 1.1, then start the 0.4 s fades while shrinking to 0.5 over the same 0.4
				// s, and switch scene only after the shrink. The fades are separate actions, so
				// they run alongside the shrink. The button takes no further taps, so the scene
				// changes once.
				playButton.setTouchable(Touchable.disabled);
				playButton.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),
						new Action(){
					@Override
					public boolean act(float delta) { 
						sound.addAction(Actions.scaleTo(0,0,0.4f));
						sound.addAction(Actions.fadeOut(0.4f));
						help.addAction(Actions.scaleTo(0,0,0.4f));
						help.addAction(Actions.fadeOut(0.4f));
						bCloud.addAction(Actions.fadeOut(0.4f));
						game_title.addAction(Actions.fadeOut(0.4f));
						playButton.addAction(Actions.fadeOut(0.4f));
						return true; }},Actions.scaleTo(0.5f, 0.5f, 0.4f),
						new Action(){
					@Override
					public boolean act(float delta) { 
						SceneManager.getInstance().changeScene(HomeScene.this, new LevelScene(getStage()));
						SceneManager.getInstance().populateScene();
						return true; }}));
				super.touchUp(event, x, y, pointer, button);
			}
		});
		addActor(playButton);
		addSoundButton();
		addHelpButton();
	}

	private void addMusicButton() {
		music = new Group();
		music.setSize(TextureAssets.musicOn.getRegionWidth(), TextureAssets.musicOn.getRegionHeight());
		musicOnIcon = new Image(new TextureRegionDrawable(TextureAssets.musicOn));
		musicOffIcon = new Image(new TextureRegionDrawable(TextureAssets.musicOff));
		if(SettingsManager.getInstance().isMusicOn())
			music.addActor(musicOnIcon);
		else
			music.addActor(musicOffIcon);

		music.setPosition(getWidth() * 0.6f, getHeight() * 0.1f);
		music.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				musicOffIcon.remove();musicOnIcon.remove();
				if(SettingsManager.getInstance().isMusicOn())
				{music.addActor(musicOffIcon); SettingsManager.getInstance().setMusicOn(false);}
				else{music.addActor(musicOnIcon);  
				SettingsManager.getInstance().setMusicOn(true);}
			}

		});
		addActor(music);
	}
	/**
	 * Builds a single toggle for both sound and music, placed at 80% of the width and 5% of the
	 * height.
	 */
	private void addSoundButton() {
		sound = new Group();
		sound.setSize(TextureAssets.sound.getRegionWidth(), TextureAssets.sound.getRegionHeight());
		soundIcon = new Image(new TextureRegionDrawable(TextureAssets.sound));
		muteIcon = new Image(new TextureRegionDrawable(TextureAssets.mute));
		// Shows the speaker icon when either sound or music is on, and the mute icon only when
		// both are off.
		if(SettingsManager.getInstance().isSoundOn()||SettingsManager.getInstance().isMusicOn())
			sound.addActor(soundIcon);
		else
			sound.addActor(muteIcon);

		sound.setPosition(getWidth() * 0.8f, getHeight() * 0.05f);
		sound.setVisible(false);
		sound.addAction(Actions.sequence(Actions.fadeOut(0),new Action(){
			@Override
			public boolean act(float delta) { sound.setVisible(true); return true; }
		},Actions.fadeIn(0.5f)));
		sound.setOrigin(Align.center);
		sound.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer,
					int button) {
				super.touchUp(event, x, y, pointer, button);
				// Both icons are removed before one is added back, so the group holds only one
				// icon at a time.
				muteIcon.remove();soundIcon.remove();
				// If sound or music is on, the tap turns both off; otherwise it turns both on.
				// E.g. sound off and music on shows the speaker, and one tap leaves both off with
				// the mute icon.
				if(SettingsManager.getInstance().isSoundOn()||SettingsManager.getInstance().isMusicOn())
				{sound.addActor(muteIcon); 
				SettingsManager.getInstance().setSoundOn(false);
				SettingsManager.getInstance().setMusicOn(false);}
				else{sound.addActor(soundIcon);  
				SettingsManager.getInstance().setSoundOn(true);
				SettingsManager.getInstance().setMusicOn(true);}
			}

		});
		addActor(sound);
	}
	
	/**
	 * The help group sits at 90% of the width, fades in like the sound group, and a tap opens the
	 * help scene through showHelp.
	 */
	private void addHelpButton() {
		help = new Group();
		help.setSize(TextureAssets.help.getRegionWidth(), TextureAssets.help.getRegionHeight());
		helpIcon = new Image(new TextureRegionDrawable(TextureAssets.help));
		help.setPosition(getWidth() * 0.9f, getHeight() * 0.05f);
		help.addActor(helpIcon);
		help.setOrigin(Align.center);
		help.setVisible(false);
		help.addAction(Actions.sequence(Actions.fadeOut(0),new Action(){
			@Override
			public boolean act(float delta) { help.setVisible(true); return true; }
		},Actions.fadeIn(0.5f)));
		help.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				showHelp();
				super.touchUp(event, x, y, pointer, button);
			}

		});
		addActor(help);
	}
	
	private void addSettingsButton(){
		settingsIcon = new Image(new TextureRegionDrawable(TextureAssets.settings));
		settingsIcon.setPosition(getWidth() * 0.7f, getHeight() * 0.05f);
		settingsIcon.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				showHelp();
				super.touchUp(event, x, y, pointer, button);
			}

		});
		addActor(settingsIcon);
	}

	/**
	 * Keeps the returned scene so the back key can close it before any exit prompt.
	 */
	public void showHelp(){
		helpScene = PopupsManager.showHelpScene(getStage());
	}

	public void updateScene() {}

	@Override
	public void keyBackPressed() {
		super.keyBackPressed();
		// Back closes help first. Otherwise it opens the exit prompt, and only one prompt at a
		// time, because popup stays set until POPUP_NO clears it.
		if(helpScene != null) {helpScene.remove(); helpScene = null;}
		else {if(popup == null)popup = PopupsManager.showYesNoPopup(getStage(),"Do you want to exit game?",this);}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Runs once the resource status has reached 1 and loadHomeScreen is set; clearing the flag
		// afterwards stops the buttons from being built again on later frames.
		if(ResourceManager.getInstance().getStatus()>=1 && loadHomeScreen){
			TextureAssets.loadTextureRegions();
			AudioResources.getInstance().loadSoundsAssets();
			initializeScene();
			loadHomeScreen=false;}
	}

	@Override
	public void eventOccurred(int eventId, int param1, Object param2,
			Object param3) {
		super.eventOccurred(eventId, param1, param2, param3);
		switch(eventId){
		// POPUP_YES ends the process. POPUP_NO clears popup so back can open the prompt again.
		case POPUP_YES:
			System.exit(0);
			break;
		case POPUP_NO:
			popup = null;
			break;
		}
	}
}
