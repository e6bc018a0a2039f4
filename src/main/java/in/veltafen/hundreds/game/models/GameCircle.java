/*
 * Models one game circle whose size follows its points, which stay between -100 and 100. The
 * radius is the minimum radius plus a fixed pixels-per-point amount times the absolute points, so
 * negative and positive points grow it alike. update drives a small state machine: SCALING adds a
 * point at most every 30 ms while touched, and DIMINISHING drains points toward zero at a fixed
 * rate. Every update then copies the Box2D body's position into the circle and pushes the radius
 * into the body's fixtures. layout loads size, points, velocity and position from the properties,
 * and updateProperties writes the position back.
 */
package in.veltafen.hundreds.game.models;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Circle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.utils.Array;

import in.veltafen.hundreds.configurations.AudioResources;
import in.veltafen.hundreds.configurations.GameScreenSettings;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.utils.Box2DUtils;

/**
 * The circle class of the game with all the states for user's touch down and
 * touch up.
 * 
 */
public class GameCircle implements CircleStates {
	public Circle circle;
	/**
	 * Defaults to a tenth of the world height times the size ratio; layout replaces it from the
	 * properties.
	 */
	private float MINIMUM_RADIUS = GameScreenSettings.WORLD_HEIGHT * .1f * GameScreenSettings.getWorldSizeRatio();
	
	private float POINTS_TO_PIXEL_CONVERSION;
	
	private int currentState;
	private int circlePoints;
	private GameEventListener gameEventListener;
	private Body circleBody;
	private long lastTimePointIncreased;

	private boolean isDynamicBody = true;
	private boolean isProneToDeadWhenActive = true;

	private Vector2 initialVelocity;
	private float restitution;
	private float diminishingSpeed = .01f; //points per milli second
	private long diminishingStartTime;
	private GameCircleProperties gameCircleProperties;

	public GameCircle(GameEventListener gameEventListener) {
		setGameEventListener(gameEventListener);
		// setup initial velocity so it doesnt move at start;
		initialVelocity = new Vector2(0, 0);

		circle = new Circle();
		circle.radius = getMINIMUM_RADIUS();
		
		// With H the scaled world height, the conversion is (H - 2 * MIN) / 200, so at 100 or -100
		// points the radius is MIN + (H - 2 * MIN) / 2 = H / 2 and the circle spans the full
		// height.
		setPOINTS_TO_PIXEL_CONVERSION((GameScreenSettings.WORLD_HEIGHT
				* GameScreenSettings.getWorldSizeRatio()
				- getMINIMUM_RADIUS() * 2) / 200f);
	}

	public void setInitialPosition(float x, float y) {
		circle.x = x;
		circle.y = y;
	}

	public void setPoints(int points) {
		// Out-of-range values are dropped whole, leaving points and radius unchanged; addPoints
		// clamps instead.
		if (points <= 100 && points >= -100) {
			circlePoints = points;
			circle.radius = getRadiusFromPoints(points); 
		}
	}
	
	public void addPoints(int points) {
		// Clamps rather than rejecting: 95 plus 10 gives 100, and -98 minus 5 gives -100.
		int total = points + circlePoints;
		if(total > 100) {
			circlePoints = 100;
		}
		else if(total < -100) {
			circlePoints = -100;
		}
		else
			circlePoints = total;
		
		circle.radius = getRadiusFromPoints(circlePoints);
	}
	
	public float getRadiusFromPoints(float points) {
		// For example, with MIN 20 and a conversion of 0.5, both 40 and -40 points give a radius
		// of 40.
		return getMINIMUM_RADIUS() + Math.abs(getPOINTS_TO_PIXEL_CONVERSION() * points); 
	}

	public int getCurrentState() {
		return currentState;
	}

	public void setCurrentState(int currentState) {
		Gdx.app.log("Hundreds", "setCurrentState : " + currentState);
		this.currentState = currentState;
	}

	public Circle getCircle() {
		return circle;
	}

	public void touchDown() {
		// Sets the field directly, so no log is written, and it replaces DIMINISHING as well.
		currentState = SCALING;
	}

	public void touchUp() {
		// A diminishing circle keeps draining after release; any other state returns to IDLE.
		if (currentState != DIMINISHING) {
			currentState = IDLE;
		}
	}

	/** Main update events of circle **/
	public void update(float delta) {
		switch (currentState) {
		case SCALING:

			// Adds at most one point per call and one per 30 ms, however fast frames arrive. The
			// timestamp starts at zero, so the first SCALING frame adds a point at once.
			if (System.currentTimeMillis() - lastTimePointIncreased > 30) {
				AudioResources.getInstance().play(AudioResources.BUBBLE,0.2f);
				addPoints(1);
				lastTimePointIncreased = System.currentTimeMillis();
			}
			
			circle.radius = getRadiusFromPoints(circlePoints);

			break;
		case EDIT:

			break;

		case DIMINISHING:
			// Animate diminishing the circle's size to 0 at constant rate.
			// size of the diminish circle can still be recovered.
			long timeElapsed = System.currentTimeMillis() - diminishingStartTime;
			// At .01 points per ms, 1000 ms elapsed gives 10 points. The start moves on by the time
			// those points took, so each frame takes only the points due since the last one.
			int points = (int)(timeElapsed * diminishingSpeed);
			diminishingStartTime += (long)(points / diminishingSpeed);
		
			// Points move toward zero without crossing it: from -3 with 5 due, -3 + 5 = 2 is past
			// zero, so points become 0.
			if(circlePoints < 0) {
				if(circlePoints + points > 0) {
					setPoints(0);
				} else {
					addPoints(points);
				}	
			} else if(circlePoints > 0) {
				if(circlePoints - points < 0) {
					setPoints(0);
				} else {
					addPoints(-points);
				}
			} else
				setCurrentState(CircleStates.IDLE);
			
			circle.radius = getRadiusFromPoints(circlePoints);	
				

			break;
		}

		// Without a body the circle keeps its own position; with one, the physics position
		// overrides anything set directly.
		if (circleBody != null) {
			circle.x = Box2DUtils.getInstance().getPixelsFromMeters(
					circleBody.getPosition().x);
			circle.y = Box2DUtils.getInstance().getPixelsFromMeters(
					circleBody.getPosition().y);
			// update the circleBody's radius
			Array<Fixture> fixtures = circleBody.getFixtureList();
			for (int i = 0; i < fixtures.size; i++) {
				Fixture f = fixtures.get(i);
				if (f != null) {
					// Each fixture's shape radius is resized so collisions match the drawn size.
					f.getShape().setRadius(
							Box2DUtils.getInstance().getMetersFromPixels(circle.radius));
				}
			}

		}
	}

