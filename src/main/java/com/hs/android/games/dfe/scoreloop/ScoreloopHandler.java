package com.hs.android.games.dfe.scoreloop;

import java.util.List;

import com.scoreloop.client.android.core.controller.RankingController;
import com.scoreloop.client.android.core.controller.ScoreController;
import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;

/**
 * Talks to Scoreloop's controllers for ActionResolverAndroid.
 * The ranking and both high-score lists are for the total-score mode, because the callers give no
 * mode for them.
 */
public class ScoreloopHandler {
	/** Mode 0 is the total score over all groups; other modes are group ids. */
	public static final int DEFAULT_MODE = 0;

	public void submitScore(int mode, int score) {
		ScoreController controller = new ScoreController();
		controller.submitScore(new Score(mode, score));
	}

	/** Returns the rank of the score in the default mode. */
	public int getRankingForScore(int score) {
		RankingController controller = new RankingController();
		controller.loadRankingForScore(new Score(DEFAULT_MODE, score));
		return controller.getRank();
	}

	public List<Score> getGlobalHighscores() {
		return loadScores(SearchList.GLOBAL);
	}

	public List<Score> getTodayHighscores() {
		return loadScores(SearchList.TODAY);
	}

	private List<Score> loadScores(SearchList searchList) {
		ScoresController controller = new ScoresController();
		controller.setMode(DEFAULT_MODE);
		controller.setSearchList(searchList);
		controller.loadScores();
		return controller.getScores();
	}
}
