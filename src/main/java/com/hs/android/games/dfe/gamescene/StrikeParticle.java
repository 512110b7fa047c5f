/*
 * Shows a burst of small white particles where the player's cannon ball strikes. One particle
 * system and emitter live in static fields; the constructor clears them, the first strike builds
 * them, and later strikes reuse them by moving the emitter. run plays the burst at the current
 * ball sprite and counts bounces in GameScene, revealing the running help text when the count
 * reaches MAXBOUNCE.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.Utility;
import com.hs.android.games.dfe.spritesheets.game;

import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AccelerationParticleInitializer;
import org.andengine.entity.particle.initializer.ColorParticleInitializer;
import org.andengine.entity.particle.initializer.RotationParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.AlphaParticleModifier;
import org.andengine.entity.particle.modifier.ColorParticleModifier;
import org.andengine.entity.particle.modifier.ScaleParticleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class StrikeParticle implements Runnable {

	public static SpriteParticleSystem strikeParticleSystem = null;
	public static PointParticleEmitter strikeParticleEmitter = null;
	private GameScene gameScene;

	public StrikeParticle(GameScene pDFEGame) {
		// Clearing the statics makes the next strike build a new system attached to this scene's
		// game layer instead of reusing one from an earlier scene.
		StrikeParticle.strikeParticleSystem = null;
		StrikeParticle.strikeParticleEmitter = null;
		this.gameScene = pDFEGame;
	}

	public void playStrikeParticle(Sprite sprite) {

		final float minSpawnRate = 5.0f;
		final float maxSpawnRate = minSpawnRate + 2.0f;

		float particleXPos, particleYPos;

		particleXPos = sprite.getX();
		particleYPos = sprite.getY();

		if (strikeParticleSystem == null) {

			ITextureRegion particle = Utility.getTexPacFromTextureReg(
					game.ONEPIXEL_ID,
					GameActivity.gameActivity.gamesheetexturepack);
			StrikeParticle.strikeParticleEmitter = new PointParticleEmitter(particleXPos, particleYPos);
			// Spawns 5 to 7 particles per second, with at most 5 alive, each drawn from a
			// one-pixel texture.
			StrikeParticle.strikeParticleSystem = new SpriteParticleSystem(strikeParticleEmitter, minSpawnRate, maxSpawnRate, 5, particle,
							GameActivity.gameActivity.getVertexBufferObjectManager());
            
            // particle white circle strike data
            // particles spread out in every direction
            strikeParticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(80, -92, -80, 80));
            strikeParticleSystem.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(5, 2));
            strikeParticleSystem.addParticleInitializer(new RotationParticleInitializer<Sprite>(0, 360));
            strikeParticleSystem.addParticleInitializer(new ColorParticleInitializer<Sprite>(1, 1, 1));
            // Each particle shrinks from scale 2 to 0 and fades from opaque to clear over its
            // first second; the white-to-black colour change runs from 2.5 to 5.5 seconds.
            strikeParticleSystem.addParticleModifier(new ScaleParticleModifier<Sprite>(0, 1, 2, 0));
            strikeParticleSystem.addParticleModifier(new ColorParticleModifier<Sprite>(2.5f, 5.5f,
                    1, 0, 1, 0, 1, 0));
            strikeParticleSystem.addParticleModifier(new AlphaParticleModifier<Sprite>(0, 1,
                    1, 0));
            // Built with spawning off; each strike turns it on below.
            strikeParticleSystem.setParticlesSpawnEnabled(false);

            gameScene.getGameLayer().attachChild(strikeParticleSystem);
        }

		strikeParticleSystem.setParticlesSpawnEnabled(true);
		// The emitter sits 5 pixels right of and below the sprite's position.
		strikeParticleEmitter.setCenter(particleXPos + 5, particleYPos + 5);
		strikeParticleSystem.reset();
	}

	@Override
	public void run() {
		if(gameScene.getPlayerCannon().getCannonBallObject() != null){
        Sprite gameCannonBallSprite = gameScene.getPlayerCannon()
                .getCannonBallObject().getCannonBallSprite();
        playStrikeParticle(gameCannonBallSprite);
        GameScene.mBounceCount++;
        // The test is for exact equality, so the help text is revealed when the count hits
        // MAXBOUNCE and not on later bounces, and only if help text exists.
        if((GameScene.mBounceCount == GameScene.MAXBOUNCE) && (gameScene.getRunningHelpText() != null)){
            gameScene.getRunningHelpText().setVisible(true);
        }
	}
}

}
