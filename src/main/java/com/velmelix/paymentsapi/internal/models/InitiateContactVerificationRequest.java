package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to start the verification of a customer's contact.
 */
public class InitiateContactVerificationRequest {

    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;

}
