package com.velmelix.paymentsapi.client.base.response;

import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;

/**
 * Fields start at Java defaults: status code 0, success false and response type 0. That type
 * matches none of the ClientConstants response types, which run 1 to 3.
 */
public class BaseResponse {
	private int httpStatusCode;
	private String headerResponseCodes;
	private String headerResponseText;
	private InvocationContext invocationContext;
	private boolean successResponse;
	private int responseType;
	/**
	 * Holds the service-layer ErrorsResponse, which ResponsePopulator.populateClientErrorResponse
	 * converts into the client-layer ErrorResponse.
	 */
	private ErrorsResponse errorResponse;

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
}
