/*
 * Draws one fighter's current battle state from its CharacterSpriteSet, and some attack states
 * also write attack fields back onto that Fighter. The constructor takes the sprite set, its sheet
 * texture and the other fighter from the BattleController, and marks the actor as crouching. Each
 * draw method picks a region and passes it to Graphics.drawSprite, with a width scaled by lane or
 * facing. The region is either fixed or looked up from an animation by controller delta time,
 * distance moved or last step. beginDraw opens and endDraw closes the batch on the sheet texture,
 * so the state draws belong between them.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class BattleStateRenderer extends Scene {

	BattleController world;
	Fighter actor;
	Fighter opponent;
	TextureRegion currentFrame;
	CharacterSpriteSet assets;
	Texture baseFrame;

	public BattleStateRenderer(Graphics g, BattleController w, Fighter actor) {
		this.graphics = g;
		this.world = w;
		this.actor = actor;
		this.assets = actor.animationHit;
		this.font = this.assets;
		this.baseFrame = assets.texture;
		// Takes whichever controller fighter is not actor; if actor matches neither, this falls to
		// leftFighter.
		this.opponent = (actor == w.leftFighter) ? w.rightFighter : w.leftFighter;

		// Side effect on the shared Fighter: building the renderer sets its crouching flag.
		actor.crouching = true;
	}

	@Override
	public void beginDraw() {
		graphics.beginBatch(baseFrame);
	}

	@Override
	public void drawState23(float renderX, float renderY) {
		// Run frames advance by the controller's frame time, not by distance moved.
		currentFrame = assets.runAnimation.getFrame(world.deltaTime, actor);
		// Width is actor.lane times 128, so lane sets both the sign and the scale of the width
		// while the height stays 128.
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawPortrait(float renderX, float renderY, float shift) {
		// Width is shift times 64 against a fixed height of 64.
		graphics.drawSprite(renderX, renderY, shift * 64, 64, assets.portraitRegion);
	}

	@Override
	public void drawScaled(float renderX, float renderY, float w, float h) {
		currentFrame = assets.walkAnimation.getKeyFrame(actor.distanceMoved);
		// Caller supplies the box; only the width is multiplied by lane.
		graphics.drawSprite(renderX, renderY, w * actor.lane, h, currentFrame);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void drawDefault(float renderX, float renderY) {
		// Walk frames are chosen by distance moved, so a fighter that does not move keeps the same
		// frame.
		currentFrame = assets.walkAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void release() {
		// Disposes the sheet texture taken from assets, so no draw should run after this.
		baseFrame.dispose();
	}

	@Override
	public void drawState2(float renderX, float renderY) {
		currentFrame = assets.leapAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, 128, 128, currentFrame);
	}

	@Override
	public void play() {}

	@Override
	public void drawState1(float renderX, float renderY) {
		currentFrame = assets.leapAnimation.getKeyFrame(actor.distanceMoved);
		// Same leap frame as drawState2 but with width -128; neither of the two uses lane.
		graphics.drawSprite(renderX, renderY, -128, 128, currentFrame);
	}

	@Override
	public void drawState3(float renderX, float renderY) {
		currentFrame = assets.specialAnimation.getStepFrame(actor.lastStep, actor);
		// hitCount is written on every draw of this state, not only when the state starts.
		actor.hitCount = 1;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState4(float renderX, float renderY) {
		currentFrame = assets.chargeAnimation.getStepFrame(actor.lastStep, actor);
		// maxSpeed is set only while the step animation is on frame 0; later frames leave whatever
		// value the actor holds.
		if (actor.frameIndex == 0) {
			actor.maxSpeed = 35;
		}
		actor.hitCount = 1;

		// With lane 1 the sprite shifts 32 on x and 64 on y and is drawn 192 wide and 256 tall.
		graphics.drawSprite(renderX + actor.lane*32, renderY + 64, actor.lane * 192 , 256, currentFrame);
	}

	@Override
	public void drawState5(float renderX, float renderY) {
		currentFrame = assets.blockAnimation.getStepFrame(actor.lastStep, actor);
		if (actor.frameIndex == 0) {
			actor.maxSpeed = 35;
		}
		actor.hitCount = 1;

		graphics.drawSprite(renderX + actor.lane*32, renderY + 64, actor.lane * 192 , 256, currentFrame);
	}

	@Override
	public void drawState6(float renderX, float renderY) {
		currentFrame = assets.kickAnimation.getStepFrame(actor.lastStep, actor);
		if (actor.frameIndex == 0) {
			actor.maxSpeed = 35;
		}
		// Kick sets hitCount 3, unlike the 1 of states 3 to 5, and keeps a 128 height with no y
		// offset.
		actor.hitCount = 3;

		graphics.drawSprite(renderX + actor.lane*32, renderY, actor.lane * 192 , 128, currentFrame);
	}

	@Override
	public void drawState7(float renderX, float renderY) {
		currentFrame = assets.ultimateAnimation.getSequenceFrame(actor.lastStep, actor);

		if (actor.frameIndex == 0) {
			// 80 here, against 35 for states 4 to 6.
			actor.maxSpeed = 80;
		}

		actor.hitCount = 1;

		// With lane 1 the 256-wide frame starts 64 right of renderX.
		graphics.drawSprite(renderX + actor.lane*64, renderY, actor.lane * 256 , 128, currentFrame);
	}

	@Override
	public void drawState8(float renderX, float renderY) {
		currentFrame = assets.skillAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState9(float renderX, float renderY) {
		currentFrame = assets.castAnimation.getFrame(world.deltaTime, actor);
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState10(float renderX, float renderY) {
		currentFrame = assets.riseRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState11(float renderX, float renderY) {
		currentFrame = assets.throwRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState12(float renderX, float renderY) {
		currentFrame = assets.grabRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState13(float renderX, float renderY) {
		currentFrame = assets.riseRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState14(float renderX, float renderY) {
		currentFrame = assets.readyRegion;
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState15(float renderX, float renderY) {
		currentFrame = assets.introRegion;
		// From this state on, most widths follow actor.facing instead of actor.lane.
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState16(float renderX, float renderY) {
		currentFrame = assets.jumpRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState17(float renderX, float renderY) {
		currentFrame = assets.fallRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawOverlay(float renderX, float renderY) {
		// Region comes from GameResources, not from the fighter's own set.
		currentFrame = GameResources.teleportStand;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState21(float renderX, float renderY) {
		currentFrame = assets.tauntRegion;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawAura(float renderX, float renderY) {
		currentFrame = GameResources.teleportGround;
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void drawState18(float renderX, float renderY) {
		currentFrame = assets.jumpAnimation.getStepFrame(actor.lastStep, actor);
		graphics.drawSprite(renderX, renderY, actor.facing * 128, 128, currentFrame);
	}

	@Override
	public void setPosition(float renderX, float renderY) {
		// Ignores its coordinates and acts only while the actor's animationId is 19.
		if (actor.animationId == 19) {
			actor.hitCount = 2;
			if (actor.frameIndex == 0) {
				actor.maxSpeed = 120;
			}
			// Runs on every call while animationId is 19, with the fixed arguments 0.05F and 5.
			actor.updateAttack(0.05F, 5);
		}
	}

	@Override
	public void drawState19(float renderX, float renderY) {
		currentFrame = assets.specialMoveAnimation.getStepFrame(actor.lastStep, actor);

		// Only frame 8 shifts by lane × 82 instead of lane × 64; with lane 1 that is 18 further
		// right.
		if (actor.frameIndex == 8) {
			graphics.drawSprite(renderX + actor.lane*82, renderY, actor.lane * 256 , 128, currentFrame);
		} else {
			graphics.drawSprite(renderX + actor.lane*64, renderY, actor.lane * 256 , 128, currentFrame);
		}
	}

	@Override
	public void drawState20(float renderX, float renderY) {
		currentFrame = assets.victoryAnimation.getStepFrame(actor.lastStep, actor);
		actor.hitCount = 2;
		if(actor.frameIndex == 0) {
			// 180 is the highest maxSpeed this class sets (others: 35, 80, 120).
			actor.maxSpeed = 180;
		}

		// Largest box in this class: 320 × lane wide and 192 tall, offset lane × 96 on x and 32 on
		// y.
		graphics.drawSprite(renderX + actor.lane*96, renderY + 32, actor.lane * 320 , 192, currentFrame);
	}

}
