/*
 * Static list of created, not yet destroyed activities, kept in creation order by BaseMvpActivity.
 */
package yiban.yiban1314.com.lib.utils;

import android.app.*;
import java.util.*;

public class ActivityStackUtils {

	private static final List<Activity> activities = new ArrayList<>();

	public static void add(Activity activity) {
		activities.add(activity);
	}

	public static void remove(Activity activity) {
		activities.remove(activity);
	}

	public static List<Activity> getActivities() {
		// Returns a copy, so callers may remove activities while looping over it.
		return new ArrayList<>(activities);
	}

	public static boolean isActivityExists(Class<?> activityClass) {
		for (Activity activity : activities) {
			if (activity.getClass() == activityClass) {
				return true;
			}
		}
		return false;
	}
}
