/*
 * Wraps an SLF4J logger for one class behind IAppLogger, and each method forwards to the logger at
 * the matching level. The class is stored next to the transient logger so the logger can be looked
 * up again after deserialization.
 */
package com.velmelix.paymentsapi.client;

import com.velmelix.paymentsapi.internal.IAppLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The newer generation's logger, backed by SLF4J. The logger is transient and looked up again
 * after deserialization.
 */
public class AppLogger implements IAppLogger {

	private static final long serialVersionUID = 1L;

	private Class clazz;
	private transient Logger logger;

	public AppLogger(Class clazz) {
		init(clazz);
	}

	/**
	 * Public, so an existing instance can be pointed at another class; the class and the logger
	 * are always replaced together.
	 */
	public void init(Class clazz) {
		this.clazz = clazz;
		this.logger = LoggerFactory.getLogger(clazz);
	}

	/**
	 * After deserialization the transient field is null, so the first call here looks the logger
	 * up again from the stored class.
	 */
	private Logger logger() {
		if (logger == null)
			logger = LoggerFactory.getLogger(clazz);
		return logger;
	}

	public void trace(String message) {
		logger().trace(message);
	}

	public void debug(String message) {
		logger().debug(message);
	}

	public void error(String message) {
		logger().error(message);
	}

	public void error(String message, Throwable throwable) {
		logger().error(message, throwable);
	}

	public void info(String message) {
		logger().info(message);
	}

	public void warn(String message) {
		logger().warn(message);
	}

	public boolean isDebugEnabled() {
		return logger().isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return logger().isInfoEnabled();
	}

	public boolean isTraceEnabled() {
		return logger().isTraceEnabled();
	}
}
