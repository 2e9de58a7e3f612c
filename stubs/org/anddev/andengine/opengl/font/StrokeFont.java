// AndEngine stand-in.
package org.anddev.andengine.opengl.font;

import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.Texture;

public class StrokeFont {
	/**
	 * Ignores every argument and makes no glyphs, unlike AndEngine's StrokeFont.
	 */
	public StrokeFont(Texture texture, Typeface typeface, float size, boolean antiAlias, int color, float strokeWidth, int strokeColor, boolean strokeOnly) { }
}
