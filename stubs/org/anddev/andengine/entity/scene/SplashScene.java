// Stand-in for AndEngine's SplashScene: the splash image, not scaled.
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class SplashScene extends Scene {
	public SplashScene(Camera camera, TextureRegion region, float duration, float scaleFrom, float scaleTo) {
		super(1);
		getLayer(0).addEntity(new Sprite(0, 0, region));
	}
}
