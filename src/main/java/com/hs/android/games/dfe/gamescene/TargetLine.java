/*
 * Creates a static Box2D box body the size of a sprite placed a little below a given point, and
 * marks its body's UserData with type TARGET_LINE and tag 1.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.CollisionTypes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.ITextureRegion;

public class TargetLine {
	private Body body;
	private Sprite sprite;
	/**
	 * Density 1, elasticity 1, friction 0, not a sensor, with the target line's collision category
	 * and mask.
	 */
	private final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1,
			1, 0, false, CollisionTypes.CATEGORYBIT_TARGETLINE, CollisionTypes.MASKBITS_TARGET_LINE, (short) 0);

	public TargetLine(PointF pointFSource, ITextureRegion iTextureRegion, PhysicsWorld physicsWorld) {
		
		// Downward shift in pixels, doubled on large devices. The caller's point is changed as
		// well, so y 200 becomes 215, or 230 on a large device.
		int change = 15;
		if(GameActivity.isLargeDevice){
			change = 30;
		}
		
		pointFSource.y = pointFSource.y + change;
		
		sprite = new Sprite(pointFSource.x, pointFSource.y, iTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
		body = PhysicsFactory.createBoxBody(physicsWorld, sprite, BodyDef.BodyType.StaticBody, fixtureDef);
		// The static body never moves, and the connector below updates neither position nor
		// rotation, so the sprite needs no per-frame update.
		sprite.setIgnoreUpdate(true);
		physicsWorld.registerPhysicsConnector(new PhysicsConnector(
				sprite, body, false, false));
		addUserData();
	}

	private void addUserData() {

		UserData userData = new UserData();
		// Every target line gets the same tag 1.
		userData.setTag(1);
		userData.setObjectType(Constants.ObjectType.TARGET_LINE);
		this.body.setUserData(userData);

	}//addUserData

	public Sprite getSprite() {
		return sprite;
	}

	public void setSprite(Sprite sprite) {
		this.sprite = sprite;
	}

	public Body getBody() {
		return body;
	}

	public void setBody(Body body) {
		this.body = body;
	}

}
