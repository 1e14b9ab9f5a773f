/*
 * Draws one fighter through a shared Graphics batch and moves that fighter during three attack
 * animations. Each draw method picks a frame from the fighter's animation set, cached as font, by
 * elapsed time, by distance moved or by attack step. It draws that frame with a width scaled by
 * the fighter's lane or facing, so the sign of that value carries into the width. Some draw
 * methods also write back to the fighter: hitCount, and maxSpeed when frameIndex is 0. setPosition
 * moves the fighter for animationIds 4, 19 and 20, and for 19 it creates and steps a Projectile
 * whose state drawState19 later reads through hitbox, hitEffect and score2. Draw calls belong
 * between beginDraw and endDraw.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Scene model for fighter graphics
 */
public class FighterScene extends Scene
{
	/**
	 * Scratch slot for the frame chosen by the most recent draw call; each draw method overwrites
	 * it before use, so it keeps no state between calls.
	 */
	TextureRegion regions;
	/**
	 * The same object as the animation set's texture, so begin, draw and dispose all act on the
	 * texture the animation frames come from.
	 */
	Texture textures;
	public FighterScene(Graphics nGraphics, BattleController worldCam, Fighter target)
	{
		//cache resources and
		//used when rendering loops
		graphics = nGraphics;
		camera = worldCam;
		leftBound = target;

		//cache model and
		//used when rendering loops
		font = leftBound.animationHit;
		// Taking the texture from the animation set lets beginDraw bind a single texture for every
		// frame this scene draws, including the GameResources teleport frames.
		textures = font.texture;

		//resolve opponent
		rightBound = (leftBound == worldCam.leftFighter) ? worldCam.rightFighter : worldCam.leftFighter;

		target.facingRight = false;
	}

	@Override
	public void beginDraw()
	{
		//pass texture cache
		graphics.begin(textures);
	}

	@Override
	public void endDraw()
	{
		//flush now
		graphics.end();
	}

	@Override
	public void play()
	{
		//no need to clear
	}

	@Override
	public void release()
	{
		//discard every fighter texture
		textures.dispose();
	}

	@Override
	public void drawState23(float xPos, float xTop)
	{
		// Frame chosen from the controller's deltaTime rather than from distance moved, so the
		// idle animation advances even while the fighter stands still.
		regions = font.idle.getFrame(camera.deltaTime, leftBound);
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawPortrait(float xPos, float xTop, float xScale)
	{
		// The portrait is shifted left by three scaled units and only its width scales; for xScale
		// 2 it starts at xPos - 6 and is 128 wide and 64 high.
		graphics.draw(xPos - 3 * xScale, xTop, xScale * 64, 64, font.thumbnail);
	}

	@Override
	public void drawScaled(float xPos, float xTop, float xWidth, float xHeight)
	{
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		// The caller supplies the size, and only the width takes the lane sign.
		graphics.draw(xPos, xTop, xWidth * leftBound.lane, xHeight, regions);
	}

	@Override
	public void drawDefault(float xPos, float xTop)
	{
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState2(float xPos, float xTop)
	{
		// Unlike the other states, the width here ignores lane and stays positive; drawState1
		// draws the same guard frame with width -128.
		regions = font.guard.getFrame(leftBound.distanceMoved);
		graphics.draw(xPos, xTop, 128, 128, regions);
	}

	@Override
	public void drawState1(float xPos, float xTop)
	{
		regions = font.guard.getFrame(leftBound.distanceMoved);
		graphics.draw(xPos, xTop, -128, 128, regions);
	}

	@Override
	public void drawState3(float xPos, float xTop)
	{
		regions = font.attack.getStepFrame(leftBound.lastStep, leftBound);
		// Attack states set hitCount on every draw: 3 here and for jump and heavy, 4 for kick and
		// special.
		leftBound.hitCount = 3;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState4(float xPos, float xTop)
	{
		regions = font.jump.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 3;
		// Jump, kick and aura frames are drawn 256 wide and special 192, against 128 for the basic
		// states.
		graphics.draw(xPos, xTop, leftBound.lane * 256, 128, regions);
	}

	@Override
	public void drawState5(float xPos, float xTop)
	{
		regions = font.kick.getStepFrame(leftBound.lastStep, leftBound);
		// maxSpeed is reset only on the first step, so later steps keep whatever value the fighter
		// holds by then.
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 20;
		}

		leftBound.hitCount = 4;
		graphics.draw(xPos, xTop, leftBound.lane * 256, 128, regions);
	}

	@Override
	public void drawState6(float xPos, float xTop)
	{
		regions = font.heavy.getStepFrame(leftBound.lastStep, leftBound);
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 20;
		}
		leftBound.hitCount = 3;

		if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 4) {
			// During steps 3 and 4 an extra 192 by 192 effect frame is drawn before the body
			// frame, so the body call comes after it.
			graphics.draw(xPos, xTop, leftBound.lane * 192, 192,
					font.attackAnimation.getFrame(leftBound.distanceMoved));
		}

		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState7(float xPos, float xTop)
	{
		regions = font.special.getStepFrame(leftBound.lastStep, leftBound);
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 20;
		}
		leftBound.hitCount = 4;

		graphics.draw(xPos, xTop, leftBound.lane * 192, 128, regions);
	}

