package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.gl.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter's states from that fighter's sprite set. Several draw methods also set
 * hitCount and maxSpeed on the actor, so calling one changes combat values as well as the picture.
 */
public class BattleStateRenderer extends Scene {

	public BattleStateRenderer(Graphics g, BattleController w, Fighter actor) {
		this.graphics = g;
		this.world = w;
		this.actor = actor;
		this.assets = actor.animationHit;
		this.baseFrame = assets.texture;
		// The opponent is whichever of the controller's two fighters is not this actor.
		this.opponent = (actor == w.leftFighter) ? w.rightFighter : w.leftFighter;

		actor.crouching = true;
	}

	@Override
	public void drawBase() {
		// Every draw call below belongs between drawBase and endBase, batched against the sprite
		// set's texture.
		graphics.beginBatch(baseFrame);
	}

	@Override
	public void drawStandFrame(float renderX, float renderY) {
		currentFrame = assets.standAnimation.getTimedFrame(world.deltaTime, actor);
		// The width is lane times 128. A lane of -1 gives -128, the same width drawBackLeapFrame
		// uses for the mirrored leap.
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawGuard(float renderX, float renderY, float shift) {
		graphics.drawSprite(renderX, renderY, shift * 64, 64, assets.guardRegion);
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
		// baseFrame is the sprite set's own texture. After this call, drawBase has nothing valid
		// to batch against.
		baseFrame.dispose();
	}

	@Override
	public void drawLeapFrame(float renderX, float renderY) {
		currentFrame = assets.leapAnimation.getKeyFrame(actor.distanceMoved);
		// Leaps ignore lane. Forward is always +128 wide and back is always -128.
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
		// maxSpeed is set only while attackState is 0. Once the move has advanced, this method
		// leaves it alone.
		if (actor.attackState == 0) {
			actor.maxSpeed = 35;
		}
		actor.hitCount = 1;

		// Kick frames are drawn 192x256 and shifted by lane*32 forward and 64 up. With lane 1 the
		// sprite is 1.5 times as wide and twice as tall as the 128x128 stand frame.
		graphics.drawSprite(renderX + actor.lane*32, renderY + 64, actor.lane * 192 , 256, currentFrame);
	}

	@Override
	public void drawHeavyKickFrame(float renderX, float renderY) {
		currentFrame = assets.heavyKickAnimation.getSequenceFrame(actor.lastStep, actor);
		if (actor.attackState == 0) {
			actor.maxSpeed = 35;
		}
		actor.hitCount = 1;

		graphics.drawSprite(renderX + actor.lane*32, renderY + 64, actor.lane * 192 , 256, currentFrame);
	}

	@Override
	public void drawSpecialFrame(float renderX, float renderY) {
		currentFrame = assets.specialAnimation.getSequenceFrame(actor.lastStep, actor);
		if (actor.attackState == 0) {
			actor.maxSpeed = 35;
		}
		// Specials set hitCount to 3, where punches and kicks set 1.
		actor.hitCount = 3;

		graphics.drawSprite(renderX + actor.lane*32, renderY, actor.lane * 192 , 128, currentFrame);
	}

	@Override
	public void drawUltimateFrame(float renderX, float renderY) {
		currentFrame = assets.ultimateAnimation.getSequenceFrame(actor.lastStep, actor);

		if (actor.attackState == 0) {
			actor.maxSpeed = 80;
		}

		actor.hitCount = 1;

		// The ultimate is drawn twice the stand width (256) and shifted 64 per lane.
		graphics.drawSprite(renderX + actor.lane*64, renderY, actor.lane * 256 , 128, currentFrame);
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
		// Intro, victory, defeat, taunt, teleport and celebrate frames use facing instead of lane
		// for their width sign.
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
		// Only animationId 19 does anything here; every other id leaves the actor untouched.
		if (actor.animationId == 19) {
			actor.hitCount = 2;
			if (actor.attackState == 0) {
				actor.maxSpeed = 120;
			}
			// updateAttack runs on every call while animation 19 is active, not only at
			// attackState 0.
			actor.updateAttack(0.05F, 5);
		}
	}

	@Override
	public void drawComboFrame(float renderX, float renderY) {
		currentFrame = assets.comboAnimation.getSequenceFrame(actor.lastStep, actor);

		// At attackState 8 the combo sprite is shifted 82 per lane instead of 64.
		if (actor.attackState == 8) {
			graphics.drawSprite(renderX + actor.lane*82, renderY, actor.lane * 256 , 128, currentFrame);
		} else {
			graphics.drawSprite(renderX + actor.lane*64, renderY, actor.lane * 256 , 128, currentFrame);
		}
	}

	@Override
	public void drawFinisherFrame(float renderX, float renderY) {
		currentFrame = assets.finisherAnimation.getSequenceFrame(actor.lastStep, actor);
		actor.hitCount = 2;
		if(actor.attackState == 0) {
			actor.maxSpeed = 180;
		}

		// The finisher is drawn 320x192, shifted 96 forward and 32 up. That is 2.5 times the stand
		// width and 1.5 times its height.
		graphics.drawSprite(renderX + actor.lane*96, renderY + 32, actor.lane * 320 , 192, currentFrame);
	}

}
