// Stand-in for the robotmedia billing library: only the response codes a purchase request can end with.
package net.robotmedia.billing;

public final class BillingRequest {
	public enum ResponseCode {
		RESULT_OK,
		RESULT_USER_CANCELED,
		RESULT_SERVICE_UNAVAILABLE,
		RESULT_BILLING_UNAVAILABLE,
		RESULT_ITEM_UNAVAILABLE,
		RESULT_DEVELOPER_ERROR,
		RESULT_ERROR
	}

	private BillingRequest() {
	}
}
