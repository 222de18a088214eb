/*
 * Turns a request model's credentials into a ready generated API wrapper, with one static factory
 * method per model type. Each one reads the model's AuthContext for the client key, client
 * signature key and URL, and passes the URL through CommonUtil.getBasePath. It then builds a new
 * ApiClient from those three values and wraps it in the matching API class. Nothing is cached, so
 * each call yields a fresh ApiClient bound to the model's credentials at that moment. Two instance
 * helpers serve callers that hold responses: one builds a fixed technical-difficulties
 * ErrorResponse, and one flags a response whose HTTP status is 422 or 409.
 */
package com.velmelix.paymentsapi.client.customer.api;

import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.error.ErrorResponse;
import com.velmelix.paymentsapi.client.fee.model.FeePayment;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.payments.model.Payment;
import com.velmelix.paymentsapi.client.recurringpayments.model.PaymentSetup;
import com.velmelix.paymentsapi.client.refunds.model.Refund;
import com.velmelix.paymentsapi.client.swagger.ApiClient;
import com.velmelix.paymentsapi.client.swagger.ApiException;
import com.velmelix.paymentsapi.client.swagger.api.CustomerAccountApi;
import com.velmelix.paymentsapi.client.swagger.api.CustomerApi;
import com.velmelix.paymentsapi.client.swagger.api.FeePaymentApi;
import com.velmelix.paymentsapi.client.swagger.api.FundingAccountApi;
import com.velmelix.paymentsapi.client.swagger.api.PaymentApi;
import com.velmelix.paymentsapi.client.swagger.api.RecurringPaymentApi;
import com.velmelix.paymentsapi.client.swagger.api.RefundApi;
import com.velmelix.paymentsapi.client.swagger.model.BaseResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class APIFactory {

	/**
	 * The model's AuthContext must already be set, or the first getAuthContext() call throws a
	 * NullPointerException; for Customer, forClient supplies the client key and withContext
	 * supplies the signature key and URL.
	 */
	protected static CustomerApi getCustomerApi(Customer customer) throws ApiException {

		ApiClient api = new ApiClient(customer.getAuthContext().getClientKey(),customer.getAuthContext().
				getClientSignatureKey(), CommonUtil.getBasePath(customer.getAuthContext().getUrl()));
		return new CustomerApi(api);
	}

	protected static FundingAccountApi getFundingAccountApi(FundingAccount fundingAccount) throws ApiException {

		ApiClient api = new ApiClient(fundingAccount.getAuthContext().getClientKey(),fundingAccount.getAuthContext().
				getClientSignatureKey(), CommonUtil.getBasePath(fundingAccount.getAuthContext().getUrl()));
		return new FundingAccountApi(api);
	}

	protected static CustomerAccountApi getCustomerAccountApi(CustomerAccount customerAccount) throws ApiException {

		ApiClient api = new ApiClient(customerAccount.getAuthContext().getClientKey(),customerAccount.
				getAuthContext().getClientSignatureKey(), CommonUtil.getBasePath(customerAccount.getAuthContext()
				.getUrl()));
		return new CustomerAccountApi(api);
	}

	protected static PaymentApi getPaymentApi(Payment payment) throws ApiException {

		ApiClient api = new ApiClient(payment.getAuthContext().getClientKey(),payment.getAuthContext().
				getClientSignatureKey(), CommonUtil.getBasePath(payment.getAuthContext().getUrl()));
		return new PaymentApi(api);
	}

	protected static FeePaymentApi getFeePaymentApi(FeePayment feePayment) throws ApiException {

		ApiClient api = new ApiClient(feePayment.getAuthContext().getClientKey(),feePayment.getAuthContext().
				getClientSignatureKey(), CommonUtil.getBasePath(feePayment.getAuthContext().getUrl()));
		return new FeePaymentApi(api);
	}

	/**
	 * Recurring payments are modelled as a PaymentSetup, so its credentials feed
	 * RecurringPaymentApi; apart from the types, the steps match the other factory methods.
	 */
	protected static RecurringPaymentApi getRecurringPaymentApi(PaymentSetup paymentSetup) throws ApiException {

		ApiClient api = new ApiClient(paymentSetup.getAuthContext().getClientKey(),paymentSetup.getAuthContext().
				getClientSignatureKey(),CommonUtil.getBasePath(paymentSetup.getAuthContext().getUrl()));
		return new RecurringPaymentApi(api);
	}
	
	protected static RefundApi getRefundApi(Refund refund) throws ApiException {

		ApiClient api = new ApiClient(refund.getAuthContext().getClientKey(),refund.getAuthContext().
				getClientSignatureKey(),CommonUtil.getBasePath(refund.getAuthContext().getUrl()));
		return new RefundApi(api);
	}
	
	protected ErrorResponse getErrorTechDiffResponse(){
		// Builds a new response on each call, holding a list with exactly one entry that carries a
		// fixed code and message, so a caller can change the result without affecting later calls.
		ErrorResponse errorResp = new  ErrorResponse();
		// Error is written fully qualified because the simple name would resolve to
		// java.lang.Error, which every Java file imports implicitly.
		List<com.velmelix.paymentsapi.client.error.Error> errorList = new ArrayList<com.velmelix.paymentsapi.client.error.Error>();
		com.velmelix.paymentsapi.client.error.Error error = new com.velmelix.paymentsapi.client.error.Error();
		error.setCode("error_tech_difficulties");
		error.setMessage("There is a problem processing this request due to technical difficulties.");
		errorList.add(error);
		errorResp.setErrors(errorList);
		return errorResp;
	}
	
	/**
	 * True only for status 422 or 409; for example, 409 gives true while 400, 401 or 500 give
	 * false, and a null baseResponse throws NullPointerException.
	 */
	protected boolean isInvalidResponse(BaseResponse baseResponse){
 		return ((baseResponse.getHttpStatusCode() == 422) ||
				(baseResponse.getHttpStatusCode() == 409));

	}
}
