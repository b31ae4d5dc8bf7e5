/*
 * Holds one shared analytics tracker and reports screen views through it; init must run before
 * sendScreenName, which dereferences the tracker.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class GoogleAnalyticsWrapper {

    private static Tracker mTracker = null;

    // PROPERTY_IDには
    // Google Analyticsのプロパティごとに払い出されているIDを入れる
    private static final String PROPERTY_ID = "UA-XXXXXXXX-X";
    private static final boolean ENABLED_ANALYTICS = true;

    private static final boolean ENABLED_PRINT_LOG = true;

    // 初期化（SplashActivityのonCreate()で呼ばれる）
    public static void init(Context context) {
        if (mTracker == null) {
            mTracker = GoogleAnalytics.getInstance(context).newTracker(PROPERTY_ID);
        }
    }

    // SCREEN NAME

    public static synchronized void sendScreenName(String screenName) {
        // Synchronized so one thread's screen name and hit are not interleaved with another's; the
        // two flags are compile-time switches for sending and logging.
        if(ENABLED_ANALYTICS) {
            mTracker.setScreenName(screenName);
            mTracker.send(new HitBuilders.AppViewBuilder().build());
        }
        if(ENABLED_PRINT_LOG){
            Const.LOG("GoogleAnalytics", screenName);
        }
    }
}
