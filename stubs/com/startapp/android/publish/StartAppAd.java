// Stand-in for the StartApp ad SDK, which no registry serves: it shows no ad and only logs what
// the real SDK would do.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public StartAppAd(Context context) {
	}

	public void onResume() {
		Log.i("StartAppAd", "onResume: would resume the interstitial ad");
	}

	public void showAd() {
		Log.i("StartAppAd", "showAd: would show the loaded interstitial ad");
	}

	public void loadAd() {
		Log.i("StartAppAd", "loadAd: would load the next interstitial ad");
	}
}
