/*
 * Plays one air-hockey match. The touch listener writes paddle centres into mX and mY. Each frame
 * while game_state is 0, update moves the computer paddle in single mode, damps and moves the
 * puck, and resolves strikes, bounces and goals. Last, it moves the sprites to the centres.
 * Settings and game_state come from GlobalHockey statics, and reaching MAX_SCORE sets game_state
 * to 1, which freezes the match.
 */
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
 * The match. mX, mY: centres of player 1's paddle (bottom), player 2's (top) and the puck.
 */
public class PlayHockey extends BaseExample {
	private static final float W = GlobalHockey.CAMERA_WIDTH, H = GlobalHockey.CAMERA_HEIGHT;
	/**
	 * Radii of the bottom paddle, top paddle and puck; then computer speeds per second, indexed by
	 * GlobalHockey.nLevel.
	 */
	private static final float[] R = {20, 20, 15}, COMPUTER_SPEED = {150, 250, 400};
	/**
	 * Loaded into mRegion in this order, so mRegion[2 + i] gives each of the three objects its own
	 * region.
	 */
	private static final String[] ART = {"table", "border", "paddle", "paddle", "puck", "particle"};

	private TextureRegion[] mRegion = new TextureRegion[ART.length];
	private StrokeFont mFont;
	private Sound mGoalSound;
	private Scene mScene;
	private Sprite[] mParticle = new Sprite[12];
	Sprite[] mObject = new Sprite[3];
	ChangeableText[] mScoreText = new ChangeableText[2];
	ChangeableText mGoalText, mResultText;
	float[] mX = {W / 2, W / 2, W / 2}, mY = {H - 60, 60, H / 2 + 90}, mVX = new float[3], mVY = new float[3];
	int[] mScore = new int[2];

	@Override
	public Engine onLoadEngine() {
		return createEngine();
	}

