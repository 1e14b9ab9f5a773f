/*
 * Draws one fighter's sprites during a battle, choosing each frame from the animation set held by
 * that fighter and placing it relative to a given x and y. Each drawState method handles one
 * animation state, and several also write the fighter's hit count, max speed, frame index or
 * position while drawing. setPosition repeats those writes without drawing. beginDraw opens a
 * batch on the animation set's texture, endDraw closes it, and release disposes that texture.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class CharacterSpriteDrawer extends Scene{
    /**
     * Holds the region chosen by the last draw call; every draw method overwrites it before use,
     * so it carries nothing between calls.
     */
    TextureRegion regions;
    Texture textures;

    /**
     * Takes its animation set and texture from the fighter passed in, and picks the opposing
     * fighter by comparing that fighter with the controller's left fighter. A fighter that is
     * neither of the two gets the left fighter as its opponent.
     */
    public CharacterSpriteDrawer(Graphics graphics, BattleController camera, Fighter physical){
        this.graphics = graphics;
        this.camera = camera;
        leftBound = physical;
        font = physical.animationHit;
        textures = font.texture;
        rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
        // Writes a 128 by 128 size and sets crouching on the fighter itself, so building the
        // drawer changes the fighter's state as well.
        physical.width = 128;
        physical.height = 128;
        physical.crouching = true;
    }

    @Override
    public void play(){}

    @Override
    public void beginDraw(){
        // Opens a batch on the texture taken from the animation set; endDraw closes it with
        // graphics.end().
        graphics.begin(textures);
    }

    @Override
    public void drawState23(float x, float y){
        // Unlike most states, this looping frame is picked from the controller's frame time and
        // the fighter, not from distanceMoved.
        regions = font.idleAnimation.getLoopFrame(camera.deltaTime, leftBound);
        // Shifting x back by 11 times lane offsets the wider 256-unit frame. With lane at -1 the
        // region starts 11 units to the right and has width -256.
        graphics.drawRegion((x-(leftBound.lane*11)),y+32,leftBound.lane*256, 192, regions);
    }

    @Override
    public void drawState9(float x, float y){
        regions = font.castAnimation.getFrame(camera.deltaTime, leftBound);
        graphics.drawRegion(x, y+32, leftBound.lane*128, 192, regions);
    }

    @Override
    public void drawDefault(float x, float y){
        regions = font.standAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y+32, leftBound.lane*192, 192, regions);
    }

    @Override
    public void drawState2(float x, float y){
        regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
        // Guard states 2 and 1 draw the same frame with fixed widths of +128 and -128, so they
        // ignore both lane and facing.
        graphics.drawRegion(x, y+32,  128,192, regions);
    }

    @Override
    public void drawState1(float x, float y){
        regions = font.guardAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y+32,  -128,192, regions);
    }

    @Override
    public void drawState15(float x, float y){
        regions = font.attackAnimation.getFrame(leftBound.distanceMoved);
        // Attack and hurt frames are taller, 256, and are raised to y+64. Their width sign comes
        // from facing rather than lane.
        graphics.drawRegion(x, y+64,  leftBound.facing*192,256, regions);
    }

    @Override
    public void drawState16(float x, float y){
        regions = font.hurtAnimation.getFrame(leftBound.distanceMoved);
        graphics.drawRegion(x, y+64,  leftBound.facing*192,256, regions);
    }

    @Override
    public void drawState12(float x, float y){
        regions = font.grabRegion;
        graphics.drawRegion(x, y+32,  leftBound.lane*192,192, regions);
    }

    @Override
    public void drawState17(float x, float y){
        regions = font.slideRegion;
        graphics.drawRegion(x, y+32,  leftBound.facing*192,192, regions);
    }

    @Override
    public void drawState3(float x, float y){
        regions = font.specialAnimation.getStepFrame(leftBound.lastStep,leftBound);
        // Drawing this state also sets the fighter's hit count and max speed, so skipping this
        // draw leaves those values as they were.
        leftBound.hitCount = 4;
        leftBound.maxSpeed = 64;
        graphics.drawRegion(x, y+32, leftBound.lane*192,192, regions);
    }

    @Override
    public void drawState10(float x, float y){
        regions = font.poseRegion;
        graphics.drawRegion(x, y+32, leftBound.lane*192,192, regions);
    }

    @Override
    public void drawState4(float x, float y){
        regions = font.chargeAnimation.getStepFrame(leftBound.lastStep,leftBound);
        leftBound.hitCount = 5;
        leftBound.maxSpeed = 128;
        // Frames 0 to 4 use a tall 128 by 256 box raised to y+64. Later frames switch to 256 by
        // 192 at y+32, and both keep the 38 times lane shift.
        if(leftBound.frameIndex >=0 && leftBound.frameIndex <= 4){
            graphics.drawRegion(x + (leftBound.lane*38), y+64, leftBound.lane*128, 256, regions);
        }else{
            graphics.drawRegion(x + (leftBound.lane*38), y+32, leftBound.lane*256, 192, regions);
        }

    }

    @Override
    public void drawState5(float x, float y){
        regions = font.blockAnimation.getStepFrame(leftBound.lastStep,leftBound);
        leftBound.hitCount = 8;
        leftBound.maxSpeed = 128;
        // During frames 7 to 11, max speed grows with the frame and an extra special region is
        // drawn further ahead each frame. At frame 9, max speed is 128 + 15*9 = 263 and the extra
        // region sits 180 times lane from x.
        if(leftBound.frameIndex >=7 && leftBound.frameIndex <= 11){
            leftBound.maxSpeed = 128+( 15*leftBound.frameIndex);
            graphics.drawRegion(x +((leftBound.frameIndex*20)*leftBound.lane), y+32, leftBound.lane*128, 128, font.specialRegion);
        }
        graphics.drawRegion(x, y+32, leftBound.lane*192, 192, regions);
    }

    @Override
    public void drawState6(float x, float y){
        regions = font.heavyAnimation.getStepFrame(leftBound.lastStep,leftBound);
        leftBound.hitCount = 6;
        // The frame index picks the box and offset: frames 0 to 3 are tall and raised, frame 4 is
        // plain, frame 5 shifts back 56 times lane, and frame 6 onward shifts ahead 114 times
        // lane.
        if(leftBound.frameIndex >=0 && leftBound.frameIndex <= 3){

            graphics.drawRegion(x, y+64, leftBound.lane*256, 256, regions);

        }else if(leftBound.frameIndex == 4){
            graphics.drawRegion(x, y+32, leftBound.lane*256, 192, regions);
        }else if(leftBound.frameIndex == 5){

            graphics.drawRegion(x -(leftBound.lane*56), y+32, leftBound.lane*256, 192, regions);
        }else if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 8){
            // While frames 6 to 8 play and the fighters neither overlap nor are paused, each call
            // moves the center and the bounds by 7 times lane together so they stay aligned.
            // Otherwise the frame index jumps to 8, ending this stretch.
            if(!camera.overlapping && !camera.paused){
                leftBound.center.x +=(float)(leftBound.lane*7);
                leftBound.bounds.position.x +=(float)(leftBound.lane*7);
            }else{
                leftBound.frameIndex = 8;
            }
            graphics.drawRegion(x + (leftBound.lane*114), y+32, leftBound.lane*256, 192, regions);
        }else{
            graphics.drawRegion(x + (leftBound.lane*114), y+32, leftBound.lane*256, 192, regions);
        }
    }

    @Override
    public void drawState7(float x, float y){
        regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep,leftBound);
        leftBound.hitCount = 5;
        leftBound.maxSpeed = 64;
        // Frames 0 to 3 draw at x, frame 4 at 66 times lane ahead, and any later frame at 98 times
        // lane ahead, always in the raised 256-high box.
        if(leftBound.frameIndex >=0 && leftBound.frameIndex <= 3){
            graphics.drawRegion(x , y+64, leftBound.lane*256,256, regions);
        }else if(leftBound.frameIndex == 4){
            graphics.drawRegion(x + (leftBound.lane*66), y+64, leftBound.lane*192,256, regions);
        }else{
            graphics.drawRegion(x + (leftBound.lane*98), y+64, leftBound.lane*192,256, regions);
        }
    }

    @Override
    public void drawState18(float x, float y){
        regions = font.spinAnimation.getStepFrame(leftBound.lastStep,leftBound);
        if(leftBound.frameIndex ==0){
            graphics.drawRegion(x, y+32, leftBound.facing*192,192, regions);
        }else{
            // Later spin frames shift by lane but take their width sign from facing, so the two
            // can point different ways.
            graphics.drawRegion(x + (leftBound.lane*48), y+32, leftBound.facing*128,192, regions);
        }
    }

    // Updates the fighter's attack state for the current animation id without drawing anything
    @Override
    public void setPosition(float x, float y){
        // Ids 5 and 6 repeat the state writes of drawState5 and drawState6, so state stays in step
        // whether or not the frame is drawn.
        if(leftBound.animationId == 5){
            leftBound.hitCount = 8;
            leftBound.maxSpeed = 128;
            if(leftBound.frameIndex >=7 && leftBound.frameIndex <= 11){
                leftBound.maxSpeed = 128+( 15*leftBound.frameIndex);
            }
        }else if(leftBound.animationId == 6){
            leftBound.hitCount = 6;
            if(leftBound.frameIndex >= 6 && leftBound.frameIndex <= 8){
                if(!camera.overlapping && !camera.paused){
                    leftBound.center.x += (float) (leftBound.lane * 7);
                    leftBound.bounds.position.x += (float) (leftBound.lane * 7);
                }else{
                    leftBound.frameIndex = 8;
                }
            }


        }else if(leftBound.animationId == 19){

            // Max speed is set only on frame 0, so later frames keep whatever value it holds then.
            if(leftBound.frameIndex == 0){
                leftBound.maxSpeed = 200;
            }
            leftBound.hitCount = 2;
            // Ids 19 and 20 also pass an interval and an amount to updateAttack each call: 0.08
            // and 10 for id 19, 0.05 and 25 for id 20.
            leftBound.updateAttack(0.08f,10);

        }else if(leftBound.animationId == 20){

            if(leftBound.frameIndex == 0){
                leftBound.maxSpeed = 300;
            }
            leftBound.hitCount = 14;
            leftBound.updateAttack(0.05f,25);

        }
    }

    @Override
    public void drawState19(float x, float y){
        regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep,leftBound);
        // The base frame is drawn at y with no lift. The extra frames below walk through the three
        // frames of crouchAnimation three times at different spots.
        graphics.drawRegion(x, y, leftBound.lane*192, 128, regions);
        // The extra frame index is the frame index minus the start of its band. At frame 6, frame
        // 1 of crouchAnimation is drawn 200 times lane ahead at y.
        if(leftBound.frameIndex >=2 && leftBound.frameIndex <= 4){
            graphics.drawRegion(x + (leftBound.lane*180), y+10, leftBound.lane*192, 128, font.crouchAnimation.getFrame(leftBound.frameIndex-2));
        }else if(leftBound.frameIndex >=5 && leftBound.frameIndex <= 7){
            graphics.drawRegion(x + (leftBound.lane*200), y, leftBound.lane*192, 128, font.crouchAnimation.getFrame(leftBound.frameIndex-5));
        }else if(leftBound.frameIndex >=8 && leftBound.frameIndex <= 10){
            graphics.drawRegion(x + (leftBound.lane*190), y-10, leftBound.lane*192, 128, font.crouchAnimation.getFrame(leftBound.frameIndex-8));
        }
    }

    @Override
    public void drawState20(float x, float y){
        regions = font.auraAnimation.getStepFrame(leftBound.lastStep,leftBound);
        graphics.drawRegion(x, y+32, leftBound.lane*192,192, regions);
        // As in drawState19, three bands of four frames each replay defeatAnimation frames 0 to 3
        // at 220, 240 and 230 times lane ahead. At frame 19, defeat frame 1 is drawn 240 times
        // lane ahead.
        if(leftBound.frameIndex >=14 && leftBound.frameIndex <= 17){
            graphics.drawRegion(x + (leftBound.lane*220), y+32, leftBound.lane*256,256, font.defeatAnimation.getFrame(leftBound.frameIndex-14));
        }else if(leftBound.frameIndex >=18 && leftBound.frameIndex <= 21){
            graphics.drawRegion(x + (leftBound.lane*240), y+32, leftBound.lane*256,256, font.defeatAnimation.getFrame(leftBound.frameIndex-18));
        }else if(leftBound.frameIndex >=22 && leftBound.frameIndex <= 25){
            graphics.drawRegion(x + (leftBound.lane*230), y+32, leftBound.lane*256,256, font.defeatAnimation.getFrame(leftBound.frameIndex-22));
        }
    }

    @Override
    public void drawOverlay(float x, float y){
        regions = GameResources.teleportStand;
        // The width is the negative of facing times 128, so its sign is always opposite to
        // facing's. drawAura uses the same box with a different region.
        graphics.drawRegion(x, y, -(1*leftBound.facing)*128,128, regions);
    }

    @Override
    public void drawAura(float x, float y){
        regions = GameResources.teleportGround;
        graphics.drawRegion(x, y, -(1*leftBound.facing)*128,128, regions);
    }

    @Override
    public void drawState21(float x, float y){
        regions = font.finishRegion;
        // Like the slide state, this static region takes its width sign from facing.
        graphics.drawRegion(x, y+32, leftBound.facing*192,192, regions);
    }

    @Override
    public void drawState13(float x, float y){
        // States 10, 13 and 14 all draw the same pose region in the same box.
        regions = font.poseRegion;
        graphics.drawRegion(x, y+32, leftBound.lane*192,192, regions);
    }


    @Override
    public void drawState11(float x, float y){
        regions = font.throwRegion;
        graphics.drawRegion(x, y+32, leftBound.lane *128,192, regions);
    }

    @Override
    public void drawState14(float x, float y){
        regions = font.poseRegion;
        graphics.drawRegion(x, y+32, leftBound.lane*192,192, regions);
    }

    @Override
    public void drawState8(float x, float y){
        regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
        // Uses the same 11 times lane shift and 256-unit width as the idle loop in drawState23.
        graphics.drawRegion((x-(leftBound.lane*11)), y+32, leftBound.lane*256,192, regions);
    }

    @Override
    public void drawPortrait(float x, float y, float scale){
        // Only the width is scaled; the height stays 64, and the width does not follow lane.
        graphics.drawRegion(x,y,scale*64,64,font.iconRegion);
    }

    @Override
    public void drawScaled(float x, float y, float scale, float size){
        regions = font.standAnimation.getFrame(leftBound.distanceMoved);
        // Here the width is the scale times lane and the height is the given size, so the y+32
        // lift used by the battle states is not applied.
        graphics.drawRegion(x, y, scale*leftBound.lane, size, regions);
    }


    @Override
    public void endDraw(){
        graphics.end();
    }

    @Override
    public void release(){
        // Disposes the texture taken from the fighter's animation set; beginDraw after this would
        // bind a disposed texture.
        textures.dispose();
    }

}
