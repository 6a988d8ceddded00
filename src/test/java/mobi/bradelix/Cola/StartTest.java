/*
 * One test launches the game and checks the window flags, the view hierarchy and the screen. It
 * then draws three more frames and reads each layer's layout through its sprite list and private
 * fields. Last, it idles the main looper to see that a first launch neither prompts nor stores a
 * count.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.opengl.GLSurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.List;

import mobi.bradelix.Cola.logic.LayerBackground;
import mobi.bradelix.Cola.logic.LayerGame;
import mobi.bradelix.Cola.logic.LayerGameUI;
import mobi.bradelix.Cola.logic.SpriteCola;
import mobi.bradelix.Cola.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The start: MainActivity hosts the game view, the surface comes up and the game screen draws. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void startsFullScreenAndDrawsTheGameScreen() {
		GameRun run = new GameRun();

		Window window = run.activity.getWindow();
		assertTrue(window.hasFeature(Window.FEATURE_NO_TITLE));
		int flags = window.getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		assertTrue(run.gameView() instanceof GLSurfaceView);
		assertTrue(run.gameView().getParent() instanceof RelativeLayout);

		assertTrue(run.cola().getScreen() instanceof GameScreen);
		assertTrue("SHOW_ADS reaches the activity's handler", run.activity.handler.hasMessages(1));
		run.gl.frames(3);

		List<Layer> layers = run.layers();
		assertTrue(layers.get(0) instanceof LayerBackground);
		Sprite background = layers.get(0)._sprites.get(0);
		assertEquals(2f, background.getHeight(), 1e-4);
		assertEquals(AppState.getInstance().screenXSize(), background.getWidth(), 1e-4);

		LayerGame game = (LayerGame) layers.get(1);
		assertEquals(24, game._sprites.size());
		for (Sprite cola : game._sprites) {
			assertTrue(cola instanceof SpriteCola);
			assertEquals(-0.9f, cola.getY(), 1e-4);
		}
		// The first cola starts at minus AppState's screen x size and the second 0.297 further
		// right, which sets the step between colas.
		assertEquals(-AppState.getInstance().screenXSize(), game._sprites.get(0).getX(), 1e-4);
		assertEquals(0.297f, game._sprites.get(1).getX() - game._sprites.get(0).getX(), 1e-3);
		Sprite logo = GameRun.field(game, "_logo");
		assertEquals(0f, logo.getX() + logo.getWidth() / 2, 1e-4);
		assertEquals(1f, (float) GameRun.field(game, "_alpha"), 0f);

		Sprite speaker = ((LayerGameUI) layers.get(2))._sprites.get(0);
		assertTrue(GameRun.shows(speaker, "speaker_on"));
		// The speaker's right edge sits at 0.98 of half the screen x size; for a size of 2 that is
		// 0.98.
		assertEquals(0.98f * AppState.getInstance().screenXSize() / 2, speaker.getX() + speaker.getWidth(), 1e-4);

		GameRun.idleUi();
		assertNull("no rating prompt at the first launch", ShadowAlertDialog.getLatestAlertDialog());
		// The count is not in the preferences yet, because nothing has paused the activity, and
		// LaunchCountTest shows a pause writing it.
		assertFalse(GameRun.prefs("MainConfig").contains("Launch count"));
	}
}
