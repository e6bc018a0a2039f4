/*
 * Button-like group that layers a centered Label over a background Image. With DIPActive, the
 * group size and the label font are scaled by AppSettings.getWorldSizeRatio(); otherwise the group
 * takes the background's size. The constructors differ only in how a missing label style is filled
 * in and how the label is sized. The fade helpers animate the two children rather than the group,
 * and the touch flag is only stored for callers to query.
 */
package in.veltafen.hundreds.scenes.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.resources.FontResources;

public class HomeScreenButton extends Group {

	private Image                button_bg;
	private Label                label;
	/**
	 * Starts true; callers set and read it through the accessors below.
	 */
	private boolean 			 isTouchEnable=true;

	public HomeScreenButton (String text, TextureRegion region, float width, float height, boolean DIPActive, Label.LabelStyle style) {

		button_bg = new Image (new TextureRegion (region));
		// The background keeps the unscaled size even when DIPActive later scales the group; e.g.
		// width 200 at ratio 1.5 gives a 300-wide group over a 200-wide image.
		button_bg.setSize (width, height);

		if (DIPActive) {
			width *= AppSettings.getWorldSizeRatio ();
			height *= AppSettings.getWorldSizeRatio ();
			this.setWidth (width);
			this.setHeight (height);
		}
		else {
			this.setWidth (button_bg.getWidth ());
			this.setHeight (button_bg.getHeight ());
		}

		// A null style falls back to a fresh style using the Arial 44 font from FontResources.
		if (style == null) {
			style = new Label.LabelStyle ();
			style.font = FontResources.getArial44 ();
		}

		if (DIPActive) {
			// The scale is set on the BitmapFont's own data, so any other label drawing with that
			// same font object is scaled as well.
			style.font.getData ().setScale (AppSettings.getWorldSizeRatio ());
		}

		label = new Label (text, style);
		// Sizing the label to fill the group makes both centering offsets below zero; Align.center
		// then centers the text inside it.
		label.setWidth (this.getWidth ());
		label.setHeight (this.getHeight ());
		label.setAlignment (Align.center);
		label.setPosition (
			(getWidth () - label.getWidth ()) / 2,
			(getHeight () - label.getHeight ()) / 2);

		this.addActor (button_bg);
		this.addActor (label);
	}
	
	public HomeScreenButton (String text, TextureRegion region, float width, float height, boolean DIPActive, Label.LabelStyle style, BitmapFont fontresources) {

		button_bg = new Image (new TextureRegion (region));
		button_bg.setSize (width, height);

		if (DIPActive) {
			width *= AppSettings.getWorldSizeRatio ();
			height *= AppSettings.getWorldSizeRatio ();
			this.setWidth (width);
			this.setHeight (height);
		}
		else {
			this.setWidth (button_bg.getWidth ());
			this.setHeight (button_bg.getHeight ());
		}

		if (style == null) {
			style = new Label.LabelStyle ();
			style.font = FontResources.getArial44 ();
		}

		if (DIPActive) {
			style.font.getData ().setScale (AppSettings.getWorldSizeRatio ());
		}

		label = new Label (text, style);
		// The label height stays at its preferred value here, so the offset below centers the
		// label vertically in the group.
		label.setWidth (this.getWidth ());
		label.setAlignment (Align.center);
		label.setPosition (
			(getWidth () - label.getWidth ()) / 2,
			(getHeight () - label.getHeight ()) / 2);

		this.addActor (button_bg);
		this.addActor (label);
	}

	public HomeScreenButton (String text, TextureRegion region, float width, float height, boolean DIPActive, Label.LabelStyle style, BitmapFont fontresources, Color color){
		
		button_bg = new Image (new TextureRegion (region));
		button_bg.setSize (width, height);
		
		if (DIPActive) {
			width *= AppSettings.getWorldSizeRatio ();
			height *= AppSettings.getWorldSizeRatio ();
			this.setWidth (width);
			this.setHeight (height);
		}
		else {
			this.setWidth (button_bg.getWidth ());
			this.setHeight(button_bg.getHeight() );
		}
		
		// This fallback uses the given font and color instead of Arial 44; a null fontresources
		// with DIPActive fails at the setScale call.
		if (style == null) {
			style = new Label.LabelStyle ();
			style.font=fontresources;
			style.fontColor=color;
		}
		
		if (DIPActive) {
			style.font.getData ().setScale (AppSettings.getWorldSizeRatio ());
		}
		
		label = new Label (text, style);
		label.setWidth (this.getWidth ());
		label.setHeight (this.getHeight());
		// A center origin makes later scale or rotation actions pivot on the label's middle.
		label.setOrigin(label.getWidth()/2, label.getHeight()/2);
		label.setPosition (
			(getWidth () - label.getWidth ()) / 2,
			(getHeight () - label.getHeight ()) / 2);
		
		label.setAlignment (Align.center);
		
		this.addActor (button_bg);
		this.addActor (label);
	}

	public void setLabelPositionOut(){
		// Puts the label's left edge at the group's horizontal middle and its top flush with the
		// group's top.
		label.setPosition(getWidth()*0.5f,getHeight()-label.getHeight());
	}

	public void setLabelPositionOffset(float xOffset, float yOffset){
		// Shifts the label relative to its current position, so repeated calls add up.
		label.setPosition(label.getX()+xOffset,label.getY()+yOffset);
	}
	public void setText (String text) {

		label.setText (text);
		// invalidate makes the label recompute its layout for the new text.
		label.invalidate ();
	}

	public HomeScreenButton (String text, TextureRegion region, float width, float height, boolean DIPActive) {

		// A null style selects the Arial 44 fallback of the first constructor.
		this (text, region, width, height, DIPActive, null);
	}

	public Label getLabel () {

		return label;
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {

		super.draw (batch, parentAlpha);


	}


	public void setTouchEnable(boolean isTouchEnable) {
		this.isTouchEnable=isTouchEnable;
	}
	public boolean isTouchEnable(){
		return isTouchEnable;
	}
	/**
	 * Fades both children and leaves the group's own alpha unchanged; fadeInButton reverses this.
	 */
	public void fadeoutButton(float time) {
		button_bg.addAction(Actions.fadeOut(time));
		label.addAction(Actions.fadeOut(time));

	}
	public void fadeInButton(float time) {
		button_bg.addAction(Actions.fadeIn(time));
		label.addAction(Actions.fadeIn(time));

	}
}
