/*
 * Contract for sound-effect backends: play a raw resource id, stop, release.
 */
package com.example.h_hoshino.myapplication.General;

/**
 * SEを鳴らす
 */
public interface SEPlayer {
    abstract public void play(int resid);
    abstract public void stop();
    abstract public void release();
}
