// Stand-in for the Scoreloop SDK's entry screen: a plain activity listing the kept high scores in a TextView built in code.
package com.scoreloop.client.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.util.List;
import java.util.TreeSet;

import com.scoreloop.client.android.core.controller.ScoresController;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.SearchList;
import com.scoreloop.client.android.core.model.Session;

/**
 * This screen shows each mode's in-memory scores as plain numbered text, while the Scoreloop SDK's
 * entry screen is a full interface fed by its online service.
 */
public class EntryScreenActivity extends Activity {
	private TextView text;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		text = new TextView(this);
		int pad = Math.round(16 * getResources().getDisplayMetrics().density);
		text.setPadding(pad, pad, pad, pad);
		text.setText(buildList());
		setContentView(text);
	}

	public TextView getTextView() {
		return text;
	}

	private static String buildList() {
		TreeSet<Integer> modes = new TreeSet<Integer>();
		for (Score score : Session.getCurrentSession().getScores()) {
			modes.add(score.getMode());
		}
		StringBuilder sb = new StringBuilder("High scores\n");
		if (modes.isEmpty()) {
			sb.append("\nNo scores yet.\n");
		}
		ScoresController controller = new ScoresController();
		controller.setSearchList(SearchList.GLOBAL);
		for (int mode : modes) {
			controller.setMode(mode);
			controller.loadScores();
			List<Score> scores = controller.getScores();
			sb.append("\nMode ").append(mode).append('\n');
			for (int i = 0; i < scores.size(); i++) {
				sb.append(i + 1).append(". ").append(scores.get(i).getResult()).append('\n');
			}
		}
		return sb.toString();
	}
}
