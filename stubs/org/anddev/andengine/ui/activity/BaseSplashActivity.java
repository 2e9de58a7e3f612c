// AndEngine stand-in.
package org.anddev.andengine.ui.activity;

import android.app.Activity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public abstract class BaseSplashActivity extends BaseGameActivity {
	protected abstract EngineOptions.ScreenOrientation getScreenOrientation();
	protected abstract ITextureSource onGetSplashTextureSource();
	protected abstract float getSplashDuration();
	protected abstract Class<? extends Activity> getFollowUpActivity();
	/**
	 * Returns null in this stub, whereas AndEngine builds the splash screen's Engine.
	 */
	public Engine onLoadEngine() { return null; }
	public void onLoadResources() { }
	public Scene onLoadScene() { return null; }
	public void onLoadComplete() { }
}
