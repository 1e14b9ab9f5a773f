package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter from that fighter's animationHit set. Several draw methods also write to the
 * fighter (hitCount), so drawing is not purely visual.
 */
public class StateRenderer extends Scene {
	public StateRenderer(Graphics glGraphics, BattleController world,Fighter char_a){
		this.graphics = glGraphics;
		this.camera = world;
		this.leftBound = char_a;
		this.font = leftBound.animationHit;
		textures = font.texture;
		// rightBound is whichever of the battle's two fighters char_a is not. The comparison is by
		// reference.
		rightBound = leftBound == world.leftFighter ? world.rightFighter : world.leftFighter;
		// Constructing this renderer changes char_a as a side effect: crouching is set and
		// facingRight is cleared.
		char_a.crouching = true;
		char_a.facingRight = false;
	}

	@Override
	public void flush() {
		// Opens a batch on the animation set's texture. Every draw call must come after this and
		// before endDraw.
		graphics.beginBatch(textures);
	}
	@Override
	public void drawBody(float x, float y) {
		regions = font.bodyAnimation.advanceFrame(camera.deltaTime,leftBound);
		// The width is lane*128, so its sign follows lane. drawBackSlash passes a fixed -128
		// instead.
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawBar(float x, float y, float percent) {
		graphics.drawSprite(x, y,percent*64f, 64, font.barRegion);
	
	}

	@Override
	public void drawSwing(float x, float y,float modSpeed,float scale) {
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		// Here the width is modSpeed*lane and the height is scale, both chosen by the caller
		// rather than fixed at 128.
		graphics.drawSprite(x, y, modSpeed*leftBound.lane, scale, regions);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void drawDash(float x, float y) {
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void dispose() {
		// textures is the same object as font.texture, so this disposes the animation set's
		// texture, not a copy.
		textures.dispose();
	}

	@Override
	public void drawSlash(float x, float y) {
		regions = font.slashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, 128, 128, regions);
		
	}

	@Override
	public void release() {
		
	}

	@Override
	public void drawBackSlash(float x, float y) {
		regions = font.slashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, -128,128, regions);
	}

	@Override
	public void drawChargeA(float x, float y) {
		regions = font.chargeAAnimation.getActionFrame(leftBound.lastStep,leftBound);
		// Drawing sets hitCount to 1 for charge A and thrust, and to 2 for charge B, heavy strike
		// and spin. A state not drawn this frame leaves the previous value.
		leftBound.hitCount = 1;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}

	@Override
	public void drawChargeB(float x, float y) {
		regions = font.chargeBAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}

	@Override
	public void drawThrust(float x, float y) {
		regions = font.thrustAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 1;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);	
	}
	@Override
	public void drawHeavyStrike(float x, float y) {
		regions = font.heavyStrikeAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		// Heavy strike, ultimate and combo draw 192 wide against 128 for the other states.
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
	}

	@Override
	public void drawSpin(float x, float y) {
		regions = font.spinAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}
	@Override
	public void drawJump(float x,float y) {
		regions = font.jumpAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane*128,128,regions);
	}

	@Override
	public void drawGuard(float x, float y) {
		regions = font.guardAnimation.advanceFrame(camera.deltaTime,leftBound);
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawHit(float x, float y) {
		regions = font.idleFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawFall(float x, float y) {
		regions = font.fallFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawLand(float x, float y) {
		regions = font.landFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawIdle(float x, float y) {
		regions = font.idleFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawRun(float x, float y) {
		regions = font.runFrame;
		graphics.drawSprite(x, y, leftBound.lane*128, 128, regions);
	}

	@Override
	public void drawDodge(float x, float y) {
		regions = font.dodgeFrame;
		// Dodge, recover, knockdown, death, victory, defeat and skill take their sign from facing
		// instead of lane.
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawRecover(float x, float y) {
		regions = font.recoverFrame;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawKnockdown(float x, float y) {
		regions = font.knockdownFrame;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawDeath(float x, float y) {
		// Death and defeat draw shared GameResources frames, not the fighter's own set.
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawVictory(float x, float y) {
		regions = font.victoryFrame;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawDefeat(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}

	@Override
	public void drawSkill(float x, float y) {
		// Unlike the other action frames, skill leaves hitCount unchanged.
		regions = font.skillAnimation.getActionFrame(leftBound.lastStep,leftBound);
		graphics.drawSprite(x, y, leftBound.facing*128, 128, regions);
	}
	
	@Override
	public void updateState(float x,float y){
		// Animation 19 holds hitCount at 9, one past the last slide frame (8), so jumping
		// frameIndex to hitCount ends the slide.
		if(leftBound.animationId == 19)
		{
			leftBound.hitCount = 9;
			// maxSpeed is set only on frame 0, so a later change during the move lasts until the
			// move restarts.
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 35.0f;
			// during frames 2-8 the fighter slides forward; if blocked, the move skips ahead
			if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 8)
			{
				if(camera.overlapping || camera.paused)
					leftBound.frameIndex = leftBound.hitCount;
				else
				{
					// Position and bounds move together by 8 per call along lane, so the hitbox
					// stays with the sprite. With lane -1 both move by -8.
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
			// applyEffect runs on every update while animation 20 plays, not only on frame 0.
			leftBound.applyEffect(0.05f,5);
		}
		
	}
	@Override
	public void drawUltimate(float x, float y) {
		regions = font.ultimateAnimation.getActionFrame(leftBound.lastStep,leftBound);
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
	
	}
	
	@Override
	public void drawCombo(float x, float y) {
		regions = font.comboAnimation.getActionFrame(leftBound.lastStep,leftBound);
		graphics.drawSprite(x, y, leftBound.lane*192, 128, regions);
		
		// overlay effect for frames 2-5, drawn in front of the fighter
		if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5)
			graphics.drawSprite(x + 96*leftBound.lane, y, leftBound.lane*128, 128, font.comboEffectAnimation.getFrame(leftBound.frameIndex - 2));
	}

}
