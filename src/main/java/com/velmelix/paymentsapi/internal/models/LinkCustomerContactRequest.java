package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to link a verified contact to a customer.
 */
public class LinkCustomerContactRequest {

    @SerializedName("customer")
    @Expose
    private CustomerRequest customer = null;
    @SerializedName("contact")
    @Expose
    private ContactVo contact = null;

}
