/*
 * Tests how level data is written, read back and extended, and how progress and settings are
 * stored, using the helpers inherited from GameTest to start the game or editor and to clear
 * preferences. The first test saves a level holding a paired circle to XML, rereads it, and checks
 * that the pair comes back linked. The second fetches a level past the end of the list. The third
 * checks the played-level counters and the sound and music defaults.
 */
package in.veltafen.hundreds;

import static org.junit.jupiter.api.Assertions.*;

import in.veltafen.hundreds.configurations.resources.GameCircleProperties;
import in.veltafen.hundreds.configurations.resources.Level;
import in.veltafen.hundreds.configurations.resources.LevelsResources;
import in.veltafen.hundreds.utils.ContentReader;
import in.veltafen.hundreds.utils.PermanentStore;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Levels as they are read, written and built, and the stored progress and settings. */
class LevelDataTest extends GameTest {

	@Test
	void aPairedCircleIsWrittenWithItsSiblingNestedAndReadBackLinked(@TempDir Path dir) {
		// JUnit supplies a fresh temporary directory for this output file and removes it after the
		// test.
		String file = dir.resolve("out.xml").toString();
		startEditor("src/main/resources/content/Levels_v11.xml", file);
		GameCircleProperties paired = new GameCircleProperties(), sibling = new GameCircleProperties();
		paired.circleType = sibling.circleType = GameCircleProperties.TYPE_PAIRED_CIRCLE;
		paired.circlePosition.set(0.25f, 0.5f);
		paired.points = 7;
		sibling.circlePosition.set(0.75f, 0.5f);
		sibling.linearVelocity.set(-30, 40);
		paired.siblingPairedCircleProperties = sibling;

		ContentReader.getInstance().updateLevel(8, new ArrayList<GameCircleProperties>(Arrays.asList(paired)));
		// Updating the level must leave the sibling's circle type as paired.
		assertEquals(GameCircleProperties.TYPE_PAIRED_CIRCLE, sibling.circleType);
		ContentReader.getInstance().dumpXml();
		// The list is emptied so that the nine levels asserted below can only come from the file
		// just written.
		LevelsResources.getInstance().getAllLevels().clear();
		ContentReader.inputfileName = file;
		ContentReader.getInstance().readXml();

		List<Level> levels = LevelsResources.getInstance().getAllLevels();
		assertEquals(9, levels.size());
		List<GameCircleProperties> read = levels.get(8).gameCircleProperties;
		assertEquals(1, read.size());
		GameCircleProperties readSibling = read.get(0).siblingPairedCircleProperties;
		assertEquals(GameCircleProperties.TYPE_PAIRED_CIRCLE, read.get(0).circleType);
		assertEquals(7, read.get(0).points);
		assertEquals(GameCircleProperties.TYPE_PAIRED_CIRCLE, readSibling.circleType);
		assertEquals(sibling.circlePosition, readSibling.circlePosition);
		assertEquals(sibling.linearVelocity, readSibling.linearVelocity);
		// The pair must be rebuilt as two objects that point at each other, not as a sibling
		// holding a separate copy of the first circle.
		assertSame(read.get(0), readSibling.siblingPairedCircleProperties);
	}

	@Test
	void aLevelPastTheLastIsAppendedEmptyRightAfterIt() {
		start();
		// Index 42 lies far past the end, yet the list grows only to nine, with the new empty
		// level at index 8.
		assertTrue(LevelsResources.getInstance().getLevelV2(42, null).isEmpty());
		List<Level> levels = LevelsResources.getInstance().getAllLevels();
		assertEquals(9, levels.size());
		assertEquals("8", levels.get(8).levelIdentifier);
		assertTrue(levels.get(8).gameCircleProperties.isEmpty());
	}

	@Test
	void theHighestLevelNeverGoesDownAndSoundAndMusicStartOn() {
		// The stores are reset first, so the default highest level of -1 and the sound and music
		// defaults are read fresh.
		clearPreferences();
		PermanentStore progress = PermanentStore.getInstance();
		assertEquals(-1, progress.getHighestLevelPlayed());
		progress.setLastPlayedLevel(5);
		// Setting the last played level to 2 after 5 lowers the last played level, but the highest
		// played level stays at 5.
		progress.setLastPlayedLevel(2);
		assertEquals(2, progress.getLastPlayedLevel());
		assertEquals(5, progress.getHighestLevelPlayed());
		// The full name is needed because a second class named PermanentStore, the one holding the
		// sound and music settings, lives in the configurations package.
		in.veltafen.hundreds.configurations.PermanentStore settings =
				in.veltafen.hundreds.configurations.PermanentStore.getInstance();
		assertTrue(settings.isSoundOn());
		assertTrue(settings.isMusicOn());
	}
}
