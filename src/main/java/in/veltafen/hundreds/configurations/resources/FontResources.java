package in.veltafen.hundreds.configurations.resources;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/*
 * This FontResources class is used to wrap with font resources
 */
public class FontResources
{
	/** Font used to display score */
	private static BitmapFont score;
	/**
	 * All fonts stay null until loadFonts() runs.
	 */
	private static BitmapFont arial_24;
	private static BitmapFont arial_44;
	private static BitmapFont arial_70;
	private static BitmapFont myriad_50;
	private static BitmapFont myriad_51;
	private static BitmapFont myriad_95;

	/**
	 * Load fonts using texture region
	 */
	public static void loadFonts()
	{
		score = loadFont("fonts/game");
		arial_44 = loadFont("fonts/arial_round_44");
		arial_24 = loadFont("fonts/greenbutton_Arial_24");
		arial_70 = loadFont("fonts/ITC_200");
		myriad_50=loadFont("fonts/myriaad_50");
		// Same files as myriad_50, but loadFont() builds a new Texture and BitmapFont each call.
		// The two fonts are separate objects.
		myriad_51=loadFont("fonts/myriaad_50");
		myriad_95 = loadFont("fonts/myriaad_95");
	}

	/**
	 * Loads the font from given filename
	 * 
	 * @param fileName
	 *            of the font file
	 * @return
	 */
	public static BitmapFont loadFont(String fileName)
	{
		// The name is a base path: "x" needs both "x.png" and "x.fnt". true asks for mipmaps on
		// the texture.
		Texture fontTexture = new Texture(Gdx.files.internal(fileName + ".png"), true);
		BitmapFont font = new BitmapFont(Gdx.files.internal(fileName + ".fnt"), new TextureRegion(fontTexture));

		// Linear filtering is applied to every page's texture so scaled text is smoothed.
		for (int i = 0; i < font.getRegions().size; i++)
		{
			font.getRegion(i).getTexture()
					.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}

		return font;
	}

	public static BitmapFont getScoreFont()
	{
		return score;
	}

	public static BitmapFont getArial24()
	{
		return arial_24;
	}

	public static BitmapFont getArial44()
	{
		return arial_44;
	}

	public static BitmapFont getArial70()
	{
		return arial_70;
	}

	public static BitmapFont getMyriad50() {
		return myriad_50;
	}

	public static BitmapFont getMyriad51() {
		return myriad_51;
	}
	
	public static BitmapFont getMyriad95() {
		return myriad_95;
	}
}
