/*
 * The touch and init tests share one launched game held in a static field, because the game's
 * singletons outlive each test. The first test builds its own LayerMgr, and its sprites record
 * which layer drew them and the batch matrix at that moment.
 */
package mobi.bradelix.Cola;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mobi.bradelix.Cola.MessageBus.state;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Layers, the parallax camera and the touch listener, in the running game. */
@RunWith(RobolectricTestRunner.class)
public class LayersTest {
	private static GameRun run;

	/**
	 * Launches only for the first test of the class; later tests reuse that run.
	 */
	@Before
	public void launchOnce() {
		if (run == null) {
			run = new GameRun();
		}
	}

	@Test
	public void layersDrawInOrderParallaxOnesThroughTheCamera() {
		LayerMgr mgr = new LayerMgr(4f, 2f);
		ParallaxCamera camera = mgr.camera();
		// The camera is moved off the origin so that a parallax view differs from the plain one.
		camera.position.set(1f, 0.5f, 0f);
		List<Layer> drawn = new ArrayList<Layer>();
		List<Matrix4> matrices = new ArrayList<Matrix4>();
		// Parallax 1,1 should give the camera's combined matrix, the plain Layer the batch's own
		// matrix, and parallax 0,0 the projection alone.
		Layer[] layers = {new ParallaxLayer(1f, 1f), new Layer() { }, new ParallaxLayer(0f, 0f)};
		for (Layer layer : layers) {
			mgr.addLayer(layer);
			layer.addSprite(new Sprite() {
				@Override
				public void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
					drawn.add(layer);
					matrices.add(new Matrix4(batch.getProjectionMatrix()));
				}
			});
		}
		SpriteBatch batch = new SpriteBatch();
		// The test's own 10 by 10 matrix: a layer drawn without the camera must show it unchanged,
		// and the batch must have it back after render.
		Matrix4 own = new Matrix4().setToOrtho2D(0f, 0f, 10f, 10f);
		batch.setProjectionMatrix(own);
		batch.begin();
		mgr.render(batch);
		batch.end();

		assertEquals(Arrays.asList(layers), drawn);
		// update() recomputes combined from the moved position before the comparison; the 1e-5
		// tolerance allows for float rounding.
		camera.update();
		assertArrayEquals(camera.combined.val, matrices.get(0).val, 1e-5f);
		assertArrayEquals(own.val, matrices.get(1).val, 0f);
		assertArrayEquals(camera.projection.val, matrices.get(2).val, 1e-5f);
		assertArrayEquals(own.val, batch.getProjectionMatrix().val, 0f);
	}

	@Test
	public void theTouchListenerCountsCleansAndTouchesOnlyBoxes() {
		Layer game = run.layers().get(1);
		ParallaxCamera camera = ((LayerMgr) GameRun.field(run.cola().getScreen(), "layerMgr")).camera();
		assertEquals(24, game._sprites.size());
		assertEquals("the colas on screen", 12, new TouchGameListener(camera, (ParallaxLayer) game).getVisibleCount());

		ParallaxLayer layer = new ParallaxLayer(0f, 0f);
		Sprite plain = layer.addSprite(new Sprite());
		Box gone = new Box(true), kept = new Box(false);
		layer.addSprite(gone);
		layer.addSprite(kept);
		for (Sprite sprite : layer._sprites) {
			sprite.setBounds(0f, 0f, 10f, 10f);
		}
		// With a screen-sized camera at the origin, the screen centre maps to world 0,0, the
		// sprites' shared corner; one pixel left and up gives -1,-1, outside them.
		TouchGameListener listener = new TouchGameListener(new OrthographicCamera(GameRun.WIDTH, GameRun.HEIGHT), layer);
		// clean drops only the box whose wantToBeRemoved is true; the plain sprite and the kept
		// box remain in order.
		listener.clean();
		assertEquals(Arrays.asList(plain, kept), layer._sprites);

		assertTrue("a corner is on the sprite", listener.touchDown(GameRun.WIDTH / 2, GameRun.HEIGHT / 2, 0, 0));
		assertEquals(1, kept.touches);
		assertFalse(listener.touchDown(GameRun.WIDTH / 2 - 1, GameRun.HEIGHT / 2 + 1, 0, 0));
		layer.removeSprite(kept);
		assertFalse("plain sprites take no touch", listener.touchDown(GameRun.WIDTH / 2 + 5, GameRun.HEIGHT / 2 - 5, 0, 0));
	}

	@Test
	public void initLoadsAndLeavesTheScreen() {
		Screen screen = run.cola().getScreen();
		// When the game is already running, a second init leaves three layers and two loaded
		// sounds rather than adding more.
		MessageBus.getInstance().set(state.init);
		assertSame(screen, run.cola().getScreen());
		assertEquals(3, run.layers().size());
		assertEquals(2, run.soundPool().loaded().size());
		assertTrue(SpriteLoader.getInstance().atlas().getTextures().size > 0);
	}

	/**
	 * Counts touch calls and answers wantToBeRemoved from its constructor flag; it is never
	 * draggable and ignores collisions.
	 */
	static class Box extends Sprite implements SpriteBox2D {
		final boolean remove;
		int touches;

		Box(boolean remove) {
			this.remove = remove;
		}

		public void touched() {
			touches++;
		}

		public boolean isDraggable() {
			return false;
		}

		public boolean wantToBeRemoved() {
			return remove;
		}

		public void collide(Class<?> collider) {
		}
	}
}
