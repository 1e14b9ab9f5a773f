/*
 * Draws one fighter's sprite for each of its animation states. Each draw method picks a texture
 * region from the fighter's animation set held in font and multiplies the width by fighter.facing,
 * so the sign of the width follows the fighter's direction. The constructor wires up the graphics
 * object, the controller and the fighter, stores the opposing fighter in rightBound, and sets the
 * fighter as stunned and able to block. Draw calls go between beginDraw, which binds the set's
 * texture, and endDraw. Several step-based states also write back into the fighter: they set
 * hitCount and maxSpeed, and in state 20 they move its position.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class UnitStateDrawer extends Scene
{
    Fighter fighter;
    BattleController controller;
    /**
     * Each draw method writes this scratch slot and then reads it straight back, so no value
     * carries over from one call to the next.
     */
    TextureRegion region;
    /**
     * Texture of the fighter's animation set; beginDraw binds it and release stops it.
     */
    Texture animation;
    public UnitStateDrawer(Graphics g, BattleController bc, Fighter f)
    {
        graphics = g;
        controller = bc;
        fighter = f;
        font = f.animationHit;
        animation = font.texture;
        // If fighter is the controller's left fighter, this gets the right one. In every other
        // case it gets the left one, and that includes a fighter that matches neither side.
        rightBound = fighter == controller.leftFighter ? controller.rightFighter : controller.leftFighter;
        
        // Both flags start true, so drawDefault shows airRegion until something clears canBlock.
        fighter.stunned = true;
        fighter.canBlock = true;
    }

    @Override
    public void beginDraw()
    {
        graphics.begin(animation);
    }

    @Override
    public void drawState23(float x, float y)
    {
        // The frame comes from the controller's deltaTime, not from movement, so this state
        // advances with elapsed time.
        region = font.runAnimation.getFrame(controller.deltaTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawPortrait(float x, float y, float o)
    {
        // o scales the 64-pixel width: o = -1 gives -64 and o = 2 gives 128, while the height
        // stays 64.
        graphics.drawRegion(x, y, o*64 , 64, font.portraitRegion);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h)
    {
        // Walk frames are indexed by distanceMoved, so the pose changes with travel, not time. w
        // and h come from the caller instead of the usual 128.
        region = font.walkAnimation.getFrame(fighter.distanceMoved);   
        graphics.drawRegion(x, y, w*fighter.facing , h, region);
    }

    @Override
    public void endDraw()
    {
        graphics.end();
    }

    @Override
    public void drawDefault(float x, float y)
    {
        // With canBlock true (the state the constructor sets), airRegion is drawn. Otherwise the
        // walk frame for the distance moved is drawn.
        region = fighter.canBlock ? font.airRegion : font.walkAnimation.getFrame(fighter.distanceMoved);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void release()
    {
        animation.stop();
    }
    
    @Override
    public void drawState2(float x, float y)
    {
        region = font.dashAnimation.getFrame(fighter.distanceMoved);
        // This width ignores facing. It is fixed at +128 here and at -128 in drawState1, so the
        // caller picks the direction by which method it calls.
        graphics.drawRegion(x, y, 128, 128, region);
    }

    @Override
    public void play()
    {
        
    }

    @Override
    public void drawState1(float x, float y)
    {
        region = font.dashAnimation.getFrame(fighter.distanceMoved);
        graphics.drawRegion(x, y, -128, 128, region);
    }

    @Override
    public void drawState3(float x, float y)
    {
        // hitCount and maxSpeed are written on every draw call, but maxSpeed only at frame 0. The
        // branches below read frameIndex after getStepFrame has run.
        region = font.specialAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 2;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 35;
        
        // Frames 2 and 3 are drawn 256 wide, frame 4 is 192 wide, and the rest are 128. With
        // facing -1, frame 2 gives width -256.
        if(fighter.frameIndex==2 || fighter.frameIndex==3) 
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==4)
                graphics.drawRegion(x, y, 192*fighter.facing, 128, region);
        else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState4(float x, float y)
    {
        region = font.chargeAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 2;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 35;
        
        Graphics g=graphics;
        // On frame 2 the body is drawn 192 wide and the special region is drawn 64 pixels higher.
        if(fighter.frameIndex==2)
        {
            // effect frame drawn above the fighter
            g.drawRegion(x, y+64, 192*fighter.facing , 128, font.specialRegion);
            g.drawRegion(x, y, 192*fighter.facing , 128, region);
        }
        else if(fighter.frameIndex>=3 && fighter.frameIndex<=5)
                g.drawRegion(x-2*fighter.facing, y, 192*fighter.facing , 128, region);
            else
                g.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawState5(float x, float y)
    {
        region = font.blockAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 2;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 35;
        
        // Frames 1 and 2 are drawn 256 wide, frame 3 is 192 wide, and the rest are 128.
        if(fighter.frameIndex==2 || fighter.frameIndex==1)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==3)
                graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawState6(float x, float y)
    {
        region = font.kickAnimation.getStepFrame(fighter.lastStep, fighter);
        // This state sets hitCount to 4, unlike the 2 used by states 3 to 5. Frames 4 to 7 are
        // drawn 256 wide and frame 3 is 192 wide.
        fighter.hitCount = 4;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 35;
        
        if(fighter.frameIndex>=4 && fighter.frameIndex<=7)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==3)
                graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState7(float x, float y)
    {
        region = font.ultimateAnimation.getStepFrame(fighter.lastStep, fighter);
        fighter.hitCount = 3;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 35;  
        
        // Frames 3 and 5 are drawn 192 wide, frame 4 is 256 wide, and the rest are 128.
        if(fighter.frameIndex==3 || fighter.frameIndex==5)
            graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==4)
                graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawState8(float x, float y)
    {
        // Skill frames follow distanceMoved. The cast frames in drawState9 follow deltaTime
        // instead.
        region = font.skillAnimation.getFrame(fighter.distanceMoved, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState9(float x, float y)
    {
        region = font.castAnimation.getFrame(controller.deltaTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState10(float x, float y)
    {
        // drawState13 draws the same standRegion, so states 10 and 13 look the same.
        region = font.standRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState11(float x, float y)
    {
        region = font.throwRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState12(float x, float y)
    {
        region = font.grabRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }
    
    @Override
    public void drawState13(float x, float y) 
    {
        region = font.standRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState20(float x, float y)
    {
        region = font.victoryAnimation.getStepFrame(fighter.lastStep, fighter);
        // hitCount 5 and, at frame 0, maxSpeed 70 are the highest values among the states that set
        // hitCount.
        fighter.hitCount = 5;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 70;
        
        if(fighter.frameIndex>=2 && fighter.frameIndex<=4)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex>=5 && fighter.frameIndex<=9)
            {
                    // push the fighter forward while the battle is running
                    if(!controller.paused && !controller.overlapping)
                    {
                    // Position and bounds move together by 5 pixels per draw call, so the hitbox
                    // stays under the sprite. This is skipped while paused or overlapping.
                    // Example: facing -1 over frames 5 to 9 drawn once each moves the fighter 25
                    // pixels left.
                    fighter.position.x+=5*fighter.facing;
                    fighter.bounds.position.x+=5*fighter.facing;
                    }
             graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
            }
            else
                if(fighter.frameIndex==1)
                    graphics.drawRegionRotated(x, y, 192*fighter.facing , 128, -90, region);
                else
                    graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawState14(float x, float y)
    {
        region = font.readyRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState15(float x, float y)
    {
        region = font.hitRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState16(float x, float y)
    {        
        region = font.jumpRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState17(float x, float y)
    {
        region = font.fallRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawOverlay(float x, float y)
    {
        // drawOverlay and drawAura take shared GameResources regions instead of the fighter's set,
        // but still flip with facing.
        region = GameResources.teleportStand;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState21(float x, float y)
    {
        region = font.thumbnailRegion;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawAura(float x, float y)
    {
        region = GameResources.teleportGround;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawState18(float x, float y)
    {
        region = font.jumpAnimation.getStepFrame(fighter.lastStep, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing, 128, region);
    }    
    
    @Override
    public void setPosition(float x, float y)
    {
        // setPosition ignores x and y. For animation 20 only, it repeats drawState20's hitCount,
        // maxSpeed and movement steps without drawing anything.
        if(fighter.animationId!=20) return;
        fighter.hitCount = 5;
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 70;
        
        if(fighter.frameIndex>=5 && fighter.frameIndex<=9)
            if(!controller.paused && !controller.overlapping)
            {
                fighter.position.x+=5*fighter.facing;
                fighter.bounds.position.x+=5*fighter.facing;
            }
    }
    
    @Override
    public void drawState19(float x, float y)
    {
        
        // maxSpeed 160 at frame 0 is the largest value set here. Frames 5 to 10 are drawn 256 wide
        // and frame 11 is 192 wide.
        region = font.specialMoveAnimation.getStepFrame(fighter.lastStep, fighter);
        if(fighter.frameIndex==0)
            fighter.maxSpeed = 160;
        
        fighter.hitCount = 3;
        Graphics g=graphics;
        if(fighter.frameIndex>=5 && fighter.frameIndex<=10)
            g.drawRegion(x, y, 256*fighter.facing , 128, region);
        
        
        else
            if(fighter.frameIndex==11)
                g.drawRegion(x, y, 192*fighter.facing , 128, region);
            else
                g.drawRegion(x, y, 128*fighter.facing , 128, region);
            
            // cast effect in front of the fighter
            g=graphics;
            // This chain sits outside the body's if-else, so the effect is drawn after the body,
            // one fighter width ahead at y+32, 192 square. Frames 5 to 8 use attack frames 0 to 3,
            // and frames 9 and 10 both use frame 4. Example: facing -1 at frame 7 draws attack
            // frame 2 at x-128 with width -192.
            if(fighter.frameIndex==5)
                g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, font.attackAnimation.getFrame(0));
            else if(fighter.frameIndex==6)
                g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, font.attackAnimation.getFrame(1));
                else if(fighter.frameIndex==7) 
                    g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, font.attackAnimation.getFrame(2));
                    else if(fighter.frameIndex==8)
                        g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, font.attackAnimation.getFrame(3));    
                        else if(fighter.frameIndex==9 || fighter.frameIndex==10)
                             g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, font.attackAnimation.getFrame(4));  
        
        
    }
    
}
