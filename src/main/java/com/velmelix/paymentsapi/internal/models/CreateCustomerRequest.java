package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The request body to create a customer together with its customer accounts.
 */
public class CreateCustomerRequest extends CustomerVo {

    @SerializedName("funding_account_usage")
    @Expose
    private CustomerFundingAccountUsageVo fundingAccountUsage = null;
    @SerializedName("customer_accounts")
    @Expose
    private List<CustomerAccountRequest> customerAccounts = null;

}
