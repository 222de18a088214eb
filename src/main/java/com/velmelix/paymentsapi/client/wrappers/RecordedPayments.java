/*
 * Holds both the filters for a recorded-payments query and the page of results that comes back. A
 * caller sets filters with findBy and forCustomer, sets the requestor with retrievedBy, and sets
 * client and channel with forClient and videChannel, in any order, before calling get. get applies
 * the invocation context and then passes this object and its baseMap to
 * RetrieveRecordPaymentsHandler, which returns a RecordedPayments carrying the list, counts and
 * paging fields. fromJson and toJson convert between JSON text and this object with a default
 * Gson.
 */
package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.RetrieveRecordPaymentsHandler;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;
import java.util.List;

public class RecordedPayments extends Base{
  /**
   * Only the generic catch in the three-argument get writes to this logger.
   */
  private static final AppLogger LOG = LogUtil.getLogger(RecordedPayments.class);
  /**
   * Filled only from a response or fromJson; findBy and the other builders never set it.
   */
  @Expose
  @SerializedName("list")
  private List<RecordedPayment> list;

  /**
   * Counts, flags and page size are all held as Strings, so a caller must parse them; for example,
   * hasMoreResults holds text such as true, not a boolean.
   */
  @Expose
  @SerializedName("total_results_count")
  private String totalResultsCount;
  /**
   true if there are more results or pages
  **/
  @Expose
  @SerializedName("has_more_results")
  private String hasMoreResults;
  /**
   This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.
  **/
  @Expose
  @SerializedName("url")
  private String url;
  /**
   The id of the object before which the previous set of objects are to be retrieved.
  **/
  @Expose
  @SerializedName("from_index")
  private String fromIndex;
  /**
   The id of the object after which the next set of objects are to be retrieved.
  **/
  @Expose
  @SerializedName("to_index")
  private String toIndex;
  /**
   The query id of the object.
  **/
  @Expose
  @SerializedName("query_id")
  private String queryId;

  /**
   * Set only by forCustomer(String), since findBy has no id_customer key.
   */
  @Expose
  @SerializedName("id_customer")
  private String idCustomer;

  @Expose
  @SerializedName("id_customer_account")
  private String idCustomerAccount;

  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber;

  /**
   * A multi-value filter: findBy stores every value given for payment_method rather than only the
   * last one.
   */
  @Expose
  @SerializedName("payment_method")
  private List<String> paymentMethod;

  /**
   * Multi-value like paymentMethod; several statuses can be sent in one query.
   */
  @Expose
  @SerializedName("status")
  private List<String> status;

  @Expose
  @SerializedName("from_date")
  private String fromDate;

  @Expose
  @SerializedName("to_date")
  private String toDate;

  /**
   * Kept as text; findBy takes the last page_size value given.
   */
  @Expose
  @SerializedName("page_size")
  private String pageSize;

