/*
 * Shows the level selection screen: a backdrop, a LEVELS title and a PageView of LevelGroup pages.
 * Levels are split into pages of 18, with one extra entry for the "+" slot when the content
 * generator flag is on. The view opens on the page holding the next level to play, and the back
 * key returns to a HomeScene built without the splash.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.AudioResources;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.utils.PermanentStore;

import java.util.ArrayList;

public class LevelScene extends Scene {
	
	public LevelScene(Stage stage) {
		super(stage);
		initializeScene();
	}
	
	@Override
	protected void initializeScene() {
		AudioResources.getInstance().playMusic();
		AudioResources.getInstance().stopGameMusic();
		Image bg = new Image(new TextureRegionDrawable(TextureAssets.game_bg));
		bg.setSize(getWidth(), getHeight());
		addActor(bg);
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getMyriad50();
		Label title = new Label("LEVELS", style);
		title.setWidth(getWidth());
		title.setAlignment(Align.center);
		title.setPosition(0, getHeight() * 0.86f);
		addActor(title);
		ArrayList<LevelGroup> lgs = new ArrayList<LevelGroup>();
		int totalLevels= LevelsResources.getInstance().getAllLevels().size()+ (HundredsGame.isContentGeneratorActive ? 1 : 0);
		int levelsPerPage = 18;
		int endIndex=-1;
		// split the levels into pages of at most levelsPerPage entries
		while(endIndex < totalLevels-1){
			int startIndex=endIndex+1;
			endIndex=startIndex+Math.min(levelsPerPage-1, totalLevels-startIndex-1);
			System.out.println("startIndex:"+startIndex+", endIndex:"+endIndex);
			LevelGroup lg= new LevelGroup(getWidth(),getHeight(),startIndex,endIndex);
			lgs.add(lg);
		}
		
		
		
		PageView pageView = new PageView(lgs,getWidth(),getHeight());
		int currentLevel=PermanentStore.getInstance().getHighestLevelPlayed()+1;
		// Opens on the page of the first unplayed level: highest played 20 gives index 21 and page
		// 21 / 18 = 1.
		int pageIndex = currentLevel/levelsPerPage;
		pageView.showPage(pageIndex,false);
		addActor(pageView);
	}

	@Override
	public void keyBackPressed() {
		SceneManager.getInstance().changeScene(this, new HomeScene(getStage(), false));
		SceneManager.getInstance().populateScene();
	}
}
