// Stand-in for AndEngine (GLES2 branch): the steps in which a game is created, and their callbacks.
package org.andengine.ui;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * AndEngine's interface also has engine-creation, reload, destroy and game-created callbacks,
 * which are absent here.
 */
public interface IGameInterface {
	public EngineOptions onCreateEngineOptions();
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception;
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception;
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception;
	public void onResumeGame();
	public void onPauseGame();

	public static interface OnCreateResourcesCallback {
		public void onCreateResourcesFinished();
	}

	public static interface OnCreateSceneCallback {
		public void onCreateSceneFinished(Scene pScene);
	}

	public static interface OnPopulateSceneCallback {
		public void onPopulateSceneFinished();
	}
}
