/*
 * Provides a clickable sprite whose run method gives the action for a tap.
 */
package mobi.bradelix.Cola.menu;

import com.badlogic.gdx.graphics.g2d.Sprite;

public abstract class MenuItem extends Sprite implements Runnable {

	public MenuItem(Sprite sprite) {
		super(sprite);
	}
}
