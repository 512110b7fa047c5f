// Stand-in for AndEngine (GLES2 branch): a DOWN followed by an UP of the same pointer within the
// trigger time (AndEngine's default, 200 ms), by the times of their Android events, is a click.
package org.andengine.input.touch.detector;

import org.andengine.input.touch.TouchEvent;

public class ClickDetector {
	private static final long TRIGGER_CLICK_MAXIMUM_MILLISECONDS = 200;

	private final IClickDetectorListener mClickDetectorListener;
	private boolean mEnabled = true;
	private int mPointerID = -1;
	private long mDownTimeMilliseconds;

	public ClickDetector(final IClickDetectorListener pClickDetectorListener) {
		this.mClickDetectorListener = pClickDetectorListener;
	}

	public void setEnabled(final boolean pEnabled) { this.mEnabled = pEnabled; }

	public boolean onTouchEvent(final TouchEvent pSceneTouchEvent) {
		if (!this.mEnabled) {
			return false;
		}
		switch (pSceneTouchEvent.getAction()) {
			case TouchEvent.ACTION_DOWN:
				this.mPointerID = pSceneTouchEvent.getPointerID();
				this.mDownTimeMilliseconds = pSceneTouchEvent.getMotionEvent().getEventTime();
				return true;
			case TouchEvent.ACTION_UP:
				if (this.mPointerID == pSceneTouchEvent.getPointerID()) {
					this.mPointerID = -1;
					final long upTimeMilliseconds = pSceneTouchEvent.getMotionEvent().getEventTime();
					if (upTimeMilliseconds - this.mDownTimeMilliseconds <= TRIGGER_CLICK_MAXIMUM_MILLISECONDS) {
						this.mClickDetectorListener.onClick(this, pSceneTouchEvent.getPointerID(), pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
						return true;
					}
				}
				return false;
			// A CANCEL only forgets the pointer and never clicks; AndEngine handles CANCEL like
			// UP, so a quick down-then-cancel clicks there.
			case TouchEvent.ACTION_CANCEL:
				this.mPointerID = -1;
				return false;
			default:
				return false;
		}
	}

	public static interface IClickDetectorListener {
		public void onClick(ClickDetector pClickDetector, int pPointerID, float pSceneX, float pSceneY);
	}
}
