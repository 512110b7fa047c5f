/*
 * An invisible static box body that marks where the food must arrive. It is sized and placed from
 * two points and tagged as FOOD_DESTINATION so that collisions with it can be recognised.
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

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class FoodDestination {
	/**
	 * Density 1, elasticity 1, friction 0 and not a sensor; the category and mask bits restrict
	 * which fixtures it collides with.
	 */
	private final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1.0f,
			1.0f, 0.0f, false, CollisionTypes.CATEGORYBIT_FOODESTINATION,
			CollisionTypes.MASKBIT_FOODESTINATION, (short) 0);

	private IAreaShape shape;
	private Body body;

	public FoodDestination(PointF pointRight, PointF pointLeft, PhysicsWorld pPW) {

		// The height is the y gap between the points. Example: right (400,300) and left (…,200)
		// give height 100, placed at x 395 and y 300 − 150 = 150.
		shape = new Rectangle(0, 0, 20, pointRight.y - pointLeft.y,
				GameActivity.gameActivity.getVertexBufferObjectManager());
		shape.setPosition(pointRight.x - 5, pointRight.y - shape.getHeight()
				* 1.5f);
		shape.setVisible(false);
		// createBoxBody reads the shape's current position and size, so the shape must be
		// positioned before this call.
		body = PhysicsFactory.createBoxBody(pPW, shape, BodyDef.BodyType.StaticBody,
				fixtureDef);
		addUserData();
	}

	private void addUserData() {
		UserData userData = new UserData();
		// Every food destination gets the same tag, 2.
		userData.setTag(2);
		userData.setObjectType(Constants.ObjectType.FOOD_DESTINATION);
		body.setUserData(userData);
	}

	public IAreaShape getShape() {
		return shape;
	}

	/**
	 * Replaces the stored reference only; the body is not rebuilt.
	 */
	public void setShape(IAreaShape shape) {
		this.shape = shape;
	}

	public Body getBody() {
		return body;
	}

	/**
	 * Replaces the stored reference only; the shape is not changed.
	 */
	public void setBody(Body body) {
		this.body = body;
	}
}
