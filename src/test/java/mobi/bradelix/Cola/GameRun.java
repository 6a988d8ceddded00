package mobi.bradelix.Cola;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import standin.GLThreadStandIn;
import standin.ShadowAssetSoundPool;

/**
 * Launches MainActivity once, brings its surface up through the GL stand-in and drives the game
 * as a user does. The game's singletons live for the process, so a test class launches it once.
 */
class GameRun {
	static final int WIDTH = 1280, HEIGHT = 720;
	final ActivityController<MainActivity> controller;
	final MainActivity activity;
	final GLThreadStandIn gl;

	GameRun() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		gl = new GLThreadStandIn(activity);
		gl.surface(WIDTH, HEIGHT);
		gl.frames(1);
	}

	static SharedPreferences prefs(String name) {
		return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	static <T> T field(Object owner, String name) {
		return ReflectionHelpers.getField(owner, name);
	}

	Cola cola() {
		return (Cola) activity.getApplicationListener();
	}

	View gameView() {
		return activity.layout.getChildAt(0);
	}

	/** The layers of the game screen: background, game, UI. */
	List<Layer> layers() {
		return field(field(cola().getScreen(), "layerMgr"), "_layers");
	}

	ShadowAssetSoundPool soundPool() {
		return Shadow.extract(field(Gdx.audio, "soundPool"));
	}

	/** A touch event at a world point; libGDX hands it on at the next frame. */
	void dispatch(int action, float worldX, float worldY) {
		AppState app = AppState.getInstance();
		Vector3 pixel = new OrthographicCamera(app.screenXSize(), app.screenYSize()).project(new Vector3(worldX, worldY, 0));
		long now = SystemClock.uptimeMillis();
		gameView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, pixel.x, HEIGHT - pixel.y, 0));
	}

	void touch(float worldX, float worldY) {
		dispatch(MotionEvent.ACTION_DOWN, worldX, worldY);
		dispatch(MotionEvent.ACTION_UP, worldX, worldY);
		gl.frames(1);
	}

	void touchCentre(Sprite sprite) {
		touch(sprite.getX() + sprite.getWidth() / 2, sprite.getY() + sprite.getHeight() / 2);
	}

	/** A key press, handed on at the next frame. */
	void press(int keyCode) {
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		gameView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		gl.frames(1);
	}

	void pause() throws InterruptedException {
		gl.whileDrawing(controller::pause);
	}

	static void idleUi() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static boolean shows(Sprite sprite, String region) {
		TextureRegion atlasRegion = SpriteLoader.getInstance().atlas().findRegion(region);
		return sprite.getU() == atlasRegion.getU() && sprite.getV() == atlasRegion.getV();
	}
}
