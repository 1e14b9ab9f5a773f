/*
 * Maps fixed rectangles of the single sheet "nami.png" to the still frames and frame animations
 * that SpriteSet exposes. The constructor loads the texture once, and every getter then builds new
 * TextureRegion or Animation objects on each call from literal numbers, all pointing at that one
 * texture. The numbers read as left, top, width, height: in each row a frame's x advances by the
 * previous frame's width. Several getters return null, so callers must check before drawing. The
 * texture has to be loaded before any getter runs, and the constructor guarantees that.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class NamiSprites extends SpriteSet {

    /**
     * Builds the sheet texture; GL_NEAREST picks the closest texel instead of blending neighbours,
     * so scaled pixel-art edges stay hard.
     */
    public NamiSprites(GameActivity game) {
        super(game);
        this.game = game;
        texture = new Texture(game, "nami.png", GLES20.GL_NEAREST);
    }

    @Override
    public Texture getTexture() {
        // Returns the one texture made in the constructor, the same object every region below
        // refers to.
        return texture;
    }

    /**
     * Idle, air, ready and guard frames all return null, as do the death, defeat, hurt and crouch
     * animations further down; any caller drawing these states must handle the null.
     */
    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    /**
     * Row 480 holds the small poses side by side at 64-pixel steps: stand at x 0, this hit pose at
     * 64, fall at 128, then the jump animation from 192.
     */
    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 64, 480, 64, 96);
    }

    /**
     * Uses the same rectangle as the hit frame, but as a separate object, so changing one here
     * does not move the other.
     */
    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 64, 480, 64, 96);
    }

    @Override
    public TextureRegion getThrowFrame() {
        // Throw and grab sit next to each other on row 384: 864 + 64 = 928. The ultimate
        // animation's last cell ends at 768 + 96 = 864, exactly where throw begins.
        return new TextureRegion(texture, 864, 384, 64, 96);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Same rectangle as the first walk frame, so the thumbnail shows the start of the walk
        // cycle.
        return new TextureRegion(texture, 0, 0, 64, 96);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 928, 384, 64, 96);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 0, 480, 64, 96);
    }

    @Override
    public TextureRegion getSpecialFrame() { return new TextureRegion(texture, 320, 768, 448, 96); }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 128, 480, 64, 96);
    }

    @Override
    public TextureRegion getPortraitFrame() { return new TextureRegion(texture, 512, 960, 64, 64);}

    @Override
    public Animation getRunAnimation() {

        // Nine frames: the four cells at x 512, 608, 704 and 800 play twice, then 896 (512 + 4 ×
        // 96) closes the run. These sit on row 864 to the right of the attack frames, which end at
        // 448 + 64 = 512.
        return new Animation(0.05f,
                            new TextureRegion(texture, 512,	864,	96,	96),
                            new TextureRegion(texture, 608,	864,	96,	96),
                            new TextureRegion(texture, 704,	864,	96,	96),
                            new TextureRegion(texture, 800,	864,	96,	96),
                            new TextureRegion(texture, 512,	864,	96,	96),
                            new TextureRegion(texture, 608,	864,	96,	96),
                            new TextureRegion(texture, 704,	864,	96,	96),
                            new TextureRegion(texture, 800,	864,	96,	96),
                            new TextureRegion(texture,896,	864,     96,	96)
                            );
    }

    @Override
    public Animation getAttackAnimation() {
        // The first four frames are 64 by 96 on row 768, starting just right of the special strip
        // (320 + 448 = 768). The remaining eight are 128 tall on row 864, so they reach below the
        // rows used by the other frames.
        return new Animation(0.05f,
                            new TextureRegion(texture, 768,	768,	64,	96),
                            new TextureRegion(texture, 832,	768,	64,	96),
                            new TextureRegion(texture, 896,	768,	64,	96),
                            new TextureRegion(texture, 960,	768,	64,	96),
                            new TextureRegion(texture, 0,	864,	64,	128),
                            new TextureRegion(texture, 64,	864,	64,	128),
                            new TextureRegion(texture, 128,	864,	64,	128),
                            new TextureRegion(texture, 192,	864,	64,	128),
                            new TextureRegion(texture, 256,	864,	64,	128),
                            new TextureRegion(texture, 320,	864,	64,	128),
                            new TextureRegion(texture, 384,	864,	64,	128),
                            new TextureRegion(texture, 448,	864,	64,	128)
                            );
    }

    @Override
    public Animation getWalkAnimation() {
        // Three frames at x 0, 64 and 128, timed by 0.15f, the largest timing value in this class.
        return new Animation(0.15f, new TextureRegion(texture, 0, 0, 64, 96), new TextureRegion(texture, 64, 0, 64, 96), new TextureRegion(texture, 128, 0, 64, 96));
    }

    @Override
    public Animation getDashAnimation() {
        // Continues row 0 where walk stops (128 + 64 = 192), taking eight 64-wide cells up to x
        // 640.
        return new Animation(0.1f, new TextureRegion(texture, 192, 0, 64, 96),
                new TextureRegion(texture, 256, 0, 64, 96),
                new TextureRegion(texture, 320, 0, 64, 96),
                new TextureRegion(texture, 384, 0, 64, 96),
                new TextureRegion(texture, 448, 0, 64, 96),
                new TextureRegion(texture, 512, 0, 64, 96),
                new TextureRegion(texture, 576, 0, 64, 96),
                new TextureRegion(texture, 640, 0, 64, 96));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Widths mix 96 and 128. The third frame spans 896 to 1024, where row 0 ends, so the
        // fourth frame wraps to x 0 on row 96.
        return new Animation(0.05f,
                            new TextureRegion(texture, 704,	    0,	96,	96),
                            new TextureRegion(texture, 800,	    0,	96,	96),
                            new TextureRegion(texture, 896,	    0,	128,96),
                            new TextureRegion(texture, 0, 	96,	128,96),
                            new TextureRegion(texture, 128,	96,	96, 96),
                            new TextureRegion(texture, 224,	96,	96, 96));
    }

    @Override
    public Animation getChargeAnimation() {
        // Picks up on row 96 after the special frames (224 + 96 = 320) and takes seven 96-wide
        // cells to x 896.
        return new Animation(0.05f, new TextureRegion(texture, 320, 96, 96, 96),
                            new TextureRegion(texture, 416, 96, 96, 96),
                            new TextureRegion(texture, 512, 96, 96, 96),
                            new TextureRegion(texture, 608, 96, 96, 96),
                            new TextureRegion(texture, 704, 96, 96, 96),
                            new TextureRegion(texture, 800,	96, 96, 96),
                            new TextureRegion(texture, 896,	96,	96, 96));
    }

    @Override
    public Animation getBlockAnimation() {
        // The last cell is only 64 wide (576 to 640), so the kick animation on the same row starts
        // at 640.
        return new Animation(0.05f, new TextureRegion(texture, 0,	 192,	96,	96),
                            new TextureRegion(texture, 96,	 192,	96,	96),
                            new TextureRegion(texture, 192,  192,	96,	96),
                            new TextureRegion(texture, 288,  192,	96,	96),
                            new TextureRegion(texture, 384,  192,	96,	96),
                            new TextureRegion(texture, 480,  192,	96,	96),
                            new TextureRegion(texture, 576,  192,	64,	96));
    }

    @Override
    public Animation getKickAnimation() {
        // Seventeen frames. After x 192 on row 288, the cells at 96 and 192 play again, repeating
        // part of the motion. Eight 64-wide cells from 288 to 736 follow.
        return new Animation(0.05f, new TextureRegion(texture, 640,	192,	96,	96),
                            new TextureRegion(texture, 736,	 192,	96,	96),
                            new TextureRegion(texture, 832,	 192,	96,	96),
                            new TextureRegion(texture, 928,		 192,	96,	96),
                            new TextureRegion(texture, 0,	 288,	96,	96),
                            new TextureRegion(texture, 96,	 288,	96,	96),
                            new TextureRegion(texture, 192,	 288,	96,	96),
                            new TextureRegion(texture, 96,	 288,	96,	96),
                            new TextureRegion(texture, 192,  288,	96,	96),
                            new TextureRegion(texture, 288,	 288,	64,	96),
                            new TextureRegion(texture, 352,	 288,	64,	96),
                            new TextureRegion(texture, 416,	 288,	64,	96),
                            new TextureRegion(texture, 480,	 288,	64,	96),
                            new TextureRegion(texture, 544,	 288,	64,	96),
                            new TextureRegion(texture, 608,	 288,	64,	96),
                            new TextureRegion(texture, 672,	 288,	64,	96),
                            new TextureRegion(texture, 736,	 288,	64,	96));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Eleven 96-wide frames: two finish row 288 (800 and 896), and nine run along row 384 from
        // 0 to 768.
        return new Animation(0.05f, new TextureRegion(texture, 800,	 288,    96,	96),
                            new TextureRegion(texture, 896,	 288,	 96,	96),
                            new TextureRegion(texture, 0,	 384,	 96,	96),
                            new TextureRegion(texture, 96,	 384,	 96,	96),
                            new TextureRegion(texture, 192,	 384,	 96,	96),
                            new TextureRegion(texture, 288,	 384,	 96,	96),
                            new TextureRegion(texture, 384,	 384,	 96,	96),
                            new TextureRegion(texture, 480,	 384,	 96,	96),
                            new TextureRegion(texture, 576,	 384,	 96,	96),
                            new TextureRegion(texture, 672,	 384,	 96,	96),
                            new TextureRegion(texture, 768,	 384,	 96,	96));
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        // Four cells on row 480 from 384, right after the jump animation's last cell (320 + 64 =
        // 384).
        return new Animation(0.1f, new TextureRegion(texture, 384, 480, 64, 96),
                new TextureRegion(texture, 448, 480, 64, 96),
                new TextureRegion(texture, 512, 480, 64, 96),
                new TextureRegion(texture, 576, 480, 64, 96));
    }

    @Override
    public Animation getCastAnimation() {
        // Two cells at 640 and 704, directly after the skill cells end (576 + 64 = 640).
        return new Animation(0.1f, new TextureRegion(texture, 640, 480, 64, 96),
                                    new TextureRegion(texture, 704, 480, 64, 96));
    }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getHurtAnimation() {
        return null;
    }

    @Override
    public Animation getCrouchAnimation() {
        return null;
    }

    @Override
    public Animation getVictoryAnimation() {
        // Seventeen frames. Five 64-wide cells and four 128-wide cells on row 672 come first. The
        // wide 448 strip on row 768 then fills four slots in a row, so the pose holds for four
        // frame steps. Four cells from x 0 to 256 on row 768 close the sequence.
        return new Animation(0.05f, new TextureRegion(texture, 96,	 672,	 64,	96),
                            new TextureRegion(texture, 160,	 672,	 64,	96),
                            new TextureRegion(texture, 224,	 672,	 64,	96),
                            new TextureRegion(texture, 288,	 672,	 64,	96),
                            new TextureRegion(texture, 352,	 672,	 64,	96),
                            new TextureRegion(texture, 416,	 672,	 128,	96),
                            new TextureRegion(texture, 544,	 672,	 128,	96),
                            new TextureRegion(texture, 672,	 672,	 128,	96),
                            new TextureRegion(texture, 800,	 672,	 128,	96),
                            new TextureRegion(texture, 320,	 768,	 448,	96),
                            new TextureRegion(texture, 320,	 768,	 448,	96),
                            new TextureRegion(texture, 320,	 768,	 448,	96),
                            new TextureRegion(texture, 320,	 768,	 448,	96),
                            new TextureRegion(texture, 0,	 768,	 96,	96),
                            new TextureRegion(texture, 96,	 768,	 96,	96),
                            new TextureRegion(texture, 192,	 768,	 64,	96),
                            new TextureRegion(texture, 256,	 768,	 64,	96));
    }

    @Override
    public Animation getJumpAnimation() {
        // Three cells at 192, 256 and 320 on row 480 between the fall frame and the skill cells.
        return new Animation(0.1f, new TextureRegion(texture, 192, 480, 64, 96),
                new TextureRegion(texture, 256, 480, 64, 96),
                new TextureRegion(texture, 320, 480, 64, 96));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Uses 0.03f, the smallest timing value here. Ten 128-wide frames start at x 768 on row
        // 480 and wrap onto row 576. The cell at x 0 on row 672 then appears thirteen times, so
        // the last pose stays on screen for most of the 23-frame sequence.
        return new Animation(0.03f,
                            new TextureRegion(texture, 768,	 480,	 128,	 96),
                            new TextureRegion(texture, 896,	 480,	 128,	 96),
                            new TextureRegion(texture, 0,	 576,	 128,	 96),
                            new TextureRegion(texture, 128,	 576,	 128,	 96),
                            new TextureRegion(texture, 256,	 576,	 128,	 96),
                            new TextureRegion(texture, 384,	 576,	 128,	 96),
                            new TextureRegion(texture, 512,	 576,	 128,	 96),
                            new TextureRegion(texture, 640,	 576,	 128,	 96),
                            new TextureRegion(texture, 768,	 576,	 128,	 96),
                            new TextureRegion(texture, 896,	 576,	 128,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),

                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96),
                            new TextureRegion(texture, 0,	 672,	 96,	 96));
    }
}
