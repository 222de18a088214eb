/*
 * Checked exception carrying the HTTP status, the response's invocation context, a parsed
 * ErrorResponse and a timeout flag. The constructor derives all of them once from the raw status,
 * headers, body and cause, and the getters only read them back. The wrappers in this document
 * build it with status 0 and null headers and body when local JSON conversion fails.
 */
package com.velmelix.paymentsapi.client;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.wrappers.ErrorResponse;
import com.velmelix.paymentsapi.client.wrappers.InvocationContext;
import com.velmelix.paymentsapi.internal.CommonUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.List;
import java.util.Map;

public class VelmelixApiException extends Exception {
  	private static final long serialVersionUID = 1L;	
	private static final AppLogger LOG=LogUtil.getLogger(VelmelixApiException.class);

  private int httpStatuscode=0;
  private boolean isTimedOut;
  private ErrorResponse errorResponse;
  private InvocationContext invocationContext;

  public VelmelixApiException(String message,Throwable throwable,int code,Map<String, List<String>> responseHeaders,String responseBody) {
    super(message,throwable);
    if(LOG.isDebugEnabled())
    {
    	LOG.debug("Status code :"+code);
    	LOG.debug("Response Message :"+message);
    	LOG.debug("Response Headers :"+responseHeaders);
    	LOG.debug("Response Body :"+responseBody);
    }
    this.httpStatuscode=code;
    invocationContext=CommonUtil.getInvocationContext(responseHeaders);

    // Only the cause's cause is checked, so a SocketTimeoutException or ConnectException must be
    // wrapped one level deep to set the flag; a failed connection counts as timed out as well.
    if (throwable != null && (throwable.getCause() instanceof SocketTimeoutException
    		|| throwable.getCause() instanceof ConnectException)) {
    	LOG.warn(throwable.getMessage());
    	isTimedOut = true;
    }
    try
    {
		// A body Gson cannot parse leaves errorResponse null and is only logged, so construction
		// never fails because of a bad body.
		Gson gson = new Gson();
	    errorResponse = gson.fromJson(responseBody, new TypeToken<ErrorResponse>(){}.getType());
    }catch(Exception e)
    {
    	if(e.getMessage()!=null)
    		LOG.error("Exception Occurred. "+e.getMessage());
    	else
    		LOG.error("Exception Occurred.");
    }
    
  }

  public int getHttpStatusCode() {
	    return httpStatuscode;
	  }

  public boolean isTimedOut() {
    return isTimedOut;
  }

  public ErrorResponse getErrorResponse() {
	    return errorResponse;
	  }
  public InvocationContext getInvocationContext() {
	    return invocationContext;
	  }
}
