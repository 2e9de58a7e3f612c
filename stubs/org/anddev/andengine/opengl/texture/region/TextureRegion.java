// Stand-in for AndEngine's TextureRegion.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	public final int mWidth, mHeight;

	TextureRegion(int width, int height) {
		mWidth = width;
		mHeight = height;
	}
}
