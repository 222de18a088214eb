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
 * The amount is a string, so text such as "5.00" keeps its two decimal places exactly as sent
 * instead of passing through a floating-point value.
 */
public class Fee {
	private static final AppLogger LOG = LogUtil.getLogger(Fee.class);

	
	@Expose
    @SerializedName("fee_type")
    private String feeType;
    
    @Expose
    @SerializedName("fee_amount")
    private String feeAmount;
    
    @Expose
    @SerializedName("id")
    private String id;
    
    @Expose
    @SerializedName("url")
    private String url;
    

    /** The way the fee is being charged to the customer. Fee could be added to the amount being paid, or, it could be charged separately by the biller. The fee_type would default to add_to_principal if the fee is not configured for the client in EBPP.**/
    @ApiModelProperty( example = "add_to_principal", value = "The way the fee is being charged to the customer. Fee could be added to the amount being paid, or, it could be charged separately by the biller. The fee_type would default to add_to_principal if the fee is not configured for the client in EBPP." )
    public String getFeeType() {
        return this.feeType;
    }
    
    /** The fee amount upto 2 decimal places.**/
    @ApiModelProperty( example = "5.00", value = "The fee amount upto 2 decimal places." )
    public String getFeeAmount() {
        return this.feeAmount;
    }
    
    /** The unique identifier assigned by EBPP to the fee. In case of split fee.**/
    @ApiModelProperty( example = "123456789", value = "The unique identifier assigned by EBPP to the fee. In case of split fee." )
    public String getId() {
        return this.id;
    }
    
    /** This URL fetches the details of fee as a payment resource. In case of split fee.**/
    @ApiModelProperty( example = "/customers/{ID_CUSTOMER}/fees/{ID_FEE}", value = "This URL fetches the details of fee as a payment resource. In case of split fee." )
    public String getUrl() {
        return this.url;
    }
    
    /**
     * Needed because declaring Fee(String) removes the implicit no-argument constructor, and
     * without it new Fee() would not compile. Gson also uses it to create instances.
     */
    public Fee() {
        
    }
    
    /**
     * Sets only the amount. Type, id and url stay null and are left out of toJson output.
     */
    public Fee(String feeAmount) {
        this.feeAmount = feeAmount;
    }
    
	

    /**
     * Parse errors are wrapped with a Fee-specific message, and the cause is kept.
     */
    public static Fee fromJson(String str) throws VelmelixApiException {
        try {
            Gson gson = new Gson();
            return gson.fromJson(str, new TypeToken<Fee>(){}.getType());
        } catch (Exception e) {
            throw new VelmelixApiException("Unable to generate Fee object from Json String.", e, 0, null, null);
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
