/*
 * Runs the game's activities under Robolectric over the stub engine, ads and analytics. idle
 * advances the main looper clock so that the stub activity's 16 ms ticks run the scene updates.
 * touch sends MotionEvents to the engine's view, which the stub turns into scene touches. Each
 * test sets the GlobalHockey statics it needs, builds an activity, then checks package-private
 * fields or what the stubs log.
 */
package com.bravatix.glowhockeyangelsdeamons;

import static com.bravatix.glowhockeyangelsdeamons.GlobalHockey.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

// A 320 x 480 screen: its pixels are the cameras' coordinates.
@Config(qualifiers = "w320dp-h480dp")
@RunWith(RobolectricTestRunner.class)
public class HockeyTest {
	static void idle(long millis) {
		// Runs each task due on the main looper within the next millis, engine ticks included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** A touch on the engine's view, an x and y a pointer. */
	static void touch(BaseGameActivity activity, int action, float... xy) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
		for (int i = 0; i < coords.length; i++) {
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Pointer ids 0 and 1 allow at most two pointers. The engine's view is the content view's
		// last child, where the stub adds it.
		content.getChildAt(content.getChildCount() - 1).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, coords.length, new int[] {0, 1}, coords, 0, 1, 1, 0, 0, 0, 0));
	}

	static void tap(BaseGameActivity activity, float x, float y) {
		touch(activity, MotionEvent.ACTION_DOWN, x, y);
		touch(activity, MotionEvent.ACTION_UP, x, y);
	}

	static Scene.Layer layer(BaseGameActivity activity, int index) {
		return activity.getEngine().getScene().getLayer(index);
	}

	/** A goal for player 1; returns the particles shown, the vibration and if the goal sound played. */
	static String goal(PlayHockey game) {
		// With the puck at the top edge moving up at 600, the next 100 ms carry it past the edge
		// for a player 1 goal; a result looks like 12300true.
		game.mX[2] = 130;
		game.mY[2] = 0;
		game.mVY[2] = -600;
		idle(100);
		return "" + layer(game, SCENE_PARTICLE).getEntityCount() + shadowOf(game.getSystemService(Vibrator.class)).getMilliseconds()
				+ ShadowLog.getLogsForTag("Sound").toString().contains("play mfx/goal.wav");
	}

	/** The start: the launcher activity, then what it opens. */
	@Test
	public void start() throws Exception {
		ShadowLog.stream = System.out;
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bravatix.glowhockeyangelsdeamons");
		Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
		// The splash is still open at 1.9 s, and by 2.1 s it has finished and started StartMenu.
		idle(1900);
		assertFalse(splash.isFinishing());
		idle(200);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertTrue(splash.isFinishing());
		System.out.println(splash.getLocalClassName() + " finished, started " + next.getComponent().getShortClassName());
		assertEquals(".StartMenu", next.getComponent().getShortClassName());
		Robolectric.buildActivity(StartMenu.class, next).setup();
		idle(2000);
		ShadowLog.stream = null;
	}

	@Test
	public void menuEntriesSlideInShowPressedAndOpenTheirScreens() {
		String opened = "";
		game_state = 1;
		for (int i = 0; i < 3; i++) {
			StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().get();
			Shape entry = layer(menu, 1).getEntity(i);
			assertTrue(entry.getX() < 0);
			idle(2000);
			tap(menu, 5, 5);
			touch(menu, MotionEvent.ACTION_DOWN, 160, entry.getY() + 20);
			// Pressing swaps the entry out of slot i; releasing puts it at slot 2 of layer 1 and
			// opens its screen.
			assertNotSame(entry, layer(menu, 1).getEntity(i));
			touch(menu, MotionEvent.ACTION_UP, 160, entry.getY() + 20);
			assertSame(entry, layer(menu, 1).getEntity(2));
			opened += shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName() + single_mode + game_state;
		}
		// With game_state first set to 1, both match entries leave it at 1, with single_mode true
		// and then false, and the settings entry sets it to 0.
		assertEquals(".PlayHockeytrue1.PlayHockeyfalse1.SettingHockeyfalse0", opened);
		RuntimeEnvironment.setQualifiers("+ar-xhdpi");
		Scene.Layer entries = layer(Robolectric.buildActivity(StartMenu.class).setup().get(), 1);
		// Under an Arabic locale at extra-high density, the first two entries are still 80 apart.
		assertEquals(entries.getEntity(0).getY() + 80, entries.getEntity(1).getY(), 0);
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
		nLevel = 0;
		single_mode = true;
		PlayHockey game = Robolectric.buildActivity(PlayHockey.class).setup().get();
		touch(game, MotionEvent.ACTION_DOWN, 40, 100);
		game.mY[2] = 150;
		idle(100);
		assertEquals(160, game.mX[1], 0);
		// The top-half touch was ignored. The target is x W/2 and y 150 - 15 = 135, so at easy
		// speed 150 the paddle climbs about 15 from 60 in 100 ms.
		assertEquals(74, game.mY[1], 3);
	}

	@Test
	public void twoFingersMoveBothPaddlesAtOnce() {
		single_mode = false;
		PlayHockey game = Robolectric.buildActivity(PlayHockey.class).setup().get();
		touch(game, MotionEvent.ACTION_DOWN, 100, 400);
		touch(game, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 400, 200, 100);
		touch(game, MotionEvent.ACTION_MOVE, 120, 380, 220, 120);
		assertArrayEquals(new float[] {120, 220, 380, 120}, new float[] {game.mX[0], game.mX[1], game.mY[0], game.mY[1]}, 0);
	}

	@Test
	public void struckPuckScoresBorderTurnsItBackAndSeventhGoalEndsMatch() {
		sound_state = particle_state = vibrate_state = 1;
		single_mode = false;
		PlayHockey game = Robolectric.buildActivity(PlayHockey.class).setup().get();
		// Moves player 2's paddle to x 40, away from the puck's path.
		tap(game, 40, 60);
		// Player 1's paddle climbs 10 per 16 ms tick and strikes the resting puck straight up.
		for (int y = 420; y > 340; y -= 10) {
			touch(game, MotionEvent.ACTION_MOVE, 160, y);
			idle(16);
		}
		idle(600);
		assertEquals("1", game.mScoreText[0].getText());
		assertSame(game.mGoalText, layer(game, SCENE_GOAL).getEntity(0));
		// The puck rests at H/2 - 90, which is 150 here.
		assertEquals(150, game.mY[2], 0);
		game.mX[2] = 50;
		// At x 50 the puck is outside the goal mouth, so the top border turns it back.
		game.mVY[2] = -600;
		idle(300);
		assertTrue(game.mVY[2] > 0);
		for (int i = 0; i < 5; i++) {
			goal(game);
		}
		assertEquals("12300true", goal(game));
		// The match has ended and updates have stopped, so no eighth goal is scored and the puck
		// stays at y 0.
		goal(game);
		assertEquals("7PLAYER 1 WINS1", game.mScoreText[0].getText() + game.mResultText.getText() + game_state);
		assertSame(game.mResultText, layer(game, SCENE_GAMEOVER).getEntity(0));
		assertEquals(0, game.mY[2], 0);
	}

	@Test
	public void settingsStepRoundAndTheNextMatchUsesThem() {
		nLevel = player1_color = 0;
		sound_state = particle_state = vibrate_state = player2_color = 1;
		puck_color = 2;
		SettingHockey settings = Robolectric.buildActivity(SettingHockey.class).setup().get();
		tap(settings, 160, 60);
		assertEquals("PLAYER 2  RED", settings.mText[5].getText());
		String shown = "";
		for (int line = 0; line < 7; line++) {
			// Taps four times on three-choice lines and three times on two-choice lines, recording
			// each value before its tap; the lines end at NORMAL, OFF, OFF, OFF, RED, GREEN, BLUE.
			for (int i = line == 0 || line > 3 ? 4 : 3; i > 0; i--) {
				shown += settings.mText[line].getText().replaceFirst(".*  ", "") + ",";
				tap(settings, 160, 120 + 40 * line);
			}
		}
		assertEquals("EASY,NORMAL,HARD,EASY,ON,OFF,ON,ON,OFF,ON,ON,OFF,ON,BLUE,RED,GREEN,BLUE,RED,GREEN,BLUE,RED,GREEN,BLUE,RED,GREEN,", shown);
		single_mode = true;
		PlayHockey game = Robolectric.buildActivity(PlayHockey.class).setup().get();
		assertArrayEquals(ball_color[1], game.mObject[0].getColor(), 0);
		assertArrayEquals(ball_color[0], game.mObject[2].getColor(), 0);
		game.mY[2] = 150;
		idle(100);
		// NORMAL speed 250 moves the computer about 25 from 60 in 100 ms.
		assertEquals(84, game.mY[1], 3);
		// Particles, vibration and sound are now off, so a goal gives none of them.
		assertEquals("00false", goal(game));
	}
}
