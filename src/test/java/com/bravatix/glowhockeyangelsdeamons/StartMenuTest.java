package com.bravatix.glowhockeyangelsdeamons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;
import java.util.List;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartMenuTest {
	/** Sends a touch to the activity's engine view; xy holds each pointer's camera coordinates. */
	static void touch(BaseGameActivity activity, int action, float... xy) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		View view = content.getChildAt(content.getChildCount() - 1);
		int count = xy.length / 2;
		MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i] * view.getWidth() / activity.getEngine().getCamera().getWidth();
			coords[i].y = xy[2 * i + 1] * view.getHeight() / activity.getEngine().getCamera().getHeight();
		}
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	private final StartMenu menu = Robolectric.buildActivity(StartMenu.class).setup().get();
	private final Scene.Layer entries = menu.getEngine().getScene().getLayer(1);

	/** Once the entries have slid in, a touch outside them does nothing; entry i is pressed, released, and what it opens returned. */
	private String choose(int i) {
		Shape entry = entries.getEntity(i);
		assertTrue(entry.getX() < 0);
		idle(2000);
		assertEquals((320 - entry.getWidth()) / 2, entry.getX(), 0.5f);
		touch(menu, MotionEvent.ACTION_DOWN, 5, 5);
		touch(menu, MotionEvent.ACTION_UP, 5, 5);
		assertNull(shadowOf(menu).getNextStartedActivity());
		float x = entry.getX() + 60, y = entry.getY() + 20;
		touch(menu, MotionEvent.ACTION_DOWN, x, y);
		assertFalse(List.of(entries.getEntity(0), entries.getEntity(1), entries.getEntity(2)).contains(entry));
		touch(menu, MotionEvent.ACTION_UP, x, y);
		assertSame(entry, entries.getEntity(2));
		return shadowOf(menu).getNextStartedActivity().getComponent().getShortClassName();
	}

	@Test
	public void onePlayerEntryOpensSingleModeMatch() {
		GlobalHockey.single_mode = false;
		assertEquals(".PlayHockey", choose(0));
		assertTrue(GlobalHockey.single_mode);
	}

	@Test
	public void twoPlayerEntryOpensTwoPlayerMatch() {
		GlobalHockey.single_mode = true;
		assertEquals(".PlayHockey", choose(1));
		assertFalse(GlobalHockey.single_mode);
	}

	@Test
	public void settingsEntryOpensSettingsWithGameStateReset() {
		GlobalHockey.game_state = 1;
		assertEquals(".SettingHockey", choose(2));
		assertEquals(0, GlobalHockey.game_state);
	}

	@Test
	public void backAsksBeforeExit() {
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
	public void interstitialIsShownOnceReceived() {
		assertEquals("shown " + menu.getString(R.string.admob_id), ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
	}

	@Test
	public void analyticsFollowsStartAndStop() {
		Robolectric.buildActivity(StartMenu.class).setup().pause().stop();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("EasyTracker");
		assertEquals("activityStart StartMenu", logs.get(0).msg);
		assertEquals("activityStop StartMenu", logs.get(logs.size() - 1).msg);
	}
}
