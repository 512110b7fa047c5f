/*
 * Shows the title over the background, then moves to the main menu. It is built with
 * LoadResources(false): onLoadResources attaches the background and a centred logo, then calls
 * onLoadScene. onLoadScene shows the scene, unloads the previous one, starts the background music
 * and registers a two-second delay. When the delay finishes, a MainMenuScene is built with this
 * scene as its previous scene, and that menu unloads this scene.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.IModifier;
import com.hs.android.games.dfe.spritesheets.nongame;

/**
 * The game's title over the background, shown after the logo. It starts the background music and
 * opens the main menu after a short delay. BACK here still asks to quit.
 */
public class SplashScene extends HSScene {

	private GameActivity activity = GameActivity.gameActivity;
	HSScene previousScene;

	/**
	 * Touch binding is not enabled here, since this scene registers no touch areas.
	 */
	public SplashScene(HSScene preScene) {
		previousScene = preScene;
	}

	@Override
	protected void onLoadResources() {
		Sprite bgSprite = new Sprite(0, 0, activity.bgTexRegion, activity.getVertexBufferObjectManager());
		attachChild(bgSprite);

		Sprite logoSprite = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.LOGO_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		// Centres the logo: x is half the camera width minus half the logo width, and y is worked
		// out the same way with the heights.
		logoSprite.setPosition(Constants.CAMERA_WIDTH / 2 - logoSprite.getWidth() / 2, Constants.CAMERA_HEIGHT / 2 - logoSprite.getHeight() / 2);
		attachChild(logoSprite);

		onLoadScene();
	}

	@Override
	protected void onLoadScene() {
		activity.getEngine().setScene(this);
		GameActivity.currentSceneIndex = Constants.LevelIndex.kSplashScene;
		// BACK on this scene leads to quitting.
		GameActivity.backSceneIndex = Constants.LevelIndex.kQuit;
		GameActivity.backEnabled = true;

		if (previousScene != null) {
			previousScene.unloadScene();
			previousScene = null;
		}

		Utility.playMusic(activity.backgroungMusic);

		// The delay is a modifier on the scene, counted by the scene's updates. unloadScene clears
		// entity modifiers, so if the scene is unloaded before two seconds pass, it never opens
		// the menu.
		registerEntityModifier(new DelayModifier(2f, new IEntityModifier.IEntityModifierListener() {
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				// The menu is built on the UI thread rather than inside the update callback that
				// finishes the modifier.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						MainMenuScene menuScene = new MainMenuScene(activity, SplashScene.this);
						menuScene.LoadResources(false);
					}
				});
			}
		}));
	}

	@Override
	protected void onLoadComplete() {
	}

	@Override
	public void unloadScene() {
		super.unloadScene();
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
			}
		});
	}
}
