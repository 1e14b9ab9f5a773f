/*
 * Draws one fighter's poses from the sprite set held in unit.animationHit and drives the
 * projectile of one special move. The constructor takes that set's texture, picks the opposing
 * stage fighter as target and sets the unit's stunned flag. Drawing happens between beginDraw,
 * which passes the texture to graphics.begin, and endDraw. Each drawState method fetches a region
 * by elapsed time, distance moved or step, then draws it at 128 scale with the width multiplied by
 * unit.lane or unit.facing. setPosition spawns and steers the projectile for animationId 20 and
 * records lastFrame, which drawState20 reads to hold its pose.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class EffectRenderer extends Scene {
	BattleController stage;
	Fighter unit, target;
	TextureRegion image;
	/**
	 * Frame index recorded by setPosition on each call during animationId 20; drawState20 shows
	 * this index directly once the hitbox is ready.
	 */
	int lastFrame;
	/**
	 * Texture of the unit's sprite set, bound in beginDraw and released in release.
	 */
	Texture animation;

	
	/* * * * * * * * * *
	 * Constructor
	 * * * * * * * * * *
	 */
	public EffectRenderer(Graphics g, BattleController stage, Fighter unit){
		super();
		
		graphics = g;
		this.stage = stage;
		this.unit = unit;
		
		font = unit.animationHit;
		
		animation = font.texture;
		// Whichever stage fighter is not unit becomes the target that setPosition tests the
		// projectile against; a unit matching neither side gets leftFighter.
		target = unit == stage.leftFighter? stage.rightFighter: stage.leftFighter;
		unit.stunned = true;
	}
	
	/* * * * * * * * * * * *
	 * Begin Drawing Hook
	 * * * * * * * * * * * *
	 */
	@Override
	public void beginDraw(){
		// Must run before the draw calls so drawRegion uses this fighter's sheet; it is paired
		// with endDraw.
		graphics.begin(animation);
	}
	

	/* * * * * * * * * * *
	 * Idle Sprite
	 * * * * * * * * * * *
	 */ 
	@Override
	public void drawState23(float x, float y) {
		// Chooses the run frame from elapsed deltaTime and the unit, not from distance moved.
		image = font.runAnimation.getFrame(stage.deltaTime, unit);
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
		
	}
	
	/* * * * * * * * * * *
	 * Avatar
	 * * * * * * * * * * *
	 */
	@Override
	public void drawPortrait(float x, float y, float s){
		// Only the width is scaled by s; the height stays at 64.
		graphics.drawRegion(x, y, 64 * s, 64,  font.portraitRegion);
	}


	/* * * * * * * * * * *
	 * Scaled Sprite
	 * * * * * * * * * * *
	 */ 
	@Override
	public void drawScaled(float x, float y, float s, float scale){
		// Width is s times lane and height is the scale argument, with the walk frame chosen by
		// distance moved.
		image = font.walkAnimation.getFrame(unit.distanceMoved);
		graphics.drawRegion(x, y, s * unit.lane, scale, image );
	}
	
	
	@Override
	public void endDraw(){
		graphics.end();
	}

	/* * * * * * * * * * *
	 * Unit Standing
	 * * * * * * * * * * *
	 */
	@Override
	public void drawDefault(float x, float y) {
		image = font.walkAnimation.getFrame(unit.distanceMoved);
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image );
	}
	


	/* * * * * * * * * * *
	 * Release Resources
	 * * * * * * * * * * *
	 */
	@Override
	public void release() {
		// Releases the texture object taken from unit.animationHit, which is the same object that
		// sprite set holds.
		animation.release();
	}

	/* * * * * * * * * * *
	 * Guard Sprite
	 * * * * * * * * * * *
	 */ 
	@Override  
	public void drawState2(float x, float y) {
		image = font.dashAnimation.getFrame(unit.distanceMoved);
		graphics.drawRegion(x, y, 128, 128, image);
	}

	/* * * * * * * * * * *
	 * Nothing to Clear
	 * * * * * * * * * * *
	 */
	@Override
	public void play() {}
	

	/* * * * * * * * * * *
	 * Block Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState1(float x, float y) {
		image =  font.dashAnimation.getFrame(unit.distanceMoved);
		// Draws the same dash frame as drawState2, but with width -128 instead of 128.
		graphics.drawRegion(x, y, -128, 128, image);
	}

	/* * * * * * * * * * *
	 * Attack Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState3(float x, float y) {
	    // frameIndex is read after getStepFrame, so the width test sees its value after the step.
	    // Frames 1 to 3 are drawn 192 wide; the rest are 128.
	    image =  font.specialAnimation.getStepFrame(unit.lastStep, unit);
	    unit.hitCount = 1;
	    
    	if(unit.frameIndex >= 1 && unit.frameIndex <= 3){
		    graphics.drawRegion(x, y, 192 * unit.lane, 128, image);   
    	}
    	else{
		    graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
    	}
	}
	

	/* * * * * * * * * * *
	 * Jump Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState4(float x, float y) {
	    // Only frame 1 of the charge animation gets the 192 width.
	    image =  font.chargeAnimation.getStepFrame(unit.lastStep, unit);
	    unit.hitCount = 1;
	    
    	if(unit.frameIndex == 1){ 
		    graphics.drawRegion(x, y, 192 * unit.lane, 128, image);
    	}
    	else{
		    graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
    	}
	}
	
	/* * * * * * * * * * *
	 * Kick Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState5(float x, float y){
	    image =  font.blockAnimation.getStepFrame(unit.lastStep, unit);
	    unit.hitCount = 1;
	    
	    graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	/* * * * * * * * * * *
	 * Heavy Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState6(float x, float y) {
	    image =  font.kickAnimation.getStepFrame(unit.lastStep, unit);
	    // Sets hitCount to 4, where the other step-driven states here set 1, and draws every frame
	    // 192 wide.
	    unit.hitCount = 4;
	    
	    graphics.drawRegion(x, y, 192 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Special Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState7(float x, float y) {
	    image =  font.ultimateAnimation.getStepFrame(unit.lastStep, unit);

	    if(unit.frameIndex == 0)
	    	unit.maxSpeed = 35;

    	if(unit.frameIndex >= 4 && unit.frameIndex <= 7){
		    graphics.drawRegion(x, y, 192 * unit.lane, 128, image);
		    // Adds a second layer for frames 4 to 7: a hurt-animation frame indexed frameIndex -
		    // 4, offset 42 * lane sideways and 32 up. Frame 6, for example, overlays hurt frame 2.
		    graphics.drawRegion(x + 42 * unit.lane, y + 32, 192 * unit.lane, 128, font.hurtAnimation.getFrame(unit.frameIndex - 4));
    	}
    	else{
		    graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
    	}
	}
	
	/* * * * * * * * * * *
	 * Hurt Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState8(float x, float y) {
		image =  font.skillAnimation.getFrame(unit.distanceMoved);
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
		
	}
	
	/* * * * * * * * * * *
	 * Crouch Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState9(float x, float y){
		image =  font.castAnimation.getFrame(stage.deltaTime, unit);
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Win Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState10(float x, float y) {
		image =  font.standRegion;
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	

	/* * * * * * * * * * *
	 * Defeat Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState11(float x, float y) {
		image =   font.throwRegion;
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Dizzy Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState12(float x, float y) {
		image =   font.grabRegion;
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Fall Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState13(float x, float y) {
		image =   font.standRegion;
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Run Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState14(float x, float y) {
		image =   font.readyRegion;
		graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Dash Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState15(float x, float y) {
		image =   font.hitRegion;
		// From here on, widths are multiplied by unit.facing rather than unit.lane.
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Charge Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState16(float x, float y) {
		image =   font.jumpRegion;
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	

	/* * * * * * * * * * *
	 * Slide Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState17(float x, float y) {
		image =   font.fallRegion;
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Effect Renderer A
	 * * * * * * * * * * *
	 */
	@Override
	public void drawOverlay(float x, float y){
		image =   GameResources.teleportStand;
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}


	/* * * * * * * * * * *
	 * Finish Sprite
	 * * * * * * * * * * *
	 */
	@Override
	public void drawState21(float x, float y) {
		image =   font.thumbnailRegion;
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	
	/* * * * * * * * * * *
	 * Effect Renderer B
	 * * * * * * * * * * *
	 */
	@Override
	public void drawAura(float x, float y){
		image =   GameResources.teleportGround;
		graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	

	@Override
	public void drawState18(float x, float y){
		image =  font.jumpAnimation.getStepFrame(unit.lastStep, unit);

	    graphics.drawRegion(x, y, 128 * unit.facing, 128, image);
	}
	
	/* * * * * * * * * * * * * * * *
	 * SpecialAttack Sprites
	 * * * * * * * * * * * * * * * *
	 */
	@Override
	public void setPosition(float x, float y) {
	    // Only animationId 20 does anything here; any other id leaves all state untouched.
	    if(unit.animationId == 20){
		    if(unit.frameIndex == 0){
		    	// On frame 0 the impact point starts 100 * lane from the unit's center at the same
		    	// height; center x 300 with lane -1 gives 200. A new Projectile and a StageGate
		    	// built from its hitState replace any earlier ones.
		    	unit.impactX = unit.center.x + 100 * unit.lane;
		    	unit.impactY = unit.center.y;
		    	unit.bounceX = 192; 
		    	unit.bounceY = 64; 
		    	unit.maxSpeed = 40; 
		    	
		    	unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY );
		    	unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
		    }  //end if(frame == 0)
		    
		    lastFrame = unit.frameIndex;
		    
		    // Feeds the projectile's hitState into the gate on every call. This and the steps
		    // after it need hitEffect and hitbox already made by a frame 0 call.
		    unit.hitbox.setStage(unit.hitEffect.hitState);
		    
		    if(unit.frameIndex > 0){
			    if(unit.hitbox.isReady()){
			    	if(unit.hitEffect.hitState == 2){
			    		// After a hit has locked the unit, this branch no longer resets the target
			    		// x, so the setTargetX(0) from the collision stays.
			    		if(!unit.locked)
			    			unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane/5.0F );
			    	}
			    }
			    else if(unit.frameIndex == 7 && unit.hitEffect.hitState < 2){
		    		// If the gate is still not ready by frame 7, the projectile's hitState is
		    		// forced to 2.
		    		unit.hitEffect.hitState = 2;
			    }
		    }
		    
		    if(unit.frameIndex > 0 && unit.hitEffect != null){  // move the projectile and test it against the target
			    unit.hitEffect.update(stage.deltaTime);
			    
				// Only a collision on frame 7 counts. It locks the unit, zeroes the projectile's
				// target x and starts the timer, and a timer that is already running is not
				// restarted.
				if(Collision.collides(unit.hitEffect.bounds, target.bounds))
					   if(unit.frameIndex == 7){
					   	unit.locked = true;
					   	unit.hitEffect.setTargetX(0);
					   	if(!unit.timer.isRunning())
						   	unit.timer.start();
				    }
				
				
				
		    }
	    }
	}

	/* * * * * * * * * * * * * * * *
	 * Special Move Sprites
	 * * * * * * * * * * * * * * * *
	 */
	@Override
	public void drawState19(float x, float y) {
	    image =  font.specialMoveAnimation.getStepFrame(unit.lastStep, unit);

	    // Frame 0 sets maxSpeed to 300 and hitCount to 6 for the move.
	    if(unit.frameIndex == 0){
	    	unit.maxSpeed = 300;
	    	unit.hitCount = 6;
	    }
	    
    	if(unit.frameIndex >= 5 && unit.frameIndex <= 11){

	    	// Frames 5 to 11 are drawn 448 wide and shifted 160 * lane, so with lane 1 the region
	    	// starts 160 to the right of x.
	    	graphics.drawRegion(x + 160 * unit.lane, y, 448 * unit.lane, 128, image);
    	}
    	else{
		    graphics.drawRegion(x, y, 128 * unit.lane, 128, image);
    	}
	}

	@Override
	public void drawState20(float x, float y) {
		// Steps the victory animation on frame 0 or while the gate is not ready. Otherwise it
		// holds at lastFrame, so setPosition must be running for the same unit.
		image =  unit.frameIndex == 0 || !unit.hitbox.isReady()? font.victoryAnimation.getStepFrame(unit.lastStep, unit): font.victoryAnimation.getFrame(lastFrame);
		graphics.drawRegion(x, y + 32, 256 * unit.lane, 192, image);

		// The projectile sprite is drawn at the projectile's own center, not at x and y, and only
		// while its hitState is 0 or more.
		if(unit.frameIndex > 0 && unit.hitEffect != null && unit.hitEffect.hitState >= 0){
			graphics.drawRegion(unit.hitEffect.center.x, unit.hitEffect.center.y, 192 * unit.lane, 128, font.attackAnimation.getFrame(unit.distanceMoved));
		}
	}

}
