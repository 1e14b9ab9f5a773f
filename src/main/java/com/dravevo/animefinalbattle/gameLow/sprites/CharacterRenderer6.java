package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter from char1.animationHit and its texture. Most widths are 128 times lane (or
 * facing in the special and victory draws), so that field sets both the sign and the scale of the
 * drawn width.
 */
public class CharacterRenderer6 extends Scene {

	public CharacterRenderer6(Graphics g, BattleController battle, Fighter char1) {
		this.g = g;
		this.battle = battle;
		thisChar = char1;
		sprites = char1.animationHit;
		texture = sprites.texture;
		// otherChar is whichever battle fighter char1 is not; if char1 is neither fighter, it gets
		// leftFighter.
		otherChar = (char1 == battle.leftFighter) ? battle.rightFighter : battle.leftFighter;
	}

	@Override
	public void drawImage() {
		// Every draw below passes regions of this one texture, so it is bound here first and
		// unbound in endDraw.
		g.bindTexture(texture);
	}
	
	@Override
	public void drawIdle(float X, float Y) {
		// Idle and run frames advance with battle.deltaTime, movement, walk and attack frames
		// follow distanceMoved, and step animations follow lastStep.
		currentFrame = sprites.idle.getFrame(battle.deltaTime, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}
	@Override
	public void drawShadow(float x, float y, float scale) {
		g.drawRegion(x, y - 4, 64 * scale, 64, sprites.shadow);
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		currentFrame = sprites.movement.getFrame(thisChar.distanceMoved);
		g.drawRegion(x, y, scale * thisChar.lane, height, currentFrame);
	}
	@Override
	public void endDraw() {
		g.unbindTexture();
	}

	@Override
	public void drawGuard(float X, float Y) {
		currentFrame = sprites.movement.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}
	@Override
	public void releaseImage() {
		// texture is the same object as sprites.texture, so disposing it here also affects the
		// sprite set.
		texture.dispose();
	}
	
	@Override
	public void drawAttack(float X, float Y) {
		currentFrame = sprites.attack.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128, 128, currentFrame);
	}
	@Override
	public void noOp() {
	}

	@Override
	public void drawReverseAttack(float X, float Y) {
		currentFrame = sprites.attack.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, -128, 128, currentFrame);
	}

	@Override
	public void drawPunch(float X, float Y) {
		currentFrame = sprites.punch.getStepFrame(thisChar.lastStep, thisChar);
		// Drawing also sets hitCount: punch 3, kick 2, jump 1, crouch 3, death and defeat 4. A
		// frame that is not drawn leaves the previous value.
		thisChar.hitCount = 3;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawKick(float X, float Y) {
		currentFrame = sprites.kick.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 2;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawJump(float X, float Y) {
		currentFrame = sprites.jump.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 1;
		if (thisChar.phase == 1) {
			// In phase 1 the frame is drawn 192 wide and 32 lower, with angle lane * 90. For lane
			// 1 that is width 192 and angle 90.
			g.drawRotatedRegion(X, Y + 32, 192 * thisChar.lane, 128, thisChar.lane * 90, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawCrouch(float X, float Y) {
		currentFrame = sprites.crouch.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 3;
		if (thisChar.phase == 1) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawBlock(float X, float Y) {
		currentFrame = sprites.block.getStepFrame(thisChar.lastStep, thisChar);
		// Width follows phase: 256 for phase 2, 192 for phases 3 to 5, otherwise 128.
		if (thisChar.phase == 2) {
			g.drawRegion(X, Y, 256 * thisChar.lane, 128, currentFrame);
		} else if (thisChar.phase == 3
				|| thisChar.phase == 4
				|| thisChar.phase == 5)
		{
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawWalk(float X, float Y) {
		currentFrame = sprites.walk.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawRun(float X, float Y) {
		currentFrame = sprites.run.getFrame(battle.deltaTime, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawHit(float X, float Y) {
		currentFrame = sprites.hit;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawDodge(float X, float Y) {
		currentFrame = sprites.dodge;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawStun(float X, float Y) {
		currentFrame = sprites.guardBreak;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawKnockdown(float X, float Y) {
		currentFrame = sprites.hit;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawRise(float X, float Y) {
		currentFrame = sprites.knockdown;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawSpecialOne(float X, float Y) {
		currentFrame = sprites.rise;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawSpecialTwo(float X, float Y) {
		currentFrame = sprites.specialOne;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawSpecialThree(float X, float Y) {
		currentFrame = sprites.specialTwo;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawSpecialFour(float X, float Y) {
		currentFrame = GameResources.teleportStand;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawSpecialFive(float X, float Y) {
		currentFrame = sprites.specialFour;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawVictory(float X, float Y) {
		currentFrame = GameResources.teleportGround;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawSpecialSix(float X, float Y) {
		currentFrame = sprites.specialAnimation.getStepFrame(thisChar.lastStep, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void updateCharge(float X, float Y) {
		// This only acts while animationId is 7. Speed and hitCount are set only in phase 0, but
		// triggerGuard runs on every call.
		if (thisChar.animationId == 7) {
			if (thisChar.phase == 0) {
				thisChar.maxSpeed = 35;
				thisChar.hitCount = 3;
			}
			thisChar.triggerGuard(5, 0.06f, 6);
		}
	}

	@Override
	public void drawDeath(float X, float Y) {
		currentFrame = sprites.death.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 4;
		// maxSpeed changes only in phase 0; later phases keep it.
		if (thisChar.phase == 0) {
			thisChar.maxSpeed = 160;
		}
		if (thisChar.phase == 3 || thisChar.phase == 4) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
		// Phases 4 to 8 map to aura frames 0 to 4, so phase 6 draws frame 2. The overlay is 640 by
		// 256, shifted lane * 32 from X.
		if (thisChar.phase >= 4 && thisChar.phase <= 8) {
			g.drawRegion(X + (thisChar.lane * 32), Y, thisChar.lane * 640, 256,
					sprites.auraFrames.getFrame(thisChar.phase - 4));
		}
	}

	@Override
	public void drawDefeat(float X, float Y) {
		currentFrame = sprites.defeat.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 4;
		if (thisChar.phase == 0) {
			thisChar.maxSpeed = 45;
		}
		if (thisChar.phase == 1) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else if (thisChar.phase == 2) {
			g.drawRegion(X, Y, 256 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
		// Phases 3 to 7 map to blast frames 0 to 4. The overlay is shifted lane * 80, so for lane
		// 1 it starts at X + 80.
		if (thisChar.phase >= 3 && thisChar.phase <= 7) {
			g.drawRegion(X + (thisChar.lane * 80), Y, thisChar.lane * 128, 256,
					sprites.blastFrames.getFrame(thisChar.phase - 3));
		}
	}
}
