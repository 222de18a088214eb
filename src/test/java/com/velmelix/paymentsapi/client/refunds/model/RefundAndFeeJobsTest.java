/*
 * Runs an older-generation refund and a fee payment lookup against the stub server, reusing the
 * customer, payment, fee and context helpers of the older payment and funding account tests. Each
 * test first builds a customer with accounts and a payment, then reads the refund or fee back
 * through its own model class. Statuses and types there are enums, not the plain strings of the
 * wrapper tests, and some getters keep underscores, such as getRefund_type.
 */
package com.velmelix.paymentsapi.client.refunds.model;

import static com.velmelix.paymentsapi.client.fundingaccounts.model.FundingAccountJobsTest.context;
import static com.velmelix.paymentsapi.client.payments.model.PaymentJobsTest.createPayment;
import static com.velmelix.paymentsapi.client.payments.model.PaymentJobsTest.customerWithAccounts;
import static com.velmelix.paymentsapi.client.payments.model.PaymentJobsTest.fee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.velmelix.paymentsapi.StubServerTest;
import com.velmelix.paymentsapi.client.enums.PaymentStatus;
import com.velmelix.paymentsapi.client.enums.RefundStatus;
import com.velmelix.paymentsapi.client.enums.RefundType;
import com.velmelix.paymentsapi.client.enums.RequestorType;
import com.velmelix.paymentsapi.client.fee.model.FeePayment;
import com.velmelix.paymentsapi.client.payments.model.Payment;

import org.junit.Test;

/**
 * Refund and fee payment jobs of the older generation, through the model classes against the
 * server replacement.
 */
public class RefundAndFeeJobsTest extends StubServerTest {

	@Test
	public void refundAPayment() throws Exception {
		String[] ids = customerWithAccounts("RF100");
		Payment payment = createPayment(ids, "60.00", null);

		// A payment-only refund names no amount here, yet the amount read back is the whole 60.00
		// of the source payment.
		Refund refund = new Refund("REFUND-1", RefundType.PAYMENT_ONLY, null, null).forPayment(payment.getId())
				.forCustomer(ids[0]).withMemo("returned goods").forClient(CLIENT_KEY).videChannel("online")
				.createdBy("agent1", RequestorType.CLIENT_AGENT).create(context(), url);
		assertNotNull(refund.getId());
		assertEquals(RefundStatus.SCHEDULED, refund.getStatus());
		assertEquals(RefundType.PAYMENT_ONLY, refund.getRefund_type());
		assertEquals("60.00", refund.getRefundAmount());
		assertEquals(payment.getId(), refund.getSource_payment().getId());
	}

	@Test
	public void getAFeePayment() throws Exception {
		String[] ids = customerWithAccounts("RF200");
		Payment payment = createPayment(ids, "80.00", fee("3.50"));

		// The fee payment id comes from the fee that createPayment attached for 3.50, and the
		// assertion below expects the third entry of the id array as its funding account.
		FeePayment feePayment = new FeePayment(payment.getFee().getId()).forCustomer(ids[0]).forClient(CLIENT_KEY)
				.videChannel("online").retrievedBy("agent1", RequestorType.CLIENT_AGENT).get(context(), url);
		assertEquals(payment.getFee().getId(), feePayment.getId());
		assertEquals("3.50", feePayment.getAmount());
		assertEquals(PaymentStatus.SCHEDULED, feePayment.getStatus());
		assertEquals(ids[2], feePayment.getFundingAccount().getId());
	}
}
