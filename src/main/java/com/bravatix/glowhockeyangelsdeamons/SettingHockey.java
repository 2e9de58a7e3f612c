package com.bravatix.glowhockeyangelsdeamons;

import android.app.Activity;

public class SettingHockey extends Activity {
}
