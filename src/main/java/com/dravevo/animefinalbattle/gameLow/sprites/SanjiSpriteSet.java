/*
 * Each getter cuts pixel rectangles (x, y, width, height) out of one sprite sheet, loaded when the
 * object is built, and returns them as single frames or as timed animations for one fighter. Most
 * cells are 64×64 and run left to right along rows spaced 64 apart, with wider or taller cells
 * where a pose needs more room. Getters that build regions create new TextureRegion and Animation
 * objects on every call. Several poses reuse another getter, and some return null where the sheet
 * has no such pose.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import android.opengl.GLES20;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

/**
 * SpriteSet del personaje Sanji (textura sanji.png).
 * Los métodos que devuelven null no tienen sprite para este personaje.
 */
public class SanjiSpriteSet extends SpriteSet {

    /**
     * The image is loaded here, so building a set loads the texture. Every region below points
     * into this one texture and relies on the constructor having assigned it.
     */
    public SanjiSpriteSet(GameActivity game) {
        super(game);
        this.game    = game;
        // GL_NEAREST sampling takes the closest texel instead of blending its neighbours, which
        // keeps pixel art sharp when scaled; it applies to every frame cut from this sheet.
        this.texture = new Texture(game, "sanji.png", GLES20.GL_NEAREST);
    }

    @Override public Texture      getTexture()       { return texture; }

    /** Portrait: x=736,y=448,w=64,h=64 */
    @Override public TextureRegion getPortraitFrame() {
        return new TextureRegion(texture, 736, 448, 64, 64);
    }
    /**
     * The thumbnail uses its own cell, separate from the portrait cell at x=736,y=448, so the two
     * images can differ.
     */
    @Override public TextureRegion getThumbnailFrame() {
        return new TextureRegion(texture, 928, 384, 64, 64);
    }
    /** Idle: stand x=960,y=192,w=64,h=64 */
    @Override public TextureRegion getIdleFrame() { return getStandFrame(); }

    // ── Frames individuales ───────────────────────────────────────────

