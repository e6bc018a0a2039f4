/*
 * Draws a single gray joint-dash texture at the bottom-left corner of the first paired circle's
 * bounding square, at the region's native pixel size.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.PairedCircle;

public class PairedCircleJointView {
	private Vector2 line = new Vector2(0,0);
	private PairedCircle pairedCircleA; 
	private PairedCircle pairedCircleB;
	private float width;
	private float height;
	
	public PairedCircleJointView(PairedCircle pairedCircleA, PairedCircle pairedCircleB) {
		this.pairedCircleA = pairedCircleA; 
		this.pairedCircleB = pairedCircleB;
		// The size is captured once from the texture region's pixel dimensions, so the dash is
		// drawn unscaled.
		this.width  = TextureAssets.jointDash.getRegionWidth();
		this.height = TextureAssets.jointDash.getRegionHeight();
	}

	/**
	 * Both circles' corners are recomputed on every call. Only the first circle's corner positions
	 * the dash.
	 */
	public void draw(Batch batch, float delta) {
		float x1 = pairedCircleA.getCircle().x - pairedCircleA.getCircle().radius;
		float y1 = pairedCircleA.getCircle().y - pairedCircleA.getCircle().radius;
		
		float x2 = pairedCircleB.getCircle().x - pairedCircleB.getCircle().radius;
		float y2 = pairedCircleB.getCircle().y - pairedCircleB.getCircle().radius;
		
		
		line.x = x1;
		line.y = y1;
		
		// The batch colour is saved before the gray tint and restored after the draw, so later
		// draws keep the caller's colour.
		Color c = batch.getColor().cpy();
		batch.setColor(Color.GRAY);
		batch.draw(TextureAssets.jointDash, x1, y1,
					0, 0, width,  height,
					1, 1, 0);
		batch.setColor(c);
	}
	
}
