/*
 * Checks menu rules on a running GameActivity, reading and writing through Utility, the scenes and
 * AppRater. The first stage has group id 1 and its levels count from 0, so LevelData(1, 0) is its
 * first level. Time is moved forward with Robolectric's shadow clocks.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.hs.android.games.dfe.gamescene.data.MenuLevelData;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The rules the menus rest on: stars, unlocking, saved scores, reset, play days, ad spacing, the
 * level pages, the BACK and MENU keys and the rate prompt.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest extends GameHarness {

	@Test
	public void starsFollowTheDesignerScoreThresholds() {
		// Three stars need over 95% of the top score: 191 of 200 earns three, while 190 earns only
		// two. Two stars need over 90%: 181 earns two, while 180 earns one. Any score above zero
		// earns at least one.
		assertEquals(3, Utility.getStars(191, 200));
		assertEquals(2, Utility.getStars(190, 200));
		assertEquals(2, Utility.getStars(181, 200));
		assertEquals(1, Utility.getStars(180, 200));
		assertEquals(1, Utility.getStars(1, 200));
		assertEquals(0, Utility.getStars(0, 200));
		assertEquals(3, Utility.getStars(48, 50));
		assertEquals(2, Utility.getStars(47, 50));
	}

	@Test
	public void levelsUnlockOnePastEachScoredLevelAndAnOpenStageOpensItsFirst() {
		startToMainMenu();
		// Each scored level and the one after it open, so levels 0, 1, 2, 4 and 5 unlock. A saved
		// zero still counts for this.
		Utility.setLevelBestScore(new LevelData(1, 0), 390);
		Utility.setLevelBestScore(new LevelData(1, 1), 300);
		Utility.setLevelBestScore(new LevelData(1, 4), 0);
		GroupData first = Utility.getGroupsDataList().get(0);
		boolean[] unlocked = { true, true, true, false, true, true, false };
		for (int i = 0; i < unlocked.length; i++)
			assertEquals("level " + i, unlocked[i], first.getMenuLevelArrayList().get(i).isUnlocked());
		MenuLevelData zero = first.getMenuLevelArrayList().get(4);
		// A zero does not count as played and adds no stars, and the group score is 390 + 300 + 0
		// = 690.
		assertFalse(zero.isLevelPlayed());
		assertEquals(690, first.getScore());
		assertEquals(4, first.getStarsAchieved());

		GroupData second = Utility.getGroupsDataList().get(1);
		assertFalse(second.isUnlocked());
		assertFalse(second.getMenuLevelArrayList().get(0).isUnlocked());
		// Unlocking id 2 shows only after fillLevelsData rebuilds the entries, and it opens just
		// the first level.
		Utility.unlockGroup(2);
		Utility.fillLevelsData(second);
		assertTrue(second.getMenuLevelArrayList().get(0).isUnlocked());
		assertFalse(second.getMenuLevelArrayList().get(1).isUnlocked());
	}

	@Test
	public void bestScoresAreKeptAFirstZeroIsSavedAndResetKeepsTheSettings() {
		startToMainMenu();
		LevelData level = new LevelData(1, 2);
		// A first zero counts as saved, and a later 200 does not replace 300.
		Utility.setLevelBestScore(level, 0);
		assertTrue(Utility.levelHasScore(level));
		Utility.setLevelBestScore(level, 300);
		Utility.setLevelBestScore(level, 200);
		assertEquals(300, Utility.getLevelBestScore(level));

		Utility.setMusicPreference(false);
		Utility.setAdsFreeVersion(true);
		Utility.unlockGroup(2);
		// Reset drops the scores and stage unlocks but keeps the music and ads-free settings.
		Utility.resetGameData();
		assertFalse(Utility.levelHasScore(level));
		assertFalse(Utility.getGroupsDataList().get(1).isUnlocked());
		assertFalse(Utility.getMusicPreference());
		assertTrue(Utility.isAdsFreeVersion());
	}

	@Test
	public void todaysPlayTimeStartsAgainOnANewDayAndAddsUpTheSameDay() {
		startToMainMenu();
		// On a new day, the first duration replaces the stored 300 instead of adding to it, and
		// moves the date to today. Thirty more on the same day make 150.
		Utility.setLastPlayDate("2011-11-08");
		Utility.scorePreferences.edit().putLong("dayplayduration", 300).commit();
		Utility.setDayPlayDuration(120);
		assertEquals(120, Utility.getDayPlayDuration());
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Utility.getLastPlayDate());
		Utility.setDayPlayDuration(30);
		assertEquals(150, Utility.getDayPlayDuration());
		assertTrue(Utility.playingAgain());
	}

	@Test
	public void anInterstitialWaitsThreeMinutesAfterTheLastAd() {
		startToMainMenu();
		// Three minutes is 180000 ms: 179999 since the last ad is too soon, and 180000 is enough.
		activity.prevAdTime = ShadowSystem.currentTimeMillis() - 179999;
		assertFalse(Utility.shouldDisplayAds());
		activity.prevAdTime = ShadowSystem.currentTimeMillis() - 180000;
		assertTrue(Utility.shouldDisplayAds());
	}

	@Test
	public void theLevelSelectionOpensOnThePageOfTheLastPlayedLevel() {
		startToMainMenu();
		// Pages hold twelve levels and are numbered from 1, so level 12 opens on page 2 and the
		// page strip starts one camera width to the left.
		Utility.setLastLevelPlayed(1, 12);
		goToLevelSelection();
		LevelSelectionScene levels = (LevelSelectionScene) scene();
		assertEquals(-Constants.CAMERA_WIDTH, scene().getChildByIndex(scene().getChildCount() - 1).getX(), 0);
		assertEquals(1, levels.getPageNumberForLevelNumber(0));
		assertEquals(1, levels.getPageNumberForLevelNumber(11));
		assertEquals(2, levels.getPageNumberForLevelNumber(12));
		assertEquals(3, levels.getPageNumberForLevelNumber(24));
	}

	@Test
	public void backAndMenuFollowTheScenePairs() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// BACK on the logo opens the quit dialog. Its negative button lets the start go on, and
		// MENU is not handled on the main menu.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof HSLogoScene);
		AlertDialog quit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(quit.isShowing());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(3500);
		assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
		assertTrue(scene() instanceof MainMenuScene);

		playLevel(0, 0);
		fire(300, 160, 1000);
		idle(2500);
		assertTrue(scene() instanceof LevelCompletionScene);
		// BACK steps from the completion to the level selection, then on to the stage selection.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof LevelSelectionScene);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof GroupSelectionScene);
	}

	@Test
	public void theRatePromptCountsFiveLaunchesOverTwoDaysUntilNoThanksOrRateIt() {
		startToMainMenu();
		// Five launches show nothing; two days later, the sixth shows the prompt.
		for (int launch = 1; launch <= 5; launch++) {
			AppRater.app_launched(activity);
			assertNull(ShadowDialog.getLatestDialog());
		}
		ShadowSystemClock.advanceBy(Duration.ofDays(2));
		AppRater.app_launched(activity);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		// button2 sets only the session flag, so launches keep counting.
		prompt.findViewById(R.id.button2).performClick();
		SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
		assertTrue(rater.getBoolean("dontShowAgainForThisSession", false));
		assertEquals(6, rater.getLong("launch_count", 0));

		AppRater.app_launched(activity);
		prompt = ShadowDialog.getLatestDialog();
		// Once button3 sets dontShowAgain, a launch adds no count and no dialog.
		prompt.findViewById(R.id.button3).performClick();
		assertTrue(rater.getBoolean("dontShowAgain", false));
		AppRater.app_launched(activity);
		assertEquals(7, rater.getLong("launch_count", 0));
		assertTrue(prompt == ShadowDialog.getLatestDialog());

		// After reset, one launch brings the prompt back, and button1 also sets dontShowAgain.
		AppRater.reset();
		AppRater.app_launched(activity);
		ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
		assertTrue(rater.getBoolean("dontShowAgain", false));
	}
}
