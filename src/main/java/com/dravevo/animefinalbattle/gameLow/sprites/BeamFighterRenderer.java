package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.geometry.Collision;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.Projectile;

/**
 * Draws a beam-firing fighter and drives its beam attack; the drawSpecialMove step changes fighter
 * state while drawing.
 */
public class BeamFighterRenderer extends Scene {

    public BeamFighterRenderer(Graphics graphics, BattleController game, Fighter player) {
        this.graphics = graphics;
        this.game = game;
        this.player = player;
        this.assets = player.animationHit;
        this.animation = assets.hit;
        // The opponent is whichever side of the battle is not this fighter; the beam's hit test
        // checks only against it.
        this.opponent = player == game.leftFighter ? game.rightFighter : game.leftFighter;
        // Both flags are set once here, so drawGuard and drawBlock use guardArmor unless something
        // else clears superArmor.
        player.crouching = true;
        player.superArmor = true;

    }

    @Override
    public void beginDraw() {
        graphics.drawAnimation(animation);
    }

    @Override
    public void drawIdle(float offsetX, float offsetY) {
        // Idle and standing frames are chosen by distanceMoved, not by time.
        currentFrame = assets.idle.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
        // Every idle draw sets airborne again.
        player.airborne = true;

    }

    @Override
    public void drawSmall(float offsetX, float offsetY, float lane) {
        // Small view is half the 128 body size and sits 4 units lower; its width sign follows lane
        // like the full-size frames.
        float height = 64;
        graphics.drawRegion(offsetX, offsetY - 4, lane * height, height, assets.smallFrame);
    }

