package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.internal.handlers.AddFundingAccountHandler;
import com.velmelix.paymentsapi.internal.handlers.DeleteFundingAccountHandler;
import com.velmelix.paymentsapi.internal.handlers.GetFundingAccountHandler;
import com.velmelix.paymentsapi.internal.handlers.ReplaceFundingAccountHandler;
import com.velmelix.paymentsapi.internal.handlers.UpdateFundingAccountHandler;

import io.swagger.annotations.ApiModelProperty;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * FundingAccount.
 * <p>
 * Represents various needs for a Funding Account.
 */
public class FundingAccount extends Base {
    /**
     * Reference to AppLogger.
     */
    private static final AppLogger LOG = LogUtil.getLogger(FundingAccount.class);

    /**
     * The name as specified on the funding account.
     */
    @Expose
    @SerializedName("account_holder_name")
    private String accountHolderName;
    /**
     * The nickname by which a customer might want to identify the funding account.
     */
    @Expose
    @SerializedName("nickname")
    private String nickname;
    /**
     * Represents an Address for a card or bank account.
     */
    @Expose
    @SerializedName("address")
    private Address address;
    /**
     * The number or reference that a customer uses to identify the funding account. In case of Apple Pay, this is the device-specific account number of the card.
     */
    @Expose
    @SerializedName("account_number")
    private String accountNumber;
    /**
     * The ABA/Routing number for the bank account.
     */
    @Expose
    @SerializedName("aba_routing_number")
    private String abaRoutingNumber;
    /**
     * The name of the authority that has issued the funding account. This is relevant only in the case of bank funding accounts.
     */
    @Expose
    @SerializedName("issuer_name")
    private String issuerName;
    /**
     * The three-letter currency code in the ISO4217 format, in uppercase, for the card funding account. It must be a currency supported by Velmelix. This defaults to USD.
     */
    @Expose
    @SerializedName("currency_code3d")
    private String currencyCode3d;
    /**
     * The expiry date for the card. This is to be in the format MM/YY.
     */
    @Expose
    @SerializedName("expiry_date")
    private String expiryDate;
    /**
     * The type of ownership for the funding account. This is applicable only in the case of bank funding accounts and it is defaults to personal. &lt;br&gt;
     */
    @Expose
    @SerializedName("account_holder_type")
    private String accountHolderType;
    /**
     * The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.
     */
    @Expose
    @SerializedName("custom_fields")
    private Map<String, String> customFields;
    /**
     * The sub type of the funding account. This is derived by Velmelix in the case of card funding accounts. It needs to be passed when adding or editing a DDA/Bank/ApplePay account. For e.g., a savings account, a checking account.
     */
    @Expose
    @SerializedName("account_subtype")
    private String accountSubtype;
    /**
     * Id is a unique identifier assigned to the funding account in Velmelix. A new Id is generated for the funding account when the account number is updated.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * This URL fetches the funding account details.
     */
    @Expose
    @SerializedName("url")
    private String url;
    /**
     * Indicates if the funding account can be debited vide ACH, in case the funding account is a Demand Deposit Account (DDA).
     */
    @Expose
    @SerializedName("ach_eligible_flag")
    private String achEligibleFlag;
    /**
     * Indicates if the funding account can be debited vide the ATM Rail network, in case the funding account is a Debit Card.
     */
    @Expose
    @SerializedName("atm_eligible_flag")
    private String atmEligibleFlag;
    /**
     * This is never returned by Velmelix. This needs to be passed to Velmelix when adding or editing a card funding account.
     */
    @Expose
    @SerializedName("card_cvv_number")
    private String cardCvvNumber;
    /**
     * The type of the funding account.
     */
    @Expose
    @SerializedName("account_type")
    private String accountType;
    /**
     * The status of the funding account in Velmelix.
     */
    @Expose
    @SerializedName("status")
    private String status;
    /**
     * This is applicable only for Apple Pay transactions. Hex-encoded device manufacturer identifier.
     */
    @Expose
    @SerializedName("device_manufacturer_id")
    private String deviceManufacturerId;
    /**
     * UI representation of the funding account.
     */
    @Expose
    @SerializedName("display_text")
    private String displayText;
    /**
     * Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Velmelix is not responsible for the security of any sensitive information that may be passed as part of the memo.
     */
    @Expose
    @SerializedName("comments")
    private String comments;
    /**
     * The status of funding account which says whether the funding account is deleted or not
     */
    @Expose
    @SerializedName("deleted")
    private String deleted;
    /**
     * Represents information related to audit.
     */
    @Expose
    @SerializedName("audit_info")
    private AuditInfo auditInfo;
    /**
     * The unique identifier assigned by EBPP to the customer.
     */
    @Expose
    @SerializedName("ID_CUSTOMER")
    private String ID_CUSTOMER;
    /**
     * The unique identifier assigned by EBPP to the Funding Account.
     */
    @Expose
    @SerializedName("ID_FUNDING_ACCOUNT")
    private String ID_FUNDING_ACCOUNT;

