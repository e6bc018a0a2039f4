/*
 * Keeps texture regions in public static fields, filled by looking up named regions in atlases
 * that ResourceManager has loaded. The splash loader reads the home screen atlas, and
 * loadTextureRegions reads the game, popup and help atlases. Each therefore needs
 * ResourceManager.loadSplash or loadAssets to have finished first, or the atlas lookup fails.
 * Fields stay null until their loader runs, and a name missing from an atlas also leaves its field
 * null, since findRegion returns null for unknown names.
 */
package in.veltafen.hundreds.configurations.resources;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class TextureAssets 
{
	/**
	 * Some of these are filled by loadHomeScreenTextureRegions and others by
	 * loadGameScreenTextureRegions, so which loaders have run decides which fields are non-null.
	 */
	public static TextureRegion game_bg, homebg, ball1, dash, jointDash, ball_line, 
					air_ball, wheel, play_btn, game_title, ball, ball_active, sound,mute, settings, 
					help, pauseCircle, playCircle, fixedCircle, spikeCircle, bubbleCircle;
	/**
	 * homescreen_circle and veltafen_logo are read from the home screen atlas by
	 * loadHomeScreenTextureRegions.
	 */
	public static TextureRegion homescreen_circle, musicOn, musicOff, veltafen_logo;
	/**
	 * Level selection icons, all read from the home screen atlas, so they are ready once
	 * loadSplashTextureRegions has run.
	 */
	public static TextureRegion level_locked_icon, level_unlocked_icon, level_page_index_active, level_page_index_inactive;
	/**
	 * Set by loadHelpSceneTextureRegions from the help screen atlas, which loadAssets loads.
	 */
	public static TextureRegion helpscene_paired_circle, helpscene_bubble, helpscene_circle, helpscene_fix,
	helpscene_pause, helpscene_play, helpscene_spike, helpscene_divider;
	/**
	 * Set by loadPopupTextureRegions from the popup screen atlas, which loadAssets loads.
	 */
	public static TextureRegion popup_bg, popup_board, popup_levels_icon, popup_next_icon, popup_replay_icon, game_win_strip, 
								popup_yes_icon, popup_no_icon;

	/**
	 * Call after ResourceManager.loadSplash; the home screen atlas is the only one this path
	 * reads.
	 */
	public static void loadSplashTextureRegions() 
	{
		loadHomeScreenTextureRegions();
	}

	/**
	 * Call after ResourceManager.loadAssets. Each of the three loaders sets only its own fields,
	 * so their order does not matter, but the game screen loader also reads the home atlas.
	 */
	public static void loadTextureRegions()
	{
		loadGameScreenTextureRegions();
		loadPopupTextureRegions();
		loadHelpSceneTextureRegions();
	}

	public static void loadHomeScreenTextureRegions()
	{
		// Each line fetches the atlas again through ResourceManager by its path; every lookup
		// returns the same loaded atlas.
		homebg = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("bg");
		game_title = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("game_title");
		play_btn = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("play_btn");
		sound = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("sound");
		mute = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("mute");
		settings = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("settings");
		help = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("help");
		level_locked_icon = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("locked");
		level_unlocked_icon = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("unlock");
		level_page_index_active = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("main_dot");
		level_page_index_inactive = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("dot");
		homescreen_circle = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("faded_circle");
		veltafen_logo = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("logo");
	}

	public static void loadGameScreenTextureRegions() 
	{
		game_bg = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("game_bg");
		air_ball = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("air_ball");
		ball = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("main_circle");
		ball_active = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("main_circle_focus");
		ball1 = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("circle");
		ball_line = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("circle_line");
		bubbleCircle = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("bubble");
		spikeCircle = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("blade");
		fixedCircle = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("x");
		playCircle = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("play");
		pauseCircle = ResourceManager.getInstance().getAtlas(ResourceManager.gamescreenAtlas).findRegion("pause");
		// jointDash comes from the home screen atlas, not the game atlas, so this loader also
		// needs loadSplash to have run; it uses the same "dot" region as
		// level_page_index_inactive.
		jointDash = ResourceManager.getInstance().getAtlas(ResourceManager.homescreenAtlas).findRegion("dot");
	}
	
	public static void loadPopupTextureRegions() 
	{
		popup_bg = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("popup_bg");
		popup_board = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("board");
		popup_levels_icon = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("levels");
		popup_next_icon = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("next");
		popup_replay_icon = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("replay");
		game_win_strip = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("triangle");
		popup_yes_icon = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("yes");
		popup_no_icon = ResourceManager.getInstance().getAtlas(ResourceManager.popupscreenAtlas).findRegion("no");
	}
	
	public static void loadHelpSceneTextureRegions() 
	{
		// The names bubble, pause, play and circle are looked up in the help atlas, so these
		// regions are separate from the similarly named regions the game screen loader reads from
		// the game atlas.
		helpscene_bubble = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("bubble");
		helpscene_fix = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("fix");
		helpscene_pause = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("pause");
		helpscene_play = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("play");
		helpscene_spike = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("spike");
		helpscene_circle = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("circle");
		helpscene_paired_circle = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("paired");
		helpscene_divider = ResourceManager.getInstance().getAtlas(ResourceManager.helpscreenAtlas).findRegion("divider");
	}
}
