/*
 * Drives the player's cannon: a touch aims it by moving the target sprite, holding the touch
 * charges power through a looping six-frame animation, and releasing it fires a pooled cannon ball
 * whose speed comes from the hold time. Only one ball is in flight at a time, because fire clears
 * readyForNextFire and only destroyCannonBall sets it again and recycles the ball. The pool reads
 * this cannon's texture region, initial point and speed, so fire sets them before obtaining a
 * ball.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.PlayerCannonData;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TextureRegion;

public class PlayerCannon extends Cannon {
	GameActivity activity;
	float ballSpeed;
	public TextureRegion cannonBallTextureRegion;
	public PlayerCannonPool mPlayerCannonPool;
	public boolean readyForNextFire = true;

	public PlayerCannon(PlayerCannonData pPlayerCannonData) {
		super(pPlayerCannonData);
		activity = GameActivity.gameActivity;
		// Canon Sprite Setup
		setCannonSprite(new CannonSprite(pPlayerCannonData.x, pPlayerCannonData.y,
				pPlayerCannonData.powerCannonTextureRegion, this));
		cannonSprite.attachChild(fireSmokeSprite);
		// Canon Body Setup
		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();
		setCannonBody(PhysicsFactory.createBoxBody(physicsWorld, cannonSprite,
				BodyDef.BodyType.KinematicBody, fixtureDef));
		getCannonSprite().setIgnoreUpdate(false);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(cannonSprite, body, true, true));
		addUserData();
		mPlayerCannonPool = new PlayerCannonPool(GameActivity.gameActivity.getEngine(),
				GameScene.gameScene.getPhysicsWorld());
		// Must be set before the first obtainPoolItem, since the pool builds balls from this
		// cannon's fields.
		mPlayerCannonPool.playerCannon = this;
	}

	private void addUserData() {
		UserData userData = new UserData();
		userData.setObjectType(Constants.ObjectType.PLAYER_CANNON);
		body.setUserData(userData);
	}

	public void setTarget(TouchEvent pSceneTouchEvent) {
		if (targetObject != null) {
			// Centres the target sprite on the touch point, then re-aims the cannon at it.
			targetObject.setPosition(
					pSceneTouchEvent.getX() - targetObject.getTargetSprite().getWidth()
							/ 2,
					pSceneTouchEvent.getY() - targetObject.getTargetSprite().getHeight()
							/ 2);
			setRotation();
		}
	}

	long touchStartTime;

	public void schedulePower() {
		// Marks the start of the hold that fire measures. Frames 0 to 5 loop for up to
		// Integer.MAX_VALUE cycles, until stopSchedulePower halts them on frame 0.
		touchStartTime = System.currentTimeMillis();
		cannonSprite.animate(new long[] { 50 * 4, 50 * 4, 50 * 4, 50 * 4, 50 * 4, 50 * 4 }, 0, 5,
				Integer.MAX_VALUE, new CustomAnimatedSprite.IAnimationListener() {
					@Override
					public void onAnimationEnd(CustomAnimatedSprite pAnimatedSprite) {
					}
				}, true);
	}

	public void stopSchedulePower() {
		if (cannonSprite.isAnimationRunning()) {
			cannonSprite.stopAnimation(0);
		}
	}

	public void fire(TextureRegion cannonBallTextureRegion) {
		// Stored even when not ready, so any ball the pool allocates uses the latest texture.
		this.cannonBallTextureRegion = cannonBallTextureRegion;
		if (readyForNextFire) {
			readyForNextFire = false;
			// charging speed of the cannon as per touched time, one step per animation frame (50*4 ms)
			ballSpeed = (System.currentTimeMillis() - touchStartTime) / (50 * 4);
			// The division is on whole milliseconds, so speed is a whole count of steps and the
			// cycle repeats every 12 steps. A 1500 ms hold gives 7, which the next step turns into
			// 6 - 1 = 5, or 3 after the 0.6 scale. A 2600 ms hold gives 13, which wraps to 1.
			ballSpeed %= 12.0f;
			// speed rises for the first half of the cycle and falls back in the second half
			if (ballSpeed > 6 && ballSpeed < 12)
				ballSpeed = 6 - ballSpeed % 6;
			// speed adjustment for large devices
			if (GameActivity.isLargeDevice)
				ballSpeed *= 1.2f;
			else
				ballSpeed *= 0.6f;
			// Must come before obtainPoolItem, which places the ball at cannonBallInitialPoint.
			setCannonBallInitialPoint();
			// Attach Fire Sound Effect to engine
			Utility.playSound(activity.tank_firing_sound);
			cannonBallObject = mPlayerCannonPool.obtainPoolItem();
			cannonBallObject.getBody().setLinearVelocity(playerCannonBallVelocity());
			stopSchedulePower(); // stop increasing(charging fire power of
			// player cannon)speed
			showFireSmoke();
			pushBackOnFire();
		}
	}

	/**
	 * Does nothing unless a shot is pending, so a ball is recycled at most once per shot.
	 */
	public void destroyCannonBall() {
		if (!readyForNextFire) {
			readyForNextFire = true;
			recyclePlayerCannonBall();
		}
	}

	public void recyclePlayerCannonBall() {
		if (cannonBallObject != null) {
			mPlayerCannonPool.recyclePoolItem(cannonBallObject);
			cannonBallObject = null;
		}

	}

	public Vector2 playerCannonBallVelocity() {
		PointF centerCannon = new PointF(
				getCannonSprite().getX() + getCannonSprite().getWidth() / 2,
				getCannonSprite().getY() + getCannonSprite().getHeight() / 2);
		PointF centerTarget = new PointF(
				getTargetSprite().getX() + getTargetSprite().getWidth() / 2,
				getTargetSprite().getY() + getTargetSprite().getHeight() / 2);
		// The direction runs from the cannon's centre to the target's centre. The base speed of 6
		// is scaled by ballSpeed with a floor of 1, so a hold under 200 ms still fires at 6.
		// Aiming straight right with ballSpeed 3 gives (18, 0).
		float angle = (float) Math.atan2(centerTarget.y - centerCannon.y, centerTarget.x
				- centerCannon.x);
		float cx, cy;
		float initialSpeed = 6; // initial cannon ball speed
		cx = (float) (Math.cos(angle) * initialSpeed);
		cy = (float) (Math.sin(angle) * initialSpeed);
		if (ballSpeed <= 1.0f) // minimum speed factor
			ballSpeed = 1.0f;
		return new Vector2(cx, cy).scl(ballSpeed);
	}

	public void remove() {
		UserData ud = (UserData) body.getUserData();
		ud.setReadyForDeletion(true);
	}
}
