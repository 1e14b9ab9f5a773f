/*
 * Draws one fighter in a battle and drives the projectiles of two of its special moves. The
 * constructor binds the renderer to a Graphics batch, the BattleController and the fighter, picks
 * the opponent from the controller, and reads every animation and region from the fighter's
 * animationHit set, whose texture beginDraw binds and release disposes. Each drawStateN method
 * picks a region for one fighter state, often by frameIndex or lastStep, and draws it at the given
 * position. setPosition moves the projectile of states 19 and 20, tests it against the opponent
 * and stores the current frame in score2, which drawState19 and drawState20 reuse when the hitbox
 * gate is ready.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * The inherited fields take these roles here: camera holds the BattleController, leftBound the
 * fighter being drawn, rightBound its opponent, and font the fighter's animation set.
 */
public class PlayerRenderer2 extends Scene
{

    /**
     * Sets every inherited field that the draw methods read, so none of them are null after
     * construction.
     */
    public PlayerRenderer2(Graphics graphics, BattleController world, Fighter player)
    {
        super.graphics = graphics;
        super.camera = world;
        super.leftBound = player;
        super.font = player.animationHit;
        super.texture = player.animationHit.texture;
        // The opponent is whichever controller fighter is not this player: if player is
        // leftFighter, rightBound becomes rightFighter, otherwise leftFighter.
        super.rightBound = player == super.camera.leftFighter ? super.camera.rightFighter : super.camera.leftFighter;
        // Building the renderer also writes crouching on the fighter, so creating one changes
        // fighter state.
        player.crouching = true;
    }

    @Override
    public void beginDraw()
    {
        // Opens a batch on the fighter's own texture; endDraw closes it, and the draw calls go
        // between the two.
        super.graphics.beginBatch(super.texture);
    }

