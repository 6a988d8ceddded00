/*
 * Singleton that loads the sprite atlas on first use and makes sprites from it, scaled from pixels
 * to world units by a shared ratio. dispose frees the atlas, and the next atlas() call loads it
 * again.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class SpriteLoader {
	private TextureAtlas _atlas;
	/**
	 * World units per atlas pixel: a 300-pixel region becomes 0.99 units wide.
	 */
	private float _spriteRatio = 0.0033f;

	private static class SpriteLoaderHolder {
		private static final SpriteLoader instance = new SpriteLoader();
	}
	
	private SpriteLoader() {
		
	}
	
	public static SpriteLoader getInstance() {
		return SpriteLoaderHolder.instance;
	}

	public void dispose() {
		if (_atlas != null) {
			_atlas.dispose();
			_atlas = null;
		}
	}

	public TextureAtlas atlas() {
		if (_atlas == null) {
			_atlas = new TextureAtlas(Gdx.files.internal("gfx/sprites.txt"));
		}
		return _atlas;
	}	

	public Sprite createSprite(String name) {
		// Index -1 selects a region packed without an index number.
		return createSprite(name, -1);
	}
		
	public Sprite createSprite(String name, int index) {
		// The name must exist in the atlas, since the returned sprite is used without a null
		// check.
		Sprite result = atlas().createSprite(name, index);
		result.setSize(result.getWidth()*spriteRatio(),result.getHeight()*spriteRatio());
		return result;
	}

	public Sprite createSprite(String name, float xpos, float ypos) {
		return createSprite(name, -1, xpos, ypos);
	}
	
	public Sprite createSprite(String name, int index, float xpos, float ypos) {
		Sprite result = createSprite(name, index);
		result.setPosition(xpos, ypos);
		return result;
	}

	public float spriteRatio() {
		return _spriteRatio;
	}

	public void setSpriteRatio(float _spriteRatio) {
		this._spriteRatio = _spriteRatio;
	}
}
