// Stand-in for AndEngine's TextureRegion: with no renderer it holds nothing.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
}
