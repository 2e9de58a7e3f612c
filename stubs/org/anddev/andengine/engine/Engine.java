// Stand-in for AndEngine's Engine, with no renderer: updates the scene on the main looper and hands it the view's touches.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public class Engine implements Runnable {
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Camera mCamera;
	private Scene mScene;
	private long mLastTick;

	public Engine(EngineOptions options) { mCamera = options.mCamera; }
	public Scene getScene() { return mScene; }
	public void setScene(Scene scene) { mScene = scene; }
	// Texture and font managers in one: with no renderer there is nothing to load.
	public Engine getTextureManager() { return this; }
	public Engine getFontManager() { return this; }
	public void loadTextures(Object... textures) { }
	public void loadFonts(Object... fonts) { }
	public void stop() { mHandler.removeCallbacks(this); }

	public void start() {
		stop();
		mLastTick = SystemClock.uptimeMillis();
		run();
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		mScene.onUpdate((now - mLastTick) / 1000f);
		mLastTick = now;
		mHandler.postDelayed(this, 16);
	}

	/** Hands each pointer that the event concerns to the scene, in camera coordinates. */
	public boolean onTouch(View view, MotionEvent event) {
		int action = event.getActionMasked();
		for(int i = 0; i < event.getPointerCount(); i++) {
			if(action == MotionEvent.ACTION_MOVE || i == event.getActionIndex()) {
				int sceneAction = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
				mScene.onSceneTouchEvent(new TouchEvent(sceneAction, event.getX(i) * mCamera.getWidth() / view.getWidth(), event.getY(i) * mCamera.getHeight() / view.getHeight()));
			}
		}
		return true;
	}
}
