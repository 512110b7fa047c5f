// Stand-in for the Scoreloop SDK: ranks a score among the kept scores of its mode; no network.
package com.scoreloop.client.android.core.controller;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

public class RankingController {
	private int rank;

	/**
	 * The rank is 1 plus the number of kept scores of the same mode with a better result, so a
	 * score that ties the best one ranks 1. The answer is ready on return.
	 */
	public void loadRankingForScore(Score score) {
		int better = 0;
		for (Score kept : Session.getCurrentSession().getScores()) {
			if (kept.getMode() == score.getMode() && kept.getResult() > score.getResult()) {
				better++;
			}
		}
		rank = better + 1;
	}

	/** The rank from the last load, or 0 before any. */
	public int getRank() {
		return rank;
	}
}
