// AndEngine stand-in.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public final Camera mCamera;
	/**
	 * Keeps only the camera, unlike AndEngine, which keeps all four options.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation, RatioResolutionPolicy policy, Camera camera) { mCamera = camera; }
	public enum ScreenOrientation { PORTRAIT }
}
