package com.bravatix.glowhockeyangelsdeamons;

import org.anddev.andengine.engine.Engine;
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
 * Settings, a line each from y = 100, 40 apart; a touch released on a line steps its setting in GlobalHockey.
 */
public class SettingHockey extends BaseExample {
	private static final String[] NAMES = {"LEVEL", "SOUND", "PARTICLE", "VIBRATE", "PLAYER 1", "PLAYER 2", "PUCK"};
	private static final String[][] VALUES = {{"EASY", "NORMAL", "HARD"}, {"OFF", "ON"}, {"BLUE", "RED", "GREEN"}};

	private TextureRegion mBackgroundTextureRegion;
	private StrokeFont mFont;
	private ChangeableText[] mText = new ChangeableText[NAMES.length];

	@Override
	public Engine onLoadEngine() {
		return new PlayHockey().onLoadEngine();
	}

	@Override
	public void onLoadResources() {
		Texture backgroundTexture = new Texture(512, 512, TextureOptions.DEFAULT);
		mBackgroundTextureRegion = TextureRegionFactory.createFromAsset(backgroundTexture, this, "gfx/setting_bg.png", 0, 0);
		mEngine.getTextureManager().loadTextures(backgroundTexture);
		mFont = PlayHockey.loadFont(mEngine);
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
				float line = (pSceneTouchEvent.getY() - 100) / 40;
				if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && line >= 0 && line < NAMES.length ) {
					step((int)line, 1);
				}
				return true;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/** Moves setting i on by count values, wrapping round, and shows it. */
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
