/*
 * Keeps the game's saved state in two SharedPreferences stores held in static fields:
 * settingsPreferences for music, sound and the ad-free flag, and scorePreferences for level
 * scores, food wasted, group unlocks, play dates and counters. getGroupsDataList parses
 * groupdata.xml and each group's menu file once into a cached list, then on every call recomputes
 * level unlock state, group totals and stars from scorePreferences, so newly saved scores appear
 * on the next call. The static activity and both preference fields are dereferenced without checks
 * and must be set before these methods run. The remaining methods tie purchases (Google billing
 * transactions and Amazon requests) and interstitial ads (Chartboost, RevMob) to the ad-free flag
 * and to activity.prevAdTime, which shouldDisplayAds checks against a three-minute gap.
 */
package com.hs.android.games.dfe;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.amazon.inapp.purchasing.PurchasingManager;
import com.chartboost.sdk.Chartboost;
import com.hs.android.games.dfe.gamescene.data.GroupData;
import com.hs.android.games.dfe.gamescene.data.LevelData;
import com.hs.android.games.dfe.gamescene.data.MenuLevelData;
import com.revmob.ads.RevMobAdsListener;
import com.revmob.ads.fullscreen.Fullscreen;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.model.Transaction;

import org.andengine.audio.music.Music;
import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.util.SAXUtils;
import org.andengine.util.debug.Debug;
import org.andengine.util.level.IEntityLoader;
import org.andengine.util.level.LevelLoader;
import org.xml.sax.Attributes;

public class Utility {
	
	/**
	 * MUSIC_KEY and SOUND_KEY are stored in settingsPreferences; GROUP_KEY through
	 * UNLOCKED_ACH_COUNT_KEY are stored in scorePreferences. Some keys get a suffix: GROUP_KEY and
	 * LAST_LEVEL_KEY take a group id (e.g. "group_2"), and FOOD_WASTED_KEY takes "groupId_levelId"
	 * (e.g. "foodwasted2_0").
	 */
	protected static String MUSIC_KEY = "music";
	protected static String SOUND_KEY = "sound";
	protected static String SCORE_KEY = "scores";
	protected static String GROUP_KEY = "group_";
	protected static String TIME_KEY = "totalplaytime";
	protected static String LAST_GROUP_KEY = "lastplayedgroup";
	protected static String LAST_LEVEL_KEY = "lastlevel";
	protected static String LAST_PLAY_DATE_KEY = "lastplaydate";
	protected static String DAY_PLAY_DURATION_KEY = "dayplayduration";
	protected static String FOOD_WASTED_KEY = "foodwasted";
	protected static String TRY_COUNT_KEY = "trycount";
	protected static String UNLOCKED_ACH_COUNT_KEY = "unlocked_achievement";
	
	/**
	 * Name of the preferences file opened by getSharedPreferencesForCurrentUser; set through
	 * setCurrentUser.
	 */
	private static String currentItem;
    /**
     * Only stored and returned by its getter and setter here.
     */
    protected static String currentPurchase;
	
	/**
	 * Used for assets, billing, dialogs, the UI thread and ads, so it must be assigned before
	 * group data is loaded or any purchase or ad method runs.
	 */
	public static GameActivity activity;
	/**
	 * settingsPreferences is kept apart from scorePreferences, so resetGameData, which clears only
	 * scorePreferences, keeps the sound, music and ad-free settings.
	 */
	static SharedPreferences settingsPreferences;
	static SharedPreferences.Editor prefrenceEditor;
	static SharedPreferences scorePreferences;
	/**
	 * Each is re-read from preferences on every check, so it only reflects the most recent read.
	 */
	protected static boolean shouldPlayMusic;
	protected static boolean shouldPlaySound;
	/**
	 * Parsed group and level layout, built on first use; resetGameData sets it to null so the next
	 * getGroupsDataList call parses the XML again.
	 */
	static ArrayList <GroupData> groupsDataList;
        /**
         * Maps an Amazon purchase request id to the key of the item it was made for; entries are
         * only ever added here.
         */
        public static Map<String, String> requestIds = new HashMap<String, String>();
        /**
         * Key of the ad-free flag in settingsPreferences.
         */
        public static String REMOVE_ADDS = "Remove_Adds";
	
