package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.RetrieveRefundsHandler;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * wrapper for list of refund objects including metadata.
 **/
public class Refunds extends Base{

  
  /**
   * Request filters and response metadata share this one object. Values set by findBy are
   * serialized next to the result fields under their snake_case names.
   */
  @Expose
  @SerializedName("list")
  private List<Refund> list = null;
  
  /**
   * Counts, flags and indexes are kept as String. A default Gson reads a JSON number or boolean
   * into a String field as text, so true becomes "true" and 12 becomes "12".
   */
  @Expose
  @SerializedName("total_results_count")
  private String totalResultsCount = null;
  
  @Expose
  @SerializedName("has_more_results")
  private String hasMoreResults = null;
  
  @Expose
  @SerializedName("url")
  private String url = null;
  
  @Expose
  @SerializedName("from_index")
  private String fromIndex = null;
  
  @Expose
  @SerializedName("to_index")
  private String toIndex = null;
  
  @Expose
  @SerializedName("query_id")
  private String queryId = null;
  
  @Expose
  @SerializedName("id_customer")
  private String idCustomer = null;
  
  @Expose
  @SerializedName("confirmation_number")
  private String confirmationNumber = null;

  /**
   * This is the only multi-valued filter. findBy stores every status value, while the other
   * filters keep only one.
   */
  @Expose
  @SerializedName("status")
  private List<String> status = null;
  
  @Expose
  @SerializedName("from_date")
  private String fromDate = null;
  
  @Expose
  @SerializedName("to_date")
  private String toDate = null;
  
  @Expose
  @SerializedName("page_size")
  private String pageSize = null;


  private static final AppLogger LOG = LogUtil.getLogger(Refunds.class);

  /**
   Get list
   **/
  @ApiModelProperty(value = "")
  public List<Refund> getList() {
    return list;
  }

