/*
 * Tests the cat-and-mokugyo screen. It opens the screen from the main screen's second tab, taps
 * the cat and mokugyo buttons, and checks which SoundPool resource plays and which background
 * drawable the background view shows. Every background read also asserts that the shown drawable
 * equals the one stored in AppPreferences, so reopening the screen can confirm that the mokugyo
 * tap's background was saved. The second test runs under the ja resource qualifier and expects a
 * different name set after a cat tap.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.NekoSEPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class NekoMokugyoActivityTest {
    // MainView > base layout > background 0, bottom bar 1, rin 2, rin (cat) button 3, mokugyo 4, mokugyo button 5
    private static View part(NekoMokugyoActivity activity, int index) {
        // The index follows the order in the comment above; the tests use 0 for the background, 3
        // for the cat button and 5 for the mokugyo button.
        return App.child(activity.findViewById(android.R.id.content), 0, 0, index);
    }

    /** Opens the screen the way the user does: the second tab of the mokugyo screen. */
    private static NekoMokugyoActivity open() {
        MainActivity main = App.launch().get();
        TabBar tabs = App.views(main.findViewById(android.R.id.content), TabBar.class).get(0);
        // The tab click comes before App.open, which is handed main and the class of the screen
        // the tab should start.
        App.child(tabs, 1, 0).performClick();
        return App.open(main, NekoMokugyoActivity.class).get();
    }

    private static String shownBackground(NekoMokugyoActivity neko) {
        int shown = App.background(part(neko, 0));
        // Ties the shown background to the stored preference, which is what lets the last
        // assertion of the first test compare backgrounds across a reopen.
        assertEquals(shown, AppPreferences.getNekoMokugyoBGImageResourceId());
        // Returns the entry name rather than the id so callers can match a name pattern, e.g.
        // bg_a_3_10.
        return neko.getResources().getResourceEntryName(shown);
    }

    @Test
    public void catAndMokugyoTapsPlayAndSaveBackgroundsThatComeBack() throws Exception {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        // Fixes the mokugyo sound so the mokugyo tap below has a known resource to look for.
        AppPreferences.setMokugyoSoundResourceId(R.raw.mokugyo4_1);
        NekoMokugyoActivity neko = open();

        ShadowSoundPool cat = shadowOf(App.pool(NekoSEPlayer.class));
        // Clears earlier plays, so the check below counts only this tap.
        cat.clearPlayed();
        part(neko, 3).performClick();
        assertTrue(cat.wasResourcePlayed(R.raw.cat));
        // matches needs the whole name to fit, so this accepts bg_a_3_1 through bg_a_3_10 and
        // rejects bg_a_3_11.
        assertTrue(shownBackground(neko).matches("bg_a_3_([1-9]|10)"));

        ShadowSoundPool mokugyo = shadowOf(App.pool(MokugyoSEPlayer.class));
        mokugyo.clearPlayed();
        part(neko, 5).performClick();
        assertTrue(mokugyo.wasResourcePlayed(R.raw.mokugyo4_1));
        String saved = shownBackground(neko);
        // Accepts bg_2_1 through bg_2_11.
        assertTrue(saved.matches("bg_2_([1-9]|1[01])"));

        // A freshly opened screen must show the same name the mokugyo tap left.
        assertEquals(saved, shownBackground(open()));
    }

    @Test
    @Config(qualifiers = "ja")
    public void catTapUsesTheJapaneseSetInJapanese() {
        NekoMokugyoActivity neko = open();
        part(neko, 3).performClick();
        // Under ja the cat tap draws from bg_3_1 to bg_3_11 instead of the bg_a_3 set.
        assertTrue(shownBackground(neko).matches("bg_3_([1-9]|1[01])"));
    }
}
