/*
 * Hands out a new AppLogger bound to the given class on each call.
 */
package com.velmelix.paymentsapi.client.util;

import com.velmelix.paymentsapi.client.log.impl.AppLogger;

public class LogUtil {

	public static AppLogger getLogger(Class<?> clazz) {
		return new AppLogger(clazz);
	}
}
