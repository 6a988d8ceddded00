/*
 * One test presses keys through the launched game's view and reads the vibrator and task state
 * from Robolectric shadows. The sleep splits the presses into a pair too far apart to leave and a
 * pair close enough.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.KeyEvent;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

/** BACK vibrates once and leaves on a second press within a second; MENU and SEARCH are swallowed. */
@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	@Test
	public void aSecondBackWithinASecondLeaves() throws Exception {
		GameRun run = new GameRun();
		ShadowVibrator vibrator = shadowOf(run.activity.getSystemService(Vibrator.class));

		run.press(KeyEvent.KEYCODE_BACK);
		assertEquals(200, vibrator.getMilliseconds());
		assertFalse(shadowOf(run.activity).isTaskMovedToBack());

		// 1100 ms is just over the one-second window, so the next press counts as a first press
		// again; reset clears the earlier 200 ms reading.
		Thread.sleep(1100);
		ShadowVibrator.reset();
		run.press(KeyEvent.KEYCODE_BACK);
		assertEquals("over a second later it only vibrates again", 200, vibrator.getMilliseconds());
		assertFalse(shadowOf(run.activity).isTaskMovedToBack());

		run.press(KeyEvent.KEYCODE_BACK);
		assertTrue(shadowOf(run.activity).isTaskMovedToBack());

		// The multiplexer is asked directly: true means the key was handled, so MENU and SEARCH
		// are consumed and A passes through.
		InputMultiplexer input = AppState.getInstance().inputMultiplexer();
		assertTrue(input.keyDown(Keys.MENU));
		assertTrue(input.keyDown(Keys.SEARCH));
		assertFalse(input.keyDown(Keys.A));
		assertFalse(input.keyUp(Keys.A));
	}
}
