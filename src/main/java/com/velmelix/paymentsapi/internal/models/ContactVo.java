package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact of a customer, such as an email address or phone number, as sent in requests and
 * received in responses.
 */
public class ContactVo {

    @SerializedName("value")
    @Expose
    private String value = null;
    @SerializedName("type")
    @Expose
    private String type = null;
    @SerializedName("verified_by")
    @Expose
    private String verifiedBy = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("verification_code")
    @Expose
    private String verificationCode = null;

}
