/*
 * Draws one fighter from its character sprite sheet, one method per animation state, and also runs
 * the per-frame move logic for a few states. Each draw method picks a frame from the shared sprite
 * set and calls drawSprite with a width multiplied by self.lane or self.facing, so the sign of
 * that factor sets the sprite's direction. Drawing calls belong between beginDraw and endDraw,
 * which open and flush a batch on the sheet texture. For the projectile move, setPosition must run
 * on frameIndex 0 before drawState19 reaches later frames, because it creates hitEffect and hitbox
 * and records lastState, which drawState19 then reads.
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

public class FighterRenderer extends Scene {
	Graphics renderer;
	BattleController stage;
	Fighter self, opponent;
	TextureRegion frame2;
	int lastState;
	CharacterSpriteSet animationHit;
	Texture sheet;
	
	public FighterRenderer(Graphics r, BattleController s, Fighter f){
		this.renderer = r;
		this.stage = s;
		this.self = f;
		// Both fields refer to the same sprite set, and the draw methods below read their frames
		// through font.
		this.font = this.animationHit = f.animationHit;
		sheet = animationHit.texture;
		// The opponent is chosen once by identity: if self is not stage.leftFighter, the left
		// fighter becomes the opponent, so later changes to the stage's fighters are not picked up
		// here.
		opponent = (self == stage.leftFighter) ? stage.rightFighter : stage.leftFighter;
	}
	@Override
	public void beginDraw(){
		renderer.beginBatch(sheet);
	}
	@Override
	public void drawState23(float x, float y){
		// Run and cast frames advance with stage.deltaTime, while walk, dash and skill frames are
		// keyed to self.distanceMoved, so those play only as the fighter moves.
		frame2 = font.runAnimation.getFrame(stage.deltaTime, self);
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawPortrait(float x, float y, float scale){
		frame2 = font.portraitRegion;
		// The portrait is drawn 4 units lower, and only its width follows scale while its height
		// stays 64.
		renderer.drawSprite(x, y-4, scale*64, 64, frame2);
	}
	@Override
	public void drawScaled(float x, float y, float width, float height){
		frame2 = font.walkAnimation.getKeyFrame(self.distanceMoved);
		// Unlike the other states, width comes from the caller and is multiplied by lane, while
		// height is used unchanged.
		renderer.drawSprite(x,y,width*self.lane, height, frame2);
	}
	@Override
	public void endDraw(){
		renderer.flushBatch();
	}
	@Override
	public void drawDefault(float x, float y) {
		frame2 = font.walkAnimation.getKeyFrame(self.distanceMoved);
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
		
	}
	@Override
	public void release() {
		// The sheet is the texture of f.animationHit itself, so this disposes that sprite set's
		// texture.
		sheet.dispose();
		
	}
	@Override
	public void drawState2(float x, float y) {
		frame2 = font.dashAnimation.getKeyFrame(self.distanceMoved);
		// Dash ignores lane and uses a fixed width sign: +128 here and -128 in drawState1, which
		// is the only difference between the two.
		renderer.drawSprite(x,y,128, 128, frame2);
	}
	@Override
	public void play() {
		
	}
	@Override
	public void drawState1(float x, float y) {
		frame2 = font.dashAnimation.getKeyFrame(self.distanceMoved);
		renderer.drawSprite(x,y,-128, 128, frame2);
	}
	@Override
	public void drawState3(float x, float y) {
		frame2 = font.specialAnimation.getStepFrame(self.lastStep, self);
		// hitCount is set on every draw of this state: 1 for special, 3 for charge, 4 for block.
		self.hitCount = 1;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState4(float x, float y) {
		frame2 = font.chargeAnimation.getStepFrame(self.lastStep, self);
		self.hitCount = 3;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState5(float x, float y) {
		frame2 = font.blockAnimation.getStepFrame(self.lastStep, self);
		self.hitCount = 4;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState6(float x, float y) {
		frame2 = font.kickAnimation.getStepFrame(self.lastStep, self);
		self.hitCount = 1;
		// The check passes for any non-negative frameIndex, so maxSpeed is set to 50 on every draw
		// of the kick.
		if(self.frameIndex >= 0){
			self.maxSpeed = 50;
		}
		// Kick frames 1 to 3 are 128-pixel-wide regions in the sheet, so they are drawn at 256 to
		// keep the same 2x scale as the 64-pixel frames.
		if(self.frameIndex >= 1 && self.frameIndex <= 3){
			renderer.drawSprite(x,y,self.lane*256, 128, frame2);
		}else{
			renderer.drawSprite(x,y,self.lane*128, 128, frame2);	
		}
		
	}
	@Override
	public void drawState7(float x, float y) {
		frame2 = font.ultimateAnimation.getStepFrame(self.lastStep, self);
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
		// On frames 2 to 9, specialRegion is drawn ahead of the fighter at an offset of lane*(64 +
		// 14*frameIndex). For example, lane 1 at frame 2 gives x+92, and at frame 9 gives x+190.
		if(self.frameIndex >= 2 && self.frameIndex <= 9){
			renderer.drawSprite(x+self.lane*64 + (14*self.frameIndex) *self.lane,y, self.lane*64, 128, font.specialRegion);
		}
	}
	@Override
	public void drawState8(float x, float y) {
		frame2 = font.skillAnimation.getKeyFrame(self.distanceMoved);
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState9(float x, float y) {
		frame2 = font.castAnimation.getFrame(stage.deltaTime, self);
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState10(float x, float y) {
		frame2 = font.standRegion;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
		
	}
	@Override
	public void drawState11(float x, float y) {
		frame2 = font.throwRegion;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
		
	}
	@Override
	public void drawState12(float x, float y) {
		frame2 = font.grabRegion;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState13(float x, float y) {
		frame2 = font.standRegion;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState14(float x, float y) {
		frame2 = font.standRegion;
		renderer.drawSprite(x,y,self.lane*128, 128, frame2);
	}
	@Override
	public void drawState15(float x, float y) {
		frame2 = font.hitRegion;
		// Hit, fall, jump and thumbnail frames use facing rather than lane for direction.
		renderer.drawSprite(x,y,self.facing*128, 128, frame2);
	}
	@Override
	public void drawState16(float x, float y) {
		frame2 = font.hitRegion;
		renderer.drawSprite(x,y,self.facing*128, 128, frame2);
	}
	@Override
	public void drawState17(float x, float y) {
		frame2 = font.fallRegion;
		renderer.drawSprite(x, y, self.facing*128, 128, frame2);
	}
	@Override
	public void drawOverlay(float x, float y) {
		frame2 = GameResources.teleportStand;
		// Multiplying by -1 draws the teleport frames facing the opposite way from facing.
		renderer.drawSprite(x,y,self.facing*-1*128, 128, frame2);
	}
	@Override
	public void drawState21(float x, float y) {
		frame2 = font.thumbnailRegion;
		renderer.drawSprite(x, y, self.facing*128, 128, frame2);
	}
	@Override
	public void drawAura(float x, float y) {
		frame2 = GameResources.teleportGround;
		renderer.drawSprite(x, y, self.facing*-1*128, 128, frame2);
	}
	@Override
	public void drawState18(float x, float y) {
		frame2 = font.jumpAnimation.getStepFrame(self.lastStep, self);
		renderer.drawSprite(x, y, self.facing*128, 128, frame2);
	}
	@Override
	public void setPosition(float x, float y) {
		// For animation 7, hitCount and speed depend on stage.overlapping: not overlapping gives
		// hitCount 4 and maxSpeed 160, and overlapping gives hitCount 3 with maxSpeed left as it
		// was.
		if(self.animationId == 7){
			if(!stage.overlapping){
				self.hitCount = 4;
				self.maxSpeed = 160;
			}else{
				self.hitCount = 3;
			}
		}else if(self.animationId == 19){
			// projectile move: spawned on the first frame, then flies until it reaches the opponent
			if(self.frameIndex == 0){
				// The projectile starts 64 units ahead of the fighter's center in the lane
				// direction. For example, center.x 300 with lane -1 gives impactX 236.
				self.impactX = self.center.x + self.lane*64;
				self.impactY = self.center.y;
				self.bounceX = 28;
				self.bounceY = 32;
				self.maxSpeed = 20;
				self.hitEffect = new Projectile(self.impactX, self.impactY, self.bounceX, self.bounceY);
				self.hitbox = new StageGate(self.hitEffect.hitState, 0, 1);
			}
			// The current frame is stored so drawState19 can keep showing it while the hitbox
			// reports ready.
			lastState = self.frameIndex;
			
			self.hitbox.setStage(self.hitEffect.hitState);
			if(self.frameIndex > 0){
				// While the gate is ready and the fighter is not locked, the projectile is aimed
				// at unitScale*lane/5. Otherwise, on frame 3 its hitState is raised to at least 2.
				if(self.hitbox.isReady()){
					if(!self.locked){
						self.hitEffect.setTargetX(Projectile.unitScale*self.lane/5.0f);
					}
				}else{
					if(self.frameIndex == 3 && self.hitEffect.hitState < 2){
						self.hitEffect.hitState = 2;
					}
				}	
			}
			
			if(self.frameIndex > 0 && self.hitEffect != null){
				self.hitEffect.update(stage.deltaTime);				
				// A hit counts only when the bounds overlap on frame 3. It locks the fighter,
				// stops the projectile's target, and starts the timer only if the timer is not
				// already running.
				if(Collision.overlaps(self.hitEffect.bounds, opponent.bounds) && self.frameIndex == 3){
					self.locked = true;
					self.hitEffect.setTargetX(0);
					if(!self.timer.isRunning()){
						self.timer.start();
					}
				}
			}
		}else if(self.animationId == 20){
			// close-range grab: only acts while the opponent is within one sprite width
			if(self.center.x - opponent.center.x >= -128 && self.center.x - opponent.center.x <= 128){
				self.hitCount = 10;
				
				if(self.frameIndex == 0){
					self.maxSpeed = 96;
				}
				// Frame 5 applies the attack and sets the opponent's attack type to 13. Frames 7
				// and 8 shift the opponent by -lane*2 and frame 9 by -lane*3 on each call, so lane
				// 1 moves it toward smaller x.
				if(self.frameIndex == 5){
					self.setAttackPower(6);
					opponent.setAttackType(13);					
				}else if(self.frameIndex == 7 || self.frameIndex == 8){
					opponent.center.x -= self.lane*2;
				}else if(self.frameIndex == 9){
					opponent.center.x -= self.lane*3;
				}
			}
			
		}
		
	}
	@Override
	public void drawState19(float x, float y) {
		if(self.frameIndex == 0){	
			frame2 = font.specialMoveAnimation.getStepFrame(self.lastStep, self);
			renderer.drawSprite(x, y, self.lane*128, 128, frame2);
		}else{
			if(self.hitbox.isReady()){
				// lastState, the frameIndex recorded in setPosition, is passed here, holding the
				// pose while the projectile flies.
				frame2 = font.specialMoveAnimation.getKeyFrame(lastState);
				
				// This repeats setPosition's aiming and hitState step, so both run on each frame
				// they are called.
				if(!self.locked){
					self.hitEffect.setTargetX(Projectile.unitScale*self.lane/5.0f);
				}
			}else{
				frame2 = font.specialMoveAnimation.getStepFrame(self.lastStep, self);
				if(self.frameIndex == 3 && self.hitEffect.hitState < 2){
					self.hitEffect.hitState = 2; 
				}
			}
			renderer.drawSprite(x, y, self.lane*128, 128, frame2);
		}
		if(self.frameIndex > 0 && self.hitEffect != null && self.hitEffect.hitState >= 0){
			// The projectile sprite uses the projectile's x but the fighter's y, and is drawn only
			// while hitState is non-negative.
			renderer.drawSprite(self.hitEffect.center.x, self.center.y, self.lane*64, 128, font.airRegion);
		}		
		
	}
	@Override
	public void drawState20(float x, float y) {
		frame2 = font.victoryAnimation.getStepFrame(self.lastStep, self);
		// Each victory frame is drawn at twice its region width in the sheet: 96-pixel frames (4,
		// 7 to 10, 12) at 192, and 128-pixel frames (5, 6, 11) at 256 with a 16-unit shift along
		// lane.
		if(self.frameIndex == 4){
			renderer.drawSprite(x, y, self.lane*192, 128, frame2);
		}else if(self.frameIndex == 5 || self.frameIndex == 6){
			renderer.drawSprite(x+self.lane*16, y, self.lane*256, 128, frame2);
		}else if(self.frameIndex >= 7 && self.frameIndex <= 10){
			renderer.drawSprite(x, y, self.lane*192, 128, frame2);
		}else if(self.frameIndex == 11){
			renderer.drawSprite(x+self.lane*16, y, self.lane*256, 128, frame2);
		}else if(self.frameIndex == 12){
			renderer.drawSprite(x, y, self.lane*192, 128, frame2);
		}else{
			renderer.drawSprite(x, y, self.lane*128, 128, frame2);
		}

	}
}
