// Stand-in for AndEngine (GLES2 branch): something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public void reset();
	public boolean isFinished();
	public boolean isAutoUnregisterWhenFinished();
	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished);
	public float getDuration();
	public float getSecondsElapsed();
	public void addModifierListener(IModifierListener<T> pModifierListener);
	public boolean removeModifierListener(IModifierListener<T> pModifierListener);

	// Returns the seconds of pSecondsElapsed it used; the rest is left for what follows it.
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);
		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
