package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.geometry.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

// Draws and updates the states of a fighter whose launch move fires a projectile at the opponent.
public class StateRenderer3 extends Scene {
    
    public StateRenderer3(Graphics newGraphics, BattleController newWorld, Fighter actor) {
        graphics = newGraphics;
        world = newWorld;
        unit = actor;
        assets = actor.animationHit;
        frame9 = assets.animation;
        
        // Whichever fighter this renderer does not own is treated as the target.
        opponent = (actor == world.leftFighter) ? world.rightFighter : world.leftFighter;
        
        // A fresh renderer starts with canBlock set, so drawAttack shows the first stand frame
        // until the flag is cleared.
        unit.stunned = true; unit.canBlock = true;
    }
	
    @Override
    public void drawAnimation() {
        graphics.drawAnimation(frame9);
    }

    @Override
    public void clearAnimation() {
        graphics.clearAnimation();
    }
    
    @Override
    public void updateAnimation() {
        frame9.update();
    }

    @Override
    public void releaseAnimation() {}

    @Override
    public void drawIdle(float x, float y) {
    	sprite = assets.idle;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }
    
    @Override
    public void drawRest(float x, float y) {
        drawIdle(x, y);
    }

    @Override
    public void drawHitA(float x, float y) {
    	sprite = assets.hitA;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawHitB(float x, float y) {
    	sprite = assets.hitB;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawDown(float x, float y) {
        sprite = assets.down;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawRise(float x, float y) {
    	sprite = assets.rise.getStepFrame(unit.lastStep, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawEntry(float x, float y) {
        drawIdle(x, y);
    }

    @Override
    public void drawFall(float x, float y) {
        sprite = GameResources.teleportGround;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawStand(float x, float y) {
    	sprite = assets.stand.getTimedFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawGuard(float x, float y, float offset) {
        graphics.drawRegion(x,y,offset * 64, 64, assets.guard);
    }

    @Override
    public void drawAttack(float x, float y) {
        // While canBlock is set the pose is frozen on stand frame 0. Otherwise it follows
        // distanceMoved.
        sprite = (unit.canBlock) ? assets.stand.getFrame(0) : assets.move.getFrame(unit.distanceMoved);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawLoseA(float x, float y) {
        sprite = assets.loseA;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawLoseB(float x, float y) {
    	sprite = GameResources.teleportStand;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawWinA(float x, float y) {
    	sprite = assets.winA;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawWinB(float x, float y) {
    	sprite = assets.winB;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawDashForward(float x, float y) {
    	sprite = assets.dash.getFrame(unit.distanceMoved);
        graphics.drawRegion(x, y, 2 * sprite.width, 2 * sprite.height, sprite);
    }

    @Override
    public void drawDashBack(float x, float y) {
    	sprite = assets.dash.getFrame(unit.distanceMoved);
        // The negative width is the only difference from drawDashForward.
        graphics.drawRegion(x, y, -2 * sprite.width, 2 * sprite.height, sprite);
    }

    @Override
    public void drawCharge(float x, float y) {
    	// Each special sets hitCount as it draws, so the count follows whichever move was drawn
    	// last.
    	sprite = assets.charge.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawCast(float x, float y, float offset, float size) {
    	sprite = assets.move.getFrame(unit.distanceMoved);
        graphics.drawRegion(x, y, offset * unit.lane, size, sprite);
    }

    @Override
    public void drawSpecialA(float x, float y) {
    	sprite = assets.specialA.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 1;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawSpecialB(float x, float y) {
    	sprite = assets.specialB.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        // maxSpeed is set once, on the move's first frame, and not on every redraw.
        if (unit.currentFrame == 0) unit.maxSpeed = 100;
        graphics.drawRegion(x + 120 * unit.lane, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawSpecialC(float x, float y) {
    	sprite = assets.specialC.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        // Only frame 2 is drawn rotated, by 90 degrees signed by lane, shifted 8 back and 32 down.
        if (unit.currentFrame == 2) graphics.drawRotatedRegion(x - 8*unit.lane, y + 32, 2 * sprite.width * unit.lane, 2 * sprite.height, unit.lane * 90, sprite);
        else graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawSpecialD(float x, float y) {
    	sprite = assets.specialD.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        if (unit.currentFrame == 0) unit.maxSpeed = 60;
        // From frame 3 on, the sprite shifts 16 units forward.
        if (unit.currentFrame >= 2) graphics.drawRegion(x + unit.lane * 16, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        else graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawMotionA(float x, float y) {
    	sprite = assets.motionA.getTimedFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawMotionB(float x, float y) {
    	sprite = assets.motionB.getTimedFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void updateLaunch(float x, float y) {
        // Only animation 20 drives the projectile. The projectile and hitbox are created on a
        // frame-0 call, so frame 0 must run before any later frame uses them.
        if (unit.animationId == 20) {
            if (unit.currentFrame == 0) {
                // The projectile starts 128 units ahead of the fighter's center, on the lane side:
                // lane -1 puts it at center.x - 128.
                unit.impactX = unit.center.x + 128 * unit.lane;
                unit.impactY = unit.center.y;
                unit.bounceX = 64;
                unit.bounceY = 64;
                unit.maxSpeed = 20;
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            // Kept so drawOverlay can hold the launch pose at this frame once the hitbox reports
            // ready.
            lastState = unit.currentFrame;
            // Re-synced on every call because hitState can change below and inside
            // Projectile.update.
            unit.hitbox.setStage(unit.hitEffect.hitState);
            if (unit.currentFrame > 0) {
                if (unit.hitbox.isReady()) {
                    // The projectile is pushed forward only while not locked. A hit sets locked
                    // and stops it.
                    if (unit.hitEffect.hitState == 2 && !unit.locked) unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
                } else if (unit.currentFrame == 15 && unit.hitEffect.hitState < 2) unit.hitEffect.hitState = 2;
            }
            
            if (unit.currentFrame > 0 && unit.hitEffect != null) {
                unit.hitEffect.update(world.deltaTime);
                // A hit counts only when the overlap happens on frame 15.
                if (Collision.overlaps(unit.hitEffect.bounds, opponent.bounds) && unit.currentFrame == 15) {
                    unit.locked = true;
                    unit.hitEffect.setTargetX(0);
                    // The timer is started only once, even if the overlap lasts for several
                    // updates.
                    if (!unit.timer.isRunning()) unit.timer.start();
                }
            }
        }
    }

    @Override
    public void drawFinish(float x, float y) {
    	sprite = assets.finish.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 4;
        if (unit.currentFrame == 0) unit.maxSpeed = 100;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        // Effect frames run 0 to 5 while the move runs frames 3 to 8, and are drawn 98 units
        // ahead.
        if (unit.currentFrame >= 3 && unit.currentFrame <= 8)
        	graphics.drawRegion(x + 98*unit.lane, y + 6, 2 * sprite.width * unit.lane, 2 * sprite.height, assets.finishEffect.getFrame(unit.currentFrame - 3));
    }

    @Override
    public void drawOverlay(float x, float y) {
        if (unit.currentFrame == 0) {
            sprite = assets.launch.getStepFrame(unit.lastStep, unit);
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        } else if (unit.hitbox.isReady()) {
            sprite = assets.launch.getFrame(lastState);
            if (unit.currentFrame >= 10) graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, assets.launchBeam.getFrame(2));
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        } else {
            sprite = assets.launch.getStepFrame(unit.lastStep, unit);
            // Beam frames 0 and 1 play on move frames 8 and 9.
            if (unit.currentFrame >= 8 && unit.currentFrame <= 9)
            	graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, assets.launchBeam.getFrame(unit.currentFrame - 8));
            // On frames 10 to 15 the projectile plays frames 0 to 5 at its own position, not the
            // fighter's.
            if (unit.currentFrame >= 10 && unit.currentFrame <= 15) {
            	graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, assets.launchBeam.getFrame(2));
            	graphics.drawRegion(unit.hitEffect.position.x, unit.hitEffect.position.y, 128*unit.lane, 128, assets.projectileFrames.getFrame(unit.currentFrame - 10));
            }
            
            // The fighter is drawn after the beam and before the flash and burst, which sets their
            // layering.
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
            // Flash frames 0 and 1 map to move frames 5 and 6. Burst frames 0 to 3 map to move
            // frames 6 to 9.
            if (unit.currentFrame >= 5 && unit.currentFrame <= 6)
            	graphics.drawRegion(x + unit.lane*18, y-64, 192*unit.lane, 128, assets.launchFlash.getFrame(unit.currentFrame - 5));
            if (unit.currentFrame >= 6 && unit.currentFrame <= 9)
            	graphics.drawRegion(x + unit.lane*18, y, 256*unit.lane, 128, assets.launchBurst.getFrame(unit.currentFrame - 6));
        }

        // While hitState is 0, 1 or 2, the projectile's last frame (5) is drawn over everything on
        // any frame after 0.
        if (unit.currentFrame > 0 && unit.hitEffect != null && unit.hitEffect.hitState >= 0 && unit.hitEffect.hitState < 3) {
        	graphics.drawRegion(unit.hitEffect.position.x, unit.hitEffect.position.y, 128*unit.lane, 128, assets.projectileFrames.getFrame(5));
        }
    }
}
