/*
 * One test taps just beside the speaker and then on it twice. After each tap it checks the click
 * sound, the AudioConfig setting and its saved copy, the loaded sounds and the speaker's region,
 * with a cola tap to see whether sounds play.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShadowAssetSoundPool;

/** The speaker button clicks, flips and saves the sound setting, frees or reloads the sounds. */
@RunWith(RobolectricTestRunner.class)
public class SoundButtonTest {
	@Test
	public void theSpeakerTurnsSoundOffAndOnAgain() {
		GameRun run = new GameRun();
		List<Sprite> ui = run.layers().get(2)._sprites;
		Sprite cola = run.layers().get(1)._sprites.get(10);
		ShadowAssetSoundPool pool = run.soundPool();

		Sprite speaker = ui.get(0);
		// 0.01 world units left of the speaker's left edge, at its mid-height: a near miss that
		// must change nothing.
		run.touch(speaker.getX() - 0.01f, speaker.getY() + speaker.getHeight() / 2);
		assertTrue(AudioConfig.getInstance().sfx());
		assertFalse(pool.wasPathPlayed("sfx/button.wav"));

		run.touchCentre(speaker);
		assertTrue(pool.wasPathPlayed("sfx/button.wav"));
		assertFalse(AudioConfig.getInstance().sfx());
		assertFalse(GameRun.prefs("AudioConfig").getBoolean("sfxEnabled", true));
		assertTrue(pool.loaded().isEmpty());
		assertTrue(GameRun.shows(ui.get(0), "speaker_off"));

		run.touchCentre(cola);
		assertFalse(pool.wasPathPlayed("sfx/cola.mp3"));

		// Clears the play record so the next check sees only the second tap.
		pool.clearPlayed();
		run.touchCentre(ui.get(0));
		assertFalse("no click while sound was off", pool.wasPathPlayed("sfx/button.wav"));
		assertTrue(AudioConfig.getInstance().sfx());
		assertTrue(GameRun.prefs("AudioConfig").getBoolean("sfxEnabled", false));
		// Both sounds are reloaded; they are compared as a set of paths because the order of
		// loading is not checked.
		assertEquals(new HashSet<String>(Arrays.asList("sfx/button.wav", "sfx/cola.mp3")), new HashSet<String>(pool.loaded().values()));
		assertTrue(GameRun.shows(ui.get(0), "speaker_on"));
		run.touchCentre(cola);
		assertTrue(pool.wasPathPlayed("sfx/cola.mp3"));
	}
}
