/*
 * Singleton that loads the sound effects, plays them by enum value and keeps the on/off switch
 * saved under "sfxEnabled", which defaults to true. Turning effects off disposes the sounds.
 * Turning them on, or playing after a dispose, loads them again.
 */
package mobi.bradelix.Cola;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;

public class AudioConfig  {
	/**
	 * Each ordinal is an index into _sounds, so this order must match the load order in getSounds.
	 */
	public enum sound {button, cola};
	private boolean _sfxEnabled;
	private Preferences _prefs;
	private Array<Sound> _sounds;

	public AudioConfig () {
		_prefs = Gdx.app.getPreferences("AudioConfig");
		_sounds = new Array<Sound>();
		
		// The sounds load below even when effects are stored as off.
		_sfxEnabled = _prefs.getBoolean("sfxEnabled", true);
		
		//Load sounds if not loaded yet
		getSounds();
	}
	
	public void dispose() {
		disposeSfx();
	}
	
	private void disposeSfx() {
		for (Sound sound : _sounds) {
			sound.dispose();
		}
		_sounds.clear();
	}
	
	private Array<Sound> getSounds() {
		// random() returns null only when the array is empty, so the sounds load once, and again
		// after disposeSfx clears the list.
		if (_sounds.random() == null) {
			_sounds.add(Gdx.audio.newSound(Gdx.files.internal("sfx/button.wav")));
			_sounds.add(Gdx.audio.newSound(Gdx.files.internal("sfx/cola.mp3")));
		}
		
		return _sounds;
	}
	
	private void flushPrefs() {
		_prefs.putBoolean("sfxEnabled", _sfxEnabled);
		_prefs.flush();
	}
	
	public static AudioConfig getInstance() { 
		return AudioConfigHolder.instance;
	}
	
	private static class AudioConfigHolder { 
		private static final AudioConfig instance = new AudioConfig();
	}
	
	public boolean sfx() {
		return _sfxEnabled;
	}
	
	public void sfx(boolean enabled) {
		_sfxEnabled = enabled;
		flushPrefs();
		
		if (_sfxEnabled) {
			getSounds();
		} else {
			disposeSfx();
		}
	}
	
	public void playSound(sound effect) {
		if (_sfxEnabled) {
			getSounds().get(effect.ordinal()).play();
		}
	}
	

}
