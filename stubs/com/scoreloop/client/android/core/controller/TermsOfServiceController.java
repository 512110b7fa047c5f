// Stand-in for the Scoreloop SDK: asks no one; it answers at once as a user who accepts the terms.
package com.scoreloop.client.android.core.controller;

import android.app.Activity;

import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;

public class TermsOfServiceController {
	private final TermsOfServiceControllerObserver observer;

	public TermsOfServiceController(TermsOfServiceControllerObserver observer) {
		this.observer = observer;
	}

	/** The activity is not used and may be null. */
	public void query(Activity activity) {
		Session.getCurrentSession().getUsersTermsOfService()
				.setStatus(TermsOfService.Status.ACCEPTED);
		if (observer != null) {
			observer.termsOfServiceControllerDidFinish(this, Boolean.TRUE);
		}
	}
}
