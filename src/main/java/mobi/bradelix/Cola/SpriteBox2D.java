/*
 * Callbacks a sprite implements so it can be touched, dragged, removed or collided with.
 */
package mobi.bradelix.Cola;

public interface SpriteBox2D {
	public void touched();
	public boolean isDraggable();
	public boolean wantToBeRemoved();
	public void collide(Class<?> collider);
}
