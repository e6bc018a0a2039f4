/*
 * Lays out one page of level buttons, from startIndex to endIndex inclusive, in a table that fills
 * the group. Buttons up to one past the highest level played are unlocked with white labels and
 * take taps; later ones are grey and locked. When the content generator flag is on, the index
 * equal to the level count becomes a "+" slot. Each button fades in over 1 s, and a tap bumps it,
 * fades the whole group out and loads the game screen for that zero-based index.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.scenes.actors.HomeScreenButton;
import in.veltafen.hundreds.utils.PermanentStore;

class LevelGroup extends Group{

	public LevelGroup(float width,float height,int startIndex,int endIndex) {

		setSize(width, height);
		// Cells are 10% wider than the locked icon, with a quarter-cell pad on every side.
		float cellSize = TextureAssets.level_locked_icon.getRegionWidth() * 1.1f;
		Table table = new Table();
		table.setFillParent(true);
		int cellCount = 0;
		int highestLevelPlayed=PermanentStore.getInstance().getHighestLevelPlayed();

		Label.LabelStyle lockedStyle = new Label.LabelStyle();
		lockedStyle.font=FontResources.getMyriad50();
		lockedStyle.font.getData().setScale(1);
		lockedStyle.fontColor = new Color(178/255.0f, 178/255.0f, 178/255.0f, 1);

		Label.LabelStyle activeStyle = new Label.LabelStyle();
		activeStyle.font=FontResources.getMyriad50();
		activeStyle.fontColor = Color.WHITE;

		for(int i=startIndex;i<=endIndex;i++){

			HomeScreenButton button;
			
			// True only for the index just past the last stored level, the extra entry LevelScene
			// counts when the generator flag is on.
			boolean isNewLevelSlot = i==LevelsResources.getInstance().getAllLevels().size()&& HundredsGame.isContentGeneratorActive;
			if(isNewLevelSlot){
				button = new HomeScreenButton("+",TextureAssets.level_locked_icon,cellSize,cellSize,false,activeStyle);	
			} else {
			// Labels are one-based, so index 0 shows "1"; with highest level played 4, indices 0
			// to 5 ("1" to "6") are unlocked.
			button = new HomeScreenButton((i+1)+"",
					i <=highestLevelPlayed+1 ? TextureAssets.level_unlocked_icon : TextureAssets.level_locked_icon,
							cellSize, cellSize,false,
							i <=highestLevelPlayed+1 ? activeStyle : lockedStyle);
			}

			table.add(button).size(cellSize).pad(cellSize*0.25f, cellSize*0.25f, cellSize*0.25f, cellSize*0.25f);

			cellCount++;
			// The counter reaches 6 after the sixth button, so each row holds six cells and a full
			// 18-level page has three rows.
			if(cellCount > 5) {table.row();cellCount=0;}

			final HomeScreenButton levelButton = button;
			final int levelIndex=i;
			levelButton.setVisible(false);
			levelButton.addAction(Actions.fadeOut(0));
			levelButton.addAction(Actions.sequence(new Action(){
				@Override public boolean act(float delta) { levelButton.setVisible(true); return true; }
			},Actions.fadeIn(1)));
			// Only unlocked buttons and the editor's "+" slot get a tap listener, so locked ones
			// ignore taps.
			if(levelIndex <= PermanentStore.getInstance().getHighestLevelPlayed()+1 || isNewLevelSlot){
				levelButton.setOrigin(Align.center);
				levelButton.addListener(new ActorGestureListener(){
					@Override
					public void tap(InputEvent event, float x, float y, int count, int button) {
						levelButton.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f),Actions.scaleTo(1, 1, 0.1f)
								,new Action(){

									@Override
									public boolean act(float delta) {
										// This addAction belongs to the enclosing LevelGroup, so
										// the whole page fades out over 0.3 s before the game
										// screen is loaded.
										addAction(Actions.sequence(Actions.fadeOut(0.3f),new Action(){
											@Override
											public boolean act(float delta) {
												SceneManager.getInstance().loadGameScreen(levelIndex);return true;
											} }));
										return true;
									}
						}));

					}
			});
			}
		}

		// Shifts the table down by 5% of the group's height.
		table.setPosition(0,-getHeight()*0.05f);
		addActor(table);
	}
}
