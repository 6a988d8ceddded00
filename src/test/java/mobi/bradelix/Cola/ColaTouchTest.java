/*
 * The test taps one cola, drags onto another and then waits out the first one's animation. It
 * reads each frame through reflection on the sprite's animation and elapsed time. Frames are drawn
 * only when gl.frames is called, so each call is one update.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;

import java.util.List;

import mobi.bradelix.Cola.logic.SpriteCola;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A touched or dragged-on cola plays its 74 frames once with its sound; the others stay still. */
@RunWith(RobolectricTestRunner.class)
public class ColaTouchTest {
	@Test
	public void aTouchedColaPlaysItsFramesOnceWithItsSound() throws Exception {
		GameRun run = new GameRun();
		List<Sprite> colas = run.layers().get(1)._sprites;
		SpriteCola touched = (SpriteCola) colas.get(10), dragged = (SpriteCola) colas.get(12);

		run.touch(0f, 0.5f);
		for (Sprite cola : colas) {
			assertEquals(0, frame(cola));
		}
		assertFalse(run.soundPool().wasPathPlayed("sfx/cola.mp3"));

		run.touchCentre(touched);
		long start = System.currentTimeMillis();
		Thread.sleep(300);
		run.gl.frames(1);
		assertTrue(frame(touched) >= 2);
		assertEquals(0, frame(colas.get(11)));
		assertEquals(1, run.soundPool().getPathPlaybacks("sfx/cola.mp3").size());

		run.dispatch(MotionEvent.ACTION_DOWN, 0f, 0.5f);
		// The drag starts on empty space at 0, 0.5 and moves just inside the lower-left corner of
		// the second cola, with no ACTION_UP.
		run.dispatch(MotionEvent.ACTION_MOVE, dragged.getX() + 0.1f, dragged.getY() + 0.1f);
		run.gl.frames(1);
		Thread.sleep(200);
		run.gl.frames(1);
		assertTrue(frame(dragged) >= 1);

		// Until 7000 ms after the tap the touched cola must stay past its first frame, and by 7800
		// ms it must be back at frame 0, so one pass ends between those marks.
		while (System.currentTimeMillis() < start + 7800) {
			assertTrue(frame(touched) > 0 || System.currentTimeMillis() > start + 7000);
			Thread.sleep(50);
			run.gl.frames(1);
		}
		assertEquals("played once, it rests on its first frame", 0, frame(touched));
	}

	/**
	 * The current frame comes from the sprite's private animation and private elapsed time, read
	 * by field name.
	 */
	static int frame(Sprite cola) {
		Animation<?> animation = GameRun.field(cola, "_animation");
		return animation.getKeyFrameIndex(GameRun.field(cola, "_time"));
	}
}
