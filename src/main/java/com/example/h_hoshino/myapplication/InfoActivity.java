/*
 * Builds the info screen as one vertical column of the terminal's size: a title header, a row
 * showing the saved mokugyo tap count, a tappable row that starts SoundSelectActivity, a weighted
 * spacer, then the tab bar and the ad area. The whole layout is made once, in onCreate, through
 * MainView and its loadview and addRow methods. Sizes, margins and text sizes go through the ratio
 * helpers, so design units scale with the measured screen. The lifecycle methods only log, except
 * that onResume reapplies the tab flags and reports the screen to analytics.
 */
package com.example.h_hoshino.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ad_stir.AdstirTerminate;
import com.ad_stir.AdstirView;
import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.GoogleAnalyticsWrapper;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;
import com.example.h_hoshino.myapplication.General.RatioLinearLayoutParams;

/**
 * Info screen: shows how many times the mokugyo was tapped and opens the sound select screen.
 */
public class InfoActivity extends Activity {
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
        // The view is built the same way in both branches; only the log line shows whether an
        // intent came with the launch.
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
        // Reapplies the tab flags that loadview set each time the screen comes back to the front;
        // mainView_ is assigned in onCreate, which runs before the first resume.
        if ( mainView_ != null && mainView_.tabBar_ != null) {
            mainView_.tabBar_.setTabEnabled(true, true, false);
        }
        //googleAnalytics
        GoogleAnalyticsWrapper.sendScreenName("インフォ");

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
    public class MainView extends FrameLayout {
        /**
         * Made in loadview; public so that the activity's onResume can reapply its flags.
         */
        public TabBar tabBar_;

        public MainView(Context context) {
            super(context);

            // This black shows wherever the window reaches past the centered, terminal-sized
            // column.
            setBackgroundColor(Color.BLACK);

            loadview(context);
        }

        /**
         * Layout, top to bottom: a header row 149 high, the count row and the sound row (202
         * each, like the sound select rows), then the tab bar and the ad area at the bottom.
         */
        private void loadview( Context context ) {
            // 画面いっぱいの親
            LinearLayout baseView = new LinearLayout(context);
            // Fixed to Const.terminalWidth by Const.terminalHeight and centered, so the
            // design-unit layout inside keeps one size whatever the window's size.
            baseView.setLayoutParams(new FrameLayout.LayoutParams(
                            Const.terminalWidth,
                            Const.terminalHeight,
                            Gravity.CENTER));
            baseView.setBackgroundColor(Color.argb(0xff, 0xdc, 0xdc, 0xdc));
            // Children stack top to bottom in the order they are added below, and that is their
            // order on screen.
            baseView.setOrientation( LinearLayout.VERTICAL );
            addView(baseView);

            // ヘッダ
            FrameLayout base = new FrameLayout(context);
            // MATCH_PARENT passes through the ratio helper unchanged while 149 is scaled, to about
            // 74 px at a ratio of 0.5.
            base.setLayoutParams(
                    new RatioFrameLayoutParams(LayoutParams.MATCH_PARENT, 149));
            baseView.addView(base);

            ImageView bgIv = new ImageView( context );
            bgIv.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
            bgIv.setScaleType( ImageView.ScaleType.FIT_XY );
            bgIv.setBackgroundResource(R.drawable.title_bar);
            base.addView( bgIv );

            // タイトル
            TextView tv = new TextView( context );
            // The four numbers are the left, top, right and bottom edges in design units, so the
            // box is 540 by 74 units at offset (270, 37); at a ratio of 0.5 that is 270 by 37 px
            // at margins 135 and about 18.
            tv.setLayoutParams( new RatioFrameLayoutParams( 270, 37, 810, 111 ) );
            tv.setTextColor(Color.BLACK);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            // The size is given in raw pixels from the scaled value, so the text shrinks with the
            // layout: 54 becomes 27 px at a ratio of 0.5.
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue(54));
            tv.setGravity(Gravity.CENTER);
            tv.setText(R.string.info_title);
            base.addView( tv );

