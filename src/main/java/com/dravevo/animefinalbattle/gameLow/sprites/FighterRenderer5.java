package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Renders one fighter with frames from fighter.animationHit. Several draw methods also write
 * hitCount and maxSpeed on the fighter, so calling them changes fighter state, not only the
 * picture.
 */
public class FighterRenderer5 extends Scene {
	
	public FighterRenderer5(Graphics graphics, BattleController battle, Fighter fighter) {
		this.graphics = graphics;
		this.battle = battle;
		this.fighter = fighter;
		// assets and baseFrame are read by every draw call, so fighter.animationHit must be set
		// before construction.
		assets = fighter.animationHit;
		baseFrame = assets.texture;
		// Any fighter that is not battle.leftFighter gets leftFighter as its opponent, even one
		// that is neither side.
		opponent = (fighter == battle.leftFighter) ? battle.rightFighter : battle.leftFighter;
		// canBlock starts true, so drawHit and drawAttackTwo show attack key frame 0 until
		// something clears it.
		fighter.stunned = true;
		fighter.canBlock = true;
	}
	
	@Override
	public void drawBase() {
		graphics.drawTexture(baseFrame);		
	}

	@Override
	public void drawAttackOne(float x, float y) {
		currentFrame = assets.attackAnimation.getLoopedFrame(battle.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawGuard(float x, float y, float width) {
		// Unlike the 128-high frames elsewhere, the guard is 64 high and its width scales with the
		// argument: width 2 gives 128.
		graphics.drawRegion(x, y, 64 * width, 64, assets.guardFrame);
	}

	@Override
	public void drawHit(float x, float y, float width, float height) {
		currentFrame = (fighter.canBlock) ? assets.attackAnimation.getKeyFrame(0) : assets.hitAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, width * fighter.lane, height, currentFrame);
	}

	@Override
	public void endDraw() {
		graphics.flush();		
	}

	@Override
	public void drawAttackTwo(float x, float y) {
		currentFrame = (fighter.canBlock) ? assets.attackAnimation.getKeyFrame(0) : assets.hitAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);		
	}

	@Override
	public void disposeBase() {
		
		// baseFrame is the same object as assets.texture, so this disposes the texture held by
		// fighter.animationHit as well.
		baseFrame.dispose();
	}

	@Override
	public void drawDash(float x, float y) {
		currentFrame = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, currentFrame);
	}

	@Override
	public void reset() {
		
	}

	@Override
	public void drawBackDash(float x, float y) {
		currentFrame = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
		// Same frame as drawDash with the width sign flipped; lane is not applied here.
		graphics.drawRegion(x, y, -128, 128, currentFrame);
	}

	@Override
	public void drawSkillOne(float x, float y) {
		currentFrame = assets.skillOneAnimation.getSkillFrame(fighter.lastStep, fighter);
		// hitCount is rewritten on every draw call, not once per move.
		fighter.hitCount = 1;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawSkillTwo(float x, float y) {
		currentFrame = assets.skillTwoAnimation.getSkillFrame(fighter.lastStep, fighter);
		fighter.hitCount = 1;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawSkillThree(float x, float y) {
		currentFrame = assets.skillThreeAnimation.getSkillFrame(fighter.lastStep, fighter);
		fighter.hitCount = 4;
		// Only frame 4 is drawn 192 wide, 1.5 times the usual 128 for lane 1.
		if(fighter.frameIndex == 4) {
			graphics.drawRegion(x, y, fighter.lane * 192, 128, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}		
	}

	@Override
	public void drawSkillFour(float x, float y) {
		currentFrame = assets.skillFourAnimation.getSkillFrame(fighter.lastStep, fighter);
		fighter.hitCount = 2;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawJump(float x, float y) {
		currentFrame = assets.jumpAnimation.getSkillFrame(fighter.lastStep, fighter);
		// maxSpeed is set only while frameIndex is 0; hitCount below is written every frame.
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 70;
		}
		fighter.hitCount = 5;
		// Frames 4 to 8 are drawn twice as wide and shifted by lane * 90. For example, lane 1 at x
		// 100 draws at 190 with width 256.
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 8) {
			graphics.drawRegion(x + fighter.lane * 90, y, fighter.lane * 256, 128, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}
	}
	
	@Override
	public void drawCrouch(float x, float y) {
		currentFrame = assets.crouchAnimation.getKeyFrame(fighter.distanceMoved);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawWalk(float x, float y) {
		currentFrame = assets.walkAnimation.getLoopedFrame(battle.deltaTime, fighter);
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawStand(float x, float y) {
		currentFrame = assets.standFrame;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawIdle(float x, float y) {
		
	}

	@Override
	public void drawFall(float x, float y) {
		currentFrame = assets.fallFrame;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawLand(float x, float y) {
		currentFrame = assets.landFrame;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}	

	@Override
	public void drawDown(float x, float y) {
		// Down reuses the stand frame.
		currentFrame = assets.standFrame;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		
	}

	@Override
	public void drawRise(float x, float y) {
		currentFrame = assets.riseFrame;
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
	}	

	/**
	 * Specials, ultimates and guard break scale by facing rather than lane.
	 */
	@Override
	public void drawSpecialOne(float x, float y) {
		currentFrame = assets.specialOneFrame;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawSpecialTwo(float x, float y) {
		currentFrame = assets.specialTwoFrame;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawSpecialThree(float x, float y) {
		currentFrame = assets.specialThreeFrame;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawSpecialFour(float x, float y) {
		currentFrame = GameResources.teleportStand;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawUltimateOne(float x, float y) {
		currentFrame = assets.ultimateOneFrame;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawUltimateTwo(float x, float y) {
		currentFrame = GameResources.teleportGround;
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawGuardBreak(float x, float y) {
		currentFrame = assets.guardBreakAnimation.getSkillFrame(fighter.lastStep, fighter);
		graphics.drawRegion(x, y, fighter.facing * 128, 128, currentFrame);		
	}

	@Override
	public void drawFlyKick(float x, float y) {
		currentFrame = assets.flyKickAnimation.getSkillFrame(fighter.lastStep, fighter);
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 80;
		}
		fighter.hitCount = 5;
		// effect drawn one tile ahead of the fighter while the kick is active
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 12) {
			// Effect key frames lag by 4: fighter frame 4 shows effect frame 0, and frame 12 shows
			// effect frame 8. The effect is issued before the fighter frame.
			graphics.drawRegion(x + fighter.lane * 128, y, fighter.lane * 128, 128, assets.flyKickEffectAnimation.getKeyFrame(fighter.frameIndex - 4));
		}
		graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);		

	}

	@Override
	public void drawHeavyAttack(float x, float y) {
		currentFrame = assets.heavyAttackAnimation.getSkillFrame(fighter.lastStep, fighter);
		if(fighter.frameIndex == 0) {
			fighter.maxSpeed = 180;
		}
		fighter.hitCount = 4;
		// Frames 4 to 9 draw a 320 by 320 region shifted by lane * 96, instead of the 128 box used
		// before and after.
		if(fighter.frameIndex >= 4 && fighter.frameIndex <= 9) {
			graphics.drawRegion(x + fighter.lane * 96, y, fighter.lane * 320, 320, currentFrame);
		} else {
			graphics.drawRegion(x, y, fighter.lane * 128, 128, currentFrame);
		}

	}	
}
