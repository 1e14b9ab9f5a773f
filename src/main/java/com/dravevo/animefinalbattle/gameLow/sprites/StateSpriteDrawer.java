/*
 * Draws one fighter's sprites for each battle state, taking frames and regions from the fighter's
 * animationHit bundle and passing them to the shared Graphics object. beginDraw binds the bundle's
 * texture and endDraw unbinds it, and the per-state draw calls fall between the two; release
 * disposes that texture. Most draw methods load a frame into the shared regions field, then pick
 * size and offset, often by the fighter's frameIndex. Several state methods also write to the
 * fighter (hitCount, maxSpeed, position), so drawing a state changes game data as well as the
 * screen.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Super big class that handles a fighter's state animations
 *
 */
public class StateSpriteDrawer extends Scene {
    /**
     * Scratch slot that most draw methods overwrite with the frame they are about to draw; each
     * method sets it before reading it.
     */
    TextureRegion regions;
    /**
     * Texture read from the animation bundle in the constructor; beginDraw binds it and release
     * disposes it.
     */
    Texture textures;

    /**
     * Stores the graphics, controller and fighter in inherited fields, and sets the fighter's
     * crouching flag to true as a side effect of building the drawer.
     */
    public StateSpriteDrawer(Graphics graphics, BattleController camera,
                             Fighter leftBound){
        this.graphics = graphics;
        this.camera = camera;
        this.leftBound = leftBound;
        font = leftBound.animationHit;
        // Must follow the line above, since the texture is read from the bundle stored there.
        textures = font.texture;
        // The opponent is picked by identity: if this fighter is the controller's leftFighter,
        // rightBound becomes rightFighter, otherwise leftFighter.
        rightBound = (leftBound == camera.leftFighter) ? camera.rightFighter
                : camera.leftFighter;
        leftBound.crouching = true;
    }

    @Override
    public void beginDraw() {
        graphics.bindTexture(textures);
    }

    /**
     * Draws specific states sprites
     */

