/*
 * Forwards debug messages to Log.d unchanged.
 */
package yiban.yiban1314.com.lib.utils;

import android.util.*;

public class LogUtil {

	public static void d(String tag, String message) {
		Log.d(tag, message);
	}
}
