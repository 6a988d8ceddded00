package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ShadowAssetSoundPool;

/** Finishing the activity frees the screen, the sounds and the atlas, and takes Cola off the bus;
 * a new launch in the same process takes input again. */
@RunWith(RobolectricTestRunner.class)
public class ShutDownTest {
	@Test
	public void finishingDisposesTheGame() throws Exception {
		GameRun run = new GameRun();
		List<Layer> layers = run.layers();
		ShadowAssetSoundPool pool = run.soundPool();
		TextureAtlas atlas = SpriteLoader.getInstance().atlas();
		assertEquals(2, pool.loaded().size());

		run.activity.finish();
		run.pause();
		run.controller.stop().destroy();

		assertTrue(layers.isEmpty());
		assertTrue(pool.loaded().isEmpty());
		assertEquals(0, atlas.getTextures().size);
		MessageBus.getInstance().openuri("https://example.org/cola");
		assertNull(shadowOf(run.activity).getNextStartedActivity());

		// The process lives on: a new launch must catch BACK and feed its input to the game again.
		GameRun again = new GameRun();
		again.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		again.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		again.gl.frames(1);
		assertFalse(again.activity.isFinishing());
		again.press(KeyEvent.KEYCODE_BACK);
		assertTrue(shadowOf(again.activity).isTaskMovedToBack());
	}
}