    @Override
    public void drawScaled(float offsetX, float offsetY, float width, float height) {
        currentFrame = assets.idle.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, width * player.lane, height, currentFrame);
    }

    @Override
    public void endDraw() {
        graphics.flush();
    }

    @Override
    public void drawStanding(float offsetX, float offsetY) {
        currentFrame = assets.idle.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawGuard(float offsetX, float offsetY) {
        // With superArmor still true from the constructor, this picks guardArmor.
        currentFrame = player.superArmor ? assets.guardArmor.getFrame(player.distanceMoved) : assets.guard.getFrame(player.distanceMoved);
        graphics.drawRegion(offsetX, offsetY, 128, 128, currentFrame);
    }

    @Override
    public void clearFrame() {
        animation.reload();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void drawBlock(float offsetX, float offsetY) {
        currentFrame = player.superArmor ? assets.guardArmor.getFrame(player.distanceMoved) : assets.guard.getFrame(player.distanceMoved);
        // Width is a fixed -128 here, while drawGuard uses 128 whatever the lane.
        graphics.drawRegion(offsetX, offsetY, -128, 128, currentFrame);
    }

    @Override
    public void drawAttack(float offsetX, float offsetY) {
        currentFrame = assets.attack.getFrame(player.lastStep, player);
        // hitCount is set on every draw of this state: 3 for attack, 1 for jump, 2 for kick.
        player.hitCount = 3;
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawJump(float offsetX, float offsetY) {
        currentFrame = assets.jump.getFrame(player.lastStep, player);
        player.hitCount = 1;
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawKick(float offsetX, float offsetY) {
        currentFrame = assets.kick.getFrame(player.lastStep, player);
        player.hitCount = 2;
        // In phases 1 and 2 the kick frame shifts 12 units along lane, for example 12 to the right
        // when lane is 1.
        if(player.phase == 1 || player.phase == 2){
            graphics.drawRegion(offsetX + 12 * player.lane, offsetY, 128 * player.lane, 128, currentFrame);
        }
        else {
            graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
        }
    }

    @Override
    public void drawHeavy(float offsetX, float offsetY) {
        currentFrame = assets.heavy.getFrame(player.lastStep, player);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawSpecial(float offsetX, float offsetY) {
        currentFrame = assets.special.getFrame(player.lastStep, player);
        player.hitCount = 3;
        // Called on every draw of the special state, not once per move.
        player.triggerGuard(5, 0.06f, 8);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);

    }

    @Override
    public void drawHurt(float offsetX, float offsetY) {
        currentFrame = assets.hurt.getFrame(player.distanceMoved);

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawCrouch(float offsetX, float offsetY) {
        currentFrame = assets.crouch.advanceFrame(game.deltaTime, player);
        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawWin(float offsetX, float offsetY) {
        currentFrame = assets.restFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawDefeat(float offsetX, float offsetY) {
        currentFrame = assets.defeatFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawDizzy(float offsetX, float offsetY) {
        currentFrame = assets.dizzyFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawFall(float offsetX, float offsetY) {
        currentFrame = assets.restFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawRun(float offsetX, float offsetY) {
        currentFrame = assets.runFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawDash(float offsetX, float offsetY) {
        currentFrame = assets.dashFrame;

        // Dash, charge, slide, the two effects, finish and spin size by facing instead of lane.
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawCharge(float offsetX, float offsetY) {
        currentFrame = assets.slideFrame;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawSlide(float offsetX, float offsetY) {
        currentFrame = assets.chargeFrame;

        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawEffectA(float offsetX, float offsetY) {
        currentFrame = GameResources.teleportStand;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawFinish(float offsetX, float offsetY) {
        currentFrame = assets.finishFrame;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawEffectB(float offsetX, float offsetY) {
        currentFrame = GameResources.teleportGround;
        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawSpin(float offsetX, float offsetY) {
        currentFrame = assets.spin.getFrame(player.lastStep, player);

        graphics.drawRegion(offsetX, offsetY, 128 * player.facing, 128, currentFrame);
    }

    @Override
    public void drawSpecialMove(float offsetX, float offsetY) {
        // Action 6 is a forward rush: 50 power at phase 0, then 15 units of travel per call in
        // phases 3 and 4.
        if (player.action == 6) {
            player.hitCount = 1;
            if (player.phase == 0) {
                player.power = 50;
            }
            if (player.phase == 3 || player.phase == 4) {
                if (!game.roundOver && !game.paused) {
                    // move forward together with the hit box
                    player.center.x += player.lane * 15;
                    // The hit box shifts by the same amount as center so the two stay aligned.
                    player.bounds.lowerLeft.x += player.lane * 15;
                }
                else {
                    // If the round ends or the game pauses mid-rush, skipping to phase 5 stops
                    // further travel.
                    player.phase = 5;
                }
            }
        }
        else if (player.action == 19) {
            player.hitCount = 5;
            if (player.phase == 5) {
                player.power = 128;
            }
            else if (player.phase == 6) {
                player.power = 256;
            }
            else if (player.phase == 7) {
                player.power = 500;
            }
            // The shake is started on every call, whatever the phase.
            player.startShake(0.15f, 10);
        }
        else if (player.action == 20) {
            // spawn the projectile in front of the fighter
            if (player.phase == 0) {
                // The projectile starts 100 units ahead along lane and 3 above center, 64 by 32,
                // with 20 power.
                player.projectileX = player.center.x + player.lane * 100;
                player.projectileY = player.center.y + 3;
                player.projectileWidth = 64;
                player.projectileHeight = 32;
                player.power = 20;
                player.hitEffect = new Projectile(player.projectileX, player.projectileY, player.projectileWidth, player.projectileHeight);
                // The watcher follows the projectile's hitState; drawAura reads it to decide when
                // to freeze the aura frame.
                player.hitbox = new StateWatcher(player.hitEffect.hitState, 0, 1);
            }
            if (player.phase > 0 && player.hitEffect != null) {
                player.hitEffect.update(game.deltaTime);
                // A contact counts only in phase 5; the projectile then stops and the hit sound
                // starts unless it is already playing.
                if (Collision.overlaps(player.hitEffect.bounds, opponent.bounds) && player.phase == 5) {
                    player.hitConnected = true;
                    player.hitEffect.setSpeed(0);
                    if (!player.hitSound.isPlaying()) {
                        player.hitSound.play();
                    }
                }
            }
            // The phase is stored before the watcher update so drawAura can hold the aura on this
            // frame once the watcher is ready.
            savedState = player.phase;
            // This runs on every call, so phase 0 of this action must come first to create hitbox
            // and hitEffect.
            player.hitbox.update(player.hitEffect.hitState);
            if (player.phase > 0) {
                if (player.hitbox.isReady()) {
                    if (player.hitEffect.hitState == 2 && !player.hitConnected) {
                        // The beam moves along lane at a fifth of the base speed, and only while
                        // hitState is 2 and nothing has been hit.
                        player.hitEffect.setSpeed(Projectile.baseSpeed * player.lane / 5.0f);
                    }
                }
                else if (player.phase == 5 && player.hitEffect.hitState < 2) {
                    // Reaching phase 5 before the watcher is ready forces hitState to 2.
                    player.hitEffect.hitState = 2;
                }
            }
        }
    }

    @Override
    public void drawAttackSequence(float offsetX, float offsetY) {
        currentFrame = assets.attackSeq.getFrame(player.lastStep, player);


        // Swing effects are drawn before the body frame at the end, so the fighter is drawn after
        // them. Phases 5 and 6 take swing frames 0 and 1.
        if(player.phase == 5){
            graphics.drawRegion(offsetX + 106 * player.lane, offsetY + 10, 192 * player.lane, 192, assets.swing.getFrame(player.phase - 5));
        }
        else if(player.phase == 6){
            graphics.drawRegion(offsetX + 106 * player.lane, offsetY + 10, 256 * player.lane, 192, assets.swing.getFrame(player.phase - 5));
        }
        else if(player.phase >= 7 && player.phase <= 10){
            // Phases 7 to 10 share one 512-wide special swing placed 268 units ahead.
            graphics.drawRegion(offsetX + 268 * player.lane, offsetY + 10, 512 * player.lane, 192, assets.specialSwing.getFrame(player.distanceMoved));
        }

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

    @Override
    public void drawAura(float offsetX, float offsetY) {

        if (player.phase > 0) {
            if (player.hitEffect != null && player.hitEffect.hitState >= 1) {
                // stretch the glow between the fighter and the projectile
                graphics.drawRegion((offsetX + 260 * player.lane + player.hitEffect.center.x) / 2, offsetY - 1, offsetX + 130 * player.lane - player.hitEffect.center.x, 128, assets.auraGlow);
                graphics.drawRegion(offsetX + 130 * player.lane, offsetY - 1, 192 * player.lane, 128, assets.auraEffect);
            }
        }

        // Until the watcher is ready the aura plays normally; after that it stays on the frame
        // index saved in savedState.
        if(player.phase == 0 || !player.hitbox.isReady()) {
            currentFrame = assets.aura.getFrame(player.lastStep, player);
        }
        else {
            currentFrame = assets.aura.getFrame(savedState);
        }

        graphics.drawRegion(offsetX, offsetY, 128 * player.lane, 128, currentFrame);
    }

}
