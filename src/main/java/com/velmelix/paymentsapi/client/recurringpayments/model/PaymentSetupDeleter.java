/*
 * Deletes a recurring payment setup through the remote API and writes the outcome back onto the
 * caller's PaymentSetup. deletePayment runs the field checks in validate, then the
 * invocation-context checks, and only then sends the request. Bad input therefore fails with
 * MalformedInputException before any network call. deletePaymentCall builds the body from the
 * comments and passes the header values and the payment and customer path ids to
 * deleteRecurringPaymentSetup. It then maps the HTTP status either to a populated result or to one
 * of three exception types.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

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
import com.velmelix.paymentsapi.client.swagger.model.DeletePaymentSetupRequest;
import com.velmelix.paymentsapi.client.swagger.model.DeleteResponse;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

public class PaymentSetupDeleter extends APIFactory implements ValidatorIntf {

    /**
     * Returns the same instance it was given, with the deleted flag, id and context updated by
     * populatePaymentObject.
     */
    public PaymentSetup deletePayment(PaymentSetup paymentSetup) throws AuthenticationException,
            MalformedInputException, InvalidRequestException, ProcessingException {

        validate(paymentSetup);
        validateInvocationContextData(paymentSetup);
        return deletePaymentCall(paymentSetup);
    }

    private PaymentSetup deletePaymentCall(PaymentSetup payment) throws AuthenticationException,
            MalformedInputException, InvalidRequestException, ProcessingException {

        PaymentSetup paymentResponse = null;
        BaseResponse baseResponse =null;
        Attributes attributes = null;

        // Attributes stay null unless an invocation context is present, and that value is passed
        // as the final argument of the API call.
        if(payment.getInvocationContext() != null){
            attributes = payment.getInvocationContext().getAttributes();
        }

        try {
            // A new timestamp is generated for each call. Product and requestor type are sent as
            // their enum value() strings. The payment and customer ids are the same path values
            // that validate checked.
            baseResponse = getRecurringPaymentApi(payment).deleteRecurringPaymentSetup(populateBody(payment),
                    payment.getInvocationContext().getChannel(),
                    payment.getInvocationContext().getClientKey(),
                    payment.getInvocationContext().getProduct().value(),
                    CommonUtil.getTimestamp().toString(),
                    payment.getInvocationContext().getIdempotentRequestKey(),
                    payment.getInvocationContext().getRequestor(),
                    payment.getInvocationContext().getRequestorType().value(),
                    payment.getPathParamData().getIdPayment(),
                    payment.getPathParamData().getIdCustomer(),
                    attributes);


			// Both 200 and 201 count as success. Only on these statuses is the response treated as
			// a DeleteResponse.
			if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode()==200) {
				paymentResponse = populatePaymentObject(baseResponse, payment);
				return paymentResponse;
			} else if(baseResponse.getHttpStatusCode()==401 || baseResponse.getHttpStatusCode()==403 || baseResponse.getHttpStatusCode()==405 ) {
				ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
			}else if (isInvalidResponse(baseResponse)) {
				ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
				errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
				throw new InvalidRequestException(errResp);
			}else if (baseResponse.getHttpStatusCode() == 500){
				ErrorsResponse errorsResponse = (ErrorsResponse)baseResponse;
				ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
				throw new ProcessingException(errResp);
            } else {
				throw new ProcessingException(getErrorTechDiffResponse());
			}
		}
		catch (ApiException apiException) {
			throw new ProcessingException(getErrorTechDiffResponse());
		}
	}

    /**
     * Mutates the caller's object instead of building a new one. The invocation context is
     * replaced by the result of merging the response headers into the existing context.
     */
    private PaymentSetup populatePaymentObject(BaseResponse baseResponse, PaymentSetup payment) {
        
        DeleteResponse responseDelete = (DeleteResponse)baseResponse;
        
        payment.setDeleted(responseDelete.getDeleted());
        payment.setId(responseDelete.getId());

        InvocationContext invocContext = ResponsePopulator.populateHeaderData(payment.getInvocationContext(), responseDelete.getHeaders());
        payment.setInvocationContext(invocContext);
        return payment;
    }

    /**
     * The body only ever carries comments. With no comments, an empty request object is sent.
     */
    private DeletePaymentSetupRequest populateBody(PaymentSetup payment) {
        DeletePaymentSetupRequest body = new DeletePaymentSetupRequest();

        if(payment.getComments() != null){
            body.setComments(payment.getComments());
        }
        return body;
    }

    @Override
    public void validate(BaseRequest baseRequest) throws MalformedInputException {
        PaymentSetup payment = (PaymentSetup)baseRequest;
        ErrorResponse errorResponse = new ErrorResponse();

        if(ValidationUtils.isEmpty(payment.getPathParamData().getIdPayment()) || !ValidationUtils.isValidExtIssuedPaymentId(payment.getPathParamData().getIdPayment())){
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT_SETUP","575"));
        }
        if(ValidationUtils.isEmpty(payment.getPathParamData().getIdCustomer()) || !ValidationUtils.isValidExtIssuedCustId(payment.getPathParamData().getIdCustomer())){
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_CUSTOMER","441"));
        }
        // Comments are optional: the format check runs only on a non-empty value.
        if(!ValidationUtils.isEmpty(payment.getComments()) && !ValidationUtils.isValidComments(payment.getComments())){
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes("comments","5161"));
        }

        if(errorResponse !=null && errorResponse.getErrors().size()>0){
            throw new MalformedInputException(errorResponse);
        }
    }

    /**
     * Context checks are delegated to FormValidator, and any errors it returns are thrown the same
     * way as field errors.
     */
    private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
        ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);
        if(errorResponse !=null && errorResponse.getErrors().size()>0){
            throw new MalformedInputException(errorResponse);
        }
    }
}
