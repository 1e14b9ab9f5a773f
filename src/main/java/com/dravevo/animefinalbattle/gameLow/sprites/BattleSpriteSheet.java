/*
 * Supplies a fighter's frames and animations, all cut from one sprite sheet image loaded when the
 * object is built. The constructor stores the loaded texture in the field inherited from
 * SpriteSet, and each getter reads that field to build its regions. Each call creates fresh
 * TextureRegion and Animation objects. Frames are laid out back to back across the sheet, so the
 * cells used by neighbouring getters line up edge to edge. Getters that return null give the
 * caller no frames for that state.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class BattleSpriteSheet extends SpriteSet {


    public BattleSpriteSheet(GameActivity game) {
        super(game);

        this.game = game;
        // GL_NEAREST filtering samples the closest texel, so the pixel-art frames keep hard edges
        // when they are scaled.
        texture = new Texture(game, "dio.png", GLES20.GL_NEAREST);
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        // Both the first and last entries are the 96-wide cell at (864, 64), which also opens the
        // block animation. The attack cells between them are 64-wide steps along row y 320, from x
        // 320 through 960. The sequence then continues on the next 64-pixel row at x 0 and 64.
        return new Animation(0.04f,
                new TextureRegion(texture, 864, 64, 96, 64),

                // attack sheet
                new TextureRegion(texture, 320, 320, 64, 64),
                new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 448, 320, 64, 64),
                new TextureRegion(texture, 512, 320, 64, 64),
                new TextureRegion(texture, 576, 320, 64, 64),
                new TextureRegion(texture, 640, 320, 64, 64),
                new TextureRegion(texture, 704, 320, 64, 64),
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 896, 320, 64, 64),
                new TextureRegion(texture, 960, 320, 64, 64),
                new TextureRegion(texture, 0, 384, 64, 64),
                new TextureRegion(texture, 64, 384, 64, 64),

                new TextureRegion(texture, 864, 64, 96, 64)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // The first two cells follow the victory strip on row y 384. That strip ends at x 896 (800
        // + 96). The third cell drops to row y 448 at the same x 896.
        return new Animation(0.04f,
                new TextureRegion(texture, 896, 384, 64, 64),
                new TextureRegion(texture, 960, 384, 64, 64),
                new TextureRegion(texture, 896, 448, 64, 64)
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
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // This cell sits beside the last hurt cell on row y 448. Because it starts at x 960, it
        // stays clear of the 96-tall victory cells, which end at x 896.
        return new TextureRegion(texture, 960, 448, 64, 64);
    }


    @Override
    public Animation getRunAnimation() {
        // There are seven 64-wide cells at x 0 to 384 on row 0. The walk animation uses exactly
        // the same regions and value, so the two states look identical.
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64),
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64),
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64)
        );
    }

    @Override
    public Animation getDashAnimation() {
        // This continues row 0 right after the run cells: x 448 follows 384 + 64. The special
        // animation takes the next four cells, from x 704.
        return new Animation(0.1f,
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64)
        );

    }

    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.04f,
                new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64)
        );

    }


    @Override
    public Animation getChargeAnimation() {
        // These cells are 96 wide rather than 64, so x steps by 96: 0, 96, 192 and so on up to
        // 768. The next slot, x 864, is the shared cell that opens attack and block.
        return new Animation(0.04f,
                new TextureRegion(texture, 0, 64, 96, 64),
                new TextureRegion(texture, 96, 64, 96, 64),
                new TextureRegion(texture, 192, 64, 96, 64),
                new TextureRegion(texture, 288, 64, 96, 64),
                new TextureRegion(texture, 384, 64, 96, 64),
                new TextureRegion(texture, 480, 64, 96, 64),
                new TextureRegion(texture, 576, 64, 96, 64),
                new TextureRegion(texture, 672, 64, 96, 64),
                new TextureRegion(texture, 768, 64, 96, 64)
        );
    }

    @Override
    public Animation getBlockAnimation() {
        // After the shared (864, 64) cell, this moves to row y 128. Its three 96-wide cells end at
        // x 288, which is where the kick frames begin.
        return new Animation(0.04f,
                new TextureRegion(texture, 864, 64, 96, 64),
                new TextureRegion(texture, 0, 128, 96, 64),
                new TextureRegion(texture, 96, 128, 96, 64),
                new TextureRegion(texture, 192, 128, 96, 64)
        );
    }

    @Override
    public Animation getKickAnimation() {
        // Six 96-wide cells run from x 288 to 768 on row y 128, ending at x 864. The ultimate
        // frames start there.
        return new Animation(0.04f,
                new TextureRegion(texture, 288, 128, 96, 64),
                new TextureRegion(texture, 384, 128, 96, 64),
                new TextureRegion(texture, 480, 128, 96, 64),
                new TextureRegion(texture, 576, 128, 96, 64),
                new TextureRegion(texture, 672, 128, 96, 64),
                new TextureRegion(texture, 768, 128, 96, 64)
        );
    }

    @Override
    public Animation getUltimateAnimation() {
        // The cell width switches back to 64 at x 864 on row y 128. After x 928 the row is used
        // up, so the sequence wraps to row y 192 at x 0 through 192.
        return new Animation(0.04f,
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 928, 128, 64, 64),
                new TextureRegion(texture, 0, 192, 64, 64),
                new TextureRegion(texture, 64, 192, 64, 64),
                new TextureRegion(texture, 128, 192, 64, 64),
                new TextureRegion(texture, 192, 192, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // The three 96-wide cells on row y 256 end at x 288. The special move frames pick up from
        // that point.
        return new Animation(0.08f,
                new TextureRegion(texture, 0, 256, 96, 64),
                new TextureRegion(texture, 96, 256, 96, 64),
                new TextureRegion(texture, 192, 256, 96, 64)
        );
    }

    @Override
    public Animation getCastAnimation() {
        // These are the last two 64-wide cells on row y 192, at x 896 and 960.
        return new Animation(0.12f,
                new TextureRegion(texture, 896, 192, 64, 64),
                new TextureRegion(texture, 960, 192, 64, 64)
        );
    }

    @Override

    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        // The single frames from throw through fall take consecutive 64-pixel cells on row y 192,
        // from x 256 to 576. They fill the gap between the ultimate frames and the jump animation.
        return new TextureRegion(texture, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 512, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // This reuses the first run cell at (0, 0) rather than a dedicated image.
        return new TextureRegion(texture, 0, 0, 64, 64);
    }



    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public Animation getJumpAnimation() {
        // Four cells from x 640 to 832 on row y 192 follow the fall frame at 576. The cast cells
        // come next at x 896.
        return new Animation(0.12f,
                new TextureRegion(texture, 640, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64),
                new TextureRegion(texture, 832, 192, 64, 64)
        );
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Sixteen 64-wide cells start at x 288 on row y 256 and run to 928. They then wrap to row
        // y 320 from x 0 to 256. The attack cells continue from x 320 on that same row.
        return new Animation(0.04f,
                new TextureRegion(texture, 288, 256, 64, 64),
                new TextureRegion(texture, 352, 256, 64, 64),
                new TextureRegion(texture, 416, 256, 64, 64),
                new TextureRegion(texture, 480, 256, 64, 64),
                new TextureRegion(texture, 544, 256, 64, 64),
                new TextureRegion(texture, 608, 256, 64, 64),
                new TextureRegion(texture, 672, 256, 64, 64),
                new TextureRegion(texture, 736, 256, 64, 64),
                new TextureRegion(texture, 800, 256, 64, 64),
                new TextureRegion(texture, 864, 256, 64, 64),
                new TextureRegion(texture, 928, 256, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64),
                new TextureRegion(texture, 64, 320, 64, 64),
                new TextureRegion(texture, 128, 320, 64, 64),
                new TextureRegion(texture, 192, 320, 64, 64),
                new TextureRegion(texture, 256, 320, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // These are 96 by 96 cells, so they span rows y 384 to 480. The eight distinct cells, from
        // x 128 to 800, are listed twice, so one pass through the frames plays the pose sequence
        // two times.
        return new Animation(0.06f,
                new TextureRegion(texture, 128, 384, 96, 96),
                new TextureRegion(texture, 224, 384, 96, 96),
                new TextureRegion(texture, 320, 384, 96, 96),
                new TextureRegion(texture, 416, 384, 96, 96),
                new TextureRegion(texture, 512, 384, 96, 96),
                new TextureRegion(texture, 608, 384, 96, 96),
                new TextureRegion(texture, 704, 384, 96, 96),
                new TextureRegion(texture, 800, 384, 96, 96),
                new TextureRegion(texture, 128, 384, 96, 96),
                new TextureRegion(texture, 224, 384, 96, 96),
                new TextureRegion(texture, 320, 384, 96, 96),
                new TextureRegion(texture, 416, 384, 96, 96),
                new TextureRegion(texture, 512, 384, 96, 96),
                new TextureRegion(texture, 608, 384, 96, 96),
                new TextureRegion(texture, 704, 384, 96, 96),
                new TextureRegion(texture, 800, 384, 96, 96)
        );
    }

}
