/*
 * Turns Box2D contacts between tagged bodies into game reactions such as sounds, particles, ball
 * removal, wall movement, teleporting and level completion. beginContact reads the UserData of
 * both bodies and tests each pair of ObjectType values in both orders, so a pair matches whichever
 * fixture is A. Removals and scene changes are queued with runOnUpdateThread, or runOnUiThread for
 * level completion, instead of running inside the physics callback. A system cannon ball is found
 * in two steps: its parent tag is matched against the tag on each SystemCannon body, then its own
 * tag is looked up in that cannon's systemCannonBalls map.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.hs.android.games.dfe.Constants.CannonState;
import com.hs.android.games.dfe.Constants.ObjectType;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;

public class CustomContactListener implements ContactListener {

	/**
	 * The scene holds the cannons, transporters and lever walls that the handlers look up; the
	 * activity supplies the sounds and the engine used to queue work.
	 */
	private GameScene gameScene;
	private GameActivity activity;

	public CustomContactListener(GameActivity activity, GameScene gGame) {
		this.gameScene = gGame;
		this.activity = activity;
	}

	/**
	 * The lever's tag is the key into gameScene.leverWalls, so every lever handle must share its
	 * tag with a registered MovingWallMgr.
	 */
	private void leverPlayerCannonBallCollision(UserData userData) {
		destroyPlayerBall();
		final int movingWallMangerKey = userData.getTag();
		MovingWallMgr mgr = gameScene.leverWalls.get(movingWallMangerKey);
		mgr.moveWall();
	}

	/**
	 * The ball is removed with the explosion sound before the lever's wall group is moved, so a
	 * system ball can work a lever only once.
	 */
	private void leverSystemCannonBallCollision(UserData leverUserData,
			UserData cannonBallUserData) {
		CannonBall cannonBall = getCannonBall(cannonBallUserData);
		destroySystemBall(cannonBall, true, cannonBallUserData);
		final int movingWallMangerKey = leverUserData.getTag();
		MovingWallMgr mgr = gameScene.leverWalls.get(movingWallMangerKey);
		mgr.moveWall();
	}

	/**
	 * The sound plays whenever showPartciles is true, even if no parent tank is found; without a
	 * parent tank nothing is queued and cannonBall, which may be null, is passed on as given.
	 */
	private void destroySystemBall(CannonBall cannonBall, boolean showPartciles,
			UserData userData) {
		if (showPartciles)
			Utility.playSound(activity.explosion_sound);
		final SystemCannon parentTank = getParentTank(userData);
		if (parentTank != null) {
			activity.getEngine().runOnUpdateThread(
					new DestroyableSystemCannonBall(cannonBall,
							showPartciles, userData.getParentTag(), parentTank));
			// The tag is removed at once rather than in the queued task, so any later contact
			// reported for the same ball gets null from getCannonBall and is skipped.
			parentTank.systemCannonBalls.remove(userData.getTag());
		}
	}

	/**
	 * Sound and help-text hiding happen at once; the removal is queued, and its null check means
	 * that if several contacts queue this in one step, only the first finds a ball to destroy.
	 */
	private void destroyPlayerBall() {
		Utility.playSound(activity.explosion_sound);
		gameScene.hideRunningHelpText();
		activity.getEngine().runOnUpdateThread(new Runnable() {
			@Override
			public void run() {

				GameScene gGame = GameScene.gameScene;
				if (gGame.getPlayerCannon().getCannonBallObject() != null) {

					GameScene.playFoodExplosion();
					gGame.getPlayerCannon().destroyCannonBall();
				}
			}
		});
	}

	/**
	 * The ball bounces on and survives; only a sound and a queued strike particle mark the hit.
	 */
	private void playerCannonBallWallNonSpiked() {
		Utility.playSound(activity.ball_wall_collision_sound);

		activity.getEngine().runOnUpdateThread(new StrikeParticle(gameScene));
	}

	/**
	 * Called from endContact, so the wall is queued for removal only after the ball has separated
	 * from it.
	 */
	private void playerCannonBallWallBreakable(UserData userData) {

		Utility.playSound(activity.wall_breaking_sound);
		activity.getEngine().runOnUpdateThread(
				new DestroyBreakableWall(userData, gameScene));
	}

	/**
	 * The transporters map is keyed by well tag, with both wells' tags leading to the same
	 * Transporter, so the ball is sent to the other well: with wellOne tagged 7 and wellTwo tagged
	 * 8, a contact with tag 8 calls transport(ball, 1). Only a ball in kCannonState_InAction is
	 * moved; any other state ignores the contact.
	 */
	private void playerCannonBallTransporterCollision(UserData userData) {

		CannonState cannonBallState = gameScene.getPlayerCannon()
				.getCannonBallObject().getState();
		int wellTag = userData.getTag();
		Transporter transporter = gameScene.transporters.get(wellTag);

		if (cannonBallState == CannonState.kCannonState_InAction) {
			if (transporter.wellOne.getTag() == wellTag) {
				transporter.transport(gameScene.getPlayerCannon()
						.getCannonBallObject(), 2);
			} else if (transporter.wellTwo.getTag() == wellTag) {
				transporter.transport(gameScene.getPlayerCannon()
						.getCannonBallObject(), 1);
			}
		}
	}

	/**
	 * Same well-to-well rule as the player ball, but the ball is first found through its parent
	 * cannon. The null check skips a ball whose tag was already removed earlier in the same step.
	 */
	private void systemCannonBallTransporterCollision(
			UserData cannonBallUserData, UserData transporterUserData) {
		int ballTag = cannonBallUserData.getTag();
		int parentTag = cannonBallUserData.getParentTag();
		SystemCannon cannon = null;
		for (SystemCannon sc : gameScene.systemCannons) {

			UserData ud = (UserData) sc.body.getUserData();
			if (ud.getTag().intValue() == parentTag) {
				cannon = sc;
				break;
			}
		}
		CannonBall cannonBall = cannon.systemCannonBalls.get(ballTag);
		if (cannonBall != null) {
			CannonState cannonBallState = cannonBall.getState();
			int wellTag = transporterUserData.getTag();
			Transporter transporter = gameScene.transporters.get(wellTag);

			if (cannonBallState == CannonState.kCannonState_InAction) {
				if (transporter.wellOne.getTag() == wellTag) {
					transporter.transport(cannonBall, 2);
				} else if (transporter.wellTwo.getTag() == wellTag) {
					transporter.transport(cannonBall, 1);
				}
			}
		}
	}

	/**
	 * Queued so the ball is removed outside the contact callback; clearing readyForNextFire and
	 * detaching the target sprite happen only when a ball still exists, so a repeated request does
	 * nothing.
	 */
	private void finishPlayerCannonBall() {
		activity.getEngine().runOnUpdateThread(new Runnable() {

			/**
			 * used to delete cannon ball object.
			 */
			@Override
			public void run() {

				if (gameScene.getPlayerCannon().getCannonBallObject() != null) {
					gameScene.getPlayerCannon().destroyCannonBall();
					gameScene.getPlayerCannon().readyForNextFire = false;

					gameScene.detachChild(gameScene.getPlayerCannon()
							.getTargetSprite());
				}
			}
		});
	}

	/**
	 * targetAchieved makes this act only on the first crossing, and
	 * foodDestinationPlayerCannonBall shares the same flag.
	 */
	private void targetLinePlayerCannonBall() {

		if (!gameScene.targetAchieved) {
			gameScene.targetAchieved = true;

			Utility.playSound(activity.applause_sound);
			// The fake ball is placed at the sprite's horizontal center: a sprite at x 100 and
			// width 40 gives newX 120, with newY taken from the sprite's y.
			float newX = gameScene.getPlayerCannon().getCannonBallObject()
					.getCannonBallSprite().getX()
					+ gameScene.getPlayerCannon().getCannonBallObject()
							.getCannonBallSprite().getWidth() / 2;
			float newY = gameScene.getPlayerCannon().getCannonBallObject()
					.getCannonBallSprite().getY();
			// Position is read first; the queued removal then takes away the physics ball and a
			// non-colliding FakeCannonBall is shown in its place.
			finishPlayerCannonBall();
			foodBallNonColliding = new FakeCannonBall(newX, newY);
			gameScene.getGameLayer().attachChild(foodBallNonColliding);

			/* toogle persons */
			gameScene.tooglePersons(true);
		}

	}

	/**
	 * Holds the most recent FakeCannonBall created by targetLinePlayerCannonBall; each new one
	 * replaces the reference.
	 */
	public FakeCannonBall foodBallNonColliding;

	/**
	 * The flag is tested inside the UI-thread task, so it reflects its value when the task runs,
	 * not when the contact began; if the target line already set it, the level-completion screen
	 * is not shown here.
	 */
	private void foodDestinationPlayerCannonBall() {

		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (!gameScene.targetAchieved) {
					gameScene.targetAchieved = true;

					finishPlayerCannonBall();
					gameScene.showLevelCompletion();

				}
			}
		});
	}

	/**
	 * Returns null when systemCannons is null, when no cannon body has the parent tag, or when the
	 * ball tag is no longer in that cannon's map. For example, parent tag 3 and ball tag 12 find
	 * the cannon whose body tag is 3 and return its systemCannonBalls.get(12).
	 */
	public static CannonBall getCannonBall(UserData userData) {

		CannonBall cannonBall = null;

		GameScene gGame = GameScene.gameScene;
		int ballTag = userData.getTag();
		int parentTag = userData.getParentTag();
		SystemCannon cannon = null;

		if (gGame.systemCannons != null) {
			for (SystemCannon sc : gGame.systemCannons) {

				UserData ud = (UserData) sc.body.getUserData();
				if (ud.getTag().intValue() == parentTag) {
					cannon = sc;
					break;
				}
			}

			if (cannon != null)
				cannonBall = cannon.systemCannonBalls.get(ballTag);
		}
		return cannonBall;
	}

	/**
	 * Performs the same parent-tag search as getCannonBall without the ball lookup, returning the
	 * first matching cannon or null.
	 */
	public static SystemCannon getParentTank(UserData userData) {

		GameScene gGame = GameScene.gameScene;
		int parentTag = userData.getParentTag();
		SystemCannon cannon = null;

		if (gGame.systemCannons != null) {
			for (SystemCannon sc : gGame.systemCannons) {

				UserData ud = (UserData) sc.body.getUserData();
				if (ud.getTag().intValue() == parentTag) {
					cannon = sc;
					break;
				}
			}
		}
		return cannon;
	}

	/**
	 * Overwritten at the start of each callback and read only within that call.
	 */
	private UserData userDataA;
	private UserData userDataB;

	/**
	 * Every body taking part in a contact must carry a UserData, since both are cast and read
	 * without a check. Each block tests a different pair of types, so at most one handler runs per
	 * contact; pairs not listed, such as two system balls, are ignored.
	 */
	@Override
	public void beginContact(Contact contact) {

		userDataA = (UserData) contact.getFixtureA().getBody().getUserData();
		userDataB = (UserData) contact.getFixtureB().getBody().getUserData();

		ObjectType typeA = userDataA.getObjectType();
		ObjectType typeB = userDataB.getObjectType();

		// The target line counts only for the player ball; system balls crossing it are removed by
		// the blocks further down.
		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.TARGET_LINE) {
			targetLinePlayerCannonBall();
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.TARGET_LINE) {
			targetLinePlayerCannonBall();
		}

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.FOOD_DESTINATION) {
			foodDestinationPlayerCannonBall();
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.FOOD_DESTINATION) {
			foodDestinationPlayerCannonBall();
		}

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.TRANSPORTER) {
			playerCannonBallTransporterCollision(userDataB);
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.TRANSPORTER) {
			playerCannonBallTransporterCollision(userDataA);
		}

		if (typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED
				&& typeB == ObjectType.TRANSPORTER) {
			systemCannonBallTransporterCollision(userDataA, userDataB);
		} else if (typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED
				&& typeA == ObjectType.TRANSPORTER) {
			systemCannonBallTransporterCollision(userDataB, userDataA);
		}

		if (typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED
				&& typeB == ObjectType.TRANSPORTER) {
			systemCannonBallTransporterCollision(userDataA, userDataB);
		} else if (typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED
				&& typeA == ObjectType.TRANSPORTER) {
			systemCannonBallTransporterCollision(userDataB, userDataA);
		}

		// A spiked system ball destroys the player ball, while a non-spiked one has no rule here
		// and is left to the physics.
		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			destroyPlayerBall();
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			destroyPlayerBall();
		}

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.WALL_NON_SPIKED) {
			playerCannonBallWallNonSpiked();
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.WALL_NON_SPIKED) {
			playerCannonBallWallNonSpiked();
		}

		// Each wall contact adds one bounce, and the ball is removed silently once the count
		// reaches maxBounceCount; with a maximum of 3, the third contact removes it. The null
		// check skips a ball already removed.
		if (typeA == ObjectType.WALL_NON_SPIKED
				&& typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			final CannonBall cannonBall = getCannonBall(userDataB);
			if (cannonBall != null) {
				cannonBall.bounceCount++;
				if (cannonBall.bounceCount >= cannonBall.maxBounceCount)
					destroySystemBall(cannonBall, false, userDataB);
			}
		} else if (typeB == ObjectType.WALL_NON_SPIKED
				&& typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			final CannonBall cannonBall = getCannonBall(userDataA);
			if (cannonBall != null) {
				cannonBall.bounceCount++;
				if (cannonBall.bounceCount >= cannonBall.maxBounceCount)
					destroySystemBall(cannonBall, false, userDataA);
			}
		}

		if (typeA == ObjectType.WALL_NON_SPIKED
				&& typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			final CannonBall cannonBall = getCannonBall(userDataB);
			if (cannonBall != null) {
				cannonBall.bounceCount++;
				if (cannonBall.bounceCount >= cannonBall.maxBounceCount)
					destroySystemBall(cannonBall, false, userDataB);
			}
		} else if (typeB == ObjectType.WALL_NON_SPIKED
				&& typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			final CannonBall cannonBall = getCannonBall(userDataA);
			if (cannonBall != null) {
				cannonBall.bounceCount++;
				if (cannonBall.bounceCount >= cannonBall.maxBounceCount)
					destroySystemBall(cannonBall, false, userDataA);
			}
		}

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.WALL_SPIKED) {
			destroyPlayerBall();
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.WALL_SPIKED) {
			destroyPlayerBall();
		}

		// Boundary walls remove system balls silently without a null check, so a ball already
		// removed passes null on to destroySystemBall.
		if (typeA == ObjectType.BOUNDRY_WALL
				&& typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, false, userDataB);
		} else if (typeB == ObjectType.BOUNDRY_WALL
				&& typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, false, userDataA);
		}

		if (typeA == ObjectType.BOUNDRY_WALL
				&& typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, false, userDataB);
		} else if (typeB == ObjectType.BOUNDRY_WALL
				&& typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, false, userDataA);
		}

		// The player ball survives boundary walls, getting the same sound and particle as a
		// non-spiked wall.
		if (typeA == ObjectType.BOUNDRY_WALL
				&& typeB == ObjectType.CANNONBALL_PLAYER) {
			Utility.playSound(activity.ball_wall_collision_sound);
			activity.getEngine().runOnUpdateThread(
					new StrikeParticle(gameScene));
		} else if (typeB == ObjectType.BOUNDRY_WALL
				&& typeA == ObjectType.CANNONBALL_PLAYER) {
			Utility.playSound(activity.ball_wall_collision_sound);
			activity.getEngine().runOnUpdateThread(
					new StrikeParticle(gameScene));
		}

		// Spiked walls remove system balls with the explosion sound, unlike boundary walls and the
		// target line.
		if (typeA == ObjectType.WALL_SPIKED
				&& typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, true, userDataB);
		} else if (typeB == ObjectType.WALL_SPIKED
				&& typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, true, userDataA);
		}

		if (typeA == ObjectType.WALL_SPIKED
				&& typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, true, userDataB);
		} else if (typeB == ObjectType.WALL_SPIKED
				&& typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, true, userDataA);
		}

		if (typeA == ObjectType.TARGET_LINE
				&& typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, false, userDataB);
		} else if (typeB == ObjectType.TARGET_LINE
				&& typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, false, userDataA);
		}

		if (typeA == ObjectType.TARGET_LINE
				&& typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataB);
			destroySystemBall(cannonBall, false, userDataB);
		} else if (typeB == ObjectType.TARGET_LINE
				&& typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED) {
			CannonBall cannonBall = getCannonBall(userDataA);
			destroySystemBall(cannonBall, false, userDataA);
		}

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.LEVER_HANDLE) {
			leverPlayerCannonBallCollision(userDataB);
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.LEVER_HANDLE) {
			leverPlayerCannonBallCollision(userDataA);
		}

		// The lever's data is passed first and the ball's second, whichever fixture each came
		// from.
		if (typeA == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED
				&& typeB == ObjectType.LEVER_HANDLE) {
			leverSystemCannonBallCollision(userDataB, userDataA);
		} else if (typeB == ObjectType.CANNONBALL_SYSTEM_NON_SPIKED
				&& typeA == ObjectType.LEVER_HANDLE) {
			leverSystemCannonBallCollision(userDataA, userDataB);
		}

		if (typeA == ObjectType.CANNONBALL_SYSTEM_SPIKED
				&& typeB == ObjectType.LEVER_HANDLE) {
			leverSystemCannonBallCollision(userDataB, userDataA);
		} else if (typeB == ObjectType.CANNONBALL_SYSTEM_SPIKED
				&& typeA == ObjectType.LEVER_HANDLE) {
			leverSystemCannonBallCollision(userDataA, userDataB);
		}
	}

	/**
	 * Only breakable walls react on separation; every other pair is handled in beginContact.
	 */
	@Override
	public void endContact(Contact contact) {

		userDataA = (UserData) contact.getFixtureA().getBody().getUserData();
		userDataB = (UserData) contact.getFixtureB().getBody().getUserData();

		ObjectType typeA = userDataA.getObjectType();
		ObjectType typeB = userDataB.getObjectType();

		if (typeA == ObjectType.CANNONBALL_PLAYER
				&& typeB == ObjectType.WALL_BREAKABLE) {
			playerCannonBallWallBreakable(userDataB);
		} else if (typeB == ObjectType.CANNONBALL_PLAYER
				&& typeA == ObjectType.WALL_BREAKABLE) {
			playerCannonBallWallBreakable(userDataA);
		}

	}

	/**
	 * preSolve and postSolve do nothing, so the solver resolves every contact with its default
	 * response.
	 */
	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

}
