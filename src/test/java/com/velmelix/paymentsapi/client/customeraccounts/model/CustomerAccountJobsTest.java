/*
 * Exercises single-account get, listing, page fetch and auto-paging of customer accounts through
 * CustomerAccount and CustomerAccounts, plus one call through the generated CustomerAccountApi.
 * Customers come from CustomerJobsTest.createCustomer, which, like its context helper, reads the
 * static url that this class's server set. Each test makes its own customer, so account lists
 * never mix across tests.
 */
package com.velmelix.paymentsapi.client.customeraccounts.model;

import static com.velmelix.paymentsapi.client.customer.model.CustomerJobsTest.context;
import static com.velmelix.paymentsapi.client.customer.model.CustomerJobsTest.createCustomer;
import static org.junit.Assert.assertEquals;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.enums.Channel;
import com.velmelix.paymentsapi.client.enums.CustomerAccountFilter;
import com.velmelix.paymentsapi.client.enums.CustomerAccountStatus;
import com.velmelix.paymentsapi.client.enums.Product;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.swagger.Configuration;
import com.velmelix.paymentsapi.client.swagger.api.CustomerAccountApi;
import com.velmelix.paymentsapi.client.swagger.model.CustomerAccountResponse;
import com.velmelix.paymentsapi.client.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Customer account jobs of the older generation, through the model classes against the server
 * replacement.
 */
public class CustomerAccountJobsTest extends StubServerTest {

	private static final String CHANNEL = Channel.ONLINE.value();

	/**
	 * Returns a configured but unsent request for the ACTIVE accounts of one customer; callers
	 * finish it with get or getAutoPagingIterator.
	 */
	private static CustomerAccounts activeAccounts(String customerId, String pageSize) {
		MultiMap<CustomerAccountFilter> filter = new MultiMap<CustomerAccountFilter>();
		filter.put(CustomerAccountFilter.STATUS, CustomerAccountStatus.ACTIVE.value());
		filter.put(CustomerAccountFilter.PAGE_SIZE, pageSize);
		return new CustomerAccounts().forCustomer(customerId).findBy(filter).forClient(CLIENT_KEY).videChannel(CHANNEL)
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT);
	}

	@Test
	public void getCustomerAccount() throws Exception {
		Customer customer = createCustomer("ACCREF1", "GET1", "GET2");
		// Accounts come back in the order they were given, so index 1 is GET2.
		String accountId = customer.getCustomerAccounts().getList().get(1).getId();

		CustomerAccount account = new CustomerAccount(accountId).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals(accountId, account.getId());
		assertEquals("GET2", account.getAccountNumber());
		assertEquals("2027-01-15", account.getPaymentDueDate());
		assertEquals(CustomerAccountStatus.ACTIVE, account.getStatus());

		// The no-argument API constructor uses the default client, once it is given a base path.
		Configuration.getDefaultApiClient().setBasePath(url);
		// The generated API takes every value as a positional argument, the last one null, and
		// returns a result that has to be cast.
		CustomerAccountResponse sameAccount = (CustomerAccountResponse) new CustomerAccountApi().getCustomerAccount(CHANNEL,
				CLIENT_KEY, Product.VELMELIX_PAYMENTS.value(), CommonUtil.getTimestamp(), requestKey(), "agent1",
				RequestorType.CLIENT_AGENT.value(), accountId, customer.getId(), null);
		assertEquals("GET2", sameAccount.getAccountNumber());
	}

	@Test
	public void listAccountsThenFetchChosenPage() throws Exception {
		String customerId = createCustomer("ACCREF2", "LIST1", "LIST2", "LIST3").getId();

		// Three accounts at page size 2 give a total of 3, two on the first page and more results
		// true.
		CustomerAccounts first = activeAccounts(customerId, "2").get(context(), url);
		assertEquals("3", first.getTotalResultsCount());
		assertEquals("true", first.HasMoreResults());
		assertEquals(Arrays.asList("LIST1", "LIST2"), accountNumbers(first.getList()));

		// The page fetch reuses the first page's query id; the assertions expect only LIST3 and no
		// more results.
		CustomerAccounts last = new CustomerAccounts().forCustomer(customerId).findBy(first.getQueryId(), "3", "3", null)
				.forClient(CLIENT_KEY).videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT)
				.getPage(context(), url);
		assertEquals(Arrays.asList("LIST3"), accountNumbers(last.getList()));
		assertEquals("false", last.HasMoreResults());
	}

	@Test
	public void iterateAccountsAcrossPages() throws Exception {
		String customerId = createCustomer("ACCREF3", "ITER1", "ITER2", "ITER3", "ITER4", "ITER5").getId();

		// Five accounts at page size 2 give pages of 2, 2 and 1, expected back as all five in
		// order.
		CustomerAccount iterator = activeAccounts(customerId, "2").getAutoPagingIterator(context(), url);
		List<CustomerAccount> seen = new ArrayList<CustomerAccount>();
		while (iterator.hasNext()) {
			seen.add(iterator.next());
		}
		assertEquals(Arrays.asList("ITER1", "ITER2", "ITER3", "ITER4", "ITER5"), accountNumbers(seen));
	}

	/**
	 * Keeps list order so whole sequences can be compared.
	 */
	private static List<String> accountNumbers(List<CustomerAccount> accounts) {
		List<String> numbers = new ArrayList<String>();
		for (CustomerAccount account : accounts) {
			numbers.add(account.getAccountNumber());
		}
		return numbers;
	}
}