            // 木魚を叩いた回数
            FrameLayout countRow = addRow(context, baseView, R.string.poku_count_label);
            TextView countTv = new TextView( context );
            // Shares the label's vertical band (72 to 132) and starts at x = 700, where the
            // label's box ends, so label and number sit on one line; right gravity keeps the
            // number flush with x = 1040.
            countTv.setLayoutParams( new RatioFrameLayoutParams( 700, 72, 1040, 132 ) );
            countTv.setTextColor( Color.BLACK );
            countTv.setTextSize( TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue( 50 ) );
            countTv.setGravity( Gravity.RIGHT );
            // Read once, while the view is built; taps counted later on the mokugyo screen do not
            // change this text while this view lives.
            countTv.setText( String.valueOf(AppPreferences.getMokugyoPokuCount()) );
            countRow.addView( countTv );

            // 音の変更
            FrameLayout soundRow = addRow(context, baseView, R.string.sound_change_title);
            // The listener sits on the row frame, so a tap anywhere in the 202-unit row counts,
            // not only a tap on its label.
            soundRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getContext() here is the InfoActivity that was passed to MainView in
                    // onCreate.
                    startActivity(new Intent(getContext(), SoundSelectActivity.class));
                }
            });

            // 余白
            FrameLayout padding = new FrameLayout( context );
            // Height 0 with weight 1.0 gives this spacer all the height the fixed rows leave over,
            // which pushes the tab bar and the ad area to the bottom of the column.
            padding.setLayoutParams( new RatioLinearLayoutParams( LayoutParams.MATCH_PARENT, 0, 1.0f ) );
            baseView.addView( padding );

            tabBar_ = new TabBar( context );
            tabBar_.setLayoutParams( new RatioLinearLayoutParams( LayoutParams.MATCH_PARENT, 167 ) );
            tabBar_.setBackgroundResource( R.drawable.tab_base );
            tabBar_.setTabEnabled(true, true, false);
            baseView.addView( tabBar_ );

            FrameLayout adBase = new FrameLayout( context );
            // The ad height is taken in pixels from a dimension resource and is not scaled by the
            // ratio, unlike the rows above it.
            int h = (int) getContext().getResources().getDimension( R.dimen.adstir_height );
            adBase.setLayoutParams( new LinearLayout.LayoutParams( LayoutParams.MATCH_PARENT, h ) );
            adBase.setBackgroundColor(Color.BLACK);
            baseView.addView( adBase );

            // The cast needs the context to be an InfoActivity, as onCreate passes; any other
            // context throws ClassCastException.
            AdstirView adstirView = new AdstirView((InfoActivity)context, Const.kAD_STIR_MEDIA_ID, Const.kAD_STIR_SPOT_NO_INFO_ACTIVITY);
            // WRAP_CONTENT passes through unscaled, so the ad view keeps its own size and is
            // centered across the black strip.
            adstirView.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL ) );
            adBase.addView( adstirView );
        }

        // 一行分（背景とラベル）
        private FrameLayout addRow( Context context, LinearLayout baseView, int textResourceId ) {
            FrameLayout row = new FrameLayout( context );
            // Each row spans the column's width and is 202 design units tall, 101 px at a ratio of
            // 0.5.
            row.setLayoutParams( new RatioLinearLayoutParams( LayoutParams.MATCH_PARENT, 202 ) );
            // Turns off the system click sound for taps on the row.
            row.setSoundEffectsEnabled( false );
            baseView.addView( row );

            ImageView bgIv = new ImageView( context );
            bgIv.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
            bgIv.setScaleType( ImageView.ScaleType.FIT_XY );
            bgIv.setBackgroundResource(R.drawable.info_base_3);
            row.addView( bgIv );

            TextView tv = new TextView( context );
            // The label box runs from x = 40 to 700 and from y = 72 to 132 in the row, leaving the
            // right side for content the caller adds, such as the count.
            tv.setLayoutParams( new RatioFrameLayoutParams( 40, 72, 700, 132 ) );
            tv.setTextColor( Color.BLACK );
            tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue( 50 ) );
            tv.setText( textResourceId );
            row.addView( tv );
            // Returned so the caller can add its own content or a click listener to the row.
            return row;
        }
    }
}
