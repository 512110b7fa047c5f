// Stand-in for the robotmedia billing library's transaction record.
package net.robotmedia.billing.model;

public class Transaction {
	public enum PurchaseState {
		PURCHASED
	}

	public String productId;
	public PurchaseState purchaseState;

	public Transaction(String productId, PurchaseState purchaseState) {
		this.productId = productId;
		this.purchaseState = purchaseState;
	}
}
