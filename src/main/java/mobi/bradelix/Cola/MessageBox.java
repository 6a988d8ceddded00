/*
 * Wraps an AlertDialog.Builder whose two buttons share one listener. The positive button runs the
 * stored Runnable, and the negative one only closes the dialog.
 */
package mobi.bradelix.Cola;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class MessageBox {
	private ClickListener clickListener = new ClickListener();
	private Runnable _run;
	private AlertDialog.Builder _builder;
	
	
	public MessageBox(Context appContext) {
		_builder = new AlertDialog.Builder(appContext);	
	}
	
	public AlertDialog.Builder builder() {
		return _builder;
	}
	
	/**
	 * Call this before showing the dialog, since it sets the text, both buttons and the Runnable
	 * that the positive button runs.
	 */
	public AlertDialog.Builder builder(String title, String message, String positive, String negative, Runnable run) {
		_run = run;
		_builder.setTitle(title).setMessage(message).setPositiveButton(positive, clickListener).setNegativeButton(negative, clickListener);
		return _builder;
	}
	
	private class ClickListener implements DialogInterface.OnClickListener {
		public void onClick(DialogInterface dialog, int which) {
	        switch (which){
	        case DialogInterface.BUTTON_POSITIVE:
				_run.run();
	            break;
	        case DialogInterface.BUTTON_NEGATIVE:
	            break;
	        }
	    }
	}

}
