/*
 * Supplies one character's sprites from a single sheet, oga.png, loaded with nearest-neighbour
 * filtering, by overriding the getters of CharacterSpriteSheet. Each getter cuts fresh
 * TextureRegion objects from the texture field at fixed pixel coordinates. For animations it wraps
 * them in a new Animation whose first argument is a float: 0.04f for most moves, 0.05f for run,
 * 0.1f for walk, dash, skill and cast, and 0.12f for jump. Every call builds new objects, so a
 * caller that wants one shared instance must keep the result itself. Three getters return null
 * instead of a sprite.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Most cells are 64x64, in rows that step 64 pixels in x and y. A row runs from x = 0 to x = 960,
 * so the sheet spans at least 1024 pixels. A sequence that reaches x = 960 carries on at x = 0 one
 * row down; getSpecialAnimation, for example, goes from (960, 0) to (0, 64).
 */
public class CharacterSpriteSheet2 extends CharacterSpriteSheet {

    /**
     * Loads the sheet after super(game) returns. Every getter reads the texture field, so the
     * regions they build refer to this texture only once the constructor has run.
     */
    public CharacterSpriteSheet2(final GameActivity game) {
        super(game);
        this.game = game;

        // GL_NEAREST takes the closest texel when the sprite is scaled, so pixel-art edges stay
        // sharp instead of blurring.
        texture = new Texture(game, "oga.png", GLES20.GL_NEAREST);
    }

