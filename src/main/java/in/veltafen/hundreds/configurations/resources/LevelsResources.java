/*
 * Builds the lists of circles that make up each level of the game, in two ways. The static
 * builders behind getLevel are chosen by index. Each one places circles at fractions of the
 * AppSettings world size and sets velocity, radius, restitution and points on them directly. The
 * shared instance instead keeps a list of Level records holding GameCircleProperties, and
 * getLevelV2 turns those into circles through getGameCircle, which scales the stored fractions by
 * GameScreenSettings. addNewCircleToGameScreen adds one record to both a running circle list and
 * the stored Level, so a later getLevelV2 rebuilds it too; in both methods a paired record yields
 * two mutually linked circles.
 */
package in.veltafen.hundreds.configurations.resources;

import com.badlogic.gdx.math.Vector2;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.GameScreenSettings;
import in.veltafen.hundreds.configurations.SceneManager;
import in.veltafen.hundreds.game.GameEventListener;
import in.veltafen.hundreds.game.models.BubbleCircle;
import in.veltafen.hundreds.game.models.FixedObstructionCircle;
import in.veltafen.hundreds.game.models.GameCircle;
import in.veltafen.hundreds.game.models.PairedCircle;
import in.veltafen.hundreds.game.models.PlayPauseCircle;
import in.veltafen.hundreds.game.models.SpikeCircle;

import java.util.ArrayList;
import java.util.Random;

public class LevelsResources {
	
	/**
	 * Created by the first getInstance call and returned by every later one, so all callers share
	 * one allLevels list.
	 */
	private static LevelsResources instance;
	/**
	 * Matches the eight cases, 0 to 7, that getLevel handles.
	 */
	public static int TOTAL_LEVELS = 8;
	
	/**
	 * Indexed by level number: getLevelV2 and addNewCircleToGameScreen both use the caller's index
	 * as the position in this list.
	 */
	private ArrayList<Level> allLevels;

	
	/**
	 * Only getInstance calls this constructor, so the instance always starts with an empty,
	 * non-null level list.
	 */
	private LevelsResources() {
		setAllLevels(new ArrayList<Level>());
	}
	
	public static LevelsResources getInstance() {
		if(instance == null) {
			instance = new LevelsResources();
		}
		return instance;
	}
	
	/**
	 * The level's position after this append becomes the index that getLevelV2 and
	 * addNewCircleToGameScreen use to reach it.
	 */
	public void addLevel(Level level) {
		getAllLevels().add(level);
	}
	
	/**
	 * Builds fresh circle objects on every call, so each caller gets its own list. Indexes outside
	 * 0 to 7, negative ones included, are not rejected.
	 */
	public static ArrayList<GameCircle> getLevel(int index, GameEventListener listener) {
		switch(index){
		case 0:
			return getLevel0(listener);
		case 1:
			return getLevel1(listener);
		case 2:
			return getLevel2(listener);
		case 3:
			return getLevel3(listener);
		case 4:
			return getLevel4(listener);
		case 5:
			return getLevel5(listener);
		case 6:
			return getLevel6(listener);
		case 7:
			return getLevel7(listener);
		}
		// Fallback for any unmatched index: for example, 8 or -1 returns level 0's single circle.
		return getLevel0(listener);
	}
	
