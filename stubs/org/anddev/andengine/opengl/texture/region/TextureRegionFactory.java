// AndEngine stand-in.
package org.anddev.andengine.opengl.texture.region;

import java.io.IOException;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;

public class TextureRegionFactory {
	public static TextureRegion createFromAsset(Texture texture, Context context, String path, int x, int y) {
		try {
			// Only checks that the asset opens; unlike AndEngine, no image is placed in the
			// texture.
			context.getAssets().open(path).close();
		} catch(IOException e) {
			throw new IllegalArgumentException(path, e);
		}
		return new TextureRegion();
	}
}
