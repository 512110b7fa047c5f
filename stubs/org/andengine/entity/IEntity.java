// Stand-in for AndEngine (GLES2 branch): the scene graph node. Draws nothing.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public interface IEntity extends IUpdateHandler {
	public static final int TAG_INVALID = Integer.MIN_VALUE;

	public IEntity getParent();
	public void setParent(IEntity pEntity);
	public boolean hasParent();
	public void attachChild(IEntity pEntity);
	public boolean detachChild(IEntity pEntity);
	public void detachChildren();
	public boolean detachSelf();
	public int getChildCount();
	public IEntity getChildByIndex(int pIndex);
	public IEntity getChildByTag(int pTag);
	public void onAttached();
	public void onDetached();

	public int getTag();
	public void setTag(int pTag);
	public Object getUserData();
	public void setUserData(Object pUserData);

	public float getX();
	public float getY();
	public void setX(float pX);
	public void setY(float pY);
	public void setPosition(float pX, float pY);
	public float getRotation();
	public void setRotation(float pRotation);
	public float getRotationCenterX();
	public float getRotationCenterY();
	public void setRotationCenterX(float pRotationCenterX);
	public void setRotationCenterY(float pRotationCenterY);
	public void setRotationCenter(float pRotationCenterX, float pRotationCenterY);
	public float getScaleX();
	public float getScaleY();
	public boolean isScaled();
	public void setScale(float pScale);
	public void setScale(float pScaleX, float pScaleY);
	public void setScaleX(float pScaleX);
	public void setScaleY(float pScaleY);
	public float getScaleCenterX();
	public float getScaleCenterY();
	public void setScaleCenter(float pScaleCenterX, float pScaleCenterY);

	public boolean isVisible();
	public void setVisible(boolean pVisible);
	public boolean isIgnoreUpdate();
	public void setIgnoreUpdate(boolean pIgnoreUpdate);
	public float getRed();
	public float getGreen();
	public float getBlue();
	public float getAlpha();
	public void setAlpha(float pAlpha);
	public void setColor(float pRed, float pGreen, float pBlue);
	public void setColor(float pRed, float pGreen, float pBlue, float pAlpha);
	public void setColor(Color pColor);

	public void registerEntityModifier(IEntityModifier pEntityModifier);
	public boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
	public void clearEntityModifiers();
	public int getEntityModifierCount();
	public void registerUpdateHandler(IUpdateHandler pUpdateHandler);
	public boolean unregisterUpdateHandler(IUpdateHandler pUpdateHandler);
	public void clearUpdateHandlers();
	public int getUpdateHandlerCount();

	public float[] getSceneCenterCoordinates();
	public float[] convertLocalToSceneCoordinates(float pX, float pY);
	public float[] convertSceneToLocalCoordinates(float pX, float pY);
}
