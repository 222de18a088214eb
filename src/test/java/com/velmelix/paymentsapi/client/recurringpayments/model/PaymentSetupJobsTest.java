/*
 * Runs recurring payment setup create, get, delete, filtered search, page fetch and auto-paging
 * through PaymentSetup and PaymentSetups against the class's in-process server. Each test gets its
 * ids from PaymentJobsTest.customerWithAccounts. createSetup then builds a monthly schedule and a
 * 2.00 fee and links the funding and customer accounts by those ids. Searches go through search,
 * whose unsent request each test finishes with findBy and then get, getPage or
 * getAutoPagingIterator.
 */
package com.velmelix.paymentsapi.client.recurringpayments.model;

import static com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccountJobsTest.context;
import static com.velmelix.paymentsapi.client.payments.model.PaymentJobsTest.customerWithAccounts;
import static com.velmelix.paymentsapi.client.payments.model.PaymentJobsTest.fee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupFilter;
import com.velmelix.paymentsapi.client.enums.PaymentSetupScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentSetupStatus;
import com.velmelix.paymentsapi.client.enums.RecurringType;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Payment setup jobs of the older generation, through the model classes against the server
 * replacement.
 */
public class PaymentSetupJobsTest extends StubServerTest {

	/**
	 * Today plus ten days, computed once at class load so every schedule uses the same start.
	 */
	private static final String START = LocalDate.now().plusDays(10).toString();

	private static PaymentSetup createSetup(String[] ids, String amount, PaymentSetupScheduleType type) throws Exception {
		// Every setup gets the same schedule: MONTHLY, count 12, amount type OTHER, starting at
		// START; only the amount and schedule type vary per call.
		PaymentSchedule schedule = new PaymentSchedule(RecurringType.MONTHLY, "12", PaymentAmountType.OTHER, START,
				null, "500.00", null, null);
		// The ids come in the order customerWithAccounts gives them: customer, customer account,
		// funding account. The amount may be null, as the autopay case passes.
		return new PaymentSetup(amount, null, null, "SETUP-REF-1", type).withPaymentSchedule(schedule)
				.withFee(fee("2.00")).forCustomer(ids[0]).fromAccount(new FundingAccount(ids[2]))
				.toAccount(new CustomerAccount(ids[1])).forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
	}

	private static PaymentSetups search(String customerId) {
		return new PaymentSetups().forCustomer(customerId).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT);
	}

	@Test
	public void createWithScheduleGetAndDeletePaymentSetup() throws Exception {
		String[] ids = customerWithAccounts("PS100");
		PaymentSetup created = createSetup(ids, "40.00", PaymentSetupScheduleType.VARIABLE_RECURRING_ENROLLMENT);
		assertNotNull(created.getId());
		// A new setup is expected to start SCHEDULED with the 2.00 fee from createSetup.
		assertEquals(PaymentSetupStatus.SCHEDULED, created.getStatus());
		assertEquals("2.00", created.getFee().getFee_amount());

		PaymentSetup fetched = new PaymentSetup(created.getId()).forCustomer(ids[0]).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals("40.00", fetched.getAmount());
		assertEquals(PaymentSetupScheduleType.VARIABLE_RECURRING_ENROLLMENT, fetched.getPaymentSetupScheduleType());
		// The schedule's recurring type and count read back as they were sent.
		assertEquals(RecurringType.MONTHLY, fetched.getPaymentSchedule().getPaymentRecurringType());
		assertEquals("12", fetched.getPaymentSchedule().getPaymentRecurringCount());
		assertEquals(ids[2], fetched.getFundingAccount().getId());

		PaymentSetup deleted = new PaymentSetup(created.getId()).forCustomer(ids[0]).withMemo("stop").forClient(CLIENT_KEY)
				.videChannel("online").deletedBy("agent1", RequestorType.CLIENT_AGENT).delete(context(), url);
		// After delete the setup is still found by get, with status CANCELLED.
		assertEquals("true", deleted.getDeleted());
		assertEquals(PaymentSetupStatus.CANCELLED, new PaymentSetup(created.getId()).forCustomer(ids[0])
				.forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", RequestorType.CLIENT_AGENT)
				.get(context(), url).getStatus());
	}

	@Test
	public void searchPaymentSetupsByScheduleTypeAndStatus() throws Exception {
		String[] ids = customerWithAccounts("PS200");
		// One autopay and one payment plan setup are created; filtering on AUTOPAY_ENROLLMENT and
		// SCHEDULED is expected to find only the autopay one.
		String autopay = createSetup(ids, null, PaymentSetupScheduleType.AUTOPAY_ENROLLMENT).getId();
		createSetup(ids, "15.00", PaymentSetupScheduleType.PAYMENT_PLAN);

		MultiMap<PaymentSetupFilter> filter = new MultiMap<PaymentSetupFilter>();
		filter.put(PaymentSetupFilter.PAYMENT_SETUP_SCHEDULE_TYPE, PaymentSetupScheduleType.AUTOPAY_ENROLLMENT.value());
		filter.put(PaymentSetupFilter.STATUS, PaymentSetupStatus.SCHEDULED.value());
		PaymentSetups found = search(ids[0]).findBy(filter).get(context(), url);
		assertEquals("1", found.getTotalResultsCount());
		assertEquals(autopay, found.getList().get(0).getId());
	}

	@Test
	public void fetchAChosenPage() throws Exception {
		String[] ids = customerWithAccounts("PS300");
		for (int i = 1; i <= 3; i++) {
			// The amounts come out as 10.00, 20.00 and 30.00; with page size 2 the fetched page
			// holds only the third.
			createSetup(ids, i + "0.00", PaymentSetupScheduleType.PAYMENT_PLAN);
		}
		MultiMap<PaymentSetupFilter> filter = new MultiMap<PaymentSetupFilter>();
		filter.put(PaymentSetupFilter.PAGE_SIZE, "2");
		PaymentSetups first = search(ids[0]).findBy(filter).get(context(), url);
		assertEquals("true", first.getHasMoreResults());

		PaymentSetups last = search(ids[0]).findBy(first.getQueryId(), "3", "3", null).getPage(context(), url);
		assertEquals(1, last.getList().size());
		assertEquals("30.00", last.getList().get(0).getAmount());
	}

	@Test
	public void iterateOverAllPages() throws Exception {
		String[] ids = customerWithAccounts("PS400");
		for (int i = 1; i <= 5; i++) {
			// Five setups at page size 2 come as pages of 2, 2 and 1 and are expected back as
			// 10.00 through 50.00 in order.
			createSetup(ids, i + "0.00", PaymentSetupScheduleType.PAYMENT_PLAN);
		}
		MultiMap<PaymentSetupFilter> filter = new MultiMap<PaymentSetupFilter>();
		filter.put(PaymentSetupFilter.PAGE_SIZE, "2");
		PaymentSetup iterator = search(ids[0]).findBy(filter).getAutoPagingIterator(context(), url);
		List<String> amounts = new ArrayList<String>();
		while (iterator.hasNext()) {
			amounts.add(iterator.next().getAmount());
		}
		assertEquals(Arrays.asList("10.00", "20.00", "30.00", "40.00", "50.00"), amounts);
	}
}
