/*
 * Draws one fighter's current pose by picking a frame from that fighter's animation set and
 * issuing graphics.drawSprite calls inside a sprite batch bound to that set's texture. beginDraw
 * opens the batch and endDraw closes it, so the drawStateN, drawPortrait, drawOverlay and drawAura
 * calls are meant to run between the two. Most draw methods size the sprite by leftBound.lane or
 * leftBound.facing. Several also write back into the fighter (hitCount, maxSpeed), so drawing
 * changes game state. release disposes the texture, after which no draw should run.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class CharacterRenderer5 extends Scene {
	/**
	 * Scratch slot for the region the latest draw method chose; it is overwritten before each use,
	 * so nothing carries over from one draw to the next.
	 */
	TextureRegion regions;
	/**
	 * Texture of the fighter's animation set: beginDraw binds it and release disposes it.
	 */
	Texture textures;

	public CharacterRenderer5(Graphics graphics, BattleController camera, Fighter leftBound) {
		super();
		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = leftBound;
		// The animation set comes from leftBound.animationHit, and most frames drawn below, as
		// well as the batch texture, are taken from it.
		this.font = leftBound.animationHit;
		this.textures = font.texture;
		// the opponent is whichever fighter this renderer does not draw
		this.rightBound = leftBound == camera.leftFighter ? camera.rightFighter
				: camera.leftFighter;
		// Construction itself changes the fighter: it starts stunned and not facing right,
		// whatever its prior state.
		leftBound.stunned = true;
		leftBound.facingRight = false;
	}

	@Override
	public void beginDraw() {
		graphics.beginBatch(textures);
	}

	@Override
	public void drawState23(float x, float y) {
		// Unlike most poses, the idle frame is chosen from camera.deltaTime plus the fighter. It
		// is drawn larger (width lane * 256, height 192) and shifted lane * 64 in x and 16 in y.
		regions = font.idle.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x + leftBound.lane * 64, y + 16, leftBound.lane * 256, 192, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float scale) {
		graphics.drawSprite(x, y, 64 * scale, 64, font.portraitRegion);
	}

	@Override
	public void drawScaled(float x, float y, float scaleX, float scaleY) {
		regions = font.standing.getKeyFrame(leftBound.distanceMoved);
		// Only the width follows lane here (scaleX * lane); the height is scaleY as given.
		graphics.drawSprite(x, y, scaleX * leftBound.lane, scaleY, regions);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void drawDefault(float x, float y) {
		regions = font.standing.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void release() {
		textures.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.guard.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, 128, 128, regions);

	}

	@Override
	public void play() {
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.guard.getKeyFrame(leftBound.distanceMoved);
		// Same guard frame as drawState2 but with a fixed width of -128 instead of 128; neither of
		// the two reads lane.
		graphics.drawSprite(x, y, -128, 128, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		regions = font.attack.getStepFrame(leftBound.lastStep, leftBound);
		// Each of the attack-style states 3 to 7 resets hitCount to 2 on every draw, before its
		// sprite is issued.
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane * 192, 128, regions);
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.jump.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane * 192, 128, regions);
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.kick.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y, leftBound.lane * 192, 128, regions);
	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.heavy.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		// On frame 2 only, the special region is issued 64 above the body and before it, so the
		// body sprite is always issued last.
		if (leftBound.frameIndex == 2) {
			graphics.drawSprite(x, y + 64, leftBound.lane * 192, 128, font.specialRegion);
		}
		graphics.drawSprite(x, y, leftBound.lane * 192, 128, regions);
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.special.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		// The y offset works out to y - 26 + 32 = y + 6, and this call passes an extra sixth
		// argument, lane * 90, ahead of the region.
		graphics.drawSprite(x, y - 26 * 1 + 32, leftBound.lane * 192, 128, leftBound.lane * 90,
				regions);
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.hurt.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		// Like idle, crouch picks its frame from camera.deltaTime rather than distanceMoved.
		regions = font.crouch.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.victory;
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.defeat;
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.dizzy;
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		// Draws the same victory region at the same size as drawState10.
		regions = font.victory;
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.run;
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.dash;
		// From here through drawState18, the width follows leftBound.facing rather than lane.
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.charge;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slide;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Takes a shared region from GameResources instead of the fighter's own set, so it need
		// not belong to the texture bound in beginDraw.
		regions = GameResources.teleportStand;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.finish;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.spin.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void setPosition(float x, float y) {

	}

	@Override
	public void drawState19(float x, float y) {
		regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
		// The two big moves set hitCount to 10 instead of 2, and on their first frame they set
		// maxSpeed: 200 here, 500 in drawState20.
		leftBound.hitCount = 10;
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 200;
		}
		graphics.drawSprite(x, y, leftBound.lane * 192, 128, regions);
		// sparks overlay for frames 8 to 13
		if (leftBound.frameIndex >= 8 && leftBound.frameIndex <= 13) {
			// frameIndex - 8 maps frames 8..13 onto key frames 0..5; for example, frameIndex 10
			// picks key frame 2, drawn lane * 165 ahead in x and 32 up.
			graphics.drawSprite(x + leftBound.lane * 165, y + 32, leftBound.lane * 192,
					192, font.attackAnimation.getKeyFrame(leftBound.frameIndex - 8));
		}
	}

	@Override
	public void drawState20(float x, float y) {
		regions = font.aura.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 10;
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 500;
		}
		// From frame 7 on, the pose switches to a 576 by 256 sprite shifted lane * 188 in x and 42
		// in y, while frames 0 to 6 use the plain 128 square.
		if (leftBound.frameIndex > 6) {
			graphics.drawSprite(x + leftBound.lane * 188, y + 42, leftBound.lane * 576,
					256, regions);
		}else{
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
		}
	};

}
