/*
 * Maps one character's sprite sheet onto the animations and single frames that SpriteSet declares.
 * The constructor loads one Texture, and every getter then cuts TextureRegions from that one
 * texture, so all regions share one image. Cells sit on a 64-pixel grid read left to right,
 * wrapping to x = 0 one row down after x = 960; the wide frames of the two long sequences span two
 * cells. Each call builds new region and Animation objects rather than returning cached ones, so
 * callers that want stable objects keep what they receive. Idle and ready delegate to the stand
 * frame, and several getters return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class NarutoAnimations extends SpriteSet {

    public NarutoAnimations(GameActivity g) {
        super(g);
        game = g;
        // Loads the sheet once per instance into the inherited texture field; every getter below
        // reads this field, and the constructor sets it before any of them can run.
        texture = new Texture(game, "naruto.png", 9728);
    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // The portrait cell (576,448) sits beside the thumbnail at (512,448), just right of the
        // last wide victory frame, which starts at 384 and ends at x = 512.
        return new TextureRegion(texture, 576.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public Animation getRunAnimation() {
        // The pose cycles the same two cells, (256,192) and (320,192), that getSkillAnimation
        // uses, three times over.
        return new Animation(0.2F,
                new TextureRegion(texture, 256.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 192.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getWalkAnimation() {
        // Walk uses the first four cells of the top row, x = 0 to 192; dash continues from x =
        // 256.
        return new Animation(0.1F,
                new TextureRegion(texture, 0.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 64.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 192.0F, 0.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getDashAnimation() {
        // Dash takes the eight cells from x = 256 to 704 on row y = 0, and special picks up at
        // 768, so walk, dash and special together fill the whole top row.
        return new Animation(0.1F,
                new TextureRegion(texture, 256.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 448.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 576.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 704.0F, 0.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Ends at (960,0), the last 64-pixel cell before the next row; this and the kick wrap
        // below show the grid is 1024 pixels wide. The value 0.04F is shared by the quick
        // sequences: special, charge, block, kick and ultimate.
        return new Animation(0.04F,
                new TextureRegion(texture, 768.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 832.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 0.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 960.0F, 0.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getChargeAnimation() {
        // Charge opens row y = 64 with five cells, x = 0 to 256; block continues from x = 320.
        return new Animation(0.04F,
                new TextureRegion(texture, 0.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 64.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 192.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 64.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getBlockAnimation() {
        // Six cells from x = 320 to 640 on row y = 64, leaving x = 704 onward for kick.
        return new Animation(0.04F,
                new TextureRegion(texture, 320.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 448.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 576.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 64.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getKickAnimation() {
        // Kick is the only 64-wide sequence that wraps across rows: after (960,64) the next cell
        // is (0,128), because 960 + 64 reaches the 1024 edge of the grid.
        return new Animation(0.04F,
                new TextureRegion(texture, 704.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 768.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 832.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 960.0F, 64.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 0.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 64.0F, 128.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Eight cells on row y = 128 from x = 128 to 576; the single frames throw, grab, stand,
        // hit, jump and fall fill the rest of that row, x = 640 to 960.
        return new Animation(0.04F,
                new TextureRegion(texture, 128.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 192.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 448.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 128.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 576.0F, 128.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getSkillAnimation() {
        // Uses the same slow 0.2F value as the run pose; cast follows on the same row at x = 384
        // and 448.
        return new Animation(0.2F,
                new TextureRegion(texture, 256.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 320.0F, 192.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.1F,
                new TextureRegion(texture, 384.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 448.0F, 192.0F, 64.0F, 64.0F));
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Idle and ready both delegate to getStandFrame, so moving the stand cell moves all three,
        // and each call still gets its own new region.
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 640.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 704.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getStandFrame() {
        // Stand cell at (768,128), between grab at 704 and hit at 832.
        return new TextureRegion(texture, 768.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 832.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 896.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 960.0F, 128.0F, 64.0F, 64.0F);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 512.0F, 448.0F, 64.0F, 64.0F);
    }

    @Override
    public Animation getJumpAnimation() {
        // Jump opens row y = 192 with four cells, x = 0 to 192, ahead of the run and skill cells
        // at 256 and 320.
        return new Animation(0.12F,
                new TextureRegion(texture, 0.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 64.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 192.0F, 192.0F, 64.0F, 64.0F));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // The first two frames are 64 wide; the other seventeen are 128 wide and step by 128, so a
        // row holds eight of them and the sequence wraps after x = 896: (640,192), (768,192),
        // (896,192), then (0,256). A caller drawing these frames has to size indexes 0 and 1
        // differently from the rest, or the narrow or the wide ones come out stretched or
        // squashed.
        return new Animation(0.07F,
                new TextureRegion(texture, 512.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 576.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 192.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 768.0F, 192.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 192.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 0.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 768.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 256.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 0.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 320.0F, 128.0F, 64.0F));
    }

    @Override
    public Animation getVictoryAnimation() {
        // Opens with the same two narrow cells as getSpecialMoveAnimation and closes with that
        // sequence's last two wide cells, (512,320) and (640,320). Between them, fourteen wide
        // frames run from (768,320) through row y = 384 to (384,448), so editing the shared cells
        // on the sheet changes both sequences.
        return new Animation(0.07F,
                new TextureRegion(texture, 512.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 576.0F, 192.0F, 64.0F, 64.0F),
                new TextureRegion(texture, 768.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 0.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 768.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 896.0F, 384.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 0.0F, 448.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 128.0F, 448.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 256.0F, 448.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 384.0F, 448.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 512.0F, 320.0F, 128.0F, 64.0F),
                new TextureRegion(texture, 640.0F, 320.0F, 128.0F, 64.0F));
    }

    @Override
    public TextureRegion getGuardFrame() {
        // This getter and the seven below it return null instead of a region or animation, so a
        // caller has to check the result before drawing with it.
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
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
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

}
