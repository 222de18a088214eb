package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.DeleteRecordPaymentHandler;
import com.velmelix.paymentsapi.internal.handlers.GetRecordPaymentHandler;
import com.velmelix.paymentsapi.internal.handlers.RecordPaymentHandler;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Client-side model of one recorded payment. The fluent setters fill its fields, create or delete
 * sends it, and the handler's result is returned.
 */
public class RecordedPayment extends Base{
  private static final AppLogger LOG = LogUtil.getLogger(RecordedPayment.class);
  /**
   The unique identifier assigned by EBPP to the payment.
  **/
  @Expose
  @SerializedName("id")
  private String id;
  /**
   This URL fetches the details of payment.
  **/
  @Expose
  @SerializedName("url")
  private String url;

  @Expose
  @SerializedName("fee")
  private Fee fee;
  /**
   The status of the payment.
  **/
  @Expose
  @SerializedName("status")
  private String status;
  /**
   The non fulfillment method for the payment.
  **/
  @Expose
  @SerializedName("payment_method")
  private String paymentMethod;
  /**
   The token is used to uniquely identify the payment, such as the POS token.
  **/
  @Expose
  @SerializedName("token")
  private String token;
  /**
   The confirmation number or reference provided to the customer for the payment.
  **/
  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber;
  /**
   The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields.
  **/
  @Expose
  @SerializedName("custom_fields")
  private Map<String, String> customFields;
  /**
   The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.
  **/
  @Expose
  @SerializedName("currency_code3d")
  private String currencyCode3d;
  /**
   The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.
  **/
  @Expose
  @SerializedName("payment_amount_type")
  private String paymentAmountType;
  /**
   The amount being paid. In case the payment_amount_type is 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.
  **/
  @Expose
  @SerializedName("amount")
  private String amount;
  /**
   The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
  **/
  @Expose
  @SerializedName("payment_date")
  private String paymentDate;
  /**
   The schedule type for the payment. This defaults to one_time_payment.
  **/
  @Expose
  @SerializedName("payment_schedule_type")
  private String paymentScheduleType;
  /**
   The unique identifier in the client system for the payment.
  **/
  @Expose
  @SerializedName("payment_reference")
  private String paymentReference;
  /**
   The date on which the payment is captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.
  **/
  @Expose
  @SerializedName("payment_entry_date")
  private String paymentEntryDate;
  /**
   The date on which the ACH returns is received by EBPP.
  **/
  @Expose
  @SerializedName("payment_return_date")
  private String paymentReturnDate;
  /**
   Comments that can be used to recollect the operation performed on the resource object.
  **/
  @Expose
  @SerializedName("comments")
  private String comments;
  /**
   The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.
  **/
  @Expose
  @SerializedName("return_code")
  private String returnCode;

  @Expose
  @SerializedName("customer")
  private Customer customer;

  @Expose
  @SerializedName("funding_account")
  private FundingAccount fundingAccount;

  @Expose
  @SerializedName("customer_account")
  private CustomerAccount customerAccount;

  @Expose
  @SerializedName("audit_info")
  private AuditInfo auditInfo;
  /**
   The unique identifier assigned by EBPP to the payment.
  **/
  @Expose
  @SerializedName("ID_PAYMENT")
  private String ID_PAYMENT;

