/*
 * Shows a short toast through the oldest recorded activity's application context. An empty stack
 * throws.
 */
package yiban.yiban1314.com.lib.utils;

import android.widget.*;

public class ToastUtil {

	public static void show(int resId) {
		Toast.makeText(ActivityStackUtils.getActivities().get(0).getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
	}
}
