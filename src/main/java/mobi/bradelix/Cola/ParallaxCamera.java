package mobi.bradelix.Cola;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

/**
 * Orthographic camera that also gives the matrix for a layer whose view follows the camera's
 * position scaled by the layer's parallax factors.
 */
public class ParallaxCamera extends OrthographicCamera {
	private Matrix4 _parallaxView = new Matrix4();
	private Matrix4 _parallaxCombined = new Matrix4();
	private Vector3 _tmpPosition = new Vector3();
	private Vector3 _tmpTarget = new Vector3();

	public ParallaxCamera(float viewportWidth, float viewportHeight) {
		super(viewportWidth, viewportHeight);
	}

	/**
	 * At 1,1 this is the camera's own combined matrix; at 0,0 its projection alone.
	 */
	public Matrix4 calculateParallaxMatrix(float parallaxX, float parallaxY) {
		update();
		_tmpPosition.set(position.x * parallaxX, position.y * parallaxY, position.z);
		_tmpTarget.set(_tmpPosition).add(direction);
		_parallaxView.setToLookAt(_tmpPosition, _tmpTarget, up);
		_parallaxCombined.set(projection).mul(_parallaxView);
		return _parallaxCombined;
	}
}
