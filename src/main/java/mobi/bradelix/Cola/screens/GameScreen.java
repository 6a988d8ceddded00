/*
 * Builds the game screen from three layers, added in the order background, game and UI, and draws
 * them each frame. The screen's own camera sets the batch projection and maps UI touches. The game
 * layer maps its touches through the layer manager's camera instead. show, hide and dispose are
 * passed on to the layer manager.
 */
package mobi.bradelix.Cola.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import mobi.bradelix.Cola.AppState;
import mobi.bradelix.Cola.LayerMgr;
import mobi.bradelix.Cola.logic.LayerBackground;
import mobi.bradelix.Cola.logic.LayerGame;
import mobi.bradelix.Cola.logic.LayerGameUI;

public class GameScreen implements Screen {

	private OrthographicCamera camera;
	private SpriteBatch batch;
	private LayerMgr layerMgr;
	private LayerGame layerGame;
	
	public GameScreen() {
		AppState app = AppState.getInstance();
		camera = new OrthographicCamera(app.screenXSize(), app.screenYSize());
		batch = new SpriteBatch();
		layerMgr = new LayerMgr(app.screenXSize(), app.screenYSize());
		// background layer
		layerMgr.addLayer(new LayerBackground());
		
		// game layer
		layerGame = new LayerGame(layerMgr.camera(), 0.0f, 0.0f);
		layerMgr.addLayer(layerGame);
		
		// ui layer
		layerMgr.addLayer(new LayerGameUI(camera));
	}

	@Override
	public void render(float delta) {
		// Holds the lock on the layer manager's camera for the whole frame, so code that
		// synchronizes on that object cannot run mid-frame.
		synchronized (layerMgr.camera()) {
			// Clears to white before drawing.
			Gdx.gl.glClearColor(1, 1, 1, 1);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			batch.setProjectionMatrix(camera.combined);
			batch.begin();
			layerMgr.render(batch);
			batch.end();
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
	    layerMgr.show();
	}

	@Override
	public void hide() {
	    layerMgr.hide();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
	    // Layers are disposed first, then the batch they were drawn with.
	    layerMgr.dispose();
		batch.dispose();
	}
}
