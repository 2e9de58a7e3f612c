// AndEngine stand-in.
package org.anddev.andengine.entity.shape;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.modifier.MoveXModifier;

public abstract class Shape implements Scene.ITouchArea {
	private float mX, mY, mWidth, mHeight;
	private float[] mColor = {1, 1, 1};
	private MoveXModifier mModifier;
	public Shape(float x, float y) { setPosition(x, y); }
	public float getX() { return mX; }
	public float getY() { return mY; }
	public float[] getColor() { return mColor; }
	public void setColor(float red, float green, float blue) { mColor = new float[] {red, green, blue}; }
	public void setPosition(float x, float y) { mX = x; mY = y; }
	public void setSize(float width, float height) { mWidth = width; mHeight = height; }
	/**
	 * Holds one modifier and replaces any earlier one, whereas AndEngine keeps a list of them.
	 */
	public void addShapeModifier(MoveXModifier modifier) { mModifier = modifier; }

	public void onUpdate(float seconds) {
		if(mModifier != null) {
			mModifier.onUpdate(seconds, this);
		}
	}

	public boolean contains(float x, float y) {
		return x >= mX && x < mX + mWidth && y >= mY && y < mY + mHeight;
	}
}
