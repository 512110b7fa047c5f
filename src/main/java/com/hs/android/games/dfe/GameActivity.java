/*
 * Runs an AndEngine game inside a layout that also holds top and bottom ad containers. The engine
 * calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in turn.
 * Together they size the landscape camera by screen class, queue loading of sounds, music and two
 * texture packs, and show a logo scene that hands off to a splash scene after one second. The
 * static pair currentSceneIndex and backSceneIndex records where the player is and where Back
 * leads; onKeyDown, onPauseGame and the focus handler branch on it. The activity also keeps
 * play-time totals between resume and pause, a billing observer, a reused banner AdView and a
 * Chartboost delegate gated by static flags.
 */
package com.hs.android.games.dfe;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.hs.android.games.dfe.Constants.DeviceType;
import com.hs.android.games.dfe.Constants.LevelIndex;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.scoreloop.ActionResolver;
import com.hs.android.games.dfe.scoreloop.ActionResolverAndroid;
import com.revmob.RevMob;

import java.io.IOException;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.andengine.util.modifier.IModifier;

/**
 * Uses the layout-based activity so the GL surface is one view of R.layout.main, next to the
 * LinearLayouts that hold banner ads.
 */
public class GameActivity extends LayoutGameActivity {

	/**
	 * These are the defaults for small and normal screens; onCreateEngineOptions overwrites them
	 * with 1024x768 on large screens, so only read them after that call.
	 */
	public static int CAMERA_WIDTH = 480;
	public static int CAMERA_HEIGHT = 320;
	
	/**
	 * Set at the start of onCreateEngineOptions; the anonymous runnables and listeners in this
	 * class reach the activity through it.
	 */
	public static GameActivity gameActivity;
	static DeviceType deviceType;
	public static boolean isLargeDevice = false;
	/**
	 * Starts as kLogoScene in onCreateResources; pause, focus and key handling all treat the logo
	 * scene as having no music and no back target.
	 */
	static LevelIndex currentSceneIndex;
	Camera mCamera;

	/**
	 * Ads
	 */
	AdView adView;

	/**
	 * Scoreloop
	 */
	public ActionResolver myScoreloop;

	/**
	 * In App Purchase. robotmedia library
	 */
	public AbstractBillingObserver mBillingObserver;

	/**
	 * Sound & Music
	 */
	protected Music army_men_march_music;
	protected Music backgroungMusic;
	public Sound tank_firing_sound;
	public Sound ball_wall_collision_sound;
	public Sound wall_breaking_sound;
	public Sound ball_vanish_sound;
	public Sound button_click_sound;
	public Sound applause_sound;
	public Sound transporter_in_sound;
	public Sound transporter_out_sound;
	public Sound ohh1_sound;
	public Sound ohh2_sound;
	public Music fan_spin;
	public Music clock_music;
	public Sound explosion_sound;
	public Sound lever_wall_moving_sound;
	public Sound light_sound;
	public Sound table_scroll_sound;
	public Sound group_completion_sound;
	/**
	 * The Chartboost delegate reads showChartBoostAd on every request and display check, so false
	 * suppresses both.
	 */
	public static boolean showChartBoostAd=false;
	public static boolean showRevMobAd=false;

	/**
	 * Texture Pack File loading
	 */
	public TexturePack texturepack;
	public TexturePack gamesheetexturepack;

	/**
	 * Common Elements
	 */
	protected Sprite fanSprite;
	protected Sprite settingSprite;
	protected Sprite playSprite;
	protected Sprite openFeintSprite;

	ITextureRegion bgTexRegion;

	public ProgressDialog progressDialog;

	private String QUIT_MESSAGE = "Are you sure you want to quit?";
	private String YES = "Yes";
	private String NO = "No";

	private GameScene gameScene;
	/**
	 * Set when Back closes the pause scene and the level needs the looping light sound;
	 * onPauseGame pauses light_sound only while this is true.
	 */
	boolean islight_sound_playing = false;

	private HSLogoScene hsLogoScene;

	/**
	 * Set in onResumeGame and consumed in onPauseGame to work out each session's length in
	 * seconds.
	 */
	public long startTimePlay;
	public long stopTimePlay;
	/**
	 * Running total in seconds, loaded from preferences in onCreateResources and saved again on
	 * every pause.
	 */
	public long totalTimePlay;
	private GroupData groupData;
	
