/*
 * Gathers the app's shared constants, the screen-scaling state and static helpers for logging,
 * date-number strings, bitmap decoding and JSON lookups. setTerminalHeight fills terminalHeight,
 * terminalWidth and ratio from a measured height, and the getRatioValue helpers multiply design
 * sizes by ratio, so scaled sizes stay zero until it has run. Date helpers treat strings of the
 * form yyyyMMdd.HHmmss as doubles, with the date in the integer part and the time in the six
 * fraction digits. The two getOptimumBitmap methods decode twice, once for bounds only, and let
 * calculateInSampleSize pick the reduction.
 */
package com.example.h_hoshino.myapplication.General;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.math.BigDecimal;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Const
{
	/***************/
    /*** 定数郡  ***/
    /***************/

	// -- 汎用
	public static final String DirDrawable = "drawable";
	
	/**
	 * These alias the framework layout constants, which are negative, so getRatioValueSize passes
	 * them through unscaled.
	 */
	public static final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	public static final int MATCH_PARENT = LinearLayout.LayoutParams.MATCH_PARENT;

	// -- ログ出力有無
	public static final boolean kDispLog = true;
	
	// -- 通信用
	public static final String kAppLogTagString_General = "MyApp_android";
    public static final String kConnectionMessage_General = "通信中・・・";
    public static final String kConnectionMessage_RegistGeneral = "登録中・・・";
    public static final String kConnectionMessage_GetDataGeneral = "データを取得中・・・";

    // -- アラートタイトル
    public static final String kAlertTitle_ConnectionFailed = "通信エラー";

    // -- アラートメッセージ
    public static final String kAlertMessage_ConnectionFailedAndRestartAsk = "通信エラーが発生しました。\n再度通信を行いますか？";
    public static final String kAlertMessage_ConnectionFailedAndForceRestart = "通信に失敗しました。\n通信状況を確認の上、再通信してください。";


    // -- イベントフラグ
    public static final String kOnActivityResultIntentDataKey_ListID = "OnActivityResultIntentDataKey_ListID";
    public static final String kOnActivityResultIntentDataKey_Updated = "OnActivityResultIntentDataKey_Updated";
	
	// -- サイズ
    public static final float kApplicationWidth = 1080.0f;
    public static final float kApplicationHeight = 1870.0f;

    // --ステータスバーの高さ
    public static final float kStatusBarHeight = 50.0f;
	
	// -- 表示変化用
    public static final long kGeneralFadeAnimationDuration = 300;

    // -- startActivityのリクエストコード
    public static final int kStartActivityRequestCode_Normal = 0;
    /**
     * Codes are offsets from FirstRegistration (10), giving 21, 22, 31, 41, 51 and 61; every code
     * differs from the others and from Normal (0), so onActivityResult can tell the callers apart.
     */
    public static final int kStartActivityRequestCode_FirstRegistration = kStartActivityRequestCode_Normal + 10;
    public static final int kStartActivityRequestCode_DispNewsNormal = kStartActivityRequestCode_FirstRegistration + 11;
    public static final int kStartActivityRequestCode_DispNewsFavorite = kStartActivityRequestCode_FirstRegistration + 12;
    static public final int kStartActivityRequestCode_Login = kStartActivityRequestCode_FirstRegistration + 21;
    static public final int kStartActivityRequestCode_CategoryMenu = kStartActivityRequestCode_FirstRegistration + 31;
    static public final int kStartActivityRequestCode_CategoryNewsList = kStartActivityRequestCode_FirstRegistration + 41;
    static public final int kStartActivityRequestCode_FavoriteList = kStartActivityRequestCode_FirstRegistration + 51;

    // -- ニュース種別
    public static final int kReutersNewsType_ForDR = 0;
    public static final int kReutersNewsType_ForMR = 1;

    // -- 保存フォルダ
    public static final String kTopIndexIconSaveFolderPath = "/IndexIcon";

    // -- その他
    public static final String kMailAddress = "support@mail.example";

    // -- 広告関連
    // メディアID
    public static final String kAD_STIR_MEDIA_ID = "YOUR_ADSTIR_MEDIA_ID";
    // 各画面に対応する広告枠ID
    public static final int kAD_STIR_SPOT_NO_INFO_ACTIVITY = 1;
    public static final int kAD_STIR_SPOT_NO_MOKUGYO_ACTIVITY = 2;
    public static final int kAD_STIR_SPOT_NO_NEKO_MOKUGYO_ACTIVITY = 3;

    // -- モクギョ音声再生方式
    public static final SEPlayerType kMokugyoSEPlayerType = SEPlayerType.SoundPool_Loaded;
    public static final SEPlayerType kRinSEPlayerType = SEPlayerType.SoundPool_Loaded;
    public static final SEPlayerType kNekoSEPlayerType = SEPlayerType.SoundPool_Loaded;

    // -- GCM関連
    // 送信者ID
    public static final String kGCM_SenderID = "YOUR_GCM_SENDER_ID";

	/*****************/
    /*** メンバ    ***/
    /*****************/
	// -- 端末関連
	public static int terminalWidth = 0;
	public static int terminalHeight = 0;
	/**
	 * All three stay 0 until setTerminalHeight runs, so any scaled size computed before then is 0.
	 */
	public static float ratio = 0;    // スクリーンサイズから計算されるレイアウト比率

    /***************/
    /*** 列挙型  ***/
    /***************/

    /** 音声再生方式 */
    public enum SEPlayerType {
        SoundPool,
        MediaPlayer,
        SoundPool_Loaded,   // ロード済みリソースで再生
        MediaPlayer_Loaded, // ロード済みリソースで再生
    }

    /**************************/
    /*** 機能・ユーティリティ ***/
    /**************************/

    public static void LOG( String tag,String message){
        // kDispLog is a compile-time constant, so when it is false the whole logging branch is
        // skipped; messages go out at verbose level.
        if(Const.kDispLog)
        {
            Log.v(tag,message);
        }
    }
    public static void setTerminalHeight(int h)
    {
        terminalHeight = h;
        // Width follows height at the design aspect instead of the real screen width. A measured
        // height of 935 gives width 935*1080/1870 = 540 and ratio 0.5.
        terminalWidth = (int)(Const.terminalHeight *kApplicationWidth/kApplicationHeight);
        ratio = Const.terminalHeight/kApplicationHeight;
    }
    
    public static int getRatioValue(double size)
    {
    	// The cast truncates toward zero: with ratio 0.5 a size of 75 gives 37.
    	return (int)( ratio * size );
    }
    public static float getRatioValueFloat(double size)
    {
    	return (float)( ratio * size );
    }
    
    public static int getRatioValueSize(double size)
    {
    	// Negative sizes are layout flags such as MATCH_PARENT (-1) and WRAP_CONTENT (-2) and are
    	// returned as they are; scaling -1 by a ratio of 0.5 would give 0.
    	if(size<0)
    	{
    		return (int)size;
    	}
    	return (int)( ratio * size );
    }
    
    
    
    public static void setFullscreen(Activity act)
    {
    	// The Android window rule requires requestWindowFeature before the activity's content view
    	// is set, so call this before setContentView.
    	act.requestWindowFeature( Window.FEATURE_NO_TITLE );
        act.getWindow().setFlags( WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
    }

    // -- 日時文字列関連

    // 現在時刻文字列の取得
    public static String getNowDateString(){
        // The pattern puts the date before the dot and the time after it, so the string parses as
        // a double in the helpers below.
        return DateFormat.format("yyyyMMdd.kkmmss", Calendar.getInstance()).toString();
    }

    // 基準時刻文字列からの経過時間を計算
    public static double getPassedTerminalTime(String baseTimeString){

        double baseTime = Double.parseDouble(baseTimeString);
        double nowTime = Double.parseDouble(getNowDateString());
        // Both values are plain numbers subtracted digit by digit, not converted to a time span; a
        // base later than now gives a negative result, which is clamped to 0, and the result is
        // truncated, not rounded, to five decimals.
        double passedTime = nowTime - baseTime ;

        // マイナス値は0にする
        if(passedTime < 0.0){
            passedTime = 0.0;
        }

        // 小数点以下5桁に切り捨て
        return  new BigDecimal(passedTime).setScale(5,BigDecimal.ROUND_DOWN).doubleValue();
    }

    // 日付文字列整形（時刻削除）
    public static String getDateStringWithoutHours(String dateString){

        // Flooring drops the time fraction; the date digits are then split arithmetically, and
        // month and day are printed without leading zeros, so the third month prints as 3, not 03.
        double date = Double.parseDouble(dateString);
        date = Math.floor(date);

        int year = (int) (date/10000.0);
        int month = (int) ((date%10000.0)/100.0);
        int day = (int) (date%100.0);

        return year + "." + month + "." + day;
    }

    // 最適サイズ・画質でのBitmap取得（Drawableから）
    public static Bitmap getOptimumBitmapFromDrawable(Context context, int rID, int reqWidth, int reqHeight, boolean isPURGEABLE, Bitmap.Config preferredConfig){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first decode only fills outWidth and outHeight without allocating pixels; the flag
        // must be reset to false before the second decode or no bitmap is returned.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(context.getResources(), rID, options);
        options.inSampleSize = Const.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;

        // メモリ不足が出たらいつでも開放可能に
        options.inPurgeable = isPURGEABLE;

        options.inPreferredConfig = preferredConfig;
        return BitmapFactory.decodeResource(context.getResources(), rID, options);
    }

    // 最適サイズ・画質でのBitmap取得（ローカルフォルダから）
    public static Bitmap getOptimumBitmapFromLocal(Context context, String imagePath, int reqWidth, int reqHeight, boolean isPURGEABLE, Bitmap.Config preferredConfig){

        BitmapFactory.Options options = new BitmapFactory.Options();

        // imagePath is appended directly to the files directory, so it needs its own leading
        // slash, as kTopIndexIconSaveFolderPath has.
        String filePath = context.getFilesDir() + imagePath;

        // Bitmap取得
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);             // ローカルフォルダからサイズ情報のみ取得

        options.inSampleSize = Const.calculateInSampleSize(options, reqWidth, reqHeight);      // 縮小率を決定
        options.inJustDecodeBounds = false; // inJustDecodeBoundsをfalseに設定する必要有り

        // メモリ不足が出たらいつでも開放可能に
        options.inPurgeable = isPURGEABLE;

        options.inPreferredConfig = preferredConfig;
        return BitmapFactory.decodeFile(filePath, options);     // 縮小読み込み
    }

    // 適切なinSampleSizeを計算
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // 画像の元サイズ
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // heightかwidthがreqより大きければ縮小対象
        if (height > reqHeight || width > reqWidth) {

            // 縦横どちらにでも対応する用、短い方で縮小率を算出するようにする。
            if (width > height) {
                inSampleSize = Math.round((float)height / (float)reqHeight);
            } else {
                inSampleSize = Math.round((float)width / (float)reqWidth);
            }
        }
        LOG(Const.kAppLogTagString_General, "inSampleSize is " + inSampleSize);
        return inSampleSize;
    }

    // 画質・サイズは最適化しないBitmap取得（Drawableから）
    public static Bitmap getSimpleBitmapFromDrawable(Context context, int rId, boolean isPURGEABLE, Bitmap.Config preferredConfig){
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at full resolution; only purgeability and pixel config are applied.
        options.inPurgeable = isPURGEABLE;
        options.inPreferredConfig = preferredConfig;
        return BitmapFactory.decodeResource(context.getResources(), rId, options);
    }

    // カテゴリーIDをもとにカテゴリー名取得
    static public String getReutersCategoryName(int categoryID) {
        // Ids are 1-based: 1 maps to the first name and 12 to the last; 0, negatives and ids above
        // kReutersNewsCategoryNum return an empty string.
        if (categoryID > 0 && Const.kReutersNewsCategoryNum >= categoryID) {
            String[] categoryNames = new String[]{
                    "高血圧",
                    "糖尿病",
                    "機能性消化管疾患",
                    "喘息・COPD",
                    "疼痛",
                    "骨粗鬆症",
                    "関節リウマチ",
                    "泌尿器疾患",
                    "前立腺癌",
                    "感染症",
                    "統合失調症",
                    "ワクチン",
            };
            return categoryNames[categoryID - 1];
        }
        return "";
    }

    /**
     * Must equal the length of the names array in getReutersCategoryName, since the range check
     * relies on it to keep the index in bounds.
     */
    static public final int kReutersNewsCategoryNum = 12; // カテゴリー数

    // 未読ニュースの最大表示件数
    static public final int kUnreadReutersNewsNumDispMax = 20;

    // 日付文字列("yyyyMMdd.HHmmss"形式)から"yyyy-MM-dd HH:mm:ss"形式の文字列を生成
    static public String getReutersPublishingDateString(String dateString){

        // The date part is split as in getDateStringWithoutHours, but every field is zero-padded
        // by the format string.
        double date = Double.parseDouble(dateString);
        double calcDate = date;
        int year = 0;
        int month = 0;
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        // [年],[月],[日]取り出し
        calcDate = Math.floor(calcDate);
        year = (int) (calcDate/10000.0);
        calcDate = (calcDate%10000.0);
        month = (int) (calcDate/100.0);
        calcDate = (calcDate%100.0);
        day = (int) (calcDate%100.0);

        // 時、分、秒取り出し
        calcDate = date;
        // The six fraction digits are rounded to a whole number first, so a double just below the
        // written value loses no digit; %100 then keeps the last two digits of each shift. A
        // fraction of .091530 gives hour 9, minute 15 and second 30.
        calcDate = Math.floor(Math.round(calcDate * 1000000.0) / 10000.0);
        hour = (int) (calcDate%100.0);
        calcDate = date;
        calcDate = Math.floor(Math.round(calcDate * 1000000.0) / 100.0);
        minute = (int) (calcDate%100.0);
        calcDate = date;
        calcDate = Math.round(calcDate * 1000000.0);
        second = (int) (calcDate%100.0);

        return String.format("%04d-%02d-%02d %02d:%02d:%02d", year, month, day, hour, minute, second);
    }

    // 日付文字列（yyyyMMdd.HHmmss）に過去時間を加算し、同様の形式の日付文字列を返す
    public static String getDateStringAddedPastTime(double past,String baseDateString){
        // past is added as a raw number to the packed value, so a fraction of 0.000100 raises the
        // minute digits by one; the result keeps six decimals.
        double baseDate = Double.parseDouble(baseDateString);
        double updatedDate = baseDate+past;
        return String.format("%8.6f", updatedDate);
    }

    // -- JSONデータ取り出し用関数
    static public JSONObject getJSONObject(JSONObject rootObj, String childName) {
        // Any lookup failure, a missing key, a value of another type or a null rootObj, is logged
        // and returns null, so callers must check for null.
        JSONObject obj = null;
        try {
            obj = rootObj.getJSONObject(childName);
        } catch (JSONException je) {
            LOG(Const.kAppLogTagString_General, "getJSONObject/JSONException is " + je.getLocalizedMessage());
        } catch (Exception e) {
            LOG(Const.kAppLogTagString_General, "getJSONObject/Exception is " + e.getLocalizedMessage());
        }
        return obj;
    }

    static public JSONArray getJSONArray(JSONObject rootObj, String childName) {
        JSONArray arr = null;
        try {
            arr = rootObj.getJSONArray(childName);
        } catch (JSONException je) {
            LOG(Const.kAppLogTagString_General, "getJSONArray/JSONException is " + je.getLocalizedMessage());
        } catch (Exception e) {
            LOG(Const.kAppLogTagString_General, "getJSONArray/Exception is " + e.getLocalizedMessage());
        }
        return arr;
    }

    static public String getJSONDataString(JSONObject rootObj, String childName) {
        // Returns an empty string rather than null when the lookup fails.
        String str = "";
        try {
            str = rootObj.getString(childName);
        } catch (JSONException je) {
            LOG(Const.kAppLogTagString_General, "getJSONDataString/JSONException is " + je.getLocalizedMessage());
        } catch (Exception e) {
            LOG(Const.kAppLogTagString_General, "getJSONDataString/Exception is " + e.getLocalizedMessage());
        }
        return str;
    }

}
