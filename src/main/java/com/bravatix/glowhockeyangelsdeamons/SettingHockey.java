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
 * Settings, a line each; releasing a touch on a line steps its setting in GlobalHockey.
 */
public class SettingHockey extends BaseExample {
	private static final String[] NAMES = {"LEVEL", "SOUND", "PARTICLE", "VIBRATE", "PLAYER 1", "PLAYER 2", "PUCK"};
	private static final String[][] VALUES = {{"EASY", "NORMAL", "HARD"}, {"OFF", "ON"}, {"BLUE", "RED", "GREEN"}};

	private TextureRegion mBackgroundTextureRegion;
	private StrokeFont mFont;
	ChangeableText[] mText = new ChangeableText[NAMES.length];

	@Override
	public Engine onLoadEngine() {
		return PlayHockey.createEngine();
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
		scene.getLayer(GlobalHockey.SCENE_BG).addEntity(new Sprite(0, 0, mBackgroundTextureRegion));
		for( int i = 0 ; i < NAMES.length ; i++ ) {
			mText[i] = new ChangeableText(40, 100 + i * 40, mFont, "");
			scene.getLayer(1).addEntity(mText[i]);
			step(i, 0);
		}
		scene.setOnSceneTouchListener((pScene, pSceneTouchEvent) -> {
			float line = (pSceneTouchEvent.getY() - 100) / 40;
			if( pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && line >= 0 && line < NAMES.length ) {
				step((int)line, 1);
			}
			return true;
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	private void step(int i, int count) {
		// All seven are copied so that one can change by index, then all seven are written back.
		int[] value = {GlobalHockey.nLevel, GlobalHockey.sound_state, GlobalHockey.particle_state, GlobalHockey.vibrate_state, GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color};
		String[] values = VALUES[i == 0 ? 0 : i < 4 ? 1 : 2];
		// HARD is 2, and 2 + 1 wraps to 3 % 3 = 0, which is EASY.
		value[i] = (value[i] + count) % values.length;
		GlobalHockey.nLevel = value[0];
		GlobalHockey.sound_state = value[1];
		GlobalHockey.particle_state = value[2];
		GlobalHockey.vibrate_state = value[3];
		GlobalHockey.player1_color = value[4];
		GlobalHockey.player2_color = value[5];
		GlobalHockey.puck_color = value[6];
		mText[i].setText(NAMES[i] + "  " + values[value[i]]);
	}
}
