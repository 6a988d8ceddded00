/*
 * Input processor for one parallax layer. It maps touches and drags from screen pixels into the
 * layer's coordinates and calls touched on the first SpriteBox2D sprite hit. It also counts
 * sprites whose origin is on screen and drops sprites that ask to be removed. It receives input
 * only between show and hide.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

import java.util.Iterator;

public class TouchGameListener implements InputProcessor {
	private Camera _camera;
	private Vector2 _tmpV2 = new Vector2(0, 0);
	/**
	 * Scratch vector shared by getVisibleCount, clean and doTouch; each call overwrites it.
	 */
	private Vector3 _tmpV3 = new Vector3(0, 0, 0);
	private ParallaxLayer _layer;
	
	public TouchGameListener(Camera camera, ParallaxLayer layer) {
		_camera = camera;
		_layer = layer;
	}
	
	public void show() {
		AppState.getInstance().inputMultiplexer().addProcessor(this);
	}
	
	public void hide() {
		AppState.getInstance().inputMultiplexer().removeProcessor(this);
	}
	
	public int getVisibleCount() {
		int result=0;
		
		Iterator<Sprite> itr = _layer._sprites.iterator();
		while(itr.hasNext()) {
			Sprite sprite = itr.next();
			
			// Shifts the sprite's origin by this layer's parallax share of the camera position
			// before projecting, so only the bottom-left corner decides visibility.
			_tmpV3.set(
					sprite.getX()+_camera.position.x*_layer.parallaxX(), 
					sprite.getY()+_camera.position.y*_layer.parallaxY(), 
					0);
			_camera.project(_tmpV3);
			
			// The bounds are strict, so an origin exactly on a screen edge is not counted.
			if (_tmpV3.x > 0 && _tmpV3.x < Gdx.graphics.getWidth() &&
				_tmpV3.y > 0 && _tmpV3.y < Gdx.graphics.getHeight()) {				
				result++;
			}			
		}		
		
		return result;
	}	

	public void clean() {
		Iterator<Sprite> itr = _layer._sprites.iterator();
		while(itr.hasNext()) {
			Sprite sprite = itr.next();
			
			try {
				if (sprite instanceof SpriteBox2D) {
					_tmpV3.set(
							sprite.getX()+_camera.position.x*_layer.parallaxX(), 
							sprite.getY()+_camera.position.y*_layer.parallaxY(), 
							0);
					_camera.project(_tmpV3);
					
					if (((SpriteBox2D)sprite).wantToBeRemoved()) {
						// Removal goes through the iterator, since that is how items can be
						// dropped from the list while iterating it.
						itr.remove();
					}
				}
			} catch (ClassCastException e) {
			}
			
		}		
	}
	
	private void unprojectPos(Vector3 touch, Vector3 result) {
		result.set(touch);
		_camera.unproject(result);
		// Undoes the parallax offset. For example, with camera x 2, factor 0.5 and unprojected x
		// 3, the layer x is 2.
		result.x -= _camera.position.x*_layer.parallaxX();
		result.y -= _camera.position.y*_layer.parallaxY();
		
	}

	boolean doTouch(int x, int y, int pointer) {
		boolean result = false;
		Vector3 touch = new Vector3(x, y, 0);
		unprojectPos(touch, _tmpV3);
		_tmpV2.set(_tmpV3.x, _tmpV3.y);

		for (Sprite sprite : _layer._sprites ) {
			float x1 = sprite.getX();
			float x2 = x1+sprite.getWidth();
			float y1 = sprite.getY();
			float y2 = y1+sprite.getHeight();
			
			// Edges are inclusive. The first SpriteBox2D hit in list order is touched, and that
			// ends the search.
			if (x1 <= _tmpV2.x && x2 >= _tmpV2.x &&
				y1 <= _tmpV2.y && y2 >= _tmpV2.y) {
				// If a hit sprite is not a SpriteBox2D, the cast fails and the search moves on to
				// the next sprite.
				try {
					((SpriteBox2D) sprite).touched();
					
					// Returning true consumes the event, so later processors in the multiplexer do
					// not get it.
					result = true;
					break;
				} catch (ClassCastException e) {
				}
			}
		}
		
		return result;
	}
	

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return doTouch(screenX, screenY, pointer);
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Dragging across sprites calls touched on each one the finger passes over.
		return doTouch(screenX, screenY, pointer);
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean keyDown(int keycode) { return false; }
	@Override
	public boolean keyTyped(char character) { return false; }
	@Override
	public boolean keyUp(int keycode) { return false; }
	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}	
}
