/*
 * Preferences are written before GameRun launches, so the launch reads them as the state of
 * earlier runs.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What was saved at earlier launches holds: the launch count goes on, sound stays off. */
@RunWith(RobolectricTestRunner.class)
public class LaunchCountTest {
	@Test
	public void pausingSavesTheCountedLaunch() throws Exception {
		GameRun.prefs("MainConfig").edit().putInt("Launch count", 4).commit();
		GameRun.prefs("AudioConfig").edit().putBoolean("sfxEnabled", false).commit();
		GameRun run = new GameRun();
		assertTrue(GameRun.shows(run.layers().get(2)._sprites.get(0), "speaker_off"));

		// The pause runs while frames are drawn on the view's thread, because the activity's pause
		// waits on the GL thread.
		run.pause();
		assertEquals(5, GameRun.prefs("MainConfig").getInt("Launch count", 0));
		assertTrue(GameRun.prefs("MainConfig").getBoolean("Ask for rate", false));
	}
}
