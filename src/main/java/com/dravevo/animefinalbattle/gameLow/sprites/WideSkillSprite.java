package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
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
     * Binds the sprite to one fighter and picks the opponent the same way SkillSprite does. Unlike
     * SkillSprite, it leaves canBlock and facingRight as they are.
     */
    public WideSkillSprite(Graphics g, BattleController cam, Fighter fighter) {
        graphics = g;
        camera = cam;
        leftBound = fighter;

        font = fighter.animationHit;
        textures = font.texture;


        rightBound = (leftBound == cam.leftFighter) ? cam.rightFighter
                : cam.leftFighter;
        fighter.stunned = true;
    }

    @Override
    public void begin() {
        graphics.beginBatch(textures);
    }

    @Override
    public void drawDashForward(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 96, 144, regions);
    }

    @Override
    public void drawDashBackward(float cx, float cy) {
        regions = font.dashAnimation.getFrameAt(leftBound.distanceMoved);
        // The negative width mirrors the dash frame, and neither dash draw follows lane.
        graphics.drawRegion(cx, cy, -96, 144, regions);
    }

    @Override
    public void end() {
        graphics.endBatch();
    }

    @Override
    public void drawWalkScaled(float cx, float cy, float zoom, float Ypos) {
        regions = font.walkAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, zoom * leftBound.lane, Ypos, regions);
    }

    @Override
    public void drawWalk(float cx, float cy) {
        regions = font.walkAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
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
        // The idle frame is 192 high instead of 144, and cy is raised by 24, which is half of the
        // 48 extra.
        graphics.drawRegion(cx, cy + 24, 144 * leftBound.lane, 192, regions);
    }

    @Override
    public void drawPortrait(float cx, float cy, float portraitZoom) {
        graphics.drawRegion(cx, cy, portraitZoom * 64, 64, font.portraitFrame);
    }

    @Override
    public void drawUltimate(float cx, float cy) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawBlock(float cx, float cy) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.attackPhase == 0) {
            // maxSpeed is set only while attackPhase is 0, at the start of the move.
            leftBound.maxSpeed = 25;
        }

        leftBound.hitCount = 4;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawStand(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawTeleportGround(float cx, float cy) {
        regions = GameResources.teleportGround;
        // The ground teleport frame is 96 by 96, while the standing one is 96 by 144.
        graphics.drawRegion(cx, cy, 96 * leftBound.hitDirection, 96, regions);
    }

    @Override
    public void drawTeleportStand(float cx, float cy) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(cx, cy, 96 * leftBound.hitDirection, 144, regions);
    }

    @Override
    public void drawCharge(float cx, float cy) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.attackPhase == 0) {
            leftBound.maxSpeed = 25;
        }

        leftBound.hitCount = 5;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawHit(float cx, float cy) {
        regions = font.hitFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawRecovery(float cx, float cy) {
        regions = font.standFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawFall(float cx, float cy) {
        regions = font.fallFrame;
        graphics.drawRegion(cx, cy, 144 * leftBound.hitDirection, 144, regions);
    }

    @Override
    public void drawJumpFrame(float cx, float cy) {
        regions = font.jumpFrame;
        graphics.drawRegion(cx, cy, 144 * leftBound.hitDirection, 144, regions);
    }

    /**
     * Creates the projectile on the first phase of skills 19 and 20, moves it
     * forward once it is released and starts the timer when it reaches the
     * opponent from phase 8 on.
     */
    @Override
    public void updateSkill(float cx, float cy) {

        if (leftBound.animationId == 19) {
            // This runs on every call while attackPhase is 0, so the projectile and its gate are
            // rebuilt each frame. The one built last is used once phase 1 begins. The spawn point
            // is 48 units ahead of center along lane; for example, center.x 400 with lane -1 gives
            // 352.
            if (leftBound.attackPhase == 0) {
                leftBound.impactX = leftBound.center.x + (48 * leftBound.lane);
                leftBound.impactY = leftBound.center.y;
                // Skill 19 passes 186 here where skill 20 passes 144; the rest of the setup
                // matches.
                leftBound.bounceX = 186;
                leftBound.bounceY = 32;
                leftBound.maxSpeed = 20;

                leftBound.hitEffect = new Projectile(leftBound.impactX,
                        leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState,
                        0, 1);

            }

            // score2 keeps the phase for drawSpecialMove and drawVictory, which show that frame by
            // index once the gate reports ready.
            score2 = leftBound.attackPhase;
            // The gate receives the projectile's current hitState every call, before isReady is
            // read below.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

            // In phase 0, skill 19 draws its wind-up frame here and skips the gate checks; skill
            // 20 only skips them.
            if (leftBound.attackPhase == 0) {
                regions = font.specialMoveAnimation
                        .getStepFrame(leftBound.lastStep, leftBound);

                graphics.drawRegion(cx, cy, 144 * leftBound.lane, 144, regions);
            } else if (leftBound.hitbox.isReady()) {
                if (leftBound.hitEffect.hitState == 2) {
                    if (!leftBound.locked) {
                        leftBound.hitEffect
                                .setTargetX(Projectile.unitScale
                                        * leftBound.lane / 5f);
                    }
                }
            } else {
                // At phase 8, a projectile whose hitState is still below 2 is forced to 2.
                if (leftBound.attackPhase == 8) {
                    if (leftBound.hitEffect.hitState < 2) {
                        leftBound.hitEffect.hitState = 2;
                    }
                }
            }

            if (leftBound.attackPhase <= 0
                    || leftBound.hitEffect == null) {
                return;
            }

            // The projectile advances only after phase 0.
            leftBound.hitEffect.update(camera.deltaTime);

            if (Collision.overlaps(leftBound.hitEffect.bounds,
                    rightBound.bounds)) {
                if (leftBound.attackPhase >= 8) {
                    // locked keeps the ready branch from resetting the target on later calls, so
                    // the zero target set next stays in place.
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);

                    // The timer is started only when it is not already running, so staying
                    // overlapped on later frames leaves it going.
                    if (!leftBound.timer.isRunning())
                        leftBound.timer.start();
                }
            }

        } else if (leftBound.animationId == 20) {
            if (leftBound.attackPhase == 0) {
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

            score2 = leftBound.attackPhase;
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);

            // This uses the same gate logic as skill 19, guarded by a phase check instead of
            // following a phase 0 draw.
            if (leftBound.attackPhase > 0) {
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2) {
                        if (!leftBound.locked) {
                            leftBound.hitEffect
                                    .setTargetX(Projectile.unitScale
                                            * leftBound.lane / 5f);
                        }
                    }
                } else {
                    if (leftBound.attackPhase == 8) {
                        if (leftBound.hitEffect.hitState < 2) {
                            leftBound.hitEffect.hitState = 2;
                        }
                    }
                }
            }

            if (leftBound.attackPhase <= 0
                    || leftBound.hitEffect == null) {
                return;
            }

            leftBound.hitEffect.update(camera.deltaTime);

            if (Collision.overlaps(leftBound.hitEffect.bounds,
                    rightBound.bounds)) {
                if (leftBound.attackPhase >= 8) {
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);
                    if (!leftBound.timer.isRunning())
                        leftBound.timer.start();
                }
            }
        }

    }

    @Override
    public void drawSkill(float cx, float cy) {
        regions = font.skillAnimation.getFrameAt(leftBound.distanceMoved);
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawKick(float cx, float cy) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 6;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawThumbnail(float cx, float cy) {
        regions = font.thumbnailFrame;
        graphics.drawRegion(cx, cy, 144 * leftBound.hitDirection, 144, regions);
    }

    @Override
    public void drawCast(float cx, float cy) {
        // Unlike the other animations here, cast advances by deltaTime through getKeyFrame.
        regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawJump(float cx, float cy) {
        regions = font.jumpAnimation;
        graphics.drawRegion(cx, cy, 96 * leftBound.hitDirection, 144, regions);
    }

    @Override
    public void drawSpecialMove(float cx, float cy) {
        // In phase 0, or while the gate is not ready, the frame follows the fighter's step.
        // Otherwise it is picked by score2, the phase last stored by updateSkill. Any call with
        // attackPhase above 0 needs the hitbox that updateSkill builds in phase 0.
        regions = leftBound.attackPhase == 0 || !leftBound.hitbox.isReady() ? font.specialMoveAnimation
                .getStepFrame(leftBound.lastStep, leftBound) : font.specialMoveAnimation.getFrameAt(score2);
        graphics.drawRegion(cx, cy, 144 * leftBound.lane, 144, regions);

        if (leftBound.attackPhase > 0) {
            if (leftBound.hitEffect != null) {
                if (leftBound.hitEffect.hitState >= 2) {
                    // From hitState 2 on, a second region is drawn at the projectile's x and the
                    // fighter's cy, 192 by 96.
                    graphics.drawRegion(leftBound.hitEffect.position.x, cy, 192 * leftBound.lane, 96, font.scrollSound);
                }
            }
        }
    }

    @Override
    public void drawVictory(float cx, float cy) {
        regions = leftBound.attackPhase == 0 || !leftBound.hitbox.isReady() ? font.victoryAnimation
                .getStepFrame(leftBound.lastStep, leftBound) : font.victoryAnimation.getFrameAt(score2);
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);

        if (leftBound.attackPhase > 0) {
            if (leftBound.hitEffect != null) {
                if (leftBound.hitEffect.hitState >= 2) {
                    // This region is drawn 144 by 192 and raised by 24, the same offset the tall
                    // idle frame uses.
                    graphics.drawRegion(leftBound.hitEffect.position.x, cy + 24, 144 * leftBound.lane, 192, font.airFrame);
                }
            }
        }
    }

    @Override
    public void drawSpecial(float cx, float cy) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);

        if (leftBound.attackPhase == 0) {
            leftBound.maxSpeed = 25;
        }

        leftBound.hitCount = 2;
        graphics.drawRegion(cx, cy, 192 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawSpecialPose(float cx, float cy) {
        regions = font.specialFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }

    @Override
    public void drawHurt(float cx, float cy) {
        regions = font.hurtAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(cx, cy, 144 * leftBound.hitDirection, 144, regions);
    }

    @Override
    public void drawReady(float cx, float cy) {
        regions = font.readyFrame;
        graphics.drawRegion(cx, cy, 96 * leftBound.lane, 144, regions);
    }
}
