package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Draws one fighter from its animationHit assets. Several draw methods also write fighter fields
 * (hitCount, maxSpeed), so skipping a draw call changes game state too.
 */
public class CharacterSprite extends Scene {

    public CharacterSprite(Graphics graphics, BattleController battle, Fighter unit)
    {
        this.graphics = graphics;
        this.battle = battle;
        this.unit = unit;

        assets = unit.animationHit;
        texture = assets.atlas;

        // The opponent is used only for the projectile overlap test in updateSkill. A unit that is
        // neither fighter gets leftFighter as its target.
        target = unit == battle.leftFighter ? battle.rightFighter : battle.leftFighter;

        // Every fighter wrapped by this sprite starts stunned and able to block.
        unit.stunned = true;
        unit.canBlock = true;
    }

    @Override
    public void beginBatch()
    {
        graphics.beginBatch(texture);
    }

    @Override
    public void drawIdle(float x, float y)
    {
        frame5 = assets.idleAnimation.getKeyFrame(battle.deltaTime, unit);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawShadow(float x, float y, float width)
    {
        graphics.drawSprite(x, y - 4, width*64, 64, assets.shadow);
    }

    @Override
    public void drawMove(float x, float y, float width, float height)
    {
        frame5 = assets.walkAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, width*unit.lane, height, frame5);
    }

    @Override
    public void flush()
    {
        graphics.endBatch();
    }

    @Override
    public void drawGuard(float x, float y)
    {
        // When canBlock is true the guard pose is the first idle frame. Otherwise the walk frame
        // follows distanceMoved.
        frame5 = unit.canBlock ? assets.idleAnimation.getKeyFrame(0) : assets.walkAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void updateAnimation()
    {
        texture.reload();
    }

    @Override
    public void drawHit(float x, float y)
    {
        frame5 = assets.hitAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, 128, 128, frame5);
    }

    @Override
    public void drawNothing()
    {
        // Nothing is drawn in this state.
    }

    @Override
    public void drawHitMirrored(float x, float y)
    {
        frame5 = assets.hitAnimation.getKeyFrame(unit.distanceMoved);

        // Identical to drawHit except the width is -128 instead of 128.
        graphics.drawSprite(x, y, -128, 128, frame5);
    }

