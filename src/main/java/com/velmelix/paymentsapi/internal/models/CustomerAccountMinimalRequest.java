package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A customer account referred to by its id inside a request body.
 */
public class CustomerAccountMinimalRequest {

    @SerializedName("id")
    @Expose
    private String id = null;

}
