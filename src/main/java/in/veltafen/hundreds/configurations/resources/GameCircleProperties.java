package in.veltafen.hundreds.configurations.resources;

import com.badlogic.gdx.math.Vector2;

/**
 * GameCircleProperties - It is used to store the properties of the game circle.
 */
public class GameCircleProperties {
	/** game circle type */
	public static final int TYPE_GAME_CIRCLE = 0;
	/** bubble circle type */
	public static final int TYPE_BUBBLE_CIRCLE = 1;
	/** fixed Obstruction circle type */
	public static final int TYPE_FIXED_OBSTRUCTION_CIRCLE = 3;
	/** Spike circle type */
	public static final int TYPE_SPIKE_CIRCLE = 4;
	/** Play pause circle type */
	public static final int TYPE_PLAY_PAUSE_CIRCLE = 5;
	/** Paired circle type */
	public static final int TYPE_PAIRED_CIRCLE = 6;
	/** Sibling paired circle type */
	public static final int TYPE_SIBLING_PAIRED_CIRCLE = 7;
	/** Game circle properties */
	public Vector2 linearVelocity;
	/**
	 * All fields are public and set directly by whoever builds a level.
	 */
	public float radius;
	public float restitution;
	public int points;
	public int circleType;
	/**
	 * For paired circles, this holds the properties of the other circle in the pair.
	 */
	public GameCircleProperties siblingPairedCircleProperties;
	public Vector2 circlePosition;
	
	/**
	 * Constructor
	 */
	public GameCircleProperties() {
		// Both vectors exist from construction and start at (0, 0), so callers can set() them
		// without null checks.
		linearVelocity = new Vector2();
		circlePosition = new Vector2();
	}

	/**
	 * 
	 * @return game circle type name
	 */
	public String getCircleType() {
		// Any type not listed below, including 2, yields an empty string rather than an error.
		String circleTypeToReturn = "";
		switch (circleType) {

		case TYPE_GAME_CIRCLE:
			circleTypeToReturn = "GameCircle";
			break;
		case TYPE_BUBBLE_CIRCLE:
			circleTypeToReturn = "BubbleCircle";
			break;
		case TYPE_FIXED_OBSTRUCTION_CIRCLE:
			circleTypeToReturn = "FixedObstructionCircle";
			break;
		case TYPE_SPIKE_CIRCLE:
			circleTypeToReturn = "SpikeCircle";
			break;
		case TYPE_PLAY_PAUSE_CIRCLE:
			circleTypeToReturn = "PlayPauseCircle";
			break;
		case TYPE_PAIRED_CIRCLE:
			circleTypeToReturn = "PairedCircle";
			break;
		case TYPE_SIBLING_PAIRED_CIRCLE:
			circleTypeToReturn = "SibblingPairedCircle";
			break;
		}
		return circleTypeToReturn;
	}
}
