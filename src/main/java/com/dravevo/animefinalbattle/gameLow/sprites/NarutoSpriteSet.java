/*
 * Maps one character's sprite sheet, loaded once into a single texture in the constructor, onto
 * the fixed set of frame and animation getters that SpriteSet subclasses override. Each getter
 * builds fresh TextureRegion objects over that shared texture on every call, so the constructor
 * must run before any getter. Animations wrap lists of regions with a per-animation float, and
 * single-frame getters return one region or null. Coordinates are written as cell counts times 8,
 * and the regions laid along each row of cells mostly abut, so shifting one region's size affects
 * where its neighbours are read.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class NarutoSpriteSet extends SpriteSet {

    /**
     * Sets the inherited game field again after super(game) and creates the texture that every
     * getter below reads, so no getter can run before this.
     */
    public NarutoSpriteSet(GameActivity game) {
        super(game);

        this.game = game;

        // 9728 = GL_NEAREST filtering
        texture = new Texture( game, "naruto_2.png",
                9728 );
    }

    /**
     * Delegates to getStandFrame, so the idle, ready and stand states share one region and change
     * together.
     */
    @Override
    public TextureRegion getIdleFrame() {
        return getStandFrame();
    }


    /**
     * Returns null, so callers receive no region for the air state.
     */
    @Override
    public TextureRegion getAirFrame(){
        return null;
    }


    /**
     * Throw, grab, stand, hit and jump single frames sit in cell row 16 at x = 84, 92, 100, 108
     * and 116, each 8 cells wide, so they follow one another with no gaps, starting right where
     * the last ultimate frame ends (68 + 16 = 84).
     */
    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion( texture, 84 * 8, 16 * 8, 8 * 8, 8 * 8 );
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion( texture, 92 * 8, 16 * 8, 8 * 8, 8 * 8 );
    }

    /**
     * Returns null, so callers receive no region for the guard state.
     */
    @Override
    public TextureRegion getGuardFrame(){
        return null;
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion( texture, 100 * 8, 16 * 8, 8 * 8, 8 * 8 );
    }

    /**
     * Uses four 4 by 4 cell regions forming a 2 by 2 block at cells 120 to 128 across and 32 to 40
     * down, filling the corner right of the last special move frame (108 + 12 = 120); the right
     * edge reaches 128 * 8 = 1024.
     */
    @Override
    public Animation getAttackAnimation(){
        return new Animation(
                0.12f,
                new TextureRegion(texture, 120 * 8, 32 * 8, 4 * 8, 4 * 8),
                new TextureRegion(texture, 124 * 8, 32 * 8, 4 * 8, 4 * 8),
                new TextureRegion(texture, 120 * 8, 36 * 8, 4 * 8, 4 * 8),
                new TextureRegion(texture, 124 * 8, 36 * 8, 4 * 8, 4 * 8)
        );
    }

    /**
     * Returns null, so callers receive no region for the special state.
     */
    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    /**
     * Delegates to getStandFrame, the same region as idle.
     */
    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion( texture, 108 * 8, 16 * 8, 8 * 8, 8 * 8 );
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion( texture, 116 * 8, 16 * 8, 8 * 8, 8 * 8 );
    }

    /**
     * Takes cell 0 of row 24, the cell just left of the four jump animation frames at 8 to 32 on
     * that row.
     */
    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion( texture, 0, 24 * 8, 8 * 8, 8 * 8 );
    }

    /**
     * Sits at cell 120 of row 40, directly after the last victory frame (112 + 8 = 120).
     */
    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion( texture, 120 * 8, 40 * 8, 8 * 8, 8 * 8 );
    }

    /**
     * Is 8 cells wide and 12 tall from the origin, so it covers the first walk frame and also the
     * top half of the 8-cell-tall charge frame at cell 0 of row 8.
     */
    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion( texture, 0 * 8, 0 * 8,
                8 * 8, 12 * 8 );
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion( texture, 8 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 16 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 24 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 32 * 8, 24 * 8, 8 * 8, 8 * 8 ) ) ;
    }

    /**
     * Uses three 16 by 12 cell frames at x = 24, 40 and 56 on row 48, following the two
     * 12-cell-wide hurt frames at 0 and 12 so that row 48 is filled from 0 to 72 cells.
     */
    @Override
    public Animation getDefeatAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion( texture, 24 * 8, 48 * 8, 16 * 8, 12 * 8 ),
                new TextureRegion( texture, 40 * 8, 48 * 8, 16 * 8, 12 * 8 ),
                new TextureRegion( texture, 56 * 8, 48 * 8, 16 * 8, 12 * 8 ) );
    }

    /**
     * Its two frames at 88 and 96 on row 48 sit directly left of where the run animation begins at
     * 104.
     */
    @Override
    public Animation getDeathAnimation() {
        return new Animation(
                0.12f,
                new TextureRegion( texture, 88 * 8, 48 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 96 * 8, 48 * 8, 8 * 8, 8 * 8 ) );
    }

    /**
     * Its frames are 12 cells square, taller than the 8-cell frames elsewhere, and end at row 60,
     * where the crouch frames begin.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion( texture, 0 * 8, 48 * 8, 12 * 8, 12 * 8 ),
                new TextureRegion( texture, 12 * 8, 48 * 8, 12 * 8, 12 * 8 ) );
    }

    /**
     * Frames are only 4 cells tall, taken from row 60 directly under the hurt frames.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion( texture, 0 * 8, 60 * 8, 8 * 8, 4 * 8 ),
                new TextureRegion( texture, 8 * 8, 60 * 8, 8 * 8, 4 * 8 ),
                new TextureRegion( texture, 16 * 8, 60 * 8, 8 * 8, 4 * 8 ) );
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(
                0.06f,
                new TextureRegion( texture, 40 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 48 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 56 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 64 * 8, 24 * 8, 8 * 8, 8 * 8 ) );
    }

    /**
     * Starts the row 0 chain, which continues through the dash, special and charge animations
     * without gaps.
     */
    @Override
    public Animation getWalkAnimation() {
        return new Animation(
                0.10f,
                new TextureRegion( texture, 0 * 8, 0 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 8 * 8, 0 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 16 * 8, 0 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 24 * 8, 0 * 8, 8 * 8, 8 * 8 ) );
    }

    /**
     * Lists ten frames: five cells across row 48 from 104 to 120, wrapping to 88 on row 56 through
     * 120, then two row 24 cells in reverse order, 80 then 72, which are also the first two frames
     * of the skill animation.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(
                0.10f,
                new TextureRegion( texture, 104 * 8, 48 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 112 * 8, 48 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 120 * 8, 48 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 88 * 8, 56 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 96 * 8, 56 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 104 * 8, 56 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 112 * 8, 56 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 120 * 8, 56 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 80 * 8, 24 * 8, 8 * 8, 8 * 8 ),
                new TextureRegion( texture, 72 * 8, 24 * 8, 8 * 8, 8 * 8 ));
    }

    /**
     * Continues row 0 at x = 32 up to 72, picking up where the four walk frames end.
     */
    @Override
    public Animation getDashAnimation() {
        return new Animation(
                0.08f,
                new TextureRegion(texture, 32 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 40 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 48 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 56 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 64 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 72 * 8, 0 * 8, 8 * 8, 8 * 8) );
    }


    /**
     * Continues row 0 at x = 80 to 104 after the dash frames.
     */
    @Override
    public Animation getSpecialAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 80 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 88 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 104 * 8, 0 * 8, 8 * 8, 8 * 8) );

    }

    /**
     * Starts at 112 and 120 on row 0, then wraps to cells 0, 8 and 16 of row 8, so its five frames
     * span two rows.
     */
    @Override
    public Animation getChargeAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 112 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 120 * 8, 0 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 0 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 16 * 8, 8 * 8, 8 * 8, 8 * 8) );
    }

    /**
     * Continues row 8 from 24 to 72, directly after the charge frames that wrapped there.
     */
    @Override
    public Animation getBlockAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 24 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 32 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 40 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 48 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 56 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 64 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 72 * 8, 8 * 8, 8 * 8, 8 * 8) );
    }

    /**
     * Runs across row 8 from 80 to 120 and wraps to row 16; the region at 8, 16 is listed four
     * times in a row, so that single frame takes four of the twelve slots and stays on screen
     * longer than the others.
     */
    @Override
    public Animation getKickAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 80 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 88 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 104 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 112 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 120 * 8, 8 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 0 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 16 * 8, 16 * 8, 8 * 8, 8 * 8) );
    }

    /**
     * Frames vary in width (8, 12, 8, 16, 16 cells), and each x is the previous x plus the
     * previous width: 24, 32, 44, 52, 68.
     */
    @Override
    public Animation getUltimateAnimation(){
        return new Animation(
                0.08f,
                new TextureRegion(texture, 24 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 32 * 8, 16 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 44 * 8, 16 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 52 * 8, 16 * 8, 16 * 8, 8 * 8),
                new TextureRegion(texture, 68 * 8, 16 * 8, 16 * 8, 8 * 8) );
    }

    /**
     * The region at 96, 24 is listed twice, so the last pose takes two of the five slots.
     */
    @Override
    public Animation getSkillAnimation(){
        return new Animation(
                0.12f,
                new TextureRegion(texture, 72 * 8, 24 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 80 * 8, 24 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 88 * 8, 24 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 24 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 24 * 8, 8 * 8, 8 * 8) );
    }

    /**
     * Uses seventeen 12 by 8 cell frames starting at 104 and 116 on row 24, then row 32 from 0 to
     * 108; the runs 36 to 60 and 72 to 84 are listed again after their first pass, so those
     * stretches play twice before the final two frames.
     */
    @Override
    public Animation getSpecialMoveAnimation(){
        return new Animation(
                0.04f,
                new TextureRegion(texture, 104 * 8, 24 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 116 * 8, 24 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 0 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 12 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 24 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 36 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 48 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 60 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 36 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 48 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 60 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 72 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 84 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 72 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 84 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 32 * 8, 12 * 8, 8 * 8),
                new TextureRegion(texture, 108 * 8, 32 * 8, 12 * 8, 8 * 8) );
    }

    /**
     * Steps across all of row 40 from cell 0 to 112 in 8-cell frames, fifteen in total, with the
     * portrait frame taking the cell after them.
     */
    @Override
    public Animation getVictoryAnimation() {
        return new Animation(
                0.04f,
                new TextureRegion(texture, 0 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 8 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 16 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 24 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 32 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 40 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 48 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 56 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 64 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 72 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 80 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 88 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 96 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 104 * 8, 40 * 8, 8 * 8, 8 * 8),
                new TextureRegion(texture, 112 * 8, 40 * 8, 8 * 8, 8 * 8) );
    }

    /**
     * Returns the one texture created in the constructor, the same object every region here points
     * into.
     */
    @Override
    public Texture getTexture() {
        return texture;
    }
}