    /**
     * The name as specified on the funding account.
     */
    @ApiModelProperty(example = "Michael Smith", value = "The name as specified on the funding account.")
    public String getAccountHolderName() {
        return accountHolderName;
    }

    /**
     * The nickname by which a customer might want to identify the funding account.
     */
    @ApiModelProperty(example = "Smith", value = "The nickname by which a customer might want to identify the funding account.")
    public String getNickname() {
        return nickname;
    }

    /**
     * Represents an Address for a card or bank account.
     */
    @ApiModelProperty(value = "")
    public Address getAddress() {
        return address;
    }

    /**
     * The number or reference that a customer uses to identify the funding account. In case of Apple Pay, this is the device-specific account number of the card.
     */
    @ApiModelProperty(example = "xxxxx0206", value = "The number or reference that a customer uses to identify the funding account. In case of Apple Pay, this is the device-specific account number of the card.")
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * The ABA/Routing number for the bank account.
     */
    @ApiModelProperty(example = "123456789", value = "The ABA/Routing number for the bank account.")
    public String getAbaRoutingNumber() {
        return abaRoutingNumber;
    }

    /**
     * The name of the authority that has issued the funding account. This is relevant only in the case of bank funding accounts.
     */
    @ApiModelProperty(example = "BANK ISSUER NAME", value = "The name of the authority that has issued the funding account. This is relevant only in the case of bank funding accounts.")
    public String getIssuerName() {
        return issuerName;
    }

    /**
     * The three-letter currency code in the ISO4217 format, in uppercase, for the card funding account. It must be a currency supported by Velmelix. This defaults to USD.
     */
    @ApiModelProperty(example = "USD", value = "The three-letter currency code in the ISO4217 format, in uppercase, for the card funding account. It must be a currency supported by Velmelix. This defaults to USD.")
    public String getCurrencyCode3d() {
        return currencyCode3d;
    }

    /**
     * The expiry date for the card. This is to be in the format MM/YY.
     */
    @ApiModelProperty(example = "", value = "The expiry date for the card. This is to be in the format MM/YY.")
    public String getExpiryDate() {
        return expiryDate;
    }

    /**
     * The type of ownership for the funding account. This is applicable only in the case of bank funding accounts and it is defaults to personal. &lt;br&gt;
     */
    @ApiModelProperty(example = "personal", value = "The type of ownership for the funding account. This is applicable only in the case of bank funding accounts and it is defaults to personal. ")
    public String getAccountHolderType() {
        return accountHolderType;
    }

    /**
     * The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact support for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.
     */
    @ApiModelProperty(value = "The additional information or meta-information that Velmelix can accept, maintain and transmit back to the client. The custom fields need to be configured with Velmelix before they can be accepted. Velmelix would reject custom fields that are not pre-configured. Please contact <a href = \"mailto: support@vendor.example\">support@vendor.example</a> for more information on configuring and using custom fields. Only the custom fields enabled for the client, in Velmelix, would be accepted in the requests.")
    public Map<String, String> getCustomFields() {
        // This returns the stored map itself, so changes made through it alter this object.
        return customFields;
    }

    /**
     * The sub type of the funding account. This is derived by Velmelix in the case of card funding accounts. It needs to be passed when adding or editing a DDA/Bank/ApplePay account. For e.g., a savings account, a checking account.
     */
    @ApiModelProperty(example = "savings", value = "The sub type of the funding account. This is derived by Velmelix in the case of card funding accounts. It needs to be passed when adding or editing a DDA/Bank/ApplePay account. For e.g., a savings account, a checking account.")
    public String getAccountSubtype() {
        return accountSubtype;
    }

    /**
     * Id is a unique identifier assigned to the funding account in Velmelix. A new Id is generated for the funding account when the account number is updated.
     */
    @ApiModelProperty(example = "123456789", value = "Id is a unique identifier assigned to the funding account in Velmelix. A new Id is generated for the funding account when the account number is updated.")
    public String getId() {
        return id;
    }

