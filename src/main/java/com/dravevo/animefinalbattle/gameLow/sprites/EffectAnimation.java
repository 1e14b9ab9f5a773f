/*
 * Draws one fighter's sprites at a 128-unit scale from its animationHit set, and drives a
 * projectile attack for animationId 20. Most draw methods pick a frame keyed by distanceMoved,
 * deltaTime or lastStep and sign the width by lane or facing; attack states also set hitCount and
 * maxSpeed. On frame 0 of animationId 20, setPosition creates a Projectile in hitEffect and a
 * StageGate in hitbox. On later frames it advances hitState, moves the projectile and locks the
 * fighter on contact with rightBound at frame 9. drawState20 reads score2, hitbox and hitEffect,
 * so setPosition must already have run on frame 0 before drawState20 draws a later frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class EffectAnimation extends Scene {
	/**
	 * Last region chosen; overwritten by each draw.
	 */
	TextureRegion regions;
	/**
	 * Texture bound in beginDraw and disposed in release; play never replaces it.
	 */
	Texture textures;
	
	public EffectAnimation(Graphics graphics, BattleController camera, Fighter character){
		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = character;
		this.font = leftBound.animationHit;
		this.textures = this.font.texture;
		this.rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		// facingRight is cleared when the scene is built.
		leftBound.facingRight = false;
	}
	
	@Override
	public void beginDraw(){
		graphics.bindTexture(textures);
	}
	

	@Override
	public void endDraw(){
		graphics.flush();
	}
	
	/**
	 * Does nothing, so the animation set and texture stay as built.
	 */
	@Override
	public void play(){

	}
	
	@Override
	public void release(){
		textures.dispose();
	}

	@Override
	public void drawState1(float x, float y){
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		// Fixed width of -128; drawState2 draws the same frame with +128.
		graphics.drawRegion(x, y, -128, 128, regions);
	}

	@Override
	public void drawState2(float x, float y){
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, regions);
	}
	
	@Override
	public void drawState12(float x, float y){
		regions = font.blockRegion;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState23(float x, float y){
		regions = this.font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
		// Run frames are drawn 192 tall instead of 128.
		graphics.drawRegion(x, y, leftBound.lane * 128, 192, regions);
	}
	
	@Override
	public void drawDefault(float x, float y){
		regions = this.font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState14(float x, float y){
		regions = this.font.restRegion;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState3(float x, float y){
		regions = this.font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
	}
	
	@Override
	public void drawState4(float x, float y){
		regions = this.font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		
		if(leftBound.frameIndex == 0){
			// maxSpeed is set to 30 only on frame 0.
			leftBound.maxSpeed = 30;
		}
		
		leftBound.hitCount = 2;
		graphics.drawRegion(x, y - 10, leftBound.lane * 256, 128, regions);
	}

	@Override
	public void drawState5(float x, float y){
		regions = this.font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 1;
			
		// Drawn 22 below y and 256 wide.
		graphics.drawRegion(x, y - 22, leftBound.lane * 256, 128, regions);

	}
	
	@Override
	public void drawState6(float x, float y){
		regions = this.font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
		
		// Frame 0 uses the narrow 128 width and later frames 192.
		if(leftBound.frameIndex == 0){
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		}else{
			graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
		}
	}
	
	@Override
	public void drawState7(float x, float y){
		regions = this.font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 2;
				
		// On frame 2 only, the projectile region is drawn 64 above y, before the body frame.
		if(leftBound.frameIndex == 2){
			
			graphics.drawRegion(x, y + 64, leftBound.lane * 192, 128, font.projectileRegion);
		}
		
		graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
		
	}
	
	@Override
	public void drawState9(float x, float y){
		regions = this.font.finishAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState8(float x, float y){
		regions = this.font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState11(float x, float y){
		regions = this.font.crouchRegion;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState10(float x, float y){
		regions = this.font.standRegion;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState13(float x, float y){
		regions = this.font.standRegion;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState15(float x, float y){
		regions = this.font.stunRegion;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawState16(float x, float y){
		regions = this.font.knockbackRegion;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawState17(float x, float y){
		regions = this.font.faceRegion;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawOverlay(float x, float y){
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawAura(float x, float y){
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawState18(float x, float y){
		regions = this.font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawPortrait(float x, float y, float scaleX){
		graphics.drawRegion(x, y, scaleX * 64, 64, this.font.iconRegion);
	}
	
	
	@Override
	public void drawState21(float x, float y){
		regions = this.font.thumbnailRegion;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void setPosition(float x, float y){
		
		// x and y are unused; only animationId 20 does anything here.
		if(leftBound.animationId == 20){
			
			if(leftBound.frameIndex == 0){
				
				// The impact point is placed 140*lane ahead of center; with center.x 300 and lane
				// -1 it is 160. Every call on frame 0 rebuilds the projectile and gate.
				leftBound.impactX = leftBound.center.x + leftBound.lane * 140;
				leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 192;
				leftBound.bounceY = 32;
				leftBound.maxSpeed = 20;
				leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
			}
			
			// Records the frame in score2 for drawState20's taunt frame.
			score2 = leftBound.frameIndex;
			
			// Runs on every frame of the move, so hitbox must already exist from a frame-0 call.
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			
			if(leftBound.frameIndex > 0){
				
				if(leftBound.hitbox.isReady()){
					
					if(leftBound.hitEffect.hitState == 2 && !leftBound.locked){
						
							// Once the gate is ready and hitState is 2, the projectile gets a
							// target X signed by lane, until the fighter is locked.
							leftBound.hitEffect.setTargetX((Projectile.unitScale * leftBound.lane) / 5.0f);
					}
					
					
				}else{
					
					// While the gate is not ready, frame 3 lifts a negative hitState to 0 and
					// frame 9 lifts it to 2. These checks only ever raise it.
					if(leftBound.frameIndex == 3 && leftBound.hitEffect.hitState < 0){
						leftBound.hitEffect.hitState = 0;
					}
					
					if(leftBound.frameIndex == 9 && leftBound.hitEffect.hitState < 2){
						leftBound.hitEffect.hitState = 2;
					}
				}
			}
	
			if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
				
				leftBound.hitEffect.update(camera.deltaTime);
				// Contact with the other fighter counts only on frame 9. It then locks the
				// fighter, sets the target X to 0, and starts the timer once; the isRunning check
				// keeps a running timer from restarting.
				if(Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex == 9){
					leftBound.locked = true;
					leftBound.hitEffect.setTargetX(0);
					if(!leftBound.timer.isRunning()){
						
						leftBound.timer.start();
					}
				}
			}
		}	
	}
	
	@Override
	public void drawScaled(float x, float y, float width, float height){
		regions = this.font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		// The caller's width is signed by lane.
		graphics.drawRegion(x, y, width * leftBound.lane, height, regions);
	}
	
	@Override
	public void drawState19(float x, float y){
		regions = this.font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 4;
		
		if(leftBound.frameIndex == 0){
			// maxSpeed is set to 256 only on frame 0.
			leftBound.maxSpeed = 256;
		}
		
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		
		// Frames 4–8 add an attack overlay from keyframes 0–4, drawn 150*lane ahead and 9 above at
		// 256x192.
		if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 8){
			
			graphics.drawRegion(x + (leftBound.lane * 150), y + 9, leftBound.lane * 256, 192, this.font.attackAnimation.getKeyFrame(leftBound.frameIndex - 4));
		}
	}
	
	@Override
	public void drawState20(float x, float y){
		
		// Frame 0 draws only the victory frame, with no overlay or impact.
		if(leftBound.frameIndex == 0){
			regions = this.font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		}else{
			
			if(leftBound.hitbox.isReady()){
				
				// hold the frame reached in the attack sequence
				regions = this.font.tauntAnimation.getKeyFrame(score2);
				// The tall 448 hurt overlay uses keyframe frameIndex-4 and is drawn before the
				// body.
				graphics.drawRegion(x, y, leftBound.lane * 192, 448, this.font.hurtAnimation.getKeyFrame(leftBound.frameIndex - 4));
			}else{
				
				regions = this.font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
				// Without a ready gate, the hurt overlay appears only from frame 4, which maps to
				// keyframe 0.
				if(leftBound.frameIndex >= 4){
					
					graphics.drawRegion(x, y, leftBound.lane * 192, 448, this.font.hurtAnimation.getKeyFrame(leftBound.frameIndex - 4));
				}
			}
			
			// Body frame is drawn after any overlay, using the taunt or victory region chosen
			// above.
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		}
		
		if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
			
			if(leftBound.hitEffect.hitState >= 1){
				
				// Impact is drawn at the projectile's x but the fighter's own y, once hitState
				// reaches 1.
				graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.center.y, leftBound.lane * 192, 144, font.impactRegion);
			}
		}
		
	}
}
