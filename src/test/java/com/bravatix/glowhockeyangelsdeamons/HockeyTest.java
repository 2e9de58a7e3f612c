package com.bravatix.glowhockeyangelsdeamons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HockeyTest {
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch on the engine's view; xy holds each pointer's camera coordinates. */
	static void touch(BaseGameActivity activity, int action, float... xy) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		View view = content.getChildAt(content.getChildCount() - 1);
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i] * view.getWidth() / activity.getEngine().getCamera().getWidth();
			coords[i].y = xy[2 * i + 1] * view.getHeight() / activity.getEngine().getCamera().getHeight();
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static Scene.Layer layer(BaseGameActivity activity, int index) {
		return activity.getEngine().getScene().getLayer(index);
	}

	static String text(BaseGameActivity activity, int layer, int index) {
		return ((ChangeableText) layer(activity, layer).getEntity(index)).getText();
	}

	static PlayHockey play(boolean single, int effects) {
		GlobalHockey.single_mode = single;
		GlobalHockey.sound_state = GlobalHockey.particle_state = GlobalHockey.vibrate_state = effects;
		return Robolectric.buildActivity(PlayHockey.class).setup().get();
	}

	/** Entries slide in; a touch outside them opens nothing; entry i shows pressed while held and opens on release. */
	private String choose(int i) {
		StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().get();
		Shape entry = layer(menu, 1).getEntity(i);
		assertTrue(entry.getX() < 0);
		idle(2000);
		assertEquals(97.5, entry.getX(), 0.5);
		tap(menu, 5, 5);
		assertNull(shadowOf(menu).getNextStartedActivity());
		touch(menu, MotionEvent.ACTION_DOWN, 160, entry.getY() + 20);
		assertNotSame(entry, layer(menu, 1).getEntity(2));
		touch(menu, MotionEvent.ACTION_UP, 160, entry.getY() + 20);
		assertSame(entry, layer(menu, 1).getEntity(2));
		return shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName() + GlobalHockey.single_mode + GlobalHockey.game_state;
	}

	@Test
	public void menuEntriesOpenTheirScreens() {
		GlobalHockey.single_mode = false;
		assertEquals(".PlayHockeytrue0", choose(0));
		assertEquals(".PlayHockeyfalse0", choose(1));
		GlobalHockey.game_state = 1;
		assertEquals(".SettingHockeyfalse0", choose(2));
	}

	@Test
	public void backAsksBeforeExitAndMenuReportsAdAndAnalytics() {
		StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().pause().stop().get();
		assertEquals("shown interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
		assertEquals("activityStop StartMenu", ShadowLog.getLogsForTag("EasyTracker").get(1).msg);
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Confirm Exit", shadowOf(dialog).getTitle());
		for (int button : new int[] {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
			assertFalse(menu.isFinishing());
			dialog.getButton(button).performClick();
			idle(0);
		}
		assertTrue(menu.isFinishing());
	}

	@Test
	public void computerGoesForPuckInItsHalfAndTakesNoFinger() {
		GlobalHockey.nLevel = 0;
		PlayHockey game = play(true, 1);
		touch(game, MotionEvent.ACTION_DOWN, 40, 100);
		game.mY[2] = 150;
		idle(100);
		assertEquals(160, game.mX[1], 0);
		assertEquals(77, game.mY[1], 3);
		idle(1000);
		assertTrue(game.mY[2] > 240);
	}

	@Test
	public void twoFingersMoveBothPaddlesAtOnce() {
		PlayHockey game = play(false, 1);
		touch(game, MotionEvent.ACTION_DOWN, 100, 400);
		touch(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 400, 200, 100);
		touch(game, MotionEvent.ACTION_MOVE, 120, 380, 220, 120);
		assertArrayEquals(new float[] {120, 220, 160, 380, 120, 330}, new float[] {game.mX[0], game.mX[1], game.mX[2], game.mY[0], game.mY[1], game.mY[2]}, 0.5f);
	}

	@Test
	public void struckPuckScoresInTopMouthAndIsReset() {
		PlayHockey game = play(false, 1);
		tap(game, 40, 60);
		for (int y = 420; y > 340; y -= 10) {
			touch(game, MotionEvent.ACTION_MOVE, 160, y);
			idle(16);
		}
		idle(600);
		assertEquals("1GOAL", text(game, GlobalHockey.SCENE_SCO, 0) + text(game, GlobalHockey.SCENE_GOAL, 0));
		assertEquals(12, layer(game, GlobalHockey.SCENE_PARTICLE).getEntityCount());
		assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
		List<ShadowLog.LogItem> sounds = ShadowLog.getLogsForTag("Sound");
		assertEquals("play mfx/hit.wav", sounds.get(0).msg);
		assertEquals("play mfx/goal.wav", sounds.get(sounds.size() - 1).msg);
		assertEquals(150, game.mY[2], 0);
	}

	@Test
	public void borderPieceTurnsPuckBackAndSeventhGoalEndsMatchWithEffectsOff() {
		PlayHockey game = play(true, 0);
		game.mX[2] = 50;
		game.mY[2] = 100;
		game.mVY[2] = -600;
		idle(300);
		assertTrue(game.mVY[2] > 0);
		for (int goal = 0; goal < 8; goal++) {
			game.mX[2] = 130;
			game.mY[2] = 0;
			game.mVY[2] = -600;
			idle(100);
		}
		assertEquals("7YOU WIN1", text(game, GlobalHockey.SCENE_SCO, 0) + text(game, GlobalHockey.SCENE_GAMEOVER, 0) + GlobalHockey.game_state);
		assertEquals(0, game.mY[2], 0);
		assertEquals(0, layer(game, GlobalHockey.SCENE_PARTICLE).getEntityCount());
		assertEquals(0, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
	}

	@Test
	public void settingsStepRoundAndTheNextMatchUsesThem() {
		GlobalHockey.nLevel = GlobalHockey.player1_color = 0;
		GlobalHockey.sound_state = GlobalHockey.particle_state = GlobalHockey.vibrate_state = GlobalHockey.player2_color = 1;
		GlobalHockey.puck_color = 2;
		String[][] cycles = {{"LEVEL", "EASY", "NORMAL", "HARD"}, {"SOUND", "ON", "OFF"}, {"PARTICLE", "ON", "OFF"}, {"VIBRATE", "ON", "OFF"},
				{"PLAYER 1", "BLUE", "RED", "GREEN"}, {"PLAYER 2", "RED", "GREEN", "BLUE"}, {"PUCK", "GREEN", "BLUE", "RED"}};
		SettingHockey settings = Robolectric.buildActivity(SettingHockey.class).setup().get();
		tap(settings, 160, 60);
		for (int line = 0; line < 7; line++) {
			for (int i = 1; i <= cycles[line].length; i++) {
				assertEquals(cycles[line][0] + "  " + cycles[line][Math.max(1, i % cycles[line].length)], text(settings, 1, line));
				tap(settings, 160, 120 + 40 * line);
			}
		}
		assertEquals("[1, 0, 0, 0, 1, 2, 0]", List.of(GlobalHockey.nLevel, GlobalHockey.sound_state, GlobalHockey.particle_state,
				GlobalHockey.vibrate_state, GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color).toString());
		GlobalHockey.single_mode = true;
		PlayHockey game = Robolectric.buildActivity(PlayHockey.class).setup().get();
		assertArrayEquals(GlobalHockey.ball_color[1], layer(game, GlobalHockey.SCENE_OBJ).getEntity(0).getColor(), 0);
		assertArrayEquals(GlobalHockey.ball_color[0], layer(game, GlobalHockey.SCENE_OBJ).getEntity(2).getColor(), 0);
		game.mY[2] = 150;
		idle(100);
		assertEquals(88, game.mY[1], 3);
	}
}
