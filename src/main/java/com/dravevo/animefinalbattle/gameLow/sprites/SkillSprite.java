/*
 * Renders one fighter through the Scene callbacks. The constructor takes the fighter's animation
 * set from animationHit, takes its texture, and picks the opponent. Each draw method picks a
 * region from that set for one state and draws it at cx, cy. The width is multiplied by lane or
 * facing, so the sign flips the frame the way the literal -128 in drawState1 does. Draw calls
 * belong between beginDraw and endDraw, which open and close a batch on that texture. Several draw
 * methods also write hitCount or maxSpeed on the fighter, and setPosition reads hitCount when it
 * cuts skill 20 short.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws a fighter's animations during battle with 128-pixel frames.
 */
public class SkillSprite extends Scene {
    /**
     * Holds the region chosen by the most recent draw call; each draw method overwrites it before
     * drawing.
     */
    TextureRegion regions;
    /**
     * Texture of the fighter's animation set, bound by beginDraw and disposed by release.
     */
    Texture textures;

    public SkillSprite(Graphics g, BattleController cam, Fighter fighter) {
        graphics = g;
        camera = cam;
        leftBound = fighter;

        // Every draw method reads its frames from this animation set.
        font = fighter.animationHit;
        textures = font.texture;

        // The opponent is whichever of the controller's two fighters this one is not; a fighter
        // that is neither of them gets leftFighter.
        rightBound = (leftBound == cam.leftFighter) ? cam.rightFighter
                : cam.leftFighter;
        // Because canBlock starts true, drawScaled and drawDefault show the still run frame until
        // something else clears it.
        fighter.stunned = true;
        fighter.canBlock = true;
        fighter.facingRight = false;
    }

    @Override
    public void beginDraw() {
        // Every drawRegion call after this lands in one batch on the fighter's texture until
        // endDraw flushes it.
        graphics.beginBatch(textures);
    }

    @Override
    public void drawState2(float cx, float cy) {
        // The frame is chosen by distanceMoved, so the dash only advances as the fighter moves.
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128, 128, regions);
    }

    @Override
    public void drawState1(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        // The only difference from drawState2 is the negative width.
        graphics.drawRegion(cx, cy, -128, 128, regions);
    }

    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    @Override
    public void drawScaled(float cx, float cy, float zoom, float Ypos) {
        // While canBlock is true, the first run frame is held; otherwise the walk frame follows
        // distanceMoved.
        regions = leftBound.canBlock ? font.runAnimation.getFrameAt(0)
                : font.walkAnimation.getFrameAt(leftBound.distanceMoved);

        // The width is scaled by zoom and by lane's sign, and the height comes straight from Ypos
        // instead of 128.
        graphics.drawRegion(cx, cy, zoom * leftBound.lane, Ypos, regions);
    }

    @Override
    public void drawDefault(float cx, float cy) {
        regions = leftBound.canBlock ? font.runAnimation.getFrameAt(0)
                : font.walkAnimation.getFrameAt(leftBound.distanceMoved);

        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void release() {
        // Disposes the texture taken from the fighter's animation set.
        textures.dispose();
    }

    @Override
    public void play() {
        // Nothing to release here.
    }

    @Override
    public void drawState23(float cx, float cy) {
        // This frame advances with the controller's deltaTime rather than with distance.
        regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawPortrait(float cx, float cy, float portraitZoom) {
        // The portrait is 64 high with its width scaled by portraitZoom, and it is never mirrored
        // by lane.
        graphics.drawRegion(cx, cy, portraitZoom * 64, 64, font.portraitFrame);
    }

    @Override
    public void drawState7(float cx, float cy) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // hitCount is rewritten on every draw of this state; setPosition uses it as the phase to
        // jump to when skill 20 ends early.
        leftBound.hitCount = 2;
        // The ultimate frame is drawn 192 wide, wider than the usual 128.
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState5(float cx, float cy) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState10(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawAura(float cx, float cy) {
        regions = GameResources.teleportGround;
        // The aura and the overlay take their sign from facing, not lane.
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawOverlay(float cx, float cy) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawState4(float cx, float cy) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The charge state sets hitCount to 3.
        leftBound.hitCount = 3;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState11(float cx, float cy) {
        regions = font.throwRegion;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState13(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState17(float cx, float cy) {
        regions = font.fallFrame;
        // The fall, jump and hit frames use facing instead of lane for their direction.
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawState16(float cx, float cy) {
        regions = font.jumpFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    /**
     * Slides the fighter forward during phases 1 to 3 of skill 20, or ends
     * the skill when the fighters overlap or the battle is paused.
     */
    @Override
    public void setPosition(float cx, float cy) {
        if (leftBound.animationId != 20)
            return;

        // Only phases 1 to 3 of the skill move the fighter.
        if (leftBound.frameIndex < 1
                || leftBound.frameIndex > 3) {
            return;
        }

        if (camera.overlapping || camera.paused) {
            // This jumps to the last hitCount a draw method wrote; after drawState20 that is 4,
            // which lies outside 1 to 3, so later calls stop sliding.
            leftBound.frameIndex = leftBound.hitCount;
            return;
        }

        // Each call moves 10 units along lane. With lane -1 and center.x 300 the fighter goes to
        // 290, and the bounds origin moves with it so the box stays aligned.
        leftBound.center.x += 10 * leftBound.lane;
        leftBound.bounds.origin.x += 10 * leftBound.lane;
    }

    @Override
    public void drawState8(float cx, float cy) {
        regions = font.skillAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState6(float cx, float cy) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState21(float cx, float cy) {
        regions = font.thumbnailFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawState9(float cx, float cy) {
        regions = font.castAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState15(float cx, float cy) {
        regions = font.hitRegion;
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawState19(float cx, float cy) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The special move sets hitCount to 7.
        leftBound.hitCount = 7;

        if (leftBound.frameIndex == 0) {
            // maxSpeed is set to 35 only while frameIndex is 0.
            leftBound.maxSpeed = 35;
        }

        // Phase 7 is drawn 192 wide, and every other phase is drawn 128 wide.
        if (leftBound.frameIndex == 7) {
            graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
        } else {
            graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
        }

    }

    @Override
    public void drawState20(float cx, float cy) {
        regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;

        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 35;
        }

        // Unlike drawState19, every phase of this state is drawn 192 wide.
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState3(float cx, float cy) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState12(float cx, float cy) {
        regions = font.grabRegion;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState18(float cx, float cy) {
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The jump animation is stepped by lastStep and mirrored by facing.
        graphics.drawRegion(cx, cy, 128 * leftBound.facing, 128, regions);
    }

    @Override
    public void drawState14(float cx, float cy) {
        // The ready frame is a fixed region, mirrored by lane.
        regions = font.readyFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

}
