/*
 * Draws one fighter in a battle and drives the timing of two of its moves. The constructor takes
 * the fighter's animation set from fighter.animationHit. It finds the opponent as the other of the
 * controller's two fighters, and keeps the set's texture for beginDraw and release. Each draw
 * method picks a region by controller time, distance moved or step, and draws it, widening or
 * shifting it on chosen values of fighter.frameIndex. setPosition updates fighter fields for
 * animation ids 19 and 20, creates the projectile that drawState20 draws, and records savedFrame
 * for that method to read.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class StateRenderer2 extends Scene {
	BattleController controller;
	Fighter fighter, opponent;
	TextureRegion regions;
	Texture textures;
	/**
	 * Written by setPosition during animation 20 and read by drawState20 when the gate is ready,
	 * so drawState20 sees the value from the latest setPosition call.
	 */
	int savedFrame;

	public StateRenderer2(Graphics graphics, BattleController controller, Fighter fighter){
		this.graphics = graphics;
		this.controller = controller;
		this.fighter = fighter;
		font = fighter.animationHit;
		textures = font.texture;
		// If fighter is neither of the controller's fighters, this picks leftFighter.
		opponent = (fighter == controller.leftFighter ? controller.rightFighter : controller.leftFighter);
		// Building this renderer also changes the fighter's state by setting attackBlocked.
		fighter.attackBlocked = true;
	}
	
	@Override
	public void beginDraw() {
		// Opens graphics with the texture kept from the animation set; endDraw makes the matching
		// graphics.end call.
		graphics.begin(textures);
	}

	@Override
	public void endDraw(){
		graphics.end();
	}

	@Override
	public void drawState23(float x, float y) {
		// On frames 2 to 5 the run frame is shifted 8 times lane left and 32 down: lane 1 at (100,
		// 50) lands at (92, 18).
		regions = font.runAnimation.getFrame(controller.deltaTime, fighter);
		if (fighter.frameIndex >= 2 && fighter.frameIndex <= 5) {
				graphics.drawRegion(x-(fighter.lane*8), y-(32f), fighter.lane * 128,
						128f, regions);
		}else{
			graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
		}	
		// From frame 2 on, specialRegion is drawn over the run frame at the unshifted point.
		if (fighter.frameIndex > 1){
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, font.specialRegion);
		}
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		graphics.drawRegion(x, y, 64f * scale,
				64f, font.portraitRegion);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		regions = font.walkAnimation.getFrame(fighter.distanceMoved);
		// Only the width is multiplied by lane; height is used as given.
		graphics.drawRegion(x, y, width * fighter.lane,
				height, regions);
	}

	@Override
	public void drawDefault(float x, float y) {
		regions = font.walkAnimation.getFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.dashAnimation.getFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, 128f,
				128f, regions);
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.dashAnimation.getFrame(fighter.distanceMoved);
		// Same dash frame as drawState2, with width -128 instead of 128.
		graphics.drawRegion(x,
				y, -128f,
				128f, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		regions = font.specialAnimation.getStepFrame(fighter.lastStep, fighter);
		// Draw methods also write fighter.hitCount each time they run: 1 here and in drawState5, 3
		// in drawState4, 2 in drawState7.
		fighter.hitCount = 1;
		if (fighter.frameIndex >= 1 && fighter.frameIndex <= 2) {
				graphics.drawRegion(x, y, fighter.lane * 192,
						128f, regions);
		} else{
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 3;
		if (fighter.frameIndex >= 3 && fighter.frameIndex <= 4) {
			graphics.drawRegion(x, y, fighter.lane * 192,
					128f, regions);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);

		}
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.blockAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 1;
		if (fighter.frameIndex >= 1 && fighter.frameIndex <= 2) {
				graphics.drawRegion(x, y, fighter.lane * 192,
						128f, regions);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.kickAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		// After frame 0 the frame is drawn 192 wide times lane and rotated by lane times 90.
		if (fighter.frameIndex > 0){
			graphics.drawRotated(x, y, fighter.lane * 192,
					128f, fighter.lane * 90, regions);
		} else{
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.skillAnimation.getFrame(controller.deltaTime, fighter);
		graphics.drawRegion(x, y,
				fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.castAnimation.getFrame(controller.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.standRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.throwRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.grabRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.standRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.readyRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.hitRegion;
		// This state, drawState16, drawState17, drawOverlay, drawState21, drawAura and drawState18
		// size by fighter.facing instead of fighter.lane.
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.jumpRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawState17(float x, float y) {
		regions = font.fallRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions); 
	}

	@Override
	public void drawOverlay(float x, float y) {
		regions = font.attackAnimation.getFrame(controller.deltaTime, fighter);
		// Same frame and size as drawAura.
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawState21(float x, float y) {
		regions = font.thumbnailRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = font.attackAnimation.getFrame(controller.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawState18(float x, float y) {
		regions = font.jumpAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);		
	}

	@Override
	public void setPosition(float x, float y) {
		// Only animation ids 19 and 20 change anything here; x and y are not read.
		if (fighter.animationId == 19){
			// hitCount is set to 10 on every call, so the jump below lands on frame 10.
			fighter.hitCount = 10;
			if (fighter.frameIndex == 0) fighter.maxSpeed = 35f;

			if (fighter.frameIndex >= 4 && fighter.frameIndex <= 5) {

				// On frames 4 and 5, overlap or a pause jumps to frame 10; otherwise position and
				// bounds both move 5 times lane per call, so three calls with lane 1 move each 15
				// units and keep them in step.
				if (controller.overlapping || controller.paused){
					fighter.frameIndex = fighter.hitCount;
				} else {
					fighter.position.x += (5 * fighter.lane);
					fighter.bounds.lowerLeft.x += (5 * fighter.lane);
				}
			}
		}else if (fighter.animationId == 20){
			// Set up the projectile on the first frame
			if (fighter.frameIndex == 0){		
				// Frame 0 has to come before later frames of this animation, because hitEffect and
				// hitbox are created only here and are read on every later frame.
				fighter.impactX = (fighter.position.x + 32f);
				fighter.impactY = (fighter.position.y);
				fighter.bounceX = 32f;
				fighter.bounceY = 32f;
				fighter.maxSpeed = 40f;
				fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
				fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 1, 1);
			}
			savedFrame = fighter.frameIndex;
			// The gate gets the projectile's current hitState on each call, before isReady is
			// asked below.
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			if (fighter.frameIndex > 0){
				if (fighter.hitbox.isReady()){
					if (fighter.hitEffect.hitState == 0){
						if (!fighter.locked) fighter.hitEffect.setTargetX(((fighter.lane * Projectile.unitScale)/5f));
					}
				} else {
					// hitState only moves forward: frame 5 raises a negative value to 0, and frame
					// 15 raises anything under 2 to 2.
					if (fighter.frameIndex == 5){
						if (fighter.hitEffect.hitState < 0){
							fighter.hitEffect.hitState = 0;
						}
					}
					if (fighter.frameIndex == 15){
						if (fighter.hitEffect.hitState < 2){
							fighter.hitEffect.hitState = 2;
						}
												
						// Locking stops the retargeting above and the projectile drawing in
						// drawState20; nothing here clears it.
						fighter.locked = true;
						if (!fighter.timer.isRunning()) fighter.timer.start();
						
						// For the first second of this fighter's timer, hits at power 6 repeat.
						if (fighter.timer.elapsed() < 1){
							fighter.setAttackPower(6);
						
							// A hit lands only where elapsed times 5, modulo 2, is at most 0.1:
							// elapsed 0.4 gives 0 and hits, 0.3 gives 1.5 and does not, so the
							// windows sit near 0, 0.4 and 0.8.
							if ((((fighter.timer.elapsed()*10)/2)%2 <= .1))
							controller.collisions.applyHitInArea(fighter.hitEffect.bounds, fighter, opponent);

						} else if (fighter.hitEffect.hitState == 2){
							// Setting hitState to 3 makes this power-7 hit happen only once after
							// the timer passes 1.
							fighter.hitEffect.hitState = 3;
							fighter.setAttackPower(7);
							controller.collisions.applyHitInArea(fighter.hitEffect.bounds, fighter, opponent);
						}
					}
				}
			}

			// Move the projectile and check it against the opponent
			if (fighter.frameIndex > 0 && fighter.hitEffect != null){
				fighter.hitEffect.update(controller.deltaTime);
				if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)){
					// Contact counts only on frame 5. A power-6 hit applies only while hitState is
					// still 0, and setting it to 1 means a later overlap adds no second hit.
					if (fighter.frameIndex == 5) {
						if (fighter.hitEffect.hitState == 0) {
							fighter.setAttackPower(6);
							controller.collisions.applyHitInArea(fighter.hitEffect.bounds, fighter, opponent);
						}
						fighter.hitEffect.hitState = 1;
						fighter.hitEffect.setTargetX(0);
					}
				}
			}
		}
	}
	
	@Override
	public void drawState19(float x, float y) {
		regions = font.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
		// Frame 9 matches this first range, so only frames 10 to 12 use the 192 width.
		if (fighter.frameIndex >= 4 && fighter.frameIndex <= 9) {
			graphics
					.drawRegion(x, y, fighter.lane * 128,
							128f, regions);
		} else if (fighter.frameIndex >= 9 && fighter.frameIndex <= 12) {

			graphics.drawRegion(x, y, fighter.lane * 192,
					128f, regions);

		} else
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		
	}
	
	@Override
	public void drawState20(float x, float y) {
		// Frames after 0 read fighter.hitbox, which setPosition creates during animation 20.
		if (fighter.frameIndex == 0) {
			regions = font.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
			graphics.drawRegion(x, y,
					fighter.lane * 192, 128f, regions);	
		} else {
			if (fighter.hitbox.isReady()){
				// When the gate is ready, the frame comes from savedFrame instead of the step.
				regions = font.victoryAnimation.getFrame(savedFrame);
				// Frames 11 to 18 are drawn at the opponent's x and 110 above y, with 13 to 15
				// also rotated by lane times -90; other frames stay at the given point.
				if (fighter.frameIndex >= 11 && fighter.frameIndex <= 12) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else if (fighter.frameIndex >= 13 && fighter.frameIndex <= 15) {
					graphics.drawRotated(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, fighter.lane * -90, regions);
				} else if (fighter.frameIndex >= 16 && fighter.frameIndex <= 18) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else
					graphics.drawRegion(x, y,
							fighter.lane * 192, 128f, regions);
			} else {
				regions = font.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
				if (fighter.frameIndex >= 11 && fighter.frameIndex <= 12) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else if (fighter.frameIndex >= 13 && fighter.frameIndex <= 15) {
					graphics.drawRotated(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, fighter.lane * -90, regions);
				} else if (fighter.frameIndex >= 16 && fighter.frameIndex <= 18) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else
					graphics.drawRegion(x, y,
							fighter.lane * 192, 128f, regions);
			}
			
		}
		
		// Draw the projectile while it is active
		if (fighter.frameIndex > 0 && fighter.hitEffect != null && fighter.hitEffect.hitState >= 0 && !fighter.locked){
			// The projectile is drawn at its own position with a hurtAnimation frame chosen by the
			// fighter's distance moved.
			graphics.drawRegion(fighter.hitEffect.position.x, fighter.hitEffect.position.y,
					fighter.lane * 128, 128f,
					font.hurtAnimation.getFrame(fighter.distanceMoved));
		}
	}
	
	@Override
	public void play() {}
	@Override
	public void release() {
		// Disposes the texture the constructor took from fighter.animationHit, the one beginDraw
		// passes to graphics.begin.
		textures.dispose();
	}

}
