/*
 * The first test launches the game through GameRun and reads back the intent the activity starts.
 * The second builds the Android resolver by itself and steps the main looper by hand, so the
 * toast's hand-off from a worker thread can be seen.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Addresses sent on the bus open through the activity; toasts reach the UI thread. */
@RunWith(RobolectricTestRunner.class)
public class ActionResolverTest {
	@Test
	public void anAddressOnTheBusOpensAndSavesThePreferences() {
		GameRun run = new GameRun();
		MessageBus.getInstance().openuri("https://example.org/cola");

		Intent intent = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.org/cola"), intent.getData());
		// The launch count is read back from the "MainConfig" preferences, so opening the address
		// must also have written that store, with one launch giving 1.
		assertEquals(1, GameRun.prefs("MainConfig").getInt("Launch count", 0));
	}

	@Test
	public void aToastFromAnotherThreadShowsOnTheUiThread() throws Exception {
		ActionResolver resolver = new ActionResolverAndroid(RuntimeEnvironment.getApplication());
		Thread game = new Thread(() -> resolver.toast("Cola!"));
		game.start();
		game.join();
		// Joining the thread first shows the toast was only posted, since nothing appears until
		// the main looper runs.
		assertNull(ShadowToast.getLatestToast());

		GameRun.idleUi();
		assertEquals("Cola!", ShadowToast.getTextOfLatestToast());
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
	}
}
