/*
 * Drives customer create, get, update, search, page fetch and auto-paging through the Customer and
 * Customers builders against the in-process server that StubServerTest starts once per class. Each
 * call chain sets client, channel and requestor before the final get, create or update, which
 * takes an InvocationContext and the server url. The tests share one server, so each uses its own
 * references and account numbers to keep searches apart. CustomerAccountJobsTest imports the
 * public static context and createCustomer.
 */
package com.velmelix.paymentsapi.client.customer.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.base.Attribute;
import com.velmelix.paymentsapi.client.base.Attributes;
import com.velmelix.paymentsapi.client.base.InvocationContext;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccounts;
import com.velmelix.paymentsapi.client.enums.Channel;
import com.velmelix.paymentsapi.client.enums.CustomerFilter;
import com.velmelix.paymentsapi.client.enums.CustomerStatus;
import com.velmelix.paymentsapi.client.enums.Gender;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.error.Error;
import com.velmelix.paymentsapi.client.exception.AuthenticationException;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.exception.MalformedInputException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Customer jobs of the older generation, through the model classes against the server replacement.
 */
public class CustomerJobsTest extends StubServerTest {

	static final String CHANNEL = Channel.ONLINE.value();

	/**
	 * Builds a context with a new random request key on every call, so no two requests in a test
	 * share one; the attribute source=test goes along with each.
	 */
	public static InvocationContext context() {
		return new InvocationContext(SECRET, requestKey(), new Attributes("source", "test"));
	}

	/** Creates a customer with one account per account number. */
	public static Customer createCustomer(String reference, String... accountNumbers) throws Exception {
		// Makes one CustomerAccount per number, each with the statement date 2026-12-20 and
		// payment due date 2027-01-15 that later assertions read back.
		List<CustomerAccount> accounts = new ArrayList<CustomerAccount>();
		for (String accountNumber : accountNumbers) {
			accounts.add(new CustomerAccount("Ann Lee", null, accountNumber, null, null, "25.00", "0.00", null, null,
					"2026-12-20", "2027-01-15", null, null));
		}
		CustomerAccounts customerAccounts = new CustomerAccounts();
		customerAccounts.setList(accounts);
		// create reads the inherited static url, so a caller from another test class reaches the
		// server that its own class started.
		return new Customer(reference, "Ann", null, "Lee", "1980-11-11", "123456789", "en_US", "ann@example.com", null,
				null, "1234567890", null, Gender.FEMALE)
				.withAddress(new Address("100 Example Street", null, "Springfield", "NJ", "USA", "12345", null))
				.withAccounts(customerAccounts).forClient(CLIENT_KEY).videChannel(CHANNEL)
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
	}

	/**
	 * Filters by account number with a page size; both values are strings, as the filter MultiMap
	 * holds them.
	 */
	private static MultiMap<CustomerFilter> byAccountNumber(String accountNumber, String pageSize) {
		MultiMap<CustomerFilter> filter = new MultiMap<CustomerFilter>();
		filter.put(CustomerFilter.ACCOUNT_NUMBER, accountNumber);
		filter.put(CustomerFilter.PAGE_SIZE, pageSize);
		return filter;
	}

	@Test
	public void createGetAndUpdateCustomer() throws Exception {
		Customer created = createCustomer("REF1", "ACC1");
		assertNotNull(created.getId());
		assertEquals(CustomerStatus.ACTIVE, created.getStatus());
		assertEquals(Gender.FEMALE, created.getGender());
		// The returned customer carries back the invocation context, with the channel that was
		// sent and a request UUID.
		assertEquals(CHANNEL, created.getInvocationContext().getChannel());
		assertNotNull(created.getInvocationContext().getRequestUUID());
		CustomerAccount account = created.getCustomerAccounts().getList().get(0);
		assertEquals("ACC1", account.getAccountNumber());
		assertEquals("2026-12-20", account.getStatementDate());
		assertNotNull(account.getId());

		Customer fetched = new Customer(created.getId()).forClient(CLIENT_KEY).videChannel(CHANNEL)
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals("REF1", fetched.getCustomerReference());
		assertEquals("Springfield", fetched.getAddress().getAddressCity());
		assertEquals(account.getId(), fetched.getCustomerAccounts().getList().get(0).getId());

		// Only first name, last name and email are sent; the assertions expect the mobile phone
		// and the one account to survive, so fields left null are not cleared.
		Customer updated = new Customer(created.getId())
				.withDetails("Ann", null, "Lee", null, null, null, "new@example.com", null, null, null, null, null, null)
				.forClient(CLIENT_KEY).videChannel(CHANNEL).updatedBy("agent1", RequestorType.CLIENT_AGENT)
				.update(context(), url);
		assertEquals("new@example.com", updated.getEmail());
		assertEquals("1234567890", updated.getMobilePhone());
		assertEquals(1, updated.getCustomerAccounts().getList().size());
	}

