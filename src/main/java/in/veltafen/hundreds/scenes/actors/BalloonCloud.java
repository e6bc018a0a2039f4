/*
 * Builds a group of three to six textured balloons that drift, pulse in scale and fade in and out
 * within the group's bounds. Only the sized constructor calls setUpBackgroundBalloons; the
 * no-argument one just sizes the group to the world target, so it has balloons only after an
 * explicit call.
 */
package in.veltafen.hundreds.scenes.actors;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;

import in.veltafen.hundreds.configurations.AppSettings;
import in.veltafen.hundreds.configurations.resources.TextureAssets;

import java.util.ArrayList;
import java.util.Random;

public class BalloonCloud extends Group {

	/**
	 * Balloons from the latest setup; each one is also added as a child actor.
	 */
	private Array<SmartModel> background_balloons;

	public BalloonCloud() {
		this.setSize(AppSettings.WORLD_TARGET_WIDTH, AppSettings.WORLD_TARGET_HEIGHT);
	}

	public BalloonCloud(float width, float height) {
		super();
		this.setSize(width, height);
		setUpBackgroundBalloons();
	}

	public void setUpBackgroundBalloons() {
		background_balloons = new Array<SmartModel>();
		Random rnd = new Random();

		ArrayList<Vector2> positions = new ArrayList<Vector2>();
		positions.add(new Vector2(getWidth() * 0.1f, getHeight() * 0.5f));
		positions.add(new Vector2(getWidth() * 0.7f, getHeight() * 0.2f));
		positions.add(new Vector2(getWidth() * 0.6f, getHeight() * 0.7f));
		positions.add(new Vector2(getWidth() * 0.1f, getHeight() * 0.7f));
		positions.add(new Vector2(getWidth() * 0.3f, getHeight() * 0.7f));
		positions.add(new Vector2(getWidth() * 0.3f, getHeight() * 0.2f));
		positions.add(new Vector2(getWidth() * 0.5f, getHeight() * 0.1f));

		// nextInt(4) + 3 yields 3 to 6, so indexing the seven preset positions below never runs
		// past the list.
		int totalBalloons = rnd.nextInt(4) + 3;
		for (int i = 0; i < totalBalloons; i++) {
			// nextFloat() % 0.2f lies in [0, 0.2), so sizes span 80% to just under 100% of the
			// texture height; e.g. 0.53 gives 0.13 + 0.8 = 0.93.
			float sizeWH = TextureAssets.homescreen_circle.getRegionHeight() * (rnd.nextFloat() % 0.2f + 0.8f);
			SmartModel balloon = new SmartModel(sizeWH, sizeWH, rnd, false);
			balloon.setTextureRegion(TextureAssets.homescreen_circle, true);
			balloon.setOrigin(balloon.getWidth() / 2, balloon.getHeight() / 2);

			// The movement range subtracts the balloon size, so a balloon at the edge of the range
			// still fits inside the group.
			balloon.startActionMoveFreely(50, (int) (getWidth() - sizeWH), (int) (getHeight() - sizeWH), 5);
			balloon.startActionScale(rnd.nextInt(5) + 5, AppSettings.GRAPHICS_SCALE_FACTOR * 0.8f, AppSettings.GRAPHICS_SCALE_FACTOR * 0.8f, 5, true);
			balloon.startActionFadeInOut(5, 5, true);
			balloon.setPosition(positions.get(i).x, positions.get(i).y);

			background_balloons.add(balloon);
			addActor(balloon);
		}
	}
	public void updateCloudMovingRange(){

	}
}
