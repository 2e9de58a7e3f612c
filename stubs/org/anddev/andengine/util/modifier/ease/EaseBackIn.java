// AndEngine stand-in.
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn {
	private static final EaseBackIn INSTANCE = new EaseBackIn();

	public static EaseBackIn getInstance() { return INSTANCE; }
	public float getPercentageDone(float t) { return t * t * (2.70158f * t - 1.70158f); }
}
