/*
 * Links two wells and moves a cannon ball from one to the other with a short shrink, jump and
 * grow. transport saves the ball's velocity keyed by its tag, stops the ball, marks it
 * Transporting and starts a sequence on wellOne's sprite. After 0.25 s, actualTransport moves the
 * body to the destination well's centre and grows the ball back. After another 0.25 s,
 * postTransport restores the saved velocity and marks the ball Transported, then the entry is
 * removed and the ball set InAction. remove flags both wells for deletion.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.UserData;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.gamescene.data.TransporterTempData;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import java.util.HashMap;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.util.modifier.IModifier;

public class Transporter {

	public TransportWell wellOne;
	public TransportWell wellTwo;
	GameActivity activity = GameActivity.gameActivity;
	/**
	 * Balls currently in transit, keyed by ball tag; an entry lives from transport until its
	 * sequence finishes.
	 */
	public HashMap<Integer, TransporterTempData> cannonBalls;

	public Transporter(PointF wellOneLocation, PointF wellTwoLocation) {

		wellOne = new TransportWell(wellOneLocation);
		wellTwo = new TransportWell(wellTwoLocation);

		cannonBalls = new HashMap<Integer, TransporterTempData>();

	}

	public void actualTransport(int cannonBallTag) {

		Vector2 vect = null;
		// Only wellOne's size is read, and it is used to find the centre of either well.
		float ww = wellOne.sprite.getWidth();
		float wh = wellOne.sprite.getHeight();

		TransporterTempData ttd = cannonBalls.get(cannonBallTag);

		// toWellNum picks the destination: 2 for wellTwo, 1 for wellOne.
		if (ttd.toWellNum == 2) {
			// Centre in pixels: a well sprite at (268, 168) with width 64 gives (300, 200), which
			// becomes (9.375, 6.25) m below.
			vect = new Vector2(wellTwo.sprite.getX() + ww / 2.0f,
					wellTwo.sprite.getY() + wh / 2.0f);
		} else if (ttd.toWellNum == 1) {
			vect = new Vector2(wellOne.sprite.getX() + ww / 2.0f,
					wellOne.sprite.getY() + wh / 2.0f);
		}

		CannonBall cannonBall = ttd.cannonBallInTransport;
		// Converts pixels to metres. The ball then grows back from 0 to full size over
		// 0.25 s.
		cannonBall.getBody().setTransform(vect.scl(1 / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT), 0);
		cannonBall.getCannonBallSprite().registerEntityModifier(
				new ScaleModifier(0.25f, 0, 1));
	}

	public void postTransport(int cannonBallTag) {
		TransporterTempData ttd = cannonBalls.get(cannonBallTag);

		float x = ttd.getCannonOriginalVelocity().x;
		float y = ttd.getCannonOriginalVelocity().y;

		CannonBall cannonBall = ttd.cannonBallInTransport;
		// Restores the velocity the ball had when it entered, so it leaves the far well moving as
		// it came in.
		cannonBall.getBody().setLinearVelocity(x, y);

		cannonBall.setState(Constants.CannonState.kCannonState_Transported);
	}

	public void transport(CannonBall cannonBall, int wellNum) {
		// Held as a final local so the listeners below can look up this ball's entry later.
		final int cannonBallTag = cannonBall.getTag();
		TransporterTempData transporterTempData = new TransporterTempData();

		transporterTempData.setCannonBallInTransport(cannonBall);

		HSVector originalVelocity = new HSVector();
		// The components are copied before the velocity is zeroed a few lines down, so the saved
		// value keeps the entry speed.
		originalVelocity.x = cannonBall.getBody().getLinearVelocity().x;
		originalVelocity.y = cannonBall.getBody().getLinearVelocity().y;
		transporterTempData.setCannonOriginalVelocity(originalVelocity);

		transporterTempData.cannonBallInTransport.getBody().setLinearVelocity(
				0f, 0f);

		transporterTempData.cannonBallInTransport
				.setState(Constants.CannonState.kCannonState_Transporting);
		transporterTempData.toWellNum = wellNum;
		// A second transport for the same tag before the first finishes replaces the saved entry.
		cannonBalls.put(cannonBallTag, transporterTempData);
		// Shrinks the ball from full size to 0 over 0.25 s, matching the first delay in the
		// sequence below.
		cannonBall.getCannonBallSprite().registerEntityModifier(
				new ScaleModifier(0.25f, 1, 0));

		IEntityModifier.IEntityModifierListener duringAction = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

				Utility.playSound(activity.transporter_in_sound);
				actualTransport(cannonBallTag);

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

			}
		};

		IEntityModifier.IEntityModifierListener postAction = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier,
					IEntity pItem) {
				postTransport(cannonBallTag);

			}

			@Override
			public void onModifierFinished(
					IModifier<IEntity> pModifier,
					IEntity pItem) {

				TransporterTempData ttd = cannonBalls.get(cannonBallTag);
				ttd.cannonBallInTransport
						.setState(Constants.CannonState.kCannonState_InAction);

				Utility.playSound(activity.transporter_out_sound);
				cannonBalls.remove(cannonBallTag);

			}
		};

		// Runs on wellOne's sprite whatever the destination. Timeline: at 0 s the shrink starts;
		// at 0.25 s the zero-length modifier's start calls duringAction, which moves the ball and
		// starts the grow; at 0.5 s postAction's start restores the velocity and its finish clears
		// the entry.
		wellOne.sprite.registerEntityModifier(new SequenceEntityModifier(
				new DelayModifier(0.25f), new DelayModifier(0, duringAction),
				new DelayModifier(0.25f), new DelayModifier(0, postAction)));

	}

	/**
	 * Only flags the UserData of both wells' bodies for deletion; nothing is removed here.
	 */
	public void remove(){
		
		UserData userData = (UserData) this.wellOne.getBody().getUserData();
		userData.setReadyForDeletion(true);
		
		userData = (UserData) this.wellTwo.getBody().getUserData();
		userData.setReadyForDeletion(true);
		
		
	}
	
}