	public Chartboost chartBoost;
	public RevMob revmob;
	/**
	 * Gates both Back and Menu in onKeyDown; while it is false both keys return false to the
	 * system. onPopulateScene sets it, and some back branches clear it.
	 */
	public static boolean backEnabled;
	/**
	 * Target of the Back key, read together with currentSceneIndex. It starts as kQuit, which no
	 * branch matches, so Back on the logo scene opens the quit dialog.
	 */
	static LevelIndex backSceneIndex;
	/**
	 * Stamped whenever an interstitial is dismissed, closed or clicked.
	 */
	long prevAdTime;

	@Override
	protected int getLayoutID() {
		return R.layout.main;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		// The GL render view inside R.layout.main that the engine draws into.
		return R.id.flip_render;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// This must come first, since setGroupData, the runnables and the ad code all go through
		// the static reference.
		gameActivity = this;
		myScoreloop = new ActionResolverAndroid();

		// The masked screen size decides the art set: xlarge and large set true, small and normal
		// set false, and an undefined size leaves the earlier static value, which starts as false.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
			isLargeDevice = true;
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
			isLargeDevice = true;
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
			isLargeDevice = false;
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			isLargeDevice = false;
		}

		// A large tablet gets a 1024x768 camera; FillResolutionPolicy then stretches that view
		// over the whole surface without keeping the aspect ratio.
		if (isLargeDevice) {
			CAMERA_WIDTH = 1024;
			CAMERA_HEIGHT = 768;
		}