    @Override
    public void drawState23(float x, float y) {
        // The frame comes from getKeyFrame with the controller's deltaTime and the fighter; the
        // width is 106 times lane, so lane scales and signs it, and y is shifted down by 16 as in
        // most states.
        regions = font.idleAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Only the width uses scale and the height stays 64, so scale 2 gives a 128 by 64 box.
        graphics.drawRegion(x, y - 1.f, 64.f * scale, 64.f, font.iconRegion);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h) {
        // The walk frame is chosen by distance moved rather than by time, so the frame changes
        // only while the fighter moves; the caller's w is multiplied by lane, h is not.
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, w * leftBound.lane, h, regions);
    }

    @Override
    public void endDraw() {
        graphics.unbindTexture();
    }

    @Override
    public void drawDefault(float x, float y) {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        // Uses the same walk frame as drawScaled but a fixed size of 106 wide and 110 high, 4
        // taller than the other states.
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 110.f, regions);
    }

    @Override
    public void release() {
        // After this, beginDraw would bind a disposed texture.
        textures.dispose();
    }

    @Override
    public void drawState2(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // The dash frame is drawn with a fixed width that ignores lane; drawState1 uses -106 here,
        // so the two states differ only in the sign of the width.
        graphics.drawRegion(x, y - 16.f, 106.f, 106.f, regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y - 16.f, -106.f, 106.f, regions);
    }

    @Override
    public void drawState3(float x, float y) {
        // The step frame is chosen from lastStep; hitCount is set to 2 on every draw of this
        // state, not once.
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        // Frames 2 through 5 are drawn double width, 212 times lane; all other frames use 106.
        if (leftBound.frameIndex > 1 && leftBound.frameIndex <= 5) {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane * 2, 106.f,
                    regions);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        // Frames 2 to 4 (5 excluded, unlike drawState3) are drawn 150 times lane wide, raised to y
        // + 16 (y - 16 + 32), with an extra argument lane * 90 passed to drawRegion.
        if (leftBound.frameIndex > 1 && leftBound.frameIndex < 5) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 106.f,leftBound.lane * 90f, regions);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        // Only frame 2 takes the wide, raised form with the extra argument.
        if (leftBound.frameIndex == 2) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 106.f,leftBound.lane * 90f, regions);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.heavyAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        // Frame 3 is wide and raised, frames 4 and 5 are double width, and every other frame uses
        // the normal 106 size.
        if (leftBound.frameIndex == 3) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 106.f,leftBound.lane * 90f, regions);
        } else if (leftBound.frameIndex > 3 && leftBound.frameIndex < 6) {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane * 2, 106.f,
                    regions);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState7(float x, float y) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        // Frames 0 and 1 are wide and raised with the extra argument, frames 3 to 5 are 150 by 150
        // and raised, and frame 2 falls through to the normal size along with 6 and above.
        if (leftBound.frameIndex < 2) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 106.f,leftBound.lane * 90f, regions);
        } else if (leftBound.frameIndex > 2 && leftBound.frameIndex < 6) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 150.f,regions);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState8(float x, float y) {
        // The run frame is picked by distance moved, like walk.
        regions = font.runAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        // The cast frame is picked by deltaTime, like idle.
        regions = font.castAnimation.getKeyFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        regions = font.winRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.throwRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.grabRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.winRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.readyRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f, regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.hitRegion;
        // From this state on, the sign of the width comes from facing instead of lane.
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.jumpRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.slideRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // Draws a region from GameResources rather than the fighter's bundle, sized like the other
        // states that use facing.
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.finishRegion;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void drawState18(float x, float y) {
        // The spin step frame leaves hitCount unchanged, unlike the other step-animated attack
        // states.
        regions = font.spinAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y - 16.f, 106 * leftBound.facing, 106.f,
                regions);
    }

    @Override
    public void setPosition(float x, float y) {

    }

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // hitCount 11 and maxSpeed 50 are written on every draw; nothing in this class sets them
        // back when the state ends.
        leftBound.hitCount = 11;
        leftBound.maxSpeed = 50f;
        // Frames 0 and 16 are wide and raised, frame 9 is 106 by 150, frame 10 is 150 by 150,
        // frames 11 and 14 are double width, and the rest are normal.
        if (leftBound.frameIndex == 0 || leftBound.frameIndex == 16) {
            graphics.drawRegion(x, 32.f + (y - 16.f), 150 * leftBound.lane, 106.f,
                    leftBound.lane * 90f, regions);
        } else if(leftBound.frameIndex == 9) {
            graphics.drawRegion(x, 32.f + (y - 16.f), 106 * leftBound.lane, 150.f,
                    regions);
        } else if(leftBound.frameIndex == 10) {
            graphics.drawRegion(x, 32.f + (y - 16.f), 150 * leftBound.lane, 150.f,
                    regions);
        } else if (leftBound.frameIndex == 11 || leftBound.frameIndex == 14) {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane * 2, 106.f,
                    regions);
        } else if (leftBound.frameIndex == 12) {
            // Frame 12 draws two regions: the fighter shifted 18 times lane, and specialRegion 53
            // times lane wide at 114 times lane ahead and y - 60; with lane 1 and x 100, the
            // fighter lands at 118 and the effect at 214.
            graphics.drawRegion(x + leftBound.lane * 18, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
            graphics.drawRegion(x + leftBound.lane * 114, y-16.f-44.f, 53 * leftBound.lane, 106.f,
                    font.specialRegion);
        } else if (leftBound.frameIndex == 13) {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
            // Frame 13 places airRegion right after the fighter's 106 width, at x + 106 times lane
            // and y - 52.
            graphics.drawRegion(x + 106 * leftBound.lane, y - 52.f, 106 * leftBound.lane, 106.f,
                    font.airRegion);
        } else {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }

    @Override
    public void drawState20(float x, float y) {
        regions = font.auraAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // Sets hitCount 6 and maxSpeed 50 on every draw of this state.
        leftBound.hitCount = 6;
        leftBound.maxSpeed = 50f;
        // Frame 13 is wide and raised, frames 2 and 3 are double width, frame 6 is double width
        // and 150 tall, and frame 7 is triple width (318 times lane) and 150 tall.
        if (leftBound.frameIndex == 13) {
            graphics.drawRegion(x, y - 16.f + 32.f, 150 * leftBound.lane, 106.f,leftBound.lane * 90f, regions);
        } else if (leftBound.frameIndex == 2 || leftBound.frameIndex == 3) {
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane * 2f, 106.f, regions);
        } else if (leftBound.frameIndex == 6) {
            graphics.drawRegion(x, y - 16.f + 32.f, 106 * leftBound.lane * 2f, 150.f, regions);
        } else if (leftBound.frameIndex == 7) {
            graphics.drawRegion(x, y - 16.f + 32.f, 106 * leftBound.lane * 3f, 150.f,
                    regions);
        } else if (leftBound.frameIndex > 7 && leftBound.frameIndex < 11) {
            // Frames 8 to 10 are 150 times lane wide at normal height and offset.
            graphics.drawRegion(x, y - 16.f, 150 * leftBound.lane, 106.f,
                    regions);
        } else {
            // Phase 4 pushes the fighter forward while the battle runs
            if (leftBound.frameIndex == 4) {
                // Movement is skipped while the controller reports overlap or pause; center and
                // bounds origin shift together so the bounds stay aligned with the center. The
                // push runs on every draw while frameIndex is 4, so with lane 1 and three draws in
                // that frame the fighter moves 30 units.
                if(!camera.overlapping && !camera.paused) {
                    leftBound.center.x += leftBound.lane * 10;
                    leftBound.bounds.origin.x += leftBound.lane * 10;
                }
            }
            graphics.drawRegion(x, y - 16.f, 106 * leftBound.lane, 106.f,
                    regions);
        }
    }
}
