/*
 * Runs funding account add, get, update, delete, filtered listing, page fetch and auto-paging
 * through FundingAccount and FundingAccounts against the class's in-process server. Each test
 * starts with createCustomer, adds funding accounts to that customer and then reads them back
 * through list. PaymentJobsTest and PaymentSetupJobsTest import the static context, createCustomer
 * and addFundingAccount. Because these helpers read the static url inherited from StubServerTest,
 * they reach the server started for whichever class is running.
 */
package com.velmelix.paymentsapi.client.fundingaccounts.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.customer.model.Address;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccounts;
import com.velmelix.paymentsapi.client.enums.FundingAccountFilter;
import com.velmelix.paymentsapi.client.enums.FundingAccountHolderType;
import com.velmelix.paymentsapi.client.enums.FundingAccountStatus;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Funding account jobs of the older generation, through the model classes against the server
 * replacement. Its static helpers serve the other older-generation job tests.
 */
public class FundingAccountJobsTest extends StubServerTest {

	/**
	 * Uses a fresh random request key on each call, so requests never share one.
	 */
	public static InvocationContext context() {
		return new InvocationContext(SECRET, requestKey(), new Attributes("source", "test"));
	}

	/** A customer with one customer account, created through the older Customer. */
	public static Customer createCustomer(String accountNumber) throws Exception {
		// The 10.00 given here is what PaymentJobsTest later reads back as the minimum payment
		// due.
		CustomerAccount account = new CustomerAccount("Ann Lee", "home", accountNumber, null, null, "25.00", "0.00",
				"10.00", "0.00", "2026-12-20", "2027-01-15", null, null);
		CustomerAccounts accounts = new CustomerAccounts();
		accounts.setList(new ArrayList<CustomerAccount>(Arrays.asList(account)));
		// Built from the no-argument constructor plus withDetails, so the customer has no
		// reference; the customer account is passed because, as CustomerJobsTest's malformed case
		// shows, a customer without accounts is rejected.
		return new Customer().withDetails("Ann", null, "Lee", null, null, null, "ann@example.com", null, null, null,
				null, null, null).withAccounts(accounts).forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
	}

	/**
	 * Adds one funding account to the given customer with the same other details each time; only
	 * the account number and subtype vary.
	 */
	public static FundingAccount addFundingAccount(String customerId, String accountNumber, FundingAccountSubtype subtype)
			throws Exception {
		return new FundingAccount(null, "Ann Lee", "main", accountNumber, "021000021", subtype, null,
				FundingAccountHolderType.PERSONAL, null).forCustomer(customerId).forClient(CLIENT_KEY)
				.videChannel("online").createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
	}

