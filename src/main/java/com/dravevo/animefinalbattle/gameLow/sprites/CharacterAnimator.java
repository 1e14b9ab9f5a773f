/*
 * Draws one fighter's current pose from its sprite set, and during two special moves also advances
 * that move's per-frame game state. Each draw method picks a region from an animation or a fixed
 * frame, stores it in regions, and draws it at twice its pixel size, with the width multiplied by
 * fighter.lane or fighter.facing. Drawing happens inside a batch on the sprite set's texture,
 * opened by beginDraw and closed by endDraw. setPosition and drawState19 share rState and the
 * fighter's hitbox and hitEffect for move 19, and several draw methods also write
 * fighter.hitCount.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class CharacterAnimator extends Scene {

	BattleController battle;
	Fighter fighter;
	Fighter opponent;
	/**
	 * Scratch holder that every draw method overwrites just before it draws.
	 */
	TextureRegion regions;
	/**
	 * Frame index that setPosition copies during move 19 and drawState19 reads back to hold the
	 * special-move frame once the hitbox is ready.
	 */
	int rState;
	CharacterSpriteSet sprites;
	Texture textures;

	public CharacterAnimator(Graphics graphics, BattleController battle, Fighter fighter) {
		this.graphics = graphics;
		this.battle = battle;	
		this.fighter = fighter;
		
		sprites = fighter.animationHit;
		// The inherited font field points at the same sprite set.
		font = sprites;
		textures = sprites.texture;
		// Picks whichever of the battle's two fighters this one is not; if it matches neither,
		// leftFighter is chosen.
		opponent = fighter == battle.leftFighter ? battle.rightFighter : battle.leftFighter;
		
		// Both flags are set once here, and drawDefault reads canBlock to choose the still idle
		// frame over the walk cycle.
		fighter.stunned = true;
		fighter.canBlock = true;
	}	

	@Override
	public void beginDraw() {
		graphics.beginBatch(textures);
	}

	@Override
	public void drawState23(float x, float y) {
		// The frame is chosen from the battle's frame time and the fighter, not from distance
		// moved.
		regions = sprites.idleAnimation.getKeyFrame(battle.deltaTime, fighter);
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float width) {
		// width multiplies a 64-unit icon, so width 1 draws 64 by 64 and width 2 draws 128 by 64.
		graphics.drawSprite(x, y, width*64, 64, sprites.iconFrame);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		// Here the caller supplies the size, and only the width is multiplied by fighter.lane.
		regions = sprites.walkAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, width*fighter.lane, height, regions);		
	}

	@Override
	public void endDraw() {
		graphics.endBatch();		
	}

	@Override
	public void drawDefault(float x, float y) {
		// canBlock is true after construction, so this shows idle frame 0 until something clears
		// it.
		regions = fighter.canBlock ? sprites.idleAnimation.getFrame(0) : sprites.walkAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);			
	}

	@Override
	public void release() {
		// After this call, regions from this sprite set refer to a disposed texture.
		textures.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		// drawState1 and drawState2 draw the same guard frame, here with a positive width and in
		// drawState1 negated, independent of lane.
		regions = sprites.guardAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, regions.width*2, regions.height*2, regions);
	}

	@Override
	public void play() {
		//do nothing.
	}

	@Override
	public void drawState1(float x, float y) {
		regions = sprites.guardAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, -regions.width*2, regions.height*2, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		regions = sprites.specialAnimation.getStepFrame(fighter.lastStep, fighter);
		// Drawing sets hitCount as a side effect: 1 here and in drawState4, 2 in drawState5 and
		// drawState6, 7 in drawState7 and 14 in drawState20.
		fighter.hitCount = 1;
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);		
	}

	@Override
	public void drawState4(float x, float y) {
		regions = sprites.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 1;
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);				
	}

	@Override
	public void drawState5(float x, float y) {
		regions = sprites.blockAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);				
	}

	@Override
	public void drawState6(float x, float y) {
		regions = sprites.kickAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);				
	}

	@Override
	public void drawState7(float x, float y) {
		regions = sprites.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 7;
		// The sprite shifts 32 units along the lane, so x 100 with lane 1 draws at 132.
		graphics.drawSprite(x+fighter.lane*32, y, regions.width*2*fighter.lane, regions.height*2, regions);				
	}

	@Override
	public void drawState8(float x, float y) {
		regions = sprites.skillAnimation.getFrame(fighter.distanceMoved);
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = sprites.castAnimation.getKeyFrame(battle.deltaTime, fighter);
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		// Uses the same standing region as drawState13 and drawState14.
		drawState13(x, y);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = sprites.defeatFrame;	
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = sprites.dizzyFrame;
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = sprites.standRegion;			
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		drawState13(x, y);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = sprites.dashFrame;
		// This pose and the ones after it, through drawState18, scale by fighter.facing rather
		// than fighter.lane.
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = sprites.chargeFrame;
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = sprites.slideFrame;
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Shared region from GameResources, not from the sprite set.
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = sprites.finishFrame;	
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = sprites.spinAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawSprite(x, y, regions.width*2*fighter.facing, regions.height*2, regions);
	}

	@Override
	public void setPosition(float x, float y) {
		// Only move 19 has position logic; every other animation id leaves state untouched.
		if (fighter.animationId == 19) {
			// set up the projectile on the first frame
			if (fighter.frameIndex == 0) {
				// On frame 0 the projectile spawns 64 units ahead of the fighter along its lane,
				// at the same height, and a StageGate is built over its hitState; the hitbox
				// exists only after such a frame-0 call, and the setStage call below depends on
				// it.
				fighter.impactX = (fighter.center.x + fighter.lane*64);
				fighter.impactY = (fighter.center.y);
				fighter.bounceX = 32f;
				fighter.bounceY = 32f;
				fighter.maxSpeed = 20f;
				
				fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
				fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
			}
			
			rState = fighter.frameIndex;
			// Keeps the gate's stage in step with the projectile's hitState on every call.
			fighter.hitbox.setStage(fighter.hitEffect.hitState);
			
			if (fighter.frameIndex > 0) {
				// Once the gate is ready and the projectile is in hitState 2, the projectile is
				// aimed a fifth of Projectile.unitScale along the lane, unless a hit has already
				// locked the fighter.
				if (fighter.hitbox.isReady()) {
					if (fighter.hitEffect.hitState == 2 && !fighter.locked) {
						fighter.hitEffect.setTargetX((Projectile.unitScale*fighter.lane)/5f);
					}
				} else if (fighter.frameIndex == 4 && fighter.hitEffect.hitState < 2) {
					// If the gate is still not ready at frame 4, a hitState below 2 is raised to
					// 2.
					fighter.hitEffect.hitState = 2;
				}
			}

			if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
				fighter.hitEffect.update(battle.deltaTime);
				
				// A hit registers only on frame 4. It locks the fighter, which also stops the
				// re-aiming above, zeroes the projectile's target x, and starts the fighter's
				// timer if it is idle.
				if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)) {
					if (fighter.frameIndex == 4) {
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
	public void drawState19(float x, float y) {
		// On frame 0, or while the gate is not ready, the move plays by step; after that it holds
		// the frame recorded in rState.
		if ((fighter.frameIndex == 0) || (!fighter.hitbox.isReady())) {
			regions = sprites.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
		} else {
			regions = sprites.specialMoveAnimation.getFrame(rState);
		}

		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
		
		// The projectile is drawn at its own center, 128 by 128 with the width scaled by lane,
		// whenever its hitState is not negative.
		if (fighter.frameIndex > 0 && fighter.hitEffect != null && fighter.hitEffect.hitState >= 0) {
			graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, fighter.lane*128, 128, sprites.attackAnimation.getFrame(fighter.distanceMoved));
		}
	}
	
	@Override
	public void drawState20(float x, float y) {
		regions = sprites.auraAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 14;
		
		if (fighter.frameIndex == 0) {
			// maxSpeed is set to 96 only on the first frame.
			fighter.maxSpeed = 96;
		}
		
		// move forward during frames 4-13 unless overlapping or paused
		if (fighter.frameIndex >= 4 && fighter.frameIndex <= 7) {
			if (!battle.overlapping && !battle.paused) {
				// Center and bounds move together so the collision box stays with the sprite: 2
				// units times lane per call on frames 4 to 7, and 7 on frames 8 to 13.
				fighter.center.x += fighter.lane*2;
				fighter.bounds.lowerLeft.x += fighter.lane*2;
			}
		} else if (fighter.frameIndex >= 8 && fighter.frameIndex <= 13) {
			if (battle.overlapping || battle.paused) {
				// An overlap or pause during frames 8 to 13 jumps frameIndex to hitCount, which is
				// 14 and lies outside both moving ranges.
				fighter.frameIndex = fighter.hitCount;
			} else {
				fighter.center.x += fighter.lane*7;
				fighter.bounds.lowerLeft.x += fighter.lane*7;
			}
		}
		
		graphics.drawSprite(x, y, regions.width*2*fighter.lane, regions.height*2, regions);
	}

}
