/*
 * Shows a header text above one SoundItemView row per entry and moves a single check mark between
 * rows. The constructor builds the rows and checks the one whose sound id equals
 * selectedSoundResId. Each row reports taps to onClickSoundItem, which moves the check and
 * forwards the tapped entry to the listener given to setListener.
 */
package com.example.h_hoshino.myapplication;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.h_hoshino.myapplication.General.Const;
import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;

public class SoundItemListView extends LinearLayout implements SoundItemView.SoundItemViewClickListener {

    public interface SoundItemListViewOnClickListener {
        void soundItemListViewOnClickSoundItem(SoundItemData soundItem);
    }

    SoundItemListViewOnClickListener onClickListener_;


    SoundItemData[] items_;
    SoundItemView[] itemViews_;
    /**
     * Index of the checked row. It stays at its default 0 when no item matches the selected id, so
     * the first tap then unchecks row 0, which was never checked, and checks the tapped row.
     */
    int selectedItemIndex_;


    public SoundItemListView(Context context, String headerString, SoundItemData[] items, int selectedSoundResId ) {
        super(context);

        items_ = items;

        loadview( context, headerString, items, selectedSoundResId );
    }

    private void loadview( Context context, String headerString, SoundItemData[] items, int selectedSoundResId ) {
        // 横幅マッチ
        this.setLayoutParams( new RatioFrameLayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT )
        );
        this.setOrientation( LinearLayout.VERTICAL );

        FrameLayout base = new FrameLayout( context );
        base.setLayoutParams( new RatioFrameLayoutParams( LayoutParams.MATCH_PARENT, 202 ) );
        this.addView( base );

        // テキスト
        TextView tv = new TextView( context );
        tv.setLayoutParams(
                new RatioFrameLayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                        Gravity.LEFT | Gravity.BOTTOM ).setRatioMargins(40,0,0,30)
        );
        tv.setTextColor(Color.argb(0xff, 0x62, 0x7a, 0xaa));
        tv.setTypeface(Typeface.DEFAULT_BOLD);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, Const.getRatioValue(40));
        tv.setText( headerString );
        base.addView( tv );

        itemViews_ = new SoundItemView[items.length];

        // リスト
        for( int index = 0; index < items.length; index++ ) {
            SoundItemView itemView = new SoundItemView( context, index, items[index] );
            itemView.setListener(this);
            this.addView( itemView );

            itemViews_[index] = itemView;

            // Matching is by sound resource id, so the initial check follows the saved sound, not
            // an image or a position.
            if( items[index].getSoundResourceId() == selectedSoundResId ) {
                itemView.setChecked(true);
                selectedItemIndex_ = index;
            }
        }
    }

    public void setListener( SoundItemListViewOnClickListener listener ) {
        onClickListener_ = listener;
    }

    @Override
    public void onClickSoundItem( int index, SoundItemData item ) {

        // The old row is unchecked before the new one is checked, so tapping the row that is
        // already checked leaves it checked.
        itemViews_[selectedItemIndex_].setChecked(false);
        itemViews_[index].setChecked(true);
        selectedItemIndex_ = index;


        // The listener is optional; without one, a tap only moves the check mark.
        if( onClickListener_ != null) {
            onClickListener_.soundItemListViewOnClickSoundItem( item );
        }
    }
}
