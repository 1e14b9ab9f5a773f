package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.gl.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * This class follows the same draw contract as BattleStateRenderer. It draws the guard lower,
 * sizes kicks, specials and ultimates by attackState or at base size, and moves the actor itself
 * during animation 20.
 */
public class BattleStateRendererAlt extends Scene {

	public BattleStateRendererAlt(Graphics g, BattleController w, Fighter actor) {
		this.graphics = g;
		this.world = w;
		this.actor = actor;
		this.assets = actor.animationHit;
		this.baseFrame = assets.texture;
		this.opponent = (actor == w.leftFighter) ? w.rightFighter : w.leftFighter;

		actor.crouching = true;
	}

	@Override
	public void drawBase() {
		graphics.beginBatch(baseFrame);
	}

	@Override
	public void drawStandFrame(float renderX, float renderY) {
		currentFrame = assets.standAnimation.getTimedFrame(world.deltaTime, actor);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawGuard(float renderX, float renderY, float shift) {
		// The guard sits 4 units lower than in BattleStateRenderer.
		graphics.drawSprite(renderX, renderY - 4, shift * 64, 64, assets.guardRegion);
	}

	@Override
	public void drawScaledFrame(float renderX, float renderY, float w, float h) {
		currentFrame = assets.crouchAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, w * actor.lane, h, currentFrame);
	}

	@Override
	public void endBase() {
		graphics.endBatch();
	}

	@Override
	public void drawCrouchFrame(float renderX, float renderY) {
		currentFrame = assets.crouchAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void releaseBase() {
		baseFrame.dispose();
	}

	@Override
	public void drawLeapFrame(float renderX, float renderY) {
		currentFrame = assets.leapAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, 128, 128, currentFrame);
	}

	@Override
	public void noop() {}

	@Override
	public void drawBackLeapFrame(float renderX, float renderY) {
		currentFrame = assets.leapAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, -128, 128, currentFrame);
	}

	@Override
	public void drawPunchFrame(float renderX, float renderY) {
		currentFrame = assets.punchAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 1;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawKickFrame(float renderX, float renderY) {
		currentFrame = assets.kickAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 2;

		// Kicks here use the base 128x128 size with no offset and set hitCount 2. maxSpeed is
		// never touched.
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawHeavyKickFrame(float renderX, float renderY) {
		currentFrame = assets.heavyKickAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 2;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawSpecialFrame(float renderX, float renderY) {
		currentFrame = assets.specialAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 3;

		// attackStates 3 to 5 widen the special to 192. Every other state draws it at 128.
		if(actor.attackState == 3 ||
				actor.attackState == 4 ||
				actor.attackState == 5
				) {
			graphics.drawSprite(renderX, renderY, actor.lane * 192, 128, currentFrame);
		}else {
			graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		}
	}

	@Override
	public void drawUltimateFrame(float renderX, float renderY) {
		currentFrame = assets.ultimateAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 3;

		// The ultimate width depends on attackState: 3 gives 256, 4 to 6 give 192, and anything
		// else gives 128.
		if(actor.attackState == 3) {
			graphics.drawSprite(renderX, renderY, actor.lane * 256, 128, currentFrame);
		}else if(actor.attackState == 4 ||
				actor.attackState == 5 ||
				actor.attackState == 6
				) {
			graphics.drawSprite(renderX, renderY, actor.lane * 192, 128, currentFrame);
		}else {
			graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		}
	}

	@Override
	public void drawBlockFrame(float renderX, float renderY) {
		currentFrame = assets.blockAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawHurtFrame(float renderX, float renderY) {
		currentFrame = assets.hurtAnimation.getTimedFrame(world.deltaTime, actor);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawStunFrame(float renderX, float renderY) {
		currentFrame = assets.riseRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawFallFrame(float renderX, float renderY) {
		currentFrame = assets.fallRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawGroundFrame(float renderX, float renderY) {
		currentFrame = assets.groundRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawRiseFrame(float renderX, float renderY) {
		currentFrame = assets.riseRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawDizzyFrame(float renderX, float renderY) {
		currentFrame = assets.dizzyRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawIntroFrame(float renderX, float renderY) {
		currentFrame = assets.introRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawVictoryFrame(float renderX, float renderY) {
		currentFrame = assets.victoryRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawDefeatFrame(float renderX, float renderY) {
		currentFrame = assets.defeatRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawTeleportStandFrame(float renderX, float renderY) {
		currentFrame = GameResources.teleportStand;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawTauntFrame(float renderX, float renderY) {
		currentFrame = assets.tauntRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawTeleportGroundFrame(float renderX, float renderY) {
		currentFrame = GameResources.teleportGround;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawCelebrateFrame(float renderX, float renderY) {
		currentFrame = assets.celebrateAnimation.getSequenceFrame(actor.lastStep, actor);
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void updateStep(float renderX, float renderY) {
		// Animation 19 only sets hitCount and maxSpeed here. Unlike BattleStateRenderer, it never
		// calls updateAttack.
		if (actor.animationId == 19) {
			actor.hitCount = 2;

			if (actor.attackState == 0) {
				actor.maxSpeed = 200;
			}
		}else if (actor.animationId == 20) {
			// Animation 20 sets hitCount to 5, the highest value these renderers assign.
			actor.hitCount = 5;

			if (actor.attackState == 0) {
				actor.maxSpeed = 50;
			}

			/* reposition */
			if (actor.attackState >= 3 &&
				actor.attackState <= 8) {
				// While the fighters overlap or the world is paused, jumping to state 9 skips the
				// remaining stepping states 3 to 8.
				if(world.overlapping || world.paused) {
					// end the attack early
					actor.attackState = 9;
				}else{
					// otherwise perform the step
					actor.position.x += (float) (actor.lane * 5);
					// Position and bounds move together so the collision box stays under the
					// sprite. Each call moves 5 units in the lane direction, so lane -1 moves -5
					// per call.
					actor.bounds.lowerLeft.x += (float) (actor.lane * 5);
				}
			}
		}
	}

	@Override
	public void drawComboFrame(float renderX, float renderY) {
		currentFrame = assets.comboAnimation.getSequenceFrame(actor.lastStep, actor);

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		// The effect is drawn 160 per lane ahead of the fighter at 192x128, on top of the base
		// combo frame. The key-frame input is attackState - 2, which runs from 0 at state 2 to 6
		// at state 8.
		if(actor.attackState >= 2 &&  actor.attackState <= 8) {
			graphics.drawSprite(renderX + actor.lane*160, renderY, actor.lane * 192 , 128, assets.comboEffectAnimation.getKeyFrame(actor.attackState - 2));
		}
	}

	@Override
	public void drawFinisherFrame(float renderX, float renderY) {
		currentFrame = assets.finisherAnimation.getSequenceFrame(actor.lastStep, actor);

		// The finisher is drawn at base size, and hitCount and maxSpeed are left unchanged.
		graphics.drawSprite(renderX, renderY, actor.lane * 128 , 128, currentFrame);
	}

}
