/*
 * Builds a circular wall: it centres the sprite on the given x and converted y, creates a Box2D
 * circle body, and links the two with a PhysicsConnector. Walls with move data get a kinematic
 * body whose sprite follows its position and rotation. Other walls are static and follow rotation
 * only when twist data or a rotation angle is set. Each wall gets a tag and UserData marking it
 * spiked or non-spiked.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.gamescene.data.CircleWallData;
import com.hs.android.games.dfe.gamescene.data.WallData;

import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class CircleWall extends Wall{
	
	/**
	 * A counter separate from CannonBall's and also starting at 100, so wall and ball tags can
	 * coincide.
	 */
	public static int TAG_START = 100;
	private int tag;
	
	public  CircleWall(CircleWallData wallData){
		super(wallData);
		
		if(wallData.wallImageTextureRegion != null){
			// Both the argument and the wallData field get the top-left x, and the y from
			// convertYCordinateFromIPhoneToAndroid minus half the height.
			this.wallData.x = wallData.x = wallData.x - wallData.wallImageTextureRegion.getWidth()/2;
			this.wallData.y = wallData.y = convertYCordinateFromIPhoneToAndroid(wallData.y ,false) - wallData.wallImageTextureRegion.getHeight()/2;
			shape = new CustomSprite(this.wallData.x,this.wallData.y, wallData.wallImageTextureRegion,this);
			if (wallData.initialAngle != 0)
				shape.setRotation(wallData.initialAngle);
		}
		
		// Runs before the body type is picked from wallData.moveData.
		initializeMoveData();
		
		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();
		if(wallData.moveData != null){
			body = PhysicsFactory.createCircleBody(physicsWorld, shape, BodyDef.BodyType.KinematicBody, fixtureDef);
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,body,true,true));
		}else{
			body = PhysicsFactory.createCircleBody(physicsWorld, shape, BodyDef.BodyType.StaticBody, fixtureDef);
			if(wallData.twistData != null || wallData.rotationAngle != 0)
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,body,false,true));
			else
				physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,body,false,false));
		}

		addUserData(wallData);
	}
	
	private void addUserData(WallData wallData) {
			// assign tag and other user data
			tag = ++TAG_START;
			UserData userData = new UserData();
			userData.setTag(tag);
			// The else-if covers the remaining case, so every wall gets one of the two types.
			if(wallData.spiked)
				userData.setObjectType(Constants.ObjectType.WALL_SPIKED);
			else if(!wallData.spiked)
				userData.setObjectType(Constants.ObjectType.WALL_NON_SPIKED);
			body.setUserData(userData);	
	}
}
