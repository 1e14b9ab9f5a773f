/*
 * Draws one fighter's sprite for each battle state from that fighter's sprite set, and for
 * animation ids 6 and 20 also drives fighter and projectile state in setPosition. The constructor
 * links the drawer to a fighter and finds its opponent through the BattleController. beginDraw
 * binds the sprite set's texture, one draw method picks a region and draws it, and endDraw closes
 * the batch. Many draw methods also write fighter fields such as hitCount and maxSpeed, so drawing
 * changes the fighter. For id 20, setPosition creates the Projectile and StageGate that
 * drawState20 reads after frame 0, so it must have run on frame 0 first.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class PlayerSpriteDrawer extends Scene {
    /**
     * The region picked by the last draw call; it is shared by every draw method and overwritten
     * on each call.
     */
    TextureRegion regions;
    /**
     * The sprite set's texture, bound in beginDraw and released in release.
     */
    Texture textures;

    /**
     * Stores the graphics and controller in inherited fields, keeps the linked fighter as
     * leftBound and its sprite set as font, and marks the fighter as crouching.
     */
    public PlayerSpriteDrawer(Graphics g, BattleController cam, Fighter linked) {
        graphics = g;
        camera = cam;
        leftBound = linked;
        font = linked.animationHit;
        textures = font.texture;
        // The opponent is whichever controller fighter is not the linked one, so the same code
        // serves either side.
        rightBound = (leftBound == cam.leftFighter) ? cam.rightFighter : cam.leftFighter;
        linked.crouching = true;
    }

    @Override
    public void beginDraw() {
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        // The run animation advances by the controller's deltaTime. The width 128 * lane takes its
        // sign from lane, so lane -1 gives -128, the same width drawState1 passes.
        regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float turnScale) {
        // The portrait is a 64-unit square whose width is scaled by turnScale.
        graphics.drawRegion(x, y, 64.0F * turnScale, 64.0F, font.portraitRegion);
    }

    @Override
    public void drawScaled(float x, float y, float turnScale, float yd) {
        // The standing frame is chosen from distance moved rather than elapsed time, so the pose
        // changes only while the fighter moves.
        regions = font.standing.frameAt(leftBound.distanceMoved);
        graphics.drawRegion(x, y, turnScale * leftBound.lane, yd, regions);
    }

    @Override
    public void endDraw() {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        regions = font.standing.frameAt(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void release() {
        textures.release();
    }

    @Override
    public void drawState2(float x, float y) {
        regions = font.guard.frameAt(leftBound.distanceMoved);
        // Guard frames ignore lane: this state always uses +128 and drawState1 always uses -128.
        graphics.drawRegion(x, y, 128.0F, 128.0F, regions);
    }

    @Override
    public void play() {
    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.guard.frameAt(leftBound.distanceMoved);
        graphics.drawRegion(x, y, -128.0F, 128.0F, regions);
    }

    @Override
    public void drawState3(float x, float y) {
        regions = font.attack.stateFrame(leftBound.lastStep, leftBound);
        // Each attack state writes its own hitCount: 3 here, 4 for jump, 2 for kick and 7 for the
        // special move. The heavy state leaves it unchanged.
        leftBound.hitCount = 3;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.jump.stateFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.kick.stateFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.heavy.stateFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState7(float x, float y) {
        regions = font.special.stateFrame(leftBound.lastStep, leftBound);
        
        // maxSpeed is set only on the first frame, so later frames keep whatever speed the fighter
        // has reached.
        if (leftBound.frameIndex == 0)
            leftBound.maxSpeed = 35;
                
        leftBound.hitCount = 4;
       
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState8(float x, float y) {
        regions = font.hurt.frameAt(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        // Static regions with no frame lookup. States 10 and 13 both draw the win region.
        regions = font.win;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.defeat;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.dizzy;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.win;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.run;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.dash;
        // States 15 to 18, 21 and the teleport overlay and aura scale by facing instead of lane.
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.charge;
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.slide;
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.finish;
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void drawState18(float x, float y) {
        regions = font.spin.stateFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.facing, 128.0F, regions);
    }

    @Override
    public void setPosition(float x, float y) {
        // Draws nothing and ignores x and y. For animation 6, speed is set on frame 0, while
        // hitCount 2 and triggerGuard apply on every call.
        if (leftBound.animationId == 6) {
            if (leftBound.frameIndex == 0)
                leftBound.maxSpeed = 35.0F;

            leftBound.hitCount = 2;
        
            leftBound.triggerGuard(4, 0.05F, 6);
            
        } else if (leftBound.animationId == 20) {
            if (leftBound.frameIndex == 0) {
                // First frame: spawn the projectile and its stage gate
                leftBound.impactX = leftBound.center.x + leftBound.lane * 100;
                leftBound.impactY = leftBound.center.y;
                leftBound.bounceX = 32.0F;
                leftBound.bounceY = 32.0F;
                leftBound.maxSpeed = 20.0F;
                leftBound.hitEffect = new Projectile(leftBound.impactX, leftBound.impactY, leftBound.bounceX, leftBound.bounceY);
                // The gate starts from the new projectile's hitState.
                leftBound.hitbox = new StageGate(leftBound.hitEffect.hitState, 0, 1);
            }
            
            // Records the current frame so drawState20 can hold this frame once the gate is ready.
            score2 = leftBound.frameIndex;
            // The gate follows the projectile's hitState on every call.
            leftBound.hitbox.setStage(leftBound.hitEffect.hitState);
            
            if (leftBound.frameIndex > 0) {
                // While the gate is ready, an unlocked projectile in hitState 2 aims at unitScale
                // * lane / 5. Otherwise, reaching frame 9 below hitState 2 forces hitState 2.
                if (leftBound.hitbox.isReady()) {
                    if (leftBound.hitEffect.hitState == 2 && !leftBound.locked)
                        leftBound.hitEffect.setTargetX(Projectile.unitScale * leftBound.lane / 5f);
                } else if (leftBound.frameIndex == 9 && leftBound.hitEffect.hitState < 2)
                    leftBound.hitEffect.hitState = 2;
            }
            
            if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
                leftBound.hitEffect.update(camera.deltaTime);
                
                // A hit counts only on frame 9. It locks the fighter, aims the projectile at 0 and
                // starts the timer if it is not already running.
                if (Collision.overlaps(leftBound.hitEffect.bounds, rightBound.bounds) && leftBound.frameIndex == 9) {
                    leftBound.locked = true;
                    leftBound.hitEffect.setTargetX(0.0F);
                    
                    if (!leftBound.timer.isRunning())
                        leftBound.timer.start();
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMove.stateFrame(leftBound.lastStep, leftBound);
        // The special move sets hitCount 7 and, on frame 0, a speed of 80.
        leftBound.hitCount = 7;
        
        if (leftBound.frameIndex == 0)
            leftBound.maxSpeed = 80.0F;
        
        // On frames 7 to 10, attackAnimation frames 0 to 3 are drawn at 320 units before the body,
        // so the body sprite lands on top.
        if (leftBound.frameIndex >= 7 && leftBound.frameIndex <= 10)
            graphics.drawRegion(x, y, 320 * leftBound.lane,
                320.0F, font.attackAnimation.getFrame(leftBound.frameIndex - 7));

        graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
    }

    @Override
    public void drawState20(float x, float y) {
        // Frame 0 and the not-ready gate both step the attack sequence. The not-ready branch also
        // draws the special region at the projectile's x on frame 8.
        if (leftBound.frameIndex == 0) {
            regions = font.attackSequence.stateFrame(leftBound.lastStep, leftBound);
            graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
        } else if (!leftBound.hitbox.isReady()) {
            regions = font.attackSequence.stateFrame(leftBound.lastStep, leftBound);
            graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);

            if (leftBound.frameIndex == 8)
                graphics.drawRegion(leftBound.hitEffect.position.x, y,
                    128 * leftBound.lane, 128.0F, font.specialRegion);
        } else {
            // Once the gate is ready, the body holds the frame saved in score2 by setPosition.
            regions = font.attackSequence.frameAt(score2);
            graphics.drawRegion(x, y, 128 * leftBound.lane, 128.0F, regions);
        }
        
        // Draw effects (a sprite set may have no aura or spark animation: SpriteSet says callers check)
        if (leftBound.frameIndex > 0 && leftBound.hitEffect != null) {
            // In hitState 2, a locked fighter ticks its timer by 1 instead of drawing the hurt
            // effect. In hitState 3, frames 10 to 17 draw crouch frames 0 to 7 at 384 by 320,
            // raised by 48.
            if (leftBound.hitEffect.hitState == 2) {
                if (leftBound.locked)
                    leftBound.timer.tick(1.0F);
                else if (font.hurtAnimation != null)
                    graphics.drawRegion(leftBound.hitEffect.position.x, y, 128 * leftBound.lane,
                        128.0F, font.hurtAnimation.getFrame(leftBound.distanceMoved));
            } else if (leftBound.hitEffect.hitState == 3 && leftBound.frameIndex >= 10 && leftBound.frameIndex <= 17
                    && font.crouchAnimation != null)
                graphics.drawRegion(leftBound.hitEffect.position.x, y + 48.0F,
                    384 * leftBound.lane, 320.0F,
                    font.crouchAnimation.getFrame(leftBound.frameIndex - 10));
        }
    }
}
