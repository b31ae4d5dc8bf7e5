// Stand-in for the AdStir ad SDK's shutdown call, which no registry serves: it only logs the call.
package com.ad_stir;

import android.app.Activity;
import android.util.Log;

public class AdstirTerminate {
    public static void init(Activity activity) {
        Log.i("AdstirTerminate", "init " + activity.getLocalClassName());
    }
}