    @Override
    public void drawAttackA(float x, float y)
    {
        frame5 = assets.attackAAnimation.getStepFrame(unit.lastStep, unit);

        // This draw call sets the hit count, so the value only updates while this state is being
        // drawn.
        unit.hitCount = 2;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawAttackB(float x, float y)
    {
        frame5 = assets.attackBAnimation.getStepFrame(unit.lastStep, unit);

        unit.hitCount = 1;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawJump(float x, float y)
    {
        frame5 = assets.jumpAnimation.getStepFrame(unit.lastStep, unit);

        // maxSpeed is only assigned in phase 0. Later phases keep whatever value is set then.
        if (unit.phase == 0) unit.maxSpeed = 35;

        unit.hitCount = 2;

        // Vertical offsets by phase: phase 2 draws 20 units below y, phase 3 draws 4 below, and
        // every other phase draws at y.
        if (unit.phase == 2)
            graphics.drawSprite(x, y - 20, unit.lane * 196, 128, frame5);
        else if (unit.phase == 3)
            graphics.drawSprite(x, y - 4, unit.lane * 196, 128, frame5);
        else
            graphics.drawSprite(x, y, unit.lane * 196, 128, frame5);
    }

    @Override
    public void drawCrouch(float x, float y)
    {
        frame5 = assets.crouchAnimation.getStepFrame(unit.lastStep, unit);

        if (unit.phase == 0) unit.maxSpeed = 35;

        unit.hitCount = 1;

        // The phases resolve to these y values: phase 1 at y-20, phase 2 at y+16, phase 3 at y+20,
        // and any other phase at y-14. Phases 2 and 3 also shift x back by lane*12 or lane*14 and
        // pass an extra lane*90 argument.
        if (unit.phase == 1)
            graphics.drawSprite(x, y - 14 - 6, unit.lane * 192, 128, frame5);
        else if (unit.phase == 2)
            graphics.drawSprite(x - (unit.lane*12), (y - 14) + 30, unit.lane * 192, 128, unit.lane * 90, frame5);
        else if (unit.phase == 3)
            graphics.drawSprite(x - (unit.lane*14), (y - 14) + 34, unit.lane * 192, 128, unit.lane * 90, frame5);
        else
            graphics.drawSprite(x, y - 14, unit.lane * 192, 128, frame5);

    }

    @Override
    public void drawBlock(float x, float y)
    {
        frame5 = assets.blockAnimation.getStepFrame(unit.lastStep, unit);

        if (unit.phase == 0) unit.maxSpeed = 40;

        unit.hitCount = 1;

        graphics.drawSprite(x, y - 6, unit.lane * 192, 128, frame5);
    }

    @Override
    public void drawDash(float x, float y)
    {
        frame5 = assets.dashAnimation.getKeyFrame(unit.distanceMoved);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawSpecial(float x, float y)
    {
        frame5 = assets.specialAnimation.getKeyFrame(battle.deltaTime, unit);

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawDefeat(float x, float y)
    {
        frame5 = assets.defeatFrame;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawStun(float x, float y)
    {
        frame5 = assets.stunFrame;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawCharge(float x, float y)
    {
        frame5 = assets.chargeFrame;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawKnockdown(float x, float y)
    {
        frame5 = assets.defeatFrame;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawRecover(float x, float y)
    {
        frame5 = assets.recoverFrame;

        graphics.drawSprite(x, y, unit.lane * 128, 128, frame5);
    }

    @Override
    public void drawSuper(float x, float y)
    {
        frame5 = assets.superFrame;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawUltimate(float x, float y)
    {
        frame5 = assets.ultimateFrame;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawCombo(float x, float y)
    {
        frame5 = assets.comboFrame;

        graphics.drawSprite(x, y, unit.facing * 192, 128, frame5);
    }

    @Override
    public void drawFinish(float x, float y)
    {
        frame5 = GameResources.teleportStand;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawRise(float x, float y)
    {
        frame5 = assets.riseFrame;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawFall(float x, float y)
    {
        frame5 = GameResources.teleportGround;

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void drawPower(float x, float y)
    {
        frame5 = assets.powerAnimation.getStepFrame(unit.lastStep, unit);

        graphics.drawSprite(x, y, unit.facing * 128, 128, frame5);
    }

    @Override
    public void updateSkill(float x, float y)
    {
        // Only animation ids 19 and 20 do anything here. Any other id leaves the unit untouched.
        if (unit.animationId == 19)
        {
            if (unit.phase == 0)
            {
                unit.maxSpeed = 264;
            }

            // Add the hit counter.
            unit.hitCount = 3;
        }
        else if (unit.animationId == 20)
        {
            if (unit.phase == 0)
            {
                // The impact point sits 100 units ahead along lane. For example, center.x 200 with
                // lane 1 gives impactX 300.
                unit.impactX = unit.center.x + 100 * unit.lane;
                unit.impactY = unit.center.y;

                unit.bounceX = 128;
                unit.bounceY = 64;

                // Set the character speed.
                unit.maxSpeed = 40;

                // Set up the projectile.
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);

                // hitEffect and hitbox are only created in phase 0. The setStage call below runs
                // in every phase, so phase 0 must run before any later phase.
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            // drawOverlay reads lastState to pick a fixed overlay key frame once the hitbox is
            // ready.
            lastState = unit.phase;

            // Update the current stage bounds.
            unit.hitbox.setStage(unit.hitEffect.hitState);

            if (unit.phase > 0)
            {
                if (unit.hitbox.isReady())
                {
                    // The projectile is only re-aimed while hitState is 2 and the unit is not
                    // locked. The target is unitScale*lane/5.
                    if (unit.hitEffect.hitState == 2 && !unit.locked)
                    {
                        unit.hitEffect.setTargetX((Projectile.unitScale * unit.lane)/5f);
                    }
                }
                else
                {
                    // Update the hit state.
                    if (unit.phase == 4)
                    {
                        // In phase 4, an unready hitbox raises hitState to at least 2. This step
                        // never lowers it.
                        if (unit.hitEffect.hitState < 2)
                            unit.hitEffect.hitState = 2;
                    }
                }
            }

            // Update the bouncing effect.
            if (unit.phase > 0 && unit.hitEffect != null)
            {
                // The projectile advances by the battle's deltaTime, and only after phase 0.
                unit.hitEffect.update(battle.deltaTime);

                if (Collision.overlaps(unit.hitEffect.bounds, target.bounds))
                {
                    // If we hit the target.
                    // Freeze the unit.
                    if (unit.phase == 4)
                    {
                        // Locking stops the re-aiming above for later frames. The timer is started
                        // only once, even if the overlap repeats.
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
    public void drawEffect(float x, float y)
    {
        frame5 = assets.effectAnimation.getStepFrame(unit.lastStep, unit);

        if (unit.phase >= 3 && unit.phase <= 5)
        {
            graphics.drawSprite(x, y - 4, unit.lane * 192, 128, frame5);
            // The overlay sits lane*192 to the side. Its key frame is phase-3, so phases 3 to 5
            // use frames 0 to 2.
            graphics.drawSprite(x + (unit.lane * 192) / 1, y, (unit.lane * 256) / 1, 128, assets.effectOverlayAnimation.getKeyFrame(unit.phase - 3));
        }
        else if (unit.phase == 6)
        {
            graphics.drawSprite(x, y - 4, unit.lane * 192, 128, frame5);
        }
        else
            graphics.drawSprite(x, y, unit.lane * 192, 128, frame5);
    }

    @Override
    public void drawOverlay(float x, float y)
    {
        float posX, posY;

        // During phase 0 or while the hitbox is not ready, the overlay steps through its frames.
        // After that it holds the key frame for lastState. The phase test comes first, so hitbox
        // is not read in phase 0.
        frame5 = (unit.phase == 0) || !unit.hitbox.isReady() ? assets.overlayAnimation.getStepFrame(unit.lastStep, unit) : assets.overlayAnimation.getKeyFrame(lastState);

        graphics.drawSprite(x, y, unit.lane * 192, 128, frame5);

        // Draw the projectile.
        if (unit.phase > 0 && unit.hitEffect != null)
        {
            // The projectile sprite appears only once hitState reaches 1.
            if (unit.hitEffect.hitState >= 1)
            {
                posX = unit.hitEffect.position.x;
                posY = unit.hitEffect.position.y;

                graphics.drawSprite(posX, posY, unit.lane * 128, 192, assets.projectileFrame);
            }
        }
    }
}
