// Stand-in for the utility library's ActivityUtils.
package com.blankj.utilcode.util;

import android.app.*;
import yiban.yiban1314.com.lib.utils.*;

public class ActivityUtils {

	public static void finishActivity(Class<?> activityClass) {
		for (Activity activity : ActivityStackUtils.getActivities()) {
			if (activity.getClass() == activityClass) {
				activity.finish();
			}
		}
	}
}
