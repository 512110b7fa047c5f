/*
 * Releases physics and texture resources. It destroys each joint of a list in a physics world, and
 * it unloads one bitmap texture atlas or each atlas of a list. Both list methods empty the list
 * afterwards, so the same objects are not released through it twice.
 */
package com.hs.android.games.dfe;

import com.badlogic.gdx.physics.box2d.Joint;

import java.util.ArrayList;

import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

/**
 * Releases joints and texture atlases a scene no longer needs.
 */
public class ResourceMgr {

	/**
	 * The list is cleared after the loop rather than inside it, because removing items during a
	 * for-each loop over an ArrayList throws ConcurrentModificationException.
	 */
	public static void removeJoint(PhysicsWorld physicsWorld, ArrayList<Joint> jointList) {
		for (Joint joint : jointList) {
			physicsWorld.destroyJoint(joint);
		}
		jointList.clear();
	}

	public static void removeBitmapTextureAtlas(BitmapTextureAtlas textureAtlas) {
		textureAtlas.unload();
	}

	public static void removeBitmapTextureAtlasList(ArrayList<BitmapTextureAtlas> textureAtlasList) {
		for (BitmapTextureAtlas textureAtlas : textureAtlasList) {
			removeBitmapTextureAtlas(textureAtlas);
		}
		textureAtlasList.clear();
	}
}