	/**
	 * Parsing happens only when the cache is empty, but the loop runs on every call:
	 * fillLevelsData must come first because getStarsForGroup reads the best scores it sets on
	 * each MenuLevelData.
	 */
	public static ArrayList <GroupData> getGroupsDataList(){
		if(groupsDataList == null)
			groupsDataList = loadGroupsData();
		for (GroupData groupData : groupsDataList) {
			fillLevelsData(groupData);
			Utility.getStarsForGroup(groupData);
		}
		return groupsDataList;
	
	}
	
	/**
	 * Walks levels in list order and unlocks a level if it has a saved score or the level before
	 * it has one. Example for an unlocked group 2 where only level 0 has a score: level 0
	 * unlocked, level 1 unlocked because level 0 scored, level 2 locked because level 1 did not.
	 */
	public static void fillLevelsData(GroupData groupData){
		
		LevelData levelData;
		// The totals are reset before summing so repeated calls from getGroupsDataList do not add
		// onto earlier sums.
		groupData.setScore(0);
		groupData.setFoodWasted(0);
		boolean previousLevelHasScore = false;
		boolean levelHasScore=false;
		int totalScore = 0;
		int totalFoodWasted = 0;
		ArrayList<MenuLevelData> menuLevels = groupData.getMenuLevelArrayList();
		for (MenuLevelData menuLevelData : menuLevels) {
			levelData = new LevelData();
			levelData.setGroupId(groupData.getGroupId());
			// The level id is the position in the menu list, so the saved key "groupId_levelId"
			// depends on the order of levels in the group's menu XML.
			levelData.setLevelId(menuLevels.indexOf(menuLevelData));
			levelHasScore = levelHasScore(levelData);
			if(levelHasScore){
				menuLevelData.setLevelBestScore(getLevelBestScore(levelData));
				menuLevelData.setFoodWasted(getFoodWastedForLevel(levelData));
				menuLevelData.setUnlocked(true);
				// A stored score of 0 (see setLevelBestScore) unlocks the level and the next one
				// but does not mark the level as played.
				if(menuLevelData.getLevelBestScore()>0)
					menuLevelData.setLevelPlayed(true);
				previousLevelHasScore = levelHasScore;
			}else{
				// a level without a score is unlocked only when the previous one has a score
				menuLevelData.setLevelPlayed(false);
				if(previousLevelHasScore){
					menuLevelData.setUnlocked(true);
				}else{
					menuLevelData.setUnlocked(false);
				}
				previousLevelHasScore = false;
			}
			//first level of an unlocked group is always unlocked
			if(Utility.isGroupUnlocked(groupData.getGroupId()) && menuLevels.indexOf(menuLevelData) == 0)
				menuLevelData.setUnlocked(true);
			totalScore+=menuLevelData.getLevelBestScore();
			totalFoodWasted+=menuLevelData.getFoodWasted();
			// Written on each pass, so after the last level the group holds the full sums; an
			// empty level list leaves the zeros set above.
			groupData.setScore(totalScore);
			groupData.setFoodWasted(totalFoodWasted);
		}
		groupData.setUnlocked(Utility.isGroupUnlocked(groupData.getGroupId()));
	}
	
	/**
	 * Group 1 counts as unlocked without a stored flag; every other group needs the flag written
	 * by unlockGroup, and resetGameData removes it.
	 */
	private static boolean isGroupUnlocked(int groupId){
		boolean isUnlocked = true;
		if(groupId != 1){
			String key = GROUP_KEY+ groupId;
			isUnlocked = scorePreferences.getBoolean(key, false);
		}
		return isUnlocked;
	}
	
	/**
	 * commit writes to disk before returning, so the flag is visible to the next isGroupUnlocked
	 * call.
	 */
	public static void unlockGroup(int groupId){
		String key = GROUP_KEY+ groupId;
		Editor editor = scorePreferences.edit();
	    editor.putBoolean(key,true);
	    editor.commit();
	}
	
