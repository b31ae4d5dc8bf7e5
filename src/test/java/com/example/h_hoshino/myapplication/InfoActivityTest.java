/*
 * Launches the app through the splash, opens the info screen from a tab on the mokugyo screen, and
 * checks the saved tap count and the sound select row.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.example.h_hoshino.myapplication.General.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @Test
    public void showsThePokuCountAndOpensSoundSelect() {
        AppPreferences.init(RuntimeEnvironment.getApplication());
        // Saved before launch because the info view reads the count only when it is built.
        AppPreferences.setMokugyoPokuCount(42);
        MainActivity main = App.launch().get();
        TabBar tabs = App.views(main.findViewById(android.R.id.content), TabBar.class).get(0);
        // Child 2 of the tab bar, then its child 0, is the control that starts InfoActivity from
        // the mokugyo screen.
        App.child(tabs, 2, 0).performClick();
        InfoActivity info = App.open(main, InfoActivity.class).get();

        List<String> texts = new ArrayList<>();
        View soundRow = null;
        for (TextView tv : App.views(info.findViewById(android.R.id.content), TextView.class)) {
            texts.add(tv.getText().toString());
            if (tv.getText().toString().equals(info.getString(R.string.sound_change_title))) {
                // The click listener is on the row frame that holds the label, not on the label
                // itself.
                soundRow = (View) tv.getParent();
            }
        }
        // Text views come in drawing order: title, count label, count, then the sound row's label.
        assertEquals(info.getString(R.string.poku_count_label), texts.get(1));
        assertEquals("42", texts.get(2));

        soundRow.performClick();
        App.open(info, SoundSelectActivity.class);
    }
}
