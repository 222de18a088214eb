/*
 * Checks CommonUtil's masking on a nested customer map and on a request map, showing which values
 * are hidden and how much of each is left visible.
 */
package com.velmelix.paymentsapi.internal;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class CommonUtilTest {

	@Test
	public void masksSensitiveFieldsOnly() {
		Map<String, String> customFields = new LinkedHashMap<String, String>();
		customFields.put("loyalty_id", "ABC12345");
		Map<String, Object> address = new LinkedHashMap<String, Object>();
		address.put("address_city", "Springfield");
		Map<String, Object> customer = new LinkedHashMap<String, Object>();
		customer.put("first_name", "Michael");
		customer.put("account_number", "123456789");
		customer.put("ssn", "987654321");
		customer.put("custom_fields", customFields);
		customer.put("address", address);
		Map<String, Object> request = new LinkedHashMap<String, Object>();
		// This map holds custom_fields as a list rather than a map, to test the JSON string form
		// of masking.
		request.put("custom_fields", Arrays.asList("ABC12345"));

		Map<String, Object> masked = CommonUtil.maskSensitiveHashData(customer);

		assertEquals("Michael", masked.get("first_name"));
		// The expected values show the rules: the account number keeps its last 3 digits, ssn is
		// fully hidden, and a custom field value keeps its last 2. The name and the nested address
		// city are left unchanged.
		assertEquals("**********789", masked.get("account_number"));
		assertEquals("**********", masked.get("ssn"));
		assertEquals("**********45", ((Map<?, ?>) masked.get("custom_fields")).get("loyalty_id"));
		assertEquals("Springfield", ((Map<?, ?>) masked.get("address")).get("address_city"));
		// The string form masks each list entry in the same way and returns compact JSON.
		assertEquals("{\"custom_fields\":[\"**********45\"]}", CommonUtil.maskSensitiveData(request));
	}
}
