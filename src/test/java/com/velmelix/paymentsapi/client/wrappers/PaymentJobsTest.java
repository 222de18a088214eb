/*
 * Exercises the newer wrappers for funding accounts, payments, one-shot payments, authorizations,
 * fee payments, refunds and recorded payments against the stub server. Tests build their data
 * through helpers: createCustomer, then addFundingAccount for the source of funds, then pay from
 * that funding account into the customer's first account. Deletes are checked by a later get that
 * still finds the object, now with a changed status and the delete memo as its comments. Listing
 * tests fetch a first page, then a later one by the query id in the first page's url.
 */
package com.velmelix.paymentsapi.client.wrappers;

import static com.velmelix.paymentsapi.client.wrappers.CustomerJobsTest.context;
import static com.velmelix.paymentsapi.client.wrappers.CustomerJobsTest.createCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.Util;
import com.velmelix.paymentsapi.client.VelmelixApiException;
import com.velmelix.paymentsapi.client.base.MultiMap;

import org.junit.Test;

/**
 * Funding account, payment, authorization, fee, refund and recorded payment jobs of the newer
 * generation, through the wrappers against the server replacement.
 */
public class PaymentJobsTest extends StubServerTest {

	/**
	 * Adds a funding account with a fixed holder, nickname "main" and routing number, so tests
	 * vary only the number and subtype. The subtype decides how the account is grouped, as the
	 * account_type and payment_method filters below show.
	 */
	static FundingAccount addFundingAccount(String customerId, String number, String subtype) throws VelmelixApiException {
		return new FundingAccount().forCustomer(customerId)
				.withDetails("Ann Lee", "main", number, subtype, "011000015", null, null, "personal")
				.forClient(CLIENT_KEY).videChannel("online").createdBy("agent1", "agent").create(context(), "false", url);
	}

	/**
	 * Always pays into the customer's first account and builds the reference from the amount, so
	 * "45.10" gives "PAY-45.10" and one customer's payments all land on the same account.
	 */
	static Payment pay(Customer customer, String fundingAccountId, String amount, Fee fee) throws VelmelixApiException {
		String accountId = customer.getCustomerAccounts().getList().get(0).getId();
		return new Payment().forCustomer(customer.getId()).fromAccount(new FundingAccount(fundingAccountId))
				.toAccount(new CustomerAccount(accountId)).withDetails("other", amount, "2030-05-01", null, null)
				.withReference("PAY-" + amount).withFee(fee).forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", "agent").create(context(), "false", url);
	}

	@Test
	public void addGetUpdateReplaceAndDeleteFundingAccount() throws VelmelixApiException {
		String customerId = createCustomer("REF-FA", "ACC-FA").getId();
		FundingAccount added = addFundingAccount(customerId, "1111222233", "savings");
		assertEquals(201, added.getHttpStatusCode());
		assertNotNull(added.getId());
		// The url of a new funding account nests it under its customer, as /customers/<customer
		// id>/fundingaccounts/<account id>.
		assertEquals("/customers/" + customerId + "/fundingaccounts/" + added.getId(), added.getUrl());

		FundingAccount fetched = new FundingAccount(added.getId()).forCustomer(customerId).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("1111222233", fetched.getAccountNumber());
		assertEquals("active", fetched.getStatus());

		// Setting only the display text on update leaves the nickname "main" from the create in
		// place.
		FundingAccount updated = new FundingAccount(added.getId()).forCustomer(customerId).withDisplayText("Savings 233")
				.forClient(CLIENT_KEY).videChannel("online").updatedBy("agent1", "agent").update(context(), "false", url);
		assertEquals("Savings 233", updated.getDisplayText());
		assertEquals("main", updated.getNickname());

		// Replace swaps the bank details for card details under the same id, and the new card
		// number is read back.
		FundingAccount replaced = new FundingAccount(added.getId()).forCustomer(customerId)
				.withDetails("Ann Lee", null, "4111111111111111", "visa_credit", null, "123", "12/29", null)
				.forClient(CLIENT_KEY).videChannel("online").replacedBy("agent1", "agent").replace(context(), "false", url);
		assertEquals("4111111111111111", replaced.getAccountNumber());

		// Delete answers with the id and deleted set to "true", but the account stays retrievable
		// with status "deleted" and the memo stored as its comments.
		FundingAccount deleted = new FundingAccount(added.getId()).forCustomer(customerId).withMemo("closed")
				.forClient(CLIENT_KEY).videChannel("online").deletedBy("agent1", "agent").delete(context(), "false", url);
		assertEquals(added.getId(), deleted.getId());
		// The deleted flag is a string, like the counts and hasMoreResults flags in these tests.
		assertEquals("true", deleted.getDeleted());
		FundingAccount gone = new FundingAccount(added.getId()).forCustomer(customerId).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("deleted", gone.getStatus());
		assertEquals("closed", gone.getComments());
	}

