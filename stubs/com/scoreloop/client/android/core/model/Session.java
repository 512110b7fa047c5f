// Stand-in for the Scoreloop SDK's session: one per process, holding the terms of service and the submitted scores in memory; no network.
package com.scoreloop.client.android.core.model;

import java.util.ArrayList;
import java.util.List;

public class Session {
	private static Session current;

	private final TermsOfService termsOfService = new TermsOfService();
	private final List<Score> scores = new ArrayList<Score>();

	private Session() {
	}

	public static synchronized Session getCurrentSession() {
		if (current == null) {
			current = new Session();
		}
		return current;
	}

	public TermsOfService getUsersTermsOfService() {
		return termsOfService;
	}

	/** The submitted scores of every mode, in submit order (the live list). */
	public List<Score> getScores() {
		return scores;
	}
}
