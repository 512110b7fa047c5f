/*
 * Creates one fired ball: a sprite centred on the given point and a dynamic Box2D circle body in
 * the scene's physics world, with collision bits chosen by the object type. Each ball takes a tag
 * from a static counter and carries UserData with that tag, its type and the parent's tag, so
 * contacts can identify it. destroy does not remove the body; it only sets the UserData's
 * ready-for-deletion flag.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.CollisionTypes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

public class CannonBall {

	private Body body;
	private final FixtureDef fixtureDef;
	private Sprite foodPacketSprite;
	/**
	 * Shared by all balls and incremented before use, so from 100 the first ball made gets tag
	 * 101.
	 */
	public static int TAG_START = 100;
	private int tag;
	int bounceCount;
	int maxBounceCount;
	private Constants.CannonState state;

	public Constants.CannonState getState() {
		return state;
	}

	public void setState(Constants.CannonState state) {
		this.state = state;
	}

	public CannonBall(PointF point, ITextureRegion foodPacketTextureRegion, CustomAnimatedSprite cannonSprite,Sprite targetSprite, float powerPercentage, Constants.ObjectType objectType,int parentTag){

		// The two system types and the player type each get their own category and mask bits; any
		// other type gets a fixture built without them.
		switch (objectType) {
		case CANNONBALL_SYSTEM_NON_SPIKED:
			fixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0, false, CollisionTypes.CATEGORYBIT_CANNONBALL_SYSTEM_NON_SPIKED, CollisionTypes.MASKBITS_CANNONBALL_SYSTEM_NON_SPIKED,(short) 0);			
			break;
		case CANNONBALL_SYSTEM_SPIKED:
			fixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0, false, CollisionTypes.CATEGORYBIT_CANNONBALL_SYSTEM_SPIKED, CollisionTypes.MASKBITS_CANNONBALL_SYSTEM_SPIKED,(short) 0);						
			break;
		case CANNONBALL_PLAYER:
			fixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0, false, CollisionTypes.CATEGORYBIT_CANNONBALL_PLAYER, CollisionTypes.MASKBITS_CANNONBALL_PLAYER,(short) 0);
			break;
		default:
			fixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0);
			break;
		}
		


		foodPacketSprite = new Sprite (point.x - (foodPacketTextureRegion.getWidth()/2),
				point.y -(foodPacketTextureRegion.getHeight()/2),
				foodPacketTextureRegion,
				GameActivity.gameActivity.getVertexBufferObjectManager());

		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();
		body = PhysicsFactory.createCircleBody(physicsWorld, foodPacketSprite, BodyDef.BodyType.DynamicBody,fixtureDef);		
		// Bullet mode turns on Box2D continuous collision detection for this fast-moving body.
		body.setBullet(true);
		tag = ++TAG_START;
		UserData userData = new UserData();
		userData.setTag(tag);
		userData.setObjectType(objectType);
		userData.setParentTag(parentTag);
		body.setUserData(userData);

		setState(Constants.CannonState.kCannonState_InAction);

	}

	public Sprite getCannonBallSprite() {
		return foodPacketSprite;
	}
	public void setFoodPacketSprite(Sprite foodPacketSprite) {
		this.foodPacketSprite = foodPacketSprite;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

	public void setLinearVelocity(Vector2 velocity) {
		// The check matters because setBody can replace the body with null.
		if (body!= null) {
			body.setLinearVelocity(velocity);
		}
	}

	public void destroy() {
		((UserData)body.getUserData()).setReadyForDeletion(true);
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public int getTag() {
		return tag;
	}
}