  @ApiModelProperty(example = "123456789", value = "The unique identifier assigned by EBPP to the payment.")
  public String getId() {
    return id;
  }
  @ApiModelProperty(example = "/recordedpayments/{ID_PAYMENT}", value = "This URL fetches the details of payment.")
  public String getUrl() {
    return url;
  }
  @ApiModelProperty(value = "")
  public Fee getFee() {
    return fee;
  }
  @ApiModelProperty(example = "processed", value = "The status of the payment.")
  public String getStatus() {
    return status;
  }
  @ApiModelProperty(example = "cash", value = "The non fulfillment method for the payment.")
  public String getPaymentMethod() {
    return paymentMethod;
  }
  @ApiModelProperty(value = "The token is used to uniquely identify the payment, such as the POS token.")
  public String getToken() {
    return token;
  }
  @ApiModelProperty(value = "The confirmation number or reference provided to the customer for the payment.")
  public String getConfirmationNumber() {
    return confirmationNumber;
  }
  @ApiModelProperty(value = "The additional information or meta-information that EBPP can accept, maintain and transmit back to the client. The custom fields need to be configured with EBPP before they can be accepted. EBPP would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields.")
  public Map<String, String> getCustomFields() {
    return customFields;
  }
  @ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card account. It must be a currency supported by EBPP. This defaults to USD.")
  public String getCurrencyCode3d() {
    return currencyCode3d;
  }
  @ApiModelProperty(example = "statement_balance", value = "The type of amount, as per the bill/statement, that is being paid. The payment amount is derived from the amount type selected for the payment. This defaults to other.")
  public String getPaymentAmountType() {
    return paymentAmountType;
  }
  @ApiModelProperty(example = "101.05", value = "The amount being paid. In case the payment_amount_type is 'other', the amount needs to be specified. In other cases, this is derived from the payment_amount_type.")
  public String getAmount() {
    return amount;
  }
  @ApiModelProperty(value = "The date on which the payment is scheduled to be made. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
  public String getPaymentDate() {
    return paymentDate;
  }
  @ApiModelProperty(example = "one_time_payment", value = "The schedule type for the payment. This defaults to one_time_payment.")
  public String getPaymentScheduleType() {
    return paymentScheduleType;
  }
  @ApiModelProperty(value = "The unique identifier in the client system for the payment.")
  public String getPaymentReference() {
    return paymentReference;
  }
  @ApiModelProperty(value = "The date on which the payment is captured in EBPP. It must be in ISO8601 full-date format, namely, YYYY-MM-DD.")
  public String getPaymentEntryDate() {
    return paymentEntryDate;
  }
  @ApiModelProperty(value = "The date on which the ACH returns is received by EBPP.")
  public String getPaymentReturnDate() {
    return paymentReturnDate;
  }
  @ApiModelProperty(example = "creating recorded payment", value = "Comments that can be used to recollect the operation performed on the resource object.")
  public String getComments() {
    return comments;
  }
  @ApiModelProperty(value = "The ACH return code or the chargeback code received from Visa/Mastercard, in the event of returned payments.")
  public String getReturnCode() {
    return returnCode;
  }
  @ApiModelProperty(value = "")
  public Customer getCustomer() {
    return customer;
  }
  @ApiModelProperty(value = "")
  public FundingAccount getFundingAccount() {
    return fundingAccount;
  }
  @ApiModelProperty(value = "")
  public CustomerAccount getCustomerAccount() {
    return customerAccount;
  }
  @ApiModelProperty(value = "")
  public AuditInfo getAuditInfo() {
    return auditInfo;
  }
  @ApiModelProperty(example = "ID_PAYMENT_example", value = "The unique identifier assigned by EBPP to the payment.")
  public String getIDPAYMENT() {
    return ID_PAYMENT;
  }

  public RecordedPayment() {
    super();
  }

  /**
   * Builds a reference to an existing payment, for example before calling delete.
   */
  public RecordedPayment(String ID_PAYMENT) {
    super();
    // The key goes into both ID_PAYMENT and id, so it appears under both the "ID_PAYMENT" and "id"
    // JSON names.
    this.ID_PAYMENT = ID_PAYMENT;
    this.id = ID_PAYMENT;
  }

  /**
   * Overridden only to narrow the return type, so chained calls keep the RecordedPayment type.
   */
  @Override
  public RecordedPayment forClient(String clientKey) {
    super.forClient(clientKey);
    return this;
  }

  @Override
  public RecordedPayment videChannel(String channel) {
    super.videChannel(channel);
    return this;
  }

  /**
   * Sets all four fields in one call, and null arguments overwrite earlier values. The amount
   * stays a string such as "101.05", so this class does no numeric parsing or rounding.
   */
  public RecordedPayment withDetails(String paymentAmountType, String amount, String paymentDate, String paymentMethod) {
    this.paymentAmountType = paymentAmountType;
    this.amount = amount;
    this.paymentDate = paymentDate;
    this.paymentMethod = paymentMethod;
    return this;
  }

  public RecordedPayment fromAccount(FundingAccount fundingAccount) {
    this.fundingAccount = fundingAccount;
    return this;
  }


  public RecordedPayment withToken(String token) {
    this.token = token;
    return this;
  }

  public RecordedPayment toAccount(CustomerAccount customerAccount) {
    this.customerAccount = customerAccount;
    return this;
  }

  public RecordedPayment withReference(String paymentReference) {
    this.paymentReference = paymentReference;
    return this;
  }

  /**
   * Stores the caller's map reference, so later changes to that map show up in this payment.
   */
  public RecordedPayment withCustomFields(Map<String,String> customFields) {
    this.customFields = customFields;
    return this;
  }

  public RecordedPayment withMemo(String comments) {
    this.comments = comments;
    return this;
  }

  public RecordedPayment withFee(Fee fee) {
    this.fee = fee;
    return this;
  }

  public RecordedPayment withCustomer(Customer customer) {
    this.customer = customer;
    return this;
  }
  /**
   * Makes the same requestedBy call as createdBy. Only the method name tells a delete requestor
   * from a create requestor.
   */
  public RecordedPayment deletedBy(String requestor, String requestorType){
    super.requestedBy(requestor, requestorType);
    return this;
  }

  public RecordedPayment createdBy(String requestor, String requestorType){
    super.requestedBy(requestor, requestorType);
    return this;
  }

  public RecordedPayment retrievedBy(String requestor, String requestorType){
    super.requestedBy(requestor, requestorType);
    return this;
  }

  /**
   * Fetches the recorded payment whose id was given to the constructor, through
   * GetRecordPaymentHandler, with the same error handling as delete.
   */
  public RecordedPayment get(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
    return get(invocationContext, liveMode, null);
  }

  public RecordedPayment get(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      return new GetRecordPaymentHandler().process(this, this.baseMap);
    }
    catch (VelmelixApiException velmelixApiException) {
      throw velmelixApiException;
    }
    catch(Exception e){
      LOG.error(e.getMessage());
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }

  /**
   * The request context is set on this object before the handler runs, and the handler gets both
   * this object and baseMap. A null endpoint is passed in place of an explicit API endpoint.
   */
  public RecordedPayment delete(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, (String) null);
      DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
      return deleteRecordPaymentHandler.process(this, this.baseMap);
    } 
    catch (VelmelixApiException velmelixApiException) {
      // An VelmelixApiException is rethrown unchanged, so it is never wrapped a second time.
      throw velmelixApiException;
    }
    catch(Exception e){
      // Any other failure is wrapped with status 0 and null for the last two arguments, keeping
      // only the message and cause.
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }

