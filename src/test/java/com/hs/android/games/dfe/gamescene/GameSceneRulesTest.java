/*
 * Checks the level loader and the moving parts of a level against stage one's levels: where each
 * element lands, which wall types are built, the player cannon's charge cycle and shot speed,
 * timed wall motion, fan and rectangle walls added by the test, and enemy ball bounces. Positions
 * are compared by scene centre within half a pixel, and times are set by idling the engine for
 * given milliseconds.
 */
package com.hs.android.games.dfe.gamescene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameHarness;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.FanWallData;
import com.hs.android.games.dfe.gamescene.data.RectangleWallData;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * How the level loader places each element, the player cannon's charge, how walls move, twist,
 * blink and turn, and how enemy balls count their bounces.
 */
@RunWith(RobolectricTestRunner.class)
public class GameSceneRulesTest extends GameHarness {

	/**
	 * Compares the scene centre on each axis, allowing half a pixel.
	 */
	private static void assertCenter(float x, float y, IAreaShape shape) {
		float[] center = shape.getSceneCenterCoordinates();
		assertEquals(x, center[0], 0.5f);
		assertEquals(y, center[1], 0.5f);
	}

	/**
	 * A wall's type comes from the user data on its physics body.
	 */
	private static Constants.ObjectType type(Wall wall) {
		return ((UserData) wall.getBody().getUserData()).getObjectType();
	}

