// AndEngine stand-in: with no renderer, MoveXModifier moves evenly.
package org.anddev.andengine.util.modifier.ease;

public class EaseBackIn {
	public static EaseBackIn getInstance() { return new EaseBackIn(); }
}