  /**
   * Same as the two-argument delete, except the given endpoint is used and unexpected errors are
   * logged before they are wrapped.
   */
  public RecordedPayment delete(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      DeleteRecordPaymentHandler deleteRecordPaymentHandler = new DeleteRecordPaymentHandler();
      return deleteRecordPaymentHandler.process(this, this.baseMap);
    } 
    catch (VelmelixApiException velmelixApiException) {
      throw velmelixApiException;
    }
    catch(Exception e){
      LOG.error(e.getMessage());
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }    
  

  /**
   * Same flow as delete, but this goes through RecordPaymentHandler. The result comes from the
   * handler's process call.
   */
  public RecordedPayment create(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, (String) null);
      RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
      return recordPaymentHandler.process(this, this.baseMap);
    } 
    catch (VelmelixApiException velmelixApiException) {
      throw velmelixApiException;
    }
    catch(Exception e){
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }



  /**
   * Same as the two-argument create, but with an explicit endpoint, and unexpected errors are
   * logged before they are wrapped.
   */
  public RecordedPayment create(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      RecordPaymentHandler recordPaymentHandler = new RecordPaymentHandler();
      return recordPaymentHandler.process(this, this.baseMap);
    } 
    catch (VelmelixApiException velmelixApiException) {
      throw velmelixApiException;
    }
    catch(Exception e){
      LOG.error(e.getMessage());
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }    
  
  public static RecordedPayment fromJson(String recordedPaymentString) throws VelmelixApiException {
    try{
      Gson gson = new Gson();
      Type type = new TypeToken<RecordedPayment>() {}.getType();
      return gson.fromJson(recordedPaymentString, type);
    }catch(Exception e){
      // Malformed JSON and any other parse error both become an VelmelixApiException with status 0.
      throw new VelmelixApiException("Unable to generate RecordedPayment object from Json String.", e, 0, null, null);
    }
  }

  /**
   * This also uses a plain Gson, so fields inherited from Base are written too, and null fields
   * are left out.
   */
  public String toJson() throws VelmelixApiException {
    try{
      Gson gson = new Gson();
      return gson.toJson(this);
    }catch(Exception e){
      throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
    }
  }

}
