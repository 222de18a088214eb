/*
 * Models one page of a customer's funding accounts as Gson maps it from JSON, together with the
 * paging fields a client uses to ask for the next or previous page. Each fluent method sets one
 * field and returns this so calls chain, while the setters do the same without returning. equals,
 * hashCode and toString all work from the same six fields declared here, and toString nests each
 * value through toIndentedString.
 */
package com.velmelix.paymentsapi.client.swagger.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * FundingAccountsResponse
 */
public class FundingAccountsResponse extends BaseResponse {
  /**
   * Starts as an empty ArrayList so addListItem works on a new instance; after list(null) or
   * setList(null), addListItem throws NullPointerException.
   */
  @SerializedName("list")
  private List<FundingAccountResponse> list = new ArrayList<>();

  /**
   * Counts, the more-results flag and both indexes are kept as strings, so callers parse them
   * themselves.
   */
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
   * Stores the caller's list reference itself, so later changes the caller makes to that list show
   * up here.
   */
  public FundingAccountsResponse list(List<FundingAccountResponse> list) {
    this.list = list;
    return this;
  }

  /**
   * Appends to whatever list is current; new
   * FundingAccountsResponse().addListItem(a).addListItem(b) leaves list as [a, b].
   */
  public FundingAccountsResponse addListItem(FundingAccountResponse listItem) {
    this.list.add(listItem);
    return this;
  }

  /**
   * Get list
   * @return list
  **/
  @ApiModelProperty(example = "null", value = "")
  public List<FundingAccountResponse> getList() {
    // Returns the live list, so edits through it change this object's equals and hashCode results.
    return list;
  }

  public void setList(List<FundingAccountResponse> list) {
    this.list = list;
  }

  public FundingAccountsResponse totalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
    return this;
  }

  /**
   * The total number of funding accounts of the customer matching the search criteria.
   * @return totalResultsCount
  **/
  @ApiModelProperty(example = "null", value = "The total number of funding accounts of the customer matching the search criteria.")
  public String getTotalResultsCount() {
    return totalResultsCount;
  }

  public void setTotalResultsCount(String totalResultsCount) {
    this.totalResultsCount = totalResultsCount;
  }

  public FundingAccountsResponse hasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
    return this;
  }

  /**
   * TRUE if there are more results or pages
   * @return hasMoreResults
  **/
  @ApiModelProperty(example = "null", value = "TRUE if there are more results or pages")
  public String getHasMoreResults() {
    return hasMoreResults;
  }

  public void setHasMoreResults(String hasMoreResults) {
    this.hasMoreResults = hasMoreResults;
  }

  public FundingAccountsResponse url(String url) {
    this.url = url;
    return this;
  }

  /**
   * This URL fetches the next or previous set of funding accounts, based on the presence of from or to parameter.
   * @return url
  **/
  @ApiModelProperty(example = "/customers/{ID_CUSTOMER}/fundingaccounts/list?query_id&#x3D;cakbhjaksgasdjy5r67rfuf", value = "This URL fetches the next or previous set of funding accounts, based on the presence of from or to parameter.")
  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public FundingAccountsResponse fromIndex(String fromIndex) {
    this.fromIndex = fromIndex;
    return this;
  }

  /**
   * To fetch the next set of objects that start from this index.
   * @return fromIndex
  **/
  @ApiModelProperty(example = "null", value = "To fetch the next set of objects that start from this index.")
  public String getFromIndex() {
    return fromIndex;
  }

  /**
   * The parameter is named from but fills fromIndex, which the fromIndex fluent method also sets.
   */
  public void setFromIndex(String from) {
    this.fromIndex = from;
  }

  public FundingAccountsResponse toIndex(String toIndex) {
    this.toIndex = toIndex;
    return this;
  }

  /**
   * To fetch the previous set of objects that end at this index.
   * @return toIndex
  **/
  @ApiModelProperty(example = "null", value = "To fetch the previous set of objects that end at this index.")
  public String getToIndex() {
    return toIndex;
  }

  public void setToIndex(String to) {
    this.toIndex = to;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FundingAccountsResponse fundingAccountsResponse = (FundingAccountsResponse) o;
    // Objects.equals makes each comparison null-safe; the lists compare element by element in
    // order, using FundingAccountResponse.equals.
    return Objects.equals(this.list, fundingAccountsResponse.list) &&
        Objects.equals(this.totalResultsCount, fundingAccountsResponse.totalResultsCount) &&
        Objects.equals(this.hasMoreResults, fundingAccountsResponse.hasMoreResults) &&
        Objects.equals(this.url, fundingAccountsResponse.url) &&
        Objects.equals(this.fromIndex, fundingAccountsResponse.fromIndex) &&
        Objects.equals(this.toIndex, fundingAccountsResponse.toIndex);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so equal objects get equal hashes.
    return Objects.hash(list, totalResultsCount, hasMoreResults, url, fromIndex, toIndex);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class FundingAccountsResponse {\n");
    
    // The list's own toString brings in each element's multi-line text, which toIndentedString
    // pushes four spaces in.
    sb.append("    list: ").append(toIndentedString(list)).append("\n");
    sb.append("    totalResultsCount: ").append(toIndentedString(totalResultsCount)).append("\n");
    sb.append("    hasMoreResults: ").append(toIndentedString(hasMoreResults)).append("\n");
    sb.append("    url: ").append(toIndentedString(url)).append("\n");
    // These two labels use the JSON names from_index and to_index, while the other labels use the
    // field names.
    sb.append("    from_index: ").append(toIndentedString(fromIndex)).append("\n");
    sb.append("    to_index: ").append(toIndentedString(toIndex)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Only line breaks are rewritten, so "a\nb" becomes "a\n    b" and the first line keeps no
    // indent.
    return o.toString().replace("\n", "\n    ");
  }

}
