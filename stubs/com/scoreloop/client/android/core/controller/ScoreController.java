// Stand-in for the Scoreloop SDK: submitting a score keeps it in the session's memory; no network.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController {
	private Score score;

	public void submitScore(Score score) {
		score.setSubmittedAt(System.currentTimeMillis());
		Session.getCurrentSession().getScores().add(score);
		this.score = score;
	}

	/** The last score submitted through this controller, or null. */
	public Score getScore() {
		return score;
	}
}
