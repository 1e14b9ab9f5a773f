/*
 * Cuts every frame and animation of one fighter out of a single sprite sheet loaded from
 * sasuke.png. The constructor loads the sheet once and stores it both in its own field and in the
 * inherited texture field. Each getter then builds a new TextureRegion or Animation over fixed
 * rectangles of that sheet on every call, so callers that draw each frame should keep the result
 * rather than call again. Four getters (hurt, crouch, defeat, death) return null because the sheet
 * supplies no frames for them.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class HeroAnimations extends SpriteSet {
    /**
     * Shared source for every region below; assigned once in the constructor and never replaced in
     * this class.
     */
    Texture sheet;

    public HeroAnimations(GameActivity game) {
        super(game);
        this.game = game;

        sheet = new Texture(game, "sasuke.png", 9728);
        // Pointing the inherited texture at the same object means getTexture and any code reading
        // texture see one sheet, so disposing either disposes both.
        texture = sheet;
    }

    @Override
    public TextureRegion getGuardFrame() {
        // Same rectangle as the first run frame (832, 320), so guarding and the start of a run
        // show one pose.
        return new TextureRegion(sheet, 832, 320, 64, 64);
    }

    @Override
    public Animation getAttackAnimation() {
        // Five cells in a row along y 320, x stepping by 64 from 384 to 640.
        return new Animation(0.05f, new TextureRegion(sheet, 384, 320, 64, 64), new TextureRegion(sheet, 448, 320, 64, 64), new TextureRegion(sheet, 512, 320, 64, 64), new TextureRegion(sheet, 576, 320, 64, 64), new TextureRegion(sheet, 640, 320, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // Returns null, as the crouch, defeat and death getters do too; callers must check before
        // drawing.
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
        return sheet;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // Portrait, thumbnail (704) and guard (832) are single cells taken from the same row y 320
        // as the attack and victory frames.
        return new TextureRegion(sheet, 768, 320, 64, 64);
    }

    /** returns animation for running state */
    @Override
    public Animation getRunAnimation() {
        // The sequence wraps at the row's end: x 832, 896, 960 on row 320, then x 0 and 64 on row
        // 384.
        return new Animation(0.1f, new TextureRegion(sheet,832, 320, 64, 64),
                                   new TextureRegion(sheet,896, 320, 64, 64),
                                   new TextureRegion(sheet,960, 320, 64, 64),
                                   new TextureRegion(sheet,0, 384, 64, 64),
                                   new TextureRegion(sheet,64, 384, 64, 64));
    }

    /** returns animation for walking state */
    @Override
    public Animation getWalkAnimation() {
        // The first four cells of the top row; the dash continues from x 256, where this leaves
        // off.
        return new Animation(0.1f, new TextureRegion(sheet,0, 0, 64, 64),
                                   new TextureRegion(sheet,64, 0, 64, 64),
                                   new TextureRegion(sheet,128, 0, 64, 64),
                                   new TextureRegion(sheet, 192, 0, 64, 64));
    }

    /**returns animation for dash movement*/
    @Override
    public Animation getDashAnimation() {
        // Eight cells, x 256 through 704 on row 0, directly after the walk cells.
        return new Animation(0.1f, new TextureRegion(sheet,256, 0, 64, 64),
                                   new TextureRegion(sheet,320, 0, 64, 64),
                                   new TextureRegion(sheet,384, 0, 64, 64),
                                   new TextureRegion(sheet,448, 0, 64, 64),
                                   new TextureRegion(sheet,512, 0, 64, 64),
                                   new TextureRegion(sheet, 576, 0, 64, 64),
                                   new TextureRegion(sheet, 640, 0, 64, 64),
                                   new TextureRegion(sheet, 704, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Starts at x 768 on row 0 and wraps to x 0 and 64 on row 64, where the charge frames
        // begin at 128.
        return new Animation(0.04f, new TextureRegion(sheet, 768, 0, 64, 64), new TextureRegion(sheet,832, 0, 64, 64), new TextureRegion(sheet,896, 0, 64, 64),
                new TextureRegion(sheet,960, 0, 64, 64), new TextureRegion(sheet,0, 64, 64, 64), new TextureRegion(sheet,64, 64, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        return new Animation(0.04f, new TextureRegion(sheet, 128, 64, 64, 64), new TextureRegion(sheet,192, 64, 64, 64), new TextureRegion(sheet,256, 64, 64, 64),
                new TextureRegion(sheet,320, 64, 64, 64), new TextureRegion(sheet,384, 64, 64, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        // Two frames are 96 wide, so the next x is the previous x plus its width: 640+96=736,
        // 736+96=832, after which 64-wide steps resume.
        return new Animation(0.04f, new TextureRegion(sheet, 448, 64, 64, 64), new TextureRegion(sheet,512, 64, 64, 64), new TextureRegion(sheet,576, 64, 64, 64),
                new TextureRegion(sheet,640, 64, 96, 64), new TextureRegion(sheet,736, 64, 96, 64), new TextureRegion(sheet, 832, 64, 64, 64),
                new TextureRegion(sheet,896, 64, 64, 64),new TextureRegion(sheet,960, 64, 64, 64));
    }

    @Override
    public Animation getKickAnimation() {
      // Frames at 192 and 320 are 128 wide; 192+128=320 and 320+128=448 keep the cells from
      // overlapping.
      return new Animation(0.04f, new TextureRegion(sheet,0, 128, 64, 64),
                new TextureRegion(sheet,64, 128, 64, 64),
                new TextureRegion(sheet,128, 128, 64, 64),
                new TextureRegion(sheet,192, 128, 128, 64),
                new TextureRegion(sheet, 320, 128, 128, 64),
                new TextureRegion(sheet, 448, 128, 64, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        // The fifth frame is 128 wide (768 to 896) and the last wraps to x 0 on row 192, also 128
        // wide.
        return new Animation(0.04f, new TextureRegion(sheet,512, 128, 64, 64),
                new TextureRegion(sheet, 576, 128, 64, 64),
                new TextureRegion(sheet,640, 128, 64, 64),
                new TextureRegion(sheet,704, 128, 64, 64),
                new TextureRegion(sheet,768, 128, 128, 64),
                new TextureRegion(sheet,0, 192, 128, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // The last two cells of row 192, x 896 and 960.
        return new Animation(0.2f, new TextureRegion(sheet, 896, 192, 64, 64), new TextureRegion(sheet,960, 192, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.1f,  new TextureRegion(sheet, 0, 256, 64, 64), new TextureRegion(sheet,64, 256, 64, 64));
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Idle and ready both delegate here, so all three return equal but separate region
        // objects.
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
        // Throw, grab, hit, jump and fall are consecutive single cells on row 192, x 256 through
        // 576.
        return new TextureRegion(sheet, 256, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(sheet, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(sheet, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(sheet, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(sheet, 512, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(sheet, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(sheet, 704, 320, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // Continues row 192 from x 640 to 832, after the fall frame at 576.
        return new Animation(0.12f, new TextureRegion(sheet, 640, 192, 64, 64), new TextureRegion(sheet,704, 192, 64, 64),
                                   new TextureRegion(sheet,768, 192, 64, 64), new TextureRegion(sheet, 832, 192, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Widths grow from 64 to 96 to 128 as the move extends: 448+96=544, 544+96=640,
        // 640+96=736, 736+128=864.
        return new Animation(0.05f, new TextureRegion(sheet, 128, 256, 64, 64),
                                    new TextureRegion(sheet,192, 256, 64, 64), new TextureRegion(sheet,256, 256, 64, 64),
                                    new TextureRegion(sheet,320, 256, 64, 64), new TextureRegion(sheet,384, 256, 64, 64),
                                    new TextureRegion(sheet,448, 256, 96, 64), new TextureRegion(sheet,544, 256, 96, 64),
                                    new TextureRegion(sheet,640, 256, 96, 64), new TextureRegion(sheet,736, 256, 128, 64),
                                    new TextureRegion(sheet, 864, 256, 128, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // Ten entries over six distinct cells; repeating x 192 twice and x 128 three times holds
        // those poses for extra steps.
        return new Animation(0.09f, new TextureRegion(sheet, 0, 320, 64, 64),
                                    new TextureRegion(sheet,64, 320, 64, 64), new TextureRegion(sheet,128, 320, 64, 64),
                                    new TextureRegion(sheet,192, 320, 64, 64), new TextureRegion(sheet,192, 320, 64, 64),
                                    new TextureRegion(sheet,128, 320, 64, 64), new TextureRegion(sheet,128, 320, 64, 64),
                                    new TextureRegion(sheet,128, 320, 64, 64), new TextureRegion(sheet, 256, 320, 64, 64),
                                    new TextureRegion(sheet, 320, 320, 64, 64));
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // A 128-wide region starting where the ultimate's 128-wide frame ends (768+128=896).
        return new TextureRegion(sheet, 896, 128, 128, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        // Starts right after the ultimate's last frame at x 0 (0+128=128) and is likewise 128
        // wide.
        return new TextureRegion(sheet, 128, 192, 128, 64);
    }
}
