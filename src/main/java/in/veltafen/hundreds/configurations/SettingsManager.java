package in.veltafen.hundreds.configurations;

/*
 * SettingsManager - keeps the sound and music settings.
 */
public class SettingsManager
{
	private static SettingsManager instance;
	private boolean isSoundOn;
	private boolean isMusicOn;
	
	private SettingsManager()
	{
		// Both values are read from PermanentStore once, on first getInstance().
		isSoundOn = PermanentStore.getInstance().isSoundOn();
		isMusicOn = PermanentStore.getInstance().isMusicOn();
	}
	
	/**
	 * Returns the single SettingsManager instance, creating it on first use.
	 * 
	 * @return
	 */
	public static SettingsManager getInstance()
	{
		if (instance == null)
		{
			instance = (new SettingsManager());
		}

		return instance;
	}

	public boolean isSoundOn()
	{
		return isSoundOn;
	}
	
	/**
	 * 	to store sound status.
	 * @param isSoundOn
	 */
	public void setSoundOn(boolean isSoundOn)
	{
		// The store is written first, then the cached copy is updated.
		PermanentStore.getInstance().setSoundOn(isSoundOn);
		this.isSoundOn = isSoundOn;
	}

	public boolean isMusicOn()
	{
		// Unlike isSoundOn(), this reads PermanentStore on every call rather than the cached
		// field.
		return PermanentStore.getInstance().isMusicOn();
	}
	/**
	 * 	to store music status.
	 * @param isMusicOn
	 */
	public void setMusicOn(boolean isMusicOn)
	{
		PermanentStore.getInstance().setMusicOn(isMusicOn);
		this.isMusicOn = isMusicOn;
		// The change takes effect at once, not on the next scene.
		if (isMusicOn)
		{
			AudioResources.getInstance().playMusic();
		}
		else
		{
			AudioResources.getInstance().stopMusic();
		}
	}
	
	
}
