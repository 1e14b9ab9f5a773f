/*
 * Renders one fighter through the Scene callbacks with 96 by 144 frames, wider ones for strikes,
 * and a projectile for skills 19 and 20. Frames come from the fighter's animation set and texture,
 * and draw calls belong between beginDraw and endDraw. During phase 0 of those skills, setPosition
 * builds a Projectile and a StageGate on the fighter and stores the phase in score2. From phase 1
 * on it moves the projectile, and on contact with the opponent from phase 8 on it locks the
 * projectile and starts the fighter's timer. drawState19 and drawState20 read that projectile,
 * gate and score2, so setPosition has to have run in phase 0 before they draw a later phase.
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

/**
 * Draws a fighter's animations during battle with 96 to 192 pixel frames,
 * including the projectile thrown by skills 19 and 20.
 */
public class WideSkillSprite extends Scene {
    /**
     * Holds the region chosen by the most recent draw call.
     */
    TextureRegion regions;
    /**
     * Texture of the fighter's animation set, disposed by release.
     */
    Texture textures;

    public WideSkillSprite(Graphics g, BattleController cam, Fighter fighter) {
        graphics = g;
        camera = cam;
        leftBound = fighter;

        font = fighter.animationHit;
        textures = font.texture;


        // The opponent is the controller's fighter that is not this one; it is the target of the
        // projectile collision in setPosition.
        rightBound = (leftBound == cam.leftFighter) ? cam.rightFighter
                : cam.leftFighter;
        // Only stunned is set here, so canBlock and facingRight keep whatever values the fighter
        // already had.
        fighter.stunned = true;
    }

    @Override
    public void beginDraw() {
        graphics.beginBatch(textures);
    }

    @Override
    public void drawState2(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        // Dash frames are 96 wide by 144 high; drawState1 negates the width.
        graphics.drawRegion(cx, cy, 96, 144, regions);
    }

