/*
 * Draws one fighter in each battle state from the frames held by that fighter's animationHit set.
 * In several attack states it also writes hit and speed values back onto the fighter while
 * drawing. beginDraw binds the set's texture and endDraw closes the batch, so every draw call
 * belongs between the two. Most sprites are 128 units square, with the width multiplied by the
 * fighter's lane or facing.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class StateDrawer extends Scene {
	/**
	 * Texture of the fighter's animation set: bound in beginDraw and disposed in release.
	 */
	Texture textures;
	/**
	 * Holds the region chosen by the latest draw method; each method that reads it assigns it
	 * first.
	 */
	TextureRegion regions;

	/**
	 * rightBound becomes whichever of the controller's two fighters is not f: the right fighter
	 * when f is the left one, otherwise the left one. The constructor also sets f.crouching to
	 * true.
	 */
	public StateDrawer(Graphics g, BattleController c, Fighter f) {
		graphics = g;
		camera = c;
		leftBound = f;
		font = leftBound.animationHit;
		textures = font.texture;
		rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		f.crouching = true;
	}

	@Override
	public void beginDraw() {
		graphics.begin(textures);
	}

	@Override
	public void endDraw() {
		graphics.end();
	}

	/**
	 * The frame comes from getActionFrame using lastStep, and hitCount is set to 17 on every call.
	 * The effect is drawn before the fighter, 384 units square, shifted 32 lane units back and 84
	 * up. Frames 13–16 hold effect frame 0, and frames 17–20 show frameIndex-16, so frameIndex 18
	 * shows effect frame 2.
	 */
	@Override
	public void drawState7(float x, float y)
	{
		regions = font.ultimateAnimation.getActionFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 17;

		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 50.0f;

		if(leftBound.frameIndex >= 13 && leftBound.frameIndex <= 16)
			graphics.drawRegion(x - (32.0f * leftBound.lane), y + 84.0f,
					384.0f * leftBound.lane, 384.0f, font.chargeEffectAnimation.getFrame(0));
		else if(leftBound.frameIndex >= 17 && leftBound.frameIndex <= 20)
			graphics.drawRegion(x - (32.0f * leftBound.lane), y + 84.0f,
					384.0f * leftBound.lane, 384.0f, font.chargeEffectAnimation.getFrame(leftBound.frameIndex - 16));

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * Ignores x and y and only updates the fighter. For id 6 it sets hitCount to 3 and maxSpeed to
	 * 50, then calls triggerGuard(4, 0.08f, 6). For id 20 it sets hitCount to 4, sets maxSpeed to
	 * 120 only on frame 0, then calls updateAttack(0.05f, 12). Any other id changes nothing.
	 */
	@Override
	public void setPosition(float x, float y)
	{
		if(leftBound.animationId == 6) {
			leftBound.hitCount = 3;
			leftBound.maxSpeed = 50.0f;

			leftBound.triggerGuard(4, 0.08f, 6);
		} else if(leftBound.animationId == 20) {
			leftBound.hitCount = 4;
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 120.0f;

			leftBound.updateAttack(0.05f, 12);
		}
	}

	/**
	 * Fall, jump, hit, thumbnail, overlay and aura draws scale the width by facing instead of
	 * lane.
	 */
	@Override
	public void drawState17(float x, float y)
	{
		regions = font.fallFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void play()
	{
		// do nothing
	}

	@Override
	public void drawState12(float x, float y)
	{
		regions = font.grabFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState11(float x, float y)
	{
		regions = font.throwFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * The walk frame is chosen from distanceMoved, so the animation advances with ground covered
	 * instead of with elapsed time.
	 */
	@Override
	public void drawDefault(float x, float y)
	{
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState2(float x, float y)
	{
		regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128.0f, 128.0f, regions);
	}

	/**
	 * Same dash frame as drawState2, but with a fixed negative width instead of one multiplied by
	 * lane.
	 */
	@Override
	public void drawState1(float x, float y)
	{
		regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, -128.0f, 128.0f, regions);
	}

	@Override
	public void drawState10(float x, float y)
	{
		regions = font.standFrame;

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState13(float x, float y)
	{
		regions = font.standFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * Only the width is multiplied by scale; the height stays 64.
	 */
	@Override
	public void drawPortrait(float x, float y, float scale)
	{
		graphics.drawRegion(x, y, 64.0f * scale, 64.0f, font.portraitFrame);
	}

	@Override
	public void drawState23(float x, float y)
	{
		regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * The width is lane times scale and the height is yScale as given, without the 128 base used
	 * elsewhere.
	 */
	@Override
	public void drawScaled(float x, float y, float scale, float yScale)
	{
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * scale, yScale, regions);
	}

	/**
	 * Disposes the set's texture, which every draw here reads from, so no draw may follow.
	 */
	@Override
	public void release()
	{
		textures.dispose();
	}

	/**
	 * The special, block and charge states set hitCount to 1, 4 and 3 on every draw.
	 */
	@Override
	public void drawState3(float x, float y)
	{
		regions = font.specialAnimation.getActionFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 1;

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState5(float x, float y)
	{
		regions = font.blockAnimation.getActionFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 4;

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState4(float x, float y)
	{
		regions = font.chargeAnimation.getActionFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 3;

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState16(float x, float y)
	{
		regions = font.jumpFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState9(float x, float y)
	{
		regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawOverlay(float x, float y)
	{
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState21(float x, float y)
	{
		regions = font.thumbnailFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawAura(float x, float y)
	{
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	/**
	 * On frames 3–6 an attack effect, 192 wide and offset 15 lane units, is drawn over the fighter
	 * using effect frame frameIndex-3. For example, frame 4 shows effect frame 1.
	 */
	@Override
	public void drawState6(float x, float y)
	{
		regions = font.kickAnimation.getActionFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);

		if(leftBound.frameIndex >= 3 && leftBound.frameIndex <= 6)
			graphics.drawRegion(x + (15 * leftBound.lane),
					y, 192.0f * leftBound.lane, 128.0f, font.attackAnimation.getFrame(leftBound.frameIndex - 3));
	}

	@Override
	public void drawState15(float x, float y)
	{
		regions = font.hitFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}

	@Override
	public void drawState14(float x, float y)
	{
		regions = font.readyFrame;
		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState8(float x, float y)
	{
		regions = font.skillAnimation.getFrame(camera.deltaTime, leftBound);

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * Sets hitCount to 15 and sets maxSpeed to 80 on frame 0. Frames 11–12 show power-up frame 0,
	 * and frames 13–16 show frameIndex-12, so frame 16 shows frame 4.
	 */
	@Override
	public void drawState19(float x, float y) {
		regions = font.specialMoveAnimation.getActionFrame(leftBound.lastStep, leftBound);

		leftBound.hitCount = 15;

		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 80.0f;

		if(leftBound.frameIndex >= 11 && leftBound.frameIndex <= 12)
			graphics.drawRegion(x - (32.0f * leftBound.lane), y + 84.0f,
					384.0f * leftBound.lane, 384.0f, font.powerUpEffectAnimation.getFrame(0));
		else if(leftBound.frameIndex >= 13 && leftBound.frameIndex <= 16)
			graphics.drawRegion(x - (32.0f * leftBound.lane), y + 84.0f,
					384.0f * leftBound.lane, 384.0f, font.powerUpEffectAnimation.getFrame(leftBound.frameIndex - 12));

		graphics.drawRegion(x, y, 128.0f * leftBound.lane, 128.0f, regions);
	}

	/**
	 * From frame 4 on, defeat frame frameIndex-4 is drawn first, 16 lane units back and 128 up.
	 * The fighter is raised by 10 on frame 0 and by 20 after that.
	 */
	@Override
	public void drawState20(float x, float y)
	{
		regions = font.victoryAnimation.getActionFrame(leftBound.lastStep, leftBound);

		if(leftBound.frameIndex >= 4)
			graphics.drawRegion(x - (16.0f * leftBound.lane), y + 128.0f, 384.0f * leftBound.lane,
					384.0f, font.defeatAnimation.getFrame(leftBound.frameIndex - 4));

		graphics.drawRegion(x, leftBound.frameIndex == 0 ? y + 10 :
				y + 20, 128.0f * leftBound.lane, 128.0f, regions);
	}

	@Override
	public void drawState18(float x, float y)
	{
		regions = font.jumpAnimation.getActionFrame(leftBound.lastStep, leftBound);

		graphics.drawRegion(x, y, 128.0f * leftBound.facing, 128.0f, regions);
	}
}
