package net.robotmedia.billing;

import net.robotmedia.billing.model.Transaction;

/**
 * Test code only: makes an item purchased in the billing stand-in, as the store would after a
 * payment.
 */
public class TestPurchases {
	public static void purchase(String sku) {
		BillingController.transactions.add(new Transaction(sku, Transaction.PurchaseState.PURCHASED));
	}
}
