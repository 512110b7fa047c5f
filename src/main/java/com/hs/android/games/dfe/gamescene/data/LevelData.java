/*
 * A group id and a level id as a plain mutable pair, built at once or filled in later through the
 * setters.
 */
package com.hs.android.games.dfe.gamescene.data;

/**
 * Which level of which group; scores are saved under "groupId_levelId".
 */
public class LevelData {
	private int groupId;
	private int levelId;

	/**
	 * Leaves both ids at zero.
	 */
	public LevelData() {
	}

	public LevelData(int groupId, int levelId) {
		this.groupId = groupId;
		this.levelId = levelId;
	}

	public int getGroupId() {
		return groupId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public int getLevelId() {
		return levelId;
	}

	public void setLevelId(int levelId) {
		this.levelId = levelId;
	}
}
