/*
 * Supplies one fighter's sprite frames, all cut from a single texture loaded from "toriko.png"
 * when the object is built. Each getter builds a new TextureRegion or Animation over that shared
 * texture on every call, so nothing is cached between calls. Single poses come back as
 * TextureRegion objects and moving poses as Animation objects, with frames listed in play order.
 * The texture must be loaded by the constructor before any getter is used, because every region
 * refers to it.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * The fields game and texture are not declared here, so they are inherited from SpriteSet and
 * written by the constructor.
 */
public class TorikoSpriteSet extends SpriteSet {



    /**
     * The constructor passes game to the superclass, stores it again in the inherited field, and
     * then loads the sheet.
     */
    public TorikoSpriteSet(GameActivity game) {
        super(game);
        this.game = game;
        // GL_NEAREST sampling takes the nearest texel rather than blending neighbours, so scaled
        // frames keep hard pixel edges.
        texture = new Texture(game, "toriko.png",  GL10.GL_NEAREST);
    }

    @Override
    public Texture getTexture()  { return texture;    }
    /**
     * Idle and ready both delegate to the stand frame, so changing the stand cell changes all
     * three poses.
     */
    @Override
    public TextureRegion getIdleFrame() {    return getStandFrame();   }
    @Override
    public TextureRegion getStandFrame() {    return new TextureRegion(texture, 192, 192, 64, 64);    }
    @Override
    public TextureRegion getAirFrame() {    return new TextureRegion(texture, 896, 384, 64, 64);    }
    @Override
    public TextureRegion getJumpFrame() {    return new TextureRegion( texture, 320, 192, 64, 64);   }
    @Override
    public TextureRegion getFallFrame() {    return new TextureRegion( texture, 384, 192, 64, 64);   }
    @Override
    public TextureRegion getGrabFrame() {    return new TextureRegion(texture, 128, 192, 64, 64);    }
    @Override
    public TextureRegion getThrowFrame() {    return new TextureRegion(texture, 64, 192, 64, 64);    }
    @Override
    public TextureRegion getReadyFrame() {    return getStandFrame();    }
    @Override
    public TextureRegion getPortraitFrame() {    return new TextureRegion(texture, 960, 320, 64, 64);    }
    /**
     * The thumbnail and the special frame both use the cell at 0, 0.
     */
    @Override
    public TextureRegion getThumbnailFrame() {    return new TextureRegion(texture, 0, 0, 64, 64);    }
    @Override
    public TextureRegion getHitFrame() {    return new TextureRegion(texture, 256, 192, 64, 64);    }
    @Override
    public TextureRegion getGuardFrame() {    return new TextureRegion(texture, 960, 384, 64, 64);    }
    @Override
    public TextureRegion getSpecialFrame() {    return new TextureRegion(texture, 0, 0, 64, 64);    }



    /**
     * Repeating a cell holds that pose for several steps. Here the cell at 672 appears five times
     * in a row, and the cell at 800 appears three times in a row, out of twelve frames in all.
     */
    @Override
    public Animation getVictoryAnimation() {    return new Animation(0.04f,
            new TextureRegion(texture, 608, 256, 64, 64),
            new TextureRegion(texture, 672, 256, 64, 64),
            new TextureRegion(texture, 672, 256, 64, 64),
            new TextureRegion(texture, 672, 256, 64, 64),
            new TextureRegion(texture, 672, 256, 64, 64),
            new TextureRegion(texture, 672, 256, 64, 64),
            new TextureRegion(texture, 736, 256, 64, 64),
            new TextureRegion(texture, 800, 256, 64, 64),
            new TextureRegion(texture, 800, 256, 64, 64),
            new TextureRegion(texture, 800, 256, 64, 64),
            new TextureRegion(texture, 864, 256, 64, 64),
            new TextureRegion(texture, 928, 256, 64, 64));
    }
    /**
     * The walk and defeat frames use a fourth argument of 96 instead of 64. They start at y 320,
     * the same row offset used by the hurt frames.
     */
    @Override
    public Animation getDefeatAnimation() {    return new Animation(0.07f,
            new TextureRegion(texture, 256, 320, 64, 96),
            new TextureRegion(texture, 320, 320, 64, 96));
    }
    /**
     * This returns null rather than an Animation, so any caller that plays a death animation for
     * this fighter receives no frames.
     */
    @Override
    public Animation getDeathAnimation() {    return null;   }

