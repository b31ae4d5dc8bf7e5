/*
 * Shares one static sound backend among all instances, built by the first constructor call from
 * Const.kNekoSEPlayerType; play, stop and release forward to it. The preloading variants are given
 * only R.raw.cat, so with them play expects that id.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;

import com.example.h_hoshino.myapplication.R;

public class NekoSEPlayer implements SEPlayer {
    private static SEPlayer player_ = null;

    public NekoSEPlayer(Context context) {
        if (player_ == null) {
            // Holding the application context keeps the static backend from pinning the caller's
            // context.
            context = context.getApplicationContext();
            if (Const.kNekoSEPlayerType == Const.SEPlayerType.SoundPool) {
                // SoundPoolで再生
                player_ = new SEPlayerBySP(context);
            }
            if (Const.kNekoSEPlayerType == Const.SEPlayerType.MediaPlayer) {
                // MediaPlayerで再生
                player_ = new SEPlayerByMP(context);
            }
            else if (Const.kNekoSEPlayerType == Const.SEPlayerType.SoundPool_Loaded) {
                // SoundPoolで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.cat};
                player_ = new SEPlayerBySP_Loaded(context, resids);
            }
            else if (Const.kNekoSEPlayerType == Const.SEPlayerType.MediaPlayer_Loaded) {
                // MediaPlayerで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.cat};
                player_ = new SEPlayerByMP_Loaded(context, resids);
            }
        }
    }

    @Override
    public void play(int resid) {
        // Needs a live backend: calling this after release, before another instance is
        // constructed, dereferences null.
        player_.play(resid);
    }

    @Override
    public void stop() {
        player_.stop();
    }
    @Override
    public void release() {
        // Releasing the shared backend affects every NekoSEPlayer; the next one constructed
        // builds a new backend.
        player_.release();
        player_ = null;
    }
}
