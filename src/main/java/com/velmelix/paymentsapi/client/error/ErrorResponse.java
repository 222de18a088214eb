package com.velmelix.paymentsapi.client.error;

import com.velmelix.paymentsapi.client.base.InvocationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The errors handed to the caller inside the client exceptions. The list starts empty, not null,
 * because the validators add to getErrors() without setting a list first.
 */
public class ErrorResponse {

	private List<Error> errors = new ArrayList<Error>();

	// First values of the response_codes and response_text headers of the failed call.
	private String headerResponseCodes;
	private String headerResponseText;

	private InvocationContext invocationContext;

	public ErrorResponse() {

	}

	public List<Error> getErrors() {
		return errors;
	}

	public void setErrors(List<Error> errors) {
		this.errors = errors;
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
