/*
 * Plays first-stage levels through the harness and checks the completion scene's texts, best
 * scores, stars, stage unlocks and what follows a completion. Waiting longer before the shot
 * scores lower, so the wait decides whether a run beats the best. Ads and the rate prompt are read
 * from the Chartboost counter and the rater's preferences.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.chartboost.sdk.Chartboost;
import com.hs.android.games.dfe.gamescene.data.LevelData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rules of a level's end: improved or cleared, the best kept, stages unlocked, which ad and
 * when, and the pause and Next on a stage's last level.
 */
@RunWith(RobolectricTestRunner.class)
public class CompletionRulesTest extends GameHarness {

	private void completeFirstLevel(long waitMillis) {
		playLevel(0, 0);
		idle(waitMillis);
		fire(300, 160, 1000);
		idle(2500);
		assertTrue(scene() instanceof LevelCompletionScene);
	}

	@Test
	public void aBetterScoreIsImprovedALowerOneClearedAndTheBestIsKept() {
		startToMainMenu();
		completeFirstLevel(3000);
		assertTrue(texts().contains("LEVEL 1 CLEARED"));
		LevelData first = new LevelData(1, 0);
		int best = Utility.getLevelBestScore(first);

		// No wait scores higher than the first run, so it is reported as improved.
		completeFirstLevel(0);
		assertTrue(texts().contains("LEVEL 1 IMPROVED"));
		assertTrue(texts().contains("You beat your earlier best score"));
		int better = Utility.getLevelBestScore(first);
		assertTrue(better > best);

		// A slower run is only cleared; the best is kept and shown, worth three stars.
		completeFirstLevel(5000);
		assertTrue(texts().contains("LEVEL 1 CLEARED"));
		assertEquals(better, Utility.getLevelBestScore(first));
		assertTrue(texts().contains("" + better));
		assertEquals(3, Utility.getTotalStars());
	}

	@Test
	public void aStageUnlocksOnlyWithEnoughStars() {
		startToMainMenu();
		// A very slow run earns one star, too few to open the second stage.
		completeFirstLevel(50000);
		assertEquals(1, Utility.getTotalStars());
		assertFalse(texts().contains("Stony Road Unlocked"));
		assertFalse(Utility.getGroupsDataList().get(1).isUnlocked());

		// Two more scored levels make three stars, and the next completion opens Stony Road and
		// names it.
		Utility.setLevelBestScore(new LevelData(1, 1), 300);
		Utility.setLevelBestScore(new LevelData(1, 2), 300);
		completeFirstLevel(50000);
		assertEquals(3, Utility.getTotalStars());
		assertTrue(texts().contains("Stony Road Unlocked"));
		assertTrue(Utility.getGroupsDataList().get(1).isUnlocked());
	}

	@Test
	public void oddLevelsShowChartboostAtMostEveryThreeMinutesElseTheRatePrompt() {
		startToMainMenu();
		// With the three-minute gap over, completing level index 1 shows one interstitial.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
		idle(50);
		Chartboost chartboost = Chartboost.sharedChartboost();
		int shown = chartboost.interstitialsShown;
		GameScene game = playLevel(0, 1);
		activity.runOnUpdateThread(game::showLevelCompletion);
		idle(100);
		assertEquals(shown + 1, chartboost.interstitialsShown);

		SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
		// Straight after, the gap is too short: no ad is shown, and the rater counts a launch
		// instead.
		game = playLevel(0, 1);
		activity.runOnUpdateThread(game::showLevelCompletion);
		idle(100);
		assertEquals(shown + 1, chartboost.interstitialsShown);
		assertEquals(1, rater.getLong("launch_count", 0));

		// The gap is over again, but the ads-free flag stops the ad and the rater counts again.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
		Utility.setAdsFreeVersion(true);
		game = playLevel(0, 1);
		activity.runOnUpdateThread(game::showLevelCompletion);
		idle(100);
		assertEquals(shown + 1, chartboost.interstitialsShown);
		assertEquals(2, rater.getLong("launch_count", 0));
	}

	@Test
	public void theLastLevelHasNoSkipAndItsNextOpensTheStageSelection() {
		startToMainMenu();
		// On the stage's last level the pause has no Next or Skip Level, and Next after completion
		// opens the stage selection with group 2 as the last played.
		playLevel(0, 12);
		key(KeyEvent.KEYCODE_BACK);
		idle(500);
		assertNull(sprite("next_level.png"));
		assertFalse(texts().contains("Skip Level"));
		tap("play.png");

		fire(300, 160, 1000);
		idle(2500);
		tap("next_level.png");
		idle(100);
		assertTrue(scene() instanceof GroupSelectionScene);
		assertEquals(2, Utility.getLastGroupPlayed());
	}
}
