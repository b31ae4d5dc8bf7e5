// Stand-in for Google Analytics' tracker: each sent hit is written to the log under the tag
// "Tracker" with the screen name set before it; nothing leaves the device.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
    private final String trackingId_;
    private String screenName_;

    Tracker(String trackingId) {
        trackingId_ = trackingId;
    }

    public void setScreenName(String screenName) {
        screenName_ = screenName;
    }

    public void send(Map<String, String> hit) {
        Log.i("Tracker", trackingId_ + " " + hit.get("&t") + ": " + screenName_);
    }
}