	public ArrayList<GameCircle> getLevelV2(int index, GameEventListener listener) {
		
		// An unknown index creates a new, empty level at the end of the list
		if(index >= getAllLevels().size()) {
			// Clamped to the current size so the new level always lands at the end. For example,
			// with 3 stored levels, asking for 10 creates and returns level 3 with no circles. A
			// negative index skips this branch.
			index = getAllLevels().size();
			Level newLevel = new Level();
			// The identifier is the string form of the level's position, for example "3".
			newLevel.levelIdentifier = ""+index;
			newLevel.gameCircleProperties = new ArrayList<GameCircleProperties>();
			addLevel(newLevel);
		}
		
		// A negative index reaches this line and makes ArrayList.get throw
		// IndexOutOfBoundsException.
		Level l = getAllLevels().get(index);
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		
		// This is the Level's own list, the same one addNewCircleToGameScreen appends to, so
		// circles added there appear here on the next call.
		ArrayList<GameCircleProperties> gcps = l.gameCircleProperties;
		for(int i=0; i< gcps.size(); i++) {
			GameCircleProperties gcp = gcps.get(i);
			// For an unknown circleType getGameCircle returns null, and that null is added to the
			// result unchanged.
			GameCircle gc = getGameCircle(gcp, listener);
			gameCircles.add(gc);
			// Paired circles bring their sibling along
			if(gcp.circleType == GameCircleProperties.TYPE_PAIRED_CIRCLE) {

				// The sibling's properties live only inside siblingPairedCircleProperties, not as
				// their own entry in gcps, so each paired entry yields two circles here. The cast
				// requires the sibling's circleType to be TYPE_PAIRED_CIRCLE.
				PairedCircle gc1 = (PairedCircle)getGameCircle(gcp.siblingPairedCircleProperties, listener);
				PairedCircle pgc = (PairedCircle)gc;

				// The link is set in both directions, so each circle of the pair refers to the
				// other.
				pgc.setSiblingPairedCircle(gc1);
				gc1.setSiblingPairedCircle(pgc);
				// The sibling goes in right after its partner, so the pair sits next to each other
				// in the list.
				gameCircles.add(gc1);
			}
		}
		return gameCircles;
	}
	
	/**
	 * Unlike getLevelV2, this does not create a missing level: levelIndex must already exist. The
	 * caller's gameCircles list is changed in place, while the returned list holds only the one or
	 * two circles made by this call.
	 */
	public ArrayList<GameCircle> addNewCircleToGameScreen(int levelIndex, GameCircleProperties gcp, GameEventListener listener, ArrayList<GameCircle> gameCircles) {
		
		// Looked up first, so an out-of-range index throws before any circle is built or either
		// list is changed.
		Level l = allLevels.get(levelIndex);
		GameCircle gc = getGameCircle(gcp, listener);
		ArrayList<GameCircle> newGameCircles = new ArrayList<GameCircle>();
		gameCircles.add(gc);
		newGameCircles.add(gc);
		if(gcp.circleType == GameCircleProperties.TYPE_PAIRED_CIRCLE) {

			PairedCircle gc1 = (PairedCircle)getGameCircle(gcp.siblingPairedCircleProperties, listener);
			PairedCircle pgc = (PairedCircle)gc;

			pgc.setSiblingPairedCircle(gc1);
			gc1.setSiblingPairedCircle(pgc);
			gameCircles.add(gc1);
			newGameCircles.add(gc1);
		}

		// Only the primary properties are stored. The sibling travels inside them, which matches
		// how getLevelV2 rebuilds the pair from a single entry.
		l.gameCircleProperties.add(gcp);
		return newGameCircles;
	}
	
