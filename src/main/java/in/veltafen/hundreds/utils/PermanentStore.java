/*
 * Persists level progress in libGDX Preferences through a lazily created singleton: the last level
 * played and the highest level reached. Every setter flushes immediately, and recording the last
 * level also raises the highest level when the new id is larger.
 */
package in.veltafen.hundreds.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class PermanentStore {
	
	private Preferences hundredsStore;
	private static PermanentStore instance;
	private final String LAST_PLAYED_LEVEL = "LAST_PLAYED_LEVEL";
	private final String HIGHEST_LEVEL_PLAYED = "HIGHEST_LEVEL_PLAYED";

	private PermanentStore(){
		// The package name of this class is used as the preferences name
		hundredsStore = Gdx.app.getPreferences(getClass().getPackage().getName());
	}
	
	public static PermanentStore getInstance(){
		if(instance == null){
			instance = new PermanentStore();
		}
		return instance;
	}
	
	public int getLastPlayedLevel(){
		return hundredsStore.getInteger(LAST_PLAYED_LEVEL, 0);
	}
	
	public void setLastPlayedLevel(int id){
		hundredsStore.putInteger(LAST_PLAYED_LEVEL, id);
		hundredsStore.flush();
		// The highest level only grows: with highest 5, setting last played to 3 leaves it at 5.
		setHighestLevelPlayed(id);
	}
	
	public void setHighestLevelPlayed(int id){
		int lastHighestLevel = getHighestLevelPlayed();
		hundredsStore.putInteger(HIGHEST_LEVEL_PLAYED, Math.max(id, lastHighestLevel));
		hundredsStore.flush();
	}
	
	public int getHighestLevelPlayed(){
		// The default of -1 means no level has been recorded yet, unlike the last played level,
		// which defaults to 0.
		return hundredsStore.getInteger(HIGHEST_LEVEL_PLAYED, -1);
	}
	
}
