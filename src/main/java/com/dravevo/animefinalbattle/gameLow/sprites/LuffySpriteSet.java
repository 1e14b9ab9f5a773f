/*
 * Supplies one fighter's sprites from a single sheet image. The constructor loads the sheet once,
 * and every getter then cuts fixed rectangles from it, either as a single TextureRegion or as an
 * Animation of regions with its own timing value. Each call builds new region and animation
 * objects, so repeated calls allocate again. Several states reuse the stand frame or share cells
 * with other animations, and four getters return null instead of a region or animation.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class LuffySpriteSet extends SpriteSet
{
/**
 * Every region below is cut from this sheet, and the constructor sets it before any getter can
 * run.
 */
Texture sheet;

public LuffySpriteSet(GameActivity g)
{ 
   super(g);
   
   // Also stores the activity in the inherited game field; the same activity is passed to the
   // texture loader.
   game = g;
   
    // 9728 is GL_NEAREST
    sheet =  new Texture(g,"luffy_1.png",9728);
    // Publishes the same sheet through the inherited texture field, so that field and getTexture
    // refer to one object.
    texture = sheet;
}

@Override
public TextureRegion getStandFrame()
{
   // On row 256 the throw, grab, stand, hit, jump and fall cells sit side by side, 64 apart, from
   // 512 to 832.
   return new TextureRegion(sheet, 640, 256, 64, 64);
}

@Override
public TextureRegion getThumbnailFrame()
{
   // Starts at the same corner as the first jump-animation frame, but its last size value is 96
   // rather than 64, so it overlaps that frame.
   return new TextureRegion(sheet, 896, 256, 64, 96);
}

@Override
public TextureRegion getIdleFrame()
{
   // Idle has no cells of its own and reuses the stand frame, building a fresh region each call.
   return getStandFrame();
}

@Override
public TextureRegion getHitFrame()
{
   return new TextureRegion(sheet, 704, 256, 64, 64);
}

@Override
public TextureRegion getJumpFrame()
{
   return new TextureRegion(sheet, 768, 256, 64, 64);
}

@Override
public TextureRegion getFallFrame()
{
   return new TextureRegion(sheet, 832, 256, 64, 64);
}

@Override
public Animation getWalkAnimation()
{
   // Four cells stepping 64 along row 0, from 0 to 192; the dash animation continues on the same
   // row from 256.
   return new Animation(0.1f,
      new TextureRegion(sheet, 0, 0, 64, 64),
      new TextureRegion(sheet, 64, 0, 64, 64),
      new TextureRegion(sheet, 128, 0, 64, 64),
      new TextureRegion(sheet, 192, 0, 64, 64));
}

@Override
public Animation getRunAnimation()
{
   // Ten cells on row 576: six from 512 to 832, then it wraps back to 256 through 448, the same
   // four cells getSkillAnimation plays, so editing those cells changes both.
   return new Animation(0.1f,
      new TextureRegion(sheet, 512, 576, 64, 64),
      new TextureRegion(sheet, 576, 576, 64, 64),
      new TextureRegion(sheet, 640, 576, 64, 64),
      new TextureRegion(sheet, 704, 576, 64, 64),
      new TextureRegion(sheet, 768, 576, 64, 64),
      new TextureRegion(sheet, 832, 576, 64, 64),
      new TextureRegion(sheet, 256, 576, 64, 64),
      new TextureRegion(sheet, 320, 576, 64, 64),
      new TextureRegion(sheet, 384, 576, 64, 64),
      new TextureRegion(sheet, 448, 576, 64, 64));
}

@Override
public Animation getHurtAnimation()
{
   // Cells only 32 wide, so two fit in the first 64 of row 640; crouch starts right after at 64.
   return new Animation(0.1f,
      new TextureRegion(sheet, 0, 640, 32, 64),
      new TextureRegion(sheet, 32, 640, 32, 64));
}

@Override
public Animation getCrouchAnimation()
{
   // Two 96-wide cells at 64 and 160; defeat later uses 256 and 352 on the same row.
   return new Animation(0.1f,
      new TextureRegion(sheet, 64, 640, 96, 64),
      new TextureRegion(sheet, 160, 640, 96, 64));
}

@Override
public Animation getJumpAnimation()
{
   // Nine cells at the shorter 0.06 timing; after 960 the next cell would pass 1024, so it
   // continues at 0 on row 320.
   return new Animation(0.06f,
      new TextureRegion(sheet, 896, 256, 64, 64),
      new TextureRegion(sheet, 960, 256, 64, 64),
      new TextureRegion(sheet, 0, 320, 64, 64),
      new TextureRegion(sheet, 64, 320, 64, 64),
      new TextureRegion(sheet, 128, 320, 64, 64),
      new TextureRegion(sheet, 192, 320, 64, 64),
      new TextureRegion(sheet, 256, 320, 64, 64),
      new TextureRegion(sheet, 320, 320, 64, 64),
      new TextureRegion(sheet, 384, 320, 64, 64));
}