	/**
	 * Returns an unsent list request; tests add findBy and then call get or getPage.
	 */
	private static FundingAccounts list(String customerId) {
		return new FundingAccounts().forCustomer(customerId).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT);
	}

	@Test
	public void addGetUpdateAndDeleteFundingAccount() throws Exception {
		String customerId = createCustomer("CA100").getId();
		FundingAccount added = new FundingAccount(null, "Ann Lee", "main", "1234567890", "021000021",
				FundingAccountSubtype.CHECKING, null, FundingAccountHolderType.PERSONAL, null)
				.withAddress(new Address("100 Example Street", null, "Springfield", "NJ", "USA", "12345", null))
				.forCustomer(customerId).forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
		// A new funding account is expected to get an id and ACTIVE status.
		assertNotNull(added.getId());
		assertEquals(FundingAccountStatus.ACTIVE, added.getStatus());

		FundingAccount fetched = new FundingAccount(added.getId()).forCustomer(customerId).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals("1234567890", fetched.getAccountNumber());
		assertEquals("Springfield", fetched.getAddress().getAddressCity());

		// Only the holder name and one other value are sent; the account number is expected to be
		// unchanged, so fields that are not sent survive the update.
		FundingAccount updated = new FundingAccount(added.getId()).forCustomer(customerId)
				.withDetails(null, "Ann B Lee", "savings", null, null, null, null, null, null, null)
				.forClient(CLIENT_KEY).videChannel("online").updatedBy("agent1", RequestorType.CLIENT_AGENT)
				.update(context(), url);
		assertEquals("Ann B Lee", updated.getAccountHolderName());
		assertEquals("1234567890", updated.getAccountNumber());

		// Delete takes a memo; afterwards the listing is expected to report zero accounts, so the
		// deleted account leaves the list.
		FundingAccount deleted = new FundingAccount(added.getId()).forCustomer(customerId).withMemo("closed")
				.forClient(CLIENT_KEY).videChannel("online").deletedBy("agent1", RequestorType.CLIENT_AGENT)
				.delete(context(), url);
		assertEquals("true", deleted.getDeleted());
		assertEquals(0, Integer.parseInt(list(customerId).get(context(), url).getTotalResultsCount()));
	}

	@Test
	public void listFundingAccountsWithFilters() throws Exception {
		String customerId = createCustomer("CA200").getId();
		addFundingAccount(customerId, "2000000001", FundingAccountSubtype.CHECKING);
		addFundingAccount(customerId, "4111111111", FundingAccountSubtype.VISA_CREDIT);
		addFundingAccount(customerId, "2000000003", FundingAccountSubtype.SAVINGS);

		MultiMap<FundingAccountFilter> filter = new MultiMap<FundingAccountFilter>();
		// Of the checking, Visa credit and savings accounts, the bank type filter is expected to
		// keep two, checking then savings in the order they were added.
		filter.put(FundingAccountFilter.ACCOUNT_TYPE, "bank");
		filter.put(FundingAccountFilter.STATUS, "active");
		filter.put(FundingAccountFilter.PAGE_SIZE, "5");
		FundingAccounts banks = list(customerId).findBy(filter).get(context(), url);
		assertEquals("2", banks.getTotalResultsCount());
		assertEquals("2000000001", banks.getList().get(0).getAccountNumber());
		assertEquals("2000000003", banks.getList().get(1).getAccountNumber());
	}

	@Test
	public void fetchAChosenPage() throws Exception {
		String customerId = createCustomer("CA300").getId();
		for (int i = 1; i <= 3; i++) {
			// The numbers run from 3000000001 to 3000000003; three accounts at page size 2 leave
			// more results after the first page.
			addFundingAccount(customerId, "300000000" + i, FundingAccountSubtype.CHECKING);
		}
		MultiMap<FundingAccountFilter> filter = new MultiMap<FundingAccountFilter>();
		filter.put(FundingAccountFilter.PAGE_SIZE, "2");
		FundingAccounts first = list(customerId).findBy(filter).get(context(), url);
		assertEquals("true", first.getHasMoreResults());

		// The page fetch reuses the query id from the first page and is expected to return only
		// the third account.
		FundingAccounts last = list(customerId).findBy(first.getQueryId(), "3", "3", null).getPage(context(), url);
		assertEquals(1, last.getList().size());
		assertEquals("3000000003", last.getList().get(0).getAccountNumber());
		assertEquals("false", last.getHasMoreResults());
	}

	@Test
	public void iterateOverAllPages() throws Exception {
		String customerId = createCustomer("CA400").getId();
		for (int i = 1; i <= 5; i++) {
			addFundingAccount(customerId, "400000000" + i, FundingAccountSubtype.CHECKING);
		}
		MultiMap<FundingAccountFilter> filter = new MultiMap<FundingAccountFilter>();
		filter.put(FundingAccountFilter.PAGE_SIZE, "2");
		// Five accounts at page size 2 arrive as pages of 2, 2 and 1 and are expected back in
		// order.
		FundingAccount iterator = list(customerId).findBy(filter).getAutoPagingIterator(context(), url);
		List<String> numbers = new ArrayList<String>();
		while (iterator.hasNext()) {
			numbers.add(iterator.next().getAccountNumber());
		}
		assertEquals(Arrays.asList("4000000001", "4000000002", "4000000003", "4000000004", "4000000005"), numbers);
	}

	@Test
	public void fundingAccountWithoutCustomerIsMalformed() throws Exception {
		try {
			// There is no forCustomer call and the routing value is null; the first error is
			// expected on ID_CUSTOMER with app error code 441.
			new FundingAccount(null, "Ann Lee", "main", "5000000001", null, FundingAccountSubtype.CHECKING, null,
					FundingAccountHolderType.PERSONAL, null).forClient(CLIENT_KEY).videChannel("online")
					.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
			fail("a funding account needs its customer");
		} catch (MalformedInputException e) {
			assertEquals("ID_CUSTOMER", e.getErrorResponse().getErrors().get(0).getField());
			assertEquals("441", e.getErrorResponse().getErrors().get(0).getAppErrorCode());
		}
	}
}
