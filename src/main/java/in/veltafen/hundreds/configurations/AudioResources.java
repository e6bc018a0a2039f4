/*
 * Keeps one shared set of music tracks and sound effects taken from ResourceManager and plays them
 * by the integer codes of HundredsSoundCode. It honours the music and sound switches read from
 * SettingsManager. loadSoundsAssets must run before any effect code reaches play, since the effect
 * fields start null and only the BACKGROUND_THEME path reloads them.
 */
package in.veltafen.hundreds.configurations;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import in.veltafen.hundreds.configurations.resources.ResourceManager;

public class AudioResources implements HundredsSoundCode {
    private Music bg_Music;
    private Music gamebg_Music;
    private Sound game_over_sound;
    private Sound ball_motion_sound;
    private Sound collision_cc;
    private Sound bubble_pop;

    public static AudioResources instance ;
    /**
     * Lazily creates the single instance on the first call.
     */
    public static AudioResources getInstance(){
        if(instance == null){
            instance = new AudioResources();
        }
        return instance;
    }

    public void loadSoundsAssets() {

        bg_Music = ResourceManager.getInstance().getMusic();
        gamebg_Music= ResourceManager.getInstance().getGameMusic();
        ball_motion_sound= ResourceManager.getInstance().getMoveSound();
        game_over_sound= ResourceManager.getInstance().getGameOverSound();
        collision_cc= ResourceManager.getInstance().getSound("sounds/Slide1.mp3");
        bubble_pop= ResourceManager.getInstance().getSound("sounds/bubble.mp3");
    }

    public void play(int soundCode, float volume) {
        // Background music reloads every clip when missing and starts only if it is not already
        // playing and music is on. It always plays at 0.2, whatever volume is passed; otherwise it
        // just prints the field.
        if (soundCode == BACKGROUND_THEME) {
            if (bg_Music == null) {
                loadSoundsAssets();
            }
            if (bg_Music != null && !bg_Music.isPlaying() && SettingsManager.getInstance().isMusicOn()) {
                bg_Music.setLooping(true);
                bg_Music.play();
                bg_Music.setVolume(0.2f);
            } else {
                System.out.println("bg_music : " + bg_Music);
            }
        } else if (SettingsManager.getInstance().isSoundOn()) {
            switch (soundCode) {
                case MOVE:
                    ball_motion_sound.play(0.05f);
                    break;
                case GAME_OVER:
                    game_over_sound.play(0.30f);
                    break;
                case GAME_BACKGROUND_THEME:
                    if (gamebg_Music != null) {
                        if (!gamebg_Music.isPlaying()) {
                            gamebg_Music.setLooping(true);
                            gamebg_Music.setVolume(0.2f);
                            gamebg_Music.play();
                        }
                    }
                    break;
                case COLLISION_CC:
                    collision_cc.play(volume);
                    break;
                case BUBBLE:
                    bubble_pop.play(volume);
                    break;
                default:
                    break;
            }
        }
    }

    public void stopMusic() {
        if (bg_Music != null) {
            bg_Music.setLooping(true);
            if (bg_Music.isPlaying())
                bg_Music.stop();
        }
    }

    public void stopGameMusic() {
        if (gamebg_Music != null) {
            if (gamebg_Music.isPlaying())
                gamebg_Music.stop();
        }
    }

    /**
     * The music check repeats the one inside play, and the 1.0 volume is not used on that path.
     */
    public void playMusic() {
        if (SettingsManager.getInstance().isMusicOn()) {
            play(BACKGROUND_THEME, 1.0f);
        }
    }
}
