/*
 * Callback for an Observable to pass a changed value to listeners.
 */
package mobi.bradelix.Cola.util;

public interface Observer {
	     void update(Observable observable, Object value);
}
