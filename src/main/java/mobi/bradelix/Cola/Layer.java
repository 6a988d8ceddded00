/*
 * Base drawing layer that holds an ordered list of sprites. show, hide and dispose do nothing
 * here, so subclasses can override them.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public abstract class Layer {
	protected List<Sprite> _sprites = new ArrayList<Sprite>();
	
	public void render(SpriteBatch batch) {
		// List order is draw order, so sprites added later appear on top.
		for (Sprite s : _sprites) {
			s.draw(batch);
		}		
	}
	
	public void show() { }
	public void hide() { }
		
	public Sprite addSprite(Sprite sprite) {
		_sprites.add(sprite);
		return sprite;
	}
	
	public void removeSprite(Sprite sprite) {
		_sprites.remove(sprite);
	}
	
	public float getWidth() {
		// Returns the rightmost sprite edge, or 0 when the list is empty. For example, sprites at
		// x 0 with width 2 and at x 1 with width 0.5 give 2.
		float result = 0;
		
		for (Sprite sprite : _sprites) {
			result = Math.max(result, sprite.getX()+sprite.getWidth());
		}
		
		return result;
	}
	
	public void dispose() {
		
	}
}
