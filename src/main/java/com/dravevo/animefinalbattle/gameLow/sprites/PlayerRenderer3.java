/*
 * Draws one fighter's current pose in a sprite batch over the texture of the fighter's
 * animationHit set, and runs the frame timeline of a projectile move. The constructor takes the
 * opponent from the BattleController and sets the starting flags. Draw calls belong between
 * beginDraw and endDraw, which open and close the batch on that texture. For animation 20,
 * setPosition creates the projectile and hitbox on frame 0 and stores the frame index in score2;
 * drawState20 then reads both.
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

public class PlayerRenderer3 extends Scene {
	/**
	 * Scratch slot that each draw method overwrites just before drawing it.
	 */
	TextureRegion regions;
	Texture textures;
	
	// Constructor
	
	public PlayerRenderer3(Graphics g, BattleController camera, Fighter player) {
		graphics = g;
		this.camera = camera;
		this.leftBound = player;
		font = player.animationHit;
		textures = font.texture;
		// The opponent is whichever of the controller's two fighters is not player; setPosition
		// tests the projectile against its bounds.
		rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
		// canBlock starts true, so drawDefault shows the idle frame until something clears it.
		leftBound.stunned = true;
		leftBound.canBlock = true;
		leftBound.facingRight = false;
	}

	@Override
	public void beginDraw() {
		graphics.beginBatch(textures);
	}
	
	@Override
	public void drawState23(float x, float y) {
		regions = font.idleAnimation.getFighterFrame(camera.deltaTime, leftBound);
		// The width is 128 times lane, so lane's size and sign set the horizontal extent, as in
		// most draw methods here. The y - 10 offset matches drawDefault's idle branch.
		graphics.drawSprite(x, y - 10, 128f * leftBound.lane, 128, regions);
	}

	@Override
	public void drawPortrait(float x, float y, float size) {
        // Only the width scales with size and the height stays 64, so size 2 gives a 128x64
        // portrait.
        graphics.drawSprite(x,y,64f*size,64,font.iconFrame);
	}

	@Override
	public void drawScaled(float x, float y, float size, float height) {
        regions = font.standAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x, y, size * leftBound.lane, height, regions);
	}

	@Override
	public void endDraw() {
		graphics.endBatch();
	}
	@Override
	public void drawDefault(float x, float y) {
		// The idle branch draws key frame 0. The stand branch keys its frame on distanceMoved
		// rather than on elapsed time.
		if(leftBound.canBlock){
			regions = font.idleAnimation.getKeyFrame(0);
			graphics.drawSprite(x, y - 10, 128 * leftBound.lane,128, regions);			
		}
		else{
			regions= font.standAnimation.getKeyFrame(leftBound.distanceMoved);
			graphics.drawSprite(x, y,128f*leftBound.lane,128, regions);
		}
	}
	
	@Override
	public void release() {
		// textures is font.texture, so this disposes the texture that the fighter's whole
		// animation set draws from.
		textures.dispose();
	}
	
	@Override
	public void drawState2(float x, float y) {
		regions = font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawSprite(x,y,128,128,regions);
	}

    @Override
    public void play(){

    }

    @Override
    public void drawState1(float x,float y){
        regions=font.guardAnimation.getKeyFrame(leftBound.distanceMoved);
        // Same as drawState2 except that the width is -128 instead of 128.
        graphics.drawSprite(x,y,-128,128,regions);
    }

	@Override
	public void drawState3(float x, float y) {
        // The step-driven moves pass lastStep and the fighter to getStepFrame and set hitCount as
        // they draw: 2 here and in drawState4 and drawState5, 5 in drawState6, 1 in drawState7.
        // Their frames are 192 wide.
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=2;
        graphics.drawSprite(x,y,192f * leftBound.lane,128, regions);
	}

    @Override
    public void drawState4(float x, float y) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=2;
        graphics.drawSprite(x,y,192f*leftBound.lane,128, regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=2;
        graphics.drawSprite(x,y,leftBound.lane*192,128, regions);
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.heavyAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=5;
        graphics.drawSprite(x,y,leftBound.lane*192,128, regions);
    }

	@Override
	public void drawState7(float x, float y) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=1;
        // The sprite is rotated by lane times 90 degrees, and the y offset nets to +6 (-26 + 32).
        graphics.drawRotatedSprite(x,y-26f+32f, leftBound.lane * 192, 128,leftBound.lane*90f,regions);
	}
	
	@Override
	public void drawState8(float x, float y) {
        regions = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState9(float x, float y) {
		regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState10(float x, float y) {
        regions = font.winFrame;
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState11(float x, float y) {
        regions = font.defeatFrame;
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState12(float x, float y) {
        regions = font.dizzyFrame;
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState13(float x, float y) {
        regions = font.winFrame;
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}
	
	@Override
	public void drawState14(float x, float y) {
        regions = font.runFrame;
		graphics.drawSprite(x,y, leftBound.lane * 128, 128, regions);
	}

	@Override
	public void drawState15(float x, float y) {
        regions = font.dashFrame;
		// From here on, the width follows facing rather than lane.
		graphics.drawSprite(x,y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState16(float x, float y) {
		regions = font.chargeFrame;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawState17(float x, float y) {
		regions = font.slideFrame;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}

	@Override
	public void drawOverlay(float x, float y) {
        regions = GameResources.teleportStand;
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawState21(float x, float y) {
		regions = font.finishFrame;
		graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawAura(float x, float y) {
	    regions = GameResources.teleportGround;
	    graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
	}
	
	@Override
	public void drawState18(float x, float y) {
        regions = font.spinAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawSprite(x,y,leftBound.facing*128,128,regions);
	}
	
	@Override
	public void setPosition(float x, float y) {
	    // Animation 7 re-triggers the guard on each call and returns before the projectile logic
	    // runs.
	    if(leftBound.animationId==7){
	        leftBound.triggerGuard(5,0.05f,5);
            return;
	    }
        else if (leftBound.animationId==20) {
			// first frame: spawn the projectile in front of the fighter
			if(leftBound.frameIndex==0){
				// The projectile starts 100 times lane from center.x, so center.x 300 with lane -1
				// gives 200, level with the fighter's center.
				leftBound.impactX = (leftBound.center.x + (100*leftBound.lane));
            	leftBound.impactY = leftBound.center.y;
				leftBound.bounceX = 50;
            	leftBound.bounceY = 128;
				leftBound.maxSpeed = 40;
            	leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
            	// Both objects are created only on frame 0, and later frames reuse them. The gate
            	// starts from the projectile's hitState with 0 and 1.
            	leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
			}

			score2 = leftBound.frameIndex;
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			
			// Before the gate is ready, hitState is pushed forward on a schedule: at frame 11 a
			// negative state becomes 0, and at frame 13 a state below 2 becomes 2. Once the gate
			// is ready, state 2 sets the target to Projectile.unitScale times lane / 5 unless
			// locked is set.
			if(leftBound.frameIndex>0) {
				if(leftBound.hitbox.isReady()){
					if(leftBound.hitEffect.hitState==2 && !leftBound.locked)
						leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane/5f);	
				}
				else{
					if(leftBound.frameIndex==11 && leftBound.hitEffect.hitState < 0)
						leftBound.hitEffect.hitState=0;
					if (leftBound.frameIndex==13 && leftBound.hitEffect.hitState < 2)
            			leftBound.hitEffect.hitState=2;
				}
			}
			// stop the projectile once it reaches the opponent
			if (leftBound.frameIndex > 0 && leftBound.hitEffect!=null) {
           	 	leftBound.hitEffect.update(camera.deltaTime);
				// A hit counts only from frame 11 on. It sets locked, which stops the ready branch
				// above from re-aiming. It also zeroes the target and starts the timer unless it
				// is already running.
				if(Collision.overlaps(leftBound.hitEffect.bounds,rightBound.bounds)&& leftBound.frameIndex>=11){
					leftBound.locked = true;
					leftBound.hitEffect.setTargetX(0);
					if(!leftBound.timer.isRunning())
						leftBound.timer.start();
                }
			}
        }
	}

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount=2;
		// maxSpeed is raised to 160 only on frame 0.
		if(leftBound.frameIndex==0)
		leftBound.maxSpeed=160;
        graphics.drawSprite(x,y,leftBound.lane*128,128,regions);
		// From frame 1, an attackAnimation effect is drawn 165 times lane ahead and 8 higher, at
		// 256x192, one key frame behind: frame 1 shows key frame 0.
		if(leftBound.frameIndex>0)
        graphics.drawSprite(x+(165* leftBound.lane),y+8,256*leftBound.lane,192,font.attackAnimation.getKeyFrame(leftBound.frameIndex-1));

    }

    @Override
	public void drawState20(float x, float y) {
		// On frame 0 the || short-circuits, so hitbox is read only from frame 1, after setPosition
		// created it on frame 0. While the gate is not ready the step frame plays; after that the
		// key frame comes from score2.
		if(leftBound.frameIndex==0||!leftBound.hitbox.isReady())
			regions = font.auraAnimation.getStepFrame(leftBound.lastStep, leftBound);
		else
			regions = font.auraAnimation.getKeyFrame(score2);
		graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
		if(leftBound.frameIndex>0 && leftBound.hitEffect!=null) {
			// setPosition moves hitState to 0 at frame 11, so frameIndex - 11 selects hurt key
			// frame 0 there and key frame 1 at frame 12. States 1 and above draw a 256-tall crouch
			// frame at y + 54.
			if(leftBound.hitEffect.hitState == 0)
			    graphics.drawSprite(leftBound.hitEffect.center.x, y-10, leftBound.lane * 128, 128,font.hurtAnimation.getKeyFrame(leftBound.frameIndex-11));
			else if (leftBound.hitEffect.hitState >= 1)
			    graphics.drawSprite(leftBound.hitEffect.center.x, y+54, leftBound.lane * 128, 256,font.crouchAnimation.getKeyFrame(leftBound.distanceMoved));
		}
	}
}
