/*
 * Starts GameActivity and checks the scene at each step: logo, splash, the main menu with its five
 * buttons, then the quit dialog on BACK.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start command: starts the game as Android does, runs it to the main menu and prints what is
 * on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameStartTest extends GameHarness {

	@Test
	public void startsThroughLogoAndSplashToTheMainMenu() {
		controller = org.robolectric.Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		// setup() alone shows the logo scene and its layout.
		assertTrue(scene() instanceof HSLogoScene);
		assertEquals(View.VISIBLE, activity.findViewById(R.id.logolayout).getVisibility());

		// After 1100 ms the splash replaces the logo, whose layout is gone, and the music plays.
		idle(1100);
		assertTrue(scene() instanceof SplashScene);
		assertEquals(View.GONE, activity.findViewById(R.id.logolayout).getVisibility());
		assertTrue(activity.backgroungMusic.isPlaying());

		// By 3500 ms in all the main menu shows, and its contents are printed.
		idle(2400);
		System.out.println(describe(scene()));
		assertTrue(scene() instanceof MainMenuScene);
		for (String button : new String[] { "playgame.png", "settings.png", "highscore.png", "morebutton.png", "removeads.png" }) {
			assertNotNull(button, sprite(button));
		}

		// BACK on the main menu asks to quit; the negative button closes the dialog and keeps the
		// menu.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog quit = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(quit.isShowing());
		quit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(20);
		assertTrue(!quit.isShowing());
		assertTrue(scene() instanceof MainMenuScene);
	}
}
