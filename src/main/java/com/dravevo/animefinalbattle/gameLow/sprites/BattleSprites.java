/*
 * Describes one character's sprite sheet, loaded once from a single PNG, as the frames and
 * animations that the SpriteSet base class asks for. Every getter reads the texture field set in
 * the constructor and builds a new TextureRegion or Animation from pixel rectangles on it, so each
 * call returns a fresh object rather than a cached one. Four getters return null instead of a
 * frame or animation, so their callers must cope with that.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class BattleSprites extends SpriteSet {

    public BattleSprites(GameActivity game) {
        super(game);
        this.game = game;
        // The texture is created once and shared by every region the getters build. GL_NEAREST
        // samples the closest texel, so scaled pixel art stays sharp instead of blurring.
        texture = new Texture(game, "aizen.png", GLES20.GL_NEAREST);
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // After the texture, the numbers are x, y, width and height in texture pixels. The 96-wide
        // cells elsewhere step by 96 in x, which bears out this order.
        return new TextureRegion(texture, 448, 320, 64, 64);
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Idle has no cell of its own, so editing the stand rectangle also changes idle.
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        // This is the same rectangle that getReadyFrame returns.
        return new TextureRegion(texture, 288, 256, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 352, 256, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 416, 256, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        // This cell is 128 by 96, larger than the 64 by 64 cells the other single frames use.
        return new TextureRegion(texture, 480, 512, 128, 96);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return new TextureRegion(texture, 288, 256, 64, 64);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 96, 256, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // Its first cell, 480,256, is also the opening frame of getKickAnimation.
        return new Animation(.12f, new TextureRegion(texture, 480, 256, 64, 64), new TextureRegion(texture, 544, 256, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // The cell 64,320 appears six times in a row, so the pose is held. With .06 per frame,
        // that hold is 6 × .06 = .36 of the ten-frame total of .6.
        return new Animation(.06f, new TextureRegion(texture, 864, 256, 64, 64), new TextureRegion(texture, 928, 256, 64, 64),
                new TextureRegion(texture, 0, 320, 64, 64), new TextureRegion(texture, 64, 320, 64, 64),
                new TextureRegion(texture, 64, 320, 64, 64), new TextureRegion(texture, 64, 320, 64, 64),
                new TextureRegion(texture, 64, 320, 64, 64), new TextureRegion(texture, 64, 320, 64, 64),
                new TextureRegion(texture, 64, 320, 64, 64), new TextureRegion(texture, 128, 320, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // The four cells from x=192 to 384 play twice, then the last two play once more, giving
        // ten frames.
        return new Animation(.06f, new TextureRegion(texture, 192, 320, 64, 64), new TextureRegion(texture, 256, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64), new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 192, 320, 64, 64), new TextureRegion(texture, 256, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64), new TextureRegion(texture, 384, 320, 64, 64),
                new TextureRegion(texture, 320, 320, 64, 64), new TextureRegion(texture, 384, 320, 64, 64));
    }

    @Override
    public Animation getDefeatAnimation() {
        // Null means there is no defeat animation.
        return null;
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 160, 256, 64, 64);
    }


    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 224, 256, 64, 64);
    }


    @Override
    public TextureRegion getSpecialFrame() {
        // This 96-wide cell at x=800 is the gap in getUltimateAnimation's row, which jumps from
        // 704 to 896.
        return new TextureRegion(texture, 800, 192, 96, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 512, 320, 64, 64);
    }

    @Override
    public TextureRegion getGuardFrame() {
        // Null means there is no guard frame.
        return null;
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(.1f, new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64), new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        // The frames step 64 pixels along row 0 from 256 to 704, which picks up where the walk
        // cells at 0 to 192 end.
        return new Animation(.1f, new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64), new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64), new TextureRegion(texture, 704, 0, 64, 64));
    }


    @Override
    public Animation getSpecialAnimation() {
        // Two 96-wide cells at 768 and 864 sit on row 0, and then the sequence continues from x=0
        // on the 64-pixel row.
        return new Animation(.03f, new TextureRegion(texture, 768, 0, 96, 64), new TextureRegion(texture, 864, 0, 96, 64),
                new TextureRegion(texture, 0, 64, 96, 64), new TextureRegion(texture, 96, 64, 96, 64),
                new TextureRegion(texture, 192, 64, 96, 64), new TextureRegion(texture, 288, 64, 96, 64),
                new TextureRegion(texture, 384, 64, 96, 64));
    }

    @Override
    public Animation getRunAnimation() {
        return new Animation(.06f, new TextureRegion(texture, 0, 384, 64, 96), new TextureRegion(texture, 64, 384, 64, 96),
                new TextureRegion(texture, 128, 384, 64, 96), new TextureRegion(texture, 192, 384, 64, 96),
                new TextureRegion(texture, 256, 384, 64, 96), new TextureRegion(texture, 320, 384, 64, 96),
                new TextureRegion(texture, 384, 384, 64, 96), new TextureRegion(texture, 448, 384, 64, 96),
                new TextureRegion(texture, 512, 384, 64, 96));
    }

    @Override
    public Animation getChargeAnimation() {
        // These are 128-wide cells at 480, 608, 736 and 864, which then continue at x=0 on row
        // 128.
        return new Animation(.03f, new TextureRegion(texture, 480, 64, 128, 64), new TextureRegion(texture, 608, 64, 128, 64),
                new TextureRegion(texture, 736, 64, 128, 64), new TextureRegion(texture, 864, 64, 128, 64),
                new TextureRegion(texture, 0, 128, 128, 64), new TextureRegion(texture, 128, 128, 128, 64),
                new TextureRegion(texture, 256, 128, 128, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        // This starts at 384 on row 128, directly after charge's last cell (256 + 128), and ends
        // at 0,192.
        return new Animation(.03f, new TextureRegion(texture, 384, 128, 128, 64), new TextureRegion(texture, 512, 128, 128, 64),
                new TextureRegion(texture, 640, 128, 128, 64), new TextureRegion(texture, 768, 128, 128, 64),
                new TextureRegion(texture, 896, 128, 128, 64), new TextureRegion(texture, 0, 192, 128, 64));
    }

    @Override
    public Animation getKickAnimation() {
        // After the 64-wide jump cell, it uses 96-wide cells from 128,192, just past block's last
        // cell, which spans 0 to 128.
        return new Animation(.03f, new TextureRegion(texture, 480, 256, 64, 64), new TextureRegion(texture, 128, 192, 96, 64),
                new TextureRegion(texture, 224, 192, 96, 64), new TextureRegion(texture, 320, 192, 96, 64),
                new TextureRegion(texture, 416, 192, 96, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        // The cell at x=800 is skipped here, and the sequence wraps to 0,256.
        return new Animation(.03f, new TextureRegion(texture, 512, 192, 96, 64), new TextureRegion(texture, 608, 192, 96, 64),
                new TextureRegion(texture, 704, 192, 96, 64), new TextureRegion(texture, 896, 192, 96, 64),
                new TextureRegion(texture, 0, 256, 96, 64));
    }

    @Override
    public Animation getAttackAnimation() {
        // These are 128 by 96 cells laid out as three on the row at 320 and two on the row at 416.
        return new Animation(.06f, new TextureRegion(texture, 576, 320, 128, 96), new TextureRegion(texture, 704, 320, 128, 96),
                new TextureRegion(texture, 832, 320, 128, 96), new TextureRegion(texture, 576, 416, 128, 96),
                new TextureRegion(texture, 704, 416, 128, 96));
    }

    @Override
    public Animation getSkillAnimation() {
        return new Animation(.1f, new TextureRegion(texture, 608, 256, 64, 64), new TextureRegion(texture, 672, 256, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(.08f, new TextureRegion(texture, 736, 256, 64, 64), new TextureRegion(texture, 800, 256, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // These cells are 96 by 224. The first cell is repeated twice at the end, so the sequence
        // finishes and lingers on its starting pose.
        return new Animation(.06f, new TextureRegion(texture, 0, 480, 96, 224), new TextureRegion(texture, 96, 480, 96, 224),
                new TextureRegion(texture, 192, 480, 96, 224), new TextureRegion(texture, 288, 480, 96, 224),
                new TextureRegion(texture, 384, 480, 96, 224), new TextureRegion(texture, 0, 480, 96, 224),
                new TextureRegion(texture, 0, 480, 96, 224));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Null means there is no crouch animation.
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        // Null means there is no death animation.
        return null;
    }

    @Override
    public Texture getTexture() {
        // The returned texture is the same instance that every region from this set is cut from.
        return texture;
    }

}
