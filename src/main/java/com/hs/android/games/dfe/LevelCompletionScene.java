/*
 * Shows the screen that follows a finished level. onLoadResources builds fonts, labels, score
 * texts and three buttons, then calls onLoadScene, which shows this scene and unloads the game
 * scene that came before it. setGroupData must run after onLoadResources, because it fills the
 * texts and star containers created there. It compares the new score with the stored best, saves
 * results, draws star rows, unlocks later groups and submits scores. Button presses go through
 * onItemClicked, and unloadScene frees every font and atlas this scene created.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.hs.android.games.dfe.gamescene.data.MenuLevelData;
import com.hs.android.games.dfe.spritesheets.nongame;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

/**
 * A scene that is built once per finished level and can be refilled for a different result through
 * setGroupData.
 */
public class LevelCompletionScene extends HSScene
{
	/**
	 * Black font at the largest size, shared by the time score, designer score and food wasted
	 * texts.
	 */
	Font scoreFont;
	
	Font notifMsgFont;
	
	Font bestScoreFont; 

	Font resultFont;

	/**
	 * Holds the group-unlocked notices; setGroupData empties it first so notices from an earlier
	 * call do not stay on screen.
	 */
	private IEntity occasionalMsgEntity;
	
	/**
	 * Holds the star sprites for both the current and best score rows; emptied at the start of
	 * each setGroupData so repeated calls do not stack stars.
	 */
	private IEntity starEntity;

	private Text timeScoreText;

	private Text designerScoreText;

	private Text foodPacketWasted;

	private Text levelCompleteText;

	private Text levelImprovedText;

	private Text bestScoreText;

	/**
	 * The group being played; its levelToLoad is the zero-based index of the level just finished,
	 * so it is shown as levelToLoad + 1.
	 */
	private GroupData gData;

	/**
	 * The same object as previousScene, cast once; it stays referenced after previousScene is
	 * cleared because setGroupData still reads its food_Wasted_Count.
	 */
	private GameScene gameScene;

	private static final int ENTITY_FOR_COMPLETION_MSG = 1;

	private static final int ENTITY_FOR_OCCASIONAL_MSG = 2;

	/**
	 * Every atlas this scene creates: the four font atlases plus one per addText label, all
	 * removed in unloadScene.
	 */
	public ArrayList<BitmapTextureAtlas> textTextureAtlasList = new ArrayList<BitmapTextureAtlas>();

	private ArrayList<Font> labelFonts = new ArrayList<Font>();

	public TexturePack texturePack;

	private GameActivity activity = GameActivity.gameActivity;

	/**
	 * Cleared after onLoadScene unloads it, so a second onLoadScene call does not unload it twice.
	 */
	HSScene previousScene;

	/**
	 * preScene must be a GameScene, or the cast below throws ClassCastException.
	 */
	public LevelCompletionScene(HSScene preScene, GroupData groupData) {
		previousScene = preScene;
		gameScene = (GameScene) preScene;
		gData = groupData;
		texturePack = activity.texturepack;
		// Binds the touched area on ACTION_DOWN, so the menu items keep getting MOVE and UP events
		// after the finger slides off them; addMenuSprite relies on this to cancel a press.
		setTouchAreaBindingOnActionDownEnabled(true);
	}

