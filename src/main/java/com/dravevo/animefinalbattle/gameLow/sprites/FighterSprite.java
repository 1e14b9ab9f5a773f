/*
 * Draws one fighter, with one method for each animation state. Each method picks a TextureRegion
 * from the fighter's animationHit set and draws it at the given point. The constructor binds the
 * fighter (leftBound), its opponent (rightBound) and the battle (camera), whose deltaTime drives
 * the time-based animations. beginDraw() and endDraw() bracket the drawing and bind the set's
 * single texture. Most widths are multiplied by leftBound.lane or leftBound.facing, and several
 * step-driven states also write leftBound.hitCount while they draw. State 20 is split in two:
 * setPosition() moves the projectile and its StageGate, and drawState20() draws the fighter and
 * that projectile from the same fields.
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

public class FighterSprite extends Scene {
    /**
     * Scratch holder for the region being drawn. Every draw method overwrites it before use, so it
     * carries nothing from one call to the next.
     */
    TextureRegion regions;
    Texture textures;

    public FighterSprite(Graphics g, BattleController battle, Fighter character) {
        this.graphics = g;
        this.camera = battle;
        this.leftBound = character;
        this.font = leftBound.animationHit;
        // The texture is taken from animationHit once, at construction. Regions from GameResources
        // used in drawOverlay and drawAura are drawn while this texture is bound.
        this.textures = font.texture;
        // The opponent is whichever battle fighter is not the given one. setPosition() tests the
        // projectile against this fighter's bounds.
        this.rightBound = character == battle.leftFighter ? battle.rightFighter : battle.leftFighter;
        // canBlock starts true, so drawDefault shows run frame 0 until something else clears the
        // flag.
        character.stunned = true;
        character.canBlock = true;
    }

    @Override
    public void beginDraw() {
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        // Time-based: the frame comes from the battle's deltaTime and the fighter, not from
        // distanceMoved.
        regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawPortrait(float x, float y, float goal) {
        // goal scales only the width. The portrait height stays 64.
        graphics.drawRegion(x, y, goal * 64, 64 , font.portraitFrame);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float stretch) {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, scale * leftBound.lane, stretch , regions);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        // Two cases: while canBlock is set, a still frame (run frame 0); otherwise the walk cycle
        // indexed by distanceMoved.
        regions = leftBound.canBlock ?  font.runAnimation.getFrame(0) :  font.walkAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void release() {
        // Releases only this fighter's set texture. The shared GameResources regions are not
        // touched.
        textures.release();
    }

    @Override
    public void drawState2(float x, float y) {
        // drawState2 and drawState1 pick the same dash frame and differ only in the sign of the
        // width, 128 here and -128 below.
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128, 128 , regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, -128, 128 , regions);
    }

    @Override
    public void drawState3(float x, float y) {
        // hitCount is rewritten on every draw of this state, so it holds 4 for as long as the
        // special move is shown.
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;

        // Frames 3 to 7 are drawn 192 wide instead of 128, for example frame 5 with lane 1 spans
        // 192.
        if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 7) {
            graphics.drawRegion(x, y, leftBound.lane * 192, 128 , regions);
        } else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
        }
    }

    @Override
    public void drawState4(float x, float y) {
        // Uses the same step-frame lookup as drawState3, but the width is always 128.
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 5;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;

        // Frames 3 to 8 use the six-argument drawRegion, with a width of 192 and an extra value of
        // lane times 90.
        if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 8) {
            graphics.drawRegion(x, y, leftBound.lane * 192,128 , leftBound.lane * 90, regions);
        } else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);

        }
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 5;
        // Every kick frame is drawn 192 wide, with no frame-range check.
        graphics.drawRegion(x, y, leftBound.lane * 192, 128 , regions);
    }

    @Override
    public void drawState7(float x, float y) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        // Called on every draw of this state with the same arguments, so the guard is triggered
        // again each frame the ultimate is shown.
        leftBound.triggerGuard(5 , 0.08f, 9);
        graphics.drawRegion(x, y, leftBound.lane * 192, 128 , regions);
    }

    @Override
    public void drawState8(float x, float y) {
        // Indexed by distanceMoved, while drawState9 below uses deltaTime.
        regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState10(float x, float y) {
        // drawState10 and drawState13 draw the same standRegion in the same way.
        regions = font.standRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.throwFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.grabFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.standRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.runFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.dashFrame;
        // From here on the width sign comes from facing rather than lane.
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.defeatAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.fallFrame;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // drawOverlay and drawAura draw shared regions from GameResources, not from the fighter's
        // own set.
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.finishFrame;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    @Override
    public void drawState18(float x, float y) {
        // The jump is step-driven like the attacks but sets no hitCount.
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y, leftBound.facing * 128, 128 , regions);
    }

    /**
     * Only acts in animationId 20 and draws nothing itself; drawAura renders the projectile. Step
     * 0 creates the projectile 160 above the center and the StageGate that drawAura reads, so this
     * must run before drawAura at later steps.
     */
    @Override
    public void setPosition(float x, float y) {
        if(leftBound.animationId == 20){

            // At frame 0 the projectile starts 160 above the fighter's centre, with impactX and
            // impactY both 160 and maxSpeed 40. A fresh StageGate is built from its starting
            // hitState.
            if(leftBound.frameIndex == 0){
                leftBound.bounceX = leftBound.center.x;
                leftBound.bounceY = leftBound.center.y + 160;
                leftBound.impactX = 160;
                leftBound.impactY = 160;
                leftBound.maxSpeed = 40;
                leftBound.hitEffect = new Projectile(leftBound.bounceX, leftBound.bounceY, leftBound.impactX, leftBound.impactY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }

            // Saves the current frame index so drawState20 can fetch the victory frame with
            // getFrame once the gate is ready.
            score2 = leftBound.frameIndex;
            // Resynchronises the gate with the projectile's hitState on every call, before
            // isReady() is checked.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

            if (leftBound.frameIndex > 0) {

                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
                        // While the gate is ready and the hit has not landed, the projectile is
                        // steered forward by unitScale times lane over 5. Its target Y is 0 at or
                        // below the fighter's centre and -10 above it.
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5);
                        if (leftBound.hitEffect.position.y <= leftBound.center.y) {
                            leftBound.hitEffect.setTargetY(0);
                        } else {
                            leftBound.hitEffect.setTargetY(-10);
                        }
                    }
                } else {
                    // While the gate is not ready, the frame pushes hitState forward. For example,
                    // -1 becomes 0 at frame 1, and 0 or 1 becomes 2 at frame 6. A state already
                    // past these values is left as it is.
                    if (leftBound.frameIndex == 1 && leftBound.hitEffect.hitState < 0) {
                        leftBound.hitEffect.hitState = 0;
                    }
                    if (leftBound.frameIndex == 6 && leftBound.hitEffect.hitState < 2) {
                        leftBound.hitEffect.hitState = 2;
                    }
                }
            }
            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                leftBound.hitEffect.update(camera.deltaTime);

                // A hit counts only from frame 6 on. It sets locked, which shuts off the steering
                // above, and zeroes both targets. start() is called on each overlapping frame
                // until the timer reports done.
                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex >= 6) {  //hits enemy
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);
                    leftBound.hitEffect.setTargetY(0);
                    if (!leftBound.timer.isDone()) {
                        leftBound.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
         // Frame 0 raises maxSpeed to 160. The region is drawn 320 wide and moved by 96 in the
         // lane's direction.
         leftBound.hitCount = 9;
        if(leftBound.frameIndex == 0)        leftBound.maxSpeed = 160;

        graphics.drawRegion(x + leftBound.lane * 96, y, leftBound.lane * 320, 128 , regions);
    }


    @Override
    public void drawState20(float x, float y) {
        // Before the projectile exists (frame 0) or while the gate is not ready, the step-driven
        // frame is used. After that, the frame stored by setPosition in score2 is used.
        regions = leftBound.frameIndex == 0  || !leftBound.hitbox.isReady() ? font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound) : font.victoryAnimation.getFrame(score2);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128 , regions);
        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
            // The projectile's look follows hitState. At 0 it is drawn at its centre with attack
            // frame frameIndex-1 (frame 1 shows 0). At 1 or 2 it is drawn at its position with the
            // hurt cycle. At 3 it is drawn 320 wide with crouch frame frameIndex-6. Any other
            // value draws no projectile.
            if (leftBound.hitEffect.hitState == 0) {
                graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 256, 256 , font.attackAnimation.getFrame(leftBound.frameIndex - 1));
            } else if (leftBound.hitEffect.hitState == 1 || leftBound.hitEffect.hitState == 2) {
                graphics.drawRegion(leftBound.hitEffect.position.x, leftBound.hitEffect.position.y, leftBound.lane * 256, 256, font.hurtAnimation.getFrame(leftBound.distanceMoved));
            } else if (leftBound.hitEffect.hitState == 3) {
                graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 320, 320 , font.crouchAnimation.getFrame(leftBound.frameIndex - 6));
            }
        }
    }
}
