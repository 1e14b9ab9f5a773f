/*
 * Cuts one character's poses out of a single sprite sheet and hands them out as frames and
 * animations. The constructor loads the sheet once and stores it both in its own field and in the
 * inherited texture field. Each getter then builds new TextureRegion or Animation objects from
 * fixed pixel rectangles on every call, so nothing is cached between calls. Most frames are 64x64
 * cells on rows at y multiples of 64, with some 96 or 128 pixels wide. Some poses return null, and
 * the idle and ready frames reuse the stand frame.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class KakashiSpriteSet extends SpriteSet {
    /**
     * The one sheet every region in this class is cut from; it is set once in the constructor and
     * never replaced.
     */
    Texture tex;

    public KakashiSpriteSet(GameActivity _game) {
        super(_game);
        // Stores the activity in the inherited game field after the super call.
        game = _game;
        // GL_NEAREST filtering keeps the pixel art sharp when scaled, and the sheet is loaded only
        // here, so each new instance loads it again.
        tex = new Texture(_game, "kakashi.png", GL10.GL_NEAREST);
        // Points the inherited texture field at the same instance, so base class code and
        // getTexture see one sheet.
        texture = tex;
    }

    @Override
    public Animation getAttackAnimation() {
        // Three 64-pixel cells along the bottom row at y=448, at x=0, 64 and 128, with the
        // shortest timing value used in this class.
        return new Animation(0.04f,
                new TextureRegion(tex, 0, 448, 64, 64),
                new TextureRegion(tex, 64, 448, 64, 64),
                new TextureRegion(tex, 128, 448, 64, 64));
    }

    @Override
    public Animation getHurtAnimation() {
        // The cell at (320,448) is listed six times before the last two cells, so the first pose
        // fills six of the eight slots; these same three cells also start the run animation.
        return new Animation(0.1f,
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 384, 448, 64, 64),
                new TextureRegion(tex, 448, 448, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation() {
        // Returns null, as do the defeat and death getters, so callers must check before using the
        // result.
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
        return tex;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait sits at (192,448), right after the attack cells and just before the
        // thumbnail at (256,448).
        return new TextureRegion(tex, 192, 448, 64, 64);
    }

    @Override
    public Animation getRunAnimation() {
        // Starts on the same three cells as the hurt animation and adds (512,448) and (576,448).
        return new Animation(0.1f,
                new TextureRegion(tex, 320, 448, 64, 64),
                new TextureRegion(tex, 384, 448, 64, 64),
                new TextureRegion(tex, 448, 448, 64, 64),
                new TextureRegion(tex, 512, 448, 64, 64),
                new TextureRegion(tex, 576, 448, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(tex, 0, 0, 64, 64),
                new TextureRegion(tex, 64, 0, 64, 64),
                new TextureRegion(tex, 128, 0, 64, 64),
                new TextureRegion(tex, 192, 0, 64, 64),
                new TextureRegion(tex, 256, 0, 64, 64),
                new TextureRegion(tex, 320, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        // Continues the top row where the walk animation ends at x=320, from x=384 through x=832.
        return new Animation(0.1f,
                new TextureRegion(tex, 384, 0, 64, 64),
                new TextureRegion(tex, 448, 0, 64, 64),
                new TextureRegion(tex, 512, 0, 64, 64),
                new TextureRegion(tex, 576, 0, 64, 64),
                new TextureRegion(tex, 640, 0, 64, 64),
                new TextureRegion(tex, 704, 0, 64, 64),
                new TextureRegion(tex, 768, 0, 64, 64),
                new TextureRegion(tex, 832, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Wraps across rows: after x=896 and 960 on row 0 it carries on from x=0 on row 64, which
        // fits a sheet at least 1024 pixels wide.
        return new Animation(0.05f,
                new TextureRegion(tex, 896, 0, 64, 64),
                new TextureRegion(tex, 960, 0, 64, 64),
                new TextureRegion(tex, 0, 64, 64, 64),
                new TextureRegion(tex, 64, 64, 64, 64),
                new TextureRegion(tex, 128, 64, 64, 64),
                new TextureRegion(tex, 192, 64, 64, 64),
                new TextureRegion(tex, 256, 64, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        // The last two cells are 96 wide, so the second starts at 512+96=608 instead of the usual
        // 64-pixel step.
        return new Animation(0.05f,
                new TextureRegion(tex, 320, 64, 64, 64),
                new TextureRegion(tex, 384, 64, 64, 64),
                new TextureRegion(tex, 448, 64, 64, 64),
                new TextureRegion(tex, 512, 64, 96, 64),
                new TextureRegion(tex, 608, 64, 96, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.05f,
                new TextureRegion(tex, 704, 64, 64, 64),
                new TextureRegion(tex, 768, 64, 64, 64),
                new TextureRegion(tex, 832, 64, 64, 64),
                new TextureRegion(tex, 896, 64, 64, 64),
                new TextureRegion(tex, 960, 64, 64, 64));
    }

    @Override
    public Animation getKickAnimation() {
        // Each cell is 128x64, so eight fit per row (896+128=1024) and the last two wrap to row
        // 192.
        return new Animation(0.05f,
                new TextureRegion(tex, 0, 128, 128, 64),
                new TextureRegion(tex, 128, 128, 128, 64),
                new TextureRegion(tex, 256, 128, 128, 64),
                new TextureRegion(tex, 384, 128, 128, 64),
                new TextureRegion(tex, 512, 128, 128, 64),
                new TextureRegion(tex, 640, 128, 128, 64),
                new TextureRegion(tex, 768, 128, 128, 64),
                new TextureRegion(tex, 896, 128, 128, 64),
                new TextureRegion(tex, 0, 192, 128, 64),
                new TextureRegion(tex, 128, 192, 128, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Six 64-wide cells, then 128-wide cells from x=640; the final cell at (128,256) is listed
        // three times, holding the last pose for three slots.
        return new Animation(0.05f,
                new TextureRegion(tex, 256, 192, 64, 64),
                new TextureRegion(tex, 320, 192, 64, 64),
                new TextureRegion(tex, 384, 192, 64, 64),
                new TextureRegion(tex, 448, 192, 64, 64),
                new TextureRegion(tex, 512, 192, 64, 64),
                new TextureRegion(tex, 576, 192, 64, 64),
                new TextureRegion(tex, 640, 192, 128, 64),
                new TextureRegion(tex, 768, 192, 128, 64),
                new TextureRegion(tex, 896, 192, 128, 64),
                new TextureRegion(tex, 0, 256, 128, 64),
                new TextureRegion(tex, 128, 256, 128, 64),
                new TextureRegion(tex, 128, 256, 128, 64),
                new TextureRegion(tex, 128, 256, 128, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        // Two cells with the longest timing value in this class, 0.2.
        return new Animation(0.2f,
                new TextureRegion(tex, 896, 256, 64, 64),
                new TextureRegion(tex, 960, 256, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        // A single-cell animation, so it shows one still pose.
        return new Animation(0.1f,
                new TextureRegion(tex, 0, 320, 64, 64));
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Delegates to getStandFrame, like getReadyFrame, so changing the stand cell changes all
        // three.
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(tex, 256, 256, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(tex, 320, 256, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(tex, 384, 256, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(tex, 448, 256, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(tex, 512, 256, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(tex, 576, 256, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // The thumbnail lies next to the portrait on the bottom row, at x=256 instead of 192.
        return new TextureRegion(tex, 256, 448, 64, 64);
    }

    @Override
    public Animation getJumpAnimation() {
        // Four cells after the fall frame on row 256, from x=640 to 832, with a timing value of
        // 0.12.
        return new Animation(0.12f,
                new TextureRegion(tex, 640, 256, 64, 64),
                new TextureRegion(tex, 704, 256, 64, 64),
                new TextureRegion(tex, 768, 256, 64, 64),
                new TextureRegion(tex, 832, 256, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Cells are 96 wide, stepping 64, 160, 256 and on to 928, then wrapping to x=0 on row 384;
        // the pair (928,320) and (0,384) plays three times before the sequence goes on to x=384.
        return new Animation(0.05f,
                new TextureRegion(tex, 64, 320, 96, 64),
                new TextureRegion(tex, 160, 320, 96, 64),
                new TextureRegion(tex, 256, 320, 96, 64),
                new TextureRegion(tex, 352, 320, 96, 64),
                new TextureRegion(tex, 448, 320, 96, 64),
                new TextureRegion(tex, 544, 320, 96, 64),
                new TextureRegion(tex, 640, 320, 96, 64),
                new TextureRegion(tex, 736, 320, 96, 64),
                new TextureRegion(tex, 832, 320, 96, 64),
                new TextureRegion(tex, 928, 320, 96, 64),
                new TextureRegion(tex, 0, 384, 96, 64),
                new TextureRegion(tex, 928, 320, 96, 64),
                new TextureRegion(tex, 0, 384, 96, 64),
                new TextureRegion(tex, 928, 320, 96, 64),
                new TextureRegion(tex, 0, 384, 96, 64),
                new TextureRegion(tex, 96, 384, 96, 64),
                new TextureRegion(tex, 192, 384, 96, 64),
                new TextureRegion(tex, 288, 384, 96, 64),
                new TextureRegion(tex, 384, 384, 96, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // The cells at x=576, 640 and 704 play twice before the sequence moves on to x=896.
        return new Animation(0.04f,
                new TextureRegion(tex, 512, 384, 64, 64),
                new TextureRegion(tex, 576, 384, 64, 64),
                new TextureRegion(tex, 640, 384, 64, 64),
                new TextureRegion(tex, 704, 384, 64, 64),
                new TextureRegion(tex, 576, 384, 64, 64),
                new TextureRegion(tex, 640, 384, 64, 64),
                new TextureRegion(tex, 704, 384, 64, 64),
                new TextureRegion(tex, 768, 384, 64, 64),
                new TextureRegion(tex, 832, 384, 64, 64),
                new TextureRegion(tex, 896, 384, 64, 64));
    }

    @Override
    public TextureRegion getSpecialFrame() {
        // Returns null, as do the guard and air frame getters, so these poses have no image on
        // this sheet.
        return null;
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }
}
