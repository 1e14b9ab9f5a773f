/*
 * Builds one character's animations and single frames from one atlas texture, loaded from
 * inuyasha.png with GL_NEAREST. Most regions are 64 pixels high and 64 or 96 wide, placed on a
 * 32-pixel grid, so an x such as 32*13 is column 13. The getters other than getTexture create new
 * Animation and TextureRegion objects on each call instead of caching them. Some getters return
 * null, and the idle and ready frames reuse the stand frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class InuyashaSpriteSet extends SpriteSet
{
    /**
     * The one texture that every region references; the constructor also stores it in the
     * inherited texture field.
     */
    Texture atlas;
    public InuyashaSpriteSet(GameActivity game)
    {
        super(game);

        this.game = game;

        atlas = new Texture(game,"inuyasha.png", GLES20.GL_NEAREST);
        texture = atlas;
    }

    @Override
    public Animation getAttackAnimation()
    {
        // Three 288x64 strips are stacked at y 320, 384 and 448, each using timing value 0.100.
        return new Animation(0.100f, new TextureRegion(atlas, 0,320,288,64), new TextureRegion(atlas, 0,384,288,64), new TextureRegion(atlas, 0,448,288,64));
    }

    @Override
    public Animation getHurtAnimation()
    {
        // The hurt, crouch, defeat and death getters all return null, so callers must cope with a
        // missing animation.
        return null;
    }

    @Override
    public Animation getCrouchAnimation()
    {
        return null;
    }

    @Override
    public Animation getDefeatAnimation()
    {
        return null;
    }

    @Override
    public Animation getDeathAnimation()
    {
        return null;
    }

    @Override
    public Texture getTexture()
    {
        return atlas;
    }

    @Override
    public TextureRegion getPortraitFrame()
    {
        // The portrait is the 64x64 square at (864, 256).
        return new TextureRegion(atlas, 32*27,32*8, 64,64);
    }

    @Override
    public Animation getRunAnimation()
    {
        // Run frames lie at x 352, 416 and 480 on row y 320, two columns apart.
        return new Animation(0.06f, new TextureRegion(atlas, 32*11,32*10,64,64),
                new TextureRegion(atlas, 32*13,32*10,64,64),
                new TextureRegion(atlas, 32*15,32*10,64,64));
    }

    @Override
    public Animation getWalkAnimation()
    {
        return new Animation(0.100f, new TextureRegion(atlas, 0, 0,64,64),
                new TextureRegion(atlas, 32*2, 0,64,64),
                new TextureRegion(atlas, 32*4, 0,64,64),
                new TextureRegion(atlas, 32*6, 0,64,64));
    }

    @Override
    public Animation getDashAnimation()
    {
        // Eight dash frames run from x 256 to 704 along row 0, one 64-pixel step each.
        return new Animation(0.100f, new TextureRegion(atlas, 32*8,0,64,64),
                new TextureRegion(atlas, 32*10,0,64,64),
                new TextureRegion(atlas, 32*12,0,64,64),
                new TextureRegion(atlas, 32*14,0,64,64),
                new TextureRegion(atlas, 32*16,0,64,64),
                new TextureRegion(atlas, 32*18,0,64,64),
                new TextureRegion(atlas, 32*20,0,64,64),
                new TextureRegion(atlas, 32*22,0,64,64));
    }

    @Override
    public Animation getSpecialAnimation()
    {
        // The special move runs to x 960 on row 0 and wraps to x 0 on row 64 for its fifth frame,
        // so the atlas is at least 1024 wide.
        return new Animation(0.050f, new TextureRegion(atlas, 32*24,0,64,64),
                new TextureRegion(atlas, 32*26,0,64,64),
                new TextureRegion(atlas, 32*28,0,64,64),
                new TextureRegion(atlas, 32*30,0,64,64),
                new TextureRegion(atlas, 0,64,64,64));
    }

    @Override
    public Animation getChargeAnimation()
    {
        return new Animation(0.040f, new TextureRegion(atlas, 32*2,64,64,64),
                new TextureRegion(atlas, 32*4,64,64,64),
                new TextureRegion(atlas, 32*6,64,64,64),
                new TextureRegion(atlas, 32*8,64,64,64));
    }

    @Override
    public Animation getBlockAnimation()
    {
        // These 96-wide frames step three columns (96 pixels): x 320, 416, 512 and 608 on row 64.
        return new Animation(0.040f, new TextureRegion(atlas, 32*10,64,96,64),
                new TextureRegion(atlas, 32*13,64,96,64),
                new TextureRegion(atlas, 32*16,64,96,64),
                new TextureRegion(atlas, 32*19,64,96,64));
    }

    @Override
    public Animation getKickAnimation()
    {
        // The last kick frame wraps to x 0 on row 128.
        return new Animation(0.040f, new TextureRegion(atlas, 32*22,64,96,64),
                new TextureRegion(atlas, 32*25,64,96,64),
                new TextureRegion(atlas, 32*28,64,96,64),
                new TextureRegion(atlas, 0,128,96,64));
    }

    @Override
    public Animation getUltimateAnimation()
    {
        // Seven 96-wide frames at x 96 through 672 on row 128.
        return new Animation(0.040f, new TextureRegion(atlas, 32*3,128,96,64),
                new TextureRegion(atlas, 32*6,128,96,64),
                new TextureRegion(atlas, 32*9,128,96,64),
                new TextureRegion(atlas, 32*12,128,96,64),
                new TextureRegion(atlas, 32*15,128,96,64),
                new TextureRegion(atlas, 32*18,128,96,64),
                new TextureRegion(atlas, 32*21,128,96,64));
    }

    @Override
    public Animation getSkillAnimation()
    {
        // The skill frames sit at x 544 to 736 on row 192, just right of the single cast frame at
        // x 480.
        return new Animation(0.100f, new TextureRegion(atlas, 32*17, 192,64,64),
                new TextureRegion(atlas, 32*19, 192,64,64),
                new TextureRegion(atlas, 32*21, 192,64,64),
                new TextureRegion(atlas, 32*23, 192,64,64));
    }

    @Override
    public Animation getCastAnimation()
    {
        // A one-frame animation, so the cast pose shows as a still image.
        return new Animation(0.100f, new TextureRegion(atlas, 32*15,192,64,64));
    }

    @Override
    public TextureRegion getIdleFrame()
    {
        // Both idle and ready delegate to getStandFrame, so each call returns a new region over
        // the same pixels at (896, 128).
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame()
    {
        return new TextureRegion(atlas, 32*24,32*4,64,64);
    }

    @Override
    public TextureRegion getGrabFrame()
    {
        return new TextureRegion(atlas, 32*26,32*4,64,64);
    }

    @Override
    public TextureRegion getStandFrame()
    {
        return new TextureRegion(atlas, 32*28,32*4,64,64);
    }

    @Override
    public TextureRegion getReadyFrame()
    {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame()
    {
        return new TextureRegion(atlas, 32*30,32*4,64,64);
    }

    @Override
    public TextureRegion getGuardFrame()
    {
        // The guard and air frames are null, like the four animations above.
        return null;
    }

    @Override
    public TextureRegion getJumpFrame()
    {
        return new TextureRegion(atlas, 0,32*6,64,64);
    }

    @Override
    public TextureRegion getAirFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getFallFrame()
    {
        // The fall frame is 96 wide, against 64 for the other single frames.
        return new TextureRegion(atlas, 32*2,32*6,96,64);
    }

    @Override
    public TextureRegion getThumbnailFrame()
    {
        return new TextureRegion(atlas, 32*18,32*8,64,64);
    }

    @Override
    public Animation getJumpAnimation()
    {
        return new Animation(0.100f, new TextureRegion(atlas, 32*5,32*6,64,64),
                new TextureRegion(atlas, 32*7,32*6,64,64),
                new TextureRegion(atlas, 32*9,32*6,64,64),
                new TextureRegion(atlas, 32*11,32*6,64,64),
                new TextureRegion(atlas, 32*13,32*6,64,64));
    }

    @Override
    public Animation getSpecialMoveAnimation()
    {
        // The region at (192, 256) is listed three times in a row, so with timing value 0.100 per
        // frame that pose lasts three steps, 0.3 in total.
        return new Animation(0.100f, new TextureRegion(atlas, 32*25,32*6,96,64),
                new TextureRegion(atlas, 32*28,32*6,96,64),
                new TextureRegion(atlas, 0,32*8,96,64),
                new TextureRegion(atlas, 32*3,32*8,96,64),
                new TextureRegion(atlas, 32*6,32*8,96,64),
                new TextureRegion(atlas, 32*6,32*8,96,64),
                new TextureRegion(atlas, 32*6,32*8,96,64),
                new TextureRegion(atlas, 32*9,32*8,96,64));
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // The victory frames run from x 384 to 768 on row 256, next to the special-move frames.
        return new Animation(0.100f, new TextureRegion(atlas, 32*12,32*8,96,64),
                new TextureRegion(atlas, 32*15,32*8,96,64),
                new TextureRegion(atlas, 32*18,32*8,96,64),
                new TextureRegion(atlas, 32*21,32*8,96,64),
                new TextureRegion(atlas, 32*24,32*8,96,64));
    }

    @Override
    public TextureRegion getSpecialFrame()
    {
        // Unlike the others, this frame is 64 wide and 96 tall, at (288, 320), just right of the
        // attack strips.
        return new TextureRegion(atlas, 32*9,32*10,64,96);
    }
}
