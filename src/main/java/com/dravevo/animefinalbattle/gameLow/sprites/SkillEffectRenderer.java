package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class SkillEffectRenderer extends Scene {

    public SkillEffectRenderer(final Graphics graphics, final BattleController controller, final Fighter fighter) {
        this.graphics = graphics;
        this.controller = controller;
        this.fighter = fighter;
        this.sprites = fighter.animationHit;
        this.sprite = sprites.sheet;
        // The opponent is the left fighter whenever this fighter is not the left one.
        opponent = (fighter == controller.leftFighter) ? controller.rightFighter : controller.leftFighter;
        // Building this renderer stuns the fighter and turns it to face left.
        fighter.stunned = true;
        fighter.facingRight = false;
    }

    @Override
    public void beginDraw() {
        graphics.begin(sprite);
    }

    @Override
    public void drawIdle(final float x, final float y) {
        frame = sprites.idle.getFrame(controller.deltaTime, fighter);
        // From idle frame 4 on, the sprite moves 56 px toward the facing side.
        if (fighter.frameIndex >= 4) {
            // Frames are drawn at 1.5 times their size, e.g. 64 x 80 becomes 96 x 120. The width
            // takes the sign of direction.
            graphics.draw(x + 56 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        } else {
            graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        }
    }

    @Override
    public void drawSmall(final float x, final float y, final float scale) {
        // Only the width follows scale; the height stays 64.
        graphics.draw(x, y, scale * 64f, 64f, sprites.icon);
    }

    @Override
    public void drawScaled(final float x, final float y, final float sX, final float sY) {
        frame = sprites.stand.getFrame(fighter.stateTime);
        graphics.draw(x, y, sX * fighter.direction, sY, frame);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawStanding(float x, float y) {
        frame = sprites.stand.getFrame(fighter.stateTime);
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void release() {
        // This disposes the sheet taken from fighter.animationHit, so nothing may draw with that
        // sheet afterwards.
        sprite.dispose();
    }

    @Override
    public void drawGuard(float x, float y) {
        frame = sprites.guard.getFrame(fighter.stateTime);
        // Guard always uses a positive width and drawBlock always uses a negative one, whatever
        // direction the fighter faces.
        graphics.draw(x, y, 1.5f * frame.width, 1.5f * frame.height, frame);
    }

    @Override
    public void clearFrame() {
    }

    @Override
    public void drawBlock(float x, float y) {
        frame = sprites.guard.getFrame(fighter.stateTime);
        graphics.draw(x, y, -(1.5f * frame.width), 1.5f * frame.height, frame);
    }

    @Override
    public void drawAttack(float x, float y) {
        frame = sprites.attack.getActionFrame(fighter.actionTime, fighter);
        // attackPower is written only on frame 0, so later frames keep whatever value it has then.
        // attackLevel is written on every call.
        if (fighter.frameIndex == 0) {
            fighter.attackPower = 25.0f;
        }
        fighter.attackLevel = 3;
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawJump(float x, float y) {
        frame = sprites.jump.getActionFrame(fighter.actionTime, fighter);
        fighter.attackLevel = 3;
        graphics.draw(x, y + 32.0f, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawKick(float x, float y) {
        frame = sprites.kick.getActionFrame(fighter.actionTime, fighter);
        if (fighter.frameIndex == 0) {
            fighter.attackPower = 40.0f;
        }
        fighter.attackLevel = 1;
        // The kick is drawn 38 px ahead on every frame. Frame 0 sits 32 px higher in y, and later
        // frames sit 14 px lower.
        if (fighter.frameIndex == 0) {
            graphics.draw(x + 38 * fighter.direction, y + 32.0f, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        } else {
            graphics.draw(x + 38 * fighter.direction, y - 14.0f, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        }
    }

    @Override
    public void drawHeavy(float x, float y) {
        frame = sprites.heavy.getActionFrame(fighter.actionTime, fighter);
        if (fighter.frameIndex == 0) {
            fighter.attackPower = 25.0f;
        }
        fighter.attackLevel = 2;
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawSpecial(float x, float y) {
        frame = sprites.special.getActionFrame(fighter.actionTime, fighter);
        if (fighter.frameIndex == 0) {
            fighter.attackPower = 40.0f;
        }
        fighter.attackLevel = 3;
        graphics.draw(x, y + 32.0f, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        if (fighter.frameIndex >= 3) {
            // The overlay starts at action frame 3 and uses effect frame frameIndex - 3, e.g. 5
            // gives effect frame 2. It is drawn 96 px ahead.
            graphics.draw(x + 96 * fighter.direction, y, 1.5f * sprites.specialEffect.getFrame(fighter.frameIndex - 3).width * fighter.direction, 1.5f * sprites.specialEffect.getFrame(fighter.frameIndex - 3).height, sprites.specialEffect.getFrame(fighter.frameIndex - 3));
        }
    }

    @Override
    public void drawHurt(float x, float y) {
        frame = sprites.hurt.getFrame(fighter.stateTime);
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawCrouch(float x, float y) {
        frame = sprites.crouch.getFrame(controller.deltaTime, fighter);
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawWin(float x, float y) {
        // Win reuses the fall frame.
        drawFall(x, y);
    }

    @Override
    public void drawDefeat(float x, float y) {
        frame = sprites.defeat;
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawDizzy(float x, float y) {
        frame = sprites.dizzy;
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawFall(float x, float y) {
        frame = sprites.fall;
        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
    }

    @Override
    public void drawRun(float x, float y) {
        drawFall(x, y);
    }

    @Override
    public void drawDash(float x, float y) {
        frame = sprites.dash;
        // The reaction frames from here down take their sign from hitDirection, not direction.
        graphics.draw(x, y, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawCharge(float x, float y) {
        frame = sprites.charge;
        graphics.draw(x, y, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawSlide(float x, float y) {
        frame = sprites.slide;
        graphics.draw(x, y - 32.0f, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawEffectA(float x, float y) {
        frame = GameResources.sharedHurtFrame;
        graphics.draw(x, y, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawFinish(float x, float y) {
        frame = sprites.finish;
        graphics.draw(x, y, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawEffectB(float x, float y) {
        frame = GameResources.sharedDownFrame;
        graphics.draw(x, y, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    @Override
    public void drawSpin(float x, float y) {
        frame = sprites.spin.getActionFrame(fighter.actionTime, fighter);
        graphics.draw(x, y - 32.0f, 1.5f * frame.width * fighter.hitDirection, 1.5f * frame.height, frame);
    }

    /**
     * Only skills 19 and 20 do anything here; any other skillId leaves the projectile untouched.
     * Frame 0 builds a new projectile and gate, and later frames drive them. drawBurstAura and
     * drawBurstCore read stepIndex and projectileGate, so this has to run first, from frame 0 on.
     */
    @Override
    public void drawAttackSequence(float x, float y) {
        if (fighter.skillId == 19) {
            // First frame: spawn the projectile in front of the fighter
            if (fighter.frameIndex == 0) {
                // Spawns 100 px ahead of the fighter on the side it faces, e.g. x 300 and
                // direction -1 give 200.
                fighter.projectileX = fighter.position.x + fighter.direction * 100;
                fighter.projectileY = fighter.position.y;
                fighter.projectileWidth = 96;
                fighter.projectileHeight = 96;
                fighter.attackPower = 20f;
                fighter.projectile = new Projectile(fighter.projectileX, fighter.projectileY, fighter.projectileWidth, fighter.projectileHeight);
                // The gate starts from the new projectile's state. Every later call updates it
                // before any check on isOpen().
                fighter.projectileGate = new StageGate(fighter.projectile.state, 0, 1);
                // Restarts the aura effect animation so each cast plays it from the start.
                sprites.burstAuraEffect.reset();
            }
            stepIndex = fighter.frameIndex;
            fighter.projectileGate.update(fighter.projectile.state);
            if (fighter.frameIndex > 0) {
                if (fighter.projectileGate.isOpen()) {
                    // Once the projectile reaches state 2 it moves at a fifth of
                    // Projectile.baseSpeed in the facing direction. projectileHit keeps it from
                    // moving again after it has stopped on the opponent.
                    if (fighter.projectile.state == 2 && !fighter.projectileHit) {
                        fighter.projectile.setVelocity(Projectile.baseSpeed * fighter.direction / 5.0f);
                    }
                } else {
                    // Until the gate opens, frame 5 forces state 2 so the projectile can be
                    // launched on a later call.
                    if (fighter.frameIndex == 5 && fighter.projectile.state < 2) {
                        fighter.projectile.state = 2;
                    }
                }
            }
            if (fighter.frameIndex > 0 && fighter.projectile != null) {
                fighter.projectile.update(controller.deltaTime);
                // The projectile stops on the opponent and triggers the impact once
                if (Collision.overlaps(fighter.projectile.bounds, opponent.bounds)) {
                    // A hit counts only on frame 5; overlaps on other frames change nothing.
                    if (fighter.frameIndex == 5) {
                        fighter.projectileHit = true;
                        fighter.projectile.setVelocity(0.0f);
                        // The impact effect is triggered only when it is not already running. The
                        // return ends the call, since nothing follows.
                        if (fighter.impactEffect.isActive()) {
                            return;
                        }
                        fighter.impactEffect.trigger();
                    }
                }
            }
        } else {
            if (fighter.skillId == 20) {
                if (fighter.frameIndex == 0) {
                    // Same flow as skill 19, with a flat 112 x 32 projectile and frame 4 as the
                    // launch and hit frame.
                    fighter.projectileX = fighter.position.x + fighter.direction * 100;
                    fighter.projectileY = fighter.position.y;
                    fighter.projectileWidth = 112;
                    fighter.projectileHeight = 32;
                    fighter.attackPower = 20f;
                    fighter.projectile = new Projectile(fighter.projectileX, fighter.projectileY, fighter.projectileWidth, fighter.projectileHeight);
                    fighter.projectileGate = new StageGate(fighter.projectile.state, 0, 1);
                }
                stepIndex = fighter.frameIndex;
                fighter.projectileGate.update(fighter.projectile.state);
                if (fighter.frameIndex > 0) {
                    if (fighter.projectileGate.isOpen()) {
                        if (fighter.projectile.state == 2 && !fighter.projectileHit) {
                            fighter.projectile.setVelocity(Projectile.baseSpeed * fighter.direction / 5.0f);
                        }
                    } else {
                        if (fighter.frameIndex == 4 && fighter.projectile.state < 2) {
                            fighter.projectile.state = 2;
                        }
                    }
                }
                if (fighter.frameIndex > 0 && fighter.projectile != null) {
                    fighter.projectile.update(controller.deltaTime);
                    if (Collision.overlaps(fighter.projectile.bounds, opponent.bounds)) {
                        if (fighter.frameIndex == 4) {
                            fighter.projectileHit = true;
                            fighter.projectile.setVelocity(0.0f);
                            if (fighter.impactEffect.isActive()) {
                                return;
                            }
                            fighter.impactEffect.trigger();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawBurstAura(float x, float y) {
        if (fighter.frameIndex == 0) {
            frame = sprites.burstAura.getActionFrame(fighter.actionTime, fighter);
            graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        } else {
            if (fighter.projectileGate.isOpen()) {
                // While the gate is open the aura shows the frame picked by stepIndex, so
                // drawAttackSequence must already have run this frame.
                frame = sprites.burstAura.getFrame(stepIndex);
                graphics.draw(x + 40 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
            } else {
                frame = sprites.burstAura.getActionFrame(fighter.actionTime, fighter);
                // Before the gate opens, frames 1-2 are drawn 70 px behind and frames 3-7 40 px
                // ahead. Any other frame index draws no aura.
                if (fighter.frameIndex >= 1 && fighter.frameIndex <= 2) {
                    graphics.draw(x - 70 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
                } else {
                    if (fighter.frameIndex >= 3 && fighter.frameIndex <= 7) {
                        graphics.draw(x + 40 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
                    }
                }
            }
        }
        // The projectile sprite is drawn 192 x 192 at the projectile's own position, not at x, y.
        // Its width takes the sign of direction.
        if (fighter.frameIndex > 0 && fighter.projectile != null) {
            if (fighter.projectile.state >= 0) {
                graphics.draw(fighter.projectile.position.x, fighter.projectile.position.y, 192 * fighter.direction, 192, sprites.burstAuraEffect.getEffectFrame(fighter.actionTime));
            }
        }
    }

    @Override
    public void drawBurstCore(float x, float y) {
        if (fighter.frameIndex == 0) {
            frame = sprites.burstCore.getActionFrame(fighter.actionTime, fighter);
            graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
        } else {
            if (fighter.projectileGate.isOpen()) {
                frame = sprites.burstCore.getFrame(stepIndex);
                graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
            } else {
                frame = sprites.burstCore.getActionFrame(fighter.actionTime, fighter);
                // Before the gate opens, frames 4-5 sit 20 px behind, frames 6-7 sit 38 px ahead,
                // and the rest are drawn at x.
                if (fighter.frameIndex >= 4 && fighter.frameIndex <= 5) {
                    graphics.draw(x - 20 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
                } else {
                    if (fighter.frameIndex >= 6 && fighter.frameIndex <= 7) {
                        graphics.draw(x + 38 * fighter.direction, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
                    } else {
                        graphics.draw(x, y, 1.5f * frame.width * fighter.direction, 1.5f * frame.height, frame);
                    }
                }
            }
        }
        // The core projectile is drawn 224 x 128 at the projectile's position.
        if (fighter.frameIndex > 0 && fighter.projectile != null) {
            if (fighter.projectile.state >= 0) {
                graphics.draw(fighter.projectile.position.x, fighter.projectile.position.y, 224 * fighter.direction, 128, sprites.burstCoreEffect);
            }
        }
    }

}
