package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.Scene;
import com.dravevo.animefinalbattle.framework.graphics.Graphics;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.gameLow.BattleController;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;

/**
 * Draws one fighter's poses in a batch bound to that fighter's sprite sheet. Most widths are
 * self.lane or self.facing times a base width, so the sign follows the multiplier: lane 1 gives
 * 96, lane -1 gives -96.
 */
public class PoseRenderer extends Scene {


    public PoseRenderer(Graphics g, BattleController bc, Fighter fighter) {

        this.graphics = g;
        this.camera = bc;
        this.self = fighter;
        this.sprites = fighter.animationHit;
        this.spriteSheet = sprites.texture;
        // Compared by reference. A fighter that is neither side still gets leftFighter as enemy.
        if (self == bc.leftFighter)
            enemy = bc.rightFighter;
        else
            enemy = bc.leftFighter;

    }

    @Override
    public void drawBase(){

        // Every draw call must come after this and before flush(), because the batch is bound to
        // spriteSheet.
        graphics.beginBatch(spriteSheet);
    }

    @Override
    public void drawStanding(float x, float y) {

        // Advances by camera.deltaTime, unlike the pose methods that step by distanceMoved or
        // lastStep.
        frame = sprites.runAnimation.getLoopingFrame(camera.deltaTime, self);

        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawIcon(float x, float y, float scale) {

        // Scale changes only the width; the height stays 64. Scale 0.5 gives a 32 by 64 icon.
        graphics.drawRegion(x, y, scale * 64.0F, 64.0F, sprites.portraitFrame);

    }

    @Override
    public void drawScaled(float x, float y, float scale, float height) {
        frame = sprites.walkAnimation.getKeyFrame(self.distanceMoved);
        // Here the height comes from the caller, and lane scales the given width rather than a
        // fixed 96.
        graphics.drawRegion(x, y, (float) self.lane * scale, height, frame);

    }

    @Override
    public void flush() {
        graphics.endBatch();
    }

    @Override
    public void drawAttack(float x, float y) {

        frame = sprites.walkAnimation.getKeyFrame(self.distanceMoved);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void resetAnimation(){

        // This releases the same texture that drawBase binds. Call it only once nothing will be
        // drawn with this renderer.
        spriteSheet.dispose();
    }

    @Override
    public void drawGuard(float x, float y) {

        frame = sprites.dashAnimation.getKeyFrame(self.distanceMoved);
        // The guard width is a fixed 128, so it ignores lane. The mirrored variant passes -128.
        graphics.drawRegion(x, y, 128.0F, 128.0F, frame);
    }

    @Override
    public void skipIdle() {
    }

    @Override
    public void drawGuardMirrored(float x, float y) {

        frame = sprites.dashAnimation.getKeyFrame(self.distanceMoved);
        graphics.drawRegion(x, y, -128.0F, 128.0F, frame);
    }

    @Override
    public void drawHit(float x, float y) {

        frame = sprites.specialAnimation.getFrameOnce(self.lastStep, self);
        // Drawing this pose writes fighter state on every call, not just on entry.
        self.hitCount = 2;
        // Power level 0 draws 96 wide; any other level draws 128 wide.
        if (self.powerLevel == 0) {
            graphics.drawRegion(x, y, (float) self.lane * 96.0F, 128.0F, frame);
        } else {
            graphics.drawRegion(x, y, (float) self.lane * 128.0F, 128.0F, frame);
        }

    }

    @Override
    public void drawDodge(float x, float y) {

        frame = sprites.chargeAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (float) self.lane * 96.0F, 128.0F, frame);
    }

    @Override
    public void drawJump(float x, float y) {

        frame = sprites.blockAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawCrouch(float x, float y) {

        frame = sprites.kickAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
    }

    @Override
    public void drawKnockback(float x, float y) {

        frame = sprites.ultimateAnimation.getFrameOnce(self.lastStep, self);

        if (self.powerLevel == 0) {
            graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
        } else {
            graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
        }
    }

    @Override
    public void drawCharge(float x, float y) {

        frame = sprites.skillAnimation.getLoopingFrame(self.distanceMoved, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);

    }

    @Override
    public void drawSpecial(float x, float y) {

        frame = sprites.castAnimation.getLoopingFrame(camera.deltaTime, self);
        graphics.drawRegion(x, y, (float) self.lane * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawFinish(float x, float y) {

        // Finish and down share standFrame.
        frame = sprites.standFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128, frame);
    }

    @Override
    public void drawWin(float x, float y) {

        frame = sprites.throwFrame;

        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawLose(float x, float y) {

        frame = sprites.grabFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawDown(float x, float y) {

        frame = sprites.standFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawRecover(float x, float y) {

        frame = sprites.readyFrame;
        graphics.drawRegion(x, y, self.lane * 128, 128.0F, frame);
    }

    @Override
    public void drawAirborne(float x, float y) {

        frame = sprites.hitFrame;
        // From here on, width follows facing, not lane.
        graphics.drawRegion(x, y, self.facing * 128, 128.0F, frame);
    }

    @Override
    public void drawLanding(float x, float y) {

        frame = sprites.jumpFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawBlock(float x, float y) {

        frame = sprites.fallFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawPowerUp(float x, float y) {

        // The frame comes from the shared GameResources, not from this fighter's sprite set.
        frame = GameResources.powerUpFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);

    }

    @Override
    public void drawTaunt(float x, float y) {

        frame = sprites.thumbnailFrame;
        graphics.drawRegion(x, y, (float) self.facing * 96.0F, 128.0F, frame);
    }

    @Override
    public void drawVictory(float x, float y) {

        frame = GameResources.victoryFrame;
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);
    }

    @Override
    public void drawSpecialMove(float x, float y) {

        frame = sprites.jumpAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (float) self.facing * 128.0F, 128.0F, frame);
    }

    @Override
    public void skipFrame(float x, float y) {
    }

    @Override
    public void drawSuperMove(float x, float y) {

        frame = sprites.specialMoveAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, (self.lane * 128), 128.0F, frame);
        // This is set even when no effect is drawn below.
        self.hitCount = 2;
        TextureRegion effect;
        if (self.powerLevel == 2) {
            effect = sprites.attackAnimation.getFrame(0);
            // The effect sits one body-width ahead: with lane 1 and x 100 it starts at 228.
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane * 128), 128.0F, effect);
            // Only level 2 changes maxSpeed. Levels 3 to 5 leave it as it was, and levels outside
            // 2 to 5 draw no effect.
            self.maxSpeed = 160.0F;
        } else if (self.powerLevel == 3) {
            effect = sprites.attackAnimation.getFrame(1);
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane* 128), 128.0F, effect);
        } else if (self.powerLevel == 4 || self.powerLevel == 5) {
            effect = sprites.attackAnimation.getFrame(2);
            // Level 4 or 5 widens the effect to lane*160.
            graphics.drawRegion(x + (self.lane * 128), y, (self.lane * 160), 128.0F, effect);
        }

    }

    @Override
    public void drawUltimate(float x, float y) {

        frame = sprites.victoryAnimation.getFrameOnce(self.lastStep, self);
        graphics.drawRegion(x, y, self.lane * 96, 128.0F, frame);
        self.hitCount = 4;
        // The effect is 256 by 192 and starts 192 ahead. With lane 1 that leaves 96 between the
        // 96-wide body and the effect.
        if (self.powerLevel >= 4) {
            TextureRegion effect = sprites.hurtAnimation.getKeyFrame(self.distanceMoved);
            graphics.drawRegion(x + (self.lane* 192), y, (self.lane * 256), 192.0F, effect);
            self.maxSpeed = 280.0F;
        }

    }


}
