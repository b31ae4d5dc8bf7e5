/*
 * Walks tabs 1, 2 and 0 from the main screen, so each tab is clicked once and the walk ends on the
 * first screen again. On each screen only the current tab's button is disabled, and no pending
 * transition has been set. A click must disable the clicked button, set the enter and exit
 * animations to 0, and start an intent whose flags are exactly FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabBarTest {
    /**
     * Indexed by tab position, so the class for each clicked tab can be looked up.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, NekoMokugyoActivity.class, InfoActivity.class};

    @Test
    public void eachTabOpensItsScreenWithClearTopAndTheCurrentTabIsDisabled() {
        Activity current = App.launch().get();
        int currentTab = 0;
        for (int tab : new int[] {1, 2, 0}) {
            TabBar bar = App.views(current.findViewById(android.R.id.content), TabBar.class).get(0);
            for (int i = 0; i < 3; i++) {
                // On the first screen, for example, currentTab is 0, so button 0 is disabled and
                // buttons 1 and 2 are enabled.
                assertEquals(i != currentTab, App.child(bar, i, 0).isEnabled());
            }
            // -1 is the shadow's value when no pending transition has been set.
            assertEquals(-1, shadowOf(current).getPendingTransitionEnterAnimationResourceId());

            View button = App.child(bar, tab, 0);
            button.performClick();
            assertFalse(button.isEnabled());
            assertEquals(0, shadowOf(current).getPendingTransitionEnterAnimationResourceId());
            assertEquals(0, shadowOf(current).getPendingTransitionExitAnimationResourceId());
            Intent next = shadowOf(current).peekNextStartedActivity();
            // Compares the whole flag set, so any flag besides FLAG_ACTIVITY_CLEAR_TOP fails.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
            // The screen just started becomes current, so the next pass reads its tab bar.
            current = App.open(current, SCREENS[tab].asSubclass(Activity.class)).get();
            currentTab = tab;
        }
    }
}
