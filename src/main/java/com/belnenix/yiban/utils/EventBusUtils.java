/*
 * Forwards calls to the default EventBus. A sticky event stays stored for later subscribers until
 * it is removed or replaced by another event of its type.
 */
package com.belnenix.yiban.utils;

import org.greenrobot.eventbus.*;

public class EventBusUtils {

	public static void register(Object subscriber) {
		EventBus.getDefault().register(subscriber);
	}

	public static void postSticky(Object event) {
		EventBus.getDefault().postSticky(event);
	}

	public static void removeStickyEvent(Object event) {
		EventBus.getDefault().removeStickyEvent(event);
	}
}
