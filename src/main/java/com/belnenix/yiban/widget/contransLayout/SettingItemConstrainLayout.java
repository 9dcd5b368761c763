package com.belnenix.yiban.widget.contransLayout;

import android.content.*;
import android.util.*;
import android.view.*;
import android.widget.*;

public class SettingItemConstrainLayout extends LinearLayout {

	public SettingItemConstrainLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	public TextView getRightTextView() {
		return (TextView) getChildAt(1);
	}
}
