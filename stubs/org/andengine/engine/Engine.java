// Stand-in for AndEngine (GLES2 branch): the engine and its update loop. While the game is resumed,
// a Handler on the main Looper runs a frame about every 1/60 s; each frame runs on the engine's
// update thread while the main thread waits for it, so the looper clock steps the game and code
// that posts to the UI thread from a frame runs after that frame, as it does on a device. A frame
// runs the queued runnables and touches, then the scene. Draws nothing.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final long FRAME_MILLIS = 16;

	private final Camera mCamera;
	private volatile Scene mScene;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();

	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final ExecutorService mUpdateThread = Executors.newSingleThreadExecutor(runnable -> {
		final Thread thread = new Thread(runnable, "UpdateThread");
		thread.setDaemon(true);
		return thread;
	});
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			if (!Engine.this.mRunning) {
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - Engine.this.mLastTick) / 1000f;
			Engine.this.mLastTick = now;
			Engine.this.runOnUpdateThreadAndWait(() -> Engine.this.onUpdate(secondsElapsed));
			if (Engine.this.mRunning) {
				Engine.this.mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this.mCamera = pEngineOptions.getCamera();
	}

	public Camera getCamera() { return this.mCamera; }
	public Scene getScene() { return this.mScene; }
	public void setScene(final Scene pScene) { this.mScene = pScene; }
	public TextureManager getTextureManager() { return this.mTextureManager; }
	public FontManager getFontManager() { return this.mFontManager; }
	public MusicManager getMusicManager() { return this.mMusicManager; }
	public SoundManager getSoundManager() { return this.mSoundManager; }
	public VertexBufferObjectManager getVertexBufferObjectManager() { return this.mVertexBufferObjectManager; }

	public synchronized void start() {
		if (!this.mRunning) {
			this.mRunning = true;
			this.mLastTick = SystemClock.uptimeMillis();
			this.mHandler.postDelayed(this.mFrame, FRAME_MILLIS);
		}
	}

	public synchronized void stop() {
		this.mRunning = false;
		this.mHandler.removeCallbacks(this.mFrame);
	}

	public void onDestroy() {
		this.stop();
		this.mUpdateThread.shutdownNow();
	}

	// Queued for the start of the next frame.
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized (this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	protected void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables;
		synchronized (this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		final Scene scene = this.mScene;
		if (scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	// A touch on the surface, scaled from the view's size to the camera's and handed to the scene
	// on the update thread at the next frame.
	@Override
	public boolean onTouch(final View pView, final MotionEvent pSurfaceMotionEvent) {
		final float scaleX = pView.getWidth() > 0 ? this.mCamera.getWidth() / pView.getWidth() : 1;
		final float scaleY = pView.getHeight() > 0 ? this.mCamera.getHeight() / pView.getHeight() : 1;
		final TouchEvent touchEvent = TouchEvent.obtain(this.mCamera.getXMin() + pSurfaceMotionEvent.getX() * scaleX,
				this.mCamera.getYMin() + pSurfaceMotionEvent.getY() * scaleY, pSurfaceMotionEvent.getActionMasked(),
				pSurfaceMotionEvent.getPointerId(pSurfaceMotionEvent.getActionIndex()), MotionEvent.obtain(pSurfaceMotionEvent));
		this.runOnUpdateThread(() -> {
			final Scene scene = this.mScene;
			if (scene != null) {
				scene.onSceneTouchEvent(touchEvent);
			}
		});
		return true;
	}

	private void runOnUpdateThreadAndWait(final Runnable pRunnable) {
		try {
			this.mUpdateThread.submit(pRunnable).get();
		} catch (final ExecutionException e) {
			final Throwable cause = e.getCause();
			if (cause instanceof RuntimeException) {
				throw (RuntimeException) cause;
			} else if (cause instanceof Error) {
				throw (Error) cause;
			}
			throw new RuntimeException(cause);
		} catch (final InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
