/*
 * A LinearLayout whose second child serves as the right-hand TextView. With fewer than two
 * children this gives null, and a child that is not a TextView throws ClassCastException.
 */
package com.belnenix.yiban.widget.contransLayout;

import android.content.*;
import android.util.*;
import android.widget.*;

public class SettingItemConstrainLayout extends LinearLayout {

	public SettingItemConstrainLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TextView getRightTextView() {
		return (TextView) getChildAt(1);
	}
}
