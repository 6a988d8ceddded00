/*
 * Registering the accessor for Sprite lets the Tween Engine read and write a sprite's position and
 * rotation by tween type. The test steps a manager by hand, then reads the values back through
 * getValues.
 */
package mobi.bradelix.Cola.menu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.graphics.g2d.Sprite;

import org.junit.Test;

/** Tweens registered with the accessor move and turn a sprite. */
public class SpriteAccessorTest {
	@Test
	public void tweensMoveAndTurnASprite() {
		SpriteAccessor accessor = new SpriteAccessor();
		Tween.registerAccessor(Sprite.class, accessor);
		TweenManager manager = new TweenManager();
		Sprite sprite = new Sprite();

		Tween.to(sprite, SpriteAccessor.XY, 1f).target(2f, 3f).start(manager);
		Tween.to(sprite, SpriteAccessor.ANGLE, 1f).target(90f).start(manager);
		// Halfway through a 1 s tween, x lies strictly between 0 and 2. Another 0.6 s goes past
		// the end, and finished tweens rest exactly on their targets.
		manager.update(0.5f);
		assertTrue(sprite.getX() > 0f && sprite.getX() < 2f);
		manager.update(0.6f);
		assertEquals(2f, sprite.getX(), 0f);
		assertEquals(3f, sprite.getY(), 0f);
		assertEquals(90f, sprite.getRotation(), 0f);

		Tween.to(sprite, SpriteAccessor.X, 1f).target(-1f).start(manager);
		Tween.to(sprite, SpriteAccessor.Y, 1f).target(-2f).start(manager);
		// X and Y are tweened separately, yet XY reads both back together.
		manager.update(1.1f);
		float[] values = new float[2];
		assertEquals(2, accessor.getValues(sprite, SpriteAccessor.XY, values));
		assertArrayEquals(new float[] {-1f, -2f}, values, 0f);
		assertEquals(1, accessor.getValues(sprite, SpriteAccessor.ANGLE, values));
		assertEquals(90f, values[0], 0f);
	}
}
