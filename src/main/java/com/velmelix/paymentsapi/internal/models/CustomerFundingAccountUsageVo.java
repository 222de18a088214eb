package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Whether a customer is kept from using bank or card funding accounts, as sent in requests and
 * received in responses.
 */
public class CustomerFundingAccountUsageVo {

    @SerializedName("restrict_bank")
    @Expose
    private String restrictBank = null;
    @SerializedName("restrict_card")
    @Expose
    private String restrictCard = null;

}
