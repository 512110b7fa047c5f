/*
 * Shows the levels of one group as horizontally scrolling pages of twelve icons, three rows of
 * four, placed one camera width apart on a single container entity. The constructor picks the
 * starting page from the last played level. onLoadResources builds the fonts and then calls
 * addLayerObjects, which lays out the icons and ends by calling onLoadScene to install touch
 * handling and make this the engine's scene. On each touch, swipe detection runs before the click
 * detector: an icon touch records levelSelected, a swipe clears it, and a click loads the recorded
 * level if it is unlocked. Choosing a level hands off to LoadingScene, which unloads this scene.
 */
package com.hs.android.games.dfe;

import android.view.MotionEvent;

import com.andengine.hsextensions.HSScene;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.MenuLevelData;
import com.hs.android.games.dfe.gamescene.data.UnlockUserData;
import com.hs.android.games.dfe.spritesheets.nongame;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.detector.ClickDetector;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

public class LevelSelectionScene extends HSScene implements IOnSceneTouchListener, ClickDetector.IClickDetectorListener{
	private float bgSpriteHeight;

	private float bgSpriteWidth;

	/**
	 * Created in onLoadScene; it must exist before the first touch, since onSceneTouchEvent passes
	 * it every event.
	 */
	private ClickDetector mClickDetector;

	/**
	 * Icons per page; the page arithmetic and the icon indexing both assume that 3 rows of 4 equal
	 * this.
	 */
	int MAX_LEVELS_ON_PAGE = 12;

	/**
	 * Parent of every icon and highlight sprite; moving it scrolls the pages while the background
	 * sprites attached to the scene stay put.
	 */
	private Entity entity;

	private float touchStartPosX;

	/**
	 * Horizontal drag distance of the current touch, reset to 0 on release so a later tap with no
	 * move events reads as a tap.
	 */
	private float touchMovedX;

	/**
	 * Entity x when the current touch began; it is the start of the scroll animation and is tested
	 * against the last-page limit.
	 */
	int sceneCurrentPosX;

	/**
	 * Target entity x: 0 for page 1, -CAMERA_WIDTH for page 2 and so on, changed by one camera
	 * width per scroll.
	 */
	int sceneFinalPosX;

	/**
	 * x offset of the last page, left as (pages - 1) * CAMERA_WIDTH by addLayerObjects; a left
	 * swipe is refused once the entity is at its negative.
	 */
	private float sceneMaxWidth;

	private BitmapTextureAtlas gNameTexAtlas;

	private BitmapTextureAtlas scoreTexAtlas;

	private BitmapTextureAtlas lvlNumTexAtlas;

	private Font gNameFont;

	private Font scoreFont;

	private Font lvlNumFont;

	private HSScene previousScene;

	private GroupData gData;
	
	/**
	 * Index of the icon touched most recently, or -1 when a swipe or drag has cancelled it;
	 * onClick reads it.
	 */
	private int levelSelected = -1;
	
	/**
	 * Holds the three font atlases so unloadScene can release them together.
	 */
	public ArrayList<BitmapTextureAtlas> textureAtlasList;
	
	protected GameActivity activity = GameActivity.gameActivity;

	/**
	 * Level whose highlight is shown when the scene opens, and the highlight hidden first when
	 * another level is chosen.
	 */
	private int lastPlayedLevelIndex;

	/**
	 * Only reads saved data and computes the starting page; no sprites exist until onLoadResources
	 * runs. Example: last played index 13 gives page 2, so sceneFinalPosX is -CAMERA_WIDTH.
	 */
	LevelSelectionScene(GroupData data, HSScene preScene)
	{
		gData = data;
		previousScene = preScene;
		lastPlayedLevelIndex = Utility.getLastLevelPlayed(gData.getGroupId());
		int pageNum = getPageNumberForLevelNumber(lastPlayedLevelIndex);
		sceneFinalPosX = -Constants.CAMERA_WIDTH * (pageNum - 1);
		Utility.fillLevelsData(gData);
		Utility.getStarsForGroup(gData);
		
		textureAtlasList = new ArrayList<BitmapTextureAtlas>();
	}

