/*
 * FrameLayout parameters built from unscaled coordinates, each passed through Const's ratio
 * helpers before reaching the platform class. The corner constructors size the view from the spans
 * between the corners and place it with left and top margins.
 */
package com.example.h_hoshino.myapplication.General;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * レイアウトパラメータ設定（Android標準とのラッパー用途）
 */
public class RatioFrameLayoutParams extends FrameLayout.LayoutParams {
    /* コンストラクタ群（x1, y1, x2, y2） */
    public RatioFrameLayoutParams(int x1, int y1, int x2, int y2, int gravity) {
        // For example, corners (100, 200) to (300, 260) give spans 200 and 60 through
        // getRatioValue, and margins from 100 and 200; the right and bottom margins stay 0.
        super(Const.getRatioValue(x2 - x1), Const.getRatioValue(y2 - y1), gravity);
        setMargins(Const.getRatioValue(x1), Const.getRatioValue(y1), 0, 0);
    }
    public RatioFrameLayoutParams(int x1, int y1, int x2, int y2) {
        super(Const.getRatioValue(x2 - x1), Const.getRatioValue(y2 - y1), Gravity.NO_GRAVITY);
        setMargins(Const.getRatioValue(x1), Const.getRatioValue(y1), 0, 0);
    }

    /* コンストラクタ群（width, height） */
    public RatioFrameLayoutParams(int width, int height, int gravity) {
        super(Const.getRatioValueSize(width), Const.getRatioValueSize(height), gravity);
    }
    public RatioFrameLayoutParams(int width, int height) {
        super(Const.getRatioValueSize(width), Const.getRatioValueSize(height), Gravity.NO_GRAVITY);
    }

    /**
     * Returns this so the call can be chained after a constructor.
     */
    public RatioFrameLayoutParams setRatioMargins(int left, int top, int right, int bottom) {
        setMargins(Const.getRatioValue(left), Const.getRatioValue(top), Const.getRatioValue(right), Const.getRatioValue(bottom));
        return this;
    }
}
