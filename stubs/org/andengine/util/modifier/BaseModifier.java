// Stand-in for AndEngine (GLES2 branch): listeners and the finished flag of a modifier.
package org.andengine.util.modifier;

import java.util.ArrayList;

public abstract class BaseModifier<T> implements IModifier<T> {
	protected boolean mFinished;
	private boolean mAutoUnregisterWhenFinished = true;
	private final ArrayList<IModifierListener<T>> mModifierListeners = new ArrayList<IModifierListener<T>>();

	public BaseModifier(final IModifierListener<T> pModifierListener) {
		if (pModifierListener != null) {
			this.mModifierListeners.add(pModifierListener);
		}
	}

	public boolean isFinished() { return this.mFinished; }
	public boolean isAutoUnregisterWhenFinished() { return this.mAutoUnregisterWhenFinished; }
	public void setAutoUnregisterWhenFinished(final boolean pAutoUnregisterWhenFinished) { this.mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished; }
	public void addModifierListener(final IModifierListener<T> pModifierListener) { this.mModifierListeners.add(pModifierListener); }
	public boolean removeModifierListener(final IModifierListener<T> pModifierListener) { return this.mModifierListeners.remove(pModifierListener); }

	protected void onModifierStarted(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierStarted(this, pItem);
		}
	}

	protected void onModifierFinished(final T pItem) {
		for (final IModifierListener<T> listener : new ArrayList<IModifierListener<T>>(this.mModifierListeners)) {
			listener.onModifierFinished(this, pItem);
		}
	}
}
