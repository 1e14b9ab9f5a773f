/*
 * Supplies one fighter's still frames and animations, all cut from a single texture that the
 * constructor loads once. Each getter that returns a frame builds a new TextureRegion or Animation
 * on every call and caches nothing, so a caller that needs a stable object must keep the result.
 * Most cells are 64x64 on a 64-pixel grid. Rows at y 0 and 64 hold movement and attack strips, and
 * row 128 holds the ultimate. Rows 192 and 256 hold single poses and short moves, and the victory
 * bands and run row sit lower on the sheet. Poses the sheet lacks return null, and some poses
 * reuse another pose's cell.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

/**
 * Each frame is addressed by its pixel rectangle (x, y, width, height) in the one texture, so
 * moving a cell on the sheet means editing the matching numbers here.
 */
public class FighterSprites extends SpriteSet
{

    public FighterSprites(GameActivity game)
    {
        super(game);
        this.game = game;
        // Nearest filtering keeps pixel edges sharp when frames are scaled; this texture is the
        // one every region built by the getters refers to.
        texture = new Texture(game, "itachi.png",  GLES20.GL_NEAREST);
        
    }

    /**
     * The sheet has no airborne pose, so this returns null and a caller must check before drawing.
     */
    @Override
    public TextureRegion getAirFrame() 
    {
        return null;
    }

    /**
     * Ready and idle both delegate to the stand cell at (128, 192), so changing getStandFrame
     * changes all three.
     */
    @Override
    public TextureRegion getReadyFrame() 
    {
        return getStandFrame();
    }

