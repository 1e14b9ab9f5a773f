/*
 * Draws one fighter during a battle and drives two of its moves. The constructor binds the
 * renderer to that fighter (leftBound), takes its animationHit data as font along with its
 * texture, and sets the BattleController's other fighter as rightBound. Each draw method places a
 * region from font or GameResources into regions and passes it to fontManager.drawRegion, with
 * beginDraw and endDraw opening and closing fontManager on that texture. Several draw methods and
 * setPosition also write fighter fields. For move 20, setPosition creates the hitbox and
 * hitEffect, and saves in score2 what drawState20 reads.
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

public class SkinRenderer extends Scene {
	Graphics fontManager;
	BattleController battle;
	/**
	 * Scratch slot reused by every draw method; it holds only the region of the latest draw.
	 */
	TextureRegion regions;
	Texture textures;
	
	public SkinRenderer(Graphics g, BattleController b, Fighter character){
		fontManager = g;
		battle = b;
		leftBound = character;
		font = character.animationHit;
		textures = font.texture;
		// The opponent is chosen by reference comparison: if character is battle.leftFighter,
		// rightBound is rightFighter, otherwise leftFighter.
		rightBound = (leftBound == battle.leftFighter) ? 
				battle.rightFighter : battle.leftFighter;
				// With canBlock true, drawScaled and drawDefault show frame 0 of runAnimation
				// until canBlock is set false.
				leftBound.stunned = true;
				leftBound.canBlock = true;

	}
	

	@Override
	public void beginDraw() {
		fontManager.beginDraw(textures);
	}


	@Override
	public void drawState23(float x, float y) {

		regions = font.runAnimation.getKeyFrame(battle.deltaTime,leftBound);
		// lane multiplies the 128 width, so its sign carries into the drawn width: lane -1 gives
		// -128.
		fontManager.drawRegion(x,y,leftBound.lane * 128,128f,regions);
	}

	@Override
	public void drawPortrait(float x, float y, float size) {
		// Width is size times 64 and height stays 64, so size 2 gives a 128 by 64 portrait.
		fontManager.drawRegion(x,y,
				size * 64f,
				64f,
				font.iconRegion
		);
		
	}

	@Override
	public void drawScaled(float x, float y, float width,float height) {
		// canBlock picks a still frame (run frame 0) over a walk frame indexed by distanceMoved;
		// multiplying width by lane carries the fighter's direction into the scaled draw.
		regions  = leftBound.canBlock? font.runAnimation.getKeyFrame(0): 
			font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		fontManager.drawRegion(x,y,width * leftBound.lane,height,regions);
	}

	@Override
	public void endDraw() {
		fontManager.endDraw();
	}
	


	@Override
	public void drawDefault(float x, float y) {
		regions  = leftBound.canBlock? font.runAnimation.getKeyFrame(0): 
			font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
	}

	@Override
	public void release() {
		// textures is the same object as font.texture, so nothing should draw from this fighter's
		// data after release.
		textures.release();
	}

	@Override
	public void drawState2(float x, float y) {
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		fontManager.drawRegion(x,y,
				128f,128f,regions);
		
	}

	@Override
	public void play() {
		
	}

	@Override
	public void drawState1(float x, float y) {
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		// Same frame as drawState2, but with width fixed at -128 whatever lane is.
		fontManager.drawRegion(x,y,
				-128f,128f,regions);
		
	}

	@Override
	public void drawState3(float x, float y) {
		
		regions = font.dodgeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		// maxSpeed is set to 35 only on frame 0, while hitCount is rewritten to 2 on every draw,
		// so drawing this state changes fighter state as well as the screen.
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35;
		leftBound.hitCount = 2;
		
		// Frame 0 is drawn 128 wide and every later frame 192 wide, both signed by lane.
		if(leftBound.frameIndex == 0)
			fontManager.drawRegion(x,y,leftBound.lane * 
					128,128f,regions);
		else 
		fontManager.drawRegion(x,y,leftBound.lane * 
				192,128f,regions);
		
	}

	@Override
	public void drawState4(float x, float y) {
		regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35;
		leftBound.hitCount = 2;
		// Frames 2 and 3 get the wider 192 box; every other frame gets 128.
		if(leftBound.frameIndex == 2||leftBound.frameIndex == 3)
			fontManager.drawRegion(x,y,leftBound.lane * 
					192,128f,regions);
		else 
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState5(float x, float y) {
		regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		fontManager.drawRegion(x,y,
				leftBound.lane * 128,
				128f,regions);
		
	}

	@Override
	public void drawState6(float x, float y) {
		regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		fontManager.drawRegion(x,y,
				leftBound.lane * 128,
				128f,regions);
		
	}

	@Override
	public void drawState7(float x, float y) {
		regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		if(leftBound.frameIndex == 0)
			leftBound.maxSpeed = 35;
		// hitCount is 3 here, against 2 in the other step states; frames 3 to 5 use the 192 width.
		leftBound.hitCount = 3;
		if(leftBound.frameIndex >= 3 && leftBound.frameIndex <= 5)
		fontManager.drawRegion(x,y,leftBound.lane * 
				192,128f,regions);
		else 
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState8(float x, float y) {
		regions = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.finishAnimation.getKeyFrame(
				battle.deltaTime,
				leftBound);
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState10(float x, float y) {
		regions = font.standRegion;
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState11(float x, float y) {
		regions = font.crouchRegion;
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState12(float x, float y) {
		regions = font.blockRegion;
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState13(float x, float y) {
		regions = font.standRegion;
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
		
	}

	@Override
	public void drawState14(float x, float y) {
		regions = font.restRegion;
		fontManager.drawRegion(x,y,leftBound.lane * 
				128,128f,regions);
	}

	@Override
	public void drawState15(float x, float y) {
		// From here on, the width is signed by facing instead of lane.
		regions = font.stunRegion;
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
		
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.knockbackRegion;
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
		
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.faceRegion;
		fontManager.drawRegion(x,y,
				leftBound.facing * 192,
				128f,regions);
		
	}

	@Override
	public void drawOverlay(float x, float y) {
		// Overlay and aura draw the shared GameResources teleport regions rather than this
		// fighter's own data.
		regions = GameResources.teleportStand;
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
	}

	@Override
	public void drawState21(float x, float y) {
		regions = font.thumbnailRegion;
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
		
	}

	@Override
	public void drawAura(float x, float y) {
		regions = GameResources.teleportGround;
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
		
	}

	@Override
	public void drawState18(float x, float y) {
		regions = font.blinkAnimation.getStepFrame(leftBound.lastStep, leftBound);
		fontManager.drawRegion(x,y,
				leftBound.facing * 128,
				128f,regions);
		
	}
	
	@Override
	public void setPosition(float x, float y) {
		// Attack Sequence Check
		if(leftBound.animationId == 19){

			leftBound.hitCount = 6;
			if(leftBound.frameIndex == 0)
				leftBound.maxSpeed = 35;
			if(!(leftBound.frameIndex >=4 && leftBound.frameIndex <=5))
				return;
			// While battle.overlapping or battle.paused is set, frameIndex jumps to hitCount (6),
			// skipping the remaining moving frames.
			if(battle.overlapping||battle.paused){
				leftBound.frameIndex = leftBound.hitCount;
				return;
			}
			// center and bounds move together by 20 per call in lane's direction, so the collision
			// box stays aligned: center.x 300 with lane -1 becomes 280.
			leftBound.center.x += 20 * leftBound.lane;
			leftBound.bounds.position.x += 20 * leftBound.lane;
			return;
		}else if(!(leftBound.animationId == 20))
			return;
			// Frame 0 builds what later frames use: an impact point 140 ahead of center by lane
			// (center.x 300 with lane -1 gives 160), a Projectile there with 84 and 32, and a
			// StageGate over its hitState. Later frames dereference hitbox and hitEffect, so frame
			// 0 must be handled first.
			if(leftBound.frameIndex == 0){
				leftBound.impactX = leftBound.center.x + 140 * leftBound.lane;
				leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 84f;
				leftBound.bounceY = 32f;
				leftBound.maxSpeed = 20;
				leftBound.hitEffect = new Projectile(leftBound.impactX,
						leftBound.impactY,leftBound.bounceX,
						leftBound.bounceY);

				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState,0,1); 
			}
			// score2 keeps the latest frameIndex, so drawState20 can hold that frame while hitbox
			// reports ready.
			score2 = leftBound.frameIndex;
			
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			
			// When ready, a projectile in hitState 2 that is not locked is aimed at
			// Projectile.unitScale * lane / 5. When not ready, frames 6 and 11 raise hitState to
			// at least 0 and at least 2, never lowering it.
			if(leftBound.hitbox.isReady()){
				if(leftBound.hitEffect.hitState == 2&&
						!leftBound.locked)
					leftBound.hitEffect.setTargetX(
							Projectile.unitScale * leftBound.lane / 5f);
			}
			
			else if(leftBound.frameIndex == 6){
				
				if(leftBound.hitEffect.hitState < 0)
					leftBound.hitEffect.hitState = 0;
			}else if(leftBound.frameIndex==11){
				
				if(leftBound.hitEffect.hitState < 2)
					leftBound.hitEffect.hitState = 2;
				
			}
			if(leftBound.frameIndex > 0 && 
					leftBound.hitEffect != null){
						leftBound.hitEffect.update(battle.deltaTime);
					// Contact counts only on frame 11: the fighter then locks, the projectile's
					// target resets to 0, and the timer starts if isDone() is false.
					if(Collision.overlaps(
									leftBound.hitEffect.bounds,
									rightBound.bounds)&&
							leftBound.frameIndex == 11){
								leftBound.locked = true;
								leftBound.hitEffect.setTargetX(0);
								if(!leftBound.timer.isDone())
									leftBound.timer.start();
						}
			}
	}


	@Override
	public void drawState19(float x, float y) {
		regions = font.emoteAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// Frames 4 and 5 are drawn 192 wide; every frame is offset by 32 in y and drawn 192 tall.
		if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 5)
			fontManager.drawRegion(x,y + 32,
					leftBound.lane * 192,192f,regions);
		else 
		fontManager.drawRegion(x,y + 32,
				leftBound.lane * 128,192f,regions);
		
	}

	@Override
	public void drawState20(float x, float y) {
		// Frame 0 steps the taunt normally. On later frames, while hitbox is ready, the frame
		// stays at score2, so hitbox must already exist, which requires setPosition to have
		// handled frame 0.
		if(leftBound.frameIndex == 0){
			regions = font.tauntAnimation.getStepFrame(leftBound.lastStep, leftBound);
			fontManager.drawRegion(x,y + 32,
					leftBound.lane * 128,192f,regions);
		}else if(leftBound.hitbox.isReady()){
		regions = font.tauntAnimation.getKeyFrame(score2);
		fontManager.drawRegion(x,y + 32,
				leftBound.lane * 128,192f,regions);
		}else{
		regions = font.tauntAnimation.getStepFrame(leftBound.lastStep, leftBound);
		fontManager.drawRegion(x,y + 32,
				leftBound.lane * 128,192f,regions);

		// Frames 6 to 10 add attackAnimation frames 0 to 4 (frameIndex - 6), placed width + 30
		// ahead in lane's direction.
		if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 10)
			fontManager.drawRegion(x + ((leftBound.width + 30) * leftBound.lane),y,
					leftBound.lane * 128,128f,font.attackAnimation.getKeyFrame(leftBound.frameIndex - 6));
		}
		
		
		if(leftBound.frameIndex > 0 && leftBound.hitEffect != null && leftBound.hitEffect.hitState >= 1){
		
		// With hitState at least 1, the impact strip spans from the fighter's front to the
		// projectile: x 300, width 60, lane -1 and hitEffect.center.x 100 give position (300 - 30
		// + 100) / 2 = 185 and width 300 - 60 - 100 = 140.
		fontManager.drawRegion((x+(leftBound.width/2f * leftBound.lane)+leftBound.hitEffect.center.x)/2f,y,
				x+(leftBound.width*leftBound.lane)-leftBound.hitEffect.center.x,
				128f,font.impactRegion);
		// projectileRegion uses the same front offset as the attack frames, and guardRegion is
		// placed at the projectile's center.
		fontManager.drawRegion(x+((leftBound.width + 30) * leftBound.lane),y,
				leftBound.lane * 128,128f,font.projectileRegion);

		fontManager.drawRegion(leftBound.hitEffect.center.x,y,
				leftBound.lane * 128,128f,font.guardRegion);
		}
	}
	

}
