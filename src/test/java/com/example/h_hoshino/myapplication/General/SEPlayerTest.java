/*
 * Checks the sound-effect players against Robolectric's shadow SoundPool and MediaPlayer:
 * SoundPool loading on demand, a single MediaPlayer that switches its source, the preloaded
 * variants, and MokugyoSEPlayer's shared backend being replaced after a release. MediaPlayers are
 * recorded as they are created, so the tests can inspect their shadows.
 */
package com.example.h_hoshino.myapplication.General;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.net.Uri;

import com.example.h_hoshino.myapplication.App;
import com.example.h_hoshino.myapplication.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SEPlayerTest {
    private final Application app_ = RuntimeEnvironment.getApplication();
    /**
     * Filled by the create listener; JUnit makes a new test instance for each test, so every test
     * starts with an empty list.
     */
    private final List<MediaPlayer> created_ = new ArrayList<>();

    @Before
    public void recordMediaPlayers() {
        // Gives every data source a 200 ms length and no preparation delay, so the shadow players
        // accept any resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created_.add(player));
    }

    @Test
    public void soundPoolPlaysOnceLoadedThenDirectly() throws Exception {
        SEPlayer player = new SEPlayerBySP(app_);
        ShadowSoundPool pool = shadowOf(App.pool(player));
        // The first play only asks for a load; nothing sounds until the load is reported
        // successful, and then the pending play happens.
        player.play(R.raw.rin1);
        assertFalse(pool.wasResourcePlayed(R.raw.rin1));
        pool.notifyResourceLoaded(R.raw.rin1, true);
        assertEquals(1, pool.getResourcePlaybacks(R.raw.rin1).size());
        // Once the resource is loaded, a later play of it sounds at once, making two playbacks.
        player.play(R.raw.rin1);
        assertEquals(2, pool.getResourcePlaybacks(R.raw.rin1).size());

        player.play(R.raw.tin);
        // A failed load drops the pending play.
        pool.notifyResourceLoaded(R.raw.tin, false);
        assertFalse(pool.wasResourcePlayed(R.raw.tin));
    }

    @Test
    public void mediaPlayerLoadsTheAskedResourceAndReplaysIt() {
        SEPlayer player = new SEPlayerByMP(app_);
        // SEPlayerByMP creates its MediaPlayer in its constructor, so that player is the first one
        // recorded.
        ShadowMediaPlayer shadow = shadowOf(created_.get(0));
        player.play(R.raw.poku);
        // The source is the android.resource URI built from the package name and the resource id.
        assertEquals(Uri.parse("android.resource://" + app_.getPackageName() + "/" + R.raw.poku), shadow.getSourceUri());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        // Playing the same resource again leaves the player started.
        player.play(R.raw.poku);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow.getState());
        player.play(R.raw.cat);
        assertEquals(Uri.parse("android.resource://" + app_.getPackageName() + "/" + R.raw.cat), shadow.getSourceUri());
    }

    @Test
    public void preloadedBackendsPlayTheAskedResource() throws Exception {
        SEPlayer soundPool = new SEPlayerBySP_Loaded(app_, new int[] {R.raw.rin2, R.raw.rin3});
        // Only the resource asked for plays, though both were loaded.
        soundPool.play(R.raw.rin3);
        assertTrue(shadowOf(App.pool(soundPool)).wasResourcePlayed(R.raw.rin3));
        assertFalse(shadowOf(App.pool(soundPool)).wasResourcePlayed(R.raw.rin2));

        SEPlayer mediaPlayer = new SEPlayerByMP_Loaded(app_, new int[] {R.raw.rin2, R.raw.rin3});
        mediaPlayer.play(R.raw.rin3);
        // One MediaPlayer per preloaded resource; only the one whose source is rin3 is started.
        for (MediaPlayer mp : created_) {
            ShadowMediaPlayer shadow = shadowOf(mp);
            assertEquals(shadow.getSourceResId() == R.raw.rin3, shadow.getState() == ShadowMediaPlayer.State.STARTED);
        }
        assertEquals(2, created_.size());
    }

    @Test
    public void aPlayerMadeAfterReleaseGetsAFreshBackend() throws Exception {
        new MokugyoSEPlayer(app_);
        SoundPool released = App.pool(MokugyoSEPlayer.class);
        // Players of this class share a static backend; after one is released, the next player
        // built gets a new SoundPool.
        new MokugyoSEPlayer(app_).release();
        new MokugyoSEPlayer(app_);
        assertNotSame(released, App.pool(MokugyoSEPlayer.class));
    }
}
