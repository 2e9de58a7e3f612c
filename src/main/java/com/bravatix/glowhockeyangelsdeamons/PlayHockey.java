package com.bravatix.glowhockeyangelsdeamons;

import android.app.Activity;

public class PlayHockey extends Activity {
}