    /**
     * No guard frame on this sheet: callers get null and must check for it.
     */
    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        // Uses two 160x160 cells at y = 320, x = 64 and x = 224, alternated twice (A, B, A, B).
        // Together they cover x 64 to 384 and y 320 to 480, the area that the 64x64 cells on rows
        // 320 and 384 leave free.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 64, 320, 160, 160),
                new TextureRegion(texture, 224, 320, 160, 160),
                new TextureRegion(texture, 64, 320, 160, 160),
                new TextureRegion(texture, 224, 320, 160, 160)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 448, 320, 64, 64),
                new TextureRegion(texture, 512, 320, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Eight 192x160 cells: five on the row at y = 480, at x = 0, 192, 384, 576 and 768 (768 +
        // 192 = 960), then the first three of the row at y = 640.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 0, 480, 192, 160),
                new TextureRegion(texture, 192, 480, 192, 160),
                new TextureRegion(texture, 384, 480, 192, 160),
                new TextureRegion(texture, 576, 480, 192, 160),
                new TextureRegion(texture, 768, 480, 192, 160),
                new TextureRegion(texture, 0, 640, 192, 160),
                new TextureRegion(texture, 192, 640, 192, 160),
                new TextureRegion(texture, 384, 640, 192, 160)
        );
    }

    /**
     * Returns null, as getDeathAnimation does below; a caller has to check before playing either
     * one.
     */
    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Texture getTexture() {
        // The only getter that hands back a shared object rather than a new one: the same texture
        // every region here is cut from.
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait cell sits at (640, 320), between getAirFrame's cell at 576 and the first
        // run cell at 704.
        return new TextureRegion(texture, 640, 320, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // 22 frames. First come five cells on row 320 (x 704 to 960) and nine on row 384 (x 384 to
        // 896). Then the four cells at y = 192, x 704 to 896, play twice; these are the same four
        // cells getSkillAnimation uses.
        return new Animation(
                0.05f,
                new TextureRegion(texture, 704, 320, 64, 64),
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 896, 320, 64, 64),
                new TextureRegion(texture, 960, 320, 64, 64),
                new TextureRegion(texture, 384, 384, 64, 64),
                new TextureRegion(texture, 448, 384, 64, 64),
                new TextureRegion(texture, 512, 384, 64, 64),
                new TextureRegion(texture, 576, 384, 64, 64),
                new TextureRegion(texture, 640, 384, 64, 64),
                new TextureRegion(texture, 704, 384, 64, 64),
                new TextureRegion(texture, 768, 384, 64, 64),
                new TextureRegion(texture, 832, 384, 64, 64),
                new TextureRegion(texture, 896, 384, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture, 896, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture, 896, 192, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // The first four cells of row 0; the first one, (0, 0), is also the cell getThumbnailFrame
        // returns.
        return new Animation(
                0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getDashAnimation() {
        // Continues row 0 where walk stops: eight cells from x = 256 to x = 704.
        return new Animation(
                0.1f,
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64)
        );
    }

    @Override
    public Animation getSpecialAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64)
        );
    }

    @Override
    public Animation getChargeAnimation() {
        // Charge (x 64 to 448), block (x 512 to 704) and the start of kick (x 768 to 960) share
        // row 64 in that order.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64),
                new TextureRegion(texture, 256, 64, 64, 64),
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 64, 64),
                new TextureRegion(texture, 448, 64, 64, 64)
        );
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 512, 64, 64, 64),
                new TextureRegion(texture, 576, 64, 64, 64),
                new TextureRegion(texture, 640, 64, 64, 64),
                new TextureRegion(texture, 704, 64, 64, 64)
        );
    }

    @Override
    public Animation getKickAnimation() {
        // Twelve frames that wrap at x = 960: four on row 64, then eight on row 128 from x = 0 to
        // x = 448.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture, 960, 64, 64, 64),
                new TextureRegion(texture, 0, 128, 64, 64),
                new TextureRegion(texture, 64, 128, 64, 64),
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64)
        );
    }

    @Override
    public Animation getUltimateAnimation() {
        // Finishes row 128 from x = 512 to x = 960, directly after kick's last cell.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 512, 128, 64, 64),
                new TextureRegion(texture, 576, 128, 64, 64),
                new TextureRegion(texture, 640, 128, 64, 64),
                new TextureRegion(texture, 704, 128, 64, 64),
                new TextureRegion(texture, 768, 128, 64, 64),
                new TextureRegion(texture, 832, 128, 64, 64),
                new TextureRegion(texture, 896, 128, 64, 64),
                new TextureRegion(texture, 960, 128, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Four cells at y = 192, x 704 to 896; getRunAnimation repeats the same four twice at its
        // end.
        return new Animation(
                0.1f,
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture, 896, 192, 64, 64)
        );
    }

    @Override
    public Animation getCastAnimation() {
        // Two cells at y = 192, x = 576 and 640, between the jump frames and the skill frames.
        return new Animation(
                0.1f,
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 640, 192, 64, 64)
        );
    }

    @Override
    public TextureRegion getStandFrame() {
        // Row 192 holds the still frames from left to right: throw at x = 0, grab 64, stand 128,
        // hit 192, jump 256, fall 320. getReadyFrame and getIdleFrame both return this cell.
        return new TextureRegion(texture, 128, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        // Delegates to getStandFrame, so it yields a new region over the same (128, 192) cell;
        // getIdleFrame does the same.
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 64, 192, 64, 64);
    }

    @Override
    public TextureRegion getIdleFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // The same cell as the first walk frame, (0, 0).
        return new TextureRegion(texture, 0, 0, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // Three cells at y = 192, x 384 to 512, with 0.12f, the largest first argument in this
        // class.
        return new Animation(
                0.12f,
                new TextureRegion(texture, 384, 192, 64, 64),
                new TextureRegion(texture, 448, 192, 64, 64),
                new TextureRegion(texture, 512, 192, 64, 64)
        );
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Twelve frames: the last cell of row 192, then row 256 from x = 0. The (256, 256) and
        // (320, 256) pair plays three times before the final cell at x = 384.
        return new Animation(
                0.04f,
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64),
                new TextureRegion(texture, 128, 256, 64, 64),
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // Twenty frames: nine cells on row 256 from x = 448 to x = 960, then (0, 320) nine times
        // in a row so that pose holds, then back to (896, 256) and (832, 256).
        return new Animation(
                0.04f,
                new TextureRegion(texture, 448, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64),
                new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64),
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 960, 256, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64)
        );
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // At (384, 320), directly right of attack's second cell, which ends at 224 + 160 = 384.
        return new TextureRegion(texture, 384, 320, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        // At (576, 320), between the second hurt cell at 512 and the portrait cell at 640.
        return new TextureRegion(texture, 576, 320, 64, 64);
    }

}
