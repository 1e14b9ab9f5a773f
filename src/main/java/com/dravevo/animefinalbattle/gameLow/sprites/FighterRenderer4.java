/*
 * Draws one fighter during a battle. The constructor takes the fighter's animation set from
 * animationHit, takes that set's texture, and finds the opposing fighter through the
 * BattleController. A draw pass is beginDraw to bind the texture, then the state-specific draw
 * methods, then endDraw. Each draw method puts a frame in regions and draws it with a width scaled
 * by the fighter's lane or facing value. Step-driven states also write hitCount, maxSpeed or
 * frameIndex back into the fighter, and setPosition moves it during animation ids 19 and 20.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class FighterRenderer4 extends Scene {
    /**
     * Holds the region most recently picked by a draw method; each draw method overwrites it
     * before drawing.
     */
    TextureRegion regions;
    /**
     * This is the same Texture object as font.texture, so release() frees the texture that the
     * animation set also draws from.
     */
    Texture textures;

    /**
     * rightBound becomes whichever of the controller's two fighters is not battler, found by
     * reference comparison with leftFighter. battler.facingRight is set to false each time a
     * renderer is built for it.
     */
    public FighterRenderer4(Graphics graphics, BattleController camera, Fighter battler) {
        this.graphics = graphics;
        this.camera = camera;
        leftBound = battler;
        font = leftBound.animationHit;
        textures = font.texture;
        rightBound = camera.leftFighter == battler ? camera.rightFighter : camera.leftFighter;
        battler.facingRight = false;
    }

    @Override
    public void beginDraw() {
        // Call this before the draw methods so that their regions are drawn with this fighter's
        // texture bound.
        graphics.bindTexture(textures);
    }

    @Override
    public void drawState23(float x, float y) {
        // The frame is picked using camera.deltaTime and the fighter. The walk, dash and skill
        // states pick by leftBound.distanceMoved instead, and the step states pick by
        // leftBound.lastStep.
        regions = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {
        // Scale widens only the width; the height stays 64 and the fighter's small frame is always
        // the one used.
        graphics.drawRegion(x, y, 64 * scale, 64, font.smallFrame);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float height) {
        // The width is scale times lane, and the height is passed in, unlike the fixed 128 by 128
        // size of drawDefault.
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, scale * leftBound.lane, height, regions);
    }

    @Override
    public void endDraw() {
        // Closes the pass that beginDraw opened; graphics.end is called even when no draw method
        // ran in between.
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y) {
        regions = font.walkAnimation.getFrame(leftBound.distanceMoved);
        // Same walk frame as drawScaled, but drawn 5 units lower at a fixed 128 by 128 size.
        graphics.drawRegion(x, y - 5, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void release() {
        // Because the texture object is shared, this also frees font.texture, so no draw pass may
        // follow it.
        textures.release();
    }

    @Override
    public void drawState2(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        // drawState1 and drawState2 draw the same dash frame and differ only in the sign of the
        // fixed width (128 here, -128 in drawState1); neither uses lane.
        graphics.drawRegion(x, y, 128, 128, regions);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawState1(float x, float y) {
        regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, -128, 128, regions);
    }

    @Override
    public void drawState3(float x, float y) {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // States 3 to 7 reset hitCount to 1 on every draw, so the value is set again each frame
        // and not once per move.
        leftBound.hitCount = 1;
        if (leftBound.frameIndex == 2) {
            // Frame 2 is drawn 192 wide, 31 units higher, with the extra lane * 90 argument. Frame
            // 1 is 192 wide at y, and every other frame is 128 wide at y - 1.
            graphics.drawRegion(x, y + 31, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
        } else if (leftBound.frameIndex == 1) {
            graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
        }
        else {
            graphics.drawRegion(x, y - 1, leftBound.lane * 128, 128, regions);
        }
    }

    @Override
    public void drawState4(float x, float y) {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        // Frame 1 is drawn 192 wide. Frames 2 and 3 take the lane * 90 argument and are raised 32,
        // and the rest use 128.
        if (leftBound.frameIndex == 1) {
            graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
        } else if (leftBound.frameIndex == 2 || leftBound.frameIndex == 3) {
            graphics.drawRegion(x, y + 32, leftBound.lane * 192, 128, leftBound.lane * 90, regions);
        }
        else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        }
    }

    @Override
    public void drawState5(float x, float y) {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        if (leftBound.frameIndex == 1 || leftBound.frameIndex == 2) {
            graphics.drawRegion(x, y + 32, leftBound.lane * 128, 128, leftBound.lane * 90, regions);
        }
        else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        }
    }

    @Override
    public void drawState6(float x, float y) {
        regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        // maxSpeed is set to 100 while frame 0 shows. Frame 1 is drawn 256 wide, frames 2 and 3
        // are drawn 320 wide, and all frames are drawn 3 units lower.
        if (leftBound.frameIndex == 0) leftBound.maxSpeed = 100;
        if (leftBound.frameIndex == 1) {
            graphics.drawRegion(x, y - 3, leftBound.lane * 256, 128, regions);
        } else if (leftBound.frameIndex == 2 || leftBound.frameIndex == 3) {
            graphics.drawRegion(x, y - 3, leftBound.lane * 320, 128, regions);

        }
        else {
            graphics.drawRegion(x, y - 3, leftBound.lane * 128, 128, regions);
        }
    }

    @Override
    public void drawState7(float x, float y) {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 1;
        // Only frame 0 sets maxSpeed to 100 and uses the raised lane * 90 draw; later frames are
        // 192 wide and 7 units lower.
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 100;
            graphics.drawRegion(x, y + 32, leftBound.lane * 128, 128, leftBound.lane * 90, regions);
        }
        else {
            graphics.drawRegion(x, y - 7, leftBound.lane * 192, 128, regions);
        }
    }

    @Override
    public void drawState8(float x, float y) {
        regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState9(float x, float y) {
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState10(float x, float y) {
        // States 10 and 13 draw the same stand region and differ only by the 5-unit drop in
        // drawState13.
        regions = font.standRegion;
        graphics.drawRegion(x, y, 128 * leftBound.lane, 128, regions);
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.blockFrame;
        graphics.drawRegion(x, y - 5, 128*leftBound.lane, 128, regions);
    }

    @Override
    public void drawState12(float x, float y) {
        regions = font.grabRegion;
        graphics.drawRegion(x, y - 5, 128*leftBound.lane, 128, regions);
    }

    @Override
    public void drawState13(float x, float y) {
        regions = font.standRegion;
        graphics.drawRegion(x, y - 5, 128*leftBound.lane, 128, regions);
    }

    @Override
    public void drawState14(float x, float y) {
        regions = font.readyRegion;
        graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
    }

    @Override
    public void drawState15(float x, float y) {
        regions = font.hitRegion;
        // The states from 15 on, plus the overlay and aura draws, size the width by
        // leftBound.facing instead of lane.
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState16(float x, float y) {
        regions = font.jumpRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState17(float x, float y) {
        regions = font.fallRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawOverlay(float x, float y) {
        // Draws a shared region from GameResources instead of one from this fighter's animation
        // set.
        regions = GameResources.teleportStand;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState21(float x, float y) {
        regions = font.thumbnailRegion;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);
    }

    @Override
    public void drawState18(float x, float y) {
        regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
        graphics.drawRegion(x, y, leftBound.facing * 128, 128, regions);

    }

    @Override
    public void setPosition(float x, float y) {
        // Ignores x and y; it acts only for animationId 19 or 20. For animation 19, hitCount
        // becomes 6, and frame 0 sets maxSpeed to 130. On frames 6, 7, 9 and 10, when the
        // controller is neither overlapping nor paused, center.x and bounds.position.x both move 7
        // * lane per call, which keeps them aligned; with lane 1, three calls move both by 21. If
        // movement is blocked on frame 9 or 10, frameIndex jumps to 11, which skips the remaining
        // moving frames.
        if (leftBound.animationId == 19) {
            leftBound.hitCount = 6;
            if (leftBound.frameIndex == 0) leftBound.maxSpeed = 130;
            if (leftBound.frameIndex == 6 || leftBound.frameIndex == 7 || leftBound.frameIndex == 9 || leftBound.frameIndex == 10) {
                if (!camera.overlapping && !camera.paused) {
                    leftBound.center.x += 7 * leftBound.lane;
                    leftBound.bounds.position.x += 7 * leftBound.lane;
                } else {
                    if (leftBound.frameIndex >= 9) leftBound.frameIndex = 11;
                }
            }
        } else if (leftBound.animationId == 20) {
            leftBound.hitCount = 5;
            if (leftBound.frameIndex == 0) leftBound.maxSpeed = 64;
        }
    }

    @Override
    public void drawState19(float x, float y) {
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // Frames 6, 7, 9 and 10, the frames on which setPosition moves the fighter, are also drawn
        // offset by 74 * lane. Frame 8 uses the same offset at a width of 320.
        if (leftBound.frameIndex >= 2 && leftBound.frameIndex <= 5) {
            graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
        } else if (leftBound.frameIndex == 6 || leftBound.frameIndex == 7 || leftBound.frameIndex == 9 || leftBound.frameIndex == 10) {
            graphics.drawRegion(x + (74 * leftBound.lane), y, leftBound.lane * 192, 128, regions);
        } else if (leftBound.frameIndex == 8) {
            graphics.drawRegion(x + (74 * leftBound.lane), y, leftBound.lane* 320, 128, regions);
        }
        else {
            graphics.drawRegion(x, y, leftBound.lane * 128, 128, regions);
        }
    }

    @Override
    public void drawState20(float x, float y) {
        regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // Frames 0, 1, 10 and 11 are 128 wide and 7 units lower. Frames 5 and 6 are 192 wide and
        // 12 lower, and every other frame is 192 wide at y.
        if (leftBound.frameIndex == 0 || leftBound.frameIndex == 1 || leftBound.frameIndex == 10 || leftBound.frameIndex == 11) {
            graphics.drawRegion(x, y - 7, leftBound.lane * 128, 128, regions);
        }
        else if (leftBound.frameIndex >= 5 && leftBound.frameIndex <= 6) {
            graphics.drawRegion(x, y - 12, leftBound.lane * 192, 128, regions);
        }
        else {
            graphics.drawRegion(x, y, leftBound.lane * 192, 128, regions);
        }
    }
}
