/*
 * Draws one fighter's sprites for a battle scene, choosing a texture region from the fighter's
 * animation set for each drawing state and placing it at the given position. The constructor takes
 * that animation set and its texture from the fighter, and picks the opposing fighter from the
 * battle controller. Draw calls run between beginDraw, which binds the texture, and endDraw, which
 * flushes. Several drawing methods also write back to the fighter, setting hitCount and, on the
 * first step frame, maxSpeed, so drawing and fighter state are coupled.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class UnitRenderer2 extends Scene{
	/**
	 * Second layer for states that draw two regions, such as an effect beside the body; each such
	 * call overwrites it.
	 */
	private TextureRegion frame13;
	/**
	 * Scratch slot for the current region; every draw method replaces it before drawing, so
	 * nothing in it carries over between calls.
	 */
	TextureRegion regions;
	/**
	 * Texture shared by the animation set's regions; bound in beginDraw and released in release.
	 */
	Texture textures;

	public UnitRenderer2(
			Graphics graphics,
			BattleController camera,
			Fighter currFighter){

		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = currFighter;
		this.font = currFighter.animationHit;
		this.textures = font.texture;

		// Whichever of the controller's two fighters is not this one; if currFighter is neither,
		// the comparison fails and the left fighter is chosen.
		rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		currFighter.stunned = true;
	}
	
	@Override
	public void beginDraw(){
		// Called before the draw methods; endDraw closes the same batch.
		graphics.bindTexture(textures);
	}
	
	@Override
	public void drawState23(float x, float y){
		regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
		// Width is 128 times lane, so lane sets its sign and size: lane = -1 gives a width of -128
		// at the same x.
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}
	
	@Override
	public void drawPortrait(float x, float y, float scale){
		// Only the width scales while height stays 64, so scale = 2 gives a 128 by 64 portrait.
		graphics.drawRegion(x, y, 64.0f * scale, 64.0f, font.smallFrame);
	}
	
	@Override
	public void drawScaled(float x, float y, float scale, float width){
		// Frame is picked by distanceMoved rather than by elapsed time.
		regions = font.distanceAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, scale * leftBound.lane, width, regions);
	}
	
	@Override
	public void endDraw(){
		graphics.flush();
	}
	@Override
	public void drawDefault(float x, float y) {
		regions = font.distanceAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void release() {
		textures.release();
		
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.stepAnim.getFrame(leftBound.distanceMoved);
		// Unlike most states, the width ignores lane: it is always 128 here, while drawState1
		// passes -128.
		graphics.drawRegion(x, y, 128.0f, 128.0f, regions);
		
	}

	@Override
	public void play() {
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.stepAnim.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, -128.0f, 128.0f, regions);
		
	}
	
	@Override
	public void drawState3(float x, float y) {
		
		regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		// Written on every call, so hitCount stays 2 for as long as this state is drawn.
		leftBound.hitCount = 2;
		
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		leftBound.hitCount = 2;
		
		// This charge region is wider, 192 times lane.
		graphics.drawRegion(x, y, 192 * leftBound.lane, 128.0f, regions);
	}
	
	@Override
	public void drawState5(float x, float y) {
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		// Only the first step frame sets maxSpeed to 40; later frames leave whatever value it has.
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 40;
			
		leftBound.hitCount = 3;
		

		// Effect layer first, shifted 64 units along lane, then the body at x; with lane 1 and x
		// 100 the effect starts at 164 with width 192.
		graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}
	

	
	@Override
	public void drawState6(float x, float y){
		regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		
		// Same first-frame speed rule and layering as drawState5, with the kick animation as the
		// effect.
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 40;
			
		leftBound.hitCount = 3;		

		graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		frame13 = font.distanceAnim.getFrame(leftBound.distanceMoved);
		
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 40;
		
		// The ultimate sets 5, the highest hitCount this class writes.
		leftBound.hitCount = 5;
		
		graphics.drawRegion(x + 64 * leftBound.lane, y, 128 * leftBound.lane, 128.0f, regions);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, frame13);
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
		// Rotated by lane times 90 degrees and raised by 32 on y; lane -1 gives -90 degrees and
		// width -192.
		graphics.drawRotated(x, y + 32.0f, 192 * leftBound.lane, 128.0f, leftBound.lane * 90.0f, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		// Time-driven like drawState23, using the controller's deltaTime.
		regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);		
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.groundFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.defeatFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.dizzyFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);	
		
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.groundFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.runFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.dashFrame;
		// These states use facing instead of lane for the width sign.
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.chargeFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slideFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}
	
	@Override
	public void drawOverlay(float x, float y) {
		// Shared region from GameResources, not from this fighter's animation set.
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}
	
	@Override
	public void drawState21(float x, float y){

		regions = font.finishFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
		
	}
	
	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0f, regions);		
	}
	
	@Override
	public void setPosition(float x, float y) {
		
		
		// Ignores x and y; advances the fighter's attack only for animation ids 19 and 20 and does
		// nothing for any other id.
		if(leftBound.animationId == 19){
		
			leftBound.hitCount = 1;
			// Id 19 passes 14 where id 20 passes 15, and only id 19 sets maxSpeed to 128 at
			// frameIndex 0.
			leftBound.updateAttack(0.05f, 14);
			
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 128;
			
		}else if(leftBound.animationId == 20){
		
			leftBound.hitCount = 1;
			leftBound.updateAttack(0.05f, 15);
		
			
		}
		
	}
	
	@Override
	public void drawState19(float x, float y) {
		regions  = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		// The attack layer lags one frame behind the step index: frameIndex 5 shows attack frame
		// 4, and frameIndex 0 is held at frame 0.
		if(leftBound.frameIndex > 0)
		frame13 = font.attackAnimation.getFrame(leftBound.frameIndex - 1);
		else frame13 = font.attackAnimation.getFrame(0); // step 0 has drawn nothing yet: frame 0 too
		
		
		// Frames 1 and 15 draw the attack 96 units out at width 192, frame 15 with the width sign
		// reversed; all other frames sit 192 units out at width 128.
		if(leftBound.frameIndex == 1 ){
			graphics.drawRegion(x + 96 * leftBound.lane, y, 192 * leftBound.lane, 128.0f, frame13);
			
		}else	if(leftBound.frameIndex == 15){
			graphics.drawRegion(x + 96 * leftBound.lane, y, -192 * leftBound.lane, 128.0f, frame13);
			
		}else{

			graphics.drawRegion(x + 192 * leftBound.lane, y, 128 * leftBound.lane, 128.0f, frame13);
		}
		
		// Body is drawn last, after the attack layer.
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
		
		
	}

	@Override
	public void drawState20(float x, float y) {
		regions = font.hurtAnimation.getFrame(leftBound.distanceMoved);
		frame13 = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		// maxSpeed steps up at frames 0, 7 and 12 to 128, 256 and 320; other frames keep the last
		// value set.
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 128;
		else if(leftBound.frameIndex == 7)
			leftBound.maxSpeed = 256;
		else if(leftBound.frameIndex == 12)
			leftBound.maxSpeed = 320;
		
		 // Offset grows by 15 per frame: frameIndex 4 gives counter 60, so the 192-square overlay
		 // sits 124 units along lane, at y + 32.
		 float counter = leftBound.frameIndex * 15;		
		
		graphics.drawRegion(x + (counter + 64.0f) * leftBound.lane, 
				y + 32.0f, 192 * leftBound.lane, 192.0f, frame13);

		graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0f, regions);
	}

}
