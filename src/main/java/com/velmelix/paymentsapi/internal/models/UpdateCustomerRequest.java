package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to update a customer; it takes the fields of a create plus the status.
 */
public class UpdateCustomerRequest extends CreateCustomerRequest {

    @SerializedName("status")
    @Expose
    private String status = null;

}
