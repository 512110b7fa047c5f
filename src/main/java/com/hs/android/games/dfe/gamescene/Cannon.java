/*
 * Holds one cannon's Box2D body, sprites, target and fired ball. Touch input moves the body
 * vertically and re-aims it at the target's centre, and updatePosition keeps the sprite within the
 * camera height. Firing calls pushBackOnFire to start a recoil, which CannonSprite's per-frame
 * update advances through updatePositionOnManage until the body is put back at its remembered
 * position. The body, cannon sprite and target must be set before the aiming or recoil methods
 * run.
 */
package com.hs.android.games.dfe.gamescene;

import android.graphics.PointF;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.hs.android.games.dfe.Constants;
import com.hs.android.games.dfe.gamescene.data.CannonData;
import com.hs.android.games.dfe.CollisionTypes;

import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.math.MathUtils;

public class Cannon {

	protected Body body;
	protected PointF cannonBallInitialPoint;
	protected CannonBall cannonBallObject;

	protected Target targetObject;


	protected  CustomAnimatedSprite powerCannonSprite; 
	protected SystemCannonSprite systemCannonSprite;
	/**
	 * Uses density 1, elasticity 1 and friction 0, is not a sensor, and filters contacts with the
	 * cannon category and mask bits.
	 */
	protected final FixtureDef fixtureDef = PhysicsFactory.createFixtureDef(1,1,0, false, CollisionTypes.CATEGORYBIT_CANNON, CollisionTypes.MASKBITS_CANNON, (short) 0);
	
	protected CannonSprite cannonSprite;
	
	protected FireSmokeSprite fireSmokeSprite;


	/**
	 * Rest position in physics units that the recoil returns to: preX is taken when the body is
	 * set, preY when a push-back starts.
	 */
	private float preX;
	private float preY;

	private Vector2 velocityVector;
	private Boolean isPushedBack = false;
	private Boolean isPushedForward = false;
	/**
	 * Frame counter for the recoil steps in updatePositionOnManage.
	 */
	int count;

	public void setCannonBallVelocity(Vector2 vector) {
		getCannonBallObject().setLinearVelocity(vector);
	}

	public FireSmokeSprite getFireSmokeSprite() {
		return fireSmokeSprite;
	}

	public CannonSprite getCannonSprite() {
		return cannonSprite;
	}

	public void setCannonSprite(CannonSprite cannonSprite) {
		this.cannonSprite = cannonSprite;
	}

	public  void setSystemCannonSprite(SystemCannonSprite systemCannonSprite) {
		this.systemCannonSprite = systemCannonSprite;
	}

	public  SystemCannonSprite getSystemCannonSprite(){
		return this.systemCannonSprite;
	}
	
	public  Body getCannonBody(){
		return this.body;		
	}
	
	protected void setCannonBody(Body cannonBody){
		body =  cannonBody; 
		preX = cannonBody.getPosition().x;
	}
	protected Target getTargetObject(){
		return targetObject;
	}

	public  void setTargetObject( Target targetObject){
		this.targetObject = targetObject;
	}

	public  CannonBall getCannonBallObject(){
		return cannonBallObject;
	}

	public Sprite getTargetSprite(){
		return	targetObject!=null?targetObject.getTargetSprite():null;		
	}

	protected CustomAnimatedSprite getPartialCannonSprite() {
		return powerCannonSprite;
	}

	protected void setPartialCannonSprite(CustomAnimatedSprite partialCannonSprite) {
		this.powerCannonSprite = partialCannonSprite;
	}

	public Cannon(CannonData cannonData){
		// Mutates the passed CannonData so that x and y become the top-left corner instead of the
		// centre.
		cannonData.x -= cannonData.cannonTrextureRegion.getWidth() / 2;
		cannonData.y -= cannonData.cannonTrextureRegion.getHeight() / 2;
		// The smoke sits at the texture's full width and a tenth of its height, and stays hidden
		// until showFireSmoke is called.
		float fireXPosition = cannonData.cannonTrextureRegion.getWidth();
		float fireYPosition = cannonData.cannonTrextureRegion.getHeight()/10;
		
		// With no smoke texture, fireSmokeSprite stays null, so showFireSmoke needs one to have
		// been given.
		if(cannonData.fireSmokeTextureRegion != null){
			fireSmokeSprite = new FireSmokeSprite(fireXPosition,fireYPosition, cannonData.fireSmokeTextureRegion);
			fireSmokeSprite.setVisible(false);
		}
	}

