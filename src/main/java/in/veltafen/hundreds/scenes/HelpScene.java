/*
 * Help screen that lists each kind of game circle with its icon and a one-line hint. The
 * constructor builds everything at once through initializeScene: a full-size background image, a
 * centred heading, then a ListView of six items. Pressing back removes the scene from its parent
 * before the base class handles the key.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;

import java.util.ArrayList;

public class HelpScene extends Scene {

	public HelpScene(Stage stage) {
		super(stage);
		initializeScene();
	}
	
	@Override
	protected void initializeScene()
	{
		// The background is added first, so the heading and list added after it draw on top.
		Image img = new Image(new TextureRegion(TextureAssets.game_bg));
		img.setSize(getWidth(), getHeight());
		addActor(img);
		initializeList();
	}

	public void initializeList() 
	{
		// One style, with a single font, is shared by the heading and every list item.
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getMyriad50();
		
		Label heading = new Label("Game Play", style);
		heading.setWidth(getWidth());
		heading.setAlignment(Align.center);
		heading.setPosition(0, getHeight()*0.85f);
		addActor(heading);

		ArrayList<ListItem> items = new ArrayList<ListItem>();
		// Each item is as wide as the scene minus its icon's width and as tall as its icon, so row
		// heights follow the artwork.
		ListItem item_circle =  new ListItem(getWidth() - TextureAssets.helpscene_circle.getRegionWidth(), TextureAssets.helpscene_circle.getRegionHeight(), TextureAssets.helpscene_circle, "Touch it to expand", style); 
		ListItem item_bubble =  new ListItem(getWidth() - TextureAssets.helpscene_bubble.getRegionWidth(), TextureAssets.helpscene_bubble.getRegionHeight(), TextureAssets.helpscene_bubble, "Tap to Burst", style); 
		ListItem item_fixed_obstacle =  new ListItem(getWidth() - TextureAssets.helpscene_fix.getRegionWidth(), TextureAssets.helpscene_fix.getRegionHeight(), TextureAssets.helpscene_fix, "Fixed Obstacle", style); 
		ListItem item_play_pause =  new ListItem(getWidth() - TextureAssets.helpscene_play.getRegionWidth(), TextureAssets.helpscene_play.getRegionHeight(), TextureAssets.helpscene_play, "Tap to pause/move it", style); 
		ListItem item_paired_circle =  new ListItem(getWidth() - TextureAssets.helpscene_paired_circle.getRegionWidth(), TextureAssets.helpscene_paired_circle.getRegionHeight(), TextureAssets.helpscene_paired_circle, "Simultaneously touch both circles to expand", style); 
		ListItem item_spike =  new ListItem(getWidth() - TextureAssets.helpscene_spike.getRegionWidth(), TextureAssets.helpscene_spike.getRegionHeight(), TextureAssets.helpscene_spike, "will shrink green circle to zero on contact", style); 
		items.add(item_circle);
		items.add(item_bubble);
		items.add(item_fixed_obstacle);
		items.add(item_play_pause);
		items.add(item_paired_circle);
		items.add(item_spike);
		
		// The list is sized to the full width and 80% of the height; its position is not set here.
		ListView lv = new ListView(items, getWidth(), getHeight()*0.8f);
		addActor(lv);
	}


	@Override
	public void keyBackPressed() 
	{
		// exitOut detaches the scene first, then the base handler runs.
		exitOut();
		super.keyBackPressed();
	}

	@Override
	public void exitOut() 
	{
		// remove() takes this scene out of its parent group in the stage.
		remove();
	}
}
