/*
 * Draws one fighter, choosing on each draw call which animation or single region of its current
 * sprite set to show, with the width multiplied by entity.lane or entity.facing. The constructor
 * takes the fighter's animationHit set and its texture, and picks the opponent by checking which
 * side of the BattleController the fighter occupies. Callers bracket the draw methods between
 * beginDraw, which starts a batch on that texture, and endDraw. play moves sets between the
 * fighter's animationHit, animationGuard and animationIdle fields depending on jumping. Several
 * draw methods also write entity.hitCount, and setPosition moves the fighter during rush frames.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

// Handles rendering and updating player visuals (sprites, animations, effects)
public class PlayerSpriteRenderer extends Scene {
    BattleController battle;
    Fighter entity, opponent;
    CharacterSpriteSet animSet;
    /**
     * Holds the region the most recent draw method picked; every draw call overwrites it.
     */
    TextureRegion frame8;
    /**
     * Texture of the current set: beginDraw batches against it and release disposes it, so play
     * refreshes it whenever it replaces animSet.
     */
    Texture animation;

    public PlayerSpriteRenderer(Graphics g, BattleController g2, Fighter p) {
        graphics = g;
        battle = g2;
        entity = p;
        animSet = p.animationHit;
        // Mirrors the set into the inherited font field; play keeps the two in step.
        font = animSet;
        animation = animSet.texture;

        // Determine the opponent (If this player is leftFighter, then opponent is
        // rightFighter, and vice versa)
        opponent = (entity == battle.leftFighter) ? battle.rightFighter : battle.leftFighter;

        // Character starts crouched
        entity.crouching = true;
    }

    @Override
    public void beginDraw() {
        // Binds the batch to whatever texture animation holds at the moment of the call; pair it
        // with endDraw.
        graphics.beginBatch(animation);
    }

    @Override
    public void drawState23(float k, float l) {
        // Picks the frame with getFrame from the battle's deltaTime and the fighter, rather than
        // by distanceMoved or lastStep as most other draws do.
        frame8 = animSet.runAnimation.getFrame(battle.deltaTime, entity);
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawPortrait(float k, float l, float shift) {
        // Width is 64 times shift and height is fixed at 64; shift = -1 gives -64, and shift = 1
        // gives 64.
        graphics.drawSprite(k, l, shift * 64, 64, animSet.iconRegion);
    }

    @Override
    public void drawScaled(float k, float l, float m, float n) {
        // The caller sets the size: width m is multiplied by lane, and height n is used as given.
        // For example, m = 96 with lane = -1 gives -96.
        frame8 = animSet.walkAnimation.getKeyFrame(entity.distanceMoved);
        graphics.drawSprite(k, l, m * entity.lane, n, frame8);
    }

    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    @Override
    public void drawDefault(float k, float l) {
        frame8 = animSet.walkAnimation.getKeyFrame(entity.distanceMoved);
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void release() {
        // Disposes only the texture of the set in use at the time of the call; a texture that play
        // switched away from is not disposed here.
        animation.dispose();
    }

    @Override
    public void drawState2(float k, float l) {
        // Width is a fixed 128 whatever the lane, while drawState1 draws the same guard frame at
        // -128.
        frame8 = animSet.guardAnimation.getKeyFrame(entity.distanceMoved);
        graphics.drawSprite(k, l, 128, 128, frame8);
    }

    @Override
    public void play() {
        // While jumping, the renderer adopts animationGuard as its current set, refreshes font and
        // texture, and copies that set into animationHit. Otherwise it shifts the fields: guard
        // takes the old hit set and hit takes idle, while this renderer's animSet and texture stay
        // as they were.
        if (entity.jumping) {
            animSet = entity.animationGuard;
            font = animSet;
            animation = animSet.texture;
            entity.animationHit = entity.animationGuard;
        } else {
            entity.animationGuard = entity.animationHit;
            entity.animationHit = entity.animationIdle;
        }
    }

    @Override
    public void drawState1(float k, float l) {
        frame8 = animSet.guardAnimation.getKeyFrame(entity.distanceMoved);
        graphics.drawSprite(k, l, -128, 128, frame8);
    }

    @Override
    public void drawState3(float k, float l) {
        // drawState3 through drawState7 pick their frame by lastStep and also set hitCount: 2
        // here, 3 for charge, block and ultimate, and 4 for kick.
        frame8 = animSet.dodgeAnimation.getStepFrame(entity.lastStep, entity);
        entity.hitCount = 2;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState4(float k, float l) {
        frame8 = animSet.chargeAnimation.getStepFrame(entity.lastStep, entity);
        entity.hitCount = 3;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState5(float k, float l) {
        frame8 = animSet.blockAnimation.getStepFrame(entity.lastStep, entity);
        entity.hitCount = 3;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState6(float k, float l) {
        frame8 = animSet.kickAnimation.getStepFrame(entity.lastStep, entity);
        // Kick is the only state in this group that sets hitCount to 4.
        entity.hitCount = 4;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState7(float k, float l) {
        frame8 = animSet.ultimateAnimation.getStepFrame(entity.lastStep, entity);
        entity.hitCount = 3;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState8(float k, float l) {
        // The skill frame is indexed by distanceMoved, as in the walk and guard draws.
        frame8 = animSet.skillAnimation.getKeyFrame(entity.distanceMoved);
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState9(float k, float l) {
        // finishAnimation is the one set stepped by getTimedFrame with the battle's deltaTime.
        frame8 = animSet.finishAnimation.getTimedFrame(battle.deltaTime, entity);
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState10(float k, float l) {
        // drawState10 through drawState14 show fixed regions instead of animations, and
        // drawState10 and drawState13 both show standRegion.
        frame8 = animSet.standRegion;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState11(float k, float l) {
        frame8 = animSet.crouchRegion;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState12(float k, float l) {
        frame8 = animSet.blockRegion;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState13(float k, float l) {
        frame8 = animSet.standRegion;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState14(float k, float l) {
        frame8 = animSet.restRegion;
        graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
    }

    @Override
    public void drawState15(float k, float l) {
        frame8 = animSet.stunRegion;
        // From here on the width is scaled by entity.facing instead of entity.lane.
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawState16(float k, float l) {
        frame8 = animSet.knockbackRegion;
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawState17(float k, float l) {
        frame8 = animSet.faceRegion;
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawOverlay(float k, float l) {
        // Takes a shared region from GameResources rather than from the fighter's set, so it is
        // the same for every character; drawAura does the same with teleportGround.
        frame8 = GameResources.teleportStand;
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawState21(float k, float l) {
        frame8 = animSet.thumbnailRegion;
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawAura(float k, float l) {
        frame8 = GameResources.teleportGround;
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    @Override
    public void drawState18(float k, float l) {
        // The blink frame follows lastStep like the attack states, but it is sized by facing and
        // leaves hitCount untouched.
        frame8 = animSet.blinkAnimation.getStepFrame(entity.lastStep, entity);
        graphics.drawSprite(k, l, entity.facing * 128, 128, frame8);
    }

    // Rush moves push the fighter forward during frames 11 to 15
    @Override
    public void setPosition(float k, float l) {
        // Ids 19 and 20 differ only in speed cap and step: 19 sets maxSpeed to 50 at frame 0 and
        // moves 3 units per qualifying call, while 20 sets 70 and moves 5. The center and
        // bounds.lowerLeft shift by the same amount, so the bounds stay with the sprite, and
        // nothing moves while the fighters overlap or the battle is paused. With one call per
        // frame index from 11 to 15 and lane = 1, id 19 moves 15 units and id 20 moves 25. Any
        // other id changes nothing.
        if (entity.animationId == 19) {
            entity.hitCount = 14;
            if (entity.frameIndex == 0)
                entity.maxSpeed = 50.0f;
            if (entity.frameIndex >= 11 && entity.frameIndex <= 15 && !battle.overlapping && !battle.paused) {
                entity.center.x += entity.lane * 3;
                entity.bounds.lowerLeft.x += entity.lane * 3;
            }
        } else if (entity.animationId == 20) {
            entity.hitCount = 14;
            if (entity.frameIndex == 0)
                entity.maxSpeed = 70.0f;
            if (entity.frameIndex >= 11 && entity.frameIndex <= 15 && !battle.overlapping && !battle.paused) {
                entity.center.x += entity.lane * 5;
                entity.bounds.lowerLeft.x += entity.lane * 5;
            }
        }
    }

    // Frames after the first two are drawn double width
    @Override
    public void drawState19(float k, float l) {
        frame8 = animSet.emoteAnimation.getStepFrame(entity.lastStep, entity);
        // frameIndex 0 or 1 gives a width of lane * 128, and any later index gives lane * 256;
        // with lane = -1 that is -128 and then -256.
        if (entity.frameIndex == 0 || entity.frameIndex == 1)
            graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
        else
            graphics.drawSprite(k, l, entity.lane * 256, 128, frame8);
    }

    @Override
    public void drawState20(float k, float l) {
        // Applies the same narrow-then-wide width rule to tauntAnimation.
        frame8 = animSet.tauntAnimation.getStepFrame(entity.lastStep, entity);
        if (entity.frameIndex == 0 || entity.frameIndex == 1)
            graphics.drawSprite(k, l, entity.lane * 128, 128, frame8);
        else
            graphics.drawSprite(k, l, entity.lane * 256, 128, frame8);
    }
}
