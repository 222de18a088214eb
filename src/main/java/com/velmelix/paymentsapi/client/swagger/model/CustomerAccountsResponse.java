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

  public CustomerAccountsResponse list(List<CustomerAccountResponse> list) {
    this.list = list;
    return this;
  }

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(value = "")
  public List<CustomerAccountResponse> getList() {
    return list;
  }

  public void setList(List<CustomerAccountResponse> list) {
    this.list = list;
  }

  public CustomerAccountsResponse totalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
    return this;
  }

  /**
   * The total number of results matching the search criteria.
   * @return totalResultsCount
  **/
  @ApiModelProperty(value = "The total number of results matching the search criteria.")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  public void setTotalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
  }

  public CustomerAccountsResponse hasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
    return this;
  }

  /**
   * "true" if there are more results or pages.
   * @return hasMoreResults
  **/
  @ApiModelProperty(value = "\"true\" if there are more results or pages.")
  public String getHasMoreResults() {
    return hasMoreResults;
  }

  public void setHasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  public CustomerAccountsResponse url(String url) {
    this.url = url;
    return this;
  }

  /**
   * This URL fetches the next or previous set of customer accounts.
   * @return url
  **/
  @ApiModelProperty(value = "This URL fetches the next or previous set of customer accounts.")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public CustomerAccountsResponse fromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
    return this;
  }

  /**
   * To fetch the next set of objects that start from this index.
   * @return fromIndex
  **/
  @ApiModelProperty(value = "To fetch the next set of objects that start from this index.")
  public String getFromIndex() {
    return fromIndex;
  }

  public void setFromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
  }

  public CustomerAccountsResponse toIndex(String toIndex) {
    this.toIndex = toIndex;
    return this;
  }

  /**
   * To fetch the previous set of objects that end at this index.
   * @return toIndex
  **/
  @ApiModelProperty(value = "To fetch the previous set of objects that end at this index.")
  public String getToIndex() {
    return toIndex;
  }

  public void setToIndex(String toIndex) {
    this.toIndex = toIndex;
  }

}
