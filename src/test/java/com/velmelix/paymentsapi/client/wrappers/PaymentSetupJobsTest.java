/*
 * Drives payment setup and pay-by-text enrollment requests through the fluent wrapper classes and
 * checks what comes back. Every request uses the same chain: pick the customer or resource, then
 * CLIENT_KEY, the "online" channel and the acting agent, then send it with context(), "false" and
 * url. CLIENT_KEY and url come from StubServerTest, and context() and createCustomer are imported
 * from CustomerJobsTest. Each test makes its own customer, with its own reference and account
 * numbers, and a funding account. The setups, searches and enrollments it checks all hang off that
 * customer.
 */
package com.velmelix.paymentsapi.client.wrappers;

import static com.velmelix.paymentsapi.client.wrappers.CustomerJobsTest.context;
import static com.velmelix.paymentsapi.client.wrappers.CustomerJobsTest.createCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.Util;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.base.MultiMap;

import org.junit.Test;

/**
 * Payment setup and pay-by-text jobs of the newer generation, through the wrappers against the
 * server replacement.
 */
public class PaymentSetupJobsTest extends StubServerTest {

	/**
	 * Creates one fixed funding account for the customer and returns only its id, which callers
	 * then link by id. The account number 9876543210 is the value the first test reads back
	 * through the fetched setup.
	 */
	static String addFundingAccount(String customerId) throws VelmelixApiException {
		return new FundingAccount().forCustomer(customerId)
				.withDetails("Ann Lee", "checking", "9876543210", "checking", "021000021", null, null, "personal")
				.forClient(CLIENT_KEY).videChannel("online").createdBy("agent1", "agent").create(context(), "false", url).getId();
	}

	/**
	 * Every setup made here is a 25.00 monthly plan of 12 payments from 2027-01-15 to 2027-12-15.
	 * Only the schedule type and the reference vary, so the search test can tell setups apart by
	 * reference. The whole PaymentSetup is returned so callers can read its id, status and
	 * schedule, and a rejected request surfaces as VelmelixApiException.
	 */
	static PaymentSetup createSetup(String customerId, String fundingAccountId, String accountId, String type,
			String reference) throws VelmelixApiException {
		return new PaymentSetup().forCustomer(customerId).fromAccount(new FundingAccount(fundingAccountId))
				.toAccount(new CustomerAccount(accountId)).withDetails(type, "25.00", null).withReference(reference)
				.withPaymentSchedule(new PaymentSchedule("monthly", "12", "other", "2027-01-15", "2027-12-15", null, null, null))
				.forClient(CLIENT_KEY).videChannel("online").createdBy("agent1", "agent").create(context(), "false", url);
	}

