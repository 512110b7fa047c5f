/*
 * Builds a cannon that fires automatically: a sprite with a kinematic Box2D body, a target sprite
 * that sets its aim, and its own pool of cannon balls. The constructor aims at fireAngle, then
 * starts a repeating timer that calls fire, after an optional initial delay. Each fire first
 * computes cannonBallInitialPoint, which the pool reads when it creates or places a ball. It then
 * gives the ball a velocity of length 6 toward the target sprite. setTarget moves the target
 * sprite and setSystemRotation turns the body to face it, and the body then drives the sprite's
 * rotation through its physics connector.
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
import com.hs.android.games.dfe.gamescene.data.SystemCannonData;
import com.hs.android.games.dfe.gamescene.data.XMLConstants;

import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;
import org.andengine.util.modifier.IModifier;

public class SystemCannon extends Cannon {

	SystemCannonData mSystemCannonData;
	public Constants.ObjectType cannonBallType;
	public SystemCannonPool systemCannonPool;
	/**
	 * Balls fired by this cannon, keyed by each ball's tag; a ball put in under a tag already
	 * present replaces that entry.
	 */
	public Map<Integer, CannonBall> systemCannonBalls = new HashMap<Integer, CannonBall>();

	/**
	 * Shared by all instances: it starts at 2 and each constructor increments it before
	 * addUserData reads it, so the first cannon is tagged 3, the second 4, and so on.
	 */
	static int tagValue = 2;

	public SystemCannon(SystemCannonData pSystemCannonData) {
		super(pSystemCannonData);
		tagValue++;
		mSystemCannonData = pSystemCannonData;

		// Picks the ball type from tankType, compared ignoring case; if it matches neither
		// constant, cannonBallType stays null.
		if (mSystemCannonData.tankType.equalsIgnoreCase(XMLConstants.NEGATIVE)) {
			cannonBallType = Constants.ObjectType.CANNONBALL_SYSTEM_SPIKED;
		} else if (mSystemCannonData.tankType.equalsIgnoreCase(XMLConstants.POSITIVE)) {
			cannonBallType = Constants.ObjectType.CANNONBALL_SYSTEM_NON_SPIKED;
		}

		setSystemCannonSprite(new SystemCannonSprite(mSystemCannonData.x,
				mSystemCannonData.y,
				mSystemCannonData.cannonTrextureRegion, this));
		systemCannonSprite.attachChild(fireSmokeSprite);

		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();

		// Kinematic, so the body moves only when code sets its transform or velocity and is not
		// pushed by collisions or gravity.
		setCannonBody(PhysicsFactory.createBoxBody(physicsWorld,
				systemCannonSprite, BodyDef.BodyType.KinematicBody, fixtureDef));

		// Both flags true: the connector copies the body's position and angle onto the sprite each
		// update, which is how the angle set in setSystemRotation appears on screen.
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				systemCannonSprite, body, true, true));

		// Keeps the sprite updating, which the firing timer and delay modifier registered on it
		// depend on.
		getSystemCannonSprite().setIgnoreUpdate(false);

		systemCannonPool = new SystemCannonPool(
				GameActivity.gameActivity.getEngine(),
				GameScene.gameScene.getPhysicsWorld(),
				mSystemCannonData.cannonBallTextureRegion);

		// Must be set before the first obtainPoolItem, since the pool's allocate and obtain
		// callbacks read this cannon's fields.
		systemCannonPool.systemCannon = this;

		PointF targetPoint = new PointF();
		// Starting point two sprite widths right of the sprite's left edge, at half its height;
		// Target centres its sprite there, and setTarget below then moves it by angle.
		targetPoint.x = systemCannonSprite.getX() + systemCannonSprite.getWidth()
				* 2;
		targetPoint.y = systemCannonSprite.getY() + systemCannonSprite.getHeight()
				/ 2.0f;
		if(mSystemCannonData.targetTextureRegion != null){
			setTargetObject(new Target(targetPoint,
					mSystemCannonData.targetTextureRegion));
		}

		setTarget(mSystemCannonData.fireAngle);

		// initialDelay is in seconds; a positive value defers the start of the firing timer by
		// that long, otherwise the timer starts now.
		if (mSystemCannonData.initialDelay > 0) {
			IEntityModifier.IEntityModifierListener fireAfterInitialDelay = new IEntityModifier.IEntityModifierListener() {

				@Override
				public void onModifierStarted(
						IModifier<IEntity> pModifier,
						IEntity pItem) {
				}

				@Override
				public void onModifierFinished(
						IModifier<IEntity> pModifier,
						IEntity pItem) {

					regularFire();

				}
			};

			getSystemCannonSprite().registerEntityModifier(
					new DelayModifier(mSystemCannonData.initialDelay,
							fireAfterInitialDelay));

		} else {
			regularFire();
		}

		addUserData();

	}//constructor

	/**
	 * Registers a repeating TimerHandler on the sprite, so the first shot comes one fireInterval
	 * after this call and then one every fireInterval seconds while the sprite is updated.
	 */
	private void regularFire() {

		getSystemCannonSprite().registerUpdateHandler(
				new TimerHandler(mSystemCannonData.fireInterval, true,
						new ITimerCallback() {

							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {

								fire();

							}
						}));

	}//regularFire

	private void addUserData() {

		UserData userData = new UserData();
		userData.setObjectType(Constants.ObjectType.SYSTEM_CANNON);
		userData.setTag(tagValue);
		// The pool copies this tag into each ball it allocates, tying those balls to this cannon.
		this.body.setUserData(userData);

	}//addUserData

	/**
	 * Fires ball from cannon.
	 */
	public boolean fire()
	{
		// Must come before obtainPoolItem: allocation and the obtain callback both read
		// cannonBallInitialPoint.
		setSystemCannonBallInitialPoint();

		CannonBall cannonBall = this.systemCannonPool.obtainPoolItem();
		// Pooled balls are reused, so the bounce count from the previous flight is cleared.
		cannonBall.bounceCount = 0;
		// Set at once, while the pool places and activates the body later on the update thread.
		cannonBall.getBody().setLinearVelocity(systemConnonVelocity());
		this.systemCannonBalls.put(new Integer(cannonBall.getTag()), cannonBall);

		showFireSmoke();

		if (mSystemCannonData.soundToPlay) {
			Utility.playSound(GameActivity.gameActivity.tank_firing_sound);
		}
		
		pushBackOnFire(cannonBall);

		// Always returns true.
		return true;
	}

	/**
	 * angleToRotate is in degrees, 0 pointing along +x. The target centre goes width/2 + 100 px
	 * from the cannon centre: with a 60 px wide sprite and angle 0 it lands 130 px right of the
	 * centre, and the target sprite is offset by half its size so it is centred there.
	 */
	public void setTarget(float angleToRotate) {

		PointF pfTarget = new PointF();

		PointF pfSource = new PointF();
		pfSource.x = getSystemCannonSprite().getX() + getSystemCannonSprite().getWidth()
				/ 2.0f;
		pfSource.y = getSystemCannonSprite().getY() + getSystemCannonSprite().getHeight()
				/ 2.0f;

		pfTarget.x = (float) (pfSource.x + (getSystemCannonSprite().getWidth() / 2 + 100)
				* Math.cos(MathUtils.degToRad(angleToRotate)));
		pfTarget.y = (float) (pfSource.y + (getSystemCannonSprite().getWidth() / 2 + 100)
				* Math.sin(MathUtils.degToRad(angleToRotate)));

		targetObject.getTargetSprite().setPosition(
				pfTarget.x - targetObject.getTargetSprite().getWidth() / 2,
				pfTarget.y - targetObject.getTargetSprite().getHeight() / 2);

		setSystemRotation();
	}
	
	/**
	 * Aims from the cannon sprite's centre to the target sprite's centre and returns a velocity of
	 * fixed length 6 in that direction, without using firePower; a target straight to the right
	 * gives (6, 0), one straight along +y gives (0, 6).
	 */
	public Vector2 systemConnonVelocity() {
		
		PointF cannonSpritePointf = new PointF(getSystemCannonSprite().getX() + getSystemCannonSprite().getWidth() / 2,
				getSystemCannonSprite().getY() + getSystemCannonSprite().getHeight() / 2);
		
		PointF targetSpritePointf = new PointF(getTargetSprite().getX() + getTargetSprite().getWidth() / 2, 
				getTargetSprite().getY() + getTargetSprite().getHeight() / 2);
		
		final float angleInRadian = (float) Math.atan2(targetSpritePointf.y - cannonSpritePointf.y, 
        		targetSpritePointf.x - cannonSpritePointf.x);
		float xVelocity = (float) (6.0f * (Math.cos(angleInRadian)));
        float yVelocity = (float) (6.0f * (Math.sin(angleInRadian)));
        
		return new Vector2(xVelocity, yVelocity);
	}

	/**
	 * Turns the body, not the sprite, to the angle in radians from cannon centre to target centre,
	 * keeping its position; the physics connector then rotates the sprite to match.
	 */
	protected void setSystemRotation() {

		PointF pfSource = new PointF(systemCannonSprite.getX()
				+ systemCannonSprite.getWidth() / 2,
				systemCannonSprite.getY() + systemCannonSprite.getHeight() / 2);

		PointF pfTarget = new PointF(targetObject.getTargetSprite().getX()
				+ targetObject.getTargetSprite().getWidth() / 2,
				targetObject.getTargetSprite().getY()
						+ targetObject.getTargetSprite().getHeight() / 2);

		this.body.setTransform(this.body.getPosition(), (float) Math.atan2(
				pfTarget.y - pfSource.y, pfTarget.x - pfSource.x));

	}
	
	/**
	 * Places the spawn point width/2 + 10 px from the sprite centre along the sprite's current
	 * rotation in degrees; with a 60 px sprite at rotation 0 it is 40 px right of the centre. A
	 * new PointF is stored on each call.
	 */
	protected boolean setSystemCannonBallInitialPoint() {

		PointF pfSource = new PointF();
		cannonBallInitialPoint = new PointF();

		pfSource.x = getSystemCannonSprite().getX() + getSystemCannonSprite().getWidth()
				/ 2.0f;
		pfSource.y = getSystemCannonSprite().getY()
				+ getSystemCannonSprite().getHeight() / 2.0f;
		cannonBallInitialPoint.x = (float) (pfSource.x + (getSystemCannonSprite().getWidth() / 2 + 10)
				* Math.cos(MathUtils.degToRad(getSystemCannonSprite().getRotation())));
		cannonBallInitialPoint.y = (float) (pfSource.y + (getSystemCannonSprite().getWidth() / 2 + 10)
				* Math.sin(MathUtils.degToRad(getSystemCannonSprite().getRotation())));

		return true;
	}//setSystemCannonBallInitialPoint
	
	/**
	 * Only flags the body's UserData for deletion; nothing is detached or destroyed here.
	 */
	public void remove(){
		UserData userData = (UserData) this.body.getUserData();
		userData.setReadyForDeletion(true);
	}

}