	/**
	 * Turns stored fractions into world values. Position is the world size times the fraction plus
	 * an adjustment offset. For example, a width of 1000, x of 0.25 and offset of 20 give
	 * 1000*0.25+20 = 270. Radius is target height times the radius fraction times the size ratio,
	 * for example 800*0.05*1.5 = 60.
	 */
	public GameCircle getGameCircle(GameCircleProperties gameCircleProperties, GameEventListener listener) {
		GameCircle gc = null;
		// Each case builds its own subclass and copies position and radius the same way. The cases
		// differ only in which other fields they copy.
		switch(gameCircleProperties.circleType) {
		case GameCircleProperties.TYPE_GAME_CIRCLE:
			gc = new GameCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			// Only a game circle takes points from the properties; the other types keep their own
			// default.
			gc.setPoints(gameCircleProperties.points);
			gc.setInitialVelocity(gameCircleProperties.linearVelocity);
			gc.setRestitution(gameCircleProperties.restitution);
			break;
		case GameCircleProperties.TYPE_BUBBLE_CIRCLE:
			gc = new BubbleCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			gc.setInitialVelocity(gameCircleProperties.linearVelocity);
			gc.setRestitution(gameCircleProperties.restitution);
			break;
		// A fixed obstruction circle sets neither velocity nor restitution from the properties.
		case GameCircleProperties.TYPE_FIXED_OBSTRUCTION_CIRCLE:
			gc = new FixedObstructionCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			break;
		case GameCircleProperties.TYPE_SPIKE_CIRCLE:
			gc = new SpikeCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			gc.setInitialVelocity(gameCircleProperties.linearVelocity);
			gc.setRestitution(gameCircleProperties.restitution);
			break;
		case GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE:
			gc = new PlayPauseCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			gc.setInitialVelocity(gameCircleProperties.linearVelocity);
			gc.setRestitution(gameCircleProperties.restitution);
			break;
		case GameCircleProperties.TYPE_PAIRED_CIRCLE:
			gc = new PairedCircle(listener);
			gc.circle.x= GameScreenSettings.WORLD_WIDTH * gameCircleProperties.circlePosition.x + GameScreenSettings.getXAdjustmentOffset();
			gc.circle.y= GameScreenSettings.WORLD_HEIGHT * gameCircleProperties.circlePosition.y + GameScreenSettings.getYAdjustmentOffset();
			gc.setMINIMUM_RADIUS(GameScreenSettings.WORLD_TARGET_HEIGHT * gameCircleProperties.radius * GameScreenSettings.getMinWorldSizeRatio());
			gc.setInitialVelocity(gameCircleProperties.linearVelocity);
			gc.setRestitution(gameCircleProperties.restitution);
			break;
		// An unmatched circleType leaves gc null, and null is returned to the caller.
		default:
			break;
		}
		// Each created circle keeps a reference to the properties record that built it. A null
		// result gets nothing attached.
		if(gc != null)
			gc.setGameCircleProperties(gameCircleProperties);
		return gc;
	}
	
	
	/**
	 * A single stationary circle at the world centre. It uses the AppSettings world size with no
	 * adjustment offset, unlike getGameCircle.
	 */
	private static ArrayList<GameCircle> getLevel0(GameEventListener listener) {
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		GameCircle circle0 = new GameCircle(listener);
		circle0.setInitialPosition((AppSettings.WORLD_WIDTH / 2), (AppSettings.WORLD_HEIGHT / 2));
		gameCircles.add(circle0);
		
		
		circle0.setInitialVelocity(new Vector2(0,0));
		
		return gameCircles;
	}
	
	/**
	 * Three stationary circles in a triangle: one high in the centre and two lower at 30% and 70%
	 * of the width.
	 */
	private static ArrayList<GameCircle> getLevel1(GameEventListener listener) {
		
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle.setInitialVelocity(new Vector2(0,0));
		// Only the first circle gets this conversion: the width left after its diameter, split
		// over 200. For example, a width of 1000 and a radius of 50 give (1000-100)/200 = 4.5. It
		// reads the radius as it stands now, since no setMINIMUM_RADIUS call comes before it.
		circle.setPOINTS_TO_PIXEL_CONVERSION((AppSettings.WORLD_WIDTH - (circle.getMINIMUM_RADIUS() *2))/(200));
		gameCircles.add(circle);
		
		GameCircle circle1 = new GameCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle1.setInitialVelocity(new Vector2(0,0));
		gameCircles.add(circle1);
		
		GameCircle circle2 = new GameCircle(listener);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle2.setInitialVelocity(new Vector2(0,0));
		gameCircles.add(circle2);
		
		return gameCircles;
		
	}
	

	/**
	 * Four game circles near the corners and seven bubble circles around the centre, all with
	 * restitution 10. No velocity is set, so each keeps whatever the constructor gives.
	 */
	private static ArrayList<GameCircle> getLevel2(GameEventListener listener) {
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle.setRestitution(10);
		gameCircles.add(circle);
		
		GameCircle circle1 = new GameCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle1.setRestitution(10);
		gameCircles.add(circle1);
		
		GameCircle circle2 = new GameCircle(listener);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle2.setRestitution(10);
		gameCircles.add(circle2);
		
		GameCircle circle3 = new GameCircle(listener);
		circle3.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle3.setRestitution(10);
		gameCircles.add(circle3);
		
		
		GameCircle circle4 = new BubbleCircle(listener);
		circle4.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.5f);
		// Bubble radius is 10% of SCREEN_H, a screen measure, whereas getGameCircle derives radius
		// from GameScreenSettings.
		circle4.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle4.setRestitution(10);
		gameCircles.add(circle4);
		
		GameCircle circle5 = new BubbleCircle(listener);
		circle5.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle5.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle5.setRestitution(10);
		gameCircles.add(circle5);
		
		
		GameCircle circle6 = new BubbleCircle(listener);
		circle6.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle6.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle6.setRestitution(10);
		gameCircles.add(circle6);
		
		GameCircle circle7 = new BubbleCircle(listener);
		circle7.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle7.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle7.setRestitution(10);
		gameCircles.add(circle7);
		