    /**
     * This URL fetches the funding account details.
     */
    @ApiModelProperty(example = "/customers/{ID_CUSTOMER}/fundingaccounts/{ID_FUNDING_ACCOUNT}", value = "This URL fetches the funding account details.")
    public String getUrl() {
        return url;
    }

    /**
     * Indicates if the funding account can be debited vide ACH, in case the funding account is a Demand Deposit Account (DDA).
     */
    @ApiModelProperty(example = "yes", value = "Indicates if the funding account can be debited vide ACH, in case the funding account is a Demand Deposit Account (DDA).")
    public String getAchEligibleFlag() {
        return achEligibleFlag;
    }

    /**
     * Indicates if the funding account can be debited vide the ATM Rail network, in case the funding account is a Debit Card.
     */
    @ApiModelProperty(example = "no", value = "Indicates if the funding account can be debited vide the ATM Rail network, in case the funding account is a Debit Card.")
    public String getAtmEligibleFlag() {
        return atmEligibleFlag;
    }

    /**
     * This is never returned by Velmelix. This needs to be passed to Velmelix when adding or editing a card funding account.
     */
    @ApiModelProperty(example = "", value = "This is never returned by Velmelix. This needs to be passed to Velmelix when adding or editing a card funding account.")
    public String getCardCvvNumber() {
        // This returns whatever was set through withDetails or read from JSON. The getter does no
        // masking.
        return cardCvvNumber;
    }

    /**
     * The type of the funding account.
     */
    @ApiModelProperty(example = "bank", value = "The type of the funding account.")
    public String getAccountType() {
        return accountType;
    }

    /**
     * The status of the funding account in Velmelix.
     */
    @ApiModelProperty(example = "active", value = "The status of the funding account in Velmelix.")
    public String getStatus() {
        return status;
    }

    /**
     * This is applicable only for Apple Pay transactions. Hex-encoded device manufacturer identifier.
     */
    @ApiModelProperty(value = "This is applicable only for Apple Pay transactions. Hex-encoded device manufacturer identifier.")
    public String getDeviceManufacturerId() {
        return deviceManufacturerId;
    }

    /**
     * UI representation of the funding account.
     */
    @ApiModelProperty(example = "xxxx1234", value = "UI representation of the funding account.")
    public String getDisplayText() {
        return displayText;
    }

    /**
     * Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Velmelix is not responsible for the security of any sensitive information that may be passed as part of the memo.
     */
    @ApiModelProperty(example = "Adding fund source", value = "Comments that can be used to recollect the operation performed on the resource object. API clients need to ensure that no sensitive information is passed in the memo. Examplesoft (Velmelix) is not responsible for the security of any sensitive information that may be passed as part of the memo.")
    public String getComments() {
        return comments;
    }

    /**
     * The status of funding account which says whether the funding account is deleted or not
     */
    @ApiModelProperty(example = "true", value = "The status of funding account which says whether the funding account is deleted or not")
    public String getDeleted() {
        return deleted;
    }

    /**
     * Represents information related to audit.
     */
    @ApiModelProperty(value = "")
    public AuditInfo getAuditInfo() {
        return auditInfo;
    }

    /**
     * The unique identifier assigned by EBPP to the customer.
     */
    @ApiModelProperty(example = "ID_CUSTOMER_example", value = "The unique identifier assigned by EBPP to the customer.")
    public String getIDCUSTOMER() {
        // The getter name drops the underscore, while the field and its JSON key keep
        // "ID_CUSTOMER".
        return ID_CUSTOMER;
    }

    /**
     * The unique identifier assigned by EBPP to the Funding Account.
     */
    @ApiModelProperty(example = "ID_FUNDING_ACCOUNT_example", value = "The unique identifier assigned by EBPP to the Funding Account.")
    public String getIDFUNDINGACCOUNT() {
        // This returns ID_FUNDING_ACCOUNT, which can differ from getId once either field is
        // changed on its own or read from JSON.
        return ID_FUNDING_ACCOUNT;
    }

    /**
     * Constructor.
     */
    public FundingAccount() {
    }

