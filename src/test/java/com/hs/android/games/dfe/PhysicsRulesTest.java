/*
 * Plays stage one levels 1, 4 and 5 in the real physics world and checks what happens to the
 * player's packet and the enemy tanks' balls: bouncing and breaking walls, dying on spikes, being
 * carried between wells, lever-moved walls, and timed enemy fire. Results are read from the bodies
 * in the physics world, the scene's wall list, maps and cannons, and the activity's sound play
 * counts. Each count is taken before an action and compared after it.
 */
package com.hs.android.games.dfe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.hs.android.games.dfe.gamescene.CannonBall;
import com.hs.android.games.dfe.gamescene.DestroyBreakableWall;
import com.hs.android.games.dfe.gamescene.PlayerCannon;
import com.hs.android.games.dfe.gamescene.SystemCannon;
import com.hs.android.games.dfe.gamescene.Wall;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.shape.IAreaShape;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules of play, on the shipped levels with real Box2D: what the packet does on walls,
 * transporters and levers, and what the enemy tanks do.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysicsRulesTest extends GameHarness {

	/**
	 * Finds a wall by the texture source of its sprite; walls drawn with other shapes are skipped,
	 * and null means none matched.
	 */
	private Wall wall(GameScene game, String region) {
		for (Wall wall : game.wallList) {
			IAreaShape shape = wall.getShape();
			if (shape instanceof org.andengine.entity.sprite.Sprite && region.equals(((org.andengine.entity.sprite.Sprite) shape).getTextureRegion().getSource()))
				return wall;
		}
		return null;
	}

	@Test
	public void thePacketBouncesOffBreaksBreakableWallsAndDiesOnSpikedOnes() {
		startToMainMenu();
		GameScene game = playLevel(0, 1);
		PlayerCannon cannon = game.getPlayerCannon();
		Body breakable = wall(game, "brk_rect_1_4.png").getBody();
		int breaks = activity.wall_breaking_sound.getPlayCount();

		// Within 450 ms of the shot at the breakable wall, the packet is moving left again, and
		// the sprite, the body and one breaking sound all show the wall broke.
		fire(300, 160, 1000);
		idle(450);
		assertTrue(cannon.getCannonBallObject().getBody().getLinearVelocity().x < 0);
		assertNull(sprite("brk_rect_1_4.png"));
		assertEquals(breaks + 1, activity.wall_breaking_sound.getPlayCount());
		assertFalse(contains(game, breakable));

		// Tapping removes the live packet so the next shot can fire.
		tap(300, 160);
		int explosions = activity.explosion_sound.getPlayCount();
		// A shot up to y 60 hits the spiked wall: the packet is destroyed with one explosion, the
		// cannon is ready again, and that wall stays.
		fire(310, 60, 1000);
		idle(1000);
		assertNull(cannon.getCannonBallObject());
		assertTrue(cannon.readyForNextFire);
		assertEquals(explosions + 1, activity.explosion_sound.getPlayCount());
		assertNotNull(sprite("neg_rect_1_4.png"));

		// a second wall broken in the level reuses the burst
		SpriteParticleSystem burst = DestroyBreakableWall.wallParticleSystem;
		final UserData second = (UserData) wall(game, "neg_rect_1_4.png").getBody().getUserData();
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				new DestroyBreakableWall(second, game).run();
			}
		});
		idle(50);
		assertSame(burst, DestroyBreakableWall.wallParticleSystem);
	}

	/**
	 * Box2D hands out bodies only through an iterator; comparing by identity tells whether the
	 * broken wall's body was removed.
	 */
	private static boolean contains(GameScene game, Body body) {
		for (java.util.Iterator<Body> bodies = game.getPhysicsWorld().getBodies(); bodies.hasNext();) {
			if (bodies.next() == body)
				return true;
		}
		return false;
	}

	@Test
	public void theTransporterCarriesThePacketToTheOtherWell() {
		startToMainMenu();
		GameScene game = playLevel(0, 4);
		PlayerCannon cannon = game.getPlayerCannon();
		int teleports = activity.transporter_in_sound.getPlayCount();
		// Aimed at the first well: after 150 ms the transporter holds the packet in the
		// Transporting state, and after 600 ms more it has left the other well with both velocity
		// parts positive and goes on to reach the target.
		fire(140, 240, 1000);
		idle(150);
		CannonBall ball = cannon.getCannonBallObject();
		assertEquals(1, game.transporters.values().iterator().next().cannonBalls.size());
		assertEquals(Constants.CannonState.kCannonState_Transporting, ball.getState());
		idle(600);
		assertEquals(teleports + 1, activity.transporter_in_sound.getPlayCount());
		float[] center = ball.getCannonBallSprite().getSceneCenterCoordinates();
		assertTrue(center[0] > 300 && center[1] < 160);
		assertTrue(ball.getBody().getLinearVelocity().x > 0 && ball.getBody().getLinearVelocity().y > 0);
		idle(1000);
		assertTrue(game.targetAchieved);
	}

	@Test
	public void aLeverHitMovesItsWallsAndBackAndTheFoodDestinationCompletes() {
		startToMainMenu();
		GameScene game = playLevel(0, 5);
		IAreaShape up = game.wallList.get(3).getShape(), down = game.wallList.get(4).getShape();
		float upY = up.getY(), downY = down.getY();

		// Each hit on the lever at (200, 75) toggles its walls: the first hit moves one wall by
		// -100 and the other by +95 on y and ends the packet, the second puts them back, and the
		// third moves them again so the shot at (300, 160) can complete the level.
		fire(200, 75, 1000);
		idle(1500);
		assertEquals(upY - 100, up.getY(), 1);
		assertEquals(downY + 95, down.getY(), 1);
		assertNull(game.getPlayerCannon().getCannonBallObject());

		fire(200, 75, 1000);
		idle(1500);
		assertEquals(upY, up.getY(), 1);
		assertEquals(downY, down.getY(), 1);

		fire(200, 75, 1000);
		idle(1500);
		fire(300, 160, 1000);
		idle(1000);
		assertTrue(game.targetAchieved);
		assertTrue(scene() instanceof LevelCompletionScene);
	}

	@Test
	public void enemyTanksFireOnTheirTimersAndTheirBallsEndOnTheBoundaryOrAfterTheirBounces() {
		startToMainMenu();
		GameScene game = playLevel(0, 4);
		SystemCannon positive = game.systemCannons.get(0), negative = game.systemCannons.get(1);
		int shots = activity.tank_firing_sound.getPlayCount();
		// The first tank has not fired by 3.9 s but has by 4.1 s, the second fires within one more
		// second, and each shot plays the firing sound.
		idle(3900);
		assertTrue(positive.systemCannonBalls.isEmpty());
		idle(200);
		assertEquals(1, positive.systemCannonBalls.size());
		assertTrue(negative.systemCannonBalls.isEmpty());
		idle(1000);
		assertEquals(1, negative.systemCannonBalls.size());
		assertEquals(shots + 2, activity.tank_firing_sound.getPlayCount());

		// the packet meets a spiked enemy ball head on
		CannonBall spiked = negative.systemCannonBalls.values().iterator().next();
		// A weak shot creates a packet body, which is then set 50 pixels from the spiked ball
		// along y, converted at 32 pixels per meter, and driven at it along y at 6 m/s.
		fire(300, 60, 100);
		Body packet = game.getPlayerCannon().getCannonBallObject().getBody();
		Vector2 at = spiked.getBody().getPosition();
		packet.setTransform(at.x, at.y - 50 / 32f, 0);
		packet.setLinearVelocity(0, 6);
		int explosions = activity.explosion_sound.getPlayCount();
		idle(200);
		assertNull(game.getPlayerCannon().getCannonBallObject());
		assertEquals(explosions + 1, activity.explosion_sound.getPlayCount());
		// One second later, both tanks' balls have ended.
		idle(1000);
		assertTrue(positive.systemCannonBalls.isEmpty());
		assertTrue(negative.systemCannonBalls.isEmpty());
	}
}
