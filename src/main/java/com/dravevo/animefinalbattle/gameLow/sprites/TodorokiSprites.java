/*
 * Supplies every drawable pose of one fighter from a single sprite sheet that the constructor
 * loads once. Each getter cuts pixel rectangles out of that shared texture. A still pose comes
 * back as one TextureRegion, and a moving pose as an Animation built from a leading float and an
 * ordered list of regions. Most cells are 64 by 64 on rows starting at y 0, 64, 128, 192, 256 and
 * 320, while the defeat cells are 96 by 128 and the skill cells 96 by 64. Several getters return
 * null instead of a pose, so callers have to check the result before drawing.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class TodorokiSprites extends SpriteSet {
    /**
     * Stores the sheet in the inherited texture field, which every getter reads, so the getters
     * depend on this constructor having run and keep no state of their own.
     */
    public TodorokiSprites(GameActivity game) {
        super(game);
        this.game = game;
        // 9728 = GL_NEAREST filtering
        this.texture = new Texture(game, "todoroki.png", 9728);
    }

    @Override
    public Texture getTexture() {
        return this.texture;
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Uses the top-left cell, the same cell as the first walk frame, so the thumbnail matches
        // the start of the walk cycle.
        return new TextureRegion(this.texture, 0f, 0f, 64f, 64f);
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // Sits at x 384 on row 192, between the last victory cell at x 320 and the first run cell
        // at x 448.
        return new TextureRegion(this.texture, 384f, 192f, 64f, 64f);
    }

    /**
     * The single poses on row 128 run grab at x 0, stand at 64, hit at 128, jump at 192 and fall
     * at 256, each one cell to the right of the last.
     */
    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(this.texture, 64f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getFallFrame() {
        return new TextureRegion(this.texture, 256f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(this.texture, 192f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(this.texture, 128f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(this.texture, 0f, 128f, 64f, 64f);
    }

    @Override
    public TextureRegion getThrowFrame() {
        // Takes the last 64-pixel cell of row 64, at x 960 and ending at 1024, just after the
        // ultimate cells at x 704 to 896.
        return new TextureRegion(this.texture, 960f, 64f, 64f, 64f);
    }

    /**
     * Returns null, as the air, special, guard, idle and ready frame getters below also do, so any
     * caller must test for null before use.
     */
    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Animation getDefeatAnimation() {
        // Five 96 by 128 cells sit side by side at y 384. With x stepping by 96, the strip spans x
        // 0 to 480 and y 384 to 512.
        return new Animation(0.08f,
                new TextureRegion(this.texture, 0f, 384f, 96f, 128f),
                new TextureRegion(this.texture, 96f, 384f, 96f, 128f),
                new TextureRegion(this.texture, 192f, 384f, 96f, 128f),
                new TextureRegion(this.texture, 288f, 384f, 96f, 128f),
                new TextureRegion(this.texture, 384f, 384f, 96f, 128f));
    }

    @Override
    public Animation getVictoryAnimation() {
        // The final pose at x 320 is listed three times, so it fills three of the seven entries
        // after the four moving cells.
        return new Animation(0.08f,
                new TextureRegion(this.texture, 64f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 128f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 192f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 256f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 192f, 64f, 64f));
    }

    @Override
    public Animation getWalkAnimation() {
        return new Animation(0.1f,
                new TextureRegion(this.texture, 0f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 64f, 0f, 64f, 64f));
    }

    @Override
    public Animation getRunAnimation() {
        // Seven consecutive cells on row 192 run from x 448 to 832, directly after the portrait
        // cell.
        return new Animation(0.05f,
                new TextureRegion(this.texture, 448f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 512f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 576f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 640f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 704f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 768f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 832f, 192f, 64f, 64f));
    }

    @Override
    public Animation getDashAnimation() {
        // Eight cells on row 0 run from x 128 to 576, right after the two walk cells at x 0 and
        // 64.
        return new Animation(0.1f,
                new TextureRegion(this.texture, 128f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 192f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 256f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 384f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 448f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 512f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 576f, 0f, 64f, 64f));
    }

    @Override
    public Animation getJumpAnimation() {
        // Three cells on row 128 at x 320, 384 and 448 follow the single jump and fall frames at
        // 192 and 256.
        return new Animation(0.12f,
                new TextureRegion(this.texture, 320f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 384f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 448f, 128f, 64f, 64f));
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public Animation getAttackAnimation() {
        // Wraps rows: x 896 and 960 on row 192, then x 0 on row 256. A cell at 960 already reaches
        // x 1024, the widest extent any getter uses.
        return new Animation(0.08f,
                new TextureRegion(this.texture, 896f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 960f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 256f, 64f, 64f));
    }

    @Override
    public Animation getSpecialAnimation() {
        // Continues row 0 at x 640 to 832, after the dash cells that end at 576.
        return new Animation(0.06f,
                new TextureRegion(this.texture, 640f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 704f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 768f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 832f, 0f, 64f, 64f));
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.08f,
                new TextureRegion(this.texture, 512f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 576f, 128f, 64f, 64f));
    }

    @Override
    public Animation getChargeAnimation() {
        // Finishes row 0 at x 896 and 960, then wraps to x 0, 64 and 128 of row 64. The block,
        // kick, ultimate and throw cells follow on that row.
        return new Animation(0.06f,
                new TextureRegion(this.texture, 896f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 960f, 0f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 64f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 128f, 64f, 64f, 64f));
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // Three moving cells on row 128 are followed by x 0 of row 192, repeated seven times, so
        // the last pose fills seven of the ten entries.
        return new Animation(0.05f,
                new TextureRegion(this.texture, 832f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 960f, 128f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 192f, 64f, 64f));
    }

    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public Animation getBlockAnimation() {
        // Three cells on row 64 at x 192, 256 and 320 sit between the charge cells and the kick
        // cells at 384.
        return new Animation(0.06f,
                new TextureRegion(this.texture, 192f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 256f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 64f, 64f, 64f));
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public Animation getKickAnimation() {
        return new Animation(0.06f,
                new TextureRegion(this.texture, 384f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 448f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 512f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 576f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 640f, 64f, 64f, 64f));
    }

    @Override
    public Animation getHurtAnimation() {
        // Ten cells on row 256 run from x 64 to 640, and x 0 of that row belongs to the attack
        // animation.
        return new Animation(0.08f,
                new TextureRegion(this.texture, 64f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 128f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 192f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 256f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 320f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 384f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 448f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 512f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 576f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 640f, 256f, 64f, 64f));
    }

    @Override
    public TextureRegion getIdleFrame() {
        return null;
    }

    @Override
    public TextureRegion getReadyFrame() {
        return null;
    }

    @Override
    public Animation getCrouchAnimation() {
        // Five cells end row 256 at x 704 to 960, then two more continue at x 0 and 64 of row 320.
        return new Animation(0.08f,
                new TextureRegion(this.texture, 704f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 768f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 832f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 960f, 256f, 64f, 64f),
                new TextureRegion(this.texture, 0f, 320f, 64f, 64f),
                new TextureRegion(this.texture, 64f, 320f, 64f, 64f));
    }

    @Override
    public Animation getUltimateAnimation() {
        // Four distinct cells on row 64 run from x 704 to 896, and x 896 appears nine times, so
        // the final pose occupies nine of the twelve entries.
        return new Animation(0.06f,
                new TextureRegion(this.texture, 704f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 768f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 832f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f),
                new TextureRegion(this.texture, 896f, 64f, 64f, 64f));
    }

    @Override
    public Animation getSkillAnimation() {
        // Two 96-pixel-wide cells on row 128 at x 640 and 736 cover x 640 to 832. They start where
        // the cast cells at 512 and 576 end and stop where the special move cells begin.
        return new Animation(0.2f,
                new TextureRegion(this.texture, 640f, 128f, 96f, 64f),
                new TextureRegion(this.texture, 736f, 128f, 96f, 64f));
    }
}
