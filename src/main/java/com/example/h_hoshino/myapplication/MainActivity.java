/*
 * Builds the mokugyo screen in a frame of the terminal's size: a background image, a bottom strip
 * with a wooden base, the tab bar and an ad, and the rin and mokugyo images, each covered by a
 * transparent view of the same rectangle that takes the taps. Images come from AppPreferences only
 * when the view is built, while sound resource ids are read again on every tap, so a newly saved
 * sound is used at once. A mokugyo tap plays its sound, asks the background selector for a new
 * image, shows and saves it, and adds one to the saved tap count that the info screen shows. The
 * lifecycle methods mostly log; onResume reapplies the tab flags and reports the screen to
 * analytics.
 */
package com.example.h_hoshino.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.BGImageSelectorInterface;
import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.GoogleAnalyticsWrapper;
import com.example.h_hoshino.myapplication.General.MokugyoBGImageSelector;
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;
import com.example.h_hoshino.myapplication.General.RatioLinearLayoutParams;
import com.example.h_hoshino.myapplication.General.RinSEPlayer;
import com.example.h_hoshino.myapplication.General.SEPlayer;

/**
 * Mokugyo screen. Tapping the rin plays the saved rin sound; tapping the mokugyo plays the saved
 * mokugyo sound, swaps and saves the background and counts the tap.
 */
public class MainActivity extends Activity {
    /**
     * Set in onCreate; onResume reaches the tab bar through it.
     */
    private MainView mainView_;

    //////////////////////////////////////////////////
    // Activity
    //////////////////////////////////////////////////
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        // The view is built either way; only the log line differs by whether an intent is present.
        if (intent == null) {
            Const.LOG("MyApp_android", getLocalClassName() + ".onCreate()");
        } else {
            Const.LOG("MyApp_android", getLocalClassName() + ".onCreate() [intent]");
        }

        mainView_ = new MainView(this);

