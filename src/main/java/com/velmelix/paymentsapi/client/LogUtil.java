/*
 * Returns a new SLF4J-backed AppLogger on every call, with no caching.
 */
package com.velmelix.paymentsapi.client;

public class LogUtil {

	public static AppLogger getLogger(Class<?> clazz) {
		return new AppLogger(clazz);
	}
}
