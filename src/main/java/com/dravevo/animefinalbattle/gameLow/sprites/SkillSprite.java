package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws a fighter's animations during battle with 128-pixel frames.
 */
public class SkillSprite extends Scene {

    /**
     * Binds the sprite to one fighter and picks its opponent from the controller. The opponent is
     * the right fighter when this one is the left, and the left fighter otherwise, including when
     * this one is in neither slot. It also overwrites three flags on the fighter.
     */
    public SkillSprite(Graphics g, BattleController cam, Fighter fighter) {
        graphics = g;
        camera = cam;
        leftBound = fighter;

        font = fighter.animationHit;
        textures = font.texture;

        rightBound = (leftBound == cam.leftFighter) ? cam.rightFighter
                : cam.leftFighter;
        fighter.stunned = true;
        // While canBlock stays true, drawWalk and drawWalkScaled show frame 0 of the run animation
        // instead of stepping the walk cycle.
        fighter.canBlock = true;
        fighter.facingRight = false;
    }

    @Override
    public void begin() {
        graphics.beginBatch(textures);
    }

    @Override
    public void drawDashForward(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128, 128, regions);
    }

    @Override
    public void drawDashBackward(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        // The negative width mirrors the dash frame. Both dash draws ignore lane and hitDirection,
        // so their facing never follows the fighter.
        graphics.drawRegion(cx, cy, -128, 128, regions);
    }

    @Override
    public void end() {
        graphics.endBatch();
    }

    @Override
    public void drawWalkScaled(float cx, float cy, float zoom, float Ypos) {
        // The width is zoom times lane, so a caller's zoom replaces the fixed 128 and lane still
        // sets the sign.
        regions = leftBound.canBlock ? font.runAnimation.getFrameAt(0)
                : font.walkAnimation.getFrameAt(leftBound.distanceMoved);

        graphics.drawRegion(cx, cy, zoom * leftBound.lane, Ypos, regions);
    }

    @Override
    public void drawWalk(float cx, float cy) {
        regions = leftBound.canBlock ? font.runAnimation.getFrameAt(0)
                : font.walkAnimation.getFrameAt(leftBound.distanceMoved);

        // Width times lane: the sign of lane flips the frame the same way the negative width does
        // in drawDashBackward.
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void reload() {
        textures.reload();
    }

    @Override
    public void dispose() {
        // Nothing to release here.
    }

    @Override
    public void drawIdle(float cx, float cy) {
        regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawPortrait(float cx, float cy, float portraitZoom) {
        graphics.drawRegion(cx, cy, portraitZoom * 64, 64, font.portraitFrame);
    }

    @Override
    public void drawUltimate(float cx, float cy) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // hitCount is rewritten on every draw. updateSkill copies it into attackPhase to cut skill
        // 20 short, so the value left by the last draw call decides the phase it jumps to.
        leftBound.hitCount = 2;
        // Ultimate and kick frames are 192 wide and the rest 128, all with the same height.
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawBlock(float cx, float cy) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawStand(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawTeleportGround(float cx, float cy) {
        regions = GameResources.teleportGround;
        // Teleport, fall, jump, thumbnail and hurt frames face by hitDirection rather than lane.
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawTeleportStand(float cx, float cy) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawCharge(float cx, float cy) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawHit(float cx, float cy) {
        regions = font.hitFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawRecovery(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawFall(float cx, float cy) {
        regions = font.fallFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawJumpFrame(float cx, float cy) {
        regions = font.jumpFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    /**
     * Slides the fighter forward during phases 1 to 3 of skill 20, or ends
     * the skill when the fighters overlap or the battle is paused.
     */
    @Override
    public void updateSkill(float cx, float cy) {
        if (leftBound.animationId != 20)
            return;

        if (leftBound.attackPhase < 1
                || leftBound.attackPhase > 3) {
            return;
        }

        if (camera.overlapping || camera.paused) {
            // Jumps straight to the phase held in hitCount. For example, it jumps to 7 if
            // drawSpecialMove ran last, which is outside the 1 to 3 window, so sliding stops on
            // the next call.
            leftBound.attackPhase = leftBound.hitCount;
            return;
        }

        // Center and bounds shift by the same 10 units per call, with lane giving the sign. This
        // keeps the drawn position and the collision box aligned. Moving only one would let them
        // drift apart.
        leftBound.center.x += 10 * leftBound.lane;
        leftBound.bounds.origin.x += 10 * leftBound.lane;
    }

    @Override
    public void drawSkill(float cx, float cy) {
        regions = font.skillAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawKick(float cx, float cy) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawThumbnail(float cx, float cy) {
        regions = font.thumbnailFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawCast(float cx, float cy) {
        regions = font.castAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawJump(float cx, float cy) {
        regions = font.jumpAnimation;
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawSpecialMove(float cx, float cy) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 7;

        // maxSpeed is set only while attackPhase is 0, at the start of the move.
        if (leftBound.attackPhase == 0) {
            leftBound.maxSpeed = 35;
        }

        // Phase 7 frames are drawn 192 wide and all other phases 128.
        if (leftBound.attackPhase == 7) {
            graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
        } else {
            graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
        }

    }

    @Override
    public void drawVictory(float cx, float cy) {
        regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;

        if (leftBound.attackPhase == 0) {
            leftBound.maxSpeed = 35;
        }

        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawSpecial(float cx, float cy) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawSpecialPose(float cx, float cy) {
        regions = font.specialFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawHurt(float cx, float cy) {
        regions = font.hurtAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(cx, cy, 128 * leftBound.hitDirection, 128, regions);
    }

    @Override
    public void drawReady(float cx, float cy) {
        regions = font.readyFrame;
        graphics.drawRegion(cx, cy, 128 * leftBound.lane, 128, regions);
    }

}
