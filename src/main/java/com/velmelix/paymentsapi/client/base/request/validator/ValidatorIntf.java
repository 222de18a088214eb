/*
 * Checks a whole request, reporting bad input by throwing MalformedInputException.
 */
package com.velmelix.paymentsapi.client.base.request.validator;

import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;

public interface ValidatorIntf {
	void validate(BaseRequest baseRequest) throws MalformedInputException;
}
