// AndEngine stand-in.
package org.anddev.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
	public static final int ACTION_DOWN = MotionEvent.ACTION_DOWN, ACTION_UP = MotionEvent.ACTION_UP;
	private final int mAction;
	private final float mX, mY;
	/**
	 * Carries no pointer id, unlike AndEngine's TouchEvent.
	 */
	public TouchEvent(int action, float x, float y) { mAction = action; mX = x; mY = y; }
	public int getAction() { return mAction; }
	public float getX() { return mX; }
	public float getY() { return mY; }
}
