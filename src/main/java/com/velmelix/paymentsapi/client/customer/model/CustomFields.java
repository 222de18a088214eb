package com.velmelix.paymentsapi.client.customer.model;

import java.util.HashMap;

/*
 * Extension of HashMap holding the customer's custom fields as key/value pairs.
 * 
*/
public class CustomFields extends HashMap<String, String> {

}
