/*
 * Keeps one prepared MediaPlayer per resource id, created at construction, so different sounds can
 * overlap and each id restarts only its own player. play expects an id given to the constructor,
 * since any other id finds no player in the map.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;

/**
 * MediaPlayerを使ってSE再生（あらかじめリソースをロード）
 */
public class SEPlayerByMP_Loaded implements SEPlayer {
        private SoundPool soundPool_;
        private Context context_;
        private boolean loadCompleted_;
        private int soundResourceID_;
        private int soundID_ = 0;
        private Map<Integer, MediaPlayer> players_ = new HashMap<Integer, MediaPlayer>();

        public SEPlayerByMP_Loaded(Context context, int[] resids) {
            context_ = context;

            for(int i = 0; i < resids.length; i++) {
                // MediaPlayer.create returns a player that is already prepared, so play can call
                // start directly.
                MediaPlayer mp = MediaPlayer.create(context_, resids[i]);
                players_.put(resids[i], mp);
            }

        }

        @Override
        public void play(int resid) {
            // 再生中なら先頭に戻してから再生し直す
            MediaPlayer mp = players_.get(resid);
            // Only a playing player needs rewinding, because a finished one restarts from the
            // beginning on start.
            if (mp.isPlaying()) {
                mp.pause();
                mp.seekTo(0);
            }
            mp.start();
        }

        @Override
        public void stop() {
        }

        @Override
        public void release() {
        }
}
