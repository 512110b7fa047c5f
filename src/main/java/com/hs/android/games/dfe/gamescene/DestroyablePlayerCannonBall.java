/*
 * Destroys the player's cannon ball with a food explosion, but only while a ball exists, so
 * running it again does nothing.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameScene;

public class DestroyablePlayerCannonBall implements Runnable {

	@Override
	public void run() {
		GameScene curScene = GameScene.gameScene;
		if (curScene.getPlayerCannon().getCannonBallObject() != null) {
			GameScene.playFoodExplosion();
			curScene.getPlayerCannon().destroyCannonBall();
		}
	}
}
