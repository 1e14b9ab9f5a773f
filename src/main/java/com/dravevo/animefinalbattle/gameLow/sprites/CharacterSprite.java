/*
 * Draws one fighter's current animation state, taking frames from the fighter's animationHit set
 * and choosing and sizing them from the fighter's fields (distanceMoved, lastStep, frameIndex,
 * lane, facing). Draw calls are meant to run between beginDraw, which opens a batch on the set's
 * texture, and endDraw, which closes it. Several draw methods also write back to the fighter,
 * setting hitCount and, on frame 0, maxSpeed. For animation 20, setPosition creates and advances a
 * Projectile and a StageGate, and drawState20 then draws the body and the projectile using
 * lastState saved by setPosition.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class CharacterSprite extends Scene {

    BattleController battle;
    Fighter unit;
    Fighter target;
    /**
     * Holds the region picked by the latest draw call; every draw method overwrites it before
     * drawing, so nothing carries over between calls.
     */
    TextureRegion frame5;
    /**
     * Frame index stored by setPosition on each animation-20 update; drawState20 holds the victory
     * animation on this frame once the hitbox is ready.
     */
    int lastState;
    CharacterSpriteSet assets;

    public CharacterSprite(Graphics graphics, BattleController battle, Fighter unit)
    {
        this.graphics = graphics;
        this.battle = battle;
        this.unit = unit;

        // The fighter's animation set also serves as the scene's font, and its texture is the one
        // batched in beginDraw and disposed in release.
        assets = unit.animationHit;
        font = assets;
        texture = assets.texture;

        // The opponent is whichever battle fighter this sprite does not draw; if unit is neither
        // fighter, the target falls to leftFighter.
        target = unit == battle.leftFighter ? battle.rightFighter : battle.leftFighter;

        // Because canBlock starts true, drawDefault shows the still idle frame 0 until something
        // clears it.
        unit.stunned = true;
        unit.canBlock = true;
    }

    @Override
    public void beginDraw()
    {
        graphics.beginBatch(texture);
    }

    @Override
    public void drawState23(float x, float y)
    {
        // This idle frame is picked from battle.deltaTime and the fighter, not from distanceMoved.
        frame5 = assets.idleAnimation.getKeyFrame(battle.deltaTime, unit);

        // The width's sign follows lane: lane -1 gives -128 and lane 1 gives 128, while the height
        // stays 128.
        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawPortrait(float x, float y, float width)
    {
        // The shadow sits 4 units below y and is width*64 wide by 64 high, independent of lane.
        graphics.drawSprite(x, y - 4, width*64, 64, assets.shadow);
    }

    @Override
    public void drawScaled(float x, float y, float width, float height)
    {
        frame5 = assets.walkAnimation.getKeyFrame(unit.distanceMoved);

        // The caller's width is multiplied by lane, so width 100 with lane -1 is drawn as -100.
        graphics.drawSprite(x, y, width*unit.lane, height, frame5);
    }

    @Override
    public void endDraw()
    {
        graphics.endBatch();
    }

    @Override
    public void drawDefault(float x, float y)
    {
        // While canBlock is set, the idle animation stays on frame 0; otherwise the walk frame
        // follows distanceMoved.
        frame5 = unit.canBlock ? assets.idleAnimation.getKeyFrame(0) : assets.walkAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void release()
    {
        // Disposes the texture of the fighter's animation set, so regions from that set should not
        // be drawn after release.
        texture.dispose();
    }

    @Override
    public void drawState2(float x, float y)
    {
        frame5 = assets.dashAnimation.getKeyFrame(unit.distanceMoved);

        // This dash state always uses width +128, ignoring lane; drawState1 draws the same frames
        // with -128.
        graphics.drawSprite(x, y, 128, 128, frame5);
    }

    @Override
    public void play()
    {
        // Nothing is drawn in this state.
    }

    @Override
    public void drawState1(float x, float y)
    {
        frame5 = assets.dashAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, -128, 128, frame5);
    }

    @Override
    public void drawState3(float x, float y)
    {
        frame5 = assets.specialAnimation.getStepFrame(unit.lastStep, unit);

        // hitCount is rewritten on every draw of this state, not only on the first frame.
        unit.hitCount = 2;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState4(float x, float y)
    {
        frame5 = assets.chargeAnimation.getStepFrame(unit.lastStep, unit);

        unit.hitCount = 1;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState5(float x, float y)
    {
        frame5 = assets.blockAnimation.getStepFrame(unit.lastStep, unit);

        // maxSpeed is set only while frame 0 is shown; later frames leave whatever value the
        // fighter has.
        if (unit.frameIndex == 0) unit.maxSpeed = 35;

        unit.hitCount = 2;

        // Frames 2 and 3 are offset by -20 and -4 in y; the 196 width, against 128 elsewhere, fits
        // the wider block frames.
        if (unit.frameIndex == 2)
            graphics.drawSprite(x, y - 20, unit.lane * 196, 128, frame5);
        else if (unit.frameIndex == 3)
            graphics.drawSprite(x, y - 4, unit.lane * 196, 128, frame5);
        else
            graphics.drawSprite(x, y, unit.lane * 196, 128, frame5);
    }

    @Override
    public void drawState6(float x, float y)
    {
        frame5 = assets.kickAnimation.getStepFrame(unit.lastStep, unit);

        if (unit.frameIndex == 0) unit.maxSpeed = 35;

        unit.hitCount = 1;

        // The base y is y-14; frame 1 goes 6 lower, while frames 2 and 3 shift x against lane by
        // 12 and 14, add 30 and 34 to the base and pass an extra lane*90 argument. For example,
        // lane 1 on frame 2 draws at (x-12, y+16).
        if (unit.frameIndex == 1)
            graphics.drawSprite(x, y - 14 - 6, unit.lane * 192, 128, frame5);
        else if (unit.frameIndex == 2)
            graphics.drawSprite(x - (unit.lane*12), (y - 14) + 30, unit.lane * 192, 128, unit.lane * 90, frame5);
        else if (unit.frameIndex == 3)
            graphics.drawSprite(x - (unit.lane*14), (y - 14) + 34, unit.lane * 192, 128, unit.lane * 90, frame5);
        else
            graphics.drawSprite(x, y - 14, unit.lane * 192, 128, frame5);

    }

    @Override
    public void drawState7(float x, float y)
    {
        frame5 = assets.ultimateAnimation.getStepFrame(unit.lastStep, unit);

        if (unit.frameIndex == 0) unit.maxSpeed = 40;

        unit.hitCount = 1;

        // Every ultimate frame is drawn 6 units lower in y and 192 wide.
        graphics.drawSprite(x, y - 6, unit.lane * 192, 128, frame5);
    }

    @Override
    public void drawState8(float x, float y)
    {
        frame5 = assets.skillAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState9(float x, float y)
    {
        frame5 = assets.castAnimation.getKeyFrame(battle.deltaTime, unit);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState10(float x, float y)
    {
        frame5 = assets.standRegion;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState11(float x, float y)
    {
        frame5 = assets.throwRegion;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState12(float x, float y)
    {
        frame5 = assets.grabRegion;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState13(float x, float y)
    {
        frame5 = assets.standRegion;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState14(float x, float y)
    {
        frame5 = assets.readyRegion;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawState15(float x, float y)
    {
        frame5 = assets.hitRegion;

        // From here on, the width's sign comes from facing instead of lane.
        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawState16(float x, float y)
    {
        frame5 = assets.jumpRegion;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawState17(float x, float y)
    {
        frame5 = assets.fallRegion;

        graphics.drawSprite(x, y, unit.facing * 192, 128, frame5);
    }

    @Override
    public void drawOverlay(float x, float y)
    {
        // The overlay and the aura use shared GameResources regions, not the fighter's set.
        frame5 = GameResources.teleportStand;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawState21(float x, float y)
    {
        frame5 = assets.thumbnailRegion;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawAura(float x, float y)
    {
        frame5 = GameResources.teleportGround;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawState18(float x, float y)
    {
        frame5 = assets.jumpAnimation.getStepFrame(unit.lastStep, unit);

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void setPosition(float x, float y)
    {
        // x and y are not read; only animations 19 and 20 change fighter state here, and other ids
        // do nothing.
        if (unit.animationId == 19)
        {
            if (unit.frameIndex == 0)
            {
                unit.maxSpeed = 264;
            }

            // Add the hit counter.
            unit.hitCount = 3;
        }
        else if (unit.animationId == 20)
        {
            if (unit.frameIndex == 0)
            {
                // On frame 0 the impact point lies 100 units along lane from the fighter's center,
                // e.g. center x 300 with lane -1 gives impactX 200; the projectile starts there
                // with bounce values 128 and 64.
                unit.impactX = unit.center.x + 100 * unit.lane;
                unit.impactY = unit.center.y;

                unit.bounceX = 128;
                unit.bounceY = 64;

                // Set the character speed.
                unit.maxSpeed = 40;

                // Set up the projectile.
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);

                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            // The later steps read hitbox and hitEffect, which only the frame-0 pass creates, so
            // frame 0 must be processed first.
            lastState = unit.frameIndex;

            // Update the current stage bounds.
            unit.hitbox.setStage(unit.hitEffect.hitState);

            // After frame 0: if the gate is ready, the projectile is stationary at state 2 and the
            // fighter is unlocked, its target x becomes unitScale*lane/5. If the gate is not
            // ready, frame 4 raises a hitState of 0 or 1 to 2.
            if (unit.frameIndex > 0)
            {
                if (unit.hitbox.isReady())
                {
                    if (unit.hitEffect.hitState == 2 && !unit.locked)
                    {
                        unit.hitEffect.setTargetX((Projectile.unitScale * unit.lane)/5f);
                    }
                }
                else
                {
                    // Update the hit state.
                    if (unit.frameIndex == 4)
                    {
                        if (unit.hitEffect.hitState < 2)
                            unit.hitEffect.hitState = 2;
                    }
                }
            }

            // Update the bouncing effect.
            if (unit.frameIndex > 0 && unit.hitEffect != null)
            {
                // The projectile advances by battle.deltaTime on every update after frame 0.
                unit.hitEffect.update(battle.deltaTime);

                // Only an overlap during frame 4 locks the fighter, zeroes the projectile's target
                // and starts the timer once; locked then blocks the ready branch from setting the
                // target again.
                if (Collision.overlaps(unit.hitEffect.bounds, target.bounds))
                {
                    // If we hit the target.
                    // Freeze the unit.
                    if (unit.frameIndex == 4)
                    {
                        unit.locked = true;
                        // Stop the projectile.
                        unit.hitEffect.setTargetX(0);
                        // Start the timer if it isn't running.
                        if (!unit.timer.isStarted()) unit.timer.start();
                    }
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y)
    {
        frame5 = assets.effectAnimation.getStepFrame(unit.lastStep, unit);

        // Frames 3 to 5 draw the body plus attackAnimation key frame frameIndex-3 (0 to 2), one
        // 192-wide step along lane and 256 wide; for example, frame 4 with lane 1 draws key 1 at
        // x+192.
        if (unit.frameIndex >= 3 && unit.frameIndex <= 5)
        {
            graphics.drawSprite(x, y - 4, unit.lane * 192, 128, frame5);
            graphics.drawSprite(x + (unit.lane * 192) / 1, y, (unit.lane * 256) / 1, 128, assets.attackAnimation.getKeyFrame(unit.frameIndex - 3));
        }
        else if (unit.frameIndex == 6)
        {
            graphics.drawSprite(x, y - 4, unit.lane * 192, 128, frame5);
        }
        else
            graphics.drawSprite(x, y, unit.lane * 192, 128, frame5);
    }

    @Override
    public void drawState20(float x, float y)
    {
        float posX, posY;

        // On frame 0, or while the hitbox is not ready, the victory frame follows lastStep; once
        // ready, it freezes at the key frame saved in lastState.
        frame5 = (unit.frameIndex == 0) || !unit.hitbox.isReady() ? assets.victoryAnimation.getStepFrame(unit.lastStep, unit) : assets.victoryAnimation.getKeyFrame(lastState);

        graphics.drawSprite(x, y, unit.lane * 192, 128, frame5);

        // Draw the projectile.
        if (unit.frameIndex > 0 && unit.hitEffect != null)
        {
            // The projectile appears only once hitState reaches 1, drawn at its own position
            // rather than the fighter's.
            if (unit.hitEffect.hitState >= 1)
            {
                posX = unit.hitEffect.position.x;
                posY = unit.hitEffect.position.y;

                graphics.drawSprite(posX, posY, unit.lane * 128, 192, assets.specialRegion);
            }
        }
    }
}