		GameCircle circle8 = new BubbleCircle(listener);
		circle8.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle8.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle8.setRestitution(10);
		gameCircles.add(circle8);
		
		
		GameCircle circle9 = new BubbleCircle(listener);
		circle9.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle9.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle9.setRestitution(10);
		gameCircles.add(circle9);
		
		GameCircle circle10 = new BubbleCircle(listener);
		circle10.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle10.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle10.setRestitution(10);
		gameCircles.add(circle10);
		
		
		return gameCircles;
	}
	
	/**
	 * Same three positions as level 1, but each circle starts with a fixed velocity and
	 * restitution 10.
	 */
	private static ArrayList<GameCircle> getLevel3(GameEventListener listener) {
		
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle.setInitialVelocity(new Vector2(100,-500));
		circle.setRestitution(10);
		gameCircles.add(circle);
		
		GameCircle circle1 = new GameCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle1.setInitialVelocity(new Vector2(1000,-1000));
		circle1.setRestitution(10);
		gameCircles.add(circle1);
		
		GameCircle circle2 = new GameCircle(listener);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle2.setInitialVelocity(new Vector2(-500,500));
		circle2.setRestitution(10);
		gameCircles.add(circle2);
		

		return gameCircles;
		
	}
	
	
	/**
	 * Same layout as level 2, but every circle gets a random starting velocity.
	 */
	private static ArrayList<GameCircle> getLevel4(GameEventListener listener) {
		
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		// The shared Random comes from SceneManager. Each nextInt(2000)-1000 gives an integer from
		// -1000 to 999, and each circle draws two values in turn, so circle order decides which
		// draws each one gets.
		Random rnd = SceneManager.getInstance().getRandom();
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle.setRestitution(10);
		gameCircles.add(circle);
		
		GameCircle circle1 = new GameCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle1.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle1.setRestitution(10);
		gameCircles.add(circle1);
		
		GameCircle circle2 = new GameCircle(listener);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle2.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle2.setRestitution(10);
		gameCircles.add(circle2);
		
		GameCircle circle3 = new GameCircle(listener);
		circle3.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle3.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle3.setRestitution(10);
		gameCircles.add(circle3);
		
		
		GameCircle circle4 = new BubbleCircle(listener);
		circle4.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle4.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle4.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle4.setRestitution(10);
		gameCircles.add(circle4);
		
		// Unlike its neighbours, this bubble has no setRestitution call, so it keeps its default
		// restitution.
		GameCircle circle5 = new BubbleCircle(listener);
		circle5.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle5.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle5.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		gameCircles.add(circle5);

		
		GameCircle circle6 = new BubbleCircle(listener);
		circle6.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle6.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle6.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle6.setRestitution(10);
		gameCircles.add(circle6);
		
		GameCircle circle7 = new BubbleCircle(listener);
		circle7.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle7.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle7.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle7.setRestitution(10);
		gameCircles.add(circle7);
		
		GameCircle circle8 = new BubbleCircle(listener);
		circle8.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle8.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle8.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle8.setRestitution(10);
		gameCircles.add(circle8);
		
		
		GameCircle circle9 = new BubbleCircle(listener);
		circle9.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle9.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle9.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle9.setRestitution(10);
		gameCircles.add(circle9);
		
		GameCircle circle10 = new BubbleCircle(listener);
		circle10.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle10.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle10.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle10.setRestitution(10);
		gameCircles.add(circle10);

		
		return gameCircles;
		
	}

	/**
	 * A 50-point game circle at rest at 30% of the width, and a smaller spike circle at 70% on the
	 * same height moving in negative x at 500, toward it.
	 */
	private static ArrayList<GameCircle> getLevel5(GameEventListener listener) {
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle.setInitialVelocity(new Vector2(0,0));
		circle.setPoints(50);
		gameCircles.add(circle);
		
		GameCircle circle1 = new SpikeCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle1.setInitialVelocity(new Vector2(-500,0));
		// Half the bubble radius used elsewhere: 5% of SCREEN_H.
		circle1.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.05f);
		circle1.setRestitution(10);
		gameCircles.add(circle1);
		
		
		return gameCircles;
	}
	
	/**
	 * Four random-velocity game circles, a still bubble in the centre, two fixed obstruction
	 * circles and four play-pause circles, nearly all with restitution 10.
	 */
	private static ArrayList<GameCircle> getLevel6(GameEventListener listener) {
		
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		Random rnd = SceneManager.getInstance().getRandom();
		GameCircle circle = new GameCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		// Only this circle gets a negative value, -20 points; the others keep their default.
		circle.setPoints(-20);
		circle.setRestitution(10);
		gameCircles.add(circle);
		
		GameCircle circle1 = new GameCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle1.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle1.setRestitution(10);
		gameCircles.add(circle1);
		
		GameCircle circle2 = new GameCircle(listener);
		circle2.setInitialPosition(AppSettings.WORLD_WIDTH * 0.2f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle2.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle2.setRestitution(10);
		gameCircles.add(circle2);
		
		GameCircle circle3 = new GameCircle(listener);
		circle3.setInitialPosition(AppSettings.WORLD_WIDTH * 0.8f, AppSettings.WORLD_HEIGHT * 0.8f);
		circle3.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle3.setRestitution(10);
		gameCircles.add(circle3);
		
		GameCircle circle4 = new BubbleCircle(listener);
		circle4.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle4.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle4.setRestitution(10);
		gameCircles.add(circle4);
		
		// Here velocity and restitution are set directly on fixed obstruction circles, which
		// getGameCircle does not do for that type.
		GameCircle circle5 = new FixedObstructionCircle(listener);
		circle5.setInitialPosition(AppSettings.WORLD_WIDTH * 0.7f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle5.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle5.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle5.setRestitution(10);
		gameCircles.add(circle5);

		
		GameCircle circle6 = new FixedObstructionCircle(listener);
		circle6.setInitialPosition(AppSettings.WORLD_WIDTH * 0.3f, AppSettings.WORLD_HEIGHT * 0.5f);
		circle6.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle6.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle6.setRestitution(10);
		gameCircles.add(circle6);
		
		GameCircle circle7 = new PlayPauseCircle(listener);
		circle7.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle7.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle7.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle7.setRestitution(10);
		gameCircles.add(circle7);
		
		GameCircle circle8 = new PlayPauseCircle(listener);
		circle8.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle8.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle8.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle8.setRestitution(10);
		gameCircles.add(circle8);
		
		
		GameCircle circle9 = new PlayPauseCircle(listener);
		circle9.setInitialPosition(AppSettings.WORLD_WIDTH * 0.4f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle9.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle9.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle9.setRestitution(10);
		gameCircles.add(circle9);
		
		GameCircle circle10 = new PlayPauseCircle(listener);
		circle10.setInitialPosition(AppSettings.WORLD_WIDTH * 0.6f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle10.setMINIMUM_RADIUS(AppSettings.SCREEN_H * 0.1f);
		circle10.setInitialVelocity(new Vector2(rnd.nextInt(2000) - 1000,rnd.nextInt(2000) - 1000));
		circle10.setRestitution(10);
		gameCircles.add(circle10);

		return gameCircles;
		
	}
	
	

	/**
	 * Two paired circles mirrored about the centre, at 30% and 70% of the height, starting with
	 * opposite velocities.
	 */
	private static ArrayList<GameCircle> getLevel7(GameEventListener listener) {
		
		ArrayList<GameCircle> gameCircles = new ArrayList<GameCircle>();
		PairedCircle circle = new PairedCircle(listener);
		circle.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.3f);
		circle.setInitialVelocity(new Vector2(100,500));
		gameCircles.add(circle);
		
		
		PairedCircle circle1 = new PairedCircle(listener);
		circle1.setInitialPosition(AppSettings.WORLD_WIDTH * 0.5f, AppSettings.WORLD_HEIGHT * 0.7f);
		circle1.setInitialVelocity(new Vector2(-100,-500));
		gameCircles.add(circle1);
		
		// Linked only after both exist, and in both directions, as getLevelV2 does for stored
		// pairs.
		circle.setSiblingPairedCircle(circle1);
		circle1.setSiblingPairedCircle(circle);
		
		return gameCircles;
		
	}
	/**
	 * Returns the live list, so changes made through it affect the shared instance's levels.
	 */
	public ArrayList<Level> getAllLevels() {
		return allLevels;
	}
	/**
	 * Replaces the whole list. Later lookups by index use the new list only.
	 */
	public void setAllLevels(ArrayList<Level> allLevels) {
		this.allLevels = allLevels;
	}

}
