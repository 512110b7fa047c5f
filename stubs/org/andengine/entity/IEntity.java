// Stand-in for AndEngine (GLES2 branch): the scene graph node. Draws nothing.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public static final int TAG_INVALID = Integer.MIN_VALUE;

	public IEntity getParent();
	public void setParent(IEntity pEntity);
	public boolean hasParent();
	public void attachChild(IEntity pEntity);
	public boolean detachChild(IEntity pEntity);
	public void detachChildren();
	public int getChildCount();
	public IEntity getChildByIndex(int pIndex);
	public IEntity getChildByTag(int pTag);

	public int getTag();
	public void setTag(int pTag);

	public float getX();
	public float getY();
	public void setX(float pX);
	public void setY(float pY);
	public void setPosition(float pX, float pY);
	public float getRotation();
	public void setRotation(float pRotation);
	public void setScale(float pScale);

	public boolean isVisible();
	public void setVisible(boolean pVisible);
	/**
	 * AndEngine's IEntity also declares getAlpha and the colour getters and setters, but this stub
	 * declares only the alpha setter.
	 */
	public void setAlpha(float pAlpha);

	public void registerEntityModifier(IEntityModifier pEntityModifier);

	public float[] getSceneCenterCoordinates();
	public float[] convertLocalToSceneCoordinates(float pX, float pY);
}
