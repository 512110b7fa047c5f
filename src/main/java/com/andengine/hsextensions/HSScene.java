package com.andengine.hsextensions;

import org.andengine.entity.scene.Scene;

/**
 * Base of every scene of the game. LoadResources(true) builds the scene and shows it;
 * LoadResources(false) only builds it, for scenes that show themselves at the end of their
 * onLoadResources.
 */
public abstract class HSScene extends Scene {

	public void LoadResources(boolean loadScene) {
		onLoadResources();
		if (loadScene)
			onLoadScene();
		onLoadComplete();
	}

	protected abstract void onLoadResources();

	protected abstract void onLoadScene();

	protected abstract void onLoadComplete();

	/**
	 * Stops the scene from reacting. Subclasses detach their own children.
	 */
	public void unloadScene() {
		clearTouchAreas();
		clearUpdateHandlers();
		clearEntityModifiers();
	}
}
