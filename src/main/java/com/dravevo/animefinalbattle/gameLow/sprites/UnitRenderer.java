/*
 * Draws one fighter in a battle scene and runs its two projectile skills. The constructor takes a
 * sprite set from the fighter, picks the other fighter as the opponent and presets several fighter
 * flags; play() later swaps which sprite sets the fighter holds. Each draw method picks a frame
 * from the sheet by distance moved, elapsed time or step, then draws it at a width scaled by the
 * fighter's lane or facing value. Draw calls are meant to come between beginDraw() and endDraw(),
 * which open and close a batch on the sheet's texture. setPosition() advances the projectile for
 * animation ids 19 and 20 and records the frame in lastState, which drawState19 and drawState20
 * read to hold a pose once unit.hitbox reports ready.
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

public class UnitRenderer extends Scene {
    BattleController world;
    /**
     * opponent is used only for the projectile overlap test in setPosition.
     */
    Fighter unit, opponent;
    /**
     * sheet, the inherited font field and animation are kept in step by both the constructor and
     * play(), so swapping one without the others would draw frames from a texture other than the
     * one batched.
     */
    CharacterSpriteSet sheet;
    TextureRegion currentFrame;
    /**
     * Frame index stored on each setPosition pass of a projectile skill; drawState19 and
     * drawState20 redraw that frame while the hitbox reports ready.
     */
    int lastState;
    /**
     * Texture of the current sheet; beginDraw batches it, release disposes it and play replaces
     * it.
     */
    Texture animation;

    public UnitRenderer(Graphics g, BattleController world, Fighter unit){
        this.graphics = g;
        this.world = world;
        this.unit = unit;
        sheet = unit.animationHit;
        font = sheet;
        animation = sheet.texture;
        // If unit is neither fighter, the comparison fails and leftFighter becomes the opponent.
        opponent = (unit == world.leftFighter) ? world.rightFighter : world.leftFighter;
        // Setting superArmor here makes drawState1 and drawState2 pick the defeat animation
        // instead of the dash animation.
        unit.crouching = true;
        unit.superArmor = true;
        unit.facingRight = false;
    }

    @Override public void beginDraw(){
        // Draw calls made before endDraw go into this batch on the sheet's texture.
        graphics.beginBatch(animation);
    }

    @Override public void drawState23(float x, float y){
        currentFrame = sheet.runAnimation.getTimedFrame(world.deltaTime, unit);
        // Width is 256 times lane, so its sign follows lane: lane -1 gives -256.
        graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
    }

    @Override public void drawPortrait(float x, float topY, float strideOffset){
        // Portrait size scales with strideOffset, e.g. 2 gives width 64*2 = 128, and it is drawn 4
        // units below topY.
        graphics.drawSprite(x, topY - 4,  64 * strideOffset,  64, sheet.iconRegion);
    }

    @Override public void drawScaled(float x, float lowY, float strideOffset, float originY){
        currentFrame = sheet.walkAnimation.getFrame(unit.distanceMoved);
        // Here both width and height come from the caller, with only the width multiplied by lane.
        graphics.drawSprite(x, lowY, strideOffset * unit.lane, originY, currentFrame);
    }

    @Override public void endDraw(){
        graphics.endBatch();
    }

    @Override public void drawDefault(float x, float y){
        currentFrame = sheet.walkAnimation.getFrame(unit.distanceMoved);
        graphics.drawSprite(x, y,  unit.lane * 128,  128, currentFrame);
    }

    @Override public void release(){
        // Disposes the texture current at the time, which after a jumping play() is the guard
        // sheet's texture.
        animation.dispose();
    }

    @Override public void drawState2(float x, float y){
        // Unlike most states, the width is a fixed 128 and does not follow lane; drawState1 makes
        // the same frame choice with -128.
        currentFrame = (unit.superArmor) ? sheet.defeatAnimation.getFrame(unit.distanceMoved) : sheet.dashAnimation.getFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, 128, 128, currentFrame);
    }

    @Override public void play(){
        // When jumping, the guard sheet becomes the drawn sheet and also the fighter's hit sheet;
        // otherwise the fighter's sets rotate while this renderer keeps drawing the old sheet.
        if (unit.jumping){
            sheet = unit.animationGuard;
            font = sheet;
            animation = sheet.texture;
            unit.animationHit = unit.animationGuard;
        }else{
            unit.animationGuard = unit.animationHit;
            unit.animationHit = unit.animationIdle;
        }

    }

    @Override public void drawState1(float x, float y){
        currentFrame = (unit.superArmor) ? sheet.defeatAnimation.getFrame(unit.distanceMoved) : sheet.dashAnimation.getFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, -128, 128, currentFrame);
    }

    @Override public void drawState3(float x, float y){
        currentFrame = sheet.specialAnimation.getStepFrame(unit.lastStep, unit);
        // hitCount is reset on every draw of this state, and maxSpeed is pinned to 50 only while
        // on frame 0.
        unit.hitCount = 2;
        if (unit.frameIndex == 0){
            unit.maxSpeed = 50.0f;
        }
        if (unit.frameIndex == 2 || unit.frameIndex == 3){
            graphics.drawSprite(x, y, unit.lane *  192, 128, currentFrame);
        }else{
            graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
        }
    }

    @Override public void drawState4(float x, float y){
        currentFrame = sheet.chargeAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        if (unit.frameIndex == 0){
            unit.maxSpeed = 50.0f;
        }
        if (unit.frameIndex == 0){
            // Frame 0 is drawn rotated by lane*90 (90 for lane 1) and raised 32 units.
            graphics.drawRotatedSprite(x, y + 32, unit.lane *  192, 128, unit.lane * 90, currentFrame);
        }else{
            if (unit.frameIndex == 2){
                graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
                // Frame 2 adds the projectile region, shifted 20*lane along the lane and 16 units
                // up.
                graphics.drawSprite(x + unit.lane * 20, y + 16, unit.lane *  256, 128, sheet.projectileRegion);
            }else{
                if (unit.frameIndex == 3 || unit.frameIndex == 5){
                    graphics.drawSprite(x, y, unit.lane *  192, 128, currentFrame);
                }else{
                    graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
                }
            }

        }
    }

    @Override public void drawState5(float x, float y){
        currentFrame = sheet.blockAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        if (unit.frameIndex == 0){
            unit.maxSpeed = 50.0f;
        }
        if (unit.frameIndex == 2){
            graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
        }else{
            if (unit.frameIndex == 3){
                graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
                // Frame 3 adds the impact region 64 units above the fighter.
                graphics.drawSprite(x, y + 64, unit.lane * 256, 128, sheet.impactRegion);
            }else{
                graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
            }
        }
    }

    @Override public void drawState6(float x, float y){
        currentFrame = sheet.kickAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        if (unit.frameIndex == 0){
            unit.maxSpeed = 50.0f;
        }
        if ((unit.frameIndex == 3)||(unit.frameIndex == 4)){
            graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
            // Frames 3 and 4 overlay attackAnimation frames 0 and 1 (frameIndex minus 3) at the
            // same size.
            graphics.drawSprite(x, y, unit.lane *  128, 128, sheet.attackAnimation.getFrame(unit.frameIndex - 3));
        }else{
            if (unit.frameIndex == 7){
                graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
            }else{
                graphics.drawSprite(x, y, unit.lane *  192, 128, currentFrame);
            }
        }
    }

    @Override public void drawState7(float x, float y){
        currentFrame = sheet.ultimateAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        if (unit.frameIndex == 0){
            unit.maxSpeed = 50.0f;
        }
        if ((unit.frameIndex == 0)||(unit.frameIndex == 1)){
            graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
        }else{
            if (unit.frameIndex == 4){
                // Frame 4 is shifted back by 16*lane, e.g. 16 units left for lane 1.
                graphics.drawSprite(x - unit.lane * 16, y, unit.lane *  256, 128, currentFrame);
            }else{
                graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
            }
        }
    }

    @Override public void drawState8(float x, float y){
        currentFrame = sheet.skillAnimation.getFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, unit.lane *  192, 128, currentFrame);
    }

    @Override public void drawState9(float x, float y){
        currentFrame = sheet.finishAnimation.getTimedFrame(world.deltaTime, unit);
        graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
    }

    @Override public void drawState10(float x, float y){
        // State 10 shares the standing pose of state 13.
        drawState13(x, y);
    }

    @Override public void drawState11(float x, float y){
        currentFrame = sheet.crouchRegion;
        graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
    }

    @Override public void drawState12(float x, float y){
        currentFrame = sheet.blockRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128, currentFrame);
    }

    @Override public void drawState13(float x, float y){
        currentFrame = sheet.standRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128, currentFrame);
    }

    @Override public void drawState14(float x, float y){
        currentFrame = sheet.restRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128, currentFrame);
    }

    @Override public void drawState15(float x, float y){
        currentFrame = sheet.stunRegion;
        // From here on, width follows unit.facing rather than unit.lane.
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void drawState16(float x, float y){
        currentFrame = sheet.knockbackRegion;
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void drawState17(float x, float y){
        currentFrame = sheet.faceRegion;
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void drawOverlay(float x, float y){
        // Uses a shared region from GameResources, not from this fighter's sheet.
        currentFrame = GameResources.teleportStand;
        graphics.drawSprite(x, y, unit.facing * 128, 128, currentFrame);
    }

    @Override public void drawState21(float x, float y){
        currentFrame = sheet.thumbnailRegion;
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void drawAura(float x, float y){
        currentFrame = GameResources.teleportGround;
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void drawState18(float x, float y){
        currentFrame = sheet.jumpAnimation.getStepFrame(unit.lastStep, unit);
        graphics.drawSprite(x, y, unit.facing *128, 128, currentFrame);
    }

    @Override public void setPosition(float x, float y){
        // Projectile skills: spawned on the first frame, stopped when they hit the opponent on the release frame
        if (unit.animationId == 19){
            // Frame 0 spawns the projectile 100 units ahead along lane: center.x 300 with lane 1
            // gives impactX 400; the gate is built from the projectile's starting hitState.
            if (unit.frameIndex == 0){
                unit.impactX = unit.center.x + unit.lane * 100;
                unit.impactY = unit.center.y;
                unit.bounceX = 120.0f;
                unit.bounceY = 32.0f;
                unit.maxSpeed = 20.0f;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }
            // Recorded every pass, so lastState ends up as the last frame seen before the gate
            // became ready.
            lastState = unit.frameIndex;
            // The gate's stage tracks the projectile's hitState on each call.
            unit.hitbox.setStage(unit.hitEffect.hitState);
            if (unit.frameIndex > 0){
                if (unit.hitbox.isReady()){
                    // While the gate is ready, a projectile at hitState 2 that has not locked is
                    // aimed at unitScale*lane/5.
                    if ((unit.hitEffect.hitState == 2)&&(!unit.locked)){
                        unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0f);
                    }
                }else{
                    // Before the gate is ready, reaching release frame 5 forces a lower hitState
                    // up to 2.
                    if ((unit.frameIndex == 5)&&(unit.hitEffect.hitState < 2)){
                        unit.hitEffect.hitState = 2;
                    }
                }
            }
            // Frame 0 only sets up; movement starts from frame 1.
            if ((unit.frameIndex <= 0)||(unit.hitEffect == null)){
                return;
            }
            unit.hitEffect.update(world.deltaTime);
            // Continues only on release frame 5 with the projectile overlapping the opponent.
            if (!Collision.overlaps(unit.hitEffect.bounds, opponent.bounds)||(unit.frameIndex != 5)){
                return;
            }
            // Locking stops the re-aiming above, since that needs locked to be false, and target 0
            // halts the projectile's horizontal aim.
            unit.locked = true;
            unit.hitEffect.setTargetX(0.0f);
            // The timer is started only once: while it runs this returns, otherwise control falls
            // through to the shared start after both branches.
            if (unit.timer.isRunning()){
                return;
            }
        }else{
            // Any animation id other than 19 or 20 leaves the fighter untouched.
            if (unit.animationId != 20){
                return;
            }
            // Same flow as id 19 but with bounce 140 by 64, maxSpeed 40 and release frame 10.
            if (unit.frameIndex == 0){
                unit.impactX = unit.center.x + unit.lane * 100;
                unit.impactY = unit.center.y;
                unit.bounceX = 140.0f;
                unit.bounceY = 64.0f;
                unit.maxSpeed = 40.0f;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }
            lastState = unit.frameIndex;
            unit.hitbox.setStage(unit.hitEffect.hitState);
            if (unit.frameIndex > 0){
                if (unit.hitbox.isReady()){
                    if ((unit.hitEffect.hitState == 2)&&(!unit.locked)){
                        unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0f);
                    }
                }else{
                    if ((unit.frameIndex == 10)&&(unit.hitEffect.hitState < 2)){
                        unit.hitEffect.hitState = 2;
                    }
                }
            }
            if ((unit.frameIndex <= 0)||(unit.hitEffect == null)){
                return;
            }
            unit.hitEffect.update(world.deltaTime);
            if (!Collision.overlaps(unit.hitEffect.bounds, opponent.bounds)||(unit.frameIndex != 10)){
                return;
            }
            unit.locked = true;
            unit.hitEffect.setTargetX(0.0f);
            if (unit.timer.isRunning()){
                return;
            }
        }
        // Reached only when the projectile overlaps the opponent on its release frame and the
        // timer is idle.
        unit.timer.start();
    }

    @Override public void drawState19(float x, float y){
        // Frame 0 draws before any gate check; later frames read unit.hitbox, so setPosition must
        // have built it on frame 0 first.
        if (unit.frameIndex == 0){
            currentFrame = sheet.effectAnimation.getStepFrame(unit.lastStep, unit);
            graphics.drawSprite(x, y, unit.lane * 128, 128, currentFrame);
        }else{
            if (!unit.hitbox.isReady()){
                currentFrame = sheet.effectAnimation.getStepFrame(unit.lastStep, unit);
                if ((unit.frameIndex == 0)||(unit.frameIndex == 1)||(unit.frameIndex == 2)||(unit.frameIndex == 7)){
                    // Width widens to 192*lane on frames 1, 2 and 7 and to 256*lane on frames 3
                    // and 4.
                    graphics.drawSprite(x, y, unit.lane *  192, 128, currentFrame);
                }else{
                    if ((unit.frameIndex == 3)||(unit.frameIndex == 4)){
                        graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
                    }else{
                        graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
                    }
                }
            }else{
                // Once the gate is ready, the pose is frozen on the frame stored in lastState.
                currentFrame = sheet.effectAnimation.getFrame(lastState);
                graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
            }
        }
        // The impact sprite is drawn at the projectile's center whenever hitState is non-negative,
        // whether or not the gate is ready.
        if ((unit.frameIndex > 0)&&(unit.hitEffect != null)&&(unit.hitEffect.hitState >= 0)){
            // Shows impact
            graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, unit.lane *  192, 192, sheet.hurtAnimation.getFrame(unit.distanceMoved));
        }
    }

    @Override public void drawState20(float x, float y){
        if (unit.frameIndex == 0){
            currentFrame = sheet.tauntAnimation.getStepFrame(unit.lastStep, unit);
            graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
        }else{
            if (!unit.hitbox.isReady()){
                currentFrame = sheet.tauntAnimation.getStepFrame(unit.lastStep, unit);
                // Frames 8 to 10 are drawn at 256*lane; the frozen pose below also uses 256*lane.
                if ((unit.frameIndex == 8)||(unit.frameIndex == 9)||(unit.frameIndex == 10)){
                    graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
                }else{
                    graphics.drawSprite(x, y, unit.lane *  128, 128, currentFrame);
                }
            }else{
                currentFrame = sheet.tauntAnimation.getFrame(lastState);
                graphics.drawSprite(x, y, unit.lane *  256, 128, currentFrame);
            }
        }
        // Impact here is taller, 192*lane by 256, and takes its frames from crouchAnimation by
        // distance moved.
        if ((unit.frameIndex > 0)&&(unit.hitEffect != null)&&(unit.hitEffect.hitState >= 0)){
            // Shows impact
            graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, unit.lane *  192, 256, sheet.crouchAnimation.getFrame(unit.distanceMoved));
        }
    }

}
