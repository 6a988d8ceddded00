/*
 * Platform services the game code calls without using Android types: links, dialogs, ads, toasts
 * and quitting.
 */
package mobi.bradelix.Cola;

public interface ActionResolver {
	public void openUri(String uri);
	public void messageBox(String title, String message, String positive, String negative, Runnable run);
	public void showAds(int show);
	public void toast(String msg);
	public void quit();
}