    /**
     * The run animation starts with three distinct cells stepping 64 apart (768, 832, 896) and
     * then repeats the 896 cell three more times, so the final pose lasts longest.
     */
    @Override
    public Animation getRunAnimation() {    return new Animation(0.2f,
            new TextureRegion(texture, 768, 192, 64, 64),
            new TextureRegion(texture, 832, 192, 64, 64),
            new TextureRegion(texture, 896, 192, 64, 64),
            new TextureRegion(texture, 896, 192, 64, 64),
            new TextureRegion(texture, 896, 192, 64, 64),
            new TextureRegion(texture, 896, 192, 64, 64));
    }
    @Override
    public Animation getWalkAnimation() {    return new Animation(0.1f,
            new TextureRegion(texture, 0, 320, 64, 96),
            new TextureRegion(texture, 64, 320, 64, 96),
            new TextureRegion(texture, 128, 320, 64, 96),
            new TextureRegion(texture, 192, 320, 64, 96));
    }

    @Override
    public Animation getJumpAnimation() {      return new Animation(0.12f,
            new TextureRegion( texture, 448, 192, 64, 64),
            new TextureRegion( texture, 512, 192, 64, 64),
            new TextureRegion( texture, 576, 192, 64, 64));      }

    /**
     * The x offset advances by 64 per frame, matching the third argument, so the eight dash frames
     * sit side by side from 64 to 512 on row 0.
     */
    @Override
    public Animation getDashAnimation() {    return new Animation(0.1f,
            new TextureRegion(texture, 64, 0, 64, 64),
            new TextureRegion(texture, 128, 0, 64, 64),
            new TextureRegion(texture, 192, 0, 64, 64),
            new TextureRegion(texture, 256, 0, 64, 64),
            new TextureRegion(texture, 320, 0, 64, 64),
            new TextureRegion(texture, 384, 0, 64, 64),
            new TextureRegion(texture, 448, 0, 64, 64),
            new TextureRegion(texture, 512, 0, 64, 64));
    }
    @Override
    public Animation getSpecialAnimation() {    return new Animation(0.05f,
            new TextureRegion(texture, 576, 0, 64, 64),
            new TextureRegion(texture, 640, 0, 64, 64),
            new TextureRegion(texture, 704, 0, 64, 64),
            new TextureRegion(texture, 768, 0, 64, 64),
            new TextureRegion(texture, 832, 0, 64, 64));
    }
    /**
     * The charge frames run to x 960 on row 0 and then continue at x 0 on row 64, so the sequence
     * spans two rows of the sheet.
     */
    @Override
    public Animation getChargeAnimation() {    return new Animation(0.04f,
            new TextureRegion(texture, 896, 0, 64, 64),
            new TextureRegion(texture, 960, 0, 64, 64),
            new TextureRegion(texture, 0, 64, 64, 64),
            new TextureRegion(texture, 64, 64, 64, 64),
            new TextureRegion(texture, 128, 64, 64, 64),
            new TextureRegion(texture, 192, 64, 64, 64));
    }
    /**
     * The third argument of 96 also sets the stride, so x steps 256, 352, 448, 544 with no gaps.
     */
    @Override
    public Animation getBlockAnimation() {    return new Animation(0.06f,
            new TextureRegion(texture, 256, 64, 96, 64),
            new TextureRegion(texture, 352, 64, 96, 64),
            new TextureRegion(texture, 448, 64, 96, 64),
            new TextureRegion(texture, 544, 64, 96, 64));
    }
    /**
     * The kick frames are eight cells at a stride of 96. They run from 640 to 928 on row 64 and
     * then continue from 0 to 288 on row 128.
     */
    @Override
    public Animation getKickAnimation() {    return new Animation(0.05f,
            new TextureRegion(texture, 640, 64, 96, 64),
            new TextureRegion(texture, 736, 64, 96, 64),
            new TextureRegion(texture, 832, 64, 96, 64),
            new TextureRegion(texture, 928, 64, 96, 64),
            new TextureRegion(texture, 0, 128, 96, 64),
            new TextureRegion(texture, 96, 128, 96, 64),
            new TextureRegion(texture, 192, 128, 96, 64),
            new TextureRegion(texture, 288, 128, 96, 64));
    }

