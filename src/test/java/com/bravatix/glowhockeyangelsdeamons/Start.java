package com.bravatix.glowhockeyangelsdeamons;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The program's start under Robolectric, and the splash's test: the launcher activity, then what it opens. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void splashHandsOverToStartMenuAfterTwoSeconds() throws Exception {
		ShadowLog.stream = System.out;
		Activity splash = launch(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.bravatix.glowhockeyangelsdeamons"));
		HockeyTest.idle(1900);
		assertFalse(splash.isFinishing());
		HockeyTest.idle(200);
		assertTrue(splash.isFinishing());
		System.out.println("finished " + splash.getLocalClassName());
		assertEquals("StartMenu", launch(shadowOf(splash).getNextStartedActivity()).getLocalClassName());
		HockeyTest.idle(2000);
	}

	private static Activity launch(Intent intent) throws Exception {
		Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
		System.out.println("started " + activity.getLocalClassName());
		return activity;
	}
}
