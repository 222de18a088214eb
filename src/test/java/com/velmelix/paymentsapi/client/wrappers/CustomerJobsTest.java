/*
 * Exercises the newer wrapper classes for customers, customer accounts and contacts against the
 * stub server, and the errors they raise. Every call is a chain that sets the client key, channel
 * and requestor before the final create, get, update, renew or page call. That call takes an
 * invocation context, a liveMode string and the server url. The static context and createCustomer
 * helpers are also used by the payment tests, and each test builds its own customer.
 */
package com.velmelix.paymentsapi.client.wrappers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.Util;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.base.MultiMap;

import java.util.Arrays;

import org.junit.Test;

/**
 * Customer and customer account jobs of the newer generation, through the wrappers against the
 * server replacement.
 */
public class CustomerJobsTest extends StubServerTest {

	/**
	 * Builds a new context on each call, signed with SECRET under the HmacSHA256 algorithm name;
	 * wrongSecretGives401 shows that the server rejects a context signed with another secret.
	 */
	static InvocationContext context() {
		return new InvocationContext(SECRET, requestKey(), "source=test", API_KEY, "HmacSHA256", "trace-1");
	}

	/**
	 * Creates one customer with one account per given number; all of them share the same holder,
	 * the balances "25.00" and "0.00" and the due date "2027-01-15". With no numbers given, the
	 * account list sent is empty.
	 */
	static Customer createCustomer(String reference, String... accountNumbers) throws VelmelixApiException {
		CustomerAccount[] accounts = new CustomerAccount[accountNumbers.length];
		for (int i = 0; i < accountNumbers.length; i++) {
			accounts[i] = new CustomerAccount().withDetails("Ann Lee", "home", accountNumbers[i], "25.00", "0.00", "2027-01-15", "2026-12-20");
		}
		return new Customer().withDetails("Ann", "Lee", null, "1980-11-11", "123456789", "female", null)
				.withReference(reference).withContactInfo("ann@example.com", null, null, "1234567890")
				.withAddress(new Address("100 Example Street", null, "Springfield", "NJ", "USA", "12345", null))
				.withAccounts(new CustomerAccounts().setList(Arrays.asList(accounts)))
				.forClient(CLIENT_KEY).videChannel("online").createdBy("agent1", "agent")
				.create(context(), "false", url);
	}

	@Test
	public void createGetAndUpdateCustomer() throws VelmelixApiException {
		Customer created = createCustomer("REF-1", "ACC-1");
		// A create answers 201, and the returned object also carries the invocation context,
		// filled in with the channel and a request UUID.
		assertEquals(201, created.getHttpStatusCode());
		assertNotNull(created.getId());
		assertEquals("active", created.getStatus());
		assertEquals("online", created.getInvocationContext().getChannel());
		assertNotNull(created.getInvocationContext().getRequestUuid());
		assertEquals("ACC-1", created.getCustomerAccounts().getList().get(0).getAccountNumber());

		Customer fetched = new Customer(created.getId()).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("Ann", fetched.getFirstName());
		assertEquals("Springfield", fetched.getAddress().getAddressCity());
		// Serializing the fetched customer to JSON and parsing it again must keep nested objects
		// such as the address.
		assertEquals("Springfield", Customer.fromJson(fetched.toJson()).getAddress().getAddressCity());

		// This update sets only the email, yet the last name survives, so fields left null are not
		// cleared by an update.
		Customer updated = new Customer(created.getId()).withContactInfo("new@example.com", null, null, null)
				.forClient(CLIENT_KEY).videChannel("online").updatedBy("agent1", "agent").update(context(), "false", url);
		assertEquals(200, updated.getHttpStatusCode());
		assertEquals("new@example.com", updated.getEmail());
		assertEquals("Lee", updated.getLastName());
	}

	@Test
	public void searchCustomersThenFetchNextPage() throws VelmelixApiException {
		for (int i = 0; i < 3; i++) {
			createCustomer("PAGED-" + i, "PAGED-ACC");
		}
		MultiMap<String> filter = new MultiMap<String>();
		filter.put("account_number", "PAGED-ACC");
		filter.put("page_size", "2");
		// Three customers share the account number, so with page_size 2 the first page holds 2 of
		// the 3 and reports more results.
		Customers first = new Customers().findBy(filter).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("3", first.getTotalResultsCount());
		assertEquals("true", first.getHasMoreResults());
		assertEquals(2, first.getList().size());

		MultiMap<String> next = new MultiMap<String>();
		// The next page is addressed by the query id taken from the first page's url. from_index 3
		// yields the single remaining customer, PAGED-2, with no more results after it, so indexes
		// count from 1 here.
		next.put("query_id", Util.getQueryIdFromUrl(first.getUrl()));
		next.put("from_index", "3");
		next.put("page_size", "2");
		Customers second = new Customers().findBy(next).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").getPage(context(), "false", url);
		assertEquals(1, second.getList().size());
		assertEquals("PAGED-2", second.getList().get(0).getCustomerReference());
		assertEquals("false", second.getHasMoreResults());
	}

