/*
 * Builds the JSON body for updating a funding account. Unlike ReplaceFundingAccountRequest it
 * declares its own fields instead of inheriting AddFundingAccountRequest. It adds status,
 * device_manufacturer_id, display_text and comments. With Gson's default settings, null fields are
 * left out, so only the fields a caller sets are written.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.Address;

import java.util.Map;

/**
 * The request body to update a funding account.
 */
public class UpdateFundingAccountRequest {

    @SerializedName("account_holder_name")
    @Expose
    private String accountHolderName = null;
    @SerializedName("nickname")
    @Expose
    private String nickname = null;
    /**
     * Goes out as plain text in the body, with no masking on the client side.
     */
    @SerializedName("account_number")
    @Expose
    private String accountNumber = null;
    @SerializedName("account_subtype")
    @Expose
    private String accountSubtype = null;
    @SerializedName("aba_routing_number")
    @Expose
    private String abaRoutingNumber = null;
    @SerializedName("card_cvv_number")
    @Expose
    private String cardCvvNumber = null;
    /**
     * Text in the caller's format, because Gson writes String fields unchanged.
     */
    @SerializedName("expiry_date")
    @Expose
    private String expiryDate = null;
    @SerializedName("account_holder_type")
    @Expose
    private String accountHolderType = null;
    @SerializedName("address")
    @Expose
    private Address address = null;
    /**
     * Of the update request bodies here, this one and UpdatePaymentRequest are the ones that send
     * a status.
     */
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
    @SerializedName("custom_fields")
    @Expose
    private Map<String, String> customFields = null;

}
