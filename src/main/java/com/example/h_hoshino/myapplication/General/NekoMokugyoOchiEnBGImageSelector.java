/*
 * Resolves the drawables bg_a_3_1 to bg_a_3_10 to resource IDs once in the constructor, then
 * returns one of them at random on each getImageResourceId call.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.content.res.Resources;

/**
 * 木魚画面の背景イメージを選択する
 */
public class NekoMokugyoOchiEnBGImageSelector implements BGImageSelectorInterface {
    private final int NUM_OF_IMAGES = 10;    // 背景イメージの数

    private final String RESOURCE_NAME_BODY = "bg_a_3_";    // リソース名から解決するときに使用
    private int[] bgImageResourceIds;

    public NekoMokugyoOchiEnBGImageSelector(Context context) {
        Resources res = context.getResources();
        String packageName = context.getPackageName();
        bgImageResourceIds = new int[NUM_OF_IMAGES];

        // RESOURCE_NAME_BODYで指定したリソース名からNUM_OF_IMAGES個のリソースIDに変換しておく
        for (int i = 0; i < NUM_OF_IMAGES; i++) {
            String bgImageResourceName = RESOURCE_NAME_BODY + String.valueOf(i + 1);
            // getIdentifier yields 0 for a name with no drawable, so a missing image leaves 0 in
            // that slot.
            bgImageResourceIds[i] = res.getIdentifier(bgImageResourceName, "drawable", packageName);
        }
    }

    /**
     * 背景イメージのリソースIDを取得する
     */
    public int getImageResourceId() {
        // ランダムで選択
        int rnd = (int) (Math.random() * NUM_OF_IMAGES);
        // Math.random() stays below 1, so rnd spans 0 to 9: 0.42 gives 4.2, truncated to 4.
        return bgImageResourceIds[rnd];
    }

}