	@Test
	public void listFundingAccountsWithFiltersThenFetchPage() throws VelmelixApiException {
		String customerId = createCustomer("REF-FL", "ACC-FL").getId();
		// Two bank subtypes, savings and checking, surround one card. The account_type bank filter
		// matches the two bank accounts, and with page_size 1 the first page holds 2000000001 and
		// reports more results.
		addFundingAccount(customerId, "2000000001", "savings");
		addFundingAccount(customerId, "5500000000000004", "mastercard_debit");
		addFundingAccount(customerId, "2000000003", "checking");

		MultiMap<String> filter = new MultiMap<String>();
		filter.put("account_type", "bank");
		filter.put("status", "active");
		filter.put("page_size", "1");
		FundingAccounts banks = new FundingAccounts().forCustomer(customerId).findBy(filter).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("2", banks.getTotalResultsCount());
		assertEquals("true", banks.getHasMoreResults());
		assertEquals("2000000001", banks.getList().get(0).getAccountNumber());

		MultiMap<String> page = new MultiMap<String>();
		page.put("query_id", Util.getQueryIdFromUrl(banks.getUrl()));
		// from_index 2 with page_size 1 returns the second bank account, 2000000003, skipping the
		// card added between them, and ends the results.
		page.put("from_index", "2");
		page.put("page_size", "1");
		FundingAccounts second = new FundingAccounts().forCustomer(customerId).findBy(page).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").getPage(context(), "false", url);
		assertEquals("2000000003", second.getList().get(0).getAccountNumber());
		assertEquals("false", second.getHasMoreResults());
	}

	@Test
	public void createGetUpdateAndDeletePayment() throws VelmelixApiException {
		Customer customer = createCustomer("REF-P", "ACC-P");
		String fundingAccountId = addFundingAccount(customer.getId(), "3000000001", "checking").getId();
		Payment created = pay(customer, fundingAccountId, "45.10", null);
		assertEquals(201, created.getHttpStatusCode());
		assertNotNull(created.getId());
		// A new payment is scheduled, and a payment from a checking account is reported with
		// method ach; the funding and customer accounts come back filled in with their numbers.
		assertEquals("scheduled", created.getStatus());
		assertEquals("ach", created.getPaymentMethod());
		assertEquals("3000000001", created.getFundingAccount().getAccountNumber());
		assertEquals("ACC-P", created.getCustomerAccount().getAccountNumber());

		Payment fetched = new Payment(created.getId()).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("45.10", fetched.getAmount());
		assertEquals("PAY-45.10", fetched.getPaymentReference());

		// The update sends a new amount and date but no reference, yet the reference set at create
		// stays "PAY-45.10".
		Payment updated = new Payment(created.getId()).forCustomer(customer.getId())
				.withDetails("other", "50.00", "2030-05-02", null, null).forClient(CLIENT_KEY).videChannel("online")
				.updatedBy("agent1", "agent").update(context(), "false", url);
		assertEquals("50.00", updated.getAmount());
		assertEquals("2030-05-02", updated.getPaymentDate());
		assertEquals("PAY-45.10", updated.getPaymentReference());

		Payment deleted = new Payment(created.getId()).forCustomer(customer.getId()).withMemo("not needed")
				.forClient(CLIENT_KEY).videChannel("online").deletedBy("agent1", "agent").delete(context(), "false", url);
		assertEquals(created.getId(), deleted.getId());
		assertEquals("true", deleted.getDeleted());
		// A deleted payment stays retrievable, with status "cancelled".
		Payment cancelled = new Payment(created.getId()).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("cancelled", cancelled.getStatus());
	}

	@Test
	public void searchPaymentsByStatusAndMethodThenPage() throws VelmelixApiException {
		Customer customer = createCustomer("REF-PS", "ACC-PS");
		String bank = addFundingAccount(customer.getId(), "4000000001", "checking").getId();
		String card = addFundingAccount(customer.getId(), "4111111111111111", "visa_credit").getId();
		// One bank payment and two card payments are made. Filtering on scheduled visa_credit
		// counts 2, and with page_size 1 the 11.00 payment comes first.
		pay(customer, bank, "10.00", null);
		pay(customer, card, "11.00", null);
		pay(customer, card, "12.00", null);

		MultiMap<String> filter = new MultiMap<String>();
		filter.put("status", "scheduled");
		filter.put("payment_method", "visa_credit");
		filter.put("page_size", "1");
		Payments cards = new Payments().forCustomer(customer.getId()).findBy(filter).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("2", cards.getTotalResultsCount());
		assertEquals("11.00", cards.getList().get(0).getAmount());

		MultiMap<String> page = new MultiMap<String>();
		page.put("query_id", Util.getQueryIdFromUrl(cards.getUrl()));
		page.put("from_index", "2");
		// This follow-up page is fetched with get instead of getPage; from_index 2 yields the
		// 12.00 payment and no more results.
		Payments second = new Payments().forCustomer(customer.getId()).findBy(page).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("12.00", second.getList().get(0).getAmount());
		assertEquals("false", second.getHasMoreResults());
	}

