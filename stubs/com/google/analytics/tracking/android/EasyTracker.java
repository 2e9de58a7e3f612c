// Analytics service stand-in, with no network: logs each activity start and stop.
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class EasyTracker {
	public static EasyTracker getInstance(Context context) { return new EasyTracker(); }
	public void activityStart(Activity activity) { Log.i("EasyTracker", "activityStart " + activity.getLocalClassName()); }
	public void activityStop(Activity activity) { Log.i("EasyTracker", "activityStop " + activity.getLocalClassName()); }
}
