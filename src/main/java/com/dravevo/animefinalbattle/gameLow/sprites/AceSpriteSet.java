/*
 * Maps each pose and move of one fighter to pixel rectangles on a single sprite sheet, ace.png.
 * The constructor creates the Texture once and stores it both in ultimoTexture and in the
 * inherited texture field. Each getter then either cuts one TextureRegion from that texture as a
 * still frame or wraps a sequence of regions in an Animation, together with a float that differs
 * per move. Regions are packed row by row: frames step right by their own width and wrap to the
 * next row when the next one would pass x 1024, so each move's frames follow the previous move's
 * across the sheet. Several getters return null instead of a frame or animation, and every call
 * builds fresh objects, so two calls never return the same instance.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class AceSpriteSet extends SpriteSet {
    /**
     * Every region built in this class refers to this one texture, which getTexture also returns.
     */
    Texture ultimoTexture;
    public AceSpriteSet(GameActivity mygame) {
        super(mygame);
        game = mygame;
        // GL_NEAREST selects nearest-neighbour filtering in OpenGL ES, so scaled sprites keep hard
        // pixel edges instead of blending neighbouring texels.
        ultimoTexture = new Texture(mygame, "ace.png", GLES20.GL_NEAREST);
        // Setting the inherited field too means code in SpriteSet that reads texture sees the same
        // sheet these getters cut from.
        texture = ultimoTexture;
    }

    @Override
    public TextureRegion getHitFrame(){
        // The hit frame sits in the 64x64 run on row 320, right after stand at 512 and before the
        // defeat frames that start at 640.
        return new TextureRegion(ultimoTexture,576,320,64,64);
    }
    /**
     * This and the jump, special, air, idle, guard and ready frame getters return null, so a
     * caller that draws one of them must handle null itself; hit, thumbnail, portrait, throw,
     * grab, stand and fall return real regions.
     */
    @Override
    public TextureRegion getJumpFrame(){
        return null;
    }
    @Override
    public TextureRegion getSpecialFrame(){
        return null;
    }
    @Override
    public TextureRegion getAirFrame(){
        return null;
    }
    @Override
    public TextureRegion getIdleFrame(){
        return null;
    }
    @Override
    public TextureRegion getGuardFrame(){
        return null;
    }
    @Override
    public TextureRegion getThumbnailFrame(){
        // The thumbnail reuses the top-left cell, which is also the first walk frame at 0,0.
        return new TextureRegion(ultimoTexture,0,0,64,64);
    }
    @Override
    public TextureRegion getPortraitFrame(){
        // The portrait cell at 928,640 comes straight after the run frames, whose last region ends
        // at 864+64=928.
        return new TextureRegion(ultimoTexture,928,640,64,64);
    }


    @Override
    public TextureRegion getReadyFrame(){
        return null;
    }

    @Override
    public TextureRegion getThrowFrame(){
        // Throw starts at x 384 on row 320 because the ultimate animation's last region at 288 is
        // 96 wide and ends at exactly 288+96=384; grab and stand follow at 64-pixel steps.
        return new TextureRegion(ultimoTexture,384, 320,64,64);
    }

    @Override
    public TextureRegion getGrabFrame(){
        return new TextureRegion(ultimoTexture,448,320,64,64);
    }
    @Override
    public TextureRegion getStandFrame(){
        return new TextureRegion(ultimoTexture,512,320,64,64);
    }
    @Override
    public TextureRegion getFallFrame(){
        // Fall at 896 follows the four defeat frames at 640 to 832; the next cell, 960, is the
        // first jump frame.
        return new TextureRegion(ultimoTexture,896,320,64,64);
    }

    @Override
    public Animation getAttackAnimation(){
        // Six 128x128 cells from x 0 to 640 on row 704; hurt continues at 768 and 896, which
        // together fill the row up to 1024.
        return new Animation(0.04f,
                new TextureRegion(ultimoTexture,0,704,128,128),
                new TextureRegion(ultimoTexture,128,704,128,128),
                new TextureRegion(ultimoTexture,256,704,128,128),
                new TextureRegion(ultimoTexture,384,704,128,128),
                new TextureRegion(ultimoTexture,512,704,128,128),
                new TextureRegion(ultimoTexture,640,704,128,128)
        );
    }
    @Override
    public Animation getHurtAnimation(){
        return new Animation(0.09f,
                new TextureRegion(ultimoTexture,768,704,128,128),
                new TextureRegion(ultimoTexture,896,704,128,128)
        );
    }
    @Override
    public Animation getCrouchAnimation(){
        // Crouch uses 160x160 cells on row 832; the region at 800,832 is listed twice, so the
        // sequence has seven entries with the last pose taking two of them.
        return new Animation(0.04f,
                new TextureRegion(ultimoTexture,0,832,160,160),
                new TextureRegion(ultimoTexture,160,832,160,160),
                new TextureRegion(ultimoTexture,320,832,160,160),
                new TextureRegion(ultimoTexture,480,832,160,160),
                new TextureRegion(ultimoTexture,640,832,160,160),
                new TextureRegion(ultimoTexture,800,832,160,160),
                new TextureRegion(ultimoTexture,800,832,160,160)

        );
    }
    @Override
    public Animation getDefeatAnimation(){
        // Four 64-pixel cells from 640 to 832 on row 320, between the hit frame and the fall
        // frame.
        return new Animation(0.12f,
                new TextureRegion(ultimoTexture,640,320,64,64),
                new TextureRegion(ultimoTexture,704,320,64,64),
                new TextureRegion(ultimoTexture,768,320,64,64),
                new TextureRegion(ultimoTexture,832,320,64,64)
        );
    }
    /**
     * Unlike every other animation getter here, this one returns null, so callers must check
     * before using it.
     */
    @Override
    public Animation getDeathAnimation(){
        return null;
    }
    @Override
    public Texture getTexture(){
        return ultimoTexture;
    }
    @Override
    public Animation getRunAnimation(){
        // Ten frames from 288 to 864 on row 640, placed right after the two victory poses at 160
        // and 224.
        return new Animation(0.04f,
                new TextureRegion(ultimoTexture,288,640,64,64),
                new TextureRegion(ultimoTexture,352,640,64,64),
                new TextureRegion(ultimoTexture,416,640,64,64),
                new TextureRegion(ultimoTexture,480,640,64,64),
                new TextureRegion(ultimoTexture,544,640,64,64),
                new TextureRegion(ultimoTexture,608,640,64,64),
                new TextureRegion(ultimoTexture,672,640,64,64),
                new TextureRegion(ultimoTexture,736,640,64,64),
                new TextureRegion(ultimoTexture,800,640,64,64),
                new TextureRegion(ultimoTexture,864,640,64,64)
        );
    }
    @Override
    public Animation getJumpAnimation(){
        // The first frame at 960,320 is the last 64-pixel cell that fits before 1024, so the next
        // three continue from x 0 on row 384.
        return new Animation(0.12f,
                new TextureRegion(ultimoTexture,960,320,64,64),
                new TextureRegion(ultimoTexture,0,384,64,64),
                new TextureRegion(ultimoTexture,64,384,64,64),
                new TextureRegion(ultimoTexture,128,384,64,64)
        );
    }
    @Override
    public Animation getWalkAnimation(){
        // Walk uses the first three cells of row 0; dash continues from 192.
        return new Animation(0.1f,
                new TextureRegion(ultimoTexture,0,0,64,64),
                new TextureRegion(ultimoTexture,64,0,64,64),
                new TextureRegion(ultimoTexture,128,0,64,64)
        );
    }
    @Override
    public Animation getDashAnimation(){
        return new Animation(0.1f,
                new TextureRegion(ultimoTexture,192,0,64,64),
                new TextureRegion(ultimoTexture,256,0,64,64),
                new TextureRegion(ultimoTexture,320,0,64,64),
                new TextureRegion(ultimoTexture,384,0,64,64),
                new TextureRegion(ultimoTexture,448,0,64,64),
                new TextureRegion(ultimoTexture,512,0,64,64),
                new TextureRegion(ultimoTexture,576,0,64,64),
                new TextureRegion(ultimoTexture,640,0,64,64)
        );
    }
    @Override
    public Animation getSpecialAnimation(){
        // Widths change inside this move: three 64-wide cells, then five 128-wide ones. Because
        // 896+128=1024 fills row 0, the next frame begins at 0,64. Widths return to 64 at 512 and
        // 576, and charge picks up at 640.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,704,0,64,64),
                new TextureRegion(ultimoTexture,768,0,64,64),
                new TextureRegion(ultimoTexture,832,0,64,64),
                new TextureRegion(ultimoTexture,896,0,128,64),
                new TextureRegion(ultimoTexture,0,64,128,64),
                new TextureRegion(ultimoTexture,128,64,128,64),
                new TextureRegion(ultimoTexture,256,64,128,64),
                new TextureRegion(ultimoTexture,384,64,128,64),
                new TextureRegion(ultimoTexture,512,64,64,64),
                new TextureRegion(ultimoTexture,576,64,64,64)
        );
    }
    @Override
    public Animation getChargeAnimation(){
        // Runs from 640 to 960 on row 64, then wraps to 0 through 128 on row 128.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,640,64,64,64),
                new TextureRegion(ultimoTexture,704,64,64,64),
                new TextureRegion(ultimoTexture,768,64,64,64),
                new TextureRegion(ultimoTexture,832,64,64,64),
                new TextureRegion(ultimoTexture,896,64,64,64),
                new TextureRegion(ultimoTexture,960,64,64,64),
                new TextureRegion(ultimoTexture,0,128,64,64),
                new TextureRegion(ultimoTexture,64,128,64,64),
                new TextureRegion(ultimoTexture,128,128,64,64)
        );
    }
    @Override
    public Animation getBlockAnimation(){
        // Frames widen from 64 to 96 at x 384 and drop back to 64 at 960, since 960+64 reaches
        // exactly 1024; the last two sit at 0 and 64 on row 192.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,192,128,64,64),
                new TextureRegion(ultimoTexture,256,128,64,64),
                new TextureRegion(ultimoTexture,320,128,64,64),
                new TextureRegion(ultimoTexture,384,128,96,64),
                new TextureRegion(ultimoTexture,480,128,96,64),
                new TextureRegion(ultimoTexture,576,128,96,64),
                new TextureRegion(ultimoTexture,672,128,96,64),
                new TextureRegion(ultimoTexture,768,128,96,64),
                new TextureRegion(ultimoTexture,864,128,96,64),
                new TextureRegion(ultimoTexture,960,128,64,64),
                new TextureRegion(ultimoTexture,0,192,64,64),
                new TextureRegion(ultimoTexture,64,192,64,64)
        );
    }
    @Override
    public Animation getKickAnimation(){
        // Twelve 96-wide frames; after 896, which ends at 992, another 96 would pass 1024, so the
        // tenth frame wraps to 0,256.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,128,192,96,64),
                new TextureRegion(ultimoTexture,224,192,96,64),
                new TextureRegion(ultimoTexture,320,192,96,64),
                new TextureRegion(ultimoTexture,416,192,96,64),
                new TextureRegion(ultimoTexture,512,192,96,64),
                new TextureRegion(ultimoTexture,608,192,96,64),
                new TextureRegion(ultimoTexture,704,192,96,64),
                new TextureRegion(ultimoTexture,800,192,96,64),
                new TextureRegion(ultimoTexture,896,192,96,64),
                new TextureRegion(ultimoTexture,0,256,96,64),
                new TextureRegion(ultimoTexture,96,256,96,64),
                new TextureRegion(ultimoTexture,192,256,96,64)
        );
    }
    @Override
    public Animation getUltimateAnimation(){
        // Uses 96-wide frames up to 864, a single 64-wide frame at 960 that fills the row to 1024,
        // then four 96-wide frames on row 320 that end at 384, where throw begins.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,288,256,96,64),
                new TextureRegion(ultimoTexture,384,256,96,64),
                new TextureRegion(ultimoTexture,480,256,96,64),
                new TextureRegion(ultimoTexture,576,256,96,64),
                new TextureRegion(ultimoTexture,672,256,96,64),
                new TextureRegion(ultimoTexture,768,256,96,64),
                new TextureRegion(ultimoTexture,864,256,96,64),
                new TextureRegion(ultimoTexture,960,256,64,64),
                new TextureRegion(ultimoTexture,0,320,96,64),
                new TextureRegion(ultimoTexture,96,320,96,64),
                new TextureRegion(ultimoTexture,192,320,96,64),
                new TextureRegion(ultimoTexture,288,320,96,64)
        );
    }
    @Override
    public Animation getSkillAnimation(){
        // Eight 64-pixel frames from 192 to 640 on row 384, right after the jump frames that end
        // at 128+64=192; cast follows at 704 and 768.
        return new Animation(0.1f,
                new TextureRegion(ultimoTexture,192,384,64,64),
                new TextureRegion(ultimoTexture,256,384,64,64),
                new TextureRegion(ultimoTexture,320,384,64,64),
                new TextureRegion(ultimoTexture,384,384,64,64),
                new TextureRegion(ultimoTexture,448,384,64,64),
                new TextureRegion(ultimoTexture,512,384,64,64),
                new TextureRegion(ultimoTexture,576,384,64,64),
                new TextureRegion(ultimoTexture,640,384,64,64)
        );
    }
    @Override
    public Animation getCastAnimation(){
        return new Animation(0.08f,
                new TextureRegion(ultimoTexture,704,384,64,64),
                new TextureRegion(ultimoTexture,768,384,64,64)
        );
    }
    @Override
    public Animation getSpecialMoveAnimation(){
        // Twenty 160-wide frames. The first, at 832,384, fits at the end of the skill and cast row
        // because 832+160=992. After that, six fit per row at 0 through 800, since a seventh would
        // end at 1120 and pass 1024.
        return new Animation(0.03f,
                new TextureRegion(ultimoTexture,832,384,160,64),
                new TextureRegion(ultimoTexture,0,448,160,64),
                new TextureRegion(ultimoTexture,160,448,160,64),
                new TextureRegion(ultimoTexture,320,448,160,64),
                new TextureRegion(ultimoTexture,480,448,160,64),
                new TextureRegion(ultimoTexture,640,448,160,64),
                new TextureRegion(ultimoTexture,800,448,160,64),
                new TextureRegion(ultimoTexture,0,512,160,64),
                new TextureRegion(ultimoTexture,160,512,160,64),
                new TextureRegion(ultimoTexture,320,512,160,64),
                new TextureRegion(ultimoTexture,480,512,160,64),
                new TextureRegion(ultimoTexture,640,512,160,64),
                new TextureRegion(ultimoTexture,800,512,160,64),
                new TextureRegion(ultimoTexture,0,576,160,64),
                new TextureRegion(ultimoTexture,160,576,160,64),
                new TextureRegion(ultimoTexture,320,576,160,64),
                new TextureRegion(ultimoTexture,480,576,160,64),
                new TextureRegion(ultimoTexture,640,576,160,64),
                new TextureRegion(ultimoTexture,800,576,160,64),
                new TextureRegion(ultimoTexture,0,640,160,64)
        );
    }
    @Override
    public Animation getVictoryAnimation(){
        // Only two regions are used: 160,640 six times, then 224,640 seven times, so the first
        // pose fills six entries and the second fills seven.
        return new Animation(0.09f,
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,160,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64),
                new TextureRegion(ultimoTexture,224,640,64,64)
        );
    }
}
