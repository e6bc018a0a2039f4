/*
 * Builds a modal yes-or-no question: a full-screen background, and a centred board holding the
 * wrapped question text with a Yes and a No button. The board grows in from zero scale when built
 * and shrinks away before the popup removes itself. Either button first reports its choice to the
 * listener, if one is set, then starts that exit. addWinAnimation can instead show a burst of grey
 * strips converging on the centre, and it builds the board only once the last strip arrives.
 */
package in.veltafen.hundreds.scenes;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.configurations.ui.SceneEventListener;

import java.util.Random;

public class YesNoPopup extends Scene {

	private Image Yes,No;
	private String text;
	private Image popup_bg, popup_board;
	private boolean result;
	private SceneEventListener listener;
	private Image next;
	/**
	 * Holds the board, label and buttons so they scale in and out together; the background outside
	 * it does not scale.
	 */
	private Group popupGroup;

	/**
	 * text is stored before initializeScene because the label is built from it there.
	 */
	public YesNoPopup(Stage stage, String text, SceneEventListener listener) {
		super(stage);
		this.listener = listener;
		this.text = text;
		initializeScene();
	}

	@Override
	protected void initializeScene() {
		
		popup_bg = new Image(new TextureRegion(TextureAssets.popup_bg));
		popup_bg.setSize(getWidth(), getHeight());
		addActor(popup_bg);
		
		popupGroup = new Group();
		popupGroup.setSize(TextureAssets.popup_board.getRegionWidth(), TextureAssets.popup_board.getRegionHeight());
		popupGroup.setPosition((getWidth() - popupGroup.getWidth())/2, (getHeight() - popupGroup.getHeight())/2);
		popup_board = new Image(new TextureRegion(TextureAssets.popup_board));
		popup_board.setSize(TextureAssets.popup_board.getRegionWidth(), TextureAssets.popup_board.getRegionHeight());
		popupGroup.addActor(popup_board);
		
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getMyriad51();
		style.font.getData().setScale(1);

		Label heading = new Label(text, style);
		Color closeColor = new Color(33/255f,216/255f,63/255f, 1f);
		Color farColor = new Color(253/255f, 45/255f , 74/255f , 1f);
		heading.setColor(Color.GRAY);
		heading.setWidth(popupGroup.getWidth());
		heading.setWrap(true);
		heading.setAlignment(Align.center);
		// Wrapped to the board width and centred, the text starts at 70% of the board height; the
		// buttons sit at 20%, Yes at 10% and No at 65% of the width.
		heading.setPosition(0, popupGroup.getHeight()*(3.5f/5));
		popupGroup.addActor(heading);

		Yes = new Image(new TextureRegion(TextureAssets.popup_yes_icon));
		Yes.setSize(TextureAssets.popup_yes_icon.getRegionWidth(), TextureAssets.popup_yes_icon.getRegionHeight());
		Yes.setPosition(popupGroup.getWidth()*(1/10f), popupGroup.getHeight()*(1/5f));
		popupGroup.addActor(Yes);

		No = new Image(new TextureRegion(TextureAssets.popup_no_icon));
		No.setSize(TextureAssets.popup_no_icon.getRegionWidth(), TextureAssets.popup_no_icon.getRegionHeight());
		No.setPosition(popupGroup.getWidth()*(6.5f/10), popupGroup.getHeight()*(1/5f));
		popupGroup.addActor(No);

		addActor(popupGroup);

		// Scale starts at 0 and the origin is set to the centre after the size, so the board grows
		// out of its middle over 0.3 s with an overshoot.
		popupGroup.setScale(0);
		popupGroup.setOrigin(Align.center);
		popupGroup.addAction(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut));
		addListener();
	}

	private void addListener() {
		Yes.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(listener != null){
					// Yes sends POPUP_YES and No sends POPUP_NO. With no listener, the popup still
					// closes.
					listener.eventOccurred(POPUP_YES, 0, null, null);
				}
				exitOut();
			}
		});

		No.addListener(new ActorGestureListener(){
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if(listener != null){
					listener.eventOccurred(POPUP_NO, 0, null, null);
				}
				exitOut();
			}
		});
	}

	@Override
	public void enterIn() {
		super.enterIn();
	}

	
	public void addWinAnimation(){
		Group g = new Group();
		// A square twice the strip texture width on each side, so a strip reaching from the centre
		// ends at the edge.
		g.setSize(TextureAssets.game_win_strip.getRegionWidth()*2, TextureAssets.game_win_strip.getRegionWidth()*2);
		
		Color g1 = new Color(194/255f,198/255f,203/255f,0.8f);
		g1.a = 0.8f;
		// The palette has one colour, so every strip gets this light grey at 80% alpha.
		Color[] randomColors = {g1};
		
		Random rnd = SceneManager.getInstance().getRandom();
		
		Image strip;
		Image lastStrip = null;
		for(int i=0 ; i< 360; i+=15){
			strip = new Image(new TextureRegion(TextureAssets.game_win_strip));
			strip.setHeight((1 + rnd.nextFloat()) * TextureAssets.game_win_strip.getRegionHeight());
			strip.setOrigin(0,strip.getHeight()/2);
			strip.setRotation(i);
			// Steps of 15 degrees give 24 strips; each starts at (width, height/2) rotated by i
			// degrees about the group's lower-left corner.
			Vector2 v = new Vector2(g.getWidth(), g.getHeight()/2);
			v.rotate(i);
			strip.setPosition(v.x, v.y);
			strip.setPosition(v.x, v.y);
			// Each strip slides until its left-middle origin sits at the centre, over (r + 0.1) *
			// 0.3 + 0.1 seconds for a random r in [0, 1), so 0.13 to 0.43 s; r = 0.5 gives 0.28 s.
			strip.addAction(Actions.sequence(Actions.moveTo(g.getWidth()/2, (g.getHeight() - strip.getHeight())/2, (SceneManager.getInstance().getRandom().nextFloat() + 0.1f)*0.3f + 0.1f), new Action() {
				
				@Override
				public boolean act(float delta) {
					return true;
				}
			}));
			strip.setColor(randomColors[rnd.nextInt(randomColors.length)]);
			lastStrip = strip;
			g.addActor(strip);
		}
		addActor(g);
		g.setOrigin(g.getWidth()/2, g.getHeight()/2);
		// Scaling by 1.5 about the centre, then centring the unscaled box, keeps the burst centred
		// on the scene.
		g.setScale(1.5f);
		g.setPosition((getWidth() - g.getWidth())*0.5f, (getHeight() - g.getHeight())*0.5f);
		// The last strip's move is restarted with a fresh random time and followed by
		// initializeScene, so the board appears when that strip arrives, whether or not the others
		// are done.
		lastStrip.clearActions();
		lastStrip.addAction(Actions.sequence(Actions.moveTo(g.getWidth()/2, (g.getHeight() - lastStrip.getHeight())/2, (SceneManager.getInstance().getRandom().nextFloat() + 0.1f)*0.3f + 0.1f), new Action() {
			
			@Override
			public boolean act(float delta) {
				initializeScene();
				return true;
			}
		}));
	}

	@Override
	public void exitOut() {
		// The board shrinks to zero over 0.3 s, then the whole popup, background included, is
		// removed from its parent; the action returns true so it runs once.
		popupGroup.addAction(Actions.sequence(
				Actions.scaleTo(0, 0, 0.3f, Interpolation.swingIn),
				new Action() {

					@Override
					public boolean act(float delta) {
						YesNoPopup.this.remove();
						return true;
					}
				}));
	}
}
