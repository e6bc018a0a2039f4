/*
 * Holds the two circles involved in the collision that ends a game and keeps them idle while they
 * are drawn and updated. The constructor orders the pair by x position into left and right. After
 * that, render draws both through their own views and update advances both models.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.g2d.Batch;

import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.GameCircle;

public class GameEndAnimationView {
	private GameCircleView collisionCircleLeft;
	private GameCircleView collisionCircleRight;
	GameCircle circleLeft; 
	GameCircle circleRight;
	/**
	 * Both models are set IDLE right away. They are then ordered by centre x, and when the x
	 * values are equal, circle B becomes the left one.
	 */
	public GameEndAnimationView(GameCircleView collisionBodyA, GameCircleView collisionBodyB) {
		GameCircle circleA = collisionBodyA.getGameCircle();
		GameCircle circleB = collisionBodyB.getGameCircle();
		circleA.setCurrentState(CircleStates.IDLE);
		circleB.setCurrentState(CircleStates.IDLE);
		if(circleA.circle.x < circleB.circle.x){
			collisionCircleLeft = collisionBodyA;
			collisionCircleRight = collisionBodyB;
			circleLeft = circleA;
			circleRight = circleB;
		}
		else{
			collisionCircleLeft = collisionBodyB;
			collisionCircleRight = collisionBodyA;
			circleLeft = circleB;
			circleRight = circleA;
		}

	}
	/**
	 * The left view is drawn first, so the right circle appears on top where the two overlap.
	 */
	public void render(Batch batch, float delta) {
		collisionCircleLeft.draw(batch, delta);
		collisionCircleRight.draw(batch, delta);
	}
	public void update(float delta) {
		// Each circle's state is forced to IDLE before its update, so any state set by update is
		// overwritten on the next call.
		circleLeft.setCurrentState(CircleStates.IDLE);
		circleLeft.update(delta);
		circleRight.setCurrentState(CircleStates.IDLE);
		circleRight.update(delta);
	}
}
