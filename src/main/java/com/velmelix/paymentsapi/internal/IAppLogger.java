/*
 * Serializable logging facade: init binds it to a class, leveled methods write messages, and the
 * level queries let callers check whether a level is enabled.
 */
package com.velmelix.paymentsapi.internal;

import java.io.Serializable;

//abstract logger wrapper
public interface IAppLogger extends Serializable {
	void init(Class clazz);

	void trace(String message);

	void debug(String message);

	void error(String message);

	void error(String message, Throwable throwable);

	void info(String message);

	void warn(String message);

	boolean isDebugEnabled();

	boolean isInfoEnabled();

	boolean isTraceEnabled();
}
