/*
 * Draws one fighter's sprites at a 100-unit scale from the animation set in its animationHit
 * field, and writes some game state back to the fighter while drawing. A frame is bound with
 * beginDraw, the drawStateN calls follow, and endDraw flushes, all against the one texture held in
 * textures. Each drawStateN picks a region, or an animation frame keyed by distanceMoved,
 * camera.deltaTime or lastStep. It then draws that region with a width whose sign comes from lane
 * or facing. Several attack states also set hitCount and maxSpeed. setPosition moves the fighter
 * and sets speed for animationId 5 and 19, and play swaps animation sets on the fighter.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class ActionAnimation2 extends Scene {
	/**
	 * Last region chosen by any draw method; each draw overwrites it before use.
	 */
	TextureRegion regions;
	/**
	 * Texture bound in beginDraw and disposed in release; play may replace it.
	 */
	Texture textures;
	
	public ActionAnimation2(Graphics graphics, BattleController camera, Fighter character){
		this.graphics = graphics;
		this.camera = camera;
		this.leftBound = character;
		this.font = leftBound.animationHit;
		this.textures = this.font.texture;
		// rightBound is whichever of the camera's two fighters is not this one; a character that
		// is neither gets leftFighter.
		this.rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		leftBound.crouching = true;
	}
	
	@Override
	public void beginDraw(){
		graphics.bindTexture(textures);
	}
	

	@Override
	public void endDraw(){
		graphics.flush();
	}
	
	@Override
	public void play(){
		
		// When jumping, the scene itself switches to the animationGuard set and its texture.
		// Otherwise only the fighter's fields change, and font keeps drawing the old set. A second
		// non-jumping call copies the idle set into animationGuard as well.
		if(leftBound.jumping){
			
			font = leftBound.animationGuard;
			textures = font.texture;
			leftBound.animationHit = leftBound.animationGuard;
			
		}else{
			
			leftBound.animationGuard = leftBound.animationHit;
			leftBound.animationHit = leftBound.animationIdle;
			
		}

	}
	
	@Override
	public void release(){
		// Disposes whichever texture is held now, which after a jumping play is the animationGuard
		// set's texture.
		textures.dispose();
	}

	@Override
	public void drawState1(float x, float y){
		// Width is a fixed -100 rather than lane-signed; drawState2 is the same draw with +100.
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		// Standard 100x100 frames are drawn 12 below the given y.
		graphics.drawRegion(x, y - 12, -100, 100, regions);
	}

	@Override
	public void drawState2(float x, float y){
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y - 12, 100, 100, regions);
	}
	
	@Override
	public void drawState12(float x, float y){
		regions = font.blockRegion;
		// lane sets the width's sign; lane 1 gives 100, lane -1 gives -100.
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState23(float x, float y){
		regions = this.font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawDefault(float x, float y){
		regions = this.font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState14(float x, float y){
		regions = this.font.standRegion;
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState3(float x, float y){
		regions = this.font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
		// Drawing this state also sets hitCount to 4 on every call, so it changes game state as
		// well as the screen.
		leftBound.hitCount = 4;
		graphics.drawRegion(x, y - 8, leftBound.lane * 108, 108, regions);
	}
	
	@Override
	public void drawState4(float x, float y){
		regions = this.font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 5;
		// Frames 3–6 draw double width and shifted forward, and raise maxSpeed to 108. With x 200
		// and lane 1 the draw is at 254 with width 216, and other frames drop back to 108 and
		// speed 15.
		if(leftBound.frameIndex >= 3 && leftBound.frameIndex <= 6){
			graphics.drawRegion(x + leftBound.lane * 54, y - 8, leftBound.lane * 216, 108, regions);
			leftBound.maxSpeed = 108;
		}else{
			graphics.drawRegion(x, y - 8, leftBound.lane * 108, 108, regions);
			leftBound.maxSpeed = 15;
		}
	}

	@Override
	public void drawState5(float x, float y){
		regions = this.font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 6;
		// Frames 2–5 widen to 216 and shift backward by 54*lane, the same frame range in which
		// setPosition moves the fighter for animationId 5.
		if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5){
			graphics.drawRegion(x - leftBound.lane * 54, y - 8, leftBound.lane * 216, 108, regions);
		}else{
			graphics.drawRegion(x, y - 8, leftBound.lane * 108, 108, regions);
		}		
	}
	
	@Override
	public void drawState6(float x, float y){
		regions = this.font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 5;
		// Frames 1–4 are wide at y-12, while frames 5–8 are wide and taller (124) at y, shifted
		// forward. The rest use the plain 100 box at y-14.
		if(leftBound.frameIndex >= 1 && leftBound.frameIndex <= 4){
			graphics.drawRegion(x - leftBound.lane * 25, y - 12, leftBound.lane * 200, 100, regions);
		}else if(leftBound.frameIndex >= 5 && leftBound.frameIndex <= 8){
			graphics.drawRegion(x + leftBound.lane * 25, y, leftBound.lane * 200, 124, regions);
		}else{
			graphics.drawRegion(x, y - 14, leftBound.lane * 100, 100, regions);
		}
	}
	
	@Override
	public void drawState7(float x, float y){
		regions = this.font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 11;
		// Width grows from 216 to 432 through the frame ranges. Frames 10–11 set maxSpeed 216, and
		// the final else, taken by frame 0 and frames above 17, resets it to 15. For example,
		// frame 0 draws 108 wide at x+27*lane.
		if(leftBound.frameIndex >= 1 && leftBound.frameIndex <= 2){
			
			graphics.drawRegion(x - leftBound.lane * 27, y - 8, leftBound.lane * 216, 108, regions);
			
		}else if(leftBound.frameIndex >= 3 && leftBound.frameIndex <= 5){
			
			graphics.drawRegion(x - leftBound.lane * 108, y - 8, leftBound.lane * 432, 108, regions);
		}else if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 9){
			
			graphics.drawRegion(x - leftBound.lane * 108, y, leftBound.lane * 432, 124, regions);
		}else if(leftBound.frameIndex >= 10 && leftBound.frameIndex <= 11){
			
			leftBound.maxSpeed = 216;
			graphics.drawRegion(x - leftBound.lane * 54, y - 8, leftBound.lane * 216, 108, regions);
		}else if(leftBound.frameIndex >= 12 && leftBound.frameIndex <= 16){
			
			graphics.drawRegion(x + leftBound.lane * 108, y, leftBound.lane * 432, 124, regions);
		}else if(leftBound.frameIndex == 17){
			
			graphics.drawRegion(x + leftBound.lane * 54, y - 8, leftBound.lane * 300, 108, regions);
		}else{
			
			leftBound.maxSpeed = 15;
			graphics.drawRegion(x + leftBound.lane * 27, y - 8, leftBound.lane * 108, 108, regions);
		}
		
	}
	
	@Override
	public void drawState9(float x, float y){
		regions = this.font.finishAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState8(float x, float y){
		regions = this.font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState11(float x, float y){
		regions = this.font.crouchRegion;
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState10(float x, float y){
		regions = this.font.standRegion;
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState13(float x, float y){
		regions = this.font.standRegion;
		graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
	}
	
	@Override
	public void drawState15(float x, float y){
		regions = this.font.stunRegion;
		// These states sign the width by facing instead of lane.
		graphics.drawRegion(x, y - 12, leftBound.facing * 100, 100, regions);
	}
	
	@Override
	public void drawState16(float x, float y){
		regions = this.font.stunRegion;
		graphics.drawRegion(x, y - 12, leftBound.facing * 100, 100, regions);
	}
	
	@Override
	public void drawState17(float x, float y){
		regions = this.font.faceRegion;
		graphics.drawRegion(x, y - 12, leftBound.facing * 100, 100, regions);
	}
	
	@Override
	public void drawOverlay(float x, float y){
		regions = GameResources.teleportStand;
		// Width sign is the opposite of facing.
		graphics.drawRegion(x, y, -1 * leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawAura(float x, float y){
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, -1 * leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawState18(float x, float y){
		regions = this.font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y - 12, leftBound.facing * 100, 100, regions);
	}
	
	@Override
	public void drawPortrait(float x, float y, float scaleX){
		// Width is scaled by the caller's scaleX, independent of the fighter's lane or facing.
		graphics.drawRegion(x, y, scaleX * 64, 64, this.font.iconRegion);
	}
	
	@Override
	public void drawState21(float x, float y){
		regions = this.font.thumbnailRegion;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void setPosition(float x, float y){
		
		// x and y are unused; the behaviour depends only on animationId and frameIndex.
		if(leftBound.animationId == 5){
			
			leftBound.hitCount = 6;
			if(leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5){
				
				if(!camera.overlapping && !camera.paused){
					
					// center and bounds move together by 7*lane per call so the hit box tracks the
					// sprite. Movement stops while the camera reports overlap or pause.
					leftBound.center.x += 7 * leftBound.lane;
					leftBound.bounds.position.x += 7 * leftBound.lane;
				}
			}
			
		}else if(leftBound.animationId == 19){
			leftBound.hitCount = 12;
			// Only frames 12–13 of animationId 19 get speed 50; every other frame is reset to 15.
			if(leftBound.frameIndex >= 12 && leftBound.frameIndex <= 13){
				leftBound.maxSpeed = 50;
			}else{
				leftBound.maxSpeed = 15;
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
		leftBound.hitCount = 12;
		
		// Frame 11 matches neither 4–10 nor 12–13, so it falls to the final branch (100 wide at
		// y-14).
		if(leftBound.frameIndex <= 3){
			
			graphics.drawRegion(x, y - 12, leftBound.lane * 100, 100, regions);
		
		}else if(leftBound.frameIndex >= 4 && leftBound.frameIndex <= 10){
			
			graphics.drawRegion(x - leftBound.lane * 25, y - 12, leftBound.lane * 200, 100, regions);
		
		}else if(leftBound.frameIndex >= 12 && leftBound.frameIndex <= 13){
			
			graphics.drawRegion(x + leftBound.lane * 25, y - 12, leftBound.lane * 200, 100, regions);
		
		}else{
			
			graphics.drawRegion(x, y - 14, leftBound.lane * 100, 100, regions);
		}
	}
	
	@Override
	public void drawState20(float x, float y){
		
		regions = this.font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
		leftBound.hitCount = 14;
		
		// maxSpeed is set only on frame 0; later frames leave it as is.
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 200;
		}
		
		// Defaults used by frames 0–4 and, with height and posY adjusted, by frames 18 and up.
		float posX = x; 
		float posY = y - 12;
		float width = leftBound.lane * 100;
		float height = 100;
		
		// Frames 5 and 13 skip this block and only widen to 200. Frames 6 and 17 draw and return
		// early. Frames 7–8 go 400 wide at y, 9–11 shift by -100*lane and 12 by -50*lane. Frames
		// 14–16 shift by +100*lane, and 18+ keep the default width at y-14.
		if(leftBound.frameIndex > 4 && leftBound.frameIndex != 5 && leftBound.frameIndex != 13){
			
			if(leftBound.frameIndex == 17){
				
				graphics.drawRegion(x + leftBound.lane * 25, y - 12, leftBound.lane * 200, 100, regions);
				return;
				
			}else if(leftBound.frameIndex == 6){
				
				graphics.drawRegion(x, y - 6, leftBound.lane * 200, 112, regions);
				return;
				
			}else if(leftBound.frameIndex <= 8){
				
				posY = y;
				width = leftBound.lane * 400;
				height = 124;
				
			}else if(leftBound.frameIndex <= 11){
				
				posY = y;
				width = leftBound.lane * 400;
				height = 124;
				posX = x - leftBound.lane * 100;
				
			}else if(leftBound.frameIndex == 12){
				
				posY = y;
				width = leftBound.lane * 400;
				height = 124;
				posX = x - leftBound.lane * 50;
				
			}else if(leftBound.frameIndex > 16){
				
				height = 100;
				posY = y - 14;
				
			}else{
				
				posY = y;
				width = leftBound.lane * 400;
				height = 124;
				posX = x + leftBound.lane * 100;
			}
		}else {
			
			if(leftBound.frameIndex == 5 || leftBound.frameIndex == 13){
				
				width = leftBound.lane * 200;
			}
		}

		// A single draw using whichever position and size the branches above chose.
		graphics.drawRegion(posX, posY, width, height, regions);
		
	}
}
