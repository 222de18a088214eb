package com.velmelix.paymentsapi.client.wrappers;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.velmelix.paymentsapi.client.AppLogger;
import com.velmelix.paymentsapi.client.LogUtil;
import com.velmelix.paymentsapi.client.VelmelixApiException;

import java.lang.reflect.Type;

/**
 * Wrappper class for payment fee refund details.
 */
public class FeeRefund {
	/**
	 * Fee refund amount and type, mapped to and from JSON with Gson.
	 */
	private static final AppLogger LOG = LogUtil
			.getLogger(FeeRefund.class);

	@io.swagger.annotations.ApiModelProperty(example = "5.00", value = "The refunded fee amount upto 2 decimal places.")
	public String getFeeRefundAmount() {
		return feeRefundAmount;
	}

	@io.swagger.annotations.ApiModelProperty(example = "add_to_principal", value = "The way the fee is being charged to the customer. Fee could be added to the amount being paid, or, it could be charged separately by the biller. The fee_type would default to add_to_principal if the fee is not configured for the client in EBPP.")
	public String getFeeType() {
		return feeType;
	}

	/**
	 * A string such as "5.00", so decimal places survive as given.
	 */
	@Expose
	@SerializedName("fee_refund_amount")
	private String feeRefundAmount;

	@Expose
	@SerializedName("fee_type")
	private String feeType;

	public FeeRefund() {

	}

	/**
	 * feeType stays null, and since default Gson drops nulls, toJson on new FeeRefund("5.00")
	 * yields {"fee_refund_amount":"5.00"}.
	 */
	public FeeRefund(String feeRefundAmount) {
		this.feeRefundAmount = feeRefundAmount;

	}

	/**
	 * Constructs the object from a Json stream.
	 *
	 * The input Json stream would contain fields that directly correspond to
	 * the SDK example, with field names matching exactly the ones defined in
	 * the SDK. The field names from the Json stream are used to populate the
	 * SDK object.
	 *
	 * <p><b>Example JSON</b> <blockquote><pre>
	 * {
	 *     "fee_refund_amount" :"5.00"
	 * }
	 * </pre></blockquote>
	 *
	 * @param json
	 *            the Json stream which would be mapped to the example object
	 * @return the example object generated from the Json stream
	 */

	public static FeeRefund fromJson(String json)
			throws VelmelixApiException {
		FeeRefund response = null;
		try {
			// A default Gson maps fields by their @SerializedName keys. Null or empty input
			// returns null instead of throwing, and malformed JSON is wrapped below.
			Gson gson = new Gson();
			Type type = new TypeToken<FeeRefund>() {
			}.getType();
			response = gson.fromJson(json, type);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate FeeRefund object from Json String.", e, 0, null, null);
		}
		return response;
	}

	/**
	 * Creates the Json representation of this object.
	 *
	 * <p><b>Example JSON</b> <blockquote><pre>
	 * {   
	 *     "fee_refund_amount" : "5.00"       
	 * } 
	 * </pre></blockquote>
	 *
	 * @return the Json representation of this object as a String
	 */
	public String toJson() throws VelmelixApiException {
		String response = null;
		try {
			// Static LOG is skipped; only non-null instance fields appear in the output.
			Gson gson = new Gson();
			response = gson.toJson(this);
		} catch (Exception e) {
			throw new VelmelixApiException("Unable to generate Json String.", e, 0, null, null);
		}
		return response;
	}
}
