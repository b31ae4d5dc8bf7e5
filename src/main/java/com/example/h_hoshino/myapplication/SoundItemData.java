/*
 * Holds one selectable sound entry: its type code and its sound, large image, list icon and label
 * resource ids, all fixed at construction. SoundSelectActivity builds mokugyo entries with type 0
 * and rin entries with type 1, and routes taps by that code.
 */
package com.example.h_hoshino.myapplication;

public class SoundItemData {
    /**
     * Compared against 0 and 1 in SoundSelectActivity's click handler, where other values have no
     * effect.
     */
    private int soundType_;
    private int soundResourceId_;
    private int imageResourceId_;
    private int iconResourceId_;
    private int textResourceId_;

    public SoundItemData( int soundType, int soundResourceId, int imageResourceId, int iconResourceId, int textResourceId  )
    {
        soundType_ = soundType;
        soundResourceId_ = soundResourceId;
        imageResourceId_ = imageResourceId;
        iconResourceId_ = iconResourceId;
        textResourceId_ = textResourceId;
    }

    public int getSoundType() {
        return soundType_;
    }

    public int getSoundResourceId() {
        return soundResourceId_;
    }

    public int getImageResourceId() {
        return imageResourceId_;
    }

    public int getIconResourceId() {
        return iconResourceId_;
    }

    public int getTextResourceId() {
        return textResourceId_;
    }
}
