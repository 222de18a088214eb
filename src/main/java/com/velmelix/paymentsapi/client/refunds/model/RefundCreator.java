/*
 * Validates a Refund, sends it to the refund API and turns the outcome into either a new Refund or
 * an exception. createRefund runs the refund-data checks and then the invocation-context checks,
 * and each can throw MalformedInputException before any network call. createPaymentCall builds the
 * body with populateBody and passes the context and path values as separate arguments. It maps the
 * HTTP status to populateRefundObject on success or to one of three exception types otherwise. The
 * class declares no fields of its own, so one instance per call, as Refund creates, carries
 * nothing between calls.
 */
package com.velmelix.paymentsapi.client.refunds.model;

import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.base.request.validator.FormValidator;
import com.velmelix.paymentsapi.client.base.request.validator.ValidationUtils;
import com.velmelix.paymentsapi.client.base.response.ResponsePopulator;
import com.velmelix.paymentsapi.client.customer.api.APIFactory;
import com.velmelix.paymentsapi.client.enums.FeeType;
import com.velmelix.paymentsapi.client.enums.RefundStatus;
import com.velmelix.paymentsapi.client.enums.RefundType;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.swagger.model.CreateRefundRequest;
import com.velmelix.paymentsapi.client.swagger.model.ErrorsResponse;
import com.velmelix.paymentsapi.client.swagger.model.RefundResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;
import com.velmelix.paymentsapi.client.util.PaymentUtil;

public class RefundCreator extends APIFactory {


    public Refund createRefund(Refund refundRequest) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {

        // Validate data
        validate(refundRequest);
        // Context checks run only if validate did not throw. A request with both data errors and
        // context errors therefore reports only the data errors.
        validateInvocationContextData(refundRequest);
        return createPaymentCall(refundRequest);
    }

