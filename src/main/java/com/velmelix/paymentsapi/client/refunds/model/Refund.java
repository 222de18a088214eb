/*
 * Models a refund both as the request to send and as the result that comes back. Builder methods
 * (videChannel, createdBy, forClient, forPayment, forCustomer, withMemo) write into the invocation
 * context, auth context and path parameters held by BaseRequest, and each returns this so the
 * calls can be chained. Each public create overload first runs a withContext overload, which
 * merges the caller's context, sets the endpoint URL and creates any missing parameter holders. It
 * then hands this object to a new RefundCreator, which validates it, calls the API and returns a
 * separate Refund built from the response. Builder calls therefore belong before create, which
 * reads their values at that point.
 */
package com.velmelix.paymentsapi.client.refunds.model;

import com.velmelix.paymentsapi.client.base.AuthContext;
import com.velmelix.paymentsapi.client.base.FormParamData;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.PathParamData;
import com.velmelix.paymentsapi.client.base.QueryParamData;
import com.velmelix.paymentsapi.client.base.request.BaseRequest;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RefundStatus;
import com.velmelix.paymentsapi.client.enums.RefundType;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;
import com.velmelix.paymentsapi.client.exception.ProcessingException;
import com.velmelix.paymentsapi.client.log.impl.AppLogger;
import com.velmelix.paymentsapi.client.payments.model.PaymentNetworkResponse;
import com.velmelix.paymentsapi.client.util.LogUtil;

public class Refund extends BaseRequest {


    /**
     * refund_reference, refund_type, refundAmount, comments and custom_fields are what
     * RefundCreator.populateBody sends. id, url, status, the settlement date, confirmation_number,
     * source_payment and fee_refund are written only by RefundCreator.populateRefundObject onto
     * the Refund it returns.
     */
    private String refund_reference;
    private RefundType refund_type;
    private String refundAmount;
    private String comments;
    private String id;
    private String expected_refund_settlement_date;
    private RefundStatus status;
    private String confirmation_number;
    private String url;
    private SourcePayment source_payment;
    private CustomFields custom_fields;
    private FeeRefund fee_refund;

    /**
     * Set only on the returned Refund, converted by PaymentUtil from the response's payment
     * network data.
     */
    private PaymentNetworkResponse paymentNetworkResponse;

    public CustomFields getCustom_fields() {
        return custom_fields;
    }


    protected void setCustom_fields(CustomFields custom_fields) {
        // Protected, but RefundCreator can still call it because protected members are also
        // visible within the package.
        this.custom_fields = custom_fields;
    }

    public FeeRefund getFee_refund() {
        return fee_refund;
    }


    protected void setFee_refund(FeeRefund fee_refund) {
        this.fee_refund = fee_refund;
    }

    /**
     * @return the id
     */
    public String getId() {
        return id;
    }

    /**
     * @return the url
     */
    public String getUrl() {
        return url;
    }

    /**
     * @param url the url to set
     */
    @Deprecated
    public void setUrl(String url) {
        // These deprecated public setters are how RefundCreator.populateRefundObject copies
        // response values into the Refund it builds.
        this.url = url;
    }

    /**
     * @param id the id to set
     */
    @Deprecated
    public void setId(String id) {
        this.id = id;
    }

    /**
     * @return the expected_refund_settlement_date
     */
    public String getExpected_refund_settlement_date() {
        return expected_refund_settlement_date;
    }

    /**
     * @param expected_refund_settlement_date the expected_refund_settlement_date to set
     */
    @Deprecated
    public void setExpected_refund_settlement_date(String expected_refund_settlement_date) {
        this.expected_refund_settlement_date = expected_refund_settlement_date;
    }

    /**
     * @return the status
     */
    public RefundStatus getStatus() {
        return status;
    }

    /**
     * @param status the status to set
     */
    @Deprecated
    public void setStatus(RefundStatus status) {
        this.status = status;
    }

    /**
     * @return the confirmation_number
     */
    public String getConfirmation_number() {
        return confirmation_number;
    }

    /**
     * @param confirmation_number the confirmation_number to set
     */
    @Deprecated
    public void setConfirmation_number(String confirmation_number) {
        this.confirmation_number = confirmation_number;
    }

    /**
     * @return the source_payment
     */
    public SourcePayment getSource_payment() {
        return source_payment;
    }

