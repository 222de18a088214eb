/*
 * Turns HTTP response headers and service-side error bodies into the client's own types.
 * populateResponseHeaders and populateHeaderData copy the same ten headers onto a HeaderData or an
 * InvocationContext, creating one when given null. populateHeaderData also parses X-OPAY-Headers
 * into Attributes through getXOpayHeaders. populateClientErrorResponse copies each service Error
 * into a client Error, then passes the error's headers through populateHeaderData. All methods are
 * static and share only the logger.
 */
package com.velmelix.paymentsapi.client.base.response;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.HeaderData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ResponsePopulator {

	private static final AppLogger log = LogUtil.getLogger(ResponsePopulator.class);

	/**
	 * Fills headerData in place and returns it. A header that is absent or maps to an empty list
	 * leaves its field as it was. When a header has several values, only the first is used.
	 * headers must not be null, since get is called on it directly.
	 */
	public static HeaderData populateResponseHeaders(HeaderData headerData, Map<String, List<String>> headers) {
		if (headerData == null) {
			headerData = new HeaderData();
		}

		if ((headers.get("channel") != null) && (headers.get("channel").size() > 0))
			headerData.setChannel(headers.get("channel").get(0));
		if ((headers.get("client_key") != null) && (headers.get("client_key").size() > 0))
			headerData.setClientKey(headers.get("client_key").get(0));
		if ((headers.get("product") != null) && (headers.get("product").size() > 0))
			headerData.setProduct(Product.valueOf(headers.get("product").get(0).toUpperCase()));
		if ((headers.get("requestor") != null) && (headers.get("requestor").size() > 0))
			headerData.setRequestor(headers.get("requestor").get(0));
		// The same upper-case lookup as product, with the same uncaught exception for an unknown
		// value.
		if ((headers.get("requestor_type") != null) && (headers.get("requestor_type").size() > 0))
			headerData
					.setRequestorType(RequestorType.valueOf(headers.get("requestor_type").get(0).toUpperCase()));
		if ((headers.get("timestamp") != null) && (headers.get("timestamp").size() > 0))
			headerData.setTimeStamp(headers.get("timestamp").get(0));
		if ((headers.get("idempotent_request_key") != null) && (headers.get("idempotent_request_key").size() > 0))
			headerData.setIdempotentRequestKey(headers.get("idempotent_request_key").get(0));
		if ((headers.get("request_uuid") != null) && (headers.get("request_uuid").size() > 0))
			headerData.setRequestUUID(headers.get("request_uuid").get(0));
		if ((headers.get("response_codes") != null) && (headers.get("response_codes").size() > 0))
			headerData.setResponseCodes(headers.get("response_codes").get(0));
		if ((headers.get("response_text") != null) && (headers.get("response_text").size() > 0))
			headerData.setResponseText(headers.get("response_text").get(0));

		return headerData;
	}

	/**
	 * Method Populates Header details into Invocation Context
	 * 
	 * @param  invocContext Invocation Context
	 * @param  headers Response Headers
	 * @return Invocation Context
	 */
	public static InvocationContext populateHeaderData(InvocationContext invocContext,
			Map<String, List<String>> headers) {

		// Uses the same null handling and first-value rule as populateResponseHeaders, over the
		// same ten header keys, plus X-OPAY-Headers.
		if (invocContext == null) {
			invocContext = new InvocationContext();
		}

		if ((headers.get("channel") != null) && (headers.get("channel").size() > 0))
			invocContext.setChannel(headers.get("channel").get(0));
		if ((headers.get("client_key") != null) && (headers.get("client_key").size() > 0))
			invocContext.setClientKey(headers.get("client_key").get(0));
		if ((headers.get("product") != null) && (headers.get("product").size() > 0))
			invocContext.setProduct(Product.valueOf(headers.get("product").get(0).toUpperCase()));
		if ((headers.get("requestor") != null) && (headers.get("requestor").size() > 0))
			invocContext.setRequestor(headers.get("requestor").get(0));
		if ((headers.get("requestor_type") != null) && (headers.get("requestor_type").size() > 0))
			invocContext
					.setRequestorType(RequestorType.valueOf(headers.get("requestor_type").get(0).toUpperCase()));
		if ((headers.get("timestamp") != null) && (headers.get("timestamp").size() > 0))
			invocContext.setTimeStamp(headers.get("timestamp").get(0));
		if ((headers.get("idempotent_request_key") != null) && (headers.get("idempotent_request_key").size() > 0))
			invocContext.setIdempotentRequestKey(headers.get("idempotent_request_key").get(0));
		if ((headers.get("request_uuid") != null) && (headers.get("request_uuid").size() > 0))
			invocContext.setRequestUUID(headers.get("request_uuid").get(0));
		if ((headers.get("response_codes") != null) && (headers.get("response_codes").size() > 0))
			invocContext.setResponseCodes(headers.get("response_codes").get(0));
		if ((headers.get("response_text") != null) && (headers.get("response_text").size() > 0))
			invocContext.setResponseText(headers.get("response_text").get(0));
		// Attributes are replaced only when this header is present with at least one value.
		// getXOpayHeaders returns null for a blank value, so a header of only spaces sets the
		// attributes to null.
		if ((headers.get("X-OPAY-Headers") != null) && (headers.get("X-OPAY-Headers").size() > 0)) {
			String x_opay_header_value = headers.get("X-OPAY-Headers").get(0);
			invocContext.setAttributes(getXOpayHeaders(x_opay_header_value));
		}

		return invocContext;
	}

	/**
	 * Populates X-OPAY-Headers values into Attributes
	 * 
	 * @param  x_opay_header_value X-OPAY-Headers values from HTTP header
	 * @return Attributes Values from X-OPAY-Headers
	 */
	private static Attributes getXOpayHeaders(String x_opay_header_value) {
		// Stays null for null or blank input, so the caller gets null rather than an empty
		// Attributes.
		Attributes attributes = null;
		if ((x_opay_header_value != null) && (!x_opay_header_value.trim().isEmpty())) {
			attributes = new Attributes();
			// Pairs are split on ';' and each pair at its first '=', with no trimming. Example:
			// 'a=1;b=;c;k=x=y' gives (a,1), (b,null), (null,null) and (k,x=y). A pair starting
			// with '=' also gives a null key and a null value.
			String keyValuePairs[] = x_opay_header_value.split(";");
			for (String pair : keyValuePairs) {
				String key = null;
				String value = null;
				int index = pair.indexOf("=");
				if (index > 0) {
					key = pair.substring(0, index);
					if (index + 1 < pair.length()) {
						value = pair.substring(index + 1);
					}
				}
				// Every pair, even one with a null key or value, is passed to add. An
				// InvalidRequestException from add is logged at info level and the loop goes on,
				// so one rejected pair does not drop the others.
				try {
					attributes.add(key, value);
				} catch (InvalidRequestException e) {
					log.logInfo(e.getMessage());
				}
			}
		}
		return attributes;
	}

	/**
	 * Populates Service layer Error Response {@link ErrorsResponse} to Client layer Error Response {@link ErrorResponse}
	 * 
	 * @param  errorResponse Service layer Errors Response
	 * @return ErrorResponse Client layer Error Response
	 */
	public static ErrorResponse populateClientErrorResponse(ErrorsResponse errorResponse) {

		// errorResponse and its error list must be non-null. Errors are copied in list order, four
		// fields each, with none skipped.
		ErrorResponse errorResp = new ErrorResponse();
		List<com.velmelix.paymentsapi.client.error.Error> errorList = new ArrayList<>();

		for (int i = 0; i < errorResponse.getErrors().size(); i++) {
			com.velmelix.paymentsapi.client.swagger.model.Error err = errorResponse.getErrors().get(i);
			com.velmelix.paymentsapi.client.error.Error errors = new com.velmelix.paymentsapi.client.error.Error();
			errors.setCode(err.getCode());
			errors.setField(err.getField());
			errors.setMessage(err.getMessage());
			errors.setAppErrorCode(err.getAppErrorCode());
			errorList.add(errors);
		}

		errorResp.setHeaderResponseCodes(errorResponse.getHeaderRespCode());
		errorResp.setErrors(errorList);

		// populateHeaderData fills the context the new ErrorResponse already holds, or makes one
		// if it is null. It needs the service response's headers to be non-null.
		InvocationContext invocContext = populateHeaderData(errorResp.getInvocationContext(),
				errorResponse.getHeaders());
		errorResp.setInvocationContext(invocContext);
		return errorResp;
	}

}
