/*
 * Draws one fighter in battle from that fighter's own animation set, with one method per animation
 * state, and for animation 20 also runs a projectile aimed at the opposing fighter. The
 * constructor picks the opponent by comparing the fighter with the controller's left fighter, and
 * it marks the fighter stunned. Callers wrap draw calls between beginDraw, which binds the set's
 * texture, and endDraw. setPosition must run before drawState20 in a frame, because drawState20
 * reads the gate and the frame index that setPosition stores. Most states multiply the width by
 * lane or facing, so the sign of that field sets the sign of the drawn width.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class BattleUnitRenderer extends Scene {
	/**
	 * Scratch holder for the region each draw method picks; every method assigns it before reading
	 * it, so no method depends on a value left by another.
	 */
	TextureRegion regions;
	/**
	 * Texture taken from the fighter's animation set, bound by beginDraw and disposed by release.
	 */
	Texture textures;
	public BattleUnitRenderer(Graphics graphics, BattleController battle, Fighter control) {
		super();
		this.graphics = graphics;
		this.camera = battle;
		leftBound = control;
		font = leftBound.animationHit;
		textures = font.texture;
		// The opponent is whichever controller fighter is not control; if control is neither
		// fighter, this still picks the left fighter.
		rightBound = (control == camera.leftFighter)?camera.rightFighter:camera.leftFighter;
		control.stunned = true;
	}
	@Override
	public void beginDraw(){
		graphics.begin(textures);
	}
	@Override
	public void drawState23(float x, float y){
		// Unlike the walk and dash states, which use distanceMoved, the run frame is chosen from
		// the controller's deltaTime and the fighter.
		regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawPortrait(float x, float y, float scale){
		// Only the width scales; the height stays 64, so scale 2 gives a region 128 wide and 64
		// tall.
		graphics.drawRegion(x, y, scale * 64, 64, font.portraitFrame);
	}
	@Override
	public void drawScaled(float x, float y, float scaleX, float scaleY){
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		// Width is scaleX times lane with no 128 base, so callers pass the full width in scaleX.
		graphics.drawRegion(x, y, scaleX * leftBound.lane, scaleY, regions);
	}
	@Override
	public void endDraw(){
		graphics.end();
	}
	@Override
	public void drawDefault(float x, float y){
		regions = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void release(){
		// This is the same object held in the animation set's texture field, so that field then
		// refers to a disposed texture.
		textures.dispose();
	}
	@Override
	public void play(){
		
	}
	@Override
	public void drawState2(float x, float y){
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, regions);
	}
	@Override
	public void drawState1(float x, float y){
		regions = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
		// Same dash frames as drawState2, but with width -128 instead of 128, whatever the lane.
		graphics.drawRegion(x, y, -128, 128, regions);
	}
	@Override
	public void drawState3(float x, float y){
		float shift = 32;
		// getActionFrame runs before frameIndex is tested, on every call. maxSpeed is set to 60
		// only at frame index 0, while hitCount is reset to 2 on every call.
		regions = font.specialAnimation.getActionFrame(leftBound.lastStep,leftBound);
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 60.0f;
		}
		leftBound.hitCount = 2;
		// The region is 256 wide and 192 tall, offset 32 in y and lane times 32 in x; with lane 1
		// at x 100 it starts at 132 with width 256, and with lane -1 it starts at 68 with width
		// -256.
		graphics.drawRegion(x + (leftBound.lane * shift), y + shift, leftBound.lane * 256, 192, regions);
	}
	@Override
	public void drawState4(float x, float y){
		float shift = 32;
		// Same layout and values as drawState3, using the charge frames.
		regions = font.chargeAnimation.getActionFrame(leftBound.lastStep,leftBound);
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 60.0f;
		}
		leftBound.hitCount = 2;
		graphics.drawRegion(x + (leftBound.lane * shift), y + shift, leftBound.lane * 256, 192, regions);
	}
	@Override
	public void drawState5(float x, float y){
		//	Frame Render
		TextureRegion frame;
		float shift = 32;
		// Kick frames are fetched on every call, even for frames 0 to 5, which show the attack
		// animation instead. From frame 6 the kick region is drawn 128 wide and 192 tall, offset
		// 32 in y.
		regions = font.kickAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 7;
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 40.0f;
		}
		if(leftBound.frameIndex <= 5){
			frame = font.attackAnimation.getFrame(leftBound.frameIndex);
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, frame);
		}
		else if(leftBound.frameIndex > 5){
			graphics.drawRegion(x,y + shift, leftBound.lane * 128, 192, regions);
		}
	}
	@Override
	public void drawState6(float x, float y){
		//	Frame Render
		TextureRegion frame;
		float shift = 32;
		// Works as drawState5 does, but maxSpeed is 60 and the block region from frame 6 is 256
		// wide.
		regions = font.blockAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 7;
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 60.0f;
		}
		if(leftBound.frameIndex <= 5){
			frame = font.attackAnimation.getFrame(leftBound.frameIndex);
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, frame);
		}
		else if(leftBound.frameIndex > 5){
			graphics.drawRegion(x,y + shift, leftBound.lane * 256, 192, regions);
		}
	}
	@Override
	public void drawState7(float x, float y){
		//	Frame Render
		TextureRegion frame;
		float shift = 32;
		// Works as drawState5 does, with ultimate frames and maxSpeed 40, and a 256-wide region
		// after frame 5.
		regions = font.ultimateAnimation.getActionFrame(leftBound.lastStep,leftBound);
		leftBound.hitCount = 7;
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 40.0f;
		}
		if(leftBound.frameIndex <= 5){
			frame = font.attackAnimation.getFrame(leftBound.frameIndex);
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, frame);
		}
		else if(leftBound.frameIndex > 5){
			graphics.drawRegion(x,y + shift, leftBound.lane * 256, 192, regions);
		}
	}
	@Override
	public void drawState8(float x, float y){
		regions = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState9(float x, float y){
		regions = font.castAnimation.getKeyFrame(leftBound.distanceMoved);
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState10(float x, float y){
		regions = font.standFrame;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState11(float x, float y){
		regions = font.throwFrame;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState12(float x, float y){
		regions = font.grabFrame;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState13(float x, float y){
		regions = font.standFrame;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState14(float x, float y){
		regions = font.readyFrame;
		graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
	}
	@Override
	public void drawState15(float x, float y){
		regions = font.hitFrame;
		// States 15 to 18, state 21, drawOverlay and drawAura scale by facing instead of lane, so
		// when lane and facing differ in sign these draw with the opposite width sign to the
		// lane-based states.
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawState16(float x, float y){
		regions = font.jumpFrame;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawState17(float x, float y){
		float shift = 12;
		regions = font.fallFrame;
		// The fall frame is drawn at y minus 12, lower than the other states' y.
		graphics.drawRegion(x, y - shift, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawOverlay(float x, float y){
		regions = GameResources.teleportStand;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawState21(float x, float y){
		regions = font.thumbnailFrame;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawAura(float x, float y){
		regions = GameResources.teleportGround;
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void drawState18(float x, float y){
		regions = font.jumpAnimation.getActionFrame(leftBound.lastStep, leftBound);
		graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
	}
	@Override
	public void setPosition(float x, float y){
		//	only animation 20 launches and steers the projectile
		if(leftBound.animationId == 20){
			// Frame 0 places the projectile 64 ahead of the fighter's center in the lane
			// direction; center.x 200 with lane -1 gives impactX 136. It also builds a StageGate
			// seeded with the projectile's hitState. Later frames use both objects, so this branch
			// must run before any later frame of animation 20.
			if(leftBound.frameIndex == 0){
				this.leftBound.impactX = leftBound.center.x + (leftBound.lane * 64); 
				this.leftBound.impactY = leftBound.center.y;
				this.leftBound.bounceX = 128;
				this.leftBound.bounceY = 32;
				this.leftBound.maxSpeed = 30.0f;
				leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, 
						leftBound.bounceX, leftBound.bounceY);
				leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
			}
			// score2 keeps this call's frame index for drawState20, which draws that victory frame
			// while the gate is ready.
			score2 = leftBound.frameIndex;
			// The gate is resynced to the projectile's hitState on every call, before isReady is
			// checked below.
			leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
			if(leftBound.frameIndex > 0){
				if(leftBound.hitbox.isReady()){
					if(!leftBound.locked){
						// While the gate is ready and not locked, the target is unitScale times
						// lane divided by 5; for example, unitScale 100 and lane 1 give 20.
						leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0f);
					}
				}
				else if(leftBound.frameIndex == 10){
					if(leftBound.hitEffect.hitState < 2){
						leftBound.hitEffect.hitState = 2;
					}
				}
			}
			if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
				leftBound.hitEffect.update(camera.deltaTime);
				// When the projectile overlaps the opponent's bounds, locked is set and the target
				// becomes 0, which blocks the steering above on later frames. The timer starts
				// only if it is not already running, so repeated overlaps do not restart it.
				if(Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)){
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
	public void drawState19(float x, float y){
		float shift = 32;
		regions = font.specialMoveAnimation.getActionFrame(leftBound.lastStep, leftBound);
		// hitCount is 12 on every call, and maxSpeed is 200 only at frame 0. Frames 0 to 7 show
		// hurt frames, later ones the special move region. From frame 12 a crouch frame is added
		// lane times 128 ahead and offset 32 in y, indexed by frame minus 12, so frame 12 shows
		// crouch frame 0.
		leftBound.hitCount = 12;
		if(leftBound.frameIndex == 0){
			leftBound.maxSpeed = 200.0f;
		}
		if(leftBound.frameIndex <= 7){
			graphics.drawRegion(x,y, leftBound.lane * 128, 128, 
					font.hurtAnimation.getFrame(leftBound.frameIndex));
		}
		else if(leftBound.frameIndex > 7){
			graphics.drawRegion(x,y, leftBound.lane * 128, 128, regions);
		}
		if(leftBound.frameIndex > 11){
			graphics.drawRegion(x + (leftBound.lane * 128), 
					y + (shift), 
					leftBound.lane * 192, 192, 
					font.crouchAnimation.getFrame(leftBound.frameIndex - 12));
		}
	}
	@Override
	public void drawState20(float x, float y){
		TextureRegion frame;
		// Frame 0 draws the victory action frame alone. Later frames read the gate built by
		// setPosition, so that method must already have handled frame 0.
		if(leftBound.frameIndex == 0){
			frame = font.victoryAnimation.getActionFrame(leftBound.lastStep,leftBound);
			regions = frame;
			graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
		}
		else {
			// Until the gate is ready, hurt frames stand in for indices 1 to 7 and the victory
			// frames follow. Once it is ready, the victory frame at score2, the index setPosition
			// last stored, is drawn.
			if(!leftBound.hitbox.isReady()){
				regions = font.victoryAnimation.getActionFrame(leftBound.lastStep,leftBound);
				if(leftBound.frameIndex <= 7){
					graphics.drawRegion(x,y, leftBound.lane * 128, 128, 
							font.hurtAnimation.getFrame(leftBound.frameIndex));
				}
				else if(leftBound.frameIndex > 7){
					graphics.drawRegion(x,y, leftBound.lane * 128, 128, regions);
				}
			}
			else {
				frame = font.victoryAnimation.getFrame(score2);
				regions = frame;
				graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
			}
		}
		if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
			// The defeat effect follows the projectile's center only while hitState is exactly 2,
			// and is drawn 192 wide by 64 tall, signed by lane.
			if(leftBound.hitEffect.hitState == 2){	
				graphics.drawRegion(leftBound.hitEffect.center.x,
						leftBound.hitEffect.center.y,
						leftBound.lane * 192, 64, 
						font.defeatAnimation.getKeyFrame(leftBound.distanceMoved));
			}
		}
	}
}
