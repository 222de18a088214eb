package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of customer accounts, or the accounts embedded in a customer.
 */
public class CustomerAccountsResponse extends BaseResponse {
  @SerializedName("list")
  private List<CustomerAccountResponse> list = new ArrayList<>();

  @SerializedName("total_results_count")
  private String totalResultsCount = null;

  @SerializedName("has_more_results")
  private String hasMoreResults = null;

  @SerializedName("url")
  private String url = null;

  @SerializedName("from_index")
  private String fromIndex = null;

  @SerializedName("to_index")
  private String toIndex = null;

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(value = "")
  public List<CustomerAccountResponse> getList() {
    return list;
  }

  /**
   * The total number of results matching the search criteria.
   * @return totalResultsCount
  **/
  @ApiModelProperty(value = "The total number of results matching the search criteria.")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  /**
   * "true" if there are more results or pages.
   * @return hasMoreResults
  **/
  @ApiModelProperty(value = "\"true\" if there are more results or pages.")
  public String getHasMoreResults() {
    return hasMoreResults;
  }

  /**
   * This URL fetches the next or previous set of customer accounts.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the next or previous set of customer accounts.")
  public String getUrl() {
    return url;
  }

  /**
   * To fetch the next set of objects that start from this index.
   * @return fromIndex
  **/
  @ApiModelProperty(value = "To fetch the next set of objects that start from this index.")
  public String getFromIndex() {
    return fromIndex;
  }

  /**
   * To fetch the previous set of objects that end at this index.
   * @return toIndex
  **/
  @ApiModelProperty(value = "To fetch the previous set of objects that end at this index.")
  public String getToIndex() {
    return toIndex;
  }

}
