/*
 * Draws one fighter's animation states and drives its projectile special move. The constructor
 * binds the fighter, its animation set (kept in font), that set's texture and the opposing
 * fighter. beginDraw and endDraw bracket drawing around that texture. Each drawState method picks
 * a region or animation frame and draws it at twice its pixel size, with width multiplied by the
 * lane or facing sign. When animationId is 20, setPosition builds and advances the projectile, and
 * drawState20 reads the same hitEffect, hitbox and lastState, so hitbox must already be set before
 * drawState20 reaches frames above 0.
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

// Draws and updates the states of a fighter whose launch move fires a projectile at the opponent.
public class StateRenderer3 extends Scene {
    BattleController world;
    Fighter unit, opponent;
    TextureRegion sprite;
    /**
     * Frame index saved by setPosition on every call for animation 20; drawState20 uses it to hold
     * one victory frame while the gate is ready.
     */
    int lastState;
    /**
     * Texture of the fighter's animation set; beginDraw binds it and release calls update on it.
     */
    Texture frame9;
    
    public StateRenderer3(Graphics newGraphics, BattleController newWorld, Fighter actor) {
        graphics = newGraphics;
        world = newWorld;
        unit = actor;
        font = actor.animationHit;
        frame9 = font.texture;
        
        // The comparison is by reference, so any actor that is not world.leftFighter, even one
        // that is neither fighter, gets leftFighter as its opponent.
        opponent = (actor == world.leftFighter) ? world.rightFighter : world.leftFighter;
        
        // Because canBlock starts true, drawDefault shows run frame 0 instead of the walk cycle
        // until something clears it.
        unit.stunned = true; unit.canBlock = true;
    }
	
    @Override
    public void beginDraw() {
        graphics.drawAnimation(frame9);
    }

    @Override
    public void endDraw() {
        graphics.clearAnimation();
    }
    
    @Override
    public void release() {
        frame9.update();
    }

    @Override
    public void play() {}

    @Override
    public void drawState10(float x, float y) {
    	sprite = font.standRegion;
        // Multiplying the width by lane makes the drawn width negative when lane is negative, so
        // the sign of lane sets the sprite's horizontal direction.
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }
    
    @Override
    public void drawState14(float x, float y) {
        // States 14 and 13 reuse the standing pose from drawState10.
        drawState10(x, y);
    }

    @Override
    public void drawState11(float x, float y) {
    	sprite = font.throwRegion;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState12(float x, float y) {
    	sprite = font.grabRegion;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState15(float x, float y) {
        sprite = font.hitRegion;
        // This state and the jump, fall, thumbnail, aura and overlay states scale by facing
        // instead of lane.
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState18(float x, float y) {
    	sprite = font.jumpAnimation.getStepFrame(unit.lastStep, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState13(float x, float y) {
        drawState10(x, y);
    }

    @Override
    public void drawAura(float x, float y) {
        sprite = GameResources.teleportGround;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState23(float x, float y) {
    	sprite = font.runAnimation.getFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawPortrait(float x, float y, float offset) {
        // The portrait is always 64 high, and offset only scales its width: for example, offset -1
        // gives width -64.
        graphics.drawRegion(x,y,offset * 64, 64, font.portraitRegion);
    }

    @Override
    public void drawDefault(float x, float y) {
        // canBlock chooses between a fixed first run frame and a walk frame indexed by distance
        // moved.
        sprite = (unit.canBlock) ? font.runAnimation.getFrame(0) : font.walkAnimation.getFrame(unit.distanceMoved);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState16(float x, float y) {
        sprite = font.jumpRegion;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawOverlay(float x, float y) {
    	sprite = GameResources.teleportStand;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState17(float x, float y) {
    	sprite = font.fallRegion;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState21(float x, float y) {
    	sprite = font.thumbnailRegion;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.facing, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState2(float x, float y) {
    	sprite = font.dashAnimation.getFrame(unit.distanceMoved);
        // Dash ignores lane: state 2 always uses positive width, and drawState1 uses the same
        // frame with the width negated.
        graphics.drawRegion(x, y, 2 * sprite.width, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState1(float x, float y) {
    	sprite = font.dashAnimation.getFrame(unit.distanceMoved);
        graphics.drawRegion(x, y, -2 * sprite.width, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState3(float x, float y) {
    	sprite = font.specialAnimation.getStepFrame(unit.lastStep, unit);
        // Each attack state writes its own hitCount while drawing: 2 here, 1 for charge, 3 for
        // block, 2 for kick and ultimate, and 4 for the special move.
        unit.hitCount = 2;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawScaled(float x, float y, float offset, float size) {
    	sprite = font.walkAnimation.getFrame(unit.distanceMoved);
        // Unlike the other states, size is used as given and only offset is multiplied by lane.
        graphics.drawRegion(x, y, offset * unit.lane, size, sprite);
    }

    @Override
    public void drawState4(float x, float y) {
    	sprite = font.chargeAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 1;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState5(float x, float y) {
    	sprite = font.blockAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 3;
        // The speed cap is set only on the animation's first frame and is left alone on later
        // frames.
        if (unit.frameIndex == 0) unit.maxSpeed = 100;
        // The sprite is shifted 120 pixels along lane: with lane -1 and x 400, it is drawn at x
        // 280.
        graphics.drawRegion(x + 120 * unit.lane, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState6(float x, float y) {
    	sprite = font.kickAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        // Frame 2 is moved 8 back along lane and 32 in y, and lane * 90 is passed as an extra
        // argument.
        if (unit.frameIndex == 2) graphics.drawRegion(x - 8*unit.lane, y + 32, 2 * sprite.width * unit.lane, 2 * sprite.height, unit.lane * 90, sprite);
        else graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState7(float x, float y) {
    	sprite = font.ultimateAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 2;
        if (unit.frameIndex == 0) unit.maxSpeed = 60;
        // From frame 3 on, the sprite moves 16 pixels forward along lane.
        if (unit.frameIndex >= 3) graphics.drawRegion(x + unit.lane * 16, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        else graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState9(float x, float y) {
    	sprite = font.castAnimation.getFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void drawState8(float x, float y) {
    	sprite = font.skillAnimation.getFrame(world.deltaTime, unit);
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
    }

    @Override
    public void setPosition(float x, float y) {
        // Only animation 20 has any effect here; every other animationId leaves the fighter
        // unchanged.
        if (unit.animationId == 20) {
            if (unit.frameIndex == 0) {
                // The impact point starts 128 pixels ahead along lane at center height: center.x
                // 300 with lane -1 gives 172.
                unit.impactX = unit.center.x + 128 * unit.lane;
                unit.impactY = unit.center.y;
                unit.bounceX = 64;
                unit.bounceY = 64;
                unit.maxSpeed = 20;
                // A new projectile and gate are created whenever frame 0 is seen, which replaces
                // any left from an earlier use.
                unit.hitEffect = new Projectile(unit.impactX, unit.impactY, unit.bounceX, unit.bounceY);
                unit.hitbox = new StageGate(unit.hitEffect.hitState, 0, 1);
            }

            lastState = unit.frameIndex;
            // The gate is moved to the projectile's current hitState on every call, before isReady
            // is checked.
            unit.hitbox.setStage(unit.hitEffect.hitState);
            // After frame 0, a ready gate sends a projectile in hitState 2 forward at
            // unitScale*lane/5 unless it is locked. A gate that is not ready forces the projectile
            // to hitState 2 at frame 15.
            if (unit.frameIndex > 0) {
                if (unit.hitbox.isReady()) {
                    if (unit.hitEffect.hitState == 2 && !unit.locked) unit.hitEffect.setTargetX(Projectile.unitScale * unit.lane / 5.0F);
                } else if (unit.frameIndex == 15 && unit.hitEffect.hitState < 2) unit.hitEffect.hitState = 2;
            }
            
            // The projectile advances by the world's frame time only after its creation frame.
            if (unit.frameIndex > 0 && unit.hitEffect != null) {
                unit.hitEffect.update(world.deltaTime);
                // An overlap counts only on frame 15. It locks the unit, stops the projectile's
                // horizontal target and starts the timer only if the timer is not already running.
                if (Collision.overlaps(unit.hitEffect.bounds, opponent.bounds) && unit.frameIndex == 15) {
                    unit.locked = true;
                    unit.hitEffect.setTargetX(0);
                    if (!unit.timer.isRunning()) unit.timer.start();
                }
            }
        }
    }

    @Override
    public void drawState19(float x, float y) {
    	sprite = font.specialMoveAnimation.getStepFrame(unit.lastStep, unit);
        unit.hitCount = 4;
        if (unit.frameIndex == 0) unit.maxSpeed = 100;
        graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        // During frames 3 to 8, deathAnimation frames 0 to 5 play 98 pixels ahead along lane and 6
        // pixels off in y.
        if (unit.frameIndex >= 3 && unit.frameIndex <= 8)
        	graphics.drawRegion(x + 98*unit.lane, y + 6, 2 * sprite.width * unit.lane, 2 * sprite.height, font.deathAnimation.getFrame(unit.frameIndex - 3));
    }

    @Override
    public void drawState20(float x, float y) {
        // Frame 0 plays the victory step animation. A ready gate freezes the victory frame at
        // lastState. Otherwise the victory animation plays with timed overlays.
        if (unit.frameIndex == 0) {
            sprite = font.victoryAnimation.getStepFrame(unit.lastStep, unit);
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        } else if (unit.hitbox.isReady()) {
            sprite = font.victoryAnimation.getFrame(lastState);
            // Once frame 10 is reached, the held pose keeps crouch frame 2 beside it.
            if (unit.frameIndex >= 10) graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, font.crouchAnimation.getFrame(2));
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
        } else {
            sprite = font.victoryAnimation.getStepFrame(unit.lastStep, unit);
            // Frames 8 and 9 map to crouch frames 0 and 1. Frames 10 to 15 hold crouch frame 2 and
            // play defeat frames 0 to 5 at the projectile's center.
            if (unit.frameIndex >= 8 && unit.frameIndex <= 9)
            	graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, font.crouchAnimation.getFrame(unit.frameIndex - 8));
            if (unit.frameIndex >= 10 && unit.frameIndex <= 15) {
            	graphics.drawRegion(x + unit.lane*18, y+32, 256*unit.lane, 192, font.crouchAnimation.getFrame(2));
            	graphics.drawRegion(unit.hitEffect.center.x, unit.hitEffect.center.y, 128*unit.lane, 128, font.defeatAnimation.getFrame(unit.frameIndex - 10));
            }
            
            graphics.drawRegion(x, y, 2 * sprite.width * unit.lane, 2 * sprite.height, sprite);
            // These overlays are drawn after the body, so they appear on top of it: frames 5 and 6
            // give hurt frames 0 and 1, and frames 6 to 9 give attack frames 0 to 3.
            if (unit.frameIndex >= 5 && unit.frameIndex <= 6)
            	graphics.drawRegion(x + unit.lane*18, y-64, 192*unit.lane, 128, font.hurtAnimation.getFrame(unit.frameIndex - 5));
            if (unit.frameIndex >= 6 && unit.frameIndex <= 9)
            	graphics.drawRegion(x + unit.lane*18, y, 256*unit.lane, 128, font.attackAnimation.getFrame(unit.frameIndex - 6));
        }

        // While the projectile's hitState is 0 to 2, defeat frame 5 is drawn at its center. The
        // null check keeps this from failing before a projectile exists.
        if (unit.frameIndex > 0 && unit.hitEffect != null && unit.hitEffect.hitState >= 0 && unit.hitEffect.hitState < 3) {
        	graphics.drawRegion(unit.hitEffect.center.x, unit.hitEffect.center.y, 128*unit.lane, 128, font.defeatAnimation.getFrame(5));
        }
    }
}
