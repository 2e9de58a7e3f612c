// AndEngine stand-in.
package org.anddev.andengine.engine.camera;

public class Camera {
	public final float mWidth, mHeight;
	/**
	 * x and y are dropped, unlike AndEngine's Camera, which keeps them as its left and top.
	 */
	public Camera(float x, float y, float width, float height) { mWidth = width; mHeight = height; }
}
