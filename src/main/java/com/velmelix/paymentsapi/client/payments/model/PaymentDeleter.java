package com.velmelix.paymentsapi.client.payments.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.DeletePaymentRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

public class PaymentDeleter extends APIFactory implements ValidatorIntf {

	/**
	 * This method handles the deletePayment call. This validates the request and
	 * invocation context data, calls the delete payment API and creates the
	 * delete payment response object. At the end returns the delete payment
	 * response/throws the velmelix server side errors like
	 * ProcessingException,InvalidRequestException,AuthenticationException
	 * 
	 * @param payment
	 * @return Payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	public Payment deletePayment(Payment payment) throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		// Data validation and invocation context data validation
		validate(payment);
		// Field checks run before invocation-context checks, so a request failing both reports
		// only its field errors.
		validateInvocationContextData(payment);
		return deletePaymentCall(payment);
	}

	/**
	 * Method which literally handles the delete payment web service. Here
	 * converts the response from the API into model object & in case of any
	 * failures, generates the appropriate Error code.
	 *
	 * @param payment
	 * @return Payment
	 * @throws AuthenticationException
	 * @throws MalformedInputException
	 * @throws InvalidRequestException
	 * @throws ProcessingException
	 */
	private Payment deletePaymentCall(Payment payment) throws AuthenticationException, MalformedInputException,
			InvalidRequestException, ProcessingException {
		Payment paymentResponse = null;
		BaseResponse baseResponse = null;
		Attributes attributes = null;
		// Without an invocation context, attributes stays null and is passed on as null.
		if (payment.getInvocationContext() != null) {
			attributes = payment.getInvocationContext().getAttributes();
		}
		try {

			baseResponse = this.getPaymentApi(payment).deletePayment(populateBody(payment),
					payment.getInvocationContext().getChannel(), payment.getInvocationContext().getClientKey(),
					payment.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(),
					payment.getInvocationContext().getIdempotentRequestKey(),
					payment.getInvocationContext().getRequestor(),
					payment.getInvocationContext().getRequestorType().value(), payment.getPathParamData().getIdPayment(),
					payment.getPathParamData().getIdCustomer(), attributes);

			// Both 200 and 201 count as success, and the response is then read as a
			// DeleteResponse.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {

				paymentResponse = populatePaymentObject(baseResponse, payment);

				return paymentResponse;

			} else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403
					|| baseResponse.getHttpStatusCode() == 405) {
				// Only the first error's message is kept, and header response codes are dropped.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			} else if (isInvalidResponse(baseResponse)) {
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			} else if (baseResponse.getHttpStatusCode() == 500) {
				// Unlike the invalid-request branch, header response codes are not copied here.
				ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
			} else {
				// Any other status gets the generic technical-difficulty response, with none of
				// the server's error detail.
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		} catch (ApiException apiException) {
			// Transport failures end in the same generic ProcessingException, and the ApiException
			// is not kept as the cause.
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

	/**
	 * Method to populate the response data from webservice to the model Payment
	 * object.
	 *
	 * @param baseResponse
	 * @param payment
	 * @return Payment
	 */
	private Payment populatePaymentObject(BaseResponse baseResponse, Payment payment) {

		DeleteResponse responseDelete = (DeleteResponse) baseResponse;

		// The caller's Payment is updated and returned as is, so the request and the result are
		// the same object.
		payment.setDeleted(responseDelete.getDeleted());

		payment.setId(responseDelete.getId());

		// populate the invocationcontext data from headers
		InvocationContext invocContext = ResponsePopulator.populateHeaderData(payment.getInvocationContext(),
				responseDelete.getHeaders());
		// The invocation context is replaced with one built from the response headers.
		payment.setInvocationContext(invocContext);

		return payment;
	}

	/**
	 * Method to populate the data to the request object for web service call.
	 *
	 * @param payment
	 * @return deletePaymentRequest
	 */
	private DeletePaymentRequest populateBody(Payment payment) {

		DeletePaymentRequest body = new DeletePaymentRequest();

		// Only the comments go in the body. The payment and customer IDs are sent as path
		// parameters.
		body.setComments(payment.getComments());

		return body;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @param baseRequest
	 * @throws MalformedInputException
	 * @see com.velmelix.paymentsapi.client.base.request.validator.ValidatorIntf#validate(com.velmelix.paymentsapi.client.base.request.
	 *      BaseRequest) Method to validate the data i.e., set as part of delete
	 *      payment request.
	 */
	@Override
	public void validate(BaseRequest baseRequest) throws MalformedInputException {
		// Any BaseRequest that is not a Payment fails here with a ClassCastException, not a
		// MalformedInputException.
		Payment payment = (Payment) baseRequest;
		ErrorResponse errorResponse = new ErrorResponse();

		// An empty ID and a badly formed ID produce the same single error entry.
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdPayment())
				|| (!ValidationUtils.isValidExtIssuedPaymentId(payment.getPathParamData().getIdPayment()))) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT", "575"));
		}
		if (ValidationUtils.isEmpty(payment.getPathParamData().getIdCustomer())
				|| (!ValidationUtils.isValidExtIssuedCustId(payment.getPathParamData().getIdCustomer()))) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER", "441"));
		}
		// Comments are optional: they are checked only when non-empty, so a missing comment adds
		// no error.
		if (!ValidationUtils.isEmpty(payment.getComments())
				&& (!ValidationUtils.isValidComments(payment.getComments()))) {
			errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments", "5161"));
		}
		// Errors are collected across all checks and thrown together, so the caller sees every bad
		// field at once rather than only the first.
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}

	/**
	 * Method to validate the invocation context data of the request.
	 * 
	 * @param baseRequest
	 *            baserequest
	 * @throws MalformedInputException
	 *             in case of any validation failures
	 */
	private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
		// A null result or an empty error list both mean the context passed.
		ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
		if (errorResponse != null && errorResponse.getErrors().size() > 0) {
			throw new MalformedInputException(errorResponse);
		}
	}
}
