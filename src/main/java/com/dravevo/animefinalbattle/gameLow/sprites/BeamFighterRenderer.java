/*
 * Draws one fighter whose special move launches a projectile, and moves that move's gameplay state
 * forward as it draws. setPosition branches on animationId 6, 19 and 20. It shifts the fighter and
 * its bounds, raises maxSpeed, and for id 20 creates and steers a Projectile and a StageGate,
 * which it stores on the fighter. drawState19 and drawState20 then read frameIndex, hitEffect,
 * hitbox and savedState to place effect sprites around the body. Most other drawState methods take
 * a frame from the fighter's CharacterSpriteSet, draw it at 128x128, and may also write fighter
 * fields such as hitCount or airborne. Each pass of draw calls sits between beginDraw and endDraw.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.math.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

public class BeamFighterRenderer extends Scene {

    BattleController game;
    Fighter player;
    Fighter opponent;
    TextureRegion currentFrame;
    /**
     * Copy of player.frameIndex taken in setPosition's id-20 branch; drawState20 reads it to pick
     * the aura frame, so it reflects only the last setPosition call.
     */
    int savedState;
    CharacterSpriteSet assets;
    Texture animation;

    /**
     * Takes the sprite set from player.animationHit and its texture, and also stores the set as
     * the inherited font. The fighter is flagged crouching and superArmor as soon as this renderer
     * is built.
     */
    public BeamFighterRenderer(Graphics graphics, BattleController game, Fighter player) {
        this.graphics = graphics;
        this.game = game;
        this.player = player;
        this.assets = player.animationHit;
        this.font = this.assets;
        this.animation = assets.texture;
        // The opponent is whichever side of the controller is not this player; the projectile
        // collision in setPosition tests against its bounds.
        this.opponent = player == game.leftFighter ? game.rightFighter : game.leftFighter;
        player.crouching = true;
        player.superArmor = true;

    }

    @Override
    public void beginDraw() {
        // beginDraw binds the sheet and endDraw flushes, so every drawRegion call in one pass must
        // fall between the two.
        graphics.drawAnimation(animation);
    }

    @Override
    public void drawState23(float offsetX, float offsetY) {
        currentFrame = assets.walkAnimation.getFrame(player.distanceMoved);
        // Width is 128 times player.lane, so a lane of -1 gives -128 and a lane of 1 gives 128.
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
        // Drawing this state also marks the fighter airborne, so it changes game state and is not
        // only visual.
        player.airborne = true;

    }

    @Override
    public void drawPortrait(float offsetX, float offsetY, float lane) {
        float height = 64;
        // The portrait is 64 tall, drawn 4 units below the offset, and its width is 64 times the
        // passed lane.
        graphics.drawRegion(offsetX, offsetY - 4, lane * height, height, assets.smallFrame);
    }

    @Override
    public void drawScaled(float offsetX, float offsetY, float width, float height) {
        currentFrame = assets.walkAnimation.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, width * player.lane, height, currentFrame);
    }

    @Override
    public void endDraw() {
        graphics.flush();
    }

    @Override
    public void drawDefault(float offsetX, float offsetY) {
        currentFrame = assets.walkAnimation.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState2(float offsetX, float offsetY) {
        // While superArmor is set (the constructor sets it), the run frames are shown; otherwise
        // the dash frames are shown. Width here is a fixed 128, whatever the lane.
        currentFrame = player.superArmor ? assets.runAnimation.getFrame(player.distanceMoved) : assets.dashAnimation.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, 128, 128, currentFrame);
    }

    @Override
    public void release() {
        animation.dispose();
    }

    @Override
    public void play() {
    }

    @Override
    public void drawState1(float offsetX, float offsetY) {
        currentFrame = player.superArmor ? assets.runAnimation.getFrame(player.distanceMoved) : assets.dashAnimation.getFrame(player.distanceMoved);
        // Same frame choice as drawState2, but the width is a fixed -128.
        graphics.drawRegion(offsetX, offsetY, -128, 128, currentFrame);
    }

    @Override
    public void drawState3(float offsetX, float offsetY) {
        currentFrame = assets.specialAnimation.getStepFrame(player.lastStep, player);
        // These attack states set hitCount while drawing: 3 here, 1 in drawState4, 2 in drawState5
        // and 3 in drawState7.
        player.hitCount = 3;
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState4(float offsetX, float offsetY) {
        currentFrame = assets.chargeAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 1;
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState5(float offsetX, float offsetY) {
        currentFrame = assets.blockAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 2;
        // During frames 1 and 2 the body shifts 12 units in the lane direction, e.g. offsetX 100
        // with lane -1 is drawn at 88.
        if(player.frameIndex == 1 || player.frameIndex == 2){
            graphics.drawRegion(offsetX + 12 * player.lane, offsetY, 128 * player.lane, 128, currentFrame);
        }
        else {
            graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
        }
    }

    @Override
    public void drawState6(float offsetX, float offsetY) {
        currentFrame = assets.kickAnimation.getStepFrame(player.lastStep, player);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState7(float offsetX, float offsetY) {
        currentFrame = assets.ultimateAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 3;
        // triggerGuard runs on every draw of this state, not once per move.
        player.triggerGuard(5, 0.06f, 8);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);

    }

    @Override
    public void drawState8(float offsetX, float offsetY) {
        currentFrame = assets.hurt.getFrame(player.distanceMoved);

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState9(float offsetX, float offsetY) {
        // The crouch frame is advanced by the controller's deltaTime, so each draw call also moves
        // this animation forward.
        currentFrame = assets.crouch.advanceFrame(game.deltaTime, player);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState10(float offsetX, float offsetY) {
        currentFrame = assets.standRegion;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState11(float offsetX, float offsetY) {
        currentFrame = assets.defeatFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState12(float offsetX, float offsetY) {
        currentFrame = assets.dizzyFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState13(float offsetX, float offsetY) {
        currentFrame = assets.standRegion;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState14(float offsetX, float offsetY) {
        currentFrame = assets.runFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState15(float offsetX, float offsetY) {
        currentFrame = assets.dashFrame;

        // This and the states after it scale by player.facing instead of player.lane.
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawState16(float offsetX, float offsetY) {
        currentFrame = assets.jumpRegion;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawState17(float offsetX, float offsetY) {
        currentFrame = assets.fallRegion;

        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawOverlay(float offsetX, float offsetY) {
        currentFrame = GameResources.teleportStand;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawState21(float offsetX, float offsetY) {
        currentFrame = assets.finishFrame;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawAura(float offsetX, float offsetY) {
        currentFrame = GameResources.teleportGround;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawState18(float offsetX, float offsetY) {
        currentFrame = assets.jumpAnimation.getStepFrame(player.lastStep, player);

        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void setPosition(float offsetX, float offsetY) {
        // Id 6 is a lunge. Frame 0 caps maxSpeed at 50, and each call during frames 3 and 4
        // advances the fighter 15 units along the lane.
        if (player.animationId == 6) {
            player.hitCount = 1;
            if (player.frameIndex == 0) {
                player.maxSpeed = 50;
            }
            if (player.frameIndex == 3 || player.frameIndex == 4) {
                if (!game.roundOver && !game.paused) {
                    // move forward together with the hit box
                    player.center.x += player.lane * 15;
                    player.bounds.lowerLeft.x += player.lane * 15;
                }
                else {
                    // When the round is over or paused, the motion frames are skipped by jumping
                    // straight to frame 5.
                    player.frameIndex = 5;
                }
            }
        }
        else if (player.animationId == 19) {
            // Id 19 sets hitCount to 5 and raises maxSpeed step by step: 128 at frame 5, 256 at
            // frame 6, 500 at frame 7. Other frames keep the last value.
            player.hitCount = 5;
            if (player.frameIndex == 5) {
                player.maxSpeed = 128;
            }
            else if (player.frameIndex == 6) {
                player.maxSpeed = 256;
            }
            else if (player.frameIndex == 7) {
                player.maxSpeed = 500;
            }
            // updateAttack runs on every call in this branch, whatever the frame.
            player.updateAttack(0.15f, 10);
        }
        else if (player.animationId == 20) {
            // spawn the projectile in front of the fighter
            if (player.frameIndex == 0) {
                player.impactX = player.center.x + player.lane * 100;
                player.impactY = player.center.y + 3;
                player.bounceX = 64;
                player.bounceY = 32;
                player.maxSpeed = 20;
                player.hitEffect = new Projectile(player.impactX, player.impactY, player.bounceX, player.bounceY);
                player.hitbox = new StageGate(player.hitEffect.hitState, 0, 1);
            }
            if (player.frameIndex > 0 && player.hitEffect != null) {
                player.hitEffect.update(game.deltaTime);
                // The hit counts only at frame 5. It locks the fighter, stops the projectile and
                // starts the timer only if it is not already running.
                if (Collision.overlaps(player.hitEffect.bounds, opponent.bounds) && player.frameIndex == 5) {
                    player.locked = true;
                    player.hitEffect.setSpeed(0);
                    if (!player.timer.isRunning()) {
                        player.timer.start();
                    }
                }
            }
            savedState = player.frameIndex;
            // hitbox and hitEffect are dereferenced here for any frame, so a frame-0 call must
            // come first in each use of this move.
            player.hitbox.update(player.hitEffect.hitState);
            if (player.frameIndex > 0) {
                if (player.hitbox.isReady()) {
                    if (player.hitEffect.hitState == 2 && !player.locked) {
                        // When the gate is ready and the projectile is in state 2 and not locked,
                        // its target x is set to unitScale times lane divided by 5.
                        player.hitEffect.setTargetX(Projectile.unitScale * player.lane / 5.0f);
                    }
                }
                else if (player.frameIndex == 5 && player.hitEffect.hitState < 2) {
                    // If the gate is not ready by frame 5, hitState is pushed to 2 so the
                    // projectile can advance on later calls.
                    player.hitEffect.hitState = 2;
                }
            }
        }
    }

    @Override
    public void drawState19(float offsetX, float offsetY) {
        currentFrame = assets.specialMoveAnimation.getStepFrame(player.lastStep, player);


        // Frames 5 and 6 draw attackAnimation frames 0 and 1 (frameIndex - 5), 106 units ahead and
        // 10 up, at widths 192 and 256. Frames 7 to 10 draw a 512-wide hurtAnimation frame 268
        // units ahead.
        if(player.frameIndex == 5){
            graphics.drawRegion(offsetX + 106 * player.lane, offsetY + 10, 192 * player.lane, 192, assets.attackAnimation.getFrame(player.frameIndex - 5));
        }
        else if(player.frameIndex == 6){
            graphics.drawRegion(offsetX + 106 * player.lane, offsetY + 10, 256 * player.lane, 192, assets.attackAnimation.getFrame(player.frameIndex - 5));
        }
        else if(player.frameIndex >= 7 && player.frameIndex <= 10){
            graphics.drawRegion(offsetX + 268 * player.lane, offsetY + 10, 512 * player.lane, 192, assets.hurtAnimation.getFrame(player.distanceMoved));
        }

        // The body is drawn after the effects, so it covers any part of them that overlaps.
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawState20(float offsetX, float offsetY) {

        if (player.frameIndex > 0) {
            if (player.hitEffect != null && player.hitEffect.hitState >= 1) {
                // stretch the glow between the fighter and the projectile
                graphics.drawRegion((offsetX + 260 * player.lane + player.hitEffect.center.x) / 2, offsetY - 1, offsetX + 130 * player.lane - player.hitEffect.center.x, 128, assets.airRegion);
                graphics.drawRegion(offsetX + 130 * player.lane, offsetY - 1, 192 * player.lane, 128, assets.specialRegion);
            }
        }

        // Before launch, or while the gate is not ready, the move's step animation is shown. After
        // that the aura frame chosen by savedState holds, so setPosition must run before this draw
        // to keep it current.
        if(player.frameIndex == 0 || !player.hitbox.isReady()) {
            currentFrame = assets.victoryAnimation.getStepFrame(player.lastStep, player);
        }
        else {
            currentFrame = assets.aura.getFrame(savedState);
        }

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

}