	@Test
	public void simplePaymentSavesItsFundingAccount() throws VelmelixApiException {
		Customer customer = createCustomer("REF-S", "ACC-S");
		// The card has no id; it is described in full and passed with "true", so the payment also
		// stores it as a funding account, whose id the payment then returns and a later get finds.
		FundingAccount card = new FundingAccount().withDetails("Ann Lee", null, "5500000000000004", "mastercard_debit", null, "321", "11/28", null);
		SimplePayment paid = new SimplePayment().forCustomer(new Customer(customer.getId())).fromAccount(card, "true")
				.toAccount(new CustomerAccount(customer.getCustomerAccounts().getList().get(0).getId()))
				.withDetails("other", "20.00", null, null, "321").withReference("ONE-SHOT").forClient(CLIENT_KEY)
				.videChannel("online").createdBy("agent1", "agent").create(context(), "false", url);
		assertEquals(201, paid.getHttpStatusCode());
		assertNotNull(paid.getId());
		assertEquals("20.00", paid.getAmount());
		// The payment's customer account comes back with its number, though only its id was sent.
		assertEquals("ACC-S", paid.getCustomerAccount().getAccountNumber());
		assertNotNull(paid.getFundingAccount().getId());

		MultiMap<String> byMethod = new MultiMap<String>();
		byMethod.put("payment_method", "master_debit");
		// The search by payment method returns the one-shot payment as its first hit.
		Payments found = new Payments().forCustomer(customer.getId()).findBy(byMethod).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals(paid.getId(), found.getList().get(0).getId());

		FundingAccount saved = new FundingAccount(paid.getFundingAccount().getId()).forCustomer(customer.getId())
				.forClient(CLIENT_KEY).videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		// The stored funding account keeps the full card number that was given inline.
		assertEquals("5500000000000004", saved.getAccountNumber());
	}

	@Test
	public void authorizeAnAmountThenCancel() throws VelmelixApiException {
		Customer customer = createCustomer("REF-AU", "ACC-AU");
		String card = addFundingAccount(customer.getId(), "4111111111111111", "visa_credit").getId();
		// Authorizes 75.00 from a saved card to the customer's first account; the result has
		// status "authorized" and echoes the amount.
		PaymentAuthorization authorized = new PaymentAuthorization().forCustomer(customer.getId())
				.fromAccount(new FundingAccount(card))
				.toAccount(new CustomerAccount(customer.getCustomerAccounts().getList().get(0).getId()))
				.withDetails("75.00", "123").withReference("AUTH-1").forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", "agent").create(context(), "false", url);
		assertEquals(201, authorized.getHttpStatusCode());
		assertNotNull(authorized.getId());
		assertEquals("authorized", authorized.getStatus());
		assertEquals("75.00", authorized.getAuthAmount());

		// The cancel request is built first and sent inside the assertion, which checks only for a
		// 200.
		PaymentAuthorization cancel = new PaymentAuthorization(authorized.getId()).forCustomer(customer.getId())
				.forClient(CLIENT_KEY).videChannel("online").cancelledBy("agent1", "agent");
		assertEquals(200, cancel.cancel(context(), "false", url).getHttpStatusCode());
	}

	@Test
	public void getFeePaymentOfPaymentWithFee() throws VelmelixApiException {
		Customer customer = createCustomer("REF-FEE", "ACC-FEE");
		String fundingAccountId = addFundingAccount(customer.getId(), "5000000001", "checking").getId();
		// Attaching a Fee of 2.50 makes the payment return a fee with its own id. That fee is then
		// read as a fee payment drawn from the same funding account, 5000000001.
		Payment payment = pay(customer, fundingAccountId, "60.00", new Fee("2.50"));
		String feeId = payment.getFee().getId();
		assertNotNull(feeId);

		FeePayment fee = new FeePayment(feeId).forCustomer(customer.getId()).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals(feeId, fee.getId());
		assertEquals("2.50", fee.getAmount());
		assertEquals("5000000001", fee.getFundingAccount().getAccountNumber());
	}

