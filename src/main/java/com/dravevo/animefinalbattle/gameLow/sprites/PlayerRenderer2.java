package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.FighterRenderer;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Draws one fighter from its animationHit assets and drives its two special attacks, the
 * projectile in state 19 and the beam in state 20.
 */
public class PlayerRenderer2 extends FighterRenderer
{

    public PlayerRenderer2(Graphics graphics, BattleController world, Fighter player)
    {
        super.graphics = graphics;
        super.battle = world;
        super.fighter = player;
        super.assets = player.animationHit;
        super.texture = player.animationHit.texture;
        // The opponent is whichever battle fighter is not this one, compared by reference, and it
        // is fixed for this renderer's lifetime.
        super.opponent = player == super.battle.leftFighter ? super.battle.rightFighter : super.battle.leftFighter;
        player.customRenderer = true;
    }

    @Override
    public void begin()
    {
        // All draw calls must fall between begin and end, which bracket one batch on this
        // fighter's texture.
        super.graphics.beginBatch(super.texture);
    }

    @Override
    public void drawIdle(float x, float y)
    {
        super.currentFrame = super.assets.idle.getKeyFrame(super.battle.deltaTime, super.fighter);
        // Poses are 128 units square. Multiplying the width by direction gives the sign that sets
        // facing.
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawShadow(float x, float y, float scale)
    {
        super.graphics.drawRegion(x, y, 64F * scale, 64F, super.assets.shadow);
    }

    @Override
    public void drawGuardScaled(float x, float y, float width, float height)
    {
        super.currentFrame = super.assets.guard;
        super.graphics.drawRegion(x, y, width * super.fighter.direction, height, super.currentFrame);
    }

    @Override
    public void end()
    {
        super.graphics.endBatch();
    }

    @Override
    public void drawGuard(float x, float y)
    {
        super.currentFrame = super.assets.guard;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void reloadTexture()
    {
        super.texture.reload();
    }

    @Override
    public void drawKnockbackRight(float x, float y)
    {
        super.currentFrame = super.assets.knockback.getFrame(super.fighter.stateTime);
        super.graphics.drawRegion(x, y, 128F, 128F, super.currentFrame);
    }

    @Override
    public void dispose()
    {
    }

    @Override
    public void drawKnockbackLeft(float x, float y)
    {
        super.currentFrame = super.assets.knockback.getFrame(super.fighter.stateTime);
        // Knockback ignores direction. The left variant always uses a negative width and the right
        // variant a positive one.
        super.graphics.drawRegion(x, y, -128F, 128F, super.currentFrame);
    }

    @Override
    public void drawPunch(float x, float y)
    {
        super.currentFrame = super.assets.punch.getActionFrame(super.fighter.actionTime, super.fighter);
        // Draw methods also set hitStrength, so an attack's strength is only current once its draw
        // has run this frame: punch 1, kick 2, strong punch and combo 3, power attack 5.
        super.fighter.hitStrength = 1;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawStrongPunch(float x, float y)
    {
        super.currentFrame = super.assets.strongPunch.getActionFrame(super.fighter.actionTime, super.fighter);
        super.fighter.hitStrength = 3;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawKick(float x, float y)
    {
        super.currentFrame = super.assets.kick.getActionFrame(super.fighter.actionTime, super.fighter);
        super.fighter.hitStrength = 2;
        // Kick and combo frames are 192 wide, wider than the standard 128 pose.
        super.graphics.drawRegion(x, y, 192F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawComboAttack(float x, float y)
    {
        super.currentFrame = super.assets.combo.getActionFrame(super.fighter.actionTime, super.fighter);
        super.fighter.hitStrength = 3;
        super.graphics.drawRegion(x, y, 192F * super.fighter.direction, 128F, super.currentFrame);
        // Effect overlay for frames 3 to 6
        if(super.fighter.frameIndex >= 3 && super.fighter.frameIndex <= 6)
        {
            // Combo frames 3 to 6 map to effect frames 0 to 3. The effect is drawn 48 units ahead
            // in the facing direction and 16 up.
            super.graphics.drawRegion(x + 48F * super.fighter.direction, y + 16F, 128F * super.fighter.direction, 192F, super.assets.comboEffect.getFrameAt(super.fighter.frameIndex - 3));
        }
    }

    @Override
    public void drawPowerAttack(float x, float y)
    {
        super.currentFrame = super.assets.powerAttack.getActionFrame(super.fighter.actionTime, super.fighter);
        super.fighter.hitStrength = 5;
        // This is called on every draw of the power attack, not once per attack.
        super.fighter.setHitEffect(5, 0.05F, 10);
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
        // Effect overlay for frames 5 to 10
        if(super.fighter.frameIndex >= 5 && super.fighter.frameIndex <= 10)
        {
            // Power attack frames 5 to 10 map to effect frames 0 to 5.
            super.graphics.drawRegion(x, y + 4F, 192F * super.fighter.direction, 128F, super.assets.powerEffect.getFrameAt(super.fighter.frameIndex - 5));
        }
    }

    @Override
    public void drawWalkForward(float x, float y)
    {
        super.currentFrame = super.assets.walkForward.getKeyFrame(super.battle.deltaTime, super.fighter);
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawWalkBackward(float x, float y)
    {
        super.currentFrame = super.assets.walkBackward.getKeyFrame(super.battle.deltaTime, super.fighter);
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawJump(float x, float y)
    {
        super.currentFrame = super.assets.jump;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawCrouch(float x, float y)
    {
        super.currentFrame = super.assets.crouch;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawHurt(float x, float y)
    {
        super.currentFrame = super.assets.hurt;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawFall(float x, float y)
    {
        super.currentFrame = super.assets.jump;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawKnockedDown(float x, float y)
    {
        super.currentFrame = super.assets.knockedDown;
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }

    @Override
    public void drawDash(float x, float y)
    {
        super.currentFrame = super.assets.dash;
        // Dash and teleport frames face by teleportDirection, not by direction.
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawDashEnd(float x, float y)
    {
        super.currentFrame = super.assets.dashEnd;
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawTeleportOut(float x, float y)
    {
        super.currentFrame = super.assets.teleportOut;
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawTeleportStand(float x, float y)
    {
        // The stand and ground frames come from the shared GameResources rather than this
        // fighter's assets.
        super.currentFrame = GameResources.teleportStand;
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawTeleportIn(float x, float y)
    {
        super.currentFrame = super.assets.teleportIn;
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawTeleportGround(float x, float y)
    {
        super.currentFrame = GameResources.teleportGround;
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    @Override
    public void drawTeleportAttack(float x, float y)
    {
        super.currentFrame = super.assets.teleportAttack.getActionFrame(super.fighter.actionTime, super.fighter);
        super.graphics.drawRegion(x, y, 128F * super.fighter.teleportDirection, 128F, super.currentFrame);
    }

    // Spawns and moves the projectile of special states 19 and 20 and checks it against the opponent
    @Override
    public void updateSpecials(float x, float y)
    {
        if(super.fighter.state == 19)
        {
            if(super.fighter.frameIndex == 0)
            {
                // The projectile spawns 100 units ahead of center in the facing direction. For
                // example, center.x 400 facing -1 gives 300.
                super.fighter.projectileX = super.fighter.center.x + 100F * super.fighter.direction;
                super.fighter.projectileY = super.fighter.center.y + 32F;
                super.fighter.projectileWidth = 128F;
                super.fighter.projectileHeight = 192F;
                super.fighter.specialDamage = 20F;
                super.fighter.projectile = new Projectile(super.fighter.projectileX, super.fighter.projectileY, super.fighter.projectileWidth, super.fighter.projectileHeight);
                super.fighter.projectileGate = new StageGate(super.fighter.projectile.stage, 0, 1);
                // Only this special restarts the charge overlay when its projectile spawns.
                super.assets.projectileCharge.reset();
            }
            // frameIndex is saved in prevState so the draw methods can hold this pose while the
            // gate is open. This method must therefore run before the draw in the same tick.
            super.prevState = super.fighter.frameIndex;
            // This relies on frame 0 having run first in this state, because frame 0 is the only
            // place here that creates projectile and projectileGate.
            super.fighter.projectileGate.update(super.fighter.projectile.stage);
            if(super.fighter.frameIndex > 0)
            {
                if(super.fighter.projectileGate.isOpen())
                {
                    if(super.fighter.projectile.stage == 2 && !super.fighter.projectileHit)
                    {
                        // The speed is one fifth of Projectile.SPEED, signed by facing. With
                        // direction -1 the velocity is -SPEED/5.
                        super.fighter.projectile.setVelocity((Projectile.SPEED * super.fighter.direction) / 5F);
                    }
                } else
                if(super.fighter.frameIndex == 4 && super.fighter.projectile.stage < 2)
                {
                    // At frameIndex 4 a closed gate forces the projectile into stage 2, the only
                    // stage that receives velocity once the gate opens.
                    super.fighter.projectile.stage = 2;
                }
            }
            if(super.fighter.frameIndex > 0 && super.fighter.projectile != null)
            {
                super.fighter.projectile.update(super.battle.deltaTime);
                // A hit counts only while frameIndex is 4. An overlap on any other frame is
                // ignored.
                if(Collision.overlaps(super.fighter.projectile.bounds, super.opponent.bounds) && super.fighter.frameIndex == 4)
                {
                    super.fighter.projectileHit = true;
                    // Stopping the projectile and setting projectileHit keeps the stage-2 branch
                    // above from giving it speed again on later frames.
                    super.fighter.projectile.setVelocity(0.0F);
                    // This check keeps a hit that stays overlapping across several updates from
                    // restarting an effect that is already playing.
                    if(!super.fighter.hitEffect.isActive())
                    {
                        super.fighter.hitEffect.start();
                    }
                }
            }
        } else
        if(super.fighter.state == 20)
        {
            if(super.fighter.frameIndex == 0)
            {
                // The beam starts at the fighter's center as a 242 by 32 box, 16 units above
                // center.
                super.fighter.projectileX = super.fighter.center.x;
                super.fighter.projectileY = super.fighter.center.y + 16F;
                super.fighter.projectileWidth = 242F;
                super.fighter.projectileHeight = 32F;
                super.fighter.specialDamage = 20F;
                super.fighter.projectile = new Projectile(super.fighter.projectileX, super.fighter.projectileY, super.fighter.projectileWidth, super.fighter.projectileHeight);
                super.fighter.projectileGate = new StageGate(super.fighter.projectile.stage, 0, 1);
            }
            super.prevState = super.fighter.frameIndex;
            super.fighter.projectileGate.update(super.fighter.projectile.stage);
            if(super.fighter.frameIndex > 0 && super.fighter.projectile != null)
            {
                // Unlike state 19, movement and the hit test run before the stage logic, so a
                // velocity set below takes effect on the next update.
                super.fighter.projectile.update(super.battle.deltaTime);
                // The beam registers a hit only on frameIndex 9.
                if(Collision.overlaps(super.fighter.projectile.bounds, super.opponent.bounds) && super.fighter.frameIndex == 9)
                {
                    super.fighter.projectileHit = true;
                    super.fighter.projectile.setVelocity(0.0F);
                    if(!super.fighter.hitEffect.isActive())
                    {
                        super.fighter.hitEffect.start();
                    }
                }
            }
            if(super.fighter.frameIndex > 0)
            {
                if(super.fighter.projectileGate.isOpen())
                {
                    if(super.fighter.projectile.stage == 2 && !super.fighter.projectileHit)
                    {
                        super.fighter.projectile.setVelocity((Projectile.SPEED * super.fighter.direction) / 5F);
                    }
                } else
                if(super.fighter.frameIndex == 9 && super.fighter.projectile.stage < 2)
                {
                    // Entering stage 2 also moves the beam 45 units along x. This happens once,
                    // since the stage < 2 check fails afterwards.
                    super.fighter.projectile.stage = 2;
                    super.fighter.projectile.center.x += 45F;
                }
            }
        }
    }

    @Override
    public void drawProjectileSpecial(float x, float y)
    {
        if(super.fighter.frameIndex == 0)
        {
            super.currentFrame = super.assets.projectileSpecial.getActionFrame(super.fighter.actionTime, super.fighter);
            super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
        } else
        if(super.fighter.projectileGate.isOpen())
        {
            // While the gate is open the pose freezes on the frame saved in prevState instead of
            // following actionTime.
            super.currentFrame = super.assets.projectileSpecial.getFrameAt(super.prevState);
            if(super.fighter.frameIndex >= 3 && super.fighter.frameIndex <= 4)
            {
                // On frames 3 and 4 the wide region is rotated by 90 degrees times direction, so
                // +90 facing one way and -90 the other.
                super.graphics.drawRotatedRegion(x, y, 192F * super.fighter.direction, 128F, ((float)super.fighter.direction) * 90F, super.currentFrame);
            } else
            if(super.fighter.frameIndex == 5)
            {
                super.graphics.drawRegion(x, y, 192F * super.fighter.direction, 128F, super.currentFrame);
            } else
            {
                super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
            }
        } else
        {
            super.currentFrame = super.assets.projectileSpecial.getActionFrame(super.fighter.actionTime, super.fighter);
            if(super.fighter.frameIndex >= 3 && super.fighter.frameIndex <= 4)
            {
                super.graphics.drawRotatedRegion(x, y, 192F * super.fighter.direction, 128F, ((float)super.fighter.direction) * 90F, super.currentFrame);
            } else
            if(super.fighter.frameIndex == 5)
            {
                super.graphics.drawRegion(x, y, 192F * super.fighter.direction, 128F, super.currentFrame);
            } else
            {
                super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
            }
        }
        // The flying projectile is drawn only from stage 1 on. Its charge overlay plays until
        // finished, and only state 19 resets it at spawn.
        if(super.fighter.frameIndex > 0 && super.fighter.projectile != null && super.fighter.projectile.stage >= 1)
        {
            super.graphics.drawRegion(super.fighter.projectile.center.x, super.fighter.projectile.center.y, 128F * super.fighter.direction, 192F, super.assets.projectileFlight.getFrame(super.fighter.stateTime));
            if(!super.assets.projectileCharge.finished)
            {
                super.graphics.drawRegion(x + 128F * super.fighter.direction, y, 256F * super.fighter.direction, 128F, super.assets.projectileCharge.update(super.battle.deltaTime));
            }
        }
    }

    @Override
    public void drawBeamSpecial(float x, float y)
    {
        if(super.fighter.frameIndex > 0 && super.fighter.projectile != null && super.fighter.projectile.stage >= 1)
        {
            // The beam is drawn before the fighter, which is drawn last in this method and so sits
            // on top.
            super.graphics.drawRegion(super.fighter.projectile.center.x, super.fighter.projectile.center.y, 256F * super.fighter.direction, 64F, super.assets.beam.getFrameAt(3));
        }
        if(super.fighter.frameIndex == 0)
        {
            super.currentFrame = super.assets.beamSpecial.getActionFrame(super.fighter.actionTime, super.fighter);
        } else
        if(!super.fighter.projectileGate.isOpen())
        {
            super.currentFrame = super.assets.beamSpecial.getActionFrame(super.fighter.actionTime, super.fighter);
            if(super.fighter.frameIndex >= 2 && super.fighter.frameIndex <= 5)
            {
                // Frames 2 to 5 step through beam frames 0 to 3.
                super.graphics.drawRegion(super.fighter.projectile.center.x, super.fighter.projectile.center.y, 256F * super.fighter.direction, 64F, super.assets.beam.getFrameAt(super.fighter.frameIndex - 2));
            } else
            if(super.fighter.frameIndex >= 6 && super.fighter.frameIndex <= 8)
            {
                // Frames 6 to 8 hold beam frame 3 and push it forward by frameIndex * 15 - 5
                // units, giving 85, 100 and 115.
                super.graphics.drawRegion(super.fighter.projectile.center.x + (super.fighter.frameIndex * 15 - 5), super.fighter.projectile.center.y, 256F * super.fighter.direction, 64F, super.assets.beam.getFrameAt(3));
                if(super.fighter.frameIndex == 7)
                {
                    super.graphics.drawRegion(x + 128F * super.fighter.direction, y + 16F, 128F * super.fighter.direction, 128F, super.assets.beamFlashStart);
                }
                if(super.fighter.frameIndex == 8)
                {
                    super.graphics.drawRegion(x + 128F * super.fighter.direction, y + 16F, 128F * super.fighter.direction, 128F, super.assets.beamFlashEnd);
                }
            }
        } else
        {
            // With the gate open, the pose is held on the frame saved in prevState by
            // updateSpecials.
            super.currentFrame = super.assets.beamSpecial.getFrameAt(super.prevState);
        }
        super.graphics.drawRegion(x, y, 128F * super.fighter.direction, 128F, super.currentFrame);
    }
}
