/*
 * A circle that stays put: its physics body is static, it is not prone to dying when active,
 * touches do nothing, and any body attached to it has its velocity zeroed.
 */
package in.veltafen.hundreds.game.models;

import com.badlogic.gdx.physics.box2d.Body;

import in.veltafen.hundreds.game.GameEventListener;

public class FixedObstructionCircle extends GameCircle {

	public FixedObstructionCircle(GameEventListener gameEventListener) {
		super(gameEventListener);
		setDynamicBody(false);
		setProneToDeadWhenActive(false);
	}

	@Override
	public void touchUp() {
	}

	@Override
	public void touchDown() {
	}

	@Override
	public void update(float delta) {
		super.update(delta);
	}

	@Override
	public void setBox2DBody(Body body) {
		super.setBox2DBody(body);

		if (body != null) {
			body.setLinearVelocity(0f, 0f);
		}
	}

}
