/*
 * Draws one fighter of a battle. Each draw-state callback picks a frame from the fighter's sprite
 * set and passes it to graphics.drawRegion at the given position. The constructor takes the sprite
 * set from the fighter and keeps its texture, which beginDraw draws and release disposes. Most
 * states scale the width by fighter.lane, while the later states use fighter.facing. Several
 * attack states also write back into the fighter: they set hitCount on every call and maxSpeed on
 * frame 0, so drawing changes fighter state as well as the screen.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class FighterRenderer5 extends Scene {
	Fighter fighter;
	Fighter opponent;
	BattleController battle;
	/**
	 * The constructor assigns this and the inherited font field the same object, so font.x and
	 * assets.x read the same animations and regions.
	 */
	CharacterSpriteSet assets;
	/**
	 * Holds the same object as assets.texture, because Java copies the reference and not the
	 * texture, so disposing it here also affects the sprite set.
	 */
	Texture baseFrame;
	TextureRegion currentFrame;
	
	public FighterRenderer5(Graphics graphics, BattleController battle, Fighter fighter) {
		this.graphics = graphics;
		this.battle = battle;
		this.fighter = fighter;
		font = assets = fighter.animationHit;
		baseFrame = assets.texture;
		// Picks whichever of the battle's two fighters this one is not; a fighter equal to neither
		// side gets leftFighter.
		opponent = (fighter == battle.leftFighter) ? battle.rightFighter : battle.leftFighter;
		// Both flags are set at construction. While canBlock stays true, drawDefault and
		// drawScaled show run key frame 0 instead of the walk frame for distanceMoved.
		fighter.stunned = true;
		fighter.canBlock = true;
	}
	
	@Override
	public void beginDraw() {
		graphics.drawTexture(baseFrame);		
	}

	@Override
	public void drawState23(float x, float y) {
		// The frame comes from battle.deltaTime and the fighter, as in drawState9, unlike the
		// step-driven states that read fighter.lastStep.
		currentFrame = font.runAnimation.getFrame(battle.deltaTime, fighter);
		// The width is lane * 128, so lane 1 passes 128 and lane -1 passes -128; the height stays
		// 128.
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawPortrait(float x, float y, float width) {
		// Here width is a multiplier of 64, so width 2 draws a 128 by 64 portrait.
		graphics.drawRegion(x, y, 64 * width, 64, font.portraitRegion);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height) {
		currentFrame = (fighter.canBlock) ? font.runAnimation.getKeyFrame(0) : font.walkAnimation.getKeyFrame(fighter.distanceMoved);
		// Same frame choice as drawDefault, but the caller supplies width and height, and only the
		// width is multiplied by lane.
		graphics.drawRegion(x, y, width * fighter.lane, height, currentFrame);
	}

	@Override
	public void endDraw() {
		graphics.flush();		
	}

	@Override
	public void drawDefault(float x, float y) {
		currentFrame = (fighter.canBlock) ? font.runAnimation.getKeyFrame(0) : font.walkAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);		
	}

	@Override
	public void release() {
		
		// baseFrame is assets.texture, so any later draw from this sprite set uses a disposed
		// texture.
		baseFrame.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		currentFrame = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
		// drawState1 and drawState2 draw the same dash frame with fixed widths of -128 and 128,
		// ignoring lane.
		graphics.drawRegion(x, y, 128, 128, currentFrame);
	}

	@Override
	public void play() {
		
	}

	@Override
	public void drawState1(float x, float y) {
		currentFrame = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, -128, 128, currentFrame);
	}

	@Override
	public void drawState3(float x, float y) {
		currentFrame = font.specialAnimation.getStepFrame(fighter.lastStep, fighter);
		// hitCount is overwritten on every draw call of a state: 1 here and in drawState4, 4 in
		// drawState5 and drawState20, 2 in drawState6, and 5 in drawState7 and drawState19.
		fighter.hitCount = 1;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState4(float x, float y) {
		currentFrame = font.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 1;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState5(float x, float y) {
		currentFrame = font.blockAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 4;
		// Frame 4 is drawn 192 wide, 1.5 times the usual 128, with the height unchanged.
		if(fighter.frameIndex == 4) {
			graphics.drawRegion(x, y, fighter.lane * 192, 128, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}		
	}

	@Override
	public void drawState6(float x, float y) {
		currentFrame = font.kickAnimation.getStepFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState7(float x, float y) {
		currentFrame = font.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
		// maxSpeed is set only while frameIndex is 0: to 70 here, 80 in drawState19 and 180 in
		// drawState20.
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 70;
		}
		fighter.hitCount = 5;
		// Frames 4 to 8 inclusive are drawn 256 wide, twice the normal width, and shifted by lane
		// * 90; lane 1 draws at x + 90 and lane -1 at x - 90.
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 8) {
			graphics.drawRegion(x + fighter.lane * 90, y, fighter.lane * 256, 128, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}
	}
	
	@Override
	public void drawState8(float x, float y) {
		currentFrame = font.skillAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState9(float x, float y) {
		currentFrame = font.castAnimation.getFrame(battle.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState10(float x, float y) {
		// drawState10 and drawState13 draw the same standRegion.
		currentFrame = font.standRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void setPosition(float x, float y) {
		
	}

	@Override
	public void drawState11(float x, float y) {
		currentFrame = font.throwRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState12(float x, float y) {
		currentFrame = font.grabRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}	

	@Override
	public void drawState13(float x, float y) {
		currentFrame = font.standRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		
	}

	@Override
	public void drawState14(float x, float y) {
		currentFrame = font.readyRegion;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}	

	@Override
	public void drawState15(float x, float y) {
		currentFrame = font.hitRegion;
		// From this state on, the width sign and size follow fighter.facing instead of lane.
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState16(float x, float y) {
		currentFrame = font.jumpRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawState17(float x, float y) {
		currentFrame = font.fallRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawOverlay(float x, float y) {
		// The overlay and aura frames come from the shared GameResources and not from this
		// fighter's set.
		currentFrame = GameResources.teleportStand;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawState21(float x, float y) {
		currentFrame = font.thumbnailRegion;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawAura(float x, float y) {
		currentFrame = GameResources.teleportGround;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState18(float x, float y) {
		currentFrame = font.jumpAnimation.getStepFrame(fighter.lastStep, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawState19(float x, float y) {
		currentFrame = font.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 80;
		}
		fighter.hitCount = 5;
		// effect drawn one tile ahead of the fighter while the kick is active
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 12) {
			// frameIndex - 4 maps frames 4..12 to attack key frames 0..8, drawn one 128 * lane
			// width away from x, then the fighter frame is drawn over the same row.
			graphics.drawRegion(x + fighter.lane * 128, y, fighter.lane * 128, 128, font.attackAnimation.getKeyFrame(fighter.frameIndex - 4));
		}
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);		

	}

	@Override
	public void drawState20(float x, float y) {
		currentFrame = font.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 180;
		}
		fighter.hitCount = 4;
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 9) {
			// Frames 4 to 9 are drawn 320 by 320, 2.5 times the 128 base on both axes, and offset
			// by lane * 96.
			graphics.drawRegion(x + fighter.lane * 96, y, fighter.lane * 320, 320, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}

	}	
}
