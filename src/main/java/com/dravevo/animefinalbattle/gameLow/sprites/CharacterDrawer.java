/*
 * Draws one fighter with the frames of its animation set, and also advances that fighter's
 * projectile attack. The constructor keeps the fighter as leftBound, its animationHit set as font
 * and that set's texture, and picks the opposing fighter as rightBound. Between beginDraw, which
 * binds the texture, and endDraw, which calls graphics.end, the per-state methods pick a frame
 * using the fighter's distanceMoved, lastStep or frameIndex. Several of those methods also write
 * maxSpeed and hitCount back onto the fighter. When animationId is 19, setPosition stores
 * frameIndex in score2 and drives the projectile, and drawState19 then reads score2 and the
 * projectile's state.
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
 * The frame picked most recently by a draw method is kept here until the next draw call replaces
 * it.
 */
public class CharacterDrawer extends Scene {
    TextureRegion regions;
    Texture textures;

    public CharacterDrawer(Graphics graphics, BattleController controller, Fighter fighter) {
        this.graphics = graphics;
        this.camera = controller;
        this.leftBound = fighter;
        this.font = leftBound.animationHit;
        this.textures = font.texture;
        // the other fighter of the battle
        this.rightBound = (leftBound == controller.leftFighter)? controller.rightFighter : controller.leftFighter;
        fighter.stunned = true;
    }

