package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A funding account referred to by its id inside a request body.
 */
public class FundingAccountMinimalRequest {

    @SerializedName("id")
    @Expose
    private String id = null;

}
