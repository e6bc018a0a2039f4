/*
 * Shows the end-of-level popup for a win or a loss. initializeScene builds a board with a coloured
 * SUCCESS or FAIL! heading and two icon buttons, pops it in from zero scale, and forwards taps to
 * a SceneEventListener as replay, next or level events. The short constructor builds the board at
 * once. The longer one does so at once only on a loss; on a win it first runs addWinAnimation, a
 * burst of grey strips flying to the centre, and the last strip builds the board when it lands.
 * addLoseAnimation separately draws two balls over the colliding circles.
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
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.configurations.resources.FontResources;
import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.configurations.ui.Scene;
import in.veltafen.hundreds.configurations.ui.SceneEventListener;
import in.veltafen.hundreds.game.view.GameCircleView;

import java.util.Random;

public class GameCompletionPopup extends Scene
{
	private Image popup_bg,popup_board,replay,level,next;
	private SceneEventListener listener;
	/**
	 * True for a win. It selects the heading text and colour, leaves out the dimming background
	 * and shows next instead of level as the second button.
	 */
	private boolean result;
	public GameCompletionPopup(Stage stage,boolean result,SceneEventListener listener)
	{
		super(stage);
		this.listener = listener;
		this.result=result;
		initializeScene();
	}
	public GameCompletionPopup(Stage stage,boolean result,SceneEventListener listener,GameCircleView collisionBodyA,GameCircleView collisionBodyB)
	{
		super(stage);
		this.listener = listener;
		this.result=result;
		if (result){
			addWinAnimation();
		}
		else
			{
			initializeScene();
		}

	}

	/**
	 * Each ball is sized to its circle's diameter and placed so its centre matches the circle's
	 * centre: radius 20 at (100, 150) gives a 40 by 40 image at (80, 130). Body A is tinted red;
	 * body B takes its current colour.
	 */
	public void addLoseAnimation(GameCircleView collisionBodyA,GameCircleView collisionBodyB)
	{
		Color cB=collisionBodyB.getCurrentColor();
		final Image cimgA=new Image(new TextureRegionDrawable(TextureAssets.ball));
		cimgA.setColor(Color.RED);
		final Image cimgB=new Image(new TextureRegionDrawable(TextureAssets.ball));
		cimgB.setColor(cB);
		cimgA.setSize(collisionBodyA.getGameCircle().getCircle().radius*2,collisionBodyA.getGameCircle().getCircle().radius*2);
		cimgA.setPosition(collisionBodyA.getGameCircle().getCircle().x-cimgA.getWidth()/2,collisionBodyA.getGameCircle().getCircle().y-cimgA.getHeight()/2);
		cimgB.setSize(collisionBodyB.getGameCircle().getCircle().radius*2,collisionBodyB.getGameCircle().getCircle().radius*2);
		cimgB.setPosition(collisionBodyB.getGameCircle().getCircle().x-cimgB.getWidth()/2,collisionBodyB.getGameCircle().getCircle().y-cimgB.getHeight()/2);
		addActor(cimgA);
		addActor(cimgB);

	}
	@Override
	protected void initializeScene()
	{
		popup_bg = new Image(new TextureRegion(TextureAssets.popup_bg));
		popup_bg.setSize(getWidth(), getHeight());
		// The full-screen dimming image is added only on a loss, so on a win the strip burst stays
		// visible behind the board.
		if (!result)		addActor(popup_bg);

		Group popupGroup = new Group();
		popupGroup.setSize(TextureAssets.popup_board.getRegionWidth(), TextureAssets.popup_board.getRegionHeight());
		// Centres the group: a 600 by 400 board on a 1280 by 720 scene sits at (340, 160).
		popupGroup.setPosition(
				(getWidth() - popupGroup.getWidth()) / 2,
				(getHeight() - popupGroup.getHeight()) / 2);
		popup_board = new Image(new TextureRegion(TextureAssets.popup_board));
		popup_board.setSize(TextureAssets.popup_board.getRegionWidth(), TextureAssets.popup_board.getRegionHeight());
		popupGroup.addActor(popup_board);

		Label.LabelStyle style = new Label.LabelStyle();
		style.font = FontResources.getMyriad95();
		final Label heading = new Label((result) ? "SUCCESS" : "FAIL!", style);
		Color color=new Color(0.12941177f, 0.84705883f, 0.24705882f, 1);
		Color c2=new Color(0.99215686f, 0.1764706f, 0.2901961f, 1);
		heading.setColor(!result?c2:color);
		heading.setWidth(popupGroup.getWidth());
		heading.setAlignment(Align.center);
		// The label spans the board's full width with centred text, so only its height is set
		// here, at 70% of the board.
		heading.setPosition(0, popupGroup.getHeight() * 0.7f);
		popupGroup.addActor(heading);

		replay = new Image(new TextureRegion(TextureAssets.popup_replay_icon));
		replay.setSize(
				TextureAssets.popup_replay_icon.getRegionWidth(),
				TextureAssets.popup_replay_icon.getRegionHeight());
		// This x is replaced below once result is checked. A win puts replay at 15% and next at
		// 60% of the width. A loss puts level at 15% and replay at 60%.
		replay.setPosition(popupGroup.getWidth() * .7f, popupGroup.getHeight() * .2f);
		popupGroup.addActor(replay);

		level = new Image(new TextureRegion(TextureAssets.popup_levels_icon));
		level.setSize(
				TextureAssets.popup_levels_icon.getRegionWidth(),
				TextureAssets.popup_levels_icon.getRegionHeight());
		level.setPosition(popupGroup.getWidth() * .15f, popupGroup.getHeight() * .2f);
		if(!result){
			popupGroup.addActor(level);

		}
		next= new Image(new TextureRegion(TextureAssets.popup_next_icon));
		next.setSize(
				TextureAssets.popup_next_icon.getRegionWidth(),
				TextureAssets.popup_next_icon.getRegionHeight());
		next.setPosition(popupGroup.getWidth() * .6f, popupGroup.getHeight() * .2f);
		if(result){
			popupGroup.addActor(next);

		}
		if (result)			replay.setPosition(popupGroup.getWidth() * .15f, popupGroup.getHeight() * .2f);
		else
			replay.setPosition(popupGroup.getWidth() * .6f, popupGroup.getHeight() * .2f);

		addActor(popupGroup);

		// The group starts at scale 0 and grows to full size in 0.3 seconds. Its origin is set to
		// the centre before the action first runs, so it grows outward from the middle.
		popupGroup.setScale(0);
		popupGroup.setOrigin(Align.center);
		popupGroup.addAction(Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut));
		// Comes last because it attaches to the icons created above.
		addListener();
	}

	private void addListener()
	{

		replay.addListener(new ActorGestureListener()
		{
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button)
			{
				// Replay works in both outcomes; with a null listener every tap is ignored.
				if (listener!=null)
					listener.eventOccurred(POPUP_REPLAY, 0, null,null);
			}
		});
		// Only the icon that was added to the group gets a listener: next on a win, level on a
		// loss.
		if (result)
		{
			next.addListener(new ActorGestureListener()
			{
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					if (listener != null)
						listener.eventOccurred(POPUP_NEXT, 0, null, null);
				}
			});
		}
		else
		{
			level.addListener(new ActorGestureListener()
			{
				@Override
				public void touchUp(InputEvent event, float x, float y, int pointer, int button)
				{
					if (listener != null)
						listener.eventOccurred(POPUP_LEVEL, 0, null, null);
				}
			});
		}
	}

	@Override
	public void enterIn()
	{
		super.enterIn();
	}

	public void addWinAnimation(){
		Group g=new Group();
		// Both sides use the strip texture's width, doubled: a 100-pixel-wide strip gives a 200 by
		// 200 group.
		g.setSize(TextureAssets.game_win_strip.getRegionWidth()*2,TextureAssets.game_win_strip.getRegionWidth()*2);
		Color g1=new Color(0.7607843f, 0.7764706f, 0.79607844f, 1f*0.8f);
		g1.a=0.8f;
		// The array holds one colour, so nextInt(1) is always 0 and every strip gets the same
		// translucent grey.
		Color[] randomColors = {g1};
		Random rnd=SceneManager.getInstance().getRandom();
		Image lastStrip=null;
		// Fifteen-degree steps give 24 strips, from 0 to 345 degrees.
		for(int i=0;i<360;i+=15)
		{
			Image strip=new Image(new TextureRegion(TextureAssets.game_win_strip));

			// Height falls between one and two times the texture height, because nextFloat returns
			// values from 0 up to but not including 1.
			strip.setHeight((1+rnd.nextFloat())*TextureAssets.game_win_strip.getRegionHeight());
			// Rotating about the left middle point makes each strip lie along its angle.
			strip.setOrigin(0,strip.getHeight()/2);
			strip.setRotation(i);
			// The start point is (width, height/2) rotated i degrees about the group's corner: for
			// a 200-wide group, (200, 100) at 0 degrees and (-100, 200) at 90 degrees.
			Vector2 v=new Vector2(g.getWidth(), g.getHeight()/2.0f);
			v.rotate(i);
			strip.setPosition(v.x, v.y);

			strip.setPosition(v.x,v.y);
			// The strip slides until its left edge is at the horizontal centre and its vertical
			// middle is on the group's middle. The duration (r + 0.1) * 0.3 + 0.1 lies between
			// 0.13 and 0.43 seconds, for example 0.28 when r is 0.5. The trailing action returns
			// true at once and ends the sequence.
			strip.addAction(Actions.sequence(
							Actions.moveTo(g.getWidth()/2.0f, (g.getHeight()-strip.getHeight())/2.0f,(SceneManager.getInstance().getRandom().nextFloat()+0.1f)*0.3f+0.1f)
							,new Action(){
								@Override
								public boolean act(float delta)
								{
									return true;
								}
							}
					)
			);
			strip.setColor(randomColors[rnd.nextInt(randomColors.length)]);
			lastStrip=strip;
			g.addActor(strip);
		}
		addActor(g);
		g.setOrigin(g.getWidth()/2.0f, g.getHeight()/2.0f);
		// Scaled by 1.5 about its centre, then centred in the scene, so a 200-wide group covers
		// 300 by 300 on screen.
		g.setScale(1.5f);
		g.setPosition((getWidth()-g.getWidth())/2.0f,(getHeight()-g.getHeight())/2.0f);
		// The last strip's first move is dropped and replaced by one with a fresh random duration.
		// Durations are independent, so other strips may still be moving when the board appears.
		lastStrip.clearActions();
		// the popup is shown once the last strip has reached the centre
		lastStrip.addAction(Actions.sequence(
						Actions.moveTo(g.getWidth()/2.0f, (g.getHeight()-lastStrip.getHeight())/2.0f,(SceneManager.getInstance().getRandom().nextFloat()+0.1f)*0.3f+0.1f)
						,new Action(){
							@Override
							public boolean act(float delta)
							{
								initializeScene();
								return true;
							}
						}
				)
		);
	}
}
