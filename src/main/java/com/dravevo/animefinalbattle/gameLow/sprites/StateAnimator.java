/*
 * Draws one Fighter by picking a frame from the CharacterSpriteSet held in the fighter's
 * animationHit field and passing it to Graphics, with one draw method per state. Most methods
 * double the frame's size and multiply the width by the fighter's lane or facing value. Several
 * also write back into the fighter while drawing, setting hitCount, maxSpeed or position.
 * beginDraw binds the set's texture and endDraw flushes, bracketing the per-state draws, and
 * release disposes that same texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class StateAnimator extends Scene {
	BattleController world;
	/**
	 * opponent is set in the constructor to whichever of the battle's two fighters is not
	 * character.
	 */
	Fighter character, opponent;
	CharacterSpriteSet assets;
	Texture baseSprite;
	/**
	 * Every draw method overwrites frame, so it only holds the region chosen by the most recent
	 * call.
	 */
	TextureRegion frame;
	
	/**
	 * 
	 * @param character Character to animate.
	 */
	public StateAnimator(Graphics graphics, BattleController world, Fighter character) {
		super();
		
		this.graphics = graphics;
		this.world = world;
		this.character = character;
		// The set is read from the fighter and stored in both font and assets. baseSprite then
		// holds a reference to the set's own texture rather than a separate load, which is why
		// release affects the set too.
		this.font = this.assets = character.animationHit;
		this.baseSprite = assets.texture;
		
		// This is a reference comparison: if character is neither fighter, opponent falls through
		// to leftFighter.
		if(character == world.leftFighter)
			opponent = world.rightFighter;
		else
			opponent = world.leftFighter;
		
		// These flags are forced on construction. Because canBlock starts true, drawDefault and
		// drawScaled show block frame 0 until something else clears it.
		character.stunned = true;
		character.canBlock = true;
		character.facingRight = false;
		
	}

	@Override
	public void drawState3(float x, float y) {
		frame = assets.specialAnimation.getStepFrame(character.lastStep, character);
		// hitCount is rewritten on every draw of a state, so its value depends on which method ran
		// last: 1 here and in state 6, 2 in states 4, 5 and 7, 13 in state 19 and 5 in state 20.
		character.hitCount = 1;
		// Width and height are doubled, and the width also carries lane: a 64-wide frame with lane
		// -1 passes -128.
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawState4(float x, float y) {
		frame = assets.chargeAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawState5(float x, float y) {
		frame = assets.blockAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		// States 5 and 6 offset y by 32; state 7 uses 28.
		graphics.drawRegion(x, y + 32,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawState6(float x, float y) {
		frame = assets.kickAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 1;
		graphics.drawRegion(x, y + 32,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawDefault(float x, float y) {
		// Blocking shows a fixed first frame, while walking chooses its frame from distanceMoved
		// rather than from elapsed time.
		if(character.canBlock)
			frame = assets.blockAnim.getFrame(0);
		else
			frame = assets.walkAnimation.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawState19(float x, float y) {
		frame = assets.specialMoveAnimation.getStepFrame(character.lastStep, character);
		// hitCount must be set before the window check below, because the else branch copies it
		// into frameIndex, sending frameIndex straight to 13 when the slide is skipped.
		character.hitCount = 13;
		// maxSpeed is set only while frameIndex is 0, at the start of the move.
		if(character.frameIndex == 0)
			character.maxSpeed = 60;
		// Slide forward on frames 5 to 12; if overlapping or paused, jump chargeFrame to hitCount.
		if((character.frameIndex >= 5) && (character.frameIndex <= 12)){
			if(!world.overlapping && !world.paused){
			// center.x and bounds.min.x move together so the bounds stay aligned with the center.
			// Each call inside the window shifts both by 5 * lane, for example -5 when lane is -1.
			character.center.x += (5 * character.lane);
			character.bounds.min.x += (5 * character.lane);
			}
			else
				character.frameIndex = character.hitCount;
		}
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}

	@Override
	public void drawState20(float x, float y) {
		frame = assets.victoryAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 5;
		if(character.frameIndex == 0)
			character.maxSpeed = 140;
		// Unlike the other states, the draw point is shifted by 74 * lane in x (74 or -74) and by
		// 54 in y.
		graphics.drawRegion(x + (character.lane * 74), y + 54,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	

	@Override
	public void setPosition(float x, float y) {
	}
	
	@Override
	public void drawState7(float x, float y) {
		frame = assets.ultimateAnimation.getStepFrame(character.lastStep, character);
		character.hitCount = 2;
		graphics.drawRegion(x, y + 28,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawState9(float x, float y) {
		// Cast and state 23 step their animations from world.deltaTime and the fighter, not from
		// lastStep or distanceMoved.
		frame = assets.castAnimation.getFrame(world.deltaTime, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawState8(float x, float y) {
		frame = assets.skillAnimation.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawState23(float x, float y) {
		frame = assets.blockAnim.getFrame(world.deltaTime, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawState10(float x, float y) {
		// idleFrame is drawn as it is, with no animation; states 13 and 14 reuse this method.
		frame = assets.idleFrame;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.lane, 
				frame.height * 2,
				frame);
	}
	
	@Override
	public void drawState13(float x, float y) {
		drawState10(x, y);
	}
	
	@Override
	public void drawState15(float x, float y) {
		// States 15 to 18 and 21, and the two GameResources regions, scale width by facing instead
		// of lane.
		frame = assets.hitRegion;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facing, 
				frame.height * 2,
				frame);
	}

	@Override
	public void drawState16(float x, float y) {
		frame = assets.jumpRegion;
		graphics.drawRegion(x, y, 
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawState17(float x, float y) {
		frame = assets.fallRegion;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawOverlay(float x, float y) {
		// This region and the aura region come from GameResources rather than from the fighter's
		// sprite set.
		frame = GameResources.teleportStand;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawState21(float x, float y) {
		frame = assets.thumbnailRegion;
		graphics.drawRegion(x, y, 
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawAura(float x, float y) {
		frame = GameResources.teleportGround;
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}
	
	@Override
	public void drawState18(float x, float y) {
		frame = assets.jumpAnimation.getStepFrame(character.lastStep, character);
		graphics.drawRegion(x, y,
				frame.width * 2 * character.facing, 
				frame.height * 2, 
				frame);
	}

	@Override
	public void drawState14(float x, float y) {
		drawState10(x, y);
	}

	@Override
	public void drawState11(float x, float y) {
		frame = assets.throwRegion;
		graphics.drawRegion(x, y, frame.width * 2 * character.lane, frame.height * 2, frame);
	}
	
	@Override
	public void drawState12(float x, float y) {
		frame = assets.grabRegion;
		graphics.drawRegion(x, y, frame.width * 2 * character.lane, frame.height * 2, frame);
	}
	
	@Override
	public void drawState2(float x, float y) {
		frame = assets.dashAnimation.getFrame(character.distanceMoved);
		// States 1 and 2 draw the same dash frame and differ only in the sign of the width;
		// neither uses lane or facing.
		graphics.drawRegion(x, y, frame.width * 2, frame.height * 2, frame);
	}
	
	@Override
	public void drawState1(float x, float y) {
		frame = assets.dashAnimation.getFrame(character.distanceMoved);
		graphics.drawRegion(x, y, -(frame.width * 2), frame.height * 2, frame);
	}
	
	@Override
	public void drawScaled(float x, float y, float width, float height) {
		if(character.canBlock)
			frame = assets.blockAnim.getFrame(0);
		else
			frame = assets.walkAnimation.getFrame(character.distanceMoved);
		// Same frame choice as drawDefault, but the caller supplies width and height, and only
		// width is multiplied by lane.
		graphics.drawRegion(x, y, width * character.lane, height, frame);
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Only the width follows scale (scale 1.5 gives 96 by 64), and the region used is the
		// thumbnail field rather than thumbnailRegion.
		graphics.drawRegion(x, y, scale * 64, 64, assets.thumbnail);
	}
	
	@Override
	public void beginDraw(){
		// Binds the set's texture before any per-state draw.
		graphics.bindTexture(baseSprite);
	}

	@Override
	public void endDraw() {
		// Flushes whatever the draw calls since beginDraw have queued.
		graphics.flush();
	}

	@Override
	public void release() {
		// Disposes the texture shared with assets, so the CharacterSpriteSet loses it too; call it
		// only after the last draw that uses the set.
		this.baseSprite.dispose();
	}

	@Override
	public void play() {
	}

}
