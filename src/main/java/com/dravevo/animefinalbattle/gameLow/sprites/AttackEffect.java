/*
 * Draws one fighter's sprites from the frame set held in that fighter's animationHit and adjusts
 * that fighter's movement values on certain animation ids. The constructor takes the fighter, then
 * finds the opponent through the BattleController. Each frame, beginDraw opens a batch on the
 * frame set's texture, the drawing methods pick a region from fighter fields such as lastStep,
 * frameIndex and distanceMoved and draw it, and endDraw closes the batch. Several of these methods
 * also write maxSpeed, hitCount and position on the fighter.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class AttackEffect extends Scene {
	TextureRegion regions;
	Texture textures;

	/**
	 * Before returning, the constructor sets stunned and canBlock to true on the fighter and sets
	 * state and frame to 100.
	 */
	public AttackEffect(Graphics graphics, BattleController camera,
			Fighter leftBound) {
		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = leftBound;
		font = leftBound.animationHit;
		textures = font.texture;

		// This compares references, so rightBound becomes whichever controller fighter is not
		// leftBound, even when both fighters share equal data.
		if (leftBound == camera.leftFighter)
			rightBound = camera.rightFighter;
		else
			rightBound = camera.leftFighter;

		leftBound.stunned = true;
		leftBound.canBlock = true;
		this.state = 100;
		this.frame = 100;
	}

	@Override
	public void beginDraw() {
		// Every region drawn before endDraw is taken from this one texture, which is the only
		// texture bound for the batch.
		graphics.beginBatch(textures);
	}

	@Override
	public void play() {
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}

	@Override
	public void release() {
		// This disposes the texture taken from the fighter's animationHit, not a copy held only by
		// this class.
		textures.dispose();
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.defeatFrame;
		// Width is 100 times lane, so the lane value sets the sign and size of the width. Every
		// fighter sprite is drawn 12 units below y.
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.standRegion;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}


	@Override
	public void drawState23(float x, float y) {
		regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawDefault(float x, float y) {
		// The constructor sets canBlock to true, so this shows the first run frame until canBlock
		// is cleared. After that the walk frame follows distanceMoved.
		regions = leftBound.canBlock ? font.runAnimation.getFrame(0) : font.walkAnimation
				.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.runFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// The body is 150 wide and starts 30 lane-units behind x. From frameIndex 4 an attack
		// overlay is drawn 35 ahead. For example, frameIndex 6 shows attack frame 2.
		graphics.drawSprite(x - 30 * leftBound.lane, y - 12f, 150 * leftBound.lane, 100,
				regions);
		if (leftBound.frameIndex >= 4) {
			graphics.drawSprite(x + 35 * leftBound.lane, y - 12f, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 4));
		}
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.castAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.dizzyFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.standRegion;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// Drawing also changes fighter state: maxSpeed is set on frameIndex 0 and hitCount is set
		// on every call, so skipping this draw would skip those writes.
		if (leftBound.frameIndex == 0) {
			leftBound.maxSpeed = 50;
		}
		leftBound.hitCount = 2;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.lane, 100,regions);
		// The attack overlay starts two frames into the step, so frameIndex 2 maps to attack frame
		// 0, drawn 25 lane-units ahead.
		if (leftBound.frameIndex >= 2) {
			graphics.drawSprite(x + 25 * leftBound.lane, y - 12f, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 2));
		}
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.dashEffect.getFrame(leftBound.distanceMoved);
		// Unlike most draws, the width here is a fixed 100, not scaled by lane. drawState1 draws
		// the same frame with width -100.
		graphics.drawSprite(x, y - 12f, 100, 100, regions);
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.dashEffect.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y - 12f, -100, 100, regions);
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// The block body is shifted 50 back. Its overlay begins at frameIndex 5 and uses attack
		// frame frameIndex minus 5.
		graphics.drawSprite(x - 50 * leftBound.lane, y - 12f, 150 * leftBound.lane, 100,
				regions);
		if (leftBound.frameIndex >= 5) {
			graphics.drawSprite(x + 25 * leftBound.lane, y - 12f, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 5));
		}
	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// At 250 wide and shifted 80 back, this is the widest sprite in the class.
		graphics.drawSprite(x - 80 * leftBound.lane, y - 12f, 250 * leftBound.lane, 100,
				regions);
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// The ultimate sprite is shifted 40 forward, not backward, with a width of 200.
		graphics.drawSprite(x + 40 * leftBound.lane, y - 12f, 200 * leftBound.lane, 100,
				regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		regions = GameResources.teleportStand;
		// This and the next few draws scale by facing rather than lane.
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		regions = font.dashFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.chargeFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slideFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float width) {
		// Only the horizontal size follows width. The height stays at 50, and no 12-unit offset is
		// applied.
		graphics.drawSprite(x, y, 50 * width, 50, font.portraitRegion);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.jumpAnimation
				.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.finishFrame;
		graphics.drawSprite(x, y - 12f, 100 * leftBound.facing, 100, regions);
	}

	@Override
	public void drawScaled(float x, float y,float scale,float height) {
		// The frame is chosen as in drawDefault, but the caller supplies the horizontal scale
		// (times lane) and the height.
		regions = leftBound.canBlock ? font.runAnimation.getFrame(0) : font.walkAnimation
				.getFrame(leftBound.distanceMoved);
		graphics.drawSprite(x, y - 12f, scale * leftBound.lane, height, regions);
	}

	@Override
	public void setPosition(float x, float y) {
		// during the active frames the fighter is pushed forward unless blocked or paused
		if (leftBound.animationId == 4) {
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 70;
			}
			leftBound.hitCount = 4;
			if (leftBound.frameIndex >= 1 && leftBound.frameIndex <= 2) {
				if (!camera.overlapping && !camera.paused) {
					// Center and bounds.min move by the same amount so the collision box stays
					// aligned with the fighter. With lane 1, two calls on frameIndex 1 add 10 to
					// both.
					leftBound.center.x += 5 * leftBound.lane;
					leftBound.bounds.min.x += 5 * leftBound.lane;
				}
			}
		} else if (leftBound.animationId == 5) {
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 50;
			}
			leftBound.hitCount = 5;
			// Id 5 pushes 7 per call, but only on frameIndex 2 and 3.
			if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 3) {
				if (!camera.overlapping && !camera.paused) {
					leftBound.center.x += 7 * leftBound.lane;
					leftBound.bounds.min.x += 7 * leftBound.lane;
				}
			}
		} else if (leftBound.animationId == 6) {
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 25;
			}
			leftBound.hitCount = 8;
			// Id 6 has the longest push window, frameIndex 4 to 6, with the lowest start speed of
			// 25 and hitCount 8.
			if (leftBound.frameIndex >= 4 && leftBound.frameIndex <= 6) {
				if (!camera.overlapping && !camera.paused) {
					leftBound.center.x += 7 * leftBound.lane;
					leftBound.bounds.min.x += 7 * leftBound.lane;
				}
			}
		} else if (leftBound.animationId == 7) {
			if (leftBound.frameIndex == 0) {
				// Id 7 sets hitCount only on frameIndex 0. Every call then passes the fixed values
				// 5, 0.06f and 7 to triggerGuard.
				leftBound.maxSpeed = 60;
				leftBound.hitCount = 2;
			}
			leftBound.triggerGuard(5, 0.06f,7);
		} else if (leftBound.animationId == 19) {
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 120;
			}
			leftBound.hitCount = 1;
			// Ids 19 and 20 pass their own pair of constants to updateAttack on every call. Id 20
			// sets hitCount 8 only after the update.
			leftBound.updateAttack(0.1f,5);
		} else if (leftBound.animationId == 20) {
			if (leftBound.frameIndex == 0) {
				leftBound.maxSpeed = 240;
			}
			leftBound.updateAttack(0.05f,12);
			leftBound.hitCount = 8;
		}
	}

	@Override
	public void drawState19(float x, float y) {
		regions = font.specialMoveAnimation
				.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawSprite(x, y - 12f, 150 * leftBound.lane, 100, regions);
		// On frameIndex 1 and 2, one attack sprite and one hurt sprite are drawn 10 units higher,
		// at 70 and 100 lane-units ahead, using frame frameIndex minus 1.
		if (leftBound.frameIndex >= 1 && leftBound.frameIndex <= 2) {
			graphics.drawSprite(x + 70 * leftBound.lane, y - 12f + 10, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 1));
			graphics.drawSprite(x + 100 * leftBound.lane, y - 12f + 10, 50 * leftBound.lane,
					100, font.hurtAnimation.getFrame(leftBound.frameIndex - 1));
		}
		// On frameIndex 3 and 4 the pair is doubled, 5 units above and 5 units below. The upper
		// hurt sprite sits at 90 instead of 100.
		if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 4) {
			graphics.drawSprite(x + 70 * leftBound.lane, y - 12f + 5, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 3));
			graphics.drawSprite(x + 90 * leftBound.lane, y - 12f + 5, 50 * leftBound.lane,
					100, font.hurtAnimation.getFrame(leftBound.frameIndex - 3));
			graphics.drawSprite(x + 70 * leftBound.lane, y - 12f - 5, 50 * leftBound.lane,
					100, font.attackAnimation.getFrame(leftBound.frameIndex - 3));
			graphics.drawSprite(x + 100 * leftBound.lane, y - 12f - 5, 50 * leftBound.lane,
					100, font.hurtAnimation.getFrame(leftBound.frameIndex - 3));
		}
	}
	
	@Override
	public void drawState20(float x, float y) {
		regions = font.victoryAnimation
				.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawSprite(x, y - 12f, 200 * leftBound.lane, 100, regions);
		// On frameIndex 8 and 9, crouch and defeat overlays are drawn at 220 and 180 ahead. For
		// example, frameIndex 9 uses sub-frame 1.
		if (leftBound.frameIndex >= 8 && leftBound.frameIndex <= 9) {
			graphics.drawSprite(x + 220 * leftBound.lane, y - 12f+30, 150 * leftBound.lane,
					100, font.crouchAnimation.getFrame(leftBound.frameIndex - 8));
			graphics.drawSprite(x + 180 * leftBound.lane, y - 12f-10, 150 * leftBound.lane,
					100, font.defeatAnimation.getFrame(leftBound.frameIndex - 8));
		}
		// On frameIndex 10 and 11, the same overlays move 20 further out, to 240 and 200, and
		// their vertical offsets change to +20 and -20.
		if (leftBound.frameIndex >= 10 && leftBound.frameIndex <= 11) {
			graphics.drawSprite(x + 240 * leftBound.lane, y - 12f+20, 150 * leftBound.lane,
					100, font.crouchAnimation.getFrame(leftBound.frameIndex - 10));
			graphics.drawSprite(x + 200 * leftBound.lane, y - 12f-20, 150 * leftBound.lane,
					100, font.defeatAnimation.getFrame(leftBound.frameIndex - 10));
		}
	}
}
