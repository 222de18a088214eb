/*
 * Forwards each level's messages to an SLF4J logger chosen for the caller's class. The constructor
 * runs init, which asks getLogger for that logger and stores it in m_Logger. Each log method
 * checks its level before writing.
 */
package com.velmelix.paymentsapi.client.log.impl;

import com.velmelix.paymentsapi.client.log.IAppLogger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Concrete class implementing logging interface, backed by an SLF4J logger.
 * 
 */
public class AppLogger implements IAppLogger {

	private static final long serialVersionUID = -3445925797490409337L;
	/**
	 * Null until init runs; the constructor calls init, so the methods below read the logger init
	 * stored.
	 */
	public Logger m_Logger = null;

	public AppLogger(Class logUserClass) {
		init(logUserClass);
	}

	/**
	 * A subclass can override this to supply another logger, and init stores whatever it returns.
	 */
	protected Logger getLogger(Class logUserClass) {
		return LoggerFactory.getLogger(logUserClass);
	}

	public void init(Class logUserClass) {
		this.m_Logger = getLogger(logUserClass);
	}

	public void logTrace(String message) {
		if (m_Logger.isTraceEnabled()) {
			m_Logger.trace(message);
		}
	}

	public void logDebug(String message) {
		if (m_Logger.isDebugEnabled()) {
			m_Logger.debug(message);
		}
	}

	public void logError(String message) {
		if (m_Logger.isErrorEnabled()) {
			m_Logger.error(message);
		}
	}

	public void logError(String message, Throwable e) {
		if (m_Logger.isErrorEnabled()) {
			m_Logger.error(message, e);
		}
	}

	public void logInfo(String message) {
		if (m_Logger.isInfoEnabled()) {
			m_Logger.info(message);
		}
	}

	public void logWarn(String message) {
		if (m_Logger.isWarnEnabled()) {
			m_Logger.warn(message);
		}
	}

	public boolean isDebugEnabled() {
		return m_Logger.isDebugEnabled();
	}

	public boolean isInfoEnabled() {
		return m_Logger.isInfoEnabled();
	}

	public boolean isTraceEnabled() {
		return m_Logger.isTraceEnabled();
	}
}
