/*
 * Builds the main menu scene and switches the engine to it. onLoadResources attaches the
 * background pieces and the tappable buttons and places them relative to the camera size. It then
 * calls onLoadScene, which makes this the active scene, records the scene indices on GameActivity
 * and unloads the scene that came before. Every button uses the same touch pattern: a press
 * enlarges it to 1.1, dragging off restores scale 1, and lifting while still enlarged runs its
 * action. A static field refers to the latest instance until unloadScene clears it on the update
 * thread.
 */
package com.hs.android.games.dfe;

import android.widget.Toast;

import com.andengine.hsextensions.HSScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import com.hs.android.games.dfe.spritesheets.nongame;

public class MainMenuScene extends HSScene {

	/**
	 * Static handle to the most recently built menu; set in the constructor and nulled only when
	 * the update-thread task queued by unloadScene runs.
	 */
	public static MainMenuScene mainMenuScene;

	GameActivity gameActivity;

	/**
	 * Scene to unload once this one is active; nulled after use so it is unloaded at most once per
	 * menu.
	 */
	HSScene previuosScene;
	

	public MainMenuScene(GameActivity pGameActivity, HSScene pScene) {	
		this.gameActivity = pGameActivity;
		previuosScene = pScene;
		mainMenuScene = this;
		// With binding on action down, the MOVE and UP events of a gesture keep going to the
		// sprite that got the DOWN, even after the finger leaves it, which the drag-off checks
		// below depend on.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	protected void onLoadResources() {

		// Attached first so every later child draws on top of it.
		Sprite bgSprite = new Sprite(0, 0, gameActivity.bgTexRegion,gameActivity.getVertexBufferObjectManager());
		attachChild(bgSprite);

		// The four corner pieces use fixed coordinates for the normal layout; they are moved near
		// the end when GameActivity.isLargeDevice is set.
		Sprite bgLeftSprite = new Sprite(15, 5, Utility.getTexPacFromTextureReg(nongame.LOGO_ID, GameActivity.gameActivity.texturepack), gameActivity.getVertexBufferObjectManager());
		attachChild(bgLeftSprite);

		Sprite bgRightSprite = new Sprite(412, 1, Utility.getTexPacFromTextureReg(nongame.MAIN_BG_RIGHT_TOP_ID, GameActivity.gameActivity.texturepack), gameActivity.getVertexBufferObjectManager());
		attachChild(bgRightSprite);

		Sprite bgRightBottomSprite = new Sprite(445, 282,Utility.getTexPacFromTextureReg(nongame.MAIN_BG_RIGHT_BOTTOM_ID, GameActivity.gameActivity.texturepack), gameActivity.getVertexBufferObjectManager());
		attachChild(bgRightBottomSprite);

		Sprite bgleftBottomSprite = new Sprite(1, 248, Utility.getTexPacFromTextureReg(nongame.MAIN_BG_LEFT_BOTTOM_ID, GameActivity.gameActivity.texturepack), gameActivity.getVertexBufferObjectManager());
		attachChild(bgleftBottomSprite);



		// Created at 0,0 and placed after all buttons exist, since its position is computed from
		// its own width.
		Sprite playSprite = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.PLAYGAME_ID,GameActivity.gameActivity.texturepack),gameActivity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					// The 1.1 scale doubles as the pressed flag that isScaled() tests on UP.
					this.setScale(1.1f);
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					// contains takes scene coordinates; leaving the sprite resets the scale, so
					// the following UP does nothing and the tap is cancelled.
					if(!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						this.setScale(1f);
					}
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					// True only if the press began on this sprite and never left it.
					if(this.isScaled()){
						this.setScale(1.0f);
						Utility.playSound(gameActivity.button_click_sound);
						GroupSelectionScene scene = new GroupSelectionScene(MainMenuScene.this);
						scene.LoadResources(false);

						// Clearing all touch areas stops any menu button from reacting again while
						// the group selection scene loads.
						clearTouchAreas();
					}
				} 

				return true;
			}
		};
		registerTouchArea(playSprite);
		attachChild(playSprite);



		Sprite settingSprite = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.SETTINGS_ID,GameActivity.gameActivity.texturepack),gameActivity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					this.setScale(1.1f);
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					if(!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						this.setScale(1f);
					}
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					if(this.isScaled()){
						this.setScale(1f);
						Utility.playSound(gameActivity.button_click_sound);
						// Unlike Play, the menu's touch areas stay registered after this.
						SettingScene scene = new SettingScene(MainMenuScene.this);
						scene.LoadResources(false);
					}
				} 

				return true;
			}
		};
		registerTouchArea(settingSprite);
		attachChild(settingSprite);




		Sprite highScoreSprite = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.HIGHSCORE_ID,GameActivity.gameActivity.texturepack),gameActivity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					this.setScale(1.1f);
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					if(!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						this.setScale(1f);
					}
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					if(this.isScaled()){
						this.setScale(1f);
						Utility.playSound(gameActivity.button_click_sound);
						// No scene change here; the menu stays active while the score screen is
						// shown.
						gameActivity.myScoreloop.showScoreloop();
					}
				} 

				return true;
			}
		};
		registerTouchArea(highScoreSprite);
		// Shares the left column with Play: the left edge sits 1.25 widths left of centre, so a
		// button w wide ends 0.25w short of centre, on the row at 0.64 of camera height.
		highScoreSprite.setPosition(Constants.CAMERA_WIDTH/2 - highScoreSprite.getWidth()*1.25f, Constants.CAMERA_HEIGHT * 0.64f);
		attachChild(highScoreSprite);

		Sprite moreSprite = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.MOREBUTTON_ID,GameActivity.gameActivity.texturepack),gameActivity.getVertexBufferObjectManager()){
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,float pTouchAreaLocalX,float pTouchAreaLocalY) {

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
					this.setScale(1.1f);
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
					if(!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						this.setScale(1f);
					}
				}

				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
					if(this.isScaled()){
						this.setScale(1.0f);
						Utility.playSound(gameActivity.button_click_sound);
						// Work is posted to the Android UI thread because the network check and
						// Toast are Android calls, while this handler runs on the engine side.
						gameActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {

								if(Utility.isNetworkReachable(gameActivity.getBaseContext())){
									gameActivity.chartBoost.showMoreApps();
								} else {
									Toast.makeText(gameActivity,"Internet Connection Not Found",Toast.LENGTH_SHORT).show();
								}
							}
						});

					}
				} 

				return true;
			}
		};
		registerTouchArea(moreSprite);
		attachChild(moreSprite);


		// Two mirrored columns: left buttons span centre−1.25w to centre−0.25w, right ones start
		// at centre+0.25w, leaving a 0.5w gap around centre; e.g. w = 100 gives a 50-pixel gap.
		// Play and Settings share the row at 0.48 of camera height.
		playSprite.setPosition(Constants.CAMERA_WIDTH/2 - playSprite.getWidth()*1.25f,(Constants.CAMERA_HEIGHT * 0.48f) );
		settingSprite.setPosition((Constants.CAMERA_WIDTH/2 + settingSprite.getWidth()*0.25f), playSprite.getY());
		// More goes in the right column on the same 0.64 row as High Score.
		moreSprite.setPosition((Constants.CAMERA_WIDTH/2 + moreSprite.getWidth()*0.25f),(Constants.CAMERA_HEIGHT * 0.64f));

		// Shown only when the app is not the ad-free version; centred by offsetting half its
		// width, on a third row at 0.78 of camera height.
		if(!Utility.isAdsFreeVersion()){
			Sprite removeAdsSprite = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.REMOVEADS_ID, GameActivity.gameActivity.texturepack),gameActivity.getVertexBufferObjectManager()){

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
						this.setScale(1.1f);
					}

					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE){
						if(!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
							this.setScale(1f);
						}
					}

					if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
						if(this.isScaled()){
							this.setScale(1.0f);
							Utility.playSound(gameActivity.button_click_sound);
							// The purchase kind is stored first, then the purchase flow starts
							// with the product id.
							Utility.setCurrentPurchase("RemoveAds");
							
							Utility.startPurchase(gameActivity, "com.hs.android.games.dfe.removeads");
						}
					} 
					return true;
				}
			};
			registerTouchArea(removeAdsSprite);
			removeAdsSprite.setPosition(Constants.CAMERA_WIDTH/2 - removeAdsSprite.getWidth()*0.5f,(Constants.CAMERA_HEIGHT * 0.78f));
			attachChild(removeAdsSprite);
		}

		// for large devices
		if(GameActivity.isLargeDevice){
			// Only the four corner pieces get large-device positions; the buttons are already
			// placed from camera constants.
			bgLeftSprite.setPosition(32, 12);
			bgRightSprite.setPosition(879, 3);
			bgRightBottomSprite.setPosition(949, 677);
			bgleftBottomSprite.setPosition(2, 595);
		}


		GameActivity.backEnabled = true;
		// Called only after every child is attached, so the engine switches to a fully built menu.
		onLoadScene();
	}

	@Override
	protected void onLoadScene() {
		gameActivity.getEngine().setScene(this);

		// backSceneIndex is written twice in a row; only the second value, kQuit, remains.
		GameActivity.currentSceneIndex = Constants.LevelIndex.kMainMenuScene;
		GameActivity.backSceneIndex = Constants.LevelIndex.kNone;
		GameActivity.backSceneIndex = Constants.LevelIndex.kQuit;

		// The old scene is unloaded after setScene, so the engine already shows the menu when its
		// children go.
		if(previuosScene != null){
			previuosScene.unloadScene();
			previuosScene = null;
		}

		gameActivity.removeAd();
	}

	@Override
	protected void onLoadComplete() {

	}

	@Override
	public void unloadScene() {
		super.unloadScene();

		// Detaching is queued on the update thread so children are not removed while the engine is
		// updating or drawing them; until that runs, mainMenuScene still points here.
		GameActivity.gameActivity.getEngine().runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				detachChildren();
				mainMenuScene = null;
			}
		});
	}
	
	
	

}
