// Stand-in for the Scoreloop SDK: submitting a score keeps it in the session's memory; no network.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class ScoreController {
	public void submitScore(Score score) {
		score.setSubmittedAt(System.currentTimeMillis());
		Session.getCurrentSession().getScores().add(score);
	}
}
