/*
 * Tests the sound selection screen, which shows two SoundItemListViews; the sounds they play show
 * that the first holds mokugyo sounds and the second rin sounds. Setup stores a known choice in
 * AppPreferences, launches the app, builds the selection screen and collects both lists. A row is
 * reached by list, item and part index, and a visible check part marks the current choice. The
 * tests check that tapping a row's button previews its sound through the matching SoundPool and
 * moves only that list's check. They also check that of the two Buttons found, the first finishes
 * without storing and the second stores the sound and image of both lists.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;

import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.RinSEPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundSelectActivityTest {
    /**
     * Both fields are rebuilt whenever openWithSavedChoice runs, including its second call from
     * inside a test.
     */
    private SoundSelectActivity select_;
    private List<SoundItemListView> lists_;

    @Before
    public void openWithSavedChoice() {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        // With this choice the checks start on mokugyo item 1 and rin item 2, as the first test
        // asserts.
        AppPreferences.setMokugyoSoundResourceId(R.raw.mokugyo2_1);
        AppPreferences.setMokugyoImageResourceId(R.drawable.mokugyo_02);
        AppPreferences.setRinSoundResourceId(R.raw.rin3);
        AppPreferences.setRinImageResourceId(R.drawable.rin_03);
        App.launch();
        select_ = Robolectric.buildActivity(SoundSelectActivity.class).setup().get();
        lists_ = App.views(select_.findViewById(android.R.id.content), SoundItemListView.class);
    }

    // A list holds its header, then one SoundItemView a sound: icon 1, text 2, check 3, button 4.
    private View row(int list, int item, int part) {
        // Adding 1 skips the header, which is child 0 of each list.
        return App.child(lists_.get(list), item + 1, part);
    }

    private int checkedRow(int list) {
        int checked = -1;
        // getChildCount() - 1 counts rows without the header, so seven children give items 0 to 5.
        for (int item = 0; item < lists_.get(list).getChildCount() - 1; item++) {
            if (row(list, item, 3).getVisibility() == View.VISIBLE) {
                // Fails if a second row also shows its check, so the result is the one checked
                // row, or -1 when none is.
                assertEquals(-1, checked);
                checked = item;
            }
        }
        return checked;
    }

    private void assertSaved(int mokugyoSound, int mokugyoImage, int rinSound, int rinImage) {
        assertEquals(mokugyoSound, AppPreferences.getMokugyoSoundResourceId());
        assertEquals(mokugyoImage, AppPreferences.getMokugyoImageResourceId());
        assertEquals(rinSound, AppPreferences.getRinSoundResourceId());
        assertEquals(rinImage, AppPreferences.getRinImageResourceId());
    }

    @Test
    public void tapsPreviewTheSoundAndMoveTheCheck() throws Exception {
        // Six mokugyo rows and five rin rows.
        assertEquals(6, lists_.get(0).getChildCount() - 1);
        assertEquals(5, lists_.get(1).getChildCount() - 1);
        assertEquals(1, checkedRow(0));
        assertEquals(2, checkedRow(1));

        ShadowSoundPool mokugyo = shadowOf(App.pool(MokugyoSEPlayer.class));
        mokugyo.clearPlayed();
        // Taps the last mokugyo row's button: it must play poku and move the check to item 5.
        row(0, 5, 4).performClick();
        assertTrue(mokugyo.wasResourcePlayed(R.raw.poku));
        assertEquals(5, checkedRow(0));

        ShadowSoundPool rin = shadowOf(App.pool(RinSEPlayer.class));
        rin.clearPlayed();
        row(1, 4, 4).performClick();
        assertTrue(rin.wasResourcePlayed(R.raw.tin));
        assertEquals(4, checkedRow(1));
        // The rin tap must leave the mokugyo check where it was, so the two lists keep separate
        // choices.
        assertEquals(5, checkedRow(0));
    }

    @Test
    public void saveStoresBothListsAndBackStoresNothing() {
        List<Button> buttons = App.views(select_.findViewById(android.R.id.content), Button.class);
        row(0, 4, 4).performClick();
        row(1, 0, 4).performClick();
        // The first Button must finish the screen and leave all four stored values as setup wrote
        // them.
        buttons.get(0).performClick();
        assertTrue(select_.isFinishing());
        assertSaved(R.raw.mokugyo2_1, R.drawable.mokugyo_02, R.raw.rin3, R.drawable.rin_03);

        // Re-storing the starting choice and building a new screen gives the second half the same
        // start; the Button list is fetched again because the old Buttons belong to the finished
        // screen.
        openWithSavedChoice();
        buttons = App.views(select_.findViewById(android.R.id.content), Button.class);
        row(0, 4, 4).performClick();
        row(1, 0, 4).performClick();
        buttons.get(1).performClick();
        assertTrue(select_.isFinishing());
        // Mokugyo item 4 and rin item 0 stand for these four resources, and the second Button
        // stores both lists' choices.
        assertSaved(R.raw.mokugyo5_1, R.drawable.mokugyo_05, R.raw.rin1, R.drawable.rin_01);
    }
}
