/*
 * Draws one battle fighter from its CharacterSpriteSet by picking a texture region for each
 * animation state and multiplying the width by the fighter's facing. Draw calls belong between
 * beginDraw and endDraw, which open and close a batch on the set's texture. Several draw methods
 * also write fighter state such as hitCount, maxSpeed and frameIndex. setPosition moves the
 * fighter and drives the projectile of animation 19. drawState19 depends on the projectile, gate
 * and frame that setPosition records.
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

public class PlayerRenderer extends Scene {
    BattleController world;
    /**
     * bos is the opposing fighter, and the projectile of animation 19 is tested for overlap
     * against its bounds.
     */
    Fighter fighter, bos;
    CharacterSpriteSet assets;
    /**
     * Scratch slot for the region just picked; every draw method overwrites it, so it only means
     * something within one call.
     */
    TextureRegion frame11;
    /**
     * frameIndex recorded by setPosition during animation 19; drawState19 holds the sprite on this
     * frame once the gate is ready.
     */
    int lastState;
    Texture baseImage;

    public PlayerRenderer(Graphics graphics, BattleController battleController, Fighter fighter) {
        super();
        this.graphics = graphics;
        this.world = battleController;
        this.fighter = fighter;
        // The same sprite set object is kept here and handed to Scene's font field.
        assets = fighter.animationHit;
        font = assets;
        baseImage = assets.texture;
        // Chosen by identity: if this fighter is the left one the opponent is the right one, and
        // any other fighter gets leftFighter.
        bos = this.fighter == world.leftFighter ? world.rightFighter : world.leftFighter;
        // With canBlock set here, drawDefault takes its airRegion branch until other code clears
        // the flag.
        fighter.canBlock = true;

        fighter.stunned = true;
    }

    @Override
    public void beginDraw(){graphics.beginBatch(baseImage);}
    @Override
    public void drawState23(float x, float y){
        // getFrame advances by frame time, unlike the getKeyFrame calls that index by
        // distanceMoved; facing -1 gives x - 10 and width -96.
        frame11 = assets.runAnimation.getFrame(world.deltaTime, fighter);
        graphics.drawSprite(x + 10 * fighter.facing, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawPortrait(float x, float y, float scale) {graphics.drawSprite(x, y, 64 * scale, 64, assets.portraitRegion);}
    @Override
    public void drawScaled(float x, float y, float scaleX, float scaleY)
    { frame11 = assets.walkAnimation.getKeyFrame(fighter.distanceMoved);
        graphics.drawSprite(x, y, scaleX * fighter.facing, scaleY, frame11); }
    @Override
    public void endDraw(){graphics.endBatch();}
    @Override
    public void drawDefault(float x, float y) {
        // canBlock picks a still air pose with the 10-unit forward offset; otherwise the walk
        // cycle is drawn with no offset.
        if(fighter.canBlock) {
            frame11 = assets.airRegion;
            graphics.drawSprite(x + 10 * fighter.facing, y, 96* fighter.facing, 128, frame11);
        } else {
            frame11 = assets.walkAnimation.getKeyFrame(fighter.distanceMoved);
            graphics.drawSprite(x, y, 96*fighter.facing, 128, frame11);
        }
    }
    @Override
    public void release() {baseImage.dispose();}
    @Override
    public void drawState2(float x, float y) {
        // Width is a fixed 96 here and a fixed -96 in drawState1, so the two dash states ignore
        // facing.
        frame11 = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
        graphics.drawSprite(x, y, 96, 128, frame11);
    }
    @Override
    public void play(){}
    @Override
    public void drawState1(float x, float y) {
        final float flip = -1;
        frame11 = assets.dashAnimation.getKeyFrame(fighter.distanceMoved);
        graphics.drawSprite(x, y, 96 * flip, 128, frame11);
    }
    @Override
    public void drawState3(float x, float y) {
        frame11 = assets.specialAnimation.getStepFrame(fighter.lastStep, fighter);
        // hitCount is written on every draw of this state; setPosition reads it for animation 20.
        fighter.hitCount = 3;
        // Frame 3 is drawn 128 wide instead of 96, so a facing of -1 gives -128.
        if(fighter.frameIndex == 3)
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawState4(float x, float y) {
        frame11 = assets.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 4;
        // Frames 3, 5 and 6 use 128, frame 4 uses 160 and the rest use 96, matching how wide each
        // pose is drawn.
        if (fighter.frameIndex == 3 || fighter.frameIndex == 5 || fighter.frameIndex == 6) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if(fighter.frameIndex == 4) {
            graphics.drawSprite(x, y, 160 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawState5(float x, float y){
        frame11 = assets.blockAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 3;
        if(fighter.frameIndex == 3 || fighter.frameIndex == 4) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawState6(float x, float y){
        frame11 = assets.kickAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 3;

        // Frame 1 is wide, frame 2 drops 7 units, and frame 3 adds a second sprite.
        if (fighter.frameIndex == 1) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if (fighter.frameIndex == 2) {
            graphics.drawSprite(x, y - 7, 96 * fighter.facing, 128, frame11);
        }
        else if (fighter.frameIndex == 3) {
            // The effect region is drawn first, 32 units up, and the pose is drawn after it.
            graphics.drawSprite(x, y + 32, 128 * fighter.facing, 128, assets.specialRegion);
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawState7(float x, float y){
        frame11 = assets.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 3;
        if (fighter.frameIndex == 1 || fighter.frameIndex == 2) {
            graphics.drawSprite(x, y, 128 * fighter.facing, 128, frame11);
        }
        else if (fighter.frameIndex == 3 || fighter.frameIndex == 4) {
            graphics.drawSprite(x, y, 160 * fighter.facing, 128, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void drawState8(float x, float y){
        frame11 = assets.skillAnimation.getKeyFrame(fighter.distanceMoved);
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawState9(float x, float y){
        frame11 = assets.castAnimation.getFrame(world.deltaTime, fighter);
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawState10(float x, float y){ drawState13(x, y);}
    @Override
    public void drawState11(float x, float y){
        frame11 = assets.throwRegion;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawState12(float x, float y){
        frame11 = assets.grabRegion;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawState13(float x, float y){
        frame11 = assets.standRegion;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawState14(float x, float y){ drawState13(x, y); }
    @Override
    public void drawState15(float x, float y){
        frame11 = assets.hitRegion;
        // drawRegion takes a rotation as well, here 90 * facing, so the region is turned one way
        // or the other depending on facing.
        graphics.drawRegion(x, y, fighter.facing * 96, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawState16(float x, float y){
        frame11 = assets.jumpRegion;
        graphics.drawRegion(x, y, fighter.facing * 96, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawState17(float x, float y){
        frame11 = assets.fallRegion;
        // Drawn 32 units lower with a narrower width of 67.2 instead of 96.
        graphics.drawRegion(x, y - 32, fighter.facing * 67.2f, 128, 90 * fighter.facing, frame11); }
    @Override
    public void drawOverlay(float x, float y){
        // Both overlay and aura use shared GameResources regions at width 128, not this fighter's
        // set.
        frame11 = GameResources.teleportStand;
        graphics.drawSprite(x, y, 128  * fighter.facing, 128, frame11); }
    @Override
    public void drawState21(float x, float y){
        frame11 = assets.thumbnailRegion;
        graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11); }
    @Override
    public void drawAura(float x, float y){
        frame11 = GameResources.teleportGround;
        graphics.drawSprite(x, y, 128  * fighter.facing, 128, frame11); }
    @Override
    public void drawState18(float x, float y) {
        frame11 = assets.jumpAnimation.getStepFrame(fighter.lastStep, fighter);
        // In frames 1 and 2 facing scales the height instead of the width while the region is
        // turned by 90 * facing.
        if (fighter.frameIndex == 1 || fighter.frameIndex == 2)
            graphics.drawRegion(x, y, 96, fighter.facing * 128, 90 * fighter.facing, frame11);
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
    @Override
    public void setPosition(float x, float y) {
        // Animation 19 runs a projectile through stages; animation 20 slides the fighter during
        // frames 5 to 11.
        if(fighter.animationId == 19) {
            // spawn the projectile in front of the fighter on the first stage
            if(fighter.frameIndex == 0) {
                // Example: center.x 300 and facing -1 put the 64 by 64 projectile at x 172.
                fighter.impactX = fighter.center.x + 128 * fighter.facing; fighter.impactY = fighter.center.y; fighter.bounceX = 64; fighter.bounceY = 64;
                fighter.maxSpeed = 20;
                fighter.hitEffect = new Projectile(fighter.impactX, fighter.impactY, fighter.bounceX, fighter.bounceY);
                // A new gate is built on each frame-0 pass, and later frames need it to exist.
                fighter.hitbox = new StageGate(fighter.hitEffect.hitState, 0, 1);
            }

            // Recorded before the stage checks so drawState19 can freeze on this frame.
            lastState = fighter.frameIndex;
            // The gate follows the projectile's hitState on every call.
            fighter.hitbox.setStage(fighter.hitEffect.hitState);

            if (fighter.frameIndex > 0) {
                if (fighter.hitbox.isReady()) {
                    // Once the gate is ready and the projectile is in state 2, it is pushed along
                    // facing unless a hit has locked it.
                    if (fighter.hitEffect.hitState == 2 && !fighter.locked)
                        fighter.hitEffect.setTargetX(Projectile.unitScale * fighter.facing / 5);
                }
                else if (fighter.frameIndex == 4 && fighter.hitEffect.hitState < 2){
                    // On frame 4, if the gate is not ready yet, hitState is forced to 2.
                    fighter.hitEffect.hitState = 2;
                }
            }

            if (fighter.frameIndex > 0) {
                if (fighter.hitEffect != null) {

                    // Moved by the world's frame time before the overlap test, so the test uses
                    // this frame's position.
                    fighter.hitEffect.update(world.deltaTime);

                    // stop the projectile once it hits the opponent
                    if (Collision.overlaps(fighter.hitEffect.bounds, bos.bounds)) {
                        // A hit only counts on frame 4; earlier overlaps are ignored.
                        if (fighter.frameIndex == 4 ) {
                            fighter.locked = true;
                            fighter.hitEffect.setTargetX(0);
                            fighter.hitEffect.setTargetY(0);
                            // Checked first so repeated overlapping frames do not restart a timer
                            // that is already running.
                            if(!fighter.timer.isRunning())
                                fighter.timer.start();
                        }
                    }
                }
            }
        }
        else if(fighter.animationId == 20 && fighter.frameIndex >= 5 && fighter.frameIndex <= 11) {
            // Overlap or pause jumps frameIndex to hitCount, which drawState20 sets to 11, ending
            // the dash window.
            if(world.overlapping || world.paused)
                fighter.frameIndex = fighter.hitCount;
            else {
                // Position and bounds both shift 5 units per call so they stay aligned; facing -1
                // moves them left.
                fighter.position.x += 5 * fighter.facing;
                fighter.bounds.lowerLeft.x += 5 * fighter.facing;
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        // Read on every call even when the projectile is not drawn.
        final TextureRegion over = assets.attackAnimation.getKeyFrame(fighter.distanceMoved);
        // The short-circuit skips the gate on frame 0, before setPosition has built it.
        if(fighter.frameIndex == 0 || !fighter.hitbox.isReady() )
            frame11 = assets.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
        else
            frame11 = assets.specialMoveAnimation.getFrame(lastState);

        graphics.drawSprite(x, y, 96*fighter.facing, 128, frame11);
        // The projectile sprite is placed at the projectile's center, not at x and y.
        if(fighter.frameIndex > 0 && fighter.hitEffect != null) {
            if (fighter.hitEffect.hitState >= 0)
                graphics.drawSprite(fighter.hitEffect.center.x, fighter.hitEffect.center.y, 96 * fighter.facing, 128, over);
        }
    }

    @Override
    public void drawState20(float x, float y) {
        frame11 = assets.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
        // Fixes the frame that the stop rule below and setPosition jump to.
        fighter.hitCount = 11;
        // Frame 0 sets the speed cap that the dash uses.
        if(fighter.frameIndex == 0) {
            fighter.maxSpeed = 35;
        }
        // drawn turned while setPosition dashes forward in the middle stages
        if(fighter.frameIndex >= 5 && fighter.frameIndex <= 11) {
            // Same stop rule as setPosition, which moves the fighter. This draw call can end the
            // combo.
            if(world.overlapping || world.paused)
                fighter.frameIndex = fighter.hitCount;
            // Drawn rotated by 90 * facing and 16 units lower during the dash frames.
            graphics.drawSpriteRotated(x, y - 16, 96 * fighter.facing, 128, 90 * fighter.facing, frame11);
        }
        else
            graphics.drawSprite(x, y, 96 * fighter.facing, 128, frame11);
    }
}
