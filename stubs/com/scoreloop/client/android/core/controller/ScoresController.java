// Stand-in for the Scoreloop SDK: loads a high-score list of one mode from the kept scores; no network.
package com.scoreloop.client.android.core.controller;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;

public class ScoresController {
	private int mode;
	private SearchList searchList = SearchList.GLOBAL;
	private List<Score> scores = new ArrayList<Score>();

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void setSearchList(SearchList searchList) {
		this.searchList = searchList;
	}

	/** Best result first; equal results keep their submit order. The list is ready on return. */
	public void loadScores() {
		List<Score> found = new ArrayList<Score>();
		for (Score kept : Session.getCurrentSession().getScores()) {
			if (kept.getMode() == mode
					&& (searchList != SearchList.TODAY || isToday(kept.getSubmittedAt()))) {
				found.add(kept);
			}
		}
		Collections.sort(found, new Comparator<Score>() {
			public int compare(Score a, Score b) {
				return Integer.compare(b.getResult(), a.getResult());
			}
		});
		scores = found;
	}

	/** The list from the last load; empty before any. */
	public List<Score> getScores() {
		return scores;
	}

	private static boolean isToday(long millis) {
		Calendar now = Calendar.getInstance();
		Calendar then = Calendar.getInstance();
		then.setTimeInMillis(millis);
		return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
				&& now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
	}
}
