/*
 * The first test seeds a count of 9 so this launch is the tenth, idles the main looper, clicks
 * "Rate it!" and checks the started intent and the saved flag. The second builds a MessageBox on a
 * bare Activity to test its buttons apart from the game.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The tenth launch asks for a rating; "Rate it!" opens the store and stops the asking. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest {
	@Test
	public void theTenthLaunchAsksAndRateItOpensTheStore() throws Exception {
		GameRun.prefs("MainConfig").edit().putInt("Launch count", 9).commit();
		GameRun run = new GameRun();
		// Idling runs whatever the launch posted to the main thread before the dialog is looked
		// up.
		GameRun.idleUi();

		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you like it?", shadowOf(dialog).getTitle());
		assertEquals("No, thanks", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		assertEquals("Rate it!", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.idleUi();

		Intent intent = shadowOf(run.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("market://details?id=mobi.bradelix.Cola"), intent.getData());
		// Pausing writes the config, so the cleared ask flag can then be read from the
		// preferences.
		run.pause();
		assertFalse(GameRun.prefs("MainConfig").getBoolean("Ask for rate", true));
	}

	@Test
	public void onlyThePositiveButtonRunsTheCallback() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AtomicInteger runs = new AtomicInteger();
		MessageBox box = new MessageBox(activity);
		// The last argument is the callback; runs counts how many times it is called.
		box.builder("title", "message", "yes", "no", runs::incrementAndGet);

		AlertDialog dialog = box.builder().show();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		GameRun.idleUi();
		assertEquals(0, runs.get());
		assertFalse(dialog.isShowing());

		// A second dialog is shown from the same builder, because the first was dismissed by the
		// negative click.
		dialog = box.builder().show();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GameRun.idleUi();
		assertEquals(1, runs.get());
		assertFalse(dialog.isShowing());
	}
}
