/*
 * Maps one character's sprite sheet, the file jotaro.png, onto the pose and animation queries that
 * SpriteSet declares. The constructor loads the texture once. Every getter then cuts regions out
 * of that texture on a 32-unit grid. Each region's position is written as a cell index times 32.
 * Its extent is two cells (64) or three cells (96). Frames are packed in order along bands two
 * cells tall. When a band fills up, the next sequence continues at column 0 of the band below.
 * Every getter allocates new Animation or TextureRegion objects on each call, so any caching is
 * left to the caller.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fills in SpriteSet's abstract frame and animation getters for one character. It shares the game
 * and texture fields that it assigns in its constructor.
 */
public class JotaroSprites extends SpriteSet{

    /**
     * The texture must be assigned here, before any getter runs, because every region below is
     * built from it.
     */
    public JotaroSprites(GameActivity game) {
        super(game);
        // The game field is set again after super(game), so it holds this activity even if the
        // superclass constructor does not store it.
        this.game = game;
        // Loads the sheet through the activity and passes GL_NEAREST, OpenGL ES's
        // nearest-neighbour filter constant, to the texture.
        texture = new Texture(game,"jotaro.png",GL10.GL_NEAREST);
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    /**
     * Six frames. Five sit on band row 12 at columns 21 to 29, stepping by 2. The sixth wraps to
     * column 0 of row 14, because 29 + 2 already reaches column 31.
     */
    @Override
    public Animation getAttackAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 21f * 32f, 12f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 23f * 32f, 12f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 25f * 32f, 12f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 27f * 32f, 12f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 29f * 32f, 12f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 14f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    /**
     * Five frames on row 14, columns 2 to 10, directly after the attack sequence's wrapped frame
     * at column 0.
     */
    @Override
    public Animation getHurtAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 2f  * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 4f  * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 6f  * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 8f  * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 10f * 32f, 14f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    /**
     * Continues row 14 from column 12 to column 20. For example, the last region starts at 20 × 32
     * = 640.
     */
    @Override
    public Animation getCrouchAnimation() {
        return new Animation(0.05f,
                new TextureRegion(texture, 12f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 14f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 16f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 18f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 20f * 32f, 14f * 32f, 32f * 2f, 32f * 2f)
        );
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
     * Returns the texture loaded in the constructor rather than a copy, so callers see the same
     * object that all regions reference.
     */
    @Override
    public Texture getTexture() {
        return texture;
    }

    /**
     * Single 64-unit region at column 30, row 4. It follows the kick and ultimate frames packed on
     * that band up to column 30.
     */
    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion(texture, 30f * 32f, 4f * 32f, 32f * 2f, 32f * 2f);
    }

    /**
     * Five frames finishing row 14 at columns 22 to 30. It uses a leading float of 0.1, twice the
     * 0.05 used by the attack, hurt and crouch sequences.
     */
    @Override
    public Animation getRunAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 22f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 24f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 26f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 28f * 32f, 14f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 30f * 32f, 14f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // The first region's x is written as 0f rather than 0f * 32f, which is the same value. The
        // remaining five frames step by 2 columns across row 0.
        return new Animation(0.1f,
                new TextureRegion(texture, 0f , 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 2f  * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 4f  * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 6f  * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 8f  * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 10f * 32f, 0f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    /**
     * Eight frames on row 0, columns 12 to 26, continuing straight after the walk frames, which
     * end at column 11.
     */
    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 12f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 14f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 16f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 18f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 20f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 22f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 24f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 26f * 32f, 0f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getSpecialAnimation() {
        // Two frames close out row 0 at columns 28 and 30. The other two wrap to columns 0 and 2
        // of row 2.
        return new Animation(0.05f,
                new TextureRegion(texture, 28f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 30f * 32f, 0f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 2f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 2f * 32f, 2f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getChargeAnimation() {
        // Five frames on row 2, columns 4 to 12.
        return new Animation(0.05f,
                new TextureRegion(texture, 4f * 32f, 2f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 2f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 8f * 32f, 2f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 10f * 32f, 2f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 2f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getBlockAnimation() {
     // Seven regions that are each three cells wide (96), so x steps by 3: 14, 17, … 29. The last
     // frame wraps to column 0 of row 4, because 29 + 3 already ends at column 32.
     return new Animation(0.05f,
            new TextureRegion(texture, 14f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 17f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 20f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 23f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 26f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 29f * 32f, 2f * 32f, 32f * 3f, 32f * 2f),
            new TextureRegion(texture, 0f * 32f, 4f * 32f, 32f * 3f, 32f * 2f)
    );
    }

    @Override
    public Animation getKickAnimation() {
        // Three-cell-wide frames on row 4 starting at column 3, which is exactly where the last
        // block frame (0 to 3) ends.
        return new Animation(0.05f,
                new TextureRegion(texture, 3f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 15f * 32f, 4f * 32f, 32f * 3f, 32f * 2f)
        );
    }

    @Override
    public Animation getUltimateAnimation() {
        // Nine three-cell frames. Four finish row 4 at columns 18 to 27. The other five wrap to
        // row 6 at columns 0 to 12.
        return new Animation(0.05f,
                new TextureRegion(texture, 18f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 21f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 24f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 27f * 32f, 4f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 6f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 3f * 32f, 6f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 6f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 6f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 6f * 32f, 32f * 3f, 32f * 2f)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Nine two-cell frames on row 8, columns 4 to 20. It is given the largest leading float in
        // this class, 0.2.
        return new Animation(0.2f,
                new TextureRegion(texture, 4f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 8f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 10f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 14f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 16f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 18f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 20f * 32f, 8f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getCastAnimation() {
        // Two frames on row 8 at columns 22 and 24. The blank line before the closing brace has no
        // effect.
        return new Animation(0.1f,
                new TextureRegion(texture, 22f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 24f * 32f, 8f * 32f, 32f * 2f, 32f * 2f)
        );

    }

    /**
     * Delegates to getStandFrame, so idle and stand always share the same sheet cell (19, 6) while
     * still getting separate objects.
     */
    @Override
    public TextureRegion getIdleFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
        // Row 6 single frames run from column 15 upward: throw at 15, grab at 17, stand at 19, hit
        // at 21, jump at 23, fall at 25. They start right after the ultimate's last frame, which
        // covers columns 12 to 15.
        return new TextureRegion(texture, 15f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 17f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 19f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    /**
     * Like getIdleFrame, this reuses the stand region, so changing getStandFrame changes all three
     * poses.
     */
    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 21f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 23f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 25f * 32f, 6f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Points at the same cell as the fourth hurt frame (8, 14), so moving hurt frames on the
        // sheet also moves the thumbnail.
        return new TextureRegion(texture, 8f * 32f, 14f * 32f, 32f * 2f, 32f * 2f);
    }

    @Override
    public Animation getJumpAnimation() {
        // Four frames. Two finish row 6 at columns 27 and 29, right after the fall frame at 25.
        // Two wrap to row 8 at columns 0 and 2, just before the skill frames start at column 4.
        return new Animation(0.12f,
                new TextureRegion(texture, 27f * 32f, 6f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 29f * 32f, 6f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 8f * 32f, 32f * 2f, 32f * 2f),
                new TextureRegion(texture, 2f * 32f, 8f * 32f, 32f * 2f, 32f * 2f)
        );
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Ten three-cell frames. Two end row 8 at columns 26 and 29, after the cast frames at 22
        // and 24. The other eight run along row 10 from 0 to 21.
        return new Animation(0.05f,
                new TextureRegion(texture, 26f * 32f, 8f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 29f * 32f, 8f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 3f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 15f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 18f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 21f * 32f, 10f * 32f, 32f * 3f, 32f * 2f)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // Nineteen three-cell frames. It opens with columns 24 and 27 of row 10. Then it cycles
        // columns 0, 3, 6, 9 and 12 of row 12 three times, so those regions repeat. It finishes
        // with columns 15 and 18. The attack sequence begins at column 21 of the same row, right
        // where these end.
        return new Animation(0.05f,
                new TextureRegion(texture, 24f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 27f * 32f, 10f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 3f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 3f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 0f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 3f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 6f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 9f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 12f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 15f * 32f, 12f * 32f, 32f * 3f, 32f * 2f),
                new TextureRegion(texture, 18f * 32f, 12f * 32f, 32f * 3f, 32f * 2f)
        );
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