    /**
     * @param source_payment the source_payment to set
     */
    @Deprecated
    public void setSource_payment(SourcePayment source_payment) {
        this.source_payment = source_payment;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    @Deprecated
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the refund_reference
     */
    public String getRefund_reference() {
        return refund_reference;
    }

    /**
     * @param refund_reference the refund_reference to set
     */
    @Deprecated
    public void setRefund_reference(String refund_reference) {
        this.refund_reference = refund_reference;
    }

    /**
     * @return the refund_type
     */
    public RefundType getRefund_type() {
        return refund_type;
    }

    /**
     * @param refund_type the refund_type to set
     */
    @Deprecated
    public void setRefund_type(RefundType refund_type) {
        this.refund_type = refund_type;
    }

    /**
     * @return the refundAmount
     */
    public String getRefundAmount() {
        return refundAmount;
    }

    /**
     * @param refundAmount the refundAmount to set
     */
    @Deprecated
    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    /**
     * Used only by the two withContext overloads that take a mode flag or a URL, to log a warning
     * on every call.
     */
    private static final AppLogger log = LogUtil.getLogger(Refund.class);

    public Refund(String refund_reference, RefundType refund_type,
                  String refundAmount, CustomFields customFields) {
        // The amount is kept as a string and sent unchanged by populateBody. A null refund_type
        // leaves the field null, so the request body then carries no refund type. customFields is
        // stored by reference.
        this.refundAmount = refundAmount;
        if (refund_type != null) {
            this.refund_type = refund_type;
        }
        this.refund_reference = refund_reference;
        custom_fields = customFields;
    }

    /**
     * Used by RefundCreator to build the response object; every field starts null.
     */
    public Refund() {

    }

    /**
     * @param channel String
     * @return this Refund
     * @purpose sets the channel in the invocation context of the request.
     */
    public Refund videChannel(String channel) {
        // Reuses the existing InvocationContext if there is one, so a later createdBy or forClient
        // adds to the same context instead of replacing the channel.
        InvocationContext invocationContext = null;
        if (getInvocationContext() != null) {
            invocationContext = getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setChannel(channel);
        this.setInvocationContext(invocationContext);
        return this;
    }

    /**
     * Private; reached only through createdBy. It sets the requestor and its type on the shared
     * context, which createPaymentCall later sends as separate arguments.
     */
    private Refund requestedBy(String requestor, RequestorType requestorType) {
        InvocationContext invocationContext = null;
        if (getInvocationContext() != null) {
            invocationContext = getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setRequestor(requestor);
        invocationContext.setRequestorType(requestorType);
        this.setInvocationContext(invocationContext);
        return this;
    }


    public Refund createdBy(String requestor, RequestorType requestorType) {
        return this.requestedBy(requestor, requestorType);
    }


    /**
     * The client key is written to both contexts: the invocation context supplies it to the API
     * call, and the auth context gets its own copy. Existing contexts are updated in place.
     */
    public Refund forClient(String clientKey) {
        InvocationContext invocationContext = null;
        if (getInvocationContext() != null) {
            invocationContext = getInvocationContext();
        } else {
            invocationContext = new InvocationContext();
        }
        invocationContext.setClientKey(clientKey);
        AuthContext authContext = null;
        if (getAuthContext() != null) {
            authContext = getAuthContext();
        } else {
            authContext = new AuthContext();
        }
        authContext.setClientKey(clientKey);
        this.setInvocationContext(invocationContext);
        this.setAuthContext(authContext);
        return this;
    }

    /**
     * Copies only the attributes, the idempotent key and the secret from the argument. Channel,
     * client key and requestor already set on this Refund are kept. Product is always forced to
     * VELMELIX_PAYMENTS.
     */
    private Refund withContext(InvocationContext invocationContext) {

        // A null argument is swapped for an empty InvocationContext, so the copies below still run
        // and no null dereference occurs.
        if (invocationContext == null) {
            invocationContext = new InvocationContext();
        }
        InvocationContext invocContext = null;
        // Builder values already on this Refund, such as the channel, client key and requestor,
        // survive because the existing context is updated rather than replaced.
        if (getInvocationContext() != null) {
            invocContext = getInvocationContext();
        } else {
            invocContext = new InvocationContext();
        }
        invocContext.setAttributes(invocationContext.getAttributes());
        invocContext.setIdempotentRequestKey(invocationContext.getIdempotentRequestKey());
        invocContext.setProduct(Product.VELMELIX_PAYMENTS);
        AuthContext auth = null;
        if (getAuthContext() != null) {
            auth = getAuthContext();
        } else {
            auth = new AuthContext();
        }
        // The caller's secret becomes the client signature key on this Refund's auth context.
        auth.setClientSignatureKey(invocationContext.getSecret());
        // The default endpoint is the same host the liveMode overload uses when liveMode is true.
        // The two other withContext overloads overwrite it after calling this method.
        String url = String.format("%s://%s%s", "https", "api.paygateway.example", "/payments/v1");
        auth.setUrl(url);
        this.setAuthContext(auth);
        this.setInvocationContext(invocContext);

        // The holders are created when missing because RefundCreator.validate and
        // createPaymentCall call getPathParamData() and its getters without null checks. A Refund
        // built without forPayment or forCustomer still reaches validation and gets error entries
        // there instead.
        if (this.getPathParamData() == null) {
            PathParamData pathParamData = new PathParamData();
            this.setPathParamData(pathParamData);
        }
        if (this.getFormParamData() == null) {
            FormParamData formParamData = new FormParamData();
            this.setFormParamData(formParamData);
        }
        if (this.getQueryParamData() == null) {
            QueryParamData queryParamData = new QueryParamData();
            this.setQueryParamData(queryParamData);
        }
        return this;
    }


    private Refund withContext(InvocationContext invocationContext, boolean liveMode) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        // The base withContext runs first and sets the live URL. The flag then either keeps the
        // live host (true) or switches to the sandbox host (false).
        this.withContext(invocationContext);
        if (liveMode == true) {
            String url = String.format("%s://%s%s", "https", "api.paygateway.example", "/payments/v1");
            this.getAuthContext().setUrl(url);

        } else {
            String url = String.format("%s://%s%s", "https", "sandbox.paygateway.example", "/payments/v1");
            this.getAuthContext().setUrl(url);
        }

        return this;


    }

    private Refund withContext(InvocationContext invocationContext, String url) {
        log.logWarn("This method for testing purpose only. Please use the methods published in document");
        // The caller's url replaces the default without any check of its form.
        this.withContext(invocationContext);
        this.getAuthContext().setUrl(url);
        return this;
    }


    private Refund create() throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        // A new RefundCreator is made per call. The Refund it returns is a different object from
        // this one, so callers must use the return value to see the id, status and other response
        // fields.
        RefundCreator refundCreator = new RefundCreator();
        return refundCreator.createRefund(this);
    }


    public Refund create(InvocationContext invocationContext, boolean liveMode) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        // The context is merged before create, so validation sees the param holders and the
        // context values set by the builder calls.
        this.withContext(invocationContext, liveMode);
        return this.create();
    }


