package com.example.h_hoshino.myapplication.General;

/**
 * 背景画像セレクター用インターフェース
 */
public interface BGImageSelectorInterface {

    /** 選択された背景画像リソースのIDを取得 */
    public int getImageResourceId();
}
