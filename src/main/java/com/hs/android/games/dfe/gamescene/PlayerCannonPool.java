/*
 * Pools the player's cannon balls. A new ball is built from the owning PlayerCannon's current
 * fields and is attached to the game layer and the physics world once. Recycling parks, hides and
 * disables a ball, and obtaining moves it back to the cannon's initial point and enables it again.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.math.Vector2;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameScene;

import org.andengine.engine.Engine;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.adt.pool.GenericPool;

public class PlayerCannonPool extends GenericPool<CannonBall> {
	public PlayerCannon playerCannon;

	/**
	 * The engine and world arguments are not stored; playerCannon must be assigned before any item
	 * is allocated.
	 */
	public PlayerCannonPool(Engine pEngine, PhysicsWorld mPhysicsWorld) {
	}

	@Override
	protected CannonBall onAllocatePoolItem() {
		CannonBall cannonBall = new CannonBall(playerCannon.cannonBallInitialPoint,
				playerCannon.cannonBallTextureRegion, playerCannon.getCannonSprite(),
				playerCannon.getTargetSprite(), playerCannon.ballSpeed, Constants.ObjectType.CANNONBALL_PLAYER, Constants.PLAYER_TANK_TAG);
		// The sprite and connector are added only here, so a pooled ball keeps both between uses.
		GameScene.gameScene.getGameLayer().attachChild(cannonBall.getCannonBallSprite());
		GameScene.gameScene.getPhysicsWorld().registerPhysicsConnector(
				new PhysicsConnector(cannonBall.getCannonBallSprite(), cannonBall.getBody(),
						true, true));
		return cannonBall;
	}

	@Override
	protected void onHandleRecycleItem(CannonBall cannonBall) {

		// Parks the ball at -200,-200 pixels; at AndEngine's default pixel-to-meter ratio of 32,
		// that is -6.25 m. Deactivating the body stops collisions while it is pooled.
		final Vector2 vect = new Vector2(-200, -200);
		cannonBall.getBody().setTransform(vect.scl(1 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		cannonBall.getCannonBallSprite().reset();
		cannonBall.getBody().setActive(false);
		cannonBall.getCannonBallSprite().setVisible(false);
		cannonBall.getCannonBallSprite().setAlpha(0);
	}

	@Override
	protected void onHandleObtainItem(CannonBall cannonBall) {
		final Vector2 vect = new Vector2(playerCannon.cannonBallInitialPoint.x,
				playerCannon.cannonBallInitialPoint.y);
		// The body takes meters, so the pixel point is divided by the default pixel-to-meter
		// ratio, while the sprite gets the raw pixel point.
		cannonBall.getBody().setTransform(vect.scl(1 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		cannonBall.getCannonBallSprite()
				.setPosition(
						playerCannon.cannonBallInitialPoint.x,
						playerCannon.cannonBallInitialPoint.y);
		cannonBall.getBody().setActive(true);
		cannonBall.getCannonBallSprite().setVisible(true);
		cannonBall.getCannonBallSprite().setAlpha(1);
	}

}
