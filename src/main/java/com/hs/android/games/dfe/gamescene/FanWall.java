/*
 * Builds a fan wall as a single kinematic Box2D body with up to four box fixtures, one for each
 * enabled direction. The visible shape is either the wall image or an invisible rectangle, and its
 * y is converted from iPhone coordinates. The body is created at the shape's scene centre. It is
 * tagged through UserData and tied to the shape by a connector whose position and rotation flags
 * depend on the move and rotation data. The initial angle and the move data are applied last.
 */
package com.hs.android.games.dfe.gamescene;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.Size;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.gamescene.data.FanWallData;
import com.hs.android.games.dfe.gamescene.data.WallData;
import com.hs.android.games.dfe.gamescene.data.XMLConstants;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

public class FanWall extends Wall {
	/**
	 * Shared counter that is pre-incremented for each fan, so the first fan gets tag 101.
	 */
	public static int TAG_START = 100;
	private int tag;

	public FanWall(FanWallData fanWallData) {
		super(fanWallData);

		// shape
		if (wallData.wallImageTextureRegion != null) {
			// After conversion, the image height is subtracted, so the sprite's top sits one image
			// height above the converted point.
			wallData.y = convertYCordinateFromIPhoneToAndroid(
					wallData.y, false)
					- wallData.wallImageTextureRegion.getHeight();
			shape = new CustomSprite(wallData.x, wallData.y,
					wallData.wallImageTextureRegion, this);
			if (wallData.initialAngle != 0) {
				shape.setRotation(wallData.initialAngle);
			}
		} else {
			// Without an image, a hidden rectangle of the fan's size stands in for the sprite.
			wallData.y = convertYCordinateFromIPhoneToAndroid(wallData.y, false) - fanWallData.height;
			shape = new Rectangle(wallData.x, wallData.y, fanWallData.width, fanWallData.height,
					GameActivity.gameActivity.getVertexBufferObjectManager());
			shape.setVisible(false);
		}
		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();

		// Creating nodes with position and size for fan physics.
		fanWallData.y = fanWallData.y
				+ shape.getHeight() / 2
				- fanWallData.height
				/ 2 + fanWallData.width - 1;

		// Worked example for width 10, height 40, x 200, y 100: right is (200,100), left is
		// (190,100), bottom is (180,120) and top is (180,110).
		PointF pointRight = new PointF(fanWallData.x, fanWallData.y);
		PointF pointLeft = new PointF(fanWallData.x - fanWallData.width,
				fanWallData.y);
		PointF pointBottom = new PointF(fanWallData.x - fanWallData.height / 2,
				fanWallData.y + fanWallData.height / 2);
		PointF pointTop = new PointF(fanWallData.x - fanWallData.height / 2,
				fanWallData.y + fanWallData.height / 2 - fanWallData.width);

		shape.setPosition(pointLeft.x, shape.getY()
				+ shape.getHeight() / 2);

		Size sizeRight = new Size(fanWallData.width, fanWallData.height);
		Size sizeLeft = new Size(fanWallData.width, fanWallData.height);
		// Bottom and top swap width and height, so those fixtures lie crosswise.
		Size sizeBottom = new Size(fanWallData.height, fanWallData.width);
		Size sizeTop = new Size(fanWallData.height, fanWallData.width);

		BodyDef boxBodyDef = new BodyDef();
		// A kinematic body moves only by the velocity it is given and is not pushed by collisions.
		boxBodyDef.type = BodyDef.BodyType.KinematicBody;
		float XY[] = shape.getSceneCenterCoordinates();
		// Scene pixels are divided by the pixel-to-meter ratio to give Box2D meters.
		boxBodyDef.position.x = XY[0] / PIXEL_TO_METER_RATIO_DEFAULT;
		boxBodyDef.position.y = XY[1] / PIXEL_TO_METER_RATIO_DEFAULT;
		body = physicsWorld.createBody(boxBodyDef);

		// createFanBody reads only each rectangle's width and height; the fixture's offset comes
		// from the direction number.
		Rectangle shapeRight = null;
		Rectangle shapeLeft = null;
		Rectangle shapeBottom = null;
		Rectangle shapeTop = null;

		// Directions: 1 right, 2 left, 3 bottom, 4 top.
		if (fanWallData.right.equalsIgnoreCase(XMLConstants.YES)) {
			shapeRight = new Rectangle(pointRight.x, pointRight.y,
					sizeRight.width, sizeRight.height,
					GameActivity.gameActivity.getVertexBufferObjectManager());

			this.createFanBody(shapeRight, physicsWorld, 1);
		}

		if (fanWallData.left.equalsIgnoreCase(XMLConstants.YES)) {

			shapeLeft = new Rectangle(pointLeft.x, pointLeft.y, sizeLeft.width,
					sizeLeft.height,
					GameActivity.gameActivity.getVertexBufferObjectManager());

			this.createFanBody(shapeLeft, physicsWorld, 2);
		}
		if (fanWallData.bottom.equalsIgnoreCase(XMLConstants.YES)) {

			shapeBottom = new Rectangle(pointBottom.x, pointBottom.y,
					sizeBottom.width, sizeBottom.height,
					GameActivity.gameActivity.getVertexBufferObjectManager());
			this.createFanBody(shapeBottom, physicsWorld, 3);
		}
		if (fanWallData.top.equalsIgnoreCase(XMLConstants.YES)) {

			shapeTop = new Rectangle(pointTop.x, pointTop.y, sizeTop.width,
					sizeTop.height,
					GameActivity.gameActivity.getVertexBufferObjectManager());

			this.createFanBody(shapeTop, physicsWorld, 4);
		}

		addUserData(fanWallData);
		// The flags are update-position and update-rotation: with move data the shape follows
		// both, with a rotation angle it follows rotation only, and otherwise it follows neither.
		if (wallData.moveData != null)
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,
					body, true, true));
		if (wallData.rotationAngle != 0)
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,
					body, false, true));
		else
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape,
					body, false, false));

		if (wallData.initialAngle != 0) {
			// The body angle is in radians, while initialAngle is in degrees, as used on the
			// sprite.
			body.setTransform(body.getPosition().x, body.getPosition().y,
					MathUtils.degToRad(wallData.initialAngle));
		}

		initializeMoveData();
	}

	private void addUserData(FanWallData fanWallData) {
		// Pre-increment: the counter is bumped first and the new value becomes this fan's tag.
		tag = ++TAG_START;
		UserData userData = new UserData();
		userData.setSprite(shape);
		userData.setTag(tag);

		if (fanWallData.spiked) {
			userData.setObjectType(Constants.ObjectType.WALL_SPIKED);
		} else {
			userData.setObjectType(Constants.ObjectType.WALL_NON_SPIKED);
		}
		body.setUserData(userData);
	}

	public void createFanBody(IAreaShape pIShape, PhysicsWorld pPhysicsWorld,
			int bodyDirection) {
		Vector2 center = new Vector2();
		// Direction 1 puts the box to the right of the body centre. Example at 32 px/m: a 10 px
		// wide box has its centre 0.156 m to the right and spans 0 to 0.3125 m. Direction 2
		// mirrors it to the left, 3 shifts it left and down by half its size, and 4 shifts it left
		// and up. Any other value leaves it centred.
		if (bodyDirection == 1) {
			center.x = pIShape.getWidth() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
			center.y = 0;
		} else if (bodyDirection == 2) {
			center.x = -pIShape.getWidth() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
			center.y = 0;
		} else if (bodyDirection == 3) {
			center.x = -pIShape.getWidth() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
			center.y = pIShape.getHeight() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
		} else if (bodyDirection == 4) {
			center.x = -pIShape.getWidth() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
			center.y = -pIShape.getHeight() * 0.5f
					/ PIXEL_TO_METER_RATIO_DEFAULT;
		}

		final PolygonShape boxPoly = new PolygonShape();
		final float halfWidth = pIShape.getWidth() * 0.5f
				/ PIXEL_TO_METER_RATIO_DEFAULT;
		final float halfHeight = pIShape.getHeight() * 0.5f
				/ PIXEL_TO_METER_RATIO_DEFAULT;
		boxPoly.setAsBox(halfWidth, halfHeight, center, 0);

		// The inherited fixtureDef is reused, and its shape is replaced on each call.
		fixtureDef.shape = boxPoly;
		body.createFixture(fixtureDef);
		// The fixture keeps its own copy of the geometry, so the native PolygonShape can be freed
		// right after createFixture.
		boxPoly.dispose();
	}
}
