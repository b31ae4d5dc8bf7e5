/*
 * Builds a horizontal bar of three equal-width cells, each holding a centred tab button that opens
 * one of three screens. A click first disables the clicked button and enables the other two
 * through setTabEnabled, then starts the target activity with FLAG_ACTIVITY_CLEAR_TOP and no
 * transition animation. The click handlers cast getContext() to Activity, so the bar must be
 * created with an Activity context.
 */
package com.example.h_hoshino.myapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.example.h_hoshino.myapplication.General.RatioFrameLayoutParams;

public class TabBar extends LinearLayout
{
    /*****************/
    /*** 共通      ***/
    /*****************/

    private FrameLayout mokugyoTab_;
    private FrameLayout nekoMokugyoTab_;
    private FrameLayout infoTab_;

    private View mokugyoTabButton_;
    private View nekoMokugyoTabButton_;
    private View infoTabButton_;

    /*****************/
    /*** 機能      ***/
    /*****************/

    public TabBar(final Context context) {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL); // この階層は横にならぶ

        // モクギョタブ
        mokugyoTab_ = new FrameLayout(context);
        // With equal weights of 1.0 the three cells split the bar's width evenly.
        mokugyoTab_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        addView(mokugyoTab_);

        // 猫モクギョタブ
        nekoMokugyoTab_ = new FrameLayout(context);
        nekoMokugyoTab_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        addView(nekoMokugyoTab_);

        // infoタブ
        infoTab_ = new FrameLayout(context);
        infoTab_.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
        addView(infoTab_);

        // モクギョタブボタン
        mokugyoTabButton_ = new View(context);
        mokugyoTabButton_.setLayoutParams(new RatioFrameLayoutParams(270, 154, Gravity.CENTER));
        mokugyoTabButton_.setBackgroundResource(R.drawable.bt_tab_1);
        mokugyoTabButton_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A disabled view ignores clicks, so disabling the tab just pressed keeps a second
                // tap from starting the same screen again.
                setTabEnabled(false,true,true);

                // モクギョ画面へ遷移
                Intent intent = new Intent(getContext(), MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // this task, so switching tabs does not pile up copies of screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The overridePendingTransition(0, 0) call right after startActivity suppresses
                // the switch animation, so tabs change instantly.
                getContext().startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(0, 0);
            }
        });
        mokugyoTab_.addView(mokugyoTabButton_);

        // 猫モクギョタブボタン
        nekoMokugyoTabButton_ = new View(context);
        nekoMokugyoTabButton_.setLayoutParams(new RatioFrameLayoutParams(270, 154, Gravity.CENTER));
        nekoMokugyoTabButton_.setBackgroundResource(R.drawable.bt_tab_2);
        nekoMokugyoTabButton_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabEnabled(true,false,true);

                // 猫モクギョ画面へ遷移
                Intent intent = new Intent(getContext(), NekoMokugyoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                ((Activity)getContext()).overridePendingTransition(0, 0);
            }
        });
        nekoMokugyoTab_.addView(nekoMokugyoTabButton_);

        // infoタブボタン
        infoTabButton_ = new View(context);
        infoTabButton_.setLayoutParams(new RatioFrameLayoutParams(270, 154, Gravity.CENTER));
        infoTabButton_.setBackgroundResource(R.drawable.bt_tab_3);
        infoTabButton_.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabEnabled(true, true, false);

                // info画面へ遷移
                Intent intent = new Intent(getContext(), InfoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(intent);
                ((Activity) getContext()).overridePendingTransition(0, 0);
            }
        });
        infoTab_.addView(infoTabButton_);
    }

    /**
     * Each argument enables or disables one button; the click handlers pass false only for the tab
     * being opened, so that tab stays unpressable until another call re-enables it.
     */
    public void setTabEnabled(boolean mokugyoTabEnabled, boolean nekoMokugyoTabEnabled, boolean infoTabEnabled){
        mokugyoTabButton_.setEnabled(mokugyoTabEnabled);
        nekoMokugyoTabButton_.setEnabled(nekoMokugyoTabEnabled);
        infoTabButton_.setEnabled(infoTabEnabled);
    }
}
