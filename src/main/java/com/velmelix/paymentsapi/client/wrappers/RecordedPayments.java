package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of recorded payments plus the paging state used to fetch further pages. Counts and
 * flags are strings, for example "10" and "true".
 */
public class RecordedPayments extends Base{
  private static final AppLogger LOG = LogUtil.getLogger(RecordedPayments.class);
  @Expose
  @SerializedName("list")
  private List<RecordedPayment> list;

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

  public RecordedPayments() {
    super();
  }

  @Override
  public RecordedPayments forClient(String clientKey) {
    super.forClient(clientKey);
    return this;
  }

  @Override
  public RecordedPayments videChannel(String channel) {
    super.videChannel(channel);
    return this;
  }

  /**
   * Only from_index, to_index and query_id are read, and other keys are ignored. A missing or
   * empty key leaves the field as it was. A null map throws.
   */
  public RecordedPayments findBy(MultiMap<String> RecordedPaymentsFilterMap) {
    List<String> fromIndexValues = RecordedPaymentsFilterMap.get("from_index");
    if(fromIndexValues != null && fromIndexValues.size() > 0){
      // If a key appears more than once, the last value wins. For example, from_index ["1", "5"]
      // gives "5".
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
    return this;
  }


  /**
   * Returns this unchanged, so it only continues a chain.
   */
  public RecordedPayments forCustomer() {
    return this;
  }

  public static RecordedPayments fromJson(String recordedPaymentsString) throws VelmelixApiException {
    try{
      Gson gson = new Gson();
      Type type = new TypeToken<RecordedPayments>() {}.getType();
      return gson.fromJson(recordedPaymentsString, type);
    }catch(Exception e){
      throw new VelmelixApiException("Unable to generate RecordedPayments object from Json String.", e, 0, null, null);
    }
  }

  /**
   * The list and every payment in it are written, leaving out null fields.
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
