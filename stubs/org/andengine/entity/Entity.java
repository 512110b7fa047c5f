// Stand-in for AndEngine (GLES2 branch): the scene graph node with its transform, alpha, modifiers,
// update handlers and children. Draws nothing, so of a colour only the alpha is kept.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Coordinate conversion recomputes each transform from position, rotation and scale on every call,
 * without the cached matrices or the skew that AndEngine's entity keeps.
 */
public class Entity implements IEntity {
	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	protected float mX;
	protected float mY;
	protected float mRotation = 0;
	protected float mRotationCenterY = Float.NaN;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate = false;
	private int mTag = TAG_INVALID;
	private Object mUserData;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// The centre of scale, and of rotation unless set; shapes use their middle.
	protected float getDefaultCenterX() {
		return 0;
	}

	protected float getDefaultCenterY() {
		return 0;
	}

	public IEntity getParent() { return this.mParent; }
	public void setParent(final IEntity pEntity) { this.mParent = pEntity; }
	public boolean hasParent() { return this.mParent != null; }

	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity '" + pEntity.getClass().getSimpleName() + "' already has a parent!");
		}
		// AndEngine also calls the child's onAttached at this point, and its detachChild calls
		// onDetached, but this stub calls neither.
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		if (this.mChildren.remove(pEntity)) {
			pEntity.setParent(null);
			return true;
		}
		return false;
	}

	public void detachChildren() {
		final ArrayList<IEntity> children = new ArrayList<IEntity>(this.mChildren);
		this.mChildren.clear();
		for (final IEntity child : children) {
			child.setParent(null);
		}
	}

	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	public int getChildCount() { return this.mChildren.size(); }
	public IEntity getChildByIndex(final int pIndex) { return this.mChildren.get(pIndex); }

	public IEntity getChildByTag(final int pTag) {
		for (final IEntity child : this.mChildren) {
			if (child.getTag() == pTag) {
				return child;
			}
		}
		return null;
	}

	public int getTag() { return this.mTag; }
	public void setTag(final int pTag) { this.mTag = pTag; }
	public Object getUserData() { return this.mUserData; }
	public void setUserData(final Object pUserData) { this.mUserData = pUserData; }

	public float getX() { return this.mX; }
	public float getY() { return this.mY; }
	public void setX(final float pX) { this.mX = pX; }
	public void setY(final float pY) { this.mY = pY; }

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getRotation() { return this.mRotation; }
	public void setRotation(final float pRotation) { this.mRotation = pRotation; }
	public float getRotationCenterY() { return Float.isNaN(this.mRotationCenterY) ? this.getDefaultCenterY() : this.mRotationCenterY; }
	public void setRotationCenterY(final float pRotationCenterY) { this.mRotationCenterY = pRotationCenterY; }

	public boolean isScaled() { return this.mScaleX != 1 || this.mScaleY != 1; }
	public void setScale(final float pScale) { this.setScale(pScale, pScale); }

	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	public boolean isVisible() { return this.mVisible; }
	public void setVisible(final boolean pVisible) { this.mVisible = pVisible; }
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) { this.mIgnoreUpdate = pIgnoreUpdate; }
	public float getAlpha() { return this.mAlpha; }
	public void setAlpha(final float pAlpha) { this.mAlpha = pAlpha; }
	/**
	 * The colour is dropped here, while AndEngine stores it and draws with it.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) { }

	public void registerEntityModifier(final IEntityModifier pEntityModifier) { this.mEntityModifiers.add(pEntityModifier); }
	public void clearEntityModifiers() { this.mEntityModifiers.clear(); }
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) { this.mUpdateHandlers.add(pUpdateHandler); }
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) { return this.mUpdateHandlers.remove(pUpdateHandler); }
	public void clearUpdateHandlers() { this.mUpdateHandlers.clear(); }

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	// Modifiers (a finished one is unregistered), then update handlers, then the children still
	// attached; each runs on a copy of its list, so callbacks may change the lists.
	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : new ArrayList<IEntityModifier>(this.mEntityModifiers)) {
			if (!this.mEntityModifiers.contains(modifier)) {
				continue;
			}
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if (this.mUpdateHandlers.contains(handler)) {
				handler.onUpdate(pSecondsElapsed);
			}
		}
		for (final IEntity child : new ArrayList<IEntity>(this.mChildren)) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mAlpha = 1;
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.reset();
		}
		for (final IEntity child : this.mChildren) {
			child.reset();
		}
	}

	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.getDefaultCenterX(), this.getDefaultCenterY());
	}

	/**
	 * Each call returns a new array here, while AndEngine fills one shared array, so a result kept
	 * across calls is overwritten there but not here.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = { pX, pY };
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			((Entity) entity).applyLocalToParent(point);
		}
		return point;
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final ArrayList<Entity> chain = new ArrayList<Entity>();
		for (IEntity entity = this; entity != null; entity = entity.getParent()) {
			chain.add(0, (Entity) entity);
		}
		final float[] point = { pX, pY };
		for (final Entity entity : chain) {
			entity.applyParentToLocal(point);
		}
		return point;
	}

	// Local to parent: scale about the default centre, rotate about the rotation centre (degrees,
	// clockwise on screen), then translate.
	private void applyLocalToParent(final float[] pPoint) {
		final float scx = this.getDefaultCenterX(), scy = this.getDefaultCenterY();
		pPoint[0] = scx + (pPoint[0] - scx) * this.mScaleX;
		pPoint[1] = scy + (pPoint[1] - scy) * this.mScaleY;
		this.rotate(pPoint, this.mRotation);
		pPoint[0] += this.mX;
		pPoint[1] += this.mY;
	}

	private void applyParentToLocal(final float[] pPoint) {
		pPoint[0] -= this.mX;
		pPoint[1] -= this.mY;
		this.rotate(pPoint, -this.mRotation);
		final float scx = this.getDefaultCenterX(), scy = this.getDefaultCenterY();
		if (this.mScaleX != 0) {
			pPoint[0] = scx + (pPoint[0] - scx) / this.mScaleX;
		}
		if (this.mScaleY != 0) {
			pPoint[1] = scy + (pPoint[1] - scy) / this.mScaleY;
		}
	}

	private void rotate(final float[] pPoint, final float pDegrees) {
		if (pDegrees != 0) {
			final double radians = Math.toRadians(pDegrees);
			final float cos = (float) Math.cos(radians), sin = (float) Math.sin(radians);
			final float rcx = this.getDefaultCenterX(), rcy = this.getRotationCenterY();
			final float dx = pPoint[0] - rcx, dy = pPoint[1] - rcy;
			pPoint[0] = rcx + dx * cos - dy * sin;
			pPoint[1] = rcy + dx * sin + dy * cos;
		}
	}
}
