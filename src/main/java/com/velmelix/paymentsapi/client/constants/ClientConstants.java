package com.velmelix.paymentsapi.client.constants;

/**
 * Constants used in SDK development
 */
public final class ClientConstants {

	// Response Types
	public static final int RESPONSE_TYPE_SUCCESS_RESPONSE = 1;
	/**
	 * Starting at 1 means an int left at 0 matches none.
	 */
	public static final int RESPONSE_TYPE_ERROR_RESPONSE = 2;
	public static final int RESPONSE_TYPE_NO_RESPONSE_RETURNED = 3;
}
