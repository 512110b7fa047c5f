package com.hs.android.games.dfe.gamescene;

import android.os.SystemClock;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.hs.android.games.dfe.CollisionTypes;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.MoveData;
import com.hs.android.games.dfe.gamescene.data.WallData;
import com.hs.android.games.dfe.gamescene.data.XMLConstants;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.util.math.MathUtils;

/**
 * Base of the walls. The subclasses build the shape and the body; the wall data then makes it move
 * (moveData), twist (twistData), blink (blinkData) or keep turning (rotationAngle, degrees a
 * second). A lever's walls carry a moveData without a moveType: they move only when the lever is
 * hit (moveForward, moveBackward). The motion is worked out from the wall's own time, counted by
 * update(), which its sprite calls every frame.
 */
public abstract class Wall {

	/**
	 * Longest step counted between two updates; a longer gap means the game was paused.
	 */
	private static final float MAX_STEP = 0.1f;
	private static final float RATIO = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

	protected WallData wallData;
	protected IAreaShape shape;
	protected Body body;
	protected final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1, 1, 0, false, CollisionTypes.CATEGORYBIT_WALL, CollisionTypes.MASKBITS_WALL, (short) 0);

	// movement in pixels, screen y
	private float moveX;
	private float moveY;
	private float time;
	private long lastUpdateTime;
	private Vector2 startPosition;
	private float startAngle;
	private boolean hidden;

	// a lever's walls: where the current move started and ends, and its time
	private Vector2 leverFrom;
	private Vector2 leverTo;
	private float leverTime;

	public Wall(WallData wallData) {
		this.wallData = wallData;
	}

	public Body getBody() {
		return body;
	}

	public IAreaShape getShape() {
		return shape;
	}

	/**
	 * Level files give y upward from the bottom. A position is flipped against the camera height; a
	 * distance (isDistance) only changes sign.
	 */
	protected float convertYCordinateFromIPhoneToAndroid(float y, boolean isDistance) {
		return isDistance ? -y : Utility.convertYCordinateFromIPhoneToAndroid(y);
	}

	protected void initializeMoveData() {
		time = 0;
		lastUpdateTime = 0;
		MoveData moveData = wallData.moveData;
		if (moveData != null) {
			moveX = moveData.moveFactorX;
			moveY = convertYCordinateFromIPhoneToAndroid(moveData.moveFactorY, true);
		}
	}

	private boolean isLeverWall() {
		return wallData.moveData != null && wallData.moveData.moveType == null;
	}

	public void moveForward() {
		startLeverMove(true);
	}

	public void moveBackward() {
		startLeverMove(false);
	}

	// Called from contact callbacks, while the world steps; update() moves the body.
	private void startLeverMove(boolean forward) {
		if (startPosition == null)
			return;
		Utility.playSound(GameActivity.gameActivity.lever_wall_moving_sound);
		leverFrom = leverTo != null ? currentLeverPosition() : startPosition.cpy();
		leverTo = forward ? new Vector2(startPosition.x + moveX / RATIO, startPosition.y + moveY / RATIO) : startPosition.cpy();
		leverTime = 0;
	}

	private Vector2 currentLeverPosition() {
		float f = Math.min(1, leverTime / wallData.moveData.movementTime);
		return new Vector2(leverFrom.x + (leverTo.x - leverFrom.x) * f, leverFrom.y + (leverTo.y - leverFrom.y) * f);
	}

	public void update() {
		long now = SystemClock.uptimeMillis();
		if (lastUpdateTime == 0) {
			startPosition = body.getPosition().cpy();
			startAngle = body.getAngle();
		} else {
			float step = Math.min(MAX_STEP, (now - lastUpdateTime) / 1000f);
			time += step;
			leverTime += step;
		}
		lastUpdateTime = now;

		Vector2 position = startPosition;
		Vector2 velocity = new Vector2();
		if (isLeverWall()) {
			if (leverTo != null) {
				position = currentLeverPosition();
				if (leverTime < wallData.moveData.movementTime)
					velocity.set(leverTo).sub(leverFrom).scl(1 / wallData.moveData.movementTime);
			}
		} else if (wallData.moveData != null) {
			position = new Vector2();
			movePosition(time - wallData.moveData.moveDelay, position, velocity);
		}

		float angle = startAngle;
		float angularVelocity = 0;
		if (wallData.twistData != null && wallData.twistData.twistTime > 0) {
			float twist = MathUtils.degToRad(wallData.twistData.twistAngle);
			float period = wallData.twistData.twistTime;
			int k = (int) (time / period);
			float f = (time - k * period) / period;
			if (!wallData.twistData.reverseAction && k >= 1) {
				angle += twist;
			} else if (k % 2 == 0) {
				angle += twist * f;
				angularVelocity = twist / period;
			} else {
				angle += twist * (1 - f);
				angularVelocity = -twist / period;
			}
		}
		if (wallData.rotationAngle != 0) {
			angle += MathUtils.degToRad(wallData.rotationAngle) * time;
			angularVelocity += MathUtils.degToRad(wallData.rotationAngle);
		}

		if (position != startPosition || angle != startAngle) {
			body.setTransform(position, angle);
		}
		if (body.getType() == BodyDef.BodyType.KinematicBody) {
			body.setLinearVelocity(velocity);
			body.setAngularVelocity(angularVelocity);
		}

		if (wallData.blinkData != null && wallData.blinkData.blinkDuration > 0) {
			float period = 2 * wallData.blinkData.blinkDuration;
			boolean hide = (int) (time / period) < wallData.blinkData.blinks && time % period >= wallData.blinkData.blinkDuration;
			if (hide != hidden) {
				hidden = hide;
				shape.setVisible(!hide);
				body.setActive(!hide);
			}
		}
	}

	/**
	 * Position and velocity (metres) a moving wall has t seconds after its delay: along (moveX,
	 * moveY) over movementTime, and back when reverseAction is YES; or round the rectangle the
	 * factors span, once every movementTime.
	 */
	private void movePosition(float t, Vector2 position, Vector2 velocity) {
		MoveData moveData = wallData.moveData;
		position.set(startPosition);
		if (t < 0 || moveData.movementTime <= 0)
			return;
		float dx = moveX / RATIO, dy = moveY / RATIO;
		if (moveData.moveType == Constants.WallMovementType.kWallMoveType_Rectangle) {
			float side = moveData.movementTime / 4;
			int k = (int) (t / side);
			float f = (t - k * side) / side;
			float[][] corners = { { 0, 0 }, { dx, 0 }, { dx, dy }, { 0, dy } };
			float[] from = corners[k % 4], to = corners[(k + 1) % 4];
			position.add(from[0] + (to[0] - from[0]) * f, from[1] + (to[1] - from[1]) * f);
			velocity.set((to[0] - from[0]) / side, (to[1] - from[1]) / side);
			return;
		}
		float period = moveData.movementTime;
		int k = (int) (t / period);
		float f = (t - k * period) / period;
		boolean reverse = XMLConstants.YES.equalsIgnoreCase(moveData.reverseAction);
		if (!reverse && k >= 1) {
			position.add(dx, dy);
		} else if (k % 2 == 0) {
			position.add(dx * f, dy * f);
			velocity.set(dx / period, dy / period);
		} else {
			position.add(dx * (1 - f), dy * (1 - f));
			velocity.set(-dx / period, -dy / period);
		}
	}
}