@Override
public Animation getDashAnimation()
{
   return new Animation(0.08f,
      new TextureRegion(sheet, 256, 0, 64, 64),
      new TextureRegion(sheet, 320, 0, 64, 64),
      new TextureRegion(sheet, 384, 0, 64, 64),
      new TextureRegion(sheet, 448, 0, 64, 64),
      new TextureRegion(sheet, 512, 0, 64, 64),
      new TextureRegion(sheet, 576, 0, 64, 64),
      new TextureRegion(sheet, 640, 0, 64, 64));
}

@Override
public TextureRegion getReadyFrame()
{
   // Ready also reuses the stand frame.
   return getStandFrame();
}

@Override
public TextureRegion getGuardFrame()
{
   // Returns null, so callers asking for a guard frame get no region and must handle that.
   return null;
}

@Override
public TextureRegion getGrabFrame()
{
   return new TextureRegion(sheet, 576, 256, 64, 64);
}

@Override
public TextureRegion getThrowFrame()
{
   return new TextureRegion(sheet, 512, 256, 64, 64);
}

@Override
public Animation getAttackAnimation()
{
   // Four 32-wide cells filling 896 to 1024 on row 576, starting where the run cells end at 832 +
   // 64 = 896.
   return new Animation(0.1f,
      new TextureRegion(sheet, 896, 576, 32, 64),
      new TextureRegion(sheet, 928, 576, 32, 64),
      new TextureRegion(sheet, 960, 576, 32, 64),
      new TextureRegion(sheet, 992, 576, 32, 64));   
}

@Override
public Animation getBlockAnimation()
{
   // Cells 96 wide: 640 through 928 fill row 64 up to 928 + 96 = 1024, so the remaining three
   // continue from 0 on row 128.
   return new Animation(0.04f,
      new TextureRegion(sheet, 640, 64, 96, 64),
      new TextureRegion(sheet, 736, 64, 96, 64),
      new TextureRegion(sheet, 832, 64, 96, 64),
      new TextureRegion(sheet, 928, 64, 96, 64),
      new TextureRegion(sheet, 0, 128, 96, 64),
      new TextureRegion(sheet, 96, 128, 96, 64),
      new TextureRegion(sheet, 192, 128, 96, 64));
}

@Override
public Animation getChargeAnimation()
{
   // Six 96-wide cells on row 64, from 64 to 544; the next step, 640, is where block begins.
   return new Animation(0.04f,
      new TextureRegion(sheet, 64, 64, 96, 64),
      new TextureRegion(sheet, 160, 64, 96, 64),
      new TextureRegion(sheet, 256, 64, 96, 64),
      new TextureRegion(sheet, 352, 64, 96, 64),
      new TextureRegion(sheet, 448, 64, 96, 64),
      new TextureRegion(sheet, 544, 64, 96, 64));
}

@Override
public Animation getKickAnimation()
{
   // Cells 160 wide: row 128 starts at 288, right after block's last cell ends at 192 + 96, and
   // after 768 it wraps to row 192.
   return new Animation(0.04f,
      new TextureRegion(sheet, 288, 128, 160, 64),
      new TextureRegion(sheet, 448, 128, 160, 64),
      new TextureRegion(sheet, 608, 128, 160, 64),
      new TextureRegion(sheet, 768, 128, 160, 64),
      new TextureRegion(sheet, 0, 192, 160, 64),
      new TextureRegion(sheet, 160, 192, 160, 64),
      new TextureRegion(sheet, 320, 192, 160, 64),
      new TextureRegion(sheet, 480, 192, 160, 64),
      new TextureRegion(sheet, 640, 192, 160, 64));
}

@Override
public Animation getCastAnimation()
{
   // Row 576 cells 0 to 192; skill continues on the same row at 256.
   return new Animation(0.06f,
      new TextureRegion(sheet, 0, 576, 64, 64),
      new TextureRegion(sheet, 64, 576, 64, 64),
      new TextureRegion(sheet, 128, 576, 64, 64),
      new TextureRegion(sheet, 192, 576, 64, 64));
}

@Override
public Animation getSkillAnimation()
{
   return new Animation(0.06f,
      new TextureRegion(sheet, 256, 576, 64, 64),
      new TextureRegion(sheet, 320, 576, 64, 64),
      new TextureRegion(sheet, 384, 576, 64, 64),
      new TextureRegion(sheet, 448, 576, 64, 64));
}

