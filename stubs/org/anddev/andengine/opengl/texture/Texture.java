// Stand-in for AndEngine's Texture.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public final int mWidth, mHeight;

	public Texture(int width, int height, TextureOptions options) {
		mWidth = width;
		mHeight = height;
	}
}
