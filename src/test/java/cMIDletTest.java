/*
 * Each test starts cMIDlet in MicroEmulator's Headless runner in this JVM, with in-memory RMS and
 * the system classloader, so it can check the static fields of cMIDlet and Game directly.
 */
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.microemu.app.Headless;

/** Starts cMIDlet in MicroEmulator, in this JVM, as the phone does. */
public class cMIDletTest {

	static final String DESCRIPTOR = "src/main/resources/META-INF/MANIFEST.MF";

	static void start(String descriptor) {
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", "cMIDlet",
				"--propertiesjad", descriptor });
	}

	@Test
	public void startPassesCheckShowsGameAndPlaysMusic() {
		start(DESCRIPTOR);
		assertTrue(cMIDlet.game.isShown());
		assertTrue(Game.s_music.isPlaying(0));
	}

	@Test
	public void otherMidlet1ClosesTheMidlet() throws Exception {
		File copy = File.createTempFile("other", ".jad");
		String text = new String(Files.readAllBytes(Paths.get(DESCRIPTOR)), StandardCharsets.UTF_8);
		// This changes the class part of the descriptor's MIDlet-1 value, so it no longer matches
		// the value the check expects.
		Files.write(copy.toPath(), text.replace(", cMIDlet", ", Other").getBytes(StandardCharsets.UTF_8));
		start(copy.getPath());
		assertFalse(cMIDlet.game.isShown());
		assertFalse(Game.s_music.isPlaying(0));
	}

	@Test
	public void soundOffOrMissingLeavesSlotEmpty() {
		Game.s_bSound = false;
		try {
			start(DESCRIPTOR);
			assertNull(Game.s_music.music_player);
		} finally {
			// The flag is static and shared by later tests, so it is restored even when an
			// assertion fails.
			Game.s_bSound = true;
		}
		Game.s_music.CreatSound("nosuch", true, 1, 0, ".mid");
		assertNull(Game.s_music.music_player);
	}

	@Test
	public void destroyAppStoresLastScoreAndStopsMusic() {
		start(DESCRIPTOR);
		Game.s_iScore = 5;
		Game.saveScore();
		Game.s_iScore = 42;
		// A reload that yields 42 rather than the saved 5 shows that destroyApp itself stored the
		// score.
		cMIDlet.instance.destroyApp(true);
		assertFalse(Game.s_music.isPlaying(0));
		Game.s_iScore = 0;
		new Game();
		assertEquals(42, Game.s_iScore);
	}

	@Test
	public void replayedSoundStartsFromTheBeginning() throws Exception {
		// gold.wav holds MIDI: only the emulator's MIDI player reports its position
		Music music = new Music();
		music.CreatSound("gold", false, 1, 1, ".wav");
		Thread.sleep(500);
		assertTrue(music.music_gold.getMediaTime() > 0);
		music.CreatSound("gold", false, 1, 1, ".wav");
		// 250000 µs is half of the 500 ms waited, so a lower position means replay restarted.
		assertTrue(music.music_gold.getMediaTime() < 250000);
	}
}
