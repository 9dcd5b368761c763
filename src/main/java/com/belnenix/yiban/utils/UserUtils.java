package com.belnenix.yiban.utils;

public class UserUtils {

	/** Sign-in keeps the user's ban flag in the cache. */
	public static boolean isForbidden() {
		return Boolean.TRUE.equals(CacheUtils.get("user_forbidden"));
	}
}
