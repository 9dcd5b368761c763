/*
 * Static helpers for null checks, the soft keyboard, network state and dp-to-pixel conversion.
 */
package com.belnenix.yiban.utils;

import android.app.*;
import android.content.*;
import android.net.*;
import android.view.*;
import android.view.inputmethod.*;
import java.util.*;

public class CommonUtils {

	public static boolean isNotEmpty(Collection<?> collection) {
		return collection != null && !collection.isEmpty();
	}

	public static boolean isNotNull(Object object) {
		return object != null;
	}

	public static String trim(String text) {
		// A null text throws NullPointerException.
		return text.trim();
	}

	public static void hideKeyboard(Activity activity) {
		// Uses the decor view's window token, so the keyboard is hidden for the whole window
		// whichever view has focus.
		activity.getSystemService(InputMethodManager.class).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
	}

	public static void showKeyboard(View view, Context context) {
		context.getSystemService(InputMethodManager.class).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	public static boolean isNetworkConnected(Context context) {
		NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
		return network != null && network.isConnected();
	}

	public static int dp2px(Context context, float dp) {
		// Adds 0.5 before truncating, which rounds the result. For example, 12 dp at density 3.0
		// gives 36.5, truncated to 36, and 5 dp at density 1.5 gives 8.0, which is 8.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
