package yiban.yiban1314.com.lib.utils;

import android.app.*;
import android.widget.*;
import java.util.*;

public class ToastUtil {

    public static void show(int resId) {
        List<Activity> activities = ActivityStackUtils.getActivities();
        Toast.makeText(activities.get(activities.size() - 1).getApplicationContext(), resId, Toast.LENGTH_SHORT).show();
    }
}
