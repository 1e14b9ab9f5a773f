/*
 * Loads one sprite-sheet texture and cuts it into fixed pixel rectangles that supply the SpriteSet
 * getters for single frames and animations. The constructor must run first, because every non-null
 * getter reads the texture it assigns. Each call builds new TextureRegion and Animation objects
 * from hard-coded x, y, width and height values instead of returning cached ones. Frames are
 * packed left to right in rows 64 pixels high. One animation's frames therefore usually begin
 * where the previous animation's frames ended on the same row.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class CharacterSheet extends SpriteSet {

    /**
     * Passes game up to SpriteSet, then stores it again and loads the texture file with
     * GL_NEAREST, the OpenGL nearest-texel sampling mode. No getter below can give a usable region
     * before this has run.
     */
    public CharacterSheet(GameActivity game) {
        super(game);
        this.game = game;
        texture = new Texture(game, "erza.png", GL10.GL_NEAREST);
    }

    @Override
    public TextureRegion getGuardFrame() {
        // Returns null, as do the idle, ready, special and air frames and the attack, hurt,
        // crouch, defeat and death animations, so callers must check for null before drawing from
        // these getters.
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

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait sits on row y = 320 right after the thumbnail at x = 896, which follows the
        // victory frames ending at 832 + 64 = 896.
        return new TextureRegion(texture, 960, 320, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // The run frames are ten 64-pixel cells on their own row at y = 384, from x = 0 to x = 576
        // in steps of 64.
        return new Animation(0.1f, new TextureRegion(texture, 0, 384, 64, 64), new TextureRegion(texture, 64, 384, 64, 64), new TextureRegion(texture, 128, 384, 64, 64), new TextureRegion(texture, 192, 384, 64, 64), new TextureRegion(texture, 256, 384, 64, 64),
                new TextureRegion(texture, 320, 384, 64, 64), new TextureRegion(texture, 384, 384, 64, 64), new TextureRegion(texture, 448, 384, 64, 64), new TextureRegion(texture, 512, 384, 64, 64), new TextureRegion(texture, 576, 384, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // Walk uses the first four cells of row y = 0 (x = 0, 64, 128, 192), and dash continues
        // from x = 256 on the same row.
        return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64), new TextureRegion(texture, 64, 0, 64, 64), new TextureRegion(texture, 128, 0, 64, 64), new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64), new TextureRegion(texture, 320, 0, 64, 64), new TextureRegion(texture, 384, 0, 64, 64), new TextureRegion(texture, 448, 0, 64, 64), new TextureRegion(texture, 512, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Widths differ here, so each x is the previous x plus the previous width: 576 + 64 = 640,
        // 640 + 128 = 768 and 768 + 96 = 864. The charge animation then starts at 864 + 64 = 928.
        return new Animation(0.06f, new TextureRegion(texture, 576, 0, 64, 64), new TextureRegion(texture, 640, 0, 128, 64), new TextureRegion(texture, 768, 0, 96, 64), new TextureRegion(texture, 864, 0, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        // The first frame is the last cell of row y = 0 (928 to 992). The next three frames, each
        // 96 wide, wrap to row y = 64 at x = 0, 96 and 192.
        return new Animation(0.06f, new TextureRegion(texture, 928, 0, 64, 64), new TextureRegion(texture, 0, 64, 96, 64), new TextureRegion(texture, 96, 64, 96, 64), new TextureRegion(texture, 192, 64, 96, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.06f, new TextureRegion(texture, 288, 64, 64, 64), new TextureRegion(texture, 352, 64, 96, 64), new TextureRegion(texture, 448, 64, 96, 64), new TextureRegion(texture, 544, 64, 64, 64));
    }

    @Override
    public Animation getKickAnimation() {
        // Widths grow to 128 and then 160. The last 160-wide frame starts the next row at x = 0, y
        // = 128, so the ultimate animation begins at x = 160.
        return new Animation(0.06f, new TextureRegion(texture, 608, 64, 64, 64), new TextureRegion(texture, 672, 64, 128, 64), new TextureRegion(texture, 800, 64, 160, 64), new TextureRegion(texture, 0, 128, 160, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        return new Animation(0.06f, new TextureRegion(texture, 160, 128, 96, 64), new TextureRegion(texture, 256, 128, 96, 64), new TextureRegion(texture, 352, 128, 96, 64), new TextureRegion(texture, 448, 128, 96, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Skill and cast share row y = 192: cast takes the 64-wide cells at x = 64 and 128, and
        // skill takes those at 192 and 256.
        return new Animation(0.2f, new TextureRegion(texture, 192, 192, 64, 64), new TextureRegion(texture, 256, 192, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.08f, new TextureRegion(texture, 64, 192, 64, 64), new TextureRegion(texture, 128, 192, 64, 64));
    }

    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 544, 128, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 608, 128, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 672, 128, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 736, 128, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 800, 128, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 864, 128, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 896, 320, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // The second frame wraps from the end of row y = 128 (x = 928) to x = 0 on row y = 192.
        return new Animation(0.12f, new TextureRegion(texture, 928, 128, 64, 64), new TextureRegion(texture, 0, 192, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Thirteen frames span rows y = 192 and y = 256 with widths from 64 to 192; the only
        // 192-wide frame starts at x = 256 on row 256.
        return new Animation(0.08f, new TextureRegion(texture, 320, 192, 64, 64), new TextureRegion(texture, 384, 192, 64, 64), new TextureRegion(texture, 448, 192, 96, 64),
                new TextureRegion(texture, 544, 192, 128, 64), new TextureRegion(texture, 672, 192, 128, 64), new TextureRegion(texture, 800, 192, 128, 64),
                new TextureRegion(texture, 0, 256, 128, 64), new TextureRegion(texture, 128, 256, 128, 64), new TextureRegion(texture, 256, 256, 192, 64),
                new TextureRegion(texture, 448, 256, 128, 64), new TextureRegion(texture, 576, 256, 128, 64), new TextureRegion(texture, 704, 256, 64, 64),
                new TextureRegion(texture, 768, 256, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // Twelve frames begin at the end of row y = 256 (x = 832, 896). They continue into row y =
        // 320 with eight 96-wide frames from x = 0 to 672 and end with two 64-wide cells at 768
        // and 832.
        return new Animation(0.08f, new TextureRegion(texture, 832, 256, 64, 64), new TextureRegion(texture, 896, 256, 64, 64), new TextureRegion(texture, 0, 320, 96, 64),
                new TextureRegion(texture, 96, 320, 96, 64), new TextureRegion(texture, 192, 320, 96, 64), new TextureRegion(texture, 288, 320, 96, 64),
                new TextureRegion(texture, 384, 320, 96, 64), new TextureRegion(texture, 480, 320, 96, 64), new TextureRegion(texture, 576, 320, 96, 64),
                new TextureRegion(texture, 672, 320, 96, 64), new TextureRegion(texture, 768, 320, 64, 64), new TextureRegion(texture, 832, 320, 64, 64));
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
