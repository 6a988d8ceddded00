/*
 * Walks up cls's superclass chain; implemented interfaces never match, and null gives false.
 */
package mobi.bradelix.Cola.util;

public class utils {


	public static boolean isAssignableTo(Class<?> cls, Class<?> assignableTo) {
		while (cls != null) {
			if (cls.equals(assignableTo)) {
				return true;
			}
			cls = cls.getSuperclass();
		}
		return false;
	}
}
