/*
 * Draws one fighter each frame by picking a frame from the object in font, which is the fighter's
 * animationHit, and passing it to graphics with a signed width. The constructor stores graphics,
 * the controller (camera) and the fighter (leftBound), and puts the other fighter in rightBound.
 * beginDraw binds the cached texture before the draw methods run, and endDraw unbinds it
 * afterwards. Several draw methods also write hitCount and maxSpeed back into the fighter, so
 * drawing sets gameplay values frame by frame. release disposes the cached texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class CharacterStateRenderer extends Scene
{
	/**
	 * Holds the frame chosen by the most recent draw call; every draw method overwrites it before
	 * drawing.
	 */
	TextureRegion regions;
	/**
	 * Set once in the constructor from font.texture; beginDraw binds it and release disposes it.
	 */
	Texture textures;
	//------------------------------------------------------------------------------
	// Constructor

	public CharacterStateRenderer(Graphics graphics, BattleController controller, Fighter fighter)
	{
		this.graphics = graphics;
		camera = controller;
		leftBound = fighter;

		font = fighter.animationHit;
		// Cached here because beginDraw binds this texture before any draw method runs.
		textures = font.texture;

		// The opponent is whichever fighter this one is not
		if(leftBound == camera.leftFighter)
		{
			rightBound = camera.rightFighter;
		}
		else
		{
			rightBound = camera.leftFighter;
		}

		// Building a renderer sets crouching to true on the fighter straight away.
		fighter.crouching = true;
	}

	//------------------------------------------------------------------------------
	// Public methods

	@Override
	public void beginDraw()
	{
		graphics.bindTexture(textures);
	}

	@Override
	public void endDraw()
	{
		graphics.unbindTexture();
	}

	@Override
	public void drawPortrait(float x, float y, float direction)
	{
		// direction scales the width and so sets its sign: direction -1 gives a width of -64, the
		// same sign flip the other methods get from lane or facing.
		graphics.drawRegion(x, y, direction * 64.0f, 64.0f, font.portraitFrame);
	}

	@Override
	public void drawScaled(float x, float y, float width, float height)
	{
		// The walk frame comes from distanceMoved rather than from time, so it advances only as
		// the fighter covers ground.
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, width * leftBound.lane, height, regions);
	}

	@Override
	public void drawState2(float x, float y)
	{
		// drawState2 and drawState1 draw the same dash frame with fixed widths of +128 and -128,
		// ignoring lane.
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, regions);
	}

	@Override
	public void drawState1(float x, float y)
	{
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, -128, 128, regions);
	}

	@Override
	public void drawDefault(float x, float y)
	{
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState23(float x, float y)
	{
		// Unlike the walk and dash frames, the run frame comes from the controller's deltaTime
		// together with the fighter.
		regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState10(float x, float y)
	{
		regions = font.standFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState3(float x, float y)
	{
		regions = font.specialAnimation.getAttackKeyFrame(leftBound.lastStep, leftBound);
		// hitCount is written on every draw while this state lasts, not once when the state is
		// entered.
		leftBound.hitCount = 1;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState4(float x, float y)
	{
		regions = font.chargeAnimation.getAttackKeyFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState5(float x, float y)
	{
		regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 1;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState6(float x, float y)
	{
		// Load animation.
		regions = font.kickAnimation.getAttackKeyFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 4;
		// Frames 4 and 5 are drawn 192 wide because the matching kick cells in KilluaFrameSet are
		// 96 pixels wide; 96 × 2 = 192 keeps the same 2:1 scale as 64 → 128.
		if(leftBound.frameIndex >= 0) leftBound.maxSpeed = 30.0f;

		// Resize for range
		if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 5)
			graphics.drawRegion(x, y, 192 * leftBound.lane, 128, regions);
		else
			graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState7(float x, float y)
	{
		// Load animation.
		regions = font.ultimateAnimation.getAttackKeyFrame(leftBound.lastStep, leftBound);

		// Width and offset follow the source cell widths: 96-wide cells draw at 192, the 192-wide
		// cell draws at 384, and 64-wide cells draw at 128. For example, with lane 1 and x 100,
		// frame 4 is drawn at x 260 with width 384.
		if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 3)
			graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128, regions);
		else if(leftBound.frameIndex == 4)
			graphics.drawRegion(x + 160 * leftBound.lane, y, 384 * leftBound.lane, 128, regions);
		else if(leftBound.frameIndex == 5)
		{
			// Center explanding animation
			leftBound.maxSpeed = 15.0f;
			// Only frame 5 of this state lowers maxSpeed, to 15.
			graphics.drawRegion(x + 64 * leftBound.lane, y, 192 * leftBound.lane, 128, regions);
		}
		else
		{
			// Center normal animation
			graphics.drawRegion(x + 32 * leftBound.lane, y, 128 * leftBound.lane, 128, regions);
		}
	}

	@Override
	public void drawState18(float x, float y)
	{
		regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// Unlike most states, the jump frame is mirrored by facing rather than by lane.
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128, regions);
	}

	@Override
	public void drawState19(float x, float y)
	{
		// Load animation.
		regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 4;
		// Frames 6 to 10 are the 96-wide special-move cells, drawn 192 wide. Frames 4 and 5 are
		// 64-wide cells, nudged 10 × lane to the side at the normal 128 width.
		if(leftBound.frameIndex >= 0) leftBound.maxSpeed = 50.0f;

		// Center stable and explanding frames
		if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 5)
			graphics.drawRegion(x + 10 * leftBound.lane, y, 128 * leftBound.lane, 128, regions);
		else if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 10)
			graphics.drawRegion(x + 10 * leftBound.lane, y, 192 * leftBound.lane, 128, regions);
		else
			graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void setPosition(float x, float y)
	{
		// Only in animation 7: hit count and speed depend on overlap.
		if(leftBound.animationId == 7)
		{
			// x and y are unused here. With overlap the state gets 3 hits at speed 30; without it,
			// 4 hits at speed 200.
			if(camera.overlapping)
			{
				if(leftBound.frameIndex >= 0) leftBound.maxSpeed = 30.0f;
				leftBound.hitCount = 3;
			}
			else
			{
				leftBound.hitCount = 4;
				if(leftBound.frameIndex >= 0) leftBound.maxSpeed = 200.0f;
			}
		}
	}

	@Override
	public void drawState20(float x, float y)
	{
		// Load special five animation.
		regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// Frames 8 to 12 are 64×128 cells in KilluaFrameSet. They are drawn 128×192 and rotated 45
		// × lane, so the tilt reverses with lane.
		leftBound.hitCount = 8;
		if(leftBound.frameIndex >= 0) leftBound.maxSpeed = 80.0f;

		// Center charge animation.
		if(leftBound.frameIndex >= 8 && leftBound.frameIndex <= 12)
			graphics.drawRotatedRegion(x + 32 * leftBound.lane, y, 128 * leftBound.lane, 192, 45 * leftBound.lane, regions);
		else
			graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState8(float x, float y)
	{
		// The skill frame, like the walk frame, advances with distanceMoved.
		regions = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState11(float x, float y)
	{
		regions = font.throwFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState9(float x, float y)
	{
		// The cast frame is chosen from deltaTime and the fighter, like the run frame.
		regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState12(float x, float y)
	{
		regions = font.grabFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState13(float x, float y)
	{
		regions = font.standFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void drawState14(float x, float y)
	{
		regions = font.standFrame;
		graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
	}

	@Override
	public void release() { textures.dispose(); }

	@Override
	public void drawState15(float x, float y)
	{
		regions = font.hitFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128, regions);
	}

	@Override
	public void drawState16(float x, float y)
	{
		regions = font.hitFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128, regions);
	}

	@Override
	public void drawState17(float x, float y)
	{
		regions = font.fallFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128, regions);
	}

	@Override
	public void drawOverlay(float x, float y)
	{
		regions = GameResources.teleportStand;
		// Takes its frame from GameResources, not from font. The width sign is opposite to facing:
		// facing 1 gives -128.
		graphics.drawRegion(x, y, leftBound.facing * -1 * 128, 128, regions);
	}

	@Override
	public void drawState21(float x, float y)
	{
		regions = font.thumbnailFrame;
		graphics.drawRegion(x, y, 128 * leftBound.facing, 128, regions);
	}

	@Override
	public void drawAura(float x, float y)
	{
		// Same sign rule as drawOverlay, using the shared teleportGround frame.
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, leftBound.facing * -1 * 128, 128, regions);
	}

	/**
	 * Intentionally empty; nothing is played.
	 */
	@Override
	public void play()
	{
	}
}
