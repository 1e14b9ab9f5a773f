/*
 * Draws one fighter's current pose from its CharacterSpriteSet, with one draw method per state.
 * Each method picks an animation frame or fixed region from font and passes it to graphics at a
 * base size of 128. The width's sign comes from the fighter's lane or facing, so lane -1 passes
 * -128, as drawState1 does for its dash frame. beginDraw binds the sprite set's texture and
 * endDraw flushes graphics, and the draw calls fall between them. Several attack states also write
 * hitCount and maxSpeed back onto the fighter while drawing, so drawing them changes fighter
 * state.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class FighterRenderer3 extends Scene {
	Fighter left, right;
	TextureRegion frame;
	CharacterSpriteSet sprite;

	/**
	 * Takes the sprite set from the fighter's animationHit and stores it in both sprite and font,
	 * and the texture comes from that set. camera is assigned before the opponent lookup because
	 * that lookup reads camera.leftFighter.
	 */
	public FighterRenderer3(Graphics g, BattleController camera, Fighter left) {
		this.left = left;
		this.camera = camera;
		font = sprite = left.animationHit;
		texture = sprite.texture;
		this.graphics = g;

		// The opponent is whichever fighter this one is not
		if (this.left == this.camera.leftFighter)
			right = this.camera.rightFighter;
		else
			right = this.camera.leftFighter;
		
		// Building the renderer sets crouching on the fighter as a side effect.
		left.crouching = true;
	}
	
	@Override
	public void beginDraw() {
	
		graphics.bindTexture(texture);
	}

	@Override
	public void drawState2(float x, float y) {
		// drawState2 and drawState1 draw the same dash frame, chosen from distanceMoved, with
		// fixed widths of 128 and -128 rather than the lane sign.
		frame = font.dashAnimation.getFrame(left.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, frame);
	}

	@Override
	public void drawState1(float x, float y) {
		frame = font.dashAnimation.getFrame(left.distanceMoved);
		graphics.drawRegion(x, y, -128, 128, frame);
	}

	@Override
	public void drawState23(float x, float y) {
		// The run frame is chosen from the controller's deltaTime and the fighter rather than from
		// distanceMoved.
		frame = font.runAnimation.getFrame(camera.deltaTime, left);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		frame = font.walkAnimation.getFrame(left.distanceMoved);
		
		graphics.drawRegion(x, y, width * left.lane, height, frame);
	}

	@Override
	public void drawDefault(float x, float y) {
		frame = font.walkAnimation.getFrame(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void endDraw() {
		graphics.flush();
	}

	@Override
	public void play() {

	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Only the width is multiplied by scale, and the height stays 64, so scale 2 gives 128 by
		// 64.
		graphics.drawRegion(x, y, 64 * scale, 64, font.portraitRegion);
	}

	@Override
	public void drawState3(float x, float y) {
		// The frame comes from lastStep through getStepFrame, and the width choices in the states
		// below read left.frameIndex.
		frame = font.specialAnimation.getStepFrame(left.lastStep, left);
		left.hitCount = 2;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState4(float x, float y) {
		frame = font.chargeAnimation.getStepFrame(left.lastStep, left);
		left.hitCount = 2;
	// Frames 2 and 3 are drawn 192 wide, 1.5 times the usual 128, and with lane -1 that becomes
	// -192.
	if (left.frameIndex == 2 || left.frameIndex == 3)
			graphics.drawRegion(x, y, 192 * left.lane, 128, frame);
		else
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState5(float x, float y) {
		frame = font.blockAnimation.getStepFrame(left.lastStep, left);
		left.hitCount = 2;
		// Only frame 2 is drawn rotated, with angle lane * 90 and width 192.
		if (left.frameIndex == 2)
			graphics.drawRotatedRegion(x, y, 192 * left.lane, 128, left.lane * 90, frame);
		else
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState6(float x, float y) {
		frame = font.kickAnimation.getStepFrame(left.lastStep, left);
		left.hitCount = 1;
		graphics.drawRegion(x, y, 192 * left.lane, 128, frame);
	}

	@Override
	public void drawState7(float x, float y) {
		frame = font.ultimateAnimation.getStepFrame(left.lastStep, left);
		// maxSpeed is set to 100 on frame 0, and every frame is drawn at y - 6. With lane 1,
		// frames 2 and 3 go to x + 96 with width 320; with lane -1 they go to x - 96 with width
		// -320. Frame 4 is 192 wide and the rest are 128.
		if (left.frameIndex == 0)
			left.maxSpeed = 100;

		left.hitCount = 2;
		if (left.frameIndex == 2 || left.frameIndex == 3)
			graphics.drawRegion(x + 96 * left.lane, y - 6, 320 * left.lane, 128, frame);
		else if (left.frameIndex == 4)
			graphics.drawRegion(x, y - 6, 192 * left.lane, 128, frame);
		else {
			graphics.drawRegion(x, y - 6, 128 * left.lane, 128, frame);
		}

	}

	@Override
	public void drawState8(float x, float y) {
		frame = font.skillAnimation.getFrame(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState9(float x, float y) {
		frame = font.castAnimation.getFrame(left.distanceMoved);
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState10(float x, float y) {
		frame = font.standRegion;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState11(float x, float y) {
		frame = font.throwRegion;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState12(float x, float y) {
		frame = font.grabRegion;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState13(float x, float y) {
		frame = font.standRegion;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState14(float x, float y) {
		frame = font.readyRegion;
		graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
	}

	@Override
	public void drawState15(float x, float y) {
		frame = font.hitRegion;
		// Hit, jump, fall, overlay, aura, thumbnail and jump-animation states take their sign from
		// facing instead of lane.
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawState16(float x, float y) {
		frame = font.jumpRegion;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawState17(float x, float y) {
		frame = font.fallRegion;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawOverlay(float x, float y) {
		frame = GameResources.teleportStand;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawState21(float x, float y) {
		frame = font.thumbnailRegion;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void drawAura(float x, float y) {
		frame = GameResources.teleportGround;
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);

	}

	@Override
	public void drawState18(float x, float y) {
		frame = font.jumpAnimation.getStepFrame(left.lastStep, left);
		graphics.drawRegion(x, y, 128 * left.facing, 128, frame);
	}

	@Override
	public void setPosition(float x, float y) {

	}

	@Override
	public void drawState19(float x, float y) {
		frame = font.specialMoveAnimation.getStepFrame(left.lastStep, left);
		// Sets hitCount to 10 and maxSpeed to 160 on frame 0. Frames 0 to 5 draw at 128 by 128,
		// and from frame 6 on the region is drawn 448 by 192 at y + 32.
		left.hitCount = 10;
		
		if (left.frameIndex == 0)
			left.maxSpeed = 160;
		if (left.frameIndex <= 5)
			graphics.drawRegion(x, y, 128 * left.lane, 128, frame);
		else
			graphics.drawRegion(x, y + 32, 448 * left.lane, 192, frame);
	}

	@Override
	public void drawState20(float x, float y) {
		frame = font.victoryAnimation.getStepFrame(left.lastStep, left);
		left.hitCount = 10;
		
		
		if (left.frameIndex == 0)
			left.maxSpeed = 100;
		
		// The victory region is drawn 128 by 256 at y + 64. From frameIndex 9 on, an
		// attackAnimation region is also drawn 64 * lane to the side at y, passing frameIndex - 9:
		// frame 9 passes 0 and frame 12 passes 3.
		graphics.drawRegion(x, y + 64, 128 * left.lane, 256, frame);
		if (left.frameIndex >= 9){
			graphics.drawRegion(x + 64 * left.lane, y, 128 * left.lane, 256, font.attackAnimation.getFrame(left.frameIndex - 9));
		}
	}
	
	@Override
	public void release(){
		
		// Disposes the texture that the constructor read from the sprite set.
		texture.dispose();
	}

}
