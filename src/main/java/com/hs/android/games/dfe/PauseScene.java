/*
 * Overlays a pause panel on the running game: a full-screen transparent sprite plus a panel that
 * slides up carrying Resume, Restart, Menu and Next buttons with captions. Every button action,
 * and an UP anywhere else on the scene, first calls unLoadScene to strip children, touch areas and
 * modifiers. Resume and the scene listener then clear GameScene's child scene and restart game
 * music; the other buttons build a new GameScene or LevelSelectionScene from the same GroupData.
 * Textures, font and the predecessor scene all come from the static GameScene.gameScene, and the
 * scene indices on GameActivity are updated.
 */
package com.hs.android.games.dfe;

import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.hs.android.games.dfe.spritesheets.nongame;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.modifier.ease.EaseBackIn;

public class PauseScene extends Scene implements IOnSceneTouchListener {

	private GameActivity activity;
	/**
	 * Shared with the game; Next changes its levelToLoad before handing it to the new GameScene.
	 */
	private GroupData gData;
	private Sprite bgSprite,pauseSprite;
	private Sprite resumeSprite,restartSprite,menuSprite,nextSprite;



	public PauseScene(GameActivity pgameActivity,GroupData grpData) {

		super();
		activity = pgameActivity;
		gData = grpData;
		// With the background off, the paused game stays visible behind the transparent sprite.
		setBackgroundEnabled(false);

		bgSprite = new Sprite(0, 0, GameScene.gameScene.transparentTexReg,activity.getVertexBufferObjectManager());
		attachChild(bgSprite);

		// Starts at y 460 (1104 on large devices); the modifier at the end moves it to 160 (450).
		pauseSprite = new Sprite(0, 460, GameScene.gameScene.pauseBgTexReg,activity.getVertexBufferObjectManager());
		attachChild(pauseSprite);

		// for large devices
		if(GameActivity.isLargeDevice){
			bgSprite.setSize(1024, 768);
			pauseSprite.setWidth(1044);
			pauseSprite.setPosition(-10, 1104);
		}
		

		// Buttons and captions are children of pauseSprite, so yPos is relative to the panel and
		// they slide with it; buttons sit at 0.3 and captions at 0.6 of its height.
		float yPos = (pauseSprite.getHeight() *0.3f);

		//Resume Sprite
		resumeSprite = new Sprite(160, yPos, Utility.getTexPacFromTextureReg(nongame.PLAY_ID, GameActivity.gameActivity.texturepack),activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.1f);
				}

				// Acts on any UP the sprite gets, with no drag-off cancel as in the main menu.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
					unLoadScene();
					GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
					GameActivity.currentSceneIndex = Constants.LevelIndex.kGameScene;
					Utility.playSound(activity.button_click_sound);
					// Removes this pause overlay from the game scene, so input returns to the
					// game.
					GameScene.gameScene.clearChildScene();
					
					
					// The light sound restarts only if the game flagged it as needed; Restart,
					// Menu and Next clear that flag instead.
					if (GameScene.light_sound_require) {
						activity.light_sound.play();
						activity.islight_sound_playing = true;
					}
					
					
					Utility.pauseMusic(activity.backgroungMusic);

