/*
 * Draws one fighter of a battle and moves the projectile of its two special animations. The
 * constructor binds the fighter, its opponent from the controller and the fighter's animation set,
 * whose texture the draws use. Each draw method picks a region from that set, by step, distance
 * moved, elapsed time or a fixed frame, and draws it at twice its size with the width scaled by
 * the fighter's lane or facing. For animation 19 or 20, setPosition creates the projectile at
 * frame 0, then advances it and tests it against the opponent's bounds. It stores the frame index
 * in score2, which drawState19 and drawState20 read along with the hitbox that setPosition
 * creates.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class ActorRenderer extends Scene {
    /**
     * Holds the region chosen by the latest draw call and is overwritten on every call;
     * drawState20 also sizes its attack overlay from it.
     */
    TextureRegion regions;
    /**
     * Texture of the fighter's animation set, passed to graphics.begin in beginDraw and disposed
     * in release.
     */
    Texture textures;

    public ActorRenderer(Graphics graphics, BattleController controller, Fighter fighter) {
        this.graphics = graphics;
        this.camera = controller;
        leftBound = fighter;
        // All regions come from this animation set, except the two teleport regions taken from
        // GameResources.
        font = fighter.animationHit;
        textures = font.texture;
        // The opponent is whichever of the controller's two fighters this one is not, compared by
        // reference; a fighter that is neither gets leftFighter as its opponent.
        rightBound = ((leftBound == controller.leftFighter) ? controller.rightFighter : controller.leftFighter);
        fighter.stunned = true;
        // With canBlock true, drawDefault shows idle frame 0 instead of the walk cycle until the
        // flag is cleared.
        fighter.canBlock = true;
        fighter.facingRight = false;
    }

    @Override
    public void beginDraw() {
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        // The idle frame advances with the controller's frame time rather than being looked up by
        // a stored index.
        regions = font.idle.advance(camera.deltaTime, leftBound);
        // For a 40 by 50 region and lane -1 this passes a width of -80 and a height of 100.
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // The height stays 64 while the width is 64 times scale, so a scale of -1 gives a width of
        // -64.
        graphics.draw(x, y, scale * 64.0f, 64.0f, font.icon);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float yOffset) {
        regions = font.walk.getKeyFrame(leftBound.distanceMoved);
        // Unlike the other draws, the size comes from the arguments and not from the region: the
        // width is scale times lane and the height is yOffset.
        graphics.draw(x, y, scale * leftBound.lane, yOffset, regions);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        // A fighter that can block holds the first idle frame; otherwise the walk frame follows
        // distanceMoved.
        regions = leftBound.canBlock ? font.idle.getKeyFrame(0) : font.walk.getKeyFrame(leftBound.distanceMoved);
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void release() {
        // Disposes the texture taken from the fighter's animation set in the constructor.
        textures.dispose();
    }

    @Override
    public void drawState2(float x, float y) {
        regions = font.guard.getKeyFrame(leftBound.distanceMoved);
        // The guard frame ignores lane: this method always passes a positive width, while
        // drawState1 passes the negated width.
        graphics.draw(x, y, 2.0f * regions.width, 2.0f * regions.height, regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.guard.getKeyFrame(leftBound.distanceMoved);
        graphics.draw(x, y, 2.0f * -regions.width, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState3(float x, float y) {
        regions = font.attack.getStepFrame(leftBound.lastStep, leftBound);
        // Each step draw also sets hitCount: 3 for attack, 2 for jump, kick and heavy, and 1 for
        // special.
        leftBound.hitCount = 3;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.jump.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.kick.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.heavy.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState7(float x, float y) {
        regions = font.special.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        // The special pose is drawn 24 units below y; the crouch pose in drawState9 is drawn 10
        // below.
        graphics.draw(x, y - 24.0f, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState8(float x, float y) {
        regions = font.hurt.getKeyFrame(leftBound.distanceMoved);
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.crouch.advance(camera.deltaTime, leftBound);
        graphics.draw(x, y - 10.0f, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        // States 10 and 14 reuse the fall region of state 13.
        drawState13(x, y);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.defeat;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.dizzy;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.fall;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        drawState13(x, y);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.dash;
        // States 15 to 18, 21 and the overlay and aura draws scale the width by facing rather than
        // by lane.
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.charge;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.slide;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // The teleport regions come from GameResources, so they are the same for every fighter.
        regions = GameResources.teleportStand;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.finish;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    @Override
    public void drawState18(float x, float y) {
        regions = font.spin.getStepFrame(leftBound.lastStep, leftBound);
        graphics.draw(x, y, 2.0f * regions.width * leftBound.facing, 2.0f * regions.height, regions);
    }

    // Spawns, moves and resolves the projectile of special animations 19 and 20
    @Override
    public void setPosition(float x, float y) {
        if (leftBound.animationId == 19) {
            // Frame 0 spawns the projectile ahead of the fighter: with center.x 300 and lane 1 it
            // starts at x 400, or 200 for lane -1, four units below the center, with 32 and 32
            // passed as the third and fourth constructor arguments.
            if (leftBound.frameIndex == 0) {
                leftBound.impactX = leftBound.center.x + leftBound.lane * 100;
                leftBound.impactY = leftBound.center.y - 4.0f;
                leftBound.bounceX = 32.0f;
                leftBound.bounceY = 32.0f;
                leftBound.maxSpeed = 20.0f;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                // The gate is created again on each spawn, starting from the projectile's current
                // hitState.
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }
            // drawState19 uses this value as a fixed key frame once the hitbox is ready.
            score2 = leftBound.frameIndex;
            // The stage is synced on every call, so this needs a hitbox that already exists, which
            // the frame 0 branch provides.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            if (leftBound.frameIndex > 0) {
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
                        // The lane's sign sets the direction: lane -1 gives a target of
                        // -unitScale/5. The locked check stops this from sending the projectile on
                        // again after a hit.
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0f);
                    }
                } else if (leftBound.frameIndex == 6 && leftBound.hitEffect.hitState < 2) {
                    // If the gate is not ready by frame 6, hitState is raised to 2, so once the
                    // gate is ready the send-off branch runs.
                    leftBound.hitEffect.hitState = 2;
                }
            }
            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                leftBound.hitEffect.update(camera.deltaTime);
                // An overlap with the opponent only acts at frame 6: it locks the fighter, sets
                // the horizontal target to zero and starts the timer unless it is already running.
                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)) {
                    if (leftBound.frameIndex == 6) {
                        leftBound.locked = true;
                        leftBound.hitEffect.setTargetX(0.0f);
                        if (leftBound.timer.isRunning()) {
                            return;
                        }
                        leftBound.timer.start();
                    }
                }
            }
        }
        else if (leftBound.animationId == 20) {
            if (leftBound.frameIndex == 0) {
                leftBound.impactX = leftBound.center.x;
                // This projectile starts 160 above the fighter's center, gets 160 and 160 as its
                // third and fourth constructor arguments and a maxSpeed of 40, twice the 20 of
                // animation 19.
                leftBound.impactY = leftBound.center.y + 160.0f;
                leftBound.bounceX = 160.0f;
                leftBound.bounceY = 160.0f;
                leftBound.maxSpeed = 40.0f;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }
            score2 = leftBound.frameIndex;
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            if (leftBound.frameIndex > 0) {
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked) {
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0f);
                        // The projectile gets a vertical target of -10 until it reaches the
                        // fighter's height: with center.y 100, a projectile at 260 keeps -10, and
                        // one at 100 or below gets 0.
                        if (leftBound.hitEffect.center.y <= leftBound.center.y) {
                            leftBound.hitEffect.setTargetY(0.0f);
                        }
                        else {
                            leftBound.hitEffect.setTargetY(-10.0f);
                        }
                    }
                }
                else {
                    // Before the gate is ready, frame 6 raises a negative hitState to 0 and frame
                    // 10 raises one below 2 to 2.
                    if (leftBound.frameIndex == 6 && leftBound.hitEffect.hitState < 0) {
                        leftBound.hitEffect.hitState = 0;
                    }
                    if (leftBound.frameIndex == 10 && leftBound.hitEffect.hitState < 2) {
                        leftBound.hitEffect.hitState = 2;
                    }
                }
            }
            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                leftBound.hitEffect.update(camera.deltaTime);
                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds)) {
                    // At frame 10 an overlap stops both axes, and the timer is started only if it
                    // is not already running.
                    if (leftBound.frameIndex == 10) {
                        leftBound.locked = true;
                        leftBound.hitEffect.setTargetX(0.0f);
                        leftBound.hitEffect.setTargetY(0.0f);
                        if (leftBound.timer.isRunning()) {
                            return;
                        }
                        leftBound.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        // After frame 0, while the hitbox is ready, the pose holds the key frame stored in score2
        // instead of stepping.
        if (leftBound.frameIndex != 0) {
            if (leftBound.hitbox.isReady()) {
                regions = font.specialMove.getKeyFrame(score2);
            }
            else {
                regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
            }
        }
        else {
            regions = font.specialMove.getStepFrame(leftBound.lastStep, leftBound);
        }
        // frames 4 to 7 are drawn shifted forward
        if (leftBound.frameIndex >= 4 && leftBound.frameIndex <= 7) {
            // The shift is lane times 32, so 32 units for lane 1 and -32 for lane -1.
            graphics.draw(x + leftBound.lane * 32, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
        }
        else {
            graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
        }
        // The hurt overlay is drawn at the projectile's center, 128 high with a width of lane
        // times 128, once hitState is 0 or more.
        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null &&
        				leftBound.hitEffect.hitState >= 0) {
            graphics.draw(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y,
            		leftBound.lane * 128, 128.0f, font.hurtAnimation.getKeyFrame(leftBound.distanceMoved));
        }
    }

    @Override
    public void drawState20(float x, float y) {
        // Frame 0 steps the aura pose; after that, a ready hitbox holds frame score2, as in
        // drawState19.
        if (leftBound.frameIndex == 0) {
            regions = font.auraMove.getStepFrame(leftBound.lastStep, leftBound);
            graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
        }
        else if (leftBound.hitbox.isReady()) {
            regions = font.auraMove.getKeyFrame(score2);
            graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
        }
        else {
            regions = font.auraMove.getStepFrame(leftBound.lastStep, leftBound);
            graphics.draw(x, y, 2.0f * regions.width * leftBound.lane, 2.0f * regions.height, regions);
            // Frames 6 to 10 draw attack overlay frames 0 to 4 at the projectile's center, sized
            // like the body region just drawn.
            if (leftBound.frameIndex >= 6 && leftBound.frameIndex <= 10) {
            	graphics.draw(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y,
            			2.0f * regions.width * leftBound.lane, 2.0f * regions.height,
                		font.attackAnimation.getKeyFrame(leftBound.frameIndex - 6));
            }
        }
        // The 256 overlay appears only while hitState is 1 or 2, so the hitState 0 set at frame 6
        // does not show it.
        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null && (leftBound.hitEffect.hitState == 1 || leftBound.hitEffect.hitState == 2)) {
            graphics.draw(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y,
            		leftBound.lane * 256, 256.0f, font.crouchAnimation.getKeyFrame(leftBound.distanceMoved));
        }
    }
}
