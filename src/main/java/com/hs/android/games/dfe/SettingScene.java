/*
 * The music and sound rows each have two buttons at the same spot, one for on and one for off.
 * Only the button matching the saved preference is visible and registered for touches, and tapping
 * it saves the opposite value and swaps the pair. The reset button opens ResetScene, which unloads
 * this scene once it is showing. Like ResetScene, this scene is built with LoadResources(false)
 * and shows itself at the end of onLoadResources. The Button class is shared with ResetScene.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import com.hs.android.games.dfe.spritesheets.nongame;

/**
 * Music and sound on/off, each showing the current choice and saving it, and the way to reset all
 * progress. BACK leads to the main menu.
 */
public class SettingScene extends HSScene {

	private GameActivity activity = GameActivity.gameActivity;
	HSScene previousScene;
	private Sprite musicOnSprite, musicOffSprite, soundOnSprite, soundOffSprite;

	public SettingScene(HSScene preScene) {
		previousScene = preScene;
		// Keeps MOVE and UP events going to the button a touch went down on, so a Button can see
		// the finger slide off it.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	/**
	 * A button of the nongame sheet: grows to 1.1 on DOWN, shrinks back when the finger slides
	 * off, and on UP, if still grown, plays the click sound and acts.
	 */
	static abstract class Button extends Sprite {
		Button(int regionId, float x, float y) {
			// The image is the region with the given id in the activity's texture pack.
			super(x, y, Utility.getTexPacFromTextureReg(regionId, GameActivity.gameActivity.texturepack), GameActivity.gameActivity.getVertexBufferObjectManager());
		}

		abstract void onClick();

		@Override
		public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
			// The scale records whether a press is in progress. DOWN sets it to 1.1, and a MOVE
			// outside the button resets it to 1. Sliding back on does not grow the button again,
			// so that press is cancelled.
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
				this.setScale(1.1f);
			}
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
				// contains takes scene coordinates, which is what getX and getY of the scene touch
				// event give.
				if (!this.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())) {
					this.setScale(1f);
				}
			}
			if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
				// UP acts only if the press was not cancelled; the scale is reset first, so a
				// later UP without a new DOWN does nothing.
				if (this.isScaled()) {
					this.setScale(1f);
					Utility.playSound(GameActivity.gameActivity.button_click_sound);
					onClick();
				}
			}
			// Returns true for every action, so the touch is handled here and does not reach areas
			// beneath.
			return true;
		}
	}

	@Override
	protected void onLoadResources() {
		Sprite bgSprite = new Sprite(0, 0, activity.bgTexRegion, activity.getVertexBufferObjectManager());
		attachChild(bgSprite);

		// This one x, taken from the width of the music-on image, is used for all five buttons, so
		// they share a left edge.
		float x = Constants.CAMERA_WIDTH / 2 - Utility.getTexPacFromTextureReg(nongame.MUSIC_ON_ID, activity.texturepack).getWidth() / 2;
		// Music sits at 25% of the height, sound at 42% and reset at 59%; each on/off pair
		// overlaps exactly.
		musicOnSprite = addButton(new Button(nongame.MUSIC_ON_ID, x, Constants.CAMERA_HEIGHT * 0.25f) {
			void onClick() {
				setMusic(false);
			}
		});
		musicOffSprite = addButton(new Button(nongame.MUSIC_OFF_ID, x, Constants.CAMERA_HEIGHT * 0.25f) {
			void onClick() {
				setMusic(true);
			}
		});
		soundOnSprite = addButton(new Button(nongame.SOUND_ON_ID, x, Constants.CAMERA_HEIGHT * 0.42f) {
			void onClick() {
				setSound(false);
			}
		});
		soundOffSprite = addButton(new Button(nongame.SOUND_OFF_ID, x, Constants.CAMERA_HEIGHT * 0.42f) {
			void onClick() {
				setSound(true);
			}
		});
		// The reset button is always visible, so it is registered here; the toggles are registered
		// by showChoice.
		registerTouchArea(addButton(new Button(nongame.RESETGAME_ID, x, Constants.CAMERA_HEIGHT * 0.59f) {
			void onClick() {
				ResetScene resetScene = new ResetScene(SettingScene.this);
				resetScene.LoadResources(false);
			}
		}));
		// Sets, from the saved preferences, which sprite of each pair is shown and touchable.
		showChoice(musicOnSprite, musicOffSprite, Utility.getMusicPreference());
		showChoice(soundOnSprite, soundOffSprite, Utility.getSoundPreference());

		onLoadScene();
	}

	private Sprite addButton(Sprite button) {
		attachChild(button);
		return button;
	}

	/**
	 * Shows the sprite of the current choice; only that one takes touches.
	 */
	private void showChoice(Sprite onSprite, Sprite offSprite, boolean on) {
		onSprite.setVisible(on);
		offSprite.setVisible(!on);
		// Both sprites are unregistered before one is registered, so a hidden sprite is never left
		// touchable and repeated toggles don't add the shown one twice.
		unregisterTouchArea(onSprite);
		unregisterTouchArea(offSprite);
		registerTouchArea(on ? onSprite : offSprite);
	}

	/**
	 * Saves the choice, swaps the sprites, then starts or pauses the background music to match.
	 */
	private void setMusic(boolean on) {
		Utility.setMusicPreference(on);
		showChoice(musicOnSprite, musicOffSprite, on);
		if (on)
			Utility.playMusic(activity.backgroungMusic);
		else
			Utility.pauseMusic(activity.backgroungMusic);
	}

	/**
	 * Only saves the choice and swaps the sprites; nothing is played or stopped here.
	 */
	private void setSound(boolean on) {
		Utility.setSoundPreference(on);
		showChoice(soundOnSprite, soundOffSprite, on);
	}

	@Override
	protected void onLoadScene() {
		activity.getEngine().setScene(this);
		GameActivity.currentSceneIndex = Constants.LevelIndex.kSettings;
		// BACK from the settings goes to the main menu.
		GameActivity.backSceneIndex = Constants.LevelIndex.kMainMenuScene;
		GameActivity.backEnabled = true;

		if (previousScene != null) {
			previousScene.unloadScene();
			previousScene = null;
		}
	}

	@Override
	protected void onLoadComplete() {
	}

	@Override
	public void unloadScene() {
		super.unloadScene();
		// Only the children are detached, since this scene loads no fonts or atlases of its own.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
			}
		});
	}
}
