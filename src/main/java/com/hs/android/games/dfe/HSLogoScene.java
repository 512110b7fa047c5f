/*
 * Marks itself current when constructed and only enables its background on load. unloadScene runs
 * the base teardown, then hides the logolayout view through runOnUiThread, because Android views
 * may only be changed on the UI thread.
 */
package com.hs.android.games.dfe;

import android.view.View;

import com.andengine.hsextensions.HSScene;

public class HSLogoScene extends HSScene {

	GameActivity gameActivity=GameActivity.gameActivity;
	
	public HSLogoScene() {
		super();
		GameActivity.currentSceneIndex=Constants.LevelIndex.kLogoScene;
	}

	@Override
	protected void onLoadResources() {	}

	@Override
	protected void onLoadScene() {
		setBackgroundEnabled(true);	
	}
	
	@Override
	protected void onLoadComplete() {	}
	
	@Override
	public void unloadScene() {
		super.unloadScene();
		
		gameActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				gameActivity.findViewById(R.id.logolayout).setVisibility(View.GONE);
			}
		});
	}
}
