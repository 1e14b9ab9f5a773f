/*
 * Cuts one texture, loaded from "seiya_1.png", into pixel rectangles given as x, y, width and
 * height, and hands them out as Animations or single TextureRegions through the SpriteSet getters.
 * Every getter reads the texture field set in the constructor and builds new region objects on
 * each call instead of reusing them. Frames sit in rows 64 pixels tall, except the 96-pixel
 * victory rows, and each frame's x equals the previous frame's x plus its width. Seven getters
 * return null, so callers must cope with a missing animation or frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class SeiyaSpriteSheet extends SpriteSet
{

    public SeiyaSpriteSheet(GameActivity game)
    {
        // The superclass is built from the same game object before the texture is loaded.
        super(game);
        this.game = game;
        // GL_NEAREST samples the single nearest texel, so the frames are scaled without blending
        // neighbouring pixels together.
        texture = new Texture(game, "seiya_1.png", GLES20.GL_NEAREST); // Texture filtering
    }


    // - ----- MAIN CHARACTER SPRITE REPRESENTATION - ----

    // Character model - animations objects

    @Override
    public Animation getWalkAnimation()
    {
        // The four 64-pixel frames of the top row step by their own width: x 0, 64, 128 and 192.
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation()
    {
        // This continues the top row where the walk frames stop, running from x 256 to 704 with
        // eight 64-pixel frames.
        return new Animation(0.1f,
                new TextureRegion(texture, 256, 0, 64,64),
                new TextureRegion(texture, 320, 0, 64,64),
                new TextureRegion(texture, 384, 0, 64,64),
                new TextureRegion(texture, 448, 0, 64,64),
                new TextureRegion(texture, 512, 0, 64,64),
                new TextureRegion(texture, 576, 0, 64,64),
                new TextureRegion(texture, 640, 0, 64,64),
                new TextureRegion(texture, 704, 0, 64,64));
    }

    @Override
    public Animation getSpecialAnimation()
    {
        // Widths are mixed here, so the x steps vary. The frame at 896 is 96 wide and ends at 992,
        // so the next frame wraps to x 0 on the 64 row, and the frame after that starts at 96.
        return new Animation(0.05f,
                new TextureRegion(texture, 768, 0,64,64),
                new TextureRegion(texture, 832, 0,64,64),
                new TextureRegion(texture, 896, 0,96,64),
                new TextureRegion(texture, 0, 64,96,64),
                new TextureRegion(texture, 96, 64,64,64));
    }

    @Override
    public Animation getChargeAnimation()
    {
        // Starts at x 160, which is the 96 + 64 end of the special frames, and packs nine 96-wide
        // frames up to 928 + 96 = 1024.
        return new Animation(0.04f,
                new TextureRegion(texture, 160, 64,96,64),
                new TextureRegion(texture, 256, 64,96,64),
                new TextureRegion(texture, 352, 64,96,64),
                new TextureRegion(texture, 448, 64,96,64),
                new TextureRegion(texture, 544, 64,96,64),
                new TextureRegion(texture, 640, 64,96,64),
                new TextureRegion(texture, 736, 64,96,64),
                new TextureRegion(texture, 832, 64,96,64),
                new TextureRegion(texture, 928, 64,96,64));
    }

    @Override
    public Animation getBlockAnimation()
    {
        // The 128 row holds nine 96-wide frames from x 0 to 768. They end at 864, where the kick
        // frames begin.
        return new Animation(0.04f,
                new TextureRegion(texture, 0, 128, 96, 64),
                new TextureRegion(texture, 96, 128, 96, 64),
                new TextureRegion(texture, 192, 128, 96, 64),
                new TextureRegion(texture, 288, 128, 96, 64),
                new TextureRegion(texture, 384, 128, 96, 64),
                new TextureRegion(texture, 480, 128, 96, 64),
                new TextureRegion(texture, 576, 128, 96, 64),
                new TextureRegion(texture, 672, 128, 96, 64),
                new TextureRegion(texture, 768, 128, 96, 64));
    }

    @Override
    public Animation getKickAnimation()
    {
        // The two 64-wide frames at 864 and 928 finish the 128 row, and the animation then wraps
        // to the 192 row at x 0.
        return new Animation(0.04f,
                new TextureRegion(texture,864, 128,64,64),
                new TextureRegion(texture,928, 128,64,64),
                new TextureRegion(texture, 0, 192, 96, 64),
                new TextureRegion(texture, 96, 192, 96, 64),
                new TextureRegion(texture, 192, 192, 64,64));
    }

    @Override
    public Animation getUltimateAnimation()
    {
        // Seventeen 96-wide frames start at x 256, after the last kick frame at 192 + 64. The run
        // fills the 192 row to 928 and then wraps to the 256 row, where it ends at 768 + 96 = 864.
        return new Animation(0.04f,
                new TextureRegion(texture, 256, 192, 96, 64),
                new TextureRegion(texture, 352, 192, 96, 64),
                new TextureRegion(texture, 448, 192, 96, 64),
                new TextureRegion(texture, 544, 192, 96, 64),
                new TextureRegion(texture, 640, 192, 96, 64),
                new TextureRegion(texture, 736, 192, 96, 64),
                new TextureRegion(texture, 832, 192, 96, 64),
                new TextureRegion(texture, 928, 192, 96, 64),
                new TextureRegion(texture, 0, 256, 96, 64),
                new TextureRegion(texture, 96, 256, 96, 64),
                new TextureRegion(texture, 192, 256, 96, 64),
                new TextureRegion(texture, 288, 256, 96, 64),
                new TextureRegion(texture, 384, 256, 96, 64),
                new TextureRegion(texture, 480, 256, 96, 64),
                new TextureRegion(texture, 576, 256, 96, 64),
                new TextureRegion(texture, 672, 256, 96, 64),
                new TextureRegion(texture, 768, 256, 96, 64));
    }

    @Override
    public Animation getSkillAnimation()
    {
        // These two frames sit at the right end of the 320 row, after the stand frame at 736 + 64
        // = 800.
        return new Animation(0.07f,
                new TextureRegion(texture, 800, 320, 96, 64),
                new TextureRegion(texture, 896, 320, 96, 64));
    }

    @Override
    public Animation getCastAnimation()
    {
        return new Animation(0.1f,
                new TextureRegion(texture, 480, 320, 64,64),
                new TextureRegion(texture, 544, 320, 64,64));
    }

    /**
     * The null getters, covering hurt, crouch, defeat, attack and death here and air and guard
     * below, give back no object at all.
     */
    @Override
    public Animation getHurtAnimation()
    {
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
    public Animation getAttackAnimation()
    {
        return null;
    }

    @Override
    public Animation getDeathAnimation()
    {
        return null;
    }

    // Character single moves - not really Animations

    @Override
    public TextureRegion getIdleFrame()
    {
        // Delegates to getStandFrame, so idle and ready both get a fresh region at 736, 320, and
        // any change to the stand coordinates moves them as well.
        return getStandFrame();
    }

    @Override
    public TextureRegion getGrabFrame()
    {
        // The grab, stand and throw frames share the 320 row with the cast and skill frames: throw
        // is at 608, grab at 672 and stand at 736.
        return new TextureRegion(texture,672, 320,64,64);
    }

    @Override
    public TextureRegion getStandFrame()
    {
        return new TextureRegion(texture,736, 320,64,64);
    }

    @Override
    public TextureRegion getAirFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getHitFrame()
    {
        // The hit and jump frames fill the gap the ultimate animation leaves at x 864 and 928 on
        // the 256 row.
        return new TextureRegion(texture,864, 256,64,64);
    }

    @Override
    public TextureRegion getJumpFrame()
    {
        return new TextureRegion(texture,928, 256,64,64);
    }

    @Override
    public TextureRegion getFallFrame()
    {
        // This 96-wide frame at x 0 on the 320 row comes just before the jump animation, which
        // starts at x 96.
        return new TextureRegion(texture,0, 320,96,64);
    }

    @Override
    public TextureRegion getThumbnailFrame()
    {
        // Uses the same rectangle as the first walk frame, but as a separate region object.
        return new TextureRegion(texture,0, 0,64,64);
    }

    @Override
    public TextureRegion getGuardFrame()
    {
        return null;
    }

    @Override
    public TextureRegion getSpecialFrame()
    {
        // The special and portrait frames sit on the 448 row after the three wrapped special-move
        // frames, which end at 256 + 128 = 384.
        return new TextureRegion(texture,384, 448,64,64);
    }

    @Override
    public TextureRegion getReadyFrame()
    {
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame()
    {
        return new TextureRegion(texture,608, 320,64,64);
    }

    @Override
    public TextureRegion getPortraitFrame()
    {
        return new TextureRegion(texture,448,448,64,64);
    }

    @Override
    public Animation getJumpAnimation()
    {
        // Four 96-wide frames run from x 96 to 384 and end at 480, where the cast frames begin.
        return new Animation(0.1f,
                new TextureRegion(texture, 96, 320,96,64),
                new TextureRegion(texture, 192, 320,96,64),
                new TextureRegion(texture, 288, 320,96,64),
                new TextureRegion(texture, 384, 320,96,64));
    }

    @Override
    public Animation getSpecialMoveAnimation()
    {
        // These 128-wide frames fit eight to a row, at x 0 through 896 on the 384 row. The last
        // three wrap to the 448 row at 0, 128 and 256.
        return new Animation(0.05f,
                new TextureRegion(texture, 0, 384,128,64),
                new TextureRegion(texture, 128, 384,128,64),
                new TextureRegion(texture, 256, 384,128,64),
                new TextureRegion(texture, 384, 384,128,64),
                new TextureRegion(texture, 512, 384,128,64),
                new TextureRegion(texture, 640, 384,128,64),
                new TextureRegion(texture, 768, 384,128,64),
                new TextureRegion(texture, 896, 384,128,64),
                new TextureRegion(texture, 0, 448,128,64),
                new TextureRegion(texture, 128, 448,128,64),
                new TextureRegion(texture, 256, 448,128,64));
    }

    @Override
    public Animation getVictoryAnimation()
    {
        // These frames are 160 by 96, larger than every other frame, so each row holds six (800 +
        // 160 = 960). The rows start at y 512, 608 and 704, each 96 apart, and the final row has a
        // single frame.
        return new Animation(0.05f,
                new TextureRegion(texture, 0, 512,160,96),
                new TextureRegion(texture, 160, 512,160,96),
                new TextureRegion(texture, 320, 512,160,96),
                new TextureRegion(texture, 480, 512,160,96),
                new TextureRegion(texture, 640, 512,160,96),
                new TextureRegion(texture, 800, 512,160,96),
                new TextureRegion(texture, 0, 608,160,96),
                new TextureRegion(texture, 160, 608,160,96),
                new TextureRegion(texture, 320, 608,160,96),
                new TextureRegion(texture, 480, 608,160,96),
                new TextureRegion(texture, 640, 608,160,96),
                new TextureRegion(texture, 800, 608,160,96),
                new TextureRegion(texture, 0, 704,160,96));
    }

    @Override
    public Animation getRunAnimation()
    {
        // Ten 96-wide frames sit on the 800 row, at x 0 through 864.
        return new Animation(0.06f,
                new TextureRegion(texture, 0, 800,96,64),
                new TextureRegion(texture, 96, 800,96,64),
                new TextureRegion(texture, 192, 800,96,64),
                new TextureRegion(texture, 288, 800,96,64),
                new TextureRegion(texture, 384, 800,96,64),
                new TextureRegion(texture, 480, 800,96,64),
                new TextureRegion(texture, 576, 800,96,64),
                new TextureRegion(texture, 672, 800,96,64),
                new TextureRegion(texture, 768, 800,96,64),
                new TextureRegion(texture, 864, 800,96,64));
    }

    @Override
    public Texture getTexture()
    {
        // Returns the same Texture instance that every region above refers to.
        return texture;
    }


}
