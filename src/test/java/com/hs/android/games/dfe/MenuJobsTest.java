/*
 * Drives the main menu through each of its jobs and checks the state each one changes: settings
 * toggles and reset, stage and level selection, the leaderboard behind its terms, more apps gated
 * on connectivity, the remove-ads purchase and restore, and play time added on pause. Each test
 * starts at the main menu and reaches its scene by taps, swipes and back keys. Results are read
 * from Utility's saved preferences, the activity's music and sounds, and the counters kept on the
 * Chartboost and BillingController classes.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.google.ads.AdView;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.scoreloop.client.android.core.model.Session;
import com.scoreloop.client.android.core.model.TermsOfService;
import com.scoreloop.client.android.ui.EntryScreenActivity;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.TestPurchases;
import net.robotmedia.billing.model.Transaction;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the menus: settings, stage and level selection, high scores, more apps, remove ads,
 * play time.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest extends GameHarness {

	@Test
	public void settingsToggleMusicAndSoundAndResetOnlyAfterYes() {
		startToMainMenu();
		LevelData firstLevel = new LevelData(1, 0);
		// A saved score and an unlocked second stage give the reset something to clear, and both
		// are checked after Yes.
		Utility.setLevelBestScore(firstLevel, 350);
		Utility.unlockGroup(2);

		tap("settings.png");
		assertTrue(scene() instanceof SettingScene);
		tap("music_on.png");
		assertNotNull(sprite("music_off.png"));
		assertFalse(Utility.getMusicPreference());
		assertFalse(activity.backgroungMusic.isPlaying());
		tap("sound_on.png");
		assertNotNull(sprite("sound_off.png"));
		// Read after sound is turned off, so the next check shows that opening the reset dialog
		// adds no click.
		int clicks = activity.button_click_sound.getPlayCount();

		tap("resetgame.png");
		assertTrue(scene() instanceof ResetScene);
		assertEquals(clicks, activity.button_click_sound.getPlayCount());
		tap("no.png");
		assertTrue(scene() instanceof SettingScene);
		assertTrue(Utility.levelHasScore(firstLevel));
		tap("resetgame.png");
		tap("yes.png");
		assertTrue(scene() instanceof SettingScene);
		// Yes clears level scores and stage unlocks, but it leaves the music preference as it was.
		assertFalse(Utility.levelHasScore(firstLevel));
		assertFalse(Utility.getGroupsDataList().get(1).isUnlocked());
		assertFalse(Utility.getMusicPreference());

		tap("resetgame.png");
		// Back on the reset dialog returns to settings, and a second back returns to the main
		// menu.
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof SettingScene);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof MainMenuScene);

		// Destroying the activity and starting a fresh process shows that the music and sound
		// choices were stored, not just held in memory.
		controller.pause().stop().destroy();
		freshProcess();
		startToMainMenu();
		assertFalse(activity.backgroungMusic.isPlaying());
		tap("settings.png");
		assertNotNull(sprite("music_off.png"));
		assertNotNull(sprite("sound_off.png"));
	}

	@Test
	public void stageSelectionShowsEveryStageAndOpensOnlyUnlockedOnes() {
		startToMainMenu();
		Utility.setLevelBestScore(new LevelData(1, 0), 396);
		tap("playgame.png");
		idle(3000);
		assertTrue(scene() instanceof GroupSelectionScene);
		// The one saved score of 396 appears both on its stage and as the total, and the locked
		// stage shows its unlock rule.
		assertTrue(texts().containsAll(java.util.Arrays.asList("Green Valley", "Stony Road", "396", "3/39", "0/9",
				"(Collect 3 stars to unlock)", "Total Score : 396")));
		LinearLayout bottom = (LinearLayout) activity.findViewById(R.id.bottom);
		// While ads are on, the banner ad view is the first child of the bottom layout.
		assertTrue(bottom.getChildAt(0) instanceof AdView);

		// Tapping a locked stage leaves group selection open.
		tapText("Stony Road");
		assertTrue(scene() instanceof GroupSelectionScene);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof MainMenuScene);

		tap("playgame.png");
		idle(3000);
		tapText("Green Valley");
		assertTrue(scene() instanceof LevelSelectionScene);
	}

	@Test
	public void levelSelectionPagesSwipesAndOpensUnlockedLevels() {
		startToMainMenu();
		Utility.setLevelBestScore(new LevelData(1, 0), 396);
		Utility.setLastLevelPlayed(1, 1);
		goToLevelSelection();
		assertTrue(scene() instanceof LevelSelectionScene);
		// Thirteen level icons carry a High Score label.
		assertEquals(13, texts().stream().filter(t -> t.startsWith("High Score")).count());
		LevelPages page = new LevelPages();
		// After the last level played is set, exactly one selected_effect highlight is visible.
		assertEquals(1, page.highlights());

		// A tap at x 314 opens nothing.
		tap(314, 100);
		idle(500);
		assertTrue(scene() instanceof LevelSelectionScene);

		// A left swipe slides the page by one camera width, and a second left swipe stops there; a
		// right swipe brings it back to 0.
		swipe(400, 200);
		assertEquals(-Constants.CAMERA_WIDTH, page.entity().getX(), 0.1f);
		swipe(400, 200);
		assertEquals(-Constants.CAMERA_WIDTH, page.entity().getX(), 0.1f);
		swipe(200, 400);
		assertEquals(0, page.entity().getX(), 0.1f);

		// A held press on the icon at x 199 leaves selection open; only the quick tap that follows
		// opens Level 2.
		fire(199, 100, 500);
		idle(300);
		assertTrue(scene() instanceof LevelSelectionScene);
		tap(199, 100);
		idle(300);
		assertTrue(scene() instanceof GameScene);
		assertTrue(texts().contains("Level : 2"));

		// Back pauses the game, its menu button returns to level selection, and back from there
		// goes to group selection.
		key(KeyEvent.KEYCODE_BACK);
		tap("menu.png");
		idle(100);
		assertTrue(scene() instanceof LevelSelectionScene);
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(scene() instanceof GroupSelectionScene);
	}

	/** The level icons' sliding entity and its highlights. */
	private class LevelPages {
		/**
		 * The sliding page of level icons is taken to be the scene's last child.
		 */
		IEntity entity() {
			return scene().getChildByIndex(scene().getChildCount() - 1);
		}

		/**
		 * Counts visible children whose texture source is selected_effect.png; the cast needs
		 * every child of the page to be a Sprite.
		 */
		int highlights() {
			int visible = 0;
			for (int i = 0; i < entity().getChildCount(); i++) {
				IEntity child = entity().getChildByIndex(i);
				if (child.isVisible() && "selected_effect.png".equals(((org.andengine.entity.sprite.Sprite) child).getTextureRegion().getSource()))
					visible++;
			}
			return visible;
		}
	}

	/**
	 * A horizontal drag at y 200, followed by 600 ms for the page to finish sliding.
	 */
	private void swipe(float fromX, float toX) {
		touch(MotionEvent.ACTION_DOWN, fromX, 200);
		touch(MotionEvent.ACTION_MOVE, toX, 200);
		touch(MotionEvent.ACTION_UP, toX, 200);
		idle(600);
	}

	@Test
	public void highScoresOpenTheLeaderboardAfterItsTerms() {
		startToMainMenu();
		// Submitting a score first leaves the terms UNKNOWN; the high-score tap accepts them and
		// starts the leaderboard, which is then built from that intent to show 396.
		activity.myScoreloop.submitScore(0, 396);
		idle(50);
		assertEquals(TermsOfService.Status.UNKNOWN, Session.getCurrentSession().getUsersTermsOfService().getStatus());
		tap("highscore.png");
		assertEquals(TermsOfService.Status.ACCEPTED, Session.getCurrentSession().getUsersTermsOfService().getStatus());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(EntryScreenActivity.class.getName(), started.getComponent().getClassName());
		EntryScreenActivity board = Robolectric.buildActivity(EntryScreenActivity.class, started).setup().get();
		assertTrue(board.getTextView().getText().toString().contains("396"));
	}

	@Test
	public void moreAppsShowWhenTheNetworkIsUpElseAToast() {
		startToMainMenu();
		// The counter is read from the shared instance, which lasts for the whole process, so
		// checks compare against this starting value.
		int shown = Chartboost.sharedChartboost().moreAppsShown;
		tap("morebutton.png");
		assertEquals(shown + 1, Chartboost.sharedChartboost().moreAppsShown);

		ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the more-apps tap shows a toast and the shown count does not
		// change.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		tap("morebutton.png");
		assertEquals(shown + 1, Chartboost.sharedChartboost().moreAppsShown);
		assertEquals("Internet Connection Not Found", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void removeAdsAsksBillingAndOnlyAPurchaseTurnsAdsOff() {
		startToMainMenu();
		tap("removeads.png");
		// The last requested SKU must be remove-ads, yet asking billing alone does not make the
		// game ads-free.
		assertEquals(Constants.REMOVE_ADS_SKU, BillingController.requestedSkus.get(BillingController.requestedSkus.size() - 1));
		assertFalse(Utility.isAdsFreeVersion());
		assertNotNull(sprite("removeads.png"));

		// Recording a purchased transaction and reporting it through the activity's billing
		// observer turns ads off and drops the button from the menu.
		TestPurchases.purchase(Constants.REMOVE_ADS_SKU);
		activity.mBillingObserver.onPurchaseStateChanged(Constants.REMOVE_ADS_SKU, Transaction.PurchaseState.PURCHASED);
		idle(50);
		assertTrue(Utility.isAdsFreeVersion());
		assertTrue(scene() instanceof MainMenuScene);
		assertNull(sprite("removeads.png"));

		// The first restore sends one request and marks transactions restored; the second ends in
		// the no-items toast.
		int restores = BillingController.restoreRequests;
		Utility.restorePurchase(activity);
		idle(50);
		assertEquals(restores + 1, BillingController.restoreRequests);
		assertTrue(activity.mBillingObserver.isTransactionsRestored());
		Utility.restorePurchase(activity);
		idle(50);
		assertEquals("No purchased items available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pausingAddsThePlayedSecondsToTotalAndTodaysTime() {
		startToMainMenu();
		// Each pause adds the played seconds to both the total and today's time: 10 after the
		// first pause, then 5 more after the second.
		idle(6500);
		controller.pause();
		assertEquals(10, Utility.getTotalTimePlay());
		assertEquals(10, Utility.getDayPlayDuration());
		controller.resume();
		idle(5000);
		controller.pause();
		assertEquals(15, Utility.getTotalTimePlay());
		assertEquals(15, Utility.getDayPlayDuration());
	}
}
