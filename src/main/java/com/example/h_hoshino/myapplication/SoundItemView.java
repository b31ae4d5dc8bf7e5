/*
 * Draws one fixed-height row with a background, an icon, a label and a check mark, covered by a
 * transparent full-size view that catches taps. The row stores its list index and data so a tap
 * can report both to the listener from setListener. setChecked only toggles whether the check mark
 * is visible.
 */
package com.example.h_hoshino.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;

public class SoundItemView extends FrameLayout {
    public interface SoundItemViewClickListener {
        void onClickSoundItem( int index, SoundItemData item );
    }

    /**
     * May stay null, and taps are then ignored.
     */
    private SoundItemViewClickListener clickListener_;

    private ImageView checkImageView_;

    int index_;
    SoundItemData item_;

    public SoundItemView(Context context, int index, SoundItemData item  ) {
        super(context);

        index_ = index;
        item_ = item;

        loadview( context );

        // Must come after loadview, which creates checkImageView_. Rows start unchecked, and the
        // owning list checks the selected one afterwards.
        this.setChecked(false);
    }

    private void loadview( Context context ) {

        this.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, 202 ) );

        // 背景ベース
        ImageView bgIv = new ImageView( context );
        bgIv.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT ) );
        bgIv.setScaleType( ImageView.ScaleType.FIT_XY );
        bgIv.setBackgroundResource(R.drawable.info_base_3);
        this.addView( bgIv );

        // アイコン
        ImageView iv = new ImageView( context );
        iv.setLayoutParams( new RatioFrameLayoutParams( 28, 16, 198, 186 ) );
        iv.setScaleType( ImageView.ScaleType.FIT_XY );
        iv.setBackgroundResource(item_.getIconResourceId());
        this.addView( iv );

        // テキスト
        TextView tv = new TextView( context );
        // The label is set from a string resource id, so its text comes from the app's string
        // resources for the current locale.
        tv.setLayoutParams( new RatioFrameLayoutParams( 240, 72, 938, 132 ) );
        tv.setTextColor( Color.BLACK );
        tv.setTypeface( Typeface.DEFAULT );
        tv.setTextSize( TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue( 50 ) );
        tv.setText(item_.getTextResourceId());

        this.addView( tv );

        // 選択チェック
        checkImageView_ = new ImageView( context );
        checkImageView_.setLayoutParams( new RatioFrameLayoutParams( 970, 62, 1050, 142 ) );
        checkImageView_.setScaleType( ImageView.ScaleType.FIT_XY );
        checkImageView_.setBackgroundResource( R.drawable.select_check);
        this.addView( checkImageView_ );

        // Added last so it lies above every other child and receives the touch. The system click
        // sound is off because the owning screen plays the item's own sound.
        View btn = new View(context);
        btn.setLayoutParams(new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        btn.setSoundEffectsEnabled(false);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if( clickListener_ != null) {
                    clickListener_.onClickSoundItem(index_, item_);
                }
            }

        });
        this.addView( btn );
    }

    public void setListener( SoundItemViewClickListener listener ) {
        clickListener_ = listener;
    }

    public void setChecked( boolean checked ) {
        if( checked == true ) {
            checkImageView_.setVisibility( VISIBLE );
        }
        else {
            // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not shift
            // when the check moves.
            checkImageView_.setVisibility(INVISIBLE);
        }
    }
}
