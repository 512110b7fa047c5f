// Stand-in for AndEngine's Box2D extension, handing on to gdx-box2d: an update handler that steps a
// Box2D World by the frame's seconds and then moves every connected shape.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

public class PhysicsWorld implements IUpdateHandler {
	public static final int VELOCITY_ITERATIONS_DEFAULT = 8;
	public static final int POSITION_ITERATIONS_DEFAULT = 8;

	private final World mWorld;
	private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	public PhysicsConnectorManager getPhysicsConnectorManager() { return this.mPhysicsConnectorManager; }

	public void onUpdate(final float pSecondsElapsed) {
		this.mWorld.step(pSecondsElapsed, VELOCITY_ITERATIONS_DEFAULT, POSITION_ITERATIONS_DEFAULT);
		this.mPhysicsConnectorManager.onUpdate(pSecondsElapsed);
	}

	public void reset() {
		this.mPhysicsConnectorManager.clear();
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) { this.mPhysicsConnectorManager.add(pPhysicsConnector); }
	public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) { this.mPhysicsConnectorManager.remove(pPhysicsConnector); }
	public void clearPhysicsConnectors() { this.mPhysicsConnectorManager.clear(); }

	public Body createBody(final BodyDef pDef) { return this.mWorld.createBody(pDef); }
	// The Box2D that AndEngine bundled left a destroyed body its user data; gdx-box2d clears it.
	public void destroyBody(final Body pBody) {
		final Object userData = pBody.getUserData();
		this.mWorld.destroyBody(pBody);
		pBody.setUserData(userData);
	}
	public Joint createJoint(final JointDef pDef) { return this.mWorld.createJoint(pDef); }
	public void destroyJoint(final Joint pJoint) { this.mWorld.destroyJoint(pJoint); }
	public void setContactListener(final ContactListener pListener) { this.mWorld.setContactListener(pListener); }
	public void clearForces() { this.mWorld.clearForces(); }

	// A copy of the world's bodies, so bodies can be destroyed while iterating.
	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		return bodies.iterator();
	}
}
