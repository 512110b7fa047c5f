/*
 * Builds a triangular wall in two parts. First comes the shape: the wall's image when it has one,
 * otherwise a hidden rectangle the size of an equilateral triangle, centred on the level point and
 * turned by initialAngle. Then comes a Box2D body at the shape's scene centre, with the same angle
 * and a three-vertex fixture spanning the shape's width and height. The body is kinematic when the
 * wall has moveData, and static otherwise. A PhysicsConnector makes the shape follow the body as
 * far as the wall moves or turns, and the body's user data gives its tag and whether it is spiked.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.gamescene.data.TriangleWallData;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.util.math.MathUtils;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

/**
 * An equilateral triangle, apex up, centred on the level's point: its image when it has one,
 * otherwise a hidden rectangle of its side and height. Turned by its own initialAngle, with a
 * three-vertex body.
 */
public class TriangleWall extends Wall {
	/**
	 * Shared counter, as in the other walls; the first triangle gets 101.
	 */
	public static int TAG_START = 100;
	/**
	 * Unique to this triangle, taken from TAG_START in addUserData.
	 */
	private int tag;

	public TriangleWall(TriangleWallData triangleData) {
		super(triangleData);
		// y is converted here, because walls convert their own coordinates.
		float y = convertYCordinateFromIPhoneToAndroid(triangleData.y, false);
		if (triangleData.wallImageTextureRegion != null) {
			// The image is centred on the point by offsetting it by half its width and half its
			// height.
			shape = new CustomSprite(triangleData.x - triangleData.wallImageTextureRegion.getWidth() / 2,
					y - triangleData.wallImageTextureRegion.getHeight() / 2, triangleData.wallImageTextureRegion, this);
		} else {
			// An equilateral triangle's height is side × √3 / 2: a side of 100 gives 86.6, so the
			// rectangle starts at x − 50 and y − 43.3.
			float height = triangleData.sideLength * (float) Math.sqrt(3) / 2;
			shape = new Rectangle(triangleData.x - triangleData.sideLength / 2f, y - height / 2, triangleData.sideLength, height,
					GameActivity.gameActivity.getVertexBufferObjectManager());
			shape.setVisible(false);
		}
		// Rotation is in degrees; the body gets the same angle in radians below.
		shape.setRotation(triangleData.initialAngle);
		initializeMoveData();

		PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();
		BodyDef bodyDef = new BodyDef();
		// A kinematic body can be moved by setting its velocity or transform, and forces don't act
		// on it; a static body never moves.
		bodyDef.type = (triangleData.moveData != null) ? BodyDef.BodyType.KinematicBody : BodyDef.BodyType.StaticBody;
		float[] center = shape.getSceneCenterCoordinates();
		// The body is placed at the shape's centre, with pixels divided by AndEngine's default
		// pixel-to-meter ratio.
		bodyDef.position.set(center[0] / PIXEL_TO_METER_RATIO_DEFAULT, center[1] / PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = MathUtils.degToRad(triangleData.initialAngle);
		body = physicsWorld.createBody(bodyDef);

		float halfWidth = shape.getWidth() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		float halfHeight = shape.getHeight() / 2 / PIXEL_TO_METER_RATIO_DEFAULT;
		PolygonShape triangle = new PolygonShape();
		// The base runs along +halfHeight and the apex sits at −halfHeight; in the y-down scene
		// this puts the apex on top. With an image, the triangle spans the image's size rather
		// than sideLength.
		triangle.set(new Vector2[] { new Vector2(-halfWidth, halfHeight), new Vector2(halfWidth, halfHeight), new Vector2(0, -halfHeight) });
		fixtureDef.shape = triangle;
		body.createFixture(fixtureDef);
		// createFixture copies the shape, so its native memory can be freed right after.
		triangle.dispose();

		// The connector's flags choose what the shape copies from the body. Moving walls follow
		// its position and rotation, twisting or rotating walls follow its rotation only, and all
		// other walls stay where they were placed.
		if (triangleData.moveData != null) {
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, true, true));
		} else if (triangleData.twistData != null || triangleData.rotationAngle != 0) {
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, false, true));
		} else {
			physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, false, false));
		}
		addUserData(triangleData);
	}

	private void addUserData(TriangleWallData triangleData) {
		// The counter is incremented before use and never reset here, so tags keep rising across
		// every triangle built.
		tag = ++TAG_START;
		UserData userData = new UserData();
		userData.setSprite(shape);
		userData.setTag(tag);
		if (triangleData.spiked)
			userData.setObjectType(Constants.ObjectType.WALL_SPIKED);
		else
			userData.setObjectType(Constants.ObjectType.WALL_NON_SPIKED);
		body.setUserData(userData);
	}
}
