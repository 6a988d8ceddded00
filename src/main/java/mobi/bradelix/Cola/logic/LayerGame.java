/*
 * Runs the playfield layer: a row of cola sprites is built once along the bottom of the screen,
 * touches are handed to a TouchGameListener that shows and hides with the layer, and each render
 * draws the sprites and then a logo that starts fading after about three seconds.
 */
package mobi.bradelix.Cola.logic;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mobi.bradelix.Cola.AppState;
import mobi.bradelix.Cola.ParallaxLayer;
import mobi.bradelix.Cola.SpriteLoader;
import mobi.bradelix.Cola.TouchGameListener;

public class LayerGame extends ParallaxLayer {
	
	private TouchGameListener _touchListener;
	private float _alpha = 1.0f;
	/**
	 * Taken when the layer is constructed, so the logo timer starts at construction rather than at
	 * the first show.
	 */
	private long _startTime = System.currentTimeMillis();
	private Sprite _logo = SpriteLoader.getInstance().createSprite("tejalogo", -1, 0, 0);
	
	public LayerGame(Camera camera, float parallaxXPercent, float parallaxYPercent) {
		super(parallaxXPercent, parallaxYPercent);
		// Moves the logo left and down by half its size so it is centred on the point it was
		// created at.
		_logo.setPosition(_logo.getX() - _logo.getWidth() / 2, _logo.getY() - _logo.getHeight() / 2);
		_touchListener = new TouchGameListener(camera, this);
		add();
	}

	@Override
	public void show() {
		_touchListener.show();
	}

	@Override
	public void hide() {
		_touchListener.hide();
	}
	
	@Override 
	public void render(SpriteBatch spriteBatch) {
		super.render(spriteBatch);
		// Once alpha has dropped to zero or below, the logo is no longer drawn or updated.
		if (_alpha > 0) {
			_logo.draw(spriteBatch, _alpha);
			long now = System.currentTimeMillis();
			// Whole seconds, so t > 2 first holds at 3000 ms; each later frame takes 0.01 off
			// alpha, which is about 100 frames to fade.
			long t = (now - _startTime) / 1000;
			if (t > 2) {
				_alpha = (float) (_alpha - 0.01);
			}
		}
	}

	private void add() {
		AppState app = AppState.getInstance();
		float y = -app.screenYSize() / 2 + 0.1f;
		// The loop runs from -screenX to +screenX in steps of 1.5 cola widths; with a width of 10
		// and colas 2 wide, it places colas at -10, -7, -4, -1, 2, 5 and 8.
		for (float x = -app.screenXSize(); x < app.screenXSize();) {
			SpriteCola cola = new SpriteCola(x, y);
			x += cola.getWidth() * 1.5f;
			addSprite(cola);
		}
	}
}
