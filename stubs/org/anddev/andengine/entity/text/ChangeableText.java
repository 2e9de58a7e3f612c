// AndEngine stand-in.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.opengl.font.StrokeFont;

public class ChangeableText extends Shape {
	private String mText;
	public ChangeableText(float x, float y, StrokeFont font, String text) { super(x, y); mText = text; }
	public String getText() { return mText; }
	public void setText(String text) { mText = text; }
}
