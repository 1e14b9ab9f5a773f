/*
 * Draws one fighter's battle states from its CharacterSpriteSet through Graphics, and several
 * attacks write hitCount and maxSpeed back onto the Fighter. Most states draw in a 128 box scaled
 * by lane or facing, and widen it only on chosen frames of an attack. setPosition is where
 * movement happens: for animationId 20 it steps the fighter and its bounds forward on each call.
 * It cuts that move short when the controller reports overlap or pause. beginDraw opens and
 * endDraw closes the batch on the sheet texture, so the state draws go between them.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class BattleStateRendererAlt extends Scene {

	BattleController world;
	Fighter actor;
	Fighter opponent;
	TextureRegion currentFrame;
	CharacterSpriteSet assets;
	Texture baseFrame;

	public BattleStateRendererAlt(Graphics g, BattleController w, Fighter actor) {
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
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawPortrait(float renderX, float renderY, float shift) {
		// Portrait is drawn 4 below renderY, with width shift × 64.
		graphics.drawSprite(renderX, renderY - 4, shift * 64, 64, assets.portraitRegion);
	}

	@Override
	public void drawScaled(float renderX, float renderY, float w, float h) {
		currentFrame = assets.walkAnimation.getKeyFrame(actor.distanceMoved);
		graphics.drawSprite(renderX, renderY, w * actor.lane, h, currentFrame);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void drawDefault(float renderX, float renderY) {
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
		// hitCount is written on every draw of this state, not only when it starts.
		actor.hitCount = 1;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState4(float renderX, float renderY) {
		currentFrame = assets.chargeAnimation.getStepFrame(actor.lastStep, actor);
		// Charge and block both set hitCount 2 and draw in the plain lane × 128 box with no
		// offset.
		actor.hitCount = 2;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState5(float renderX, float renderY) {
		currentFrame = assets.blockAnimation.getStepFrame(actor.lastStep, actor);
		actor.hitCount = 2;

		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
	}

	@Override
	public void drawState6(float renderX, float renderY) {
		currentFrame = assets.kickAnimation.getStepFrame(actor.lastStep, actor);
		actor.hitCount = 3;

		// Only frames 3 to 5 widen to lane × 192; for example, frame 4 with lane 1 gives width 192
		// and frame 2 gives 128. x stays at renderX, so the extra width grows from the same start.
		if(actor.frameIndex == 3 ||
				actor.frameIndex == 4 ||
				actor.frameIndex == 5
				) {
			graphics.drawSprite(renderX, renderY, actor.lane * 192, 128, currentFrame);
		}else {
			graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		}
	}

	@Override
	public void drawState7(float renderX, float renderY) {
		currentFrame = assets.ultimateAnimation.getSequenceFrame(actor.lastStep, actor);
		// hitCount 3 is written on every draw of this state.
		actor.hitCount = 3;

		// Frame 3 is the widest at lane × 256, frames 4 to 6 use 192, and any other frame uses
		// 128.
		if(actor.frameIndex == 3) {
			graphics.drawSprite(renderX, renderY, actor.lane * 256, 128, currentFrame);
		}else if(actor.frameIndex == 4 ||
				actor.frameIndex == 5 ||
				actor.frameIndex == 6
				) {
			graphics.drawSprite(renderX, renderY, actor.lane * 192, 128, currentFrame);
		}else {
			graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		}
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
		// The coordinates are unused; what happens depends only on the actor's animationId and
		// frameIndex.
		if (actor.animationId == 19) {
			actor.hitCount = 2;

			if (actor.frameIndex == 0) {
				// 200 for animationId 19, against 50 for animationId 20.
				actor.maxSpeed = 200;
			}
		}else if (actor.animationId == 20) {
			// hitCount 5 is rewritten on every call while animationId is 20.
			actor.hitCount = 5;

			if (actor.frameIndex == 0) {
				actor.maxSpeed = 50;
			}

			/* reposition */
			if (actor.frameIndex >= 3 &&
				actor.frameIndex <= 8) {
				// Checked on each call during frames 3 to 8. Either flag sets frameIndex to 9,
				// outside that range, so this code adds no more steps after it fires.
				if(world.overlapping || world.paused) {
					// end the attack early
					actor.frameIndex = 9;
				}else{
					// otherwise perform the step
					actor.position.x += (float) (actor.lane * 5);
					// Bounds move by the same amount as position, so the box stays with the
					// fighter. With lane 1, each call in frames 3 to 8 adds 5 to both; the total
					// depends on how many calls fall in those frames.
					actor.bounds.lowerLeft.x += (float) (actor.lane * 5);
				}
			}
		}
	}

	@Override
	public void drawState19(float renderX, float renderY) {
		currentFrame = assets.specialMoveAnimation.getStepFrame(actor.lastStep, actor);

		// The body is always drawn; frames 2 to 8 then add a second sprite.
		graphics.drawSprite(renderX, renderY, actor.lane * 128, 128, currentFrame);
		if(actor.frameIndex >= 2 &&  actor.frameIndex <= 8) {
			// The effect sits lane × 160 from renderX and is lane × 192 wide. Its key frame
			// argument is frameIndex - 2, so frame 2 asks for 0 and frame 8 asks for 6.
			graphics.drawSprite(renderX + actor.lane*160, renderY, actor.lane * 192 , 128, assets.attackAnimation.getKeyFrame(actor.frameIndex - 2));
		}
	}

	@Override
	public void drawState20(float renderX, float renderY) {
		currentFrame = assets.victoryAnimation.getStepFrame(actor.lastStep, actor);

		// Victory draws in the plain box and writes no fighter fields.
		graphics.drawSprite(renderX, renderY, actor.lane * 128 , 128, currentFrame);
	}

}
