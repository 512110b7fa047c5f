/*
 * Shows the reset question with Yes and No buttons, and both buttons lead back to a new
 * SettingScene. The scene is built by LoadResources(false): onLoadResources attaches the
 * background, the question text and the buttons, then calls onLoadScene itself. onLoadScene makes
 * this the engine's scene, sets the back indices and unloads the scene that opened it. Pressing
 * either button builds a SettingScene that unloads this scene in the same way once it is showing.
 * The question's font and its atlas belong to this scene and are released in unloadScene.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;
import com.hs.android.games.dfe.spritesheets.nongame;

/**
 * Asks whether to reset all progress. Yes resets the scores and stage unlocks and returns to the
 * settings; No only returns. BACK leads to the settings.
 */
public class ResetScene extends HSScene {

	/**
	 * Read from the static GameActivity.gameActivity when the scene is constructed, so that field
	 * must already be set before any scene is created.
	 */
	private GameActivity activity = GameActivity.gameActivity;
	/**
	 * The scene to unload once this one is on screen; it is nulled afterwards so it is unloaded
	 * only once.
	 */
	HSScene previousScene;
	BitmapTextureAtlas questionTexAtlas;
	Font questionFont;

	public ResetScene(HSScene preScene) {
		previousScene = preScene;
		// Binds a touch to the area it went down on, so MOVE and UP events keep reaching a Button
		// after the finger leaves it, which its shrink-back rule relies on.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	protected void onLoadResources() {
		Sprite bgSprite = new Sprite(0, 0, activity.bgTexRegion, activity.getVertexBufferObjectManager());
		attachChild(bgSprite);

		int fontsize = GameActivity.isLargeDevice ? 48 : 24;
		// Holds the glyphs of the question font: the full camera width by half its height.
		questionTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(), Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT / 2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		questionFont = FontFactory.createFromAsset(activity.getFontManager(), questionTexAtlas, activity.getAssets(), Constants.FONT, fontsize, true, Color.BLACK_ABGR_PACKED_INT);
		questionFont.load();
		questionTexAtlas.load();

		Text question = new Text(0, 0, questionFont, "Reset all scores and stages?", activity.getVertexBufferObjectManager());
		// Centres the text horizontally (x = half the camera width minus half the text width) and
		// puts it at 30% of the height.
		question.setPosition(Constants.CAMERA_WIDTH / 2 - question.getWidth() / 2, Constants.CAMERA_HEIGHT * 0.3f);
		attachChild(question);

		SettingScene.Button yesSprite = new SettingScene.Button(nongame.YES_ID, 0, Constants.CAMERA_HEIGHT * 0.5f) {
			void onClick() {
				// Progress is reset before leaving; the new SettingScene then unloads this scene
				// when it shows itself.
				Utility.resetGameData();
				SettingScene settingScene = new SettingScene(ResetScene.this);
				settingScene.LoadResources(false);
			}
		};
		// The x is set after construction because the width is known only then. With camera width
		// 800 and button width 100, Yes spans 275..375 and No spans 425..525, leaving a 50-pixel
		// gap centred on 400.
		yesSprite.setX(Constants.CAMERA_WIDTH / 2 - yesSprite.getWidth() * 1.25f);
		registerTouchArea(yesSprite);
		attachChild(yesSprite);

		SettingScene.Button noSprite = new SettingScene.Button(nongame.NO_ID, 0, Constants.CAMERA_HEIGHT * 0.5f) {
			void onClick() {
				SettingScene settingScene = new SettingScene(ResetScene.this);
				settingScene.LoadResources(false);
			}
		};
		noSprite.setX(Constants.CAMERA_WIDTH / 2 + noSprite.getWidth() * 0.25f);
		registerTouchArea(noSprite);
		attachChild(noSprite);

		// Called here because the scene is built with LoadResources(false); LoadResources(true)
		// would run onLoadScene a second time.
		onLoadScene();
	}

	@Override
	protected void onLoadScene() {
		activity.getEngine().setScene(this);
		GameActivity.currentSceneIndex = Constants.LevelIndex.kReset;
		GameActivity.backSceneIndex = Constants.LevelIndex.kSettings;
		GameActivity.backEnabled = true;

		// Unloading happens only after this scene is set, so the old one is no longer displayed
		// when it loses its children.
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
		// Detaching and unloading run on the update thread, outside the engine's update of the
		// scene. The font is unloaded after the Text that uses it has been detached.
		activity.runOnUpdateThread(new Runnable() {
			@Override
			public void run() {
				detachChildren();
				questionFont.unload();
				questionTexAtlas.unload();
			}
		});
	}
}
