/*
 * LinearLayout parameters whose width and height pass through Const.getRatioValueSize; the weight,
 * when given, goes to the platform class unchanged.
 */
package com.example.h_hoshino.myapplication.General;

import android.widget.LinearLayout;

/**
 * レイアウトパラメータ設定（Android標準とのラッパー用途）
 */
public class RatioLinearLayoutParams extends LinearLayout.LayoutParams {
    /* コンストラクタ群（width, height） */
    public RatioLinearLayoutParams(int width, int height) {
        super(Const.getRatioValueSize(width), Const.getRatioValueSize(height));
    }
    public RatioLinearLayoutParams(int width, int height, float weight) {
        super(Const.getRatioValueSize(width), Const.getRatioValueSize(height), weight);
    }
}
