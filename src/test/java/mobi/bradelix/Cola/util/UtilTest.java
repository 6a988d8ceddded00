/*
 * One test checks utils.isAssignableTo against pairs of superclasses and interfaces. The other
 * drives an Observable through marked and unmarked notifications, with one observer recording each
 * value it hears.
 */
package mobi.bradelix.Cola.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class UtilTest {
	@Test
	public void isAssignableToFollowsSuperclassesOnly() {
		assertTrue(utils.isAssignableTo(Integer.class, Integer.class));
		assertTrue(utils.isAssignableTo(Integer.class, Number.class));
		assertTrue(utils.isAssignableTo(Integer.class, Object.class));
		// Integer implements Comparable, yet the result is false, so only the superclass chain
		// counts; a null first class also gives false.
		assertFalse(utils.isAssignableTo(Integer.class, Comparable.class));
		assertFalse(utils.isAssignableTo(Number.class, Integer.class));
		assertFalse(utils.isAssignableTo(null, Object.class));
	}

	@Test
	public void anObserverHearsOnlyAMarkedChange() {
		Observable observable = new Observable();
		List<Object> heard = new ArrayList<Object>();
		Observer observer = (source, value) -> heard.add(value);
		observable.addObserver(observer);

		observable.notifyObservers("unmarked");
		observable.setChanged();
		observable.notifyObservers("marked");
		// This third notify finds the mark already cleared; after deleteObserver, a marked notify
		// reaches no one.
		observable.notifyObservers("mark cleared");
		observable.deleteObserver(observer);
		observable.setChanged();
		observable.notifyObservers("deleted");
		assertEquals(Arrays.asList("marked"), heard);
	}
}