  /**
   * total number of payments available with matching criteria
   **/
  @ApiModelProperty(example = "1", value = "total number of payments available with matching criteria")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }
  
  /**
   * true if there are more results or pages
   **/
  @ApiModelProperty(example = "false", value = "true if there are more results or pages")
  public String getHasMoreResults() {
    return hasMoreResults;
  }
  
  /**
   * This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.
   **/
  @ApiModelProperty(example = "/refunds?query_id=cakbhjaksgasdv6uiv6", value = "This URL fetches the next or previous set of payments, based on the presence of after_object or before_object parameter.")
  public String getUrl() {
    return url;
  }

  /**
   * The id of the object before which the previous set of objects are to be retrieved.
   **/
  @ApiModelProperty(example = "1", value = "The id of the object before which the previous set of objects are to be retrieved.")
  public String getFromIndex() {
    return fromIndex;
  }
  
  /**
   * The id of the object after which the next set of objects are to be retrieved.
   **/
  @ApiModelProperty(example = "1", value = "The id of the object after which the next set of objects are to be retrieved.")
  public String getToIndex() {
    return toIndex;
  }

  /**
   * The query id of the object.
   **/
  @ApiModelProperty(example = "cakbhjaksgasdv6uiv6", value = "The query id of the object.")
  public String getQueryId() {
    return queryId;
  }

  /**
   * The unique identifier assigned by EBPP to the customer.
   **/
  @ApiModelProperty(example = "idCustomer_example", value = "The unique identifier assigned by EBPP to the customer.")
  public String getIdCustomer() {
    return idCustomer;
  }

  /**
   * The confirmation number provided to the customer for the refund or for the corresponding successful payment.
   **/
  @ApiModelProperty(example = "confirmationNumber_example", value = "The confirmation number provided to the customer for the refund or for the corresponding successful payment.")
  public String getConfirmationNumber() {
    return confirmationNumber;
  }

  /**
   * The status of the refund. This can take multiple values in the format key=value1&key=value2....
   **/
  @ApiModelProperty(example = "Arrays.asList(status_example)", value = "The status of the refund. This can take multiple values in the format key=value1&key=value2....")
  public List<String> getStatus() {
    return status;
  }

  /**
   * The date from which refunds, matching the criteria specified, need to be retrieved.
   **/
  @ApiModelProperty(example = "fromDate_example", value = "The date from which refunds, matching the criteria specified, need to be retrieved.")
  public String getFromDate() {
    return fromDate;
  }

  /**
   * The date upto which refunds, matching the criteria specified, need to be retrieved.
   **/
  @ApiModelProperty(example = "toDate_example", value = "The date upto which refunds, matching the criteria specified, need to be retrieved.")
  public String getToDate() {
    return toDate;
  }

  /**
   * The maximum number of objects returned in the query.
   **/
  @ApiModelProperty(example = "pageSize_example", value = "The maximum number of objects returned in the query.")
  public String getPageSize() {
    return pageSize;
  }

  @Override
  public Refunds forClient(String clientKey) {
    super.forClient(clientKey);
    return this;
  }

  @Override
  public Refunds videChannel(String channel) {
    super.videChannel(channel);
    return this;
  }

  /**
   * Find refunds by filters
   * @param RefundsFilterMap
   * @return
   */
  public Refunds findBy(MultiMap<String> RefundsFilterMap) {
    // Every key is optional. A missing key or an empty list leaves the field as it was, so
    // repeated calls merge filters. A null map throws NullPointerException on the first get.
    List<String> values;
    values = RefundsFilterMap.get("id_customer");
    if (values != null && values.size() > 0) {
      // The last value wins for every single-valued filter. For example, page_size ["10", "25"]
      // gives "25".
      this.idCustomer = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("confirmation_number");
    if (values != null && values.size() > 0) {
      this.confirmationNumber = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("from_date");
    if (values != null && values.size() > 0) {
      this.fromDate = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("to_date");
    if (values != null && values.size() > 0) {
      this.toDate = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("status");
    if (values != null && values.size() > 0) {
      // The caller's list is kept by reference, so later changes to it show up here.
      this.status = values;
    }
    values = RefundsFilterMap.get("page_size");
    if (values != null && values.size() > 0) {
      this.pageSize = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("query_id");
    if (values != null && values.size() > 0) {
      this.queryId = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("from_index");
    if (values != null && values.size() > 0) {
      this.fromIndex = values.get(values.size() - 1);
    }
    values = RefundsFilterMap.get("to_index");
    if (values != null && values.size() > 0) {
      this.toIndex = values.get(values.size() - 1);
    }

    return this;
  }

  /**
   * set idCustomer
   * @param idCustomer
   * @return
   */
  public Refunds forCustomer(String idCustomer) {
    // Overwrites any id_customer set by findBy; whichever call runs later wins.
    this.idCustomer = idCustomer;
    return this;
  }

  /**
   * Forwards to requestedBy and returns this for chaining.
   */
  public Refunds retrievedBy(String requestor, String requestorType) {
    super.requestedBy(requestor, requestorType);
    return this;
  }

  /**
   * retrieve refunds
   * @param invocationContext
   * @param liveMode
   * @return
   * @throws VelmelixApiException
   */
  public Refunds get(InvocationContext invocationContext,
      String liveMode) throws VelmelixApiException {

    try {
      // withContext is applied with a null endpoint before the handler is given this object and
      // baseMap.
      withContext(invocationContext, liveMode, null);
      final RetrieveRefundsHandler retrieveRefundsHandler = new RetrieveRefundsHandler();
      return retrieveRefundsHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * retrieve refunds with apiEndPoint
   * @param invocationContext
   * @param liveMode
   * @param apiEndPoint
   * @return
   * @throws VelmelixApiException
   */
  public Refunds get(InvocationContext invocationContext,
      String liveMode, String apiEndPoint) throws VelmelixApiException {
    try {
      withContext(invocationContext, liveMode, apiEndPoint);
      final RetrieveRefundsHandler retrieveRefundsHandler = new RetrieveRefundsHandler();
      return retrieveRefundsHandler.process(this, this.baseMap);
    } catch (VelmelixApiException ste) {
      throw ste;
    } catch (final Exception ste1) {
      LOG.error(ste1.getMessage());
      throw new VelmelixApiException(ste1.getMessage(), ste1, 0, null, null);
    }
  }

  /**
   * create an instance Refunds from jsonString
   * @param jsonString
   * @return
   * @throws VelmelixApiException
   */
  public static Refunds fromJson(String jsonString)
      throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      // A null or empty jsonString yields null rather than an exception, so check the result
      // before use.
      Refunds refunds = gson.fromJson(jsonString,
          new TypeToken<Refunds>() {
          }.getType());
      return refunds;
    } catch (Exception e) {
      throw new VelmelixApiException(
          "Unable to generate Refunds object from Json String.", e, 0, null, null);
    }
  }

  /**
   * create a json string representation of the object
   * @return
   * @throws VelmelixApiException
   */
  public String toJson() throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      String jsonString = gson.toJson(this);
      return jsonString;
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
    }
  }
}