	@Test
	public void refundInPartGetAndSearchRefunds() throws VelmelixApiException {
		Customer customer = createCustomer("REF-R", "ACC-R");
		String fundingAccountId = addFundingAccount(customer.getId(), "6000000001", "checking").getId();
		Payment payment = pay(customer, fundingAccountId, "80.00", null);

		// Refunds 30.00 of the 80.00 payment, a partial refund that is linked back to it as its
		// source payment.
		Refund refund = new Refund().forPayment(payment.getId()).forCustomer(customer.getId()).withDetails("30.00")
				.withReference("RF-1").forClient(CLIENT_KEY).videChannel("online").createdBy("agent1", "agent")
				.create(context(), "false", url);
		assertEquals(201, refund.getHttpStatusCode());
		assertNotNull(refund.getId());
		assertEquals("30.00", refund.getRefundAmount());
		// In this model the source payment getter is getSourcePayment, where the older model uses
		// getSource_payment.
		assertEquals(payment.getId(), refund.getSourcePayment().getId());

		Refund fetched = new Refund(refund.getId()).forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("RF-1", fetched.getRefundReference());

		// With no filter, the customer's refund list counts only this one refund.
		Refunds refunds = new Refunds().forCustomer(customer.getId()).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("1", refunds.getTotalResultsCount());
		assertEquals(refund.getId(), refunds.getList().get(0).getId());
	}

	@Test
	public void recordGetListAndDeleteRecordedPayment() throws VelmelixApiException {
		Customer customer = createCustomer("REF-RP", "ACC-RP");
		String fundingAccountId = addFundingAccount(customer.getId(), "7000000001", "checking").getId();
		// A recorded payment names its customer through withCustomer instead of forCustomer. It is
		// "processed" at once, unlike scheduled payments, and gives cash as its method.
		RecordedPayment recorded = new RecordedPayment().withCustomer(new Customer(customer.getId()))
				.fromAccount(new FundingAccount(fundingAccountId))
				.toAccount(new CustomerAccount(customer.getCustomerAccounts().getList().get(0).getId()))
				.withDetails("other", "33.00", "2030-04-01", "cash").withReference("CASH-1").forClient(CLIENT_KEY)
				.videChannel("online").createdBy("agent1", "agent").create(context(), "false", url);
		assertEquals(201, recorded.getHttpStatusCode());
		assertNotNull(recorded.getId());
		assertEquals("processed", recorded.getStatus());

		// The get and delete of a recorded payment are addressed by its id alone, with no customer
		// given.
		RecordedPayment fetched = new RecordedPayment(recorded.getId()).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("33.00", fetched.getAmount());
		assertEquals("cash", fetched.getPaymentMethod());
		// The funding account is returned with its number, though only its id was sent.
		assertEquals("7000000001", fetched.getFundingAccount().getAccountNumber());

		RecordedPayments list = new RecordedPayments().forCustomer(customer.getId()).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("1", list.getTotalResultsCount());
		assertEquals("CASH-1", list.getList().get(0).getPaymentReference());

		// Deleting answers 200, and the payment then reads back as "cancelled" with the memo as
		// its comments.
		RecordedPayment deleted = new RecordedPayment(recorded.getId()).withMemo("entered twice").forClient(CLIENT_KEY)
				.videChannel("online").deletedBy("agent1", "agent").delete(context(), "false", url);
		assertEquals(200, deleted.getHttpStatusCode());
		RecordedPayment after = new RecordedPayment(recorded.getId()).forClient(CLIENT_KEY).videChannel("online")
				.retrievedBy("agent1", "agent").get(context(), "false", url);
		assertEquals("cancelled", after.getStatus());
		assertEquals("entered twice", after.getComments());
	}

	@Test
	public void paymentFromUnknownFundingAccountGives422WithField() throws VelmelixApiException {
		Customer customer = createCustomer("REF-E", "ACC-E");
		try {
			// Funding account 999999 is unknown, so the create answers 422 and the first error
			// names the field funding_account.id.
			pay(customer, "999999", "10.00", null);
			fail("a payment from an unknown funding account must fail");
		} catch (VelmelixApiException e) {
			assertEquals(422, e.getHttpStatusCode());
			assertEquals("funding_account.id", e.getErrorResponse().getErrors().get(0).getField());
		}
	}

	@Test
	public void deletingUnknownPaymentGives404() throws VelmelixApiException {
		String customerId = createCustomer("REF-D", "ACC-D").getId();
		try {
			// Deleting an unknown payment answers 404, with an error message that includes the
			// missing id.
			new Payment("999999").forCustomer(customerId).withMemo("x").forClient(CLIENT_KEY).videChannel("online")
					.deletedBy("agent1", "agent").delete(context(), "false", url);
			fail("an unknown payment cannot be deleted");
		} catch (VelmelixApiException e) {
			assertEquals(404, e.getHttpStatusCode());
			assertTrue(e.getErrorResponse().getErrors().get(0).getMessage().contains("999999"));
		}
	}
}
