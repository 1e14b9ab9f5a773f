/*
 * Draws one fighter's body for each battle state through a shared Graphics batch. beginDraw binds
 * the fighter's texture, then a draw method picks a region from the frame set held in font and
 * draws it at the given point, and endDraw flushes. Width is mostly 128 times the fighter's lane
 * or facing, so that value's sign decides mirroring. Several draw methods also write hitCount and
 * maxSpeed on the fighter, so drawing a state changes those values too. The constructor sets
 * rightBound to the opposing fighter.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class MoveRenderer extends Scene
{
    /**
     * Scratch slot that each draw call overwrites; no value carries over between calls.
     */
    TextureRegion regions;
    /**
     * Texture read from font in the constructor; beginDraw binds it and release disposes it.
     */
    Texture textures;

    /**
     * rightBound becomes the other fighter: if leftFighter is camera.leftFighter it is
     * camera.rightFighter, otherwise it is camera.leftFighter. font must be set before textures,
     * since textures is read from it.
     */
    public MoveRenderer(Graphics graphics, BattleController camera, Fighter leftFighter)
    {
        this.graphics = graphics;
        this.camera = camera;
        this.leftBound = leftFighter;  
        this.font = leftFighter.animationHit;
        this.textures = font.texture;
        this.rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
        
    }
    
    /**
     * Must run before any draw call so regions sample this fighter's texture; endDraw then flushes
     * the batched draws.
     */
    @Override
    public void beginDraw()
    {
        graphics.bindTexture(textures);
    }
    
    /**
     * Width is lane*128, so the sign of lane mirrors the sprite. This state and drawState8 and
     * drawState9 advance frames by camera.deltaTime, while the others pick frames from
     * distanceMoved or lastStep.
     */
    @Override
    public void drawState23(float x, float y) 
    {
        regions = font.idleAnimation.getFrame(camera.deltaTime,  leftBound);
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    @Override
    public void drawPortrait(float x,float y, float pos)
    {
        // Width is 64*pos, so pos both scales the portrait and can mirror it.
        graphics.drawRegion(x , y , 64*pos, 64, font.portraitFrame);
    }

    /**
     * Unlike drawDefault, the width is pos*lane and the height is the given size.
     */
    @Override
    public void drawScaled(float x,float y, float pos, float size)
    {
        regions = font.standAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x , y ,  pos*leftBound.lane , size, regions );
    }
    
    @Override
    public void endDraw()
    {
        graphics.flush();
    }
    
    @Override
    public void drawDefault(float x, float y)
    {
        regions = font.standAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    @Override
    public void release() 
    {
        textures.dispose();
    }

    @Override
    public void drawState2(float x,float y)
    {
         regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
         graphics.drawRegion(x , y , 128, 128, regions);
    }

    @Override
    public void play() {}


    @Override
    public void drawState1(float x, float y) 
    {
        regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
        // negative width mirrors the sprite
        graphics.drawRegion(x , y , -128, 128, regions);
    }



    /**
     * Drawing this state also sets the fighter's hitCount, here to 2; drawState4 sets 3,
     * drawState5 and drawState6 set 2, and drawState7 sets 7.
     */
    @Override
    public void drawState3(float x, float y)
    {
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount =2;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );

    }

    @Override
    public void drawState4(float x, float y)
    {
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount =3;
        
        graphics.drawRegion(x , y, leftBound.lane*128, 128, regions );
    }

    @Override
    public void drawState5(float x, float y) 
    {
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount =2;
        
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
        
    }

    @Override
    public void drawState6(float x, float y) 
    {
        regions = font.heavyAnimation.getFrameAt(leftBound.lastStep, leftBound);
        leftBound.hitCount =2;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    /**
     * From frameIndex 6 on, the region is drawn 192 wide and moved 40*lane; for example, lane 1 at
     * x=100 draws at x=140 with width 192.
     */
    @Override
    public void drawState7(float x, float y) 
    {
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
        leftBound.hitCount =7;
        
        // later frames are wider and shifted forward
        if(leftBound.frameIndex >=6)
            graphics.drawRegion(x+40*leftBound.lane , y ,  leftBound.lane*192, 128, regions );
        else graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );

    }

    @Override
    public void drawState8(float x, float y) 
    {
        regions = font.skillAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    @Override
    public void drawState9(float x, float y)
    {
        regions = font.castAnimation.getFrame(camera.deltaTime,  leftBound);
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    @Override
    public void drawState10(float x, float y) 
    {
        regions = font.standRegion;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
        
    }

    @Override
    public void drawState11(float x, float y) {
        regions = font.defeatFrame;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
        
    }

    @Override
    public void drawState12(float x, float y)
    {
        regions = font.dizzyFrame;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    @Override
    public void drawState13(float x, float y)
    {
        regions = font.standRegion;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
        
    }

    @Override
    public void drawState14(float x, float y)
    {
        regions = font.runFrame;
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
    }

    /**
     * States 15 to 17, 18, 21, the overlay and the aura scale width by facing rather than lane.
     */
    @Override
    public void drawState15(float x, float y)
    {
        regions = font.dashFrame;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    @Override
    public void drawState16(float x, float y) 
    {
        regions = font.chargeFrame;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    @Override
    public void drawState17(float x, float y) 
    {
        regions = font.slideFrame;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    /**
     * The overlay and aura draw shared regions from GameResources rather than from this fighter's
     * set.
     */
    @Override
    public void drawOverlay(float x, float y)
    {
        regions = GameResources.teleportStand;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    @Override
    public void drawState21(float x, float y)
    {
        regions = font.finishFrame;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    @Override
    public void drawAura(float x, float y) {
        regions = GameResources.teleportGround;
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
        
    }

    @Override
    public void drawState18(float x, float y) 
    {
        regions = font.spinAnimation.getFrameAt(leftBound.lastStep, leftBound);
        graphics.drawRegion(x , y ,  leftBound.facing*128, 128, regions );
    }

    @Override
    public void setPosition(float x, float y) {}

    /**
     * Sets hitCount to 6, and on frame 0 only sets maxSpeed to 100. The draw order sets the
     * layering: from frame 3 an attackAnimation frame offset by +32 in y goes under the body, then
     * the body, then from frame 5 a hurtAnimation frame one width ahead. At frameIndex 7, that is
     * hurt frame 2 at x+lane*128.
     */
    @Override
    public void drawState19(float x, float y)
    {
        regions = font.specialMoveAnimation.getFrameAt(leftBound.lastStep, leftBound);

        leftBound.hitCount = 6;
        if(leftBound.frameIndex == 0)
            leftBound.maxSpeed = 100;
        
        // skill overlay from frame 3, impact effect in front from frame 5
        if(leftBound.frameIndex >=3)
        {
            graphics.drawRegion(x , y+32,  leftBound.lane*128, 128, font.attackAnimation.getFrame(leftBound.distanceMoved));
                    
        }
        graphics.drawRegion(x , y ,  leftBound.lane*128, 128, regions );
        if(leftBound.frameIndex >=5)
        {
            graphics.drawRegion(x+leftBound.lane*128, y ,  leftBound.lane*128, 128, font.hurtAnimation.getFrame(leftBound.frameIndex -5));
        }
    }


    /**
     * Sets hitCount to 14, and on frame 0 sets maxSpeed to 300. Size steps up by frameIndex: up to
     * 6 it is 160x160, 7–9 are 256x224 shifted back 48*lane, 10–13 are 352x224 shifted forward
     * 48*lane, and from 14 it is 512x224 shifted 96*lane. For example, frameIndex 8 with lane -1
     * at x=200 draws at x=248 with width -256.
     */
    @Override
    public void drawState20(float x, float y)
    {
        regions = font.auraAnimation.getFrameAt(leftBound.lastStep, leftBound);
        leftBound.hitCount = 14;

        if(leftBound.frameIndex == 0)
            leftBound.maxSpeed = 300;
        
        // frames grow larger as the move progresses
        if(leftBound.frameIndex <= 6)
        {
            graphics.drawRegion(x , y+16,  leftBound.lane*160, 160, regions );
        }
        else if(leftBound.frameIndex <= 9)
            graphics.drawRegion(x-48*leftBound.lane , y+26,  leftBound.lane*256, 224, regions );
        else if(leftBound.frameIndex <= 13)
            graphics.drawRegion(x+48*leftBound.lane, y+26,  leftBound.lane*352, 224, regions );
        else graphics.drawRegion(x+96*leftBound.lane , y+26,  leftBound.lane*512, 224, regions );
            
        
    }

}
