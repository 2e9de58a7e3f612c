// AndEngine stand-in.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	public SplashScene(Camera camera, TextureRegion region, float duration, float scaleFrom, float scaleTo) {
		// Adds no splash sprite and ignores every argument, unlike AndEngine's SplashScene.
		super(1);
	}
}