	/**
	 * Follows one setup through its whole life: create, read, partial update, delete, then read
	 * again after the delete.
	 */
	@Test
	public void createGetUpdateAndDeletePaymentSetup() throws VelmelixApiException {
		Customer customer = createCustomer("REF-PS", "ACC-PS");
		// The customer was made with the single account number ACC-PS, so the first account in the
		// list is that one. Its id becomes the setup's target account.
		String accountId = customer.getCustomerAccounts().getList().get(0).getId();
		String fundingAccountId = addFundingAccount(customer.getId());

		PaymentSetup created = createSetup(customer.getId(), fundingAccountId, accountId, "recurring", "PS-1");
		assertEquals(201, created.getHttpStatusCode());
		assertNotNull(created.getId());
		// The returned url is built from both ids, so the setup is addressed under its customer.
		assertEquals("/customers/" + customer.getId() + "/paymentsetups/" + created.getId(), created.getUrl());
		assertEquals("scheduled", created.getStatus());
		assertNotNull(created.getConfirmationNumber());
		// The 12 here and the ach payment method on the next check were not set on the setup's own
		// fields. They show the schedule was kept and the method was derived from the funding
		// account.
		assertEquals("12", created.getPaymentSchedule().getPaymentRecurringCount());
		assertEquals("ach", created.getPaymentMethod());

		// A new PaymentSetup holding only the id is used for the read. Every detail checked below
		// therefore comes from the response, not from the object that was sent.
		PaymentSetup fetched = new PaymentSetup(created.getId()).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("recurring", fetched.getPaymentSetupScheduleType());
		assertEquals("25.00", fetched.getAmount());
		assertEquals("monthly", fetched.getPaymentSchedule().getPaymentRecurringType());
		assertEquals("2027-12-15", fetched.getPaymentSchedule().getPaymentEndDate());
		// The nested funding and customer accounts are returned in full, not just as ids, so their
		// account numbers can be checked.
		assertEquals("9876543210", fetched.getFundingAccount().getAccountNumber());
		assertEquals("ACC-PS", fetched.getCustomerAccount().getAccountNumber());

		// The update sends only a new amount and a shorter schedule (6 payments, February to
		// July). It sends no reference.
		PaymentSetup updated = new PaymentSetup(created.getId()).forCustomer(customer.getId())
				.withDetails("recurring", "30.00", null)
				.withPaymentSchedule(new PaymentSchedule("monthly", "6", "other", "2027-02-15", "2027-07-15", null, null, null))
				.forClient(CLIENT_KEY).videChannel("online").updatedBy("agent1", "agent").update(context(), "false", url);
		assertEquals(200, updated.getHttpStatusCode());
		assertEquals("30.00", updated.getAmount());
		assertEquals("6", updated.getPaymentSchedule().getPaymentRecurringCount());
		// PS-1 was set only at creation. It survives the update, which shows the update merges the
		// fields sent rather than replacing the setup.
		assertEquals("PS-1", updated.getPaymentSetupReference());

		// The delete carries a memo. The read after it shows that memo back as comments.
		PaymentSetup deleted = new PaymentSetup(created.getId()).forCustomer(customer.getId()).withMemo("no longer needed")
				.forClient(CLIENT_KEY).videChannel("online").deletedBy("agent1", "agent").delete(context(), "false", url);
		assertEquals(created.getId(), deleted.getId());
		// deleted is a string flag, not a boolean.
		assertEquals("true", deleted.getDeleted());
		// A deleted setup can still be fetched. It comes back with status cancelled instead of
		// failing.
		PaymentSetup gone = new PaymentSetup(created.getId()).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("cancelled", gone.getStatus());
		assertEquals("no longer needed", gone.getComments());
	}

	/**
	 * Creates five setups: A, B, C and E are recurring and D is autopay. B is then deleted, which
	 * leaves A, C and E as the scheduled recurring ones.
	 */
	@Test
	public void searchPaymentSetupsByStatusAndTypeThenPage() throws VelmelixApiException {
		Customer customer = createCustomer("REF-PSS", "ACC-PSS");
		String accountId = customer.getCustomerAccounts().getList().get(0).getId();
		String fundingAccountId = addFundingAccount(customer.getId());
		createSetup(customer.getId(), fundingAccountId, accountId, "recurring", "PSS-A");
		String cancelled = createSetup(customer.getId(), fundingAccountId, accountId, "recurring", "PSS-B").getId();
		createSetup(customer.getId(), fundingAccountId, accountId, "recurring", "PSS-C");
		createSetup(customer.getId(), fundingAccountId, accountId, "autopay", "PSS-D");
		createSetup(customer.getId(), fundingAccountId, accountId, "recurring", "PSS-E");
		new PaymentSetup(cancelled).forCustomer(customer.getId()).forClient(CLIENT_KEY).videChannel("online")
				.deletedBy("agent1", "agent").delete(context(), "false", url);

		// All three filters go in one MultiMap. With a page size of 2, the 3 matches give a first
		// page of A and C with more results left.
		MultiMap<String> filter = new MultiMap<String>();
		filter.put("status", "scheduled");
		filter.put("payment_setup_schedule_type", "recurring");
		filter.put("page_size", "2");
		PaymentSetups first = new PaymentSetups().forCustomer(customer.getId()).findBy(filter).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("3", first.getTotalResultsCount());
		assertEquals("true", first.getHasMoreResults());
		assertEquals("PSS-A", first.getList().get(0).getPaymentSetupReference());
		assertEquals("PSS-C", first.getList().get(1).getPaymentSetupReference());

		// The second request gives no filters again. It points at the first search by its
		// query_id, which is taken out of the first page's url with Util.getQueryIdFromUrl.
		MultiMap<String> page = new MultiMap<String>();
		page.put("query_id", Util.getQueryIdFromUrl(first.getUrl()));
		// from_index counts from 1, so index 3 of the 3 matches is E alone. Asking for 2 still
		// returns 1 item, and has_more_results turns false.
		page.put("from_index", "3");
		page.put("page_size", "2");
		PaymentSetups second = new PaymentSetups().forCustomer(customer.getId()).findBy(page).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals(1, second.getList().size());
		assertEquals("PSS-E", second.getList().get(0).getPaymentSetupReference());
		assertEquals("3", second.getFromIndex());
		assertEquals("false", second.getHasMoreResults());
	}

