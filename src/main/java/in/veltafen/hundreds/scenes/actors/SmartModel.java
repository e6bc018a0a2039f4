package in.veltafen.hundreds.scenes.actors;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.*;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;

import java.util.Random;

/**
 * A light actor with ready-made actions: drifting between random points, pulsing its scale and
 * fading out and in.
 */
public class SmartModel extends AbstractActorLight {

	private Random random;

	public SmartModel(float width, float height, Random random, boolean DIPActive) {
		super(width, height, DIPActive);
		this.random = random;
	}

	/**
	 * Moves to moveCount random points, each within 0 to xRange and 0 to yRange and reached in
	 * duration seconds.
	 */
	public void startActionMoveFreely(int moveCount, int xRange, int yRange, float duration) {
		SequenceAction moves = sequence();
		for (int i = 0; i < moveCount; i++) {
			moves.addAction(moveTo(random.nextInt(xRange + 1), random.nextInt(yRange + 1), duration));
		}
		addAction(moves);
	}

	/**
	 * After startDelay seconds, scales to (scaleX, scaleY) and back to 1, each in duration seconds.
	 */
	public void startActionScale(int startDelay, float scaleX, float scaleY, float duration, boolean isForever) {
		Action pulse = sequence(scaleTo(scaleX, scaleY, duration), scaleTo(1, 1, duration));
		addAction(delay(startDelay, isForever ? forever(pulse) : pulse));
	}

	public void startActionFadeInOut(float fadeOutDuration, float fadeInDuration, boolean isForever) {
		Action fade = sequence(fadeOut(fadeOutDuration), fadeIn(fadeInDuration));
		addAction(isForever ? forever(fade) : fade);
	}
}
