/*
 * Builds the static backdrop for the game screen: one background sprite is stretched to the full
 * screen size and offset by half its width and height so its centre sits at the origin.
 */
package mobi.bradelix.Cola.logic;

import com.badlogic.gdx.graphics.g2d.Sprite;

import mobi.bradelix.Cola.AppState;
import mobi.bradelix.Cola.Layer;
import mobi.bradelix.Cola.SpriteLoader;

public class LayerBackground extends Layer {
	public LayerBackground() {
		AppState app = AppState.getInstance();
		Sprite spriteBackground = SpriteLoader.getInstance()
				.createSprite("background");
		spriteBackground.setSize(app.screenXSize(), app.screenYSize());
		spriteBackground
				.setPosition(-spriteBackground.getWidth() / 2, -spriteBackground.getHeight() / 2);
		addSprite(spriteBackground);
	}
}
