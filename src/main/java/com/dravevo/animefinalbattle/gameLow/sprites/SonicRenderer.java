/*
 * Draws one fighter by taking a region from its sprite set and passing it to the shared Graphics
 * batch at a fixed 128-pixel height. Its width is multiplied by the fighter's lane or facing
 * value. Looped poses pick their frame from player.distanceMoved, or from world.deltaTime together
 * with the player. Attack poses pick it from player.lastStep and also write hitCount, and some
 * write maxSpeed, back into the fighter, so drawing changes fighter state. beginDraw binds the
 * sheet texture, the draw methods run next, and endDraw ends the batch; release disposes the
 * texture. The frame field keeps the last region drawn.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class SonicRenderer extends Scene {
    Graphics batch;
    BattleController world;
    Fighter player, otherPlayer;
    CharacterSpriteSet assets;
    TextureRegion frame;
    Texture animation;

    /**
     * Takes the sprite set from player.animationHit and caches its texture, which beginDraw binds
     * and release disposes. Constructing the renderer also sets player.crouching to true.
     */
    public SonicRenderer(Graphics graphics, BattleController world, Fighter player) {
        this.batch = graphics;
        this.world = world;
        this.player = player;
        assets = player.animationHit;
        font = assets;
        animation = assets.texture;
        // The opponent is whichever fighter this one is not
        otherPlayer = player == world.leftFighter ? world.rightFighter : world.leftFighter;
        player.crouching = true;
    }

    @Override
    public void drawDefault(float x, float y) {
        // The walk frame is picked by distance moved rather than by time. A fighter that stands
        // still therefore keeps showing the same walk frame.
        frame = assets.walkAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, player.lane * 128, 128, frame);
    }

    @Override
    public void drawState23(float x, float y) {
        frame = assets.idleAnimation.getKeyFrame(world.deltaTime, player);
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Only the width is scaled, and the height stays 64: a scale of 2 gives a 128x64 region.
        batch.drawRegion(x, y, 64 * scale, 64, assets.portraitFrame);
    }

    @Override
    public void drawState2(float x, float y) {
        // This method and drawState1 draw the same guard frame. They ignore lane and use a fixed
        // width of +128 here and -128 there.
        frame = assets.guardAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, 128, 128, frame);
    }

    @Override
    public void drawState1(float x, float y) {
        frame = assets.guardAnimation.getKeyFrame(player.distanceMoved);
        batch.drawRegion(x, y, -128, 128, frame);
    }

    @Override
    public void drawState8(float x, float y) {
        frame = assets.skillAnimation.getKeyFrame(player.distanceMoved);
        // The skill region is 192 wide and starts 24 pixels back along lane. With lane 1 it spans
        // x-24 to x+168; with lane -1 it starts at x+24 with width -192.
        batch.drawRegion(x - (24 * player.lane), y, 192 * player.lane, 128, frame);
    }

    @Override
    public void drawState9(float x, float y) {
        frame = assets.castAnimation.getKeyFrame(world.deltaTime, player);
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState3(float x, float y) {
        // hitCount is rewritten on every draw of this pose: 1 here, 3 for the charge pose, 2 for
        // block.
        frame = assets.specialAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 1;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState4(float x, float y) {
        frame = assets.chargeAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState5(float x, float y) {
        frame = assets.blockAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState20(float x, float y) {
        frame = assets.victoryAnimation.getStepFrame(player.lastStep, player);
        // maxSpeed is set only while frameIndex is 0, so it is set once at the start of the move
        // rather than on later frames.
        if (player.frameIndex == 0) {
            player.maxSpeed = 192;
        }
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        // From frameIndex 2 a second 192x256 region is drawn 160 pixels ahead along lane and 40
        // pixels up. Subtracting 2 makes frameIndex 2 show defeatAnimation frame 0.
        if (player.frameIndex >= 2) {
            batch.drawRegion(x + (160 * player.lane), y + 40, 192 * player.lane, 256, assets.defeatAnimation.getFrame(player.frameIndex - 2));
        }
    }

    @Override
    public void drawState6(float x, float y) {
        frame = assets.kickAnimation.getStepFrame(player.lastStep, player);
        player.hitCount = 2;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        // From frameIndex 2, attackAnimation frame 0 and onward are layered 14 pixels ahead along
        // lane and 56 pixels up.
        if (player.frameIndex >= 2) {
            batch.drawRegion(x + (14 * player.lane), y + 56, 128 * player.lane, 128, assets.attackAnimation.getFrame(player.frameIndex - 2));
        }
    }

    @Override
    public void drawState18(float x, float y) {
        // Jump is mirrored by facing, not lane, as are the slide, dash, charge, finish and
        // teleport poses.
        frame = assets.jumpAnimation.getStepFrame(player.lastStep, player);
        batch.drawRegion(x, y, player.facing * 128, 128, frame);
    }

    @Override
    public void drawState10(float x, float y) {
        // States 10 and 13 draw the same winFallFrame.
        frame = assets.winFallFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState11(float x, float y) {
        frame = assets.defeatFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState13(float x, float y) {
        frame = assets.winFallFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState12(float x, float y) {
        frame = assets.dizzyFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState17(float x, float y) {
        frame = assets.slideFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawState14(float x, float y) {
        frame = assets.runFrame;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
    }

    @Override
    public void drawState15(float x, float y) {
        frame = assets.dashFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawState16(float x, float y) {
        frame = assets.chargeFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawState21(float x, float y) {
        frame = assets.finishFrame;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // The teleport regions come from GameResources rather than from this fighter's sprite set.
        frame = GameResources.teleportStand;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawAura(float x, float y) {
        frame = GameResources.teleportGround;
        batch.drawRegion(x, y, 128 * player.facing, 128, frame);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float height) {
        frame = assets.walkAnimation.getKeyFrame(player.distanceMoved);
        // The width is scale times lane and the height is passed in, unlike the fixed 128 used by
        // the other poses.
        batch.drawRegion(x, y, scale * player.lane, height, frame);
    }

    @Override
    public void drawState7(float x, float y) {
        frame = assets.ultimateAnimation.getStepFrame(player.lastStep, player);
        // Frame 0 sets maxSpeed to 64, against 192 for state 20 and 128 for state 19.
        if (player.frameIndex == 0) {
            player.maxSpeed = 64;
        }
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        if (player.frameIndex >= 2) {
            // From frameIndex 2, hurtAnimation frame 0 onward is drawn 96 pixels ahead along lane.
            batch.drawRegion(x + (96 * player.lane), y, 128 * player.lane, 128, assets.hurtAnimation.getFrame(player.frameIndex - 2));
        }
    }

    @Override
    public void drawState19(float x, float y) {
        frame = assets.specialMoveAnimation.getStepFrame(player.lastStep, player);
        if (player.frameIndex == 0) {
            player.maxSpeed = 128;
        }
        player.hitCount = 3;
        batch.drawRegion(x, y, 128 * player.lane, 128, frame);
        // This overlay starts one frame later than the others: frameIndex 3 shows crouchAnimation
        // frame 0, offset 104 along lane and 8 up.
        if (player.frameIndex >= 3) {
            batch.drawRegion(x + (104 * player.lane), y + 8, 128 * player.lane, 128, assets.crouchAnimation.getFrame(player.frameIndex - 3));
        }
    }

    @Override
    public void setPosition(float x, float y) {

    }

    @Override
    public void beginDraw() {
        batch.drawAnimation(animation);
    }

    @Override
    public void release() {
        // Disposes the sheet texture that beginDraw binds, so it belongs after the last draw.
        animation.dispose();
    }

    @Override
    public void play() { }

    @Override
    public void endDraw() {
        // Ends the batch started for this fighter and pairs with beginDraw.
        batch.end();
    }
}
