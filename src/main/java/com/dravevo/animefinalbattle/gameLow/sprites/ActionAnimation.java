/*
 * Draws one fighter's sprites from the texture of the fighter's animationHit set, through the
 * Scene hooks. The constructor links the Graphics, the controller, the fighter and its opponent.
 * beginDraw opens the batch on that texture, the draw hooks run, and endDraw closes it. Each hook
 * picks a region from an animation using the fighter's distanceMoved, lastStep, frameIndex or the
 * controller's deltaTime, and draws it with a width multiplied by lane or facing. Several hooks
 * also write hitCount and maxSpeed on the fighter, and setPosition moves its center and bounds
 * together, so these calls change game state as well as drawing.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class ActionAnimation extends Scene {
    /**
     * Scratch slot for the region chosen by the latest draw call; each hook overwrites it before
     * drawing.
     */
    TextureRegion regions;
    /**
     * Taken from font.texture in the constructor, bound in beginDraw and disposed in release, so
     * this scene owns its lifetime.
     */
    Texture textures;
    
    /**
     * Every later hook reads leftBound and font, so both must be set here before any draw call.
     */
    public ActionAnimation(Graphics g, BattleController controller, Fighter fighter) {
        
        graphics        = g;
        camera          = controller;
        leftBound       = fighter;
        font            = leftBound.animationHit;
        textures        = font.texture;
        // the opponent is whichever fighter this one is not
        rightBound      = leftBound == controller.leftFighter ? controller.rightFighter : controller.leftFighter;

        // Because canBlock starts true, drawScaled and drawDefault pick hurtAnimation until some
        // other code clears it.
        leftBound.stunned  = true;
        leftBound.canBlock = true;
    }
    
    @Override
    public void beginDraw() {

        // Every drawRegion call below assumes this begin has run and that endDraw has not yet run.
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float originX, float originY) {

        // Unlike the other hooks, this one advances by the controller's deltaTime through
        // loopFrame rather than by distance or step.
        regions = font.idleAnimation.loopFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawPortrait(float originX, float originY, float speed) {

        // The width scales with speed while the height stays at 64, so speed 0.5 draws the shadow
        // 32 by 64.
        graphics.drawRegion(originX, originY, 64 * speed, 64, font.shadow);
    }

    @Override
    public void drawScaled(float originX, float originY, float midline, float scale) {

        // The canBlock flag chooses the animation, and the distance moved chooses the frame within
        // it.
        regions = leftBound.canBlock ? font.hurtAnimation.getFrame(leftBound.distanceMoved) :
                  font.standAnimation.frameAt(leftBound.distanceMoved);

        // midline times lane sets the width and scale sets the height, instead of the fixed 128
        // that drawDefault uses.
        graphics.drawRegion(originX, originY, midline * leftBound.lane, scale, regions);
    }

    @Override
    public void endDraw() {

        graphics.end();
    }

    @Override
    public void drawDefault(float originX, float originY) {

        regions = leftBound.canBlock ? font.hurtAnimation.getFrame(leftBound.distanceMoved) :
                  font.standAnimation.frameAt(leftBound.distanceMoved);

        // This is the same choice as drawScaled, drawn with width lane times 128.
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void release        () {

        // Disposes the texture that the batch opened in drawBase binds.
        textures.dispose();
    }

    @Override
    public void drawState2(float originX, float originY) {

        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // The dash uses a fixed width of 128 whatever the lane, while drawState1 draws the same
        // frames at -128.
        graphics.drawRegion(originX, originY, 128, 128, regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float originX, float originY) {

        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(originX, originY, -128, 128, regions);
    }

    @Override
    public void drawState3(float originX, float originY) {

        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // Each step hook sets hitCount on every draw, so the value depends on which state was
        // drawn last.
        leftBound.hitCount = 2;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState4(float originX, float originY) {

        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;

        // On frames 3 and 4 the sprite widens and rotates with the lane: lane 1 gives width 192 at
        // 90 degrees, and lane -1 gives width -192 at -90 degrees.
        if (leftBound.frameIndex == 3 || leftBound.frameIndex == 4)
            graphics.drawRotatedRegion(originX, originY, (leftBound.lane * 192), 128, leftBound.lane * 90f, regions);
        else
            graphics.drawRegion(originX, originY, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState5(float originX, float originY) {

        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState6(float originX, float originY) {

        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(originX, originY, leftBound.lane * 256, 128, regions);
    }

    @Override
    public void drawState7(float originX, float originY) {

        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // maxSpeed is reset only on the first frame of the move, so later frames keep whatever
        // value it has by then.
        if (leftBound.frameIndex == 0) leftBound.maxSpeed = 80;
        leftBound.hitCount = 9;

        // After frame 5 the sprite doubles in width and shifts by half of 128: with lane 1, x
        // moves by 64 and the width is 256.
        if (leftBound.frameIndex <= 5)
             graphics.drawRegion(originX, originY, leftBound.lane * 128, 128, regions);
        else graphics.drawRegion(originX + (leftBound.lane * 64), originY, leftBound.lane * 256, 128, regions);
    }

    @Override
    public void drawState8(float originX, float originY) {

        regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState9(float originX, float originY) {

        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState10(float originX, float originY) {

        regions = font.standFrame;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState11(float originX, float originY) {

        regions = font.throwRegion;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState12(float originX, float originY) {

        regions = font.grabRegion;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState13(float originX, float originY) {

        regions = font.standFrame;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState14(float originX, float originY) {

        regions = font.readyRegion;
        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
    }

    @Override
    public void drawState15(float originX, float originY) {

        regions = font.hitRegion;
        // From here on the hooks size by facing rather than lane.
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawState16(float originX, float originY) {

        regions = font.jumpRegion;
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawState17(float originX, float originY) {

        regions = font.fallRegion;
        // The fall pose is drawn 12 units below the origin.
        graphics.drawRegion(originX, originY - 12, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawOverlay(float originX, float originY) {

        // Uses the shared teleport region from GameResources, not one from this fighter's set;
        // drawAura does the same with the ground region.
        regions = GameResources.teleportStand;
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawState21(float originX, float originY) {

        regions = font.thumbnailRegion;
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawAura(float originX, float originY) {

        regions = GameResources.teleportGround;
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    @Override
    public void drawState18(float originX, float originY) {

        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(originX, originY, (leftBound.facing * 128), 128, regions);
    }

    // Pushes the fighter forward during the active frames of moves 6 and 19
    @Override
    public void setPosition(float originX, float originY) {

        if (leftBound.animationId == 6) {

            // Move 6 sets maxSpeed to 35 on frame 0 and hitCount to 6 on every call.
            if (leftBound.frameIndex == 0) leftBound.maxSpeed = 35;
            leftBound.hitCount = 6;

            if (leftBound.frameIndex == 3 || leftBound.frameIndex == 4) {

                // While the fighters overlap or play is paused, the push on frames 3 and 4 is
                // skipped for that call, but the frame is not changed.
                if (camera.overlapping || camera.paused) return;
                // center and bounds move by the same amount, so the hitbox stays aligned with the
                // sprite; with lane 1 each call adds 5.
                leftBound.center.x          += (leftBound.lane * 5);
                leftBound.bounds.position.x += (leftBound.lane * 5);
            }
        }
        else if (leftBound.animationId == 19) {

            leftBound.hitCount = 15;
            if (leftBound.frameIndex == 0) leftBound.maxSpeed = 35;

            if (leftBound.frameIndex >= 9 && leftBound.frameIndex <= 14) {

                if (camera.overlapping || camera.paused) {
                    // hitCount was just set to 15, so this jumps the frame past the 9 to 14 window
                    // and ends the 7-unit-per-call push at once.
                    leftBound.frameIndex = leftBound.hitCount;
                    return;
                }
                leftBound.center.x          += (leftBound.lane * 7);
                leftBound.bounds.position.x += (leftBound.lane * 7);
            }
        }
    }

    @Override
    public void drawState19(float originX, float originY) {

        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // Frames 9 to 14 are the same window in which setPosition pushes move 19; the sprite is
        // lifted by 26 and drawn lane times 192 wide.
        if (leftBound.frameIndex >= 9 && leftBound.frameIndex <= 14)

            graphics.drawRegion(originX, originY - 26, (leftBound.lane * 192), 128, regions);

        else graphics.drawRegion(originX, originY - 26, (leftBound.lane * 192), 128, regions);
    }

    @Override
    public void drawState20(float originX, float originY) {

        regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        if (leftBound.frameIndex == 0) leftBound.maxSpeed = 80;

        graphics.drawRegion(originX, originY, (leftBound.lane * 128), 128, regions);
        // On frames 3 to 5 a second sprite from attackAnimation, frames 0 to 2 (frameIndex minus
        // 3), is drawn 96 units ahead in the lane direction.
        if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 5) {

            graphics.drawRegion(originX + (leftBound.lane * 96), originY, (leftBound.lane * 128), 128, font.attackAnimation.getFrame(leftBound.frameIndex - 3));
        }
    }
}