	protected boolean setCannonBallInitialPoint() {
		float endX,endY;
		PointF cannonSpriteCenterPoint = new PointF();
		cannonBallInitialPoint = new PointF();

		cannonSpriteCenterPoint.x = getCannonSprite().getX() + getCannonSprite().getWidth() / 2;
		cannonSpriteCenterPoint.y = getCannonSprite().getY() + getCannonSprite().getHeight() / 2;

		// The muzzle point lies along the sprite's rotation, half its width plus 10 pixels out
		// from its centre. A 100-wide sprite centred at (50,200) with rotation 0 gives (110,200).
		endX = (float) (cannonSpriteCenterPoint.x + (getCannonSprite().getWidth()/2 + 10) * Math.cos(MathUtils.degToRad(getCannonSprite().getRotation())));
		endY = (float) (cannonSpriteCenterPoint.y + (getCannonSprite().getWidth()/2 + 10) * Math.sin(MathUtils.degToRad(getCannonSprite().getRotation())));
		
		cannonBallInitialPoint.x = endX;
		cannonBallInitialPoint.y = endY;
		return true;
	}

	protected void showFireSmoke(){

		fireSmokeSprite.setVisible(true);
		fireSmokeSprite.setAlpha(1);
	}

	/**
	 * atan2 gives the angle in radians from the cannon centre to the target centre, e.g. pi/4 when
	 * the target is equally far right and down. The body keeps its position and takes that angle.
	 */
	protected void setRotation() {
		PointF p1 = new PointF(cannonSprite.getX() + cannonSprite.getWidth() / 2, cannonSprite.getY() + cannonSprite.getHeight() / 2);
		PointF p2 = new PointF(targetObject.getTargetSprite().getX() + targetObject.getTargetSprite().getWidth() / 2, targetObject.getTargetSprite().getY() + targetObject.getTargetSprite().getHeight() / 2);

		float angle = (float) Math.atan2((p2.y - p1.y),(p2.x - p1.x));
		body.setTransform(body.getPosition() , angle);		
	}

	public void moveCannonBody(TouchEvent sceneTouchEvent)
	{
		// A touch is accepted only if its y leaves half the sprite width clear of the top and
		// bottom of the camera; other touches are ignored.
		if(sceneTouchEvent.getY() > (cannonSprite.getWidth()/2) && sceneTouchEvent.getY() < Constants.CAMERA_HEIGHT - (cannonSprite.getWidth()/2))
		{
			// The touch y, moved up 5 pixels, is converted to metres with the default
			// pixel-to-meter ratio; x and angle are kept, then the cannon is re-aimed.
			body.setTransform(new Vector2(body.getPosition().x,
					((sceneTouchEvent.getY()-5)/PhysicsConnector.PIXEL_TO_METER_RATIO_DEFAULT)),body.getAngle() );
			setRotation();
		}
	}
	public void updatePosition() {
		setRotation();
		// Past the top limit (half the sprite width) or the bottom limit (CAMERA_HEIGHT minus the
		// full width), the body stops and the sprite snaps back onto that limit.
		if (cannonSprite.getY() < (cannonSprite.getWidth()/2)) {
			body.setLinearVelocity(new Vector2(0,0));
			cannonSprite.setPosition(cannonSprite.getX(),(cannonSprite.getWidth()/2));
		}
		else if (cannonSprite.getY() > (Constants.CAMERA_HEIGHT - cannonSprite.getWidth()) ) {
			body.setLinearVelocity(new Vector2(0,0));
			cannonSprite.setPosition(cannonSprite.getX(), (Constants.CAMERA_HEIGHT - cannonSprite.getWidth()));
		} 
	}

	/**
	 * From count 5, frame 1 sends the body back at a tenth of the ball's velocity, reversed.
	 * Frames 2 to 5 count down to 0, frame 6 sends it forward at a tenth, frames 7 to 10 count up
	 * to 5, and frame 11 stops it and resets it to (preX, preY).
	 */
	public void updatePositionOnManage() {
		if(isPushedBack && count ==5)
		{

			// cpy() leaves velocityVector unchanged, so the forward phase scales the same
			// velocity.
			body.setLinearVelocity(velocityVector.cpy().scl(-.1f));			
			count--;
		}		
		else if(isPushedBack && count >0)
		{
			count-- ;		
		}
		else if(isPushedBack && count ==0)
		{
			body.setLinearVelocity(velocityVector.cpy().scl(.1f));			
			isPushedBack = false;
			isPushedForward =true;
			count++;
		}
		else if(isPushedForward && count<5)
		{
			count++;
		}
		else if(isPushedForward && count == 5)
		{
			isPushedForward =false;
			isPushedBack = false;
			body.setLinearVelocity(velocityVector.scl(0.0f));
			body.setTransform(new Vector2(preX, preY), body.getAngle());
		}
	}

	protected void pushBackOnFire() {
		
		// Takes the ball's current velocity as the recoil direction and remembers the y to return
		// to; count 5 gives the backward push on the first recoil frame.
		velocityVector = cannonBallObject.getBody().getLinearVelocity();
		preY = body.getPosition().y;
		isPushedBack = true;
		count = 5;
		
	}
	
	/**
	 * With count 2 the count==5 branch is never reached, so there is no backward push: two idle
	 * frames, then the forward phase.
	 */
	protected void pushBackOnFire(CannonBall cannonBallObject) {
		velocityVector = cannonBallObject.getBody().getLinearVelocity();
		preY = body.getPosition().y;
		isPushedBack = true;
		count = 2;
	}
}
