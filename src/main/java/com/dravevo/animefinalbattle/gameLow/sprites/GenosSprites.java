/*
 * Provides one character's frames and animations, all cut from a single texture loaded from
 * genos.png with nearest filtering. Every getter builds new TextureRegion or Animation objects
 * from fixed pixel rectangles each time it is called, so repeated calls allocate again. Most
 * frames are 64x64 cells on a grid with x running 0 to 960 (16 columns). Several animations
 * continue from the end of one row into the next. Four getters return null (the guard frame and
 * the crouch, defeat and death animations), so code using this set has to handle those.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES30;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class GenosSprites extends SpriteSet {
    Texture sheet;

    public GenosSprites(GameActivity game){
        super(game);
        this.game = game;
        sheet = new Texture(game, "genos.png", GLES30.GL_NEAREST);
        // The sheet is also stored in the inherited texture field, so getTexture and that field
        // refer to the same Texture.
        texture = sheet;
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Idle and ready both delegate here, so all three return separate but equal regions at
        // (640, 128).
        return getStandFrame();
    }

    @Override
    public TextureRegion getGuardFrame() {
        // No guard frame exists for this sheet. Callers get null.
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(sheet, 512, 128, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(sheet, 576, 128, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(sheet, 640, 128, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(sheet, 704, 128, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(sheet, 768, 128, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(sheet, 832, 128, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Row 256 holds the small frames. The special frame is 96 wide at x 384, so the air frame
        // starts at 384 + 96 = 480, followed by thumbnail at 544 and portrait at 608.
        return new TextureRegion(sheet, 544, 256, 64, 64);
    }

    @Override
    public TextureRegion getSpecialFrame() {
        return new TextureRegion(sheet, 384, 256, 96, 64);
    }

    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion(sheet, 608, 256, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        return new TextureRegion(sheet, 480, 256, 64, 64);
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 0, 0 , 64, 64),
                new TextureRegion(sheet, 64, 0 , 64, 64),
                new TextureRegion(sheet, 128, 0 , 64, 64),
                new TextureRegion(sheet, 192, 0 , 64, 64));
    }

    @Override
    public Animation getRunAnimation() {
        // These two regions (576 and 640 on row 64) are also the second and third frames of the
        // kick animation.
        return new Animation(0.1f,
                new TextureRegion(sheet, 576, 64 , 64, 64),
                new TextureRegion(sheet, 640, 64 , 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 256, 0 , 64, 64),
                new TextureRegion(sheet, 320, 0 , 64, 64),
                new TextureRegion(sheet, 384, 0 , 64, 64),
                new TextureRegion(sheet, 448, 0 , 64, 64),
                new TextureRegion(sheet, 512, 0 , 64, 64),
                new TextureRegion(sheet, 576, 0 , 64, 64));
    }

    @Override
    public Animation getSpecialAnimation() {
        return new Animation(0.05f,
                new TextureRegion(sheet, 640, 0, 64, 64),
                new TextureRegion(sheet, 704, 0, 64, 64),
                new TextureRegion(sheet, 768, 0, 64, 64),
                new TextureRegion(sheet, 832, 0, 64, 64));
    }

    @Override
    public Animation getChargeAnimation() {
        // Starts at the last two cells of row 0 (896, 960) and continues at x 0 on row 64.
        return new Animation(0.03f,
                new TextureRegion(sheet, 896, 0, 64, 64),
                new TextureRegion(sheet, 960, 0, 64, 64),
                new TextureRegion(sheet, 0, 64, 64, 64),
                new TextureRegion(sheet, 64, 64, 64, 64),
                new TextureRegion(sheet, 128, 64, 64, 64));
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.06f,
                new TextureRegion(sheet, 192, 64, 64, 64),
                new TextureRegion(sheet, 256, 64, 64, 64),
                new TextureRegion(sheet, 320, 64, 64, 64),
                new TextureRegion(sheet, 384, 64, 64, 64),
                new TextureRegion(sheet, 448, 64, 64, 64));
    }

    @Override
    public Animation getKickAnimation() {
        return new Animation(0.03f,
                new TextureRegion(sheet, 512, 64, 64, 64),
                new TextureRegion(sheet, 576, 64, 64, 64),
                new TextureRegion(sheet, 640, 64, 64, 64),
                new TextureRegion(sheet, 704, 64, 64, 64),
                new TextureRegion(sheet, 768, 64, 64, 64),
                new TextureRegion(sheet, 832, 64, 64, 64));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Ten frames from the end of row 64 into row 128, the longest sequence besides the
        // 11-frame special move.
        return new Animation(0.035f,
                new TextureRegion(sheet, 896, 64, 64, 64),
                new TextureRegion(sheet, 960, 64, 64, 64),
                new TextureRegion(sheet, 0, 128, 64, 64),
                new TextureRegion(sheet, 64, 128, 64, 64),
                new TextureRegion(sheet, 128, 128, 64, 64),
                new TextureRegion(sheet, 192, 128, 64, 64),
                new TextureRegion(sheet, 256, 128, 64, 64),
                new TextureRegion(sheet, 320, 128, 64, 64),
                new TextureRegion(sheet, 384, 128, 64, 64),
                new TextureRegion(sheet, 448, 128, 64, 64));
    }

    @Override
    public Animation getSkillAnimation() {
        return new Animation(0.2f,
                new TextureRegion(sheet, 128, 192, 64, 64),
                new TextureRegion(sheet, 192, 192, 64, 64),
                new TextureRegion(sheet, 256, 192, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.1f,
                new TextureRegion(sheet, 320, 192, 64, 64),
                new TextureRegion(sheet, 384, 192, 64, 64));
    }

    @Override
    public Animation getAttackAnimation() {
        // Row 320 holds frames larger than 64. A 96x96 frame at x 0 is followed by a 128x96 frame
        // at x 96.
        return new Animation(0.1f,
                new TextureRegion(sheet, 0, 320, 96, 96),
                new TextureRegion(sheet, 96, 320, 128, 96));
    }

    @Override
    public Animation getHurtAnimation() {
        // Continues row 320 after the attack frames: 96 + 128 = 224 for the first 256-wide frame,
        // then 224 + 256 = 480 for the second.
        return new Animation(0.1f,
                new TextureRegion(sheet, 224, 320, 256, 96),
                new TextureRegion(sheet, 480, 320, 256, 96));
    }

    @Override
    public Animation getCrouchAnimation() {
        // No crouch animation exists for this sheet. Callers get null.
        return null;
    }

    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.12f,
                new TextureRegion(sheet, 896, 128, 64, 64),
                new TextureRegion(sheet, 960, 128, 64, 64),
                new TextureRegion(sheet, 0, 192, 64, 64),
                new TextureRegion(sheet, 64, 192, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Eleven frames, indices 0 to 10. The cell at (768, 192) fills indices 5 through 10, so
        // the pose holds for the last six frames.
        return new Animation(0.1f,
                new TextureRegion(sheet, 448, 192, 64, 64),
                new TextureRegion(sheet, 512, 192, 64, 64),
                new TextureRegion(sheet, 576, 192, 64, 64),
                new TextureRegion(sheet, 640, 192, 64, 64),
                new TextureRegion(sheet, 704, 192, 64, 64),
                new TextureRegion(sheet, 768, 192, 64, 64),
                new TextureRegion(sheet, 768, 192, 64, 64), //pause
                new TextureRegion(sheet, 768, 192, 64, 64),
                new TextureRegion(sheet, 768, 192, 64, 64),
                new TextureRegion(sheet, 768, 192, 64, 64),
                new TextureRegion(sheet, 768, 192, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation() {
        // Nine frames: the last three cells of row 192 and then the first six of row 256.
        return new Animation(0.1f,
                new TextureRegion(sheet, 832, 192, 64, 64),
                new TextureRegion(sheet, 896, 192, 64, 64),
                new TextureRegion(sheet, 960, 192, 64, 64),
                new TextureRegion(sheet, 0, 256, 64, 64),
                new TextureRegion(sheet, 64, 256, 64, 64),
                new TextureRegion(sheet, 128, 256, 64, 64),
                new TextureRegion(sheet, 192, 256, 64, 64),
                new TextureRegion(sheet, 256, 256, 64, 64),
                new TextureRegion(sheet, 320, 256, 64, 64));
    }

    @Override
    public Animation getDefeatAnimation() {
        // Defeat and death animations are both null for this sheet.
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

}