	@Override
	protected void onLoadResources()
	{
		// Large devices use exactly double the small sizes, for example 52 against 26 for scores.
		int fontsize1, fontsize2, fontsize3;
		if (GameActivity.isLargeDevice) {
			fontsize1 = 52;
			fontsize2 = 48;
			fontsize3 = 44;
		}
		else {
			fontsize1 = 26;
			fontsize2 = 24;
			fontsize3 = 22;
		}
		Sprite bgSprite = new Sprite(0, 0, activity.bgTexRegion,
				activity.getVertexBufferObjectManager());
		attachChild(bgSprite);
		BitmapTextureAtlas scoreTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				Constants.CAMERA_HEIGHT, Constants.CAMERA_HEIGHT/2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas notifMsgTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				Constants.CAMERA_WIDTH/2, Constants.CAMERA_HEIGHT/2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas resultTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT/2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas bestScoreTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(),
				Constants.CAMERA_WIDTH/2, Constants.CAMERA_HEIGHT/2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Atlases are loaded and listed together so the fonts built on them below can draw, and
		// unloadScene can find them.
		Utility.loadBitmapTextureAtlases(scoreTexAtlas, notifMsgTexAtlas, resultTexAtlas, bestScoreTexAtlas);
		Utility.addAtlasesToList(textTextureAtlasList, scoreTexAtlas, notifMsgTexAtlas, resultTexAtlas,
				bestScoreTexAtlas);
		// The containers are attached right after the background, so stars and notices are drawn
		// beneath the texts and buttons attached later.
		starEntity = new Entity();
		starEntity.setTag(ENTITY_FOR_COMPLETION_MSG);
		attachChild(starEntity);
		occasionalMsgEntity = new Entity();
		occasionalMsgEntity.setTag(ENTITY_FOR_OCCASIONAL_MSG);
		attachChild(occasionalMsgEntity);
		// setup fonts
		scoreFont =  FontFactory.createFromAsset(activity.getFontManager(), scoreTexAtlas,
				activity.getAssets(), Constants.FONT, fontsize1, true, Color.BLACK_ABGR_PACKED_INT);
		bestScoreFont =  FontFactory.createFromAsset(activity.getFontManager(), bestScoreTexAtlas,
				activity.getAssets(), Constants.FONT, fontsize1, true, Color.GREEN_ABGR_PACKED_INT);
		resultFont = FontFactory.createFromAsset(activity.getFontManager(), resultTexAtlas,
				activity.getAssets(), Constants.FONT, fontsize2, true, Color.BLACK_ABGR_PACKED_INT);
		notifMsgFont = FontFactory.createFromAsset(activity.getFontManager(), notifMsgTexAtlas,
				activity.getAssets(), Constants.FONT, fontsize3, true, Color.BLACK_ABGR_PACKED_INT);
		activity.getEngine().getFontManager().loadFonts(scoreFont, notifMsgFont,
				resultFont, bestScoreFont);

		if (GameActivity.isLargeDevice) {
			addText(171, 324, 44, "Time Score");
			addText(576, 324, 44, "Best Score");
		}
		else {
			addText(80, 135, 22, "Time Score");
			addText(270, 135, 22, "Best Score");
		} 
		// The last argument caps the characters setText may use later; designerScoreText allows
		// 20, of which "Designer Score : " takes 17, leaving three digits.
		timeScoreText = new Text(100, 100, scoreFont, "", 50, activity.getVertexBufferObjectManager());
		designerScoreText = new Text(0, 0, scoreFont, "Designer Score : ", 20, activity.getVertexBufferObjectManager());
		attachChild(timeScoreText);
		attachChild(designerScoreText);

		bestScoreText = new Text(290, 100, bestScoreFont, "", 50, activity.getVertexBufferObjectManager());
		bestScoreText.setColor(81/255f, 160/255f, 77/255f);
		attachChild(bestScoreText);
		// Capacity 25, of which the "Food Packets Wasted : " prefix set later takes 22, leaving
		// three digits for the count.
		foodPacketWasted = new Text(0, 0, scoreFont, "Food Packet Wasted : ", 25, activity.getVertexBufferObjectManager());
		attachChild(foodPacketWasted);
		if (GameActivity.isLargeDevice) {
			// The ids 1, 2 and 3 are the cases handled in onItemClicked: menu, restart and next
			// level.
			addMenuSprite(214, 396, 1, "menu.png");
			addMenuSprite(427, 396, 2, "restart.png");
			addMenuSprite(640, 396, 3, "next_level.png");
		}
		else {
			addMenuSprite(100, 165, 1, "menu.png");
			addMenuSprite(200, 165, 2, "restart.png");
			addMenuSprite(300, 165, 3, "next_level.png");
		}
		// Both start empty with room for 150 characters; setGroupData sets their wording and
		// centres them.
		levelCompleteText = new Text(0, 0, resultFont, "", 150, activity.getVertexBufferObjectManager());
		levelImprovedText = new Text(0, 0, resultFont, "", 150, activity.getVertexBufferObjectManager());
		attachChild(levelCompleteText);
		attachChild(levelImprovedText);

		// On small devices the two score texts keep the positions given to their constructors,
		// (100, 100) and (290, 100).
		if (GameActivity.isLargeDevice) {
			timeScoreText.setPosition(213, 240);
			bestScoreText.setPosition(619, 240);
		}
		
		onLoadScene();

	}

