// Stand-in for AndEngine (GLES2 branch): something that changes an item over time.
package org.andengine.util.modifier;

public interface IModifier<T> {
	public void reset();
	public boolean isFinished();

	// Returns the seconds of pSecondsElapsed it used; the rest is left for what follows it.
	public float onUpdate(float pSecondsElapsed, T pItem);

	public static interface IModifierListener<T> {
		public void onModifierStarted(IModifier<T> pModifier, T pItem);
		public void onModifierFinished(IModifier<T> pModifier, T pItem);
	}
}
