package com.bravatix.glowhockeyangelsdeamons;

import android.graphics.Color;
import android.graphics.Typeface;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * Settings, one line each, 40 px apart from y = 100; a touch released on a line steps that setting in
 * GlobalHockey to its next value.
 */
public class SettingHockey extends BaseExample {
	private static final String[] NAMES = {"LEVEL", "SOUND", "PARTICLE", "VIBRATE", "PLAYER 1", "PLAYER 2", "PUCK"};
	private static final String[][] VALUES = {{"EASY", "NORMAL", "HARD"}, {"OFF", "ON"}, {"BLUE", "RED", "GREEN"}};

	private Texture mBackgroundTexture, mFontTexture;
	private TextureRegion mBackgroundTextureRegion;
	private StrokeFont mFont;
	private ChangeableText[] mText = new ChangeableText[NAMES.length];

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(GlobalHockey.CAMERA_WIDTH, GlobalHockey.CAMERA_HEIGHT), camera));
	}

	@Override
	public void onLoadResources() {
		mBackgroundTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(mBackgroundTexture, this, "gfx/setting_bg.png", 0, 0);
		mFontTexture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new StrokeFont(mFontTexture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK, 1, Color.WHITE, true);
		mEngine.getTextureManager().loadTextures(mBackgroundTexture, mFontTexture);
		mEngine.getFontManager().loadFonts(mFont);
	}

	@Override
	public Scene onLoadScene() {
		Scene scene = new Scene(2);
		scene.getLayer(0).addEntity(new Sprite(0, 0, mBackgroundTextureRegion));
		for( int i = 0 ; i < NAMES.length ; i++ ) {
			mText[i] = new ChangeableText(40, 100 + i * 40, mFont, "");
			scene.getLayer(1).addEntity(mText[i]);
			step(i, 0);
		}
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				int line = (int)Math.floor((pSceneTouchEvent.getY() - 100) / 40);
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && line >= 0 && line < NAMES.length ) {
					step(line, 1);
				}
				return true;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/** Moves setting i on by the given count of values, wrapping round, and shows it. */
	private void step(int i, int count) {
		String[] values = VALUES[i == 0 ? 0 : i < 4 ? 1 : 2];
		int[] current = {GlobalHockey.nLevel, GlobalHockey.sound_state, GlobalHockey.particle_state, GlobalHockey.vibrate_state, GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color};
		int value = (current[i] + count) % values.length;
		switch( i ) {
		case 0: GlobalHockey.nLevel = value; break;
		case 1: GlobalHockey.sound_state = value; break;
		case 2: GlobalHockey.particle_state = value; break;
		case 3: GlobalHockey.vibrate_state = value; break;
		case 4: GlobalHockey.player1_color = value; break;
		case 5: GlobalHockey.player2_color = value; break;
		default: GlobalHockey.puck_color = value;
		}
		mText[i].setText(NAMES[i] + "  " + values[value]);
	}
}