	/**
	 * Maps a zero-based level index to a one-based page number: index 0 gives 1, 11 gives 0 + 1 =
	 * 1, and 12 gives 1 + 1 = 2.
	 */
	public int getPageNumberForLevelNumber(int value)
	{
		int num = value / MAX_LEVELS_ON_PAGE;
		if (value == 0)
		{
			num = 1;
		} else if ((value % MAX_LEVELS_ON_PAGE) >= 0)
		{
			num += 1;
		}
		return num;
	}

	@Override
	public boolean onSceneTouchEvent(final Scene scene, final TouchEvent pSceneTouchEvent)
	{
		// Swipe handling runs before the click detector, so a release that ends a swipe has
		// already reset levelSelected when onClick fires.
		checkPosition(pSceneTouchEvent);
		mClickDetector.onTouchEvent(pSceneTouchEvent);
		return true;
	}

	private void checkPosition(TouchEvent pSceneTouchEvent)
	{
		MotionEvent motionEvent = pSceneTouchEvent.getMotionEvent();

		switch (pSceneTouchEvent.getAction())
		{
		// The target is copied as the animation start, so the next scroll animates from the
		// previous target.
		case MotionEvent.ACTION_DOWN:
			touchStartPosX = motionEvent.getX();
			sceneCurrentPosX = sceneFinalPosX;
			break;
		
		case MotionEvent.ACTION_MOVE:
			float touchCurrentPosX = motionEvent.getX();
			touchMovedX = touchCurrentPosX - touchStartPosX;
			break;
		// On release, a drag beyond 50 pixels scrolls one page if a page exists in that direction,
		// a drag beyond 10 pixels only cancels the selection, and anything smaller stays a tap.
		// Example with 3 pages 800 wide: sceneMaxWidth is 1600, so at x -1600 a left swipe is
		// refused.
		case MotionEvent.ACTION_UP:
			if (touchMovedX < -50 && sceneCurrentPosX > -sceneMaxWidth)
			{
				sceneFinalPosX -= Constants.CAMERA_WIDTH;
				surfaceScrolled();
				levelSelected = -1;
			} else if (touchMovedX > 50 && sceneFinalPosX < 0)
			{
				sceneFinalPosX += Constants.CAMERA_WIDTH;
				surfaceScrolled();
				levelSelected = -1;
			}else if(touchMovedX > 10 || touchMovedX < -10)
			{
				levelSelected = -1;
			}
			touchMovedX = 0;
			break;
		}

	}

	/**
	 * Animates the icon container over half a second, from the x captured at touch start to the
	 * new target.
	 */
	private void surfaceScrolled()
	{
		Utility.playSound(activity.table_scroll_sound);
		entity.registerEntityModifier(new MoveModifier(0.5f, sceneCurrentPosX, sceneFinalPosX, 0, 0));
	}

	@Override
	protected void onLoadResources()
	{
		int fontsize1;
		int fontsize2;
		int fontsize3;
		if(GameActivity.isLargeDevice)
		{
			fontsize1 = 60;
			fontsize2 = 32;
			fontsize3 = 52;
		}
		else
		{
			fontsize1 = 30;
			fontsize2 = 16;
			fontsize3 = 26;
		}
		// Each font gets its own atlas the size of the camera; the three atlases are also recorded
		// in textureAtlasList so they can be released later.
		gNameTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(), Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		scoreTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(), Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		lvlNumTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(), Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		
		Utility.loadBitmapTextureAtlases(gNameTexAtlas, scoreTexAtlas, lvlNumTexAtlas);
		Utility.addAtlasesToList(textureAtlasList, gNameTexAtlas, scoreTexAtlas, lvlNumTexAtlas);
		
		gNameFont = FontFactory.createFromAsset(activity.getFontManager(), gNameTexAtlas, activity.getAssets(), Constants.FONT, fontsize1, true, Color.BLACK_ABGR_PACKED_INT);
		scoreFont = FontFactory.createFromAsset(activity.getFontManager(), scoreTexAtlas, activity.getAssets(), Constants.FONT, fontsize2, true, Color.WHITE_ABGR_PACKED_INT);
		lvlNumFont = FontFactory.createFromAsset(activity.getFontManager(), lvlNumTexAtlas, activity.getAssets(), Constants.FONT, fontsize3, true, Color.WHITE_ABGR_PACKED_INT);
		activity.getEngine().getFontManager().loadFonts(gNameFont, scoreFont, lvlNumFont);

		// addLayerObjects needs the three fonts, so it runs last.
		addLayerObjects();
	}

