package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.BatchRenderAttr;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class UnitRenderer2 extends BatchRenderAttr{
	private TextureRegion frame13;

	/**
	 * Wraps one fighter's animation set; the opposing fighter is taken from the camera so both
	 * fighters are always paired.
	 */
	public UnitRenderer2(
			Graphics graphics,
			BattleController camera,
			Fighter currFighter){

		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = currFighter;
		this.font = currFighter.animationHit;
		this.textures = font.texture;

		rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		// Constructing this renderer marks the fighter stunned as a side effect.
		currFighter.stunned = true;
	}
	
	/**
	 * Binds the fighter's single texture once, so every region drawn before endDraw must come from
	 * that texture.
	 */
	@Override
	public void beginDraw(){
		graphics.bindTexture(textures);
	}
	
	@Override
	public void drawIdle(float x, float y){
		regions = font.idleAnim.getFrame(camera.deltaTime, leftBound);
		// Width is scaled by leftBound.lane, so its sign and size follow the fighter's lane rather
		// than a fixed direction.
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}
	
	@Override
	public void drawSmall(float x, float y, float scale){
		graphics.drawRegion(x, y, 64.0f * scale, 64.0f, font.smallFrame);
	}
	
	@Override
	public void drawScaled(float x, float y, float scale, float width){
		regions = font.distanceAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, scale * leftBound.lane, width, regions);
	}
	
	@Override
	public void endDraw(){
		graphics.flush();
	}
	@Override
	public void drawStanding(float x, float y) {
		regions = font.distanceAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void release() {
		textures.release();
		
	}

	@Override
	public void drawGuard(float x, float y) {
		regions = font.stepAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128.0f, 128.0f, regions);
		
	}

	@Override
	public void clearFrame() {
	}

	@Override
	public void drawBlock(float x, float y) {
		regions = font.stepAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, -128.0f, 128.0f, regions);
		
	}
	
	@Override
	public void drawAttack(float x, float y) {
		
		// hitCount is rewritten on every draw call, so it holds while this pose is being rendered.
		regions = font.attackAnim.getFrame(leftBound.lastStep, leftBound);
		
		leftBound.hitCount = 2;
		
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawJump(float x, float y) {
		regions = font.jumpAnim.getFrame(leftBound.lastStep, leftBound);
		
		leftBound.hitCount = 2;
		
		graphics.drawRegion(x, y, 192 * leftBound.lane, 128.0f, regions);
	}
	
	@Override
	public void drawKick(float x, float y) {
		// Kick, heavy and special draw the effect region first and the body region second, so the
		// body lands on top of the effect.
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		regions = font.kickAnim.getFrame(leftBound.lastStep, leftBound);
		
		// maxSpeed is set only on the first step of the move.
		if(leftBound.attackStep == 0)
			leftBound.maxSpeed = 40;
			
		leftBound.hitCount = 3;
		

		// The effect is shifted 64 units toward the lane direction and drawn 192 wide next to the
		// 128-wide body.
		graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}
	

	
	@Override
	public void drawHeavy(float x, float y){
		regions = font.heavyAnim.getFrame(leftBound.lastStep, leftBound);
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		
		if(leftBound.attackStep == 0)
			leftBound.maxSpeed = 40;
			
		leftBound.hitCount = 3;		

		graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}

	@Override
	public void drawSpecial(float x, float y) {
		regions = font.specialAnim.getFrame(leftBound.lastStep, leftBound);
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		
		if(leftBound.attackStep == 0)
			leftBound.maxSpeed = 40;
		
		leftBound.hitCount = 5;
		
		graphics.drawRegion(x + 64 * leftBound.lane, y, 128 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}

	@Override
	public void drawHurt(float x, float y) {
		regions = font.hurtAnim.getFrame(leftBound.distanceMoved);
		// Rotation follows the lane, so hurt sprites tilt the opposite way for each lane; the 32
		// raise offsets the rotated pose.
		graphics.drawRotated(x, y + 32.0f, 192 * leftBound.lane, 128.0f, leftBound.lane * 90.0f, regions);
	}

	@Override
	public void drawCrouch(float x, float y) {
		regions = font.crouchAnim.getFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);		
	}

	@Override
	public void drawWin(float x, float y) {
		regions = font.groundFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawDefeat(float x, float y) {
		regions = font.defeatFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawDizzy(float x, float y) {
		regions = font.dizzyFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);	
		
	}

	@Override
	public void drawFall(float x, float y) {
		regions = font.groundFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawRun(float x, float y) {
		regions = font.runFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawDash(float x, float y) {
		regions = font.dashFrame;
		// These poses scale by facing instead of lane.
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawCharge(float x, float y) {
		regions = font.chargeFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawSlide(float x, float y) {
		regions = font.slideFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}
	
	@Override
	public void drawEffectA(float x, float y) {
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}
	
	@Override
	public void drawFinish(float x, float y){

		regions = font.finishFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
		
	}
	
	@Override
	public void drawEffectB(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawSpin(float x, float y) {
		regions = font.spinAnim.getFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);		
	}
	
	/**
	 * Draws nothing; only advances attack state for animations 19 and 20.
	 */
	@Override
	public void drawAttackSequence(float x, float y) {
		
		
		if(leftBound.animationId == 19){
		
			leftBound.hitCount = 1;
			leftBound.updateAttack(0.05f, 14);
			
			if(leftBound.attackStep == 0)
				leftBound.maxSpeed = 128;
			
		}else if(leftBound.animationId == 20){
		
			leftBound.hitCount = 1;
			leftBound.updateAttack(0.05f, 15);
		
			
		}
		
	}
	
	@Override
	public void drawSpecialMove(float x, float y) {
		regions  = font.attackSequenceAnim.getFrame(leftBound.lastStep, leftBound);
		
		// sequenceFrames is indexed from zero, so step 1 uses frame 0.
		if(leftBound.attackStep > 0)
		frame13 = font.sequenceFrames.getFrame(leftBound.attackStep - 1);
		
		
		// Steps 1 and 15 draw the sequence frame closer in, at 96, with step 15 using the width
		// with its sign flipped; other steps draw it at 192.
		if(leftBound.attackStep == 1 ){
			graphics.drawRegion(x + 96 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, frame13);
			
		}else	if(leftBound.attackStep == 15){
			graphics.drawRegion(x + 96 * leftBound.lane, y, -192 * leftBound.lane, 128.0f, frame13);
			
		}else{

			graphics.drawRegion(x + 192 * leftBound.lane, y, 128 * leftBound.lane, 128.0f, frame13);
		}
		
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
		
	}

	@Override
	public void drawAura(float x, float y) {
		regions = font.auraFrame.getFrame(leftBound.distanceMoved);
		frame13 = font.auraAnim.getFrame(camera.deltaTime, leftBound);
		
		// Speed steps up at attack steps 0, 7 and 12.
		if(leftBound.attackStep == 0)
			leftBound.maxSpeed = 128;
		else if(leftBound.attackStep == 7)
			leftBound.maxSpeed = 256;
		else if(leftBound.attackStep == 12)
			leftBound.maxSpeed = 320;
		
		 // The overlay moves 15 units per step, e.g. step 4 gives 60, placing it 124 units out
		 // along the lane.
		 float counter = leftBound.attackStep * 15;		
		
		graphics.drawRegion(x + (counter + 64.0f) * leftBound.lane, 
				y + 32.0f, 192 * leftBound.lane, 192.0f, frame13);

		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

}
