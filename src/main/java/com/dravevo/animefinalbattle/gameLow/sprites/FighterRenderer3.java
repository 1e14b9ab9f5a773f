package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter from the frames held by left.animationHit. Most draw methods pick a frame, may
 * also write move state back onto the fighter, and then draw it.
 */
public class FighterRenderer3 extends Scene {

	/**
	 * The opponent is found by comparing references with camera.leftFighter, so left must be the
	 * same object the camera holds. Building this renderer also sets left.crouching.
	 */
	public FighterRenderer3(Graphics g, BattleController camera, Fighter left) {
		this.left = left;
		this.camera = camera;
		sprite = left.animationHit;
		texture = sprite.texture;
		this.graphics = g;

		// The opponent is whichever fighter this one is not
		if (this.left == this.camera.leftFighter)
			right = this.camera.rightFighter;
		else
			right = this.camera.leftFighter;
		
		left.crouching = true;
	}
	
	@Override
	public void beginDraw() {
	
		// Every drawRegion call in this class uses this texture, so beginDraw has to run before
		// any of them, and endDraw flushes afterwards.
		graphics.bindTexture(texture);
	}

	@Override
	public void drawGuard(float x, float y) {
		frame = sprite.guardCycle.frameAt(left.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, frame);
	}

	@Override
	public void drawBlock(float x, float y) {
		frame = sprite.guardCycle.frameAt(left.distanceMoved);
		// The width is negated here, while drawGuard uses +128 with the same frame.
		graphics.drawRegion(x, y, -128, 128, frame);
	}

	@Override
	public void drawIdle(float x, float y) {
		frame = sprite.idleCycle.frameAt(camera.deltaTime, left);
		// The width is multiplied by left.lane. With lane -1 it becomes -128.
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		frame = sprite.distanceCycle.frameAt(left.distanceMoved);
		
		graphics.drawRegion(x, y, width * left.lane, height, frame);
	}

	@Override
	public void drawStanding(float x, float y) {
		frame = sprite.distanceCycle.frameAt(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void endDraw() {
		graphics.flush();
	}

	@Override
	public void clearFrame() {

	}

	@Override
	public void drawSmall(float x, float y, float scale) {
		graphics.drawRegion(x, y, 64 * scale, 64, sprite.smallFrame);
	}

	@Override
	public void drawAttack(float x, float y) {
		frame = sprite.attackCycle.frameFor(left.lastStep, left);
		// hitCount is rewritten on every draw call while the move is shown, not just once when the
		// move starts.
		left.hitCount = 2;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawJump(float x, float y) {
		frame = sprite.jumpCycle.frameFor(left.lastStep, left);
		left.hitCount = 2;
	if (left.phase == 2 || left.phase == 3)
			graphics.drawRegion(x, y, 192 * left.lane, 128, frame);
		else
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawKick(float x, float y) {
		frame = sprite.kickCycle.frameFor(left.lastStep, left);
		left.hitCount = 2;
		// In phase 2 the region is rotated by lane * 90. Lane 1 gives 90 and lane -1 gives -90.
		if (left.phase == 2)
			graphics.drawRotatedRegion(x, y, 192 * left.lane, 128, left.lane * 90, frame);
		else
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawHeavy(float x, float y) {
		frame = sprite.heavyCycle.frameFor(left.lastStep, left);
		left.hitCount = 1;
		graphics.drawRegion(x, y, 192 * left.lane, 128, frame);
	}

	@Override
	public void drawSpecial(float x, float y) {
		frame = sprite.specialCycle.frameFor(left.lastStep, left);
		// maxSpeed is set only while phase is 0. Later phases leave it as it is.
		if (left.phase == 0)
			left.maxSpeed = 100;

		left.hitCount = 2;
		// In every branch y is shifted by -6. Phases 2 and 3 also move x by 96 * lane, so lane -1
		// gives x - 96.
		if (left.phase == 2 || left.phase == 3)
			graphics.drawRegion(x + 96 * left.lane, y - 6, 320 * left.lane, 128, frame);
		else if (left.phase == 4)
			graphics.drawRegion(x, y - 6, 192 * left.lane, 128, frame);
		else {
			graphics.drawRegion(x, y - 6, 128 * left.lane, 128, frame);
		}

	}

	@Override
	public void drawHurt(float x, float y) {
		frame = sprite.hurtCycle.frameAt(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawCrouch(float x, float y) {
		frame = sprite.crouchCycle.frameAt(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawWin(float x, float y) {
		frame = sprite.stillFrame;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawDefeat(float x, float y) {
		frame = sprite.defeatFrame;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawDizzy(float x, float y) {
		frame = sprite.dizzyFrame;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawFall(float x, float y) {
		frame = sprite.stillFrame;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawRun(float x, float y) {
		frame = sprite.runFrame;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawDash(float x, float y) {
		frame = sprite.dashFrame;
		// From here on the methods scale by left.facing rather than left.lane.
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawCharge(float x, float y) {
		frame = sprite.chargeFrame;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawSlide(float x, float y) {
		frame = sprite.slideFrame;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawEffectA(float x, float y) {
		frame = GameResources.teleportStand;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawFinish(float x, float y) {
		frame = sprite.finishFrame;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawEffectB(float x, float y) {
		frame = GameResources.teleportGround;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);

	}

	@Override
	public void drawSpin(float x, float y) {
		frame = sprite.spinCycle.frameFor(left.lastStep, left);
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawAttackSequence(float x, float y) {

	}

	@Override
	public void drawSpecialMove(float x, float y) {
		frame = sprite.specialMoveCycle.frameFor(left.lastStep, left);
		left.hitCount = 10;
		
		if (left.phase == 0)
			left.maxSpeed = 160;
		// Phases 0 to 5 draw 128x128. Later phases draw 448x192, shifted 32 in y.
		if (left.phase <= 5)
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
		else
			graphics.drawRegion(x, y + 32, 448 * left.lane, 192, frame);
	}

	@Override
	public void drawAura(float x, float y) {
		frame = sprite.auraCycle.frameFor(left.lastStep, left);
		left.hitCount = 10;
		
		
		if (left.phase == 0)
			left.maxSpeed = 100;
		
		graphics.drawRegion(x, y + 64, 128 * left.lane, 256, frame);
		// From phase 9 a second region is drawn, taken from auraFrames at index phase - 9. Phase 9
		// uses index 0, so auraFrames needs at least phase - 8 entries.
		if (left.phase >= 9){
			graphics.drawRegion(x + 64 * left.lane, y, 128 * left.lane, 256, sprite.auraFrames.get(left.phase - 9));
		}
	}
	
	@Override
	public void release(){
		
		// This texture is the same object as left.animationHit.texture, so that sprite's texture
		// is disposed as well.
		texture.dispose();
	}

}
