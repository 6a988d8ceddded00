/*
 * Owns the layers of a scene and a ParallaxCamera built for the given viewport. It forwards
 * render, show, hide and dispose to each layer in the order the layers were added.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;

import java.util.ArrayList;
import java.util.List;

public class LayerMgr {
	private ParallaxCamera _camera;
	private List<Layer> _layers = new ArrayList<Layer>();
	private Matrix4 _batchMatrixTmp = new Matrix4();


	public LayerMgr(float viewportWidth, float viewportHeight) {
		_camera = new ParallaxCamera(viewportWidth, viewportHeight);
	}
	
	public void dispose() {
		for (Layer l : _layers) {
			l.dispose();
		}
		_layers.clear();
	}

	public void render(SpriteBatch batch) {
		for (Layer l : _layers) {
			try {
				// A parallax layer draws with a matrix from the camera and its factors. The
				// batch's own projection is restored afterwards so later layers are unaffected.
				// Other layers fail the cast and draw with the batch's projection unchanged.
				ParallaxLayer parallaxLayer = (ParallaxLayer) l;
				_batchMatrixTmp.set(batch.getProjectionMatrix());
				batch.setProjectionMatrix(_camera.calculateParallaxMatrix(parallaxLayer.parallaxX(), parallaxLayer.parallaxY()));
				l.render(batch);
				batch.setProjectionMatrix(_batchMatrixTmp);
			} catch (ClassCastException e) {
				l.render(batch);
			}
		}
	}
	
	public void show() {
		for (Layer l : _layers) {
			l.show();
		}
	}
	
	public void hide() {
		for (Layer l : _layers) {
			l.hide();
		}
	}
	
	public void addLayer(Layer layer) {
		_layers.add(layer);
	}

	public ParallaxCamera camera() {
		return _camera;
	}
	
}
