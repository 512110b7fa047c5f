/*
 * Mutable record of one level group: its id, name, menu XML string, score, star figures, unlock
 * state, leaderboard id, food wasted, level to load and the list of its levels' MenuLevelData.
 * Every method is a plain getter or setter with no checks or side effects. No total such as
 * starsAchieved or foodWasted is recomputed from the level list, so each value must be set by
 * whoever changes the levels.
 */
package com.hs.android.games.dfe.gamescene.data;

import java.util.ArrayList;

public class GroupData {
	/**
	 * Fields are package-private, so other classes in this package can read and write them without
	 * the accessors.
	 */
	int groupId;
	String name;
	String menuXml;
	int score;
	/**
	 * starRating, starsAchieved and foodWasted start at 0 explicitly; the rest take Java defaults
	 * (0, null, false), so a new group is locked until setUnlocked(true).
	 */
	float starRating = 0;
	int starsAchieved = 0;
	boolean unlocked;
	int totalLevels;
	int starsRequiredToUnlock;
	String leaderboardId;

	int maxStars;
	int foodWasted = 0;

	public int getLevelToLoad() {
		return levelToLoad;
	}

	public void setLevelToLoad(int levelToLoad) {
		this.levelToLoad = levelToLoad;
	}
	/**
	 * Declared below its accessors; Java field order does not affect them, and it starts at 0.
	 */
	int levelToLoad;


	/**
	 * Starts as an empty list, so getMenuLevelArrayList returns null only after
	 * setMenuLevelArrayList(null).
	 */
	ArrayList<MenuLevelData> menuLevelArrayList = new ArrayList<MenuLevelData>();

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMenuXml() {
		return menuXml;
	}

	public void setMenuXml(String menuXml) {
		this.menuXml = menuXml;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public float getStarRating() {
		return starRating;
	}

	public void setStarRating(float starRating) {
		this.starRating = starRating;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public int getStarsAchieved() {
		return starsAchieved;
	}

	public void setStarsAchieved(int starsAchieved) {
		this.starsAchieved = starsAchieved;
	}

	public int getTotalLevels() {
		return totalLevels;
	}

	public void setTotalLevels(int totalLevels) {
		this.totalLevels = totalLevels;
	}

	public int getStarsRequiredToUnlock() {
		return starsRequiredToUnlock;
	}

	public void setStarsRequiredToUnlock(int starsRequiredToUnlock) {
		this.starsRequiredToUnlock = starsRequiredToUnlock;
	}

	public String getLeaderboardId() {
		return leaderboardId;
	}

	public void setLeaderboardId(String leaderboardId) {
		this.leaderboardId = leaderboardId;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing levels through it changes this
	 * group.
	 */
	public ArrayList<MenuLevelData> getMenuLevelArrayList() {
		return menuLevelArrayList;
	}

	/**
	 * Stores the given reference, so later changes to that list show through this group.
	 */
	public void setMenuLevelArrayList(ArrayList<MenuLevelData> menuLevelArrayList) {
		this.menuLevelArrayList = menuLevelArrayList;
	}

	public int getMaxStars() {
		return maxStars;
	}

	public void setMaxStars(int maxStars) {
		this.maxStars = maxStars;
	}

	public int getFoodWasted() {
		return foodWasted;
	}

	public void setFoodWasted(int foodWasted) {
		this.foodWasted = foodWasted;
	}
}