	/**
	 * The preference defaults to true, so music plays until it is switched off.
	 */
	public static void playMusic(Music music){
		shouldPlayMusic = settingsPreferences.getBoolean(MUSIC_KEY, true);
		if(shouldPlayMusic)	
			music.play();
	}
	
	public static boolean getMusicPreference(){
		shouldPlayMusic = settingsPreferences.getBoolean(MUSIC_KEY, true);
		return shouldPlayMusic;
	}
	
	/**
	 * option is unboxed for putBoolean, so passing null throws a NullPointerException.
	 */
	public static void setMusicPreference(Boolean option){
		Editor editor = settingsPreferences.edit();
	    editor.putBoolean(MUSIC_KEY,option);
	    editor.commit();
	}
	
	public static void playSound(Sound sound){
		shouldPlaySound = settingsPreferences.getBoolean(SOUND_KEY, true);
		if(shouldPlaySound)	
			sound.play();
	}
	
	public static boolean getSoundPreference(){
		shouldPlaySound = settingsPreferences.getBoolean(SOUND_KEY, true);
		return shouldPlaySound;
	}
	
	public static void setSoundPreference(Boolean option){
		Editor editor = settingsPreferences.edit();
	    editor.putBoolean(SOUND_KEY,option);
	    editor.commit();
	}
	
	/**
	 * Unlike playMusic this ignores the preference and always pauses.
	 */
	public static void pauseMusic(Music music){
		music.pause();
	}
	
