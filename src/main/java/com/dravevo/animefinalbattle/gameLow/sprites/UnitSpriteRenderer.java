/*
 * Draws one fighter from its sprite set and also steps three of its moves (animation ids 6, 19 and
 * 20). The constructor binds the fighter, takes its animationHit set as the active sprite set and
 * picks the other of the controller's two fighters as the opponent. Each frame, beginDraw binds
 * the current texture, one draw method picks a region from the fighter's frame state and draws it,
 * and endDraw closes the batch. Several draw methods write back to the fighter (hitCount,
 * maxSpeed, frameIndex), and setPosition sets up and moves the projectile, so drawing changes the
 * fighter's state.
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

/**
 * Draws one fighter's animations; the opponent is kept for projectile collision checks.
 */
public class UnitSpriteRenderer extends Scene
{
    /**
     * Last region picked by a draw method; each draw method overwrites it before use, so no value
     * carries between them.
     */
    TextureRegion regions;
    /**
     * Texture of the active sprite set: bound in beginDraw, swapped by play and disposed in
     * release.
     */
    Texture textures;
    public UnitSpriteRenderer(Graphics graphics, BattleController camera, Fighter target)
    {
        this.graphics = graphics;
        this.camera = camera;
        leftBound = target;
        font = target.animationHit;
        textures = font.texture;
        // The opponent is found by reference: if target is the controller's leftFighter the
        // opponent is rightFighter, and any other fighter gets leftFighter.
        rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
        target.stunned = true;
        // With canBlock true, drawDefault shows deathAnimation instead of walkAnimation until
        // something clears the flag.
        target.canBlock = true;
    }

