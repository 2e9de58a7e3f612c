// AndEngine stand-in.
package org.anddev.andengine.entity.shape.modifier;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.util.modifier.ease.EaseBackIn;

public class MoveXModifier {
	private final float mDuration, mFromX, mToX;
	private float mSeconds;
	public MoveXModifier(float duration, float fromX, float toX, EaseBackIn ease) { mDuration = duration; mFromX = fromX; mToX = toX; }

	public void onUpdate(float seconds, Shape shape) {
		mSeconds = Math.min(mSeconds + seconds, mDuration);
		// Moves linearly and ignores the ease, unlike AndEngine, which follows the ease curve.
		shape.setPosition(mFromX + (mToX - mFromX) * mSeconds / mDuration, shape.getY());
	}
}