	static Engine createEngine() {
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new RatioResolutionPolicy(W, H), new Camera(0, 0, W, H)));
	}

	static StrokeFont loadFont(Engine engine) {
		Texture texture = new Texture(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		StrokeFont font = new StrokeFont(texture, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), IceHockey.FONT_SIZE, true, Color.BLACK, 1, Color.WHITE, true);
		engine.getTextureManager().loadTextures(texture);
		engine.getFontManager().loadFonts(font);
		return font;
	}

	@Override
	public void onLoadResources() {
		for( int i = 0 ; i < ART.length ; i++ ) {
			Texture texture = new Texture(512, 512, TextureOptions.DEFAULT);
			mRegion[i] = TextureRegionFactory.createFromAsset(texture, this, "gfx/" + ART[i] + ".png", 0, 0);
			mEngine.getTextureManager().loadTextures(texture);
		}
		mFont = loadFont(mEngine);
		mGoalSound = new Sound(this, "mfx/goal.wav");
	}

	@Override
	public Scene onLoadScene() {
		GlobalHockey.game_state = 0;
		mScene = new Scene(GlobalHockey.MAX_SCENE);
		mScene.getLayer(GlobalHockey.SCENE_BG).addEntity(new Sprite(0, 0, mRegion[0]));
		// Border pieces of 100 x 10, counter-clockwise from the top left; the goal mouths between are 120 wide.
		for( int i = GlobalHockey.K_LEFTTOP_BORDER ; i <= GlobalHockey.K_RIGHTTOP_BORDER ; i++ ) {
			// x is 0 for the pieces up to K_LEFTBOTTOM_BORDER and W - 100 for the others; y is 0
			// for the two top pieces and H - 10 for the bottom ones.
			mScene.getLayer(GlobalHockey.SCENE_MARGIN).addEntity(new Sprite(i <= GlobalHockey.K_LEFTBOTTOM_BORDER ? 0 : W - 100, i == GlobalHockey.K_LEFTTOP_BORDER || i == GlobalHockey.K_RIGHTTOP_BORDER ? 0 : H - 10, mRegion[1]));
		}
		int[] colors = {GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color};
		for( int i = 0 ; i < 3 ; i++ ) {
			float[] color = GlobalHockey.ball_color[colors[i]];
			mObject[i] = new Sprite(mX[i] - R[i], mY[i] - R[i], mRegion[2 + i]);
			mObject[i].setColor(color[0], color[1], color[2]);
			mScene.getLayer(GlobalHockey.SCENE_OBJ).addEntity(mObject[i]);
		}
		for( int i = 0 ; i < 2 ; i++ ) {
			mScoreText[i] = new ChangeableText(W - 40, H / 2 + 10 - 50 * i, mFont, "0");
			mScene.getLayer(GlobalHockey.SCENE_SCO).addEntity(mScoreText[i]);
		}
		for( int i = 0 ; i < mParticle.length ; i++ ) {
			mParticle[i] = new Sprite(0, 0, mRegion[5]);
		}
		mGoalText = new ChangeableText(W / 2 - 40, H / 2 - 12, mFont, "GOAL");
		mResultText = new ChangeableText(W / 2 - 80, H / 2 - 12, mFont, "");

		mScene.setOnSceneTouchListener((pScene, pSceneTouchEvent) -> {
			int player = pSceneTouchEvent.getY() < H / 2 ? 1 : 0;
			// Releases are ignored, so a paddle stays where the finger left it. In single mode,
			// top-half touches are ignored because the computer drives paddle 1.
			if( pSceneTouchEvent.getAction() != TouchEvent.ACTION_UP && (player == 0 || !GlobalHockey.single_mode) ) {
				mX[player] = Math.max(R[0], Math.min(W - R[0], pSceneTouchEvent.getX()));
				// Keeps the paddle on screen and in its own half: player 0 gets y from H/2 + R to
				// H - R, and player 1 gets y from R to H/2 - R.
				mY[player] = Math.max(R[0] + H / 2 * (1 - player), Math.min(H - R[0] - H / 2 * player, pSceneTouchEvent.getY()));
			}
			return true;
		});
		mScene.registerUpdateHandler(pSecondsElapsed -> {
			// dt must be positive, because the strike code divides by it.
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
			// The computer goes for the puck in its half, from above, else back to its goal.
			boolean attack = mY[2] < H / 2;
			// When attacking, it aims at the puck's x and at one puck radius above the puck, but
			// no further down than H/2 - R[1]; otherwise it goes back to W/2, 60.
			float dx = (attack ? Math.max(R[1], Math.min(W - R[1], mX[2])) : W / 2) - mX[1], dy = (attack ? Math.max(R[1], Math.min(mY[2] - R[2], H / 2 - R[1])) : 60) - mY[1];
			// step is 1 when the target is within this frame's reach, else reach over distance.
			// Easy speed 150 with dt 0.1 gives reach 15, so a target 60 away gives step 0.25.
			float reach = COMPUTER_SPEED[GlobalHockey.nLevel] * dt, step = reach / Math.max(reach, (float)Math.hypot(dx, dy));
			mX[1] += dx * step;
			mY[1] += dy * step;
		}
		// Clamped at 0 so that a frame of 2.5 s or more stops the puck instead of reversing it.
		float friction = Math.max(0, 1 - 0.4f * dt);
		mX[2] += (mVX[2] *= friction) * dt;
		mY[2] += (mVY[2] *= friction) * dt;
		for( int i = 0 ; i < 2 ; i++ ) {
			// A strike sends the puck off from the paddle's centre, adding the paddle's speed, up to 900.
			float dx = mX[2] - mX[i], dy = mY[2] - mY[i], d = (float)Math.hypot(dx, dy), reach = R[i] + R[2];
			if( d > 0 && d < reach ) {
				// The sprite still holds last frame's position, so its offset divided by dt is the
				// paddle's speed. Dividing by d makes dx and dy scale to that capped speed,
				// pointing away from the paddle. A paddle that moved 10 in 0.016 s sends a resting
				// puck off at 625.
				float speed = (float)Math.min(Math.hypot(mVX[2], mVY[2]) + Math.hypot(mX[i] - R[i] - mObject[i].getX(), mY[i] - R[i] - mObject[i].getY()) / dt, 900) / d;
				mX[2] = mX[i] + dx * reach / d;
				mY[2] = mY[i] + dy * reach / d;
				mVX[2] = dx * speed;
				mVY[2] = dy * speed;
			}
		}
		bounce(mX, mVX, R[2], W - R[2]);
		// Within 60 - R[2] of the centre line the puck fits the 120-wide goal mouth, so the ends
		// bounce it only outside that band.
		if( Math.abs(mX[2] - W / 2) > 60 - R[2] ) {
			bounce(mY, mVY, 10 + R[2], H - 10 - R[2]);
		}
		// Once fully past the top edge it is a goal for scorer 0; past the bottom edge, for scorer
		// 1.
		if( mY[2] < -R[2] || mY[2] > H + R[2] ) {
			goal(mY[2] < 0 ? 0 : 1);
		}
		for( int i = 0 ; i < 3 ; i++ ) {
			mObject[i].setPosition(mX[i] - R[i], mY[i] - R[i]);
		}
	}

	private void goal(int scorer) {
		mScoreText[scorer].setText("" + ++mScore[scorer]);
		flash(GlobalHockey.SCENE_GOAL, mGoalText);
		if( GlobalHockey.particle_state == 1 ) {
			for( int i = 0 ; i < mParticle.length ; i++ ) {
				mParticle[i].setPosition(mX[2] + 30 * (float)Math.cos(i * 0.52f), mY[2] + 30 * (float)Math.sin(i * 0.52f));
			}
			flash(GlobalHockey.SCENE_PARTICLE, mParticle);
		}
		if( GlobalHockey.vibrate_state == 1 ) {
			((Vibrator)getSystemService(VIBRATOR_SERVICE)).vibrate(300);
		}
		if( GlobalHockey.sound_state == 1 ) {
			mGoalSound.play();
		}
		// The puck rests in the loser's half.
		mX[2] = W / 2;
		// Scorer 0 gives H/2 - 90, in the top half; scorer 1 gives H/2 + 90.
		mY[2] = H / 2 + 90 - 180 * (1 - scorer);
		mVX[2] = mVY[2] = 0;
		if( mScore[scorer] == GlobalHockey.MAX_SCORE ) {
			GlobalHockey.game_state = 1;
			mResultText.setText(GlobalHockey.single_mode ? (scorer == 0 ? "YOU WIN" : "YOU LOSE") : "PLAYER " + (scorer + 1) + " WINS");
			mScene.getLayer(GlobalHockey.SCENE_GAMEOVER).addEntity(mResultText);
		}
	}

	/** Keeps the puck's coordinate p between min and max, sending it back from the side it passed. */
	private static void bounce(float[] p, float[] v, float min, float max) {
		if( p[2] < min || p[2] > max ) {
			// min + max - 2p is positive below min and negative above max, so the speed points
			// back inside whatever its sign was.
			v[2] = Math.copySign(v[2], min + max - 2 * p[2]);
			p[2] = Math.max(min, Math.min(max, p[2]));
		}
	}

	private void flash(int layer, Shape... shapes) {
		for( Shape shape : shapes ) {
			// Removing first keeps a shape from being added twice when it is flashed again within
			// the second.
			mScene.getLayer(layer).removeEntity(shape);
			mScene.getLayer(layer).addEntity(shape);
		}
		mScene.registerUpdateHandler(new TimerHandler(1, pTimerHandler -> {
			for( Shape shape : shapes ) {
				mScene.getLayer(layer).removeEntity(shape);
			}
		}));
	}
}
