/*
 * Draws one fighter by picking a texture region from its current sprite set and passing it to the
 * shared Graphics batch. beginDraw binds the set's texture and endDraw closes the batch, and the
 * draw calls go between them. Each draw method takes its frame from one of three sources: an
 * animation timed by world.deltaTime, an animation stepped by character.lastStep or distanceMoved,
 * or a fixed region. The frame width is scaled by lane or facing. The renderer also writes fighter
 * state: hitCount in several draws, position and maxSpeed in setPosition, and the animationHit and
 * animationGuard sets in play.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class KiritoRenderer extends Scene{
	BattleController world;
	Fighter character, opponent;
	CharacterSpriteSet animationSet;
	Texture currentAnimation;
	TextureRegion currentFrame;
	
	
	/**
	 * Caches the fighter's animationHit set and its texture, so that set must be non-null on
	 * entry. The opponent is whichever world fighter f is not, compared by reference; if f is
	 * neither, leftFighter is chosen. Building a renderer also sets stunned, canBlock and
	 * facingRight on the fighter.
	 */
	public KiritoRenderer(Graphics g,BattleController w , Fighter f){
		super();
		graphics = g;
		world = w;
		character = f;
		animationSet = f.animationHit;
		font = animationSet;

		currentAnimation = animationSet.texture;
		opponent = (character == world.leftFighter ? world.rightFighter
				: world.leftFighter);
		character.stunned = true;
		character.canBlock = true;
		character.facingRight = false;
	}

	@Override
	public void beginDraw() {
		// play can replace currentAnimation, so the texture bound here is whichever set is current
		// at the time of this call.
		graphics.beginBatch(currentAnimation);
	}
	@Override
	public void drawState23(float x, float y) {
		// advanceFrame gets the frame time and the fighter, so this frame moves with elapsed time
		// rather than with distanceMoved.
		currentFrame = animationSet.runAnimation.advanceFrame(world.deltaTime, character);
		graphics.drawSprite(x,y,character.lane*128,128,currentFrame);
	}
	@Override
	public void drawPortrait(float x, float y,float z) {
		graphics.drawSprite(x, y, z*64, 64, animationSet.iconRegion);

	}
	@Override
	public void drawScaled(float x, float y,float z,float w) {
		// While canBlock is true, as the constructor leaves it, the first run frame is held;
		// otherwise the walk frame is indexed by distanceMoved.
		currentFrame = character.canBlock ? animationSet.runAnimation.getKeyFrame(0) 
					: animationSet.walkAnimation.getKeyFrame(character.distanceMoved);
		
		// The width is z times lane here, not 128 times lane, so the caller sets the scale; w is
		// passed as the height.
		graphics.drawSprite(x,y, z*character.lane, w, currentFrame );

	}
	

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	
	
	


	@Override
	public void drawDefault(float x, float y) {
		currentFrame = character.canBlock ? animationSet.runAnimation.getKeyFrame(0) 
				: animationSet.walkAnimation.getKeyFrame(character.distanceMoved);

		graphics.drawSprite(x,y,character.lane*128,128,currentFrame);
	}

	@Override
	public void release() {
		// After play switches sets, this disposes the guard set's texture rather than the one
		// cached at construction.
		currentAnimation.dispose();
		
	}

	@Override
	public void drawState2(float x, float y) {
		currentFrame = animationSet.guardAnimation.getKeyFrame(character.distanceMoved);
		// Unlike the other states, this and drawState1 ignore lane and use a fixed width: 128 here
		// and -128 there.
		graphics.drawSprite(x, y, 128, 128, currentFrame);
		
	}

	@Override
	public void play() {
		// With hit H, guard G and idle I, a call while not jumping leaves guard H and hit I, and
		// this renderer keeps drawing with its cached set. A later jumping call then switches the
		// renderer to H and restores hit to H.
		if(character.jumping){
			animationSet = character.animationGuard;
			font = animationSet;
			currentAnimation = animationSet.texture;
			character.animationHit = character.animationGuard;

		}else{
			character.animationGuard = character.animationHit;
			character.animationHit = character.animationIdle;

		}
	}

	@Override
	public void drawState1(float x, float y) {
		currentFrame = animationSet.guardAnimation.getKeyFrame(character.distanceMoved);
		graphics.drawSprite(x, y, -128, 128, currentFrame);
	}

	@Override
	public void drawState3(float x,float y) {
		
		// Step animations are indexed by lastStep, not by time. hitCount is rewritten each time
		// this state is drawn: 2 here, then 2, 1, 5 and 2 in the next four states.
		currentFrame = animationSet.dodgeAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawState4(float x, float y) {
		currentFrame = animationSet.chargeAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawState5(float x, float y) {
		currentFrame = animationSet.blockAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 1;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawState6(float x, float y) {
		currentFrame = animationSet.kickAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 5;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawState7(float x, float y) {
		currentFrame = animationSet.ultimateAnimation.getStepFrame(character.lastStep, character);

		character.hitCount = 2;

		graphics.drawSprite(x,y , 128*character.lane, 128,currentFrame);
	}

	@Override
	public void drawState8(float x, float y) {
		currentFrame = animationSet.skillAnimation.getKeyFrame(character.distanceMoved);
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState9(float x, float y) {
		// Like drawState23, this is timed by deltaTime rather than by step.
		currentFrame = animationSet.finishAnimation.advanceFrame(world.deltaTime, character);
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState10(float x, float y) {
		currentFrame = animationSet.standRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState11(float x, float y) {
		currentFrame = animationSet.crouchRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState12(float x, float y) {
		currentFrame = animationSet.blockRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState13(float x, float y) {
		currentFrame = animationSet.standRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState14(float x, float y) {
		currentFrame = animationSet.restRegion;
		graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState15(float x, float y) {
		currentFrame = animationSet.stunRegion;
		// From here to drawState18, width follows facing instead of lane.
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawState16(float x, float y) {
		currentFrame = animationSet.knockbackRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawState17(float x, float y) {
		currentFrame = animationSet.faceRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Overlay and aura regions come from GameResources, not from this fighter's set.
		currentFrame = GameResources.teleportStand;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawState21(float x, float y) {
		currentFrame = animationSet.thumbnailRegion;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawAura(float x, float y) {
		currentFrame = GameResources.teleportGround;
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);		
	}

	@Override
	public void drawState18(float x, float y) {
		currentFrame = animationSet.blinkAnimation.getStepFrame(character.lastStep, character);
		
		graphics.drawSprite(x,y,128*character.facing,128,currentFrame);	
		
	}

	// Moves 19 and 20 push the fighter forward during their active frames
	@Override
	public void setPosition(float x, float y){
		// Animation 19 moves center and bounds together, so the hit area stays with the sprite. It
		// moves by 3 times lane on each call during frames 0 to 6, for example -3 when lane is -1.
		// Overlap or pause skips the move for that call.
		if(character.animationId == 19){
			character.hitCount = 7;

			// maxSpeed is set again on every call while frameIndex stays 0.
			if(character.frameIndex == 0 )
				character.maxSpeed = 35f;
			
			if(character.frameIndex >= 0 && character.frameIndex <= 6){
					if(world.overlapping ||world.paused)
					return;
				else{
					character.center.x += 3*character.lane;
					character.bounds.origin.x += 3*character.lane;
				}
			}
			else
			return;
			
		}else if(character.animationId == 20){
			character.hitCount = 9;

			if(character.frameIndex == 0 )
				character.maxSpeed = 35f;
				
			// Animation 20 moves 7 times lane on each call, but only during frames 2 to 8.
			if(character.frameIndex >= 2 && character.frameIndex <= 8){
					if(world.overlapping || world.paused){
						// hitCount was just set to 9, so overlap or pause jumps frameIndex to 9,
						// past the moving range, which ends the push.
						character.frameIndex=character.hitCount;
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
	public void drawState19(float x, float y) {
		currentFrame = animationSet.emoteAnimation.getStepFrame(character.lastStep, character);
		// Only emote frame 7 is drawn 192 wide; the rest are 128.
		if(character.frameIndex == 7)
			graphics.drawSprite(x,y,192*character.lane,128,currentFrame);		
		else
			graphics.drawSprite(x,y,128*character.lane,128,currentFrame);
	}

	@Override
	public void drawState20(float x, float y) {
		currentFrame = animationSet.tauntAnimation.getStepFrame(character.lastStep, character);
		// Every taunt frame is 192 wide.
		graphics.drawSprite(x,y , 192*character.lane, 128,currentFrame);
	}

}
