/*
 * Recycles CannonBall objects for one SystemCannon, so shots reuse balls instead of building new
 * bodies each time. New balls are built from the cannon's current spawn point, texture, sprites
 * and data. Obtained balls are placed at the spawn point, attached to the layer and connected to
 * the physics world on the update thread. Recycled balls are parked, disconnected, detached and
 * deactivated. systemCannon must be set before the first obtain.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.math.Vector2;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;

import org.andengine.engine.Engine;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.adt.pool.GenericPool;

public class SystemCannonPool extends GenericPool<CannonBall>{

	private Engine pEngine;
	private PhysicsWorld pPhysicsWorld;
	public SystemCannon systemCannon;
	
	public SystemCannonPool(final Engine pEngine,
            final PhysicsWorld pPhysicsWorld,
            final ITextureRegion cannonBallTextureRegion) {
		
		this.pEngine = pEngine;
		this.pPhysicsWorld = pPhysicsWorld;
		
	}

	/**
	 * Called only when the pool has no free ball. The ball takes the cannon's tag from its body's
	 * UserData, one third of firePower, and the data's maxBounceCount.
	 */
	@Override
	protected CannonBall onAllocatePoolItem() 
	{
		UserData cannonUserData = (UserData) this.systemCannon.body
				.getUserData();
		int tag = cannonUserData.getTag();
		
		CannonBall cannonBall = new CannonBall(systemCannon.cannonBallInitialPoint, systemCannon.mSystemCannonData.cannonBallTextureRegion, systemCannon.getCannonSprite(),
				systemCannon.getTargetSprite(), systemCannon.mSystemCannonData.firePower/3, systemCannon.cannonBallType, tag);
		cannonBall.maxBounceCount = systemCannon.mSystemCannonData.maxBounceCount;
		return cannonBall;
	}
	
	@Override
	protected void onHandleRecycleItem(final CannonBall pPoolItem)
	{
		// Parks the body at (-20, -20) px. Converted to Box2D metres at 32 pixels each, giving
		// (-0.625, -0.625).
		Vector2 vect = new Vector2(-20, -20);
		pPoolItem.getBody().setTransform(vect.scl(1 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		final PhysicsConnector cannonBallPhysicsConnector = this.pPhysicsWorld
				.getPhysicsConnectorManager().findPhysicsConnectorByShape(
						pPoolItem.getCannonBallSprite());

		// Unregistering stops the connector from moving the detached sprite; each obtain registers
		// a fresh connector.
		this.pPhysicsWorld
				.unregisterPhysicsConnector(cannonBallPhysicsConnector);
		systemCannon.mSystemCannonData.layerToAddEntity.detachChild(pPoolItem.getCannonBallSprite());

		pPoolItem.getCannonBallSprite().reset();
		// An inactive body takes no part in collisions or simulation until obtain reactivates it.
		pPoolItem.getBody().setActive(false);
	}
	
	@Override
	protected void onHandleObtainItem(final CannonBall cannonBall)
	{
		// Deferred to the update thread so bodies and the scene change between physics steps;
		// cannonBallInitialPoint is read when the runnable runs, not when obtain is called.
		this.pEngine.runOnUpdateThread(new Runnable()
		{
			@Override
			public void run() {
				Vector2 vect = new Vector2(systemCannon.cannonBallInitialPoint.x, systemCannon.cannonBallInitialPoint.y);
				// Box2D works in metres: a spawn point of (320, 160) px becomes (10, 5) at 32 px
				// per metre.
				cannonBall.getBody().setTransform(vect.scl(1 / PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT), 0);
				cannonBall.getCannonBallSprite()
						.setPosition(
								systemCannon.cannonBallInitialPoint.x,
								systemCannon.cannonBallInitialPoint.y);

				cannonBall.getCannonBallSprite().reset();
				
				systemCannon.mSystemCannonData.layerToAddEntity.attachChild(cannonBall.getCannonBallSprite());

				GameScene.gameScene.getPhysicsWorld()
						.registerPhysicsConnector(
								new PhysicsConnector(cannonBall
										.getCannonBallSprite(), cannonBall
										.getBody(), true, true));

				cannonBall.getBody().setActive(true);
			}
		});
	}
	
}