    @Override
    public void beginDraw() {
        graphics.bindTexture(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        // Unlike most states, this frame comes from the controller's deltaTime and the fighter,
        // not from distanceMoved or lastStep.
        regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float s) {
        // The width scales with s and the height stays at 64, so s = 2 draws the portrait 128 wide
        // and 64 high.
        graphics.drawRegion(x, y, s * 64f, 64, font.game);
    }

    @Override
    public void drawScaled(float x, float y, float s, float size) {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        // The width is s * lane and the height is taken as given, so size sets the vertical extent
        // directly.
        graphics.drawRegion(x, y, s * leftBound.lane , size, regions);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void release() {
        textures.release();
    }

    @Override
    public void drawState2(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128, 128, regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, -128, 128, regions);
    }

    /**
     * Stepped attack state that sets maxSpeed to 50 only on its first frame and reapplies hitCount
     * = 3 on every draw call.
     */
    @Override
    public void drawState3(float x, float y) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep,leftBound);
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 50f;
        }
        leftBound.hitCount=3;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        // From frameIndex 3 to 5, a second sprite from attackAnimation is drawn lane * 50 ahead.
        // For example, frameIndex 4 with lane 1 draws attack frame 1 at x + 50.
        if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 5)
            graphics.drawRegion(x + leftBound.lane * 50, y, leftBound.lane * 128, 128, font.attackAnimation.getFrame(leftBound.frameIndex - 3));
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep,leftBound);
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 35f;
        }
        leftBound.hitCount = 2;
        // Shifted lane * 36 along x and 26 down in y. With lane -1, this draws at (x - 36, y -
        // 26).
        graphics.drawRegion(x + leftBound.lane * 36, y - 26, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep,leftBound);
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 50f;
        }
        leftBound.hitCount=6;
        // Drawn lane * 192 wide instead of 128, and offset lane * 32.
        graphics.drawRegion(x + leftBound.lane * 32, y, leftBound.lane * 192, 128, regions);
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep,leftBound);
        leftBound.hitCount=2;
        // Raised 8 units, and unlike the neighbouring attack states, maxSpeed is not reset here.
        graphics.drawRegion(x, y - 8, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState7(float x, float y) {
        // Uses getFrameFor where the other stepped states use getStepFrame.
        regions = font.ultimateAnimation.getFrameFor(leftBound.lastStep,leftBound);
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 100f;
        }
        leftBound.hitCount=2;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        // From frameIndex 2 to 5, crouchAnimation frames 0 to 3 are overlaid lane * 80 ahead and
        // 32 up, at 192 high. For example, frameIndex 5 draws crouch frame 3.
        if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5)
            graphics.drawRegion(x + leftBound.lane * 80, y + 32, leftBound.lane * 128, 192, font.crouchAnimation.getFrame(leftBound.frameIndex - 2));
    }

    @Override
    public void drawState8(float x, float y) {
        regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        regions = font.standFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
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
    public void drawState13(float x, float y) {
        regions = font.standFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.readyFrame;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.hitRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    /**
     * This state and several after it take the width sign from facing instead of lane.
     */
    @Override
    public void drawState16(float x, float y) {
        regions = font.jumpFrame;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.fallRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // Takes its region from the shared GameResources instead of this fighter's set.
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions= font.finishFrame;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState18(float x, float y) {
        regions = font.spinAnimation.getFrameFor(leftBound.lastStep,leftBound);
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void setPosition(float x, float y) {
        // projectile attack: created on the first step, then moved and tested against the opponent
        if (leftBound.animationId == 19) {
            if (leftBound.frameIndex == 0) {
                // Spawns the projectile 100 units ahead of the fighter's center along lane. For
                // example, center.x 300 with lane -1 gives impactX 200.
                leftBound.impactX = leftBound.center.x + (leftBound.lane * 100);
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 200;
                leftBound.bounceY = 32;
                leftBound.maxSpeed = 20f;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }

            // Records the current frame so that drawState19 can keep showing it while the hitbox
            // is ready.
            score2 = leftBound.frameIndex;
            // Syncs the gate with the projectile's hitState on every call, before the readiness
            // checks below read it.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            if (leftBound.frameIndex > 0) {
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
                        // Once the gate is ready, hitState is 2 and the fighter is not locked, the
                        // projectile aims at unitScale * lane / 5.
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5f);
                    }
                } else {
                    // While the gate is not ready, reaching frame 6 forces hitState up to 2, so
                    // the branch above can take over on later calls.
                    if (leftBound.frameIndex == 6 && leftBound.hitEffect.hitState < 2) {
                        leftBound.hitEffect.hitState = 2;
                    }
                }
            }

            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                // The projectile moves only from frame 1 onward, since frame 0 just creates it.
                leftBound.hitEffect.update(camera.deltaTime);

                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)) {
                    // A hit counts only on frame 6. It locks the fighter, sets the projectile's
                    // target x to 0 and starts the timer if it is not done.
                    if (leftBound.frameIndex == 6) {
                        leftBound.locked = true;
                        leftBound.hitEffect.setTargetX(0);
                        if (!leftBound.timer.isDone())
                            leftBound.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        // Shows stepped frames until the gate is ready, then the frame stored in score2. This
        // keeps the body on the frame index that setPosition recorded.
        regions = (leftBound.frameIndex == 0 || !leftBound.hitbox.isReady())? font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound) : font.specialMoveAnimation.getFrame(score2);
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);

        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
            // Drawn at the projectile's center x but at the fighter's y, lane * 256 wide, once
            // hitState reaches 1.
            if (leftBound.hitEffect.hitState >= 1) {
                graphics.drawRegion(leftBound.hitEffect.center.x, y, leftBound.lane * 256, 128, font.defeatAnimation.getFrame(leftBound.distanceMoved));
            }
        }
    }

    @Override
    public void drawState20(float x, float y) {
        regions = font.victoryAnimation.getFrameFor(leftBound.lastStep, leftBound);
        // Highest speed of the stepped states: 200 on the first frame.
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 200f;
        }
        leftBound.hitCount = 2;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        // From frameIndex 2 to 5, hurtAnimation frames 0 to 3 are overlaid 160 ahead and 96 up, at
        // 192 by 320.
        if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5)
            graphics.drawRegion(x + leftBound.lane * 160, y + 96, leftBound.lane * 192, 320, font.hurtAnimation.getFrame(leftBound.frameIndex - 2));
    }
}
