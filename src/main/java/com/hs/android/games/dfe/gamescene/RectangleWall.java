/*
 * Builds one wall from its data: a textured sprite when an image is given, otherwise an invisible
 * rectangle used only for collision. A wall with move data gets a kinematic body, and every other
 * wall gets a static one. Tags come from a static counter, and the object type depends on creation
 * order, so the earliest walls become boundaries and later ones are spiked, breakable or plain.
 */
package com.hs.android.games.dfe.gamescene;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.gamescene.data.RectangleWallData;
import com.hs.android.games.dfe.gamescene.data.WallData;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class RectangleWall extends Wall {
    /**
     * Static counters shared by all walls: wallcount counts boundary walls, and TAG_START holds
     * the last tag issued.
     */
    public static int wallcount = 1;
    public static int TAG_START = 100;

    private int tag;

    public RectangleWall(RectangleWallData wallData) {
        super(wallData);
        PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();

        if (wallData.wallImageTextureRegion != null) {
            // y becomes the converted value minus the image height, written to both the passed
            // data and this.wallData so later reads see the adjusted value.
            this.wallData.y = wallData.y = convertYCordinateFromIPhoneToAndroid(wallData.y, false) - wallData.wallImageTextureRegion.getHeight();
            shape = new CustomSprite(this.wallData.x, (this.wallData.y), wallData.wallImageTextureRegion, this);
            if (wallData.initialAngle != 0)
                shape.setRotation(wallData.initialAngle);
        } else {
            this.wallData.y = wallData.y = convertYCordinateFromIPhoneToAndroid(wallData.y, false) - wallData.height;
            shape = new Rectangle(wallData.x, wallData.y, wallData.width, wallData.height, GameActivity.gameActivity.getVertexBufferObjectManager());
            shape.setVisible(false);
        }
        // Runs before the body type is chosen; a moving wall's connector copies both position and
        // rotation to the shape.
        initializeMoveData();
        if (wallData.moveData != null) {
            body = PhysicsFactory.createBoxBody(physicsWorld, shape, BodyDef.BodyType.KinematicBody,
                    fixtureDef);
            physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, true, true));
        } else {
            body = PhysicsFactory.createBoxBody(physicsWorld, shape, BodyDef.BodyType.StaticBody, fixtureDef);
            if (wallData.twistData != null || wallData.rotationAngle != 0) {
                // A static wall's sprite follows body rotation only when the wall has twist data
                // or a rotation angle; its position is not copied.
                physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, false, true));
            } else {
                physicsWorld.registerPhysicsConnector(new PhysicsConnector(shape, body, false, false));
            }
        }
        addUserData(wallData);
    }

    private void addUserData(WallData wallData) {
        // Pre-increment, so the first wall gets tag 101.
        tag = ++TAG_START;
        UserData userData = new UserData();
        userData.setSprite(shape);
        userData.setTag(tag);

        // With wallcount starting at 1, the first three walls become BOUNDRY_WALL as the counter
        // rises; after that, spiked takes priority over breakable.
        if (wallData.spiked && RectangleWall.wallcount > 3) {
            userData.setObjectType(Constants.ObjectType.WALL_SPIKED);
        } else if (wallData.breakable && RectangleWall.wallcount > 3) {
            userData.setObjectType(Constants.ObjectType.WALL_BREAKABLE);
        } else if (RectangleWall.wallcount > 3) {
            userData.setObjectType(Constants.ObjectType.WALL_NON_SPIKED);
        } else if (RectangleWall.wallcount <= 3) {
            userData.setObjectType(Constants.ObjectType.BOUNDRY_WALL);
            RectangleWall.wallcount++;
        }
        body.setUserData(userData);
    }
}
