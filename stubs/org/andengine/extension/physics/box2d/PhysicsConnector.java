// Stand-in for AndEngine's Box2D extension: after each step, puts a shape where its body is (the
// body's centre, less half the shape's size) and turns it to the body's angle in degrees.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler, PhysicsConstants {
	private final IAreaShape mShape;
	private final Body mBody;
	private final float mShapeHalfWidth;
	private final float mShapeHalfHeight;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;
	private final float mPixelToMeterRatio;

	public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		this(pShape, pBody, pUdatePosition, pUpdateRotation, PIXEL_TO_METER_RATIO_DEFAULT);
	}

	public PhysicsConnector(final IAreaShape pShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation, final float pPixelToMeterRatio) {
		this.mShape = pShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUdatePosition;
		this.mUpdateRotation = pUpdateRotation;
		this.mPixelToMeterRatio = pPixelToMeterRatio;
		this.mShapeHalfWidth = pShape.getWidth() * 0.5f;
		this.mShapeHalfHeight = pShape.getHeight() * 0.5f;
	}

	public IAreaShape getShape() { return this.mShape; }
	public Body getBody() { return this.mBody; }

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			this.mShape.setPosition(position.x * this.mPixelToMeterRatio - this.mShapeHalfWidth, position.y * this.mPixelToMeterRatio - this.mShapeHalfHeight);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(MathUtils.radToDeg(this.mBody.getAngle()));
		}
	}

	public void reset() { }
}
