/*
 * Draws one fighter's animation frames for each state and drives parts of several moves while
 * doing so. The constructor binds the graphics, the controller (as camera) and the fighter (as
 * leftBound), and picks the other fighter of the controller as rightBound. beginDraw starts
 * graphics with the texture of the fighter's animation set (font), and endDraw ends it. Each
 * drawStateN method picks a region and draws it at x, y, with the width's sign taken from lane or
 * facing. Several methods also write fighter fields such as hitCount and maxSpeed, and drawState19
 * creates, moves and tests a projectile against rightBound.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class SkillFrameRenderer extends Scene {
	/**
	 * Holds the region last chosen by a draw method; every method overwrites it before drawing.
	 */
	TextureRegion regions;
	/**
	 * Texture of the fighter's animation set; used by beginDraw and disposed by release.
	 */
	Texture textures;

	public SkillFrameRenderer(Graphics g, BattleController bc, Fighter f) {
		super();
		this.graphics = g;
		this.camera = bc;

		this.leftBound = f;
		this.font = f.animationHit;
		this.textures = font.texture;
		// Reference comparison: if f is bc.rightFighter the opponent is bc.leftFighter, and any f
		// other than bc.leftFighter also gets bc.leftFighter.
		this.rightBound = leftBound == bc.leftFighter ? bc.rightFighter : bc.leftFighter;

		// Constructing the renderer sets the fighter's crouching flag as a side effect.
		f.crouching = true;
	}

	@Override
	public void beginDraw() {
		graphics.begin(textures);
	}

	@Override
	public void drawState23(float x, float y) {
		// The idle frame is timed by the controller's deltaTime, not by the distance moved.
		regions = font.idle.getFighterFrame(camera.deltaTime, leftBound);
		// The width's sign follows lane: lane 1 gives 128, lane -1 gives -128.
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawPortrait(float x, float y, float engine) {
		// Only the width scales with engine: engine 0.5 draws 32 by 64.
		graphics.draw(x, y, engine * 64, 64, font.icon);
	}

	@Override
	public void drawScaled(float x, float y, float f, float h) {
		// The walk frame is picked by distanceMoved, so it only advances while the fighter moves.
		regions = font.walk.getFrame(leftBound.distanceMoved);
		// The caller's width f is multiplied by lane and the caller's height h is used as is.
		graphics.draw(x, y, f * leftBound.lane, h, regions);

	}

	@Override
	public void endDraw() {
		graphics.end();
	}

	@Override
	public void drawDefault(float x, float y) {
		regions = font.walk.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void release() {
		textures.dispose();
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.strafe.getFrame(leftBound.distanceMoved);
		// Unlike most states, the width here is fixed at 128 whatever the lane.
		graphics.draw(x, y, 128, 128, regions);

	}

	@Override
	public void play() {
		// empty methods
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.strafe.getFrame(leftBound.distanceMoved);
		// Fixed width of -128 whatever the lane.
		graphics.draw(x, y, -128, 128, regions);

	}

	@Override
	public void drawState3(float x, float y) {
		regions = font.attack.getStepFrame(leftBound.lastStep, leftBound);
		// hitCount is rewritten on every draw of this state, not only on the first frame.
		leftBound.hitCount = 2;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.jump.getStepFrame(leftBound.lastStep, leftBound);
		// maxSpeed is set only on frame 0.
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35f;
		leftBound.hitCount = 3;
		// Frames 2 to 6 draw 192 wide; all other frames draw 128 wide.
		if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 6)
			graphics.draw(x, y, leftBound.lane * 192, 128, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.kick.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 3;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.heavy.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 1;
		// Frames 2 and 3 use drawOffset with an extra lane times 90; lane -1 gives width -192 and
		// offset -90.
		if (leftBound.frameIndex == 2 || leftBound.frameIndex == 3)
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.special.getStepFrame(leftBound.lastStep, leftBound);
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 40f;
		leftBound.hitCount = 4;
		graphics.draw(x, y, leftBound.lane * 192, 128, regions);

	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.hurt.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.crouch.getFighterFrame(camera.deltaTime, leftBound);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState10(float x, float y) {
		// The same pose region as drawState13.
		regions = font.pose;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.defeat;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.dizzy;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.pose;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.run;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.dash;
		// This state and the ones below size by facing instead of lane.
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.charge;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slide;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawOverlay(float x, float y) {
		// The region comes from GameResources rather than from the fighter's animation set.
		regions = GameResources.teleportStand;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.finish;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.spin.getStepFrame(leftBound.lastStep, leftBound);
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void setPosition(float x, float y) {
	}

	@Override
	public void drawState19(float x, float y) {
		// on the first frame, spawn the projectile in front of the fighter
		if (leftBound.frameIndex == 0) {
			// On frame 0 the projectile starts 100 units ahead along lane: center.x 400 with lane
			// -1 gives 300.
			leftBound.impactX = leftBound.center.x + (leftBound.lane * 100);
			leftBound.impactY = leftBound.center.y;
			leftBound.bounceX = 192;
			leftBound.bounceY = 32;

			leftBound.maxSpeed = 20f;
			leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX,
					leftBound.bounceY);
			// hitbox and hitEffect are only created on frame 0, so later lines need an earlier
			// call at frame 0.
			leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);

		}

		// score2 carries the frame index used below to pick the specialMove frame.
		score2 = leftBound.frameIndex;

		// Keeps the gate in step with the projectile's hitState on every call, before isActive is
		// read.
		leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

		if (leftBound.frameIndex > 0) {

			if (leftBound.hitbox.isActive()) {
				// While the gate is active, the frame is picked directly by index rather than by
				// step.
				regions = font.specialMove.getFrameAt(score2);
				if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
					// Launches at unitScale times lane over 5; locked blocks a relaunch once the
					// target is hit.
					leftBound.hitEffect.setVelocity(Projectile.unitScale * leftBound.lane / 5.0F);
				}
				graphics.draw(x, y, leftBound.lane * 128, 128, regions);
			} else {
				regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
				// Frame 8 raises hitState to 2, which the active branch then uses to launch.
				if (leftBound.frameIndex == 8 && leftBound.hitEffect.hitState < 2)
					leftBound.hitEffect.hitState = 2;
				// Frames 1 to 3 use the wide offset draw.
				if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 3)
					graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
				else
					graphics.draw(x, y, leftBound.lane * 128, 128, regions);
			}
		}
		// Frame 0 always draws the wide offset frame.
		if (leftBound.frameIndex == 0) {
			regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		}

		// move and draw the projectile, and check whether it reached the opponent
		if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
			// The projectile only moves after frame 0.
			leftBound.hitEffect.update(camera.deltaTime);
			// The projectile is drawn only once its hitState is at least 1.
			if (leftBound.hitEffect.hitState >= 1) {
				graphics.draw(leftBound.hitEffect.position.x, leftBound.hitEffect.position.y,
						leftBound.lane * 192, 128, font.attackAnimation.getFrame(camera.deltaTime));
			}
			// A hit counts only when the bounds overlap on frame 8; it stops the projectile and
			// starts the timer at most once.
			if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex == 8) {
				leftBound.locked = true;
				leftBound.hitEffect.setVelocity(0);
				if (!leftBound.timer.isRunning())
					leftBound.timer.start();
			}
		}

	}

	@Override
	public void drawState20(float x, float y) {

		regions = font.aura.getStepFrame(leftBound.lastStep, leftBound);
		// maxSpeed is set only on frame 0.
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 140f;
		// Called on every draw of this state, not only on frame 0.
		leftBound.updateAttack(0.05F, 11);

		leftBound.hitCount = 6;

		if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 3)
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);
		// frames 6 to 11 also draw the aura effect in front of the fighter
		if (leftBound.frameIndex >= 6 && leftBound.frameIndex <= 11) {

			// Frames 6 to 11 map to effect frames 0 to 5, drawn 256 square one 128 step ahead
			// along lane.
			graphics.draw(x + (128 * leftBound.lane), y, leftBound.lane * 256, 256,
					font.hurtAnimation.getFrame(leftBound.frameIndex - 6));
		}
	}
}
