/*
 * Mutable menu state of one level: its level XML file, designer score, star rating, unlock and
 * played flags, best and current score, and food wasted. All fields are private and reached
 * through plain getters and setters that store values without checks. Nothing here keeps
 * levelBestScore in step with levelCurrentScore or limits starRating to a range.
 */
package com.hs.android.games.dfe.gamescene.data;

public class MenuLevelData {

	private String levelXmlFile;
	private int designerScore;
	private float starRating = 0;
	/**
	 * unlocked and levelPlayed start false, and the scores and file name take Java defaults until
	 * set.
	 */
	private boolean unlocked;
	private boolean levelPlayed;
	private int levelBestScore;
	private int levelCurrentScore;
	private int foodWasted = 0;

	
	public int getLevelCurrentScore() {
		return levelCurrentScore;
	}

	public void setLevelCurrentScore(int levelCurrentScore) {
		this.levelCurrentScore = levelCurrentScore;
	}

	public boolean isUnlocked() {
		return unlocked;
	}

	public void setUnlocked(boolean unlocked) {
		this.unlocked = unlocked;
	}

	public boolean isLevelPlayed() {
		return levelPlayed;
	}

	public void setLevelPlayed(boolean levelPlayed) {
		this.levelPlayed = levelPlayed;
	}

	public String getLevelXmlFile() {
		return levelXmlFile;
	}

	public int getLevelBestScore() {
		return levelBestScore;
	}

	/**
	 * Overwrites unconditionally, so passing a lower value replaces a higher best score.
	 */
	public void setLevelBestScore(int levelBestScore) {
		this.levelBestScore = levelBestScore;
	}

	public void setLevelXmlFile(String levelXmlFile) {
		this.levelXmlFile = levelXmlFile;
	}

	public int getDesignerScore() {
		return designerScore;
	}

	public void setDesignerScore(int designerScore) {
		this.designerScore = designerScore;
	}

	public float getStarRating() {
		return starRating;
	}

	public void setStarRating(float starRating) {
		this.starRating = starRating;
	}

	public int getFoodWasted() {
		return foodWasted;
	}

	public void setFoodWasted(int foodWasted) {
		this.foodWasted = foodWasted;
	}

}
