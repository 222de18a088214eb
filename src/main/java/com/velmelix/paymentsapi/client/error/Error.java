package com.velmelix.paymentsapi.client.error;

import com.google.gson.annotations.SerializedName;

/**
 * One client-side error: either raised by the local validation or copied from the server's
 * errors list. Inside this package the name Error refers to this class, not java.lang.Error.
 */
public class Error {

	@SerializedName("code")
	private String code;

	@SerializedName("message")
	private String message;

	@SerializedName("field")
	private String field;

	@SerializedName("app_error_code")
	private String appErrorCode;

	public Error() {

	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}

	public String getAppErrorCode() {
		return appErrorCode;
	}

	public void setAppErrorCode(String appErrorCode) {
		this.appErrorCode = appErrorCode;
	}

}
