/*
 * Holds a customer as read from the API's JSON: the fields of CustomerVo plus its id, status, url
 * and audit info, and the nested accounts, payments and setups.
 */
package com.velmelix.paymentsapi.internal.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velmelix.paymentsapi.client.wrappers.AuditInfo;

/**
 * A customer returned by the payments API, with its accounts, payments and payment setups as paged
 * lists.
 */
public class CustomerResponse extends CustomerVo {

    /**
     * Keys here must differ from those of CustomerVo, because Gson rejects a class whose hierarchy
     * declares the same JSON name twice.
     */
    @SerializedName("id")
    @Expose
    private String id = null;
    @SerializedName("status")
    @Expose
    private String status = null;
    @SerializedName("url")
    @Expose
    private String url = null;
    /**
     * This is a PageResponse object, not a plain list, so the JSON at this key must be an object.
     */
    @SerializedName("customer_accounts")
    @Expose
    private CustomerAccountsResponse customerAccounts = null;
    @SerializedName("funding_accounts")
    @Expose
    private FundingAccountsResponse fundingAccounts = null;
    @SerializedName("payments")
    @Expose
    private PaymentsResponse payments = null;
    @SerializedName("payment_setups")
    @Expose
    private PaymentSetupsResponse paymentSetups = null;
    @SerializedName("audit_info")
    @Expose
    private AuditInfo auditInfo = null;
    @SerializedName("funding_account_usage")
    @Expose
    private CustomerFundingAccountUsageVo fundingAccountUsage = null;
    @SerializedName("client_key")
    @Expose
    private String clientKey = null;

}
