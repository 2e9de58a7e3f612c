/*
 * Splash base activity that shows its splash for 2 seconds and then follows up with whatever
 * activity class setFollowUpActivity last stored. IceHockey extends it and overrides the engine,
 * resources and scene itself.
 */
package com.bravatix.glowhockeyangelsdeamons;

import android.app.Activity;

import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.opengl.texture.source.ITextureSource;
import org.anddev.andengine.ui.activity.BaseSplashActivity;

public class BaseSplashExample extends BaseSplashActivity {
	Class<? extends Activity> mActivity;
	@Override
	protected EngineOptions.ScreenOrientation getScreenOrientation() {
		return null;
	}

	@Override
	protected ITextureSource onGetSplashTextureSource() {
		return null;
	}

	@Override
	protected float getSplashDuration() {
		return 2f;
	}

	/**
	 * Returns null until setFollowUpActivity has been called.
	 */
	@Override
	protected Class<? extends Activity> getFollowUpActivity() {
		return mActivity;
	}
	
	public void setFollowUpActivity(Class<? extends Activity> activity){
		this.mActivity = activity;
	}
}
