/*
 * Lets the user pick a mokugyo sound and a rin sound from two lists, previewing each on tap, and
 * writes the picks to AppPreferences only when save is pressed. MainView loads the saved sound and
 * image ids into four fields, then builds a header with back, title and save buttons and a scroll
 * area holding two SoundItemListView lists. Both lists report taps to
 * soundItemListViewOnClickSoundItem, which uses the entry's type code to update the matching pair
 * of fields and play the sound. Back closes the screen without writing, so the earlier choices
 * stay in effect.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.h_hoshino.myapplication.General.AppPreferences;
import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.MokugyoSEPlayer;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;
import com.example.h_hoshino.myapplication.General.RatioLinearLayoutParams;
import com.example.h_hoshino.myapplication.General.RinSEPlayer;
import com.example.h_hoshino.myapplication.General.SEPlayer;

public class SoundSelectActivity extends Activity {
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

        // The whole screen, including both lists, is created here and not rebuilt in onResume, so
        // the lists show the preferences as they stood at creation.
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

    }

    protected void onRestart() {
        super.onRestart();
        Const.LOG("MyApp_android", getLocalClassName() + ".onRestart");

    }


    //////////////////////////////////////////////////
    // Inner Class
    //////////////////////////////////////////////////
    public class MainView extends FrameLayout implements SoundItemListView.SoundItemListViewOnClickListener {

        /**
         * Working copies of the saved choices. List taps edit them and only the save button writes
         * them back, so leaving by back discards them.
         */
        private int selectedMokugyoSoundResourceId_;
        private int selectedRinSoundResourceId_;
        private int selectedMokugyoImageResourceId_;
        private int selectedRinImageResourceId_;

        /**
         * Mokugyo previews use MokugyoSEPlayer, the same class NekoMokugyoActivity uses for
         * mokugyo taps.
         */
        private SEPlayer mokugyoSEPlayer_;
        private SEPlayer rinSEPlayer_;


        public MainView(Context context) {
            super(context);

            setBackgroundColor(Color.BLACK);

            // 保存している木魚・縁台の音をロード
            selectedMokugyoSoundResourceId_ = AppPreferences.getMokugyoSoundResourceId();
            selectedRinSoundResourceId_ = AppPreferences.getRinSoundResourceId();
            // Image ids are loaded as well because each sound is saved together with its image.
            selectedMokugyoImageResourceId_ = AppPreferences.getMokugyoImageResourceId();
            selectedRinImageResourceId_ = AppPreferences.getRinImageResourceId();

            mokugyoSEPlayer_ = new MokugyoSEPlayer( context );
            rinSEPlayer_ = new RinSEPlayer( context);

            loadview(context);
        }


        private void loadview( Context context ) {
            // 画面いっぱいの親
            LinearLayout baseView = new LinearLayout(context);
            // Centered at Const.terminalWidth by Const.terminalHeight, as on the play screen,
            // leaving the black MainView background around it when the proportions differ.
            baseView.setLayoutParams(new FrameLayout.LayoutParams(
                            Const.terminalWidth,
                            Const.terminalHeight,
                            Gravity.CENTER));
            baseView.setBackgroundColor(Color.argb(0xff, 0xdc, 0xdc, 0xdc));
            baseView.setOrientation( LinearLayout.VERTICAL );
            addView(baseView);

            // ヘッダ　ボタン
            FrameLayout base = new FrameLayout(context);
            base.setLayoutParams(
                    new RatioFrameLayoutParams(LayoutParams.MATCH_PARENT, 149));
            baseView.addView(base);

            ImageView bgIv = new ImageView( context );
            bgIv.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
            bgIv.setScaleType( ImageView.ScaleType.FIT_XY );
            bgIv.setBackgroundResource(R.drawable.title_bar);
            base.addView( bgIv );

            // 戻る
            Button back = new Button(context);
            back.setLayoutParams(
                    new RatioFrameLayoutParams(
                            20,
                            20,
                            246,
                            128
                    ));
            back.setBackgroundResource(R.drawable.bt_mn_back);

            back.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Closes without touching AppPreferences, dropping any picks made on
                            // the lists.
                            finish();
                        }
                    }
            );
            base.addView(back);

            // タイトル
            TextView tv = new TextView( context );
            tv.setLayoutParams(
                    new RatioFrameLayoutParams(
                            270,
                            37,
                            810,
                            111
                    )
            );
            tv.setTextColor(Color.BLACK);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue(54));
            tv.setGravity(Gravity.CENTER);
            tv.setText(R.string.sound_change_title);
            base.addView( tv );

            // 保存
            Button save = new Button(context);
            save.setLayoutParams(
                    new RatioFrameLayoutParams(
                            834,
                            20,
                            1060,
                            128
                    )
            );
            save.setBackgroundResource(R.drawable.bt_mn_save);

            save.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // All four values are written even if only one list changed. Fields
                            // left untouched still hold what the constructor loaded, so rewriting
                            // them keeps those settings.
                            AppPreferences.setMokugyoSoundResourceId(selectedMokugyoSoundResourceId_);
                            AppPreferences.setRinSoundResourceId(selectedRinSoundResourceId_);
                            AppPreferences.setMokugyoImageResourceId(selectedMokugyoImageResourceId_);
                            AppPreferences.setRinImageResourceId(selectedRinImageResourceId_);

                            finish();
                        }
                    }
            );
            base.addView(save);

            // リスト
            ScrollView sv = new ScrollView( context );
            // Weight 1.0 lets the scroll area take the height left under the header, which has a
            // ratio height of 149.
            sv.setLayoutParams( new RatioLinearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1.0f) );
            baseView.addView( sv );

            LinearLayout base1 = new LinearLayout( context );
            base1.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT ) );
            base1.setOrientation( LinearLayout.VERTICAL );
            sv.addView( base1 );

            // Type 0 marks mokugyo entries, and the handler below relies on it to update the
            // mokugyo fields. Each entry pairs a sound with the image saved alongside it.
            SoundItemData[] mokugyoSounds = {
                    new SoundItemData( 0, R.raw.mokugyo1_1, R.drawable.mokugyo_01, R.drawable.select_mg_01, R.string.mokugyo_1 ),
                    new SoundItemData( 0, R.raw.mokugyo2_1, R.drawable.mokugyo_02, R.drawable.select_mg_02, R.string.mokugyo_2 ),
                    new SoundItemData( 0, R.raw.mokugyo3_1, R.drawable.mokugyo_03, R.drawable.select_mg_03, R.string.mokugyo_3 ),
                    new SoundItemData( 0, R.raw.mokugyo4_1, R.drawable.mokugyo_04, R.drawable.select_mg_04, R.string.mokugyo_4 ),
                    new SoundItemData( 0, R.raw.mokugyo5_1, R.drawable.mokugyo_05, R.drawable.select_mg_05, R.string.mokugyo_5 ),
                    new SoundItemData( 0, R.raw.poku, R.drawable.mokugyo_06, R.drawable.select_mg_06, R.string.mokugyo_6 )
            };

            // The initial check uses the saved preference, which equals
            // selectedMokugyoSoundResourceId_ at this point because the constructor has just
            // loaded it.
            SoundItemListView mokugyoSoundList = new SoundItemListView( context, getContext().getString(R.string.mokugyo_header), mokugyoSounds, AppPreferences.getMokugyoSoundResourceId() );
            mokugyoSoundList.setListener(this);
            base1.addView( mokugyoSoundList );

            // Type 1 marks rin entries. The array size must match the five assignments, because
            // SoundItemListView calls getSoundResourceId on every slot and a null slot would fail
            // there.
            SoundItemData[] rinSounds = new SoundItemData[5];
            rinSounds[0] = new SoundItemData( 1, R.raw.rin1, R.drawable.rin_01, R.drawable.select_rin_01, R.string.rin_1 );
            rinSounds[1] = new SoundItemData( 1, R.raw.rin2, R.drawable.rin_02, R.drawable.select_rin_02, R.string.rin_2 );
            rinSounds[2] = new SoundItemData( 1, R.raw.rin3, R.drawable.rin_03, R.drawable.select_rin_03, R.string.rin_3 );
            rinSounds[3] = new SoundItemData( 1, R.raw.rin4, R.drawable.rin_04, R.drawable.select_rin_04, R.string.rin_4 );
            rinSounds[4] = new SoundItemData( 1, R.raw.tin, R.drawable.rin_05, R.drawable.select_rin_05, R.string.rin_5 );
            SoundItemListView rinSoundList = new SoundItemListView( context, getContext().getString(R.string.rin_header), rinSounds, AppPreferences.getRinSoundResourceId() );
            rinSoundList.setListener( this );
            base1.addView( rinSoundList );


            // 余白
            FrameLayout padding = new FrameLayout( context );
            // A blank row at the end, so that when fully scrolled the last rin row sits above the
            // bottom edge instead of against it.
            padding.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, 202 ) );
            base1.addView( padding );
        }

        @Override
        public void soundItemListViewOnClickSoundItem( SoundItemData soundItem ) {

            // The type code is the only link back to the list. An entry with a code other than 0
            // or 1 changes nothing and plays nothing, though its list still moves the check mark.
            if( soundItem.getSoundType() == 0 ) {
                selectedMokugyoSoundResourceId_ = soundItem.getSoundResourceId();
                selectedMokugyoImageResourceId_ = soundItem.getImageResourceId();

                // The preview plays at once, before anything is saved.
                mokugyoSEPlayer_.play( soundItem.getSoundResourceId() );
            }
            else if( soundItem.getSoundType() == 1) {
                selectedRinSoundResourceId_ = soundItem.getSoundResourceId();
                selectedRinImageResourceId_ = soundItem.getImageResourceId();

                rinSEPlayer_.play( soundItem.getSoundResourceId() );
            }
        }
    }
}
