package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The one-time payment returned by the payments API: a payment with the fields only a one-time
 * payment carries.
 */
public class SimplePaymentResponse extends PaymentResponse {

    @SerializedName("cryptogram")
    @Expose
    private String cryptogram = null;
    @SerializedName("eci")
    @Expose
    private String eci = null;
    @SerializedName("save_funding_account")
    @Expose
    private String saveFundingAccount = null;

}