	public void addLayerObjects()
	{

		// The background, underline and overlay sprites go on the scene itself, so they stay fixed
		// while the pages scroll.
		final Sprite bgSprite = new Sprite(0, 0, activity.bgTexRegion, activity.getVertexBufferObjectManager());
		this.attachChild(bgSprite);

		Sprite alphaSprite = new Sprite(20, 50, Utility.getTexPacFromTextureReg(nongame.UNDERLINE_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		this.attachChild(alphaSprite);

		Sprite topSprite = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.COMMON_BG_OVERLAY_TOP_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		this.attachChild(topSprite);

		Sprite bankSprite = new Sprite(0, 302, Utility.getTexPacFromTextureReg(nongame.COMMON_BG_OVERLAY_BOTTOM_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		this.attachChild(bankSprite);

		Text text = new Text(0, 0, gNameFont, gData.getName(), activity.getVertexBufferObjectManager());
		text.setPosition(30, 20);
		this.attachChild(text);
		Text scoreText = new Text(0, 0, lvlNumFont, "Score : "+gData.getScore(), activity.getVertexBufferObjectManager());
		// Right-aligned with a margin of a tenth of the text's own width: a text 200 wide sits at
		// CAMERA_WIDTH - 220.
		scoreText.setPosition(Constants.CAMERA_WIDTH - scoreText.getWidth()*1.1f, Constants.CAMERA_HEIGHT * 0.07f);
		scoreText.setColor(0.0f, 0.0f, 0.0f);
		this.attachChild(scoreText);
		
		// On large devices only these three items move; scoreText keeps the position it got from
		// the camera size.
		if (GameActivity.isLargeDevice)
		{
			alphaSprite.setPosition(43,120);
			bankSprite.setPosition(0,725);
			text.setPosition(64, 48);
		}

		int arraySize = gData.getMenuLevelArrayList().size();

		entity = new Entity(0, 0);
		this.attachChild(entity);

		int MAX_PAGES;
		int MAX_LEVEL_ICONS =4;

		// The page count rounds up: 25 levels give 2 + 1 = 3 pages, 24 give exactly 2, and an
		// empty list gives none.
		if (arraySize % MAX_LEVELS_ON_PAGE == 0)
		{
			MAX_PAGES = arraySize / MAX_LEVELS_ON_PAGE;
		} else
		{
			MAX_PAGES = (arraySize / MAX_LEVELS_ON_PAGE) + 1;
		}

		for (int j = 1; j <= MAX_PAGES; j++)
		{
			// Overwritten for each page, so after the loop it holds the offset of the last page.
			sceneMaxWidth = (j-1) * Constants.CAMERA_WIDTH;
			for (int row = 0; row < 3; row++)
			{
				for (int i = 0; i < MAX_LEVEL_ICONS; i++)
				{
					int xPos;
					int yPos;
					if(GameActivity.isLargeDevice)
					{
						// Column and row offsets plus one camera width per page. Small-device
						// example: page 2, column 1, row 2 gives x = 115 + 65 + CAMERA_WIDTH and y
						// = 160 + 73 = 233.
						xPos = (i * 235) + 139 + (j-1) * Constants.CAMERA_WIDTH;
						yPos = (row * 202) + 167;
					}
					else
					{
						xPos = (i * 115) + 65 + (j-1) * Constants.CAMERA_WIDTH;
						yPos = (row * 80) + 73;
					}
					
					// Global level index: page 2, row 1, column 2 gives 4 + 2 + 12 = 18. Past the
					// end, break leaves only the column loop, but each later row on the page
					// breaks at once too.
					int index = (row * MAX_LEVEL_ICONS) + i + ((j - 1) * MAX_LEVELS_ON_PAGE);
					if (index >= arraySize)
					{
						break;
					}
					final int levelNumber = index;
					final MenuLevelData mlevel = gData.getMenuLevelArrayList().get(index);

					// The icon only records which level was touched; returning false lets the
					// event reach onSceneTouchEvent as well, where the swipe and click logic
					// decide whether the level loads.
					Sprite spr = new Sprite(xPos - 25, yPos - 5, Utility.getTexPacFromTextureReg(nongame.BUTTON_BG_SMALL_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager())
					{
						@Override
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
						{
							levelSelected = levelNumber;
							return false;
						}
					};
					spr.setUserData(new UnlockUserData(index, mlevel.isUnlocked()));
					this.registerTouchArea(spr);

					
					// Highlight frame, drawn behind the icon because it is attached first, and
					// tagged with the level index so onLoadScene and loadLevel can find it.
					Sprite selectedSprite = new Sprite(xPos - 25, yPos - 5, Utility.getTexPacFromTextureReg(nongame.SELECTED_EFFECT_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
					selectedSprite.setTag(index);
					selectedSprite.setVisible(true);
					entity.attachChild(selectedSprite);

					entity.attachChild(spr);
					// Each highlight starts hidden; onLoadScene then shows only the one for the
					// last played level.
					entity.getChildByTag(index).setVisible(false);
					
					
					

					// addStarRatingImages reads these fields, so they must be set from this icon
					// before that call.
					bgSpriteWidth = spr.getWidth();
					bgSpriteHeight = spr.getHeight();

					Text levelNumberText = new Text(0, 0, lvlNumFont, "" + (index + 1), activity.getVertexBufferObjectManager());
					// These positions are relative to the icon, because the texts are its
					// children.
					levelNumberText.setPosition(bgSpriteWidth * 0.4f - levelNumberText.getWidth() * 0.5f, bgSpriteHeight * 0.2f);
					spr.attachChild(levelNumberText);

					Text highScoreText = new Text(0, 0, scoreFont, "High Score " + mlevel.getLevelBestScore(), activity.getVertexBufferObjectManager());
					highScoreText.setPosition(bgSpriteWidth * 0.5f - highScoreText.getWidth() * 0.5f, bgSpriteHeight * 0.7f);
					highScoreText.setColor(0.0f, 0.0f, 0.0f);
					spr.attachChild(highScoreText);
					addStarRatingImages(mlevel.getStarRating(), spr);

					// Unlocked and locked levels differ only in the colour of the number and in
					// the icon drawn left of the high score text.
					if (mlevel.isUnlocked())
					{
						levelNumberText.setColor(0.3176470588f, 0.6274509804f, 0.3019607843f);
						
						Sprite lockedOrNot = new Sprite(highScoreText.getX() - 10, bgSpriteHeight * 0.75f, Utility.getTexPacFromTextureReg(nongame.UNLOCK_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
						if (GameActivity.isLargeDevice)
						{
							lockedOrNot.setX(highScoreText.getX() - 30);
						}
						spr.attachChild(lockedOrNot);
					} else
					{
						levelNumberText.setColor(0.7647058824f, 0.3137254902f, 0.2313725490f);
						
						Sprite lockedOrNot = new Sprite(highScoreText.getX() - 10, bgSpriteHeight * 0.75f, Utility.getTexPacFromTextureReg(nongame.LOCK_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
						if (GameActivity.isLargeDevice)
						{
							lockedOrNot.setX(highScoreText.getX() - 30);
						}
						spr.attachChild(lockedOrNot);
					}
				}
			}
		}
		// onLoadScene reads entity and the tagged highlights, so it runs after the layout; the
		// entity is then moved to the starting page chosen in the constructor.
		onLoadScene();
		entity.setPosition(sceneFinalPosX, 0);
	}

	@Override
	protected void onLoadScene()
	{
		// Touch handling is installed here, after every icon exists. Binding on action down sends
		// the move and up events to the icon where the touch began.
		mClickDetector = new ClickDetector(this);
		mClickDetector.setEnabled(true);
		setOnSceneTouchListener(this);
		setTouchAreaBindingOnActionDownEnabled(true);
		// lastPlayedLevelIndex must match an existing icon, whose highlight is found by its tag.
		entity.getChildByTag(lastPlayedLevelIndex).setVisible(true);
		
		GameActivity.backSceneIndex = Constants.LevelIndex.kGroupSelectionScene;
		GameActivity.currentSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
		
		activity.getEngine().setScene(this);
		
		// Background music replaces the march music only when the march music is playing.
		if(activity.army_men_march_music.isPlaying())
		{
		Utility.pauseMusic(activity.army_men_march_music);
		Utility.playMusic(activity.backgroungMusic);
		}
		
		GameActivity.backEnabled = true;
		// The previous scene is unloaded only after this scene is set on the engine, and then its
		// reference is dropped.
		previousScene.unloadScene();
		previousScene.clearChildScene();
		previousScene = null;
		activity.showBottomAd();
	}

	/**
	 * Attaches three star sprites to the given icon, positioned from bgSpriteWidth and
	 * bgSpriteHeight of the icon being built.
	 */
	private void addStarRatingImages(float starRating, Sprite spr)
	{
		Sprite starOne;
		Sprite starTwo;
		Sprite starThree;

		// Exact comparison: ratings other than 1, 2 or 3, such as 2.5 or 0, get DIM_STAR_ID for all
		// three.
		if (starRating == 3.0)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		} else if (starRating == 2.0)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		} else if (starRating == 1.0)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		} else
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		// starOne is lowest (y 0.5 * height) and starThree highest; STAR_ID is given from starOne
		// upward, one per whole star.
		starOne.setPosition(bgSpriteWidth * 0.9f, bgSpriteHeight * 0.5f);
		starTwo.setPosition(bgSpriteWidth * 0.9f, bgSpriteHeight * 0.25f);
		starThree.setPosition(bgSpriteWidth * 0.9f, bgSpriteHeight * 0.0f);

		spr.attachChild(starOne);
		spr.attachChild(starTwo);
		spr.attachChild(starThree);
	}
	
	@Override
	public void unloadScene()
	{
		// Detaches all sprites, then frees the atlases in textureAtlasList and the three fonts
		// created in onLoadResources.
		super.unloadScene();
		this.detachChildren();
		ResourceMgr.removeBitmapTextureAtlasList(textureAtlasList);
		activity.getEngine().getFontManager().unloadFonts(gNameFont, scoreFont, lvlNumFont);
	}

	@Override
	protected void onLoadComplete()
	{
		
	}

	@Override
    public void onClick(final ClickDetector pClickDetector, final int pPointerID, final float pSceneX, final float pSceneY)    {
    	loadLevel(levelSelected);
    }
	
    /**
     * Ignores -1 and locked levels. For an unlocked level, a 0.05 second delay modifier on the
     * scene does the work: its start updates the highlight, sound and try count, and its end
     * starts loading.
     */
    private void loadLevel(final int levelSelected)
	{
    	if(levelSelected != -1)
    	{
		MenuLevelData mlevel = gData.getMenuLevelArrayList().get(levelSelected);

		if (mlevel.isUnlocked())
		{
			IEntityModifier.IEntityModifierListener listener = new IEntityModifier.IEntityModifierListener(){

				@Override
				public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					
					// Moves the highlight from the level shown when the scene opened to the chosen
					// one.
					entity.getChildByTag(lastPlayedLevelIndex).setVisible(false);
					
					entity.getChildByTag(levelSelected).setVisible(true);
					
		    		// Adds one to the stored try count, so 4 becomes 5.
		    		int tryCount = Utility.getTryCount() + 1;
					
					Utility.playSound(activity.button_click_sound);
					
					Utility.setTryCount(tryCount);
				}

				@Override
				public void onModifierFinished(IModifier<IEntity> pModifier,	IEntity pItem) {
					
					// The switch runs on the update thread. The chosen level is saved as last
					// played before LoadingScene is built, and LoadingScene receives this scene so
					// it can unload it.
					GameActivity.gameActivity.runOnUpdateThread(new Runnable(){
						@Override
						public void run() {
							
							gData.setLevelToLoad(levelSelected);
							
							Utility.setLastLevelPlayed(gData.getGroupId(), levelSelected);
							
					    	LoadingScene ldScene = new LoadingScene(gData, LevelSelectionScene.this);
							
							ldScene.LoadResources(true);
						}
					});
				}
				
			};
			
			registerEntityModifier(new DelayModifier(0.05f, listener));
			// Clears the drag distance so the next touch starts from zero.
			touchMovedX = 0;
		}
    	}
	}
}