	@Test
	public void verifyLinkAndUnlinkContact() throws VelmelixApiException {
		Customer customer = new Customer(createCustomer("REF-C", "ACC-C").getId());
		Contact contact = new Contact().withContactDetails("sms", "1234567890");
		// Verification is started before the code, verifier and verified status are set on the
		// same contact object, which link then sends; unlink reuses that contact.
		new CustomerContact().forCustomer(customer).withContact(contact).forClient(CLIENT_KEY).videChannel("online")
				.performedBy("agent1", "agent").initiateVerification(context(), "false", url);

		contact.withVerificationCode("XN23G").isVerifiedBy("velmelix").withStatus("verified");
		CustomerContact linked = new CustomerContact().forCustomer(customer).withContact(contact).forClient(CLIENT_KEY)
				.videChannel("online").performedBy("agent1", "agent").link(context(), "false", url);
		assertEquals("1234567890", linked.getContact().getValue());
		assertEquals("verified", linked.getContact().getStatus());

		CustomerContact unlinked = new CustomerContact().forCustomer(customer).withContact(contact).forClient(CLIENT_KEY)
				.videChannel("online").performedBy("agent1", "agent").unlink(context(), "false", url);
		assertEquals(200, unlinked.getHttpStatusCode());
	}

	@Test
	public void getRenewAndListCustomerAccounts() throws VelmelixApiException {
		Customer customer = createCustomer("REF-A", "ACC-A1", "ACC-A2", "ACC-A3");
		String accountId = customer.getCustomerAccounts().getList().get(0).getId();

		CustomerAccount account = new CustomerAccount(accountId).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("ACC-A1", account.getAccountNumber());
		assertEquals("2027-01-15", account.getPaymentDueDate());

		// Renewal sets new balances on the first account; the first of the two amounts comes back
		// as the current balance, while the account number is kept.
		CustomerAccount renewed = new CustomerAccount(accountId).forCustomer(customer.getId())
				.withBalances("300.00", "250.00").forClient(CLIENT_KEY).videChannel("online")
				.renewedBy("agent1", "agent").renew(context(), "false", url);
		assertEquals("300.00", renewed.getCurrentBalance());
		assertEquals("ACC-A1", renewed.getAccountNumber());

		MultiMap<String> filter = new MultiMap<String>();
		filter.put("status", "active");
		filter.put("page_size", "2");
		CustomerAccounts accounts = new CustomerAccounts().forCustomer(customer.getId()).findBy(filter).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("3", accounts.getTotalResultsCount());
		assertEquals(2, accounts.getList().size());

		MultiMap<String> page = new MultiMap<String>();
		page.put("query_id", Util.getQueryIdFromUrl(accounts.getUrl()));
		// With from_index and to_index both 3, only the third of the customer's three accounts,
		// ACC-A3, is selected.
		page.put("from_index", "3");
		page.put("to_index", "3");
		CustomerAccounts last = new CustomerAccounts().forCustomer(customer.getId()).findBy(page).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").getPage(context(), "false", url);
		assertEquals("ACC-A3", last.getList().get(0).getAccountNumber());
	}

	@Test
	public void unknownCustomerGives404WithParsedErrorAndHeaders() {
		// Customer 999999 is unknown here, and the exception carries the 404, the parsed error
		// body and the context filled in with the client key, requestor and a request UUID.
		try {
			new Customer("999999").forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", "agent")
					.get(context(), "false", url);
			fail("an unknown customer must fail");
		} catch (VelmelixApiException e) {
			assertEquals(404, e.getHttpStatusCode());
			assertEquals("not_found", e.getErrorResponse().getErrors().get(0).getCode());
			assertEquals(CLIENT_KEY, e.getInvocationContext().getClientKey());
			assertEquals("agent1", e.getInvocationContext().getRequestor());
			assertNotNull(e.getInvocationContext().getRequestUuid());
		}
	}

	@Test
	public void wrongSecretGives401() {
		// Signed with a secret other than SECRET, so the server rejects the signature with 401.
		InvocationContext wrong = new InvocationContext("not-the-secret", requestKey(), null, API_KEY, "HmacSHA256", null);
		try {
			new Customer("1").forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", "agent").get(wrong, "false", url);
			fail("a wrong signature must fail");
		} catch (VelmelixApiException e) {
			assertEquals(401, e.getHttpStatusCode());
		}
	}

	@Test
	public void invalidLiveModeFailsBeforeAnyRequest() {
		// A liveMode other than "true" or "false" is rejected with status 0 and no parsed error
		// body, as a failure raised before any reply would be; the message names live_mode.
		try {
			new Customer("1").forClient(CLIENT_KEY).get(context(), "maybe", url);
			fail("liveMode must be true or false");
		} catch (VelmelixApiException e) {
			assertEquals(0, e.getHttpStatusCode());
			assertNull(e.getErrorResponse());
			assertTrue(e.getMessage().contains("live_mode"));
		}
	}
}
