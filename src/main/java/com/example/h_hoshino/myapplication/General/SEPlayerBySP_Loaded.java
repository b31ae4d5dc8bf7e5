/*
 * Loads every given raw resource into one SoundPool at construction and plays by looking up the
 * sample id for a resource id. It remembers the last stream per resource, so replaying a sound
 * cuts only its own previous stream while other sounds keep going.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * SoundPoolを使ってSE再生（あらかじめリソースをロード）
 */
public class SEPlayerBySP_Loaded implements SEPlayer  {
    private SoundPool soundPool_;
    private Context context_;
    private boolean loadCompleted_;
    private int soundResourceID_;
    private int soundID_ = 0;
    private Map<Integer, Integer> soundIDs_ = new HashMap<Integer, Integer>();
    private Map<Integer, Integer> streamIDs_ = new HashMap<Integer, Integer>();  // 再生中のストリーム

    public SEPlayerBySP_Loaded(Context context, int[] resids) {
        context_ = context;

        // One stream per resource lets all of them sound at once.
        soundPool_ = new SoundPool(resids.length, AudioManager.STREAM_MUSIC, 0);
        for(int i = 0; i < resids.length; i++) {
            int soundID = soundPool_.load(context, resids[i], 0);
            soundIDs_.put(resids[i], soundID);
        }

    }

    @Override
    public void play(int resid) {
        Integer streamID = streamIDs_.get(resid);
        soundPool_.stop(streamID == null ? 0 : streamID);
        // Loading is asynchronous, so a play right after construction may fail, and SoundPool then
        // returns and stores stream 0.
        streamIDs_.put(resid, soundPool_.play(soundIDs_.get(resid), 1.0f, 1.0f, 1, 0, 1.0f));
    }

    @Override
    public void stop() {
    }

    @Override
    public void release() {
        // 不要なリソースを解放する
        soundPool_.release();
    }
}
