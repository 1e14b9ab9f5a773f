/*
 * Draws one fighter's sprite for each animation state and drives two projectile moves for that
 * fighter. The constructor takes the fighter's sprite set, picks the other fighter of the battle
 * controller as the enemy and sets starting flags. beginDraw and endDraw wrap drawing in a batch
 * on the set's texture, and release disposes that texture. Each draw method picks a frame by
 * elapsed time, distance moved or the fighter's last step, then sizes it by frame index, with lane
 * or facing as the width multiplier. setPosition advances the projectile for animation ids 19 and
 * 20, sharing pose, hitEffect, hitbox and locked with drawState19 and drawState20.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class UnitAnimator extends Scene {
    BattleController world;
    /**
     * enemy is the target that setPosition tests the projectile's bounds against.
     */
    Fighter unit, enemy;
    TextureRegion frame;
    /**
     * pose holds the frameIndex copied in setPosition; drawState19 and drawState20 show that key
     * frame once the hitbox gate is ready.
     */
    int pose;
    CharacterSpriteSet images;
    /**
     * Texture bound by beginDraw for every batch and disposed by release.
     */
    Texture baseImage;
    /**
     * Frame comes from world.deltaTime; the width is lane*128, so lane -1 passes a width of -128.
     */
    @Override public void drawState23(float x, float y) {
        frame = font.runAnimation.getFrame(world.deltaTime, unit);
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawPortrait(float x, float y, float s) {
        graphics.drawSprite(x, y, s * 64.0F, 64.0F, font.portraitRegion);
    }
    @Override public void drawState9(float x, float y) {
        frame = font.castAnimation.getFrame(world.deltaTime, unit);
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState8(float x, float y) {
        // Key frame is chosen by distanceMoved and drawn 192 wide instead of the usual 128.
        frame = font.skillAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
    }
    /**
     * Unlike the other states, the caller supplies the size, and only the width is scaled by lane.
     */
    @Override public void drawScaled(float x, float y, float w, float h) {
        frame = font.walkAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, w * unit.lane, h, frame);
    }
    @Override public void drawDefault(float x, float y) {
        // The constructor sets canBlock true, so right after construction this picks the defeat
        // animation over the walk animation.
        frame = ((unit.canBlock)? font.defeatAnimation : font.walkAnimation).getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState10(float x, float y) {
        frame = font.standRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState2(float x, float y) {
        frame = font.dashAnimation.getKeyFrame(unit.distanceMoved);
        // Fixed width of +128 that ignores lane; drawState1 draws the same frame with -128.
        graphics.drawSprite(x, y, 128.0F, 128.0F, frame);
    }
    @Override public void drawState1(float x, float y) {
        frame = font.dashAnimation.getKeyFrame(unit.distanceMoved);
        graphics.drawSprite(x, y, -128.0F, 128.0F, frame);
    }
    @Override public void drawState11(float x, float y) {
        frame = font.throwRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState12(float x, float y) {
        frame = font.grabRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState13(float x, float y) {
        frame = font.standRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState14(float x, float y) {
        frame = font.readyRegion;
        graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState15(float x, float y) {
        frame = font.hitRegion;
        // From this state on, the width sign comes from facing rather than lane.
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawState16(float x, float y) {
        frame = font.jumpRegion;
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawState17(float x, float y) {
        frame = font.fallRegion;
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawOverlay(float x, float y) {
        frame = GameResources.teleportStand;
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawState21(float x, float y) {
        frame = font.thumbnailRegion;
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawAura(float x, float y) {
        frame = GameResources.teleportGround;
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    @Override public void drawState18(float x, float y) {
        // getActionFrame takes lastStep and the fighter itself, unlike getKeyFrame, which takes
        // only a number.
        frame = font.jumpAnimation.getActionFrame(unit.lastStep, unit);
        graphics.drawSprite(x, y, unit.facing * 128, 128.0F, frame);
    }
    public UnitAnimator(Graphics g, BattleController w, Fighter f) {
        graphics = g;
        world = w;
        unit = f;
        // The inherited font field and images refer to the same sprite set, taken from the
        // fighter's animationHit.
        font = images = f.animationHit;
        baseImage = images.texture;
        // Any fighter other than leftFighter gets leftFighter as its enemy.
        enemy = (unit == world.leftFighter)? world.rightFighter : world.leftFighter;
        unit.stunned = true;
        unit.canBlock = true;
        unit.facingRight = false;
    }
    @Override public void beginDraw() { graphics.beginBatch(baseImage); }
    @Override public void endDraw() { graphics.endBatch(); }
    @Override public void release() { baseImage.dispose(); }
    @Override public void play() { }
    @Override public void drawState4(float x, float y) {
        // Writes fighter state from inside a draw call: hitCount becomes 2, and on frame 0
        // maxSpeed becomes 50.
        frame = font.chargeAnimation.getActionFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        if (unit.frameIndex == 0) unit.maxSpeed = 50.0F;
        // Frame 0 is drawn rotated by lane*90 (90 for lane 1, -90 for lane -1) and shifted 32 in
        // y.
        if (unit.frameIndex == 0) graphics.drawRotatedSprite(x, y + 32.0F, unit.lane * 192, 128.0F, unit.lane * 90.0F, frame);
        else if (unit.frameIndex == 2) {
            graphics.drawSprite(x, y, unit.lane * 256, 128.0F, frame);
            // Frame 2 layers specialRegion over the body, offset by lane*20 in x and 16 in y.
            graphics.drawSprite(x + unit.lane * 20, y + 16.0F, unit.lane * 256, 128.0F, font.specialRegion);
        }
        else if (unit.frameIndex == 3 || unit.frameIndex == 5) graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
        else graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState5(float x, float y) {
        frame = font.blockAnimation.getActionFrame(unit.lastStep, unit);
        // Same state writes as drawState4, but hitCount is 3.
        unit.hitCount = 3;
        if (unit.frameIndex == 0) unit.maxSpeed = 50.0F;
        if (unit.frameIndex == 2) graphics.drawSprite(x, y, unit.lane * 256, 128.0F, frame);
        else if (unit.frameIndex == 3) {
            graphics.drawSprite(x, y, unit.lane * 256, 128.0F, frame);
            // Frame 3 adds airRegion 64 above the body frame.
            graphics.drawSprite(x, y + 64.0F, unit.lane * 256, 128.0F, font.airRegion);
        }
        else graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState6(float x, float y) {
        frame = font.kickAnimation.getActionFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        if (unit.frameIndex == 0) unit.maxSpeed = 50.0F;
        if (unit.frameIndex == 3 || unit.frameIndex == 4) {
            graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
            // Uses key frame frameIndex-3, so frames 3 and 4 overlay attackAnimation's key frames
            // 0 and 1.
            graphics.drawSprite(x, y, unit.lane * 128, 128.0F, font.attackAnimation.getKeyFrame(unit.frameIndex - 3));
        }
        else if (unit.frameIndex == 7) graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        else graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
    }
    @Override public void drawState7(float x, float y) {
        frame = font.ultimateAnimation.getActionFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        // Frames 0 and 1 draw 128 wide and frame 4 shifts back by lane*16; every other frame draws
        // 256 wide.
        if (unit.frameIndex == 0) unit.maxSpeed = 50.0F;
        if (unit.frameIndex == 0 || unit.frameIndex == 1) graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        else if (unit.frameIndex == 4) graphics.drawSprite(x - unit.lane * 16, y, unit.lane * 256, 128.0F, frame);
        else graphics.drawSprite(x, y, unit.lane * 256, 128.0F, frame);
    }
    @Override public void drawState19(float x, float y) {
        // Frame 0 plays the action frame; after that the choice depends on whether the hitbox gate
        // set up in setPosition is ready.
        if (unit.frameIndex == 0) {
            frame = font.specialMoveAnimation.getActionFrame(unit.lastStep, unit);
            graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        }
        else if (!unit.hitbox.isReady()) {
            frame = font.specialMoveAnimation.getActionFrame(unit.lastStep, unit);
            if (unit.frameIndex == 0 || unit.frameIndex == 1 || unit.frameIndex == 2 || unit.frameIndex == 7) graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
            else if (unit.frameIndex == 3 || unit.frameIndex == 4) graphics.drawSprite(x, y, unit.lane * 256, 128.0F, frame);
            else graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        }
        else {
            // Once the gate is ready, the frame freezes on the key frame at pose, which is the
            // frameIndex last set by setPosition.
            frame = font.specialMoveAnimation.getKeyFrame(pose);
            graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        }
        // The effect is drawn at the projectile's center rather than at x, y, and only while
        // hitState is zero or more.
        if (unit.frameIndex > 0 && unit.hitEffect != null && unit.hitEffect.hitState >= 0) graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, unit.lane * 192, 192.0F, font.hurtAnimation.getKeyFrame(unit.distanceMoved));
    }
    @Override public void drawState3(float x, float y) {
        frame = font.specialAnimation.getActionFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        if (unit.frameIndex == 0) unit.maxSpeed = 50.0F;
        // Frames 2 and 3 draw 192 wide; all other frames draw 128 wide.
        if (unit.frameIndex == 2 || unit.frameIndex == 3) graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
        else graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
    }
    @Override public void drawState20(float x, float y) {
        if (unit.frameIndex == 0) {
            frame = font.victoryAnimation.getActionFrame(unit.lastStep, unit);
            // Frames up to 9 draw 256 by 192 and shifted 32 in y, frame 10 draws 192 wide, and
            // later frames draw 128 wide.
            graphics.drawSprite(x, y + 32.0F, unit.lane * 256, 192.0F, frame);
        }
        else if (unit.hitbox.isReady()) {
            frame = font.victoryAnimation.getKeyFrame(pose);
            graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        }
        else {
            frame = font.victoryAnimation.getActionFrame(unit.lastStep, unit);
            if (unit.frameIndex <= 9) graphics.drawSprite(x, y + 32.0F, unit.lane * 256, 192.0F, frame);
            else if (unit.frameIndex == 10) graphics.drawSprite(x, y, unit.lane * 192, 128.0F, frame);
            else graphics.drawSprite(x, y, unit.lane * 128, 128.0F, frame);
        }
        // Same projectile overlay as drawState19, but it uses crouchAnimation and is 256 tall.
        if (unit.frameIndex > 0 && unit.hitEffect != null && unit.hitEffect.hitState >= 0) graphics.drawSprite(unit.hitEffect.center.x, unit.hitEffect.center.y, unit.lane * 192, 256.0F, font.crouchAnimation.getKeyFrame(unit.distanceMoved));
    }
    // Spawns the projectile on the first frame, moves it, and starts the timer once it hits the enemy
    @Override public void setPosition(float x, float y) {
        // Move 19 fires on frame 5; move 20 below has the same flow with wider bounce values, a
        // higher maxSpeed and frame 10 as its trigger.
        if (unit.animationId == 19) {
            if (unit.frameIndex == 0) {
                // Spawn point is 100 units ahead along lane; for example, position.x 300 with lane
                // -1 gives impactX 200.
                unit.impactX = unit.position.x + unit.lane * 100;
                unit.impactY = unit.position.y;
                unit.bounceX = 120.0F;
                unit.bounceY = 32.0F;
                unit.maxSpeed = 20.0F;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                // A fresh gate is built from the new projectile's starting hitState on frame 0
                // only, so each later frame reuses it.
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }
            pose = unit.frameIndex;
            // The gate is updated from hitState every frame, before it is read below.
            unit.hitbox.setStage(unit.hitEffect.hitState);
            if (unit.frameIndex > 0) {
                if (unit.hitbox.isReady()) {
                    // When the gate is ready and hitState is 2, this steers the target x to
                    // lane*unitScale/5 until a hit sets locked. When the gate is not ready, frame
                    // 5 forces hitState up to 2.
                    if (unit.hitEffect.hitState == 2 && ! unit.locked) unit.hitEffect.setTargetX(unit.lane * Projectile.unitScale / 5f);
                }
                else if (unit.frameIndex == 5 && unit.hitEffect.hitState < 2) unit.hitEffect.hitState = 2;
            }
            // On frame 0 the method stops after spawning, so the projectile first moves on frame
            // 1.
            if (unit.frameIndex <= 0 || unit.hitEffect == null) return;
            unit.hitEffect.update(world.deltaTime);
            // A hit counts only when it overlaps on frame 5; any other overlap returns without
            // touching the timer.
            if (!Collision.overlaps(unit.hitEffect.bounds, enemy.bounds) || unit.frameIndex != 5) return;
            // locked stops the steering above on later frames, and setTargetX(0) zeroes the
            // projectile's target x.
            unit.locked = true;
            unit.hitEffect.setTargetX(0);
            // An already active timer is left alone, so repeated overlaps on frame 5 do not
            // activate it again.
            if (unit.timer.isActive()) return;
        }
        else if (unit.animationId == 20) {
            if (unit.frameIndex == 0) {
                // Same spawn offset as move 19; only the bounce values, maxSpeed and the trigger
                // frame differ.
                unit.impactX = unit.position.x + unit.lane * 100;
                unit.impactY = unit.position.y;
                unit.bounceX = 140.0F;
                unit.bounceY = 64.0F;
                unit.maxSpeed = 40.0F;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }
            pose = unit.frameIndex;
            unit.hitbox.setStage(unit.hitEffect.hitState);
            if (unit.frameIndex > 0) {
                if (unit.hitbox.isReady()) {
                    if (unit.hitEffect.hitState == 2 && ! unit.locked) unit.hitEffect.setTargetX(unit.lane * Projectile.unitScale / 5f);
                }
                else if (unit.frameIndex == 10 && unit.hitEffect.hitState < 2) unit.hitEffect.hitState = 2;
            }
            if (unit.frameIndex <= 0 || unit.hitEffect == null) return;
            unit.hitEffect.update(world.deltaTime);
            // Move 20 counts a hit only on frame 10.
            if (!Collision.overlaps(unit.hitEffect.bounds, enemy.bounds) || unit.frameIndex != 10) return;
            unit.locked = true;
            unit.hitEffect.setTargetX(0);
            if (unit.timer.isActive()) return;
        }
        else return;
        // Reached only after a hit on the trigger frame while the timer is inactive; every other
        // path returns earlier.
        unit.timer.activate();
    }
}