					Utility.playMusic(activity.army_men_march_music);
				}
				return true;
			}
		};

		registerTouchArea(resumeSprite);
		pauseSprite.attachChild(resumeSprite);


		// Restart Sprite
		restartSprite = new Sprite(50, yPos,Utility.getTexPacFromTextureReg(nongame.RESTART_ID,GameActivity.gameActivity.texturepack),activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.1f);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
					Utility.playSound(activity.button_click_sound);
					// Flags are cleared so the restarted level begins without the light sound; the
					// new GameScene gets the same gData and the current game scene as predecessor.
					activity.islight_sound_playing = false;
					GameScene.light_sound_require = false;
					unLoadScene();
					GameScene gameScene = new GameScene(gData,GameScene.gameScene);
					gameScene.LoadResources(false);			
				}
				return true;
			}
		};

		registerTouchArea(restartSprite);
		pauseSprite.attachChild(restartSprite);


		// Menu Sprite
		menuSprite = new Sprite(270, yPos,Utility.getTexPacFromTextureReg(nongame.MENU_ID,GameActivity.gameActivity.texturepack),activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.1f);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					this.setScale(1.0f);
					unLoadScene();
					activity.islight_sound_playing = false;
					GameScene.light_sound_require = false;
					Utility.playSound(activity.button_click_sound);
					// Returns to level selection for the same group data.
					LevelSelectionScene selScene = new LevelSelectionScene(gData,GameScene.gameScene);
					selScene.LoadResources(false);
				}
				return true;
			}
		};

		registerTouchArea(menuSprite);
		pauseSprite.attachChild(menuSprite);

		// Next Level Sprite
		nextSprite = new Sprite(380, yPos,Utility.getTexPacFromTextureReg(nongame.NEXT_LEVEL_ID,GameActivity.gameActivity.texturepack),activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					this.setScale(1.1f);
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					
					activity.islight_sound_playing = false;
					GameScene.light_sound_require = false;
					this.setScale(1.0f);
					unLoadScene();
					Utility.playSound(activity.button_click_sound);

					// Before skipping, the current level gets a best score of 0 if it has none; an
					// existing score is left as is. Then levelToLoad goes up by one, e.g. 3
					// becomes 4, and that level loads.
					LevelData levelData = new LevelData();
					levelData.setGroupId(gData.getGroupId());
					levelData.setLevelId(gData.getLevelToLoad());
					
					if(!Utility.levelHasScore(levelData)){
						Utility.setLevelBestScore(levelData, 0);
					}
					gData.setLevelToLoad(gData.getLevelToLoad() + 1);
					GameScene gameScene = new GameScene(gData,GameScene.gameScene);

					gameScene.LoadResources(false);

				}
				return true;
			}
		};

		registerTouchArea(nextSprite);
		pauseSprite.attachChild(nextSprite);


		// Catches touches that no button consumed; since every button returns true, only taps
		// outside them reach this listener.
		setOnSceneTouchListener(this);

		Text resText = addText(150, 2*yPos, "Resume");
		Text resetText = addText(40, 2*yPos, "Restart");
		Text menuText = addText(270, 2*yPos, "Menu");
		// Built like the addText captions but kept in its own variable so it can be hidden on the
		// last level.
		Text skipText = new Text(360, (2*yPos) , GameScene.gameScene.hudLayerFont, "Skip Level", activity.getVertexBufferObjectManager());
		pauseSprite.attachChild(skipText);

		// for large devices
		if(GameActivity.isLargeDevice){
			resumeSprite.setX(341);
			restartSprite.setX(106);
			menuSprite.setX(576);
			nextSprite.setX(811);

			resText.setX(320);
			resetText.setX(85);
			menuText.setX(580);
			skipText.setX(780);

		}
		

		// No next level: with 10 levels, a levelToLoad of 9 or more hides Next and its caption.
		// The rest shift so they fill the row: on the normal layout Restart 50→230, Resume 160→80,
		// Menu 270→360, giving the order Resume, Restart, Menu.
		if (gData.getLevelToLoad() >= gData.getTotalLevels()-1) {
			nextSprite.setVisible(false);
			unregisterTouchArea(nextSprite);
			skipText.setVisible(false);

			resumeSprite.setPosition(resumeSprite.getX()-80, resumeSprite.getY());
			resText.setPosition(resText.getX()-80, resText.getY());

			restartSprite.setPosition(restartSprite.getX()+180, restartSprite.getY());
			resetText.setPosition(resetText.getX()+180, resetText.getY());

			menuSprite.setPosition(menuSprite.getX()+90, menuSprite.getY());
			menuText.setPosition(menuText.getX()+90, menuText.getY());


			// for large devices
			if(GameActivity.isLargeDevice){
				//last level
				restartSprite.setX(463);
				// On large devices only Restart and its caption get absolute positions; Resume
				// (341→261) and Menu (576→666) keep their relative shifts.
				resetText.setX(463);
			}


		}

		if(GameActivity.isLargeDevice){
			// EaseBackIn makes the 0.4-second slide dip back slightly before moving to its end
			// position.
			pauseSprite.registerEntityModifier(new MoveYModifier(0.4f, 1104, 450, EaseBackIn.getInstance()));
		} else {
			pauseSprite.registerEntityModifier(new MoveYModifier(0.4f, 460, 160, EaseBackIn.getInstance()));
		}
		// Back from the pause screen maps to the game scene.
		GameActivity.currentSceneIndex = Constants.LevelIndex.kPauseScene;
		GameActivity.backSceneIndex = Constants.LevelIndex.kGameScene;
		GameActivity.backEnabled = true;
	}

	/**
	 * Captions are attached to the panel, not the scene, so they slide in with the buttons.
	 */
	private Text addText(float xPos,float yPos,String str){
		Text text = new Text(xPos, yPos, GameScene.gameScene.hudLayerFont, str, activity.getVertexBufferObjectManager());
		pauseSprite.attachChild(text);
		return text;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {


		// Same resume steps as the Resume button, except no click sound is played.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
			unLoadScene();
			GameScene.gameScene.clearChildScene();
			
			if (GameScene.light_sound_require) {
				activity.light_sound.play();
				activity.islight_sound_playing = true;
	        }
			GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
			GameActivity.currentSceneIndex = Constants.LevelIndex.kGameScene;
			
			Utility.pauseMusic(activity.backgroungMusic);
			Utility.playMusic(activity.army_men_march_music);
		}

		return true;
	}


	/**
	 * Clearing touch areas keeps the buttons from handling later taps once an action has started;
	 * clearing modifiers stops a slide still running.
	 */
	public void unLoadScene(){
		detachChildren();
		clearTouchAreas();
		clearEntityModifiers();
	}
}
