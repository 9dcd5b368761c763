// Stand-in for the utility library's ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

import yiban.yiban1314.com.lib.utils.ActivityStackUtils;

public class ActivityUtils {

    public static void finishActivity(Class<?> activityClass) {
        for (Activity activity : ActivityStackUtils.getActivities()) {
            if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }
}
