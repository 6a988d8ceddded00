package standin;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.SoundPool;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSoundPool;

/**
 * Stand-in for the sound hardware behind SoundPool: loads a sound from an asset descriptor under
 * the asset's path, so that wasPathPlayed("sfx/cola.mp3") tells which asset played, and keeps
 * which sounds are loaded until they are unloaded.
 */
@Implements(SoundPool.class)
public class ShadowAssetSoundPool extends ShadowSoundPool {
	private final Map<Integer, String> _loaded = new HashMap<Integer, String>();

	@Implementation
	protected int load(AssetFileDescriptor descriptor, int priority) throws IOException {
		String path = assetPath(descriptor, "");
		int id = load(path, priority);
		_loaded.put(id, path);
		return id;
	}

	@Implementation
	protected boolean unload(int soundId) {
		return _loaded.remove(soundId) != null;
	}

	public Map<Integer, String> loaded() {
		return _loaded;
	}

	private static String assetPath(AssetFileDescriptor descriptor, String dir) throws IOException {
		AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
		for (String name : assets.list(dir)) {
			String path = dir.isEmpty() ? name : dir + "/" + name;
			if (assets.list(path).length > 0) {
				String found = assetPath(descriptor, path);
				if (found != null) {
					return found;
				}
			} else {
				try (AssetFileDescriptor asset = assets.openFd(path)) {
					if (asset.getStartOffset() == descriptor.getStartOffset() && asset.getLength() == descriptor.getLength()) {
						return path;
					}
				} catch (IOException notAFile) {
				}
			}
		}
		return null;
	}
}
