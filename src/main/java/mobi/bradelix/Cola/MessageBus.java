/*
 * Singleton observable that sends app states to its observers, such as Cola.
 */
package mobi.bradelix.Cola;

import mobi.bradelix.Cola.util.Observable;

public class MessageBus extends Observable {
	public enum state {init, game, exit, openuri};
	private String _uri;
	
	private static class MessageBusHolder {
		private static final MessageBus instance = new MessageBus();
	}
	
	public static MessageBus getInstance() {
		return MessageBusHolder.instance;
	}
	
	public void set(state _state) {
		setChanged();
		notifyObservers(_state);
	}
	
	public void openuri(String uri) {
		// Stored before observers are notified, so they can read it through uri() while handling
		// the openuri state.
		_uri = uri;
		set(state.openuri);
	}
	
	public String uri() {
		return _uri;
	}
	
}
