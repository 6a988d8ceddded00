/*
 * A Layer with horizontal and vertical parallax factors, which LayerMgr and TouchGameListener
 * combine with the camera position to offset this layer.
 */
package mobi.bradelix.Cola;

public class ParallaxLayer extends Layer {
	private float _parallaxX;
	private float _parallaxY;
	
	public ParallaxLayer(float parallaxX, float parallaxY) {
		setParallaxX(parallaxX);
		setParallaxY(parallaxY);
	}

	public float parallaxX() {
		return _parallaxX;
	}

	public void setParallaxX(float _parallaxX) {
		this._parallaxX = _parallaxX;
	}

	public float parallaxY() {
		return _parallaxY;
	}

	public void setParallaxY(float _parallaxY) {
		this._parallaxY = _parallaxY;
	}

}
