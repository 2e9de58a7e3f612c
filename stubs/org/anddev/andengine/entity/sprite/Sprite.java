// AndEngine stand-in.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Sprite extends Shape {
	public Sprite(float x, float y, TextureRegion region) {
		// The region is ignored, so the size stays 0 unless setSize is called; AndEngine takes the
		// size from the region.
		super(x, y);
	}
}
