// Stand-in for AndEngine (GLES2 branch): an entity modifier that runs for a fixed time. It reports
// started on its first update and finished once its time is used up.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public abstract class DurationEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	protected final float mDuration;
	private float mSecondsElapsed;
	private boolean mStarted;

	public DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		super(pListener);
		this.mDuration = pDuration;
	}

	public float getSecondsElapsed() { return this.mSecondsElapsed; }

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		if (!this.mStarted) {
			this.mStarted = true;
			this.onManagedInitialize(pItem);
			this.onModifierStarted(pItem);
		}
		final float used = Math.max(0, Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed));
		this.mSecondsElapsed += used;
		this.onManagedUpdate(used, pItem);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			this.onModifierFinished(pItem);
		}
		return used;
	}

	public void reset() {
		this.mFinished = false;
		this.mStarted = false;
		this.mSecondsElapsed = 0;
	}

	protected void onManagedInitialize(final IEntity pItem) { }

	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pItem) { }
}
