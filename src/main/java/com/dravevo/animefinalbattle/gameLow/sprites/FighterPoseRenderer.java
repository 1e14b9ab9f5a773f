/*
 * Draws one fighter's poses from that fighter's animation set, and in setPosition drives the
 * motion and projectile of two move sequences. The constructor puts the graphics, the
 * BattleController, the fighter and its opponent into inherited Scene fields. Draw calls are meant
 * to sit between beginDraw, which binds the sheet, and endDraw, which flushes. Several draw
 * methods also write back into the fighter (hitCount, maxSpeed, frameIndex). setPosition for
 * animationId 20 creates the hitEffect and hitbox that drawState20 reads on later frames, so
 * setPosition must run on frame 0 before drawState20 draws any later frame.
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

public class FighterPoseRenderer extends Scene{
    /**
     * Last region picked by a draw method; each draw method overwrites it before drawing.
     */
    TextureRegion regions;
    /**
     * Sheet taken from the fighter's animation set; beginDraw binds it and release releases it.
     */
    Texture textures;

    public FighterPoseRenderer(Graphics graphics, BattleController controller, Fighter fighter)
    {
        this.graphics = graphics;
        this.camera = controller;
        this.leftBound = fighter;
        this.font = leftBound.animationHit;
        this.textures = font.texture;
        // the opponent is whichever fighter this one is not
        this.rightBound = (fighter == camera.leftFighter ? camera.rightFighter : camera.leftFighter);
        
        // These flags are set on the fighter itself, so building the renderer changes fighter
        // state; with canBlock true, drawDefault starts out on crouchAnimation.
        fighter.stunned = true;
        fighter.canBlock = true;
    }

    @Override
    public void release(){
        textures.release();
    }

    @Override
    public void play(){
    }

    @Override
    public void beginDraw() {
        // Must come before the draw methods, since each one draws regions from this sheet.
        graphics.bindTexture(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        regions = font.idle.advance(camera.deltaTime, leftBound);
        // Width is lane times 128, so lane sets the sign and size of the drawn width while the
        // height stays 128.
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState8(float x, float y) {
        // Loops frames 2 through 8: once frameIndex passes 8 it is reset to 2, so 9 becomes 2,
        // while 0 and 1 are left alone and play only at the start.
        if(leftBound.frameIndex > 1){
            if(leftBound.frameIndex > 8) leftBound.frameIndex = 2;
        }
        regions = font.skillAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState7(float x, float y) {
        // The frame comes from lastStep rather than elapsed time, as in the other getStepFrame
        // draws.
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // maxSpeed is set only on frame 0, so later frames keep whatever value it then takes.
        if(leftBound.frameIndex == 0) leftBound.maxSpeed = 64;
        leftBound.hitCount = 1;
        // Double-width pose shifted half a cell along lane: lane 1 draws at x+64 with width 256,
        // lane -1 at x-64 with width -256.
        graphics.drawRegion(x + leftBound.lane * 64, y, leftBound.lane * 256, 128, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        regions = font.standRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float offset) {
        graphics.drawRegion(x, y, offset * 96, 96, font.portraitRegion);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.throwRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.grabRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState2(float x, float y) {
        // The frame is picked by distanceMoved, not by time.
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128, 128, regions);
    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // Same frames as drawState2, but the width is fixed at -128 instead of 128 and ignores
        // lane.
        graphics.drawRegion(x, y, -128, 128, regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.standRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.readyRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.hitRegion;
        // Here the sign of the width follows facing rather than lane.
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.jumpRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.fallRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.thumbnailRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState18(float x, float y) {
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        if(leftBound.frameIndex == 0) leftBound.maxSpeed = 35;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState3(float x, float y) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        if(leftBound.frameIndex == 0) leftBound.maxSpeed = 35;
        leftBound.hitCount = 2;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // 18 is the frame setPosition jumps to when the dash over frames 14 to 18 is cut short.
        leftBound.hitCount = 18;
        if(leftBound.frameIndex == 0) leftBound.maxSpeed = 96;
        // Frames 7 to 10 are drawn rotated by lane*90, 192 wide and shifted 32 in y; every other
        // frame uses the plain 128 cell.
        if(leftBound.frameIndex >=7 && leftBound.frameIndex <= 10){
            graphics.drawRotatedRegion(x, y + 32, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
        } else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        }
        // Frames 11 to 13 show effect frames 0 to 2, each at its own offset; frames 14 to 18 pick
        // the effect frame by distanceMoved, drawn 96 units along lane.
        if(leftBound.frameIndex == 11){
            graphics.drawRegion(x - leftBound.lane * 10, y + 42, leftBound.lane * 128, 128, font.attackEffect.getFrame(0));
        } else if(leftBound.frameIndex == 12){
            graphics.drawRegion(x - leftBound.lane * 20, y + 16, leftBound.lane * 128, 128, font.attackEffect.getFrame(1));
        } else if(leftBound.frameIndex == 13){
            graphics.drawRegion(x + leftBound.lane * 50, y - 8, leftBound.lane * 128, 128, font.attackEffect.getFrame(2));
        } else if(leftBound.frameIndex >= 14 && leftBound.frameIndex <= 18){
            graphics.drawRegion(x + leftBound.lane * 96, y - 10, leftBound.lane * 128, 128, font.attackEffect.getFrame(leftBound.distanceMoved));
        }
    }

    @Override
    public void drawScaled(float x, float y, float i, float j) {
        regions = font.standing.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * i, j, regions);
    }

    @Override
    public void drawDefault(float x, float y) {
        // canBlock chooses crouch over walk; both animations advance by distanceMoved.
        regions = (leftBound.canBlock ? font.crouchAnimation : font.walkAnimation).getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState20(float x, float y) {
        // Frame 0 draws only the wide aura pose, because hitbox and hitEffect exist only after
        // setPosition has run on frame 0.
        if(leftBound.frameIndex == 0){
            regions = font.aura.frameAt(leftBound.lastStep, leftBound);
            graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
        } else {
            // Until the hitbox is ready, the aura follows lastStep; once it is ready, it shows the
            // frame that setPosition stored in score2.
            if(!leftBound.hitbox.isReady()){
                regions = font.aura.frameAt(leftBound.lastStep, leftBound);
                // From frame 3 on, the specialRegion backdrop is drawn before the fighter so that
                // it sits beneath it.
                if(leftBound.frameIndex >= 3) graphics.drawRegion(x - leftBound.lane * 52, y + 40, leftBound.lane * 384, 256, font.specialRegion);
                graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
                // hurtAnimation frames 0 to 7 track frameIndex 6 to 13 at the projectile centre;
                // for example, frame 9 shows hurt frame 3.
                if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 13) graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 128, 128, font.hurtAnimation.getFrame(leftBound.frameIndex - 6));
            } else {
                regions = font.aura.getFrame(score2);
                if(leftBound.frameIndex >= 3) graphics.drawRegion(x - leftBound.lane * 52, y + 40, leftBound.lane * 384, 256, font.specialRegion);
                graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
            }
        }

        // After the pose, hitState 2 holds the last hurt frame on the projectile, and hitState 3
        // plays font.effect once until it finishes; setPosition restarts that effect when it makes
        // the projectile.
        if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
            if(leftBound.hitEffect.hitState == 2){
                graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 128, 128, font.hurtAnimation.getFrame(7));
            } else if(leftBound.hitEffect.hitState == 3){
                if(!font.effect.finished){
                    graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 128, 128, font.effect.update(camera.deltaTime));
                }
            }
        }
    }

    @Override
    public void setPosition(float x, float y) {
        // For move 19, frames 14 to 18 push both centre.x and bounds.origin.x by lane*7 on every
        // call, so the sprite and its bounds stay aligned.
        if(leftBound.animationId == 19){
            if(leftBound.frameIndex >= 14 && leftBound.frameIndex <= 18){
                if(!camera.overlapping && !camera.paused){
                    leftBound.center.x += leftBound.lane * 7;
                    leftBound.bounds.origin.x += leftBound.lane * 7;
                } else {
                    // If the fighters overlap or the controller is paused, the dash ends by
                    // jumping frameIndex to hitCount, which drawState19 sets to 18.
                    leftBound.frameIndex = leftBound.hitCount;
                }
            }
        } else if(leftBound.animationId == 20){
            // first frame: spawn the projectile in front of the fighter
            if(leftBound.frameIndex == 0){
                // The projectile starts 160 units from the centre along lane at the same height,
                // and is 128 by 128.
                leftBound.impactX = leftBound.center.x + leftBound.lane * 160;
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 128.0f;
                leftBound.bounceY = 128.0f;
                leftBound.maxSpeed = 128;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                // The hitbox is built from the projectile's hitState; its isReady result later
                // decides whether the target or the frame number drives the projectile.
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
                font.effect.restart();
            }

            // Stored so that drawState20 can show this frame once the hitbox is ready.
            score2 = leftBound.frameIndex;

            // Resynced on every call because hitState can be raised further down in this method.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            if(leftBound.frameIndex > 0){
                if(leftBound.hitbox.isReady()){ 
                    // Once the hitbox is ready, a hitState 2 projectile that is not yet locked is
                    // aimed at unitScale*lane/5.
                    if(leftBound.hitEffect.hitState == 2 && !leftBound.locked) leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0f);
                } else {
                    // Raises hitState to at least 1 on frame 12 and to at least 2 on frame 13, and
                    // never lowers it.
                    if(leftBound.frameIndex == 12){
                        if(leftBound.hitEffect.hitState < 1) leftBound.hitEffect.hitState = 1;
                    } else if(leftBound.frameIndex == 13){
                        if(leftBound.hitEffect.hitState < 2) leftBound.hitEffect.hitState = 2;
                    }
                }
            }
            if(leftBound.frameIndex > 0 && leftBound.hitEffect != null){
                leftBound.hitEffect.update(camera.deltaTime);
                // A hit on the opponent's bounds counts only on frame 13: it locks the projectile,
                // sets its target to 0, and starts the timer unless the timer has expired.
                if(Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)){
                    if(leftBound.frameIndex == 13){
                        leftBound.locked = true;
                        leftBound.hitEffect.setTargetX(0);
                        if(!leftBound.timer.isExpired()) leftBound.timer.start();
                    }
                }
            }
        }
    }
    
    @Override
    public void endDraw() {
        // Closes the batch opened by beginDraw, after all the draw methods for this pass.
        graphics.flush();
    }
}
