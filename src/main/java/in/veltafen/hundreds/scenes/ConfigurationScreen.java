/*
 * Builds an editing panel over a shared GameCircleProperties object. Seven labelled text fields
 * start with its radius, restitution, velocity, position and point values. The update button
 * parses them back into that same object. Once every parse succeeds, the object is passed to the
 * GameEventListener and the screen closes through exitOut, which also frees the skin the fields
 * were built from. initializeScene has to run after both references are stored, since the fields
 * read their starting text from the properties.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;

import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.scenes.actors.HomeScreenButton;

public class ConfigurationScreen extends Scene
{
	/**
	 * Shared with the caller and changed field by field in place when update is pressed, so
	 * whoever holds the same object sees the new values.
	 */
	private GameCircleProperties gameCircleProperties;
	private GameEventListener gameEventListener;
	/**
	 * Loaded in initializeScene and disposed in exitOut; all seven fields are styled from this one
	 * skin.
	 */
	private Skin txtSkin;
	public ConfigurationScreen(Stage stage,GameCircleProperties gameCircleProperties, GameEventListener eventListener)
	{
		super(stage);
		this.gameCircleProperties = gameCircleProperties;
		this.gameEventListener = eventListener;
		// Called last so both references are set before the fields read from them.
		initializeScene();
	}

	@Override
	protected void initializeScene()
	{
		// With fillParent the table takes its parent's size and centres its rows, each row a label
		// followed by its field.
		Table t = new Table();
		t.setFillParent(true);

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getArial44();
		style.fontColor = Color.BLACK;

		final TextField.TextFieldStyle txtStyle = new TextField.TextFieldStyle();
		txtStyle.font = FontResources.getArial44();
		txtSkin=new Skin(Gdx.files.internal("uiskin/uiskin.json"));
		// Numbers become text by string concatenation, so a radius of 25 shows as "25.0". The
		// message text set next is what an empty field displays.
		final TextField radius = new TextField(gameCircleProperties.radius+"", txtSkin);
		radius. setMessageText("Size"); // default textfield text


		// The limit is applied after the field already holds its starting text and bounds what can
		// be typed to five characters, such as "0.125".
		radius.setMaxLength(5);
		radius.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				// Enter only hides the on-screen keyboard; every other key needs no handling here.
				// Each of the seven fields repeats this same listener.
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl = new Label("Size : ", style);
		t.add(lbl);
		// Padding scales with the screen: at a height of 800 it is 40 pixels around the field.
		t.add(radius).pad(getHeight()*0.05f);
		t.row();

		  final TextField restitution = new TextField(gameCircleProperties.restitution+"", txtSkin);
		restitution. setMessageText("Restitution"); // default textfield text


		restitution.setMaxLength(5);
		restitution.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});


		Label lbl1 = new Label("Restitution : ", style);
		t.add(lbl1);
		t.add(restitution).pad(getHeight()*0.05f);
		t.row();


		 final TextField velocityX = new TextField(gameCircleProperties.linearVelocity.x+"", txtSkin);
		velocityX. setMessageText("VelocityX"); // default textfield text


		velocityX.setMaxLength(5);
		velocityX.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl2 = new Label("VelocityX : ", style);
		t.add(lbl2);
		t.add(velocityX).pad(getHeight()*0.05f);
		t.row();


		 final TextField velocityY = new TextField(gameCircleProperties.linearVelocity.y+"", txtSkin);
		velocityY. setMessageText("VelocityY"); // default textfield text


		velocityY.setMaxLength(5);
		velocityY.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl3 = new Label("VelocityY : ", style);
		t.add(lbl3);
		t.add(velocityY).pad(getHeight()*0.05f);
		t.row();


		 final TextField posX = new TextField(gameCircleProperties.circlePosition.x+"", txtSkin);
		posX. setMessageText("PositionX"); // default textfield text


		posX.setMaxLength(5);
		posX.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl4 = new Label("PositionX : ", style);
		t.add(lbl4);
		t.add(posX).pad(getHeight()*0.05f);
		t.row();


		 final TextField posY = new TextField(gameCircleProperties.circlePosition.y+"", txtSkin);
		posY. setMessageText("PositionY"); // default textfield text


		posY.setMaxLength(5);
		posY.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl5 = new Label("PositionY : ", style);
		t.add(lbl5);
		t.add(posY).pad(getHeight()*0.05f);
		t.row();


		final TextField points = new TextField(gameCircleProperties.points+"", txtSkin);
		points. setMessageText("Points"); // default textfield text


		points.setMaxLength(5);
		points.setTextFieldListener(new TextField.TextFieldListener(){

			@Override
			public void keyTyped(TextField textField, char key)
			{
				if (key == '\n')
				{
					textField.getOnscreenKeyboard().show(false);
				}
			}
		});

		Label lbl6 = new Label("Points : ", style);
		t.add(lbl6);
		t.add(points).pad(getHeight()*0.05f);
		t.row();

		addActor(t);

		// The button is a square one tenth of the screen height on each side, for example 80 by 80
		// at a height of 800.
		HomeScreenButton updateButton = new HomeScreenButton("U", TextureAssets.bubbleCircle, getHeight() * 0.1f,
				getHeight() * 0.1f, false);
		updateButton.setColor(Color.BLACK);


		updateButton.addListener(new ActorGestureListener(){
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Fields are parsed one by one into the shared object. Empty or non-numeric text
				// makes a parse throw, which leaves the earlier fields already written, skips both
				// the event and exitOut, and keeps the panel open to be corrected. Points must be
				// a whole number: "3.0" fails there, though the float fields accept it.
				try {
					gameCircleProperties.restitution = Float.parseFloat(restitution.getText().trim());
					gameCircleProperties.points = Integer.parseInt(points.getText().trim());
					gameCircleProperties.circlePosition.x =  Float.parseFloat(posX.getText().trim());
					gameCircleProperties.circlePosition.y =  Float.parseFloat(posY.getText().trim());
					gameCircleProperties.radius =Float.parseFloat(radius.getText().trim());
					gameCircleProperties.linearVelocity.x =Float.parseFloat(velocityX.getText().trim());
					gameCircleProperties.linearVelocity.y =Float.parseFloat(velocityY.getText().trim());
				} catch (NumberFormatException e) {
					return;
				}
				// Reached only when all seven parses succeed. The listener receives the very
				// object just updated, and the panel closes right after.
				gameEventListener.eventOccured(0,0,gameCircleProperties,null);
				exitOut();
			}
		});
		this.addActor(updateButton);

	}
	@Override
	public void exitOut()
	{
		// Runs the base exit first, then detaches this screen from its parent and frees the
		// fields' skin.
		super.exitOut();
		remove();
		txtSkin.dispose();
	}
}
