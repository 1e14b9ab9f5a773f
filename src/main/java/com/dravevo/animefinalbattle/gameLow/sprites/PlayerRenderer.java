package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class PlayerRenderer extends Scene {

    public PlayerRenderer(Graphics graphics, BattleController battleController, Fighter fighter) {
        super();
        this.graphics = graphics;
        this.world = battleController;
        this.fighter = fighter;
        assets = fighter.animationHit;
        baseImage = assets.texture;
        // The opponent is chosen once here, by reference: whichever side the fighter is not.
        bos = this.fighter == world.Left ? world.Right : world.Left;
        fighter.canBlock = true;

        // With this set, drawWalk draws the stance frame instead of the walk animation.
        fighter.hasStanceFrame = true;
    }

    /**
     * The batch opens on the texture of animationHit. Draw calls belong between this and flush.
     */
    @Override
    public void drawBase(){graphics.beginBatch(baseImage);}
    @Override
    public void drawSlash(float x, float y){
        frame11 = assets.slashAnim.stepFrame(world.deltaTime, fighter);
        // facing scales both the offset and the width. With facing -1 the sprite is drawn 10 to
        // the left with width -96, which mirrors it.
        graphics.drawSprite(x + 10 * fighter.facing, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawSmall(float x, float y, float scale) {graphics.drawSprite(x, y, 64 * scale, 64, assets.icon);}
    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY)
    { frame11 = assets.walkAnim.getKeyFrame(fighter.stateTime);
        graphics.drawSprite(x, y, scaleX * fighter.facing, scaleY, frame11); }
    @Override
    public void flush(){graphics.endBatch();}
    @Override
    public void drawWalk(float x, float y) {
        if(fighter.hasStanceFrame) {
            frame11 = assets.stanceFrame;
            graphics.drawSprite(x + 10 * fighter.facing, y, 96* fighter.facing, 128, frame11);
        } else {
            frame11 = assets.walkAnim.getKeyFrame(fighter.stateTime);
            graphics.drawSprite(x, y, 96*fighter.facing, 128, frame11);
        }
    }
    @Override
    public void disposeBase() {baseImage.dispose();}
    @Override
    public void drawAttack(float x, float y) {
        frame11 = assets.attackAnim.getKeyFrame(fighter.stateTime);
        graphics.drawSprite(x, y, 96, 128, frame11);
    }
    @Override
    public void drawNone(){}
    @Override
    public void drawMirrored(float x, float y) {
        // The width is always -96, whatever the facing.
        final float flip = -1;
        frame11 = assets.attackAnim.getKeyFrame(fighter.stateTime);
        graphics.drawSprite(x, y, 96 * flip, 128, frame11);
    }
    @Override
    public void drawCast(float x, float y) {
        frame11 = assets.castAnim.getStageFrame(fighter.actionTime, fighter);
        // Drawing also writes maxStage on the fighter. Each draw method sets its own limit.
        fighter.maxStage = 3;
        if(fighter.stage == 3)
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawGuard(float x, float y) {
        frame11 = assets.guardAnim.getStageFrame(fighter.actionTime, fighter);
        fighter.maxStage = 4;
        if (fighter.stage == 3 || fighter.stage == 5 || fighter.stage == 6) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if(fighter.stage == 4) {
            graphics.drawSprite(x, y, 160 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawHurt(float x, float y){
        frame11 = assets.hurtAnim.getStageFrame(fighter.actionTime, fighter);
        fighter.maxStage = 3;
        if(fighter.stage == 3 || fighter.stage == 4) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawJump(float x, float y){
        frame11 = assets.jumpAnim.getStageFrame(fighter.actionTime, fighter);
        fighter.maxStage = 3;

        if (fighter.stage == 1) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if (fighter.stage == 2) {
            // At stage 2 the sprite is drawn 7 lower.
            graphics.drawSprite(x, y - 7, 96 * fighter.facing, 128, frame11);
        }
        else if (fighter.stage == 3) {
            // The jump effect is drawn first, 32 higher, so the fighter is drawn over it.
            graphics.drawSprite(x, y + 32, 128 * fighter.facing, 128, assets.jumpEffect);
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawDash(float x, float y){
        frame11 = assets.dashAnim.getStageFrame(fighter.actionTime, fighter);
        fighter.maxStage = 3;
        if (fighter.stage == 1 || fighter.stage == 2) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if (fighter.stage == 3 || fighter.stage == 4) {
            graphics.drawSprite(x, y, 160 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawCharge(float x, float y){
        frame11 = assets.chargeAnim.getKeyFrame(fighter.stateTime);
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawDefend(float x, float y){
        frame11 = assets.defendAnim.stepFrame(world.deltaTime, fighter);
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawRetreat(float x, float y){ drawDown(x, y);}
    @Override
    public void drawIdle(float x, float y){
        frame11 = assets.idleFrame;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawVictory(float x, float y){
        frame11 = assets.victoryFrame;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawDown(float x, float y){
        frame11 = assets.downFrame;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawFallen(float x, float y){ drawDown(x, y); }
    @Override
    public void drawSpecialA(float x, float y){
        frame11 = assets.specialAFrame;
        // Here the width follows mirror and the rotation follows facing, as two separate values.
        graphics.drawSpriteRotated(x, y, fighter.mirror * 96, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawSpecialB(float x, float y){
        frame11 = assets.specialBFrame;
        graphics.drawSpriteRotated(x, y, fighter.mirror * 96, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawSpecialC(float x, float y){
        frame11 = assets.specialCFrame;
        graphics.drawSpriteRotated(x, y - 32, fighter.mirror * 67.2f, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawSkillA(float x, float y){
        frame11 = GameResources.teleportStand;
        graphics.drawSprite(x, y, 128  * fighter.mirror, 128, frame11); }
    @Override
    public void drawSkillB(float x, float y){
        frame11 = assets.skillBFrame;
        graphics.drawSprite(x, y, 96 * fighter.mirror, 128, frame11); }
    @Override
    public void drawSkillC(float x, float y){
        frame11 = GameResources.teleportGround;
        graphics.drawSprite(x, y, 128  * fighter.mirror, 128, frame11); }
    @Override
    public void drawLanding(float x, float y) {
        frame11 = assets.landingAnim.getStageFrame(fighter.actionTime, fighter);
        // Landing stages 1 and 2 are drawn rotated, with mirror on the height. Later stages are
        // drawn upright.
        if (fighter.stage == 1 || fighter.stage == 2)
            graphics.drawSpriteRotated(x, y, 96, fighter.mirror * 128, 90 * fighter.facing, frame11);
        else
            graphics.drawSprite(x, y, 96 * fighter.mirror, 128, frame11);
    }
    @Override
    public void updateState(float x, float y) {
        // Action 19 is a projectile attack. This block runs on every update while the stage is 0,
        // so the projectile and its gate are rebuilt each time until the stage advances.
        if(fighter.action == 19) {
            // spawn the projectile in front of the fighter on the first stage
            if(fighter.stage == 0) {
                fighter.projX = fighter.position.x + 128 * fighter.facing; fighter.projY = fighter.position.y; fighter.projWidth = 64; fighter.projHeight = 64;
                fighter.attackPower = 20;
                fighter.projectile = new Projectile(fighter.projX, fighter.projY, fighter.projWidth, fighter.projHeight);
                fighter.stageGate = new StageGate(fighter.projectile.state, 0, 1);
            }

            // Records the stage before the gate update. drawOverlay shows this stage's frame while
            // the gate is active.
            lastState = fighter.stage;
            fighter.stageGate.update(fighter.projectile.state);

            if (fighter.stage > 0) {
                if (fighter.stageGate.isActive()) {
                    if (fighter.projectile.state == 2 && !fighter.projectileHit)
                        fighter.projectile.setVelocityX(Projectile.unitScale * fighter.facing / 5);
                }
                else if (fighter.stage == 4 && fighter.projectile.state < 2){
                    fighter.projectile.state = 2;
                }
            }

            if (fighter.stage > 0) {
                if (fighter.projectile != null) {

                    fighter.projectile.update(world.deltaTime);

                    // stop the projectile once it hits the opponent
                    if (Collision.overlaps(fighter.projectile.bounds, bos.bounds)) {
                        // Overlap counts as a hit only at stage 4. Overlaps at other stages leave
                        // the projectile moving.
                        if (fighter.stage == 4 ) {
                            fighter.projectileHit = true;
                            fighter.projectile.setVelocityX(0);
                            fighter.projectile.setVelocityY(0);
                            // The sound is not restarted while it plays, so overlapping on several
                            // updates in a row gives one sound.
                            if(!fighter.hitSound.isPlaying())
                                fighter.hitSound.play();
                        }
                    }
                }
            }
        }
        else if(fighter.action == 20 && fighter.stage >= 5 && fighter.stage <= 11) {
            // Contact or pause jumps the stage to maxStage, which ends the forward dash at once.
            if(world.overlapping || world.paused)
                fighter.stage = fighter.maxStage;
            else {
                fighter.position.x += 5 * fighter.facing;
                // Bounds move with the position so the hitbox stays aligned. The distance is 5 per
                // call, so it depends on how often this runs.
                fighter.bounds.lowerLeft.x += 5 * fighter.facing;
            }
        }
    }

    @Override
    public void drawOverlay(float x, float y) {
        final TextureRegion over = assets.projectileAnim.getKeyFrame(fighter.stateTime);
        // The overlay follows its own timing at stage 0 or while the gate is inactive. Otherwise
        // it holds the frame of lastState.
        if(fighter.stage == 0 || !fighter.stageGate.isActive() )
            frame11 = assets.overlayAnim.getStageFrame(fighter.actionTime, fighter);
        else
            frame11 = assets.overlayAnim.getFrame(lastState);

        graphics.drawSprite(x, y, 96*fighter.facing, 128, frame11);
        // The projectile is drawn only after stage 0 and only once it exists with a state of 0 or
        // more.
        if(fighter.stage > 0 && fighter.projectile != null) {
            if (fighter.projectile.state >= 0)
                graphics.drawSprite(fighter.projectile.position.x, fighter.projectile.position.y, 96 * fighter.facing, 128, over);
        }
    }

    @Override
    public void drawCombo(float x, float y) {
        frame11 = assets.comboAnim.getStageFrame(fighter.actionTime, fighter);
        fighter.maxStage = 11;
        if(fighter.stage == 0) {
            // The combo's attack power is set while the stage is 0.
            fighter.attackPower = 35;
        }
        // dash forward during the middle stages unless blocked or paused
        if(fighter.stage >= 5 && fighter.stage <= 11) {
            // Same dash rule as updateState. This draw call also moves the fighter and can end the
            // combo.
            if(world.overlapping || world.paused)
                fighter.stage = fighter.maxStage;
            else {
                fighter.position.x += 5 * fighter.facing;
                fighter.bounds.lowerLeft.x += 5 * fighter.facing;
            }
            graphics.drawSpriteRotated(x, y - 16, 96 * fighter.facing, 128, 90 * fighter.facing, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
}