    @Override
    public void beginDraw()
    {
        // Binds whatever texture play last selected, so a sprite-set swap only shows from the next
        // beginDraw on.
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float _x, float _y)
    {
        regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        // The width is lane * 128, so lane sets its size and sign: lane 1 gives 128, lane -1 gives
        // -128.
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawPortrait(float _x, float _y, float _scalex)
    {
        graphics.drawRegion(_x, _y, _scalex * 96, 96, font.iconRegion);
    }

    @Override
    public void drawScaled(float _x, float _y, float _scalex, float _scaley)
    {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        // Unlike the fixed-size methods, the caller's scale sets the height and scales the width
        // by lane.
        graphics.drawRegion(_x, _y, _scalex * leftBound.lane, _scaley, regions);
    }

    @Override
    public void endDraw()
    {
        graphics.end();
    }

    @Override
    public void drawDefault(float _x, float _y)
    {
        regions = (leftBound.canBlock ? font.deathAnimation : font.walkAnimation).getFrame(leftBound.distanceMoved);
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void release()
    {
        // Disposes only the texture current at this point; textures used before a swap in play are
        // not touched here.
        textures.dispose();
    }

    @Override
    public void drawState2(float _x, float _y)
    {
        regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(_x, _y, 128, 128, regions);
    }

    @Override
    public void play()
    {
        // Swap the active sprite set depending on whether the fighter is jumping
        if(leftBound.jumping)
        {
            font = leftBound.animationGuard;
            textures = font.texture;
            leftBound.animationHit = leftBound.animationGuard;
        }
        else
        {
            leftBound.animationGuard = leftBound.animationHit;
            leftBound.animationHit = leftBound.animationIdle;
        }
    }

    @Override
    public void drawState1(float _x, float _y)
    {
        regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
        // Same guard frame as drawState2, but drawn with a width of -128 instead of 128.
        graphics.drawRegion(_x, _y, -128, 128, regions);
    }

    @Override
    public void drawState3(float _x, float _y)
    {
        regions = font.dodgeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // hitCount is reset to 2 on every draw of this state, not just once.
        leftBound.hitCount = 2;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState4(float _x, float _y)
    {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // maxSpeed is set only on frame 0, so it stays at 35 for the rest of the move unless other
        // code changes it.
        if(leftBound.frameIndex == 0)
        {
            leftBound.maxSpeed = 35;
        }
        leftBound.hitCount = 2;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState5(float _x, float _y)
    {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState6(float _x, float _y)
    {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
        // The attack overlay is drawn only on frames 7 to 10. It is half the body size (64), sits
        // lane * 64 ahead and 6 up on y, and uses its own distance-based frame.
        if(leftBound.frameIndex >= 7 && leftBound.frameIndex <= 10)
        {
            graphics.drawRegion(_x +  leftBound.lane * 64, _y + 6, leftBound.lane * 64, 64, font.attackAnimation.getFrame(leftBound.distanceMoved));
        }
    }

    @Override
    public void drawState7(float _x, float _y)
    {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        if(leftBound.frameIndex == 0)
        {
            leftBound.maxSpeed = 64;
        }
        leftBound.hitCount = 3;
        // The drawn width depends on the frame: frames 0 and 2 use 128; frame 1 uses 192, moved
        // back lane * 34; later frames use 256, moved forward lane * 64.
        if(leftBound.frameIndex == 0 || leftBound.frameIndex == 2)
        {
            graphics.drawRegion(_x, _y , leftBound.lane * 128, 128, regions);
        }
        else if(leftBound.frameIndex == 1)
        {
            graphics.drawRegion(_x - leftBound.lane * 34, _y, leftBound.lane * 192, 128, regions);
        }
        else
        {
            graphics.drawRegion(_x + leftBound.lane * 64, _y , leftBound.lane * 256, 128, regions);
        }
    }

    @Override
    public void drawState8(float _x, float _y)
    {
        // The only effect is that a frameIndex above 3 is pulled back to 2 before the frame
        // lookup; for example, 4 becomes 2, while 0 to 3 are left as they are.
        if(leftBound.frameIndex > 1)
            if(leftBound.frameIndex > 3)
            {
                leftBound.frameIndex = 2;
            }
        regions = font.skillAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState9(float _x, float _y)
    {
        regions = font.finishAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState10(float _x, float _y)
    {
        regions = font.standRegion;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState11(float _x, float _y)
    {
        regions = font.crouchRegion;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState12(float _x, float _y)
    {
        regions = font.blockRegion;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState13(float _x, float _y)
    {
        regions = font.standRegion;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState14(float _x, float _y)
    {
        regions = font.restRegion;
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState15(float _x, float _y)
    {
        regions = font.stunRegion;
        // This method and the fixed regions after it scale by facing rather than lane.
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState16(float _x, float _y)
    {
        regions = font.knockbackRegion;
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState17(float _x, float _y)
    {
        regions = font.faceRegion;
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawOverlay(float _x, float _y)
    {
        regions = GameResources.teleportStand;
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState21(float _x, float _y)
    {
        regions = font.thumbnailRegion;
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawAura(float _x, float _y)
    {
        regions = GameResources.teleportGround;
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState18(float _x, float _y)
    {
        regions = font.blinkAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(_x, _y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void setPosition(float _x, float _y)
    {
        // The _x and _y arguments are not used; this method acts on the fighter's own center,
        // bounds and projectile fields.
        if(leftBound.animationId == 6)
        {
            leftBound.hitCount = 7;
            // Called with hitCount already set to 7.
            leftBound.triggerGuard(4, 0.02f, 10);
            if(leftBound.frameIndex == 0)
            {
                leftBound.maxSpeed = 35;
            }
        }
        else if(leftBound.animationId == 19)
        {
            leftBound.hitCount = 10;
            // Called with hitCount already set to 10.
            leftBound.updateAttack(0.02f, 14);
            if(leftBound.frameIndex == 0)
                leftBound.maxSpeed = 64;
            // Push the fighter forward during the middle frames unless blocked
            if(leftBound.frameIndex >= 5 && leftBound.frameIndex <= 10)
            {
                if(!camera.overlapping && !camera.paused)
                {
                    // center and bounds are moved by the same 5 * lane per call so the hit box
                    // stays with the drawn position; for example, lane -1 moves both 5 units in
                    // negative x.
                    leftBound.center.x += 5 * leftBound.lane;
                    leftBound.bounds.position.x += 5 * leftBound.lane;
                }
                else
                    leftBound.frameIndex = leftBound.hitCount;
            }
        }
        else if(leftBound.animationId == 20)
        {
            // Spawn the projectile on the first frame
            if(leftBound.frameIndex == 0)
            {
                // The projectile starts lane * 84 ahead of the fighter's center, at the same
                // height. Frame 0 must run first, because only this branch creates hitEffect and
                // hitbox, and the later frames use them.
                leftBound.impactX = leftBound.center.x + leftBound.lane * 84;
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 128;
                leftBound.bounceY = 64;
                leftBound.maxSpeed = 128;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }
            // The current frame is kept in score2 so drawState20 can hold this frame once hitbox
            // reports ready.
            score2 = leftBound.frameIndex;
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            if(leftBound.frameIndex > 0)
            {
                // hitState only rises here, to at least 1 on frame 10 and to at least 2 on frame
                // 11. Once hitbox is ready and hitState is 2, the target x is set from unitScale *
                // lane / 5 until locked is set.
                if (leftBound.hitbox.isReady())
                {
                    if(leftBound.hitEffect.hitState == 2 && !leftBound.locked)
                    {
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5.0f);
                    }
                }
                else
                {
                    if(leftBound.frameIndex == 10)
                    {
                        if(leftBound.hitEffect.hitState < 1)
                        {
                            leftBound.hitEffect.hitState = 1;
                        }
                    }
                    else if(leftBound.frameIndex == 11)
                    {
                        if(leftBound.hitEffect.hitState < 2)
                        {
                            leftBound.hitEffect.hitState = 2;
                        }
                    }
                }
            }
            // Stop the projectile when it reaches the opponent
            if(leftBound.frameIndex > 0 && leftBound.hitEffect != null)
            {
                leftBound.hitEffect.update(camera.deltaTime);
                // A hit counts only on frame 11. It sets locked, which stops the ready branch
                // above from setting a new target x, sets the target x to 0, and calls start on
                // the timer if isFinished returns false.
                if(Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex == 11)
                {
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0);
                    if(!leftBound.timer.isFinished())
                    {
                        leftBound.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float _x, float _y)
    {
        regions = font.emoteAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The hit overlays are drawn only while invincible and come before the body region in draw
        // order: one copy of hit frame 0 on frame 11, and three copies of hit frame 1 on frame 12
        // and later, lane * 64, 96 and 128 ahead.
        if(leftBound.frameIndex == 11)
        {
            if(leftBound.invincible)
            {
                graphics.drawRegion(_x + leftBound.lane * 64, _y, leftBound.lane * 192, 192, font.hitAnimation.getFrame(0));
            }
        }
        else if(leftBound.frameIndex >= 12)
        {
            if(leftBound.invincible)
            {
                graphics.drawRegion(_x + leftBound.lane * 64, _y, leftBound.lane * 192, 192, font.hitAnimation.getFrame(1));
                graphics.drawRegion(_x + leftBound.lane*96, _y, leftBound.lane * 192, 192, font.hitAnimation.getFrame(1));
                graphics.drawRegion(_x + leftBound.lane*128, _y, leftBound.lane * 192, 192, font.hitAnimation.getFrame(1));
            }
        }
        graphics.drawRegion(_x, _y, leftBound.lane * 192, 128, regions);
    }

    @Override
    public void drawState20(float _x, float _y)
    {
        // The step-driven frame is used on frame 0 or while hitbox is not ready; after that, the
        // frame stored in score2 by setPosition is held.
        regions = (leftBound.frameIndex == 0 || !leftBound.hitbox.isReady()) ? font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound) : font.victoryAnimation.getFrame(score2);
        graphics.drawRegion(_x, _y, leftBound.lane * 128, 128, regions);
        if(leftBound.frameIndex > 0 && leftBound.hitEffect != null)
        {
            // The projectile sprite is drawn at the projectile's own center, not at _x/_y, once
            // hitState is at least 1: crouchAnimation at 128 by 64 normally, or the larger
            // defeatAnimation, moved lane * 64 ahead and 32 up on y, while invincible.
            if(leftBound.hitEffect.hitState >= 1)
            {
                if(!leftBound.invincible)
                {
                    graphics.drawRegion(leftBound.hitEffect.center.x, leftBound.hitEffect.center.y, leftBound.lane * 128, 64, font.crouchAnimation.getFrame(leftBound.distanceMoved));
                }
                else
                {
                    graphics.drawRegion(leftBound.hitEffect.center.x + leftBound.lane * 64,
                            leftBound.hitEffect.center.y + 32, leftBound.lane * 256, 192, font.defeatAnimation.getFrame(leftBound.distanceMoved));
                }
            }
        }
    }
}
