// Stand-in for AndEngine (GLES2 branch): repeats a modifier, forever unless a count is given.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseModifier;

public class LoopEntityModifier extends BaseModifier<IEntity> implements IEntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pModifier) {
		this(pModifier, LOOP_CONTINUOUS);
	}

	public LoopEntityModifier(final IEntityModifier pModifier, final int pLoopCount) {
		// No listener can be passed here, so nothing is told when looping finishes; AndEngine's
		// constructors also take a modifier listener and a loop listener.
		super(null);
		this.mModifier = pModifier;
		this.mLoopCount = pLoopCount;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		float remaining = pSecondsElapsed;
		while (!this.mFinished && remaining > 0) {
			final float used = this.mModifier.onUpdate(remaining, pItem);
			remaining -= used;
			if (!this.mModifier.isFinished()) {
				break;
			}
			this.mLoop++;
			if (this.mLoopCount != LOOP_CONTINUOUS && this.mLoop >= this.mLoopCount) {
				this.mFinished = true;
				this.onModifierFinished(pItem);
			} else {
				this.mModifier.reset();
				if (used == 0) {
					break;
				}
			}
		}
		return pSecondsElapsed - remaining;
	}

	public void reset() {
		this.mFinished = false;
		this.mLoop = 0;
		this.mModifier.reset();
	}
}