	@Test
	public void searchCustomersThenFetchChosenPage() throws Exception {
		// Three customers share SEARCHACC, so with page size 2 the first page holds two, the total
		// is 3 and more results is true.
		for (int i = 0; i < 3; i++) {
			createCustomer("SEARCH" + i, "SEARCHACC");
		}
		Customers first = new Customers().findBy(byAccountNumber("SEARCHACC", "2")).forClient(CLIENT_KEY)
				.videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals("3", first.getTotalResultsCount());
		assertEquals("true", first.getHasMoreResults());
		assertEquals(Arrays.asList("SEARCH0", "SEARCH1"), references(first.getList()));

		// The page fetch reuses the first page's query id instead of the filter; the assertions
		// expect only the third customer and no more results.
		Customers third = new Customers().findBy(first.getQueryId(), "3", "3", null).forClient(CLIENT_KEY)
				.videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT).getPage(context(), url);
		assertEquals(Arrays.asList("SEARCH2"), references(third.getList()));
		assertEquals("false", third.getHasMoreResults());
	}

	@Test
	public void iterateCustomersAcrossPages() throws Exception {
		for (int i = 0; i < 5; i++) {
			createCustomer("ITER" + i, "ITERACC");
		}
		// Five matches at page size 2 come as pages of 2, 2 and 1; the iterator, typed as
		// Customer, is expected to cross them and return all five in creation order.
		Customer iterator = new Customers().findBy(byAccountNumber("ITERACC", "2")).forClient(CLIENT_KEY)
				.videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT)
				.getAutoPagingIterator(context(), url);
		List<Customer> seen = new ArrayList<Customer>();
		while (iterator.hasNext()) {
			seen.add(iterator.next());
		}
		assertEquals(Arrays.asList("ITER0", "ITER1", "ITER2", "ITER3", "ITER4"), references(seen));
	}

	@Test
	public void customerWithoutAccountsAndMalformedEmailFailsBeforeAnyRequest() throws Exception {
		// Validation happens before any request: the expected MalformedInputException lists the
		// bad email first and then the missing customer accounts.
		try {
			// Nothing listens on port 1: a request would end in a ProcessingException.
			new Customer("REF2", "Ann", null, "Lee", null, null, null, "not-an-email", null, null, null, null, null)
					.forClient(CLIENT_KEY).videChannel(CHANNEL).createdBy("agent1", RequestorType.CLIENT_AGENT)
					.create(context(), "http://127.0.0.1:1");
			fail("the customer must be rejected");
		} catch (MalformedInputException e) {
			List<String> fields = new ArrayList<String>();
			for (Error error : e.getErrorResponse().getErrors()) {
				fields.add(error.getField());
			}
			assertEquals(Arrays.asList("email", "customer_accounts"), fields);
		}
	}

	@Test
	public void contextAttributesRefuseEmptyValuesAndRepeatedKeysAndComeBackFromTheServer() throws Exception {
		Attributes attributes = new Attributes("source", "test");
		attributes.add("campaign", "spring");
		// Each refused add must throw InvalidRequestException and leave the list at its two
		// entries, source and campaign.
		for (String[] pair : new String[][] { { "note", "" }, { "source", "again" } }) {
			try {
				attributes.add(pair[0], pair[1]);
				fail("an empty value or a repeated key must be refused");
			} catch (InvalidRequestException e) {
				assertEquals(2, attributes.getList().size());
			}
		}

		Customer fetched = new Customer(createCustomer("REF4", "ACC4").getId()).forClient(CLIENT_KEY)
				.videChannel(CHANNEL).retrievedBy("agent1", RequestorType.CLIENT_AGENT)
				.get(new InvocationContext(SECRET, requestKey(), attributes), url);
		// Index 1 relies on the server returning the attributes in the order they were added.
		Attribute campaign = fetched.getInvocationContext().getAttributes().getList().get(1);
		assertEquals("campaign=spring", campaign.getKey() + "=" + campaign.getValue());
	}

	@Test
	public void unknownCustomerGivesAuthenticationException() throws Exception {
		try {
			new Customer("999999").forClient(CLIENT_KEY).videChannel(CHANNEL)
					.retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
			fail("an unknown customer must fail");
		} catch (AuthenticationException e) {
			// The message is expected to carry the requested id.
			assertTrue(e.getMessage(), e.getMessage().contains("999999"));
		}
	}

	/**
	 * Maps customers to their references in list order, so assertions can compare whole sequences.
	 */
	static List<String> references(List<Customer> customers) {
		List<String> references = new ArrayList<String>();
		for (Customer customer : customers) {
			references.add(customer.getCustomerReference());
		}
		return references;
	}
}
