/*
 * Cuts one fighter's sprites out of the single sheet speedosonic.png, which is loaded once in the
 * constructor. Each getter describes its cells by x, y, width and height in sheet pixels.
 * Animation getters list the cells in play order together with one timing value. Cells run left to
 * right in bands 64 pixels high, and a sequence that reaches x 960 carries on at x 0 of the next
 * band. Region and Animation getters build new objects on every call. Only getTexture hands back a
 * stored object.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class SonicSprites extends SpriteSet {
    /**
     * GL_NEAREST filtering samples single texels, so the 64-pixel cells are drawn enlarged without
     * smoothing.
     */
    public SonicSprites(GameActivity game) {
        super(game);
        this.game = game;
        texture = new Texture(game, "speedosonic.png", GL10.GL_NEAREST);
    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait and thumbnail are neighbouring 64x64 cells at x 640 and x 704 on band y
        // 320.
        return (new TextureRegion(texture, 640, 320, 64, 64));
    }

    @Override
    public TextureRegion getThumbnailFrame() { return (new TextureRegion(texture, 704, 320, 64, 64)); }

    @Override
    public Animation getWalkAnimation() {
        // The four walk cells sit at x 0, 64, 128 and 192 on band 0.
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64)
        );
    }

    @Override
    public Animation getDashAnimation() {
        // The dash continues band 0 from x 256 to x 704 in steps of 64, giving eight frames.
        return new Animation(0.1f,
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
        // The special move uses the last four cells of band 0 (x 768 to 960) and wraps to x 0 and
        // x 64 of band 64.
        return new Animation(0.06f,
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64)
        );
    }

    @Override
    public Animation getChargeAnimation() {
        // The charge cells are 128 wide and 64 high, stepping by 128 from x 128 to x 768 on band
        // 64.
        return new Animation(0.06f,
                new TextureRegion(texture, 128, 64, 128, 64),
                new TextureRegion(texture, 256, 64, 128, 64),
                new TextureRegion(texture, 384, 64, 128, 64),
                new TextureRegion(texture, 512, 64, 128, 64),
                new TextureRegion(texture, 640, 64, 128, 64),
                new TextureRegion(texture, 768, 64, 128, 64)
        );
    }

    @Override
    public Animation getBlockAnimation() {
        // Block starts at x 896 of band 64, whose 128-wide cell ends at x 1024, then continues
        // from x 0 of band 128.
        return new Animation(0.06f,
                new TextureRegion(texture, 896, 64, 128, 64),
                new TextureRegion(texture, 0, 128, 128, 64),
                new TextureRegion(texture, 128, 128, 128, 64),
                new TextureRegion(texture, 256, 128, 128, 64),
                new TextureRegion(texture, 384, 128, 128, 64)
        );
    }

    @Override
    public Animation getKickAnimation() {
        // Kick uses six 64-pixel cells from x 512 to x 832 on band 128.
        return new Animation(0.06f,
                new TextureRegion(texture, 512, 128, 64, 64),
                new TextureRegion(texture, 576, 128, 64, 64),
                new TextureRegion(texture, 640, 128, 64, 64),
                new TextureRegion(texture, 704, 128, 64, 64),
                new TextureRegion(texture, 768, 128, 64, 64),
                new TextureRegion(texture, 832, 128, 64, 64)
        );
    }

    @Override
    public Animation getSkillAnimation() {
        // Skill and cast each use two cells on band 256. Cast sits at x 192 and 256, and skill
        // follows at x 320 and 384.
        return new Animation(0.12f,
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 384, 256, 64, 64)
        );
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.12f,
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64)
        );
    }

    @Override
    public Animation getJumpAnimation() {
        // Jump starts in the last cell of band 192 (x 960) and wraps to x 0, 64 and 128 of band
        // 256.
        return new Animation(0.12f,
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64),
                new TextureRegion(texture, 128, 256, 64, 64)
        );
    }

    @Override
    public Animation getVictoryAnimation() {
        // The first two 128-wide cells play twice in the order A, B, A, B. They are followed by
        // four cells from x 128 to x 512 on band 320, for eight frames.
        return new Animation(0.06f,
                new TextureRegion(texture, 896, 256, 128, 64),
                new TextureRegion(texture, 0, 320, 128, 64),
                new TextureRegion(texture, 896, 256, 128, 64),
                new TextureRegion(texture, 0, 320, 128, 64),
                new TextureRegion(texture, 128, 320, 128, 64),
                new TextureRegion(texture, 256, 320, 128, 64),
                new TextureRegion(texture, 384, 320, 128, 64),
                new TextureRegion(texture, 512, 320, 128, 64)
        );
    }

    @Override
    public Animation getUltimateAnimation() {
        // The ultimate cells are 96 wide. One comes from x 896 of band 128, then six come from
        // band 192 at x 0 to x 480 in steps of 96.
        return new Animation(0.06f,
                new TextureRegion(texture, 896, 128, 96, 64),
                new TextureRegion(texture, 0, 192, 96, 64),
                new TextureRegion(texture, 96, 192, 96, 64),
                new TextureRegion(texture, 192, 192, 96, 64),
                new TextureRegion(texture, 288, 192, 96, 64),
                new TextureRegion(texture, 384, 192, 96, 64),
                new TextureRegion(texture, 480, 192, 96, 64)
        );
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // The cell at x 768 is listed four times in a row, so the pose holds for four frames
        // before the last cell at x 832. That makes ten frames in all.
        return new Animation(0.05f,
                new TextureRegion(texture, 448, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64),
                new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64)
        );
    }

    @Override
    public Animation getAttackAnimation() {
        // The attack cells are 96x96 on band 384, stepping by 96 from x 0 to x 288.
        return new Animation(0.04f,
                new TextureRegion(texture, 0, 384, 96, 96),
                new TextureRegion(texture, 96, 384, 96, 96),
                new TextureRegion(texture, 192, 384, 96, 96),
                new TextureRegion(texture, 288, 384, 96, 96)
        );
    }

    @Override
    public Animation getHurtAnimation() {
        // The hurt cells are narrow 32x64 cells from x 384 to x 480.
        return new Animation(0.05f,
                new TextureRegion(texture, 384, 384, 32, 64),
                new TextureRegion(texture, 416, 384, 32, 64),
                new TextureRegion(texture, 448, 384, 32, 64),
                new TextureRegion(texture, 480, 384, 32, 64)
        );
    }

    @Override
    public Animation getRunAnimation() {
        // Run uses the four cells from x 768 to x 960 on band 320, after the thumbnail.
        return new Animation(0.1f,
                new TextureRegion(texture, 768, 320, 64, 64),
                new TextureRegion(texture, 832, 320, 64, 64),
                new TextureRegion(texture, 896, 320, 64, 64),
                new TextureRegion(texture, 960, 320, 64, 64)
        );
    }

    @Override
    public Animation getCrouchAnimation() {
        // Crouch uses five cells from x 512 to x 768 on band 384.
        return new Animation(0.05f,
                new TextureRegion(texture, 512, 384, 64, 64),
                new TextureRegion(texture, 576, 384, 64, 64),
                new TextureRegion(texture, 640, 384, 64, 64),
                new TextureRegion(texture, 704, 384, 64, 64),
                new TextureRegion(texture, 768, 384, 64, 64)
        );
    }

    @Override
    public Animation getDeathAnimation() {
        // No death or defeat sequence is cut from this sheet, so both getters return null.
        return null;
    }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        // The single poses share band 192: throw at x 576, grab at 640, stand at 704, hit at 768,
        // jump at 832 and fall at 896.
        return new TextureRegion(texture, 768,  192, 64, 64);
    }

    @Override
    public TextureRegion getIdleFrame() { return null; }

    /**
     * The ready pose reuses the stand cell at x 704, band 192, and builds a new region on each
     * call.
     */
    @Override
    public TextureRegion getReadyFrame() { return getStandFrame(); }

    @Override
    public TextureRegion getFallFrame() { return (new TextureRegion(texture, 896, 192, 64, 64)); }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 704, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() { return new TextureRegion(texture, 832, 192, 64, 64); }

    /**
     * The idle, special, air and guard frames have no cell here and return null.
     */
    @Override
    public TextureRegion getSpecialFrame() { return null; }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        return (new TextureRegion(texture, 576, 192, 64, 64));
    }

    @Override
    public TextureRegion getGrabFrame() {
        return (new TextureRegion(texture, 640, 192, 64, 64));
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

}
