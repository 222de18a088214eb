package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.CreateRefundHandler;
import com.velmelix.paymentsapi.internal.handlers.GetRefundHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.Map;

/**
 * Representation of a reversal of money or value from a source/original payment transaction.
 * The original payment can be refunded fully including the amount and the fee components, 
 * or partially, for just the amount or the fee component. 
 **/
public class Refund extends Base{

  
  /**
   * All fields start null, and a default Gson leaves null fields out of toJson, so unset values
   * never reach the JSON body.
   */
  @Expose
  @SerializedName("refund_reference")
  private String refundReference = null;
  
  @Expose
  @SerializedName("id")
  private String id = null;
  
  @Expose
  @SerializedName("url")
  private String url = null;
  
  @Expose
  @SerializedName("refund_type")
  private String refundType = null;
  
  @Expose
  @SerializedName("refund_amount")
  private String refundAmount = null;
  
  @Expose
  @SerializedName("fee_refund")
  private FeeRefund feeRefund = null;

  @Expose
  @SerializedName("status")
  private String status = null;
  
  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber = null;
  
  @Expose
  @SerializedName("refund_date")
  private String refundDate = null;
  
  @Expose
  @SerializedName("refund_entry_date")
  private String refundEntryDate = null;
  
  @Expose
  @SerializedName("expected_refund_settlement_date")
  private String expectedRefundSettlementDate = null;
  
  @Expose
  @SerializedName("custom_fields")
  private Map<String, String> customFields = null;
  
  @Expose
  @SerializedName("comments")
  private String comments = null;
  
  @Expose
  @SerializedName("source_payment")
  private SourcePayment sourcePayment = null;
  
  @Expose
  @SerializedName("payment_network_response")
  private PaymentNetworkResponse paymentNetworkResponse = null;
  
  @Expose
  @SerializedName("audit_info")
  private AuditInfo auditInfo = null;
  
  /**
   * ID_PAYMENT, ID_CUSTOMER and ID_REFUND are serialized under these upper-case names alongside
   * the snake_case fields. forPayment, forCustomer and the one-argument constructor set them.
   */
  @Expose
  @SerializedName("ID_PAYMENT")
  private String ID_PAYMENT = null;
  
  @Expose
  @SerializedName("ID_CUSTOMER")
  private String ID_CUSTOMER = null;
  
  @Expose
  @SerializedName("ID_REFUND")
  private String ID_REFUND = null;


  /**
   * Gson skips this field because it is static. Only the endpoint overloads of create and get use
   * it, to log before wrapping an exception.
   */
  private static final AppLogger LOG = LogUtil.getLogger(Refund.class);

  /**
   * The unique identifier in the client system for the refund.
   **/
  @ApiModelProperty(example = "aQV1A2Z6kXTF70ocGgi_1317", value = "The unique identifier in the client system for the refund.")
  public String getRefundReference() {
    return refundReference;
  }

  /**
   * The unique identifier assigned by EBPP to the refund.
   **/
  @ApiModelProperty(example = "123456789", value = "The unique identifier assigned by EBPP to the refund.")
  public String getId() {
    return id;
  }

  /**
   * This URL fetches the details of refund.
   **/
  @ApiModelProperty(example = "/customers/{ID_CUSTOMER}/refunds/{ID_REFUND}", value = "This URL fetches the details of refund.")
  public String getUrl() {
    return url;
  }

  /**
   * The portion of the payment amount that is to be or has been refunded. 
   * The original payment can be refunded fully including the amount and the fee components, 
   * or partially, for just the amount or the fee component. Refund can also be initiated for 
   * an arbitrary amount limited by the original payment amount. 
   **/
  @ApiModelProperty(example = "payment_and_fee", value = "The portion of the payment amount that is to be or has been refunded. The original payment can be refunded fully including the amount and the fee components, or partially, for just the amount or the fee component. Refund can also be initiated for an arbitrary amount limited by the original payment amount.")
  public String getRefundType() {
    return refundType;
  }

  /**
   * The refund amount upto 2 decimal places.
   **/
  @ApiModelProperty(example = "101.05", value = "The refund amount upto 2 decimal places." )
  public String getRefundAmount() {
    return refundAmount;
  }

