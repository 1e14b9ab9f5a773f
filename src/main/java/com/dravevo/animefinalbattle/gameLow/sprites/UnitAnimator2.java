/*
 * Draws one fighter in battle from that fighter's animation set, picking a frame for each state
 * callback of the Scene base and drawing it through the shared Graphics batch. beginDraw opens the
 * batch on the set's texture before any drawing, endDraw closes it, and release disposes that
 * texture. Each state method reads fighter fields such as lane, facing, frameIndex, lastStep and
 * distanceMoved to choose and size frames. The attack states also write maxSpeed and hitCount
 * back, so drawing them changes the fighter's movement and hit data, and setPosition makes the
 * same kind of writes for animationId 20 without drawing.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class UnitAnimator2 extends Scene {

      /**
       * Body layer in the two-layer states, drawn after regions so it sits on top of the effect.
       */
      private TextureRegion currentFrame;
      /**
       * Frame chosen by the latest draw call; every call overwrites it, so it carries nothing from
       * one frame to the next.
       */
      TextureRegion regions;
      Texture textures;

      /**
       * leftBound is the fighter being drawn and rightBound is whichever of the controller's two
       * fighters it is not, compared by reference. Setting canBlock to true means drawDefault and
       * drawScaled show runAnimation frame 0 rather than the walk cycle while it stays true.
       */
      public UnitAnimator2(Graphics g, BattleController sc, Fighter fg) {
            graphics = g;
            camera = sc;
            leftBound = fg;
            font = fg.animationHit;
            textures = font.texture;
            rightBound = leftBound == camera.leftFighter ? camera.rightFighter : camera.leftFighter;
            fg.stunned = true;
            fg.canBlock = true;
      }

      @Override
      public void beginDraw() {
            // All drawRegion calls must come between this and endDraw.
            graphics.begin(textures);
      }

      @Override
      public void drawState23(float px, float py) {

            regions = font.runAnimation.getTimedFrame(camera.deltaTime, leftBound);
            // Advances by the controller's deltaTime; width is lane*128, so a lane of -1 gives
            // width -128, the same negated width drawState1 passes.
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawPortrait(float px, float py, float scale) {
            // Portrait width scales with scale while the height stays fixed at 64.
            graphics.drawRegion(px, py, scale * 64.0F, 64.0F, font.iconFrame);
      }

      @Override
      public void drawScaled(float px, float py, float scale,float angle) {

            // Walk frame indexed by distanceMoved while canBlock is false, otherwise the still
            // first run frame; drawDefault uses the same rule.
            regions = !leftBound.canBlock ? font.walkAnimation.getFrame(leftBound.distanceMoved) : font.runAnimation.getFrame(0);
            graphics.drawRegion(px, py, scale * leftBound.lane, angle, regions);
      }

      @Override
      public void endDraw() {
            graphics.end();
      }

      @Override
      public void drawDefault(float px, float py) {
            regions = !leftBound.canBlock ? font.walkAnimation.getFrame(leftBound.distanceMoved) : font.runAnimation.getFrame(0);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void release() {
            // Disposes the texture taken from the animation set, so no draw may use this animator
            // after release.
            textures.dispose();
      }

      @Override
      public void drawState2(float px, float py) {
            regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
            graphics.drawRegion(px, py, 128.0F, 128.0F, regions);
      }

      @Override
      public void play() {
      }

      @Override
      public void drawState1(float px, float py) {
            regions = font.dashAnimation.getFrame(leftBound.distanceMoved);
            // Same dash frame as drawState2, but with the width negated instead of following lane.
            graphics.drawRegion(px, py, -128.0F, 128.0F, regions);
      }

      @Override
      public void drawState3(float px, float py) {
             
            regions = font.specialAnimation.getStepFrame(leftBound.lastStep, leftBound);
            // hitCount is rewritten on every draw of this state, 2 here against 3 in drawState4,
            // so it holds the value of whichever state was drawn last.
            leftBound.hitCount = 2;
           
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
            

      }

      @Override
      public void drawState4(float px, float py) {
             
            regions = font.chargeAnimation.getStepFrame(leftBound.lastStep, leftBound);
            leftBound.hitCount = 3;
           
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);  
      }

      @Override
      public void drawState5(float px, float py) {

            regions = font.blockAnimation.getStepFrame(leftBound.lastStep, leftBound);
            // Clamps frameIndex to the last attack frame so the body holds its final pose while
            // the effect runs on; with 4 attack frames and frameIndex 6, frame 3 is drawn.
            currentFrame = leftBound.frameIndex > (font.attackAnimation.frames.length - 1) ? font.attackAnimation.getFrame(font.attackAnimation.frames.length - 1) : font.attackAnimation.getFrame(leftBound.frameIndex);

            // Only frame 0 sets maxSpeed; if frame 0 is drawn several times it is simply set
            // again.
            if (leftBound.frameIndex == 0) {
                  leftBound.maxSpeed = 35.0F;
            }
            leftBound.hitCount = 3;           
            // The effect is 192 wide and shifted lane*64: with lane 1 it spans px+64 to px+256,
            // and with lane -1 the offset and width both flip sign.
            graphics.drawRegion(px + (leftBound.lane * 64), py, leftBound.lane * 192, 128.0F,regions);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, currentFrame);
      }

      @Override
      public void drawState6(float px, float py) {

            regions = font.kickAnimation.getStepFrame(leftBound.lastStep, leftBound);
            // Same two-layer pattern as drawState5 with the kick effect, a first-frame maxSpeed of
            // 40 and hitCount 1.
            currentFrame = leftBound.frameIndex > (font.attackAnimation.frames.length - 1) ? font.attackAnimation.getFrame(font.attackAnimation.frames.length - 1) : font.attackAnimation.getFrame(leftBound.frameIndex);

            if (leftBound.frameIndex == 0) {
                  leftBound.maxSpeed = 40.0F;
            }
            leftBound.hitCount = 1;           
            graphics.drawRegion(px + (leftBound.lane * 64), py, leftBound.lane * 192, 128.0F,regions);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, currentFrame);
      }

      @Override
      public void drawState7(float px, float py) {
            
            regions = font.ultimateAnimation.getStepFrame(leftBound.lastStep, leftBound);
            // Same pattern again with the ultimate effect, maxSpeed 40 on frame 0 and hitCount 4.
            currentFrame = leftBound.frameIndex > (font.attackAnimation.frames.length - 1) ? font.attackAnimation.getFrame(font.attackAnimation.frames.length - 1) : font.attackAnimation.getFrame(leftBound.frameIndex);

            if (leftBound.frameIndex == 0) {
                  leftBound.maxSpeed = 40.0F;
            }
            leftBound.hitCount = 4;
           
            graphics.drawRegion(px + (leftBound.lane * 64), py, leftBound.lane * 192, 128.0F,regions);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, currentFrame);
      }

      @Override
      public void drawState8(float px, float py) {
            // Skill frames follow distanceMoved, not time or step.
            regions = font.skillAnimation.getFrame(leftBound.distanceMoved);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState9(float px, float py) {
            regions = font.castAnimation.getTimedFrame(camera.deltaTime, leftBound);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState10(float px, float py) {
            // Same region and size as drawState13.
            regions = font.standFrame;
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState11(float px, float py) {
            regions = font.throwRegion;
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState12(float px, float py) {
            regions = font.grabRegion;
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState13(float px, float py) {
            regions = font.standFrame;
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }

      @Override
      public void drawState14(float px, float py) {
            regions = font.readyRegion;
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, regions);
      }
      
      @Override
      public void drawState15(float px, float py) {
            regions = font.hitRegion;
            // From here on width follows facing rather than lane.
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      @Override
      public void drawState16(float px, float py) {
            regions = font.jumpRegion;
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      
      @Override
      public void drawState17(float px, float py) {
            regions = font.fallRegion;
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      @Override
      public void drawOverlay(float px, float py) {
            // Uses a shared region from GameResources rather than this fighter's set.
            regions = GameResources.teleportStand;
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      @Override
      public void drawState21(float px, float py) {
            regions = font.thumbnailRegion;
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      @Override
      public void drawAura(float px, float py) {
            regions = GameResources.teleportGround;
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }

      @Override
      public void drawState18(float px, float py) {
            regions = font.jumpAnimation.getStepFrame(leftBound.lastStep, leftBound);
            graphics.drawRegion(px, py, leftBound.facing * 128, 128.0F, regions);
      }
      @Override
      public void setPosition(float px, float py) {
      // Draws nothing and acts only for animationId 20; frames other than 0, 7 and 12 leave
      // maxSpeed as it was, so frames 1 to 6 keep 128 and frames 7 to 11 keep 256.
      if (leftBound.animationId == 20) {
      // speed steps up at fixed frames of the sequence
      if (leftBound.frameIndex == 0) {
                        leftBound.maxSpeed = 128.0F;
                  } else if (leftBound.frameIndex == 7) {
                        leftBound.maxSpeed = 256.0F;
                  } else if (leftBound.frameIndex == 12) {
                        leftBound.maxSpeed = 320.0F;
                  }
            // Runs on every call during animation 20, not only on the frames that change speed.
            leftBound.updateAttack(.05f, 16);
            leftBound.hitCount = 1;
      }
      }
      @Override
      public void drawState19(float px, float py) {
            
            regions = font.specialMoveAnimation.getStepFrame(leftBound.lastStep, leftBound);
            // The body layer here comes from hurtAnimation, clamped to its last frame the same way
            // the attack states clamp theirs.
            currentFrame = leftBound.frameIndex > (font.hurtAnimation.frames.length - 1) ? font.hurtAnimation.getFrame(font.hurtAnimation.frames.length - 1) : font.hurtAnimation.getFrame(leftBound.frameIndex);

            if (leftBound.frameIndex == 0) {
                  leftBound.maxSpeed = 128.0F;
            }
            leftBound.hitCount = 4;
           
            graphics.drawRegion(px + (leftBound.lane * 64), py, leftBound.lane * 192, 128.0F,regions);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, currentFrame);
      }

      @Override
      public void drawState20(float px, float py) {
            regions = font.victoryAnimation.getStepFrame(leftBound.lastStep, leftBound);
            currentFrame = leftBound.frameIndex > (font.crouchAnimation.frames.length - 1) ? font.crouchAnimation.getFrame(font.crouchAnimation.frames.length - 1) : font.crouchAnimation.getFrame(leftBound.frameIndex);           
            // The effect moves out 15 units per frame beyond a 64 offset: at frameIndex 4 with
            // lane 1 it is drawn at px + (60 + 64) = px + 124, and with lane -1 at px - 124, while
            // the crouch body stays at px.
            float dis = leftBound.frameIndex * 15;
            graphics.drawRegion(px + (dis + 64.0F) * leftBound.lane, py, leftBound.lane * 192, 128.0F,regions);
            graphics.drawRegion(px, py, leftBound.lane * 128, 128.0F, currentFrame);
      }
}
