/*
 * Plays level one of stage one through the touch controls and checks firing, pausing, skipping,
 * completion scoring and the rate prompt. A test reaches a level by taps from the menu or
 * directly, acts with touches and keys, and idles so that animations and physics can run. It then
 * reads the live GameScene, the scores saved through Utility, the scores kept by the Scoreloop
 * session, and the dialogs and preferences.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.TextView;

import com.hs.android.games.dfe.gamescene.PlayerCannon;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.revmob.RevMob;
import com.scoreloop.client.android.core.model.Score;
import com.scoreloop.client.android.core.model.Session;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The jobs of a level: playing it, pausing it, completing it, and the rate prompt after it.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayJobsTest extends GameHarness {

	@Test
	public void aLevelIsPlayedByDraggingAimingChargingAndFiring() {
		startToMainMenu();
		goToLevelSelection();
		// Tapping the first level icon and waiting about a second opens the game with its 399
		// timer.
		tap(84, 100);
		idle(1100);
		GameScene game = GameScene.gameScene;
		assertTrue(scene() == game);
		assertTrue(texts().contains("Time : 399"));
		PlayerCannon cannon = game.getPlayerCannon();
		float x = cannon.getCannonSprite().getX();

		// A drag near the cannon moves it along y only, with x unchanged.
		touch(MotionEvent.ACTION_DOWN, 60, 150);
		touch(MotionEvent.ACTION_MOVE, 60, 175);
		touch(MotionEvent.ACTION_UP, 60, 175);
		assertEquals(170, cannon.getCannonSprite().getY() + cannon.getCannonSprite().getHeight() / 2, 1);
		assertEquals(x, cannon.getCannonSprite().getX(), 1);

		// A press away from the cannon puts the target under the finger and starts charging, which
		// shows as the cannon's tile moving past 0; the release fires.
		touch(MotionEvent.ACTION_DOWN, 300, 100);
		assertEquals(300, cannon.getTargetSprite().getX() + cannon.getTargetSprite().getWidth() / 2, 1);
		idle(500);
		assertTrue(cannon.getCannonSprite().getCurrentTileIndex() > 0);
		touch(MotionEvent.ACTION_UP, 300, 100);
		assertNotNull(cannon.getCannonBallObject());
		assertEquals(0, game.food_Wasted_Count);
		// A tap while a packet is flying destroys it and readies the cannon; the wasted count
		// becomes 1 only after the next shot.
		tap(300, 100);
		assertNull(cannon.getCannonBallObject());
		assertTrue(cannon.readyForNextFire);

		fire(300, 170, 1000);
		assertEquals(1, game.food_Wasted_Count);
		idle(1000);
		// The hit shows the jumping person, and the completion scene follows 1.5 s later.
		assertTrue(game.targetAchieved);
		assertNotNull(sprite("person_jumping_0.png"));
		idle(1500);
		assertTrue(scene() instanceof LevelCompletionScene);
	}

	@Test
	public void pauseResumesRestartsSkipsAndGoesToTheMenu() {
		startToMainMenu();
		GameScene game = playLevel(0, 0);
		// Tapping (400, 305) opens the pause child scene, and the menu and back keys each open and
		// close that same child scene.
		tap(400, 305);
		idle(500);
		assertTrue(game.getChildScene() instanceof PauseScene);
		tap("play.png");
		assertNull(game.getChildScene());
		key(KeyEvent.KEYCODE_MENU);
		assertTrue(game.getChildScene() instanceof PauseScene);
		key(KeyEvent.KEYCODE_MENU);
		assertNull(game.getChildScene());
		key(KeyEvent.KEYCODE_BACK);
		assertTrue(game.getChildScene() instanceof PauseScene);
		key(KeyEvent.KEYCODE_BACK);
		assertNull(game.getChildScene());

		// From the pause scene, restart builds a new GameScene at the same level, and next level
		// moves on to level 2.
		key(KeyEvent.KEYCODE_BACK);
		idle(500);
		tap("restart.png");
		assertNotSame(game, scene());
		assertTrue(texts().contains("Level : 1"));

		key(KeyEvent.KEYCODE_BACK);
		idle(500);
		tap("next_level.png");
		assertTrue(texts().contains("Level : 2"));
		// A skipped level is stored with a score of 0, so it counts as having a score.
		LevelData skipped = new LevelData(1, 0);
		assertTrue(Utility.levelHasScore(skipped));
		assertEquals(0, Utility.getLevelBestScore(skipped));

		key(KeyEvent.KEYCODE_BACK);
		idle(500);
		tap("menu.png");
		assertTrue(scene() instanceof LevelSelectionScene);
	}

	@Test
	public void completionShowsScoresStarsUnlocksStagesSubmitsAndShowsAnAd() {
		startToMainMenu();
		// The clock is moved three minutes ahead before play, and completion must raise the
		// full-screen ad count by exactly one.
		ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
		idle(50);
		int adsShown = activity.revmob.fullscreensShown;
		playLevel(0, 0);
		fire(300, 160, 1000);
		idle(2500);
		assertTrue(scene() instanceof LevelCompletionScene);
		int score = Utility.getLevelBestScore(new LevelData(1, 0));
		assertTrue(score > 390);
		assertTrue(texts().containsAll(java.util.Arrays.asList("LEVEL 1 CLEARED", "You have completed the level", "" + score,
				"Designer Score : 390", "Food Packets Wasted : 0", "Stony Road Unlocked")));
		assertTrue(Utility.getGroupsDataList().get(1).isUnlocked());
		int submitted = 0;
		// The same result must have been submitted under both mode 0 and mode 1, counted among the
		// session's scores.
		for (Score kept : Session.getCurrentSession().getScores()) {
			if (kept.getResult() == score && (kept.getMode() == 0 || kept.getMode() == 1))
				submitted++;
		}
		assertEquals(2, submitted);
		assertEquals(adsShown + 1, activity.revmob.fullscreensShown);

		// Restart, menu and next level on the completion scene are each checked after clearing the
		// level again.
		tap("restart.png");
		assertTrue(scene() instanceof GameScene);
		assertTrue(texts().contains("Level : 1"));
		fire(300, 160, 1000);
		idle(2500);
		tap("menu.png");
		assertTrue(scene() instanceof LevelSelectionScene);
		playLevel(0, 0);
		fire(300, 160, 1000);
		idle(2500);
		tap("next_level.png");
		assertTrue(texts().contains("Level : 2"));
	}

	@Test
	public void theRatePromptComesAfterFiveLaunchesAndTwoDays() {
		startToMainMenu();
		// With the ads-free flag on, four recorded launches and a first launch at time 1 followed
		// by two days, clearing a level shows the rate prompt.
		Utility.setAdsFreeVersion(true);
		SharedPreferences rater = activity.getSharedPreferences("apprater", 0);
		rater.edit().putLong("launch_count", 4).putLong("date_firstlaunch", 1).commit();
		ShadowSystemClock.advanceBy(Duration.ofDays(2));
		idle(50);
		playLevel(0, 0);
		fire(300, 160, 1000);
		idle(2500);
		Dialog prompt = ShadowDialog.getLatestDialog();
		assertTrue(prompt.isShowing());
		assertEquals("Enjoying..?  Please Rate It", ((TextView) prompt.findViewById(R.id.textView2)).getText().toString());
		// The third button closes the prompt and stores dontShowAgain as true.
		prompt.findViewById(R.id.button3).performClick();
		idle(50);
		assertFalse(prompt.isShowing());
		assertTrue(rater.getBoolean("dontShowAgain", false));
	}
}