    /** Stand 64×64 en x=960, y=192 */
    @Override public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 960, 192, 64, 64);
    }

    /** Ready = stand */
    @Override public TextureRegion getReadyFrame() {
        // Ready and idle both delegate to the stand frame, so moving the stand cell changes all
        // three poses.
        return getStandFrame();
    }

    /** Hit frame 64×64 en x=0, y=256 */
    @Override public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 0, 256, 64, 64);
    }

    @Override public TextureRegion getAirFrame() {
        // The sheet has no air pose; callers receive null and must handle it.
        return null;
    }
    
    /** Jump = hit frame */
    @Override public TextureRegion getJumpFrame() {
        // Jump returns the same cell as hit (x=0, y=256), so the two poses look identical.
        return getHitFrame();
    }
    
    /** Fall frame 64×64 en x=64, y=256 */
    @Override public TextureRegion getFallFrame() {
        return new TextureRegion(texture, 64, 256, 64, 64);
    }

    /** Grab frame 64×64 en x=896, y=192 */
    @Override public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 896, 192, 64, 64);
    }

    /** Throw frame 64×64 en x=832, y=192 */
    @Override public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 832, 192, 64,64);
    }

    /** Special frame 32×64 en x=864, y=320 */
    @Override public TextureRegion getSpecialFrame() {
        // This cell is only 32 pixels wide, spanning x 864 to 896. It fits between the cell ending
        // at 864 and the special-move cell starting at x=896 on row 320.
        return new TextureRegion(texture, 864, 320, 32, 64);
    }

    // ── Animaciones ───────────────────────────────────────────────────

    @Override
    public Animation getWalkAnimation() {
        // Walk steps x by 64 along row y=0 (0, 64, 128, 192). Dash continues on the same row from
        // x=256.
        return new Animation(0.1f,
            new TextureRegion(texture, 0,   0, 64, 64),
            new TextureRegion(texture, 64,  0, 64, 64),
            new TextureRegion(texture, 128, 0, 64, 64),
            new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.1f,
            new TextureRegion(texture, 256, 0, 64, 64),
            new TextureRegion(texture, 320, 0, 64, 64),
            new TextureRegion(texture, 384, 0, 64, 64),
            new TextureRegion(texture, 448, 0, 64, 64),
            new TextureRegion(texture, 512, 0, 64, 64),
            new TextureRegion(texture, 576, 0, 64, 64),
            new TextureRegion(texture, 640, 0, 64, 64),
            new TextureRegion(texture, 704, 0, 64, 64));
    }

    /**
     * Run passes 0.05f as its first argument, half the walk value of 0.1f.
     */
    @Override
    public Animation getRunAnimation() {
        // Run overflows row y=0. The third cell is 128 wide at x=896, so it ends at 1024, and the
        // next frame wraps to x=0 on row y=64; the sheet must therefore be at least 1024 pixels
        // wide.
        return new Animation(0.05f,
            new TextureRegion(texture, 768, 0, 64, 64),
            new TextureRegion(texture, 832, 0, 64, 64),
            new TextureRegion(texture, 896, 0, 128, 64),
            new TextureRegion(texture, 0,  64, 128, 64),
            new TextureRegion(texture, 128, 64, 128, 64),
            new TextureRegion(texture, 256, 64, 128, 64),
            new TextureRegion(texture, 384, 64, 64, 64));
    }
    
    @Override
    public Animation getJumpAnimation() {
        return new Animation(0.12f,
            new TextureRegion(texture, 128, 256, 64, 64),
            new TextureRegion(texture, 192, 256, 64, 64),
            new TextureRegion(texture, 256, 256, 64, 64));
            
    }

    /** Movimiento especial — 17 frames */
    @Override
    public Animation getSpecialMoveAnimation() {
        // Cell sizes vary here. The tenth cell starts at y=288 and is 96 tall, so it ends at 384
        // like its 64-tall neighbours on row 320 but reaches 32 pixels higher.
        return new Animation(0.07f,
            new TextureRegion(texture, 896,256, 96, 64),
            new TextureRegion(texture, 0,320, 64, 64),
            new TextureRegion(texture, 64,320, 64, 64),
            new TextureRegion(texture, 128,320, 64, 64),
            new TextureRegion(texture, 192,320, 64, 64),
            new TextureRegion(texture, 256,320, 64, 64),
            new TextureRegion(texture, 320,320, 64, 64),
            new TextureRegion(texture, 384,320, 64, 64),
            new TextureRegion(texture, 448,320, 64, 64),
            new TextureRegion(texture, 512,288, 64, 96),
            new TextureRegion(texture, 576,288, 96, 96),
            new TextureRegion(texture, 672,320, 128, 64),
            new TextureRegion(texture, 800,320, 64, 64),
            new TextureRegion(texture, 896,320, 64, 64),
            new TextureRegion(texture, 0,384, 128, 64),
            new TextureRegion(texture, 128,384, 64, 64),
            new TextureRegion(texture, 192,384, 96, 64));
    }
    

    /** Carga — 7 frames */
    @Override
    public Animation getChargeAnimation() {
        // Each x equals the previous x plus the previous width (448, 512, 576, 672, 768, 864,
        // 928). Resizing one cell means shifting every later cell.
        return new Animation(0.05f,
            new TextureRegion(texture, 448,64, 64, 64),
            new TextureRegion(texture, 512,64, 64, 64),
            new TextureRegion(texture, 576,64, 96, 64),
            new TextureRegion(texture, 672,64, 96, 64),
            new TextureRegion(texture, 768,64, 96, 64),
            new TextureRegion(texture, 864,64, 64, 64),
            new TextureRegion(texture, 928,64, 64, 64));
    }

    /** Bloqueo — 7 frames */
    @Override
    public Animation getBlockAnimation() {
        // Block starts row y=128 at x=0. The third cell is 96 wide, so the fourth begins at 224
        // rather than 192.
        return new Animation(0.05f,
            new TextureRegion(texture, 0,128, 64, 64),
            new TextureRegion(texture, 64,128, 64, 64),
            new TextureRegion(texture, 128,128, 96, 64),
            new TextureRegion(texture, 224,128, 64, 64),
            new TextureRegion(texture, 288,128, 64, 64),
            new TextureRegion(texture, 352,128, 64, 64),
            new TextureRegion(texture, 416,128, 64, 64));
    }

    /** Patadas — 8 frames */
    @Override
    public Animation getKickAnimation() {
        // Kick continues row 128 from x=480. It wraps to row 192 after the cell at x=896, which is
        // 128 wide and ends at 1024.
        return new Animation(0.05f,
            new TextureRegion(texture, 480,128, 64, 64),
            new TextureRegion(texture, 544,128, 64, 64),
            new TextureRegion(texture, 608,128, 64, 64),
            new TextureRegion(texture, 672,128, 96, 64),
            new TextureRegion(texture, 768,128, 128, 64),
            new TextureRegion(texture, 896,128, 128, 64),
            new TextureRegion(texture, 0,192, 64, 64),
            new TextureRegion(texture, 64,192, 64, 64));
    }

    /** Ultimate — 8 frames */
    @Override
    public Animation getUltimateAnimation() {
        // The last ultimate cell ends at x=832, where the throw and grab single frames start on
        // the same row.
        return new Animation(0.05f,
            new TextureRegion(texture, 128,192, 96, 64),
            new TextureRegion(texture, 224,192, 96, 64),
            new TextureRegion(texture, 320,192, 96, 64),
            new TextureRegion(texture, 416,192, 96, 96),
            new TextureRegion(texture, 512,192, 96, 96),
            new TextureRegion(texture, 608,192, 96, 96),
            new TextureRegion(texture, 704,192, 64, 64),
            new TextureRegion(texture, 768,192, 64, 64));
    }

    /** Skill — 2 frames */
    @Override
    public Animation getSkillAnimation() {
        // Skill uses 0.2f, the largest first argument in this set, for two cells at x=320 and
        // x=704 of row 256.
        return new Animation(0.2f,
            new TextureRegion(texture, 320, 256, 64, 64),
            new TextureRegion(texture, 704, 256, 64, 64));
    }

    /** Cast — 2 frames */
    @Override
    public Animation getCastAnimation() {
        // Cast begins at x=768, directly after the second skill cell (704 + 64).
        return new Animation(0.1f,
            new TextureRegion(texture, 768, 256, 64, 64),
            new TextureRegion(texture, 832, 256, 64, 64));
    }

    /** Ataque — 14 frames */
    @Override
    public Animation getAttackAnimation() {
        // The cell at x=0,y=448 is 192 wide, the span of three standard cells. The cell above it
        // at x=800,y=384 is 96 tall and ends at y=480.
        return new Animation(0.07f,
            new TextureRegion(texture, 288,384, 64, 64),
            new TextureRegion(texture, 352,384, 64, 64),
            new TextureRegion(texture, 416,384, 128, 64),
            new TextureRegion(texture, 544,384, 128, 64),
            new TextureRegion(texture, 672,384, 64, 64),
            new TextureRegion(texture, 736,384, 64, 64),
            new TextureRegion(texture, 800,384, 128, 96),
            new TextureRegion(texture, 0,448, 192, 96),
            new TextureRegion(texture, 192,448, 96, 64),
            new TextureRegion(texture, 288,448, 96, 64),
            new TextureRegion(texture, 384,448, 96, 64),
            new TextureRegion(texture, 480,448, 96, 64),
            new TextureRegion(texture, 576,448, 64, 64),
            new TextureRegion(texture, 640,448, 96, 64));
    }

    /**
     * Hurt, guard, defeat and dash-attack animations return null here; victory (the ultimate) is
     * the 14-frame attack. Any caller must check before use.
     */
    @Override
    public Animation getHurtAnimation() {
        return null;
    }

    @Override
    public Animation getCrouchAnimation() {
        // Crouch also has no sprite; null is passed straight to the caller.
        return null;
    }

    /** Guard frame 64×64 en x=960, y=320 */
    @Override
    public TextureRegion getGuardFrame() {
        // The guard cell ends at x=1024, the same right edge that the run and stand cells reach.
        return new TextureRegion(texture, 960, 320, 64,64);
    }

    @Override
    public Animation getDefeatAnimation() {
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        // Death returns null as well, so any caller that plays it must check first.
        return null;
    }

    @Override
    public Animation getVictoryAnimation() {
        return getAttackAnimation();
    }

    @Override
    public Animation getSpecialAnimation() {
        // The two free cells on row y=256 between the skill frames.
        return new Animation(0.1f,
            new TextureRegion(texture, 384, 256, 64, 64),
            new TextureRegion(texture, 448, 256, 64, 64));
    }
   
}