	/**
	 * Registers SAX callbacks on an AndEngine LevelLoader: the root "groups" callback does nothing
	 * and each "group" element builds a GroupData. On an IOException the error is logged and a
	 * partial or empty list is returned, and getGroupsDataList then caches it.
	 */
	private static ArrayList<GroupData> loadGroupsData(){

	    final LevelLoader groupsDataLoader = new LevelLoader();
	    
	    if(GameActivity.isLargeDevice)
		    groupsDataLoader.setAssetBasePath("level/large/");
	    else
	    	groupsDataLoader.setAssetBasePath("level/normal/");
	   
	    // Declared final so the anonymous callback below can append to it.
	    final ArrayList <GroupData> gDataList = new ArrayList<GroupData>();
	    groupsDataLoader.registerEntityLoader("groups", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				//the dfe level is empty as we just parse the groups
				// Returning null adds no entity. The loader is used only to run these callbacks.
				return null;
			}
		});
		
	    groupsDataLoader.registerEntityLoader("group", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				final GroupData groupData = new GroupData();
				// A missing attribute makes these SAXUtils calls throw, and only IOException is
				// caught below.
				groupData.setName(SAXUtils.getAttributeOrThrow(pAttributes, "name"));
				groupData.setGroupId(SAXUtils.getIntAttributeOrThrow(pAttributes, "id"));
				groupData.setMenuXml(SAXUtils.getAttributeOrThrow(pAttributes, "xmlfile"));
				groupData.setLeaderboardId(SAXUtils.getAttributeOrThrow(pAttributes, "leaderboardId"));
				groupData.setStarsRequiredToUnlock(SAXUtils.getIntAttributeOrThrow(pAttributes, "starsrequiredtounlock"));
	    		// The group's menu file is parsed inside this callback, so its level list is
	    		// complete before its size is read on the next lines.
	    		loadGroupMenuData(groupData);
	    		groupData.setTotalLevels(groupData.getMenuLevelArrayList().size());
	    		// Each level can earn up to three stars, e.g. 10 levels give 30.
	    		groupData.setMaxStars(groupData.getMenuLevelArrayList().size()*3);
	    		gDataList.add(groupData);
				return null;
			}
		});

	 
	    try {
	    	// The file name is resolved against the asset base path set above, e.g.
	    	// "level/large/groupdata.xml".
	    	groupsDataLoader.loadLevelFromAsset(activity.getAssets(), "groupdata.xml");
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	    return gDataList;
	}
	
	/**
	 * Appends one MenuLevelData per "level" element to the group's existing list, in XML order;
	 * that order gives each level its id in fillLevelsData.
	 */
	private static void loadGroupMenuData(final GroupData groupData){

	    final LevelLoader menuLevelLoader = new LevelLoader();
	    
	    if(GameActivity.isLargeDevice)
		    menuLevelLoader.setAssetBasePath("level/large/");
	    else
	    	menuLevelLoader.setAssetBasePath("level/normal/");
	   
	    menuLevelLoader.registerEntityLoader("levelsmenu", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				return null;
				
			}
		});
	    
		
	    menuLevelLoader.registerEntityLoader("level", new IEntityLoader() {
			@Override
			public IEntity onLoadEntity(final String pEntityName, final Attributes pAttributes) {
				final MenuLevelData menuLevelData = new MenuLevelData();
				// designerScore is the reference that getStars measures a player's score against.
				menuLevelData.setDesignerScore(SAXUtils.getIntAttributeOrThrow(pAttributes, "designerScore"));
				menuLevelData.setLevelXmlFile(SAXUtils.getAttributeOrThrow(pAttributes, "xmlfile"));
	    		groupData.getMenuLevelArrayList().add(menuLevelData);
				return null;
			}
		});
		
	    
	    try {
	    	// The menu file named by the group's xmlfile attribute, read under the same base path
	    	// as groupdata.xml.
	    	menuLevelLoader.loadLevelFromAsset(activity.getAssets(), groupData.getMenuXml());
	    } catch (final IOException e) {
	        Debug.e(e);
	    }
	    
	}
	/**
	 * Uses 9999 as the "nothing stored" default, so any stored value, including 0, counts as a
	 * score. Example: no key gives 9999 and false; a stored 0 gives true.
	 */
	public static boolean  levelHasScore(LevelData levelData){
		boolean levelPlayed = false;
		String levelKey = levelData.getGroupId()+"_"+levelData.getLevelId();
		int lastScore = scorePreferences.getInt(levelKey, 9999);
		if(lastScore == 9999)
			levelPlayed = false;
		else 
			levelPlayed = true;	
		return levelPlayed;
	}
	
	public static int getLevelBestScore(LevelData levelData){
		String levelKey = levelData.getGroupId()+"_"+levelData.getLevelId();
		return scorePreferences.getInt(levelKey, 0);
	}
	
	/**
	 * Keeps only the highest score: stored 120 with current 90 is left unchanged, current 150
	 * replaces it. With nothing stored, a current score of 0 or below writes 0, so levelHasScore
	 * becomes true and the next level unlocks.
	 */
	public static void setLevelBestScore(LevelData levelData,int currentScore){
		String levelKey = levelData.getGroupId()+"_"+levelData.getLevelId();
		int lastScore = scorePreferences.getInt(levelKey, 0);
		if(currentScore>lastScore){
			Editor editor = scorePreferences.edit();
		    editor.putInt(levelKey,currentScore);
		    editor.commit();
		}else if(lastScore == 0){
			//save it,otherwise its never going to unlock another level
			Editor editor = scorePreferences.edit();
		    editor.putInt(levelKey,lastScore);
		    editor.commit();
		}
	}

	public static int getFoodWastedForLevel(LevelData levelData){
		String levelKey = FOOD_WASTED_KEY+levelData.getGroupId()+"_"+levelData.getLevelId();
		return scorePreferences.getInt(levelKey, 0);
	}
	
	/**
	 * Unlike the best score, the food-wasted value is overwritten on every call.
	 */
	public static void setFoodWastedForLevel(LevelData levelData,int foodWasted){
		String levelKey = FOOD_WASTED_KEY+levelData.getGroupId()+"_"+levelData.getLevelId();
		Editor editor = scorePreferences.edit();
		editor.putInt(levelKey,foodWasted);
		editor.commit();
	}

	/**
	 * Clearing the list before dropping it also empties it for any caller still holding the same
	 * reference. editor.clear removes every scorePreferences key: scores, unlocks, last played,
	 * play time, day stats and counters.
	 */
	public static void resetGameData(){
		if(groupsDataList != null){
		    groupsDataList.clear();
		    groupsDataList = null;
			}
		Editor editor = scorePreferences.edit();
		editor.clear();
		editor.commit();
	}
	
	public static void setLastGroupPlayed(int groupIndex){
		Editor editor = scorePreferences.edit();
	    editor.putInt(LAST_GROUP_KEY,groupIndex);
	    editor.commit();
	}
	
	public static int getLastGroupPlayed(){
		return scorePreferences.getInt(LAST_GROUP_KEY, 0);
	}

	/**
	 * Stored per group, e.g. "lastlevel2"; returns 0 when the group has no entry.
	 */
	public static void setLastLevelPlayed(int groupId, int levelIndex){
		Editor editor = scorePreferences.edit();
	    editor.putInt(LAST_LEVEL_KEY+groupId,levelIndex);
	    editor.commit();
	}
	
	public static int getLastLevelPlayed(int groupId){
		return scorePreferences.getInt(LAST_LEVEL_KEY+groupId, 0);
	}
	
	/**
	 * Replaces the stored total; the caller must pass the accumulated value.
	 */
	public static void setTotalTimePlay(long time){
		Editor editor = scorePreferences.edit();
	    editor.putLong(TIME_KEY,time);
	    editor.commit();
	}
	
	public static long getTotalTimePlay(){
		return scorePreferences.getLong(TIME_KEY, 0);
	}
	
	/**
	 * Only levels with a stored score count. Example: two played levels scoring 3 and 1 stars give
	 * starsAchieved 4 and a group rating of 4/2 = 2.0; with no played level the rating is not
	 * touched and keeps its earlier value.
	 */
	public static int getStarsForGroup(GroupData groupData){
		int levelsPlayed = 0;
		ArrayList<MenuLevelData> menuLevels = groupData.getMenuLevelArrayList();
		int levelBestScore = 0;
		int designerScore = 0;
		int starsAchieved = 0;
		boolean levelPlayed = false;
		LevelData levelData;
		for (MenuLevelData menuLevelData : menuLevels) {
			levelData = new LevelData(groupData.getGroupId(), menuLevels.indexOf(menuLevelData));
			levelPlayed = levelHasScore(levelData);
			if(levelPlayed){
				levelsPlayed++;
				levelBestScore =  getLevelBestScore(levelData);
				designerScore = menuLevelData.getDesignerScore();
				menuLevelData.setStarRating(getStars(levelBestScore,designerScore));
				if(menuLevelData.getLevelBestScore()>0)
					menuLevelData.setLevelPlayed(true);
				starsAchieved+=menuLevelData.getStarRating();
			}
		}
		groupData.setStarsAchieved(starsAchieved);
		if(levelsPlayed!=0)
			groupData.setStarRating((float)starsAchieved/(float)levelsPlayed);
		return groupData.getStarsAchieved();
	}
	
	/**
	 * Goes through getGroupsDataList, so all groups are re-read from preferences first.
	 */
	public static int getTotalStars(){
		int totalStarsAchieved = 0;
		for (GroupData groupData : Utility.getGroupsDataList()) {
			totalStarsAchieved+=groupData.getStarsAchieved();
		}
		return totalStarsAchieved;
	}
	
	/**
	 * Thresholds use strict greater-than and integer division. With a designer score of 0 both
	 * thresholds are 0, so any positive score earns three stars and 0 earns none.
	 */
	public static int getStars(int levelsBestScore, int designersScore){

		int stars = 0;
			
		if (levelsBestScore > (designersScore * Constants.kThreeStarPercentage) / 100)
			stars = 3;
		else if (levelsBestScore > (designersScore * Constants.kTwoStarPercentage) / 100)
			stars = 2;
		else if(levelsBestScore>0)
			stars = 1;
		else
			stars = 0;
		return stars;
	}
	
	/**
	 * Mirrors y around the camera height, e.g. y = 0 maps to CAMERA_HEIGHT; applying it twice
	 * returns the original value.
	 */
	public static float convertYCordinateFromIPhoneToAndroid(float y){
		return Constants.CAMERA_HEIGHT - y; 
	}
	
	public static boolean isNetworkReachable(Context context){
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when there is no default network, which is reported as
		// unreachable.
		NetworkInfo activeNetwork = conMan.getActiveNetworkInfo();
		if (activeNetwork != null && activeNetwork.isConnected()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Like getTotalStars, this refreshes every group's saved totals before summing.
	 */
	public static int getTotalScore(){
		ArrayList<GroupData> groupDataList = Utility.getGroupsDataList();
		int totalScore = 0;
		for (GroupData groupData : groupDataList) {
			totalScore+= groupData.getScore();
		}
		return totalScore;
	}
	
	/**
	 * Compares today's date, formatted as yyyy-MM-dd in the default time zone, with the stored
	 * one. On a new day it stores today and returns false, so a second call on the same day
	 * returns true; calling it changes state.
	 */
	public static boolean playingAgain(){
		boolean isPlayingAgain = false;
		Calendar c = Calendar.getInstance(); 
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		String dateNow = df.format(c.getTime());
		if(dateNow.equalsIgnoreCase(getLastPlayDate()))
			isPlayingAgain = true;
		else{
			isPlayingAgain = false;
			setLastPlayDate(dateNow);
		}
		return isPlayingAgain;
	}
	
	public static void setLastPlayDate(String date){
		Editor editor = scorePreferences.edit();
	    editor.putString(LAST_PLAY_DATE_KEY,date);
	    editor.commit();
	}
	
	public static String getLastPlayDate(){
		// This fallback is returned only when no date has been stored yet.
		return scorePreferences.getString(LAST_PLAY_DATE_KEY, "2011-11-08");
	}

	
	public static long getDayPlayDuration(){
		return scorePreferences.getLong(DAY_PLAY_DURATION_KEY, 0);
	}
	
	/**
	 * Adds to the stored total on the same day and restarts it on a new day. Example: 300 stored
	 * today plus 120 gives 420; the first call on the next day stores 120. playingAgain also
	 * records today's date as a side effect.
	 */
	public static void setDayPlayDuration(long duration){
		if(Utility.playingAgain())
			duration = duration + Utility.getDayPlayDuration();
		Editor editor = scorePreferences.edit();
	    editor.putLong(DAY_PLAY_DURATION_KEY,duration);
	    editor.commit();
	}
	
	public static void setTryCount(int tryCount){
		Editor editor = scorePreferences.edit();
	    editor.putInt(TRY_COUNT_KEY,tryCount);
	    editor.commit();	
	}
	
	public static int getTryCount(){
		return scorePreferences.getInt(TRY_COUNT_KEY, 0);
	}
	
	public static void setUnlockedAchvCount(int unlockedAchvCount){
		Editor editor = scorePreferences.edit();
	    editor.putInt(UNLOCKED_ACH_COUNT_KEY,unlockedAchvCount);
	    editor.commit();	
	}
	
	public static int getUnlockedAchvCount(){
		return scorePreferences.getInt(UNLOCKED_ACH_COUNT_KEY, 0);
	}
	
	/**
	 * Appends the varargs atlases to the given list in argument order.
	 */
	public static void addAtlasesToList(ArrayList<BitmapTextureAtlas> atlasList, BitmapTextureAtlas... textAtlases){
		for (BitmapTextureAtlas textAtlas : textAtlases) {
			atlasList.add(textAtlas);
		}
	}
	
	public static void addSpritesToList(ArrayList<Sprite> spriteList, Sprite... sprites){
		for (Sprite sprite : sprites) {
			spriteList.add(sprite);
		}
	}
	
	public static TextureRegion getTexPacFromTextureReg(int textRegID, TexturePack  imageTexturePack){
		TexturePackTextureRegionLibrary imageTexpaclib = imageTexturePack.getTexturePackTextureRegionLibrary();
		return imageTexpaclib.get(textRegID);
	}
	
	public static TextureRegion getTexPacFromTextureReg(String textReg, TexturePack  imageTexturePack){
		TexturePackTextureRegionLibrary imageTexpaclib = imageTexturePack.getTexturePackTextureRegionLibrary();
		return imageTexpaclib.get(textReg);
	}
	
	/**
	 * Creates a new sprite at (0, 0) on every call, using GameActivity.gameActivity's vertex
	 * buffer manager rather than the activity field, so that field must be set as well.
	 */
	public static Sprite getSpriteFromTextureReg(int textRegID, TexturePack  imageTexturepack){
		TexturePackTextureRegionLibrary imageTexpaclib = imageTexturepack.getTexturePackTextureRegionLibrary();
		return new Sprite(0, 0, imageTexpaclib.get(textRegID),GameActivity.gameActivity.getVertexBufferObjectManager());
	}
	
	public static Sprite getSpriteFromTextureReg(String textReg, TexturePack  imageTexturepack){
		TexturePackTextureRegionLibrary imageTexpaclib = imageTexturepack.getTexturePackTextureRegionLibrary();
		return new Sprite(0, 0, imageTexpaclib.get(textReg),GameActivity.gameActivity.getVertexBufferObjectManager());
	}
	
	/**
	 * Calls load on each atlas in argument order.
	 */
	public static void loadBitmapTextureAtlases(BitmapTextureAtlas... textAtlases){
		for (BitmapTextureAtlas bitmapTextureAtlas : textAtlases) {
			bitmapTextureAtlas.load();
		}
	}
	
	/**
	 * Kept in settingsPreferences, so resetGameData does not remove the ad-free state.
	 */
	public static void setAdsFreeVersion(boolean isEnabled){
	        Editor editor = settingsPreferences.edit();
	        editor.putBoolean(REMOVE_ADDS, isEnabled);
	        editor.commit();
	}
	
	public static boolean isAdsFreeVersion(){
	        return settingsPreferences.getBoolean(REMOVE_ADDS, false);
	}
	
	/**
	 * Any transaction in PURCHASED state turns on the ad-free flag, whatever its product id. Only
	 * the remove-ads product also rebuilds the main menu scene, and only when one exists.
	 */
	public static void updateOwnedItems() {
	        List<Transaction> transactions = BillingController
	                        .getTransactions(activity);
	        Iterator<Transaction> iterator = transactions.iterator();
	        Transaction mTransaction;
	        while (iterator.hasNext()) {
	                mTransaction = iterator.next();
	                //set purchase status here for every transaction
	                if (mTransaction.purchaseState == Transaction.PurchaseState.PURCHASED) {
	                	if(!Utility.isAdsFreeVersion())
	                		Utility.setAdsFreeVersion(true);
	                    if (mTransaction.productId.equalsIgnoreCase("com.hs.android.games.dfe.removeads") && MainMenuScene.mainMenuScene != null){
	                        MainMenuScene mainMenuScene = new MainMenuScene(activity,MainMenuScene.mainMenuScene);
	                        mainMenuScene.LoadResources(false);
	                    }
	                }
	        }

	}

    /**
     * Both branches run on the UI thread. If the billing observer reports that transactions were
     * already restored, a toast is shown instead of asking the billing library again.
     */
    public static void restorePurchase(final Context context) {
        if (!activity.mBillingObserver.isTransactionsRestored()) {
            activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            BillingController.setDebug(false);
                             BillingController.restoreTransactions(activity);
                    }
            });
        } else {
            activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                            Toast.makeText(activity,
                                            "No purchased items available", Toast.LENGTH_SHORT)
                                            .show();
                    }
            });
        }
    }

    /**
     * Yes starts the same restore as restorePurchase but skips the check for whether transactions
     * were already restored; No only closes the dialog.
     */
    public static void showAlertDialog() {
        new AlertDialog.Builder(activity).setMessage("Restore purchases?")
                        .setPositiveButton("Yes",
                                        new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                int which) {
                                                        BillingController.setDebug(false);
                                                        BillingController.restoreTransactions(activity);
                                                }
                                        }).setNegativeButton("No",
                                        new DialogInterface.OnClickListener() {

                                                @Override
                                                public void onClick(DialogInterface dialog,
                                                                int which) {
                                                        dialog.cancel();
                                                }
                                        }).show();
    }

    public static String getCurrentPurchase() {
            return currentPurchase;
    }

    public static void setCurrentPurchase(String currentPurchase) {
            Utility.currentPurchase = currentPurchase;
    }

    /**
     * Reads the entitlement flag named by key from the current user's preferences file and starts
     * an Amazon purchase only when it is false. The returned request id is stored with the key so
     * it can later be mapped back to the item. setCurrentUser must have been called first because
     * the file name comes from currentItem.
     */
    public static void showPurchaseIteamDialog(final String SKU, final String key) {
        activity.runOnUiThread(new Runnable() {
	         @Override
	         public void run() {
	                  // Check for previous purchases
	                  SharedPreferences settings = getSharedPreferencesForCurrentUser();
	                  boolean entitled = settings.getBoolean(key, false);
	                  if (!entitled) {
	                                  String requestId = PurchasingManager.initiatePurchaseRequest(SKU);
	                                  storeRequestId(requestId, key);
	                  	     }
	}
    });
    }

    public static void startPurchase(Context context, String mSku) {
        BillingController.requestPurchase(context, mSku, true);
    }

    public static String getCurrentUser() {
            return currentItem;
    }

    public static void setCurrentUser(String currentUser) {
            Utility.currentItem = currentUser;
    }

    /*
	* Stores a requestId together with the key of the item it was made for.
	*/
    public static void storeRequestId(String requestId, String key) {
            requestIds.put(requestId, key);
    }

    /**
     * Opens the preferences file named by currentItem in mode 0, which is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getSharedPreferencesForCurrentUser() {
            SharedPreferences settings = activity.getSharedPreferences(currentItem, 0);
            return settings;
    }

    /**
     * Copies the "RemoveAds" entitlement from the current user's file into the global ad-free
     * flag; a false entitlement never clears the flag.
     */
    public static void updateAmazonPurchasedItems() {
            SharedPreferences prefs = getSharedPreferencesForCurrentUser();
            if (prefs.getBoolean("RemoveAds", false)) {
                    setAdsFreeVersion(true);
                    if (MainMenuScene.mainMenuScene != null){
                            MainMenuScene mainMenuScene = new MainMenuScene(activity,MainMenuScene.mainMenuScene);
                            mainMenuScene.LoadResources(false);
                    }
            }
    }
    
    /**
     * The flag is stored before showing; caching after the show prepares the next interstitial.
     */
    public static void shouldDisplayChartboostAd(boolean cbEnabled){
    	GameActivity.showChartBoostAd = cbEnabled;
    	if(cbEnabled){
    		Chartboost chartBoost = Chartboost.sharedChartboost();
    		chartBoost.showInterstitial();
    		chartBoost.cacheInterstitial();
    	}
    }
    
    /**
     * The ad is shown only if the flag is still true when it arrives. Dismissing or clicking it
     * records prevAdTime, which shouldDisplayAds measures from.
     */
    public static void shouldDisplayRevMobAd(boolean revMobEnabled){
    	GameActivity.showRevMobAd = revMobEnabled;
    	if(GameActivity.showRevMobAd){
    		final Fullscreen fs = activity.revmob.createFullscreen(activity);
    		RevMobAdsListener revmobListener = new RevMobAdsListener() {
    			@Override
    			public void onRevMobAdReceived() {
    				if(GameActivity.showRevMobAd){
    					fs.show();
    				}
    			}
    			@Override
    			public void onRevMobAdNotReceived(String message) {
    			}
    			@Override
    			public void onRevMobAdDismiss() {
    				activity.prevAdTime = System.currentTimeMillis();
    			}
    			@Override
    			public void onRevMobAdClicked() {
    				// a click also counts as the time the last ad was shown
    				activity.prevAdTime = System.currentTimeMillis();
    			}
    		};
    		fs.setRevMobListener(revmobListener);
    	}
    }
   
    public static boolean shouldDisplayAds(){
    	long currentTime = System.currentTimeMillis();
		// Whole minutes by integer division: 179999 ms gives 2 and false, 180000 ms gives 3 and
		// true. A prevAdTime of 0 gives a huge gap, so the result is true.
		long elapsedTime = (currentTime - activity.prevAdTime)/1000/60;
		boolean adEnabled = false;
		if(elapsedTime>=3)
			adEnabled = true;
		return adEnabled;
    }
}