    /**
     * Constructor.
     * @param ID_FUNDING_ACCOUNT The unique identifier assigned by EBPP to the Funding Account.
     */
    public FundingAccount(String ID_FUNDING_ACCOUNT) {
        this.ID_FUNDING_ACCOUNT = ID_FUNDING_ACCOUNT;
        // id is set to the same value as ID_FUNDING_ACCOUNT, so an object built from an id alone
        // carries it under both JSON names, "ID_FUNDING_ACCOUNT" and "id". The two fields are
        // independent afterwards, and nothing here keeps them equal.
        this.id = ID_FUNDING_ACCOUNT;
    }

    /**
     * Configure with the corresponding Client Key.
     * @param clientKey Aux-Client-Key header value.
     * @return Returns back same.
     */
    @Override
    public FundingAccount forClient(String clientKey) {
        // The override narrows the return type to FundingAccount, so a fluent chain can keep
        // calling FundingAccount methods after setting the client key.
        super.forClient(clientKey);
        return this;
    }

    /**
     * Configure with the corresponding Aux-Channel.
     * @param channel Aux-Channel header value.
     * @return Returns back same.
     */
    @Override
    public FundingAccount videChannel(String channel) {
        // The override narrows the return type to FundingAccount, so a chain can continue with the
        // with... and operation methods after the channel is set.
        super.videChannel(channel);
        return this;
    }

    /**
     * Set the personal details for the fluent object.
     * @param accountHolderName      Account holder name.
     * @param nickname               Nickname for the account.
     * @param accountNumber          Account number.
     * @param accountSubtype         Account subtype.
     * @param abaRoutingNumber       Routing number.
     * @param cardCvvNumber          CVV value.
     * @param expiryDate             Expiry date or account.
     * @param accountHolderType      Account holder type.
     * @return Returns back same.
     */
    public FundingAccount withDetails(String accountHolderName, String nickname, String accountNumber,
            String accountSubtype, String abaRoutingNumber, String cardCvvNumber, String expiryDate,
            String accountHolderType) {
        // All eight fields are overwritten on every call. A null argument clears a value set
        // earlier instead of leaving it in place.
        this.accountHolderName = accountHolderName;
        this.nickname = nickname;
        this.accountNumber = accountNumber;
        this.accountSubtype = accountSubtype;
        this.abaRoutingNumber = abaRoutingNumber;
        this.cardCvvNumber = cardCvvNumber;
        this.expiryDate = expiryDate;
        this.accountHolderType = accountHolderType;
        return this;
    }

    /**
     * Set the recorded details.
     * @param accountNumber          Account number.
     * @param issuerName             Issuer name.
     * @return Returns back same.
     */
    public FundingAccount withRecordedDetails(String accountNumber, String issuerName) {
        // accountNumber is also set by withDetails, so whichever of the two is called last decides
        // the value sent.
        this.accountNumber = accountNumber;
        this.issuerName = issuerName;
        return this;
    }

    /**
     * Set the status.
     * @param status Status value.
     * @return Returns back same.
     */
    public FundingAccount withStatus(String status) {
        // No check is made on the value. Whatever string is given is stored and serialized under
        // "status".
        this.status = status;
        return this;
    }

    /**
     * Set the address details for the fluent object.
     * @param address Instance of Address class.
     * @return Returns back same.
     */
    public FundingAccount withAddress(Address address) {
        // The Address instance is stored by reference, so later changes to it show up in this
        // object.
        this.address = address;
        return this;
    }

    /**
     * Set the custom fields for the fluent object.
     * @param customFields Instance of Map type.
     * @return Returns back same.
     */
    public FundingAccount withCustomFields(Map<String, String> customFields) {
        // The caller's map is stored as is, not copied. Changes made to it later, before toJson or
        // an endpoint call, are seen by this object. getCustomFields hands back the same map.
        this.customFields = customFields;
        return this;
    }

    /**
     * Set the comments details for the fluent object.
     * @param comments Memo string.
     * @return Returns back same.
     */
    public FundingAccount withMemo(String comments) {
        // The memo is kept in comments and serialized under "comments". Any text given here is
        // sent in the request body.
        this.comments = comments;
        return this;
    }

    /**
     * Associate with the corresponding customer id.
     * @param ID_CUSTOMER Customer id.
     * @return Returns back same.
     */
    public FundingAccount forCustomer(String ID_CUSTOMER) {
        // This sets only ID_CUSTOMER. It is serialized under the name "ID_CUSTOMER" and is not
        // mirrored into any other field.
        this.ID_CUSTOMER = ID_CUSTOMER;
        return this;
    }

