package com.velmelix.paymentsapi.client.swagger.model;

import com.velmelix.paymentsapi.client.base.InvocationContext;

import java.util.List;
import java.util.Map;

/**
 * Fields start at Java defaults: status code 0, success false and response type 0. That type
 * matches none of the ClientConstants response types, which run 1 to 3.
 * All fields are transient: they describe the HTTP exchange, not the JSON body, so Gson neither
 * reads nor writes them, and they cannot clash with a JSON field name of a subclass.
 */
public class BaseResponse {
	private transient int httpStatusCode;
	private transient String headerResponseCodes;
	private transient String headerResponseText;
	private transient InvocationContext invocationContext;
	private transient boolean successResponse;
	private transient int responseType;
	/** The response headers as received, set by the api layer on every call. */
	private transient Map<String, List<String>> headers;
	/**
	 * Holds the service-layer ErrorsResponse, which ResponsePopulator.populateClientErrorResponse
	 * converts into the client-layer ErrorResponse.
	 */
	private transient ErrorsResponse errorResponse;

	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public void setHttpStatusCode(int httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}

	public boolean isSuccessResponse() {
		return successResponse;
	}

	public void setSuccessResponse(boolean successResponse) {
		this.successResponse = successResponse;
	}

	public int getResponseType() {
		return responseType;
	}

	public void setResponseType(int responseType) {
		this.responseType = responseType;
	}

	public ErrorsResponse getErrorResponse() {
		return errorResponse;
	}

	public void setErrorResponse(ErrorsResponse errorResponse) {
		this.errorResponse = errorResponse;
	}

	public String getHeaderResponseCodes() {
		return headerResponseCodes;
	}

	public void setHeaderResponseCodes(String headerResponseCodes) {
		this.headerResponseCodes = headerResponseCodes;
	}

	public String getHeaderResponseText() {
		return headerResponseText;
	}

	public void setHeaderResponseText(String headerResponseText) {
		this.headerResponseText = headerResponseText;
	}

	public InvocationContext getInvocationContext() {
		return invocationContext;
	}

	public void setInvocationContext(InvocationContext invocationContext) {
		this.invocationContext = invocationContext;
	}

	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	public void setHeaders(Map<String, List<String>> headers) {
		this.headers = headers;
	}
}
