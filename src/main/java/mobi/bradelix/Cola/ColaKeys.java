/*
 * Singleton input processor for the hardware BACK, MENU and SEARCH keys, added to the shared
 * multiplexer when it is first built. Two BACK presses within one second post the exit state to
 * MessageBus; a single press only vibrates. Touch, mouse and typed input pass through without
 * being consumed.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;

import mobi.bradelix.Cola.MessageBus.state;

public class ColaKeys implements InputProcessor {
	/**
	 * Time of the last single BACK press, in milliseconds; it is zero until the first press.
	 */
	private long _time;
	
	private static class ColaKeysHolder {
		private static final ColaKeys instance = new ColaKeys();
	}
	
	private ColaKeys() {
		AppState.getInstance().inputMultiplexer().addProcessor(this);
	}

	public static ColaKeys getInstance() {
		// Keeps BACK and MENU from the system so keyDown can handle them, on each engine's Gdx.input.
		Gdx.input.setCatchBackKey(true); 
		Gdx.input.setCatchMenuKey(true);
		
		return ColaKeysHolder.instance;
	}

	@Override
	public boolean keyDown(int keycode) {
		boolean consumed=true;
		
		switch (keycode) {
		case Keys.BACK:
			// Example: a press at 5000 ms stores 5000 and vibrates. A second press at 5600 is
			// under 6000 and exits, while one at 6200 starts the wait again.
			if (System.currentTimeMillis() < (_time + 1000)) {
				MessageBus.getInstance().set(state.exit);
			} else {
				_time = System.currentTimeMillis();
	        	Gdx.input.vibrate(200);
			}
        	
			break;
        case Keys.SEARCH:
        case Keys.MENU:
        	//TODO Show your own menu with settings and other actions
        	break;
        default:
        	// Other keys fall through to later processors in the multiplexer.
        	consumed = false;
        	break;            	
		}
		
		return consumed;
	}

	@Override
	public boolean keyUp(int keycode) {
		boolean consumed=true;
		
		switch (keycode) {
		case Keys.BACK:
		case Keys.SEARCH:
		case Keys.MENU:
        	// These keys are consumed on release too, matching keyDown, so processors after this
        	// one in the multiplexer do not get the release either.
        	break;
        default:
        	consumed = false;
        	break;            	
		}
		
		return consumed;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
