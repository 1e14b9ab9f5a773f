package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/** The renderer for the seventh character. */
public class CharacterRenderer7 extends Scene {
	TextureRegion regions;
	Texture spriteBatch;

	/** Constructor used to create an instance attached to a Fighter. */
	public CharacterRenderer7(Graphics g, BattleController c, Fighter f) {
		graphics = g;
		camera = c;
		leftBound = f;
		
		font = leftBound.animationHit;
		spriteBatch = font.texture;
		
		// The opponent is whichever battle fighter is not this one.
		rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		f.crouching = true;
	}
	
	/** Starts a batch with this character's texture. */
	@Override public void beginDraw() {
		graphics.beginBatch(spriteBatch);
	}
	
	/** Draws the time based animation frame, scaled by the lane direction. */
	@Override public void drawState23(float x, float y) {
		regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
		// The width is multiplied by lane, so its sign follows the lane, as drawMirrored does with
		// a fixed -128.
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
	}
	
	
	/** Draws the portrait frame with the given scale. */
	@Override public void drawPortrait(float x, float y, float scale) {
		graphics.drawSprite(x, y, 64 * scale, 64, font.portraitFrame);
		
	}
	
	/** Draws the walking pose with the given width and height. */
	@Override public void drawScaled(float x, float y, float s1, float s2) {
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, s1 * leftBound.lane, s2, regions);
	}
	
	/** Ends the current batch. */
	@Override public void endDraw() {
		graphics.endBatch();
	}
	
	/** Draws the walking pose. */
	@Override public void drawDefault(float x, float y) {
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
	}
	
	/** Releases the character's texture. */
	@Override public void release() {
		// This disposes the texture held by the character's animation set, so nothing drawn from
		// it may run afterward.
		spriteBatch.dispose();
	}	
	
	/** Draws the dash pose. */
	@Override public void drawState2(float x, float y) {
		regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
		// Width is a fixed 128 here, so lane has no effect on this pose.
		graphics.drawSprite(x, y, 128, 128, regions);
	}
	
	/** Nothing to draw for this character. */
	@Override public void play() {
	}
	

	
	/** Draws the dash pose mirrored. */
	@Override public void drawState1(float x, float y) {
		regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, -128, 128, regions);
	}
	
	/** Draws attack one's frames based on the last step. */
	@Override public void drawState3(float x, float y) {	
		regions = font.specialAnimation.getActionFrame(leftBound.lastStep, leftBound);
		
		// The hit count is reassigned on every draw call of this move.
		leftBound.hitCount = 3;
		
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);		
	}
	
	/** Draws skill one's frames based on the last step. */
	@Override public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getActionFrame(leftBound.lastStep, leftBound);
		
		// Max speed is set only on frame 0, so later frames of the move leave any change to it in
		// place.
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35;
		
		leftBound.hitCount = 3;
		
		graphics.drawSprite(x, y, 192 * leftBound.lane, 128, regions);
	}
	
	/** Draws skill two's frames based on the last step. */
	@Override public void drawState5(float x, float y) {		
		regions = font.blockAnimation.getActionFrame(leftBound.lastStep, leftBound);
		
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35;
		
		leftBound.hitCount = 3;
		
		graphics.drawSprite(x, y, 192 * leftBound.lane, 128, regions);
	}
	

	/** Draws skill three's frames based on the last step, with its effect
		on frames 6 to 8. */
	@Override public void drawState6(float x, float y) {
		regions = font.kickAnimation.getActionFrame(leftBound.lastStep, leftBound);
		
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 110;
		
		leftBound.hitCount = 7;
		
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
	
		// Move frames 6 to 8 map to effect frames 0 to 2, for example frame 7 shows effect frame
		// 1. The effect is drawn 128 units ahead in the lane's direction.
		if (leftBound.frameIndex >= 6 && leftBound.frameIndex <= 8)
			graphics.drawSprite(
				x + 128 * leftBound.lane, y + 32, 
				192 * leftBound.lane, 192, 
				font.attackAnimation.getFrame(leftBound.frameIndex - 6)
			);
	}
	
	/** Draws skill four's frames based on the last step, with its effect
		on frames 3 to 5. */
	@Override public void drawState7(float x, float y) {	
		regions = font.ultimateAnimation.getActionFrame(leftBound.lastStep, leftBound);
		
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 100;
		
		leftBound.hitCount = 3;
		
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
		// Move frames 3 to 5 map to cast frames 0 to 2, drawn one sprite width ahead in the lane's
		// direction.
		if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 5)
			graphics.drawSprite(
				x + 128 * leftBound.lane, y, 
				128 * leftBound.lane, 128, 
				font.hurtAnimation.getFrame(leftBound.frameIndex - 3)
			);
	}
	
	
	/** Draws the guarding pose. */
	@Override public void drawState8(float x, float y) {
		regions = font.skillAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
	}
	
	/** Draws the dodge pose. */
	@Override public void drawState9(float x, float y) {
		regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
	}
	
	/** Draws the stand frame, scaled by the lane direction. */
	@Override public void drawState10(float x, float y) {
		regions = font.standFrame;
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);		
	}
	
	/** Draws the idle frame, scaled by the lane direction. */
	@Override public void drawState11(float x, float y) {
		regions = font.throwRegion;
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);	
	}
	
	/** Draws the throw frame, scaled by the lane direction. */
	@Override public void drawState12(float x, float y) {
		regions = font.grabRegion;
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
	}
		
	/** Draws the stand frame, scaled by the lane direction. */
	@Override public void drawState13(float x, float y) {
		regions = font.standFrame;
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
	}
	
	/** Draws the grab frame, scaled by the lane direction. */
	@Override public void drawState14(float x, float y) {
		regions = font.readyRegion;
		graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		
	}

	/** Draws the ready frame, with facing factor. */
	@Override public void drawState15(float x, float y) {
        regions = font.hitRegion;
		// The end-of-round poses scale by facing rather than lane.
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
		
	}
	
	/** Draws the hit frame, with facing factor. */
	@Override public void drawState16(float x, float y) {
        regions = font.jumpRegion;
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
		
	}
	
	/** Draws the jump frame, with facing factor. */
	@Override public void drawState17(float x, float y) {
        regions = font.fallRegion;
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
		
	}
	
	/** Draws the shared teleport stand frame, with facing factor. */
	@Override public void drawOverlay(float x, float y) {	
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
	}
	
	/** Draws the thumbnail frame, with facing factor. */
	@Override public void drawState21(float x, float y) {
        regions = font.thumbnailFrame;
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
		
	}
	
	/** Draws the shared teleport ground frame, with facing factor. */
	@Override public void drawAura(float x, float y) {	
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
	}
	
	/** Draws the jump animation based on the last step, with facing factor. */
	@Override public void drawState18(float x, float y) {
		regions = font.jumpAnimation.getActionFrame(leftBound.lastStep, leftBound);
		graphics.drawSprite(x, y, 128 * leftBound.facing, 128, regions);
	}

	/** Spawns and moves the projectile of animation 20 and checks it
		against the opponent. */
	@Override public void setPosition(float x, float y) {
		if (leftBound.animationId == 20) {
			
			if (leftBound.frameIndex == 0) {
				// On the move's first frame the projectile is placed 100 units ahead of the
				// fighter's center, in the lane's direction, at the same height, with a 32 by 32
				// size.
				leftBound.impactX = leftBound.center.x + leftBound.lane * 100;
				leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 32; leftBound.bounceY = 32;
				
				leftBound.maxSpeed = 20;
				leftBound.hitEffect = new Projectile(
					leftBound.impactX, leftBound.impactY, 
					leftBound.bounceX, leftBound.bounceY
				);
				
				// The gate is created from the projectile's starting hit state. Later frames of
				// this move and drawDamageOverlay read it, so it has to exist before either runs
				// past frame 0.
				leftBound.hitbox = new StageGate(
					leftBound.hitEffect.hitState, 0, 1
				);
			}
			
			// drawDamageOverlay draws this recorded frame while the gate is triggered, so it shows
			// the frame from the latest call here.
			score2 = leftBound.frameIndex;
			
			// The gate is updated with the current hit state on every call, including frame 0.
			leftBound.hitbox.update(leftBound.hitEffect.hitState);
			
			if (leftBound.frameIndex > 0) {
				
				if (!leftBound.hitbox.isTriggered()) {
					// While the gate is untriggered, frame 7 raises the hit state to 2 at least.
					// States already at 2 or higher stay as they are.
					if (leftBound.frameIndex == 7 && leftBound.hitEffect.hitState < 2)
						leftBound.hitEffect.hitState = 2;
				}
				
				else {
					// Once triggered and while not locked, the projectile's target moves by a
					// fifth of the unit scale, signed by lane.
					if (leftBound.hitEffect.hitState == 2 && !leftBound.locked)
						leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0F);
				}
				
			}
			
			// The projectile only moves from frame 1 on, after frame 0 has created it.
			if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
				leftBound.hitEffect.update(camera.deltaTime);
				
				if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)) {
					// A hit only counts on frame 7. It locks the fighter, stops the projectile's
					// horizontal target, and starts the timer only if it is not already running.
					if (leftBound.frameIndex == 7) {
						leftBound.locked = true;
						leftBound.hitEffect.setTargetX(0);
						
						if (!leftBound.timer.isRunning())
							leftBound.timer.start();
					}
				}
			}
			
		}
	}

	
	/** Draws the special activation pose, based on lastStep. */
	@Override public void drawState19(float x, float y) {
		
		regions = font.specialMoveAnimation.getActionFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 11;
		
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 100;
		
		// The taller 192 sprite is raised by 32.
		graphics.drawSprite(x, y + 32, 192 * leftBound.lane, 192, regions);
		
		
	}
	
	/** Draws the projectile move and the projectile's own frames. */
	@Override public void drawState20(float x, float y) {		
		if (leftBound.frameIndex == 0) {
			regions = font.victoryAnimation.getActionFrame(leftBound.lastStep, leftBound);
			graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
		}
		
		else { 
			// With the gate triggered, the pose follows the frame recorded in drawTimedEffect
			// rather than the last step.
			if (leftBound.hitbox.isTriggered()) {
				regions = font.victoryAnimation.getFrame(score2);
				graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
				
				if (leftBound.frameIndex >= 6)
					graphics.drawSprite(x + 64 * leftBound.lane, y, 128 * leftBound.lane, 128, font.specialFrame);
			}
			
			else {
				regions = font.victoryAnimation.getActionFrame(leftBound.lastStep, leftBound);
				graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
				
				if (leftBound.frameIndex >= 6)
					graphics.drawSprite(x + 64 * leftBound.lane, y, 128 * leftBound.lane, 128, font.specialFrame);
			}
		}
		
		if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
			// Hit state 2 draws the air frame at the projectile's x. Hit state 3 draws crouch
			// frames 0 to 5 for move frames 8 to 13, for example frame 10 shows crouch frame 2.
			if (leftBound.hitEffect.hitState == 2)
				graphics.drawSprite(leftBound.hitEffect.center.x, y - 30, 128 * leftBound.lane, 128, font.airRegion);
			
			else if (leftBound.hitEffect.hitState == 3) {
				if (leftBound.frameIndex >= 8 && leftBound.frameIndex <= 13)
					graphics.drawSprite(leftBound.hitEffect.center.x, y - 30, 128 * leftBound.lane, 128, font.crouchAnimation.getFrame(leftBound.frameIndex - 8));
			}
		}
	}
}
