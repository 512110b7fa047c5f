// Stand-in for the robotmedia billing library: only the response code a purchase request ends with
// here, as nothing is ever bought.
package net.robotmedia.billing;

public final class BillingRequest {
	public enum ResponseCode {
		RESULT_USER_CANCELED
	}
}
