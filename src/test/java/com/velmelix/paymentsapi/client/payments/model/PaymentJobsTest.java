/*
 * Runs one-time payment create, get, update, delete, search, page fetch and auto-paging through
 * Payment and Payments against the class's in-process server. Setup goes through
 * FundingAccountJobsTest's static helpers, which build a customer with one customer account and
 * add a checking funding account. customerWithAccounts hands their ids on as an array that
 * createPayment reads by position. PaymentSetupJobsTest imports customerWithAccounts and fee. One
 * test checks custom fields on generated response models without a server.
 */
package com.velmelix.paymentsapi.client.payments.model;

import static com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccountJobsTest.addFundingAccount;
import static com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccountJobsTest.context;
import static com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccountJobsTest.createCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.base.MultiMap;
import com.velmelix.paymentsapi.client.customer.model.CustomFields;
import com.velmelix.paymentsapi.client.customer.model.Customer;
import com.velmelix.paymentsapi.client.customeraccounts.model.CustomerAccount;
import com.velmelix.paymentsapi.client.enums.FeeType;
import com.velmelix.paymentsapi.client.enums.FundingAccountSubtype;
import com.velmelix.paymentsapi.client.enums.PaymentAmountType;
import com.velmelix.paymentsapi.client.enums.PaymentFilter;
import com.velmelix.paymentsapi.client.enums.PaymentMethod;
import com.velmelix.paymentsapi.client.enums.PaymentScheduleType;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.exception.InvalidRequestException;
import com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccount;
import com.velmelix.paymentsapi.client.swagger.model.PaymentResponse;
import com.velmelix.paymentsapi.client.swagger.model.PaymentSetupResponse;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Payment jobs of the older generation, through the model classes against the server replacement.
 * Its static helper serves the refund and fee job tests.
 */
public class PaymentJobsTest extends StubServerTest {

	/**
	 * Computed once at class load as today plus five days, so every payment made and every date
	 * asserted uses the same string.
	 */
	static final String PAYMENT_DATE = LocalDate.now().plusDays(5).toString();

	/** A customer with one customer account and a checking funding account: their three ids, in this order. */
	public static String[] customerWithAccounts(String accountNumber) throws Exception {
		Customer customer = createCustomer(accountNumber);
		// Every customer gets the same funding account number, 7000000001; the ids keep the tests
		// apart.
		String fundingAccountId = addFundingAccount(customer.getId(), "7000000001", FundingAccountSubtype.CHECKING).getId();
		// The order matters: createPayment reads ids[0] as the customer, ids[1] as the customer
		// account and ids[2] as the funding account.
		return new String[] { customer.getId(), customer.getCustomerAccounts().getList().get(0).getId(), fundingAccountId };
	}

	/** Pays amount from the funding account to the customer account; ids as customerWithAccounts gives them. */
	public static Payment createPayment(String[] ids, String amount, Fee fee) throws Exception {
		// Every payment uses the reference PAY-REF-1 and the fixed date; the fee may be null, as
		// most tests pass it.
		return new Payment("PAY-REF-1", amount, PAYMENT_DATE, null, null, PaymentAmountType.OTHER, null).withFee(fee)
				.forCustomer(ids[0]).toAccount(new CustomerAccount(ids[1])).fromAccount(new FundingAccount(ids[2]))
				.withMemo("first payment").forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
	}

	/**
	 * Only the fee amount is set; the created-payment test expects the result to carry a fee type
	 * and a fee id as well.
	 */
	public static Fee fee(String amount) {
		Fee fee = new Fee();
		fee.setFee_amount(amount);
		return fee;
	}

