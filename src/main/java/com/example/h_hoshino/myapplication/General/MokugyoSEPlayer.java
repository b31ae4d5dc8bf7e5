/*
 * Gives every caller one process-wide sound backend, chosen by Const.kMokugyoSEPlayerType and
 * built by the first instance constructed; later instances reuse it, and play, stop and release
 * forward to it. The preloading variants receive only the six mokugyo and poku raw ids, so with
 * them play expects one of those ids.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;

import com.example.h_hoshino.myapplication.R;

public class MokugyoSEPlayer implements SEPlayer {
    /**
     * Static, so all instances share it; it is null until the first constructor call and again
     * after release.
     */
    private static SEPlayer player_ = null;

    public MokugyoSEPlayer(Context context) {
        if (player_ == null) {
            // The backend can outlive any one caller, so it is given the application context
            // rather than the caller's.
            context = context.getApplicationContext();
            if (Const.kMokugyoSEPlayerType == Const.SEPlayerType.SoundPool) {
                // SoundPoolで再生
                player_ = new SEPlayerBySP(context);
            }
            else if (Const.kMokugyoSEPlayerType == Const.SEPlayerType.MediaPlayer) {
                // MediaPlayerで再生
                player_ = new SEPlayerByMP(context);
            }
            else if (Const.kMokugyoSEPlayerType == Const.SEPlayerType.SoundPool_Loaded) {
                // SoundPoolで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.mokugyo1_1, R.raw.mokugyo2_1, R.raw.mokugyo3_1, R.raw.mokugyo4_1, R.raw.mokugyo5_1, R.raw.poku};
                player_ = new SEPlayerBySP_Loaded(context, resids);
            }
            else if (Const.kMokugyoSEPlayerType == Const.SEPlayerType.MediaPlayer_Loaded) {
                // MediaPlayerで再生（あらかじめリソースをロード）
                int[] resids = {R.raw.mokugyo1_1, R.raw.mokugyo2_1, R.raw.mokugyo3_1, R.raw.mokugyo4_1, R.raw.mokugyo5_1, R.raw.poku};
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
        // The backend is static, so releasing it affects every MokugyoSEPlayer; the next one
        // constructed builds a new backend.
        player_.release();
        player_ = null;
    }
}