    @Override
    public void drawState23(float x, float y)
    {
        // Advances the run animation by the controller's frame time rather than by a frame index.
        super.textureRegion = super.font.runAnimation.getKeyFrame(super.camera.deltaTime, super.leftBound);
        // Width is multiplied by lane, so a negative lane gives a negative width while the height
        // stays 128.
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawPortrait(float x, float y, float scale)
    {
        // Only the width follows scale: scale 0.5 draws a 32 by 64 portrait.
        super.graphics.drawRegion(x, y, 64F * scale, 64F, super.font.portraitRegion);
    }

    @Override
    public void drawScaled(float x, float y, float width, float height)
    {
        super.textureRegion = super.font.idleRegion;
        // Uses the caller's size instead of the fixed 128, still signed by lane.
        super.graphics.drawRegion(x, y, width * super.leftBound.lane, height, super.textureRegion);
    }

    @Override
    public void endDraw()
    {
        super.graphics.endBatch();
    }

    @Override
    public void drawDefault(float x, float y)
    {
        super.textureRegion = super.font.idleRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void release()
    {
        // Disposes the texture shared by the whole animationHit set, so nothing may draw with this
        // renderer afterwards.
        super.texture.dispose();
    }

    @Override
    public void drawState2(float x, float y)
    {
        // The dash frame is chosen from distanceMoved, not from time.
        super.textureRegion = super.font.dashAnimation.getFrame(super.leftBound.distanceMoved);
        // Draws with a fixed positive width and ignores lane; drawState1 draws the same frame with
        // width -128.
        super.graphics.drawRegion(x, y, 128F, 128F, super.textureRegion);
    }

    @Override
    public void play()
    {
    }

    @Override
    public void drawState1(float x, float y)
    {
        super.textureRegion = super.font.dashAnimation.getFrame(super.leftBound.distanceMoved);
        super.graphics.drawRegion(x, y, -128F, 128F, super.textureRegion);
    }

    @Override
    public void drawState3(float x, float y)
    {
        super.textureRegion = super.font.specialAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        // Drawing this state also writes hitCount on the fighter: 1 here, 3 for states 4 and 6, 2
        // for state 5, and 5 for state 7.
        super.leftBound.hitCount = 1;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState4(float x, float y)
    {
        super.textureRegion = super.font.chargeAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        super.leftBound.hitCount = 3;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState5(float x, float y)
    {
        super.textureRegion = super.font.blockAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        super.leftBound.hitCount = 2;
        // This frame is drawn 192 wide instead of 128, as is the kick in drawState6.
        super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState6(float x, float y)
    {
        super.textureRegion = super.font.kickAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        super.leftBound.hitCount = 3;
        super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, super.textureRegion);
        // Effect overlay for frames 3 to 6
        if(super.leftBound.frameIndex >= 3 && super.leftBound.frameIndex <= 6)
        {
            // For frames 3 to 6 the overlay shows walk frames 0 to 3, placed 48 units ahead in the
            // lane direction and 16 up.
            super.graphics.drawRegion(x + 48F * super.leftBound.lane, y + 16F, 128F * super.leftBound.lane, 192F, super.font.walkAnimation.getFrame(super.leftBound.frameIndex - 3));
        }
    }

    @Override
    public void drawState7(float x, float y)
    {
        super.textureRegion = super.font.ultimateAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        super.leftBound.hitCount = 5;
        // State 7 also calls triggerGuard on the fighter every time it is drawn.
        super.leftBound.triggerGuard(5, 0.05F, 10);
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
        // Effect overlay for frames 5 to 10
        if(super.leftBound.frameIndex >= 5 && super.leftBound.frameIndex <= 10)
        {
            // For frames 5 to 10 this draws hurt frames 0 to 5, 4 units above the fighter.
            super.graphics.drawRegion(x, y + 4F, 192F * super.leftBound.lane, 128F, super.font.hurtAnimation.getFrame(super.leftBound.frameIndex - 5));
        }
    }

    @Override
    public void drawState8(float x, float y)
    {
        // Like the run, the skill and cast animations advance by frame time.
        super.textureRegion = super.font.skillAnimation.getKeyFrame(super.camera.deltaTime, super.leftBound);
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState9(float x, float y)
    {
        super.textureRegion = super.font.castAnimation.getKeyFrame(super.camera.deltaTime, super.leftBound);
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState10(float x, float y)
    {
        // States 10 and 13 draw the same stand region.
        super.textureRegion = super.font.standRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState11(float x, float y)
    {
        super.textureRegion = super.font.throwRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState12(float x, float y)
    {
        super.textureRegion = super.font.grabRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState13(float x, float y)
    {
        super.textureRegion = super.font.standRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState14(float x, float y)
    {
        super.textureRegion = super.font.readyRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }

    @Override
    public void drawState15(float x, float y)
    {
        // States 15 to 18, 21 and the two teleport methods scale width by facing, not by lane.
        super.textureRegion = super.font.hitRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawState16(float x, float y)
    {
        super.textureRegion = super.font.jumpRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawState17(float x, float y)
    {
        super.textureRegion = super.font.fallRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawOverlay(float x, float y)
    {
        // The teleport regions come from GameResources, not from this fighter's animation set.
        super.textureRegion = GameResources.teleportStand;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawState21(float x, float y)
    {
        super.textureRegion = super.font.thumbnailRegion;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawAura(float x, float y)
    {
        super.textureRegion = GameResources.teleportGround;
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    @Override
    public void drawState18(float x, float y)
    {
        super.textureRegion = super.font.jumpAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        super.graphics.drawRegion(x, y, 128F * super.leftBound.facing, 128F, super.textureRegion);
    }

    // Spawns and moves the projectile of special states 19 and 20 and checks it against the opponent
    @Override
    public void setPosition(float x, float y)
    {
        if(super.leftBound.animationId == 19)
        {
            // Frame 0 builds a new projectile and gate, so every later frame depends on the
            // frame-0 call having run first.
            if(super.leftBound.frameIndex == 0)
            {
                // The projectile starts 100 units ahead of the fighter's center in the lane
                // direction and 32 above it.
                super.leftBound.impactX = super.leftBound.center.x + 100F * super.leftBound.lane;
                super.leftBound.impactY = super.leftBound.center.y + 32F;
                super.leftBound.bounceX = 128F;
                super.leftBound.bounceY = 192F;
                super.leftBound.maxSpeed = 20F;
                super.leftBound.hitEffect = new Projectile(super.leftBound.impactX, super.leftBound.impactY, super.leftBound.bounceX, super.leftBound.bounceY);
                // The gate is built from the projectile's current hitState and then refreshed from
                // it on every call.
                super.leftBound.hitbox = new StageGate(super.leftBound.hitEffect.hitState, 0, 1);
                // Restarting the attack animation here lets drawState19 replay it from the start
                // on each cast.
                super.font.attackAnimation.reset();
            }
            // Stores the frame so drawState19 can draw the same frame once the gate is ready.
            super.score2 = super.leftBound.frameIndex;
            // setStage runs before hitState can change below, so a change made in this call
            // reaches the gate on the next call.
            super.leftBound.hitbox.setStage(super.leftBound.hitEffect.hitState);
            if(super.leftBound.frameIndex > 0)
            {
                if(super.leftBound.hitbox.isReady())
                {
                    if(super.leftBound.hitEffect.hitState == 2 && !super.leftBound.locked)
                    {
                        // Once the gate is ready and the projectile is in stage 2, it is sent
                        // toward a fifth of unitScale in the lane direction, e.g. unitScale / 5
                        // for lane 1 and its negative for lane -1; locking stops this.
                        super.leftBound.hitEffect.setTargetX((Projectile.unitScale * super.leftBound.lane) / 5F);
                    }
                } else
                if(super.leftBound.frameIndex == 4 && super.leftBound.hitEffect.hitState < 2)
                {
                    // On frame 4 an unready projectile is forced into stage 2.
                    super.leftBound.hitEffect.hitState = 2;
                }
            }
            if(super.leftBound.frameIndex > 0 && super.leftBound.hitEffect != null)
            {
                // The projectile moves only from frame 1 on, by the controller's frame time.
                super.leftBound.hitEffect.update(super.camera.deltaTime);
                // A hit counts only on frame 4; an overlap on other frames does nothing.
                if(Collision.overlaps(super.leftBound.hitEffect.bounds, super.rightBound.bounds) && super.leftBound.frameIndex == 4)
                {
                    // Locking stops the stage-2 pushes above, and the target of 0 replaces the
                    // last push.
                    super.leftBound.locked = true;
                    super.leftBound.hitEffect.setTargetX(0.0F);
                    // The running check keeps a repeated hit on frame 4 from restarting the
                    // fighter's timer.
                    if(!super.leftBound.timer.isRunning())
                    {
                        super.leftBound.timer.start();
                    }
                }
            }
        } else
        if(super.leftBound.animationId == 20)
        {
            if(super.leftBound.frameIndex == 0)
            {
                // State 20's projectile starts at the fighter's center, 16 up, with a wide, flat
                // 242 by 32 size and no attack animation reset.
                super.leftBound.impactX = super.leftBound.center.x;
                super.leftBound.impactY = super.leftBound.center.y + 16F;
                super.leftBound.bounceX = 242F;
                super.leftBound.bounceY = 32F;
                super.leftBound.maxSpeed = 20F;
                super.leftBound.hitEffect = new Projectile(super.leftBound.impactX, super.leftBound.impactY, super.leftBound.bounceX, super.leftBound.bounceY);
                super.leftBound.hitbox = new StageGate(super.leftBound.hitEffect.hitState, 0, 1);
            }
            super.score2 = super.leftBound.frameIndex;
            super.leftBound.hitbox.setStage(super.leftBound.hitEffect.hitState);
            if(super.leftBound.frameIndex > 0 && super.leftBound.hitEffect != null)
            {
                // Unlike state 19, the projectile is updated and tested before the gate check, and
                // a hit counts only on frame 9.
                super.leftBound.hitEffect.update(super.camera.deltaTime);
                if(Collision.overlaps(super.leftBound.hitEffect.bounds, super.rightBound.bounds) && super.leftBound.frameIndex == 9)
                {
                    super.leftBound.locked = true;
                    super.leftBound.hitEffect.setTargetX(0.0F);
                    if(!super.leftBound.timer.isRunning())
                    {
                        super.leftBound.timer.start();
                    }
                }
            }
            if(super.leftBound.frameIndex > 0)
            {
                if(super.leftBound.hitbox.isReady())
                {
                    if(super.leftBound.hitEffect.hitState == 2 && !super.leftBound.locked)
                    {
                        super.leftBound.hitEffect.setTargetX((Projectile.unitScale * super.leftBound.lane) / 5F);
                    }
                } else
                if(super.leftBound.frameIndex == 9 && super.leftBound.hitEffect.hitState < 2)
                {
                    super.leftBound.hitEffect.hitState = 2;
                    // Moving to stage 2 on frame 9 also shifts the projectile 45 units toward
                    // positive x, whatever the lane.
                    super.leftBound.hitEffect.center.x += 45F;
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y)
    {
        // Frame 0 draws the cast pose from lastStep before any projectile exists.
        if(super.leftBound.frameIndex == 0)
        {
            super.textureRegion = super.font.specialMoveAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
            super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
        } else
        if(super.leftBound.hitbox.isReady())
        {
            // When the gate is ready, the frame is the one setPosition stored in score2.
            super.textureRegion = super.font.specialMoveAnimation.getFrame(super.score2);
            if(super.leftBound.frameIndex >= 3 && super.leftBound.frameIndex <= 4)
            {
                // Frames 3 and 4 draw 192 wide and pass lane * 90 as an extra argument: 90 for
                // lane 1, -90 for lane -1.
                super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, ((float)super.leftBound.lane) * 90F, super.textureRegion);
            } else
            if(super.leftBound.frameIndex == 5)
            {
                super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, super.textureRegion);
            } else
            {
                super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
            }
        } else
        {
            // Same sizes as the ready branch, but the frame comes from lastStep instead of score2.
            super.textureRegion = super.font.specialMoveAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
            if(super.leftBound.frameIndex >= 3 && super.leftBound.frameIndex <= 4)
            {
                super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, ((float)super.leftBound.lane) * 90F, super.textureRegion);
            } else
            if(super.leftBound.frameIndex == 5)
            {
                super.graphics.drawRegion(x, y, 192F * super.leftBound.lane, 128F, super.textureRegion);
            } else
            {
                super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
            }
        }
        // The projectile sprite appears only after frame 0 and from stage 1 on, drawn at the
        // projectile's center.
        if(super.leftBound.frameIndex > 0 && super.leftBound.hitEffect != null && super.leftBound.hitEffect.hitState >= 1)
        {
            super.graphics.drawRegion(super.leftBound.hitEffect.center.x, super.leftBound.hitEffect.center.y, 128F * super.leftBound.lane, 192F, super.font.defeatAnimation.getFrame(super.leftBound.distanceMoved));
            if(!super.font.attackAnimation.finished)
            {
                // The attack sprite runs until its animation finishes, one step per draw by frame
                // time, 128 units ahead of the fighter and 256 wide.
                super.graphics.drawRegion(x + 128F * super.leftBound.lane, y, 256F * super.leftBound.lane, 128F, super.font.attackAnimation.update(super.camera.deltaTime));
            }
        }
    }

    @Override
    public void drawState20(float x, float y)
    {
        if(super.leftBound.frameIndex > 0 && super.leftBound.hitEffect != null && super.leftBound.hitEffect.hitState >= 1)
        {
            // Drawn before the fighter, so the fighter's sprite at the end is drawn over it.
            super.graphics.drawRegion(super.leftBound.hitEffect.center.x, super.leftBound.hitEffect.center.y, 256F * super.leftBound.lane, 64F, super.font.crouchAnimation.getFrame(3));
        }
        if(super.leftBound.frameIndex == 0)
        {
            super.textureRegion = super.font.victoryAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
        } else
        if(!super.leftBound.hitbox.isReady())
        {
            super.textureRegion = super.font.victoryAnimation.getActionFrame(super.leftBound.lastStep, super.leftBound);
            if(super.leftBound.frameIndex >= 2 && super.leftBound.frameIndex <= 5)
            {
                // Frames 2 to 5 add crouch frames 0 to 3 at the projectile.
                super.graphics.drawRegion(super.leftBound.hitEffect.center.x, super.leftBound.hitEffect.center.y, 256F * super.leftBound.lane, 64F, super.font.crouchAnimation.getFrame(super.leftBound.frameIndex - 2));
            } else
            if(super.leftBound.frameIndex >= 6 && super.leftBound.frameIndex <= 8)
            {
                // The x offset grows with the frame: 85 at frame 6, 100 at frame 7 and 115 at
                // frame 8, always toward larger x.
                super.graphics.drawRegion(super.leftBound.hitEffect.center.x + (super.leftBound.frameIndex * 15 - 5), super.leftBound.hitEffect.center.y, 256F * super.leftBound.lane, 64F, super.font.crouchAnimation.getFrame(3));
                if(super.leftBound.frameIndex == 7)
                {
                    // Frames 7 and 8 each add one extra region 128 ahead and 16 up: airRegion on
                    // 7, guardRegion on 8.
                    super.graphics.drawRegion(x + 128F * super.leftBound.lane, y + 16F, 128F * super.leftBound.lane, 128F, super.font.airRegion);
                }
                if(super.leftBound.frameIndex == 8)
                {
                    super.graphics.drawRegion(x + 128F * super.leftBound.lane, y + 16F, 128F * super.leftBound.lane, 128F, super.font.guardRegion);
                }
            }
        } else
        {
            // Once the gate is ready, the fighter shows the frame setPosition saved in score2.
            super.textureRegion = super.font.victoryAnimation.getFrame(super.score2);
        }
        // Every branch above only picks the region, so the fighter is drawn exactly once, last.
        super.graphics.drawRegion(x, y, 128F * super.leftBound.lane, 128F, super.textureRegion);
    }
}
