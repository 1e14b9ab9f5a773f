/*
 * Draws one fighter's states from a single batched texture and, for two move ids, advances that
 * fighter's position and timing. The constructor takes the fighter's sprite set from animationHit,
 * picks the opposing fighter from the battle controller, and sets the initial crouching and facing
 * flags. A caller must call beginDraw, then any draw methods, then endDraw, because every draw
 * goes into the batch opened on this texture. Animated states take a region from one of three
 * inputs: distance moved, the fighter's last step, or the controller's frame delta.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class StateRenderer extends Scene {
	/**
	 * This is the texture of the fighter's sprite set, opened by beginDraw and disposed by
	 * release.
	 */
	Texture textures;
	/**
	 * Holds the last region chosen by a draw method and is overwritten on every draw call.
	 */
	TextureRegion regions;
	public StateRenderer(Graphics glGraphics, BattleController world,Fighter char_a){
		this.graphics = glGraphics;
		this.camera = world;
		this.leftBound = char_a;
		this.font = leftBound.animationHit;
		textures = font.texture;
		// Whichever of the controller's two fighters is not char_a, compared by reference, becomes
		// the opponent.
		rightBound = leftBound == world.leftFighter ? world.rightFighter : world.leftFighter;
		char_a.crouching = true;
		char_a.facingRight = false;
	}

	@Override
	public void beginDraw() {
		// Must run before any draw method; endDraw closes the batch.
		graphics.beginBatch(textures);
	}
	@Override
	public void drawState23(float x, float y) {
		regions = font.runAnimation.getFrame(camera.deltaTime,leftBound);
		// The 128-pixel width is multiplied by lane, the same factor that scales the 8-pixel step
		// in setPosition.
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float percent) {
		// Width scales with percent while height stays at 64, so percent 0.5 draws the portrait 32
		// wide.
		graphics.drawSprite(x, y,percent*64f, 64, font.portraitRegion);
	
	}

	@Override
	public void drawScaled(float x, float y,float modSpeed,float scale) {
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		// Width is modSpeed times lane and height is scale, instead of the fixed 128 the other
		// draws use.
		graphics.drawSprite(x, y, modSpeed*leftBound.lane, scale, regions);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void drawDefault(float x, float y) {
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void release() {
		// Once the texture is disposed, beginDraw and the draw methods must not be used again.
		textures.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		// Uses a fixed positive width whatever the lane; drawState1 draws the same frame with
		// width -128.
		regions = font.slashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, 128, 128, regions);
		
	}

	@Override
	public void play() {
		
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.slashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, -128,128, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		// Each of these draws also stores a hit count: 1 here and for block, 2 for charge, kick
		// and ultimate.
		regions = font.specialAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 1;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.blockAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 1;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}
	@Override
	public void drawState6(float x, float y) {
		regions = font.kickAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		// Width 192 against 96-wide frames keeps the same 2:1 scale that 128 gives 64-wide frames.
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}
	@Override
	public void drawState8(float x,float y) {
		regions = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane*128,128,regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.castAnimation.getFrame(camera.deltaTime,leftBound);
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.idleFrame;
		// Shows the same idle region as drawState13.
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.throwRegion;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.grabRegion;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.idleFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.runFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.hitRegion;
		// This state and the ones after it size the sprite by facing instead of lane.
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.jumpRegion;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.fallRegion;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Takes its region from the shared GameResources instead of this fighter's set; drawAura
		// does the same with teleportGround.
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.thumbnailRegion;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.jumpAnimation.getActionFrame(leftBound.lastStep,leftBound);
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}
	
	@Override
	public void setPosition(float x,float y){
		// Only animation ids 19 and 20 have movement logic; any other id leaves the fighter
		// untouched.
		if(leftBound.animationId == 19)
		{
			// 9 is also the jump target below: setting frameIndex to hitCount moves it past the
			// slide window of 2 to 8.
			leftBound.hitCount = 9;
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 35.0f;
			// during frames 2-8 the fighter slides forward; if blocked, the move skips ahead
			if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 8)
			{
				if(camera.overlapping || camera.paused)
					leftBound.frameIndex = leftBound.hitCount;
				else
				{
					// Position and bounds move together so the collision box stays aligned with
					// the sprite; with lane 1, each call shifts both by 8 pixels.
					leftBound.position.x += 8*leftBound.lane;
					leftBound.bounds.lowerLeft.x +=8*leftBound.lane;
				}
			}
		}
		else if(leftBound.animationId == 20)
		{
			leftBound.hitCount = 2;
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 100.0f;
			// Runs on every call while the id is 20, not only on frame 0.
			leftBound.updateAttack(0.05f,5);
		}
		
	}
	@Override
	public void drawState19(float x, float y) {
		regions = font.specialMoveAnimation.getActionFrame(leftBound.lastStep,leftBound);
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
	
	}
	
	@Override
	public void drawState20(float x, float y) {
		regions = font.victoryAnimation.getActionFrame(leftBound.lastStep,leftBound);
		// Then, for frameIndex 2 to 5, attack frames 0 to 3 are drawn as an effect placed 96*lane
		// to the side.
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
		
		// overlay effect for frames 2-5, drawn in front of the fighter
		if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5)
			graphics.drawSprite(x + 96*leftBound.lane, y, leftBound.lane*128, 128, font.attackAnimation.getFrame(leftBound.frameIndex - 2));
	}

}
