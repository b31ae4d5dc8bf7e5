/*
 * Tests the splash screen. After App.splash, Const holds a positive terminal height, a width and a
 * ratio derived from it, and the first image shows the loading drawable. The main looper is then
 * advanced by hand to check that MainActivity starts at 2000 ms and not at 1900 ms. The second
 * test checks that pausing and resuming, or destroying, the splash at 1000 ms leaves nothing
 * started even after 3000 ms.
 */
package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.example.h_hoshino.myapplication.General.Const;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void measuresOnFocusShowsSplashThenOpensMainActivity() {
        ActivityController<SplashActivity> controller = App.splash();
        SplashActivity splash = controller.get();

        int h = Const.terminalHeight;
        assertTrue(h > 0);
        // Width follows from height at 1080 to 1870, e.g. a height of 935 gives 540, with the cast
        // dropping any fraction.
        assertEquals((int) (h * 1080f / 1870f), Const.terminalWidth);
        // The ratio is height over 1870 as a float, compared within 1e-6.
        assertEquals(h / 1870f, Const.ratio, 1e-6);
        View image = App.child(splash.findViewById(android.R.id.content), 0, 0, 0);
        assertEquals(R.drawable.loading, App.background(image));

        // At 1900 ms nothing has started yet; the extra 100 ms below reaches 2000 ms, where the
        // splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        MainActivity main = App.open(splash, MainActivity.class).get();
        // The started screen must put a MainView first in its content.
        assertTrue(App.child(main.findViewById(android.R.id.content), 0) instanceof MainActivity.MainView);
    }

    @Test
    public void pauseOrBackBeforeTheDelayCancelsItsTransition() {
        ActivityController<SplashActivity> paused = App.splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        paused.pause().resume();
        // Resuming does not bring the transition back: by 3000 ms nothing has been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        App.open(paused.get(), MainActivity.class);
        assertNull(shadowOf(paused.get()).peekNextStartedActivity());

        ActivityController<SplashActivity> left = App.splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Destroying the splash at 1000 ms must also leave nothing started after the delay has
        // passed.
        left.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertNull(shadowOf(left.get()).peekNextStartedActivity());
    }
}
