package com.belnenix.yiban.widget.contransLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A settings row; its layout gives the left title, then the right text. */
public class SettingItemConstrainLayout extends LinearLayout {

    public SettingItemConstrainLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public TextView getRightTextView() {
        return (TextView) getChildAt(1);
    }
}