	@Override
	public void drawState19(float xPos, float xTop)
	{
		// At frameIndex 0 the || short-circuits, so hitbox is not read before drawAttackSequence
		// creates it. Later frames take their index from impact, which drawAttackSequence copies
		// from frameIndex.
		regions = (leftBound.frameIndex == 0 || !leftBound.hitbox.isReady()) ?
				font.specialMove.getStepFrame(leftBound.lastStep, leftBound) :
				font.specialMoveAnimation.getFrame(score2);
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);

		if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
			// hitState 0 to 2 draws the front frame at the projectile centre. State 3 draws the
			// back frame indexed frameIndex - 5, so step 5 gives frame 0.
			if (leftBound.hitEffect.hitState >= 0 && leftBound.hitEffect.hitState <= 2) {
				graphics.draw(leftBound.hitEffect.center.x, xTop, leftBound.lane * 64, 128,
						font.hurtAnimation.getFrame(leftBound.distanceMoved));
			} else if (leftBound.hitEffect.hitState == 3) {
				graphics.draw(leftBound.hitEffect.center.x, xTop, leftBound.lane * 128, 128,
						font.crouchAnimation.getFrame(leftBound.frameIndex - 5));
			}
		}
	}

	@Override
	public void drawState8(float xPos, float xTop)
	{
		regions = font.hurt.getFrame(leftBound.distanceMoved);
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState9(float xPos, float xTop)
	{
		regions = font.crouch.getFrame(camera.deltaTime, leftBound);
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState10(float xPos, float xTop)
	{
		regions = font.fall;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState11(float xPos, float xTop)
	{
		regions = font.defeat;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState12(float xPos, float xTop)
	{
		regions = font.dizzy;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState13(float xPos, float xTop)
	{
		regions = font.fall;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState14(float xPos, float xTop)
	{
		regions = font.run;
		graphics.draw(xPos, xTop, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState15(float xPos, float xTop)
	{
		regions = font.dash;
		// These states scale by facing rather than lane, so they follow the fighter's facing value
		// even where lane differs.
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState16(float xPos, float xTop)
	{
		regions = font.charge;
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState17(float xPos, float xTop)
	{
		regions = font.slide;
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawOverlay(float xPos, float xTop)
	{
		// Shared teleport frames from GameResources, not from the fighter's own animation set.
		regions = GameResources.teleportStand;
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState21(float xPos, float xTop)
	{
		regions = font.finish;
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawAura(float xPos, float xTop)
	{
		regions = GameResources.teleportGround;
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState18(float xPos, float xTop)
	{
		regions = font.spin.getStepFrame(leftBound.lastStep, leftBound);
		graphics.draw(xPos, xTop, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void setPosition(float xPos, float xTop)
	{
		//advance movement and projectiles of the current attack
		if (leftBound.animationId == 4) {

			// The lunge moves 5 units times lane per call; with lane -1, center.x and the bounds
			// shift left by 5 each call.
			if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 4)
			{
				if (!camera.overlapping && !camera.paused) {
					leftBound.center.x += 5 * leftBound.lane;
					leftBound.bounds.lowerLeft.x += 5 * leftBound.lane;
				} else {
					// Overlap or pause ends the lunge by jumping straight to step 5, past the
					// moving steps 3 and 4.
					leftBound.frameIndex = 5;
				}
			}

		} else if (leftBound.animationId == 19) {

			if (leftBound.frameIndex == 0) {
				// The projectile starts 48 units in front of the fighter's center, on the side
				// given by the sign of lane, at the same height.
				leftBound.impactX = leftBound.center.x + 48 * leftBound.lane;
				leftBound.impactY = leftBound.center.y;

				//initialise projectile
				leftBound.bounceX = 32;
				leftBound.bounceY = 32;
				leftBound.maxSpeed = 20;
				leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY,
						leftBound.bounceX, leftBound.bounceY);
				// This creation must run at step 0, before the setStage call below reads
				// hitEffect, and before drawState19 reads hitbox on later steps.
				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
			}

			// score2 carries the current step to drawState19, which uses it as the
			// specialMoveAnimation frame index.
			score2 = leftBound.frameIndex;
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

			if (leftBound.frameIndex > 0) {
				if (leftBound.hitbox.isReady()) {
					// Once the gate reports ready, a projectile in hitState 2 is given a target of
					// unitScale times lane divided by 5, unless a hit has already locked the
					// fighter.
					if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
						leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0F);
					}
				} else if (leftBound.frameIndex == 5 && leftBound.hitEffect.hitState < 2) {
					// If the gate is still not ready at step 5, the projectile is forced into
					// hitState 2.
					leftBound.hitEffect.hitState = 2;
				}
			}

			if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {

				// The projectile advances by the controller's deltaTime on every call after step
				// 0, whether or not it has hit.
				leftBound.hitEffect.update(camera.deltaTime);

				//stop the projectile once it reaches the opponent
				if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) &&
						leftBound.frameIndex >= 5) {

					// Locking stops the targeting above from running again on later calls, and a
					// target of 0 is set in its place.
					leftBound.locked = true;
					leftBound.hitEffect.setTargetX(0);

					if (!leftBound.timer.isExpired()) {
						// The timer is started only when isExpired reports false.
						leftBound.timer.start();
					}
				}
			}

		} else if (leftBound.animationId == 20) {

			// Ending the move sets frameIndex to hitCount, which is 6 here. The return skips the
			// step 5 to 4 loop.
			leftBound.hitCount = 6;
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 35;
			}

			// Steps 4 and 5 move the fighter 7 units times lane per call; sending step 5 back to 4
			// keeps the dash going until overlap or pause ends it.
			if (leftBound.frameIndex >= 4 && leftBound.frameIndex <= 5)
			{
				if (!camera.overlapping && !camera.paused) {
					leftBound.center.x += 7 * leftBound.lane;
					leftBound.bounds.lowerLeft.x += 7 * leftBound.lane;
				} else {
					leftBound.frameIndex = leftBound.hitCount;
					return;
				}

				//loop the dash step while moving
				if (leftBound.frameIndex == 5) {
					leftBound.frameIndex = 4;
				}
			}
		}
	}

	@Override
	public void drawState20(float xPos, float xTop)
	{
		regions = font.aura.getStepFrame(leftBound.lastStep, leftBound);
		// Aura frames follow the attack step and are drawn 256 wide, scaled by lane.
		graphics.draw(xPos, xTop, leftBound.lane * 256, 128, regions);
	}

}
