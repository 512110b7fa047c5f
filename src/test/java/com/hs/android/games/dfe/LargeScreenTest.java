/*
 * Checks, under the xlarge-land qualifier, that a large screen gets the 1024-wide camera, the
 * ~iPad background, larger menu sprites and the large level layouts, then plays the first six
 * levels of stage one. Level 0 is cleared with one shot, and levels 1 to 5 each check where the
 * cannon sits, how a drag moves it, and how many walls the level builds.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.hs.android.games.dfe.gamescene.PlayerCannon;

import org.andengine.entity.sprite.Sprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Large screens get the 1024x768 camera, the ~iPad packs and images and the large levels. The
 * camera size is a static that stays raised for the process, so this runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xlarge-land")
public class LargeScreenTest extends GameHarness {

	@Test
	public void largeScreensUseTheLargeCameraPacksAndLevels() {
		startToMainMenu();
		assertTrue(GameActivity.isLargeDevice);
		assertEquals(1024, activity.getEngine().getCamera().getWidth(), 0);
		assertEquals(768, Constants.CAMERA_HEIGHT);
		assertEquals("gfx/common_empty_bg~iPad.jpg", activity.bgTexRegion.getSource());
		assertEquals(1024, activity.bgTexRegion.getWidth(), 0);
		assertEquals(200, sprite("playgame.png").getWidth(), 0);
		assertEquals(32, sprite("logo.png").getX(), 0);

		GameScene game = playLevel(0, 0);
		PlayerCannon cannon = game.getPlayerCannon();
		// The cannon's centre y is its top plus half its height, and 384 is half of the 768 camera
		// height, within one pixel.
		assertEquals(384, cannon.getCannonSprite().getY() + cannon.getCannonSprite().getHeight() / 2, 1);
		fire(600, 384, 1000);
		idle(3000);
		assertTrue(scene() instanceof LevelCompletionScene);

		// Expected wall count for each level index; index 0 is not used because level 0 was played
		// above.
		int[] walls = { 3, 7, 7, 5, 4, 5 };
		for (int level = 1; level < walls.length; level++) {
			game = playLevel(0, level);
			Sprite cannonSprite = game.getPlayerCannon().getCannonSprite();
			assertEquals(52, cannonSprite.getSceneCenterCoordinates()[0], 1);
			// A drag from y 340 up to 300 moves the cannon along y only: x stays at 52, and the
			// centre ends near 295.
			touch(MotionEvent.ACTION_DOWN, 60, 340);
			touch(MotionEvent.ACTION_MOVE, 60, 300);
			touch(MotionEvent.ACTION_UP, 60, 300);
			float[] centre = cannonSprite.getSceneCenterCoordinates();
			assertEquals(52, centre[0], 1);
			assertEquals(295, centre[1], 1);
			assertEquals(walls[level], game.wallList.size());
		}
	}
}
