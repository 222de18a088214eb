/*
 * Declares a serializable logging contract with per-level message methods and level checks that
 * callers can test before building costly messages.
 */
package com.velmelix.paymentsapi.client.log;

import java.io.Serializable;

/**
 * Interface for Log functionality
 *
 */
public interface IAppLogger extends Serializable {
	/**
	 * Binds the implementation to the class whose messages it will log.
	 */
	public void init(@SuppressWarnings("rawtypes") Class logUserClass);

	public void logTrace(String message);

	public void logDebug(String message);

	public void logError(String message);

	public void logError(String message, Throwable e);

	public void logInfo(String message);

	public void logWarn(String message);

	public boolean isDebugEnabled();

	public boolean isInfoEnabled();

	public boolean isTraceEnabled();

}
