package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.gl.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter. Each draw method picks a frame and draws it with its width multiplied by
 * player.lane or by player.facing.
 */
public class SonicRenderer extends Scene {

    public SonicRenderer(Graphics graphics, BattleController world, Fighter player) {
        this.batch = graphics;
        this.world = world;
        this.player = player;
        // Keeps references taken at construction; if player.animationHit is reassigned later, this
        // renderer still uses the old object.
        assets = player.animationHit;
        animation = assets.animation;
        // The opponent is whichever fighter this one is not
        otherPlayer = player == world.leftFighter ? world.rightFighter : world.leftFighter;
        // Creating the renderer also changes the fighter's state.
        player.crouching = true;
    }

    @Override
    public void drawStanding(float x, float y) {
        // The frame is chosen from distance moved, not elapsed time.
        frame = assets.walkAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, player.lane * 128, 128, frame);
    }

    @Override
    public void drawAt(float x, float y) {
        frame = assets.idleAnimation.getKeyFrame(world.deltaTime, player);
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawScaled(float x, float y, float scale) {
        // Only the width scales: scale 2 gives a 128x64 draw.
        batch.drawRegion(x, y, 64 * scale, 64, assets.portraitFrame);
    }

    @Override
    public void drawGuard(float x, float y) {
        frame = assets.guardAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, 128, 128, frame);
    }

    @Override
    public void drawBlock(float x, float y) {
        frame = assets.guardAnimation.getKeyFrame(player.distanceMoved);
        // Uses a fixed width of -128 that ignores lane, unlike drawGuard with the same animation.
        batch.drawRegion(x, y, -128, 128, frame);
    }

    @Override
    public void drawHurt(float x, float y) {
        frame = assets.hurtAnimation.getKeyFrame(player.distanceMoved);
        // Drawn 192 wide and shifted back by 24: with lane 1 it covers x-24 to x+168.
        batch.drawRegion(x - (24 * player.lane), y, 192 * player.lane, 128, frame);
    }

    @Override
    public void drawCrouch(float x, float y) {
        frame = assets.crouchAnimation.getKeyFrame(world.deltaTime, player);
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawAttack(float x, float y) {
        frame = assets.attackAnimation.getFrame(player.lastStep, player);
        // Drawing also writes hitCount, so its value depends on which draw method ran last: attack
        // 1, kick and aura and heavy 2, jump and special 3.
        player.hitCount = 1;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawJump(float x, float y) {
        frame = assets.jumpAnimation.getFrame(player.lastStep, player);
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawKick(float x, float y) {
        frame = assets.kickAnimation.getFrame(player.lastStep, player);
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawAura(float x, float y) {
        frame = assets.auraAnimation.getFrame(player.lastStep, player);
        // maxSpeed is set only in stage 0, so later stages keep that value. Aura uses 192, special
        // 64 and special move 128.
        if (player.attackStage == 0) {
            player.maxSpeed = 192;
        }
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        // The effect appears from stage 2, and its frame index is attackStage-2, so stage 2 shows
        // effect frame 0.
        if (player.attackStage >= 2) {
            batch.drawRegion(x + (160 * player.lane), y + 40, 192 * player.lane, 256, assets.auraEffect.getFrame(player.attackStage - 2));
        }
    }

    @Override
    public void drawHeavy(float x, float y) {
        frame = assets.heavyAnimation.getFrame(player.lastStep, player);
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        if (player.attackStage >= 2) {
            batch.drawRegion(x + (14 * player.lane), y + 56, 128 * player.lane, 128, assets.heavyEffect.getFrame(player.attackStage - 2));
        }
    }

    @Override
    public void drawSpin(float x, float y) {
        frame = assets.spinAnimation.getFrame(player.lastStep, player);
        // Spin, slide, dash, charge, finish and the teleport frames scale by facing, not lane.
        batch.drawRegion(x, y, player.facing * 128, 128, frame);
    }

    @Override
    public void drawWin(float x, float y) {
        frame = assets.winFallFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawDefeat(float x, float y) {
        frame = assets.defeatFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawFall(float x, float y) {
        frame = assets.winFallFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawDizzy(float x, float y) {
        frame = assets.dizzyFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawSlide(float x, float y) {
        frame = assets.slideFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawRun(float x, float y) {
        frame = assets.runFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawDash(float x, float y) {
        frame = assets.dashFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawCharge(float x, float y) {
        frame = assets.chargeFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawFinish(float x, float y) {
        frame = assets.finishFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawTeleportStand(float x, float y) {
        // Taken from shared GameResources rather than from this fighter's assets.
        frame = GameResources.teleportStand;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawTeleportGround(float x, float y) {
        frame = GameResources.teleportGround;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawStretched(float x, float y, float scale, float height) {
        frame = assets.walkAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, scale * player.lane, height, frame);
    }

    @Override
    public void drawSpecial(float x, float y) {
        frame = assets.specialAnimation.getFrame(player.lastStep, player);
        if (player.attackStage == 0) {
            player.maxSpeed = 64;
        }
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        if (player.attackStage >= 2) {
            batch.drawRegion(x + (96 * player.lane), y, 128 * player.lane, 128, assets.specialEffect.getFrame(player.attackStage - 2));
        }
    }

    @Override
    public void drawSpecialMove(float x, float y) {
        frame = assets.specialMoveAnimation.getFrame(player.lastStep, player);
        if (player.attackStage == 0) {
            player.maxSpeed = 128;
        }
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        // This effect starts one stage later than the others: stage 3 shows effect frame 0.
        if (player.attackStage >= 3) {
            batch.drawRegion(x + (104 * player.lane), y + 8, 128 * player.lane, 128, assets.specialMoveEffect.getFrame(player.attackStage - 3));
        }
    }

    @Override
    public void drawAttackSequence(float x, float y) {

    }

    @Override
    public void drawAnimation() {
        batch.drawAnimation(animation);
    }

    @Override
    public void disposeAnimation() {
        // Disposes the same object the fighter's animationHit held at construction.
        animation.dispose();
    }

    @Override
    public void noop() { }

    @Override
    public void flush() {
        batch.end();
    }
}
