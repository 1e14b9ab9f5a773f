/*
 * Defines one fighter's sprite set by cutting named poses and animations out of a single texture
 * loaded in the constructor. Each getter builds new TextureRegion or Animation objects on every
 * call, all pointing at the inherited texture field, so the constructor must run before any
 * getter. Most cells are 64x64 on rows at y = 0, 64, 128, 192, 256 and 320. The hurt, crouch and
 * defeat frames are 192x192 cells starting at y = 384, and the attack frames are 96x64. Six
 * getters return null instead of a frame or animation.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every rectangle below is given as x, y, width, height in pixels within the texture loaded by the
 * constructor.
 */
public class CharacterAnimations5 extends SpriteSet {
    /**
     * The thumbnail (576,320) and the portrait (512,320) sit on row 320 right after the victory
     * cells, which end at x = 448 + 64 = 512.
     */
    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 576, 320, 64, 64);
    }

    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion(texture, 512, 320, 64, 64);
    }

    /**
     * Thirteen frames that run off the end of row 64 at x = 896 and continue on row 128 from x = 0
     * to 448. The skill and special-move animations reuse this same sequence.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 640, 64, 64, 64),
                new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture,   0, 128, 64, 64),
                new TextureRegion(texture,  64, 128, 64, 64),
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64));
    }

    /**
     * Uses the first four 64-pixel cells of row 0, at x = 0 through 192.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture,   0, 0, 64, 64),
                new TextureRegion(texture,  64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64));
    }

    /**
     * Continues row 0 where the walk animation stops, covering x = 256 to 768 for nine frames.
     */
    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64));
    }

    /**
     * Shows the same thirteen cells as the run animation but passes 0.07f instead of 0.1f as the
     * first argument.
     */
    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.07f,
                new TextureRegion(texture, 640, 64, 64, 64),
                new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture,   0, 128, 64, 64),
                new TextureRegion(texture,  64, 128, 64, 64),
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64));
    }

    /**
     * Extends the run sequence by four more cells on row 128, at x = 512 to 704, for seventeen
     * frames. It passes 0.04f as the first argument.
     */
    @Override
    public Animation getSpecialMoveAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 640, 64, 64, 64),
                new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 64, 64),
                new TextureRegion(texture, 896, 64, 64, 64),
                new TextureRegion(texture,   0, 128, 64, 64),
                new TextureRegion(texture,  64, 128, 64, 64),
                new TextureRegion(texture, 128, 128, 64, 64),
                new TextureRegion(texture, 192, 128, 64, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64),
                new TextureRegion(texture, 512, 128, 64, 64),
                new TextureRegion(texture, 576, 128, 64, 64),
                new TextureRegion(texture, 640, 128, 64, 64),
                new TextureRegion(texture, 704, 128, 64, 64));
    }

    /**
     * Each of the first two poses (192,320) and (256,320) appears twice in a row, so each occupies
     * two frame slots. The three cells at x = 320, 384 and 448 then repeat three times, giving
     * thirteen entries in total.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(0.08f,
                new TextureRegion(texture, 192, 320, 64, 64),
                new TextureRegion(texture, 192, 320, 64, 64),
                new TextureRegion(texture, 256, 320, 64, 64),
                new TextureRegion(texture, 256, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64),
                new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 448, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64),
                new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 448, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64),
                new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 448, 320, 64, 64));
    }

    /**
     * Returns null rather than a region, as do the guard, special, ready and air frame getters and
     * the death animation getter.
     */
    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    /**
     * Row 256 holds most of the single poses from left to right: throw at 128, grab at 192, stand
     * at 256, hit at 320, jump at 384 and fall at 448.
     */
    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 192, 256, 64, 64);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 128, 256, 64, 64);
    }

    /**
     * Five 192x192 frames side by side on the row at y = 384, from x = 0 to 768.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 0, 384, 192, 192),
                new TextureRegion(texture, 192, 384, 192, 192),
                new TextureRegion(texture, 384, 384, 192, 192),
                new TextureRegion(texture, 576, 384, 192, 192),
                new TextureRegion(texture, 768, 384, 192, 192));
    }

    /**
     * The same layout as the hurt animation, one 192-pixel row lower at y = 576.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 0, 576, 192, 192),
                new TextureRegion(texture, 192, 576, 192, 192),
                new TextureRegion(texture, 384, 576, 192, 192),
                new TextureRegion(texture, 576, 576, 192, 192),
                new TextureRegion(texture, 768, 576, 192, 192));
    }

    /**
     * Attack cells are 96 pixels wide, so the first two sit at x = 768 and 864 on row 256. The
     * sequence then moves to row 320 at x = 0 and 96. The last of these ends at x = 192, which is
     * where the victory cells begin.
     */
    @Override
    public Animation getAttackAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 768, 256, 96, 64),
                new TextureRegion(texture, 864, 256, 96, 64),
                new TextureRegion(texture, 0, 320, 96, 64),
                new TextureRegion(texture, 96, 320, 96, 64));
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    /**
     * Opens with the first hurt frame (0,384), then plays the four 192x192 cells of row 768 twice,
     * for nine frames.
     */
    @Override
    public Animation getDefeatAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 0,   384, 192, 192),
                new TextureRegion(texture, 0,   768, 192, 192),
                new TextureRegion(texture, 192, 768, 192, 192),
                new TextureRegion(texture, 384, 768, 192, 192),
                new TextureRegion(texture, 576, 768, 192, 192),
                new TextureRegion(texture, 0,   768, 192, 192),
                new TextureRegion(texture, 192, 768, 192, 192),
                new TextureRegion(texture, 384, 768, 192, 192),
                new TextureRegion(texture, 576, 768, 192, 192));
    }

    /**
     * Returns the texture that every region made by this class refers to.
     */
    @Override
    public Texture getTexture() {
        return texture;
    }

    /**
     * Chains to the superclass with the same game, assigns the inherited game field, and loads the
     * texture from netero.png with GL_NEAREST filtering. Every getter that builds a region reads
     * the texture field set here.
     */
    public CharacterAnimations5(GameActivity game) {
        super(game);
        this.game = game;
        texture = new Texture(game, "netero.png", GL10.GL_NEAREST);
    }

    /**
     * The four charge cells (0 to 192 on row 64) are also the last four frames of the kick
     * animation.
     */
    @Override
    public Animation getChargeAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64));
    }

    /**
     * The cell at (320,64) is listed twice, so that pose fills two frame slots among the seven.
     */
    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 256, 64, 64, 64),
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 320, 64, 64, 64),
                new TextureRegion(texture, 384, 64, 64, 64),
                new TextureRegion(texture, 448, 64, 64, 64),
                new TextureRegion(texture, 512, 64, 64, 64),
                new TextureRegion(texture, 576, 64, 64, 64));
    }

    /**
     * Starts with the last three cells of row 0 (832, 896 and 960) and continues into the first
     * four cells of row 64, which are the charge frames.
     */
    @Override
    public Animation getKickAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 64, 64));
    }

    /**
     * Twenty-two frames at 0.02f. Four cells at the end of row 128 (768 to 960), all sixteen cells
     * of row 192 (0 to 960), and the first two cells of row 256 (0 and 64).
     */
    @Override
    public Animation getUltimateAnimation() {
        return new Animation(0.02f,
                new TextureRegion(texture, 768, 128, 64, 64),
                new TextureRegion(texture, 832, 128, 64, 64),
                new TextureRegion(texture, 896, 128, 64, 64),
                new TextureRegion(texture, 960, 128, 64, 64),
                new TextureRegion(texture, 0, 192, 64, 64),
                new TextureRegion(texture, 64, 192, 64, 64),
                new TextureRegion(texture, 128, 192, 64, 64),
                new TextureRegion(texture, 192, 192, 64, 64),
                new TextureRegion(texture, 256, 192, 64, 64),
                new TextureRegion(texture, 320, 192, 64, 64),
                new TextureRegion(texture, 384, 192, 64, 64),
                new TextureRegion(texture, 448, 192, 64, 64),
                new TextureRegion(texture, 512, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64),
                new TextureRegion(texture, 640, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture, 896, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64));
    }

    /**
     * Uses the same three cells that open the kick animation, (832,0), (896,0) and (960,0).
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64));
    }

    /**
     * This single frame at (384,256) is separate from the three-frame jump animation, which starts
     * at x = 512 on the same row.
     */
    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 384, 256, 64, 64);
    }

    /**
     * An Animation holding a single cell, (704,256), which sits just after the three
     * jump-animation cells.
     */
    @Override
    public Animation getCastAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 704, 256, 64, 64));
    }

    /**
     * Three consecutive cells on row 256, from x = 512 to 640.
     */
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64));
    }

    /**
     * Sits between the single jump frame (384) and the jump animation (512) on row 256.
     */
    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 448, 256, 64, 64);
    }

    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    /**
     * The hit pose at (320,256) is separate from the five-frame hurt animation, which uses the
     * larger 192x192 cells.
     */
    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 320, 256, 64, 64);
    }

    /**
     * The stand pose (256,256) is a 64x64 cell on row 256.
     */
    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 256, 256, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }
}
