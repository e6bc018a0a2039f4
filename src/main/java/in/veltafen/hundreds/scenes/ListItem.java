/*
 * Builds one help row of fixed size: an icon at 10% of the width, centered vertically, and a
 * wrapping, centered label filling the width to its right.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

class ListItem extends Group {

	public ListItem(float width,float height,TextureRegion iconTextureRegion,
			String description,Label.LabelStyle labelStyle) {
		setSize(width, height);

		Image iconImage = new Image(new TextureRegionDrawable(iconTextureRegion));
		iconImage.setPosition(getWidth()*0.1f, (getHeight()-iconImage.getHeight())/2);
		addActor(iconImage);

		Label desc= new Label(description, labelStyle);
		// The label starts 5% of the width past the icon and takes the rest of the width.
		desc.setSize(width-(iconImage.getX()+iconImage.getWidth()+width * 0.05f), height);
		desc.setWrap(true);
		desc.setAlignment(Align.center);
		desc.setPosition(iconImage.getX()+iconImage.getWidth()+width * 0.05f, 0);
		addActor(desc);
			
		
	}

}
