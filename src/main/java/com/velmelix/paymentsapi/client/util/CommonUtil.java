/*
 * Static helpers: one checks that a string parses as a URL and returns its string form, logging
 * any failure and rethrowing it as ApiException; the other formats the current time in the default
 * zone.
 */
package com.velmelix.paymentsapi.client.util;

import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.swagger.ApiException;

import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonUtil {

	private static final AppLogger log = LogUtil.getLogger(CommonUtil.class);
	
	public static String getBasePath(String urlString) throws ApiException {
		
		String basePath = null;
		
		try {
			URL url = new URL(urlString);
			basePath = url.toString();
		}catch(Exception e) {
			log.logError("exception occured while constructing base Path", e);
			throw new ApiException(e);
		}
		
		return basePath;
	}
	
	public static String getTimestamp() {
		// The trailing Z adds the numeric zone offset, such as +0100, after the milliseconds.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ");
    	df.setTimeZone(TimeZone.getDefault());
		return df.format(new Date());
    }
}
