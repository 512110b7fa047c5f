// Stand-in for the Scoreloop SDK's terms of service: a status only, kept in memory; it starts unaccepted.
package com.scoreloop.client.android.core.model;

public class TermsOfService {
	public enum Status {
		UNKNOWN,
		ACCEPTED
	}

	private Status status = Status.UNKNOWN;

	public Status getStatus() {
		return status;
	}

	public void setStatus(Status status) {
		this.status = status;
	}
}
