/*
 * Builds one end of a transporter: a sprite centred on a given point that spins a full turn every
 * 3 seconds, and a static circular sensor body of radius 6 at that centre. Its UserData records
 * the TRANSPORTER type, a tag that grows with each well created, and the sprite.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.spritesheets.game;
import com.hs.android.games.dfe.CollisionTypes;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;

public class TransportWell {

	/**
	 * isSensor is true, so contacts are reported but the well does not push balls aside.
	 */
	private final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 1,
			0, true, CollisionTypes.CATEGORYBIT_TRANSPORTER, CollisionTypes.MASKBITS_TRANSPORTER, (short) 0);

	protected Body body;

	public Sprite sprite;
	/**
	 * Shared counter; each well increments it before use, so the first well gets 1 and the second
	 * 2.
	 */
	static int tagValue = 0;
	int tag;

	public TransportWell(PointF pfSource) {

		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();

		TextureRegion wellTextureRegion = Utility.getTexPacFromTextureReg(
				game.TRANSPORTWELL_ID, GameActivity.gameActivity.gamesheetexturepack);

		sprite = new Sprite(0, 0, wellTextureRegion, GameActivity.gameActivity
				.getVertexBufferObjectManager());
		// Converts the centre to a top-left corner: a 64 px sprite centred at (300, 200) sits at
		// (268, 168).
		sprite.setPosition(pfSource.x-sprite.getWidth()/2.0f, pfSource.y-sprite.getHeight()/2.0f);
		
		// RotationModifier turns 0 to 360 degrees in 3 seconds, and the loop repeats it without
		// end.
		sprite.registerEntityModifier(new LoopEntityModifier(new RotationModifier(3, 0f, 360f)));
		
		// The radius 6 is given in pixels like the centre; the factory converts both to metres.
		body = PhysicsFactory.createCircleBody(physicsWorld, pfSource.x,
				pfSource.y, 6.0f,
				0, BodyDef.BodyType.StaticBody, fixtureDef);

		physicsWorld.registerPhysicsConnector(new PhysicsConnector(sprite, body,
				true, true));
		
		addUserData();
	}

	private void addUserData() {

		UserData userData = new UserData();
		tagValue++;
		userData.setTag(tagValue);
		// The same tag is kept on the well, so code holding a TransportWell can match it against
		// the body's UserData.
		this.setTag(tagValue);
		userData.setObjectType(Constants.ObjectType.TRANSPORTER);
		userData.setSprite(this.sprite);
		this.body.setUserData(userData);

	}// addUserData

	public int getTag() {
		return tag;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public Body getBody() {
		return body;
	}

}
