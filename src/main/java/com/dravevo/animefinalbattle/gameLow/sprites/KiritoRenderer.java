package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.gl.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class KiritoRenderer extends Scene{
	
	
	/**
	 * Builds the renderer for one fighter and takes its textures from the fighter's current
	 * animationHit set.
	 */
	public KiritoRenderer(Graphics g,BattleController w , Fighter f){
		super();
		graphics = g;
		world = w;
		character = f;
		animationSet = f.animationHit;

		currentAnimation = animationSet.texture;
		// The opponent is whichever of the world's two fighters is not this one.
		opponent = (character == world.leftFighter ? world.rightFighter
				: world.leftFighter);
		// These flags are set at construction, so every new renderer starts its fighter stunned,
		// able to block and not facing right.
		character.stunned = true;
		character.canBlock = true;
		character.facingRight = false;
	}

	/**
	 * Binds the current set's texture. Every draw call that follows goes into this batch until
	 * flush().
	 */
	@Override
	public void drawCurrent() {
		graphics.beginBatch(currentAnimation);
	}
	@Override
	public void drawAttack(float x, float y) {
		// This frame advances by elapsed time (deltaTime). The numbered moves below pick frames by
		// step index (lastStep) instead.
		currentFrame = animationSet.runAnimation.advanceFrame(world.deltaTime, character);
		graphics.drawSprite(x,y,character.lane*128,128,currentFrame);
	}
	@Override
	public void drawShadow(float x, float y,float z) {
		graphics.drawSprite(x, y, z*64, 64, animationSet.iconRegion);

	}
	@Override
	public void drawScaled(float x, float y,float z,float w) {
		// A fighter that can block holds the first run frame. Otherwise the jump frame is picked
		// by distanceMoved.
		currentFrame = character.canBlock ? animationSet.runAnimation.getKeyFrame(0) 
					: animationSet.jumpAnimation.getKeyFrame(character.distanceMoved);
		
		graphics.drawSprite(x,y, z*character.lane, w, currentFrame );

	}
	

	@Override
	public void flush() {
		graphics.endBatch();
	}

	
	
	


	@Override
	public void drawGuard(float x, float y) {
		currentFrame = character.canBlock ? animationSet.runAnimation.getKeyFrame(0) 
				: animationSet.jumpAnimation.getKeyFrame(character.distanceMoved);

		graphics.drawSprite(x,y,character.lane*128,128,currentFrame);
	}

	@Override
	public void updateAnimation() {
		currentAnimation.reload();
		
	}

	@Override
	public void drawHurt(float x, float y) {
		currentFrame = animationSet.guardAnimation.getKeyFrame(character.distanceMoved);
		graphics.drawSprite(x, y, 128, 128, currentFrame);
		
	}

	/**
	 * The branches do different things. When jumping, this renderer moves over to the guard set.
	 * Otherwise only the fighter's references shift and the renderer's own set stays as it is.
	 */
	@Override
	public void swapState() {
		if(character.jumping){
			animationSet = character.animationGuard;
			currentAnimation = animationSet.texture;
			character.animationHit = character.animationGuard;

		}else{
			// Keep this line before the next one. Swapping them would copy the idle set into
			// animationGuard too.
			character.animationGuard = character.animationHit;
			character.animationHit = character.animationIdle;

		}
	}

	@Override
	public void drawFlipped(float x, float y) {
		currentFrame = animationSet.guardAnimation.getKeyFrame(character.distanceMoved);
		// Same frame lookup as drawHurt, but drawn with width -128 instead of 128.
		graphics.drawSprite(x, y, -128, 128, currentFrame);
	}

	@Override
	public void drawJump(float x,float y) {
		
		currentFrame = animationSet.dodgeAnimation.getStepFrame(character.lastStep, character);
		// hitCount is set on every draw call for this move, and each move sets its own value (2,
		// 2, 1, 5, 2).
		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawFall(float x, float y) {
		currentFrame = animationSet.castAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawDash(float x, float y) {
		currentFrame = animationSet.chargeAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 1;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawKnockdown(float x, float y) {
		currentFrame = animationSet.victoryAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 5;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawLand(float x, float y) {
		currentFrame = animationSet.specialAnimation.getStepFrame(character.lastStep, character);

		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawCrouch(float x, float y) {
		currentFrame = animationSet.hurtAnimation.getKeyFrame(character.distanceMoved);
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawSkill(float x, float y) {
		currentFrame = animationSet.finishAnimation.advanceFrame(world.deltaTime, character);
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawStand(float x, float y) {
		currentFrame = animationSet.standRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawWalk(float x, float y) {
		currentFrame = animationSet.crouchRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawRun(float x, float y) {
		currentFrame = animationSet.blockRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawIdle(float x, float y) {
		currentFrame = animationSet.standRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawBlock(float x, float y) {
		currentFrame = animationSet.restRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawRecover(float x, float y) {
		currentFrame = animationSet.stunRegion;
		// From here on, width is scaled by facing instead of lane.
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawHeavy(float x, float y) {
		currentFrame = animationSet.knockbackRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawCharge(float x, float y) {
		currentFrame = animationSet.faceRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawTaunt(float x, float y) {
		// Taunt and defeat draw shared regions from GameResources rather than regions from this
		// fighter's set.
		currentFrame = GameResources.teleportStand;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawVictory(float x, float y) {
		currentFrame = animationSet.portraitRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawDefeat(float x, float y) {
		currentFrame = GameResources.teleportGround;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawUltimate(float x, float y) {
		currentFrame = animationSet.blinkAnimation.getStepFrame(character.lastStep, character);
		
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);	
		
	}

	// Moves 19 and 20 push the fighter forward during their active frames
	@Override
	public void drawMove(float x, float y){
		// Move 19 pushes on every call while sequenceStep is 0..6. That is 3*lane units per call,
		// so seven calls move the fighter 21*lane.
		if(character.animationId == 19){
			character.hitCount = 7;

			if(character.sequenceStep == 0 )
				character.maxSpeed = 35f;
			
			if(character.sequenceStep >= 0 && character.sequenceStep <= 6){
					if(world.overlapping ||world.paused)
					return;
				else{
					// center and bounds.origin move by the same amount so the hitbox stays aligned
					// with the sprite.
					character.center.x += 3*character.lane;
					character.bounds.origin.x += 3*character.lane;
				}
			}
			else
			return;
			
		}else if(character.animationId == 20){
			character.hitCount = 9;

			if(character.sequenceStep == 0 )
				character.maxSpeed = 35f;
				
			// Move 20 pushes 7*lane per call, but only during steps 2..8.
			if(character.sequenceStep >= 2 && character.sequenceStep <= 8){
					if(world.overlapping || world.paused){
						// Setting the step to hitCount (9) puts it past 8, so later calls stop
						// pushing.
						character.sequenceStep=character.hitCount;
						return;
					}
				else{
						character.center.x += 7*character.lane;
						character.bounds.origin.x += 7*character.lane;
					}
				}else
			return;	
		}else 
		return;
		
	}

	@Override
	public void drawSpecial(float x, float y) {
		currentFrame = animationSet.emoteAnimation.getStepFrame(character.lastStep, character);
		// Step 7 is drawn 1.5 times as wide (192 instead of 128).
		if(character.sequenceStep == 7)
			graphics.drawSprite(x,y,192*character.lane,128,currentFrame);		
		else
			graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawAir(float x, float y) {
		currentFrame = animationSet.tauntAnimation.getStepFrame(character.lastStep, character);
		graphics.drawSprite(x,y , 192*character.lane, 128,currentFrame);
	}

}
