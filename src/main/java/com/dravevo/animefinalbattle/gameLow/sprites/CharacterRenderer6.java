/*
 * Draws one fighter in battle from its CharacterSpriteSet, choosing a region for each state and
 * drawing it through Graphics. beginDraw binds the sprite texture and endDraw unbinds it, so the
 * draw methods run between those two calls. Each draw method stores its region in currentFrame,
 * then draws it mostly 128 high, with width scaled by lane or facing. Several states also write
 * hitCount or maxSpeed on the Fighter, so drawing them changes game state.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class CharacterRenderer6 extends Scene {

	Graphics g;
	BattleController battle;
	Fighter thisChar;
	Fighter otherChar;
	/**
	 * Every draw method except drawPortrait overwrites this before drawing.
	 */
	TextureRegion currentFrame;
	CharacterSpriteSet sprites;

	/**
	 * Reuses the sprite set as font and its texture as texture; otherChar is rightFighter when
	 * char1 is leftFighter, otherwise leftFighter.
	 */
	public CharacterRenderer6(Graphics g, BattleController battle, Fighter char1) {
		this.g = g;
		this.battle = battle;
		thisChar = char1;
		sprites = char1.animationHit;
		font = sprites;
		texture = sprites.texture;
		otherChar = (char1 == battle.leftFighter) ? battle.rightFighter : battle.leftFighter;
	}

	@Override
	public void beginDraw() {
		g.bindTexture(texture);
	}
	
	@Override
	public void drawState23(float X, float Y) {
		// Idle and cast frames advance with battle.deltaTime; walk, dash and skill frames are
		// picked from distanceMoved.
		currentFrame = sprites.idle.getFrame(battle.deltaTime, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}
	@Override
	public void drawPortrait(float x, float y, float scale) {
		// Only the width uses scale; the height stays 64 and y is shifted by 4.
		g.drawRegion(x, y - 4, 64 * scale, 64, sprites.shadow);
	}

	@Override
	public void drawScaled(float x, float y, float scale, float height) {
		// Width is scale*lane and height comes from the caller; for example, scale 96 with lane 1
		// gives width 96.
		currentFrame = sprites.walkAnimation.getFrame(thisChar.distanceMoved);
		g.drawRegion(x, y, scale * thisChar.lane, height, currentFrame);
	}
	@Override
	public void endDraw() {
		g.unbindTexture();
	}

	@Override
	public void drawDefault(float X, float Y) {
		currentFrame = sprites.walkAnimation.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}
	@Override
	public void release() {
		// texture is the same object as sprites.texture, so this also disposes the sprite set's
		// texture.
		texture.dispose();
	}
	
	@Override
	public void drawState2(float X, float Y) {
		currentFrame = sprites.dashAnimation.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128, 128, currentFrame);
	}
	@Override
	public void play() {
	}

	@Override
	public void drawState1(float X, float Y) {
		currentFrame = sprites.dashAnimation.getFrame(thisChar.distanceMoved);
		// Draws the same dash frame as drawState2, but with width -128 and no lane factor.
		g.drawRegion(X, Y, -128, 128, currentFrame);
	}

	@Override
	public void drawState3(float X, float Y) {
		// Sets hitCount on every draw of this state: 3 here, 2 for charge, 1 for block and 3 for
		// kick.
		currentFrame = sprites.specialAnimation.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 3;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState4(float X, float Y) {
		currentFrame = sprites.chargeAnimation.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 2;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState5(float X, float Y) {
		currentFrame = sprites.blockAnimation.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 1;
		// frameIndex is read after getStepFrame; index 1 draws rotated by lane*90, 192 wide, with
		// Y shifted by 32.
		if (thisChar.frameIndex == 1) {
			g.drawRotatedRegion(X, Y + 32, 192 * thisChar.lane, 128, thisChar.lane * 90, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawState6(float X, float Y) {
		currentFrame = sprites.kickAnimation.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 3;
		if (thisChar.frameIndex == 1) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawState7(float X, float Y) {
		currentFrame = sprites.ultimateAnimation.getStepFrame(thisChar.lastStep, thisChar);
		// frameIndex 2 gives 256*lane and 3 to 5 give 192*lane; this state leaves hitCount
		// unchanged.
		if (thisChar.frameIndex == 2) {
			g.drawRegion(X, Y, 256 * thisChar.lane, 128, currentFrame);
		} else if (thisChar.frameIndex == 3
				|| thisChar.frameIndex == 4
				|| thisChar.frameIndex == 5)
		{
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
	}

	@Override
	public void drawState8(float X, float Y) {
		currentFrame = sprites.skillAnimation.getFrame(thisChar.distanceMoved);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState9(float X, float Y) {
		currentFrame = sprites.castAnimation.getFrame(battle.deltaTime, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState10(float X, float Y) {
		// States 10 and 13 draw the same sprites.hit region; state 15 uses hitRegion.
		currentFrame = sprites.hit;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState11(float X, float Y) {
		currentFrame = sprites.throwRegion;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState12(float X, float Y) {
		currentFrame = sprites.grabRegion;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState13(float X, float Y) {
		currentFrame = sprites.hit;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState14(float X, float Y) {
		currentFrame = sprites.readyRegion;
		g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
	}

	@Override
	public void drawState15(float X, float Y) {
		currentFrame = sprites.hitRegion;
		// States 15 to 18, 21, overlay and aura scale width by facing rather than lane.
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawState16(float X, float Y) {
		currentFrame = sprites.jumpRegion;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawState17(float X, float Y) {
		currentFrame = sprites.fallRegion;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawOverlay(float X, float Y) {
		// Overlay and aura draw shared GameResources regions instead of this fighter's sprites.
		currentFrame = GameResources.teleportStand;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawState21(float X, float Y) {
		currentFrame = sprites.thumbnailRegion;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawAura(float X, float Y) {
		currentFrame = GameResources.teleportGround;
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void drawState18(float X, float Y) {
		currentFrame = sprites.jumpAnimation.getStepFrame(thisChar.lastStep, thisChar);
		g.drawRegion(X, Y, 128 * thisChar.facing, 128, currentFrame);
	}

	@Override
	public void setPosition(float X, float Y) {
		// Draws nothing; while animationId is 7 it calls triggerGuard on every call, and resets
		// maxSpeed to 35 and hitCount to 3 only on frameIndex 0.
		if (thisChar.animationId == 7) {
			if (thisChar.frameIndex == 0) {
				thisChar.maxSpeed = 35;
				thisChar.hitCount = 3;
			}
			thisChar.triggerGuard(5, 0.06f, 6);
		}
	}

	@Override
	public void drawState19(float X, float Y) {
		currentFrame = sprites.specialMoveAnimation.getStepFrame(thisChar.lastStep, thisChar);
		// frameIndex 0 sets maxSpeed to 160; indices 3 and 4 are drawn at 192*lane.
		thisChar.hitCount = 4;
		if (thisChar.frameIndex == 0) {
			thisChar.maxSpeed = 160;
		}
		if (thisChar.frameIndex == 3 || thisChar.frameIndex == 4) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
		// For indices 4 to 8 an attack frame frameIndex-4 is added (6 gives 2), 640*lane wide and
		// 256 high, offset 32*lane.
		if (thisChar.frameIndex >= 4 && thisChar.frameIndex <= 8) {
			g.drawRegion(X + (thisChar.lane * 32), Y, thisChar.lane * 640, 256,
					sprites.attackAnimation.getFrame(thisChar.frameIndex - 4));
		}
	}

	@Override
	public void drawState20(float X, float Y) {
		// frameIndex 0 sets maxSpeed to 45; index 1 draws 192 wide and index 2 draws 256 wide.
		currentFrame = sprites.victoryAnimation.getStepFrame(thisChar.lastStep, thisChar);
		thisChar.hitCount = 4;
		if (thisChar.frameIndex == 0) {
			thisChar.maxSpeed = 45;
		}
		if (thisChar.frameIndex == 1) {
			g.drawRegion(X, Y, 192 * thisChar.lane, 128, currentFrame);
		} else if (thisChar.frameIndex == 2) {
			g.drawRegion(X, Y, 256 * thisChar.lane, 128, currentFrame);
		} else {
			g.drawRegion(X, Y, 128 * thisChar.lane, 128, currentFrame);
		}
		// For indices 3 to 7 a hurt frame frameIndex-3 is added (5 gives 2), 128*lane wide and 256
		// high, offset 80*lane.
		if (thisChar.frameIndex >= 3 && thisChar.frameIndex <= 7) {
			g.drawRegion(X + (thisChar.lane * 80), Y, thisChar.lane * 128, 256,
					sprites.hurtAnimation.getFrame(thisChar.frameIndex - 3));
		}
	}
}
