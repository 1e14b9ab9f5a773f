/*
 * Cuts one character's poses out of a single sprite sheet, luffy.png. The constructor loads that
 * texture once. Each getter then builds TextureRegion rectangles from it, either one rectangle or
 * several wrapped in an Animation whose first argument is a timing value. Every getter allocates
 * new objects on each call, so a caller that keeps the result avoids slicing again. Some getters
 * return null, and several single-frame getters repeat the same rectangle.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * Fills in the SpriteSet getters for one character. Every rectangle below reads the texture field,
 * which the constructor assigns before any getter can run.
 */
public class LuffyAnimations extends SpriteSet {
    public LuffyAnimations(GameActivity game){
        super(game);
        // The texture must be assigned here, because every non-null getter builds its regions from
        // it.
        this.game = game;
        // 9728 = GL_NEAREST filtering
        texture = new Texture(game, "luffy.png", 9728);
    }

    @Override
    public Animation getAttackAnimation() {
        // Returns null, so a caller asking for this animation has to check for null before playing
        // it; the hurt, crouch, defeat and death getters below do the same.
        return null;
    }

    @Override
    public Animation getHurtAnimation() {
        return null;
    }

    @Override
    public Animation getCrouchAnimation() {
        return null;
    }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait is a 64 by 64 cell on the y 832 row, the same row as the run frames and the
        // thumbnail.
        return new TextureRegion(texture, 384, 832, 64, 64);
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Returns null, as the air and guard frame getters do, so the caller gets no region for
        // these poses.
        return null;
    }

    @Override
    public Animation getRunAnimation() {
        // Six 64-wide frames step by 64 from x 448 to 768 on the y 832 row. The 0.1f timing sits
        // between the walk's 0.15f and the faster attack timings.
        return new Animation(0.1f, new TextureRegion(texture, 448, 832, 64, 64),
                new TextureRegion(texture, 512, 832, 64, 64),
                new TextureRegion(texture, 576, 832, 64, 64),
                new TextureRegion(texture, 640, 832, 64, 64),
                new TextureRegion(texture, 704, 832, 64, 64),
                new TextureRegion(texture, 768, 832, 64, 64)
        );
    }

    @Override
    public Animation getWalkAnimation() {
        // The sheet is read in one packing order: each frame's x is the previous x plus the
        // previous width. Each getter carries on where the one before it stopped; for example, the
        // walk ends at 128 + 64 = 192, which is where the dash begins.
        return new Animation(0.15f, new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.15f, new TextureRegion(texture, 192, 0, 64, 64),
                new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // These frames finish row 0 at x 960, and the charge animation starts the next 64-high row
        // at (0, 64).
        return new Animation(0.05f, new TextureRegion(texture, 704, 0, 64, 64),
                new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        // Frames here are 64 or 128 wide. The 128-wide frames at 192, 320 and 448 each advance x
        // by 128, so the next 64-wide frame starts at 448 + 128 = 576.
        return new Animation(0.05f, new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64),
                new TextureRegion(texture, 128, 64, 64, 64),
                new TextureRegion(texture, 192, 64, 128, 64),
                new TextureRegion(texture, 320, 64, 128, 64),
                new TextureRegion(texture, 448, 64, 128, 64),
                new TextureRegion(texture, 576, 64, 64, 64),
                new TextureRegion(texture, 640, 64, 64, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        // The frame at x 832 is 128 wide and ends at 960, and the next frame wraps to (0, 128). A
        // single Animation can therefore span two rows of the sheet.
        return new Animation(0.05f, new TextureRegion(texture, 704, 64, 64, 64),
                new TextureRegion(texture, 768, 64, 64, 64),
                new TextureRegion(texture, 832, 64, 128, 64),
                new TextureRegion(texture, 0, 128, 128, 64),
                new TextureRegion(texture, 128, 128, 128, 64),
                new TextureRegion(texture, 256, 128, 64, 64),
                new TextureRegion(texture, 320, 128, 64, 64),
                new TextureRegion(texture, 384, 128, 64, 64),
                new TextureRegion(texture, 448, 128, 64, 64));
    }

    @Override
    public Animation getKickAnimation() {
        // At 0.03f this is faster than every getter except the ultimate. The 128-wide frame at 896
        // reaches 1024, and the sequence then wraps to (0, 192).
        return new Animation(0.03f, new TextureRegion(texture, 512, 128, 64, 64),
                new TextureRegion(texture, 576, 128, 64, 64),
                new TextureRegion(texture, 640, 128, 128, 64),
                new TextureRegion(texture, 768, 128, 128, 64),
                new TextureRegion(texture, 896, 128, 128, 64),
                new TextureRegion(texture, 0, 192, 128, 64),
                new TextureRegion(texture, 128, 192, 128, 64),
                new TextureRegion(texture, 256, 192, 128, 64),
                new TextureRegion(texture, 384, 192, 128, 64),
                new TextureRegion(texture, 512, 192, 64, 64),
                new TextureRegion(texture, 576, 192, 64, 64));
    }

    @Override
    public Animation getJumpAnimation() {
        // Three 64-wide frames at x 832, 896 and 960 on the y 448 row, directly after the fall
        // frame at 768.
        return new Animation(0.12f, new TextureRegion(texture, 832, 448, 64, 64),
                new TextureRegion(texture, 896, 448, 64, 64),
                new TextureRegion(texture, 960, 448, 64, 64));
    }

    @Override
    public TextureRegion getGrabFrame() {
        // The grab cell at 576 and the throw cell at 512 sit on the y 448 row, between the
        // ultimate's last frame at 448 and the shared cell at 640.
        return new TextureRegion(texture, 576, 448, 64, 64);
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 512, 448, 64, 64);
    }

    @Override
    public Animation getUltimateAnimation() {
        // This is the longest sequence with the smallest timing: 20 frames at 0.02f. Widths grow
        // from 64 to 256 and shrink back to 64. Row y 320 ends with two 128-wide frames at 768 and
        // 896 so that the row fills to 1024.
        return new Animation(0.02f, new TextureRegion(texture, 640, 192, 64, 64),
                new TextureRegion(texture, 704, 192, 128, 64),
                new TextureRegion(texture, 832, 192, 128, 64),
                new TextureRegion(texture, 0, 256, 256, 64),
                new TextureRegion(texture, 256, 256, 256, 64),
                new TextureRegion(texture, 512, 256, 256, 64),
                new TextureRegion(texture, 768, 256, 256, 64),
                new TextureRegion(texture, 0, 320, 256, 64),
                new TextureRegion(texture, 256, 320, 256, 64),
                new TextureRegion(texture, 512, 320, 256, 64),
                new TextureRegion(texture, 768, 320, 128, 64),
                new TextureRegion(texture, 896, 320, 128, 64),
                new TextureRegion(texture, 0, 384, 256, 64),
                new TextureRegion(texture, 256, 384, 256, 64),
                new TextureRegion(texture, 512, 384, 256, 64),
                new TextureRegion(texture, 768, 384, 256, 64),
                new TextureRegion(texture, 0, 448, 256, 64),
                new TextureRegion(texture, 256, 448, 128, 64),
                new TextureRegion(texture, 384, 448, 64, 64),
                new TextureRegion(texture, 448, 448, 64, 64));
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // The special, stand and ready getters each repeat the (640, 448) rectangle in their own
        // code. Changing the numbers in one of them moves only that pose.
        return new TextureRegion(texture, 640, 448, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 640, 448, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return new TextureRegion(texture, 640, 448, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        // The hit and jump frames both use (704, 448), again as separate copies of the numbers.
        return new TextureRegion(texture, 704, 448, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 704, 448, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        // The fall cell at (768, 448) sits just left of the three jump animation frames.
        return new TextureRegion(texture, 768, 448, 64, 64);
    }

    @Override
    public Animation getSkillAnimation() {
        // This Animation holds a single frame, so it can only ever show one image. The cell at
        // (576, 576) comes right after the special move's last frame at 512.
        return new Animation(0.12f, new TextureRegion(texture, 576, 576, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // 16 frames that run from (0, 512) through (512, 576) and wrap after the 128-wide frame at
        // 896. Widths mix 64 and 128, so each x depends on the width of the frame before it.
        return new Animation(0.05f, new TextureRegion(texture, 0, 512, 64, 64),
                new TextureRegion(texture, 64, 512, 64, 64),
                new TextureRegion(texture, 128, 512, 64, 64),
                new TextureRegion(texture, 192, 512, 64, 64),
                new TextureRegion(texture, 256, 512, 128, 64),
                new TextureRegion(texture, 384, 512, 128, 64),
                new TextureRegion(texture, 512, 512, 128, 64),
                new TextureRegion(texture, 640, 512, 128, 64),
                new TextureRegion(texture, 768, 512, 128, 64),
                new TextureRegion(texture, 896, 512, 128, 64),
                new TextureRegion(texture, 0, 576, 128, 64),
                new TextureRegion(texture, 128, 576, 64, 64),
                new TextureRegion(texture, 192, 576, 128, 64),
                new TextureRegion(texture, 320, 576, 128, 64),
                new TextureRegion(texture, 448, 576, 64, 64),
                new TextureRegion(texture, 512, 576, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        // Two 64-wide frames at 640 and 704 on the y 576 row. They continue straight after the
        // skill frame.
        return new Animation(0.12f, new TextureRegion(texture, 640, 576, 64, 64),
                new TextureRegion(texture, 704, 576, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // 19 frames spanning rows y 576 to 832, with widths of 64, 128 and 256. The last frame at
        // (0, 832) starts the row that also holds the thumbnail, the portrait and the run frames.
        return new Animation(0.05f, new TextureRegion(texture, 768, 576, 64, 64),
                new TextureRegion(texture, 832, 576, 64, 64),
                new TextureRegion(texture, 896, 576, 64, 64),
                new TextureRegion(texture, 960, 576, 64, 64),
                new TextureRegion(texture, 0, 640, 64, 64),
                new TextureRegion(texture, 64, 640, 128, 64),
                new TextureRegion(texture, 192, 640, 256, 64),
                new TextureRegion(texture, 448, 640, 256, 64),
                new TextureRegion(texture, 704, 640, 256, 64),
                new TextureRegion(texture, 0, 704, 256, 64),
                new TextureRegion(texture, 256, 704, 256, 64),
                new TextureRegion(texture, 512, 704, 256, 64),
                new TextureRegion(texture, 768, 704, 256, 64),
                new TextureRegion(texture, 0, 768, 128, 64),
                new TextureRegion(texture, 128, 768, 256, 64),
                new TextureRegion(texture, 384, 768, 256, 64),
                new TextureRegion(texture, 640, 768, 256, 64),
                new TextureRegion(texture, 896, 768, 128, 64),
                new TextureRegion(texture, 0, 832, 64, 64));
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // The thumbnail at (192, 832) is a separate cell from the portrait at (384, 832), so the
        // two can show different images.
        return new TextureRegion(texture, 192, 832, 64, 64);
    }
}
