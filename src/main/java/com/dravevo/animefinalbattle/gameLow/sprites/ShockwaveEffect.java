/*
 * Draws one fighter from its sprite set, choosing a region for each animation state and scaling
 * the width by the fighter's lane or facing, so that sign carries into the drawn width. It also
 * runs the per-frame logic for moves 7, 19 and 20. For move 20, setPosition creates a Projectile
 * and a StageGate on frame 0 and raises the projectile's hitState at fixed frames. While the gate
 * is not ready it moves the projectile, and it starts the fighter's timer on contact with the
 * opponent. drawState20 reads that same shared state, and beginDraw must open the batch before any
 * draw call, with endDraw closing it.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class ShockwaveEffect extends Scene {
	BattleController controller;
	Fighter fighter, opponent;
	CharacterSpriteSet sprites;
	TextureRegion region;
	/**
	 * Updated on every setPosition call during move 20, and read by drawState20 once the hitbox
	 * reports ready.
	 */
	int lastAttackFrame;
	
	public ShockwaveEffect (Graphics g, BattleController c, Fighter f) {
		super();
		
		this.graphics = g;
		this.controller = c;
		this.fighter = f;
		// The fighter's animationHit set serves as both font and sprite set, and its texture is
		// the one beginDraw binds.
		font = this.sprites = f.animationHit;
		this.texture = sprites.texture;
		// The opponent is whichever of the controller's two fighters is not f; a fighter that is
		// neither would get leftFighter.
		this.opponent = fighter == controller.leftFighter ? controller.rightFighter : controller.leftFighter;
		
		f.stunned = true;
		f.canBlock = true;
	}
	
	@Override
	public void beginDraw () {
		graphics.beginBatch(texture);
	}

	@Override
	public void drawState23 (float x, float y) {
		// animate advances by elapsed time, while the getKeyFrame calls below are keyed on
		// distanceMoved.
		region = sprites.idle.animate(controller.deltaTime, fighter);
		// With lane 1 the width is 128, and with lane -1 it is -128.
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawPortrait (float x, float y, float scale) {
		graphics.drawSprite(x, y-4, 96 * scale, 96, sprites.portraitRegion);
	}

	@Override
	public void drawScaled (float x, float y, float depth, float scale) {			
		region = sprites.walk.getKeyFrame(fighter.distanceMoved);
		
		graphics.drawSprite(x, y, fighter.lane * depth, scale, region);
	}

	@Override
	public void endDraw () {
		graphics.endBatch();
	}

	@Override
	public void drawDefault (float x, float y) {
		// The constructor sets canBlock, so deathAnimation is used until something clears it.
		region = (fighter.canBlock ? sprites.deathAnimation : sprites.walkAnimation).getKeyFrame(fighter.distanceMoved);
		
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void release () {		
		texture.dispose();
	}

	@Override
	public void drawState2 (float x, float y) {
		region = sprites.guard.getKeyFrame(fighter.distanceMoved);
		
		graphics.drawSprite(x, y, 128, 128, region);
	}

	@Override
	public void play () {		
	}

	@Override
	public void drawState1 (float x, float y) {
		region = sprites.guard.getKeyFrame(fighter.distanceMoved);
		
		// The guard states ignore lane and use fixed widths: -128 here and 128 in drawState2.
		graphics.drawSprite(x, y, -128, 128, region);
	}

	@Override
	public void drawState3 (float x, float y) {		
		region = sprites.attack.stepFrame(fighter.lastStep, fighter);
		
		// hitCount is rewritten on every draw call of the state: 2 for attack, 1 for jump, 3 for
		// kick and 2 for heavy.
		fighter.hitCount = 2;
		
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState4 (float x, float y) {
		region = sprites.jump.stepFrame(fighter.lastStep, fighter);
		
		fighter.hitCount = 1;
		
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState5 (float x, float y) {
		region = sprites.kick.stepFrame(fighter.lastStep, fighter);
		
		// maxSpeed is set only while the move is on its first frame.
		if (fighter.frameIndex == 0) {			
			fighter.maxSpeed = 35.0f;
		}
		
		fighter.hitCount = 3;
		graphics.drawSprite(x, y, 192 * fighter.lane, 128, region);
	}

	@Override
	public void drawState6 (float x, float y) {
		region = sprites.heavy.stepFrame(fighter.lastStep, fighter);
		
		fighter.hitCount = 2;		
		
		if (fighter.frameIndex == 0) {			
			fighter.maxSpeed = 128;
		}
		
		graphics.drawSprite(x, y, 448 * fighter.lane, 128, region);
	}

	@Override
	public void drawState7 (float x, float y) {
		region = sprites.special.stepFrame(fighter.lastStep, fighter);
		
		// Frames 1 to 4 add a crouchAnimation frame 64*lane ahead of the body; frameIndex-1 maps
		// them to key frames 0 to 3.
		if (fighter.frameIndex >= 1 && fighter.frameIndex <= 4) {
			graphics.drawSprite(x + 64 * fighter.lane, y, 192 * fighter.lane, 128, sprites.crouchAnimation.getKeyFrame(fighter.frameIndex-1));
		}
		
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}
	
	@Override
	public void drawState8 (float x, float y) {
	    // Any frame index above 3 is pulled back to 2 before animating.
	    if ((fighter.frameIndex > 1 && fighter.frameIndex > 3)) {
			fighter.frameIndex = 2;
		}
		
	    region = sprites.hurt.animate(controller.deltaTime, fighter);
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState9 (float x, float y) {
	    region = sprites.crouch.animate(controller.deltaTime, fighter);
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState10 (float x, float y) {
		region = sprites.win;
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState11 (float x, float y) {
		region = sprites.defeat;
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState12 (float x, float y) {
		region = sprites.dizzy;
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState13 (float x, float y) {
		region = sprites.win;
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState14 (float x, float y) {
		region = sprites.run;
		graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
	}

	@Override
	public void drawState15 (float x, float y) {
		region = sprites.dash;
		// This and the following states scale the width by facing instead of lane.
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawState16 (float x, float y) {
		region = sprites.charge;
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawState17 (float x, float y) {
		region = sprites.slide;
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawOverlay (float x, float y) {
		// The overlay and aura regions come from GameResources rather than the fighter's sprite
		// set.
		region = GameResources.teleportStand;
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawState21 (float x, float y) {
		region = sprites.finish;
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawAura (float x, float y) {
		region = GameResources.teleportGround;
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void drawState18 (float x, float y) {
		region = sprites.spin.stepFrame(fighter.lastStep, fighter);
		graphics.drawSprite(x, y, 128 * fighter.facing, 128, region);
	}

	@Override
	public void setPosition (float x, float y) {
		// Move 7 sets one hit and calls triggerGuard on every call, but sets maxSpeed to 96 only
		// on frame 0.
		if (fighter.animationId == 7) {
			fighter.hitCount = 1;			
			fighter.triggerGuard(5, 0.02f, 4);
			
			if (fighter.frameIndex != 0) {
				return;
			}
			
			fighter.maxSpeed = 96;
			
			return;
		} else if (fighter.animationId == 19) {
			// Move 19 follows the same pattern with five hits and updateAttack.
			fighter.hitCount = 5;
			fighter.updateAttack(0.02f, 7);
			
			if (fighter.frameIndex != 0) {
				return;
			}
			
			fighter.maxSpeed = 96;
			
			return;
		} else if (fighter.animationId == 20) {
			// the projectile is created on the first frame of the move
			if (fighter.frameIndex == 0) {						
				// The launch point sits 17 units against the lane direction from the fighter's
				// center and 70 units up in y.
				fighter.impactX = fighter.center.x - 17 * fighter.lane;
				fighter.impactY = fighter.center.y + 70;
				fighter.bounceX = 192;
				fighter.bounceY = 128;
				fighter.maxSpeed = 40;
				
				fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
				// The gate is built from the new projectile's hitState, so both start in step.
				fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
				// The explosion restarts here so that stage 3 in drawState20 plays from its first
				// frame.
				sprites.explosion.reset();
			}		
			
			float speedY = 0.0f;
			float speedX = 0.0f;
					
			lastAttackFrame = fighter.frameIndex;												
			// The gate is synced to the current hitState before isReady is checked below.
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			
			if (fighter.frameIndex > 0) {
				if (!fighter.hitbox.isReady()) {
					// hitState is only ever raised: frames 2, 8 and 12 lift it to at least 0, 1
					// and 2.
					if (fighter.frameIndex == 2) {
						if (fighter.hitEffect.hitState < 0) {
							fighter.hitEffect.hitState = 0;
						}
					}
					if (fighter.frameIndex == 8) {
						if (fighter.hitEffect.hitState < 1) {
							fighter.hitEffect.hitState = 1;
						}
					}
					if (fighter.frameIndex == 12) {
						if (fighter.hitEffect.hitState < 2) {
							fighter.hitEffect.hitState = 2;
						}
					}
					// frames 9 to 11 move the projectile diagonally
					if (fighter.frameIndex >= 9 && fighter.frameIndex <= 11) {
						// Speed is normalised to 0.04 s steps, so with deltaTime 0.02 this gives
						// 12 on y and 13.5 on x for each call.
						speedY = (controller.deltaTime * 24) / 0.04f;																							
						speedX = (controller.deltaTime * 27) / 0.04f;
					
						fighter.hitEffect.center.x += speedX * fighter.lane;
						fighter.hitEffect.center.y -= speedY;	
					
						// The bounds are recomputed from the moved center, minus half the width
						// and height, so collision follows the projectile.
						fighter.hitEffect.bounds.lowerLeft.set(fighter.hitEffect.center).sub(fighter.hitEffect.bounds.width / 2.0f, fighter.hitEffect.bounds.height / 2.0f);						
					}
				} else {
					// Once the gate is ready at stage 2, the projectile gets a target x of
					// unitScale*lane/5 until the fighter becomes locked.
					if (fighter.hitEffect.hitState == 2 && !fighter.locked) {
						fighter.hitEffect.setTargetX((Projectile.unitScale * fighter.lane) / 5.0f);
					}
				}	
			}
								
			if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
				fighter.hitEffect.update(controller.deltaTime);
                if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)) {				
					// A hit counts only from frame 12. It locks the fighter, which stops the
					// retargeting above, zeroes the target x and starts the timer once.
					if (fighter.frameIndex >= 12) {
					    fighter.locked = true;
						fighter.hitEffect.setTargetX(0);
						
						if (!fighter.timer.isRunning()) {
						    fighter.timer.start();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState19 (float x, float y) {
		// The special move uses a region twice as wide.
		region = sprites.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawSprite(x, y, 256 * fighter.lane, 128, region);
	}

	@Override
	public void drawState20 (float x, float y) {
		// Frame 0 draws only the body; the projectile is not drawn until later frames.
		if (fighter.frameIndex == 0) {
			region = sprites.attackSequence.stepFrame(fighter.lastStep, fighter);
			graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
		} else if (!fighter.hitbox.isReady()) {
			region = sprites.attackSequence.stepFrame(fighter.lastStep, fighter);
			graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
			
			// Frames 2 to 8 draw attackAnimation key frames 0 to 6 at the projectile's center.
			if (fighter.frameIndex >= 2 && fighter.frameIndex <= 8) {
				graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 128 * fighter.lane, 128, sprites.attackAnimation.getKeyFrame(fighter.frameIndex - 2));
			}
			// Frames 9 to 11 draw the projectile sprite while it moves diagonally.
			if (fighter.frameIndex >= 9 && fighter.frameIndex <= 11) {
				graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 256 * fighter.lane, 128, sprites.projectile.getKeyFrame(fighter.distanceMoved));
			}
		} else {
			// hold the frame reached when the projectile was released
			region = sprites.attackSequence.getKeyFrame(lastAttackFrame);
			graphics.drawSprite(x, y, 128 * fighter.lane, 128, region);
		}
		
		if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
			// At stage 2 the projectile is drawn and the method returns, so the stage 3 explosion
			// is skipped.
			if (fighter.hitEffect.hitState == 2) {
				graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 256 * fighter.lane, 128, sprites.projectile.getKeyFrame(fighter.distanceMoved));
				return;
			}
			if (fighter.hitEffect.hitState == 3) {
				// The explosion advances by deltaTime and is drawn at twice its frame size until
				// it finishes.
				TextureRegion frame = sprites.explosion.nextFrame(controller.deltaTime);
				if (!sprites.explosion.finished) {
					graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, fighter.lane * (frame.width * 2.0f), frame.height * 2.0f, frame);
				}
			}
		}
	}
	
}
