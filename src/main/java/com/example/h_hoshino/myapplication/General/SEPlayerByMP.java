/*
 * Plays raw sound resources through a single reused MediaPlayer. A repeat of the last id rewinds
 * and restarts it; a new id resets the player, points it at that resource and prepares it
 * synchronously before starting. Exceptions are logged and dropped, so a failed play is silent.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * MediaPlayerを使ってSE再生
 */
public class SEPlayerByMP implements SEPlayer{
    private MediaPlayer player_;
    private Context context_;
    private boolean loadCompleted_;
    /**
     * Last requested id; it starts at 0, so the first play of any nonzero id takes the loading
     * branch.
     */
    private int soundResourceID_;

    public SEPlayerByMP(Context context) {
        context_ = context;

        player_ = new MediaPlayer();
        //OnCompletionListener
        player_.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Const.LOG("MyApp_android", "SEPlayer onCompletion");
            }
        });
    }

    @Override
    public void play(int resid) {
        if (soundResourceID_ == resid) {
            // 同じリソースなら先頭に戻して再生
            try {
                player_.seekTo(0);
                player_.start();
            } catch (Exception e) {
                Const.LOG("MyApp_android", "SEPlayer.play() Exception.");
            }
        } else {
            // Recorded before loading, so even if the load throws, the next play of this id goes
            // to the rewind branch.
            soundResourceID_ = resid;

            Uri seUri = Uri.parse("android.resource://" + context_.getPackageName() + "/" + resid);

            try {
                player_.pause();
                player_.reset();
                player_.setDataSource(context_, seUri);
                player_.prepare();
                player_.start();
            } catch (Exception e) {
                Const.LOG("MyApp_android", "SEPlayer.play() Exception.");
            }
        }
    }

    @Override
    public void stop() {
        player_.stop();
    }

    @Override
    public void release() {
        player_.release();
    }
}
