package mobi.bradelix.Cola.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a value to every observer, but only after setChanged has marked a change; the mark is
 * then cleared.
 */
public class Observable {
	private List<Observer> _observers = new ArrayList<Observer>();
	private boolean _changed = false;

	public void addObserver(Observer observer) {
		_observers.add(observer);
	}

	public void deleteObserver(Observer observer) {
		_observers.remove(observer);
	}

	protected void setChanged() {
		_changed = true;
	}

	public void notifyObservers(Object value) {
		if (!_changed) {
			return;
		}
		_changed = false;
		for (Observer observer : _observers) {
			observer.update(this, value);
		}
	}
}