	@Test
	public void theLoaderBuildsEachElementWhereTheLevelFileSaysWithYFromTheBottom() {
		startToMainMenu();
		GameScene game = playLevel(0, 0);
		// The help text is centred at x 240 and is 200 wide, so its left edge is 240 - 100 = 140.
		assertCenter(27, 160, game.getPlayerCannon().getCannonSprite());
		assertCenter(240, 160, game.getPlayerCannon().getTargetSprite());
		Text help = (Text) game.getArrowControlLayer().getChildByIndex(0);
		assertCenter(240, 50, help);
		assertEquals(200, help.getWidth(), 0);
		assertEquals(140, help.getX(), 0);

		// showNextLevel is run on the update thread, and it opens level 2.
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				GameScene.gameScene.showNextLevel();
			}
		});
		idle(100);
		assertTrue(texts().contains("Level : 2"));

		game = playLevel(0, 1);
		// Level 1 builds seven walls: three boundary walls first, then breakable, spiked and two
		// plain ones, the last a triangle with three vertices.
		assertEquals(7, game.wallList.size());
		for (int i = 0; i < 3; i++)
			assertEquals(Constants.ObjectType.BOUNDRY_WALL, type(game.wallList.get(i)));
		assertEquals(Constants.ObjectType.WALL_BREAKABLE, type(game.wallList.get(3)));
		assertEquals(Constants.ObjectType.WALL_SPIKED, type(game.wallList.get(4)));
		assertEquals(Constants.ObjectType.WALL_NON_SPIKED, type(game.wallList.get(5)));
		assertEquals(Constants.ObjectType.WALL_NON_SPIKED, type(game.wallList.get(6)));
		assertEquals(120, game.wallList.get(3).getShape().getY(), 0);
		assertCenter(300, 260, game.wallList.get(5).getShape());
		assertCenter(150, 50, game.wallList.get(6).getShape());
		assertEquals(3, ((PolygonShape) game.wallList.get(6).getBody().getFixtureList().get(0).getShape()).getVertexCount());

		game = playLevel(0, 2);
		// MAXBOUNCE and light_sound_require are static on GameScene, so each level load sets them
		// for all later scenes; level 2 sets the bounce limit to 3.
		assertEquals(3, GameScene.MAXBOUNCE);
		assertEquals(260, game.getRunningHelpText().getY(), 0);
		assertFalse(game.getRunningHelpText().isVisible());

		game = playLevel(0, 3);
		assertCenter(110, 50, (IAreaShape) game.getArrowControlLayer().getChildByIndex(0));
		assertTrue(GameScene.light_sound_require);

		// Level 4 places two enemy tanks and one transporter whose wells sit at (140, 240) and
		// (300, 55).
		game = playLevel(0, 4);
		assertCenter(130, 50, game.systemCannons.get(0).getSystemCannonSprite());
		assertCenter(380, 270, game.systemCannons.get(1).getSystemCannonSprite());
		Transporter transporter = game.transporters.values().iterator().next();
		assertCenter(140, 240, transporter.wellOne.sprite);
		assertCenter(300, 55, transporter.wellTwo.sprite);

		game = playLevel(0, 5);
		MovingWallMgr lever = game.leverWalls.values().iterator().next();
		assertEquals(2, lever.movingWalls.size());
		assertEquals(120, lever.movingWalls.get(0).getShape().getY(), 0);
		assertEquals(360, lever.movingWalls.get(1).getShape().getX(), 0);
	}

	@Test
	public void chargeRisesOverSixStepsFallsBackInStepWithTheMeterAndEachShotRecyclesOnce() {
		startToMainMenu();
		PlayerCannon cannon = playLevel(0, 0).getPlayerCannon();
		// Hold times match tiles and speeds by index: 600 ms gives tile 3 and speed 1.8, 1200 ms
		// gives tile 5 and 3.6, then the charge falls back, so 2400 ms gives tile 0 and 1.0; the
		// ball's velocity length is always 6 times the speed.
		long[] charges = { 600, 1200, 1800, 2400, 4400 };
		float[] speeds = { 1.8f, 3.6f, 1.8f, 1.0f, 1.2f };
		int[] tiles = { 3, 5, 2, 0, 1 };
		for (int i = 0; i < charges.length; i++) {
			touch(MotionEvent.ACTION_DOWN, 300, 250);
			idle(charges[i]);
			assertEquals(tiles[i], cannon.getCannonSprite().getCurrentTileIndex());
			touch(MotionEvent.ACTION_UP, 300, 250);
			assertEquals(speeds[i], cannon.ballSpeed, 0.01f);
			assertEquals(6 * speeds[i], cannon.getCannonBallObject().getBody().getLinearVelocity().len(), 0.01f);
			// Destroying the ball twice must return it to the pool only once, leaving one
			// available item.
			cannon.destroyCannonBall();
			cannon.destroyCannonBall();
			assertEquals(1, cannon.mPlayerCannonPool.getAvailableItemCount());
			assertTrue(cannon.readyForNextFire);
		}
		// Dragging from the press point to x 20 stops the charge animation.
		touch(MotionEvent.ACTION_DOWN, 300, 250);
		touch(MotionEvent.ACTION_MOVE, 20, 250);
		assertFalse(cannon.getCannonSprite().isAnimationRunning());
	}

	@Test
	public void wallsMoveTwistBlinkAndTurnByTheirData() {
		startToMainMenu();
		GameScene game = playLevel(0, 2);
		Wall blinking = game.wallList.get(3), twisting = game.wallList.get(4), turning = game.wallList.get(5), moving = game.wallList.get(6);
		float x = moving.wallData.x;

		// the walls' own time is about 0.72 s, then 1.52 s, then 2.52 s
		idle(650);
		assertTrue(blinking.getShape().isVisible());
		// The twisting wall turns 45 degrees over 1.5 s and then back: at 0.72 s it is near 21.6,
		// at 1.52 s it is 0.02 s into the return, and at 2.52 s it is 1.02 s into it.
		assertEquals(45 * 0.72f / 1.5f, twisting.getShape().getRotation(), 2);
		assertEquals(x + 40 * 0.72f, moving.getShape().getX(), 3);
		idle(800);
		// The blinking wall's body is deactivated while its shape is hidden and comes back with
		// it.
		assertFalse(blinking.getShape().isVisible());
		assertFalse(blinking.getBody().isActive());
		assertEquals(45 * (1 - 0.02f / 1.5f), twisting.getShape().getRotation(), 2);
		idle(1000);
		assertTrue(blinking.getShape().isVisible());
		assertTrue(blinking.getBody().isActive());
		assertEquals(45 * (1 - 1.02f / 1.5f), twisting.getShape().getRotation(), 2);
		// The moving wall goes 40 px per second for 80 px and then returns, so at 2.52 s it is 80
		// - 40 × 0.52 = 59.2 px from its start.
		assertEquals(x + 80 - 40 * 0.52f, moving.getShape().getX(), 3);
		// The turning wall keeps rotating at 45 degrees per second.
		assertEquals(45 * 2.52f, turning.getShape().getRotation(), 3);

		// round a 60 x 30 rectangle in 4 s: right, then up the screen
		game = playLevel(0, 3);
		Wall square = game.wallList.get(4);
		float squareY = square.wallData.y;
		idle(1000);
		// Each side of the rectangle takes one second: 60 px along x first, then 30 px up, with y
		// decreasing.
		assertEquals(square.wallData.x + 60, square.getShape().getX(), 5);
		assertEquals(squareY, square.getShape().getY(), 5);
		idle(1000);
		assertEquals(squareY - 30, square.getShape().getY(), 5);
		assertEquals(45 * 2.07f, game.wallList.get(3).getShape().getRotation(), 3);

		// a fan set at 30 degrees that does not turn, then one without an image
		FanWallData fan = new FanWallData();
		fan.x = 300;
		fan.y = 160;
		fan.width = 10;
		fan.height = 60;
		fan.initialAngle = 30;
		fan.left = fan.right = "YES";
		fan.top = fan.bottom = "NO";
		fan.wallImageTextureRegion = Utility.getTexPacFromTextureReg("pos_fan_2.png", activity.gamesheetexturepack);
		// An initial angle of 30 sets the rotation exactly, and the fan does not turn from it.
		game.addFanWall(fan);
		assertEquals(30, game.wallList.get(game.wallList.size() - 1).getShape().getRotation(), 0);
		fan.wallImageTextureRegion = null;
		game.addFanWall(fan);
		// A fan without an image gets a body with two fixtures.
		assertEquals(2, game.wallList.get(game.wallList.size() - 1).getBody().getFixtureList().size);
	}

	@Test
	public void enemyBallsCountTheirBouncesOffWalls() {
		startToMainMenu();
		GameScene game = playLevel(0, 4);
		RectangleWallData data = new RectangleWallData();
		data.x = 300;
		data.y = 120;
		data.width = 20;
		data.height = 100;
		// The added rectangle stands where the first tank's ball hits it: after the first bounce
		// it moves left, and at 3 bounces it is removed without an explosion.
		game.addRectangleWall(data);
		SystemCannon positive = game.systemCannons.get(0);
		int explosions = activity.explosion_sound.getPlayCount();
		idle(4800);
		CannonBall ball = positive.systemCannonBalls.values().iterator().next();
		assertEquals(1, ball.bounceCount);
		assertTrue(ball.getBody().getLinearVelocity().x < 0);
		idle(500);
		assertEquals(3, ball.bounceCount);
		assertTrue(positive.systemCannonBalls.isEmpty());
		assertEquals(explosions, activity.explosion_sound.getPlayCount());
	}
}
