/*
 * Draws one fighter of a battle: each numbered draw state picks an animation frame or a fixed
 * frame from the fighter's animation set and places it relative to the given x and y. The
 * constructor takes the drawn fighter as leftBound, that fighter's animationHit set as font, and
 * the other fighter of the BattleController as rightBound. beginDraw binds the set's texture to
 * graphics, the draw methods then call drawRegion, and endDraw closes the batch. setPosition steps
 * gameplay for animation ids 3, 4, 7, 19 and 20: it nudges the fighter and sets hitCount and
 * maxSpeed. For ids 19 and 20 it also creates and steers a Projectile and a StageGate, whose state
 * drawState19 and drawState20 read back through leftBound and score2.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Relies on the inherited Scene fields graphics, camera, leftBound, rightBound, font and score2;
 * only the four fields below are declared here.
 */
public class AttackAnimation extends Scene {
	/**
	 * Scratch holder for the region being drawn; each draw method that uses it assigns it before
	 * drawing.
	 */
	TextureRegion regions;
	/**
	 * Texture of the fighter's animation set; beginDraw binds it and release() releases it.
	 */
	Texture textures;

	/**
	 * Set by drawState20 to the number of hurtAnimation regions when drawing at phase 2, 3 or 4.
	 */
	int lastFrame = 0;
	/**
	 * Selects the projectile overlay size in drawState20; setPosition resets it to 0 when
	 * animation 20 starts, and again on frames 7 and 8 while the gate is not ready.
	 */
	int phase = 0;
	
	/**
	 * Any player other than battle.leftFighter is treated as the right side, so the opponent
	 * becomes leftFighter.
	 */
	public AttackAnimation(Graphics graphics, BattleController battle, Fighter player){
		this.graphics = graphics;
		camera = battle;
		leftBound = player;
		font = player.animationHit;
		// Read once here, so beginDraw and release act on the texture the set held at
		// construction.
		textures = font.texture;
		// the opponent is whichever fighter is not the one being drawn
		rightBound = (leftBound==camera.leftFighter) ? camera.rightFighter : camera.leftFighter;
		player.crouching = true;
		player.facingRight = false;
	}

	@Override
	public void beginDraw() {
		graphics.begin(textures);
	}

	@Override
	public void drawDefault(float x, float y) {
		// The walk frame is chosen by distanceMoved, so it advances with movement rather than
		// time; x shifts 15 per lane unit and the width is lane times 106.
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x + (leftBound.lane * 15), y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float view) {
		// Only the width scales with view; the height stays 64.
		graphics.drawRegion(x, y, view * 64, 64, font.smallFrame);
	}

	@Override
	public void drawState2(float x, float y) {
		// Unlike drawDefault, the width here is a fixed 106 and does not depend on lane; only the
		// x shift of 12 per lane does.
		regions = font.guardAnimation.frameFor(leftBound.distanceMoved);
		graphics.drawRegion(x + (leftBound.lane * 12), y - 11, 106, 106, regions);
	}

