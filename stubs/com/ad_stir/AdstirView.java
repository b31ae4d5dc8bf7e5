// Stand-in for the AdStir ad SDK's banner view, which no registry serves: it shows an empty
// banner area and loads no ads. Only the constructor the app calls is here.
package com.ad_stir;

import android.app.Activity;
import android.util.Log;
import android.view.View;

public class AdstirView extends View {
    public AdstirView(Activity activity, String media, int spot) {
        super(activity);
        Log.i("AdstirView", "banner " + media + " spot " + spot);
    }
}
