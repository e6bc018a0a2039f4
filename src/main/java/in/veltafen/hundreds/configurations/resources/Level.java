package in.veltafen.hundreds.configurations.resources;

import java.util.ArrayList;

/**
 * Level - Used to contain the properties of the level
 */
public class Level {
	/** level identifier */
	public String levelIdentifier;
	/** game circle properties container */
	public ArrayList<GameCircleProperties> gameCircleProperties;

}
