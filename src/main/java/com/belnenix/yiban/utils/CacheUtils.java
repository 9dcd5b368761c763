/*
 * Process-wide key-value store backed by a static HashMap. A missing key gives null, and a put
 * replaces any earlier value.
 */
package com.belnenix.yiban.utils;

import java.util.*;

public class CacheUtils {

	private static final Map<String, Object> cache = new HashMap<>();

	public static Object get(String key) {
		return cache.get(key);
	}

	public static void put(String key, Object value) {
		cache.put(key, value);
	}
}
