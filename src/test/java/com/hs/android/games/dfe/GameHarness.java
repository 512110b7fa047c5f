package com.hs.android.games.dfe;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.andengine.hsextensions.HSScene;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.scoreloop.client.android.core.model.Session;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts GameActivity as Android does and drives it: the main looper's clock steps the game, and
 * touches go to the render surface in camera coordinates.
 */
public abstract class GameHarness {
	protected ActivityController<GameActivity> controller;
	protected GameActivity activity;

	// What a new process starts with: the statics a previous test's activity left behind.
	@Before
	public void freshProcess() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("");
		FontFactory.setAssetBasePath("");
		GameActivity.backEnabled = false;
		Utility.groupsDataList = null;
		MainMenuScene.mainMenuScene = null;
		Session.getCurrentSession().getScores().clear();
	}

	@After
	public void finish() {
		if (controller != null) {
			controller.pause().stop().destroy();
		}
	}

	/** Starts the game and lets it run until the main menu shows. */
	protected void startToMainMenu() {
		controller = Robolectric.buildActivity(GameActivity.class).setup();
		activity = controller.get();
		idle(3500);
	}

	protected void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	protected Scene scene() {
		return activity.getEngine().getScene();
	}

	protected void touch(int action, float x, float y) {
		View view = activity.findViewById(R.id.flip_render);
		float viewX = x * view.getWidth() / Constants.CAMERA_WIDTH;
		float viewY = y * view.getHeight() / Constants.CAMERA_HEIGHT;
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, viewX, viewY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		idle(20);
	}

	protected void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Taps the middle of the first visible sprite showing the region. */
	protected void tap(String region) {
		Sprite sprite = sprite(region);
		if (sprite == null) {
			throw new AssertionError("No " + region + " in " + describe(scene()));
		}
		tapCenter(sprite);
	}

	private void tapCenter(IEntity entity) {
		float[] center = entity.getSceneCenterCoordinates();
		tap(center[0], center[1]);
	}

	protected void tapText(String text) {
		for (IEntity entity : entities(scene())) {
			if (entity instanceof Text && text.equals(((Text) entity).getText().toString())) {
				tapCenter(entity);
				return;
			}
		}
		throw new AssertionError("No text " + text + " in " + describe(scene()));
	}

	protected void key(int keyCode) {
		activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		idle(50);
	}

	/** Main menu, Play, the first stage: the level selection. */
	protected void goToLevelSelection() {
		tap("playgame.png");
		idle(3000);
		tapText("Green Valley");
		idle(100);
	}

	/** Opens a level of a group through the loading scene, as the level selection does. */
	protected GameScene playLevel(int groupIndex, int levelIndex) {
		final GroupData groupData = Utility.getGroupsDataList().get(groupIndex);
		activity.setGroupData(groupData);
		groupData.setLevelToLoad(levelIndex);
		final HSScene previous = (HSScene) scene();
		activity.runOnUpdateThread(new Runnable() {
			public void run() {
				new LoadingScene(groupData, previous).LoadResources(true);
			}
		});
		idle(100);
		return GameScene.gameScene;
	}

	/** Touches at (x, y), holds for the charge time and lets go. */
	protected void fire(float x, float y, long chargeMillis) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		idle(chargeMillis);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	protected Sprite sprite(String region) {
		for (IEntity entity : entities(scene())) {
			if (entity instanceof Sprite && entity.isVisible() && region.equals(((Sprite) entity).getTextureRegion().getSource())) {
				return (Sprite) entity;
			}
		}
		return null;
	}

	protected List<String> texts() {
		List<String> texts = new ArrayList<String>();
		for (IEntity entity : entities(scene())) {
			if (entity instanceof Text && entity.isVisible()) {
				texts.add(((Text) entity).getText().toString());
			}
		}
		return texts;
	}

	/** The visible entities of a scene and its child scene, parents before children. */
	protected static List<IEntity> entities(Scene scene) {
		List<IEntity> entities = new ArrayList<IEntity>();
		collect(scene, entities);
		if (scene.getChildScene() != null) {
			collect(scene.getChildScene(), entities);
		}
		return entities;
	}

	private static void collect(IEntity entity, List<IEntity> entities) {
		if (!entity.isVisible()) {
			return;
		}
		entities.add(entity);
		for (int i = 0; i < entity.getChildCount(); i++) {
			collect(entity.getChildByIndex(i), entities);
		}
	}

	/** The scene, its texts and its sprites (by texture region) with their scene positions. */
	protected static String describe(Scene scene) {
		StringBuilder out = new StringBuilder(scene.getClass().getSimpleName()).append('\n');
		for (IEntity entity : entities(scene)) {
			float[] position = entity.convertLocalToSceneCoordinates(0, 0);
			String at = String.format(" at (%.0f, %.0f)", position[0], position[1]);
			if (entity instanceof Text) {
				out.append("  text \"").append(((Text) entity).getText()).append('"').append(at).append('\n');
			} else if (entity instanceof Sprite) {
				out.append("  sprite ").append(((Sprite) entity).getTextureRegion().getSource()).append(at).append('\n');
			}
		}
		return out.toString();
	}
}
