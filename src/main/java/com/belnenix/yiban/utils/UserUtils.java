/*
 * Returns true only when the cache holds Boolean.TRUE under user_forbidden.
 */
package com.belnenix.yiban.utils;

public class UserUtils {

	public static boolean isForbidden() {
		return Boolean.TRUE.equals(CacheUtils.get("user_forbidden"));
	}
}
