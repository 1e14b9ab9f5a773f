package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class StateRenderer2 extends Scene {

	public StateRenderer2(Graphics graphics, BattleController controller, Fighter fighter){
		this.graphics = graphics;
		this.controller = controller;
		this.fighter = fighter;
		sprites = fighter.animationHit;
		textures = sprites.textures;
		// The opponent is whichever controller fighter is not this one. A fighter matching neither
		// side gets leftFighter.
		opponent = (fighter == controller.leftFighter ? controller.rightFighter : controller.leftFighter);
		// Building this renderer also changes the fighter's state by setting dashing.
		fighter.dashing = true;
	}
	
	@Override
	public void beginDraw() {
		graphics.begin(textures);
	}

	@Override
	public void clearFrame(){
		graphics.end();
	}

	@Override
	public void drawIdle(float x, float y) {
		regions = sprites.idle.advance(controller.deltaTime, fighter);
		// Frames 2 to 5 draw shifted by lane*8 and 32 down. For example, lane 1 draws at x-8,
		// y-32.
		if (fighter.frame >= 2 && fighter.frame <= 5) {
				graphics.drawRegion(x-(fighter.lane*8), y-(32f), fighter.lane * 128,
						128f, regions);
		}else{
			graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
		}	
		// The overlay is drawn after the base region so it lands on top. Drawing it first would
		// hide it.
		if (fighter.frame > 1){
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, sprites.idleOverlay);
		}
	}

	@Override
	public void drawSmall(float x, float y, float scale) {
		graphics.drawRegion(x, y, 64f * scale,
				64f, sprites.icon);
	}

	@Override
	public void drawStretched(float x, float y, float width, float height) {
		regions = sprites.stance.getFrame(fighter.idleTime);
		graphics.drawRegion(x, y, width * fighter.lane,
				height, regions);
	}

	@Override
	public void drawStanding(float x, float y) {
		regions = sprites.stance.getFrame(fighter.idleTime);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	}

	@Override
	public void drawGuard(float x, float y) {
		regions = sprites.guard.getFrame(fighter.idleTime);
		graphics.drawRegion(x, y, 128f,
				128f, regions);
	}

	@Override
	public void drawBlock(float x, float y) {
		regions = sprites.guard.getFrame(fighter.idleTime);
		graphics.drawRegion(x,
				y, -128f,
				128f, regions);
	}

	@Override
	public void drawAttack(float x, float y) {
		regions = sprites.attack.frameAt(fighter.stateTime, fighter);
		// Draw calls also write hitCount, so skipping a draw leaves hitCount as the last drawn
		// move set it.
		fighter.hitCount = 1;
		if (fighter.frame >= 1 && fighter.frame <= 2) {
				graphics.drawRegion(x, y, fighter.lane * 192,
						128f, regions);
		} else{
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawJump(float x, float y) {
		regions = sprites.jump.frameAt(fighter.stateTime, fighter);
		fighter.hitCount = 3;
		if (fighter.frame >= 3 && fighter.frame <= 4) {
			graphics.drawRegion(x, y, fighter.lane * 192,
					128f, regions);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);

		}
	}

	@Override
	public void drawKick(float x, float y) {
		regions = sprites.kick.frameAt(fighter.stateTime, fighter);
		fighter.hitCount = 1;
		if (fighter.frame >= 1 && fighter.frame <= 2) {
				graphics.drawRegion(x, y, fighter.lane * 192,
						128f, regions);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawHeavy(float x, float y) {
		regions = sprites.heavy.frameAt(fighter.stateTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	
	}

	@Override
	public void drawSpecial(float x, float y) {
		regions = sprites.special.frameAt(fighter.stateTime, fighter);
		fighter.hitCount = 2;
		if (fighter.frame > 0){
			graphics.drawRotated(x, y, fighter.lane * 192,
					128f, fighter.lane * 90, regions);
		} else{
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		}
	}

	@Override
	public void drawHurt(float x, float y) {
		regions = sprites.hurt.advance(controller.deltaTime, fighter);
		graphics.drawRegion(x, y,
				fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawCrouch(float x, float y) {
		regions = sprites.crouch.advance(controller.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128,
				128f, regions);
	}

	@Override
	public void drawWin(float x, float y) {
		regions = sprites.finalPose;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawDefeat(float x, float y) {
		regions = sprites.defeat;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawDizzy(float x, float y) {
		regions = sprites.dizzy;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawFall(float x, float y) {
		regions = sprites.finalPose;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawRun(float x, float y) {
		regions = sprites.run;
		graphics.drawRegion(x, y, fighter.lane * 128, 128f, regions);
	}

	@Override
	public void drawDash(float x, float y) {
		regions = sprites.dash;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}

	@Override
	public void drawCharge(float x, float y) {
		regions = sprites.charge;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawSlide(float x, float y) {
		regions = sprites.slide;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions); 
	}

	@Override
	public void drawEffectA(float x, float y) {
		regions = sprites.effect.advance(controller.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawFinish(float x, float y) {
		regions = sprites.finish;
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}

	@Override
	public void drawEffectB(float x, float y) {
		regions = sprites.effect.advance(controller.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);
	}
	
	@Override
	public void drawSpin(float x, float y) {
		regions = sprites.spin.frameAt(fighter.stateTime, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128f, regions);		
	}

	@Override
	public void drawAttackSequence(float x, float y) {
		if (fighter.animationId == 19){
			fighter.hitCount = 10;
			if (fighter.frame == 0) fighter.maxSpeed = 35f;

			if (fighter.frame >= 4 && fighter.frame <= 5) {

				if (controller.overlapping || controller.paused){
					// hitCount is 10 here, so an overlap or pause jumps the frame straight to 10
					// and skips the slide.
					fighter.frame = fighter.hitCount;
				} else {
					// Position and bounds move together by 5*lane so the collision box stays where
					// the fighter is drawn.
					fighter.position.x += (5 * fighter.lane);
					fighter.bounds.lowerLeft.x += (5 * fighter.lane);
				}
			}
		}else if (fighter.animationId == 20){
			// Set up the projectile on the first frame
			if (fighter.frame == 0){		
				fighter.impactX = (fighter.position.x + 32f);
				fighter.impactY = (fighter.position.y);
				fighter.bounceX = 32f;
				fighter.bounceZ = 32f;
				fighter.maxSpeed = 40f;
				fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceZ);
				// hitbox is created only on frame 0 of animation 20. Later frames here and in
				// drawAura dereference it.
				fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 1, 1);
			}
			// drawAura reads savedFrame, so this must run before drawAura in the same tick for the
			// value to be current.
			savedFrame = fighter.frame;
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			if (fighter.frame > 0){
				if (fighter.hitbox.isReady()){
					if (fighter.hitEffect.hitState == 0){
						// The target is lane*unitScale/5, and is not set once the fighter is
						// locked.
						if (!fighter.locked) fighter.hitEffect.setTargetX(((fighter.lane * Projectile.unitScale)/5f));
					}
				} else {
					// These checks only raise hitState: frame 5 lifts a negative state to 0, and
					// frame 15 lifts it to at least 2.
					if (fighter.frame == 5){
						if (fighter.hitEffect.hitState < 0){
							fighter.hitEffect.hitState = 0;
						}
					}
					if (fighter.frame == 15){
						if (fighter.hitEffect.hitState < 2){
							fighter.hitEffect.hitState = 2;
						}
												
						// Locking here also stops drawAura from drawing the projectile.
						fighter.locked = true;
						if (!fighter.timer.isRunning()) fighter.timer.start();
						
						// For the first second of leftFighter's timer, hits at power 6 repeat.
						if (controller.leftFighter.timer.elapsed() < 1){
							fighter.setAttackPower(6);
						
							// A hit lands when elapsed*5 mod 2 is at most 0.1. Examples: 0.4s
							// gives 0, a hit; 0.6s gives 1, none. Each window lasts about 0.02s.
							if ((((controller.leftFighter.timer.elapsed()*10)/2)%2 <= .1))
							controller.collisions.applyHit(fighter.hitEffect.bounds, fighter, opponent);

						} else if (fighter.hitEffect.hitState == 2){
							// Moving to state 3 makes the power 7 hit apply only once.
							fighter.hitEffect.hitState = 3;
							fighter.setAttackPower(7);
							controller.collisions.applyHit(fighter.hitEffect.bounds, fighter, opponent);
						}
					}
				}
			}

			// Move the projectile and check it against the opponent
			if (fighter.frame > 0 && fighter.hitEffect != null){
				fighter.hitEffect.update(controller.deltaTime);
				if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)){
					// On overlap at frame 5, the power 6 hit applies only from state 0. The
					// projectile then stops at target 0.
					if (fighter.frame == 5) {
						if (fighter.hitEffect.hitState == 0) {
							fighter.setAttackPower(6);
							controller.collisions.applyHit(fighter.hitEffect.bounds, fighter, opponent);
						}
						fighter.hitEffect.hitState = 1;
						fighter.hitEffect.setTargetX(0);
					}
				}
			}
		}
	}
	
	@Override
	public void drawSpecialMove(float x, float y) {
		regions = sprites.specialMove.frameAt(fighter.stateTime, fighter);
		// Frame 9 matches the first range, so the wide 192 width applies only to frames 10 to 12.
		if (fighter.frame >= 4 && fighter.frame <= 9) {
			graphics
					.drawRegion(x, y, fighter.lane * 128,
							128f, regions);
		} else if (fighter.frame >= 9 && fighter.frame <= 12) {

			graphics.drawRegion(x, y, fighter.lane * 192,
					128f, regions);

		} else
			graphics.drawRegion(x, y, fighter.lane * 128,
					128f, regions);
		
	}
	
	@Override
	public void drawAura(float x, float y) {
		if (fighter.frame == 0) {
			regions = sprites.aura.frameAt(fighter.stateTime, fighter);
			graphics.drawRegion(x, y,
					fighter.lane * 192, 128f, regions);	
		} else {
			// When the hitbox is ready, the aura holds savedFrame instead of following stateTime.
			if (fighter.hitbox.isReady()){
				regions = sprites.aura.getFrame(savedFrame);
				// Frames 11 to 18 draw at the opponent's x, 110 above y. Frames 13 to 15 are
				// rotated by lane*-90.
				if (fighter.frame >= 11 && fighter.frame <= 12) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else if (fighter.frame >= 13 && fighter.frame <= 15) {
					graphics.drawRotated(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, fighter.lane * -90, regions);
				} else if (fighter.frame >= 16 && fighter.frame <= 18) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else
					graphics.drawRegion(x, y,
							fighter.lane * 192, 128f, regions);
			} else {
				regions = sprites.aura.frameAt(fighter.stateTime, fighter);
				if (fighter.frame >= 11 && fighter.frame <= 12) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else if (fighter.frame >= 13 && fighter.frame <= 15) {
					graphics.drawRotated(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, fighter.lane * -90, regions);
				} else if (fighter.frame >= 16 && fighter.frame <= 18) {
					graphics.drawRegion(opponent.position.x, y + 110,
							fighter.lane * 192, 128f, regions);
				} else
					graphics.drawRegion(x, y,
							fighter.lane * 192, 128f, regions);
			}
			
		}
		
		// Draw the projectile while it is active
		if (fighter.frame > 0 && fighter.hitEffect != null && fighter.hitEffect.hitState >= 0 && !fighter.locked){
			graphics.drawRegion(fighter.hitEffect.position.x, fighter.hitEffect.position.y,
					fighter.lane * 128, 128f,
					sprites.projectile.getFrame(fighter.idleTime));
		}
	}
	
	@Override
	public void drawEffect() {}
	@Override
	public void release() {
		// The disposed textures are the same set beginDraw binds, so nothing should draw after
		// release.
		textures.dispose();
	}

}
