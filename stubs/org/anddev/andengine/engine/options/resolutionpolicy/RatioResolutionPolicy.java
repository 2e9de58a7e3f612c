// AndEngine stand-in.
package org.anddev.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {
	/**
	 * Both ratios are ignored; AndEngine sizes the view from them.
	 */
	public RatioResolutionPolicy(float widthRatio, float heightRatio) { }
}
