/*
 * Routes the game's score-service calls to Scoreloop on Android. Each public method hands a
 * Runnable to the activity's runOnUiThread and catches every Exception inside it, so failures
 * never reach the caller. showScoreloop opens the Scoreloop entry screen only once the session's
 * terms of service are accepted, and asks for acceptance first when they are not. The score
 * methods share one ScoreloopHandler for submitting and fetching.
 */
package com.hs.android.games.dfe.scoreloop;

import android.content.Intent;
import android.widget.Toast;

import com.hs.android.games.dfe.GameActivity;
import com.scoreloop.client.android.core.controller.TermsOfServiceController;
import com.scoreloop.client.android.core.controller.TermsOfServiceControllerObserver;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.EntryScreenActivity;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

public class ActionResolverAndroid implements ActionResolver {
	/**
	 * Read from GameActivity.gameActivity once, when this object is built, so later changes to
	 * that static field are not seen here.
	 */
	private GameActivity activity = GameActivity.gameActivity;
	ScoreloopHandler handler = new ScoreloopHandler();

	/**
	 * Used only inside showScoreloop's try block, so any exception thrown while reading the status
	 * ends that call without a message.
	 */
	public TermsOfService.Status getTOS() {
		TermsOfService tos = Session.getCurrentSession()
				.getUsersTermsOfService();
		return tos.getStatus();
	}

	public void showScoreloop() {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (getTOS() == TermsOfService.Status.ACCEPTED) {
						activity.startActivity(new Intent(activity,
								EntryScreenActivity.class));
					} else {
						// Ask the user to accept the terms of service before opening Scoreloop
						TermsOfServiceControllerObserver observer = new TermsOfServiceControllerObserver() {
							// accepted is a Boolean, so the if unboxes it; a null value throws
							// NullPointerException, which the catch turns into a silent return.
							public void termsOfServiceControllerDidFinish(
									TermsOfServiceController controller, Boolean accepted) {
								try {
									if (accepted) {
										activity.startActivity(new Intent(
												activity,
												EntryScreenActivity.class));
									} else {
										Toast.makeText(
												activity,
												"Accept Scoreloop to compare your score.",
												Toast.LENGTH_LONG).show();
									}
								} catch (NullPointerException ne) {
									return;
								}
							}
						};
						TermsOfServiceController controller = new TermsOfServiceController(
								observer);
						controller.query(activity);
					}
				} catch (Exception e) {
				}
			}
		});
	}

	public void submitScore(final int mode, final int score) {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					handler.submitScore(mode, score);
					// Asks for the ranking of the same score right after submitting it, with both
					// calls running on the UI thread in this order.
					handler.getRankingForScore(score);
				} catch (Exception e) {
				}
			}
		});
	}

	public void refreshScores() {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					Toast.makeText(activity, "Refreshing scores",
							Toast.LENGTH_SHORT).show();
					handler.getGlobalHighscores();
					handler.getTodayHighscores();
				} catch (Exception e) {
				}
			}
		});
	}

	public void bootstrap() {
		this.activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					handler.getGlobalHighscores();
					handler.getTodayHighscores();
					ScoreloopManagerSingleton.get().submitLocalScores(null);
				} catch (Exception e) {
				}
			}
		});
	}
}
