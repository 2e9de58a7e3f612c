// AndEngine stand-in.
package org.anddev.andengine.opengl.texture;

public class Texture {
	/**
	 * Size and options are ignored here, unlike AndEngine's Texture.
	 */
	public Texture(int width, int height, TextureOptions options) { }
}
