/*
 * Builds a lever from its level data: a static base body and sprite, and a heavy dynamic handle
 * body whose sprite is a child of the base and shows an "on" overlay while pushed toward its
 * target. The constructor prepares revoluteJointDef, which pins the handle to the base centre with
 * a 0 to 40 degree limit. revoluteJoint must be assigned before rotateToTarget, rotateToSource,
 * update, resetForce or applyForce run, since each of them reads it. Toggling counters the
 * handle's motion with one impulse and then pushes it with a fixed impulse one way or the other,
 * and update stops the push at either limit.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.LeverData;
import com.hs.android.games.dfe.spritesheets.game;
import com.hs.android.games.dfe.CollisionTypes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.math.MathUtils;

public class Lever {
    /**
     * Static, so it counts across all levers; each constructor increments it first, so the first
     * lever's bodies are tagged 1001.
     */
    static int leverTag = 1000;   // incremented for each new lever
    private int tag;
    public Sprite baseSprite;
    public CustomSprite handleOffSprite, handleONSprite;

    public Body baseBody, handleBody;
    public RevoluteJoint revoluteJoint;
    public RevoluteJointDef revoluteJointDef;

    /**
     * Both fixtures have elasticity 1, friction 0 and no sensor flag, each with its own category
     * and mask bits; the handle's density of 1000 makes it far heavier than the base.
     */
    private final FixtureDef fixtureDefBase = PhysicsFactory.createFixtureDef(1.0f, 1.0f, 0.0f, false, CollisionTypes.CATEGORYBIT_LEVER_BASE,
            CollisionTypes.MASKBITS_LEVER_BASE, (short) 0);
    private final FixtureDef fixtureDefHandle = PhysicsFactory.createFixtureDef(1000.0f, 1.0f, 0.0f, false, CollisionTypes.CATEGORYBIT_LEVER_HANDLE,
            CollisionTypes.MASKBITS_LEVER_HANDLE, (short) 0);
    float forceX = 500;
    float forceY = 500;

    LeverData leverData;

    public Lever(LeverData lData) {
        leverTag++;
        this.leverData = lData;

        PhysicsWorld physicsWorld = GameScene.gameScene.getPhysicsWorld();
        TextureRegion base = Utility.getTexPacFromTextureReg(game.LEVERBASE_ID, GameActivity.gameActivity.gamesheetexturepack);
        TextureRegion handleOff = Utility.getTexPacFromTextureReg(game.LEVERHANDLEOFF_ID, GameActivity.gameActivity.gamesheetexturepack);
        TextureRegion handleOn = Utility.getTexPacFromTextureReg(game.LEVERHANDLEON_ID, GameActivity.gameActivity.gamesheetexturepack);

        // Moves the point left by half the base width and up by three quarters of its height; the
        // handle is attached at that same local offset, so before rotation it sits on the given
        // lever point.
        PointF position = leverData.getLeverPosition();
        position.x -= base.getWidth() / 2;
        position.y -= base.getHeight() * 0.75f;

        baseSprite = new Sprite(0, 0, base, GameActivity.gameActivity.getVertexBufferObjectManager());
        baseSprite.setRotation(leverData.getLeverAngle());
        baseSprite.setPosition(position.x, position.y);

        handleOffSprite = new CustomSprite(base.getWidth() / 2, base.getHeight() * 0.75f, handleOff, this);
        handleONSprite = new CustomSprite(0, 0, handleOn, this);

        baseBody = PhysicsFactory.createBoxBody(physicsWorld, baseSprite, BodyDef.BodyType.StaticBody, fixtureDefBase);
        // The base connector copies position and rotation, but the handle connector below copies
        // neither, so update sets the handle sprite's rotation by hand from the body angle.
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(baseSprite, baseBody, true, true));

        handleOffSprite.setRotation(leverData.getLeverAngle() - Constants.rotateLeverBy);
        baseSprite.attachChild(handleOffSprite);
        handleOffSprite.attachChild(handleONSprite);

        handleBody = PhysicsFactory.createBoxBody(physicsWorld, handleOffSprite, BodyDef.BodyType.DynamicBody, fixtureDefHandle);
        physicsWorld.registerPhysicsConnector(new PhysicsConnector(handleOffSprite, handleBody, false, false));

        addUserData(handleBody, Constants.ObjectType.LEVER_HANDLE);
        addUserData(baseBody, Constants.ObjectType.LEVER_BASE);

        // An impulse of length 500 at the lever angle plus 180 degrees: angle 0 gives about (-500,
        // 0), and angle 90 gives about (0, -500).
        forceX = (float) (500 * Math.cos(MathUtils.degToRad(180 + leverData.getLeverAngle())));
        forceY = (float) (500 * Math.sin(MathUtils.degToRad(180 + leverData.getLeverAngle())));

        handleONSprite.setVisible(false);

        revoluteJointDef = new RevoluteJointDef();
        // Anchored at the base's world centre with no motor, so only the impulses move the handle,
        // within 0 to 40 degrees.
        revoluteJointDef.initialize(baseBody, handleBody, baseBody.getWorldCenter());

        revoluteJointDef.enableLimit = true;
        revoluteJointDef.enableMotor = false;
        revoluteJointDef.lowerAngle = MathUtils.degToRad(0);
        revoluteJointDef.upperAngle = MathUtils.degToRad(40);

        // Pivots the handle sprite about its top edge, then shifts it left by half the handle
        // width so that edge is centred on the attachment point.
        handleOffSprite.setRotationCenterY(0);
        handleOffSprite.setPosition(handleOffSprite.getX() - (handleOff.getWidth() / 2), handleOffSprite.getY());
    }

    /**
     * Both bodies get the current static leverTag, also stored as this lever's tag, and
     * baseSprite, so either body leads back to the base sprite.
     */
    private void addUserData(Body body, Constants.ObjectType bodyType) {
        UserData userData = new UserData();
        userData.setObjectType(bodyType);
        setLeverTag(leverTag);
        userData.setTag(leverTag);
        userData.setSprite(baseSprite);
        body.setUserData(userData);
    }

    public int getLeverTag() {
        return tag;
    }

    public void setLeverTag(int leverTag) {
        this.tag = leverTag;
    }

    public void rotateToTarget() {
        resetForce();
        applyForce(forceX, forceY);
        handleONSprite.setVisible(true);
    }

    public void rotateToSource() {
        resetForce();
        applyForce(-forceX, -forceY);
        handleONSprite.setVisible(false);
    }

    public void update() {
        handleOffSprite.setRotation(MathUtils.radToDeg(handleBody.getAngle()) - leverData.getLeverAngle());

        boolean lowLimit = false, highLimit = false;
        // At or past either joint limit the handle's motion is countered, so it stops at the end
        // instead of pressing on it.
        if (revoluteJoint.getJointAngle() <= revoluteJoint.getLowerLimit())
            lowLimit = true;
        if (revoluteJoint.getJointAngle() >= revoluteJoint.getUpperLimit())
            highLimit = true;
        if (lowLimit || highLimit)
            resetForce();
    }

    public void resetForce() {
        // Reverses bodyB's linear velocity and applies it as an impulse at its centre of mass;
        // bodyB is the handle, because the joint def was initialized with the base first.
        Body bodyB = revoluteJoint.getBodyB();
        Vector2 counterVelocity = bodyB.getLinearVelocity();
        counterVelocity.scl(-1);
        bodyB.applyLinearImpulse(counterVelocity, bodyB.getWorldCenter(), true);
    }

    public void applyForce(float fX, float fY) {
        Body bodyB = revoluteJoint.getBodyB();
        bodyB.applyLinearImpulse(new Vector2(fX, fY), bodyB.getWorldCenter(), true);
    }

    public void remove() {
        UserData ud = (UserData) baseBody.getUserData();
        ud.setReadyForDeletion(true);

        ud = (UserData) handleBody.getUserData();
        ud.setReadyForDeletion(true);
    }
}
