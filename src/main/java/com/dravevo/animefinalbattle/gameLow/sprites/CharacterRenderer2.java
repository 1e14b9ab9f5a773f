/*
 * Draws one fighter from its sprite set and runs the projectile for two of its moves. The
 * constructor takes the fighter, finds the opponent through the BattleController and keeps the
 * sprite set's texture for batching and disposal. Each drawing method picks a frame from a
 * CharacterSpriteSet animation or fixed frame and draws it at the stage point, mostly 128 by 128
 * with the width multiplied by unit.lane or unit.facing; several also write unit.hitCount.
 * setPosition advances the projectile for animation ids 19 and 20 and stores the frame index in
 * state2, which drawState19 and drawState20 read back.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Implementacion de CharacterRenderer para Midoriya
 */
public class CharacterRenderer2 extends Scene {

    /**
     * Supplies deltaTime and both fighters; this class only reads it.
     */
    BattleController world;
    Fighter unit;
    /**
     * The other fighter, chosen once by comparing p with world.leftFighter; its bounds are what
     * the projectile is tested against.
     */
    Fighter otherUnit;
    /**
     * Region most recently drawn; each draw method overwrites it before use, so it carries nothing
     * between calls.
     */
    TextureRegion frame7;
    /**
     * Frame index copied from unit.frameIndex by setPosition for ids 19 and 20; drawState19 and
     * drawState20 use it as the key frame while the hitbox gate is ready.
     */
    int state2;
    CharacterSpriteSet assets;
    /**
     * The sprite set's texture: the batch is opened on it and release disposes it.
     */
    Texture baseFrame;

    public CharacterRenderer2(Graphics g, BattleController w, Fighter p) {
        graphics = g;
        world = w;
        unit = p;
        assets = p.animationHit;
        font = assets;
        baseFrame = assets.texture;
        otherUnit = (p == world.leftFighter)? world.rightFighter : world.leftFighter;
        // Prepare unit for rendering
        p.crouching = true;
    }

    @Override
    public void beginDraw() {
        // Draw calls belong between beginDraw and endDraw, since the batch is opened here on
        // baseFrame and closed by endBatch.
        graphics.beginBatch(baseFrame);
    }

    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    @Override
    public void play() {
    }

