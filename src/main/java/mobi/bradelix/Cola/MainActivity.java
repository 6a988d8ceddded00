/*
 * Android activity that hosts the game. It opens a full-screen window that keeps the screen on,
 * gives the game an ActionResolverAndroid bound to itself, and puts the libgdx view in a
 * RelativeLayout. Ad requests arrive through showAds and are delivered as messages to its handler.
 */
package mobi.bradelix.Cola;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;

public class MainActivity extends AndroidApplication {
	/**
	 * These must equal Cola's HIDE_ADS, SHOW_ADS and SHOW_BIGADS, since the code passes through
	 * unchanged as the message's what.
	 */
	private static final int HIDE_ADS = 0;
	private static final int SHOW_ADS = 1;
	private static final int SHOW_BIGADS = 2;
	
	protected RelativeLayout layout;
	private ActionResolverAndroid actionResolver;
	protected LocationListener locListener;
	protected LocationManager locManager;
	
	/**
	 * Created with the activity on the main thread, so handleMessage runs there whichever thread
	 * calls showAds.
	 */
	protected Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			
			switch (msg.what) {
			case SHOW_ADS:
				break;
			case HIDE_ADS:
				break;
			case SHOW_BIGADS:
				break;
			default:
				break;
			}
		}
	};
	
	@Override
    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);  
    	
    	layout = new RelativeLayout(this);
    	// Window features must be requested before setContentView.
    	requestWindowFeature(Window.FEATURE_NO_TITLE);
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);		
    	getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);	
    	getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
		// Passing this activity lets the resolver's casts to MainActivity succeed.
		actionResolver = new ActionResolverAndroid(this);
		
		View gameView = initializeForView(new Cola(actionResolver));
		
		layout.addView(gameView);
		
		setContentView(layout);		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		// Stops location updates only when both the manager and the listener are set.
		if (locManager != null && locListener != null) {
			locManager.removeUpdates(locListener);
		}
		
		locListener = null;
		
      super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	public void showAds(int show) {
		handler.sendEmptyMessage(show);
	}
}
