/*
 * Loads sasuke_1.png as a single texture with GL_NEAREST filtering, then describes each pose as a
 * pixel rectangle or a sequence of rectangles on that sheet. Every getter builds new TextureRegion
 * or Animation objects on each call, so repeated calls allocate again. The sheet is laid out in
 * rows 96 px tall, starting at y = 0, 96, 192 and so on, and a row ends at x = 1024 (960 + 64),
 * where the next frame wraps to x = 0 of the following row. Guard, idle, hurt, crouch, death and
 * defeat return null, so callers must handle a missing pose.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class SasukeSprites extends SpriteSet {
    Texture sheet;

    public SasukeSprites(GameActivity game) {
        super(game);
        this.game = game;

        // The sheet is stored both in this class's field and, just below, in the inherited texture
        // field; getTexture returns the former.
        sheet = new Texture(game,
                "sasuke_1.png",
                GLES10.GL_NEAREST);
        texture = sheet;
    }

    @Override
    public Texture getTexture() {
        return sheet;
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // The thumbnail is a standard 64×96 cell at the end of the victory row.
        return new TextureRegion(sheet, 896, 480, 64, 96);
    }

    @Override
    public TextureRegion getReadyFrame() {
        // Returns a new region with the same rectangle as the stand frame, so it is not the same
        // object.
        return getStandFrame();
    }


    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(sheet, 384, 288, 64, 96);
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(sheet, 320, 288, 64, 96);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(sheet, 256, 288, 64, 96);
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(sheet, 448, 288, 64, 96);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(sheet, 512, 288, 64, 96);
    }

    @Override
    public TextureRegion getFallFrame() {
        // The fall frame is only 32 px wide, half of a standard cell. The jump frames start right
        // after it, at x = 576 + 32 = 608.
        return new TextureRegion(sheet, 576, 288, 32, 96);
    }

    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // This frame is 96×64, wider than it is tall. It fills the gap in the kick row between 384
        // + 96 = 480 and 576.
        return new TextureRegion(sheet, 480, 192, 96, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        // The air frame uses the same rectangle as the first frame of the run animation.
        return new TextureRegion(sheet, 0, 576, 64, 96);
    }

    @Override
    public Animation getBlockAnimation() {
        // Frames 3 and 4 (counting from 0) are 96 px wide. The sequence wraps from x = 928 + 96 =
        // 1024 to the next row at x = 0, y = 192.
        return new Animation(0.05f,
                new TextureRegion(sheet, 736, 96, 64, 96),
                new TextureRegion(sheet, 800, 96, 64, 96),
                new TextureRegion(sheet, 864, 96, 64, 96),
                new TextureRegion(sheet, 928, 96, 96, 96),
                new TextureRegion(sheet, 0, 192, 96, 96),
                new TextureRegion(sheet, 96, 192, 64, 96));
    }

    @Override
    public Animation getAttackAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 576, 480, 64, 96),
                new TextureRegion(sheet, 640, 480, 64, 96),
                new TextureRegion(sheet, 704, 480, 64, 96),
                new TextureRegion(sheet, 768, 480, 64, 96));
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait is a square 64×64 cell rather than the usual 64×96.
        return new TextureRegion(sheet, 832, 480, 64, 64);

    }

    @Override
    public Animation getHurtAnimation() {
        return null;
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 0, 0, 64, 96),
                new TextureRegion(sheet, 64, 0, 64, 96),
                new TextureRegion(sheet, 128, 0, 64, 96),
                new TextureRegion(sheet, 192, 0, 64, 96));
    }

    @Override
    public Animation getRunAnimation() {
        // All nine run frames lie in the row at y = 576, spaced 64 px apart.
        return new Animation(0.1f,
                new TextureRegion(sheet, 0, 576, 64, 96),
                new TextureRegion(sheet, 64, 576, 64, 96),
                new TextureRegion(sheet, 128, 576, 64, 96),
                new TextureRegion(sheet, 192, 576, 64, 96),
                new TextureRegion(sheet, 256, 576, 64, 96),
                new TextureRegion(sheet, 320, 576, 64, 96),
                new TextureRegion(sheet, 384, 576, 64, 96),
                new TextureRegion(sheet, 448, 576, 64, 96),
                new TextureRegion(sheet, 512, 576, 64, 96));
    }

    @Override
    public Animation getDashAnimation() {
        // The dash frames continue the top row directly after the four walk frames.
        return new Animation(0.1f,
                new TextureRegion(sheet, 256, 0, 64, 96),
                new TextureRegion(sheet, 320, 0, 64, 96),
                new TextureRegion(sheet, 384, 0, 64, 96),
                new TextureRegion(sheet, 448, 0, 64, 96),
                new TextureRegion(sheet, 512, 0, 64, 96),
                new TextureRegion(sheet, 576, 0, 64, 96));
    }

    @Override
    public Animation getChargeAnimation() {
        // Frame widths here grow from 64 to 128 and back down: 64, 64, 64, 96, 128, 96, 96, 64.
        // The row continues from the special animation's last frame at x = 0, y = 96.
        return new Animation(0.05f,
                new TextureRegion(sheet, 64, 96, 64, 96),
                new TextureRegion(sheet, 128, 96, 64, 96),
                new TextureRegion(sheet, 192, 96, 64, 96),
                new TextureRegion(sheet, 256, 96, 96, 96),
                new TextureRegion(sheet, 352, 96, 128, 96),
                new TextureRegion(sheet, 480, 96, 96, 96),
                new TextureRegion(sheet, 576, 96, 96, 96),
                new TextureRegion(sheet, 672, 96, 64, 96));
    }

    @Override
    public Animation getKickAnimation() {
        // Frames 1 and 3 are 96 px wide. The strip skips the region at 480–576, which is used by
        // the special frame.
        return new Animation(0.05f,
                new TextureRegion(sheet, 160, 192, 64, 96),
                new TextureRegion(sheet, 224, 192, 96, 96),
                new TextureRegion(sheet, 320, 192, 64, 96),
                new TextureRegion(sheet, 384, 192, 96, 96),
                new TextureRegion(sheet, 576, 192, 64, 96),
                new TextureRegion(sheet, 640, 192, 64, 96));
    }

    @Override
    public Animation getUltimateAnimation() {
        // The first frame reuses the kick's opening rectangle at (160, 192). Frames 3 and 4 are
        // 128 px wide, and 896 + 128 = 1024 wraps the next frame to (0, 288).
        return new Animation(0.05f,
                new TextureRegion(sheet, 160, 192, 64, 96),
                new TextureRegion(sheet, 704, 192, 96, 96),
                new TextureRegion(sheet, 800, 192, 96, 96),
                new TextureRegion(sheet, 896, 192, 128, 96),
                new TextureRegion(sheet, 0, 288, 128, 96),
                new TextureRegion(sheet, 128, 288, 64, 96),
                new TextureRegion(sheet, 192, 288, 64, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Animation getSkillAnimation() {
        // The skill animation starts at the end of row y = 288 and wraps to x = 0 of row y = 384.
        return new Animation(0.05f,
                new TextureRegion(sheet, 928, 288, 64, 96),
                new TextureRegion(sheet, 0, 384, 64, 96),
                new TextureRegion(sheet, 64, 384, 64, 96),
                new TextureRegion(sheet, 128, 384, 64, 96));
    }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getSpecialAnimation() {
        // Frame 3 is 96 px wide; after 928 + 64 the sequence wraps to (0, 96).
        return new Animation(0.05f,
                new TextureRegion(sheet, 640, 0, 64, 96),
                new TextureRegion(sheet, 704, 0, 64, 96),
                new TextureRegion(sheet, 768, 0, 64, 96),
                new TextureRegion(sheet, 832, 0, 96, 96),
                new TextureRegion(sheet, 928, 0, 64, 96),
                new TextureRegion(sheet, 0, 96, 64, 96));
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.05f,
                new TextureRegion(sheet, 608, 288, 64, 96),
                new TextureRegion(sheet, 672, 288, 64, 96),
                new TextureRegion(sheet, 736, 288, 64, 96),
                new TextureRegion(sheet, 800, 288, 64, 96),
                new TextureRegion(sheet, 864, 288, 64, 96));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // There are seven frames at indices 0 to 6, all standard 64×96 cells in row y = 384.
        return new Animation(0.1f,
                new TextureRegion(sheet, 320, 384, 64, 96),
                new TextureRegion(sheet, 384, 384, 64, 96),
                new TextureRegion(sheet, 448, 384, 64, 96),
                new TextureRegion(sheet, 512, 384, 64, 96),
                new TextureRegion(sheet, 576, 384, 64, 96),
                new TextureRegion(sheet, 640, 384, 64, 96),
                new TextureRegion(sheet, 704, 384, 64, 96));
    }

    @Override
    public Animation getCastAnimation() {
        // The cast animation has just two frames and alternates between them.
        return new Animation(0.05f,
                new TextureRegion(sheet, 192, 384, 64, 96),
                new TextureRegion(sheet, 256, 384, 64, 96));
    }

    @Override
    public Animation getVictoryAnimation() {
        // There are thirteen frames. The sequence runs from x = 768 to 960 in row y = 384, then
        // continues from x = 0 in row y = 480.
        return new Animation(0.1f,
                new TextureRegion(sheet, 768, 384, 64, 96),
                new TextureRegion(sheet, 832, 384, 64, 96),
                new TextureRegion(sheet, 896, 384, 64, 96),
                new TextureRegion(sheet, 960, 384, 64, 96),
                new TextureRegion(sheet, 0, 480, 64, 96),
                new TextureRegion(sheet, 64, 480, 64, 96),
                new TextureRegion(sheet, 128, 480, 64, 96),
                new TextureRegion(sheet, 192, 480, 64, 96),
                new TextureRegion(sheet, 256, 480, 64, 96),
                new TextureRegion(sheet, 320, 480, 64, 96),
                new TextureRegion(sheet, 384, 480, 64, 96),
                new TextureRegion(sheet, 448, 480, 64, 96),
                new TextureRegion(sheet, 512, 480, 64, 96));
    }
}