    @Override
    public void drawState23(float stageX, float stageY) {
        // Passes this tick's deltaTime and the unit to the idle animation, unlike the stand and
        // guard draws, which key on distanceMoved.
        frame7 = assets.idleAnimation.advance(world.deltaTime, unit);
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawDefault(float stageX, float stageY) {
        // The stand frame is keyed on unit.distanceMoved, not on elapsed time.
        frame7 = assets.standAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState9(float stageX, float stageY){
        frame7 = assets.castAnimation.getFrame(world.deltaTime, unit);
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState14(float stageX, float stageY) {
        frame7 = assets.runFrame;
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState15(float stageX, float stageY) {
        frame7 = assets.dashFrame;
        // Uses unit.facing for the width sign, where the states above use unit.lane.
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawState2(float stageX, float stageY) {
        frame7 = assets.guardAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(stageX, stageY, 128, 128, frame7);
    }

    @Override
    public void drawState1(float stageX, float stageY) {
        frame7 = assets.guardAnimation.getKeyFrame(unit.distanceMoved);
        // Same frame as drawState2 but drawn with width -128 instead of 128, a fixed sign that
        // ignores lane and facing.
        graphics.drawSprite(stageX, stageY,-128, 128, frame7);
    }

    @Override
    public void drawPortrait(float stageX, float stageY, float scale) {
        frame7 = assets.game;
        // Width scales with scale but height stays 64, e.g. scale 2 gives a 128 by 64 sprite.
        graphics.drawSprite(stageX, stageY, 64*scale, 64, frame7);
    }

    @Override
    public void drawScaled(float stageX, float stageY, float scale, float bounce) {
        frame7 = assets.standAnimation.getKeyFrame(unit.distanceMoved);
        // Both size values come from the caller: scale (times lane) for width and bounce for
        // height.
        graphics.drawSprite(stageX, stageY, scale*unit.lane, bounce, frame7);
    }

    @Override
    public void drawState16(float stageX, float stageY) {
        frame7 = assets.chargeFrame;
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawState17(float stageX, float stageY) {
        frame7 = assets.slideFrame;
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawOverlay(float stageX, float stageY) {
        frame7 = GameResources.teleportStand;
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawState21(float stageX, float stageY) {
        frame7 = assets.finishFrame;
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawAura(float stageX, float stageY) {
        frame7 = GameResources.teleportGround;
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void drawState18(float stageX, float stageY) {
        frame7 = assets.spinAnimation.getStepFrame(unit.lastStep, unit);
        graphics.drawSprite(stageX, stageY, 128*unit.facing, 128, frame7);
    }

    @Override
    public void setPosition(float stageX, float stageY) {

        // Only animation ids 19 and 20 have a projectile; any other id leaves the method at once.
        if (unit.animationId == 19){
            // Frame 0 creates the projectile and its StageGate; later frames use those objects, so
            // a frame-0 call must have happened for the current move.
            if (unit.frameIndex == 0){
                // The projectile starts 100 units ahead along lane and 12 below the fighter, e.g.
                // x 200 with lane -1 gives impactX 100.
                unit.impactX = unit.position.x + 100*unit.lane;
                unit.impactY = unit.position.y - 12;
                unit.bounceX = 48;
                unit.bounceY = 32;
                unit.maxSpeed = 30;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            // Recorded on every call, frame 0 included, for the draw methods.
            state2 = unit.frameIndex;
            // Feeds the current hitState into the gate on each call, so the readiness check below
            // sees the projectile's latest stage.
            unit.hitbox.setStage(unit.hitEffect.hitState);

            if (unit.frameIndex > 0){
                if (unit.hitbox.isReady()){
                    if (!unit.locked){
                        // Sends the projectile along lane at a fifth of Projectile.unitScale;
                        // skipped once locked, so the zero target set on contact is not replaced.
                        unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
                    }
                }else{
                    // While the gate is not ready, reaching frame 2 raises hitState to 2; the
                    // check keeps a higher stage from being lowered.
                    if (unit.frameIndex == 2){
                        if (unit.hitEffect.hitState < 2){
                            unit.hitEffect.hitState = 2;
                        }
                    }
                }
            }
            if (unit.frameIndex > 0 && unit.hitEffect != null){
                unit.hitEffect.update(world.deltaTime);
                // On contact the move locks, the projectile's target x drops to 0 and unit.timer
                // starts once; later overlaps leave a running timer alone.
                if (Collision.overlaps(unit.hitEffect.bounds, otherUnit.bounds)){
                    unit.locked = true;
                    unit.hitEffect.setTargetX(0);
                    if (!unit.timer.isRunning()) unit.timer.start();
                }
            }else{
                // Frame 0 or no projectile: nothing is updated.
                return;
            }
        }else if (unit.animationId == 20){
            if (unit.frameIndex == 0){
                unit.impactX = unit.position.x + 100*unit.lane;
                unit.impactY = unit.position.y - 12;
                unit.bounceX = 112;
                unit.bounceY = 32;
                unit.maxSpeed = 30;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            state2 = unit.frameIndex;
            unit.hitbox.setStage(unit.hitEffect.hitState);

            if (unit.frameIndex > 0){
                if (unit.hitbox.isReady()){
                    // Unlike id 19, the projectile moves only once its stage is exactly 2.
                    if (unit.hitEffect.hitState == 2 && !unit.locked){
                        unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
                    }
                }else{
                    if (unit.frameIndex == 4){
                        if (unit.hitEffect.hitState < 2){
                            unit.hitEffect.hitState = 2;
                        }
                    }
                }
            }
            if (unit.frameIndex > 0 && unit.hitEffect != null){
                unit.hitEffect.update(world.deltaTime);
                if (Collision.overlaps(unit.hitEffect.bounds, otherUnit.bounds)){
                    unit.locked = true;
                    unit.hitEffect.setTargetX(0);
                    if (!unit.timer.isRunning()) unit.timer.start();
                }
            }else{
                return;
            }

        }else{
            return;
        }
    }

    @Override
    public void drawState6(float stageX, float stageY) {
        frame7 = assets.heavyAnimation.getStepFrame(unit.lastStep, unit);
        // hitCount is written on every draw, not once per move: 1 here and for states 3 and 5, 2
        // for state 4, 4 for state 7.
        unit.hitCount = 1;
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState19(float stageX, float stageY) {
        // Frame 0 is drawn 192 wide, 128 × 1.5, the width that keeps a region 1.5 times as wide as
        // a standard cell at the same scale.
        if (unit.frameIndex == 0){
            frame7 = assets.specialMoveAnimation.getStepFrame(unit.lastStep, unit);
            graphics.drawSprite(stageX, stageY, 192*unit.lane, 128, frame7);
        }else{
            // While the gate is ready the pose is held on the key frame for state2, the frame
            // index stored by the latest setPosition call; otherwise the animation steps on.
            if (unit.hitbox.isReady()){
                frame7 = assets.specialMoveAnimation.getKeyFrame(state2);
                graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
            }else{
                frame7 = assets.specialMoveAnimation.getStepFrame(unit.lastStep, unit);
                if (unit.frameIndex != 2){
                    graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
                }else{
                    graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
                }
            }
        }
        // Draw projectile
        if (unit.frameIndex > 0 && unit.hitEffect != null){
            // The projectile sprite appears only at stage 2, drawn at the projectile's centre with
            // a hurtAnimation frame keyed on distanceMoved.
            if (unit.hitEffect.hitState == 2){
                graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, 128*unit.lane, 128, assets.hurtAnimation.getKeyFrame(unit.distanceMoved));
            }
        }
    }

    @Override
    public void drawState20(float stageX, float stageY) {
        if (unit.frameIndex == 0){
            frame7 = assets.auraAnimation.getStepFrame(unit.lastStep, unit);
            graphics.drawSprite(stageX, stageY, 192*unit.lane, 128, frame7);
        }else{
            if (unit.hitbox.isReady()){
                frame7 = assets.auraAnimation.getKeyFrame(state2);
            }else{
                frame7 = assets.auraAnimation.getStepFrame(unit.lastStep, unit);
            }
            graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
        }

        // Draw projectile
        if (unit.frameIndex > 0 && unit.hitEffect != null){
            if (unit.hitEffect.hitState == 2){
                // The projectile here uses a fixed key frame from attackAnimation, not one that
                // follows distanceMoved, drawn 192 wide.
                graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, 192*unit.lane, 128, assets.attackAnimation.getKeyFrame(1));
            }
        }
    }

    @Override
    public void drawState11(float stageX, float stageY) {
        frame7 = assets.defeatFrame;
        // Drawn 5 units below the stage point, as are states 12 and 13.
        graphics.drawSprite(stageX, stageY - 5, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState12(float stageX, float stageY) {
        frame7 = assets.dizzyFrame;
        graphics.drawSprite(stageX, stageY - 5, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState10(float stageX, float stageY) {
        frame7 = assets.winFrame;
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState13(float stageX, float stageY) {
        // Same frame as drawState10 but 5 units lower.
        frame7 = assets.winFrame;
        graphics.drawSprite(stageX, stageY - 5, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState8(float stageX, float stageY) {
        frame7 = assets.skillAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState3(float stageX, float stageY) {
        frame7 = assets.specialAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 1;
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState4(float stageX, float stageY) {
        frame7 = assets.chargeAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
    }

    @Override
    public void drawState5(float stageX, float stageY) {
        frame7 = assets.blockAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 1;
        // Frames 1 and 2 draw 192 wide, keeping a 1.5-times-wide source region at the same scale
        // as the 128-wide frames.
        if (unit.frameIndex == 1 || unit.frameIndex == 2){
            graphics.drawSprite(stageX,stageY, 192*unit.lane ,128,frame7);
        }else{
            graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
        }
    }

    @Override
    public void drawState7(float stageX, float stageY) {
        frame7 = assets.ultimateAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 4;
        // Frames 5 and 6 are lifted 7 units above the stage point.
        if (unit.frameIndex == 5 || unit.frameIndex == 6){
            graphics.drawSprite(stageX, stageY + 7, 128*unit.lane, 128, frame7);
        }else{
            graphics.drawSprite(stageX, stageY, 128*unit.lane, 128, frame7);
        }
    }

    @Override
    public void release() {
        // baseFrame is the same object as assets.texture, so disposing it here releases the sprite
        // set's texture as well.
        baseFrame.dispose();
    }
}
