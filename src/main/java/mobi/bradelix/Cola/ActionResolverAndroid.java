/*
 * Implements the platform services on Android through the context it is given. Dialogs and toasts
 * are posted to a Handler, so they run on the thread that built this object. The ad and quit calls
 * cast the context to MainActivity.
 */
package mobi.bradelix.Cola;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.widget.Toast;

public class ActionResolverAndroid implements ActionResolver {
	Context appContext;
	/**
	 * Binds to the looper of the thread that builds this object. MainActivity builds it in
	 * onCreate, so posted work runs on the UI thread rather than on the caller's thread.
	 */
	Handler uiThread = new Handler();
	
	public ActionResolverAndroid(Context appContext) {
		this.appContext = appContext;
	}

	public void openUri(String uri) {
		Uri myUri = Uri.parse(uri);
		Intent intent = new Intent(Intent.ACTION_VIEW, myUri);
		appContext.startActivity(intent);
	}

	public void messageBox(String title, String message, String positive, String negative, Runnable run) {	
		final MessageBox msgBox = new MessageBox(appContext);
		// The dialog is configured on the calling thread and only shown on the UI thread.
		msgBox.builder(title, message, positive, negative, run);
		
		uiThread.post(new Runnable() {          
		    public void run() {
		    	msgBox.builder().show();
		    }
		});
	}

	@Override
	public void showAds(int show) {
		// If the context is not a MainActivity the cast fails, and the request is dropped
		// silently.
		try {
			((MainActivity) appContext).showAds(show);
		} catch (ClassCastException e) {
		}
	}

	@Override
	public void toast(String msg) {
		uiThread.post(new Runnable() {          
		    public void run() {
		    	Toast.makeText(appContext, msg, Toast.LENGTH_LONG).show();
		    }
		});
	}

	@Override
	public void quit() {
		((MainActivity) appContext).moveTaskToBack(true);
	}

}
