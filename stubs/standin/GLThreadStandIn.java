package standin;

import android.opengl.GLSurfaceView;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for a device's GL thread, which Robolectric lacks: plays GLSurfaceView's part for
 * libGDX's AndroidGraphics renderer, with a GL10 that only names an OpenGL ES 2.0 version.
 */
public class GLThreadStandIn {
	private final AndroidGraphics _renderer;
	private final GL10 _gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
			(proxy, method, args) -> {
				if (method.getName().equals("glGetString")) {
					return ((Integer) args[0]) == GL10.GL_VERSION ? "OpenGL ES 2.0 stand-in" : "stand-in";
				}
				return method.getReturnType() == int.class ? 0 : null;
			});

	public GLThreadStandIn(AndroidApplication app) {
		_renderer = (AndroidGraphics) app.getGraphics();
	}

	/** The surface comes up: libGDX creates the game on the first change. */
	public void surface(int width, int height) {
		_renderer.onSurfaceCreated(_gl, null);
		_renderer.onSurfaceChanged(_gl, width, height);
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++) {
			_renderer.onDrawFrame(_gl);
		}
	}

	/**
	 * Runs an activity call that waits for the GL thread (pause, finish) while frames are drawn
	 * on the view's own thread, where libGDX also queues its frame.
	 */
	public void whileDrawing(Runnable call) throws InterruptedException {
		AtomicBoolean done = new AtomicBoolean();
		Thread thread = new Thread(() -> {
			while (!done.get()) {
				onViewThread(() -> _renderer.onDrawFrame(_gl));
			}
		});
		thread.start();
		try {
			call.run();
		} finally {
			done.set(true);
			thread.join();
		}
		onViewThread(() -> { });
	}

	private void onViewThread(Runnable event) {
		CountDownLatch ran = new CountDownLatch(1);
		((GLSurfaceView) _renderer.getView()).queueEvent(() -> {
			event.run();
			ran.countDown();
		});
		try {
			ran.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
