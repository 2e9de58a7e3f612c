// Stand-in for AndEngine's Texture: with no renderer it holds nothing.
package org.anddev.andengine.opengl.texture;

public class Texture {
	public Texture(int width, int height, TextureOptions options) { }
}
