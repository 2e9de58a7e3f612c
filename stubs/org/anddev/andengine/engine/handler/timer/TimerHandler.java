// AndEngine stand-in.
package org.anddev.andengine.engine.handler.timer;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
	private final ITimerCallback mCallback;
	private float mSecondsLeft;
	public TimerHandler(float seconds, ITimerCallback callback) { mSecondsLeft = seconds; mCallback = callback; }

	public void onUpdate(float seconds) {
		if(mSecondsLeft > 0 && (mSecondsLeft -= seconds) <= 0) {
			mCallback.onTimePassed(this);
		}
	}
}
