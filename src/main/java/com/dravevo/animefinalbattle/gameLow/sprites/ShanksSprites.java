/*
 * Maps one character's sprite sheet to the still frames and animations that SpriteSet's getters
 * expose. The sheet is loaded once in the constructor. Every getter cuts regions out of that one
 * texture by x, y, width and height. The strips are packed back to back: each begins where the
 * previous one ends, and a strip wraps to x 0 of the next row once a frame would pass x 1024.
 * Nothing is cached, so each call builds new TextureRegion or Animation objects, and getters with
 * no artwork return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import static android.opengl.GLES20.GL_NEAREST;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class ShanksSprites extends SpriteSet {

    /**
     * Fills the game and texture fields, which are not declared in this class, so every getter
     * below can read the texture.
     */
    public ShanksSprites(GameActivity game)
    {
        super(game);
        this.game = game;
        // GL_NEAREST filtering samples the closest texel, so sprite pixels are not blended
        // together when drawn at another size.
        this.texture = new Texture(game, "shanks.png", GL_NEAREST);

    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    // portraits are 64x64, thumbnails are 96x96
    @Override
    public TextureRegion getPortraitFrame()
    {
        // The portrait sits right after the last 96-wide special-move frame on row 768 (864 + 96 =
        // 960).
        return new TextureRegion(texture, 960, 768, 64, 64);
    }
    @Override
    public TextureRegion getThumbnailFrame()
    {
        // The thumbnail is the same 96x96 region as the eighth special-move frame at (576, 768),
        // not separate art.
        return new TextureRegion(texture, 576, 768, 96, 96);
    }


    // special frame is 128*64
    @Override
    public TextureRegion getSpecialFrame() { return new TextureRegion(texture, 0, 864, 128, 64); }


    // air posing are 96*128
    @Override
    public TextureRegion getAirFrame()
    { return new TextureRegion(texture, 128, 864, 96, 128); }

    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }


    // one shot frames are 64*96
    @Override
    public TextureRegion getThrowFrame() { return new TextureRegion(texture, 896, 576, 64, 96); }

    @Override
    public TextureRegion getGrabFrame()
    {
        // Throw and grab follow the ultimate strip on row 576: its last frame ends at 768 + 128 =
        // 896, throw covers 896 to 960 and grab covers 960 to 1024.
        return new TextureRegion(texture, 960, 576, 64, 96);
    }

    /**
     * The stand frame opens row 672 at x 0, and the hit region follows at x 64.
     */
    @Override
    public TextureRegion getStandFrame() { return new TextureRegion(texture, 0, 672, 64, 96); }


    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }


    // hitFrame is 96*96
    @Override
    public TextureRegion getHitFrame() { return new TextureRegion(texture, 64, 672, 96, 96); }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    /**
     * This is the same region as getHitFrame at (64, 672), so both getters show identical pixels
     * through separate objects.
     */
    @Override
    public TextureRegion getJumpFrame() { return new TextureRegion(texture, 64, 672, 96, 96); }

    /**
     * The fall frame starts at 160, right after the 96-wide hit region (64 + 96).
     */
    @Override
    public TextureRegion getFallFrame() { return new TextureRegion(texture, 160, 672, 96, 96); }


    /**
     * Victory plays the charge frames and timing, building a fresh Animation on each call.
     */
    @Override
    public Animation getVictoryAnimation() { return getChargeAnimation(); }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        return null;
    }


    // Jump, 96*96
    // 4 frames.
    @Override
    public Animation getJumpAnimation()
    {
        // This strip continues row 672 from 256, where the fall frame ends (160 + 96). Its four
        // frames end at 544 + 96 = 640, where the cast strip begins.
        return new Animation(0.12f, new TextureRegion(texture, 256, 672, 96, 96), new TextureRegion(texture, 352, 672, 96, 96),
                new TextureRegion(texture, 448, 672, 96, 96), new TextureRegion(texture, 544, 672, 96, 96));
    }


    @Override
    public Animation getHurtAnimation() {
        return null;
    }


    // Run, 96*128
    // 11 frames
    @Override
    public Animation getRunAnimation()
    {
        // Eight 96-wide frames fit on row 864, from 224 up to 992. A ninth would run to 1088, past
        // 1024, so the last three start at x 0 on row 992. That row is 864 + 128, the height of
        // these frames.
        return new Animation(0.08f, new TextureRegion(texture, 224, 864, 96, 128), new TextureRegion(texture, 320, 864, 96, 128),
                new TextureRegion(texture, 416, 864, 96, 128), new TextureRegion(texture, 512, 864, 96, 128),
                new TextureRegion(texture, 608, 864, 96, 128), new TextureRegion(texture, 704, 864, 96, 128),
                new TextureRegion(texture, 800, 864, 96, 128), new TextureRegion(texture, 896, 864, 96, 128),
                new TextureRegion(texture, 0, 992, 96, 128), new TextureRegion(texture, 96, 992, 96, 128),
                new TextureRegion(texture, 192, 992, 96, 128));
        }


    // Walk, 64*96
    // 3 frames.
    @Override
    public Animation getWalkAnimation()
    {
        // Walk opens the sheet at the origin. Its three 64-wide frames reach x 192, where the dash
        // strip starts.
        return new Animation(0.15f, new TextureRegion(texture, 0, 0, 64, 96), new TextureRegion(texture, 64, 0, 64, 96),
                new TextureRegion(texture, 128, 0, 64, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        return null;
    }


    // Special Move, 96x96
    // 11 frames
    @Override
    public Animation getSpecialMoveAnimation()
    {
        // The first frame takes the last slot on row 672, after skill's 832 + 64 = 896. The other
        // ten wrap to row 768 (672 + 96) and end at 960, where the portrait begins.
        return new Animation(0.04f, new TextureRegion(texture, 896, 672, 96, 96), new TextureRegion(texture, 0, 768, 96, 96),
                new TextureRegion(texture, 96, 768, 96, 96), new TextureRegion(texture, 192, 768, 96, 96),
                new TextureRegion(texture, 288, 768, 96, 96), new TextureRegion(texture, 384, 768, 96, 96),
                new TextureRegion(texture, 480, 768, 96, 96), new TextureRegion(texture, 576, 768, 96, 96),
                new TextureRegion(texture, 672, 768, 96, 96), new TextureRegion(texture, 768, 768, 96, 96),
                new TextureRegion(texture, 864, 768, 96, 96));
    }

    // Dash, 64*96
    // 9 frames.
    @Override
    public Animation getDashAnimation()
    {
        // Dash continues row 0 after walk and ends at 704 + 64 = 768, where the 128-wide
        // special-attack frames begin.
        return new Animation(0.1f, new TextureRegion(texture, 192, 0, 64, 96), new TextureRegion(texture, 256, 0, 64, 96),
                new TextureRegion(texture, 320, 0, 64, 96), new TextureRegion(texture, 384, 0, 64, 96),
                new TextureRegion(texture, 448, 0, 64, 96), new TextureRegion(texture, 512, 0, 64, 96),
                new TextureRegion(texture, 576, 0, 64, 96), new TextureRegion(texture, 640, 0, 64, 96),
                new TextureRegion(texture, 704, 0, 64, 96));
    }


    // Cast, 64*96
    // 2 frames.
    @Override
    public Animation getCastAnimation()
    {
        return new Animation(0.12f, new TextureRegion(texture, 640, 672, 64, 96), new TextureRegion(texture, 704, 672, 64, 96));
    }

    // Skill, 64*96
    // 2 frames.
    @Override
    public Animation getSkillAnimation()
    {
        // Skill follows cast on row 672 at 768 and 832, leaving x 896 for the first special-move
        // frame.
        return new Animation(0.12f, new TextureRegion(texture, 768, 672, 64, 96), new TextureRegion(texture, 832, 672, 64, 96));
    }


    // Special Attack, 128*96
    // 7 frames
    @Override
    public Animation getSpecialAnimation()
    {
        // Frames at 768 and 896 close row 0 at exactly 1024. The remaining five sit on row 96 from
        // x 0 and end at 512 + 128 = 640, where the charge strip starts.
        return new Animation(0.04f, new TextureRegion(texture, 768, 0, 128, 96), new TextureRegion(texture, 896, 0, 128, 96),
                new TextureRegion(texture, 0, 96, 128, 96), new TextureRegion(texture, 128, 96, 128, 96),
                new TextureRegion(texture, 256, 96, 128, 96), new TextureRegion(texture, 384, 96, 128, 96),
                new TextureRegion(texture, 512, 96, 128, 96));
    }

    @Override
    public Animation getChargeAnimation()
    {
        // Twelve 128-wide frames run across rows 96, 192 and 288. The last one sits at x 0 of row
        // 288, which is why block starts at 128.
        return new Animation(0.04f, new TextureRegion(texture, 640, 96, 128, 96), new TextureRegion(texture, 768, 96, 128, 96),
                new TextureRegion(texture, 896, 96, 128, 96), new TextureRegion(texture, 0, 192, 128, 96),
                new TextureRegion(texture, 128, 192, 128, 96), new TextureRegion(texture, 256, 192, 128, 96),
                new TextureRegion(texture, 384, 192, 128, 96), new TextureRegion(texture, 512, 192, 128, 96),
                new TextureRegion(texture, 640, 192, 128, 96), new TextureRegion(texture, 768, 192, 128, 96),
                new TextureRegion(texture, 896, 192, 128, 96), new TextureRegion(texture, 0, 288, 128, 96));
    }

    @Override
    public Animation getUltimateAnimation()
    {
        // The first frame at (896, 480) follows kick's last frame, which ends at 768 + 128 = 896.
        // The other seven fill row 576 up to x 896.
        return new Animation(0.04f, new TextureRegion(texture, 896, 480, 128, 96), new TextureRegion(texture, 0, 576, 128, 96),
                new TextureRegion(texture, 128, 576, 128, 96), new TextureRegion(texture, 256, 576, 128, 96),
                new TextureRegion(texture, 384, 576, 128, 96), new TextureRegion(texture, 512, 576, 128, 96),
                new TextureRegion(texture, 640, 576, 128, 96), new TextureRegion(texture, 768, 576, 128, 96));
    }

    @Override
    public Animation getBlockAnimation()
    {
        // Ten frames run from (128, 288) to (256, 384). The strip ends at 384, where kick begins.
        return new Animation(0.04f, new TextureRegion(texture, 128, 288, 128, 96), new TextureRegion(texture, 256, 288, 128, 96),
                new TextureRegion(texture, 384, 288, 128, 96), new TextureRegion(texture, 512, 288, 128, 96),
                new TextureRegion(texture, 640, 288, 128, 96), new TextureRegion(texture, 768, 288, 128, 96),
                new TextureRegion(texture, 896, 288, 128, 96), new TextureRegion(texture, 0, 384, 128, 96),
                new TextureRegion(texture, 128, 384, 128, 96), new TextureRegion(texture, 256, 384, 128, 96));
    }


    @Override
    public Animation getKickAnimation()
    {
        // Twelve frames span rows 384 and 480 at 0.04, the same timing as the other 128-wide
        // strips.
        return new Animation(0.04f, new TextureRegion(texture, 384, 384, 128, 96), new TextureRegion(texture, 512, 384, 128, 96),
                new TextureRegion(texture, 640, 384, 128, 96), new TextureRegion(texture, 768, 384, 128, 96),
                new TextureRegion(texture, 896, 384, 128, 96), new TextureRegion(texture, 0, 480, 128, 96),
                new TextureRegion(texture, 128, 480, 128, 96), new TextureRegion(texture, 256, 480, 128, 96),
                new TextureRegion(texture, 384, 480, 128, 96), new TextureRegion(texture, 512, 480, 128, 96),
                new TextureRegion(texture, 640, 480, 128, 96), new TextureRegion(texture, 768, 480, 128, 96));
    }
}
