// Stand-in for the MobMatrix app-wall ad SDK, which no registry serves: it shows no ad and only
// logs what the real SDK would do.
package com.mobmatrix.mmappwall;

import android.app.Activity;
import android.util.Log;

public class MM {

	public MM(Activity activity) {
	}

	public void ShowAppWall(Activity activity) {
		Log.i("MM", "ShowAppWall: would open the app wall over " + activity.getLocalClassName());
	}
}