    /**
     * The attack frames use a third argument of 128 and step by 128, from 0 to 256 at y 416.
     */
    @Override
    public Animation getAttackAnimation() {    return new Animation(0.07f,
            new TextureRegion(texture, 0, 416, 128, 64),
            new TextureRegion(texture, 128, 416, 128, 64),
            new TextureRegion(texture, 256, 416, 128, 64));
    }
    @Override
    public Animation getHurtAnimation() {    return new Animation(0.07f,
            new TextureRegion(texture, 384, 320, 96, 64),
            new TextureRegion(texture, 480, 320, 96, 64),
            new TextureRegion(texture, 576, 320, 96, 64),
            new TextureRegion(texture, 672, 320, 96, 64),
            new TextureRegion(texture, 768, 320, 96, 64),
            new TextureRegion(texture, 864, 320, 96, 64));
    }
    /**
     * The crouch cells are 128 by 32 and step by 128 from 384 to 768 at y 384.
     */
    @Override
    public Animation getCrouchAnimation() {    return new Animation(0.07f,
            new TextureRegion(texture, 384, 384, 128, 32),
            new TextureRegion(texture, 512, 384, 128, 32),
            new TextureRegion(texture, 640, 384, 128, 32),
            new TextureRegion(texture, 768, 384, 128, 32));
    }
    /**
     * The pair of cells at 800 and 864 is played twice before the last two frames. The sequence
     * ends on the cell at 0, 192, which wraps to the next row.
     */
    @Override
    public Animation getUltimateAnimation() {    return new Animation(0.05f,
            new TextureRegion(texture, 416, 128, 64, 64),
            new TextureRegion(texture, 480, 128, 64, 64),
            new TextureRegion(texture, 544, 128, 64, 64),
            new TextureRegion(texture, 608, 128, 64, 64),
            new TextureRegion(texture, 672, 128, 64, 64),
            new TextureRegion(texture, 736, 128, 64, 64),
            new TextureRegion(texture, 800, 128, 64, 64),
            new TextureRegion(texture, 864, 128, 64, 64),
            new TextureRegion(texture, 800, 128, 64, 64),
            new TextureRegion(texture, 864, 128, 64, 64),
            new TextureRegion(texture, 928, 128, 64, 64),
            new TextureRegion(texture, 0, 192, 64, 64));
    }
    /**
     * The skill animation reuses the first three run cells (768, 832, 896 at y 192) with the same
     * leading 0.2f. Unlike the run, it has no repeated tail.
     */
    @Override
    public Animation getSkillAnimation() {    return new Animation(0.2f,
            new TextureRegion(texture, 768, 192, 64, 64),
            new TextureRegion(texture, 832, 192, 64, 64),
            new TextureRegion(texture, 896, 192, 64, 64));
    }
    /**
     * The two cast cells at 640 and 704 on row 192 sit just left of the first run cell at 768.
     */
    @Override
    public Animation getCastAnimation() {    return new Animation(0.1f,
            new TextureRegion(texture, 640, 192, 64, 64),
            new TextureRegion(texture, 704, 192, 64, 64));
    }
    /**
     * The third argument changes within the sequence: three cells of 64, then three of 96, then
     * two of 64. The next x offset always equals the previous one plus its width, for example 128
     * plus 64 gives 192, and 192 plus 96 gives 288.
     */
    @Override
    public Animation getSpecialMoveAnimation() {    return new Animation(0.04f,
            new TextureRegion(texture, 0, 256, 64, 64),
            new TextureRegion(texture, 64, 256,64, 64),
            new TextureRegion(texture, 128, 256, 64, 64),
            new TextureRegion(texture, 192, 256, 96, 64),
            new TextureRegion(texture, 288, 256, 96, 64),
            new TextureRegion(texture, 384, 256, 96, 64),
            new TextureRegion(texture, 480, 256, 64, 64),
            new TextureRegion(texture, 544, 256, 64, 64));
    }
}
