package com.bravatix.glowhockeyangelsdeamons;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Vibrator;

import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.handler.timer.TimerHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.StrokeFont;
import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;

/**
 * The match. Objects 0 and 1 are the paddles of player 1 (bottom half) and player 2 (top half, the computer in
 * single mode), object 2 the puck; mX and mY hold their centres.
 */
public class PlayHockey extends BaseExample {
	private static final float W = GlobalHockey.CAMERA_WIDTH, H = GlobalHockey.CAMERA_HEIGHT, MAX_SPEED = 900;
	private static final float[] R = {20, 20, 15}, COMPUTER_SPEED = {150, 250, 400};
	private static final String[] ART = {"table", "border", "paddle", "paddle", "puck", "particle"};

	private TextureRegion[] mRegion = new TextureRegion[ART.length];
	private StrokeFont mFont;
	private Sound mHitSound, mGoalSound;
	private Scene mScene;
	private Sprite[] mObject = new Sprite[3], mParticle = new Sprite[12];
	private ChangeableText[] mScoreText = new ChangeableText[2];
	private ChangeableText mGoalText, mResultText;
	float[] mX = {W / 2, W / 2, W / 2}, mY = {H - 60, 60, H / 2 + 90}, mVX = new float[3], mVY = new float[3];
	int[] mScore = new int[2];