    public Refund create(InvocationContext invocationContext) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        // Uses the default live URL from the single-argument withContext.
        this.withContext(invocationContext);
        return this.create();
    }


    public Refund create(InvocationContext invocationContext, String url) throws AuthenticationException, MalformedInputException, InvalidRequestException, ProcessingException {
        // Same as the other overloads, except that the given url is used as the endpoint.
        this.withContext(invocationContext, url);
        return this.create();

    }

    public Refund forPayment(String ID_PAYMENT) {
        PathParamData pathParam = null;
        if (this.getPathParamData() != null) {
            pathParam = this.getPathParamData();
        } else {
            pathParam = new PathParamData();
        }
        // validate requires this id to be non-empty and to pass
        // ValidationUtils.isValidExtIssuedPaymentId; otherwise it adds error code 1040 under
        // ID_PAYMENT.
        pathParam.setIdPayment(ID_PAYMENT);
        this.setPathParamData(pathParam);
        return this;
    }

    public Refund forCustomer(String ID_CUSTOMER) {
        PathParamData pathParam = null;
        if (this.getPathParamData() != null) {
            pathParam = this.getPathParamData();
        } else {
            pathParam = new PathParamData();
        }
        // Checked by validate with the same isValidExtIssuedPaymentId test as the payment id; a
        // failure adds code 441 under id_customer.
        pathParam.setIdCustomer(ID_CUSTOMER);
        this.setPathParamData(pathParam);
        return this;
    }


    public Refund withMemo(String memo) {
        // Goes through the deprecated setComments. populateBody sends comments only when
        // ValidationUtils.isEmpty reports them non-empty, so an empty memo is left out of the
        // request.
        this.setComments(memo);
        return this;
    }

    /**
     * @return the paymentNetworkResponse
     */
    public PaymentNetworkResponse getPaymentNetworkResponse() {
        return paymentNetworkResponse;
    }

    /**
     * @param paymentNetworkResponse the paymentNetworkResponse to set
     */
    public void setPaymentNetworkResponse(PaymentNetworkResponse paymentNetworkResponse) {
        this.paymentNetworkResponse = paymentNetworkResponse;
    }

}