    private Refund createPaymentCall(Refund refundRequest) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        Refund refundResponse = null;
        BaseResponse baseResponse = null;
        Attributes attributes = null;
        // The attributes are passed to the API as they are, and stay null when the request has no
        // invocation context.
        if (refundRequest.getInvocationContext() != null)
            attributes = refundRequest.getInvocationContext().getAttributes();
        try {
            // The argument order must match the generated createRefund signature. A fresh
            // timestamp is taken per call, and the payment and customer ids come from the path
            // params set by forPayment and forCustomer.
            baseResponse = getRefundApi(refundRequest).createRefund(populateBody(refundRequest), refundRequest.getInvocationContext().getChannel(), refundRequest.getInvocationContext().getClientKey(), refundRequest.getInvocationContext().getProduct().value(), CommonUtil.getTimestamp().toString(), refundRequest.getInvocationContext().getIdempotentRequestKey(), refundRequest.getInvocationContext().getRequestor(), refundRequest.getInvocationContext().getRequestorType().value(), refundRequest.getPathParamData().getIdPayment(), refundRequest.getPathParamData().getIdCustomer(), attributes);
            // Both 200 and 201 count as success.
            if (baseResponse.getHttpStatusCode() == 201 || baseResponse.getHttpStatusCode() == 200) {
                //success
                refundResponse = populateRefundObject(baseResponse, refundRequest);
                return refundResponse;
            } else if (baseResponse.getHttpStatusCode() == 401 || baseResponse.getHttpStatusCode() == 403 || baseResponse.getHttpStatusCode() == 405 || baseResponse.getHttpStatusCode() == 404) {
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                throw new AuthenticationException(errorsResponse.getErrors().get(0).getMessage());
            } else if (this.isInvalidResponse(baseResponse)) {
                // Whether a response counts as invalid is decided by the inherited
                // isInvalidResponse. The header response codes and text are copied onto the error
                // so callers see them.
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                errResp.setHeaderResponseCodes(errorsResponse.getHeaderRespCode());
                errResp.setHeaderResponseText(errorsResponse.getHeaderRespText());
                throw new InvalidRequestException(errResp);
            } else if (baseResponse.getHttpStatusCode() == 500) {
                ErrorsResponse errorsResponse = (ErrorsResponse) baseResponse;
                ErrorResponse errResp = ResponsePopulator.populateClientErrorResponse(errorsResponse);
                throw new ProcessingException(errResp);
            } else {
                // Any other status, for example 502, gets the generic technical-difficulty error
                // response.
                throw new ProcessingException(getErrorTechDiffResponse());
            }
        } catch (ApiException apiException) {
            // A transport-level ApiException is reported the same way as an unexpected status,
            // with the same generic response.
            throw new ProcessingException(getErrorTechDiffResponse());
        }
    }


    private static CreateRefundRequest populateBody(Refund refundRequest) {
        CreateRefundRequest refundRqstReq = new CreateRefundRequest();
        // The amount is always copied, even when null. The optional fields are added only when
        // present, so a Refund with just an amount and ids sends a body with only the amount.
        refundRqstReq.setRefundAmount(refundRequest.getRefundAmount());
        if (refundRequest.getRefund_type() != null)
            refundRqstReq.setRefundType(refundRequest.getRefund_type().value());
        if (!ValidationUtils.isEmpty(refundRequest.getRefund_reference()))
            refundRqstReq.setRefundReference(refundRequest.getRefund_reference());
        if (!ValidationUtils.isEmpty(refundRequest.getComments()))
            refundRqstReq.setComments(refundRequest.getComments());
        if (refundRequest.getCustom_fields() != null)
            refundRqstReq.setCustomFields(refundRequest.getCustom_fields());
        return refundRqstReq;
    }

    /**
     * Method to populate Refund response Object.
     */

    private static Refund populateRefundObject(BaseResponse baseResponse, Refund refundRequest) {
        // A new Refund is built instead of updating the request. The request object stays
        // unchanged, and the result has no path params or request-side context.
        RefundResponse refundReceived = (RefundResponse) baseResponse;
        Refund refundResp = new Refund();
        SourcePayment payment = new SourcePayment();
        FeeRefund fee = new FeeRefund();

        if (refundReceived.getId() != null) {
            refundResp.setId(refundReceived.getId());
        }
        if (refundReceived.getUrl() != null) {
            refundResp.setUrl(refundReceived.getUrl());
        }
        if (refundReceived.getExpectedRefundSettlementDate() != null) {
            refundResp.setExpected_refund_settlement_date(refundReceived.getExpectedRefundSettlementDate());
        }
        if (refundReceived.getStatus() != null) {
            // The status string is uppercased before Enum.valueOf, so a lowercase value from the
            // API still maps to a constant. A value matching no constant throws
            // IllegalArgumentException, which is not caught here or in createPaymentCall.
            refundResp.setStatus(RefundStatus.valueOf(refundReceived.getStatus().toUpperCase()));
        }
        if (refundReceived.getConfirmationNumber() != null) {
            refundResp.setConfirmation_number(refundReceived.getConfirmationNumber());
        }
        if (refundReceived.getRefundReference() != null) {
            refundResp.setRefund_reference(refundReceived.getRefundReference());
        }
        if (refundReceived.getRefundType() != null) {
            refundResp.setRefund_type(RefundType.valueOf(refundReceived.getRefundType().toUpperCase()));
        }
        if (refundReceived.getRefundAmount() != null) {
            refundResp.setRefundAmount(refundReceived.getRefundAmount());
        }
        // A FeeRefund is attached only when the response carries one. Inside it, an empty fee type
        // is skipped rather than passed to valueOf.
        if (refundReceived.getFeeRefund() != null) {
            if (refundReceived.getFeeRefund().getFeeRefundAmount() != null) {
                fee.setFeeRefundAmount(refundReceived.getFeeRefund().getFeeRefundAmount());
            }
            if (!ValidationUtils.isEmpty(refundReceived.getFeeRefund().getFeeType())) {
                fee.setFeeType(FeeType.valueOf(refundReceived.getFeeRefund().getFeeType().toUpperCase()));
            }
            refundResp.setFee_refund(fee);
        }
        if (refundReceived.getSourcePayment() != null) {
            // Both source payment values are copied even when null, so the attached SourcePayment
            // can hold null fields.
            payment.setId(refundReceived.getSourcePayment().getId());
            payment.setUrl(refundReceived.getSourcePayment().getUrl());
            refundResp.setSource_payment(payment);
        }
        if (refundReceived.getPaymentNetworkResponse() != null) {
            refundResp.setPaymentNetworkResponse(PaymentUtil.getPaymentNetworkResponse(refundReceived.getPaymentNetworkResponse()));
        }

        // Response headers are merged into the new Refund's own invocation context, not the
        // request's.
        InvocationContext invocContext = ResponsePopulator.populateHeaderData(refundResp.getInvocationContext(), refundReceived.getHeaders());
        refundResp.setInvocationContext(invocContext);
        return refundResp;
    }

    public void validate(BaseRequest baseRequest) throws MalformedInputException {

        // The cast assumes a Refund is passed. Errors from FormValidator.validateRefundData and
        // from the path-param checks below are collected in one response.
        Refund refundRequest = (Refund) baseRequest;
        ErrorResponse errorResponse = FormValidator.validateRefundData(refundRequest);

        // getPathParamData() is dereferenced directly; Refund.withContext creates it before create
        // reaches this point.
        if (ValidationUtils.isEmpty(refundRequest.getPathParamData().getIdPayment()) || !ValidationUtils.isValidExtIssuedPaymentId(refundRequest.getPathParamData().getIdPayment()))
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes("ID_PAYMENT", "1040"));

        if (ValidationUtils.isEmpty(refundRequest.getPathParamData().getIdCustomer()) || !ValidationUtils.isValidExtIssuedPaymentId(refundRequest.getPathParamData().getIdCustomer()))
            errorResponse.getErrors().add(ValidationUtils.getErrorCodes("id_customer", "441"));

        // All collected errors are thrown together in one MalformedInputException, so the caller
        // sees every field problem at once.
        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }

    private void validateInvocationContextData(BaseRequest baseRequest) throws MalformedInputException {
        // Same pattern as validate: any reported error stops the call before the API is reached.
        ErrorResponse errorResponse = FormValidator.validateInvocationContextData(baseRequest);

        if (errorResponse != null && errorResponse.getErrors().size() > 0) {
            throw new MalformedInputException(errorResponse);
        }
    }
}
