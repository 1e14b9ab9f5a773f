package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Draws one fighter's animation states. leftBound is the fighter drawn, and rightBound is the
 * other fighter of the same BattleController.
 */
public class SkillFrameRenderer extends Scene {

	public SkillFrameRenderer(Graphics g, BattleController bc, Fighter f) {
		super();
		this.graphics = g;
		this.camera = bc;

		this.leftBound = f;
		this.font = f.animationHit;
		this.textures = font.texture;
		// If f is neither of bc's fighters, rightBound falls back to bc.leftFighter.
		this.rightBound = leftBound == bc.leftFighter ? bc.rightFighter : bc.leftFighter;

		// Creating the renderer marks the fighter as crouching.
		f.crouching = true;
	}

	@Override
	public void beginDraw() {
		// Every draw call must fall between beginDraw and endDraw, using the texture taken from
		// f.animationHit.
		graphics.begin(textures);
	}

	@Override
	public void drawIdle(float x, float y) {
		regions = font.idle.getFighterFrame(camera.deltaTime, leftBound);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawSmall(float x, float y, float engine) {
		graphics.draw(x, y, engine * 64, 64, font.icon);
	}

	@Override
	public void drawScaled(float x, float y, float f, float h) {
		regions = font.walk.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, f * leftBound.lane, h, regions);

	}

	@Override
	public void endDraw() {
		graphics.end();
	}

	@Override
	public void drawStanding(float x, float y) {
		regions = font.walk.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void release() {
		textures.dispose();
	}

	@Override
	public void drawGuard(float x, float y) {
		regions = font.strafe.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, 128, 128, regions);

	}

	@Override
	public void clearFrame() {
		// empty methods
	}

