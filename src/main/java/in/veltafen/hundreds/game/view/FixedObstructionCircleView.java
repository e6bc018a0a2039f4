/*
 * Draws a fixed obstruction circle as a texture that fills the circle's bounding square. The
 * texture and tint depend on the circle's current state, and the batch colour is saved first and
 * put back before returning.
 */
package in.veltafen.hundreds.game.view;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;

import in.veltafen.hundreds.configurations.resources.TextureAssets;
import in.veltafen.hundreds.game.models.CircleStates;
import in.veltafen.hundreds.game.models.FixedObstructionCircle;
import in.veltafen.hundreds.game.models.GameCircle;

public class FixedObstructionCircleView extends GameCircleView {
	private FixedObstructionCircle fixedObstructionCircle;
	public FixedObstructionCircleView(GameCircle circle) {
		super(circle);
		// The cast throws ClassCastException unless the model passed in is a
		// FixedObstructionCircle.
		fixedObstructionCircle = (FixedObstructionCircle)circle;
	}
	@Override
	public void draw(Batch batch, float delta) {
		// The bounding square's bottom-left corner comes from centre minus radius. For example,
		// centre (100, 50) with radius 20 gives x=80, y=30 and a 40×40 square.
		float x = fixedObstructionCircle.getCircle().x - fixedObstructionCircle.getCircle().radius;
		float y = fixedObstructionCircle.getCircle().y - fixedObstructionCircle.getCircle().radius;
		float width  = fixedObstructionCircle.getCircle().radius * 2f;
		float height = fixedObstructionCircle.getCircle().radius * 2f;
		Color c = batch.getColor().cpy();
		// COLLIDED tints the plain ball texture black. Every other state draws the fixed-circle
		// texture with the batch's current colour.
		if(getGameCircle().getCurrentState()  == CircleStates.COLLIDED){
			batch.setColor(Color.BLACK);
			batch.draw(TextureAssets.ball1, x, y,
					0, 0, width,  height,
					1, 1, 0);
			batch.setColor(c);
		}
		else{
			 batch.draw(TextureAssets.fixedCircle, x, y,
						0, 0, width, height, 1, 1, 0);
		}	
		batch.setColor(c);
	}
}
