/*
 * Builds the stage-group menu. It loads three fonts and lays out one tappable row per group,
 * showing the name, a highlight, the score, the star count, the lock state and a three-star
 * rating. It then slides the rows in with animations. Layout values switch between two hard-coded
 * sets depending on GameActivity.isLargeDevice. Loading runs onLoadResources, which calls
 * addLayerObjects, which calls onLoadScene at its end, so the scene is shown only once every row
 * exists. Tapping an unlocked name opens a LevelSelectionScene for that group, and unloadScene
 * frees the atlases and fonts collected during loading.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.UnlockUserData;
import com.hs.android.games.dfe.spritesheets.nongame;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseElasticOut;

public class GroupSelectionScene extends HSScene {

	//Font
	Font tScoreFont;
	Font gNameFont;
	Font starsUnlockFont;

	/**
	 * Y of the first row's stats line and the gap between rows, in pixels. On large devices
	 * addLayerObjects replaces both with 210 and 192 before any row is placed.
	 */
	private int startYPosition=95;
	private int diffYPosition=80;
	/**
	 * Shared activity instance, read once when the scene object is constructed.
	 */
	private GameActivity activity=GameActivity.gameActivity;

	//Entities
	private IEntity textSelectionEntity;
	/**
	 * scoreStarEntity parents every score, star and lock item, so moving it slides the whole
	 * right-hand panel. textSelectionEntity parents the names and highlights in the same way.
	 */
	private IEntity scoreStarEntity;

	// Should contain all the textureatlas used by the scene
	public ArrayList<BitmapTextureAtlas> textureAtlasList;

	/**
	 * Scene that was showing before. onLoadScene unloads it once this scene is set, then clears
	 * the reference.
	 */
	HSScene previousScene=null;
	
	/**
	 * Read from Utility.getLastGroupPlayed(), which keeps the id of the group chosen last.
	 */
	int lastPlayedGroupId=0;
	int sceneCurrentPosX;
	
	private LevelSelectionScene selectionScene;
	GroupData groupData;
	
	/**
	 * Filled from Utility.getGroupsDataList() in addLayerObjects. Row i, its highlight tag and its
	 * UnlockUserData index all refer to element i.
	 */
	private ArrayList<GroupData> groupsDataList;
	
	/**
	 * Only records the previous scene and last group id and prepares the atlas list. Nothing is
	 * loaded until onLoadResources runs.
	 */
	public GroupSelectionScene(HSScene preScene){
		previousScene=preScene;
		lastPlayedGroupId = Utility.getLastGroupPlayed();
		textureAtlasList=new ArrayList<BitmapTextureAtlas>();
	}

	@Override
	protected void onLoadResources() {

		int fontsize1;
		int fontsize2;
		int fontsize3;
		
		// Large devices get fonts at double size: 48, 64 and 32 instead of 24, 32 and 16. These
		// are for the header and total score, the group names and the small stat text.
		if(GameActivity.isLargeDevice)
		{
			fontsize1=48;
			fontsize2=64;
			fontsize3=32;
		}
		else
		{
			fontsize1=24;
			fontsize2=32;
			fontsize3=16;
		}
		
		/* Load Texture Atlas for font of tScoreFont and etc */
		BitmapTextureAtlas tScoreTexAtlas = new  BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas gNameTexAtlas = new  BitmapTextureAtlas(activity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		BitmapTextureAtlas starsUnlockTexAtlas = new  BitmapTextureAtlas(activity.getTextureManager(), 512, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);

		// Each font gets its own atlas. Collecting them in textureAtlasList lets unloadScene free
		// exactly these in one call.
		Utility.loadBitmapTextureAtlases(tScoreTexAtlas,gNameTexAtlas,starsUnlockTexAtlas);
		Utility.addAtlasesToList(textureAtlasList,tScoreTexAtlas,gNameTexAtlas,starsUnlockTexAtlas);

		/* Create the fonts using the FontFactory. */
		tScoreFont = FontFactory.createFromAsset(activity.getFontManager(), tScoreTexAtlas, activity.getAssets(), Constants.FONT, fontsize1, true, Color.BLACK_ABGR_PACKED_INT);
		gNameFont = FontFactory.createFromAsset(activity.getFontManager(), gNameTexAtlas, activity.getAssets(), Constants.FONT, fontsize2, true, Color.WHITE_ABGR_PACKED_INT);
		starsUnlockFont = FontFactory.createFromAsset(activity.getFontManager(), starsUnlockTexAtlas, activity.getAssets(), Constants.FONT, fontsize3, true, Color.BLACK_ABGR_PACKED_INT);
		
		// Fonts must exist before addLayerObjects runs, because its Text objects use them and its
		// centring relies on their measured widths.
		activity.getEngine().getFontManager().loadFonts(gNameFont,starsUnlockFont,tScoreFont);

		addLayerObjects();
	}

	/**
	 * Attaches the background layers first so later children render above them, then builds the
	 * rows. It must run after the fonts are created.
	 */
	public void addLayerObjects()
	{
		groupsDataList = Utility.getGroupsDataList();
		
		Sprite bg = new Sprite(0, 0,activity.bgTexRegion,activity.getVertexBufferObjectManager());
		attachChild(bg);
		
		Sprite bgTop = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.COMMON_BG_OVERLAY_TOP_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		attachChild(bgTop);

		Sprite underline = new Sprite(20, 40,Utility.getTexPacFromTextureReg(nongame.UNDERLINE_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		attachChild(underline);
		
		Sprite people = new Sprite(15, 258,Utility.getTexPacFromTextureReg(nongame.PEOPLE_WITH_FOOD_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		attachChild(people);
		
		Sprite rightblue = new Sprite(398, 180,Utility.getTexPacFromTextureReg(nongame.COMMON_BG_OVERLAY_RIGHT_BLUE_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		attachChild(rightblue);
		
		Sprite bgBottom = new Sprite(0, 298,Utility.getTexPacFromTextureReg(nongame.COMMON_BG_OVERLAY_BOTTOM_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		attachChild(bgBottom);

		Text text = new Text(30,20, tScoreFont, "SELECT STAGE", activity.getVertexBufferObjectManager());
		attachChild(text);
		
		// Records that back leads to the main menu and that this scene is current.
		GameActivity.backSceneIndex=Constants.LevelIndex.kMainMenuScene;
		GameActivity.currentSceneIndex=Constants.LevelIndex.kGroupSelectionScene;
		
		// Both containers start off screen: names at x -550 on the left and stats at +400 on the
		// right (-1173 and 853 on large devices). onLoadScene animates them to their resting x,
		// and every row is placed relative to them.
		textSelectionEntity=new Entity();
		textSelectionEntity.setPosition(-550, 0);
		attachChild(textSelectionEntity);
		
		scoreStarEntity=new Entity();
		scoreStarEntity.setPosition(400, 0);
		attachChild(scoreStarEntity);

		// Large-device coordinates overwrite the small-device ones set above.
		if(GameActivity.isLargeDevice)
		{
			underline.setPosition(42,96);
			people.setPosition(32,619);	
			rightblue.setPosition(894,432);
			bgBottom.setPosition(0,725);
			text.setPosition(64,48);

			textSelectionEntity.setPosition(-1173, 0);
			scoreStarEntity.setPosition(853, 0);

			startYPosition=210;
			diffYPosition=192;	
		}

		// One row per group. With an empty list, only the header, backgrounds and total score
		// appear.
		for (int i=0; i<groupsDataList.size(); i++)
		{
			final GroupData groupData=groupsDataList.get(i);	

			// Highlight behind the name, hidden until the name is pressed.
			Sprite bgSelection = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.SELECTED_EFFECT_LARGE_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			if(GameActivity.isLargeDevice) //set position according to device type
			{
				bgSelection.setPosition(235, i*168+174);	
			}
			else
			{
				bgSelection.setPosition(110,i*70+60);
			}
			textSelectionEntity.attachChild(bgSelection);
			
			// The tag equals the row index, which is how the touch handler finds this sprite again
			// through the index stored in UnlockUserData.
			bgSelection.setTag(i);
			textSelectionEntity.getChildByTag(i).setVisible(false);

			final Text groupName = new Text(0, 0,gNameFont, groupData.getName(),activity.getVertexBufferObjectManager())
			{
				// Shows the highlight on press. On release it opens the level scene only for
				// unlocked groups, recording that group as the current and last played one, and
				// then hides the highlight in both cases. Returning true consumes every event on
				// the name.
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
				{
					UnlockUserData unlockUserData = (UnlockUserData) this.getUserData();

					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						textSelectionEntity.getChildByTag(unlockUserData.getIndex()).setVisible(true);
					}
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
						if(unlockUserData.isUnlocked())
						{
							Utility.playSound(activity.button_click_sound);
							GroupData gData=groupsDataList.get(unlockUserData.getIndex());
							selectionScene=new LevelSelectionScene(gData,GroupSelectionScene.this);
							selectionScene.LoadResources(false);
							activity.setGroupData(gData);
							Utility.setLastGroupPlayed(gData.getGroupId());
						}
						textSelectionEntity.getChildByTag(unlockUserData.getIndex()).setVisible(false);
					}
					return true;
				};
			};
			
			// The name is centred horizontally at y = startYPosition-40+diffYPosition*i, so on
			// small devices row 0 sits at 55, row 1 at 135 and row 2 at 215.
			groupName.setPosition(Constants.CAMERA_WIDTH/2-groupName.getWidth()/2, (startYPosition-40)+(diffYPosition*i)  );
			// The touch handler reads the index and unlock flag stored here, and registering the
			// name is what makes it receive those touches.
			groupName.setUserData(new UnlockUserData(i, groupData.isUnlocked()));
			
			registerTouchArea(groupName);
			textSelectionEntity.attachChild(groupName);
			
			// This is overwritten on each iteration, so after the loop the scene holds the last
			// group's data.
			this.setUserData(new UnlockUserData(i, groupData.isUnlocked()));

			// Replaces the per-device position set earlier: the highlight is centred and shares
			// the name's y.
			bgSelection.setPosition(  Constants.CAMERA_WIDTH/2-bgSelection.getWidth()/2 , (startYPosition-40)+(diffYPosition*i));

			if (groupData.isUnlocked()) {
				// Unlocked names are tinted green and locked ones red, given as RGB components
				// divided by 255.
				groupName.setColor(81/255f, 160/255f, 77/255f);
				
				Sprite star = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(star);
				// Stats are laid out right to left from the star, whose right edge is at screen
				// centre. The score value sits a third of a star width left of it, then "Score",
				// then the unlock icon, while the star count sits half a star width to the star's
				// right.
				star.setPosition(Constants.CAMERA_WIDTH/2-star.getWidth(), (startYPosition+(diffYPosition*i)));
				
				Text groupScoreText = new Text(0, 0,starsUnlockFont, ""+groupData.getScore(),activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(groupScoreText);
				groupScoreText.setPosition(star.getX()-(star.getWidth()/3+groupScoreText.getWidth()),(startYPosition+(diffYPosition*i)));
				
				Text scoreText = new Text(0, 0,starsUnlockFont, "Score",activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(scoreText);
				scoreText.setPosition(groupScoreText.getX()-(scoreText.getWidth()*1.1f),(startYPosition+(diffYPosition*i)));
				
				Sprite lockImg = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.UNLOCK_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(lockImg);
				// The icon sits 5 pixels lower than the rest of the row.
				lockImg.setPosition(scoreText.getX()-lockImg.getWidth(), ((startYPosition+5)+(diffYPosition*i)));
				
				Text starsAchived=new Text(0, 0,starsUnlockFont, groupData.getStarsAchieved()+"/"+groupData.getMaxStars(),activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(starsAchived);
				starsAchived.setPosition(star.getX()+(star.getWidth()*1.5f), (startYPosition+(diffYPosition*i)));
				
				// On large devices every stat drops a further 30 pixels, and the icon keeps its
				// extra 5.
				if(GameActivity.isLargeDevice) //set position according to device type
				{
					star.setY(startYPosition+(diffYPosition*i)+30);
					
					groupScoreText.setY(startYPosition+(diffYPosition*i)+30);
					
					scoreText.setY(startYPosition+(diffYPosition*i)+30);
					
					lockImg.setY(((startYPosition+5)+(diffYPosition*i))+30);
					
					starsAchived.setY(startYPosition+(diffYPosition*i)+30);
				}

			} else {
				
				groupName.setColor(195 / 255f, 80 / 255f, 59 / 255f);
				
				
				Sprite star = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(star);
				star.setPosition(Constants.CAMERA_WIDTH/2-star.getWidth(), (startYPosition+(diffYPosition*i)));
				
				Text groupScoreText = new Text(0, 0,starsUnlockFont, ""+groupData.getScore(),activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(groupScoreText);
				// Locked rows leave half a star width before the score instead of a third.
				groupScoreText.setPosition(star.getX()-(star.getWidth()/2+groupScoreText.getWidth()),(startYPosition+(diffYPosition*i)));
				
				Text scoreText = new Text(0, 0, starsUnlockFont, "Score",activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(scoreText);
				scoreText.setPosition(groupScoreText.getX()-(scoreText.getWidth()*1.1f),(startYPosition+(diffYPosition*i)));
				
				Sprite lockImg = new Sprite(0, 0,Utility.getTexPacFromTextureReg(nongame.LOCK_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(lockImg);
				lockImg.setPosition(scoreText.getX()-lockImg.getWidth(), (startYPosition+(diffYPosition*i)) );
				
				Text starsAchived=new Text(0, 0,starsUnlockFont, groupData.getStarsAchieved()+"/"+groupData.getMaxStars(),activity.getVertexBufferObjectManager());
				scoreStarEntity.attachChild(starsAchived);
				starsAchived.setPosition(star.getX()+(star.getWidth()*1.5f), (startYPosition+(diffYPosition*i)));
				
				// Centred on the star's left edge, 15 pixels below the row (65 on large devices),
				// and shown only for locked groups.
				Text starsRequired=new Text(0, 0,starsUnlockFont, "(Collect "+groupData.getStarsRequiredToUnlock()+" stars to unlock)",activity.getVertexBufferObjectManager());
				starsRequired.setPosition(star.getX()-(starsRequired.getWidth()/2),(startYPosition+15)+(diffYPosition*i));
				scoreStarEntity.attachChild(starsRequired);
				
				if(GameActivity.isLargeDevice) //set position according to device type
				{
					star.setY(startYPosition+(diffYPosition*i)+30);
					
					groupScoreText.setY(startYPosition+(diffYPosition*i)+30);
					
					scoreText.setY(startYPosition+(diffYPosition*i)+30);
					
					lockImg.setY(((startYPosition+5)+(diffYPosition*i))+30);
					
					starsAchived.setY(startYPosition+(diffYPosition*i)+30);
					
					starsRequired.setY((startYPosition+15)+(diffYPosition*i)+50);
				}
			}
			// Rating stars are placed from the name's final position, so this call must follow
			// setPosition on groupName.
			addStarRatingImages(groupData.getStarRating(),groupName);
		}
		
		
		// The position chosen per device is replaced by the call after it, which right-aligns the
		// text with a margin of 5% of its own width at 7% of the camera height.
		Text gameScoreText = new Text(0, 0, tScoreFont, "Total Score : "+Utility.getTotalScore(), activity.getVertexBufferObjectManager());
		attachChild(gameScoreText);
		if(GameActivity.isLargeDevice)
		{
			gameScoreText.setPosition(555,48);
		}
		else
		{
			gameScoreText.setPosition(260,20);
		}
		gameScoreText.setPosition(Constants.CAMERA_WIDTH-(gameScoreText.getWidth()*1.05f), Constants.CAMERA_HEIGHT*0.07f);

		// Called last so the scene is shown only after every row is built.
		onLoadScene();
	}

	/**
	 * Shows this scene and runs the entrance. After 0.75 s the names slide from their start x to 0
	 * over 1 s with an elastic ease, and 0.2 s later the listener starts the stats panel's 1 s
	 * slide to x 20, about 1.95 s after loading.
	 */
	@Override
	public void onLoadScene() {
		
		activity.getEngine().setScene(this);
		
		textSelectionEntity.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(0.75f),
				new MoveXModifier(1.0f, textSelectionEntity.getX(), 0,EaseElasticOut.getInstance()), 
				new DelayModifier(0.2f,new IEntityModifier.IEntityModifierListener() {
					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) { }
					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier,IEntity pItem) 
					{ 
						scoreStarEntity.registerEntityModifier(new MoveXModifier(1.0f,scoreStarEntity.getX(),20,EaseElasticOut.getInstance()));
					}
				})));

		GameActivity.backEnabled=true;

		// Binds each touch to the area it started on, so the release still reaches the same name
		// even if the finger moves off it.
		setTouchAreaBindingOnActionDownEnabled(true);
		// The previous scene is unloaded only after this one is set, and the reference is then
		// cleared so the same scene is not unloaded again.
		if(previousScene!=null)
		{
			previousScene.unloadScene();
			previousScene=null;
		}
		activity.showBottomAd();
	}
	/**
	 * Stacks three sprites at the name's right edge. One STAR_ID sprite is used per whole point,
	 * then a SEMI_STAR_ID sprite for a remainder of at least 0.5, with DIM_STAR_ID filling the
	 * rest. For example, 2.7 gives STAR_ID, STAR_ID, SEMI_STAR_ID.
	 */
	private void addStarRatingImages(float starRating,Text groupName)
	{
		Sprite starOne = null,starTwo=null,starThree=null;
		// Only exactly 3 gives three full stars. Any other value from 2.5 up, including values
		// above 3, takes the next branch.
		if(starRating==3)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=2.5)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.SEMI_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=2)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=1.5)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.SEMI_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=1)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=0.5)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.SEMI_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		else if(starRating>=0)
		{
			starOne = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starTwo = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
			starThree = new Sprite(0, 0, Utility.getTexPacFromTextureReg(nongame.DIM_STAR_ID, GameActivity.gameActivity.texturepack), activity.getVertexBufferObjectManager());
		}
		// starOne sits two star heights below the name's y and starThree level with it, so the
		// column runs from starOne at the bottom to starThree at the top.
		float starside=groupName.getX()+groupName.getWidth();
		float starelevation=groupName.getY();
		float starHeight=starOne.getHeight();
		starOne.setPosition(starside,starelevation+(starHeight*2));
		starTwo.setPosition(starside,starelevation+starHeight);
		starThree.setPosition(starside,starelevation);

		
		// Attached to the stats container, so the stars arrive with the stats slide even though
		// their coordinates come from the name.
		scoreStarEntity.attachChild(starOne);
		scoreStarEntity.attachChild(starTwo);
		scoreStarEntity.attachChild(starThree);
	}
	@Override
	protected void onLoadComplete() {

	}
	@Override
	public void unloadScene()
	{
		super.unloadScene();

		// Detaching children and freeing the atlases and fonts run on the engine's update thread
		// rather than the caller's, so the scene graph is not changed during an update.
		activity.getEngine().runOnUpdateThread(new Runnable()
		{
			@Override
			public void run() 
			{
				detachChildren();
				ResourceMgr.removeBitmapTextureAtlasList(textureAtlasList);
				activity.getEngine().getFontManager().unloadFonts(gNameFont,starsUnlockFont,tScoreFont);
			}
		});
	}
}
