/*
 * Overlays the game with a sound toggle button in the top-right corner and handles its taps. show
 * and hide register this layer with the shared input multiplexer and must be called as a pair. A
 * touch is turned into world coordinates with the UI camera and tested against each sprite's
 * rectangle. The first hit plays the button sound and runs that MenuItem. Toggling flips the sfx
 * setting and swaps the button for a new one showing the other icon.
 */
package mobi.bradelix.Cola.logic;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.math.Vector3;

import mobi.bradelix.Cola.AppState;
import mobi.bradelix.Cola.AudioConfig;
import mobi.bradelix.Cola.Layer;
import mobi.bradelix.Cola.SpriteLoader;
import mobi.bradelix.Cola.menu.MenuItem;

public class LayerGameUI extends Layer implements InputProcessor {
	private MenuItem _sfx;
	private Camera _camera;
	private Vector3 _tmpV3 = new Vector3();
	
	public LayerGameUI(Camera camera) {
		super();
		_camera = camera;
		_sfx = createSfx();
		addSprite(_sfx);
	}
	
	public void show() {
		AppState.getInstance().inputMultiplexer().addProcessor(this);
	}

	public void hide() {
		AppState.getInstance().inputMultiplexer().removeProcessor(this);
	}
	
	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		_tmpV3.set(screenX, screenY, 0);
		_camera.unproject(_tmpV3);
		// The cast below requires every sprite in this layer to be a MenuItem.
		for (Sprite s: _sprites) {
			float x1 = s.getX();
			float y1 = s.getY();
			float x2 = x1 + s.getWidth();
			float y2 = y1 + s.getHeight();
			
			// Strict comparisons, so a touch exactly on an edge misses.
			if (x1 < _tmpV3.x &&
				x2 > _tmpV3.x &&
				y1 < _tmpV3.y &&
				y2 > _tmpV3.y) {
				AudioConfig.getInstance().playSound(AudioConfig.sound.button);
				((MenuItem)s).run();
				// Returning straight after run ends the loop before it reads the sprites that run
				// has just removed and added.
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}
	
	private MenuItem center(MenuItem sprite) {
		sprite.setX(sprite.getX() - sprite.getWidth() / 2);
		return sprite;
	}
	
	/**
	 * Picks the speaker_on or speaker_off image from the current sfx setting, so each toggle must
	 * rebuild the button to change its icon.
	 */
	private MenuItem createSfx() {
		MenuItem menu = center(new MenuItem(
				SpriteLoader.getInstance().createSprite((AudioConfig.getInstance().sfx()) ? "speaker_on" : "speaker_off", 0, 0)) {
			@Override
			public void run() {
				AudioConfig.getInstance().sfx(!AudioConfig.getInstance().sfx());
				removeSprite(_sfx);
				_sfx = createSfx();
				addSprite(_sfx);
			}
		}
		);
		AppState app = AppState.getInstance();
		// Puts the top-right corner at 98% of the half-screen; on a 10 by 6 screen with a 1 by 1
		// icon, that is x 3.9 and y 1.94.
		menu.setPosition(-menu.getWidth() + 0.98f * app.screenXSize() / 2, -menu.getHeight() + 0.98f *  app.screenYSize() / 2);
		return menu;
	}
}