	/**
	 * The customer gets two accounts, ACC-PBT1 and ACC-PBT2. Enrolling the first account twice
	 * should change its one enrollment, not add a second.
	 */
	@Test
	public void manageAndListPayByTextEnrollments() throws VelmelixApiException {
		Customer customer = createCustomer("REF-PBT", "ACC-PBT1", "ACC-PBT2");
		String firstAccount = customer.getCustomerAccounts().getList().get(0).getId();
		String secondAccount = customer.getCustomerAccounts().getList().get(1).getId();
		String fundingAccountId = addFundingAccount(customer.getId());

		PBT enrolled = enrol(customer.getId(), fundingAccountId, firstAccount, "5", "enrolled");
		assertEquals("enrolled", enrolled.getEnrollmentStatus());
		assertEquals("ACC-PBT1", enrolled.getCustomerAccount().getAccountNumber());
		// This is the sms contact number that enrol always sends.
		assertEquals("1234567890", enrolled.getContact().getValue());
		// Same customer and account as the call above, with new days and status. The response
		// shows the changed values (3, unenrolled).
		PBT changed = enrol(customer.getId(), fundingAccountId, firstAccount, "3", "unenrolled");
		assertEquals("unenrolled", changed.getEnrollmentStatus());
		assertEquals("3", changed.getDaysBeforeDue());
		enrol(customer.getId(), fundingAccountId, secondAccount, "5", "enrolled");

		MultiMap<String> filter = new MultiMap<String>();
		filter.put("id_customer", customer.getId());
		// id_customer alone gives 2, one per account. This confirms that the repeated call on the
		// first account did not make a third enrollment.
		PBTs all = new PBTs().findBy(filter).forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", "agent")
				.get(context(), "false", url);
		assertEquals("2", all.getTotalResultsCount());

		// This adds a second key to the same filter map. The search below therefore matches on
		// both the customer and the account.
		filter.put("id_customer_account", firstAccount);
		PBTs one = new PBTs().findBy(filter).forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", "agent")
				.get(context(), "false", url);
		assertEquals(1, one.getList().size());
		assertEquals("unenrolled", one.getList().get(0).getEnrollmentStatus());
		assertEquals(customer.getId(), one.getList().get(0).getCustomer().getId());
	}

	/**
	 * Sends one enrollment request through manage, which the test uses both to create and to
	 * change an enrollment. The sms contact and the statement_balance amount type are fixed; the
	 * account, days before due and status are passed in. The customer is given as a Customer
	 * object here, not as an id string as in the setup calls.
	 */
	private static PBT enrol(String customerId, String fundingAccountId, String accountId, String daysBeforeDue,
			String status) throws VelmelixApiException {
		return new PBT().forCustomer(new Customer(customerId)).withContact(new Contact().withContactDetails("sms", "1234567890"))
				.fromAccount(new FundingAccount(fundingAccountId)).toAccount(new CustomerAccount(accountId))
				.withPaymentAmountType("statement_balance").withDaysBeforeDue(daysBeforeDue).withEnrollmentStatus(status)
				.forClient(CLIENT_KEY).videChannel("online").performedBy("agent1", "agent").manage(context(), "false", url);
	}

	/**
	 * No customer 999999 is created, and the account ids 1 and 2 are placeholders.
	 */
	@Test
	public void paymentSetupForUnknownCustomerGives404() {
		try {
			createSetup("999999", "1", "2", "recurring", "PS-X");
			// fail throws an AssertionError, which the catch below does not take. So the test
			// fails if createSetup returns normally.
			fail("a payment setup for an unknown customer must fail");
		} catch (VelmelixApiException e) {
			assertEquals(404, e.getHttpStatusCode());
		}
	}
}
