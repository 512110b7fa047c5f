/*
 * A food sprite falls straight down at a fixed speed until it reaches a stop line. It then stops,
 * and on the update thread it removes itself from the game layer and shows the level-completion
 * screen.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.spritesheets.game;

import org.andengine.engine.handler.physics.PhysicsHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;

public class FakeCannonBall extends Sprite {

	PhysicsHandler physicsHandler;

	public FakeCannonBall(float pX, float pY) {
		// The x coordinate is fixed at 455, or at 970 on large devices; only pY comes from the
		// caller.
		super(
				455,
				pY,
				Utility.getTexPacFromTextureReg(game.FOOD_ID,
						GameActivity.gameActivity.gamesheetexturepack),
				GameActivity.gameActivity.getVertexBufferObjectManager());

		if (GameActivity.isLargeDevice) {
			super.setPosition(970, pY);
		}
		physicsHandler = new PhysicsHandler(this);

		// Positive y is downward, so the sprite falls at 300 px/s on large devices and at 100 px/s
		// otherwise.
		if (GameActivity.isLargeDevice)
			physicsHandler.setVelocity(0, 300);
		else
			physicsHandler.setVelocity(0, 100);
		this.registerUpdateHandler(physicsHandler);

	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);

		int stopY;
		// The stop line is 100 px above the bottom of the camera on large devices, and y = 270
		// otherwise.
		if (GameActivity.isLargeDevice)
			stopY = Constants.CAMERA_HEIGHT - 100;
		else
			stopY = 270;
		if (this.getY() >= stopY) {
			physicsHandler.setVelocity(0, 0);

			// Detaching is posted to the update thread rather than done here, inside this sprite's
			// own update pass.
			GameScene.gameScene.activity.runOnUpdateThread(new Runnable() {

				@Override
				public void run() {
					unregisterUpdateHandler(physicsHandler);
					IEntity gameLayer = GameScene.gameScene.getGameLayer();
					gameLayer.detachChild(FakeCannonBall.this);
					GameScene.gameScene.showLevelCompletion();
				}
			});
		}
	}
}
