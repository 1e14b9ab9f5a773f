/*
 * Draws one fighter in a battle by choosing a region for the current pose and passing it to
 * Graphics.drawRegion at the given x,y. A caller is expected to call beginDraw, which opens a
 * batch on the fighter's sprite sheet, then one or more draw methods, then endDraw. Frames come
 * from animations indexed by the battle's deltaTime, by self.distanceMoved or by self.lastStep, or
 * from fixed single regions. On-screen width is usually self.lane or self.facing times 96 or 128,
 * at a height of 128. Some pose methods also write to the fighter itself: drawState3, drawState19
 * and drawState20 set hitCount, and drawState19 and drawState20 set maxSpeed.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

public class PoseRenderer extends Scene {
    /**
     * self is the fighter being drawn. enemy is the other fighter held by the BattleController.
     */
    Fighter self, enemy;
    CharacterSpriteSet sprites;
    /**
     * A scratch field that each draw method overwrites before use, so nothing carries over between
     * calls.
     */
    TextureRegion frame;
    Texture spriteSheet;


    public PoseRenderer(Graphics g, BattleController bc, Fighter fighter) {

        this.graphics = g;
        this.camera = bc;
        this.self = fighter;
        // The sprite set comes from the fighter's animationHit field and is also stored in the
        // inherited font field.
        this.sprites = fighter.animationHit;
        font = sprites;
        this.spriteSheet = sprites.texture;
        // The enemy is chosen by reference comparison. If self is not bc.leftFighter, enemy
        // becomes leftFighter, even when self is not rightFighter either.
        if (self == bc.leftFighter)
            enemy = bc.rightFighter;
        else
            enemy = bc.leftFighter;

    }

    @Override
    public void beginDraw(){

        // Must come before any draw call and be matched by endDraw.
        graphics.beginBatch(spriteSheet);
    }

    @Override
    public void drawState23(float x, float y) {

        // The looping frame is chosen from the controller's deltaTime, with self passed along,
        // rather than from the fighter's distance.
        frame = sprites.runAnimation.getLoopingFrame(camera.deltaTime, self);

        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawPortrait(float x, float y, float scale) {

        // scale multiplies only the width. The height stays 64 whatever scale is.
        graphics.drawRegion(x, y, scale * 64.0F, 64.0F, sprites.portraitFrame);

    }

    @Override
    public void drawScaled(float x, float y, float scale, float height) {
        // The frame follows distanceMoved, and the width is lane times scale. For example, lane 1
        // with scale 96 draws a 96-wide region at the given height.
        frame = sprites.walkAnimation.getKeyFrame(self.distanceMoved);
        graphics.drawRegion(x, y, (float) self.lane * scale, height, frame);

    }

    @Override
    public void endDraw() {
        graphics.endBatch();
    }

    @Override
    public void drawDefault(float x, float y) {

        frame = sprites.walkAnimation.getKeyFrame(self.distanceMoved);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void release(){

        // spriteSheet is the same object as sprites.texture, so any other holder of that sprite
        // set sees the disposed texture too.
        spriteSheet.dispose();
    }

    @Override
    public void drawState2(float x, float y) {

        frame = sprites.dashAnimation.getKeyFrame(self.distanceMoved);
        // drawState1 differs from this method only in the width's sign, 128 here against -128
        // there. Both use the dash frame.
        graphics.drawRegion(x, y, 128.0F, 128.0F, frame);
    }

    @Override
    public void play() {
    }

    @Override
    public void drawState1(float x, float y) {

        frame = sprites.dashAnimation.getKeyFrame(self.distanceMoved);
        graphics.drawRegion(x, y, -128.0F, 128.0F, frame);
    }

    @Override
    public void drawState3(float x, float y) {

        // The width is chosen after the frame is fetched. Frame index 0 gets lane times 96 and
        // later frames get lane times 128. 96 by 128 suits a 64-by-96 region and 128 by 128 a
        // 96-by-96 one, both a 4/3 scale.
        frame = sprites.specialAnimation.getFrameOnce(self.lastStep, self);
        // Writes hitCount on every draw of this pose, not only once.
        self.hitCount = 2;
        if (self.frameIndex == 0) {
            graphics.drawRegion(x, y, (float) self.lane * 96.0F, 128.0F, frame);
        } else {
            graphics.drawRegion(x, y, (float) self.lane * 128.0F, 128.0F, frame);
        }

    }

    @Override
    public void drawState4(float x, float y) {

        frame = sprites.chargeAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (float) self.lane * 96.0F, 128.0F, frame);
    }

    @Override
    public void drawState5(float x, float y) {

        frame = sprites.blockAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawState6(float x, float y) {

        frame = sprites.kickAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawState7(float x, float y) {

        frame = sprites.ultimateAnimation.getFrameOnce(self.lastStep, self);

        if (self.frameIndex == 0) {
            graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
        } else {
            graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
        }
    }

    @Override
    public void drawState8(float x, float y) {

        // Unlike the other animated poses, the skill frame uses getFrame with distanceMoved.
        frame = sprites.skillAnimation.getFrame(self.distanceMoved);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);

    }

    @Override
    public void drawState9(float x, float y) {

        frame = sprites.castAnimation.getLoopingFrame(camera.deltaTime, self);
        graphics.drawRegion(x, y, (float) self.lane * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawState10(float x, float y) {

        // drawState10 and drawState13 draw the same stand frame at the same size.
        frame = sprites.standFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128, frame);
    }

    @Override
    public void drawState11(float x, float y) {

        frame = sprites.throwFrame;

        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawState12(float x, float y) {

        frame = sprites.grabFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawState13(float x, float y) {

        frame = sprites.standFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawState14(float x, float y) {

        frame = sprites.readyFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawState15(float x, float y) {

        frame = sprites.hitFrame;
        // The hit, jump, fall, thumbnail, teleport and jump-animation poses scale by self.facing
        // rather than self.lane.
        graphics.drawRegion(x, y, self.facing * 128, 128.0F, frame);
    }

    @Override
    public void drawState16(float x, float y) {

        frame = sprites.jumpFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawState17(float x, float y) {

        frame = sprites.fallFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawOverlay(float x, float y) {

        // The teleport regions come from GameResources, not from this fighter's sprite set.
        frame = GameResources.teleportStand;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawState21(float x, float y) {

        frame = sprites.thumbnailFrame;
        graphics.drawRegion(x, y, (float) self.facing * 96.0F, 128.0F, frame);
    }

    @Override
    public void drawAura(float x, float y) {

        frame = GameResources.teleportGround;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);
    }

    @Override
    public void drawState18(float x, float y) {

        frame = sprites.jumpAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);
    }

    @Override
    public void setPosition(float x, float y) {
    }

    @Override
    public void drawState19(float x, float y) {

        frame = sprites.specialMoveAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (self.lane * 128), 128.0F, frame);
        self.hitCount = 2;
        TextureRegion effect;
        // Branches on self.frameIndex as it stands after the getFrameOnce call. Frames 2, 3 and 4
        // to 5 add attack effect frames 0, 1 and 2, drawn one body width ahead at x plus lane
        // times 128. The last one is drawn wider, at lane times 160.
        if (self.frameIndex == 2) {
            effect = sprites.attackAnimation.getFrame(0);
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane * 128), 128.0F, effect);
            // maxSpeed is set to 160 only while frameIndex is 2.
            self.maxSpeed = 160.0F;
        } else if (self.frameIndex == 3) {
            effect = sprites.attackAnimation.getFrame(1);
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane* 128), 128.0F, effect);
        } else if (self.frameIndex == 4 || self.frameIndex == 5) {
            effect = sprites.attackAnimation.getFrame(2);
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane * 160), 128.0F, effect);
        }

    }

    @Override
    public void drawState20(float x, float y) {

        frame = sprites.victoryAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
        self.hitCount = 4;
        // From frameIndex 4 on, the hurt animation is overlaid 192 times lane to the side, at 256
        // by 192, and maxSpeed is set to 280. Earlier frames draw only the victory frame.
        if (self.frameIndex >= 4) {
            TextureRegion effect = sprites.hurtAnimation.getKeyFrame(self.distanceMoved);
            graphics.drawRegion(x + (self.lane* 192), y, (self.lane * 256), 192.0F, effect);
            self.maxSpeed = 280.0F;
        }

    }


}
