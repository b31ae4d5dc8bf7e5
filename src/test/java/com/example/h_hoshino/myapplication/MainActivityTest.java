/*
 * Launches the app with saved images, sounds and count, then checks that the mokugyo screen shows
 * the saved images, that mokugyo taps play the saved sound, change and save the background and
 * raise the count, and that a rin tap plays the rin sound without counting.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.RinSEPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // MainView > base layout > background 0, bottom bar 1, rin 2, rin button 3, mokugyo 4, mokugyo button 5
    private static View part(MainActivity activity, int index) {
        // Index 0 twice reaches MainView and then its base layout.
        return App.child(activity.findViewById(android.R.id.content), 0, 0, index);
    }

    @Test
    public void tapsPlaySavedSoundsSwapBackgroundAndCount() throws Exception {
        // Everything is saved before launch, since the images are read when the view is built.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.setMokugyoBGImageResourceId(R.drawable.bg_1_4);
        AppPreferences.setMokugyoImageResourceId(R.drawable.mokugyo_03);
        AppPreferences.setRinImageResourceId(R.drawable.rin_02);
        AppPreferences.setMokugyoSoundResourceId(R.raw.mokugyo3_1);
        AppPreferences.setRinSoundResourceId(R.raw.rin2);
        AppPreferences.setMokugyoPokuCount(5);
        MainActivity main = App.launch().get();

        assertEquals(R.drawable.bg_1_4, App.background(part(main, 0)));
        assertEquals(R.drawable.rin_02, App.background(part(main, 2)));
        assertEquals(R.drawable.mokugyo_03, App.background(part(main, 4)));

        ShadowSoundPool mokugyo = shadowOf(App.pool(MokugyoSEPlayer.class));
        // Each player class shares one SoundPool, so earlier plays are cleared and only the taps
        // here are counted.
        mokugyo.clearPlayed();
        part(main, 5).performClick();
        part(main, 5).performClick();
        assertEquals(2, mokugyo.getResourcePlaybacks(R.raw.mokugyo3_1).size());
        // 5 plus two taps.
        assertEquals(7, AppPreferences.getMokugyoPokuCount());
        int shown = App.background(part(main, 0));
        // The new background must be one of bg_1_1 to bg_1_10, and the same id must be the one
        // saved.
        assertTrue(main.getResources().getResourceEntryName(shown).matches("bg_1_([1-9]|10)"));
        assertEquals(shown, AppPreferences.getMokugyoBGImageResourceId());

        ShadowSoundPool rin = shadowOf(App.pool(RinSEPlayer.class));
        rin.clearPlayed();
        part(main, 3).performClick();
        assertTrue(rin.wasResourcePlayed(R.raw.rin2));
        // The rin tap leaves the count at 7.
        assertEquals(7, AppPreferences.getMokugyoPokuCount());
    }
}
