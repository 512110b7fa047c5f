/*
 * Returns a system cannon's ball to that cannon's pool, first showing an explosion at the ball's
 * sprite when requested. The explosion is credited to the tag of the tank that fired the ball.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameScene;

public class DestroyableSystemCannonBall implements Runnable {

	private CannonBall cannonBall = null;
	/**
	 * When false, the ball is recycled without any explosion.
	 */
	private boolean showPartciles = false;
	private int cannonBallFiringTankTag;
	private SystemCannon systemCannon;

	public DestroyableSystemCannonBall(CannonBall cannonBall,
			boolean showPartciles, int cannonBallFiringTankTag,
			SystemCannon pSystemCannon) {
		this.cannonBall = cannonBall;
		this.showPartciles = showPartciles;
		this.cannonBallFiringTankTag = cannonBallFiringTankTag;
		this.systemCannon = pSystemCannon;
	}

	@Override
	public void run() {
		if (cannonBall != null) {
			if (showPartciles)
				GameScene.gameScene.systemBallExplosion(
						cannonBall.getCannonBallSprite(),
						cannonBallFiringTankTag);

			// Recycling comes after the explosion, which reads the ball's sprite.
			this.systemCannon.systemCannonPool.recyclePoolItem(cannonBall);
		}
	}

}
