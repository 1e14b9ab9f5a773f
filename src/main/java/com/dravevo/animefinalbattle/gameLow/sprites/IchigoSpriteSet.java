/*
 * Describes one fighter's sprite sheet for the SpriteSet base. The constructor loads a single
 * texture, and every overridden getter cuts TextureRegion rectangles from it. A getter either
 * returns one region as a still frame or wraps several in an Animation with a leading float for
 * timing. Each call builds new region and animation objects, so a caller that wants to keep them
 * must store the result itself. The coordinates read as x, y, width and height: runs of frames
 * advance x by the frame width and wrap to x 0 on the next row once they reach 1024.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Sprites for Ichigo
 *
 */
public class IchigoSpriteSet extends SpriteSet  {

    /**
     * The base constructor runs first with the same game object, and the field is then assigned
     * here before the texture is loaded.
     */
    public IchigoSpriteSet(GameActivity game) {
        super(game);
        this.game = game;

        // Every region below is cut from this one texture, so it has to exist before any getter is
        // called; the third argument is passed to Texture unchanged.
        texture = new Texture(game, "ichigo_3.png", 9728);
    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {

        // Same 64 by 64 rectangle as the thumbnail, covering x 0 to 64 and y 448 to 512.
        return new TextureRegion(texture, 0, 448, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // 13 frames: x steps by the 96 width from 544 on row 512 and reaches 928, where 928 plus
        // 96 ends at 1024, then wraps to 0 on row 576; the four frames from 928 through 192 play
        // twice before the closing frame at 288.
        return new Animation(.06f,
                new TextureRegion(texture, 544, 512, 96, 64),
                new TextureRegion(texture, 640, 512, 96, 64),
                new TextureRegion(texture, 736, 512, 96, 64),
                new TextureRegion(texture, 832, 512, 96, 64),
                new TextureRegion(texture, 928, 512, 96, 64),
                new TextureRegion(texture, 0, 576, 96, 64),
                new TextureRegion(texture, 96, 576, 96, 64),
                new TextureRegion(texture, 192, 576, 96, 64),
                new TextureRegion(texture, 928, 512, 96, 64),
                new TextureRegion(texture, 0, 576, 96, 64),
                new TextureRegion(texture, 96, 576, 96, 64),
                new TextureRegion(texture, 192, 576, 96, 64),
                new TextureRegion(texture, 288, 576, 96, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Four 64-wide frames side by side at the top-left of the sheet; at .1f this is slower
        // than the .06f used for run and dash.
        return new Animation(.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        // Eight frames continue the top row straight after the walk frames, from x 256 up to 768.
        return new Animation(.06f,
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Widths switch between 64 and 96; after 896 plus 96 the sequence wraps to x 0 on row 64.
        return new Animation(.04f,
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 96, 64),
                new TextureRegion(texture, 0, 64, 96, 64),
                new TextureRegion(texture, 96, 64, 64, 64),
                new TextureRegion(texture, 160, 64, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        // Frames sit edge to edge on row 64 despite varied widths: 224+96=320, 320+64=384,
        // 384+128=512, and so on up to 768, where getSpecialFrame picks up.
        return new Animation(.04f,
                new TextureRegion(texture, 224, 64, 96, 64),
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 128, 64),
                new TextureRegion(texture, 512, 64, 96, 64),
                new TextureRegion(texture, 608, 64, 64, 64),
                new TextureRegion(texture, 672, 64, 96, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        // The two 128-wide frames span x 0 to 256 on row 128; the air frame fills 256 to 384, so
        // the sequence skips to 384.
        return new Animation(.04f,
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
                new TextureRegion(texture, 0, 128, 128, 64),
                new TextureRegion(texture, 128, 128, 128, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64));
    }

    @Override
    public Animation getAttackAnimation() {
        // Two tall 96 by 160 frames starting at y 576, covering rows 576 to 736, with the shortest
        // timing in the set.
        return new Animation(.03f,
                new TextureRegion(texture, 384, 576, 96, 160),
                new TextureRegion(texture, 480, 576, 96, 160));
    }

    @Override
    public Animation getKickAnimation() {
        // Eight frames run from 512 on row 128 to the sheet edge at 1024, then continue at x 0 on
        // row 192.
        return new Animation(.08f,
                new TextureRegion(texture, 512, 128, 96, 64),
                new TextureRegion(texture, 608, 128, 96, 64),
                new TextureRegion(texture, 704, 128, 96, 64),
                new TextureRegion(texture, 800, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 928, 128, 96, 64),
                new TextureRegion(texture, 0, 192, 96, 64),
                new TextureRegion(texture, 96, 192, 64, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Widths grow from 64 to 128 over five frames, ending at x 800, where the throw frame
        // begins.
        return new Animation(.04f,
                new TextureRegion(texture, 288, 192, 64, 64),
                new TextureRegion(texture, 352, 192, 64, 64),
                new TextureRegion(texture, 416, 192, 128, 64),
                new TextureRegion(texture, 544, 192, 128, 64),
                new TextureRegion(texture, 672, 192, 128, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Four frames on row 256 directly after the jump animation frames, which end at x 448.
        return new Animation(.1f,
                new TextureRegion(texture, 448, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        // Two frames only; the same row continues at 832 with the later frames of
        // getSpecialMoveAnimation.
        return new Animation(.08f,
                new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // 13 frames of 96 by 96; the second row starts at x 64, not 0, since x 0 to 64 down to y
        // 512 is taken by the portrait rectangle. The last two frames at 352 and 448 repeat once,
        // so the animation ends on 448.
        return new Animation(.06f,
                new TextureRegion(texture, 448, 384, 96, 96),
                new TextureRegion(texture, 544, 384, 96, 96),
                new TextureRegion(texture, 640, 384, 96, 96),
                new TextureRegion(texture, 736, 384, 96, 96),
                new TextureRegion(texture, 832, 384, 96, 96),
                new TextureRegion(texture, 928, 384, 96, 96),
                new TextureRegion(texture, 64, 480, 96, 96),
                new TextureRegion(texture, 160, 480, 96, 96),
                new TextureRegion(texture, 256, 480, 96, 96),
                new TextureRegion(texture, 352, 480, 96, 96),
                new TextureRegion(texture, 448, 480, 96, 96),
                new TextureRegion(texture, 352, 480, 96, 96),
                new TextureRegion(texture, 448, 480, 96, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        // single-frame animation from the strip just below the guard frame
        return new Animation(.06f,
                new TextureRegion(texture, 480, 352, 96, 32));
    }

    @Override
    public Animation getDefeatAnimation() {
        // Returns null rather than an Animation, so a caller of this getter receives no frames for
        // this fighter.
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        // Also null, like getDefeatAnimation.
        return null;
    }

    @Override
    public TextureRegion getStandFrame() {
        // Sits at 928 on row 192, after the throw and grab frames at 800 and 864.
        return new TextureRegion(texture, 928, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        // Reuses the stand rectangle, so ready and stand draw identically; a new region is still
        // created on each call.
        return getStandFrame();
    }

    @Override
    public TextureRegion getIdleFrame() {
        return new TextureRegion(texture, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 800, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 864, 192, 64, 64);
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // A 128-wide still that follows the charge frames on row 64 at x 768.
        return new TextureRegion(texture, 768, 64, 128, 64);
    }

    @Override
    public TextureRegion getGuardFrame() {
        // Only 32 pixels tall, unlike the 64-high stills around it.
        return new TextureRegion(texture, 480, 320, 96, 32);
    }

    @Override
    public TextureRegion getHitFrame() {
        // Hit, jump and fall stills share row 256 at x 0, 64 and 128, ahead of the jump animation
        // at 192.
        return new TextureRegion(texture, 0, 256, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 64, 256, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        // Wide 128 by 64 frame in the row 128 gap between the block frames.
        return new TextureRegion(texture, 256, 128, 128, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 128, 256, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Identical rectangle to getPortraitFrame.
        return new TextureRegion(texture, 0, 448, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // At .12f this is the slowest timing in the set; four frames on row 256 from x 192.
        return new Animation(.12f,
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 384, 256, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // 13 frames: three 128 by 96 frames from row 384 play twice, then seven 96 by 64 frames
        // run from 832 on row 256, wrap at 1024 and continue on row 320 up to x 384.
        return new Animation(.04f,
                new TextureRegion(texture, 64, 384, 128, 96),
                new TextureRegion(texture, 192, 384, 128, 96),
                new TextureRegion(texture, 320, 384, 128, 96),
                new TextureRegion(texture, 64, 384, 128, 96),
                new TextureRegion(texture, 192, 384, 128, 96),
                new TextureRegion(texture, 320, 384, 128, 96),
                new TextureRegion(texture, 832, 256, 96, 64),
                new TextureRegion(texture, 928, 256, 96, 64),
                new TextureRegion(texture, 0, 320, 96, 64),
                new TextureRegion(texture, 96, 320, 96, 64),
                new TextureRegion(texture, 192, 320, 96, 64),
                new TextureRegion(texture, 288, 320, 96, 64),
                new TextureRegion(texture, 384, 320, 96, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // 15 frames: after 576 and 640 the four-frame loop from 704 to 896 plays twice, a third
        // pass swaps 896 for 960, and the last frame wraps to x 0 on row 384.
        return new Animation(.04f,
                new TextureRegion(texture, 576, 320, 64, 64),
                new TextureRegion(texture, 640, 320, 64, 64),
                new TextureRegion(texture, 704, 320, 64, 64),
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 896, 320, 64, 64),
                new TextureRegion(texture, 704, 320, 64, 64),
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 896, 320, 64, 64),
                new TextureRegion(texture, 704, 320, 64, 64),
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 960, 320, 64, 64),
                new TextureRegion(texture, 0, 384, 64, 64));
    }

}
