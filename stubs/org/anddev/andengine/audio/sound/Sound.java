// AndEngine stand-in, with no audio device: logs each play.
package org.anddev.andengine.audio.sound;

import android.content.Context;
import android.util.Log;

public class Sound {
	private final String mPath;
	public Sound(Context context, String path) { mPath = path; }
	public void play() { Log.i("Sound", "play " + mPath); }
}
