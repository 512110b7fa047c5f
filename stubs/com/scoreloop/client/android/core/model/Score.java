// Stand-in for the Scoreloop SDK: a score is a result in a game mode; a higher result is better.
package com.scoreloop.client.android.core.model;

public class Score {
	private final int mode;
	private final int result;
	private long submittedAt;

	public Score(int mode, int result) {
		this.mode = mode;
		this.result = result;
	}

	public int getMode() {
		return mode;
	}

	public int getResult() {
		return result;
	}

	/** When the score was submitted, in milliseconds; 0 if it never was. */
	public long getSubmittedAt() {
		return submittedAt;
	}

	public void setSubmittedAt(long submittedAt) {
		this.submittedAt = submittedAt;
	}
}
