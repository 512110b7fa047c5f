// Stand-in for the robotmedia billing library: no store is reached and nothing is ever bought.
package net.robotmedia.billing;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

/**
 * Billing is reported as supported, every purchase request is answered as cancelled by the user,
 * and a restore finds nothing. Only test code in this package can put a transaction in the list
 * that getTransactions returns; this class never creates one.
 */
public class BillingController {
	static final List<Transaction> transactions = new ArrayList<Transaction>();
	static final List<AbstractBillingObserver> observers = new ArrayList<AbstractBillingObserver>();

	/** Skus the game asked to buy, in order. */
	public static final List<String> requestedSkus = new ArrayList<String>();
	public static int restoreRequests;

	public static void setDebug(boolean value) {
	}

	public static void registerObserver(AbstractBillingObserver observer) {
		if (!observers.contains(observer)) {
			observers.add(observer);
		}
	}

	public static void checkBillingSupported(Context context) {
		for (AbstractBillingObserver observer : new ArrayList<AbstractBillingObserver>(observers)) {
			observer.onBillingChecked(true);
		}
	}

	public static void requestPurchase(Context context, String sku, boolean confirm) {
		requestedSkus.add(sku);
		for (AbstractBillingObserver observer : new ArrayList<AbstractBillingObserver>(observers)) {
			observer.onRequestPurchaseResponse(sku, BillingRequest.ResponseCode.RESULT_USER_CANCELED);
		}
	}

	public static void restoreTransactions(Context context) {
		restoreRequests++;
		for (AbstractBillingObserver observer : new ArrayList<AbstractBillingObserver>(observers)) {
			observer.onTransactionsRestored();
		}
	}

	/** A copy of the kept transactions. */
	public static List<Transaction> getTransactions(Context context) {
		return new ArrayList<Transaction>(transactions);
	}
}
