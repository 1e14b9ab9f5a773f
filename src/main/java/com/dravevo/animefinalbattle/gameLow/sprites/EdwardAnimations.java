/*
 * Supplies the frames for one fighter from a single sheet, edward.png: the constructor loads the
 * texture once, and every getter cuts regions out of that same texture. Each call builds fresh
 * Animation and TextureRegion objects instead of returning stored ones, so a caller that wants to
 * keep one playing animation should hold on to the object it got. Several getters reuse others
 * (run uses skill, idle and ready use stand), and three return null.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

/**
 * Fills in SpriteSet's getters; the game and texture fields it assigns are inherited, not declared
 * here.
 */
public class EdwardAnimations extends SpriteSet {
    public EdwardAnimations(GameActivity game){
        super(game);
        this.game = game;
        // GL_NEAREST samples the nearest texel when scaling, so the pixel art stays sharp instead
        // of blurred; every getter reads this texture, so it must be set before any of them runs.
        texture = new Texture(this.game, "edward.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getAttackAnimation(){
        // The three frames step right by 96 along the 96-high band at 416, picking up just after
        // the last special-move frame at 288 + 96 = 384.
        return new Animation(0.04f, new TextureRegion(texture, 384, 416, 96, 96),
                new TextureRegion(texture, 480, 416, 96, 96),
                new TextureRegion(texture, 576, 416, 96, 96));
    }

    @Override
    public Animation getHurtAnimation(){
        // Three frames at 448, 512 and 576 on row 256, right after the portrait region at 384.
        return new Animation(0.04f, new TextureRegion(texture, 448, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 576, 256, 64, 64));
    }
    @Override
    public TextureRegion getGuardFrame() {
        // Returns null, so a caller drawing the guard pose must check for it before use.
        return null;
    }
    @Override
    public Animation getCrouchAnimation(){
        // Runs four frames along row 256 from 768 to 960, then turns down the 960 column to rows
        // 320 and 384 instead of wrapping back to x 0.
        return new Animation(0.04f, new TextureRegion(texture, 768, 256, 64, 64),
                new TextureRegion(texture, 832, 256, 64, 64),
                new TextureRegion(texture, 896, 256, 64, 64),
                new TextureRegion(texture, 960, 256, 64, 64),
                new TextureRegion(texture, 960, 320, 64, 64),
                new TextureRegion(texture, 960, 384, 64, 64));
    }

    @Override
    public Animation getDefeatAnimation() {
        // Like getGuardFrame, gives null, and getDeathAnimation does the same, so code that plays
        // either animation has to handle a missing one.
        return null;
    }

    @Override
    public Animation getDeathAnimation(){
        return null;
    }

    @Override
    public Texture getTexture() {
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame() {
        // Row 256 holds the skill frames (128 to 320), this portrait at 384, then the hurt,
        // special, air and crouch regions.
        return new TextureRegion(texture, 384, 256, 64, 64);
    }

    @Override
    public Animation getRunAnimation(){
        // Delegates, so running shows the same four frames at the same 0.1f as the skill
        // animation; changing getSkillAnimation changes both.
        return getSkillAnimation();
    }

    @Override
    public Animation getWalkAnimation(){
        // Uses 0.1f, as dash, skill and cast do, against 0.04f for most attack getters and 0.12f
        // for the jump.
        return new Animation(0.1f, new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64),
                new TextureRegion(texture, 128, 0, 64, 64),
                new TextureRegion(texture, 192, 0, 64, 64));
    }

    @Override
    public Animation getDashAnimation(){
        // Continues the walk row: eight frames from x 256 to 704 in steps of 64, so walk and dash
        // together fill row 0 up to 704 + 64 = 768, where the special animation starts.
        return new Animation(0.1f, new TextureRegion(texture, 256, 0, 64, 64),
                new TextureRegion(texture, 320, 0, 64, 64),
                new TextureRegion(texture, 384, 0, 64, 64),
                new TextureRegion(texture, 448, 0, 64, 64),
                new TextureRegion(texture, 512, 0, 64, 64),
                new TextureRegion(texture, 576, 0, 64, 64),
                new TextureRegion(texture, 640, 0, 64, 64),
                new TextureRegion(texture, 704, 0, 64, 64));
    }

    @Override
    public Animation getSpecialAnimation(){
        // Wraps after 960 on row 0 to x 0 and 64 on row 64.
        return new Animation(0.04f, new TextureRegion(texture, 768, 0, 64, 64),
                new TextureRegion(texture, 832, 0, 64, 64),
                new TextureRegion(texture, 896, 0, 64, 64),
                new TextureRegion(texture, 960, 0, 64, 64),
                new TextureRegion(texture, 0, 64, 64, 64),
                new TextureRegion(texture, 64, 64, 64, 64));
    }

    @Override
    public Animation getChargeAnimation(){
        // Wider 96 by 64 cells: seven steps of 96 from 128 to 704 on row 64.
        return new Animation(0.04f, new TextureRegion(texture, 128, 64, 96, 64),
                new TextureRegion(texture, 224, 64, 96, 64),
                new TextureRegion(texture, 320, 64, 96, 64),
                new TextureRegion(texture, 416, 64, 96, 64),
                new TextureRegion(texture, 512, 64, 96, 64),
                new TextureRegion(texture, 608, 64, 96, 64),
                new TextureRegion(texture, 704, 64, 96, 64));
    }

    @Override
    public Animation getBlockAnimation(){
        // Picks up at 704 + 96 = 800, takes 896, then wraps to row 128 at x 0 for five more cells.
        return new Animation(0.04f, new TextureRegion(texture, 800, 64, 96, 64),
                new TextureRegion(texture, 896, 64, 96, 64),
                new TextureRegion(texture, 0, 128, 96, 64),
                new TextureRegion(texture, 96, 128, 96, 64),
                new TextureRegion(texture, 192, 128, 96, 64),
                new TextureRegion(texture, 288, 128, 96, 64),
                new TextureRegion(texture, 384, 128, 96, 64));
    }

    @Override
    public Animation getKickAnimation(){
        // Starts at 480, right after the last block cell at 384 + 96; the final region at 864 is
        // listed three times, so the last pose lasts three frame steps.
        return new Animation(0.04f, new TextureRegion(texture, 480, 128, 64, 64),
                new TextureRegion(texture, 544, 128, 64, 64),
                new TextureRegion(texture, 608, 128, 64, 64),
                new TextureRegion(texture, 672, 128, 64, 64),
                new TextureRegion(texture, 736, 128, 64, 64),
                new TextureRegion(texture, 800, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64));
    }

    @Override
    public Animation getUltimateAnimation(){
        // One frame at 928 on row 128, then five from x 0 on row 192.
        return new Animation(0.04f, new TextureRegion(texture, 928, 128, 64, 64),
                new TextureRegion(texture, 0, 192, 64, 64),
                new TextureRegion(texture, 64, 192, 64, 64),
                new TextureRegion(texture, 128, 192, 64, 64),
                new TextureRegion(texture, 192, 192, 64, 64),
                new TextureRegion(texture, 256, 192, 64, 64));
    }

    @Override
    public Animation getSkillAnimation(){
        return new Animation(0.1f, new TextureRegion(texture, 128, 256, 64, 64),
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64),
                new TextureRegion(texture, 320, 256, 64, 64));
    }

