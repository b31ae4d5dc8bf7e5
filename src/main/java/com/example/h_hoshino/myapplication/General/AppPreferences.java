/*
 * Keeps the app's saved settings, the tap count and the chosen image and sound resource ids, in
 * the default SharedPreferences through static get/set pairs. init stores one shared
 * SharedPreferences in pref_, and every getter and setter dereferences it, so init has to run
 * before any other call. Each getter supplies a default for a key that was never written, and each
 * setter commits its single value at once.
 */
package com.example.h_hoshino.myapplication.General;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.example.h_hoshino.myapplication.R;

public class AppPreferences {

    /******************************/
    /*** メンバ・プロパティ      ***/
    /******************************/

    // SharedPreferenceオブジェクト
    private static SharedPreferences pref_ = null;

    // 保存用のキー
    private static final String kPreferences_MokugyoPokuCount = "kPreferences_MokugyoPokuCount";
    /**
     * Each key names one int value; a getter and its setter must use the same key, and changing a
     * key string leaves values saved under the old one unread.
     */
    private static final String kPreferences_MokugyoBGImageResourceId = "kPreferences_MokugyoBGImageResourceId";
    private static final String kPreferences_NekoMokugyoBGImageResourceId = "kPreferences_NekoMokugyoBGImageResourceId";
    private static final String kPreferences_MokugyoImageResourceId = "kPreferences_MokugyoImageResourceId";
    private static final String kPreferences_RinImageResourceId = "kPreferences_RinImageResourceId";
    private static final String kPreferences_MokugyoSoundResourceId = "kPreferences_MokugyoSoundResourceId";
    private static final String kPreferences_RinSoundResourceId = "kPreferences_RinSoundResourceId";

    /*****************/
    /*** 機能      ***/
    /*****************/

    /** 初期化処理。最初に必ず呼ぶこと */
    public static void init(Context context){

        // The null check makes repeated calls harmless: only the first call creates pref_, and the
        // contexts passed to later calls are ignored.
        if( pref_ == null ) {
            // SharedPreferenceオブジェクトを取得
            pref_ = PreferenceManager.getDefaultSharedPreferences(context);
        }
    }

    /** モクギョをどれだけ叩いたか */
    public static int getMokugyoPokuCount(){
        // Returns 0 until setMokugyoPokuCount has stored a value.
        return pref_.getInt(kPreferences_MokugyoPokuCount, 0);
    }

    /** モクギョをどれだけ叩いたか */
    public static void setMokugyoPokuCount(int count){
        // commit writes the value to storage synchronously on the calling thread before returning.
        pref_.edit().putInt(kPreferences_MokugyoPokuCount, count).commit();
    }

    /** モクギョの背景画像リソースID */
    public static int getMokugyoBGImageResourceId (){
        // Stores the raw resource id int; the bg_1_default drawable is returned until a setter has
        // stored one.
        return pref_.getInt(kPreferences_MokugyoBGImageResourceId, R.drawable.bg_1_default);
    }

    /** モクギョの背景画像リソースID */
    public static void setMokugyoBGImageResourceId(int resid){
        pref_.edit().putInt(kPreferences_MokugyoBGImageResourceId, resid).commit();
    }

    /** 猫モクギョの背景画像リソースID */
    public static int getNekoMokugyoBGImageResourceId (){
        // Has its own key and default, so it changes independently of the other background.
        return pref_.getInt(kPreferences_NekoMokugyoBGImageResourceId, R.drawable.bg_2_default);
    }

    /** 猫モクギョの背景画像リソースID */
    public static void setNekoMokugyoBGImageResourceId(int resid){
        pref_.edit().putInt(kPreferences_NekoMokugyoBGImageResourceId, resid).commit();
    }

    /** モクギョの画像リソースID */
    public static int getMokugyoImageResourceId (){
        return pref_.getInt(kPreferences_MokugyoImageResourceId, R.drawable.mokugyo_01);
    }

    /** モクギョの画像リソースID */
    public static void setMokugyoImageResourceId(int resid){
        pref_.edit().putInt(kPreferences_MokugyoImageResourceId, resid).commit();
    }

    /** 凜の画像リソースID */
    public static int getRinImageResourceId (){
        return pref_.getInt(kPreferences_RinImageResourceId, R.drawable.rin_01);
    }

    /** 凜の画像リソースID */
    public static void setRinImageResourceId(int resid){
        pref_.edit().putInt(kPreferences_RinImageResourceId, resid).commit();
    }

    /** モクギョの音声リソースID */
    public static int getMokugyoSoundResourceId (){
        return pref_.getInt(kPreferences_MokugyoSoundResourceId, R.raw.mokugyo1_1);
    }

    /** モクギョの音声リソースID */
    public static void setMokugyoSoundResourceId(int resid){
        pref_.edit().putInt(kPreferences_MokugyoSoundResourceId, resid).commit();
    }

    /** 凜の鳴き声音声リソースID */
    public static int getRinSoundResourceId (){
        return pref_.getInt(kPreferences_RinSoundResourceId, R.raw.rin1);
    }

    /** 凜の鳴き声音声リソースID */
    public static void setRinSoundResourceId(int resid){
        pref_.edit().putInt(kPreferences_RinSoundResourceId, resid).commit();
    }
}
