/*
 * Loads level definitions from an XML file into LevelsResources, and lets a content generator
 * rewrite levels in the parsed tree and save it again. readXml parses the file, keeps the root
 * element, sets TOTAL_LEVELS and builds one Level per root child from its Circles element.
 * updateLevel replaces or appends a level's Circles element, using getCircleElement for each
 * circle and nesting a paired circle's sibling inside it, the same layout getCircleProperties
 * reads. dumpXml writes the held tree to outputFileName only while
 * HundredsGame.isContentGeneratorActive; with that flag set, the input is also opened as an
 * absolute path instead of an internal asset.
 */
package in.veltafen.hundreds.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.XmlReader;
import com.badlogic.gdx.utils.XmlReader.Element;

import in.veltafen.hundreds.HundredsGame;
import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.Level;
import in.veltafen.hundreds.configurations.resources.LevelsResources;

import java.util.ArrayList;

public class ContentReader {
	
	private static ContentReader instance;
	
	/**
	 * Being a non-final static, the path can be changed before readXml runs; it is opened as an
	 * absolute file or an internal asset depending on the content generator flag.
	 */
	public static String inputfileName = "content/Levels_v11.xml";
	public static String outputFileName = "content/LevelsOutput.xml";
	
	/**
	 * Root element from the last parse, shared by updateLevel and dumpXml, which edit and write
	 * it; null until readXml parses a file or updateLevel creates an empty root.
	 */
	private Element levels;
	
	private ContentReader(){
	}
	
	public static ContentReader getInstance(){
		if(instance == null){
			instance = new ContentReader();
		}
		return instance;
	}
	
