package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

/**
 * Audit information of the API interaction. This data is added to API response objects when ever applicable.
 **/
public class ResourceAudit {

  
  /**
   * The class has no setters. Gson fills these private fields by reflection, as in fromJson, and a
   * field stays null when its key is absent.
   */
  @Expose
  @SerializedName("channel")
  private String channel = null;

  @Expose
  @SerializedName("requestor_type")
  private String requestorType = null;
  
  @Expose
  @SerializedName("requestor")
  private String requestor = null;
  
  /**
   * Kept as the raw string with no parsing or time-zone handling here, so callers parse or compare
   * it themselves.
   */
  @Expose
  @SerializedName("timestamp")
  private String timestamp = null;


  /**
   * Gson skips this field in fromJson and toJson because it is static.
   */
  private static final AppLogger LOG = LogUtil.getLogger(ResourceAudit.class);

  /**
   * The channel through which the API is invoked. Please contact support to configure channels.
   **/
  @ApiModelProperty(example = "Independent Agent", value = "The channel through which the API is invoked. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> to configure channels.")
  public String getChannel() {
    return channel;
  }

  /**
   * If an API is being requested from an application that is being used directly by a customer, like the customer portal and IVR, the requestor_type should be set to &quot;customer&quot;.</br> If an API is being requested from an application that is being used by third party agents/brokers servicing a customer on behalf of a biller/client, then the requestor_type should be set to &quot;external_user&quot;. It should be noted that these users would not have logins for the EBPP Portal or Payment Center.
   **/
  @ApiModelProperty(example = "external_user", value = "If an API is being requested from an application that is being used directly by a customer, like the customer portal and IVR, the requestor_type should be set to \"customer\".</br> If an API is being requested from an application that is being used by third party agents/brokers servicing a customer on behalf of a biller/client, then the requestor_type should be set to \"external_user\". It should be noted that these users would not have logins for the EBPP Portal or Payment Center.")
  public String getRequestorType() {
    return requestorType;
  }

  /**
   * The identifier for the requestor of the API, in EBPP. The value to be passed in the requestor field would depend on the requestor_type.</br> If the requestor_type is &quot;customer&quot;, the requestor should be the EBPP generated customer id. In the case of self registration, where there is no EBPP generated customer id yet, the requestor should be set to &#39;guest&#39;.</br> If the requestor_type is &quot;external_user&quot;, the requestor can be any unique identifier that the client may have for the external agent. 
   **/
  @ApiModelProperty(example = "1234567", value = "The identifier for the requestor of the API, in EBPP. The value to be passed in the requestor field would depend on the requestor_type.</br> If the requestor_type is \"customer\", the requestor should be the EBPP generated customer id. In the case of self registration, where there is no EBPP generated customer id yet, the requestor should be set to 'guest'.</br> If the requestor_type is \"external_user\", the requestor can be any unique identifier that the client may have for the external agent. ")
  public String getRequestor() {
    return requestor;
  }

  /**
   * The UTC timestamp, in ISO8601 format, for the moment when the resource got created or modified in EBPP. For e.g., 2019-08-13T09:21:34.359+0000
   **/
  @ApiModelProperty(example = "2019-08-13T09:21:34.359+0000", value = "The UTC timestamp, in ISO8601 format, for the moment when the resource got created or modified in EBPP. For e.g., 2019-08-13T09:21:34.359+0000")
  public String getTimestamp() {
    return timestamp;
  }

  
  /**
   * Generate ResourceAudit object from json string
   * @param jsonString
   * @return
   * @throws VelmelixApiException
   */
  public static ResourceAudit fromJson(String jsonString)
      throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      // A null or empty jsonString returns null. JSON whose value types do not fit these String
      // fields, such as an object for channel, throws and is wrapped with the message below.
      ResourceAudit resourceAudit = gson.fromJson(jsonString,
          new TypeToken<ResourceAudit>() {
          }.getType());
      return resourceAudit;
    } catch (Exception e) {
      throw new VelmelixApiException(
          "Unable to generate ResourceAudit object from Json String.", e, 0, null, null);
    }
  }

  /**
   * generate Json string from this ResourceAudit object
   * @return
   * @throws VelmelixApiException
   */
  public String toJson() throws VelmelixApiException {
    try {
      final Gson gson = new Gson();
      // Null fields are omitted, so an audit with only channel set serializes as a single-key
      // object such as {"channel":"Independent Agent"}.
      String jsonString = gson.toJson(this);
      return jsonString;
    } catch (Exception e) {
      throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
    }
  }
}
