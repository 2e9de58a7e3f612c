// AndEngine stand-in.
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn {
	/**
	 * Gives a new object each call, unlike AndEngine's shared instance.
	 */
	public static EaseBackIn getInstance() { return new EaseBackIn(); }
}