	/**
	 * Any exception, such as a missing file, a missing child element or an unparsable number, is
	 * caught and printed; levels added before the failure stay in LevelsResources.
	 */
	public void readXml(){
		try {
			System.out.println("Reading xml file");
			XmlReader reader = new XmlReader();
			System.out.println("InputFileName: " + inputfileName);
			Element levels = reader.parse(HundredsGame.isContentGeneratorActive?Gdx.files.absolute(inputfileName):Gdx.files.internal(inputfileName));
			// The root is stored before the loop, so a parse that fails partway still leaves the
			// whole tree available to updateLevel and dumpXml.
			this.levels = levels;
			int totalLevels = levels.getChildCount();
			LevelsResources.getInstance();
			// The count covers every child of the root and is set before any level is read, so it
			// holds even if a later level fails to parse.
			LevelsResources.TOTAL_LEVELS = totalLevels;
			for(int i=0;i<totalLevels;i++){
				System.out.println("reading level : "+i);
				Element level = levels.getChild(i);
				Element circles = level.getChildByName("Circles");
				int totalCircles = circles.getChildCount();
				ArrayList<GameCircleProperties> gcps = new ArrayList<GameCircleProperties>();
				for(int j=0;j<totalCircles;j++){
					// Passing false marks a top-level circle, so a PairedCircle here also reads
					// and links the Circle nested inside it.
					GameCircleProperties gcp =  getCircleProperties(circles.getChild(j), false);
					gcps.add(gcp);
				}
				Level l = new Level();
				l.gameCircleProperties = gcps;
				l.levelIdentifier = level.getAttribute("id");
				LevelsResources.getInstance().addLevel(l);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * This maps a type name to a code. Paired, sibling and nested circles all become
	 * TYPE_PAIRED_CIRCLE. Unknown names leave circleType unset. For a top-level PairedCircle, the
	 * nested Circle is read and linked both ways.
	 */
	private static GameCircleProperties getCircleProperties(Element circle, boolean isSibling){
		GameCircleProperties gameCircleProperties = new GameCircleProperties();
		String circleType = circle.getAttribute("type");
		if(circleType.equalsIgnoreCase("GameCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_GAME_CIRCLE;
		}	
		else if(circleType.equalsIgnoreCase("BubbleCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_BUBBLE_CIRCLE;
		}
		else if(circleType.equalsIgnoreCase("FixedObstructionCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_FIXED_OBSTRUCTION_CIRCLE;
		}
		else if(circleType.equalsIgnoreCase("PlayPauseCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_PLAY_PAUSE_CIRCLE;
		}
		else if(circleType.equalsIgnoreCase("SpikeCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_SPIKE_CIRCLE;
		}
		else if(circleType.equalsIgnoreCase("PairedCircle")){
			
			if(isSibling){
				gameCircleProperties.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
			}
			else{
				gameCircleProperties.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
				// The paired sibling is nested inside this circle's element
				Element siblingCircle = circle.getChildByName("Circle");
				GameCircleProperties gcp = getCircleProperties(siblingCircle, true);
				gameCircleProperties.siblingPairedCircleProperties = gcp;
				gcp.siblingPairedCircleProperties = gameCircleProperties;
			}
		}
		else if(circleType.equalsIgnoreCase("SibblingPairedCircle")){
			gameCircleProperties.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
		}
		
		Element size = circle.getChildByName("Size");
		gameCircleProperties.radius = Float.parseFloat(size.getText().trim());
		
		Element restitution = circle.getChildByName("Restitution");
		float _restitution = Float.parseFloat(restitution.getText());
		gameCircleProperties.restitution = _restitution;
		
		Element position = circle.getChildByName("Position");
		float x = Float.parseFloat(position.getAttribute("x").trim());
		float y = Float.parseFloat(position.getAttribute("y").trim());
		gameCircleProperties.circlePosition.x = x;
		gameCircleProperties.circlePosition.y = y;
		gameCircleProperties.restitution = _restitution;
		
		Element velocity = circle.getChildByName("Velocity");
		float vx = Float.parseFloat(velocity.getAttribute("x").trim());
		float vy = Float.parseFloat(velocity.getAttribute("y").trim());
		gameCircleProperties.linearVelocity.x = vx;
		gameCircleProperties.linearVelocity.y = vy;
		
		Element points = circle.getChildByName("Points");
		gameCircleProperties.points = Integer.parseInt(points.getText().trim());
		return gameCircleProperties;
	}
	
	/**
	 * An index below the current count replaces that level's circles in place; any other index
	 * appends a new Level numbered count+1, so with 3 levels and index 7 the new level gets id
	 * "4".
	 */
	public void updateLevel(int levelIndex, ArrayList<GameCircleProperties> gameCircleProperties){
		if(levels==null){
			// Starts a fresh "Levels" root so levels can be built even when no file was read.
			levels = new Element("Levels", null);
		}
		int totalLevels = levels.getChildCount();
		Element level;
		if(levelIndex<totalLevels){
			level = levels.getChild(levelIndex);
			Element gameCircles = level.getChildByName("Circles");
			// Detaches the old Circles element from its level so only the one added at the end
			// remains.
			gameCircles.remove();
		}
		else{
			level = new Element("Level", levels);
			level.setAttribute("id", String.valueOf((totalLevels+1)));
			level.setAttribute("levelNum", String.valueOf((totalLevels+1)));
			levels.addChild(level);
		}
		Element gameCircles = new Element("Circles", level);
		for(int i=0;i<gameCircleProperties.size();i++){
			GameCircleProperties gcp = gameCircleProperties.get(i);
			Element circle = getCircleElement(gcp, gameCircles);
			gameCircles.addChild(circle);
			// The sibling is not written as its own entry but nested inside this circle, where
			// readXml looks for it.
			if(gcp.circleType==GameCircleProperties.TYPE_PAIRED_CIRCLE){
				GameCircleProperties pgcp = gcp.siblingPairedCircleProperties;
				// Temporarily switch the sibling's type so it is written as the sibling
				gcp.siblingPairedCircleProperties.circleType = GameCircleProperties.TYPE_SIBLING_PAIRED_CIRCLE;
				Element sibcircle = getCircleElement(pgcp, gameCircles);
				// Restores the shared TYPE_PAIRED_CIRCLE, so the caller's model is left unchanged
				// after writing.
				gcp.siblingPairedCircleProperties.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
				circle.addChild(sibcircle);
			}
		}
		// Circles is attached to the level only after all circle elements are built.
		level.addChild(gameCircles);
		System.out.println(gameCircles.toString());
	}
	
	/**
	 * Builds the Position, Size, Restitution, Velocity and Points children; the reader finds them
	 * by name, so their order does not matter when reading back.
	 */
	public Element getCircleElement(GameCircleProperties gcp, Element gameCircles){
		Element circle = new Element("Circle", gameCircles);
		// The type name comes from gcp.getCircleType(), which is why updateLevel switches the
		// sibling's type before calling this.
		circle.setAttribute("type", gcp.getCircleType());
		
		Element position = new Element("Position", circle);
		position.setAttribute("x", String.valueOf(gcp.circlePosition.x));
		position.setAttribute("y", String.valueOf(gcp.circlePosition.y));
		circle.addChild(position);
		
		Element size = new Element("Size",circle);
		size.setText(String.valueOf(gcp.radius));
		circle.addChild(size);
		
		Element restitution = new Element("Restitution", circle);
		restitution.setText(String.valueOf(gcp.restitution));
		circle.addChild(restitution);
		
		Element velocity = new Element("Velocity", circle);
		velocity.setAttribute("x", String.valueOf(gcp.linearVelocity.x));
		velocity.setAttribute("y", String.valueOf(gcp.linearVelocity.y));
		circle.addChild(velocity);
		
		Element points = new Element("Points", circle);
		points.setText(String.valueOf(gcp.points));
		circle.addChild(points);
		
		return circle;
		
	}
	
	public void dumpXml(){
		if(HundredsGame.isContentGeneratorActive){
			System.out.println(levels.toString());
			FileHandle handle = Gdx.files.absolute(outputFileName);
			// Passing false overwrites the output file with the whole tree.
			handle.writeString(levels.toString(), false);
			System.out.println("New file written to : "+outputFileName);
		}
	}
}
