/*
 * Routes sound-effect playback through one backend shared by every instance, created on first
 * construction according to Const.kRinSEPlayerType. The preloading variants receive the five ids
 * rin1 to rin4 and tin up front, so with them play expects one of those; instances only forward
 * play, stop and release.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;

import com.example.h_hoshino.myapplication.R;

public class RinSEPlayer implements SEPlayer {
    /**
     * Static field: the first constructor fills it, and later ones see it non-null and skip
     * creation.
     */
    private static SEPlayer player_ = null;

    public RinSEPlayer(Context context) {
        if (player_ == null) {
            // The application context is used because the static backend can outlive the caller.
            context = context.getApplicationContext();
            if (Const.kRinSEPlayerType == Const.SEPlayerType.SoundPool) {
                // SoundPoolで再生
                player_ = new SEPlayerBySP(context);
            }
            else if (Const.kRinSEPlayerType == Const.SEPlayerType.MediaPlayer) {
                // MediaPlayerで再生
                player_ = new SEPlayerByMP(context);
            }
            else if (Const.kRinSEPlayerType == Const.SEPlayerType.SoundPool_Loaded) {
                // SoundPoolで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.rin1, R.raw.rin2, R.raw.rin3, R.raw.rin4, R.raw.tin};
                player_ = new SEPlayerBySP_Loaded(context, resids);
            }
            else if (Const.kRinSEPlayerType == Const.SEPlayerType.MediaPlayer_Loaded) {
                // MediaPlayerで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.rin1, R.raw.rin2, R.raw.rin3, R.raw.rin4, R.raw.tin};
                player_ = new SEPlayerByMP_Loaded(context, resids);
            }
        }

    }

    @Override
    public void play(int resid) {
        player_.play(resid);
    }

    @Override
    public void stop() {
        player_.stop();
    }

    @Override
    public void release() {
        // The backend is static, so releasing it affects every RinSEPlayer; the next one
        // constructed builds a new backend.
        player_.release();
        player_ = null;
    }
}
