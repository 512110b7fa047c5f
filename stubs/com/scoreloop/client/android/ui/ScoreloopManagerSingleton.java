// Stand-in for the Scoreloop SDK's manager: scores are kept in memory when submitted, so there are never local scores left to send.
package com.scoreloop.client.android.ui;

public class ScoreloopManagerSingleton {
	private static ScoreloopManagerSingleton instance;

	private ScoreloopManagerSingleton() {
	}

	public static synchronized ScoreloopManagerSingleton get() {
		if (instance == null) {
			instance = new ScoreloopManagerSingleton();
		}
		return instance;
	}

	/** Nothing is pending; whenDone, if not null, runs at once. */
	public void submitLocalScores(Runnable whenDone) {
		if (whenDone != null) {
			whenDone.run();
		}
	}
}
