package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A funding account nested in a request body: its id, or the details of the account as an add
 * takes them, plus its status.
 */
public class FundingAccountRequest extends AddFundingAccountRequest {

    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("status")
    @Expose
    private String status = null;

}