	@Override
	public Engine onLoadEngine() {
		Camera camera = new Camera(0, 0, W, H);
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(W, H), camera));
	}

	@Override
	public void onLoadResources() {
		Texture[] textures = new Texture[ART.length + 1];
		for( int i = 0 ; i < ART.length ; i++ ) {
			textures[i] = new Texture(512, 512, TextureOptions.DEFAULT);
			mRegion[i] = TextureRegionFactory.createFromAsset(textures[i], this, "gfx/" + ART[i] + ".png", 0, 0);
		}
		textures[ART.length] = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		mFont = new StrokeFont(textures[ART.length], Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 24, true, Color.BLACK, 1, Color.WHITE, true);
		mEngine.getTextureManager().loadTextures(textures);
		mEngine.getFontManager().loadFonts(mFont);
		mHitSound = new Sound(this, "mfx/hit.wav");
		mGoalSound = new Sound(this, "mfx/goal.wav");
	}

	@Override
	public Scene onLoadScene() {
		GlobalHockey.game_state = 0;
		mScene = new Scene(GlobalHockey.MAX_SCENE);
		mScene.getLayer(GlobalHockey.SCENE_BG).addEntity(new Sprite(0, 0, mRegion[0]));
		// Indexed K_LEFTTOP_BORDER to K_RIGHTTOP_BORDER; the goal mouths lie between the pieces.
		for( int i = 0 ; i < 4 ; i++ ) {
			mScene.getLayer(GlobalHockey.SCENE_MARGIN).addEntity(new Sprite(i < 2 ? 0 : W - 100, i == 0 || i == 3 ? 0 : H - 10, mRegion[1]));
		}
		int[] colors = {GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color};
		for( int i = 0 ; i < 3 ; i++ ) {
			mObject[i] = new Sprite(mX[i] - R[i], mY[i] - R[i], mRegion[2 + i]);
			float[] color = GlobalHockey.ball_color[colors[i]];
			mObject[i].setColor(color[0], color[1], color[2]);
			mScene.getLayer(GlobalHockey.SCENE_OBJ).addEntity(mObject[i]);
		}
		for( int i = 0 ; i < 2 ; i++ ) {
			mScoreText[i] = new ChangeableText(W - 40, H / 2 - 40 + 50 * (1 - i), mFont, "0");
			mScene.getLayer(GlobalHockey.SCENE_SCO).addEntity(mScoreText[i]);
		}
		for( int i = 0 ; i < mParticle.length ; i++ ) {
			mParticle[i] = new Sprite(0, 0, mRegion[5]);
		}
		mGoalText = new ChangeableText(W / 2 - 40, H / 2 - 12, mFont, "GOAL");
		mResultText = new ChangeableText(W / 2 - 80, H / 2 - 12, mFont, "");

		mScene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// A finger moves the paddle of the half it touches; the computer's half takes none.
				int player = pSceneTouchEvent.getY() < H / 2 ? 1 : 0;
				if( pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP && (player == 0 || !GlobalHockey.single_mode) ) {
					movePaddle(player, pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
				}
				return true;
			}
		});
		mScene.registerUpdateHandler(pSecondsElapsed -> {
			for( int i = 0 ; i < mParticle.length ; i++ ) {
				mParticle[i].setPosition(mParticle[i].getX() + (float)Math.cos(i * 0.5236) * 2, mParticle[i].getY() + (float)Math.sin(i * 0.5236) * 2);
			}
			if( GlobalHockey.game_state == 0 && pSecondsElapsed > 0 ) {
				update(pSecondsElapsed);
			}
		});
		return mScene;
	}

	@Override
	public void onLoadComplete() {

	}

	private void update(float dt) {
		if( GlobalHockey.single_mode ) {
			// The computer goes for the puck in its half, else back in front of its goal.
			boolean attack = mY[2] < H / 2;
			float dx = (attack ? mX[2] : W / 2) - mX[1], dy = (attack ? mY[2] : 60) - mY[1];
			float step = COMPUTER_SPEED[GlobalHockey.nLevel] * dt, scale = step / Math.max(step, (float)Math.hypot(dx, dy));
			movePaddle(1, mX[1] + dx * scale, mY[1] + dy * scale);
		}
		// A paddle's speed is how far it moved since the last frame.
		for( int i = 0 ; i < 2 ; i++ ) {
			mVX[i] = (mX[i] - R[i] - mObject[i].getX()) / dt;
			mVY[i] = (mY[i] - R[i] - mObject[i].getY()) / dt;
		}
		float friction = Math.max(0, 1 - 0.4f * dt);
		mX[2] += (mVX[2] *= friction) * dt;
		mY[2] += (mVY[2] *= friction) * dt;
		for( int i = 0 ; i < 2 ; i++ ) {
			// A strike sends the puck along the line between the centres, the paddle's speed added.
			float dx = mX[2] - mX[i], dy = mY[2] - mY[i], d = (float)Math.hypot(dx, dy), reach = R[i] + R[2];
			if( d > 0 && d < reach ) {
				float speed = Math.min((float)Math.hypot(mVX[2], mVY[2]) + (float)Math.hypot(mVX[i], mVY[i]), MAX_SPEED) / d;
				mX[2] = mX[i] + dx * reach / d;
				mY[2] = mY[i] + dy * reach / d;
				mVX[2] = dx * speed;
				mVY[2] = dy * speed;
				play(mHitSound);
			}
		}
		if( mX[2] < R[2] || mX[2] > W - R[2] ) {
			mVX[2] = Math.copySign(mVX[2], W / 2 - mX[2]);
			mX[2] = Math.max(R[2], Math.min(W - R[2], mX[2]));
		}
		// The border pieces close each end but for the mouth, 120 wide in the middle.
		if( Math.abs(mX[2] - W / 2) > 60 - R[2] && (mY[2] < 10 + R[2] && mVY[2] < 0 || mY[2] > H - 10 - R[2] && mVY[2] > 0) ) {
			mVY[2] = -mVY[2];
		}
		if( mY[2] < 10 || mY[2] > H - 10 ) {
			mX[2] = Math.max(W / 2 - 60 + R[2], Math.min(W / 2 + 60 - R[2], mX[2]));
		}
		if( mY[2] < -R[2] || mY[2] > H + R[2] ) {
			goal(mY[2] < 0 ? 0 : 1);
		}
		for( int i = 0 ; i < 3 ; i++ ) {
			mObject[i].setPosition(mX[i] - R[i], mY[i] - R[i]);
		}
	}

	private void goal(int scorer) {
		mScoreText[scorer].setText("" + ++mScore[scorer]);
		for( Sprite particle : mParticle ) {
			particle.setPosition(mX[2], mY[2]);
		}
		flash(GlobalHockey.SCENE_GOAL, mGoalText);
		if( GlobalHockey.particle_state == 1 ) {
			flash(GlobalHockey.SCENE_PARTICLE, mParticle);
		}
		if( GlobalHockey.vibrate_state == 1 ) {
			((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		}
		play(mGoalSound);
		// The puck rests in the half of the player who conceded.
		mX[2] = W / 2;
		mY[2] = H / 2 + (scorer == 0 ? -90 : 90);
		mVX[2] = mVY[2] = 0;
		if( mScore[scorer] == GlobalHockey.MAX_SCORE ) {
			GlobalHockey.game_state = 1;
			mResultText.setText(GlobalHockey.single_mode ? (scorer == 0 ? "YOU WIN" : "YOU LOSE") : "PLAYER " + (scorer + 1) + " WINS");
			mScene.getLayer(GlobalHockey.SCENE_GAMEOVER).addEntity(mResultText);
		}
	}

	/** Shows the shapes in a layer for a second. */
	private void flash(int layer, Shape... shapes) {
		for( Shape shape : shapes ) {
			mScene.getLayer(layer).removeEntity(shape);
			mScene.getLayer(layer).addEntity(shape);
		}
		mScene.registerUpdateHandler(new TimerHandler(1, pTimerHandler -> {
			for( Shape shape : shapes ) {
				mScene.getLayer(layer).removeEntity(shape);
			}
		}));
	}

	/** Moves a paddle's centre, kept inside the table and its own half; its sprite follows on the next frame. */
	private void movePaddle(int player, float x, float y) {
		mX[player] = Math.max(R[player], Math.min(W - R[player], x));
		mY[player] = Math.max(player == 0 ? H / 2 + R[0] : R[1], Math.min(player == 0 ? H - R[0] : H / 2 - R[1], y));
	}

	private void play(Sound sound) {
		if( GlobalHockey.sound_state == 1 ) {
			sound.play();
		}
	}
}