  @ApiModelProperty(value = "")
  public List<RecordedPayment> getList() {
    return list;
  }
  @ApiModelProperty(example = "10", value = "total number of payments available with matching criteria")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }
  @ApiModelProperty(value = "true if there are more results or pages")
  public String getHasMoreResults() {
    return hasMoreResults;
  }
  @ApiModelProperty(example = "/recordedpayments?query_id=cakbhjaksgasdv6uiv6", value = "This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.")
  public String getUrl() {
    return url;
  }
  @ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
  public String getFromIndex() {
    return fromIndex;
  }
  @ApiModelProperty(example = "10", value = "The id of the object after which the next set of objects are to be retrieved.")
  public String getToIndex() {
    return toIndex;
  }
  @ApiModelProperty(example = "cakbhjaksgasdv6uiv6", value = "The query id of the object.")
  public String getQueryId() {
    return queryId;
  }
  @ApiModelProperty(example = "idCustomer_example", value = "The unique identifier assigned by EBPP to the customer.")
  public String getIdCustomer() {
    return idCustomer;
  }
  @ApiModelProperty(example = "idCustomerAccount_example", value = "The unique identifier assigned by EBPP to the customer account")
  public String getIdCustomerAccount() {
    return idCustomerAccount;
  }
  @ApiModelProperty(example = "confirmationNumber_example", value = "The confirmation number or reference provided to the customer for the payment.")
  public String getConfirmationNumber() {
    return confirmationNumber;
  }
  @ApiModelProperty(value = "The fulfillment method for the payment.")
  public List<String> getPaymentMethod() {
    return paymentMethod;
  }
  @ApiModelProperty(value = "The status of the payment.")
  public List<String> getStatus() {
    return status;
  }
  @ApiModelProperty(example = "fromDate_example", value = "The date from which payments, matching the criteria specified, need to be retrieved.")
  public String getFromDate() {
    return fromDate;
  }
  @ApiModelProperty(example = "toDate_example", value = "The date upto which payments, matching the criteria specified, need to be retrieved.")
  public String getToDate() {
    return toDate;
  }
  @ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
  public String getPageSize() {
    return pageSize;
  }

  public RecordedPayments() {
    super();
  }

  /**
   * Narrows the return type so that a chain can continue with this class's own methods after
   * setting the client.
   */
  @Override
  public RecordedPayments forClient(String clientKey) {
    super.forClient(clientKey);
    return this;
  }

  /**
   * Same narrowing as forClient, for the channel.
   */
  @Override
  public RecordedPayments videChannel(String channel) {
    super.videChannel(channel);
    return this;
  }

  /**
   * Copies the known filter and paging keys onto this object; other keys are ignored. A missing
   * or empty key leaves the field as it was. A null map throws. idCustomer comes only from
   * forCustomer.
   */
  public RecordedPayments findBy(MultiMap<String> RecordedPaymentsFilterMap) {
    // Each single-value key takes the last entry of its list; for example, from_index mapped to 1
    // and then 5 sets fromIndex to 5.
    List<String> fromIndexValues = RecordedPaymentsFilterMap.get("from_index");
    if(fromIndexValues != null && fromIndexValues.size() > 0){
      this.fromIndex =  fromIndexValues.get(fromIndexValues.size() - 1);
    }
    List<String> toIndexValues = RecordedPaymentsFilterMap.get("to_index");
    if(toIndexValues != null && toIndexValues.size() > 0){
      this.toIndex =  toIndexValues.get(toIndexValues.size() - 1);
    }
    List<String> queryIdValues = RecordedPaymentsFilterMap.get("query_id");
    if(queryIdValues != null && queryIdValues.size() > 0){
      this.queryId =  queryIdValues.get(queryIdValues.size() - 1);
    }
    List<String> idCustomerAccountValues = RecordedPaymentsFilterMap.get("id_customer_account");
    if(idCustomerAccountValues != null && idCustomerAccountValues.size() > 0){
      this.idCustomerAccount =  idCustomerAccountValues.get(idCustomerAccountValues.size() - 1);
    }
    List<String> confirmationNumberValues = RecordedPaymentsFilterMap.get("confirmation_number");
    if(confirmationNumberValues != null && confirmationNumberValues.size() > 0){
      this.confirmationNumber =  confirmationNumberValues.get(confirmationNumberValues.size() - 1);
    }
    List<String> paymentMethodValues = RecordedPaymentsFilterMap.get("payment_method");
    if(paymentMethodValues != null && paymentMethodValues.size() > 0){
      // The list the map returns is stored as it is, so all values, such as cash and check, are
      // kept, unlike the single-value keys above.
      this.paymentMethod = paymentMethodValues;
    }
    List<String> statusValues = RecordedPaymentsFilterMap.get("status");
    if(statusValues != null && statusValues.size() > 0){
      this.status = statusValues;
    }
    List<String> fromDateValues = RecordedPaymentsFilterMap.get("from_date");
    if(fromDateValues != null && fromDateValues.size() > 0){
      this.fromDate =  fromDateValues.get(fromDateValues.size() - 1);
    }
    List<String> toDateValues = RecordedPaymentsFilterMap.get("to_date");
    if(toDateValues != null && toDateValues.size() > 0){
      this.toDate =  toDateValues.get(toDateValues.size() - 1);
    }
    List<String> pageSizeValues = RecordedPaymentsFilterMap.get("page_size");
    if(pageSizeValues != null && pageSizeValues.size() > 0){
      this.pageSize =  pageSizeValues.get(pageSizeValues.size() - 1);
    }
    return this;
  }


  /**
   * Sets no filter and returns this unchanged, so a chain can name the customer scope without
   * giving an id.
   */
  public RecordedPayments forCustomer() {
    return this;
  }

  /**
   * Sets the customer whose recorded payments are retrieved.
   */
  public RecordedPayments forCustomer(String idCustomer) {
    this.idCustomer = idCustomer;
    return this;
  }

  /**
   * Forwards the requestor and its type to requestedBy in Base and returns this so the chain can
   * go on.
   */
  public RecordedPayments retrievedBy(String requestor, String requestorType) {
    super.requestedBy(requestor, requestorType);
    return this;
  }

  /**
   * Retrieves the recorded payments matching the filters through RetrieveRecordPaymentsHandler;
   * a query_id set through findBy fetches that page.
   */
  public RecordedPayments get(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
    // Passes a null endpoint, leaving any choice of endpoint to withContext and the handler.
    return get(invocationContext, liveMode, null);
  }

  public RecordedPayments get(InvocationContext invocationContext, String liveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      // Must run before the handler is built, because the handler receives this.baseMap as it
      // stands after this call.
      withContext(invocationContext, liveMode, apiEndPoint);
      return new RetrieveRecordPaymentsHandler().process(this, this.baseMap);
    }
    catch (VelmelixApiException velmelixApiException) {
      // An API exception thrown by the handler passes through with its own status and details
      // intact.
      throw velmelixApiException;
    }
    catch(Exception e){
      // Any other failure is logged by message and then wrapped with status 0 and null extra
      // details, so callers only ever see the API exception type.
      LOG.error(e.getMessage());
      throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
    }
  }

  public static RecordedPayments fromJson(String recordedPaymentsString) throws VelmelixApiException {
    try{
      Gson gson = new Gson();
      Type type = new TypeToken<RecordedPayments>() {}.getType();
      return gson.fromJson(recordedPaymentsString, type);
    }catch(Exception e){
      // Parse errors of any kind become one API exception with status 0 that carries the cause.
      throw new VelmelixApiException("Unable to generate RecordedPayments object from Json String.", e, 0, null, null);
    }
  }

  /**
   * A plain Gson leaves out fields that are null, so filters never set do not appear in the
   * output.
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
