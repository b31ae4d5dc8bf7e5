/*
 * Shows a launch screen that first measures the usable screen height, then displays a loading
 * image and moves on to MainActivity after a delay. onCreate initialises the shared preferences
 * and analytics, zeroes the screen sizes in Const and shows an empty LinearLayout; when the window
 * gains focus its measured height goes to Const.setTerminalHeight and MainView replaces it.
 * onResume schedules the move to MainActivity on handler_, and onPause cancels it.
 */
package com.example.h_hoshino.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.GoogleAnalyticsWrapper;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;

public class SplashActivity extends Activity
{
    /*************/
    /*** メンバ ***/
    /*************/

    LinearLayout calcLayout_;  // 端末サイズ計算用

    MainView mainView_;

    Handler handler_ = new Handler();  // 画面遷移用

	/* **************** */
    /* オーバーライド群 */
    /* **************** */

    //オーバーライド：onCreate
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if ( intent == null ){
            Const.LOG( Const.kAppLogTagString_General,getLocalClassName()+".onCreate()" );
        } else {
            Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onCreate() [intent]");
        }

        // AppPreferences初期化
        AppPreferences.init(getApplicationContext());

        // Google Analytics初期化
        GoogleAnalyticsWrapper.init(getApplicationContext());

        // 端末高さ/幅情報をクリア
        Const.terminalHeight = 0;
        Const.terminalWidth = 0;

        // 端末サイズ計算のためのダミーレイアウト生成
        calcLayout_ = new LinearLayout(this);
        // The empty layout fills the content area, so its height once laid out is the space
        // available to the app.
        setContentView(calcLayout_);
    }

    //オーバーライド：onStart
    @Override
    protected void onStart() {

        super.onStart();

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onStart()");
    }

    //オーバーライド：onResume
    @Override
    protected void onResume() {
        super.onResume();

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onResume()");

        // Kept as a final local because inside the anonymous Runnable this refers to the Runnable.
        final SplashActivity activity = this;

        // The delay counts from each onResume, and onPause takes back the transition posted here.
        handler_.postDelayed(new Runnable() {
            public void run() {
                // メイン画面へ
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                // finish removes the splash from the back stack, so Back from MainActivity does
                // not return here.
                activity.finish();
            }
        }, 2000);
    }

    //オーバーライド：onPause
    @Override
    protected void onPause() {
        super.onPause();

        // Passing null removes every pending callback and message on handler_, which here is only
        // the posted transition.
        handler_.removeCallbacksAndMessages(null);

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onPause()");
    }

    //オーバーライド：onStop
    @Override
    protected void onStop() {
        super.onStop();

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onStop()");
    }

    //オーバーライド：onDestroy
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onDestroy()");
    }

    //オーバーライド：onRestart
    @Override
    protected void onRestart() {
        super.onRestart();

        Const.LOG(Const.kAppLogTagString_General,getLocalClassName()+".onRestart");
    }

    //オーバーライド：onWindowFocusChanged
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        Const.LOG(Const.kAppLogTagString_General, "onWindowFocusChanged() : " + hasFocus + " / width : " + Const.terminalWidth);

        if(hasFocus){
            // Only the first focus after onCreate's reset measures; later focus changes do not
            // rebuild the view.
            if( Const.terminalWidth == 0 ){
                // 端末サイズ情報セット
                Const.setTerminalHeight(calcLayout_.getHeight());

                Const.LOG(Const.kAppLogTagString_General, "width:" + Const.terminalWidth + " height:" + Const.terminalHeight + " ratio:"+Const.ratio);

                // MainView reads terminalWidth and terminalHeight in its constructor, so it must
                // be built after setTerminalHeight.
                mainView_ = new MainView(this);

                setContentView(mainView_);
            }
        }
    }

    /* ****************** */
    /* サブビュー群 */
    /* ****************** */
    public class MainView extends FrameLayout
    {
        //CONSTRUCTOR
        public MainView(Context context)
        {
            super(context);

            setBackgroundColor(Color.BLACK);

            FrameLayout baseView = new FrameLayout(context);
            // The base view has the design aspect from Const and is centred on the black
            // background, so a screen wider than that shows black bands at the sides.
            baseView.setLayoutParams( new FrameLayout.LayoutParams(Const.terminalWidth,Const.terminalHeight, Gravity.CENTER) );

            loadview(context, baseView);
            addView(baseView);
        }

        private void loadview(Context context, FrameLayout baseView) {
            ImageView splash = new ImageView(context);
            splash.setLayoutParams( new RatioFrameLayoutParams(
                    RatioFrameLayoutParams.MATCH_PARENT,RatioFrameLayoutParams.MATCH_PARENT, Gravity.CENTER) );
            splash.setScaleType(ImageView.ScaleType.CENTER);
            splash.setBackgroundResource(R.drawable.loading);
            baseView.addView(splash);
        }
    }
}
