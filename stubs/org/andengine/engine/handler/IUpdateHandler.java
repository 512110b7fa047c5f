// Stand-in for AndEngine (GLES2 branch): something updated once a frame. Draws nothing.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(float pSecondsElapsed);

	public void reset();
}