    @Override
    public void drawState1(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, -96, 144, regions);
    }

    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    @Override
    public void drawScaled(float cx, float cy, float zoom, float Ypos) {
        // The walk frame follows distanceMoved with no canBlock branch.
        regions = font.walkAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, zoom * leftBound.lane, Ypos, regions);
    }

    @Override
    public void drawDefault(float cx, float cy) {
        regions = font.walkAnimation.getFrameAt(leftBound.distanceMoved);
        // The default frame is 96 by 144, mirrored by lane.
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void release() {
        textures.dispose();
    }

    @Override
    public void play() {
        // Nothing to release here.
    }

    @Override
    public void drawState23(float cx, float cy) {
        regions = font.runAnimation.getKeyFrame(camera.deltaTime, leftBound);
        // This frame is 144 by 192 and is drawn 24 above cy, the same offset the airRegion effect
        // uses in drawState20.
        graphics.drawRegion(cx, cy + 24, 144 * leftBound.lane, 192, regions);
    }

    @Override
    public void drawPortrait(float cx, float cy, float portraitZoom) {
        graphics.drawRegion(cx, cy, portraitZoom * 64, 64, font.portraitFrame);
    }

    @Override
    public void drawState7(float cx, float cy) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The ultimate state sets hitCount to 4.
        leftBound.hitCount = 4;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState5(float cx, float cy) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.frameIndex == 0) {
            // maxSpeed is set only while frameIndex is 0, at the start of the move.
            leftBound.maxSpeed = 25;
        }

        // The block state sets hitCount to 4 after setting maxSpeed.
        leftBound.hitCount = 4;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState10(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawAura(float cx, float cy) {
        regions = GameResources.teleportGround;
        // The aura is drawn 96 high, shorter than the 144-high overlay.
        graphics.drawRegion(cx, cy, 96 * leftBound.facing, 96, regions);
    }

    @Override
    public void drawOverlay(float cx, float cy) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(cx, cy, 96 * leftBound.facing, 144, regions);
    }

    @Override
    public void drawState4(float cx, float cy) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.frameIndex == 0) {
            // maxSpeed is set to 25 only in phase 0 of the charge.
            leftBound.maxSpeed = 25;
        }

        // The charge state sets hitCount to 5.
        leftBound.hitCount = 5;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState11(float cx, float cy) {
        regions = font.throwRegion;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState13(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState17(float cx, float cy) {
        regions = font.fallFrame;
        // The fall, jump and thumbnail frames are drawn 144 square and mirrored by facing.
        graphics.drawRegion(cx, cy, 144 * leftBound.facing, 144, regions);
    }

    @Override
    public void drawState16(float cx, float cy) {
        regions = font.jumpFrame;
        graphics.drawRegion(cx, cy, 144 * leftBound.facing, 144, regions);
    }

    /**
     * Creates the projectile on the first phase of skills 19 and 20, moves it
     * forward once it is released and starts the timer when it reaches the
     * opponent from phase 8 on.
     */
    @Override
    public void setPosition(float cx, float cy) {

        // Skill 19 differs from skill 20 only in its third projectile argument, 186 against 144,
        // and in drawing the special move frame itself during phase 0.
        if (leftBound.animationId == 19) {
            // This runs on every call while frameIndex is 0, so the projectile and its gate are
            // rebuilt each frame. The one built last is used once phase 1 begins. The spawn point
            // is 48 units ahead of center along lane; for example, center.x 400 with lane -1 gives
            // 352.
            if (leftBound.frameIndex == 0) {
                leftBound.impactX = leftBound.center.x + (48 * leftBound.lane);
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 186;
                leftBound.bounceY = 32;
                leftBound.maxSpeed = 20;

                leftBound.hitEffect = new Projectile(leftBound.impactX,
                        leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState,
                        0, 1);

            }

            // score2 keeps the current phase; drawState19 and drawState20 use it to pick the frame
            // once the gate is ready.
            score2 = leftBound.frameIndex;
            // The gate is given the projectile's hitState on every call before isReady is read. In
            // phases above 0 this relies on the hitbox built during an earlier phase-0 call.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

            // During phase 0 this method draws the 144-square special move frame itself, in
            // addition to setting up the projectile.
            if (leftBound.frameIndex == 0) {
                regions = font.specialMoveAnimation
                        .getStepFrame(leftBound.lastStep, leftBound);

                graphics.drawRegion(cx, cy, 144 * leftBound.lane, 144, regions);
            } else if (leftBound.hitbox.isReady()) {
                // Once the gate is ready and the projectile is at hitState 2, it is aimed at
                // unitScale times lane divided by 5, so lane -1 gives the negative of unitScale/5.
                // A locked projectile keeps its target.
                if (leftBound.hitEffect.hitState == 2) {
                    if (!leftBound.locked) {
                        leftBound.hitEffect
                                .setTargetX(Projectile.unitScale
                                        * leftBound.lane / 5f);
                    }
                }
            } else {
                // While the gate is not ready, reaching phase 8 lifts a hitState below 2 up to 2.
                // A higher state is left unchanged.
                if (leftBound.frameIndex == 8) {
                    if (leftBound.hitEffect.hitState < 2) {
                        leftBound.hitEffect.hitState = 2;
                    }
                }
            }

            // Phase 0 stops here, so the projectile is neither updated nor tested for a hit until
            // phase 1.
            if (leftBound.frameIndex <= 0
                    || leftBound.hitEffect == null) {
                return;
            }

            // The projectile moves by the controller's deltaTime on each call.
            leftBound.hitEffect.update(camera.deltaTime);

            if (Collision.overlaps(leftBound.hitEffect.bounds,
                    rightBound.bounds)) {
                // An overlap before phase 8 is ignored, so the projectile can pass the opponent
                // early without effect.
                if (leftBound.frameIndex >= 8) {
                    // Setting locked stops the forward aim in later calls, and the target is set
                    // to 0.
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);

                    // The timer is started once; later overlapping calls find it running and skip
                    // the start.
                    if (!leftBound.timer.isRunning())
                        leftBound.timer.start();
                }
            }

        } else if (leftBound.animationId == 20) {
            // This is the same flow as skill 19, with 144 as the third projectile argument and no
            // drawing in phase 0.
            if (leftBound.frameIndex == 0) {
                leftBound.impactX = leftBound.center.x + (48 * leftBound.lane);
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 144;
                leftBound.bounceY = 32;
                leftBound.maxSpeed = 20;

                leftBound.hitEffect = new Projectile(leftBound.impactX,
                        leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState,
                        0, 1);
            }

            score2 = leftBound.frameIndex;
            // As in skill 19, phases above 0 need the hitbox built during a phase-0 call.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

            if (leftBound.frameIndex > 0) {
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2) {
                        if (!leftBound.locked) {
                            leftBound.hitEffect
                                    .setTargetX(Projectile.unitScale
                                            * leftBound.lane / 5f);
                        }
                    }
                } else {
                    if (leftBound.frameIndex == 8) {
                        if (leftBound.hitEffect.hitState < 2) {
                            leftBound.hitEffect.hitState = 2;
                        }
                    }
                }
            }

            if (leftBound.frameIndex <= 0
                    || leftBound.hitEffect == null) {
                return;
            }

            // The projectile is updated only from phase 1 on.
            leftBound.hitEffect.update(camera.deltaTime);

            if (Collision.overlaps(leftBound.hitEffect.bounds,
                    rightBound.bounds)) {
                // As in skill 19, a hit counts only from phase 8, and the timer starts at most
                // once.
                if (leftBound.frameIndex >= 8) {
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);
                    if (!leftBound.timer.isRunning())
                        leftBound.timer.start();
                }
            }
        }

    }

    @Override
    public void drawState8(float cx, float cy) {
        regions = font.skillAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState6(float cx, float cy) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The kick state sets hitCount to 6.
        leftBound.hitCount = 6;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState21(float cx, float cy) {
        regions = font.thumbnailFrame;
        graphics.drawRegion(cx, cy, 144 * leftBound.facing, 144, regions);
    }

    @Override
    public void drawState9(float cx, float cy) {
        // Here the cast frame comes from a key frame by deltaTime, not from distanceMoved.
        regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState15(float cx, float cy) {
        regions = font.hitRegion;
        graphics.drawRegion(cx, cy, 96 * leftBound.facing, 144, regions);
    }

    @Override
    public void drawState19(float cx, float cy) {
        // In phase 0, or while the gate is not ready, the frame follows the fighter's step.
        // Otherwise it is picked by score2, the phase last stored by updateSkill. Any call with
        // frameIndex above 0 needs the hitbox that updateSkill builds in phase 0.
        regions = leftBound.frameIndex == 0 || !leftBound.hitbox.isReady() ? font.specialMoveAnimation
                .getStepFrame(leftBound.lastStep, leftBound) : font.specialMoveAnimation.getFrameAt(score2);
        // The fighter's frame is drawn 144 square, mirrored by lane.
        graphics.drawRegion(cx, cy, 144 * leftBound.lane, 144, regions);

        if (leftBound.frameIndex > 0) {
            if (leftBound.hitEffect != null) {
                if (leftBound.hitEffect.hitState >= 2) {
                    // Once the projectile reaches hitState 2, specialRegion is drawn 192 by 96 at
                    // the projectile's center x and the fighter's cy.
                    graphics.drawRegion(leftBound.hitEffect.center.x, cy, 192 * leftBound.lane, 96, font.specialRegion);
                }
            }
        }
    }

    @Override
    public void drawState20(float cx, float cy) {
        // The frame is chosen the same way as in drawState19, from victoryAnimation, and a call
        // above phase 0 needs the hitbox built by setPosition.
        regions = leftBound.frameIndex == 0 || !leftBound.hitbox.isReady() ? font.victoryAnimation
                .getStepFrame(leftBound.lastStep, leftBound) : font.victoryAnimation.getFrameAt(score2);
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);

        if (leftBound.frameIndex > 0) {
            if (leftBound.hitEffect != null) {
                if (leftBound.hitEffect.hitState >= 2) {
                    // The projectile is drawn as airRegion, 144 by 192 and 24 above cy like
                    // drawState23, once its hitState reaches 2.
                    graphics.drawRegion(leftBound.hitEffect.center.x, cy + 24, 144 * leftBound.lane, 192, font.airRegion);
                }
            }
        }
    }

    @Override
    public void drawState3(float cx, float cy) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.frameIndex == 0) {
            // maxSpeed is set to 25 only in phase 0.
            leftBound.maxSpeed = 25;
        }

        // The special state sets hitCount to 2.
        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState12(float cx, float cy) {
        regions = font.grabRegion;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawState18(float cx, float cy) {
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The jump animation is stepped by lastStep and mirrored by facing.
        graphics.drawRegion(cx, cy, 144 * leftBound.facing, 144, regions);
    }

    @Override
    public void drawState14(float cx, float cy) {
        regions = font.readyFrame;
        // The ready frame is 96 by 144, mirrored by lane.
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }
}