		gameActivity.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				mCamera);
		// The engine's music and sound managers are only created when enabled here, and
		// loadGameData needs both.
		engineOptions.getAudioOptions().setNeedsMusic(true).setNeedsSound(true);

		// The ad SDKs are started on the UI thread; this callback itself may run elsewhere.
		gameActivity.runOnUiThread(new Runnable() {
			public void run() {
				loadAdNetworks();
			}
		});

		return engineOptions;
	}

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
					throws Exception {
		// The suffix picks the large-screen art, e.g. gfx/common_empty_bg~iPad.jpg instead of
		// gfx/common_empty_bg.jpg.
		String assetSuffix = "";
		if (isLargeDevice) {
			assetSuffix = "~iPad";
		}
		currentSceneIndex = LevelIndex.kLogoScene;
		BitmapTextureAtlas bgTexAtlas = new BitmapTextureAtlas(
				gameActivity.getTextureManager(), Constants.CAMERA_WIDTH,
				Constants.CAMERA_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		bgTexRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(bgTexAtlas, getBaseContext(),
						"gfx/common_empty_bg"+assetSuffix+".jpg", 0, 0);
		bgTexAtlas.load();

		// Asset loading is queued on the update thread, so onCreateResourcesFinished below is
		// reached before sounds and texture packs exist.
		this.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				loadGameData(); // loading textures and sounds
			}
		});

		// Both preference files are handed to Utility before the stored total play time is read
		// back.
		Utility.scorePreferences = getSharedPreferences("score",
				Context.MODE_PRIVATE);
		Utility.settingsPreferences = getSharedPreferences("settings",
				Context.MODE_PRIVATE);

		totalTimePlay = Utility.getTotalTimePlay();

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public GroupData getGroupData() {
		return groupData;
	}

	/**
	 * Writes through the static reference, which is this same instance once onCreateEngineOptions
	 * has run.
	 */
	public void setGroupData(GroupData groupData) {
		gameActivity.groupData = groupData;
	}

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {

		// The logo scene is the first scene the engine shows; onPopulateScene schedules its
		// replacement.
		hsLogoScene = new HSLogoScene();
		hsLogoScene.LoadResources(true);

		pOnCreateSceneCallback.onCreateSceneFinished(hsLogoScene);

	}

	/**
	 * Empties both containers on the UI thread. Because attachAd reuses one AdView, it must be
	 * detached from its old parent before Android will let it be added to another layout.
	 */
	public void removeAd() {

		runOnUiThread(new Runnable() {
			public void run() {
				LinearLayout layoutbottom = (LinearLayout) findViewById(R.id.bottom);
				layoutbottom.removeAllViews();

				LinearLayout layouttop = (LinearLayout) findViewById(R.id.top);
				layouttop.removeAllViews();
			}
		});

	}

	/**
	 * Creates the AdView once, as a leaderboard on large screens or a banner otherwise, and loads
	 * a single request. Later calls only re-add the same view. The ads-free version skips
	 * everything.
	 */
	private void attachAd(final LinearLayout layout) {

		runOnUiThread(new Runnable() {
			public void run() {
				if (!Utility.isAdsFreeVersion()) {
					if (adView == null) {
						if (isLargeDevice) {
							adView = new AdView(gameActivity,
									AdSize.IAB_LEADERBOARD,
									"YOUR_ADMOB_PUBLISHER_ID");
						} else {
							adView = new AdView(gameActivity, AdSize.BANNER,
									"YOUR_ADMOB_PUBLISHER_ID");
						}

						AdRequest adRequest = new AdRequest();
						adView.loadAd(adRequest);

						layout.addView(adView);
					} else {
						layout.addView(adView);
					}
				}
			}
		});

	}

	/**
	 * removeAd and attachAd both go through runOnUiThread in this order, so removal runs before
	 * the new attach.
	 */
	public void showTopAd() {
		removeAd();
		LinearLayout layout = (LinearLayout) findViewById(R.id.top);
		attachAd(layout);
	}

	public void showBottomAd() {
		removeAd();
		LinearLayout layout = (LinearLayout) findViewById(R.id.bottom);
		attachAd(layout);
	}

	@Override
	public void onDestroy() {
		// Releases the ad view's resources before the activity is torn down.
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	/**
	 * Called on the update thread from onCreateResources. An IOException stops the rest of the
	 * audio block, leaving later sound fields null, but the texture packs are still tried.
	 */
	public void loadGameData() {
		try {
			army_men_march_music = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this,
					"mfx/ArmyMenMarching.mp3");
			// March music and applause play at half volume; the rest keep the default.
			army_men_march_music.setVolume(.5f);
			army_men_march_music.setLooping(true);

			backgroungMusic = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "mfx/BackgroundMusic.mp3");
			backgroungMusic.setLooping(true);

			tank_firing_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/TankFiring.mp3");
			ball_wall_collision_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/BallWallCollision.mp3");
			wall_breaking_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/WallBreaking.mp3");
			ball_vanish_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/BallVanish.mp3");
			button_click_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/ClickButton.mp3");
			applause_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/Applause.mp3");
			applause_sound.setVolume(.5f);
			transporter_in_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/TeleIn.mp3");
			transporter_out_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/TeleOut.mp3");
			ohh1_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/Ohh.mp3");
			ohh2_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/Ohh1.mp3");
			fan_spin = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "mfx/FanSpin.mp3");
			clock_music = MusicFactory.createMusicFromAsset(
					mEngine.getMusicManager(), this, "mfx/Clock.mp3");
			// The clock plays once per start; onPauseGame pauses it if it is running.
			clock_music.setLooping(false);
			explosion_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/Explosion.mp3");

			lever_wall_moving_sound = SoundFactory.createSoundFromAsset(
					gameActivity.mEngine.getSoundManager(), gameActivity,
					"mfx/LeverWallMoving.mp3");
			light_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), gameActivity,
					"mfx/LightHouse.mp3");
			// The light sound loops until it is paused; Back from the pause scene restarts it for
			// levels that need it.
			light_sound.setLooping(true);
			table_scroll_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "mfx/TableScroll.mp3");
			group_completion_sound = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this,
					"mfx/GroupCompletion.mp3");
		} catch (final IOException e) {
			Debug.e("Error", e);
		}

		// Large screens load gfx/nongame~iPad.xml and gfx/game~iPad.xml; others load
		// gfx/nongame.xml and gfx/game.xml.
		String file_xml_extn = ".xml";
		String prefixPath = "gfx/";
		if (isLargeDevice) {
			file_xml_extn = "~iPad.xml";
			prefixPath = "gfx/";
		}

		try {
			texturepack = new TexturePackLoader(getTextureManager(), prefixPath)
					.loadFromAsset(getAssets(), "nongame" + file_xml_extn);
			texturepack.loadTexture();
		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}

		try {
			gamesheetexturepack = new TexturePackLoader(getTextureManager(),
					prefixPath).loadFromAsset(getAssets(), "game"
							+ file_xml_extn);
			gamesheetexturepack.loadTexture();
		} catch (final TexturePackParseException e) {
			Debug.e(e);
		}
		// Billing setup runs here, after the assets, on the same update thread.
		loadIAP();

		// Sets the asset base paths used by later texture and font loaders, and gives Utility its
		// activity reference.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		FontFactory.setAssetBasePath("font/");
		Utility.activity = gameActivity;

	}

	@Override
	public void onPauseGame() {
		super.onPauseGame();
		// E.g. start 1,000,000 ms and stop 1,125,500 ms give 125 seconds, since integer division
		// drops the remainder. The result is added to the total and also recorded as the day's
		// duration.
		stopTimePlay = System.currentTimeMillis();
		long currentPlayTime = (stopTimePlay - startTimePlay) / 1000;
		totalTimePlay = totalTimePlay + currentPlayTime;
		Utility.setTotalTimePlay(totalTimePlay);
		Utility.setDayPlayDuration(currentPlayTime);

		// The logo scene starts no audio, so nothing is paused while it is shown.
		if (currentSceneIndex != LevelIndex.kLogoScene) {
			if (islight_sound_playing) {
				light_sound.pause();
			}
			if (clock_music.isPlaying()) {
				clock_music.pause();
			}

			// In a game the running scene is cast to GameScene and gets a fresh PauseScene as a
			// child. The flags keep the game drawn underneath but stop its updates and touches.
			if (currentSceneIndex == LevelIndex.kGameScene) {
				gameScene = (GameScene) getEngine().getScene();
				gameScene.pauseScene = new PauseScene(this, gameScene.gData);

				gameScene.setChildScene(gameScene.pauseScene, false, true, true);
				// In a game the march is paused unconditionally and the background music only if
				// playing; in other scenes it is the other way round.
				Utility.pauseMusic(army_men_march_music);
				if (backgroungMusic.isPlaying()) {
					Utility.pauseMusic(backgroungMusic);
				}
			} else {
				if (army_men_march_music.isPlaying()) {
					Utility.pauseMusic(army_men_march_music);
				}

				Utility.pauseMusic(backgroungMusic);
			}
		}
	}

	@Override
	public synchronized void onWindowFocusChanged(boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);

		// Resumption is posted to this thread's handler, so it runs after the focus callback
		// returns. The game scene restarts the march, other non-logo scenes restart the background
		// music.
		if (pHasWindowFocus) {

			Handler handler = new Handler();
			Runnable runnable = new Runnable() {
				public void run() {
					if (currentSceneIndex != LevelIndex.kLogoScene) {

						if (currentSceneIndex == LevelIndex.kGameScene) {
							resumeMusic(army_men_march_music);
						} else {
							resumeMusic(backgroungMusic);
						}
					}
				}
			};

			handler.post(runnable);
		}
	}

	/**
	 * Skips null music and music already playing, so repeated focus events don't restart a track.
	 */
	private void resumeMusic(Music music) {
		if (music != null && !music.isPlaying()) {
			Utility.playMusic(music);
		}
	}

	@Override
	public void onResumeGame() {
		super.onResumeGame();
		startTimePlay = System.currentTimeMillis();

	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {

		// Only a handled Back returns true; Menu and every other key return false so the system
		// still processes them.
		boolean retValue=true;
		// Each branch matches a (back, current) pair, casts the engine's running scene to the type
		// the index names, and builds the destination scene from it. The cast relies on the
		// indices matching the scene actually shown.
		if (pKeyCode == KeyEvent.KEYCODE_BACK && backEnabled) {
			if (backSceneIndex == LevelIndex.kSettings
					&& currentSceneIndex == LevelIndex.kReset) {
				ResetScene resetScene = (ResetScene) gameActivity.getEngine()
						.getScene();
				SettingScene settingScene = new SettingScene(resetScene);
				settingScene.LoadResources(false);
			} else if (backSceneIndex == LevelIndex.kMainMenuScene
					&& currentSceneIndex == LevelIndex.kSettings) {
				SettingScene settingScene = (SettingScene) gameActivity
						.getEngine().getScene();
				MainMenuScene menuScene = new MainMenuScene(
						GameActivity.this, settingScene);
				menuScene.LoadResources(false);
			} else if (backSceneIndex == LevelIndex.kMainMenuScene
					&& currentSceneIndex == LevelIndex.kGroupSelectionScene) {
				GroupSelectionScene groupSelectionScene = (GroupSelectionScene) gameActivity
						.getEngine().getScene();
				MainMenuScene menuScene = new MainMenuScene(
						GameActivity.this, groupSelectionScene);
				menuScene.LoadResources(false);
			} else if (backSceneIndex == LevelIndex.kGroupSelectionScene) {
				backEnabled = false;
				LevelSelectionScene levelSelectionScene = (LevelSelectionScene) gameActivity
						.getEngine().getScene();
				GroupSelectionScene groupSelectionScene = new GroupSelectionScene(
						levelSelectionScene);
				groupSelectionScene.LoadResources(false);
			} else if (backSceneIndex == LevelIndex.kLevelSelectionScene
					&& currentSceneIndex == LevelIndex.kGameScene) {
				// Back in a game opens the pause overlay and disables Back until the indices are
				// updated again.
				backEnabled = false;
				GameScene.gameScene.pauseGame();
			} else if (backSceneIndex == LevelIndex.kLevelSelectionScene
					&& currentSceneIndex == LevelIndex.kLevelCompletionScene) {
				LevelCompletionScene levelCompletionScene = (LevelCompletionScene) gameActivity
						.getEngine().getScene();
				LevelSelectionScene levelSelectionScene = new LevelSelectionScene(
						groupData, levelCompletionScene);
				levelSelectionScene.LoadResources(false);
			} else if (backSceneIndex == LevelIndex.kGameScene
					&& currentSceneIndex == LevelIndex.kPauseScene) {

				// Closes the pause overlay and restores the game-scene pair, so a second Back
				// pauses again.
				GameScene.gameScene.clearChildScene();
				backSceneIndex = LevelIndex.kLevelSelectionScene;
				currentSceneIndex = LevelIndex.kGameScene;
				if(GameScene.light_sound_require){
					light_sound.play();
					islight_sound_playing = true;
				}
			} else {
				// Every other pair, including the initial kQuit, asks before quitting.
				showQuitDialog();
			}
		} else if (pKeyCode == KeyEvent.KEYCODE_MENU && backEnabled) {
			// Menu toggles pause the same way as Back but does not restart the light sound.
			if (backSceneIndex == LevelIndex.kLevelSelectionScene
					&& currentSceneIndex == LevelIndex.kGameScene) {
				GameScene.gameScene.pauseGame();
			} else if (backSceneIndex == LevelIndex.kGameScene
					&& currentSceneIndex == LevelIndex.kPauseScene) {
				GameScene.gameScene.clearChildScene();
				backSceneIndex = LevelIndex.kLevelSelectionScene;
				currentSceneIndex = LevelIndex.kGameScene;
			}
			retValue = false;
		}else{
			retValue = false;
		}
		return retValue;
	}

	private void showQuitDialog() {

		final AlertDialog.Builder exitbuilder = new AlertDialog.Builder(this);
		// The dialog cannot be cancelled; Yes ends the process with System.exit(0) and No only
		// dismisses it.
		exitbuilder.setTitle(Constants.GAME_NAME).setMessage(QUIT_MESSAGE)
				.setCancelable(false)
				.setPositiveButton(YES, new DialogInterface.OnClickListener() {

					public void onClick(final DialogInterface dialog, final int id) {
						final Intent intent = new Intent(GameActivity.this,
								GameActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						System.exit(0);
					}
				}).setNegativeButton(NO, new DialogInterface.OnClickListener() {
					public void onClick(final DialogInterface dialog, final int id) {
						dialog.cancel();
					}
				});
		final AlertDialog stopalert = exitbuilder.create();
		stopalert.show();

	}

	@Override
	public void onPopulateScene(Scene pScene,
			OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {

		// The listener fires when the one-second delay on the logo scene ends, then builds the
		// splash scene on the UI thread.
		IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener() {

			@Override
			public void onModifierStarted(
					IModifier<IEntity> pModifier, IEntity pItem) {
			}
			@Override
			public void onModifierFinished(
					final IModifier<IEntity> pModifier, final IEntity pItem) {
				gameActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						SplashScene splashScene = new SplashScene(hsLogoScene);
						splashScene.LoadResources(false);
					}
				});
			}
		};

		IEntityModifier mod = new DelayModifier(1f, listener);
		pScene.registerEntityModifier(mod);

		// Back is live on the logo scene, and its kQuit target routes it to the quit dialog.
		backSceneIndex = LevelIndex.kQuit;
		backEnabled = true;

		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/***********************************************************************************************************/
	/*** In Game Purchase ************************************************************************************************/
	/***********************************************************************************************************/

	private void loadIAP() {

		// The observer forwards its three callbacks to this activity's methods. It is registered
		// before the support check so that check's result reaches it.
		BillingController.setDebug(false);
		mBillingObserver = new AbstractBillingObserver(this) {
			public void onBillingChecked(boolean supported) {
				GameActivity.this.onBillingChecked(supported);
			}

			public void onPurchaseStateChanged(
					String itemId, Transaction.PurchaseState state) {
				GameActivity.this.onPurchaseStateChanged(itemId, state);
			}

			public void onRequestPurchaseResponse(
					String itemId, BillingRequest.ResponseCode response) {
				GameActivity.this.onRequestPurchaseResponse(itemId,
						response);
			}
		};
		BillingController.registerObserver(mBillingObserver);
		BillingController.checkBillingSupported(this);
	}

	public void onBillingChecked(boolean supported) {
	}

	public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state) {
		// Any purchase state change, for any item, makes Utility refresh the owned items.
		Utility.updateOwnedItems();
	}

	public void onRequestPurchaseResponse(String itemId,
			BillingRequest.ResponseCode response) {
	}

	/**
	 * Runs on the UI thread from onCreateEngineOptions. Chartboost is configured with the delegate
	 * below, then a session starts and an interstitial and the more-apps page are cached ahead of
	 * use.
	 */
	private void loadAdNetworks() {
		chartBoost = Chartboost.sharedChartboost();
		revmob = RevMob.start(this,"YOUR_REVMOB_APP_ID");

		chartBoost.onCreate(this, "YOUR_CHARTBOOST_APP_ID",
				"YOUR_CHARTBOOST_APP_SIGNATURE", chartBoostDelegate);

		chartBoost.startSession();
		chartBoost.cacheInterstitial();
		chartBoost.cacheMoreApps();
	}

	/**
	 * Requests and displays of interstitials both follow showChartBoostAd, while more-apps is
	 * always allowed. Dismiss, close and click all stamp prevAdTime.
	 */
	private ChartboostDelegate chartBoostDelegate = new ChartboostDelegate() {

		@Override
		public boolean shouldDisplayLoadingViewForMoreApps() {
			return true;
		}

		@Override
		public boolean shouldRequestInterstitial(String location) {
			return showChartBoostAd;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return showChartBoostAd;
		}
		
		@Override
		public void didCacheInterstitial(String location) {
			
		}

		@Override
		public void didFailToLoadInterstitial(String location) {
			
		}

		@Override
		public void didDismissInterstitial(String location) {
			// Re-caches the same location so the next interstitial there is ready without a fresh
			// load.
			chartBoost.cacheInterstitial(location);
			prevAdTime = System.currentTimeMillis();	
		}

		@Override
		public void didCloseInterstitial(String location) {
			prevAdTime = System.currentTimeMillis();
		}

		@Override
		public void didClickInterstitial(String location) {
			prevAdTime = System.currentTimeMillis();
		}

		@Override
		public void didShowInterstitial(String location) {
			
		}

		@Override
		public boolean shouldDisplayMoreApps() {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps() {
			
		}

		@Override
		public void didDismissMoreApps() {
			
		}

		@Override
		public void didCloseMoreApps() {
			
		}

		@Override
		public void didClickMoreApps() {
			
		}

		@Override
		public boolean shouldRequestMoreApps() {
			return true;
		}

		@Override
		public void didCacheMoreApps() {
		}

		@Override
		public void didShowMoreApps() {
			
		}

		@Override
		public boolean shouldRequestInterstitialsInFirstSession() {
			// Lets interstitials appear in the first session as well.
			return true;
		}

	};
}
