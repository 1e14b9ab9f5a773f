package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws a fighter from its animationHit assets, always at twice the region size. A negative lane
 * or facingScale gives a negative width, which mirrors the frame.
 */
public class StateAnimator extends Scene {
	
	/**
	 * 
	 * @param character Character to animate.
	 */
	public StateAnimator(Graphics graphics, BattleController world, Fighter character) {
		super();
		
		this.graphics = graphics;
		this.world = world;
		this.character = character;
		this.assets = character.animationHit;
		// This is the same texture object the assets hold, so dispose() also releases it for them.
		this.baseSprite = assets.texture;
		
		// Reference comparison: the opponent is whichever world fighter is not this one.
		if(character == world.leftFighter)
			opponent = world.rightFighter;
		else
			opponent = world.leftFighter;
		
		// Because canBlock starts true, drawPose and drawStretched show block frame 0 until
		// canBlock is cleared.
		character.stunned = true;
		character.canBlock = true;
		character.facingRight = false;
		
	}

	@Override
	public void drawGuardA(float x, float y) {
		frame = assets.guardAAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 1;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawGuardB(float x, float y) {
		frame = assets.guardBAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawGuardHigh(float x, float y) {
		frame = assets.guardHighAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		// High and low guards are drawn 32 pixels higher than the other guard frames.
		graphics.drawRegion(x, y + 32,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawGuardLow(float x, float y) {
		frame = assets.guardLowAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 1;
		graphics.drawRegion(x, y + 32,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawPose(float x, float y) {
		if(character.canBlock)
			frame = assets.blockAnim.getFrame(0);
		else
			frame = assets.walkAnim.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawTaunt(float x, float y) {
		frame = assets.tauntAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 13;
		// maxSpeed is set only on charge frame 0, not on every frame.
		if(character.chargeFrame == 0)
			character.maxSpeed = 60;
		// Slide forward on frames 5 to 12; if overlapping or paused, jump chargeFrame to hitCount.
		if((character.chargeFrame >= 5) && (character.chargeFrame <= 12)){
			if(!world.overlapping && !world.paused){
			// The center and bounds.min move together, so the bounds stay aligned with the drawn
			// position. The step is 5 pixels per frame, in the direction of lane.
			character.center.x += (5 * character.lane);
			character.bounds.min.x += (5 * character.lane);
			}
			else
				character.chargeFrame = character.hitCount;
		}
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}

	@Override
	public void drawWinPose(float x, float y) {
		frame = assets.winAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 5;
		if(character.chargeFrame == 0)
			character.maxSpeed = 140;
		// The x offset is multiplied by lane, so it flips with the mirrored frame. For example,
		// lane -1 gives x - 74.
		graphics.drawRegion(x + (character.lane * 74), y + 54,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	

	@Override
	public void drawNothing(float x, float y) {
	}
	
	@Override
	public void drawAttackHigh(float x, float y) {
		frame = assets.attackHighAnim.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		graphics.drawRegion(x, y + 28,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawAttackLow(float x, float y) {
		frame = assets.attackLowAnim.getFrame(world.deltaTime, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawAttackMid(float x, float y) {
		frame = assets.attackMidAnim.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawCenter(float x, float y) {
		frame = assets.blockAnim.getFrame(world.deltaTime, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawIdle(float x, float y) {
		frame = assets.idleFrame;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawIdleAlt(float x, float y) {
		drawIdle(x, y);
	}
	
	@Override
	public void drawSpecialA(float x, float y) {
		// Specials mirror by facingScale, not by lane.
		frame = assets.specialA;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facingScale, 
				frame.height * 2,
				frame);
	}

	@Override
	public void drawSpecialB(float x, float y) {
		frame = assets.specialB;
		graphics.drawRegion(x, y, 
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawSpecialC(float x, float y) {
		frame = assets.specialC;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawSpecialD(float x, float y) {
		// Teleport frames come from GameResources, which is shared by all fighters, not from this
		// fighter's assets.
		frame = GameResources.teleportStand;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawSpecialE(float x, float y) {
		frame = assets.specialE;
		graphics.drawRegion(x, y, 
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawSpecialF(float x, float y) {
		frame = GameResources.teleportGround;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawFinisher(float x, float y) {
		frame = assets.finisherAnim.getStepFrame(character.lastStep, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facingScale, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawDefault(float x, float y) {
		drawIdle(x, y);
	}

	@Override
	public void drawHeavy(float x, float y) {
		frame = assets.heavyFrame;
		graphics.drawRegion(x, y, frame.width * 2 * character.lane, frame.height * 2, frame);
	}
	
	@Override
	public void drawHit(float x, float y) {
		frame = assets.hitFrame;
		graphics.drawRegion(x, y, frame.width * 2 * character.lane, frame.height * 2, frame);
	}
	
	@Override
	public void drawCrouch(float x, float y) {
		frame = assets.crouchAnim.getFrame(character.distanceMoved);
		// Crouch is never mirrored, while drawFlipped always mirrors it by negating the width.
		graphics.drawRegion(x, y, frame.width * 2, frame.height * 2, frame);
	}
	
	@Override
	public void drawFlipped(float x, float y) {
		frame = assets.crouchAnim.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y, -(frame.width * 2), frame.height * 2, frame);
	}
	
	@Override
	public void drawStretched(float x, float y, float width, float height) {
		if(character.canBlock)
			frame = assets.blockAnim.getFrame(0);
		else
			frame = assets.walkAnim.getFrame(character.distanceMoved);
		// The width and height are used as given, without the 2x scale. Only the sign of lane is
		// applied.
		graphics.drawRegion(x, y, width * character.lane, height, frame);
	}

	@Override
	public void drawScaled(float x, float y, float scale) {
		// scale changes only the width; the height is always 64.
		graphics.drawRegion(x, y, scale * 64, 64, assets.thumbnail);
	}
	
	@Override
	public void drawBase(){
		graphics.bindTexture(baseSprite);
	}

	@Override
	public void endFrame() {
		graphics.flush();
	}

	@Override
	public void dispose() {
		this.baseSprite.dispose();
	}

	@Override
	public void reload() {
	}

}
