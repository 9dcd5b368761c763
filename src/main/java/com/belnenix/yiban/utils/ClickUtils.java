/*
 * Adapts an OnViewClickListener to a View click, passing the clicked view as the value on every
 * click.
 */
package com.belnenix.yiban.utils;

import android.view.*;
import yiban.yiban1314.com.lib.utils.*;

public class ClickUtils {

	public static void setOnClick(View view, final OnViewClickListener listener) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.onViewClick(v);
			}
		});
	}
}
