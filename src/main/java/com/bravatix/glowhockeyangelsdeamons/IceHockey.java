/*
 * Splash activity shown at launch: it displays gfx/splash.png for the inherited 2-second duration,
 * then starts StartMenu and finishes itself. AndEngine calls onLoadEngine, onLoadResources and
 * onLoadScene in that order. onLoadEngine builds a full-screen portrait engine around a 320x480
 * camera. onLoadResources loads the splash texture and a bold stroke font into the engine's
 * managers. onLoadScene then builds a SplashScene from that camera and texture region, with a
 * timer that hands over to the menu.
 */
package com.bravatix.glowhockeyangelsdeamons;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.ITimerCallback;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.SplashScene;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

public class IceHockey extends BaseSplashExample{
    static final int FONT_SIZE = 24;

    private Camera mCamera;

    private Texture mStrokeOnlyFontTexture; 

    private StrokeFont mStrokeOnlyFont;

    private Texture mSplashTexture;
    private TextureRegion mSplashTextureRegion;
    
    
    @Override
    public Engine onLoadEngine() {
        mCamera = new Camera(0, 0, GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT);
        // RatioResolutionPolicy keeps the 2:3 aspect ratio of the 320x480 camera on any screen.
        return new Engine(new EngineOptions(/*FULLSCREEN*/true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT), mCamera));
    }

    @Override
    public void onLoadResources() {
    	// The image is placed at the top-left corner of this 1024x1024 texture, so it has to fit
    	// within those bounds.
    	this.mSplashTexture = new Texture(1024, 1024, TextureOptions.DEFAULT);
    	
    	this.mStrokeOnlyFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
    	this.mSplashTextureRegion = TextureRegionFactory.createFromAsset(this.mSplashTexture, this, "gfx/splash.png", 0, 0);
    	
        this.mStrokeOnlyFont = new StrokeFont(mStrokeOnlyFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), FONT_SIZE, true, Color.BLACK, 1, Color.WHITE, true);
        
        // Textures and fonts must be registered with the engine's managers before anything drawn
        // from them appears.
        this.mEngine.getTextureManager().loadTextures(this.mSplashTexture, mStrokeOnlyFontTexture);
        this.mEngine.getFontManager().loadFonts(this.mStrokeOnlyFont);
    }

	@Override
	public Scene onLoadScene() {
		float duration = this.getSplashDuration();
		// The last two arguments give the same scale at the start and end, so the splash is not
		// scaled over time.
		SplashScene scene = new SplashScene(this.mCamera, this.mSplashTextureRegion, duration, 1f, 1f);
		// The timer fires once, after the same duration the splash scene uses.
		scene.registerUpdateHandler(new TimerHandler(duration, new ITimerCallback() {
			public void onTimePassed(TimerHandler pTimerHandler) {
				startActivity(new Intent(IceHockey.this, StartMenu.class));
				// Finishing removes the splash from the back stack, so the back key in StartMenu
				// does not return here.
				finish();
			}
		}));
		return scene;
	}
    
	@Override
	public void onLoadComplete() {

	}
}