	@Override
	public void drawState3(float x, float y) {
		// frameIndex chooses the x shift and width: frame 1 keeps width 106 with a shift of 6,
		// frames 2 to 6 use the double width 212 with shifts of 8, 20 or 24, and any other frame,
		// including 0, draws unshifted at 106. Example: lane 1 and frameIndex 5 draw at x+24 with
		// width 212.
		regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
		if(leftBound.frameIndex == 1){
			graphics.drawRegion(x + (leftBound.lane * 6), y - 11, leftBound.lane * 106, 106, regions);
		}else if(leftBound.frameIndex == 2){
			graphics.drawRegion(x + (leftBound.lane * 8), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 3){
			graphics.drawRegion(x + (leftBound.lane * 20), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 6){
			graphics.drawRegion(x + (leftBound.lane * 24), y - 11, leftBound.lane * 212, 106, regions);
		}else{
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
		}	
	}

	@Override
	public void drawState4(float x, float y) {
		// Frames 0 to 4 draw double width with shifts of 21, 26, 30, 29 and 29 per lane; any later
		// frame falls back to width 106 at x.
		regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		if(leftBound.frameIndex == 0){
			graphics.drawRegion(x + (leftBound.lane * 21), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 1){
			graphics.drawRegion(x + (leftBound.lane * 26), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 2){
			graphics.drawRegion(x + (leftBound.lane * 30), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 3 || leftBound.frameIndex == 4){
			graphics.drawRegion(x + (leftBound.lane * 29), y - 11, leftBound.lane * 212, 106, regions);
		}else{
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
		}
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// hitCount is reset to 3 on every draw of this state, not only once.
		leftBound.hitCount = 3;
		if(leftBound.frameIndex == 1 || leftBound.frameIndex == 2){
			// Frames 1 and 2 use the drawRegion overload with the extra lane*90f argument and also
			// set maxSpeed to 60.
			graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, leftBound.lane * 90f, regions);
			leftBound.maxSpeed = 60;
		}else if(leftBound.frameIndex == 3){
			graphics.drawRegion(x + (leftBound.lane * 19), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 4){
			graphics.drawRegion(x + (leftBound.lane * 21), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 5 || leftBound.frameIndex == 6){
			graphics.drawRegion(x + (leftBound.lane * 20), y - 11, leftBound.lane * 212, 106, regions);
		}else{
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
		}
	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.heavyAnimation.frameFor(leftBound.lastStep, leftBound);
		// hitCount and maxSpeed are written on every call, whatever frame is showing.
		leftBound.hitCount = 3;
		leftBound.maxSpeed = 60;
		if(leftBound.frameIndex == 3){
			graphics.drawRegion(x + (leftBound.lane * 30), y - 11, leftBound.lane * 212, 106, regions);
			// Only frame 3 adds specialRegion, drawn 106 units below the fighter (y+95 against
			// y-11) with the same x shift.
			graphics.drawRegion(x + (leftBound.lane * 30), y + 95, leftBound.lane * 212, 106, font.specialRegion);
		}else if(leftBound.frameIndex == 4){
			graphics.drawRegion(x + (leftBound.lane * 32), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 5){
			graphics.drawRegion(x + (leftBound.lane * 15), y - 11, leftBound.lane * 212, 106, regions);
		}else if(leftBound.frameIndex == 6){
			graphics.drawRegion(x + (leftBound.lane * 14), y - 11, leftBound.lane * 212, 106, regions);
		}else{
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
		}
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// This if starts the chain below. Frame 1 therefore draws once and does not reach that
		// chain's final else.
		if(leftBound.frameIndex == 1){
			graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, leftBound.lane * 90f, regions);
		}else if(leftBound.frameIndex == 2){
			graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, leftBound.lane * 90f, regions);
			graphics.drawRegion(x + (leftBound.lane * 64), y - 11, leftBound.lane * 106, 106, font.airRegion);
		}else if(leftBound.frameIndex >= 3 && leftBound.frameIndex <= 10){
			graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, leftBound.lane * 90f, regions);
			// airRegion moves 14 per lane for each frame: at lane 1, frameIndex 3 puts it at
			// x+64+42 = x+106 and frameIndex 10 at x+204, while frame 2 stays at x+64.
			graphics.drawRegion(x + (leftBound.lane * 64) + (leftBound.lane * 14 * leftBound.frameIndex), y - 11, leftBound.lane * 106, 106, font.airRegion);
		}else{
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
			// maxSpeed drops to 15 only on frames outside 1 to 10.
			leftBound.maxSpeed = 15;
		}
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState23(float x, float y) {
		// Same animation as drawState8, but here the frame comes from camera.deltaTime and the
		// fighter instead of distanceMoved.
		regions = font.skillAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
		// The cast frame is drawn 14 per lane behind x.
		graphics.drawRegion(x - (leftBound.lane * 14), y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState10(float x, float y) {
		// drawState10, drawState13 and drawState14 draw the same poseFrame in the same way.
		regions = font.poseFrame;
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.defeatFrame;
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.dizzyFrame;
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.poseFrame;
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.poseFrame;
		graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
	}

	@Override
	public void drawState15(float x, float y) {
		// From here on, several states scale the width by facing instead of lane.
		regions = font.dashFrame;
		graphics.drawRegion(x, y - 11, leftBound.facing * 106, 106, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.dashFrame;
		graphics.drawRegion(x, y - 11, leftBound.facing * 106, 106, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slideFrame;
		graphics.drawRegion(x, y - 11, leftBound.facing * 106, 106, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Uses a region shared through GameResources rather than the fighter's set, with the width
		// negated: facing 1 gives -106.
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y - 11, leftBound.facing * -1 * 106, 106, regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.finishFrame;
		graphics.drawRegion(x, y - 11, leftBound.facing * 106, 106, regions);
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		// Same placement as drawOverlay, but with the teleportGround region.
		graphics.drawRegion(x, y - 11, leftBound.facing * -1 * 106, 106, regions);
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.spinAnimation.frameFor(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y - 11, leftBound.facing * 106, 106, regions);
	}

	@Override
	public void endDraw() {
		graphics.end();
	}

	@Override
	public void release() {
		// The texture came from the set held in font, so releasing it here releases that set's
		// texture as well.
		textures.release();
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.guardAnimation.frameFor(leftBound.distanceMoved);
		// Same frame and x shift as drawState2, but the width is fixed at -106 regardless of lane.
		graphics.drawRegion(x + (leftBound.lane * 12), y - 11, -106, 106, regions);
	}

	@Override
	public void play() {}

	@Override
	public void drawScaled(float x, float y, float view, float step) {
		// x and y are used without offsets; the width is view times lane and step is passed as the
		// height.
		regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, view * leftBound.lane, step, regions);
	}

	@Override
	public void setPosition(float x, float y) {
		// Animation 3 sets hitCount to 4 on every call; frames 1 and 2 push the fighter 1 per
		// lane, frame 3 pushes 2, frames 4 to 6 set maxSpeed to 72, and other frames set it to 15.
		if(leftBound.animationId == 3){
			leftBound.hitCount = 4;
			if(leftBound.frameIndex == 1 || leftBound.frameIndex == 2){
				if(!camera.overlapping && !camera.paused){
					// center and bounds.position always move by the same amount, so the collision
					// box stays aligned with the fighter.
					leftBound.center.x += 1 * leftBound.lane;
					leftBound.bounds.position.x += 1 * leftBound.lane;
				}
			}else if(leftBound.frameIndex == 3){
				if(camera.overlapping || camera.paused){
					// Returning here skips the push, which has the same effect as the guarded
					// moves on frames 1 and 2.
					return;
				}
				leftBound.center.x += 2 * leftBound.lane;
				leftBound.bounds.position.x += 2 * leftBound.lane;
			}else if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 6){
				leftBound.maxSpeed = 72f;
			}else{
				leftBound.maxSpeed = 15;
			}
		}else if(leftBound.animationId == 4){
			// Animation 4 sets hitCount to 2 and pushes 1, 1 and 2 per lane on frames 0, 1 and 2;
			// frames after 2 change nothing else.
			leftBound.hitCount = 2;
			if(leftBound.frameIndex == 0){
				if(camera.overlapping || camera.paused){
					return;
				}
				leftBound.center.x += 1 * leftBound.lane;
				leftBound.bounds.position.x += 1 * leftBound.lane;	
			}else if(leftBound.frameIndex == 1){
				if(!camera.overlapping && !camera.paused){
					leftBound.center.x += 1 * leftBound.lane;
					leftBound.bounds.position.x += 1 * leftBound.lane;
				}
				// maxSpeed is set even when overlapping or paused blocks the push.
				leftBound.maxSpeed = 72f;
			}else if(leftBound.frameIndex == 2){
				if(camera.overlapping || camera.paused){
					return;
				}
				leftBound.center.x += 2 * leftBound.lane;
				leftBound.bounds.position.x += 2 * leftBound.lane;
			}
		}else if(leftBound.animationId == 7){
			// Animation 7 only sets hitCount to 3 while overlapping; otherwise it sets hitCount to
			// 5 and maxSpeed to 160.
			if(camera.overlapping){
				leftBound.hitCount = 3;
			}else{
				leftBound.hitCount = 5;
				leftBound.maxSpeed = 160f;
			}
		}else if(leftBound.animationId == 19){
			// first frame spawns the projectile in front of the fighter
			if(leftBound.frameIndex == 0){
				// The spawn point is 101 per lane ahead of center: lane 1 with center.x 200 gives
				// impactX 301.
				leftBound.impactX = leftBound.center.x + (101 * leftBound.lane);
				leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 160;
				leftBound.bounceY = 32;
				leftBound.maxSpeed = 15;
				leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
				// The gate is built from the new projectile's hitState, with 1 and 1 as the other
				// two arguments; animation 20 passes 0 and 1 instead.
				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 1, 1);
			}
			// score2 keeps the frame index for drawState19, which uses it as the frame while the
			// gate is ready.
			score2 = leftBound.frameIndex;
			// The gate is restaged on every call, so isReady reflects the projectile's current
			// hitState.
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			if(leftBound.frameIndex > 0){
				if(leftBound.hitbox.isReady()){
					if(leftBound.hitEffect.hitState == 0){
						// While ready, hitState 0 advances the projectile's phase; hitState 2
						// steers it forward until the projectile becomes locked.
						leftBound.hitEffect.advancePhase(2, 0.03f);
					}else if(leftBound.hitEffect.hitState == 2 && !leftBound.locked){
						leftBound.hitEffect.setTargetX(((float)leftBound.lane * Projectile.unitScale) / 5.0f);
					}
				}else if(leftBound.frameIndex == 8){
					// While not ready, frames 8 and 9 only ever raise hitState, to 0 and then to
					// 2, and never lower it.
					if(leftBound.hitEffect.hitState < 0){
						leftBound.hitEffect.hitState = 0;
					}
				}else if(leftBound.frameIndex == 9){
					if(leftBound.hitEffect.hitState < 2){
						leftBound.hitEffect.hitState = 2;
					}
				}
			}
			if(leftBound.frameIndex > 0){
				if(leftBound.hitEffect != null){
					leftBound.hitEffect.update(camera.deltaTime);
					// stop the projectile once it reaches the opponent
					if(Collision.collides(leftBound.hitEffect.bounds, rightBound.bounds)){
						// Setting locked also stops the ready branch from re-steering, so the zero
						// target set next is kept.
						leftBound.locked = true;
						leftBound.hitEffect.setTargetX(0);
						// Once the timer is done, ticking stops, and returning here just ends the
						// method.
						if(leftBound.timer.isDone()){
							return;
						}
						leftBound.timer.tick();
					}
				}
			}
		}else if(leftBound.animationId == 20){
			// first frame spawns the projectile in front of the fighter
			if(leftBound.frameIndex == 0){
				// Animation 20 spawns 109 per lane ahead, with 32 and 32 as the projectile's last
				// two arguments, and resets phase for drawState20.
				leftBound.impactX = leftBound.center.x + (109 * leftBound.lane);
				leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 32;
				leftBound.bounceY = 32;
				leftBound.maxSpeed = 30;
				phase = 0;
				leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
			}
			score2 = leftBound.frameIndex;
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			if(leftBound.frameIndex > 0){
				if(leftBound.hitbox.isReady()){
					// For animation 20 the ready branch only steers in hitState 2; it never
					// advances the phase.
					if(leftBound.hitEffect.hitState == 2 && !leftBound.locked){
						leftBound.hitEffect.setTargetX(((float)leftBound.lane * Projectile.unitScale) / 5.0f);
					}
				}else if(leftBound.frameIndex >= 1 && leftBound.frameIndex <= 3){
					if(leftBound.hitEffect.hitState < 0){
						leftBound.hitEffect.hitState = 0;
					}
				}else if(leftBound.frameIndex >= 7 && leftBound.frameIndex <= 8){
					// Clearing phase here lets drawState20 draw the narrow overlay again on its
					// next call.
					phase = 0;
				}else if(leftBound.frameIndex >= 9 && leftBound.frameIndex <= 10){
					if(leftBound.hitEffect.hitState < 2){
						leftBound.hitEffect.hitState = 2;
					}
				}
			}
			if(leftBound.frameIndex > 0){
				if(leftBound.hitEffect != null){
					leftBound.hitEffect.update(camera.deltaTime);
					// only the ninth frame stops the projectile on the opponent
					if(Collision.collides(leftBound.hitEffect.bounds, rightBound.bounds)){
						if(leftBound.frameIndex == 9){
							leftBound.locked = true;
							leftBound.hitEffect.setTargetX(0);
							if(leftBound.timer.isDone()){
								return;
							}
							leftBound.timer.tick();
						}
					}
				}
			}
		}
	}

	@Override
	public void drawState19(float x, float y) {
		// Frame 0 draws a 128 box from lastStep; after that, a ready gate draws the frame stored
		// in score2 at width 256.
		if(leftBound.frameIndex == 0){
			regions = font.specialMoveAnimation.frameFor(leftBound.lastStep, leftBound);
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		}else{
			if(leftBound.hitbox.isReady()){
				regions = font.specialMoveAnimation.frameFor(score2);
				graphics.drawRegion(x, y, leftBound.lane * 256, 128, regions);
			}else{
				regions = font.specialMoveAnimation.frameFor(leftBound.lastStep, leftBound);
				// While not ready, frames 2 and 6 to 10 draw 256 wide and every other frame draws
				// 128 wide.
				if(leftBound.frameIndex != 2){
					if(leftBound.frameIndex == 5){
						graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
					}else if((leftBound.frameIndex == 6) || (leftBound.frameIndex == 7)){
						graphics.drawRegion(x, y, leftBound.lane * 256, 128, regions);
					}else if((leftBound.frameIndex == 10) || (leftBound.frameIndex == 8) || (leftBound.frameIndex == 9)){
						graphics.drawRegion(x, y, leftBound.lane * 256, 128, regions);
					}else{
						graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
					}	
				}else{
					graphics.drawRegion(x, y, leftBound.lane * 256, 128, regions);
				}
			}
		}
		if(leftBound.frameIndex > 0){
			if(leftBound.hitEffect != null){
				// The projectile overlay uses y without the -11 lift; hitState 0 draws
				// attackAnimation by the projectile's phase, hitState 2 draws a 424-wide
				// defeatAnimation frame 47 per lane behind the projectile, and any other state
				// draws nothing.
				if(leftBound.hitEffect.hitState == 0){
					graphics.drawRegion(leftBound.hitEffect.center.x, y, leftBound.lane * 106, 106, font.attackAnimation.getFrame(leftBound.hitEffect.phase));
				}else if(leftBound.hitEffect.hitState == 2){
					graphics.drawRegion(leftBound.hitEffect.center.x - (leftBound.lane * 47f), y, leftBound.lane * 424, 106, font.defeatAnimation.getFrame(leftBound.distanceMoved));
				}else{
					return;
				}
			}
		}
	}

	@Override
	public void drawState20(float x, float y) {
		// Frame 0 draws the aura by lastStep; with a ready gate, only hitState 2 draws anything.
		if(leftBound.frameIndex == 0){
			regions = font.auraAnimation.frameFor(leftBound.lastStep, leftBound);
			graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
		}else{
			if(leftBound.hitbox.isReady()){
				if(leftBound.hitEffect.hitState == 2){
					regions = font.auraAnimation.frameFor(score2);
					if(leftBound.locked){
						// crouchAnimation is drawn before the fighter, at the projectile's x and
						// 212 square, and only after the projectile has locked on the opponent.
						graphics.drawRegion(leftBound.hitEffect.center.x, y, leftBound.lane * 212, 212, font.crouchAnimation.getFrame(leftBound.distanceMoved));
					}
					graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, regions);
				}
			}else{
				regions = font.auraAnimation.frameFor(leftBound.lastStep, leftBound);
				// While not ready, frames 4, 5 and 7 to 10 draw 212 wide; frames 1 to 3 and 6 draw
				// 106.
				if(leftBound.frameIndex >= 1 && leftBound.frameIndex <= 3){
					graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
				}else if((leftBound.frameIndex >= 4 && leftBound.frameIndex <= 5) || (leftBound.frameIndex >= 7 && leftBound.frameIndex <= 8) || (leftBound.frameIndex >= 9 && leftBound.frameIndex <= 10)){
					graphics.drawRegion(x, y - 11, leftBound.lane * 212, 106, regions);
				}else{
					graphics.drawRegion(x, y - 11, leftBound.lane * 106, 106, regions);
				}
			}
		}
		if(leftBound.frameIndex > 0){
			if(leftBound.hitEffect != null){
				// The overlay shows only while hitState is 2 and the projectile is not locked.
				if(leftBound.hitEffect.hitState == 2 && !leftBound.locked){
					if(phase == 0){
						graphics.drawRegion(leftBound.hitEffect.center.x - (leftBound.lane * 32), y, leftBound.lane * 106, 106, font.hurtAnimation.getFrame(leftBound.distanceMoved));
						// After drawing at phase 0 or 1, phase becomes hurtAnimation's region
						// count, so the next call draws only if that count is 1 to 5.
						phase = font.hurtAnimation.regions.length;
					}else if(phase == 1){
						graphics.drawRegion(leftBound.hitEffect.center.x - (leftBound.lane * 32), y, leftBound.lane * 212, 106, font.hurtAnimation.getFrame(leftBound.distanceMoved));
						phase = font.hurtAnimation.regions.length;
					}else if(phase == 2 || phase == 3 || phase == 4){
						graphics.drawRegion(leftBound.hitEffect.center.x - (leftBound.lane * 32), y, leftBound.lane * 212, 106, font.hurtAnimation.getFrame(leftBound.distanceMoved));
						lastFrame = font.hurtAnimation.regions.length;
					}else if(phase == 5){
						// At phase 5, the frame passed to getFrame is phase itself rather than
						// distanceMoved.
						graphics.drawRegion(leftBound.hitEffect.center.x - (leftBound.lane * 32), y, leftBound.lane * 212, 106, font.hurtAnimation.getFrame(phase));
					}
				}
			}
		}
	}
	
}