	/**
	 * Returns an unsent payment search for one customer; tests add findBy and then call get or
	 * getPage.
	 */
	private static Payments search(String customerId) {
		return new Payments().forCustomer(customerId).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT);
	}

	@Test
	public void createWithFeeGetUpdateAndDeletePayment() throws Exception {
		String[] ids = customerWithAccounts("PA100");
		Payment created = createPayment(ids, "25.50", fee("1.25"));
		assertNotNull(created.getId());
		assertEquals(PaymentStatus.SCHEDULED, created.getStatus());
		// No payment method or fee type was sent, yet the result is expected to hold ACH and
		// BILL_SEPARATELY.
		assertEquals(PaymentMethod.ACH, created.getPaymentMethod());
		assertEquals("1.25", created.getFee().getFee_amount());
		assertEquals(FeeType.BILL_SEPARATELY, created.getFee().getFee_type());
		assertNotNull(created.getFee().getId());
		assertEquals(ids[2], created.getFundingAccount().getId());
		// 10.00 is the value createCustomer gave the customer account, returned here as the
		// minimum payment due.
		assertEquals("10.00", created.getCustomerAccount().getMinimumPaymentDue());

		Payment fetched = new Payment(created.getId()).forCustomer(ids[0]).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals("25.50", fetched.getAmount());
		assertEquals(PAYMENT_DATE, fetched.getPaymentDate());
		assertEquals(ids[1], fetched.getCustomerAccount().getId());

		// The update sends no funding account, yet a later get still shows ids[2] and the
		// confirmation number is unchanged, so the parts that are not sent are kept.
		Payment updated = new Payment(created.getId()).forCustomer(ids[0])
				.withDetails("30.00", PAYMENT_DATE, null, PaymentAmountType.OTHER, null, null).forClient(CLIENT_KEY)
				.videChannel("online").updatedBy("agent1", RequestorType.CLIENT_AGENT).update(context(), url);
		assertEquals("30.00", updated.getAmount());
		assertEquals(created.getConfirmationNo(), updated.getConfirmationNo());
		Payment afterUpdate = new Payment(created.getId()).forCustomer(ids[0]).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals(ids[2], afterUpdate.getFundingAccount().getId());

		Payment deleted = new Payment(created.getId()).forCustomer(ids[0]).withMemo("not needed").forClient(CLIENT_KEY)
				.videChannel("online").deletedBy("agent1", RequestorType.CLIENT_AGENT).delete(context(), url);
		assertEquals("true", deleted.getDeleted());
		// Delete does not remove the payment: a get afterwards is expected to find it CANCELLED.
		Payment afterDelete = new Payment(created.getId()).forCustomer(ids[0]).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals(PaymentStatus.CANCELLED, afterDelete.getStatus());
	}

	@Test
	public void searchPaymentsByCustomerAndStatus() throws Exception {
		String[] ids = customerWithAccounts("PA200");
		String kept = createPayment(ids, "10.00", null).getId();
		String cancelled = createPayment(ids, "11.00", null).getId();
		// Cancelling the second payment and creating one under another customer give the filter
		// two payments to exclude, leaving only the kept one.
		new Payment(cancelled).forCustomer(ids[0]).forClient(CLIENT_KEY).videChannel("online")
				.deletedBy("agent1", RequestorType.CLIENT_AGENT).delete(context(), url);
		createPayment(customerWithAccounts("PA201"), "12.00", null);

		MultiMap<PaymentFilter> filter = new MultiMap<PaymentFilter>();
		filter.put(PaymentFilter.STATUS, PaymentStatus.SCHEDULED.value());
		filter.put(PaymentFilter.PAYMENT_SCHEDULE_TYPE, PaymentScheduleType.ONE_TIME_PAYMENT.value());
		Payments found = search(ids[0]).findBy(filter).get(context(), url);
		assertEquals("1", found.getTotalResultsCount());
		assertEquals(kept, found.getList().get(0).getId());
		assertEquals("10.00", found.getList().get(0).getAmount());
	}

	@Test
	public void fetchAChosenPage() throws Exception {
		String[] ids = customerWithAccounts("PA300");
		for (int i = 1; i <= 3; i++) {
			// The amounts are 1.00, 2.00 and 3.00; at page size 2 the third comes alone on the
			// fetched page.
			createPayment(ids, i + ".00", null);
		}
		MultiMap<PaymentFilter> filter = new MultiMap<PaymentFilter>();
		filter.put(PaymentFilter.PAGE_SIZE, "2");
		Payments first = search(ids[0]).findBy(filter).get(context(), url);
		assertEquals("true", first.HasMoreResults());

		Payments last = search(ids[0]).findBy(first.getQueryId(), "3", "3", null).getPage(context(), url);
		assertEquals(1, last.getList().size());
		assertEquals("3.00", last.getList().get(0).getAmount());
	}

	@Test
	public void iterateOverAllPages() throws Exception {
		String[] ids = customerWithAccounts("PA400");
		for (int i = 1; i <= 5; i++) {
			createPayment(ids, i + ".00", null);
		}
		MultiMap<PaymentFilter> filter = new MultiMap<PaymentFilter>();
		filter.put(PaymentFilter.PAGE_SIZE, "2");
		// Five payments at page size 2 give pages of 2, 2 and 1, expected back as amounts 1.00
		// through 5.00 in order.
		Payment iterator = search(ids[0]).findBy(filter).getAutoPagingIterator(context(), url);
		List<String> amounts = new ArrayList<String>();
		while (iterator.hasNext()) {
			amounts.add(iterator.next().getAmount());
		}
		assertEquals(Arrays.asList("1.00", "2.00", "3.00", "4.00", "5.00"), amounts);
	}

	@Test
	public void customFieldsAreAddedToResponsesThatHaveNone() {
		// Neither response model starts with custom fields; addCustomFieldsItem is expected to add
		// the given map so its value reads back.
		CustomFields fields = new CustomFields();
		fields.put("invoice", "INV-1");
		assertEquals("INV-1", new PaymentResponse().addCustomFieldsItem(fields).getCustomFields().get("invoice"));
		assertEquals("INV-1", new PaymentSetupResponse().addCustomFieldsItem(fields).getCustomFields().get("invoice"));
	}

	@Test
	public void paymentFromAnUnknownFundingAccountIsInvalid() throws Exception {
		String[] ids = customerWithAccounts("PA500");
		try {
			// Uses real customer and customer account ids with funding account id 999999, which no
			// test creates.
			createPayment(new String[] { ids[0], ids[1], "999999" }, "5.00", null);
			fail("the funding account must exist");
		} catch (InvalidRequestException e) {
			// The error is expected on funding_account.id.
			assertEquals("funding_account.id", e.getErrorResponse().getErrors().get(0).getField());
		}
	}
}
