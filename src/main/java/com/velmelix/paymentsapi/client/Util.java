/*
 * Converts between a MultiMap of header attributes and one "key=value;key=value" string, and pulls
 * a query id out of a URL. buildXOPAYHeader and getXOpayHeaders are near inverses: entries are
 * separated by ';' and split on the first '='. All methods are static and share only the logger.
 */
package com.velmelix.paymentsapi.client;

import com.velmelix.paymentsapi.client.base.MultiMap;

import java.util.List;
import java.util.Map;

public class Util {
	private static final AppLogger LOG=LogUtil.getLogger(Util.class);	
	/**
	 * Keys are trimmed and skipped when null or blank, null values are skipped, and values go in
	 * unescaped; e.g. {a:[1,2], b:[null]} builds "a=1;a=2;", which the trailing trim turns into
	 * "a=1;a=2". A null or empty map gives "".
	 */
	public static String buildXOPAYHeader(MultiMap<String> attributes) {

		String x_opay_headers = "";
		if (attributes != null && !attributes.isEmpty()) {
			// build x_opay_headers
			for (Map.Entry<String, List<String>> entry : attributes.entrySet()) {
				if (entry.getKey() != null && entry.getKey().trim().length() > 0 && entry.getValue() != null
						&& entry.getValue().size() > 0) {
					for (int i = 0; i < entry.getValue().size(); i++) {
						if (entry.getValue().get(i) != null)
							x_opay_headers += entry.getKey().trim() + "=" + entry.getValue().get(i) + ";";
					}
				}
			}
		}
		// if last character is ';' remove that.
		if (x_opay_headers != null && x_opay_headers.length() > 0
				&& x_opay_headers.charAt(x_opay_headers.length() - 1) == ';')
			x_opay_headers = x_opay_headers.substring(0, x_opay_headers.length() - 1);
		return x_opay_headers;
	}

	public static MultiMap<String> getXOpayHeaders(String x_opay_header_string) {
		MultiMap<String> attributes = null;
		if (x_opay_header_string != null && !x_opay_header_string.trim().isEmpty()) {
			attributes = new MultiMap<String>();
			String[] keyValuePairs = x_opay_header_string.split(";");
			for (String pair : keyValuePairs) {
				String key = null;
				String value = null;
				int index = pair.indexOf("=");
				// A pair with no '=' or starting with '=' is stored with a null key, and a
				// trailing '=' stores a null value; "a=b=c" gives key "a" and value "b=c".
				if (index > 0) {
					key = pair.substring(0, index);
					if (index + 1 < pair.length())
						value = pair.substring(index + 1);
				}
				attributes.put(key, value);
			}
		}
		return attributes;
	}

	public static String getQueryIdFromUrl(String url) {
    	String queryId=null;
    	if(url !=null)
    	{
    		try
    		{
    			int index=url.indexOf("query_id=");
    			if(index>=0)
    				queryId=url.substring(index+9);
    		}catch(IndexOutOfBoundsException e) {
    			LOG.error("Exception Occurred in getQueryIdFromUrl method.");
            }
    	}
    	return queryId;
    }
}
