/*
 * Persists scores, the sound and music switches and a tutorial counter in one libGDX Preferences
 * file named after this class, through a lazily created single instance. Every setter flushes at
 * once, so values survive a restart. Getters fall back to 0 for numbers and true for the switches
 * when a key is absent.
 */
package in.veltafen.hundreds.configurations;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PermanentStore {

    private static PermanentStore permanentStore;
    public static boolean debug =false;

    private String HIGHEST_SCORE = "HIGHEST_SCORE";
    private String LAST_SCORE = "LAST_SCORE";
    private String IS_SOUND_ON = "IS_SOUND_ON";
    private String IS_MUSIC_ON = "IS_MUSIC_ON";
    private String TUTORIAL_SHOWN_COUNT = "TUTORIAL_SHOWN_COUNT";

    public static boolean backButtonActive =  false;

    private Preferences preferences;

    private PermanentStore() {
        preferences = Gdx.app.getPreferences(PermanentStore.class.getName());
    }

    public static PermanentStore getInstance() {
        if (permanentStore == null) {
            permanentStore = new PermanentStore();
        }
        return permanentStore;
    }
    
    /**
     * Keeps a running maximum: with 120 stored, 100 writes nothing and 150 replaces it; a tie
     * neither writes nor flushes.
     */
    public void setHighestScore(long score) {
    	long highestScore = preferences.getLong(HIGHEST_SCORE, 0);
    	if (score > highestScore) {
    		preferences.putLong(HIGHEST_SCORE, score);
            preferences.flush();
		}
    }
    
    public long getHighestScore() {
    	return preferences.getLong(HIGHEST_SCORE, 0);
    }
    
    /**
     * Overwrites unconditionally, even with a lower score.
     */
    public void setLastScore(long score) {
    	preferences.putLong(LAST_SCORE, score);
    	preferences.flush();
    }

    public long getLastScore(){
        return  preferences.getLong(LAST_SCORE,0);
    }

    public boolean isSoundOn() {
        return preferences.getBoolean(IS_SOUND_ON, true);
    }

    public void setSoundOn(boolean isSoundOn) {
        preferences.putBoolean(IS_SOUND_ON, isSoundOn);
        preferences.flush();
    }

    public boolean isMusicOn() {
        return preferences.getBoolean(IS_MUSIC_ON, true);
    }

    public void setMusicOn(boolean isMusicOn) {
        preferences.putBoolean(IS_MUSIC_ON, isMusicOn);
        preferences.flush();
    }

    /**
     * Stores the count as given rather than adding to it.
     */
    public void setTutorialShownCount(int count) {
        preferences.putInteger(TUTORIAL_SHOWN_COUNT, count);
        preferences.flush();
    }

    public  int getTutorialShownCount(){
        return  preferences.getInteger(TUTORIAL_SHOWN_COUNT, 0);
    }
}