	public int getCirclePoints() {
		return circlePoints;
	}

	public void setBox2DBody(Body body) {
		circleBody = body;
	}

	public Body getBox2DBody() {
		return circleBody;
	}

	public GameEventListener getGameEventListener() {
		return gameEventListener;
	}

	public void setGameEventListener(GameEventListener gameEventListener) {
		this.gameEventListener = gameEventListener;
	}

	public boolean isDynamicBody() {
		return isDynamicBody;
	}

	public void setDynamicBody(boolean isDynamicBody) {
		this.isDynamicBody = isDynamicBody;
	}

	public boolean isProneToDeadWhenActive() {
		return isProneToDeadWhenActive;
	}

	public void setProneToDeadWhenActive(boolean isProneToDeadWhenActive) {
		this.isProneToDeadWhenActive = isProneToDeadWhenActive;
	}

	public float getMINIMUM_RADIUS() {
		return MINIMUM_RADIUS;
	}

	public void setMINIMUM_RADIUS(float mINIMUM_RADIUS) {
		MINIMUM_RADIUS = mINIMUM_RADIUS;
		// Resetting the radius and the conversion drops any size from earlier points until
		// setPoints runs again.
		circle.radius = MINIMUM_RADIUS;
		
		setPOINTS_TO_PIXEL_CONVERSION((GameScreenSettings.WORLD_TARGET_HEIGHT
				* GameScreenSettings.getMinWorldSizeRatio()
				- getMINIMUM_RADIUS() * 2) / 200f);
		
	}

	public Vector2 getInitialVelocity() {
		return initialVelocity;
	}

	public void setInitialVelocity(Vector2 initialVelocity) {
		// Copies the vector, so later changes to the caller's vector don't alter this circle's
		// start velocity.
		this.initialVelocity = new Vector2(initialVelocity);
		Gdx.app.log("Hundreds", "InitialVelocity : " + initialVelocity.x
				+ "," + initialVelocity.y);
	}

	public float getPOINTS_TO_PIXEL_CONVERSION() {
		return POINTS_TO_PIXEL_CONVERSION;
	}

	public void setPOINTS_TO_PIXEL_CONVERSION(float pOINTS_TO_PIXEL_CONVERSION) {
		POINTS_TO_PIXEL_CONVERSION = pOINTS_TO_PIXEL_CONVERSION;
	}

	public float getRestitution() {
		return restitution;
	}

	public void setRestitution(float restitution) {
		this.restitution = restitution;
	}

	public GameCircleProperties getGameCircleProperties() {
		return gameCircleProperties;
	}

	public void setGameCircleProperties(
			GameCircleProperties gameCircleProperties) {
		this.gameCircleProperties = gameCircleProperties;
	}

	public void layout() {
		// Needs gameCircleProperties set first; with null, this line throws NullPointerException.
		setInitialVelocity(this.gameCircleProperties.linearVelocity);
		setRestitution(this.gameCircleProperties.restitution);
		// Must come before setPoints, because setMINIMUM_RADIUS resets the radius and the
		// conversion that setPoints uses.
		setMINIMUM_RADIUS(GameScreenSettings.WORLD_HEIGHT
				* this.gameCircleProperties.radius);
		setPoints(this.gameCircleProperties.points);
		setInitialPosition(GameScreenSettings.WORLD_TARGET_WIDTH
				* this.gameCircleProperties.circlePosition.x
				* GameScreenSettings.getWorldPositionXRatio(),
				GameScreenSettings.WORLD_TARGET_HEIGHT
						* this.gameCircleProperties.circlePosition.y
						* GameScreenSettings.getWorldPositionYRatio());
	}

	public void updateProperties() {
		// Stores the position as fractions of world width and height; does nothing when there are
		// no properties.
		if (gameCircleProperties != null) {
			gameCircleProperties.circlePosition.x = circle.x
					/ GameScreenSettings.WORLD_WIDTH;
			gameCircleProperties.circlePosition.y = circle.y
					/ GameScreenSettings.WORLD_HEIGHT;
		}
	}
	
	/***
	 * Starts diminishing an idle circle that still has points.
	 */
	public void diminish() {
		// Only an idle circle with nonzero points starts diminishing, so repeated calls don't
		// restart the timer or the sound.
		if(circlePoints == 0 || getCurrentState() != CircleStates.IDLE)
			return;
		Gdx.app.log("Hundreds", "diminish() called-->circlePoints" + circlePoints);
		
		AudioResources.getInstance().play(AudioResources.COLLISION_CC, 1f);
		
		setCurrentState(CircleStates.DIMINISHING);
		diminishingStartTime = System.currentTimeMillis();
	}

}
