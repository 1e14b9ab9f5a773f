/*
 * Draws one fighter's sprites for each battle state and drives that fighter's super move and its
 * beam. The constructor binds the fighter (leftBound), its animation set (font) and texture, the
 * battle (camera), and the opposing fighter (rightBound) that the beam is tested against. Each
 * draw method picks a region from the animation set by distanceMoved, lastStep or the battle's
 * deltaTime. It then draws with widths and x offsets multiplied by lane or facing, so one set of
 * numbers serves both directions. setPosition advances the super's projectile and gate as
 * frameIndex changes, and drawState19 and drawState20 draw from the state it leaves. Draw calls
 * belong between beginDraw and endDraw, which open and close a batch on the current texture.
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

public class CharacterRenderer extends Scene {
    /**
     * Scratch slot for the region picked by the latest draw call; every draw method overwrites it
     * before use, so it carries nothing between calls.
     */
    TextureRegion regions;
    /**
     * Texture the batch is opened on and the one release disposes; it starts as the hit animation
     * set's texture and is replaced when play switches to the guard set.
     */
    Texture textures;

    /** Number of times the super loop has been repeated */
    int comboCount = 0;

    /** Set the current character and camera */
    public CharacterRenderer(Graphics g, BattleController battle, Fighter character) {
        graphics = g;
        camera = battle;
        leftBound = character;
        font = leftBound.animationHit;
        textures = font.texture;
        // Select the opposite character
        rightBound = leftBound == battle.leftFighter ? battle.rightFighter : battle.leftFighter;
        character.stunned = true;
        // Starting with canBlock true makes drawDefault use its large run-animation branch until
        // the flag changes.
        character.canBlock = true;
        character.facingRight = false;
    }

    /** Start a sprite batch with the character's texture */
    @Override
    public void beginDraw() {
        // The batch uses whichever texture is current, so a play call that switches sets must come
        // before this to take effect.
        graphics.beginBatch(textures);
    }

    /** Draw idle animation for character */
    @Override
    public void drawState23(float x, float y) {
        // The frame is chosen from the battle's deltaTime rather than distanceMoved; the 192-pixel
        // sprite is lifted 32 above y and its width follows lane.
        regions = font.idle.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawSprite(x, y + 32, leftBound.lane * 192, 192f, regions);
    }

    /** Draw good guard animation */
    @Override
    public void drawPortrait(float x, float y, float size) {
        // Only the width scales with size, so size 2 gives a 128 by 64 sprite.
        graphics.drawSprite(x, y, size * 64, 64, font.portraitRegion);
    }

    /** Draw bad guard animation */
    @Override
    public void drawScaled(float x, float y, float offset, float size) {
        regions = font.badGuard.getFrame(leftBound.distanceMoved);
        // Width is offset times lane, so offset 128 with lane -1 gives a width of -128 while the
        // height stays size.
        graphics.drawSprite(x, y, offset * leftBound.lane, size, regions);
    }

    /** Finish the sprite batch */
    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    /** Draw guard animation */
    @Override
    public void drawDefault(float x, float y) {
        // canBlock picks the 192-pixel run frame; otherwise the 128-pixel badGuard frame is
        // shifted 15 per lane.
        if (leftBound.canBlock) {
            regions = font.runAnimation.getFrame(leftBound.distanceMoved);
            graphics.drawSprite(x, y + 32, leftBound.lane * 192, 192f, regions);
        }
        else {
            regions = font.badGuard.getFrame(leftBound.distanceMoved);
            graphics.drawSprite(x + leftBound.lane * 15, y, leftBound.lane * 128, 128, regions);
        }
    }

    /** Dispose texture from memory */
    @Override
    public void release() {
        // Disposes only the texture held now, which after a jumping play call is the guard set's
        // texture.
        textures.dispose();
    }

    /** Draw crouch animation for character */
    @Override
    public void drawState2(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // Width is a fixed 128, not scaled by lane; drawState1 uses -128, so only the x shift
        // follows lane.
        graphics.drawSprite(x + leftBound.lane * 12, y, 128, 128, regions);
    }

    /** Reset character states */
    @Override
    public void play() {
        // While jumping, the guard set becomes both the drawn set and the hit set, and its texture
        // replaces the current one.
        if (leftBound.jumping) {
            font = leftBound.animationGuard;
            textures = font.texture;
            leftBound.animationHit = leftBound.animationGuard;
        }
        else {
            // Order matters: the hit set is saved into animationGuard before it is overwritten
            // with the idle set. font is not changed here, so drawing keeps the set loaded
            // earlier.
            leftBound.animationGuard = leftBound.animationHit;
            leftBound.animationHit = leftBound.animationIdle;
        }
    }

    /** Draw crouch animation mirrored */
    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // Same frame as drawState2, but with a fixed -128 width, so it is mirrored whatever lane
        // is.
        graphics.drawSprite(x + leftBound.lane * 12, y, -128, 128, regions);
    }

    /** Draw Hadouken animation */
    @Override
    public void drawState3(float x, float y) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // hitCount is set as a side effect of drawing: 2 here and in drawState5, 6 and 7, and 1 in
        // drawState4.
        leftBound.hitCount = 2;
        // Per-frame x nudges keep the body aligned as frames change; frame 3 is drawn double width
        // (256 times lane) and pulled back 16 per lane.
        if (leftBound.frameIndex == 0)
            graphics.drawSprite(x + leftBound.lane * 6, y, leftBound.lane * 128, 128, regions);
        else {
            // Animation specific position
            if (leftBound.frameIndex == 1) {
                graphics.drawSprite(x + leftBound.lane * 3, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 2) {
                graphics.drawSprite(x + leftBound.lane * 10, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 3) {
                graphics.drawSprite(x - leftBound.lane * 16, y, 2 * 128 * leftBound.lane, 128, regions);
            }
            else {
                graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
            }
        }
    }

    /** Draw Shoryuken animation */
    @Override
    public void drawState4(float x, float y) {
        // Charge frames step by lastStep like the other specials; frames 1 to 4 each get their own
        // x nudge and any later frame is drawn unshifted.
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        if (leftBound.frameIndex == 0)
            graphics.drawSprite(x - leftBound.lane * 6, y, leftBound.lane * 128, 128, regions);
        else {
            // Animation specific position
            if (leftBound.frameIndex == 1) {
                graphics.drawSprite(x + leftBound.lane * 20, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 2) {
                graphics.drawSprite(x - leftBound.lane * 14, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 3) {
                graphics.drawSprite(x + leftBound.lane * 5, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 4) {
                graphics.drawSprite(x + leftBound.lane * 22, y, 128 * leftBound.lane, 128, regions);
            }
            else {
                graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
            }
        }
    }

    /** Close range move, drawn like the Hadouken */
    @Override
    public void drawState5(float x, float y) {
        // Reuses drawState3 in full, including setting hitCount to 2.
        drawState3(x, y);
    }

    /** Draw throw 1 (jump front) animation */
    @Override
    public void drawState6(float x, float y) {
        // Frame 0 is pulled back 7 per lane and frames 1 to 4 get their own offsets, all at 128
        // wide.
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        if (leftBound.frameIndex == 0)
            graphics.drawSprite(x - leftBound.lane * 7, y, leftBound.lane * 128, 128, regions);
        else {
            // Animation specific position
            if (leftBound.frameIndex == 1) {
                graphics.drawSprite(x + leftBound.lane * 17, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 2) {
                graphics.drawSprite(x + leftBound.lane * 16, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 3) {
                graphics.drawSprite(x - leftBound.lane * 14, y, 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 4) {
                graphics.drawSprite(x + leftBound.lane * 2, y, 128 * leftBound.lane, 128, regions);
            }
            else {
                graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
            }
        }
    }

    /** Draw throw 2 (jump back) animation */
    @Override
    public void drawState7(float x, float y) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        // Unlike the other specials, frame 1 is the singled-out case; frame 0 falls to the final
        // unshifted draw.
        if (leftBound.frameIndex == 1)
            graphics.drawSprite(x - leftBound.lane * 4, y, 128 * leftBound.lane, 128, regions);
        else {
            // Animation specific position
            if (leftBound.frameIndex == 2) {
                // Frames 2 and 3 are double width; frames 4 through 8 share a -13 shift.
                graphics.drawSprite(x + leftBound.lane * 18, y, 2 * 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex == 3) {
                graphics.drawSprite(x + leftBound.lane * 16, y, 2 * 128 * leftBound.lane, 128, regions);
            }
            else if (leftBound.frameIndex >= 4 && leftBound.frameIndex <= 8) {
                graphics.drawSprite(x - leftBound.lane * 13, y, 128 * leftBound.lane, 128, regions);
            }
            else {
                graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
            }
        }
    }

    /** Special move used to destroy the Stage Gate */
    @Override
    public void drawState8(float x, float y) {
        regions = font.gateBreaker.getFrame(leftBound.distanceMoved);
        // Double width, the same gateBreaker draw that drawState19 uses once the gate has
        // finished.
        graphics.drawSprite(x, y, 2 * 128 * leftBound.lane, 128, regions);
    }

    /** Draw punch hit animation */
    @Override
    public void drawState9(float x, float y) {
        // Frame chosen by deltaTime like drawState23, then pulled back 14 per lane.
        regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawSprite(x - leftBound.lane * 14, y, leftBound.lane * 128, 128, regions);
    }

    /** Special move used when character is activated */
    @Override
    public void drawState10(float x, float y) {
        regions = font.standRegion;
        // Same single stand region and placement as drawState13; drawState14 shifts it 11 per
        // lane.
        graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
    }

    /** Play React 1 (right face) animation right after hit */
    @Override
    public void drawState11(float x, float y) {
        regions = font.throwRegion;
        graphics.drawSprite(x + leftBound.lane * 11, y, leftBound.lane * 128, 128, regions);
    }

    /** Play React 2 (left face) animation right after hit */
    @Override
    public void drawState12(float x, float y) {
        regions = font.grabRegion;
        graphics.drawSprite(x + leftBound.lane * 11, y, leftBound.lane * 128, 128, regions);
    }

    /** Special move used after recovery from each hit */
    @Override
    public void drawState13(float x, float y) {
        regions = font.standRegion;
        graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
    }

    /** Special move used after recovery from each hit, shifted forward */
    @Override
    public void drawState14(float x, float y) {
        regions = font.standRegion;
        graphics.drawSprite(x + leftBound.lane * 11, y, leftBound.lane * 128, 128, regions);
    }

    /** Play defense entrance (right face) animation right after activation */
    @Override
    public void drawState15(float x, float y) {
        regions = font.defense;
        // These states scale by facing instead of lane; the defense entrance and finish draw
        // identically.
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
    }

    /** Play defense finish (left face) animation */
    @Override
    public void drawState16(float x, float y) {
        regions = font.defense;
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
    }

    /** Play win (left face) animation */
    @Override
    public void drawState17(float x, float y) {
        regions = font.fallRegion;
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
    }

    /** Teleport animation on a raised surface */
    @Override
    public void drawOverlay(float x, float y) {
        regions = GameResources.teleportStand;
        // Shared teleport region from GameResources, drawn with width -facing times 128, so it
        // faces opposite to the facing-based sprites.
        graphics.drawSprite(x, y, -1 * leftBound.facing * 128, 128, regions);
    }

    /** Play defense fail (right face) animation */
    @Override
    public void drawState21(float x, float y) {
        regions = font.thumbnailRegion;
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
    }

    /** Teleport animation on the ground */
    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawSprite(x, y, -1 * leftBound.facing * 128, 128, regions);
    }

    /** Play walking (left face) animation */
    @Override
    public void drawState18(float x, float y) {
        // The jump frame advances with lastStep, not distanceMoved.
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawSprite(x, y, leftBound.facing * 128, 128, regions);
    }

    /** Update the super move and its projectile */
    @Override
    public void setPosition(float x, float y) {
        // Only animation ids 19 and 20 are handled; any other id leaves the fighter untouched.
        if (leftBound.animationId == 19 || leftBound.animationId == 20) {
            if (leftBound.frameIndex == 0) {
                // The impact point sits 101 ahead of the fighter's centre along lane; centre x 300
                // with lane -1 gives 199.
                leftBound.impactX = leftBound.center.x + leftBound.lane * 101;
                leftBound.impactY = leftBound.center.y;
                // Id 20 gets a 180-wide projectile, against 64 for id 19, matching its larger beam
                // in drawState19.
                if (leftBound.animationId == 20) leftBound.bounceX = 180.0F;
                else leftBound.bounceX = 64.0F;
                leftBound.bounceY = 64.0F;
                // Resetting here makes the rewind limit below count per super rather than per
                // match.
                comboCount = 0;
                // A new projectile and gate are built each time frame 0 is seen; every later frame
                // dereferences both, so a super must pass frame 0 first.
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }
            // score2 mirrors the current super frame.
            score2 = leftBound.frameIndex;
            // The gate's stage is kept in step with the projectile's hitState on every call.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            // Set projectile level
            if (leftBound.frameIndex > 0) {
                // Once the gate has finished, none of the frame branches run; the projectile is
                // launched at unitScale times lane over 5 only at hitState 2 and only while not
                // locked.
                if (leftBound.hitbox.isFinished()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked)
                        leftBound.hitEffect.setVelocity(Projectile.unitScale * leftBound.lane / 5);
                }
                else if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 1) {
                    // Inside the frameIndex > 0 block this is frame 1; a negative hitState is
                    // lifted to 0.
                    if (leftBound.hitEffect.hitState < 0) leftBound.hitEffect.hitState = 0;
                }
                else if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5) {
                    // For id 20, reaching frame 5 rewinds to 3 while comboCount is below 3; it
                    // goes 0 to 1 to 2 to 3, then frame 5 passes on, so at most three rewinds per
                    // super.
                    if (leftBound.frameIndex == 5 && comboCount < 3 && leftBound.animationId == 20) {
                        leftBound.frameIndex = 3;
                        comboCount++;
                    }
                }
                else if (leftBound.frameIndex == 7) {
                    // hitState only ratchets up: at least 1 from frame 7 and at least 2 at frames
                    // 9 and 10; nothing here lowers it.
                    if (leftBound.hitEffect.hitState < 1) leftBound.hitEffect.hitState = 1;
                }
                else if (leftBound.frameIndex >= 9 && leftBound.frameIndex <= 10) {
                    if (leftBound.hitEffect.hitState < 2) leftBound.hitEffect.hitState = 2;
                }
            }
            // Update the projectile bounds
            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                leftBound.hitEffect.update(camera.deltaTime);
                // A hit counts only from frame 9 on. Locking stops the projectile and also blocks
                // the relaunch above, and the timer is started only if not already running.
                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex >= 9) {
                    leftBound.locked = true;
                    leftBound.hitEffect.setVelocity(0);
                    if (!leftBound.timer.isRunning()) leftBound.timer.start();
                }
            }
        }
    }

    /** Draw the body during the super and the super beam */
    @Override
    public void drawState19(float x, float y) {
        // Frame 0 draws the plain body; later frames depend on the gate built in setPosition.
        if (leftBound.frameIndex != 0) {
            if (!leftBound.hitbox.isFinished()) {
                regions = font.superBody.getStepFrame(leftBound.lastStep, leftBound);
                if (leftBound.frameIndex >= 0 && leftBound.frameIndex <= 1)
                    graphics.drawSprite(x + leftBound.lane * 21, y, leftBound.lane * 128, 128, regions);
                else if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5) {
                    // superCharge is indexed by frameIndex minus 2, so frames 2 to 5 map to charge
                    // frames 0 to 3; frame 2 sits 64 ahead at y plus 80, the rest at y plus 128.
                    if (leftBound.frameIndex == 2) graphics.drawSprite(x + leftBound.lane * 64, y + 80, leftBound.lane * 64, 128, font.superCharge.getFrame(leftBound.frameIndex - 2));
                    else graphics.drawSprite(x, y + 128, leftBound.lane * 64, 128, font.superCharge.getFrame(leftBound.frameIndex - 2));
                    graphics.drawSprite(x, y, leftBound.lane * 64, 128, regions);
                }
                else if (leftBound.frameIndex == 6) {
                    // Frames 6 and 7 draw their effect region before the body, while frame 8 draws
                    // its guardRegion after it.
                    graphics.drawSprite(x + leftBound.lane * 42, y + 52, 128 * leftBound.lane, 128, font.specialRegion);
                    graphics.drawSprite(x + leftBound.lane * 16, y, 2 * 64 * leftBound.lane, 128, regions);
                }
                else if (leftBound.frameIndex == 7) {
                    graphics.drawSprite(x + leftBound.lane * 48, y + 20, 128 * leftBound.lane, 128, font.airRegion);
                    graphics.drawSprite(x + leftBound.lane * 12, y, 128 * leftBound.lane, 128, regions);
                }
                else if (leftBound.frameIndex == 8) {
                    graphics.drawSprite(x - leftBound.lane * 5, y, 128 * leftBound.lane, 128, regions);
                    graphics.drawSprite(x + leftBound.lane * 14, y - 52, leftBound.lane * 152, 128, font.guardRegion);
                }
                else if (leftBound.frameIndex >= 9 && leftBound.frameIndex <= 10)
                    graphics.drawSprite(x, y, 2 * 128 * leftBound.lane, 128, regions);
                else if (leftBound.frameIndex == 11) {
                    graphics.drawSprite(x + leftBound.lane * 10, y, 128 * leftBound.lane, 128, regions);
                }
                else {
                    graphics.drawSprite(x, y, 128 * leftBound.lane, 128, regions);
                }
            } else {
                // After the gate finishes, the gateBreaker frame replaces the super body.
                regions = font.gateBreaker.getFrame(leftBound.distanceMoved);
                graphics.drawSprite(x, y, 2 * 128 * leftBound.lane, 128, regions);
            }
        }
        else {
            regions = font.superBody.getStepFrame(leftBound.lastStep, leftBound);
            graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
        }
        // The beam appears once hitState is above 0, which setPosition first allows at frame 7; it
        // is drawn at the projectile's centre x, and id 20's beam is 512 by 256 against 256 by
        // 128.
        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null && leftBound.hitEffect.hitState > 0) {
            if (leftBound.animationId == 20) graphics.drawRegion(leftBound.hitEffect.center.x, y, 4 * 128, 2 * 128, leftBound.lane * 90, font.hurtAnimation.getFrame(leftBound.distanceMoved));
            else graphics.drawRegion(leftBound.hitEffect.center.x, y, 2 * 128, 128, leftBound.lane * 90, font.hurtAnimation.getFrame(leftBound.distanceMoved));
        }
    }

    /** Play super animation */
    @Override
    public void drawState20(float x, float y) {
        // The victory frame is picked by frameIndex, then drawState19 draws the super body and
        // beam at the same spot after it.
        regions = font.victoryAnimation.getFrame(leftBound.frameIndex);
        graphics.drawSprite(x, y, leftBound.lane * 128, 128, regions);
        drawState19(x, y);
    }
}
