/*
 * Shows the background and a centred "loading ..." text, then starts building the game scene for
 * the chosen level. onLoadScene creates and loads its own font, makes this the engine's scene,
 * unloads the scene that created it, and posts GameScene construction to the UI thread with this
 * scene as the previous one. unloadScene later frees the font and its atlas on the update thread.
 */
package com.hs.android.games.dfe;

import com.andengine.hsextensions.HSScene;
import com.hs.android.games.dfe.gamescene.data.GroupData;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public class LoadingScene extends HSScene {

	 private GameActivity activity = GameActivity.gameActivity;
	 HSScene previousScene;
	 BitmapTextureAtlas loadingTexAtlas;
	 Font loadingFont;
	 GroupData gData;

	public LoadingScene(GroupData data,HSScene preScene)
	{
		previousScene = preScene;
		gData = data;
	}
	
	@Override
	protected void onLoadResources() {
		Sprite groupBgSprite = new Sprite(0,0,activity.bgTexRegion,activity.getVertexBufferObjectManager());
		this.attachChild(groupBgSprite);
	}

	@Override
	protected void onLoadScene() {
		
		int fontsize;
		if(GameActivity.isLargeDevice)
		{
			fontsize = 64;
		}
		else
		{
			fontsize = 32;
		}
		// The font gets its own 256 by 128 atlas, loaded here and released in unloadScene.
		loadingTexAtlas = new BitmapTextureAtlas(activity.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		loadingFont = FontFactory.createFromAsset(activity.getFontManager(), loadingTexAtlas, activity.getAssets(), Constants.FONT, fontsize, true, Color.BLACK_ABGR_PACKED_INT);
		loadingFont.load();
		loadingTexAtlas.load();
		// This scene is set on the engine before the previous scene is unloaded and its reference
		// dropped.
		activity.getEngine().setScene(this);
		 
		previousScene.unloadScene();
       	previousScene = null;
		
		Text txt = new Text(0,0,loadingFont,"loading ...", activity.getVertexBufferObjectManager());
		// Centres the text: with a camera 800 wide and a text 200 wide, x is 400 - 100 = 300.
		float xPos = (Constants.CAMERA_WIDTH/2) - (txt.getWidth()/2);
		float yPos = (Constants.CAMERA_HEIGHT/2) - (txt.getHeight()/2);
		txt.setPosition(xPos, yPos);
		this.attachChild(txt);

        GameActivity.gameActivity.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// The game scene gets this scene as its previous scene.
				GameScene gmScene = new GameScene(gData , LoadingScene.this);
				gmScene.LoadResources(false);
			}
        });
        GameActivity.backEnabled = false;
        activity.removeAd();
	}
	
	@Override
	public void unloadScene() {
		
		super.unloadScene();
		
		// Detaching the children and freeing the font and atlas are deferred to the update thread.
		activity.runOnUpdateThread(new Runnable(){
			
			@Override
			public void run() {
				detachChildren();
				loadingFont.unload();
				loadingTexAtlas.unload();
			}});
	}

	@Override
	protected void onLoadComplete() {
		
	}

}
