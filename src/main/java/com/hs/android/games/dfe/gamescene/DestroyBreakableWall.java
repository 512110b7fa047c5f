/*
 * Removes a breakable wall from the physics world and the scene and plays a particle burst where
 * it stood. run reads the wall's sprite from its UserData and looks up that sprite's
 * PhysicsConnector. It then plays the explosion, unregisters the connector, destroys the body and
 * detaches the sprite. The particle system and its emitter are static and shared by every
 * instance: the first explosion builds them at the wall's position and attaches them to the game
 * layer, and later explosions only move the emitter and restart the system.
 */
package com.hs.android.games.dfe.gamescene;

import com.hs.android.games.dfe.GameActivity;
import com.hs.android.games.dfe.GameScene;
import com.hs.android.games.dfe.UserData;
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
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.opengl.texture.region.ITextureRegion;

public class DestroyBreakableWall implements Runnable {

	/**
	 * Shared by all instances. It is built on the first explosion of a level and later reused by
	 * moving its emitter; GameScene.addGameLayerObjects clears it for each level.
	 */
	public static SpriteParticleSystem wallParticleSystem = null;
	public static PointParticleEmitter wallParticleEmitter = null;

	private GameScene gameScene;
	private UserData mUserData;

	public DestroyBreakableWall(UserData mUserData, GameScene gameScene) {
		this.mUserData = mUserData;
		this.gameScene = gameScene;
	}

	public void playWallExplosion(IAreaShape spriteToRemove) {

		float xPos = spriteToRemove.getX();
		float yPos = spriteToRemove.getY();

		// Only the first explosion builds the system; later calls skip straight to repositioning.
		if (wallParticleSystem == null) {
			final ITextureRegion particleTextureRegion = Utility
					.getTexPacFromTextureReg(game.BRK_TRIANGLE_M_ID,
							GameActivity.gameActivity.gamesheetexturepack);

			wallParticleEmitter = new PointParticleEmitter(xPos, yPos);

			// Emits between 10 and 50 particles per second, with at most 10 alive at once.
			wallParticleSystem = new SpriteParticleSystem(wallParticleEmitter,
					10, 50, 10, particleTextureRegion,
					GameActivity.gameActivity.getVertexBufferObjectManager());

			// Each particle starts with an x velocity between 10 and -60 and a y velocity between
			// 10 and -84 pixels per second.
			wallParticleSystem
					.addParticleInitializer(new VelocityParticleInitializer<Sprite>(
							10, -60, 10, -84));

			wallParticleSystem
					.addParticleInitializer(new AccelerationParticleInitializer<Sprite>(
							0));

			wallParticleSystem
					.addParticleInitializer(new RotationParticleInitializer<Sprite>(
							0.0f));

			wallParticleSystem
					.addParticleInitializer(new ColorParticleInitializer<Sprite>(
							0.24f, 0.6f, 0.62f));

			// Between 0.5 s and 1.5 s of a particle's life its scale shrinks from 0.5 to 0.
			wallParticleSystem
					.addParticleModifier(new ScaleParticleModifier<Sprite>(
							0.50f, 1.5f, 0.50f, 0));

			// Between 2.5 s and 5.5 s the red, green and blue channels each go from 1 to 0.
			wallParticleSystem
					.addParticleModifier(new ColorParticleModifier<Sprite>(
							2.50f, 5.50f, 1.0f, 0, 1.0f, 0, 1.0f, 0));

			// Between 1 s and 1.5 s the alpha goes from 1 to 0.
			wallParticleSystem
					.addParticleModifier(new AlphaParticleModifier<Sprite>(
							1.0f, 1.5f, 1, 0));
			gameScene.getGameLayer().attachChild(wallParticleSystem);
		}

		wallParticleSystem.setParticlesSpawnEnabled(true);
		// Moving the emitter before reset places this burst at the wall being removed rather than
		// at the previous one.
		wallParticleEmitter.setCenter(xPos, yPos);
		wallParticleSystem.reset();
	}

	@Override
	public void run() {
		// The sprite must have a registered PhysicsConnector, because its body is reached only
		// through that connector.
		IAreaShape spriteToRemove = mUserData.getSprite();
		final PhysicsConnector physicsConnector = gameScene.getPhysicsWorld()
				.getPhysicsConnectorManager()
				.findPhysicsConnectorByShape(spriteToRemove);
		// The sprite's position is read here, before the sprite is detached.
		playWallExplosion(spriteToRemove);
		// The connector is unregistered before its body is destroyed, so no connector is left
		// pointing at a destroyed body.
		gameScene.getPhysicsWorld().unregisterPhysicsConnector(
				physicsConnector);
		gameScene.getPhysicsWorld().destroyBody(physicsConnector.getBody());
		gameScene.getGameLayer().detachChild(spriteToRemove);
	}
}