    @Override
    public Animation getCastAnimation() {
        // Takes 960 on row 192, then wraps to 0 and 64 on row 256.
        return new Animation(0.1f, new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64));
    }

    @Override
    public TextureRegion getIdleFrame() {
        // Idle and ready both resolve to the stand region at 448, 192.
        return getStandFrame();
    }

    @Override
    public TextureRegion getThrowFrame(){
        // Throw, grab, stand, hit and fall step by 64 along row 192 from 320 to 640.
        return new TextureRegion(texture, 320, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame(){
        return new TextureRegion(texture, 384, 192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame(){
        return new TextureRegion(texture, 448, 192, 64, 64);
    }

    @Override
    public TextureRegion getReadyFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame(){
        return new TextureRegion(texture, 512, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame(){
        return new TextureRegion(texture, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getFallFrame(){
        return new TextureRegion(texture, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // Same region as the first walk frame.
        return new TextureRegion(texture, 0, 0, 64, 64);
    }

    @Override
    public Animation getJumpAnimation(){
        // Four frames at 0.12f, continuing row 192 from 704 after the fall frame at 640.
        return new Animation(0.12f, new TextureRegion(texture, 704, 192, 64, 64),
                new TextureRegion(texture, 768, 192, 64, 64), new TextureRegion(texture, 832, 192, 64, 64),
                new TextureRegion(texture,896, 192, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation(){
        // Fourteen 96 by 96 cells: ten across the band at 320 ending at 864, then four from x 0 on
        // the band at 416.
        return new Animation(0.04f, new TextureRegion(texture, 0, 320, 96, 96),
                new TextureRegion(texture, 96, 320, 96, 96),
                new TextureRegion(texture, 192, 320, 96, 96),
                new TextureRegion(texture, 288, 320, 96, 96),
                new TextureRegion(texture, 384, 320, 96, 96),
                new TextureRegion(texture, 480, 320, 96, 96),
                new TextureRegion(texture, 576, 320, 96, 96),
                new TextureRegion(texture, 672, 320, 96, 96),
                new TextureRegion(texture, 768, 320, 96, 96),
                new TextureRegion(texture, 864, 320, 96, 96),
                new TextureRegion(texture, 0, 416, 96, 96),
                new TextureRegion(texture, 96, 416, 96, 96),
                new TextureRegion(texture, 192, 416, 96, 96),
                new TextureRegion(texture, 288, 416, 96, 96));
    }

    @Override
    public Animation getVictoryAnimation(){
        // Same first seven regions as getKickAnimation, but the 864, 128 region appears seven
        // times in all, giving thirteen frames and a longer hold on the final pose.
        return new Animation(0.04f, new TextureRegion(texture, 480, 128, 64, 64),
                new TextureRegion(texture, 544, 128, 64, 64),
                new TextureRegion(texture, 608, 128, 64, 64),
                new TextureRegion(texture, 672, 128, 64, 64),
                new TextureRegion(texture, 736, 128, 64, 64),
                new TextureRegion(texture, 800, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64),
                new TextureRegion(texture, 864, 128, 64, 64));
    }

    @Override
    public TextureRegion getSpecialFrame(){
        // Together with getAirFrame at 704, fills the gap on row 256 between the last hurt frame
        // at 576 and the first crouch frame at 768.
        return new TextureRegion(texture, 640, 256, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame(){
        return new TextureRegion(texture, 704, 256, 64, 64);
    }
}
