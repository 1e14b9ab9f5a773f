/*
 * Draws one fighter in its current state from that fighter's sprite set, choosing each frame by
 * step, elapsed time or distance moved and sizing the sprite by the fighter's lane or facing. Draw
 * calls belong between beginDraw, which opens a batch on the fighter's texture, and endDraw. Many
 * draw methods also write fighter fields such as hitCount and maxSpeed, so skipping a draw skips
 * those updates. setPosition runs the projectile for animation 19: it creates the Projectile and
 * StageGate on frame 0, moves the projectile, and locks the hero when it overlaps the opponent on
 * frame 9, while drawState19 reads the frame index it stores.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class HeroStateDrawer extends Scene {
    Graphics canvas;
    BattleController world;
    Fighter hero, opponent;
    CharacterSpriteSet assets;
    /**
     * Overwritten by each draw method with the region it just drew.
     */
    TextureRegion currentFrame;
    /**
     * Frame index recorded by setPosition; drawState19 holds the special move on this frame once
     * the gate is ready.
     */
    int lastState;
    Texture animator;

    /** supports drawing of fighter for certain states */
    public HeroStateDrawer(Graphics graphics, BattleController controller, Fighter hero) {
        this.canvas = graphics;
        this.world = controller;
        this.hero = hero;

        // The sprite set comes from the fighter, and animator is that set's texture: the one
        // beginDraw binds and release disposes.
        this.assets = hero.animationHit;
        font = assets;
        this.animator = assets.texture;

        // Picks whichever fighter is not hero; if hero is neither, leftFighter is chosen.
        this.opponent = hero == controller.leftFighter ? controller.rightFighter : controller.leftFighter;
        hero.crouching = true;
    }

    @Override
    public void beginDraw() {
        // Must come before any draw method; endDraw closes the batch after the last one.
        canvas.beginBatch(animator);
    }

    @Override
    public void drawState23(float x, float y) {
        // Advanced by world.deltaTime, unlike the walk, which cycles with distanceMoved and stays
        // still while the fighter stands.
        currentFrame = assets.runAnimation.getTimedFrame(world.deltaTime, hero);
        canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
    }

    @Override
    public void drawPortrait(float x, float y, float w) {
        // w scales the base width of 64, so w = 2 gives 128.
        canvas.drawSprite(x, y, w * 64, 64, assets.portraitRegion);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        currentFrame = assets.walkAnimation.getLoopingFrame(hero.distanceMoved);
        canvas.drawSprite(x, y, w * hero.lane, h, currentFrame);
    }

    @Override
    public void endDraw() {
        canvas.endBatch();
    }

    @Override
    public void drawDefault(float x, float y) {
        currentFrame = assets.walkAnimation.getLoopingFrame(hero.distanceMoved);
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void release() {
        // Disposes the texture shared with the sprite set, so call this only after the final
        // endDraw.
        animator.dispose();
    }

    @Override
    public void drawState2(float x, float y) {
        currentFrame = assets.dashAnimation.getLoopingFrame(hero.distanceMoved);
        // Identical to drawState1 except for the sign of the width (128 here, -128 there).
        canvas.drawSprite(x, y, 128, 128, currentFrame);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        currentFrame = assets.dashAnimation.getLoopingFrame(hero.distanceMoved);
        canvas.drawSprite(x, y, -128, 128, currentFrame);
    }

    @Override
    public void drawState3(float x, float y) {
        currentFrame = assets.specialAnimation.getStepFrame(hero.lastStep, hero);
        hero.hitCount = 2;
        // Frames 2 and 3 get a 192 width; all others 128, both scaled by lane.
        if (hero.frameIndex >= 2 && hero.frameIndex <= 3)
            canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
        else
            canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState4(float x, float y) {
        currentFrame = assets.chargeAnimation.getStepFrame(hero.lastStep, hero);
        // maxSpeed is set only on frame 0, while hitCount is rewritten on every draw.
        if (hero.frameIndex == 0) hero.maxSpeed = 35;
        hero.hitCount = 3;
        canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
    }

    @Override
    public void drawState5(float x, float y) {
        currentFrame = assets.blockAnimation.getStepFrame(hero.lastStep, hero);
        hero.hitCount = 3;
        canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
    }

    @Override
    public void drawState6(float x, float y) {
        currentFrame = assets.kickAnimation.getStepFrame(hero.lastStep, hero);
        hero.hitCount = 1;
        // For frames 2 and 3 the sprite is rotated by lane times 90 degrees (90 when lane is 1)
        // and drawn 192 wide.
        if (hero.frameIndex == 2 || hero.frameIndex == 3)
            canvas.drawRotatedSprite(x, y, hero.lane * 192, 128, hero.lane * 90f, currentFrame);
        else
            canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState7(float x, float y) {
        currentFrame = assets.ultimateAnimation.getStepFrame(hero.lastStep, hero);
        if (hero.frameIndex == 0) hero.maxSpeed = 40;
        hero.hitCount = 4;
        canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
    }

    @Override
    public void drawState8(float x, float y) {
        currentFrame = assets.skillAnimation.getLoopingFrame(hero.distanceMoved);
        canvas.drawSprite(x, y, hero.lane * 192, 128, currentFrame);
    }

    @Override
    public void drawState9(float x, float y) {
        currentFrame = assets.castAnimation.getTimedFrame(world.deltaTime, hero);
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState10(float x, float y) {
        // States 10 and 13 draw the same stand region.
        currentFrame = assets.standFrame;
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState11(float x, float y) {
        currentFrame = assets.throwFrame;
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState12(float x, float y) {
        currentFrame = assets.grabFrame;
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState13(float x, float y) {
        currentFrame = assets.standFrame;
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState14(float x, float y) {
        currentFrame = assets.readyFrame;
        canvas.drawSprite(x, y, hero.lane * 128, 128, currentFrame);
    }

    @Override
    public void drawState15(float x, float y) {
        currentFrame = assets.hitFrame;
        // States 15 through 18 scale width by facing rather than lane.
        canvas.drawSprite(x, y, hero.facing * 128, 128, currentFrame);
    }

    @Override
    public void drawState16(float x, float y) {
        currentFrame = assets.jumpFrame;
        canvas.drawSprite(x, y, hero.facing * 128, 128, currentFrame);
    }

    @Override
    public void drawState17(float x, float y) {
        currentFrame = assets.fallFrame;
        canvas.drawSprite(x, y, hero.facing * 192, 128, currentFrame);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // Overlay and aura use shared GameResources regions, not the fighter's own set.
        currentFrame = GameResources.teleportStand;
        canvas.drawSprite(x, y, hero.facing * 128, 128, currentFrame);
    }

    @Override
    public void drawState21(float x, float y) {
        currentFrame = assets.thumbnailFrame;
        canvas.drawSprite(x, y, hero.facing * 128, 128, currentFrame);
    }

    @Override
    public void drawAura(float x, float y) {
        currentFrame = GameResources.teleportGround;
        canvas.drawSprite(x, y, hero.facing * 128, 128, currentFrame);
    }

    @Override
    public void drawState18(float x, float y) {
        currentFrame = assets.jumpAnimation.getStepFrame(hero.lastStep, hero);
        canvas.drawSprite(x, y, hero.facing * 192, 128, currentFrame);
    }

    @Override
    public void setPosition(float x, float y) {
        // Does nothing unless the hero is in animation 19.
        if (hero.animationId == 19) {
            if (hero.frameIndex == 0) {
                // The projectile starts 120 units ahead along lane: center.x 300 with lane 1 gives
                // 420, with lane -1 gives 180.
                hero.impactX = hero.center.x + (hero.lane * 120);
                hero.impactY = hero.center.y;
                hero.bounceX = 128;
                hero.bounceY = 32;
                hero.maxSpeed = 20;

                hero.hitEffect = new Projectile(hero.impactX, hero.impactY, hero.bounceX, hero.bounceY);
                // The gate starts from the projectile's current hitState and is re-staged on each
                // call below.
                hero.hitbox = new StageGate(hero.hitEffect.hitState, 0, 1);
            }

            lastState = hero.frameIndex;
            hero.hitbox.setStage(hero.hitEffect.hitState);

            if (hero.frameIndex > 0){

                // Once the gate is ready, a projectile in hitState 2 gets target x unitScale *
                // lane / 5 unless the hero is locked.
                if (hero.hitbox.isReady()){
                    if (hero.hitEffect.hitState == 2)
                        if (!hero.locked)
                            hero.hitEffect.setTargetX((Projectile.unitScale * hero.lane)/5f);
                }else{
                    // If the gate is not ready by frame 9, the projectile is forced into hitState
                    // 2.
                    if (hero.frameIndex == 9 && hero.hitEffect.hitState < 2)
                        hero.hitEffect.hitState = 2;
                }

            }

            if (hero.frameIndex > 0 && hero.hitEffect != null) {
                hero.hitEffect.update(world.deltaTime);
                // Hitting the opponent only counts on frame 9: the hero locks, the projectile's
                // target x drops to 0, and the timer starts unless already running.
                if (Collision.overlaps(hero.hitEffect.bounds, opponent.bounds)) {
                    if (hero.frameIndex == 9) {
                        hero.locked = true;
                        hero.hitEffect.setTargetX(0);
                        if (!hero.timer.isRunning())
                            hero.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        // On frame 0 the gate is not read, so this works before setPosition creates it; after that
        // the frame advances only until the gate is ready, then freezes at lastState.
        currentFrame = hero.frameIndex == 0 || !hero.hitbox.isReady() ? assets.specialMoveAnimation.getStepFrame(hero.lastStep, hero) : assets.specialMoveAnimation.getFrame(lastState);
        canvas.drawSprite(x+(hero.lane*64), y, hero.lane * 256, 128, currentFrame);
        // The projectile sprite appears only after setPosition has created it and its hitState
        // reaches 1.
        if(hero.frameIndex > 0 && hero.hitEffect != null)
            if (hero.hitEffect.hitState >= 1)
                canvas.drawSprite(hero.hitEffect.position.x, hero.hitEffect.position.y, hero.lane * 128, 128, assets.specialFrame);

    }

    @Override
    public void drawState20(float x, float y) {
        currentFrame = assets.victoryAnimation.getStepFrame(hero.lastStep, hero);
        // Besides drawing, this sets maxSpeed on frame 0 and calls updateAttack with 0.05f and 8
        // on every draw.
        if (hero.frameIndex == 0) hero.maxSpeed = 160;
        hero.hitCount = 3;
        hero.updateAttack(0.05f, 8);
        // Drawn larger than the other states, 320 by 192, and raised by 14 in y.
        canvas.drawSprite(x, y+14, hero.lane * 320, 192, currentFrame);
    }
}
