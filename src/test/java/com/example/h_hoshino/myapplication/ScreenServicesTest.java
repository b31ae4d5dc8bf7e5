/*
 * Opens the three tab screens in turn, each one from the tab bar of the screen before it. It then
 * reads from Robolectric's ShadowLog the messages logged under the tags Tracker, AdstirView and
 * AdstirTerminate. One test checks the screen view messages in opening order and that one more is
 * sent on a resume. The other test checks that each screen holds exactly one AdstirView in a
 * container of the adstir_height dimension, that destroying a screen logs a terminate carrying its
 * class name, and that each banner got its screen's spot number from Const.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.ad_stir.AdstirView;
import com.example.h_hoshino.myapplication.General.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What every tab screen hands to the analytics and ad stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ScreenServicesTest {
    /**
     * Indexed by tab position, so openAll can pick the class for tab 1 and tab 2.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, NekoMokugyoActivity.class, InfoActivity.class};

    private static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        // ShadowLog keeps messages in the order they were logged, so the lists built here can be
        // checked by position.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /** Each screen in turn, opened by its tab from the one before. */
    private static List<ActivityController<? extends Activity>> openAll() {
        List<ActivityController<? extends Activity>> screens = new ArrayList<>();
        screens.add(App.launch());
        // Starts at 1 because tab 0's screen is the launched one; each pass clicks tab number
        // `tab` on the screen opened by the pass before.
        for (int tab = 1; tab < 3; tab++) {
            Activity current = screens.get(tab - 1).get();
            TabBar tabs = App.views(current.findViewById(android.R.id.content), TabBar.class).get(0);
            App.child(tabs, tab, 0).performClick();
            screens.add(App.open(current, SCREENS[tab].asSubclass(Activity.class)));
        }
        return screens;
    }

    @Test
    public void eachScreenSendsItsNameOnResume() {
        List<ActivityController<? extends Activity>> screens = openAll();
        // Exactly one message per screen in opening order, each made of the tracking id, the hit
        // type and the screen name.
        assertEquals(List.of("UA-XXXXXXXX-X screenview: 木魚", "UA-XXXXXXXX-X screenview: 猫木魚",
                "UA-XXXXXXXX-X screenview: インフォ"), logs("Tracker"));
        // Pausing and resuming the first screen must add a fourth message, at index 3, with that
        // screen's name.
        screens.get(0).pause().resume();
        assertEquals("UA-XXXXXXXX-X screenview: 木魚", logs("Tracker").get(3));
    }

    @Test
    public void eachScreenHoldsAnAdAndTerminatesItOnDestroy() {
        List<ActivityController<? extends Activity>> screens = openAll();
        for (ActivityController<? extends Activity> screen : screens) {
            List<AdstirView> ads = App.views(screen.get().findViewById(android.R.id.content), AdstirView.class);
            assertEquals(1, ads.size());
            ViewGroup adArea = (ViewGroup) ads.get(0).getParent();
            // getDimension returns float pixels, and the cast truncates them to match the int
            // height stored in the layout params.
            assertEquals((int) screen.get().getResources().getDimension(R.dimen.adstir_height), adArea.getLayoutParams().height);
            // The terminate message is looked for only after destroy, and it is told apart by the
            // screen's local class name.
            screen.pause().stop().destroy();
            assertTrue(logs("AdstirTerminate").contains("init " + screen.get().getLocalClassName()));
        }
        int[] spots = {Const.kAD_STIR_SPOT_NO_MOKUGYO_ACTIVITY, Const.kAD_STIR_SPOT_NO_NEKO_MOKUGYO_ACTIVITY,
                Const.kAD_STIR_SPOT_NO_INFO_ACTIVITY};
        for (int i = 0; i < spots.length; i++) {
            // The i-th banner logged must carry the i-th screen's spot, since screens were opened
            // in SCREENS order.
            assertTrue(logs("AdstirView").get(i).endsWith(" spot " + spots[i]));
        }
    }
}
