package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The request body to delete a funding account.
 */
public class DeleteFundingAccountRequest {

    @SerializedName("comments")
    @Expose
    private String comments = null;

}