	@Override
	protected void onLoadScene()
	{
		
		// The back indices point back at level selection, so the back key leaves this screen for
		// the level list.
		activity.getEngine().setScene(this);
		GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
		GameActivity.currentSceneIndex = Constants.LevelIndex.kLevelCompletionScene;
		GameActivity.backEnabled = true;

		if (previousScene != null) {
			previousScene.unloadScene();
			previousScene = null;
		}
		// The ad and rating calls are posted to the Android UI thread instead of running on the
		// engine thread that calls this method.
		GameActivity.gameActivity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if(!Utility.isAdsFreeVersion() && Utility.shouldDisplayAds()){
					// Even level indexes choose RevMob and odd ones Chartboost; for example,
					// levelToLoad 4 shows RevMob and 5 shows Chartboost.
					if(gData.getLevelToLoad()%2==0){
						Utility.shouldDisplayRevMobAd(true);	
					}
					else{
						Utility.shouldDisplayChartboostAd(true);
					}
				}
				else{
					// When no ad is due, the rating prompt gets the chance to appear instead.
					AppRater.app_launched(GameActivity.gameActivity);
				}
				activity.showBottomAd();
			}
		});

	}

	/**
	 * Each label gets its own atlas and font at the requested size. Both are listed so
	 * unloadScene frees them.
	 */
	public void addText(int x, int y, int fontSize, String textString){
		// Each label gets a full camera-width, half-height atlas, so several labels cost several
		// atlases of this size.
		BitmapTextureAtlas texture = new BitmapTextureAtlas(activity.getTextureManager(),
				Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT/2, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		activity.getEngine().getTextureManager().loadTexture(texture);
		textTextureAtlasList.add(texture);
		Font font =  FontFactory.createFromAsset(activity.getFontManager(), texture,
				activity.getAssets(), Constants.FONT, fontSize, true, Color.BLACK_ABGR_PACKED_INT);
		// The font is loaded directly and also handed to the font manager, and it is kept in
		// labelFonts so unloadScene can unload it.
		font.load();
		activity.getEngine().getFontManager().loadFont(font);
		labelFonts.add(font);
		Text textLabel = new Text(x, y, font, textString,
				activity.getVertexBufferObjectManager());
		attachChild(textLabel);
	}


	@Override
	protected void onLoadComplete()
	{
	}

	/**
	 * Both ad flags are cleared first, so no pending ad comes up over the next scene.
	 */
	public void onItemClicked(int idNumber) { 
		Utility.shouldDisplayRevMobAd(false);
		Utility.shouldDisplayChartboostAd(false);
		switch (idNumber){
		case 1:
			LevelSelectionScene levelSelectionScene = new LevelSelectionScene(gData, this);
			levelSelectionScene.LoadResources(false);
			break;
		case 2:
			loadLevel(0);
			break;
		case 3:
			// levelToLoad is zero-based, so with 10 levels an index of 9 is the last; then group
			// selection opens and the next group id is saved as the last group played.
			if(gData.getTotalLevels()==gData.getLevelToLoad()+1){
				GroupSelectionScene groupSelectionScene = new GroupSelectionScene(this);
				Utility.setLastGroupPlayed(gData.getGroupId()+1);
				groupSelectionScene.LoadResources(false);
			}
			else{
				loadLevel(1);
			}
			break;
		}
	}

	/**
	 * Changes the shared gData in place; 0 replays the same level and 1 moves to the next one, and
	 * the new GameScene reads that index.
	 */
	public void loadLevel(int levelToAdd){
		int nextLevel = gData.getLevelToLoad() + levelToAdd;
		gData.setLevelToLoad(nextLevel);
		GameScene game = new GameScene(gData, this);
		game.LoadResources(true);
	}

	public void addMenuSprite(int xPosition, int yPosition, final int idNumber, String imageName){
		// The visible sprite sits on a menu item whose own BUTTON_BG_SMALL_ID region serves as the touch area.
		final Sprite sprite = new Sprite(0, 0, Utility.getTexPacFromTextureReg(imageName, GameActivity.gameActivity.texturepack),
				activity.getVertexBufferObjectManager());
		// Touch handling: DOWN enlarges the sprite to 1.1, and a MOVE outside it restores scale 1.
		// On UP the action fires only if the sprite is still enlarged, so dragging off a button
		// cancels the press. Returning true consumes every event.
		SpriteMenuItem menuItem = new SpriteMenuItem(idNumber, Utility.getTexPacFromTextureReg(nongame.BUTTON_BG_SMALL_ID, activity.texturepack),
				activity.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_DOWN){
					sprite.setScale(1.1f);
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_MOVE){
					if(!sprite.contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())){
						sprite.setScale(1f);
					}
				}
				if(pSceneTouchEvent.getAction()==TouchEvent.ACTION_UP){
					if(sprite.isScaled()){ 
						sprite.setScale(1f);
						Utility.playSound(activity.button_click_sound);
						onItemClicked(idNumber);
					}
				}
				return true;
			};
		}; 
		registerTouchArea(menuItem);
		menuItem.attachChild(sprite);
		menuItem.setPosition(xPosition, yPosition);
		attachChild(menuItem);

	};

	/**
	 * Rebuilds every result display for the finished level; starEntity and occasionalMsgEntity
	 * must already exist, so onLoadResources has to have run.
	 */
	public void setGroupData(GroupData groupdata){
		gData = groupdata;
		starEntity.detachChildren();
		occasionalMsgEntity.detachChildren();
		LevelData levelData = new LevelData();
		levelData.setGroupId(gData.getGroupId());
		levelData.setLevelId(gData.getLevelToLoad());
		GameActivity.backSceneIndex = Constants.LevelIndex.kLevelSelectionScene;
		GameActivity.currentSceneIndex = Constants.LevelIndex.kLevelCompletionScene;
		MenuLevelData menuLevelData = gData.getMenuLevelArrayList().get(gData.getLevelToLoad());
		int currentScoreStars = Utility.getStars(menuLevelData.getLevelCurrentScore(), menuLevelData.getDesignerScore());

		// The stored best is read before it is overwritten below. With a stored 300 and a current
		// 500 the text says IMPROVED, but a stored 0 always gives CLEARED, so a first clear never
		// counts as an improvement.
		if(Utility.getLevelBestScore(levelData)<menuLevelData.getLevelCurrentScore() && Utility.getLevelBestScore(levelData)>0){
			levelCompleteText.setText("LEVEL "+(gData.getLevelToLoad()+1)+" IMPROVED");
			// Centred by x = CAMERA_WIDTH/2 − width/2, and placed a little below the top at 15% of
			// its own height.
			levelCompleteText.setPosition((Constants.CAMERA_WIDTH*0.5f-(levelCompleteText.getWidth()*0.5f)), levelCompleteText.getHeight()*0.15f);			
			levelImprovedText.setText("You beat your earlier best score");
			// Placed directly under the heading, with a gap of 15% of its own height.
			levelImprovedText.setPosition((Constants.CAMERA_WIDTH*0.5f-(levelImprovedText.getWidth()*0.5f)), (levelCompleteText.getY()+levelCompleteText.getHeight()+levelImprovedText.getHeight()*0.15f));
		}
		else{
			levelCompleteText.setText("LEVEL "+(gData.getLevelToLoad()+1)+" CLEARED");
			levelCompleteText.setPosition((Constants.CAMERA_WIDTH*0.5f-(levelCompleteText.getWidth()*0.5f)), levelCompleteText.getHeight()*0.15f);			
			levelImprovedText.setText("You have completed the level");
			levelImprovedText.setPosition((Constants.CAMERA_WIDTH*0.5f-(levelImprovedText.getWidth()*0.5f)), (levelCompleteText.getY()+levelCompleteText.getHeight()+levelImprovedText.getHeight()*0.15f));

		}
		// Saves the result before the best score is read back for display, so bestScoreText shows
		// the stored value after this update.
		Utility.setLevelBestScore(levelData, menuLevelData.getLevelCurrentScore());
		Utility.setFoodWastedForLevel(levelData, gameScene.food_Wasted_Count);
		timeScoreText.setText(menuLevelData.getLevelCurrentScore() + "");
		// Current-score stars are placed next to timeScoreText, and best-score stars go next to
		// bestScoreText further down.
		addStarRatingImages(currentScoreStars, timeScoreText.getX(), timeScoreText.getY());
		bestScoreText.setText(Utility.getLevelBestScore(levelData)+"");
		designerScoreText.setText("Designer Score : "+menuLevelData.getDesignerScore());
		// The designer score and food wasted lines are centred near the bottom, at 80% and 88% of
		// the camera height minus 40.
		designerScoreText.setPosition((Constants.CAMERA_WIDTH*0.5f-(designerScoreText.getWidth()*0.5f)), (Constants.CAMERA_HEIGHT*0.8f-40));
		foodPacketWasted.setText("Food Packets Wasted : "+gameScene.food_Wasted_Count);
		foodPacketWasted.setPosition((Constants.CAMERA_WIDTH*0.5f-(foodPacketWasted.getWidth()*0.5f)), (Constants.CAMERA_HEIGHT*0.88f-40));
		menuLevelData.setLevelBestScore(Utility.getLevelBestScore(levelData));
		int bestScoreStars = Utility.getStars(menuLevelData.getLevelBestScore(), menuLevelData.getDesignerScore());
		addStarRatingImages(bestScoreStars, bestScoreText.getX(), bestScoreText.getY());
		int totalStarsAchievedInGame = Utility.getTotalStars();
		ArrayList<GroupData> groupDataArrayList = Utility.getGroupsDataList();
		// Only groups after the current one in the list are checked; if gData is not in the list,
		// indexOf returns -1 and the scan starts at index 0.
		int currentGroupIndex  = groupDataArrayList.indexOf(gData);
		for(int i=currentGroupIndex+1;i<groupDataArrayList.size(); i++){
			GroupData nextGroupData = groupDataArrayList.get(i);
			// A group unlocks once the stars across the game reach its requirement and it is still
			// locked. Every notice goes to the same spot under levelImprovedText, so several
			// unlocks overlap, and each shrinks from scale 2 to 1 over 2 seconds.
			if((totalStarsAchievedInGame >= nextGroupData.getStarsRequiredToUnlock()) && (!nextGroupData.isUnlocked())){
				Utility.unlockGroup(nextGroupData.getGroupId());
				Text nextGroupUnlocked =  new Text(0, 0, notifMsgFont,  nextGroupData.getName()+" Unlocked", activity.getVertexBufferObjectManager());
				nextGroupUnlocked.setPosition(Constants.CAMERA_WIDTH/2-nextGroupUnlocked.getWidth()/2, (levelImprovedText.getY()+levelImprovedText.getHeight()+3));
				occasionalMsgEntity.attachChild(nextGroupUnlocked);
				nextGroupUnlocked.registerEntityModifier(new ScaleModifier(2, 2, 1));
			}
		}
		// One try is used up for each completed level.
		Utility.setTryCount(Utility.getTryCount()-1);
		// The game total goes in under id 0, and then each group with a positive score goes in
		// under its own group id.
		activity.myScoreloop.submitScore(0, Utility.getTotalScore());
		for(int i=0; i<Utility.groupsDataList.size(); i++){
			if(Utility.groupsDataList.get(i).getScore()>0){
				activity.myScoreloop.submitScore(Utility.groupsDataList.get(i).getGroupId(), Utility.groupsDataList.get(i).getScore());
			}
		}
	}

	/**
	 * The last two parameters are the x and y of the score text the stars go beside. STAR_ID is
	 * used once per earned star, and DIM_STAR_ID fills the rest up to three.
	 */
	private void addStarRatingImages(float starRating, float scoreTextX, float scoreTextY){
		// Any rating other than 3, 2 or 1, such as 0, falls to the final branch and shows three
		// dim stars.
		Sprite starOne;
		Sprite starTwo;
		Sprite starThree;
		if (starRating==3)
		{
			starOne = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());

		} else if (starRating==2)
		{
			starOne = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());

		} else if (starRating==1)
		{
			starOne = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
		}
		else
		{
			starOne = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0,  Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID,GameActivity.gameActivity.texturepack),
					activity.getVertexBufferObjectManager());
		}
		// The stars stack vertically from the score text's y, with the first star lowest; for y =
		// 240 they land at 288, 252 and 216.
		starOne.setPosition(scoreTextX + 60, scoreTextY * 1.2f);
		starTwo.setPosition(scoreTextX + 60, scoreTextY * 1.05f);
		starThree.setPosition(scoreTextX + 60, scoreTextY * .9f);
		// Large devices move the column from 60 to 100 pixels right of the score text, matching
		// their doubled font sizes.
		if (GameActivity.isLargeDevice) {
			starOne.setX(scoreTextX + 100);
			starTwo.setX(scoreTextX + 100);
			starThree.setX(scoreTextX + 100);
		}
		starEntity.attachChild(starOne);
		starEntity.attachChild(starTwo);
		starEntity.attachChild(starThree);
	}

	@Override
	public void unloadScene() {
		super.unloadScene();
		// Clears both ad flags so an ad chosen for this screen does not show after it is gone.
		Utility.shouldDisplayRevMobAd(false);
		Utility.shouldDisplayChartboostAd(false);
		// Detaching and unloading run on the engine update thread, so the scene graph and GPU
		// resources are not changed while a frame is being processed.
		activity.getEngine().runOnUpdateThread(new Runnable()
		{
			@Override
			public void run()
			{
				detachChildren();
				activity.getEngine().getFontManager().unloadFonts(scoreFont, notifMsgFont,
						resultFont, bestScoreFont);
				activity.getEngine().getFontManager().unloadFonts(labelFonts.toArray(new Font[0]));
				ResourceMgr.removeBitmapTextureAtlasList(textTextureAtlasList);
			}
		});
	}

}
