package in.veltafen.hundreds.scenes.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

import in.veltafen.hundreds.configurations.AppSettings;

/**
 * A light actor that draws one TextureRegion over its bounds, with its colour and alpha, origin,
 * scale and rotation.
 */
public abstract class AbstractActorLight extends Actor {

	private TextureRegion textureRegion;
	private boolean isTextureRegionActive;

	public AbstractActorLight(float posX, float posY, float width, float height) {
		setBounds(posX, posY, width, height);
	}

	/**
	 * With DIPActive the size is scaled by the world size ratio, as HomeScreenButton does.
	 */
	public AbstractActorLight(float width, float height, boolean DIPActive) {
		if (DIPActive) {
			width *= AppSettings.getWorldSizeRatio();
			height *= AppSettings.getWorldSizeRatio();
		}
		setSize(width, height);
	}

	/**
	 * The region is drawn only while isTextureRegionActive is set.
	 */
	public void setTextureRegion(TextureRegion textureRegion, boolean isTextureRegionActive) {
		this.textureRegion = textureRegion;
		this.isTextureRegionActive = isTextureRegionActive;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (isTextureRegionActive && textureRegion != null) {
			Color c = getColor();
			batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
			batch.draw(textureRegion, getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
					getScaleX(), getScaleY(), getRotation());
		}
	}
}
