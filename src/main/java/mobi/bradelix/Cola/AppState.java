/*
 * Singleton that holds the shared input multiplexer and the screen size in world units: two units
 * tall, with the width scaled by the aspect ratio. It also gives world units per pixel on each
 * axis. Each getInstance call installs the multiplexer as the input processor again.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;

public class AppState {
	private InputMultiplexer _inputMultiplexer;
	private float _screenXSize;
	private float _screenYSize;
	
	private static class AppStateHolder {
		private static final AppState instance = new AppState();
	}
	/**
	 * Sizes are taken once, here. For example, 1920x1080 gives an X size of 2*1920/1080 ≈ 3.56 and
	 * a Y size of 2.
	 */
	private AppState() {
		_inputMultiplexer = new InputMultiplexer();
		
		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();	
		setScreenXSize(2*w/h);
		setScreenYSize(2);
	}
	
	public static AppState getInstance() {
		//Prepare input multiplexer; the instance outlives a relaunched activity and its Gdx.input
		Gdx.input.setInputProcessor(AppStateHolder.instance._inputMultiplexer);
		return AppStateHolder.instance;
	}

	public float screenXSize() {
		return _screenXSize;
	}

	public void setScreenXSize(float _screenXSize) {
		this._screenXSize = _screenXSize;
	}

	public float screenYSize() {
		return _screenYSize;
	}

	public void setScreenYSize(float _screenYSize) {
		this._screenYSize = _screenYSize;
	}

	/**
	 * World units per pixel along x, using the current width. For example, 3.56/1920 ≈ 0.00185.
	 */
	public float screenXRatio() {
		return screenXSize()/Gdx.graphics.getWidth(); 
	}
	
	public float screenYRatio() {
		return screenYSize()/Gdx.graphics.getHeight(); 
	}
	
	public InputMultiplexer inputMultiplexer() {
		return _inputMultiplexer;
	}
}
