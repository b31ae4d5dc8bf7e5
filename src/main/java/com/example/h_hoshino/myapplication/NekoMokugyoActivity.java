/*
 * Builds a full-screen play area where tapping a cat area plays a cat sound and tapping a mokugyo
 * area plays the chosen mokugyo sound, and each tap also swaps the background image. onCreate
 * creates MainView once. MainView's constructor makes the sound players and the two background
 * selectors, then loadview stacks the background, wooden base, tab bar, ad row and two
 * image-and-button pairs inside baseLayout_. Both button listeners end in changeBGImage, which
 * asks the given selector for a resource id, shows it and stores it in AppPreferences, so the next
 * creation starts from the last background.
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
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.NekoMokugyoBGImageSelector;
import com.example.h_hoshino.myapplication.General.NekoMokugyoOchiEnBGImageSelector;
import com.example.h_hoshino.myapplication.General.NekoMokugyoOchiJaBGImageSelector;
import com.example.h_hoshino.myapplication.General.NekoSEPlayer;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;
import com.example.h_hoshino.myapplication.General.RatioLinearLayoutParams;
import com.example.h_hoshino.myapplication.General.SEPlayer;

public class NekoMokugyoActivity extends Activity {
    /**
     * Kept as a field so onResume can reach tabBar_ inside it.
     */
    private MainView mainView_;

    //////////////////////////////////////////////////
    // Activity
    //////////////////////////////////////////////////
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = this.getIntent();
        if (intent == null) {
            Const.LOG("MyApp_android", getLocalClassName() + ".onCreate()");
        } else {
            Const.LOG("MyApp_android", getLocalClassName() + ".onCreate() [intent]");
        }

        // MainView builds its whole view tree and listeners in its constructor, so everything
        // exists as soon as it is set as content.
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
        // The arguments here (true, false, true) replace the (false, true, true) set in loadview,
        // because onResume runs after onCreate and again on every return to the foreground.
        if ( mainView_ != null && mainView_.tabBar_ != null) {
            mainView_.tabBar_.setTabEnabled(true, false, true);
        }
        //googleAnalytics
        GoogleAnalyticsWrapper.sendScreenName("猫木魚");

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
        private ImageView 	bgImageView_;	// 背景画像

        private SEPlayer nekoSEPlayer_;		// 猫用音再生
        private SEPlayer mokugyoSEPlayer_;  // 木魚用音再生

        /**
         * Public so the enclosing activity's onResume can change its tab states.
         */
        public TabBar tabBar_;
        private BGImageSelectorInterface bgImageSelector_;			// 木魚タップ時に表示す背景イメージセレクタ（木魚の音にあった背景を返す）
        private BGImageSelectorInterface ochiBgImageSelector_;		// 猫タップ時に表示す背景イメージセレクタ

        private FrameLayout baseLayout_; 	// 画面いっぱいの親ライアウト

        public MainView(Context context) {
            super(context);

            setBackgroundColor(Color.BLACK);

            baseLayout_ = new FrameLayout(context);
            // Sized to Const.terminalWidth by Const.terminalHeight and centered, so on a screen
            // with other proportions the black MainView background shows around the white play
            // area.
            FrameLayout.LayoutParams baseParams =
                    new FrameLayout.LayoutParams(
                            Const.terminalWidth,
                            Const.terminalHeight, Gravity.CENTER);
            baseLayout_.setLayoutParams(baseParams);
            baseLayout_.setBackgroundColor(Color.argb(0xff, 0xff, 0xff, 0xff));

            //初期化
            nekoSEPlayer_ = new NekoSEPlayer( context );                    // 猫用音再生
            mokugyoSEPlayer_ = new MokugyoSEPlayer( context );         // 木魚用音再生
            bgImageSelector_ = new NekoMokugyoBGImageSelector(context);     // 木魚タップ時に表示す背景イメージセレクタ（木魚の音にあった背景を返す）

            // getString resolves to the enclosing activity's method, since FrameLayout has none.
            // The localization string "0" picks the Ja selector for cat taps, and any other value
            // picks the En selector.
            if( getString(R.string.localization_id).equals("0") ) {
                ochiBgImageSelector_ = new NekoMokugyoOchiJaBGImageSelector(context);    // 猫タップ時に表示す背景イメージセレクタ
            }
            else {
                ochiBgImageSelector_ = new NekoMokugyoOchiEnBGImageSelector(context);    // 猫タップ時に表示す背景イメージセレクタ
            }


            // loadview fills baseLayout_ and assigns tabBar_, which onResume relies on.
            loadview(context,baseLayout_);


            addView( this.baseLayout_ );
        }

        private void loadview( Context context, FrameLayout baseView ){

            // 背景画像
            {
                bgImageView_ = new ImageView( context );
                bgImageView_.setScaleType( ImageView.ScaleType.FIT_CENTER );
                // The background spans the full width and a ratio height of 1347 from the top.
                // Later taps only change its background resource, never this view.
                bgImageView_.setLayoutParams( new RatioFrameLayoutParams(
                        LayoutParams.MATCH_PARENT, 1347, Gravity.TOP ) );

                // Restores the last id saved by changeBGImage, so the screen reopens on the image
                // last shown.
                bgImageView_.setBackgroundResource(AppPreferences.getNekoMokugyoBGImageResourceId());

                baseView.addView( bgImageView_ );

            }

            // 画像配置
            {
                // 画像下に配置するために先に生成
                LinearLayout linearLayoutBase = new LinearLayout( context );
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
                // The rin image and rinButton get identical rectangles, so the invisible button
                // sits exactly over the image. Being added later, it lies above the image in the
                // FrameLayout and receives the tap.
                rinBase.setLayoutParams(
                        new RatioFrameLayoutParams(
                                44,
                                1170,
                                396,
                                1522)
                );
                // Reads the rin image that SoundSelectActivity saves with its save button.
                rinBase.setBackgroundResource(AppPreferences.getRinImageResourceId());
                baseView.addView(rinBase);
                // タップしたら画像を変えて再描画させる
                View rinButton = new View(context);
                rinButton.setLayoutParams(
                        new RatioFrameLayoutParams(
                                44,
                                1170,
                                396,
                                1522)
                );
                // Turns off the system click sound so only the cat sound effect is heard.
                rinButton.setSoundEffectsEnabled(false);
                rinButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The cat tap always plays R.raw.cat whatever the saved choices are. It
                        // takes its background from the selector chosen by localization in the
                        // constructor.
                        nekoSEPlayer_.play(R.raw.cat);
                        changeBGImage(ochiBgImageSelector_);

                    }
                });
                baseView.addView( rinButton );

                ImageView mokugyoBase = new ImageView( context );
                mokugyoBase.setScaleType( ImageView.ScaleType.FIT_XY );
                // Same image-and-button pairing as the rin area: identical rectangles, with the
                // button added afterwards so it takes the touch.
                mokugyoBase.setLayoutParams(new RatioFrameLayoutParams(
                        530,
                        1025,
                        1050,
                        1545 )
                );
                // The image is read once here, so a newly saved mokugyo image appears only when
                // this view is built again.
                mokugyoBase.setBackgroundResource( AppPreferences.getMokugyoImageResourceId() );
                baseView.addView( mokugyoBase );
                //タップしたら背景イメージを変えて再描画する
                View mokugyoButton = new View( context );
                mokugyoButton.setLayoutParams(new RatioFrameLayoutParams(
                        530,
                        1025,
                        1050,
                        1545 )
                );
                mokugyoButton.setSoundEffectsEnabled( false );
                mokugyoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The sound id is read from preferences on every tap, so a sound saved
                        // elsewhere is used without rebuilding this view.
                        mokugyoSEPlayer_.play(AppPreferences.getMokugyoSoundResourceId());
                        changeBGImage( bgImageSelector_ );

                    }
                });
                baseView.addView( mokugyoButton );

                tabBar_ = new TabBar( context );
                tabBar_.setLayoutParams( new RatioLinearLayoutParams( LayoutParams.MATCH_PARENT, 167 ) );
                tabBar_.setBackgroundResource( R.drawable.tab_base );
                tabBar_.setTabEnabled(false, true, true);
                linearLayoutBase.addView( tabBar_ );

                FrameLayout adBase = new FrameLayout( context );
                // The ad row height comes from a dimension resource instead of the ratio layout
                // params used elsewhere.
                int h = (int) getContext().getResources().getDimension( R.dimen.adstir_height );
                adBase.setLayoutParams( new FrameLayout.LayoutParams( LayoutParams.MATCH_PARENT, h ) );
                adBase.setBackgroundColor(Color.BLACK);
                linearLayoutBase.addView( adBase );

                // The cast requires MainView to be built with a NekoMokugyoActivity, which holds
                // because onCreate passes this.
                AdstirView adstirView = new AdstirView((NekoMokugyoActivity)context, "MEDIA-XXXXXXX", Const.kAD_STIR_SPOT_NO_NEKO_MOKUGYO_ACTIVITY);
                adstirView.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL ) );

                adBase.addView( adstirView );
            }
        }

        // 背景イメージ変更
        private void changeBGImage( BGImageSelectorInterface imageSelector ) {

            // Both listeners call this right after starting their sound, so the sound and the
            // image change on the same tap.
            int resid = imageSelector.getImageResourceId();

            bgImageView_.setBackgroundResource(resid);

            // Saved at once so the constructor's getNekoMokugyoBGImageResourceId call restores
            // this image on the next creation.
            AppPreferences.setNekoMokugyoBGImageResourceId(resid);
        }
    }

}
