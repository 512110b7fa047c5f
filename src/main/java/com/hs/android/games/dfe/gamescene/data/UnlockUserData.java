package com.hs.android.games.dfe.gamescene.data;

/**
 * The row or icon index of a menu entry and whether it was unlocked when the entry was built.
 */
public class UnlockUserData {
	private int index;
	private boolean unlocked;

	public UnlockUserData(int index, boolean unlocked) {
		this.index = index;
		this.unlocked = unlocked;
	}

	public int getIndex() {
		return index;
	}

	public boolean isUnlocked() {
		return unlocked;
	}
}