    /**
     * Sets the Device Manufacturer Id.
     * @param deviceManufacturerId Device manufacturer id.
     * @return Returns back same.
     */
    public FundingAccount withDeviceManufacturerId(String deviceManufacturerId) {
        // The value is stored as given, with no hex or format check.
        this.deviceManufacturerId = deviceManufacturerId;
        return this;
    }

    /**
     * Sets the Display Text.
     * @param displayText Display text.
     * @return Returns back same.
     */
    public FundingAccount withDisplayText(String displayText) {
        // The value is stored as given and replaces any value read from JSON.
        this.displayText = displayText;
        return this;
    }

    /**
     * Configure a create operation to be performed by an arbitrary type.
     * @param requestor     Name of the entity making the request.
     * @param requestorType Type of the entity making the request.
     * @return Returns back same.
     */
    public FundingAccount createdBy(String requestor, String requestorType) {
        // createdBy, deletedBy, retrievedBy, replacedBy and updatedBy all make the same
        // requestedBy call. The method name chosen does not change what is recorded, and a later
        // call of any of them replaces the earlier values.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Configure a delete operation to be performed by an arbitrary type.
     * @param requestor     Name of the entity making the request.
     * @param requestorType Type of the entity making the request.
     * @return Returns back same.
     */
    public FundingAccount deletedBy(String requestor, String requestorType) {
        // This is identical to createdBy. The separate name only makes a delete chain read
        // naturally.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Configure a get operation to be performed by an arbitrary type.
     * @param requestor     Name of the entity making the request.
     * @param requestorType Type of the entity making the request.
     * @return Returns back same.
     */
    public FundingAccount retrievedBy(String requestor, String requestorType) {
        // This is identical to createdBy. The separate name only makes a get chain read naturally.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Configure a replace operation to be performed by an arbitrary type.
     * @param requestor     Name of the entity making the request.
     * @param requestorType Type of the entity making the request.
     * @return Returns back same.
     */
    public FundingAccount replacedBy(String requestor, String requestorType) {
        // This is identical to createdBy. The separate name only makes a replace chain read
        // naturally.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Configure a update operation to be performed by an arbitrary type.
     * @param requestor     Name of the entity making the request.
     * @param requestorType Type of the entity making the request.
     * @return Returns back same.
     */
    public FundingAccount updatedBy(String requestor, String requestorType) {
        // This is identical to createdBy. The separate name only makes an update chain read
        // naturally.
        super.requestedBy(requestor, requestorType);
        return this;
    }

    /**
     * Perform the endpoint call - create.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @return Returns back the created object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount create(InvocationContext invocationContext, String liveMode)
            throws VelmelixApiException {
        try {
            // The two-argument operations always pass null as the endpoint. Use the overload that
            // takes apiEndPoint to direct the call elsewhere.
            super.withContext(invocationContext, liveMode, null);

            // Invoke the endpoint.
            AddFundingAccountHandler addFundingAccountHandler = new AddFundingAccountHandler();
            // VelmelixApiException from the handler or from withContext is rethrown unchanged by
            // the first catch. Only other exceptions are wrapped, with code 0 and null details, so
            // callers always see a single checked type. baseMap is read only after withContext has
            // run for this call.
            return addFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // This two-argument overload wraps without logging, while the overload that takes
            // apiEndPoint logs the message first. e.getMessage() may be null, and then the wrapper
            // carries a null message.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - create.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @param apiEndPoint        Alternate API EndPoint.
     * @return Returns back the created object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount create(InvocationContext invocationContext, String liveMode, String apiEndPoint)
            throws VelmelixApiException {
        try {
            // This is the only difference from the two-argument create: the caller's apiEndPoint
            // reaches withContext instead of null.
            super.withContext(invocationContext, liveMode, apiEndPoint);

            // Invoke the endpoint.
            AddFundingAccountHandler addFundingAccountHandler = new AddFundingAccountHandler();
            return addFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // Only the message is logged, not the stack trace. The full exception travels as the
            // cause of the wrapper.
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - delete.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount delete(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, null);

            // Invoke the endpoint.
            DeleteFundingAccountHandler deleteFundingAccountHandler = new DeleteFundingAccountHandler();
            // This follows the same pattern as create. A handler-raised VelmelixApiException passes
            // through untouched, and the result is whatever the handler returns.
            return deleteFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // This path wraps without logging, unlike the apiEndPoint overload of delete.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - delete.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @param apiEndPoint        Alternate API EndPoint.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount delete(InvocationContext invocationContext, String liveMode, String apiEndPoint)
            throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, apiEndPoint);

            // Invoke the endpoint.
            DeleteFundingAccountHandler deleteFundingAccountHandler = new DeleteFundingAccountHandler();
            return deleteFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // Only the message is logged, not the stack trace. The exception itself stays
            // available as the cause.
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - get.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @return Returns back the retrieved object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount get(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, null);

            // Invoke the endpoint.
            GetFundingAccountHandler getFundingAccountHandler = new GetFundingAccountHandler();
            // The handler receives this object and baseMap, so identifiers such as ID_CUSTOMER and
            // ID_FUNDING_ACCOUNT must be set before the call.
            return getFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // This path wraps without logging, unlike the apiEndPoint overload of get.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - get.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @param apiEndPoint        Alternate API EndPoint.
     * @return Returns back the retrieved object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount get(InvocationContext invocationContext, String liveMode, String apiEndPoint)
            throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, apiEndPoint);

            // Invoke the endpoint.
            GetFundingAccountHandler getFundingAccountHandler = new GetFundingAccountHandler();
            return getFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - replace.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount replace(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, null);

            // Invoke the endpoint.
            ReplaceFundingAccountHandler replaceFundingAccountHandler = new ReplaceFundingAccountHandler();
            // Replace and update take the same inputs and differ only in the handler they use.
            return replaceFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // This path wraps without logging, unlike the apiEndPoint overload of replace.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - replace.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @param apiEndPoint        Alternate API EndPoint.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount replace(InvocationContext invocationContext, String liveMode, String apiEndPoint)
            throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, apiEndPoint);

            // Invoke the endpoint.
            ReplaceFundingAccountHandler replaceFundingAccountHandler = new ReplaceFundingAccountHandler();
            return replaceFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - update.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount update(InvocationContext invocationContext, String liveMode) throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, null);

            // Invoke the endpoint.
            UpdateFundingAccountHandler updateFundingAccountHandler = new UpdateFundingAccountHandler();
            return updateFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            // This path wraps without logging, unlike the apiEndPoint overload of update.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Perform the endpoint call - update.
     * @param invocationContext  Instance of InvocationContext to indicate whether the call is primary or secondary.
     * @param liveMode           Flag that indicates the Live/Test mode of operation.
     * @param apiEndPoint        Alternate API EndPoint.
     * @return Returns back the updated object.
     * @throws VelmelixApiException Any errors.
     */
    public FundingAccount update(InvocationContext invocationContext, String liveMode, String apiEndPoint)
            throws VelmelixApiException {
        try {
            super.withContext(invocationContext, liveMode, apiEndPoint);

            // Invoke the endpoint.
            UpdateFundingAccountHandler updateFundingAccountHandler = new UpdateFundingAccountHandler();
            return updateFundingAccountHandler.process(this, baseMap);
        } catch (VelmelixApiException apiException) {
            throw apiException;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            // The wrapper uses code 0 with null details, so it cannot be told apart by code from
            // other wrapped failures in this class.
            throw new VelmelixApiException(e.getMessage(), e, 0, null, null);
        }
    }

    /**
     * Builds a FundingAccount object from a Json string.
     * @param json Json string.
     * @return Instance of FundingAccount.
     * @throws VelmelixApiException Any errors.
     */
    public static FundingAccount fromJson(String json) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            // A plain new Gson() does not honour @Expose, so every non-static, non-transient field
            // is read, including fields declared in Base. A null or empty json string gives back
            // null rather than throwing, so callers must check the result. Malformed JSON or a
            // type mismatch fails inside Gson and is rethrown below as VelmelixApiException.
            return gson.fromJson(json, new TypeToken<FundingAccount>(){}.getType());
        } catch (Exception e) {
            // The Gson failure is kept as the cause, so the parse error is still available even
            // though the message is fixed.
            throw new VelmelixApiException("Unable to generate FundingAccount object from Json String.",
                    e, 0, null, null);
        }
    }

    /**
     * Returns Json string representation of FundingAccount object for the fluent object.
     * @return Json String.
     * @throws VelmelixApiException Any errors.
     */
    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            // The default Gson leaves out fields that are null, so only values set on this object
            // appear in the output. Any value that is set is written as it stands, including
            // cardCvvNumber. Fields inherited from Base are serialized as well, because @Expose is
            // ignored here.
            return gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }
}
