package com.hs.android.games.dfe;

import org.andengine.entity.shape.IAreaShape;

/**
 * What the game knows of a physics body: its tag, the tag of the body that made it, its type, its
 * sprite and whether it waits to be destroyed.
 */
public class UserData {
	private Integer tag = 0;
	private int parentTag;
	private Constants.ObjectType objectType;
	private IAreaShape sprite;
	private boolean readyForDeletion;

	public Integer getTag() {
		return tag;
	}

	public void setTag(Integer tag) {
		this.tag = tag;
	}

	public int getParentTag() {
		return parentTag;
	}

	public void setParentTag(int parentTag) {
		this.parentTag = parentTag;
	}

	public Constants.ObjectType getObjectType() {
		return objectType;
	}

	public void setObjectType(Constants.ObjectType objectType) {
		this.objectType = objectType;
	}

	public IAreaShape getSprite() {
		return sprite;
	}

	public void setSprite(IAreaShape sprite) {
		this.sprite = sprite;
	}

	public boolean isReadyForDeletion() {
		return readyForDeletion;
	}

	public void setReadyForDeletion(boolean readyForDeletion) {
		this.readyForDeletion = readyForDeletion;
	}
}
