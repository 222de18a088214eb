/*
 * Checks Util's text form of the X-OPAY header, built from a MultiMap and parsed back, and reading
 * a query id from a paging URL, all without a server.
 */
package com.velmelix.paymentsapi.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.velmelix.paymentsapi.client.base.MultiMap;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class UtilTest {

	@Test
	public void xOpayHeadersRoundTrip() {
		MultiMap<String> headers = new MultiMap<String>();
		headers.put("a", "1");
		headers.put("b", "3");
		// As a repeat key, this value joins a's list, so the text reads a=1;a=2;b=3 rather than
		// following call order.
		headers.put("a", "2");
		String text = Util.buildXOPAYHeader(headers);
		assertEquals("a=1;a=2;b=3", text);

		MultiMap<String> parsed = Util.getXOpayHeaders(text);
		assertEquals(2, parsed.size());
		Map.Entry<String, List<String>> first = parsed.entrySet().iterator().next();
		assertEquals("a", first.getKey());
		assertEquals(Arrays.asList("1", "2"), first.getValue());
		assertEquals(Arrays.asList("3"), parsed.get("b"));

		assertEquals("", Util.buildXOPAYHeader(new MultiMap<String>()));
	}

	@Test
	public void pairWithoutEqualsGetsNullKey() {
		MultiMap<String> parsed = Util.getXOpayHeaders("a=1;flag");
		// A pair with no equals sign is stored under a null key with a null value, and building
		// the header again drops it.
		assertEquals(Arrays.asList((String) null), parsed.get(null));
		assertEquals("a=1", Util.buildXOPAYHeader(parsed));
	}

	@Test
	public void queryIdFromPagingUrl() {
		assertEquals("42", Util.getQueryIdFromUrl("/customers/lists?query_id=42"));
		assertNull(Util.getQueryIdFromUrl("/customers/lists"));
	}
}
