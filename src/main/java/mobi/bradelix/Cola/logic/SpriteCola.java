/*
 * Defines a cola sprite that plays a 74-frame animation once after a touch. touched starts the
 * clock and plays a sound. Each draw advances time by the frame delta while animating. When the
 * animation ends, time resets to 0 and animating stops, so frame one shows again.
 */
package mobi.bradelix.Cola.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import mobi.bradelix.Cola.AudioConfig;
import mobi.bradelix.Cola.SpriteBox2D;
import mobi.bradelix.Cola.SpriteLoader;

public class SpriteCola extends Sprite implements SpriteBox2D {

	private boolean _doAnimate = false;
	private float _time = 0f;
	private Animation<TextureRegion> _animation;
	
	public SpriteCola(float x, float y) {
		// The base sprite is frame 1, which gives the position and size used for layout, such as
		// getWidth in LayerGame.
		super (SpriteLoader.getInstance().createSprite("cola", 1, x, y));
		SpriteLoader spriteLoader = SpriteLoader.getInstance();
        // here we create a sprite set
        Array<TextureRegion> lFrames = new Array<TextureRegion>();
        // Frames are numbered 1 to 74; at 0.1 s each, the animation lasts 7.4 s.
        for (int i=0; i<74; i++) {
        	lFrames.add(spriteLoader.createSprite("cola", i + 1, x, y));
        }
        _animation = new Animation<TextureRegion>(0.1f, lFrames);
	}

	@Override
	public void draw(Batch spriteBatch) {
		if (_doAnimate) {
			_time += Gdx.graphics.getDeltaTime();
		}
		if (_animation.isAnimationFinished(_time)) {
			_time = 0;
			_doAnimate = false;
		}
				
		((Sprite) _animation.getKeyFrame(_time)).draw(spriteBatch);
	}

	@Override
	public void draw(Batch spriteBatch, float alphaModulation) {
	}

	@Override
	public boolean isDraggable() {
		return false;
	}

	@Override
	public void collide(Class<?> c) {
	}
	
	@Override
	public boolean wantToBeRemoved() {
        // True when _time is at 7.4 s or later.
        return _animation.isAnimationFinished(_time);
	}

	@Override
	public void touched() {
		_doAnimate = true;
		AudioConfig.getInstance().playSound(AudioConfig.sound.cola);
	}
	
}
