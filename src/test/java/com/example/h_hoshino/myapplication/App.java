package com.example.h_hoshino.myapplication;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Test helper: runs the app the way the launcher does and reaches into its views and players. */
public final class App {
    private App() {
    }

    /** Starts the launcher activity, gives it window focus and waits out the splash. */
    static ActivityController<SplashActivity> splash() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launch).setup().windowFocusChanged(true);
    }

    /** The launch as the user sees it: the splash, then the mokugyo screen it opens. */
    static ActivityController<MainActivity> launch() {
        ActivityController<SplashActivity> splash = splash();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return open(splash.get(), MainActivity.class);
    }

    /** Builds the activity that {@code from} started last, with the intent it was started with. */
    static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** Every view of the given type under root, in drawing order. */
    static <T> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(views(group.getChildAt(i), type));
            }
        }
        return found;
    }

    /** The child reached from root by the given child indexes. */
    static View child(View root, int... path) {
        for (int index : path) {
            root = ((ViewGroup) root).getChildAt(index);
        }
        return root;
    }

    /** The resource a view's background was loaded from. */
    static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** The SoundPool behind a player, or behind the shared backend of a player class. */
    public static SoundPool pool(Object player) throws Exception {
        if (player instanceof Class) {
            Field shared = ((Class<?>) player).getDeclaredField("player_");
            shared.setAccessible(true);
            player = shared.get(null);
        }
        Field field = player.getClass().getDeclaredField("soundPool_");
        field.setAccessible(true);
        return (SoundPool) field.get(player);
    }
}
