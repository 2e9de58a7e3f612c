// AndEngine stand-in, with no audio device: logs each play.
package org.anddev.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;
import android.util.Log;

public class Sound {
	private final String mPath;
	public void play() { Log.i("Sound", "play " + mPath); }

	public Sound(Context context, String path) {
		try {
			context.getAssets().open(path).close();
		} catch(IOException e) {
			throw new IllegalArgumentException(path, e);
		}
		mPath = path;
	}
}
