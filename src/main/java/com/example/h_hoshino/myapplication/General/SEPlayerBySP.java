/*
 * Plays raw sounds through a SoundPool that allows one stream. A new id is loaded and then played
 * from the load-complete callback once loading succeeds; the same id as last time plays at once
 * from the sample already loaded.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

/**
 * SoundPoolを使ってSE再生
 */
public class SEPlayerBySP implements SEPlayer {
    private SoundPool soundPool_;
    private Context context_;
    private boolean loadCompleted_;
    private int soundResourceID_;
    private int soundID_ = 0;

    public SEPlayerBySP(Context context) {
        context_ = context;

        // A limit of one stream means a new play displaces the current one.
        soundPool_ = new SoundPool(1, AudioManager.STREAM_MUSIC, 0);
        soundPool_.setOnLoadCompleteListener(
                new SoundPool.OnLoadCompleteListener() {
                    @Override
                    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                        // 再生可能状態か
                        if (status == 0) {
                            // 再生
                            soundPool_.play(soundID_, 1.0f, 1.0f, 1, 0, 1.0f);
                        } else {
                            Const.LOG("MyApp_android", "音声ロード失敗。");
                        }
                    }
                }
        );
    }

    @Override
    public void play(int resid) {
        soundPool_.stop(soundID_);

        // soundResourceID_ starts at 0, so the first call loads.
        if (soundResourceID_ != resid) {
            // ロード完了時にonLoadCompleteで再生される
            loadCompleted_ = false;
            soundResourceID_ = resid;
            soundID_ = soundPool_.load(context_, resid, 1);
        } else {
            soundPool_.play(soundID_, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        soundPool_.release();
    }
}
