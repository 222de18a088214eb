/*
 * Holds a funding account as Gson reads it from a JSON reply. Each private field takes the value
 * under the key named in its SerializedName annotation, and a key the reply leaves out keeps the
 * field at its null default. Scalar values arrive as Strings, including the eligibility flags and
 * the deleted marker, so callers parse numbers and booleans themselves. The address and the audit
 * info are read into their own wrapper types, and custom fields into a map.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Address;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;

import java.util.Map;

/**
 * A funding account returned by the payments API.
 */
public class FundingAccountResponse {

    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName = null;
    @SerializedName("nickname")
    @Expose
    private String nickname = null;
    @SerializedName("address")
    @Expose
    private Address address = null;
    @SerializedName("account_number")
    @Expose
    private String accountNumber = null;
    @SerializedName("aba_routing_number")
    @Expose
    private String abaRoutingNumber = null;
    @SerializedName("issuer_name")
    @Expose
    private String issuerName = null;
    @SerializedName("currency_code3d")
    @Expose
    private String currencyCode3d = null;
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate = null;
    @SerializedName("account_holder_type")
    @Expose
    private String accountHolderType = null;
    /**
     * Gson reads keys and values here as strings. A JSON object given as a value cannot be read
     * into this map and makes parsing fail.
     */
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;
    @SerializedName("account_subtype")
    @Expose
    private String accountSubtype = null;
    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    /**
     * Kept as a String rather than a boolean. Gson's string reading turns a JSON literal true into
     * the text "true", so a check has to compare text.
     */
    @SerializedName("ach_eligible_flag")
    @Expose
    private String achEligibleFlag = null;
    @SerializedName("atm_eligible_flag")
    @Expose
    private String atmEligibleFlag = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    @SerializedName("account_type")
    @Expose
    private String accountType = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("device_manufacturer_id")
    @Expose
    private String deviceManufacturerId = null;
    @SerializedName("display_text")
    @Expose
    private String displayText = null;
    @SerializedName("comments")
    @Expose
    private String comments = null;
    /**
     * Also a String, so a reply of false arrives as "false", and a plain null check does not tell
     * whether the account is deleted.
     */
    @SerializedName("deleted")
    @Expose
    private String deleted = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;

}