  /**
   * Get feeRefund
   **/
  @ApiModelProperty(value = "")
  public FeeRefund getFeeRefund() {
    return feeRefund;
  }

  /**
   * The status of the refund.
   **/
  @ApiModelProperty(example = "scheduled", value = "The status of the refund." )
  public String getStatus() {
    return status;
  }

  /**
   * The confirmation number or reference provided to the customer for the refund.
   **/
  @ApiModelProperty(example = "RM121R32147KT5V", value = "The confirmation number or reference provided to the customer for the refund." )
  public String getConfirmationNumber() {
    return confirmationNumber;
  }

  /**
   * The date on which the refund is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
   **/
  @ApiModelProperty(value = "The date on which the refund is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
  public String getRefundDate() {
    return refundDate;
  }

  /**
   * The date on which the refund captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
   **/
  @ApiModelProperty(value = "The date on which the refund captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
  public String getRefundEntryDate() {
    return refundEntryDate;
  }

  /**
   * The date by which the credits would be posted to the original funding account. ISO8601 full-date format, YYYY-MM-DD
   **/
  @ApiModelProperty(value = "The date by which the credits would be posted to the original funding account. ISO8601 full-date format, YYYY-MM-DD")
  public String getExpectedRefundSettlementDate() {
    return expectedRefundSettlementDate;
  }

  /**
   * The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. 
   * The custom fields need to be  configured with EBPP before they can be accepted. EBPP would reject 
   * custom fields that are not pre-configured. Please contact support
   * for more information on configuring and using custom fields. 
   **/
  @ApiModelProperty(value = "The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields.")
  public Map<String, String> getCustomFields() {
    return customFields;
  }

  /**
   * Comments that can be used to recollect the operation performed on the resource object. 
   * API clients need to ensure that no sensitive information is passed in the memo.  
   * EBPP is not responsible for the security of any sensitive information that 
   * may be passed as part of the memo.
   **/
  @ApiModelProperty(example = "initiating refund", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Examplecorp (EBPP) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
  public String getComments() {
    return comments;
  }

  /**
   * Get sourcePayment
   **/
  @ApiModelProperty(value = "")
  public SourcePayment getSourcePayment() {
    return sourcePayment;
  }

  /**
   * Get paymentNetworkResponse
   **/
  @ApiModelProperty(value = "")
  public PaymentNetworkResponse getPaymentNetworkResponse() {
    return paymentNetworkResponse;
  }

  /**
   * Get auditInfo
   **/
  @ApiModelProperty(value = "")
  public AuditInfo getAuditInfo() {
    return auditInfo;
  }

  /**
   * The unique identifier assigned by EBPP to the payment.
   **/
  @ApiModelProperty(example = "ID_PAYMENT_example", value = "The unique identifier assigned by EBPP to the payment.")
  public String getIDPAYMENT() {
    return ID_PAYMENT;
  }

  /**
   * The unique identifier assigned by EBPP to the customer.
   **/
  @ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
  public String getIDCUSTOMER() {
    return ID_CUSTOMER;
  }

  /**
   * The unique identifier assigned by EBPP to the refund.
   **/
  @ApiModelProperty(example = "ID_REFUND_example", value = "The unique identifier assigned by EBPP to the refund.")
  public String getIDREFUND() {
    return ID_REFUND;
  }
  
  /**
   * default constuctor
   */
  public Refund() {
  }
  
  /**
   * constuctor with ID_REFUND
   */
  public Refund(String ID_REFUND) {
    // Sets only ID_REFUND; every other field stays null.
    this.ID_REFUND = ID_REFUND;
  }
  
  /**
   * Overridden only to narrow the return type to Refund so calls can be chained. The state itself
   * lives in Base.
   */
  @Override
  public Refund forClient(String clientKey) {
    super.forClient(clientKey);
    return this;
  }

  /**
   * Narrows the channel setter's return type for chaining in the same way.
   */
  @Override
  public Refund videChannel(String channel) {
    super.videChannel(channel);
    return this;
  }

  /**
   * set details
   * @param refundAmount
   * @return
   */
  public Refund withDetails(String refundAmount) {
    // Despite the name, only refundAmount is set. The text is stored as given, with no check of
    // the two-decimal rule.
    this.refundAmount = refundAmount;
    return this;
  }

  public Refund withReference(String refundReference) {
    this.refundReference = refundReference;
    return this;
  }

  public Refund withMemo(String comments) {
    this.comments = comments;
    return this;
  }

  public Refund withStatus(String status) {
    this.status = status;
    return this;
  }

  public Refund forCustomer(String ID_CUSTOMER) {
    this.ID_CUSTOMER = ID_CUSTOMER;
    return this;
  }

  public Refund forPayment(String ID_PAYMENT) {
    this.ID_PAYMENT = ID_PAYMENT;
    return this;
  }

  public Refund withCustomFields(Map<String, String> customFields) {
    // The caller's map is kept by reference, so later changes to it show up in this refund and in
    // toJson.
    this.customFields = customFields;
    return this;
  }

  public Refund withFeeRefund(FeeRefund feeRefund) {
    this.feeRefund = feeRefund;
    return this;
  }

  /**
   * createdBy and retrievedBy both forward the same arguments to requestedBy; the two names only
   * read differently at the call site.
   */
  public Refund createdBy(String requestor, String requestorType) {
    super.requestedBy(requestor, requestorType);
    return this;
  }

  public Refund retrievedBy(String requestor, String requestorType) {
    super.requestedBy(requestor, requestorType);
    return this;
  }

  /**
   * create refund
   * @param invocationContext
   * @param liveMode
   * @return
   * @throws VelmelixApiException
   */
  public Refund create(InvocationContext invocationContext, String liveMode)
      throws VelmelixApiException {

    try {
      // withContext is applied with a null endpoint before the handler is given this object and
      // baseMap.
      withContext(invocationContext, liveMode, null);
      final CreateRefundHandler createRefundHandler = new CreateRefundHandler();
      return createRefundHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      // Any other exception is wrapped with its message and cause kept. Unlike the endpoint
      // overload, nothing is logged here.
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * create refund with end point
   * @param invocationContext
   * @param liveMode
   * @param apiEndPoint
   * @return
   * @throws VelmelixApiException
   */
  public Refund create(InvocationContext invocationContext, String liveMode,
      String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      final CreateRefundHandler createRefundHandler = new CreateRefundHandler();
      return createRefundHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      // Only this overload logs the message before wrapping it.
      LOG.error(ste1.getMessage());
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * get refund
   * @param invocationContext
   * @param liveMode
   * @return
   * @throws VelmelixApiException
   */
  public Refund get(InvocationContext invocationContext, String liveMode)
      throws VelmelixApiException {

    try {
      // Same order as create: context first, then the handler with this object and baseMap.
      withContext(invocationContext, liveMode, null);
      final GetRefundHandler getRefundHandler = new GetRefundHandler();
      return getRefundHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * get refund with end point
   * @param invocationContext
   * @param liveMode
   * @param apiEndPoint
   * @return
   * @throws VelmelixApiException
   */
  public Refund get(InvocationContext invocationContext, String liveMode,
      String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      final GetRefundHandler getRefundHandler = new GetRefundHandler();
      return getRefundHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      LOG.error(ste1.getMessage());
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * Generate Refund object from json string
   * @param jsonString
   * @return
   * @throws VelmelixApiException
   */
  public static Refund fromJson(String jsonString)
      throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      // Gson returns null rather than throwing when jsonString is null or empty, so callers must
      // check the result. Malformed JSON throws and is wrapped below.
      Refund refund = gson.fromJson(jsonString,
          new TypeToken<Refund>() {
          }.getType());
      return refund;
    } catch (Exception e) {
      throw new VelmelixApiException(
          "Unable to generate Refund object from Json String.", e, 0, null, null);
    }
  }

  /**
   * generate Json string from this Refund object
   * @return
   * @throws VelmelixApiException
   */
  public String toJson() throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      // Nested objects and the customFields map are written out too. Base's fields are also
      // included unless they are static or transient.
      String jsonString = gson.toJson(this);
      return jsonString;
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
    }
  }
}
