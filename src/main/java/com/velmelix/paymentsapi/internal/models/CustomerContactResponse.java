package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The customer and contact returned when a contact is linked.
 */
public class CustomerContactResponse {

    @SerializedName("customer")
    @Expose
    private CustomerResponse customer = null;
    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;

}
