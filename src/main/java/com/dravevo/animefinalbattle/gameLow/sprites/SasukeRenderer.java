/*
 * Draws one fighter for the battle scene and writes some of that fighter's state while doing so.
 * The constructor binds the fighter as leftBound, the battle as camera, and the fighter's
 * animationHit object as font. It also stores the other fighter of the battle as rightBound. Calls
 * to beginDraw open a batch on font's texture, the draw methods queue one or two sprites each, and
 * endDraw flushes them, so the draw methods belong between those two calls. Several draw methods
 * and setPosition also set hitCount, maxSpeed or the fighter's position depending on frameIndex,
 * so drawing affects gameplay as well as the picture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class SasukeRenderer extends Scene {
    TextureRegion currentFrame;
    Texture textures;

    public SasukeRenderer(Graphics graphics, BattleController battle, Fighter fighter) {
        this.graphics = graphics;
        this.camera = battle;
        this.leftBound = fighter;
        this.font = fighter.animationHit;
        this.textures = font.texture;
        // The opponent is found by reference comparison: if this fighter is the battle's
        // leftFighter, rightBound becomes rightFighter, and in every other case it becomes
        // leftFighter.
        this.rightBound = leftBound == battle.leftFighter ? battle.rightFighter : battle.leftFighter;

        // Both flags are set as soon as the renderer is built. Because canBlock is now true,
        // drawDefault shows guardRegion until other code clears it.
        fighter.stunned = true;
        fighter.canBlock = true;
    }

    @Override
    public void endDraw() {
        // Submits everything queued since beginDraw; sprites queued after this call are not part
        // of this batch.
        graphics.endBatch();

    }

    @Override
    public void beginDraw() {
        // Opens the batch on font's texture, which the constructor cached in textures.
        graphics.beginBatch(textures);

    }

    @Override
    public void drawState23(float x, float y) {
        // Here the frame is picked from camera.deltaTime rather than from distance. The x offset
        // leans the sprite toward its side: lane 1 draws at x-22 with width 128, and lane -1 draws
        // at x+22 with width -128.
        currentFrame = font.runAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawSprite(x - leftBound.lane * 22,
                y,
                leftBound.lane * 128, 128,
                currentFrame);
    }

    @Override
    public void drawPortrait(float x, float y, float width) {
        TextureRegion shadow = font.shadow;
        // The anchor moves left by twice the width and down by 1. For example, with width 1 the
        // shadow is drawn at x-2, y-1 and is 64 wide.
        x -= width * 2;
        y -= 1;
        graphics.drawSprite(x, y, width * 64, 64,
                shadow);

    }

    @Override
    public void drawDefault(float x, float y) {
        // A guarding fighter gets the fixed guard frame with the same -lane*22 shift as
        // drawState23. Otherwise the walk cycle is drawn unshifted.
        if (leftBound.canBlock) {
            currentFrame = font.guardRegion;
            graphics.drawSprite(x -
                            leftBound.lane * 22,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        } else {
            // Frames advance with distanceMoved, not time, so a fighter that does not move keeps
            // showing the same walk frame.
            currentFrame = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        }

    }

    @Override
    public void release() {
        textures.release();
    }

    @Override
    public void drawState2(float x, float y) {
        // This method draws the same dash frame as drawState1 but with a positive width.
        currentFrame = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x,
                y,
                128, 128,
                currentFrame);

    }

    @Override
    public void drawState1(float x, float y) {
        // This method is identical to drawState2 except for the negated width, which gives the
        // opposite horizontal orientation.
        currentFrame = font.dashAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x,
                y,
                -128, 128,
                currentFrame);
    }

    @Override
    public void play() {

    }

    @Override
    public void drawScaled(float x, float y, float distance, float scale) {
        // The caller controls the size directly. The width is distance times lane, so its sign
        // still follows the fighter, and scale is used as the height.
        currentFrame = font.walkAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x,
                y,
                distance * leftBound.lane, scale,
                currentFrame);

    }

    @Override
    public void drawState3(float x, float y) {
        // Drawing sets hitCount to 3 on every call, so the value holds only while this state is
        // being drawn.
        currentFrame = font.dodgeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState4(float x, float y) {
        // Same pattern as drawState3, but this one sets hitCount to 2.
        currentFrame = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 2;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState9(float x, float y) {
        // Frames are time-driven via camera.deltaTime, like the run animation in drawState23.
        currentFrame = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState5(float x, float y) {
        currentFrame = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        // During frames 3 and 4 the quad is widened to 192, which is 1.5 × 128. The other frames
        // use the normal 128 width.
        if (leftBound.frameIndex == 3 || leftBound.frameIndex == 4) {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 192, 128,
                    currentFrame);
        } else {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        }

    }

    @Override
    public void drawState6(float x, float y) {
        currentFrame = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;
        // In frames 3 and 4 the kick uses the wide quad and also moves forward by 52 px in the
        // lane direction. For lane -1 that means x-52 with width -192.
        if (leftBound.frameIndex == 3 || leftBound.frameIndex == 4) {
            graphics.drawSprite(x +
                            leftBound.lane * 52,
                    y,
                    leftBound.lane * 192, 128,
                    currentFrame);
        } else {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        }

    }


    @Override
    public void drawState7(float x, float y) {
        currentFrame = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 4;

        // Frames 4 and 5 use a 256-wide quad and draw a second region 64 px higher: specialRegion
        // on frame 4 and airRegion on frame 5. All other frames draw a single 128-wide sprite.
        if (leftBound.frameIndex == 4) {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 256, 128,
                    currentFrame);
            graphics.drawSprite(x,
                    y + 64,
                    leftBound.lane * 256, 128,
                    font.specialRegion);
        } else if (leftBound.frameIndex == 5) {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 256, 128,
                    currentFrame);
            graphics.drawSprite(x,
                    y + 64,
                    leftBound.lane * 256, 128,
                    font.airRegion);
        } else {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        }
    }

    @Override
    public void drawState15(float x, float y) {
        currentFrame = font.hitRegion;
        // Here the width's sign comes from facing instead of lane.
        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState10(float x, float y) {
        // This draws the same frame as drawState13.
        currentFrame = font.tauntFrame;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState11(float x, float y) {
        currentFrame = font.blockFrame;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState20(float x, float y) {
        currentFrame = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount = 3;
        // Frame 0 sets maxSpeed to 80 each time it is drawn; the later frames leave it unchanged.
        if (leftBound.frameIndex == 0) {
            leftBound.maxSpeed = 80f;
        }
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);
        // In frames 3 to 7 a second sprite from attackAnimation is drawn 96 px ahead. Its frame
        // index is frameIndex-3, so frame 5 shows attack frame 2 at x+96 when lane is 1.
        if (leftBound.frameIndex >= 3 && leftBound.frameIndex <= 7) {
            graphics.drawSprite(x +
                            leftBound.lane * 96,
                    y,
                    leftBound.lane * 128, 128,
                    font.attackAnimation.getFrame(leftBound.frameIndex - 3));
        }
    }


    @Override
    public void setPosition(float x, float y) {
        // State changes here apply only while animationId is 19. hitCount becomes 8, and frame 0
        // sets maxSpeed to 50.
        if (leftBound.animationId == 19) {
            leftBound.hitCount = 8;
            if (leftBound.frameIndex == 0) {
                leftBound.maxSpeed = 50f;
            }
            // frames 5 to 7 push the fighter forward unless the battle is halted
            if (leftBound.frameIndex >= 5 && leftBound.frameIndex <= 7 && !camera.overlapping && !camera.paused) {
                // Position and the bounds' lowerLeft are moved by the same amount so the box stays
                // aligned with the fighter. For lane -1, each call during frames 5 to 7 moves both
                // 7 px left.
                leftBound.position.x += leftBound.lane * 7;
                leftBound.bounds.lowerLeft.x += leftBound.lane * 7;
            }
        }

    }

    @Override
    public void drawState12(float x, float y) {
        // Grab, jump, fall, thumbnail and ready all draw a single fixed region at 128 px; only the
        // sign source differs. Grab and ready use lane, while jump, fall and thumbnail use facing.
        currentFrame = font.grabRegion;

        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);


    }

    @Override
    public void drawState16(float x, float y) {
        currentFrame = font.jumpRegion;

        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);


    }

    @Override
    public void drawState17(float x, float y) {
        currentFrame = font.fallRegion;

        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);


    }

    @Override
    public void drawState21(float x, float y) {
        currentFrame = font.thumbnailRegion;
        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);
    }

    @Override
    public void drawState14(float x, float y) {
        currentFrame = font.readyRegion;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState19(float x, float y) {
        currentFrame = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
        // The quad widens in two steps: 192 for frames 5 to 7 and 256 for frames 8 and 9. Every
        // other frame uses 128.
        if (leftBound.frameIndex >= 5 && leftBound.frameIndex <= 7) {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 192, 128,
                    currentFrame);
        } else if (leftBound.frameIndex == 8 || leftBound.frameIndex == 9) {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 256, 128,
                    currentFrame);
        } else {
            graphics.drawSprite(x,
                    y,
                    leftBound.lane * 128, 128,
                    currentFrame);
        }

    }

    @Override
    public void drawAura(float x, float y) {
        // The aura and overlay regions come from GameResources rather than from font, and their
        // orientation follows facing.
        currentFrame = GameResources.teleportGround;
        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);

    }

    @Override
    public void drawOverlay(float x, float y) {
        currentFrame = GameResources.teleportStand;
        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState13(float x, float y) {
        currentFrame = font.tauntFrame;
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);
    }

    @Override
    public void drawState18(float x, float y) {
        // Unlike the other step-driven animations, the jump's orientation follows facing rather
        // than lane.
        currentFrame = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);

        graphics.drawSprite(x,
                y,
                leftBound.facing * 128, 128,
                currentFrame);

    }

    @Override
    public void drawState8(float x, float y) {
        // Like the walk and dash cycles, the skill animation advances with distanceMoved.
        currentFrame = font.skillAnimation.getKeyFrame(leftBound.distanceMoved);
        graphics.drawSprite(x,
                y,
                leftBound.lane * 128, 128,
                currentFrame);
    }
}