@Override
public TextureRegion getSpecialFrame()
{
   return null;
}

@Override
public Animation getSpecialMoveAnimation()
{
   // Cells 96 wide on row 320 from 448, after the jump frames end at 384 + 64, wrapping to 0 on
   // row 384, where victory starts at 96.
   return new Animation(0.1f,
      new TextureRegion(sheet, 448, 320, 96, 64),
      new TextureRegion(sheet, 544, 320, 96, 64),
      new TextureRegion(sheet, 640, 320, 96, 64),
      new TextureRegion(sheet, 736, 320, 96, 64),
      new TextureRegion(sheet, 832, 320, 96, 64),
      new TextureRegion(sheet, 928, 320, 96, 64),
      new TextureRegion(sheet, 0, 384, 96, 64));      
}

@Override
public Animation getSpecialAnimation()
{
   // Row 0 from 704 to 960, then 0 on row 64, just before charge begins at 64.
   return new Animation(0.04f,
      new TextureRegion(sheet, 704, 0, 64, 64),
      new TextureRegion(sheet, 768, 0, 64, 64),
      new TextureRegion(sheet, 832, 0, 64, 64),
      new TextureRegion(sheet, 896, 0, 64, 64),
      new TextureRegion(sheet, 960, 0, 64, 64),
      new TextureRegion(sheet, 0, 64, 64, 64));
}

@Override
public TextureRegion getAirFrame()
{
   return null;
}

@Override
public Animation getUltimateAnimation()
{
   // Eight 128-wide frames: the first at 800 on row 192, where kick ends at 640 + 160, then four
   // on row 256; the last three repeat cells 128, 256 and 384, so those play twice.
   return new Animation(0.05f,
      new TextureRegion(sheet, 800, 192, 128, 64),
      new TextureRegion(sheet, 0, 256, 128, 64),
      new TextureRegion(sheet, 128, 256, 128, 64),
      new TextureRegion(sheet, 256, 256, 128, 64),
      new TextureRegion(sheet, 384, 256, 128, 64),
      new TextureRegion(sheet, 128, 256, 128, 64),
      new TextureRegion(sheet, 256, 256, 128, 64),
      new TextureRegion(sheet, 384, 256, 128, 64));
}

@Override
public Animation getVictoryAnimation()
{
   // Twenty-two 128-wide frames: seven on row 384 from 96 to 864, eight on row 448 and seven on
   // row 512.
   return new Animation(0.1f,
      new TextureRegion(sheet, 96, 384, 128, 64),
      new TextureRegion(sheet, 224, 384, 128, 64),
      new TextureRegion(sheet, 352, 384, 128, 64),
      new TextureRegion(sheet, 480, 384, 128, 64),
      new TextureRegion(sheet, 608, 384, 128, 64),
      new TextureRegion(sheet, 736, 384, 128, 64),
      new TextureRegion(sheet, 864, 384, 128, 64),
      new TextureRegion(sheet, 0, 448, 128, 64),
      new TextureRegion(sheet, 128, 448, 128, 64),
      new TextureRegion(sheet, 256, 448, 128, 64),
      new TextureRegion(sheet, 384, 448, 128, 64),
      new TextureRegion(sheet, 512, 448, 128, 64),
      new TextureRegion(sheet, 640, 448, 128, 64),
      new TextureRegion(sheet, 768, 448, 128, 64),
      new TextureRegion(sheet, 896, 448, 128, 64),
      new TextureRegion(sheet, 0, 512, 128, 64),
      new TextureRegion(sheet, 128, 512, 128, 64),
      new TextureRegion(sheet, 256, 512, 128, 64),
      new TextureRegion(sheet, 384, 512, 128, 64),
      new TextureRegion(sheet, 512, 512, 128, 64),
      new TextureRegion(sheet, 640, 512, 128, 64),
      new TextureRegion(sheet, 768, 512, 128, 64));
}

@Override
public Animation getDefeatAnimation()
{
   return new Animation(0.1f,
      new TextureRegion(sheet, 352, 640, 96, 64),
      new TextureRegion(sheet, 256, 640, 96, 64));
}

@Override
public Animation getDeathAnimation()
{
   return null;
}

@Override
public Texture getTexture()
{
   // Returns the same sheet the regions are cut from.
   return sheet;
}

@Override
public TextureRegion getPortraitFrame()
{
   // Sits at 896 on row 512, right after victory's last cell ends at 768 + 128.
   return new TextureRegion(sheet, 896, 512, 64, 64);
}

}