    /**
     * Hit and jump return identical rectangles, the cell at (192, 192).
     */
    @Override
    public TextureRegion getHitFrame() 
    {
        return new TextureRegion(texture, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame()
    {
        return new TextureRegion(texture, 192, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() 
    {
        return new TextureRegion(texture, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getIdleFrame()
    {
        return getStandFrame();
    }

    /**
     * Row y=192 holds single poses from left to right: throw at 0, grab at 64, stand at 128,
     * hit/jump at 192 and fall at 256. The jump strip follows at 320–448, then skill at 512–576,
     * cast at 640–704 and the special-move lead-in at 768–960.
     */
    @Override
    public TextureRegion getThrowFrame() 
    {
        return new TextureRegion(texture, 0, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() 
    {
        return new TextureRegion(texture, 64,192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame()
    {
        return new TextureRegion(texture, 128,192, 64, 64);
    }

    /**
     * Guard, crouch, defeat, death and the special frame have no cells on this sheet and return
     * null.
     */
    @Override
    public TextureRegion getGuardFrame()
    {
        return null;
    }

    /**
     * Four frames on row 256 from x=192 to 384; the hurt strip starts directly after, at 448.
     */
    @Override
    public Animation getAttackAnimation() 
    {
        return new Animation(0.08f,  new TextureRegion(texture, 192, 256, 64, 64),
                                                     new TextureRegion(texture,  256, 256, 64, 64),
                                                     new TextureRegion(texture, 320, 256, 64, 64),
                                                     new TextureRegion(texture, 384, 256, 64, 64));
    }

    /**
     * Seven frames on row 256, x=448 to 832 in 64 px steps.
     */
    @Override
    public Animation getHurtAnimation()
    {
        return new Animation(0.05f,  new TextureRegion(texture,448,256,64,64),
                                                     new TextureRegion(texture, 512, 256, 64, 64),
                                                     new TextureRegion(texture, 576, 256, 64, 64),
                                                     new TextureRegion(texture, 640, 256, 64, 64),
                                                     
                                                     new TextureRegion(texture, 704, 256, 64, 64),
                                                     new TextureRegion(texture, 768, 256, 64, 64),
                                                     new TextureRegion(texture, 832, 256, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() 
    {
        return null;
    }

    @Override
    public Animation getDefeatAnimation() {
      return null;
      
    }

    @Override
    public Animation getDeathAnimation()
    {
        return null;
    }

    @Override
    public TextureRegion getSpecialFrame() 
    {
        return null;
    }

    /**
     * Thumbnail and portrait sit on the run row right after its eight frames, with the portrait at
     * x=512 and the thumbnail at 576.
     */
    @Override
    public TextureRegion getThumbnailFrame() 
    {
       return new TextureRegion(texture, 576,1408, 64,64);
    }

    @Override
    public TextureRegion getPortraitFrame() 
    {
        return new TextureRegion(texture, 512, 1408, 64,64);
    }

    /**
     * Returns the same Texture object that every region here was built from.
     */
    @Override
    public Texture getTexture()
    {
        return texture;
    }

    /**
     * Eight frames along row 1408, x=0 to 448, just below the victory bands, which end at y=1376
     * (1152 + 224).
     */
    @Override
    public Animation getRunAnimation() 
    {
        return new Animation(0.05f, new TextureRegion(texture, 0, 1408, 64,64),
                new TextureRegion(texture, 64, 1408, 64,64),
                new TextureRegion(texture, 128, 1408, 64,64),
                new TextureRegion(texture, 192, 1408, 64,64),   
                new TextureRegion(texture, 256, 1408, 64,64),
                new TextureRegion(texture, 320, 1408, 64,64),
                new TextureRegion(texture, 384, 1408, 64,64),
                new TextureRegion(texture, 448, 1408, 64,64));
    }

    @Override
    public Animation getJumpAnimation()
    {
        return new Animation(0.12f, 
                                                  new TextureRegion(texture, 320, 192,64,64), 
                                                  new TextureRegion(texture, 384,192,64,64), 
                                                  new TextureRegion(texture, 448, 192,64,64));
    }

    /**
     * Walk uses the first three cells of row 0 (x 0, 64, 128); dash, special and charge continue
     * along the same row.
     */
    @Override
    public Animation getWalkAnimation() 
    {
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64,64),
                new TextureRegion(texture, 64, 0, 64,64),
                new TextureRegion(texture, 128,0, 64,64));
    }

    /**
     * Eight cells on row 0, x=192 to 640 in 64 px steps.
     */
    @Override
    public Animation getDashAnimation() 
    {
         return new Animation(0.1f,
                 new TextureRegion(texture,192,0,64,64), 
                 new TextureRegion(texture,256,0,64,64), 
                 new TextureRegion(texture,320,0,64,64), 
                 new TextureRegion(texture,384,0,64,64), 
                 new TextureRegion(texture,448,0,64,64), 
                 new TextureRegion(texture,512,0,64,64), 
                 new TextureRegion(texture,576,0,64,64), 
                 new TextureRegion(texture,640,0,64,64));
    }

    /**
     * Four distinct lead-in cells (768–960 on row 192) come first, then (0, 256), then the cell at
     * (64, 256) seven times, so the last pose is held for seven of the twelve steps.
     */
    @Override
    public Animation getSpecialMoveAnimation()
    {
         return new Animation(0.05f,  
                 new TextureRegion(texture, 768,192,64,64), 
                 new TextureRegion(texture, 832,192,64,64), 
                 new TextureRegion(texture, 896,192,64,64), 
                 new TextureRegion(texture, 960,192,64,64), 
                 new TextureRegion(texture, 0,256,64,64), 
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64),
                 new TextureRegion(texture, 64,256,64,64));
    }

    /**
     * Frames grow as the sequence plays: one 64x64 cell at (128, 256), six 160x160 cells on y=320,
     * three 256x224 on y=480, two 384x224 on y=704, two on y=928 and two 512x224 on y=1152,
     * sixteen in all. Each band starts where the one above ends; for example, 320 + 160 = 480 and
     * 480 + 224 = 704.
     */
    @Override
    public Animation getVictoryAnimation() 
    {
        return new Animation(0.04f,
                                                     
                                                     new TextureRegion(texture, 128,  256, 64,64),
                                                     
                                                     new TextureRegion(texture, 0, 320, 160,160),
                                                     new TextureRegion(texture, 160, 320, 160,160),
                                                     new TextureRegion(texture, 320, 320, 160,160),
                                                     new TextureRegion(texture, 480, 320, 160,160),
                                                     new TextureRegion(texture, 640, 320, 160,160),
                                                     new TextureRegion(texture, 800, 320, 160,160),

                                                     
                                                     new TextureRegion(texture, 0, 480, 256,224),
                                                     new TextureRegion(texture, 256, 480, 256,224),
                                                     new TextureRegion(texture, 512, 480, 256,224),
                                                     
                                                     new TextureRegion(texture, 0, 704, 384,224),
                                                     new TextureRegion(texture, 384, 704, 384,224),
                                                     
                                                     new TextureRegion(texture,0,928, 384,224),
                                                     new TextureRegion(texture,384,928, 384,224),
                                                     
                                                     new TextureRegion(texture,0,1152,512,224),
                                                     new TextureRegion(texture,512,1152,512,224));

    }

    /**
     * Four cells on row 0, from x=704 to 896.
     */
    @Override
    public Animation getSpecialAnimation() 
    {
        return  new Animation(0.05f, 
                new TextureRegion(texture, 704,0,64,64), 
                new TextureRegion(texture, 768,0,64,64),
                new TextureRegion(texture, 832,0,64,64),
                new TextureRegion(texture, 896,0,64,64));
    }

    /**
     * Starts at the last cell of row 0 (x=960) and wraps to row 64 for x=0 to 256, six frames in
     * all.
     */
    @Override
    public Animation getChargeAnimation() 
    {
         return new Animation(0.05f, 
                 new TextureRegion(texture, 960,0,64,64), 
                 new TextureRegion(texture, 0, 64, 64,64), 
                 new TextureRegion(texture, 64, 64,64,64), 
                 new TextureRegion(texture, 128, 64,64,64), 
                 new TextureRegion(texture, 192, 64,64,64), 
                 new TextureRegion(texture,256, 64,64,64));
    }

    /**
     * Five cells on row 64, x=320 to 576; the kick strip continues from 640.
     */
    @Override
    public Animation getBlockAnimation() 
    {
        return new Animation(0.05f,
                new TextureRegion(texture,320, 64,64,64), 
                new TextureRegion(texture,384, 64,64,64), 
                new TextureRegion(texture,448, 64,64,64), 
                new TextureRegion(texture,512, 64,64,64), 
                new TextureRegion(texture,576, 64,64,64));
    }

    /**
     * Five cells on row 64, x=640 to 896.
     */
    @Override
    public Animation getKickAnimation()
    {
        return new Animation(0.05f,
                new TextureRegion(texture, 640, 64, 64,64),
                new TextureRegion(texture,704, 64,64,64), 
                new TextureRegion(texture,768, 64,64,64), 
                new TextureRegion(texture,832, 64,64,64), 
                new TextureRegion(texture,896, 64,64,64));
    }


    /**
     * Thirteen frames: (960, 64), then five 64x64 cells on row 128 at x=0–256, then seven wider
     * 96x64 cells stepping by 96 from x=320 to 896 and ending at 992. Counting from 0, the wider
     * frames start at index 6.
     */
    @Override
    public Animation getUltimateAnimation()
    {
        return new Animation(0.035f,
                new TextureRegion(texture,960, 64,64,64),
                
                new TextureRegion(texture, 0, 128, 64,64),
                new TextureRegion(texture, 64, 128, 64,64),
                new TextureRegion(texture, 128, 128, 64,64),
                new TextureRegion(texture, 192, 128, 64,64),
                new TextureRegion(texture, 256, 128, 64,64),
                
                new TextureRegion(texture,320,128,96,64), 
                new TextureRegion(texture,416,128,96,64), 
                new TextureRegion(texture,512,128,96,64), 
                new TextureRegion(texture,608,128,96,64), 
                new TextureRegion(texture,704,128,96,64), 
                new TextureRegion(texture,800,128,96,64), 
                new TextureRegion(texture,896,128,96,64));
                
    }

    /**
     * Two cells on row 192, at x=512 and 576, with the largest timing value of any animation here
     * (0.2f).
     */
    @Override
    public Animation getSkillAnimation()
    {
        return new Animation(0.2f, 
                new TextureRegion(texture,512,192,64,64), 
                new TextureRegion(texture,576,192,64,64));
    }

    /**
     * Two cells on row 192, at x=640 and 704.
     */
    @Override
    public Animation getCastAnimation() 
    {
        return new Animation(0.1f,
                new TextureRegion(texture,640,192,64,64), 
                new TextureRegion(texture,704,192,64,64));
    }

}
