/*
 * Describes one hero's sprites as rectangles cut from a single sheet loaded in the constructor.
 * Fixed poses come back as TextureRegion and multi-frame moves as Animation. Every getter builds
 * new objects from the shared texture on each call. Cells are read left to right; a sequence that
 * passes x = 960 continues at x = 0 one row down.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class HeroAnimations2 extends SpriteSet {

    // Constructor and sheets used

    public HeroAnimations2(GameActivity game) {
        super(game);
        // The sheet uses GL_NEAREST filtering, so scaled sprites sample the nearest texel and keep
        // hard pixel edges instead of blurring. Every getter below reads this texture field, so it
        // must be set before any of them runs.
        this.game = game;
        // SHEETS USED
        this.texture = new Texture(game,"asuna.png", GL10.GL_NEAREST);
    }

    // ------------- FRAMES --------------//

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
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
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    /**
     * Returns the instance that every region here is cut from, so disposing it invalidates all
     * frames this class has handed out.
     */
    @Override
    public Texture getTexture() {
        return texture;
    }

    /**
     * The portrait cell sits at (96, 320), directly after the last victory frame, which spans x =
     * 0 to 96 on that row.
     */
    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion(texture, 96, 320, 64, 64);
    }

    /**
     * Sixteen cells: thirteen from x = 160 to 928 on row 320, then the sequence wraps to x = 0, 64
     * and 128 on row 384. Its 0.05f is half of walk's 0.1f.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.05f, new TextureRegion(texture, 160, 320, 64, 64),
                new TextureRegion(texture, 224, 320, 64, 64),
                new TextureRegion(texture, 288, 320, 64, 64),
                new TextureRegion(texture, 352, 320, 64, 64),
                new TextureRegion(texture, 416, 320, 64, 64),
                new TextureRegion(texture, 480, 320, 64, 64),
                new TextureRegion(texture, 544, 320, 64, 64),
                new TextureRegion(texture, 608, 320, 64, 64),
                new TextureRegion(texture, 672, 320, 64, 64),
                new TextureRegion(texture, 736, 320, 64, 64),
                new TextureRegion(texture, 800, 320, 64, 64),
                new TextureRegion(texture, 864, 320, 64, 64),
                new TextureRegion(texture, 928, 320, 64, 64),
                new TextureRegion(texture, 0, 384, 64, 64),
                new TextureRegion(texture, 64, 384, 64, 64),
                new TextureRegion(texture, 128, 384, 64, 64));
    }

    /**
     * Eight cells across the top row, x = 0 to 448; the thumbnail reuses the first of them at (0,
     * 0).
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64),
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64));
    }

    /**
     * Continues the top row where walk stops: eight cells from x = 512 to 960, ending at x = 1024.
     */
    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f, new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64));
    }

    /**
     * Row 64 is split in order: special uses x = 0 to 256, charge uses 320 to 640, and block uses
     * 704 to 960 plus (0, 128) on the next row.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f, new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64),
                new TextureRegion(texture, 256, 64, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        return new Animation(0.04f, new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 64, 64),
                new TextureRegion(texture, 448, 64, 64, 64),
                new TextureRegion(texture, 512, 64, 64, 64),
                new TextureRegion(texture, 576, 64, 64, 64),
                new TextureRegion(texture, 640, 64, 64, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.04f, new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
                new TextureRegion(texture, 0, 128, 64, 64));
    }

    /**
     * Kick frames are 96 wide, so x steps by 96 from 64: 64, 160, 256, 352. Ultimate picks up at
     * 448 and steps the same way to 832, and the throw frame follows at 928.
     */
    @Override
    public Animation getKickAnimation() {
        return new Animation(0.04f, new TextureRegion(texture, 64, 128, 96, 64),
                new TextureRegion(texture, 160, 128, 96, 64),
                new TextureRegion(texture, 256, 128, 96, 64),
                new TextureRegion(texture, 352, 128, 96, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        return new Animation(0.04f, new TextureRegion(texture, 448, 128, 96, 64),
                new TextureRegion(texture, 544, 128, 96, 64),
                new TextureRegion(texture, 640, 128, 96, 64),
                new TextureRegion(texture, 736, 128, 96, 64),
                new TextureRegion(texture, 832, 128, 96, 64));
    }

    /**
     * This Animation has only one frame, the (832, 192) cell, just after the three cast cells at
     * 640 to 768.
     */
    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.2f, new TextureRegion(texture, 832, 192, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.1f, new TextureRegion(texture, 640, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64));
    }


    /**
     * Idle and ready both delegate to getStandFrame, so moving the stand cell at (64, 192) moves
     * all three poses.
     */
    @Override
    public TextureRegion getIdleFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 928, 128, 64, 64);
    }

    /**
     * Row 192 begins with single poses: grab at 0, stand at 64, hit at 128, jump at 192 and fall
     * at 256. The three-frame jump animation follows at 320 to 448.
     */
    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 64, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 0, 0, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.12f, new TextureRegion(texture, 320, 192, 64, 64),
                new TextureRegion(texture, 384, 192, 64, 64),
                new TextureRegion(texture, 448, 192, 64, 64));
    }

    /**
     * Ten frames that wrap from (896, 192) and (960, 192) to row 256. The eighth frame is 96 wide
     * at x = 320, so the next one starts at 416 rather than 384.
     */
    @Override
    public Animation getSpecialMoveAnimation() {
        return new Animation(0.03f, new TextureRegion(texture, 896, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64),
                new TextureRegion(texture, 128, 256, 64, 64),
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 96, 64),
                new TextureRegion(texture, 416, 256, 64, 64),
                new TextureRegion(texture, 480, 256, 64, 64));
    }

    /**
     * Five 96-wide cells starting at x = 544 reach x = 1024 on row 256, so the sixth wraps to (0,
     * 320).
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.07f, new TextureRegion(texture, 544, 256, 96, 64),
                new TextureRegion(texture, 640, 256, 96, 64),
                new TextureRegion(texture, 736, 256, 96, 64),
                new TextureRegion(texture, 832, 256, 96, 64),
                new TextureRegion(texture, 928, 256, 96, 64),
                new TextureRegion(texture, 0, 320, 96, 64));
    }

    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }
}
