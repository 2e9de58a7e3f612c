// Ad service stand-in, with no network: answers on the main looper, logs showing.
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
	private final String adUnitId;
	private AdListener adListener;
	public InterstitialAd(Activity activity, String adUnitId) { this.adUnitId = adUnitId; }
	public void setAdListener(AdListener adListener) { this.adListener = adListener; }
	public void show() { Log.i("InterstitialAd", "shown " + adUnitId); }
	public void loadAd(AdRequest adRequest) { new Handler(Looper.getMainLooper()).post(() -> adListener.onReceiveAd(this)); }
}
