package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import io.swagger.annotations.ApiModelProperty;

/**
 * Carries the two funding restriction flags. They are kept as strings, so text such as "true" or
 * "false" goes out exactly as set, and nothing checks that it is a boolean.
 */
public class CustomerFundingAccountUsage extends Base {
	private static final AppLogger LOG = LogUtil.getLogger(CustomerFundingAccountUsage.class);

	    @Expose
    @SerializedName("restrict_bank")
    private String restrictBank;
    
    @Expose
    @SerializedName("restrict_card")
    private String restrictCard;
    

    /** If true, the customer&#x27;s bank account usage flag is disabled, preventing the addition of a bank funding source. &lt;br&gt; If false, the customer&#x27;s bank account usage flag is enabled, allowing the addition of a bank funding source.  **/
    @ApiModelProperty( value = "If true, the customer's bank account usage flag is disabled, preventing the addition of a bank funding source. <br> If false, the customer's bank account usage flag is enabled, allowing the addition of a bank funding source. ")
    public String getRestrictBank() {
        return this.restrictBank;
    }
    
    /** If true, the customer&#x27;s card usage flag is disabled, preventing the addition of a card funding source. &lt;br&gt; If false, the customer&#x27;s card usage flag is enabled, allowing the addition of a card funding source.  **/
    @ApiModelProperty( value = "If true, the customer's card usage flag is disabled, preventing the addition of a card funding source. <br> If false, the customer's card usage flag is enabled, allowing the addition of a card funding source. ")
    public String getRestrictCard() {
        return this.restrictCard;
    }
    
    /**
     * Stores the value unchecked. Null leaves the flag out of toJson output, since Gson skips null
     * fields by default.
     */
    public CustomerFundingAccountUsage withRestrictBank(String restrictBank) {
        this.restrictBank = restrictBank;
        return this;
    }

    /**
     * Same rule as withRestrictBank, for cards.
     */
    public CustomerFundingAccountUsage withRestrictCard(String restrictCard) {
        this.restrictCard = restrictCard;
        return this;
    }
    
	

    /**
     * Parse errors are wrapped in VelmelixApiException with a class-specific message.
     */
    public static CustomerFundingAccountUsage fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<CustomerFundingAccountUsage>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate CustomerFundingAccountUsage object from Json String.", e, 0, null, null);
        }
    }

    public String toJson() throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.toJson(this);
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
        }
    }

    
    

}
