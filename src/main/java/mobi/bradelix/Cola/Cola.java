/*
 * Game entry point. It counts launches in preferences, listens to MessageBus, and turns each state
 * it receives into a screen change or a platform action through the ActionResolver. create
 * registers the key handler and this observer before it posts the first game state, and pause
 * writes the counters back.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;

import mobi.bradelix.Cola.MessageBus.state;
import mobi.bradelix.Cola.screens.GameScreen;
import mobi.bradelix.Cola.util.Observable;
import mobi.bradelix.Cola.util.Observer;

public class Cola extends Game implements Observer {
	/**
	 * These values match the message codes that MainActivity's handler switches on.
	 */
	private final int SHOW_BIGADS = 2;
	private final int SHOW_ADS = 1;
	private final int HIDE_ADS = 0;
	private Preferences _prefs;
	private int _launchCount;
	private boolean _askRate;
	private ActionResolver actionResolver;

	public Cola(ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		_prefs = Gdx.app.getPreferences("MainConfig");
		// Each create adds one launch; the total is saved only in pause.
		_launchCount = _prefs.getInteger("Launch count", 0)+1;
		_askRate = _prefs.getBoolean("Ask for rate", true);
		
		ColaKeys.getInstance();
		MessageBus.getInstance().addObserver(this);
		MessageBus.getInstance().set(state.game);
	}

	@Override
	public void dispose() {
		super.dispose();
		if (getScreen() != null) {
			getScreen().dispose();
		}

		AudioConfig.getInstance().dispose();
		SpriteLoader.getInstance().dispose();
		MessageBus.getInstance().deleteObserver(this);
	}

	@Override
	public void pause() {
		_prefs.putInteger("Launch count", _launchCount);
		_prefs.putBoolean("Ask for rate", _askRate);
		_prefs.flush();
		
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	@SuppressWarnings("incomplete-switch")
	@Override
	public void update(Observable o, Object arg) {
		if (o instanceof MessageBus && arg instanceof state) {
			Screen oldScreen = getScreen();
			MessageBus messageBus = (MessageBus) o;

			switch ((state) arg) {
			case init:
				oldScreen = null;
				AudioConfig.getInstance();
				SpriteLoader.getInstance();
				break;
			case game:
				// Asks on every tenth launch until the player accepts. For example, a stored count
				// of 9 becomes 10 and shows the dialog, while counts 11 through 19 do not.
				if (_askRate && _launchCount % 10 == 0) {
					actionResolver.messageBox("Do you like it?", "Enjoying the game?\nLeave us a rating!","Rate it!", "No, thanks", new Runnable() {
						public void run() {
							// Runs from the dialog's click listener on the UI thread.
							_askRate = false;
							actionResolver.openUri("market://details?id=mobi.bradelix.Cola");
						}
					});
				}
				
				// libgdx's Game.setScreen hides the previous screen; disposing it is left to the
				// check below.
				setScreen(new GameScreen());				
				actionResolver.showAds(SHOW_ADS);	
				break;
			case exit:
				oldScreen = null;
				actionResolver.quit();
				break;
			case openuri:
				oldScreen = null;
				actionResolver.openUri(messageBus.uri());
				// Saves the counters before the app leaves for the opened link.
				pause();
				break;
			default:
				oldScreen = null;
				break;
			}

			// Only the game case keeps oldScreen, so only a replaced screen is disposed here.
			if (oldScreen != null) {
				oldScreen.dispose();
			}
		}
	}
}
