/*
 * Draws one fighter's sprites for every battle state and drives the projectile attack of
 * animations 19 and 20. Each draw method picks a frame from the fighter's hit sprite set, scales
 * it by 1.5 and multiplies the width by the fighter's lane or facing value, adding small per-frame
 * offsets. On frame 0 of animation 19 or 20, setPosition builds a Projectile and a StageGate on
 * the fighter, then advances the projectile on each call and locks it when it meets the opponent.
 * drawState19 and drawState20 read that hitbox, hitEffect and the stored stepIndex, so they rely
 * on setPosition having run for the current move. Draw calls sit between beginDraw, which binds
 * the sprite set's texture, and endDraw.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class SkillEffectRenderer extends Scene {
    BattleController controller;
    Fighter fighter, opponent;
    CharacterSpriteSet sprites;
    TextureRegion frame;
    /**
     * Frame index that setPosition stores on each projectile update; drawState19 and drawState20
     * hold on this frame while the gate reports ready.
     */
    int stepIndex;
    Texture sprite;

    /**
     * Takes its sprites from fighter.animationHit and leaves the fighter stunned and with
     * facingRight false.
     */
    public SkillEffectRenderer(final Graphics graphics, final BattleController controller, final Fighter fighter) {
        this.graphics = graphics;
        this.controller = controller;
        this.fighter = fighter;
        this.sprites = fighter.animationHit;
        font = sprites;
        this.sprite = sprites.texture;
        // Any fighter that is not the controller's left fighter gets leftFighter as its opponent.
        opponent = (fighter == controller.leftFighter) ? controller.rightFighter : controller.leftFighter;
        fighter.stunned = true;
        fighter.facingRight = false;
    }

    @Override
    public void beginDraw() {
        // Binds the sprite set's texture; endDraw has to close each begin.
        graphics.begin(sprite);
    }

    @Override
    public void drawState23(final float x, final float y) {
        frame = sprites.idle.getFrame(controller.deltaTime, fighter);
        // From idle frame 4 on, the sprite shifts 56 units along the lane, e.g. x 100 with lane -1
        // is drawn at 44.
        if (fighter.frameIndex >= 4) {
            // Multiplying the width by lane carries the lane's sign into the drawn width; the
            // height stays positive.
            graphics.draw(x + 56 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        } else {
            graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        }
    }

    @Override
    public void drawPortrait(final float x, final float y, final float scale) {
        // The portrait height is fixed at 64, and only the width follows scale.
        graphics.draw(x, y, scale * 64f, 64f, sprites.icon);
    }

    @Override
    public void drawScaled(final float x, final float y, final float sX, final float sY) {
        // Unlike the other walk draw, the caller gives the size directly, and only sX takes the
        // lane sign.
        frame = sprites.walkAnimation.getFrame(fighter.distanceMoved);
        graphics.draw(x, y, sX * fighter.lane, sY, frame);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        frame = sprites.walkAnimation.getFrame(fighter.distanceMoved);
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void release() {
        // Disposes the texture taken from the sprite set at construction; nothing here loads it
        // again.
        sprite.dispose();
    }

    @Override
    public void drawState2(float x, float y) {
        frame = sprites.dashAnimation.getFrame(fighter.distanceMoved);
        // The dash width here stays positive whatever the lane, while drawState1 always negates
        // it.
        graphics.draw(x, y, 1.5f * frame.width, 1.5f * frame.height, frame);
    }

    @Override
    public void play() {
    }

    @Override
    public void drawState1(float x, float y) {
        frame = sprites.dashAnimation.getFrame(fighter.distanceMoved);
        graphics.draw(x, y, -(1.5f * frame.width), 1.5f * frame.height, frame);
    }

    @Override
    public void drawState3(float x, float y) {
        frame = sprites.specialAnimation.getActionFrame(fighter.lastStep, fighter);
        if (fighter.frameIndex == 0) {
            // maxSpeed is set only on the move's first frame, while hitCount is rewritten on every
            // draw.
            fighter.maxSpeed = 25.0f;
        }
        fighter.hitCount = 3;
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState4(float x, float y) {
        frame = sprites.chargeAnimation.getActionFrame(fighter.lastStep, fighter);
        fighter.hitCount = 3;
        // The charge frame is drawn 32 units above the given y.
        graphics.draw(x, y + 32.0f, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState5(float x, float y) {
        frame = sprites.blockAnimation.getActionFrame(fighter.lastStep, fighter);
        if (fighter.frameIndex == 0) {
            fighter.maxSpeed = 40.0f;
        }
        fighter.hitCount = 1;
        // Frame 0 sits at y+32 and later frames at y-14, so the block pose drops 46 units after
        // its first frame.
        if (fighter.frameIndex == 0) {
            graphics.draw(x + 38 * fighter.lane, y + 32.0f, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        } else {
            graphics.draw(x + 38 * fighter.lane, y - 14.0f, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        }
    }

    @Override
    public void drawState6(float x, float y) {
        frame = sprites.kickAnimation.getActionFrame(fighter.lastStep, fighter);
        if (fighter.frameIndex == 0) {
            fighter.maxSpeed = 25.0f;
        }
        fighter.hitCount = 2;
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState7(float x, float y) {
        frame = sprites.ultimateAnimation.getActionFrame(fighter.lastStep, fighter);
        if (fighter.frameIndex == 0) {
            fighter.maxSpeed = 40.0f;
        }
        fighter.hitCount = 3;
        graphics.draw(x, y + 32.0f, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        // A second attack frame trails the ultimate by three frames and sits 96 units along the
        // lane, e.g. frameIndex 5 draws attack frame 2.
        if (fighter.frameIndex >= 3) {
            graphics.draw(x + 96 * fighter.lane, y, 1.5f * sprites.attackAnimation.getFrame(fighter.frameIndex - 3).width * fighter.lane, 1.5f * sprites.attackAnimation.getFrame(fighter.frameIndex - 3).height, sprites.attackAnimation.getFrame(fighter.frameIndex - 3));
        }
    }

    @Override
    public void drawState8(float x, float y) {
        frame = sprites.skillAnimation.getFrame(fighter.distanceMoved);
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState9(float x, float y) {
        frame = sprites.crouch.getFrame(controller.deltaTime, fighter);
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState10(float x, float y) {
        // States 10, 13 and 14 all show the same fall frame.
        drawState13(x, y);
    }

    @Override
    public void drawState11(float x, float y) {
        frame = sprites.defeat;
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState12(float x, float y) {
        frame = sprites.dizzy;
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState13(float x, float y) {
        frame = sprites.fall;
        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState14(float x, float y) {
        drawState13(x, y);
    }

    @Override
    public void drawState15(float x, float y) {
        frame = sprites.dash;
        // These states take their sign from facing rather than lane.
        graphics.draw(x, y, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState16(float x, float y) {
        frame = sprites.charge;
        graphics.draw(x, y, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState17(float x, float y) {
        frame = sprites.slide;
        graphics.draw(x, y - 32.0f, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // The teleport frames come from GameResources rather than this fighter's sprite set.
        frame = GameResources.teleportStand;
        graphics.draw(x, y, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState21(float x, float y) {
        frame = sprites.finish;
        graphics.draw(x, y, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawAura(float x, float y) {
        frame = GameResources.teleportGround;
        graphics.draw(x, y, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void drawState18(float x, float y) {
        frame = sprites.jumpAnimation.getActionFrame(fighter.lastStep, fighter);
        graphics.draw(x, y - 32.0f, 1.5f * frame.width * fighter.facing, 1.5f * frame.height, frame);
    }

    @Override
    public void setPosition(float x, float y) {
        // Only animations 19 and 20 are handled. They differ in projectile size (96x96 against
        // 112x32), in the frame that releases and locks it (5 against 4), and in whether
        // hurtAnimation is reset.
        if (fighter.animationId == 19) {
            // First frame: spawn the projectile in front of the fighter
            if (fighter.frameIndex == 0) {
                // The projectile starts 100 units ahead along the lane, e.g. center.x 400 with
                // lane -1 gives impactX 300.
                fighter.impactX = fighter.center.x + fighter.lane * 100;
                fighter.impactY = fighter.center.y;
                fighter.bounceX = 96;
                fighter.bounceY = 96;
                fighter.maxSpeed = 20f;
                fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
                // The gate starts from the new projectile's hitState with the values 0 and 1.
                fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
                // Restarts the effect animation that drawState19 steps through while drawing the
                // projectile.
                sprites.hurtAnimation.reset();
            }
            stepIndex = fighter.frameIndex;
            // The gate is fed the projectile's current hitState on every call, before the ready
            // check below reads it.
            fighter.hitbox.setStage(fighter.hitEffect.hitState);
            if (fighter.frameIndex > 0) {
                // While the gate is ready, a projectile in state 2 that is not locked is sent
                // forward at unitScale times lane over 5.
                if (fighter.hitbox.isReady()) {
                    if (fighter.hitEffect.hitState == 2 && !fighter.locked) {
                        fighter.hitEffect.setTargetX(Projectile.unitScale * fighter.lane / 5.0f);
                    }
                } else {
                    // While the gate is not ready, frame 5 forces hitState up to 2; a state
                    // already at 2 or above is left alone.
                    if (fighter.frameIndex == 5 && fighter.hitEffect.hitState < 2) {
                        fighter.hitEffect.hitState = 2;
                    }
                }
            }
            // The projectile moves by the controller's deltaTime on every call after frame 0.
            if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
                fighter.hitEffect.update(controller.deltaTime);
                // The projectile stops on the opponent and triggers the impact once
                if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)) {
                    // Locking sets the target to 0 and starts the timer only if it is not already
                    // running; the return only avoids restarting it.
                    if (fighter.frameIndex == 5) {
                        fighter.locked = true;
                        fighter.hitEffect.setTargetX(0.0f);
                        if (fighter.timer.isRunning()) {
                            return;
                        }
                        fighter.timer.start();
                    }
                }
            }
        } else {
            // Same sequence as animation 19, with a flat 112x32 projectile that is released and
            // locked on frame 4, and no reset of hurtAnimation.
            if (fighter.animationId == 20) {
                if (fighter.frameIndex == 0) {
                    fighter.impactX = fighter.center.x + fighter.lane * 100;
                    fighter.impactY = fighter.center.y;
                    fighter.bounceX = 112;
                    fighter.bounceY = 32;
                    fighter.maxSpeed = 20f;
                    fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
                    fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
                }
                stepIndex = fighter.frameIndex;
                fighter.hitbox.setStage(fighter.hitEffect.hitState);
                if (fighter.frameIndex > 0) {
                    if (fighter.hitbox.isReady()) {
                        if (fighter.hitEffect.hitState == 2 && !fighter.locked) {
                            fighter.hitEffect.setTargetX(Projectile.unitScale * fighter.lane / 5.0f);
                        }
                    } else {
                        if (fighter.frameIndex == 4 && fighter.hitEffect.hitState < 2) {
                            fighter.hitEffect.hitState = 2;
                        }
                    }
                }
                if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
                    fighter.hitEffect.update(controller.deltaTime);
                    if (Collision.overlaps(fighter.hitEffect.bounds, opponent.bounds)) {
                        // On frame 4 an overlap locks the projectile and starts the timer once.
                        if (fighter.frameIndex == 4) {
                            fighter.locked = true;
                            fighter.hitEffect.setTargetX(0.0f);
                            if (fighter.timer.isRunning()) {
                                return;
                            }
                            fighter.timer.start();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        // The first frame plays the special move with no offset.
        if (fighter.frameIndex == 0) {
            frame = sprites.specialMoveAnimation.getActionFrame(fighter.lastStep, fighter);
            graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        } else {
            // While the gate is ready, the pose holds on stepIndex, 40 units along the lane.
            if (fighter.hitbox.isReady()) {
                frame = sprites.specialMoveAnimation.getFrame(stepIndex);
                graphics.draw(x + 40 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
            } else {
                frame = sprites.specialMoveAnimation.getActionFrame(fighter.lastStep, fighter);
                // When the gate is not ready, frames 1 and 2 are drawn 70 units behind along the
                // lane and frames 3 to 7 are drawn 40 ahead; any later frame draws no fighter.
                if (fighter.frameIndex >= 1 && fighter.frameIndex <= 2) {
                    graphics.draw(x - 70 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
                } else {
                    if (fighter.frameIndex >= 3 && fighter.frameIndex <= 7) {
                        graphics.draw(x + 40 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
                    }
                }
            }
        }
        // The projectile effect is drawn at the projectile's center as a 192-unit square signed by
        // lane, stepping hurtAnimation by lastStep on each draw.
        if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
            if (fighter.hitEffect.hitState >= 0) {
                graphics.draw(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 192 * fighter.lane, 192, sprites.hurtAnimation.nextFrame(fighter.lastStep));
            }
        }
    }

    @Override
    public void drawState20(float x, float y) {
        if (fighter.frameIndex == 0) {
            frame = sprites.victoryAnimation.getActionFrame(fighter.lastStep, fighter);
            graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
        } else {
            // When the gate is ready, the pose holds on stepIndex with no offset.
            if (fighter.hitbox.isReady()) {
                frame = sprites.victoryAnimation.getFrame(stepIndex);
                graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
            } else {
                frame = sprites.victoryAnimation.getActionFrame(fighter.lastStep, fighter);
                // Frames 4 and 5 are drawn 20 units back and frames 6 and 7 are drawn 38 ahead;
                // all other frames use x unchanged.
                if (fighter.frameIndex >= 4 && fighter.frameIndex <= 5) {
                    graphics.draw(x - 20 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
                } else {
                    if (fighter.frameIndex >= 6 && fighter.frameIndex <= 7) {
                        graphics.draw(x + 38 * fighter.lane, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
                    } else {
                        graphics.draw(x, y, 1.5f * frame.width * fighter.lane, 1.5f * frame.height, frame);
                    }
                }
            }
        }
        if (fighter.frameIndex > 0 && fighter.hitEffect != null) {
            if (fighter.hitEffect.hitState >= 0) {
                // This projectile uses one fixed region, 224 by 128, instead of an animation.
                graphics.draw(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 224 * fighter.lane, 128, sprites.specialRegion);
            }
        }
    }

}