	@Override
	public void drawBlock(float x, float y) {
		regions = font.strafe.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, -128, 128, regions);

	}

	@Override
	public void drawAttack(float x, float y) {
		regions = font.attack.getStepFrame(leftBound.lastStep, leftBound);
		// hitCount is rewritten on every draw call for this state.
		leftBound.hitCount = 2;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawJump(float x, float y) {
		regions = font.jump.getStepFrame(leftBound.lastStep, leftBound);
		// maxSpeed is set only on the first frame.
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35f;
		leftBound.hitCount = 3;
		// Frames 2 to 6 use a 192-wide frame, all others 128.
		if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 6)
			graphics.draw(x, y, leftBound.lane * 192, 128, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawKick(float x, float y) {
		regions = font.kick.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 3;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawHeavy(float x, float y) {
		regions = font.heavy.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 1;
		// Frames 2 and 3 draw 192 wide, offset by lane times 90.
		if (leftBound.frameIndex == 2 || leftBound.frameIndex == 3)
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawSpecial(float x, float y) {
		regions = font.special.getStepFrame(leftBound.lastStep, leftBound);
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 40f;
		leftBound.hitCount = 4;
		graphics.draw(x, y, leftBound.lane * 192, 128, regions);

	}

	@Override
	public void drawHurt(float x, float y) {
		regions = font.hurt.getFrame(leftBound.distanceMoved);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawCrouch(float x, float y) {
		regions = font.crouch.getFighterFrame(camera.deltaTime, leftBound);
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawWin(float x, float y) {
		regions = font.pose;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);

	}

	@Override
	public void drawDefeat(float x, float y) {
		regions = font.defeat;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawDizzy(float x, float y) {
		regions = font.dizzy;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawFall(float x, float y) {
		regions = font.pose;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawRun(float x, float y) {
		regions = font.run;
		graphics.draw(x, y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawDash(float x, float y) {
		regions = font.dash;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawCharge(float x, float y) {
		regions = font.charge;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawSlide(float x, float y) {
		regions = font.slide;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawEffectA(float x, float y) {
		regions = GameResources.teleportStand;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);

	}

	@Override
	public void drawFinish(float x, float y) {
		regions = font.finish;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawEffectB(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawSpin(float x, float y) {
		regions = font.spin.getStepFrame(leftBound.lastStep, leftBound);
		graphics.draw(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawAttackSequence(float x, float y) {
	}

	@Override
	public void drawSpecialMove(float x, float y) {
		// on the first frame, spawn the projectile in front of the fighter
		if (leftBound.frameIndex == 0) {
			// Spawn point is 100 units ahead of the fighter's center along lane, e.g. center.x 300
			// gives 400 with lane 1 and 200 with lane -1. Each draw on frame 0 replaces hitEffect
			// and hitbox with new objects.
			leftBound.impactX = leftBound.center.x + (leftBound.lane * 100);
			leftBound.impactY = leftBound.center.y;
			leftBound.bounceX = 192;
			leftBound.bounceY = 32;

			leftBound.maxSpeed = 20f;
			leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX,
					leftBound.bounceY);
			// The hitbox starts from the projectile's state at spawn time.
			leftBound.hitbox = new StageGate(leftBound.hitEffect.state, 0, 1);

		}

		// score2 holds the frame index used to pick the frame while the hitbox is active.
		score2 = leftBound.frameIndex;

		// The hitbox must be updated before isActive is read below, so the branch follows the
		// projectile's current state.
		leftBound.hitbox.update(leftBound.hitEffect.state);

		if (leftBound.frameIndex > 0) {

			if (leftBound.hitbox.isActive()) {
				regions = font.specialMove.getFrameAt(score2);
				if (leftBound.hitEffect.state == 2 && !leftBound.locked) {
					// Launch speed is a fifth of Projectile.unitScale, with its sign taken from
					// lane. It is skipped once locked, so a projectile halted on hit stays halted.
					leftBound.hitEffect.setVelocity(Projectile.unitScale * leftBound.lane / 5.0F);
				}
				graphics.draw(x, y, leftBound.lane * 128, 128, regions);
			} else {
				regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
				// Frame 8 forces the state up to 2, which the active branch above reads to launch
				// the projectile.
				if (leftBound.frameIndex == 8 && leftBound.hitEffect.state < 2)
					leftBound.hitEffect.state = 2;
				if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 3)
					graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
				else
					graphics.draw(x, y, leftBound.lane * 128, 128, regions);
			}
		}
		// Frame 0 skips both branches above and always draws with the 90-unit offset.
		if (leftBound.frameIndex == 0) {
			regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		}

		// move and draw the projectile, and check whether it reached the opponent
		if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
			// The projectile moves only from frame 1 on, and is drawn only once its state reaches
			// 1.
			leftBound.hitEffect.update(camera.deltaTime);
			if (leftBound.hitEffect.state >= 1) {
				graphics.draw(leftBound.hitEffect.position.x, leftBound.hitEffect.position.y,
						leftBound.lane * 192, 128, font.projectile.getLoopFrame(camera.deltaTime));
			}
			// A hit counts only while frame 8 is shown. The timer starts only if it is not already
			// running, so repeated overlaps do not restart it.
			if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex == 8) {
				leftBound.locked = true;
				leftBound.hitEffect.setVelocity(0);
				if (!leftBound.timer.isRunning())
					leftBound.timer.start();
			}
		}

	}

	@Override
	public void drawAura(float x, float y) {

		regions = font.aura.getStepFrame(leftBound.lastStep, leftBound);
		if (leftBound.frameIndex == 0)
			leftBound.maxSpeed = 140f;
		// Frame timing is reset on every draw call, not only on frame 0.
		leftBound.setFrameTiming(0.05F, 11);

		leftBound.hitCount = 6;

		if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 3)
			graphics.drawOffset(x, y, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
		else
			graphics.draw(x, y, leftBound.lane * 128, 128, regions);
		// frames 6 to 11 also draw the aura effect in front of the fighter
		if (leftBound.frameIndex >= 6 && leftBound.frameIndex <= 11) {

			// Effect frames 0 to 5 map to fighter frames 6 to 11, e.g. frame 9 shows effect frame
			// 3. The effect is drawn 128 units ahead at 256 by 256.
			graphics.draw(x + (128 * leftBound.lane), y, leftBound.lane * 256, 256,
					font.auraEffect.getFrameAt(leftBound.frameIndex - 6));
		}
	}
}
