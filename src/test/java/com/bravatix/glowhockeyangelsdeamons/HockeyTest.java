package com.bravatix.glowhockeyangelsdeamons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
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

	/** A touch on the activity's engine view; xy holds each pointer's camera coordinates. */
	static void touch(BaseGameActivity activity, int action, float... xy) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		android.view.View view = content.getChildAt(content.getChildCount() - 1);
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < coords.length; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i] * view.getWidth() / activity.getEngine().getCamera().getWidth();
			coords[i].y = xy[2 * i + 1] * view.getHeight() / activity.getEngine().getCamera().getHeight();
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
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

	static PlayHockey play(boolean single) {
		GlobalHockey.single_mode = single;
		return Robolectric.buildActivity(PlayHockey.class).setup().get();
	}

	/** Once the entries have slid in, a touch outside them opens nothing; entry i is pressed and released. */
	private String choose(int i) {
		StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().get();
		Scene.Layer entries = layer(menu, 1);
		Shape entry = entries.getEntity(i);
		assertTrue(entry.getX() < 0);
		idle(2000);
		assertEquals((320 - entry.getWidth()) / 2, entry.getX(), 0.5f);
		tap(menu, 5, 5);
		assertNull(shadowOf(menu).getNextStartedActivity());
		touch(menu, MotionEvent.ACTION_DOWN, 160, entry.getY() + 20);
		assertFalse(List.of(entries.getEntity(0), entries.getEntity(1), entries.getEntity(2)).contains(entry));
		touch(menu, MotionEvent.ACTION_UP, 160, entry.getY() + 20);
		assertSame(entry, entries.getEntity(2));
		return shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void onePlayerEntry() {
		GlobalHockey.single_mode = false;
		assertEquals(".PlayHockey", choose(0));
		assertTrue(GlobalHockey.single_mode);
	}

	@Test
	public void twoPlayerEntry() {
		assertEquals(".PlayHockey", choose(1));
		assertFalse(GlobalHockey.single_mode);
	}

	@Test
	public void settingsEntry() {
		GlobalHockey.game_state = 1;
		assertEquals(".SettingHockey", choose(2));
		assertEquals(0, GlobalHockey.game_state);
	}

	@Test
	public void backAsksBeforeExitAndMenuReportsAdAndAnalytics() {
		StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().pause().stop().start().resume().get();
		assertEquals("shown interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EasyTracker");
		assertEquals("[activityStart StartMenu, activityStop StartMenu, activityStart StartMenu]", logs.stream().map(log -> log.msg).toList().toString());
		menu.onBackPressed();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Confirm Exit", shadowOf(dialog).getTitle());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle(0);
		assertFalse(menu.isFinishing());
		menu.onBackPressed();
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void computerGoesForPuckInItsHalfAtItsLevelAndTakesNoFinger() {
		GlobalHockey.nLevel = 0;
		PlayHockey game = play(true);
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
		PlayHockey game = play(false);
		touch(game, MotionEvent.ACTION_DOWN, 100, 400);
		touch(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 400, 200, 100);
		touch(game, MotionEvent.ACTION_MOVE, 120, 380, 220, 120);
		assertArrayEquals(new float[] {120, 220, 160}, game.mX, 0.5f);
		assertArrayEquals(new float[] {380, 120, 330}, game.mY, 0.5f);
	}

	@Test
	public void struckPuckScoresInTopMouthAndIsReset() {
		PlayHockey game = play(false);
		tap(game, 40, 60);
		for (int y = 420; y > 340; y -= 10) {
			touch(game, MotionEvent.ACTION_MOVE, 160, y);
			idle(16);
		}
		idle(600);
		assertEquals("1", text(game, GlobalHockey.SCENE_SCO, 0));
		assertEquals("GOAL", text(game, GlobalHockey.SCENE_GOAL, 0));
		assertEquals(12, layer(game, GlobalHockey.SCENE_PARTICLE).getEntityCount());
		assertEquals(300, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
		List<ShadowLog.LogItem> sounds = ShadowLog.getLogsForTag("Sound");
		assertEquals("play mfx/hit.wav", sounds.get(0).msg);
		assertEquals("play mfx/goal.wav", sounds.get(sounds.size() - 1).msg);
		assertEquals(150, game.mY[2], 0);
		idle(1000);
		assertEquals(0, layer(game, GlobalHockey.SCENE_GOAL).getEntityCount());
	}

	@Test
	public void puckBouncesOffBorderPiece() {
		PlayHockey game = play(false);
		game.mX[2] = 50;
		game.mY[2] = 100;
		game.mVY[2] = -600;
		idle(300);
		assertTrue(game.mVY[2] > 0);
		assertEquals(0, game.mScore[0]);
	}

	@Test
	public void seventhGoalEndsMatchAndOffSettingsAreKept() {
		GlobalHockey.sound_state = GlobalHockey.particle_state = GlobalHockey.vibrate_state = 0;
		PlayHockey game = play(true);
		for (int goal = 0; goal < GlobalHockey.MAX_SCORE; goal++) {
			game.mX[2] = 130;
			game.mY[2] = 0;
			game.mVY[2] = -600;
			idle(100);
		}
		GlobalHockey.sound_state = GlobalHockey.particle_state = GlobalHockey.vibrate_state = 1;
		assertEquals(1, GlobalHockey.game_state);
		assertEquals("YOU WIN", text(game, GlobalHockey.SCENE_GAMEOVER, 0));
		game.mVY[2] = -600;
		idle(100);
		assertEquals(150, game.mY[2], 0);
		assertEquals(0, layer(game, GlobalHockey.SCENE_PARTICLE).getEntityCount());
		assertEquals(0, shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds());
		assertTrue(ShadowLog.getLogsForTag("Sound").isEmpty());
	}

	@Test
	public void settingsStepRoundAndTheNextMatchUsesThem() {
		GlobalHockey.nLevel = GlobalHockey.player1_color = 0;
		GlobalHockey.player2_color = 1;
		GlobalHockey.puck_color = 2;
		String[][] cycles = {{"LEVEL  EASY", "LEVEL  NORMAL", "LEVEL  HARD"}, {"SOUND  ON", "SOUND  OFF"}, {"PARTICLE  ON", "PARTICLE  OFF"},
				{"VIBRATE  ON", "VIBRATE  OFF"}, {"PLAYER 1  BLUE", "PLAYER 1  RED", "PLAYER 1  GREEN"},
				{"PLAYER 2  RED", "PLAYER 2  GREEN", "PLAYER 2  BLUE"}, {"PUCK  GREEN", "PUCK  BLUE", "PUCK  RED"}};
		SettingHockey settings = Robolectric.buildActivity(SettingHockey.class).setup().get();
		tap(settings, 160, 60);
		for (int line = 0; line < cycles.length; line++) {
			for (int i = 1; i <= cycles[line].length; i++) {
				tap(settings, 160, 120 + 40 * line);
				assertEquals(cycles[line][i % cycles[line].length], text(settings, 1, line));
			}
		}
		for (int y : new int[] {120, 120, 280, 360}) {
			tap(settings, 160, y);
		}
		assertEquals("[2, 1, 1, 1, 1, 1, 0]", List.of(GlobalHockey.nLevel, GlobalHockey.sound_state, GlobalHockey.particle_state,
				GlobalHockey.vibrate_state, GlobalHockey.player1_color, GlobalHockey.player2_color, GlobalHockey.puck_color).toString());
		PlayHockey game = play(true);
		assertArrayEquals(GlobalHockey.ball_color[1], layer(game, GlobalHockey.SCENE_OBJ).getEntity(0).getColor(), 0);
		assertArrayEquals(GlobalHockey.ball_color[0], layer(game, GlobalHockey.SCENE_OBJ).getEntity(2).getColor(), 0);
		game.mY[2] = 150;
		idle(100);
		assertEquals(102, game.mY[1], 3);
	}
}
