/*
 * Stacks help rows with dividers in a scroll pane, topped by a label with the gameplay rules. Rows
 * are placed from the bottom up, starting at 10% of the height, and each is followed by a 5% gap,
 * a divider and another 5% gap. The content group is sized to the whole stack so the pane can
 * scroll through it, and overscroll is off on both axes.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;

import java.util.ArrayList;

class ListView extends Group {

	public ListView(ArrayList<ListItem> listItems,float width,float height) {
		
		setSize(width, height);
		
		float posY = 0;
		posY = (float) (posY + (0.1 * height));
		Group content = new Group();
		content.setWidth(width);

		// Walks the list backwards because y grows upward, so the first item ends up highest. E.g.
		// height 1000 and two 200-high items put the last item at 100 and the first at 400, with
		// dividers at 350 and 650.
		for(int i=listItems.size()-1;i>=0;i--){
			ListItem item =listItems.get(i);
			item.setPosition((getWidth()-item.getWidth())/2,posY);
			content.addActor(item);
			posY = (float) (posY + (item.getHeight() + (0.05 *  height)));
			
			Image img = new Image(new TextureRegionDrawable(TextureAssets.helpscene_divider));
			img.setPosition(0,posY);
			img.setSize(width, TextureAssets.helpscene_divider.getRegionHeight());
			content.addActor(img);
			
			posY = (float) (posY + (0.05 *  height));
		}
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getMyriad50();        
		String description = "1. Reach 100 points mark \n2. Expand the Green Circle by touching it \n"
				+"3. Expanding circle should not collide with other circles";
		Label gamePlay = new Label(description, style);
		gamePlay.setWidth(width * 0.8f);
		gamePlay.setHeight(getHeight() * 0.5f);
		gamePlay.setWrap(true);
		System.out.println("posY : "+posY);
		// In that example posY is 700 after the loop, so the rules label sits at 800 and is 500
		// high, making the content 1300 high.
		posY=(float) (posY+ (0.1 * height));
		gamePlay.setPosition((width - gamePlay.getWidth()) / 2, posY);
		content.addActor(gamePlay);
		
		content.setHeight(gamePlay.getHeight()+posY);
		
		ScrollPane pane = new ScrollPane(content);
		pane.setOverscroll(false, false);
		pane.setSize(width,  height);
		pane.setBounds(0, 0, getWidth(), getHeight());
		addActor(pane);
		
	}

}
