package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class UnitStateDrawer extends Scene
{
    public UnitStateDrawer(Graphics g, BattleController bc, Fighter f)
    {
        graphics = g;
        controller = bc;
        fighter = f;
        sprites = f.sprites;
        animation = sprites.animation;
        // If the fighter is neither of the controller's fighters, this picks fighterOne.
        opponent = fighter == controller.fighterOne ? controller.fighterTwo : controller.fighterOne;
        
        // staticGuard starts true, so drawGuard shows the fixed guardFrame until something clears
        // it.
        fighter.usesDrawer = true;
        fighter.staticGuard = true;
    }

    @Override
    public void start()
    {
        // start and finish pair begin and end on the same graphics.
        graphics.begin(animation);
    }

    @Override
    public void drawIdle(float x, float y)
    {
        // Idle and defeat frames are keyed to battleTime, not to the fighter's stateTime.
        region = sprites.idle.frameFor(controller.battleTime, fighter);
        // Width takes the sign of facing, and height stays 128.
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawShadow(float x, float y, float o)
    {
        // o scales only the width, and height stays 64.
        graphics.drawRegion(x, y, o*64 , 64, sprites.shadow);
    }

    @Override
    public void drawScaled(float x, float y, float w, float h)
    {
        // Any w and h can be passed, but w still takes the sign of facing, and the frame comes
        // from the guard animation.
        region = sprites.guard.frame(fighter.stateTime);   
        graphics.drawRegion(x, y, w*fighter.facing , h, region);
    }

    @Override
    public void finish()
    {
        graphics.end();
    }

    @Override
    public void drawGuard(float x, float y)
    {
        // The guard animation follows stateTime only when staticGuard is false.
        region = fighter.staticGuard ? sprites.guardFrame : sprites.guard.frame(fighter.stateTime);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void stop()
    {
        animation.stop();
    }
    
    @Override
    public void drawAttack(float x, float y)
    {
        region = sprites.attack.frame(fighter.stateTime);
        // Unlike the other states, width ignores facing here. It is always 128, while
        // drawAttackMirrored always uses -128.
        graphics.drawRegion(x, y, 128, 128, region);
    }

    @Override
    public void release()
    {
        
    }

    @Override
    public void drawAttackMirrored(float x, float y)
    {
        region = sprites.attack.frame(fighter.stateTime);
        graphics.drawRegion(x, y, -128, 128, region);
    }

    @Override
    public void drawSkillOne(float x, float y)
    {
        // The branches below read frameIndex after nextFrame has been given the fighter, so this
        // call must stay first. skillPower is written on every call while frameIndex is 0, always
        // with the same value.
        region = sprites.skillOne.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 2;
        if(fighter.frameIndex==0)
            fighter.skillPower = 35;
        
        // Widths are multiples of the 128 base: 256 is twice, 192 is one and a half. x is
        // unchanged, so a wider frame extends only on the side given by the sign of facing.
        if(fighter.frameIndex==2 || fighter.frameIndex==3) 
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==4)
                graphics.drawRegion(x, y, 192*fighter.facing, 128, region);
        else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawSkillTwo(float x, float y)
    {
        region = sprites.skillTwo.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 2;
        if(fighter.frameIndex==0)
            fighter.skillPower = 35;
        
        Graphics g=graphics;
        // Frames 3 to 5 shift x by 2 units against facing. For example, x 100 with facing 1 is
        // drawn at 98.
        if(fighter.frameIndex==2)
        {
            // effect frame drawn above the fighter
            g.drawRegion(x, y+64, 192*fighter.facing , 128, sprites.skillTwoEffect);
            g.drawRegion(x, y, 192*fighter.facing , 128, region);
        }
        else if(fighter.frameIndex>=3 && fighter.frameIndex<=5)
                g.drawRegion(x-2*fighter.facing, y, 192*fighter.facing , 128, region);
            else
                g.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawSkillThree(float x, float y)
    {
        region = sprites.skillThree.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 2;
        if(fighter.frameIndex==0)
            fighter.skillPower = 35;
        
        if(fighter.frameIndex==2 || fighter.frameIndex==1)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==3)
                graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawSkillFour(float x, float y)
    {
        region = sprites.skillFour.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 4;
        if(fighter.frameIndex==0)
            fighter.skillPower = 35;
        
        if(fighter.frameIndex>=4 && fighter.frameIndex<=7)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==3)
                graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawSkillFive(float x, float y)
    {
        region = sprites.skillFive.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 3;
        if(fighter.frameIndex==0)
            fighter.skillPower = 35;  
        
        if(fighter.frameIndex==3 || fighter.frameIndex==5)
            graphics.drawRegion(x, y, 192*fighter.facing , 128, region);
        else
            if(fighter.frameIndex==4)
                graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
            else
                graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        
    }

    @Override
    public void drawHurt(float x, float y)
    {
        region = sprites.hurt.frameFor(fighter.stateTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawDefeat(float x, float y)
    {
        region = sprites.defeat.frameFor(controller.battleTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawCrouch(float x, float y)
    {
        region = sprites.crouch;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawJump(float x, float y)
    {
        region = sprites.jump;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawRun(float x, float y)
    {
        region = sprites.run;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }
    
    @Override
    public void drawBlock(float x, float y) 
    {
        // Block reuses the crouch sprite.
        region = sprites.crouch;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawFinisher(float x, float y)
    {
        region = sprites.finisher.nextFrame(fighter.skillTime, fighter);
        fighter.skillLevel = 5;
        if(fighter.frameIndex==0)
            fighter.skillPower = 70;
        
        // Frames 2 to 9 use double width. Frame 1 is the only rotated draw: 192 wide, turned by
        // -90.
        if(fighter.frameIndex>=2 && fighter.frameIndex<=4)
            graphics.drawRegion(x, y, 256*fighter.facing , 128, region);
        else
            if(fighter.frameIndex>=5 && fighter.frameIndex<=9)
            {
                    // push the fighter forward while the battle is running
                    if(!controller.paused && !controller.finished)
                    {
                    // Position and body move by the same amount so they stay aligned. The push is
                    // 5 units per call, so the distance covered over frames 5 to 9 depends on how
                    // many times this runs, and nothing is added while paused or finished.
                    fighter.position.x+=5*fighter.facing;
                    fighter.body.position.x+=5*fighter.facing;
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
    public void drawSpecialA(float x, float y)
    {
        region = sprites.specialA;
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
    }

    @Override
    public void drawSpecialB(float x, float y)
    {
        region = sprites.specialB;
        // Specials B to H take their sign from effectFacing instead of facing.
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialC(float x, float y)
    {        
        region = sprites.specialC;
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialD(float x, float y)
    {
        region = sprites.specialD;
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialE(float x, float y)
    {
        // Specials E and G come from GameResources rather than this fighter's sprites.
        region = GameResources.specialE;
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialF(float x, float y)
    {
        region = sprites.specialF;
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialG(float x, float y)
    {
        region = GameResources.specialG;
        graphics.drawRegion(x, y, 128*fighter.effectFacing , 128, region);
    }

    @Override
    public void drawSpecialH(float x, float y)
    {
        region = sprites.specialH.nextFrame(fighter.skillTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.effectFacing, 128, region);
    }    
    
    @Override
    public void drawCharge(float x, float y)
    {
        // Only action 20 gets the finisher's power and push here, and nothing is drawn. Frames 5
        // to 9 move position and body by 5*facing per call, as drawFinisher does.
        if(fighter.actionId!=20) return;
        fighter.skillLevel = 5;
        if(fighter.frameIndex==0)
            fighter.skillPower = 70;
        
        if(fighter.frameIndex>=5 && fighter.frameIndex<=9)
            if(!controller.paused && !controller.finished)
            {
                fighter.position.x+=5*fighter.facing;
                fighter.body.position.x+=5*fighter.facing;
            }
    }
    
    @Override
    public void drawCast(float x, float y)
    {
        
        region = sprites.cast.nextFrame(fighter.skillTime, fighter);
        graphics.drawRegion(x, y, 128*fighter.facing , 128, region);
        if(fighter.frameIndex==0)
            fighter.skillPower = 160;
        
        fighter.skillLevel = 3;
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
            // castEffect frames 0 to 3 follow frameIndex 5 to 8, and frameIndex 9 and 10 both show
            // frame 4. No effect is drawn outside 5 to 10. The effect sits 128 units ahead along
            // facing, offset 32 in y, 192 by 192.
            if(fighter.frameIndex==5)
                g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, sprites.castEffect.frame(0));
            else if(fighter.frameIndex==6)
                g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, sprites.castEffect.frame(1));
                else if(fighter.frameIndex==7) 
                    g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, sprites.castEffect.frame(2));
                    else if(fighter.frameIndex==8)
                        g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, sprites.castEffect.frame(3));    
                        else if(fighter.frameIndex==9 || fighter.frameIndex==10)
                             g.drawRegion(x+128*fighter.facing, y+32, 192*fighter.facing, 192, sprites.castEffect.frame(4));  
        
        
    }
    
}