        setContentView(mainView_);

    }

    protected void onStart() {
        super.onStart();
        Const.LOG("MyApp_android", getLocalClassName() + ".onStart()");

    }

    protected void onResume() {
        super.onResume();
        Const.LOG("MyApp_android", getLocalClassName() + ".onResume()");
        // Reapplies the tab flags that loadview set whenever the screen returns to the front.
        if ( mainView_ != null && mainView_.tabBar_ != null) {
            mainView_.tabBar_.setTabEnabled(false, true, true);
        }
        //googleAnalytics
        GoogleAnalyticsWrapper.sendScreenName("木魚");

    }

    protected void onPause() {
        super.onPause();
        Const.LOG("MyApp_android", getLocalClassName() + ".onPause()");
    }

    protected void onStop() {
        super.onStop();
        Const.LOG("MyApp_android", getLocalClassName() + ".onStop()");

    }

    protected void onDestroy() {
        super.onDestroy();
        Const.LOG("MyApp_android", getLocalClassName() + ".onDestroy()");
        //アプリ終了時に呼び出す
        AdstirTerminate.init(this);
    }

    protected void onRestart() {
        super.onRestart();
        Const.LOG("MyApp_android", getLocalClassName() + ".onRestart");

    }


    //////////////////////////////////////////////////
    // Inner Class
    //////////////////////////////////////////////////
    public class MainView extends FrameLayout{
        /**
         * Kept in a field so that changeBGImage can swap the background after the view is built.
         */
        private ImageView 	bgImageView_;	// 背景画像

        /**
         * Both players are made once in the constructor and reused for every tap; each play call
         * takes a resource id, so one player serves whichever sound is saved.
         */
        private SEPlayer rinSEPlayer_;		// 凜用音再生
        private SEPlayer mokugyoSEPlayer_;  // 木魚用音再生

        public TabBar tabBar_;
        /**
         * Must exist before the first mokugyo tap, which is why it is made before loadview wires
         * up the buttons.
         */
        private BGImageSelectorInterface bgImageSelector_;	// 木魚タップ時に表示す背景イメージセレクタ

        /**
         * Its child order (background, bottom strip, rin, rin button, mokugyo, mokugyo button) is
         * also the drawing order, so children added later lie on top and get the taps first.
         */
        private FrameLayout baseLayout_; 	// 画面いっぱいの親ライアウト

        public MainView(Context context) {
            super(context);

            setBackgroundColor(Color.BLACK);

            baseLayout_ = new FrameLayout(context);
            // Fixed to the terminal size and centered, so the design-unit layout keeps one size;
            // the black MainView shows around it.
            baseLayout_.setLayoutParams(new FrameLayout.LayoutParams(
                    Const.terminalWidth,
                    Const.terminalHeight, Gravity.CENTER));
            baseLayout_.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));

            //初期化
            rinSEPlayer_ = new RinSEPlayer( context );                 // 凜用音再生
            mokugyoSEPlayer_ = new MokugyoSEPlayer( context );         // 木魚用音再生
            bgImageSelector_ = new MokugyoBGImageSelector(context);

            loadview(context,baseLayout_);

            addView( this.baseLayout_ );
        }

        /**
         * Same layout as NekoMokugyoActivity's: background, bottom bar, rin, rin button, mokugyo,
         * mokugyo button.
         */
        private void loadview( Context context, FrameLayout baseView ){

            // 背景画像
            {
                bgImageView_ = new ImageView( context );
                bgImageView_.setScaleType( ImageView.ScaleType.FIT_CENTER );
                bgImageView_.setLayoutParams( new RatioFrameLayoutParams(
                        LayoutParams.MATCH_PARENT, 1347, Gravity.TOP ) );
                // Shows the background saved by the last mokugyo tap, so the screen reopens with
                // the image it had before.
                bgImageView_.setBackgroundResource(AppPreferences.getMokugyoBGImageResourceId());
                baseView.addView( bgImageView_ );
            }

            // 画像配置
            {
                LinearLayout linearLayoutBase = new LinearLayout( context );
                // Anchored to the bottom and as tall as its content: the 216-unit wood base, the
                // 167-unit tab bar and the ad strip, stacked top to bottom in the order they are
                // added.
                linearLayoutBase.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM ) );
                linearLayoutBase.setOrientation( LinearLayout.VERTICAL );
                baseView.addView( linearLayoutBase );

                ImageView itaBase = new ImageView( context );
                itaBase.setScaleType( ImageView.ScaleType.FIT_XY );
                itaBase.setLayoutParams(new RatioLinearLayoutParams(LayoutParams.MATCH_PARENT, 216));
                itaBase.setBackgroundResource(R.drawable.wood_base);
                linearLayoutBase.addView(itaBase);

                ImageView rinBase = new ImageView(context);
                rinBase.setScaleType(ImageView.ScaleType.FIT_XY);
                // Left, top, right and bottom edges in design units: a 352-unit square at (44,
                // 1170), which is 176 px square at margins 22 and 585 when the ratio is 0.5.
                rinBase.setLayoutParams(new RatioFrameLayoutParams(44, 1170, 396, 1522));
                rinBase.setBackgroundResource(AppPreferences.getRinImageResourceId());
                baseView.addView(rinBase);
                // タップしたら凜の音を鳴らす
                View rinButton = new View(context);
                // Same rectangle as rinBase and added after it, so this transparent view lies on
                // top of the rin image and takes the taps meant for it.
                rinButton.setLayoutParams(new RatioFrameLayoutParams(44, 1170, 396, 1522));
                // No system click sound, so only the rin sample is heard.
                rinButton.setSoundEffectsEnabled(false);
                rinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The sound id is looked up on every tap, so a rin sound saved on the
                        // sound select screen takes effect without rebuilding this view.
                        rinSEPlayer_.play(AppPreferences.getRinSoundResourceId());
                    }
                });
                baseView.addView( rinButton );

                ImageView mokugyoBase = new ImageView( context );
                mokugyoBase.setScaleType( ImageView.ScaleType.FIT_XY );
                // A 520-unit square from (530, 1025) to (1050, 1545), which is 260 px square at a
                // ratio of 0.5.
                mokugyoBase.setLayoutParams(new RatioFrameLayoutParams(530, 1025, 1050, 1545));
                mokugyoBase.setBackgroundResource( AppPreferences.getMokugyoImageResourceId() );
                baseView.addView( mokugyoBase );
                //タップしたら背景イメージを変えて再描画し、叩いた回数を数える
                View mokugyoButton = new View( context );
                // Same rectangle as mokugyoBase and added after it, so it lies on top and takes
                // the taps.
                mokugyoButton.setLayoutParams(new RatioFrameLayoutParams(530, 1025, 1050, 1545));
                mokugyoButton.setSoundEffectsEnabled( false );
                mokugyoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap plays the sound, swaps and saves the background, then adds one
                        // to the count by reading the saved value and writing it back, so two taps
                        // starting from 5 leave 7.
                        mokugyoSEPlayer_.play(AppPreferences.getMokugyoSoundResourceId());
                        changeBGImage();
                        AppPreferences.setMokugyoPokuCount(AppPreferences.getMokugyoPokuCount() + 1);
                    }
                });
                baseView.addView( mokugyoButton );

                tabBar_ = new TabBar( context );
                tabBar_.setLayoutParams( new RatioLinearLayoutParams( LayoutParams.MATCH_PARENT, 167 ) );
                tabBar_.setBackgroundResource( R.drawable.tab_base );
                tabBar_.setTabEnabled(false, true, true);
                linearLayoutBase.addView( tabBar_ );

                FrameLayout adBase = new FrameLayout( context );
                // The ad height is taken in pixels from a dimension resource and is not scaled by
                // the ratio.
                int h = (int) getContext().getResources().getDimension( R.dimen.adstir_height );
                adBase.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, h ) );
                adBase.setBackgroundColor(Color.BLACK);
                linearLayoutBase.addView( adBase );

                // The cast needs the context to be a MainActivity, as onCreate passes; any other
                // context throws ClassCastException.
                AdstirView adstirView = new AdstirView((MainActivity)context, Const.kAD_STIR_MEDIA_ID, Const.kAD_STIR_SPOT_NO_MOKUGYO_ACTIVITY);
                adstirView.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL ) );
                adBase.addView( adstirView );
            }
        }

        // 背景イメージ変更
        private void changeBGImage() {

            // The selector chooses the id; this method only shows it and saves it, so that
            // loadview shows the same image the next time the screen is built.
            int resid = bgImageSelector_.getImageResourceId();

            bgImageView_.setBackgroundResource(resid);

            AppPreferences.setMokugyoBGImageResourceId(resid);
        }
    }

}
