// AndEngine stand-in: runs the engine's scene on the main looper while resumed, with the touches on its view.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;

public abstract class BaseGameActivity extends Activity implements Runnable {
	protected Engine mEngine;
	private View mRenderView;
	private long mLastTick;
	public abstract Engine onLoadEngine();
	public abstract void onLoadResources();
	public abstract Scene onLoadScene();
	public abstract void onLoadComplete();
	public Engine getEngine() { return mEngine; }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mEngine = onLoadEngine();
		onSetContentView();
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	protected void onSetContentView() {
		// A plain View that draws nothing stands where AndEngine sets its GL RenderSurfaceView.
		mRenderView = new View(this) {
			@Override
			public boolean onTouchEvent(MotionEvent event) {
				// Each pointer that the event concerns, in camera coordinates.
				int action = event.getActionMasked();
				for(int i = 0; i < event.getPointerCount(); i++) {
					if(action == MotionEvent.ACTION_MOVE || i == event.getActionIndex()) {
						int sceneAction = action == MotionEvent.ACTION_POINTER_DOWN ? TouchEvent.ACTION_DOWN : action == MotionEvent.ACTION_POINTER_UP ? TouchEvent.ACTION_UP : action;
						mEngine.getScene().onSceneTouchEvent(new TouchEvent(sceneAction, event.getX(i) * mEngine.mCamera.mWidth / getWidth(), event.getY(i) * mEngine.mCamera.mHeight / getHeight()));
					}
				}
				return true;
			}
		};
		((ViewGroup)findViewById(android.R.id.content)).addView(mRenderView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mLastTick = SystemClock.uptimeMillis();
		mRenderView.post(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		mRenderView.removeCallbacks(this);
	}

	public void run() {
		long now = SystemClock.uptimeMillis();
		mEngine.getScene().onUpdate((now - mLastTick) / 1000f);
		mLastTick = now;
		mRenderView.postDelayed(this, 16);
	}
}
