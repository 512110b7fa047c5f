/*
 * Runs one level of the game inside a scene: onLoadResources loads fonts and texture atlases,
 * stacks four layer entities, creates a zero-gravity physics world, and then builds the level and
 * makes this the engine's scene. Per-level setup in addGameLayerObjects registers a body-deletion
 * handler, a one-second countdown timer and the physics step, then hands the scene and the level's
 * XML file to CustomLevelLoader. The public add methods attach each kind of level object to a
 * layer and record it in the lists and maps that destroyGameLayerObjects later walks;
 * showNextLevel and showLevelCompletion call that teardown, and unloadScene repeats it on the
 * update thread. Scene touches aim and fire the player cannon, while registered touch sprites drag
 * the cannon and open the pause overlay. Static fields such as gameScene and the food particle
 * system are shared with other classes and reset per level.
 */
package com.hs.android.games.dfe;

import android.graphics.PointF;

import com.andengine.hsextensions.HSScene;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.hs.android.games.dfe.gamescene.AnimatedPerson;
import com.hs.android.games.dfe.gamescene.CannonBall;
import com.hs.android.games.dfe.gamescene.CircleWall;
import com.hs.android.games.dfe.gamescene.CustomContactListener;
import com.hs.android.games.dfe.gamescene.CustomLevelLoader;
import com.hs.android.games.dfe.gamescene.DestroyBreakableWall;
import com.hs.android.games.dfe.gamescene.FanWall;
import com.hs.android.games.dfe.gamescene.FoodDestination;
import com.hs.android.games.dfe.gamescene.Lever;
import com.hs.android.games.dfe.gamescene.LightNodeData;
import com.hs.android.games.dfe.gamescene.MovingWallMgr;
import com.hs.android.games.dfe.gamescene.PlayerCannon;
import com.hs.android.games.dfe.gamescene.RectangleWall;
import com.hs.android.games.dfe.gamescene.SystemCannon;
import com.hs.android.games.dfe.gamescene.Target;
import com.hs.android.games.dfe.gamescene.TargetLine;
import com.hs.android.games.dfe.gamescene.Transporter;
import com.hs.android.games.dfe.gamescene.TriangleWall;
import com.hs.android.games.dfe.gamescene.Wall;
import com.hs.android.games.dfe.gamescene.data.CircleWallData;
import com.hs.android.games.dfe.gamescene.data.FanWallData;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.LeverData;
import com.hs.android.games.dfe.gamescene.data.MenuLevelData;
import com.hs.android.games.dfe.gamescene.data.PlayerCannonData;
import com.hs.android.games.dfe.gamescene.data.RectangleWallData;
import com.hs.android.games.dfe.gamescene.data.RunningHelpData;
import com.hs.android.games.dfe.gamescene.data.SpriteData;
import com.hs.android.games.dfe.gamescene.data.SystemCannonData;
import com.hs.android.games.dfe.gamescene.data.TextData;
import com.hs.android.games.dfe.gamescene.data.TriangleWallData;
import com.hs.android.games.dfe.spritesheets.game;
import com.hs.android.games.dfe.spritesheets.nongame;
import com.hs.android.games.dfe.gamescene.data.XMLConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.FadeInModifier;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.Shape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class GameScene extends HSScene implements
		IOnSceneTouchListener {

	/**
	 * Each tag is one more than the last, giving 0 to 3; getChildByTag only needs them to be
	 * distinct.
	 */
	private static final int LAYER_BACKGROUND = 0;
	private static final int LAYER_GAME = LAYER_BACKGROUND + 1;
	private static final int LAYER_ARROWCONTROL = LAYER_GAME + 1;
	private static final int LAYER_HUD = LAYER_ARROWCONTROL + 1;

	/**
	 * Static, so it is shared by every GameScene; the cannon's touch sprite sets it on ACTION_DOWN
	 * and clears it on ACTION_UP, and moves drag the cannon only while it is set.
	 */
	private static boolean playerCanonSelected = false;

	/**
	 * Seconds left in the level: set to 400 before each level loads, lowered by 1 each tick of the
	 * repeating timer, and copied into score while it is not negative.
	 */
	public static int time;
	private Text changeableText;
	private Text levelNumber, runningHelpText;
	/**
	 * Attached to the scene itself rather than to a layer, so the layer-wide detachChildren calls
	 * leave it in place and it has to be detached separately.
	 */
	public static Text pauseButtonText;

	private PlayerCannon playerCannon;
	/**
	 * Created by the first addSystemTank of a level and set back to null by
	 * destroyGameLayerObjects, so it stays null in levels without system tanks.
	 */
	public ArrayList<SystemCannon> systemCannons;
	/**
	 * Every wall the level creates, including the moving walls behind levers, so teardown can flag
	 * each wall body for deletion.
	 */
	public List<Wall> wallList;

	private PhysicsWorld mPhysicsWorld;

	private IEntity gameLayer;
	private IEntity backgroundLayer;
	private IEntity hudLayer;
	private IEntity arrowControlLayer;

	public Font hudLayerFont, loadingFont;
	private Sprite lightNodeSprite;
	BitmapTextureAtlas lightNodeTextureAtlas;
	private Sprite bgLeftImage;
	public Text loadingText;

	private Sprite mTargetHint;
	private FoodDestination mFoodDestination;
	private TargetLine mTargetLine;
	/**
	 * Keyed by well tag, with both wells of one transporter mapped to the same Transporter object,
	 * so a lookup from either end finds the pair.
	 */
	public HashMap<Integer, Transporter> transporters;
	/**
	 * Keyed by lever tag; each entry holds the lever and the rectangle walls it moves.
	 */
	public HashMap<Integer, MovingWallMgr> leverWalls;
	/**
	 * Shapes of people currently shown jumping or waiting; tooglePersons swaps every entry of one
	 * list into the other.
	 */
	protected ArrayList<IAreaShape> jumpingList = new ArrayList<IAreaShape>();
	protected ArrayList<IAreaShape> waitingList = new ArrayList<IAreaShape>();

	private int score;
	/**
	 * Starts at -1 each level and rises by one on every shot, so it counts shots after the first:
	 * three shots leave it at 2.
	 */
	public int food_Wasted_Count;

	public GameActivity activity;
	public Font helpTexFont;
	ITextureRegion transparentTexReg;
	ITextureRegion pauseBgTexReg;
	/**
	 * Set by addLightNode when the sound preference is on; the level start plays the light sound
	 * only while it is true.
	 */
	public static boolean light_sound_require;

	/**
	 * The most recently constructed scene, used by the static helpers such as playFoodExplosion
	 * and hideRunningHelpText.
	 */
	public static GameScene gameScene;
	/**
	 * Revolute joints of lever walls, handed to ResourceMgr.removeJoint before the bodies are
	 * destroyed.
	 */
	protected ArrayList<Joint> jointList = new ArrayList<Joint>();
	/**
	 * Created on the first food burst of a level and nulled again by addGameLayerObjects, because
	 * the old system is detached along with the game layer's children.
	 */
	public static PointParticleEmitter foodParticleEmitter;
	public static SpriteParticleSystem foodParticleSystem;

	/**
	 * Both maps are keyed by the tag in a system cannon body's UserData and filled by
	 * addSystemParticle.
	 */
	private HashMap<Integer, PointParticleEmitter> systemCannonBallParticleEmitters;
	private HashMap<Integer, SpriteParticleSystem> systemCannonBallParticleSystems;
	public GroupData gData;
	MenuLevelData menuLevelData;

	PauseScene pauseScene;
	/**
	 * Makes showLevelCompletion run at most once per level; addGameLayerObjects clears it.
	 */
	boolean levelCompleted;

	/**
	 * mBounceCount is reset on every fire and in hideRunningHelpText; MAXBOUNCE is taken from the
	 * level's running help data.
	 */
	public static int mBounceCount ;
	public static int MAXBOUNCE ;

	public IEntity getGameLayer() {
		return gameLayer;
	}

	public void setGameLayer(IEntity gameLayer) {
		this.gameLayer = gameLayer;
	}

	public IEntity getBackgroundLayer() {
		return backgroundLayer;
	}

	public void setBackgroundLayer(IEntity backgroundLayer) {
		this.backgroundLayer = backgroundLayer;
	}

	public IEntity getArrowControlLayer() {
		return arrowControlLayer;
	}

	public void setArrowControlLayer(IEntity arrowControlLayer) {
		this.arrowControlLayer = arrowControlLayer;
	}

	public IEntity getHudLayer() {
		return hudLayer;
	}

	public void setHudLayer(IEntity hudLayer) {
		this.hudLayer = hudLayer;
	}

	/**
	 * Scene shown before this one; onLoadScene unloads it and drops the reference once this scene
	 * is active.
	 */
	HSScene previousScene;

	/**
	 * Leaves every field at its default; only the two-argument constructor sets activity,
	 * wallList, textureAtlasList and the static gameScene.
	 */
	public GameScene() {

	}

	/**
	 * Every atlas this scene loads, including each light-node atlas, so unloadScene can release
	 * them in one call.
	 */
	public ArrayList<BitmapTextureAtlas> textureAtlasList;

	/**
	 * Stores the group data and scene references only; no textures or entities are created until
	 * onLoadResources runs.
	 */
	public GameScene(GroupData groupData, HSScene preScene) {

		textureAtlasList = new ArrayList<BitmapTextureAtlas>();
		previousScene = preScene;

		activity = GameActivity.gameActivity;
		wallList = new ArrayList<Wall>();

		gData = groupData;
		texturepack = activity.gamesheetexturepack;
		gameScene = this;
	}

	public TexturePack texturepack;

	@Override
	public void onLoadResources() {

		// Large devices get each size doubled: hud 44 versus 22, help 32 versus 16, loading 64
		// versus 32.
		int fontsize1, fontsize2, fontsize3;
		if (GameActivity.isLargeDevice) {
			fontsize1 = 44;
			fontsize2 = 32;
			fontsize3 = 64;
		} else {
			fontsize1 = 22;
			fontsize2 = 16;
			fontsize3 = 32;
		}

		// Selects the large-device asset variant, for example "pauseimage~iPad.png" instead of
		// "pauseimage.png".
		String assetSuffix = (GameActivity.isLargeDevice) ? "~iPad" : "";

		BitmapTextureAtlas transTexAtlas = new BitmapTextureAtlas(
				GameActivity.gameActivity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas pauseBgTexAtlas = new BitmapTextureAtlas(
				GameActivity.gameActivity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas helpTexAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		BitmapTextureAtlas hudLayerTexAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		// The loading font needs only a quarter of the camera area, so its atlas is half the
		// camera width and height.
		BitmapTextureAtlas loadingTexAtlas = new BitmapTextureAtlas(
				activity.getTextureManager(),
				Constants.CAMERA_WIDTH/2, Constants.CAMERA_HEIGHT/2,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		transparentTexReg = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(transTexAtlas,
						GameActivity.gameActivity.getBaseContext(),
						"transparentimage" + assetSuffix + ".png", 0, 0);

		pauseBgTexReg = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				pauseBgTexAtlas, GameActivity.gameActivity.getBaseContext(),
				"pauseimage" + assetSuffix + ".png", 0, 0);

		// Atlases are loaded before the fonts are built on them, and the same five are recorded in
		// textureAtlasList for release in unloadScene.
		Utility.loadBitmapTextureAtlases(helpTexAtlas, hudLayerTexAtlas,loadingTexAtlas,
				transTexAtlas, pauseBgTexAtlas);

		Utility.addAtlasesToList(textureAtlasList, helpTexAtlas, hudLayerTexAtlas,loadingTexAtlas,
				transTexAtlas, pauseBgTexAtlas);

		hudLayerFont = FontFactory.createFromAsset(activity.getFontManager(),
				hudLayerTexAtlas, activity.getAssets(), Constants.FONT,
				fontsize1, true, Color.BLACK_ABGR_PACKED_INT);

		helpTexFont = FontFactory.createFromAsset(activity.getFontManager(),
				helpTexAtlas, activity.getAssets(), Constants.FONT,
				fontsize2, true, Color.BLACK_ABGR_PACKED_INT);
		
		loadingFont = FontFactory.createFromAsset(activity.getFontManager(),
				loadingTexAtlas, activity.getAssets(), Constants.FONT,
				fontsize3, true, Color.BLACK_ABGR_PACKED_INT);
	

		// Fonts are loaded here, before addBackgroundLayerObjects and addGameLayerObjects create
		// Text entities with them.
		activity.getEngine().getFontManager()
				.loadFonts(helpTexFont, hudLayerFont, loadingFont);

		// layers are attached in drawing order and looked up again by tag
		Entity backgrounEntity = new Entity();
		backgrounEntity.setTag(LAYER_BACKGROUND);
		attachChild(backgrounEntity);

		Entity gameLayerEntity = new Entity();
		gameLayerEntity.setTag(LAYER_GAME);
		attachChild(gameLayerEntity);

		Entity arrowControlLayerEntity = new Entity();
		arrowControlLayerEntity.setTag(LAYER_ARROWCONTROL);
		attachChild(arrowControlLayerEntity);

		Entity hudLayerEntity = new Entity();
		hudLayerEntity.setTag(LAYER_HUD);
		attachChild(hudLayerEntity);

		// Reading the layers back by tag fills the fields that every add method uses, so this must
		// happen before any objects are added.
		setBackgroundLayer(getChildByTag(LAYER_BACKGROUND));
		setGameLayer(getChildByTag(LAYER_GAME));
		setArrowControlLayer(getChildByTag(LAYER_ARROWCONTROL));
		setHudLayer(getChildByTag(LAYER_HUD));

		setOnSceneTouchListener(this);
		// Zero gravity vector: bodies move only by the forces and velocities the game gives them;
		// the second argument allows resting bodies to sleep.
		setPhysicsWorld(new PhysicsWorld(new Vector2(0, 0), true));

		addBackgroundLayerObjects();

		// Binding down and move events keeps delivering a drag to the touch area where it started,
		// so the cannon keeps following a finger that leaves its touch sprite.
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);

		// The contact listener is installed before addGameLayerObjects creates the level's bodies,
		// so their first collisions are already reported.
		getPhysicsWorld().setContactListener(
				new CustomContactListener(activity, this));

		// Builds the first level; onLoadScene then switches the engine to this scene and unloads
		// the previous one.
		addGameLayerObjects();
		onLoadScene();
	}

	/**
	 * Called every frame by the update handler: destroys each body whose UserData is flagged ready
	 * for deletion. A body with a physics connector has the connector unregistered and its sprite
	 * detached; one without is just deactivated. Bodies without UserData are skipped, and any
	 * exception thrown here is caught and printed by the handler.
	 */
	private void removeObjectSetForDestruction() {
		if (mPhysicsWorld != null) {
			Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
			while (allMyBodies.hasNext()) {
				Body body = allMyBodies.next();
				UserData userData = (UserData) body.getUserData();
				if (userData != null && userData.isReadyForDeletion()) {
					Shape sprite = (Shape) userData.getSprite();
					PhysicsConnector pc = mPhysicsWorld
							.getPhysicsConnectorManager()
							.findPhysicsConnectorByShape(sprite);
					if (pc != null) {
						mPhysicsWorld.unregisterPhysicsConnector(pc);
						pc.getBody().setActive(false);
						sprite.detachSelf();
					} else {
						body.setActive(false);
					}
					mPhysicsWorld.destroyBody(body);
				}
			}
		}
	}

	/**
	 * Level indexes are zero-based: a player on "Level : 5" has index 4 and moves to index 5. The
	 * index is raised between teardown and rebuild; one past the end of the level list makes the
	 * get in addGameLayerObjects throw.
	 */
	public void showNextLevel() {
		destroyGameLayerObjects();
		int nextLevel = gData.getLevelToLoad() + 1;
		gData.setLevelToLoad(nextLevel);
		addGameLayerObjects();
	}

	/**
	 * Makes this the active engine scene and records the scene indexes the back handling reads,
	 * with back leading to level selection.
	 */
	@Override
	public void onLoadScene() {

		activity.getEngine().setScene(this);
		GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
		GameActivity.currentSceneIndex = Constants.LevelIndex.kGameScene;
		GameActivity.backEnabled = true;

		if (previousScene != null) {
			previousScene.unloadScene();
			previousScene = null;
		}
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Builds one level. menuLevelData must be read first because addHudLayerObjects shows its best
	 * score. The shared particle fields are cleared so the next burst creates fresh systems on the
	 * new game layer.
	 */
	public void addGameLayerObjects() {

		menuLevelData = gData.getMenuLevelArrayList().get(
				gData.getLevelToLoad());

		food_Wasted_Count = -1;
		addHudLayerObjects();
		foodParticleSystem = null;
		foodParticleEmitter = null;
		systemCannonBallParticleSystems = null;
		systemCannonBallParticleEmitters = null;
		DestroyBreakableWall.wallParticleSystem = null;
		DestroyBreakableWall.wallParticleEmitter = null;

		// Large and small devices use different screen positions and font sizes for the pause
		// label.
		if (GameActivity.isLargeDevice)
			addPauseText(789, 672, 34, "Pause");
		else
			addPauseText(370, 280, 17, "Pause");

		// Per-level flags go back to their starting values so input and completion work again
		// after a previous level.
		levelCompleted = false;
		targetAchieved = false;
		RectangleWall.wallcount = 1;
		GameActivity.currentSceneIndex = Constants.LevelIndex.kGameScene;
		GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;

		// Per-frame handler that removes flagged bodies; exceptions are printed so that a failure
		// does not escape into the update loop.
		registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				try {
					removeObjectSetForDestruction();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Repeating one-second timer. With time at 400, the clock sound plays at 300, 200 and 100
		// but not at 0. The label reads "Time : 300(250)" when the best score is 250, and "Time :
		// 300" when no best score above 0 exists. Once time goes negative the label and score stop
		// changing, so score keeps the value 0.
		registerUpdateHandler(new TimerHandler(1f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {

						// getTimerSeconds returns 1f, and the compound assignment narrows the
						// result back to int, so time drops by exactly 1.
						time -= pTimerHandler.getTimerSeconds();

						if (time >= 0) {

							if (time % 100 == 0 && time > 0) {
								Utility.playMusic(activity.clock_music);
							}
							int levelBestScore = menuLevelData.getLevelBestScore();
							if (levelBestScore > 0) {
								changeableText.setText("Time : "
										+ Integer.toString(time) + "(" + levelBestScore
										+ ")");
							} else {
								changeableText.setText("Time : "
										+ Integer.toString(time));
							}

							score = time;
						}
						// Blinks the hint at two seconds per cycle: visible on even seconds and
						// hidden on odd ones, which still holds when time is negative because -3 %
						// 2 is -1.
						if (mTargetHint != null) {
							if (time % 2 == 0)
								mTargetHint.setVisible(true);
							else
								mTargetHint.setVisible(false);
						}
					}
				}));

		// Registered last, so the physics world steps every frame after the two handlers above;
		// clearUpdateHandlers in teardown removes all three.
		registerUpdateHandler(getPhysicsWorld());

		// Removes any child scene, such as the pause overlay, before the new level starts.
		clearChildScene();
		// Reset before the level loads and before the timer's first tick, one second after
		// registration.
		time = 400;

		// Level objects are created from the XML file named by menuLevelData, with this scene
		// handed over as the receiver.
		new CustomLevelLoader(this, menuLevelData.getLevelXmlFile());

		// levelNumber was created by addHudLayerObjects earlier in this method; the +1 turns the
		// zero-based index into the shown number.
		levelNumber.setText("Level : " + (gData.getLevelToLoad() + 1));

		Utility.pauseMusic(activity.backgroungMusic);
		Utility.playMusic(activity.army_men_march_music);
		// Plays only when an earlier addLightNode set the flag with sound enabled.
		if (light_sound_require) {
			activity.light_sound.play();
			activity.islight_sound_playing = true;
		}

		activity.removeAd();
		Utility.pauseMusic(activity.backgroungMusic);
		Utility.playMusic(activity.army_men_march_music);

		// Saves the group and level index as the last level played.
		Utility.setLastLevelPlayed(gData.getGroupId(), gData.getLevelToLoad());

		// The loading text is hidden and the left overlay shown once the level exists;
		// showLevelCompletion reverses both.
		loadingText.setVisible(false);
		bgLeftImage.setVisible(true);
	}

	/**
	 * Only imageName is used: it gets ".png" appended and is looked up in the game sheet texture
	 * pack, and a null name returns null.
	 */
	public ITextureRegion getTexturesForWall(
			TiledTextureRegion wallImageTexture,
			ITextureRegion wallImageTextureRegion, String imageName,
			PointF point) {

		return (imageName != null) ? Utility
				.getTexPacFromTextureReg(imageName + ".png", activity.gamesheetexturepack)
				: null;
	}

	/**
	 * Fills the texture fields of the given data and returns the same object. The tank type is
	 * compared case-insensitively with POSITIVE and NEGATIVE, and any other value leaves both
	 * cannon textures null.
	 */
	private SystemCannonData getTextureForSystemTank(
			SystemCannonData systemCannonData) {

		ITextureRegion cannonTexturereion = null;
		ITextureRegion cannonBallTextureRegion = null;

		if (systemCannonData.tankType.equalsIgnoreCase(XMLConstants.POSITIVE)) {

			cannonTexturereion = Utility.getTexPacFromTextureReg(game.POS_CANNON_ID, activity.gamesheetexturepack);
			cannonBallTextureRegion = Utility.getTexPacFromTextureReg(game.POS_CANNON_BALL_ID, activity.gamesheetexturepack);
		} else if (systemCannonData.tankType.equalsIgnoreCase(XMLConstants.NEGATIVE)) {
			cannonTexturereion = Utility.getTexPacFromTextureReg(game.NEG_CANNON_ID, activity.gamesheetexturepack);
			cannonBallTextureRegion = Utility.getTexPacFromTextureReg(game.NEG_CANNON_BALL_ID, activity.gamesheetexturepack);
		}

		systemCannonData.cannonTrextureRegion = cannonTexturereion;

		systemCannonData.cannonBallTextureRegion = cannonBallTextureRegion;
		systemCannonData.fireSmokeTextureRegion = Utility.getTexPacFromTextureReg(game.FIRE_EFFECT_ID, activity.gamesheetexturepack);
		systemCannonData.targetTextureRegion = Utility.getTexPacFromTextureReg(game.TARGET_ID, activity.gamesheetexturepack);
		systemCannonData.layerToAddEntity = gameLayer;
		return systemCannonData;
	}

	/**
	 * Reads the static foodParticleSystem when it runs, so it resets whichever system exists at
	 * that moment.
	 */
	private static Runnable foodEndPESpawn = new Runnable()
	{
		@Override
		public void run() 
		{
			foodParticleSystem.reset();
		}
	};

	/**
	 * Carries a tank tag to the delayed reset, which looks up that tank's particle system only
	 * when it runs.
	 */
	public class SystemBallParSysRunnable implements Runnable
	{
		private int tankTag;
		
		public void setData(int tankTag)
		{
			this.tankTag=tankTag;
		}
		@Override
		public void run() 
		{
			systemCannonBallParticleSystems.get(tankTag).reset();
		}
	};
	
	/**
	 * Builds the player cannon from the level data, adds a touch sprite 30 px above the cannon's
	 * origin as a child so it moves with the cannon, and sets the initial target. The power
	 * animation uses six frames, cannon_power_0.png to cannon_power_5.png.
	 */
	public void addPlayerWithInitialTarget(
			PlayerCannonData pPlayerCannonData) {

		pPlayerCannonData.cannonTrextureRegion = Utility.getTexPacFromTextureReg(game.CANNON_ID, activity.gamesheetexturepack);
		pPlayerCannonData.powerCannonTextureRegion = tiledTextureRegionFromTextureRegion("cannon_power_",
				6, texturepack);
		pPlayerCannonData.fireSmokeTextureRegion = Utility.getTexPacFromTextureReg(game.FIRE_EFFECT_ID, activity.gamesheetexturepack);

		setPlayerCannon(new PlayerCannon(pPlayerCannonData));

		Shape cannonShape = getPlayerCannon().getCannonSprite();
		gameLayer.attachChild(cannonShape);
		Sprite cannonTouch = new Sprite(0, -30,
				Utility.getTexPacFromTextureReg(nongame.BUTTON_BG_SMALL_ID, GameActivity.gameActivity.texturepack),
				activity.getVertexBufferObjectManager()) {
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				// Down selects the cannon, move drags it only while selected, and up releases it;
				// returning true consumes every event on this sprite.
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					playerCanonSelected = true;
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE && playerCanonSelected) {
					getPlayerCannon().moveCannonBody(pSceneTouchEvent);
				}
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					playerCanonSelected = false;
				}
				return true;
			};
		};
		registerTouchArea(cannonTouch);

		// As a child of the cannon shape, the touch sprite's (0, -30) position is relative to the
		// cannon and follows it when the cannon is dragged.
		cannonShape.attachChild(cannonTouch);

		if (getPlayerCannon() != null) {
			PointF targetPoint = new PointF();
			targetPoint.x = pPlayerCannonData.targetX;
			targetPoint.y = pPlayerCannonData.targetY;
			getPlayerCannon().setTargetObject(
					new Target(targetPoint, Utility.getTexPacFromTextureReg(game.TARGET_ID, activity.gamesheetexturepack)));
		}
		// The target sprite is attached to the game layer, so clearing that layer's children also
		// removes it.
		gameLayer.attachChild(getPlayerCannon().getTargetSprite());
	}

	/**
	 * The first tank of a level creates the cannon list and both particle maps; later tanks reuse
	 * them. The tank's particle system is stored under the tag from its body's UserData.
	 */
	public void addSystemTank(SystemCannonData systemTankData) {

		SystemCannonData systemCannonData = getTextureForSystemTank(systemTankData);

		if (systemCannons == null) {
			systemCannons = new ArrayList<SystemCannon>();
			systemCannonBallParticleSystems = new HashMap<Integer, SpriteParticleSystem>();
			systemCannonBallParticleEmitters = new HashMap<Integer, PointParticleEmitter>();
		}

		SystemCannon systemCannon = new SystemCannon(systemCannonData);
	
		Shape systemShape = systemCannon.getSystemCannonSprite();
	
		gameLayer.attachChild(systemShape);
		systemCannons.add(systemCannon);
		UserData userData = (UserData) systemCannon.getCannonBody()
				.getUserData();
		addSystemParticle(userData.getTag(), systemCannonData.tankType);
	}

	/**
	 * Precondition: the player cannon must exist, since its sprite is handed to the marching
	 * figure; the animation uses seven frames.
	 */
	public void addArmyPerson(PointF point) {

		ITiledTextureRegion ttr = tiledTextureRegionFromTextureRegion(
				"army_man_marching_", 7, texturepack);
		AnimatedPerson armyPerson = new AnimatedPerson(point, ttr, true,
				getPlayerCannon().getCannonSprite());

		IAreaShape shape = armyPerson.getAnimatedPersonSprite();

		gameLayer.attachChild(shape);
	}

	/**
	 * Each wall is added to wallList so teardown can flag its body; FanWall, CircleWall,
	 * TriangleWall and RectangleWall are handled the same way.
	 */
	public void addFanWall(FanWallData fanWallData) {

		FanWall fanWall = new FanWall(fanWallData);
		IAreaShape shape = fanWall.getShape();

		wallList.add(fanWall);

		gameLayer.attachChild(shape);
	}

	public void addCircleWall(CircleWallData circleData) {

		CircleWall circleWall = new CircleWall(circleData);
		IAreaShape shape = circleWall.getShape();

		gameLayer.attachChild(shape);

		wallList.add(circleWall);
	}

	public void addTriangleWall(TriangleWallData triangleData) {

		TriangleWall traingleWall = new TriangleWall(triangleData);
		IAreaShape shape = traingleWall.getShape();
		wallList.add(traingleWall);

		gameLayer.attachChild(shape);
	}

	/**
	 * The map is created lazily, so it stays null in levels without transporters; both wells are
	 * attached to the game layer.
	 */
	public void addTransporter(PointF wellOne, PointF wellTwo) {

		if (transporters == null)
			transporters = new HashMap<Integer, Transporter>();

		Transporter transporter = new Transporter(wellOne, wellTwo);

		gameLayer.attachChild(transporter.wellOne.sprite);

		transporters.put(transporter.wellOne.getTag(), transporter);
		transporters.put(transporter.wellTwo.getTag(), transporter);

		gameLayer.attachChild(transporter.wellTwo.sprite);
	}

	public void addRectangleWall(RectangleWallData wallData) {

		RectangleWall rectangleWall = new RectangleWall(wallData);
		IAreaShape shape = rectangleWall.getShape();
		wallList.add(rectangleWall);

		gameLayer.attachChild(shape);

	}

	/**
	 * Shifts the data's point by half the hint texture so that point becomes the sprite's centre,
	 * and changes pSpriteData in place. For a 40 by 40 hint at (200, 100) the sprite's top-left
	 * corner is (180, 80).
	 */
	public void addTargetHint(SpriteData pSpriteData) {
		pSpriteData.x -= (Utility.getTexPacFromTextureReg(game.TARGET_HINT_ID, activity.gamesheetexturepack)
				.getWidth() / 2);
		pSpriteData.y -= (Utility.getTexPacFromTextureReg(game.TARGET_HINT_ID, activity.gamesheetexturepack)
				.getHeight() / 2);

		mTargetHint = new Sprite(pSpriteData.x, pSpriteData.y,
				Utility.getTexPacFromTextureReg(game.TARGET_HINT_ID, activity.gamesheetexturepack),
				activity.getVertexBufferObjectManager());
		gameLayer.attachChild(mTargetHint);
	}

	/**
	 * Sizes the text box from the data, wraps by words at that width, and centres the box on the
	 * data point; the text goes on the arrow control layer.
	 */
	public void addText(TextData pTextData) {
		Text text = new Text(0, 0, helpTexFont, pTextData.content,
				new TextOptions(HorizontalAlign.CENTER),
				activity.getVertexBufferObjectManager());
		text.setWidth(pTextData.width);
		text.setHeight(pTextData.height);
		text.setAutoWrapWidth(pTextData.width);
		text.setAutoWrap(AutoWrap.WORDS);
		text.setPosition(pTextData.x - text.getWidth() / 2, pTextData.y-text.getHeight()/2);
		arrowControlLayer.attachChild(text);
	}

	/**
	 * Builds frame names from index 0 to framesCount - 1: "person_jumping_" with 4 gives
	 * person_jumping_0.png to person_jumping_3.png. The texture of frame 0 is used for the whole
	 * tiled region; a count of 0 makes the first-frame lookup throw.
	 */
	public ITiledTextureRegion tiledTextureRegionFromTextureRegion(
			String imageName, int framesCount,TexturePack tp) {

		ITextureRegion[] iTextureRegions = new ITextureRegion[framesCount];

		for (int idx = 0; idx < framesCount; idx++) {
			String spriteFrame = imageName + idx + ".png";

			iTextureRegions[idx] = Utility.getTexPacFromTextureReg(spriteFrame, tp);
		}

		return new TiledTextureRegion(
				iTextureRegions[0].getTexture(), iTextureRegions);
	}

	/**
	 * Eight-frame waiting animation; the shape is recorded in waitingList for tooglePersons.
	 */
	public void addWaitingPerson(PointF point) {
		ITiledTextureRegion ttr = tiledTextureRegionFromTextureRegion(
				"person_waiting_", 8, texturepack);
		AnimatedPerson animatedPerson = new AnimatedPerson(point, ttr, false,
				null);
		IAreaShape shape = animatedPerson.getAnimatedPersonSprite();

		// The waiting sprite is placed 5 px left of the given point, while the jumping variant
		// keeps x as given. A jumping-to-waiting toggle therefore adds the 5 px back first.
		shape.setPosition(point.x - 5, point.y);
		gameLayer.attachChild(shape);
		waitingList.add(shape);
	}

	/**
	 * Four-frame jumping animation, placed at the given point and recorded in jumpingList.
	 */
	public void addJumpingPerson(PointF point) {
		ITiledTextureRegion ttr = tiledTextureRegionFromTextureRegion(
				"person_jumping_", 4, texturepack);
		AnimatedPerson animatedPerson = new AnimatedPerson(point, ttr, false,
				null);
		IAreaShape sprite = animatedPerson.getAnimatedPersonSprite();

		sprite.setPosition(point.x, point.y);
		gameLayer.attachChild(sprite);
		jumpingList.add(sprite);
	}

	/**
	 * The target line is created with the physics world, so it is part of the level's physics and
	 * goes away when removePhysicsObjects runs.
	 */
	public void addTargetLine(PointF point) {
		mTargetLine = new TargetLine(point, Utility.getTexPacFromTextureReg(game.TARGET_LINE_ID, activity.gamesheetexturepack),
				getPhysicsWorld());
		gameLayer.attachChild(mTargetLine.getSprite());
	}

	public void addFoodDestination(PointF point1, PointF point2) {
		mFoodDestination = new FoodDestination(point1, point2, getPhysicsWorld());
		gameLayer.attachChild(mFoodDestination.getShape());
	}

	/**
	 * On large devices x is treated as the text's centre; on small devices it is the left edge.
	 * The text blinks in a 0.5 s loop, 0.25 s fade out then 0.25 s fade in, and starts hidden.
	 * MAXBOUNCE also comes from this data.
	 */
	public void addRunningHelp(RunningHelpData pRunningHelpData) {
		Text text = new Text(pRunningHelpData.x, pRunningHelpData.y,
				helpTexFont, pRunningHelpData.content,
				activity.getVertexBufferObjectManager());
		text.setHorizontalAlign(HorizontalAlign.CENTER);
		if (GameActivity.isLargeDevice)
			text.setPosition(
					pRunningHelpData.x - (text.getWidth() * 0.5f),
					pRunningHelpData.y);
		setRunningHelpText(text);
		LoopEntityModifier blinkModifier = new LoopEntityModifier(
				new SequenceEntityModifier(new FadeOutModifier(0.25f),
						new FadeInModifier(0.25f)));
		getRunningHelpText().registerEntityModifier(blinkModifier);
		getRunningHelpText().setVisible(false);
		gameLayer.attachChild(getRunningHelpText());
		
		MAXBOUNCE = pRunningHelpData.bouncecount;
	}

	/**
	 * Background layer contents: the full background, the left overlay centred vertically and
	 * hidden until a level is built, and the "loading ..." text centred on the camera.
	 */
	private void addBackgroundLayerObjects() {
		Sprite emptyBgSprite = new Sprite(0, 0,activity.bgTexRegion,
				activity.getVertexBufferObjectManager());
		backgroundLayer.attachChild(emptyBgSprite);

		ITextureRegion bgLeftTextureRegion =  Utility.getTexPacFromTextureReg(game.GAME_BG_OVERLAY_LEFT_ID, activity.gamesheetexturepack);
		bgLeftImage = new Sprite(0,Constants.CAMERA_HEIGHT/2 - bgLeftTextureRegion.getHeight()/2,bgLeftTextureRegion,
				activity.getVertexBufferObjectManager());
		
		bgLeftImage.setVisible(false);
		backgroundLayer.attachChild(bgLeftImage);


		loadingText = new Text(0, 0, loadingFont,"loading ...",
				activity.getVertexBufferObjectManager());
		
		float x = Constants.CAMERA_WIDTH/2 - loadingText.getWidth() / 2;
		float y = Constants.CAMERA_HEIGHT/2 - loadingText.getHeight() / 2;

		loadingText.setPosition(x, y);
		backgroundLayer.attachChild(loadingText);
		
	}

	/**
	 * Each person's position is read before its shape is detached, and the replacement is added at
	 * that spot. The source list is cleared only after the loop, because the add methods append to
	 * the other list.
	 */
	public void tooglePersons(boolean isWaitingToJumping) {

		if (isWaitingToJumping) {

			for (IAreaShape waitingPerson : waitingList) {
				float x = waitingPerson.getX();
				float y = waitingPerson.getY();

				gameLayer.detachChild(waitingPerson);

				PointF pointf = new PointF(x, y);
				addJumpingPerson(pointf);
			}

			waitingList.clear();

		} else {
			for (IAreaShape jumpingPerson : jumpingList) {
				float x = jumpingPerson.getX();
				float y = jumpingPerson.getY();

				gameLayer.detachChild(jumpingPerson);
				PointF pointf = new PointF(x + 5, y);
				addWaitingPerson(pointf);
			}
			jumpingList.clear();
		}
	}

	/**
	 * A new atlas is created and loaded on every call: 2048 square on large devices, 1024
	 * otherwise. Each one goes into textureAtlasList, so unloadScene removes them all.
	 */
	public void addLightNode(LightNodeData lightNodeData) {
		// Large devices use the "~iPad" image variant and a larger atlas.
		String imageSuffix = (GameActivity.isLargeDevice) ? "~iPad.png" : ".png";
		int width = (GameActivity.isLargeDevice) ? 2048:1024;
		int height = (GameActivity.isLargeDevice) ? 2048:1024;
			lightNodeTextureAtlas = new BitmapTextureAtlas(
					activity.getTextureManager(), width, height,
					TextureOptions.DEFAULT);
			lightNodeTextureAtlas.load();
			textureAtlasList.add(lightNodeTextureAtlas);
	
		// The region sits at the atlas origin; the field keeps only the most recent light-node
		// atlas, while textureAtlasList holds all of them.
		ITextureRegion lightNodeTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(lightNodeTextureAtlas, activity.getBaseContext(),
						lightNodeData.lightNodeImageName + imageSuffix, 0, 0);
		

		// Moves the data's point by half the image size so the sprite is centred on it, changing
		// lightNodeData in place.
		lightNodeData.x -= lightNodeTextureRegion.getWidth() / 2;
		lightNodeData.y -= lightNodeTextureRegion.getHeight() / 2;
		
		lightNodeSprite = new Sprite(lightNodeData.x, lightNodeData.y,
				lightNodeTextureRegion,
				activity.getVertexBufferObjectManager());
		// One full turn every 3 seconds, repeated for as long as the sprite exists.
		lightNodeSprite.registerEntityModifier(new LoopEntityModifier(
				new RotationModifier(3, 0, 360)));
		arrowControlLayer.attachChild(lightNodeSprite);		
		if (Utility.getSoundPreference()) {

			light_sound_require = true;	
		}
	}

	/**
	 * Tears down the current level while keeping the four layers. Order: transporters and levers,
	 * then every update handler (timer, deletion handler and physics step), then cannons and their
	 * balls, wall flags, layer children, joints, the pause label, every body, touch areas and
	 * modifiers. Precondition: a player cannon exists, or the calls below throw.
	 */
	public void destroyGameLayerObjects() {
		if (transporters != null) {
			for (Transporter transporter : transporters.values()) {
				transporter.remove();
			}
			transporters.clear();
			transporters = null;
		}

		if (leverWalls != null) {

			for (MovingWallMgr movingWallMgr : leverWalls.values()) {

				movingWallMgr.lever.remove();
			}

			leverWalls.clear();
			leverWalls = null;
		}

		clearUpdateHandlers();

		getPlayerCannon().recyclePlayerCannonBall();
		getPlayerCannon().remove();
		getPlayerCannon().mPlayerCannonPool = null;



		if (systemCannons != null) {

	
				for (SystemCannon systemCannon : systemCannons) {
					// The keys are copied first so entries can be removed from systemCannonBalls
					// while looping.
					Set<Integer> keySet = new HashSet<Integer>();
					keySet.addAll(systemCannon.systemCannonBalls.keySet());

					for (Integer key : keySet) {
						CannonBall ball = systemCannon.systemCannonBalls.get(key);
						ball.destroy();
						systemCannon.systemCannonBalls.remove(key);
					}
					systemCannon.remove();
					keySet.clear();
				}
				systemCannons = null;
		}

		if (wallList != null) {
			for (Wall shape : wallList) {
				UserData userData = (UserData) shape.getBody().getUserData();
				if (userData != null) {
					userData.setReadyForDeletion(true);
				}
			}

			wallList.clear();
		}

		// Only the arrow control and game layers are emptied; the background entities and the
		// loading text stay for the next level.
		arrowControlLayer.detachChildren();
		gameLayer.detachChildren();

		
		// Lever joints are removed before removePhysicsObjects destroys the bodies they connect.
		ResourceMgr.removeJoint(mPhysicsWorld, jointList);
		

		detachChild(getPlayerCannon().getTargetSprite());
		// The four layers stay attached for the next level; only the pause label hangs on the scene.
		detachChild(pauseButtonText);

		removePhysicsObjects();

		// Drops the cannon drag sprite and the pause button; the next level registers new ones.
		clearTouchAreas();
		clearEntityModifiers();

		if (lightNodeTextureAtlas != null)
			ResourceMgr.removeBitmapTextureAtlas(lightNodeTextureAtlas);
	}

	/**
	 * Destroys every body, then clears forces and physics connectors and resets the world, leaving
	 * it empty but reusable for the next level.
	 */
	private void removePhysicsObjects() {
		Iterator<Body> allMyBodies = mPhysicsWorld.getBodies();
		while (allMyBodies.hasNext()) {
			Body body = allMyBodies.next();
			mPhysicsWorld.destroyBody(body);
			body.getFixtureList().clear();
		} 
	
		mPhysicsWorld.clearForces();
		mPhysicsWorld.clearPhysicsConnectors();
		mPhysicsWorld.reset();

	}

	/**
	 * Attaches the lever base and its moving walls, records the walls in wallList and the manager
	 * under the lever tag, then creates the lever's revolute joint and tracks it in jointList for
	 * teardown.
	 */
	public void addLeverWallWithData(LeverData leverData) {

		if (leverWalls == null)
			leverWalls = new HashMap<Integer, MovingWallMgr>();

		MovingWallMgr movingWallMgr = new MovingWallMgr(leverData);

		Lever lever = movingWallMgr.lever;

		Shape leverBaseShape = lever.baseSprite;

		gameLayer.attachChild(leverBaseShape);

		for (RectangleWall rectangleWall : movingWallMgr.movingWalls) {

			IAreaShape rectangleWallShape = rectangleWall.getShape();
			gameLayer.attachChild(rectangleWallShape);
			wallList.add(rectangleWall);
		}

		leverWalls.put(
				lever.getLeverTag(), movingWallMgr);

		lever.revoluteJoint = (RevoluteJoint) mPhysicsWorld
				.createJoint(lever.revoluteJointDef);

		jointList.add(lever.revoluteJoint);
	}

	public void setPlayerCannon(PlayerCannon playerCannon) {
		this.playerCannon = playerCannon;
	}

	public PlayerCannon getPlayerCannon() {
		return playerCannon;
	}

	public void setPhysicsWorld(PhysicsWorld mPhysicsWorld) {
		this.mPhysicsWorld = mPhysicsWorld;
	}

	public PhysicsWorld getPhysicsWorld() {
		return mPhysicsWorld;
	}

	public void setRunningHelpText(Text runningHelpText) {
		this.runningHelpText = runningHelpText;
	}

	public Text getRunningHelpText() {
		return runningHelpText;
	}

	/**
	 * Sound and the pause scene are handled at once; the rest of the teardown is posted to the
	 * update thread so bodies and entities are not changed in the middle of a frame. It removes
	 * joints and level objects, detaches everything, then unloads fonts and atlases.
	 */
	@Override
	public void unloadScene() {

		super.unloadScene();
		if (activity.islight_sound_playing) {
			activity.light_sound.pause();
			activity.islight_sound_playing = false;
			light_sound_require = false;
		}
		if (pauseScene != null)
			pauseScene.unLoadScene();

		activity.getEngine().runOnUpdateThread(new Runnable() {
			public void run() {

				ResourceMgr.removeJoint(mPhysicsWorld, jointList);
				destroyGameLayerObjects();

				detachChildren();
				activity.getEngine().getFontManager()
						.unloadFonts(helpTexFont, hudLayerFont,loadingFont);
					
				
				ResourceMgr
						.removeBitmapTextureAtlasList(textureAtlasList);

				if (lightNodeTextureAtlas != null)
					ResourceMgr.removeBitmapTextureAtlas(lightNodeTextureAtlas);

			}
		});

	}

	/**
	 * While true, scene touches are ignored and onSceneTouchEvent returns false;
	 * addGameLayerObjects clears it.
	 */
	public boolean targetAchieved;

	/**
	 * Touches whose x is within the cannon sprite's width from the left edge are kept off the
	 * aiming area: with an 80 px cannon, releasing at x 50 does nothing while releasing at x 200
	 * fires. Down aims and starts charging power when no ball is in flight, move re-aims or stops
	 * charging, and up fires or removes the ball in flight.
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene scene,
			final TouchEvent pSceneTouchEvent) {

		if (!targetAchieved && getPhysicsWorld() != null) {

			final float touchX = pSceneTouchEvent.getX();

			switch (pSceneTouchEvent.getAction()) {

			case TouchEvent.ACTION_UP:
				
				if(touchX > getPlayerCannon().getCannonSprite().getWidth())
				{
					// With no shot possible, a release removes the current ball, hides the help
					// text and plays the vanish sound instead of firing.
					if (getPlayerCannon().readyForNextFire) {
						getPlayerCannon()
								.fire(Utility
										.getTexPacFromTextureReg(game.FOOD_ID,
												activity.gamesheetexturepack));
						// Each shot raises the wasted count and restarts the bounce count for the
						// new ball.
						food_Wasted_Count++;
						mBounceCount=0;
					} else {
						hideRunningHelpText();
						getPlayerCannon().destroyCannonBall();
						Utility.playSound(activity.ball_vanish_sound);
					}
				}
				return true;
			case TouchEvent.ACTION_DOWN:
					if(touchX > getPlayerCannon().getCannonSprite().getWidth())
					{
						getPlayerCannon().setTarget(pSceneTouchEvent);
						if (getPlayerCannon().getCannonBallObject() == null)
								getPlayerCannon().schedulePower();
						
					}
		
				return true;
			case TouchEvent.ACTION_MOVE:
					// Dragging back into the cannon strip stops the power charge started on
					// ACTION_DOWN.
					if(touchX <= getPlayerCannon().getCannonSprite().getWidth())
					{
						
						getPlayerCannon().stopSchedulePower();
					}
					else if(touchX > getPlayerCannon().getCannonSprite().getWidth())
					{
						getPlayerCannon().setTarget(pSceneTouchEvent);
					}
				return true;
			default:
				return true;
			}

		}
		return false;
	}

	/**
	 * Clears the bounce count whether or not the help text exists; the text is read through the
	 * static gameScene rather than this instance.
	 */
	public void hideRunningHelpText() {
		mBounceCount = 0;
		Text text = GameScene.gameScene.getRunningHelpText();
		if (text != null && text.isVisible()) {
			text.setVisible(false);
		}
	}

	/**
	 * Borders and labels go on the game layer, so teardown removes them and each level recreates
	 * them. The time label starts at 400 to match the value time is given before the level loads,
	 * for example "Time : 400(250)" with a best score of 250.
	 */
	private void addHudLayerObjects() {

		Sprite topBorderSprite = new Sprite(0, 0,Constants.CAMERA_WIDTH,10,Utility.getTexPacFromTextureReg(game.GAME_BG_TOP_BORDER_ID, activity.gamesheetexturepack),
				activity.getVertexBufferObjectManager());
		
		gameLayer.attachChild(topBorderSprite);
		
		
		
		Sprite bottomBorderSprite = new Sprite(0, Constants.CAMERA_HEIGHT - 23,Constants.CAMERA_WIDTH,23,Utility.getTexPacFromTextureReg(game.GAME_BG_BOTTOM_BORDER_ID, activity.gamesheetexturepack),
				activity.getVertexBufferObjectManager());
		
		gameLayer.attachChild(bottomBorderSprite);
		
		// Large devices get taller bars 1024 px wide. The bottom border moves to y 715 so 715 + 53 ends at
		// 768.
		if (GameActivity.isLargeDevice) 
		{
			topBorderSprite.setSize(1024, 23);
			bottomBorderSprite.setPosition(0,715);
			bottomBorderSprite.setSize(1024, 53);
		}
	

		int levelBestScore = menuLevelData.getLevelBestScore();
		if (levelBestScore > 0) {
			if (GameActivity.isLargeDevice)
				addChangeableText(405, 720, 44,"Time : " + 400 + "(" + levelBestScore + ")");
			else
				addChangeableText(190, 300, 22, "Time : " + 400 + "(" + levelBestScore + ")");
		} else {
			if (GameActivity.isLargeDevice)
				addChangeableText(405, 720, 44,"Time : " + 400);
			else
				addChangeableText(190, 300, 22, "Time : " + 400);
		}

		if (GameActivity.isLargeDevice)
			addText(64, 720, 44, "Level : " + (gData.getLevelToLoad() + 1));
		else
			addText(30, 300, 22, "Level : " + (gData.getLevelToLoad() + 1));
	}

	/**
	 * changeableText is the label the countdown timer rewrites every second.
	 */
	private void addChangeableText(int x, int y, int fontSize, String textString) {

		changeableText = new Text(x, y, hudLayerFont, textString,
				activity.getVertexBufferObjectManager());
		gameLayer.attachChild(changeableText);
		
	}

	/**
	 * Allows up to 50 characters so later setText calls on levelNumber have room.
	 */
	private void addText(int x, int y, int fontSize, String textString) {

		levelNumber = new Text(x, y, hudLayerFont, textString, 50,
				activity.getVertexBufferObjectManager());
		gameLayer.attachChild(levelNumber);
	}

	
	/**
	 * The button background is a child of the label at (0, 0), so its touch area moves with the
	 * text. Down plays a click and opens the pause scene; move stops the cannon's power charge.
	 * The label's top is set to CAMERA_HEIGHT - height + 2, so it ends 2 px below the bottom edge.
	 */
	private void addPauseText(final int x, final int y, int fontSize,	String textString) {
		
		Sprite pauseTextBgSprite = new Sprite(0,0,Utility.getTexPacFromTextureReg(nongame.BUTTON_BG_SMALL_ID, activity.texturepack),
				activity.getVertexBufferObjectManager()
				){
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
					final float pTouchAreaLocalX,
					final float pTouchAreaLocalY) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					Utility.playSound(activity.button_click_sound);
 					pauseGame();
				}
				
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_MOVE) {
					getPlayerCannon().stopSchedulePower();
				}
				
				
				return true;
			};
		};	
		registerTouchArea(pauseTextBgSprite);
		
		pauseButtonText = new Text(0, 0, hudLayerFont, textString,
				activity.getVertexBufferObjectManager());
			
		attachChild(pauseButtonText);
	
		pauseButtonText.attachChild(pauseTextBgSprite);
		pauseButtonText.setPosition(x, Constants.CAMERA_HEIGHT - pauseButtonText.getHeight() + 2);
	}

	/**
	 * A new PauseScene is created on every call. As a child scene that is not modal for drawing
	 * but modal for updates and touches, it leaves the level visible while the level's timer and
	 * physics stop and its touches are blocked.
	 */
	public void pauseGame() {

		pauseScene = new PauseScene(activity, gData);
		if (activity.clock_music.isPlaying())
			activity.clock_music.pause();
		setChildScene(pauseScene, false, true, true);
		if (light_sound_require) {
			activity.light_sound.pause();
			activity.islight_sound_playing = false;
		}

		Utility.playMusic(activity.backgroungMusic);
		Utility.pauseMusic(activity.army_men_march_music);
	}

	/**
	 * Stores the timer-based score on the level data, opens the completion scene, switches music,
	 * shows the loading text, and tears down the level; levelCompleted makes any later call in the
	 * same level return at once.
	 */
	public void showLevelCompletion() {

		if (!levelCompleted) {
			levelCompleted = true;

			MenuLevelData mld = gData.getMenuLevelArrayList().get(
					gData.getLevelToLoad());

			mld.setLevelCurrentScore(score);

			LevelCompletionScene levelCompletionScene = new LevelCompletionScene(
					this, gData);

			levelCompletionScene.LoadResources(false);
			levelCompletionScene.setGroupData(gData);
			if (light_sound_require) {
				activity.light_sound.pause();
				activity.islight_sound_playing = false;
				light_sound_require=false;
			}
			loadingText.setVisible(true);
			bgLeftImage.setVisible(false);
			
			Utility.pauseMusic(activity.army_men_march_music);
			Utility.playMusic(activity.backgroungMusic);

			destroyGameLayerObjects();
		}

	}
	
	
	/**
	 * Precondition: the player cannon has a ball object, whose sprite position is used as the
	 * burst point. The particle system is built once per level with spawning off and attached to
	 * the game layer; each call turns spawning on and moves the emitter to the ball.
	 */
	public static void playFoodExplosion()
	{
		float xPos= gameScene.getPlayerCannon().getCannonBallObject().getCannonBallSprite().getX();
		float yPos = gameScene.getPlayerCannon().getCannonBallObject().getCannonBallSprite().getY();

		if(foodParticleSystem == null)
		{
			ITextureRegion foodTextureRegion =  Utility.getTexPacFromTextureReg(game.FOOD_ID, GameActivity.gameActivity.gamesheetexturepack);
			foodParticleEmitter = new PointParticleEmitter(xPos,yPos);
			foodParticleSystem = new SpriteParticleSystem(foodParticleEmitter, 8, 10, 5,foodTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
			  foodParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(90, -90, -90, 90));	// initialVelocity,a sort of spread of particles
			  foodParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5,5));		// constant acceleration of particles

			  foodParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));	// how much particles will rotate

			
			  foodParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 1));	// initial color of particles

			  foodParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0.5f, 1.5f, 0.5f, 0.0f));
			  foodParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 0, 1, 0, 1, 0));
			  foodParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0.0f, 2f, 1.0f, 0));

			// Spawning starts off so that attaching the system does not emit anything at the first
			// position.
			foodParticleSystem.setParticlesSpawnEnabled(false);
			gameScene.getGameLayer().attachChild(foodParticleSystem);
		}
		
		foodParticleSystem.setParticlesSpawnEnabled(true);
		foodParticleEmitter.setCenter(xPos, yPos);
		// Spawning stays on for about 100 ms, after which the runnable resets the system.
		gameScene.resetAfterBurst(foodEndPESpawn);
		}

		/**
		 * Runs the reset on the update thread 100 ms later, unless the level's update handlers are
		 * cleared first.
		 */
		private void resetAfterBurst(final Runnable reset)
		{
			registerUpdateHandler(new TimerHandler(0.1f, false, new ITimerCallback() {
				@Override
				public void onTimePassed(TimerHandler pTimerHandler) {
					unregisterUpdateHandler(pTimerHandler);
					reset.run();
				}
			}));
		}
		
		/**
		 * Precondition: addSystemTank has registered particles under tankTag; otherwise the map
		 * lookup returns null. Spawning is stopped by a reset on the update thread 100 ms later.
		 */
		public void systemBallExplosion(Sprite cannonBallSprite, int tankTag)
		{
			float xPos= cannonBallSprite.getX();
			float yPos = cannonBallSprite.getY();
			
			
			systemCannonBallParticleSystems.get(tankTag).setParticlesSpawnEnabled(true);
			systemCannonBallParticleEmitters.get(tankTag).setCenter(xPos, yPos);
			SystemBallParSysRunnable systemBallBurstRunnable = new SystemBallParSysRunnable();
			systemBallBurstRunnable.setData(tankTag);
			resetAfterBurst(systemBallBurstRunnable);
		}
		
		
		/**
		 * A POSITIVE type uses the positive ball image and every other type uses the negative one.
		 * The emitter starts at the origin and systemBallExplosion moves it to each burst point;
		 * the system and emitter are stored under the tank's tag.
		 */
		private void addSystemParticle(int tag, String tankType)
		{
			String imageName;
			
			if(tankType.equalsIgnoreCase(XMLConstants.POSITIVE))
			{
				imageName = "pos_cannon_ball.png";
			}
			else {
				imageName = "neg_cannon_ball.png";
			}
			
			ITextureRegion systemCannonBallExplosionTextureRegion = Utility.getTexPacFromTextureReg(imageName, activity.gamesheetexturepack);

			PointParticleEmitter systemBallParticleEmitter = new PointParticleEmitter(0f, 0f);
			SpriteParticleSystem systemBallParticleSystem = new SpriteParticleSystem(systemBallParticleEmitter, 8, 10, 5,systemCannonBallExplosionTextureRegion, GameActivity.gameActivity.getVertexBufferObjectManager());
			systemBallParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(30, -42, -40, 40));	// initialVelocity,a sort of spread of particles
			systemBallParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(0,0));		// constant acceleration of particles
			systemBallParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0.0f, 360.0f));	// how much particles will rotate
			systemBallParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 1));	// initial color of particles

			systemBallParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0.5f, 1.5f, 0.5f, 0.0f));
			systemBallParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f, 1, 0, 1, 0, 1, 0));
			systemBallParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(1.0f, 1.5f, 1.0f, 0));

			// Spawning starts off; each burst turns it on, and the delayed reset ends it.
			systemBallParticleSystem.setParticlesSpawnEnabled(false);
			gameScene.getGameLayer().attachChild(systemBallParticleSystem);
			
			systemCannonBallParticleSystems.put(tag, systemBallParticleSystem);
			systemCannonBallParticleEmitters.put(tag, systemBallParticleEmitter);
		}

}
