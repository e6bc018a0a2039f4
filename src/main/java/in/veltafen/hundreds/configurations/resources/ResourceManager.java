/*
 * Holds one AssetManager behind a lazily created singleton and loads the game's atlases and sounds
 * by fixed asset paths. loadSplash brings in the home screen atlas. loadAssets queues the other
 * three atlases plus all sounds, then blocks until every queued asset is loaded. The getters fetch
 * an asset by path and type, so each one needs the matching load call to have finished first.
 */
package in.veltafen.hundreds.configurations.resources;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class ResourceManager
{
	/**
	 * bgSound and gamebgSound are loaded as streamed Music; the other sound paths are loaded as
	 * Sound.
	 */
	public static final String bgSound = "sounds/bg_sound.mp3";
	public static final String gamebgSound = "sounds/hundreds_loop.mp3";
	public static final String gameOver = "sounds/gameover.mp3";
	public static final String move = "sounds/move.mp3";
	public static final String collision_cc = "sounds/Slide1.mp3";
	public static final String play = "sounds/play_sound.mp3";
	public static final String bubble_pop = "sounds/bubble.mp3";
	public static final String gamescreenAtlas = "graphics/gamescreen.atlas";
	public static final String helpscreenAtlas = "graphics/helpscreen.atlas";
	public static final String homescreenAtlas = "graphics/homescreen.atlas";
	public static final String popupscreenAtlas = "graphics/popupscreen.atlas";
	
	private AssetManager assetsManager;
	
	private static ResourceManager instance;
	private ResourceManager()
	{
		assetsManager = new AssetManager();
	}
	
	public static ResourceManager getInstance()
	{
		if(instance==null)
			instance = new ResourceManager();
		return instance;
	}
	
	public void loadAssets()
	{
		assetsManager.load(helpscreenAtlas, TextureAtlas.class);
		assetsManager.load(gamescreenAtlas, TextureAtlas.class);
		assetsManager.load(popupscreenAtlas, TextureAtlas.class);
		loadSounds();
		// finishLoading blocks until everything queued is loaded, including the sounds from
		// loadSounds, so the getters work as soon as this returns.
		assetsManager.finishLoading();
	}

	public void loadSplash() 
	{
		assetsManager.load(homescreenAtlas, TextureAtlas.class);
		assetsManager.finishLoading();
	}

	/**
	 * Only queues the sounds; they become usable after a finishLoading call, which loadAssets
	 * makes.
	 */
	public void loadSounds()
	{	
		assetsManager.load(bgSound, Music.class);
		assetsManager.load(gameOver, Sound.class);
		assetsManager.load(move, Sound.class);
		assetsManager.load(collision_cc, Sound.class);
		assetsManager.load(bubble_pop, Sound.class);
		assetsManager.load(play, Sound.class);
		assetsManager.load(gamebgSound, Music.class);
	}

	public Music getMusic()
	{
		return assetsManager.get(bgSound, Music.class);
	}

	public Music getGameMusic()
	{
		return assetsManager.get(gamebgSound, Music.class);
	}

	public Sound getMoveSound(){
		return assetsManager.get(move, Sound.class);
	}

	public Sound getGameOverSound(){
		return assetsManager.get(gameOver, Sound.class);
	}

	public Sound getPlayButtonSound(){
		return assetsManager.get(play, Sound.class);
	}
	/**
	 * AssetManager progress runs from 0 to 1; because both load methods block, it reads 1 once
	 * either returns with nothing else queued.
	 */
	public float getStatus()
	{
		return assetsManager.getProgress();
	}

	/**
	 * The path must be one loaded as Sound; bgSound and gamebgSound were loaded as Music, so
	 * looking them up here fails.
	 */
	public Sound getSound(String sound)
	{
		return assetsManager.get(sound, Sound.class);
	}
	
	public TextureAtlas getAtlas(String atlas)
	{
		return assetsManager.get(atlas, TextureAtlas.class);
	}

}
