/*
 * Maps one fighter's moves onto fixed rectangles of the single sheet loaded in the constructor,
 * for the SpriteSet contract. The sheet is read as a grid of 64-pixel cells, so a region at column
 * c and row r starts at (c*64, r*64), while row 4 is packed with 96- and 128-pixel-wide cells.
 * Each getter builds a new Animation or TextureRegion on every call, so a caller that wants to
 * reuse one has to keep it. Moves with no artwork return null instead of a frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class CharacterAnimations2 extends SpriteSet {
    /**
     * The one Texture behind every region below; the constructor also stores it in the inherited
     * texture field, and getTexture returns it.
     */
    Texture sheet;

    public CharacterAnimations2(GameActivity game){
        super(game);
        this.game = game;
        // GL_NEAREST filtering samples the closest texel, so scaled-up pixel art keeps hard edges
        // instead of being blurred.
        sheet = new Texture(game, "midorya.png", GL10.GL_NEAREST);
        texture = sheet;
    }

    @Override
    public TextureRegion getAirFrame() {
        // Returns null, so callers must cope with a missing frame. The same holds for crouch,
        // defeat, death, idle, the ready frame and guard.
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        // Row 4 holds wider cells: three 96-pixel regions at x 0, 96 and 192, so the third ends at
        // 288, which is where the hurt frames begin (3*96 = 288).
        return new Animation(0.12f,
                new TextureRegion(sheet, 0*96, 4*64, 96, 64),
                new TextureRegion(sheet, 1*96, 4*64, 96, 64),
                new TextureRegion(sheet, 2*96, 4*64, 96, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // Continues row 4 with no gaps: the regions span 288–384, 384–512 (the 128-wide one),
        // 512–608 and 608–704, so the mixed multipliers 3*96, 3*128, 8*64 and 19*32 all land on
        // these edges.
        return new Animation(0.12f,
                new TextureRegion(sheet, 3*96, 4*64, 96, 64),
                new TextureRegion(sheet, 3*128, 4*64, 128, 64),
                new TextureRegion(sheet, 8*64, 4*64, 96, 64),
                new TextureRegion(sheet, 19*32, 4*64, 96, 64)
        );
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

    @Override
    public Texture getTexture() {
        return sheet;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // 13*64+32*2 = 896, so the portrait sits at the end of the row-4 strip, past the thumbnail
        // at 800.
        return new TextureRegion(sheet, 13*64+32*2, 4*64, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // Uses cells 1 and 2 of row 3, the same two regions as getSkillAnimation; only the leading
        // timing value differs (0.05 against 0.2).
        return new Animation(0.05f, // dash
                new TextureRegion(sheet, 1*64, 3*64, 64, 64),
                new TextureRegion(sheet, 2*64, 3*64, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // Row 0 is read left to right: walk takes columns 0–3, dash 4–11 and special 12–15, so
        // rows run to column 15 (x below 1024).
        return new Animation(0.1f,
                new TextureRegion(sheet, 0*64, 0*64, 64, 64),
                new TextureRegion(sheet, 1*64, 0*64, 64, 64),
                new TextureRegion(sheet, 2*64, 0*64, 64, 64),
                new TextureRegion(sheet, 3*64, 0*64, 64, 64)
        );
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 4*64, 0*64, 64, 64),
                new TextureRegion(sheet, 5*64, 0*64, 64, 64),
                new TextureRegion(sheet, 6*64, 0*64, 64, 64),
                new TextureRegion(sheet, 7*64, 0*64, 64, 64),
                new TextureRegion(sheet, 8*64, 0*64, 64, 64),
                new TextureRegion(sheet, 9*64, 0*64, 64, 64),
                new TextureRegion(sheet, 10*64, 0*64, 64, 64),
                new TextureRegion(sheet, 11*64, 0*64, 64, 64)
        );
    }

    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.06f, // dash
                new TextureRegion(sheet, 12*64, 0*64, 64, 64),
                new TextureRegion(sheet, 13*64, 0*64, 64, 64),
                new TextureRegion(sheet, 14*64, 0*64, 64, 64),
                new TextureRegion(sheet, 15*64, 0*64, 64, 64)
        );
    }

    @Override
    public Animation getChargeAnimation() {
        // Row 1 starts here with columns 0–3; block, kick and the start of the ultimate follow in
        // the same row.
        return new Animation(0.06f, // spin
                new TextureRegion(sheet, 0*64, 1*64, 64, 64),
                new TextureRegion(sheet, 1*64, 1*64, 64, 64),
                new TextureRegion(sheet, 2*64, 1*64, 64, 64),
                new TextureRegion(sheet, 3*64, 1*64, 64, 64)
        );
    }

    @Override
    public Animation getBlockAnimation() {
        // Frames 1 and 2 are 96 wide: they start at 320 and 416 and end at 512, where the fourth,
        // 64-wide frame begins, so the two wide cells fill the space of three normal ones.
        return new Animation(0.06f,
                new TextureRegion(sheet, 4*64, 1*64, 64, 64),
                new TextureRegion(sheet, 5*64, 1*64, 96, 64),
                new TextureRegion(sheet, 5*64+96, 1*64, 96, 64),
                new TextureRegion(sheet, 8*64, 1*64, 64, 64)
        );
    }

    @Override
    public Animation getKickAnimation() {
        return new Animation(0.06f, // dash
                new TextureRegion(sheet, 9*64, 1*64, 64, 64),
                new TextureRegion(sheet, 10*64, 1*64, 64, 64),
                new TextureRegion(sheet, 11*64, 1*64, 64, 64),
                new TextureRegion(sheet, 12*64, 1*64, 64, 64)
        );
    }

    @Override
    public Animation getUltimateAnimation() {
        // The eight frames wrap from the end of row 1 (columns 13–15) onto the start of row 2
        // (columns 0–4), keeping sheet order.
        return new Animation(0.06f,
                new TextureRegion(sheet, 13*64, 1*64, 64, 64),
                new TextureRegion(sheet, 14*64, 1*64, 64, 64),
                new TextureRegion(sheet, 15*64, 1*64, 64, 64),
                new TextureRegion(sheet, 0*64, 2*64, 64, 64),
                new TextureRegion(sheet, 1*64, 2*64, 64, 64),
                new TextureRegion(sheet, 2*64, 2*64, 64, 64),
                new TextureRegion(sheet, 3*64, 2*64, 64, 64),
                new TextureRegion(sheet, 4*64, 2*64, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.2f, // spin
                new TextureRegion(sheet, 1*64, 3*64, 64, 64),
                new TextureRegion(sheet, 2*64, 3*64, 64, 64)
        );
    }

    @Override
    public Animation getCastAnimation() {
        // Like the ultimate, this crosses a row boundary: column 15 of row 2 followed by column 0
        // of row 3.
        return new Animation(0.08f, // spin
                new TextureRegion(sheet, 15*64, 2*64, 64, 64),
                new TextureRegion(sheet, 0*64, 3*64, 64, 64)
        );
    }

    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        // The single frames throw, grab, stand, hit, jump and fall take consecutive cells 5–10 of
        // row 2, between the ultimate's tail and the jump animation.
        return new TextureRegion(sheet, 5*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(sheet, 6*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(sheet, 7*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(sheet, 8*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(sheet, 9*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(sheet, 10*64, 2*64, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // 800 is 12.5 cells, so this region is off the 64-pixel column grid; it starts where the
        // 96-wide special frame (704 + 96) ends, and y = 256 is row 4.
        return new TextureRegion(sheet, 800, 0*64+256, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.12f, // spin
                new TextureRegion(sheet, 11*64, 2*64, 64, 64),
                new TextureRegion(sheet, 12*64, 2*64, 64, 64),
                new TextureRegion(sheet, 13*64, 2*64, 64, 64),
                new TextureRegion(sheet, 14*64, 2*64, 64, 64)
        );
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        return new Animation(0.08f,
                new TextureRegion(sheet, 3*64, 3*64, 64, 64),
                new TextureRegion(sheet, 4*64, 3*64, 64, 64),
                new TextureRegion(sheet, 5*64, 3*64, 64, 64),
                new TextureRegion(sheet, 6*64, 3*64, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // The column-11 region is listed twice in a row, so that pose fills two of the nine frame
        // slots.
        return new Animation(0.08f, // spin
                new TextureRegion(sheet, 7*64, 3*64, 64, 64),
                new TextureRegion(sheet, 8*64, 3*64, 64, 64),
                new TextureRegion(sheet, 9*64, 3*64, 64, 64),
                new TextureRegion(sheet, 10*64, 3*64, 64, 64),
                new TextureRegion(sheet, 11*64, 3*64, 64, 64),
                new TextureRegion(sheet, 11*64, 3*64, 64, 64),
                new TextureRegion(sheet, 12*64, 3*64, 64, 64),
                new TextureRegion(sheet, 13*64, 3*64, 64, 64),
                new TextureRegion(sheet, 14*64, 3*64, 64, 64)
        );
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // 11*64 = 704 is where the last hurt frame ends, and the 96-pixel width runs to 800, the
        // thumbnail's x.
        return new TextureRegion(sheet, 11*64, 4*64, 96, 64);
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

}
