/*
 * Describes one fighter's sprite sheet by cutting fixed rectangles out of a single texture loaded
 * from "madaraa.png". Each getter builds a new TextureRegion or Animation from the texture held in
 * tex, so each call returns a fresh object. Several poses share one region by delegating to
 * another getter. Some poses have no region and return null. The sheet is laid out in rows at y 0,
 * 96, 192, 288 and 384. Within a row, the x offsets advance by the frame width, for example 0, 64,
 * 128 for 64-wide frames.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

import javax.microedition.khronos.opengles.GL10;

public class MadaraSprites extends SpriteSet {
    /**
     * The one sheet every region in this class is cut from. It is set once in the constructor, and
     * getTexture returns it.
     */
    Texture tex;

    /**
     * Loads the sheet and also stores it in the inherited texture field, so code that reads that
     * field and code that calls getTexture get the same Texture object.
     */
    public MadaraSprites(GameActivity game){
        super(game);
        this.game = game;
        // GL_NEAREST is the OpenGL nearest-neighbour filter, so scaled frames keep hard pixel
        // edges instead of being blurred.
        tex=new Texture(game,"madaraa.png", GL10.GL_NEAREST);
        texture = tex;
    }
    @Override
    public TextureRegion getIdleFrame() {
        // No idle region is defined here. This getter, like the special, guard, air, crouch,
        // defeat and death getters, returns null.
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        // The single-frame poses throw, grab, stand and hit sit side by side on row y=96 at x 448,
        // 544, 640 and 736, each 96 by 96.
        return new TextureRegion(tex,448,96,96,96);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(tex,544,96,96,96);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(tex,640,96,96,96);
    }

    @Override
    public TextureRegion getReadyFrame() {
        // Ready reuses the stand region at 640,96, so the two poses look identical.
        return getStandFrame();
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(tex,736,96,96,96);
    }

    @Override
    public TextureRegion getJumpFrame() {
        // Jump and fall both return the hit region at 736,96.
        return getHitFrame();
    }

    @Override
    public TextureRegion getFallFrame() {
        return getHitFrame();
    }

    @Override
    public TextureRegion getThumbnailFrame() {
        // The thumbnail (64 by 96 at x 896) and the portrait (64 by 64 at x 832) share row y=288
        // with the attack and hurt frames.
        return new TextureRegion(tex,896,288,64,96);
    }

    @Override
    public TextureRegion getPortraitFrame() {
        return new TextureRegion(tex,832,288,64,64);
    }

    @Override
    public TextureRegion getSpecialFrame() {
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

    @Override
    public Animation getJumpAnimation() {
        // The three jump frames wrap across rows. The first two sit at x 832 and 928 on row 96,
        // and the third starts row 192 at x 0.
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,832,96,96,96),
                        new TextureRegion(tex,928,96,96,96),
                        new TextureRegion(tex,0,192,96,96)});
    }

    @Override
    public Animation getRunAnimation() {
        // The run cycle has six 64-wide frames filling x 0 to 384 of the bottom row, y=384.
        return new Animation (0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,0,384,64,96),
                        new TextureRegion(tex,64,384,64,96),
                        new TextureRegion(tex,128,384,64,96),
                        new TextureRegion(tex,192,384,64,96),
                        new TextureRegion(tex,256,384,64,96),
                        new TextureRegion(tex,320,384,64,96)
        });
    }
    @Override
    public Animation getWalkAnimation() {
        // Walk is one of four animations built with 0.1f, along with skill, special move and
        // victory. All the others here use 0.05f.
        return new Animation(0.1f,
                new TextureRegion[]{
                        new TextureRegion(tex,0,0,64,96),
                        new TextureRegion(tex,64,0,64,96),
                        new TextureRegion(tex,128,0,64,96)});
    }

    @Override
    public Animation getDashAnimation() {
        return new Animation(0.05f,
                        new TextureRegion[]{
                                new TextureRegion(tex,192,0,96,96)});
    }

    @Override
    public Animation getSpecialAnimation() {
        // The frames mix widths. The first is 64 wide and the rest 96, so a drawer that uses one
        // on-screen width for every frame would stretch them unevenly.
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,288,0,64,96),
                        new TextureRegion(tex,352,0,96,96),
                        new TextureRegion(tex,448,0,96,96),
                        new TextureRegion(tex,544,0,96,96)});
    }

    @Override
    public Animation getChargeAnimation() {
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,640,0,64,96),
                        new TextureRegion(tex,704,0,64,96),
                        new TextureRegion(tex,768,0,64,96)});
    }

    @Override
    public Animation getBlockAnimation() {
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,832,0,64,96),
                        new TextureRegion(tex,896,0,64,96),
                        new TextureRegion(tex,960,0,64,96)});
    }

    @Override
    public Animation getAttackAnimation() {
        // The last attack frame is 128 wide, wider than the two 96-wide frames before it.
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,128,288,96,96),
                        new TextureRegion(tex,224,288,96,96),
                        new TextureRegion(tex,320,288,128,96)});
    }

    @Override
    public Animation getKickAnimation() {
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,0,96,64,96),
                        new TextureRegion(tex,64,96,64,96),
                        new TextureRegion(tex,128,96,64,96)});
    }

    @Override
    public Animation getUltimateAnimation() {
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,192,96,64,96),
                        new TextureRegion(tex,256,96,96,96),
                        new TextureRegion(tex,352,96,96,96)});
    }

    @Override
    public Animation getSkillAnimation() {
        // The four skill frames are 64 wide at x 384 to 576 on row 192.
        return new Animation(0.1f,
                new TextureRegion[]{
                        new TextureRegion(tex,384,192,64,96),
                        new TextureRegion(tex,448,192,64,96),
                        new TextureRegion(tex,512,192,64,96),
                        new TextureRegion(tex,576,192,64,96)});
    }

    @Override
    public Animation getCastAnimation() {
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,96,192,96,96),
                        new TextureRegion(tex,192,192,96,96),
                        new TextureRegion(tex,288,192,96,96)});
    }

    @Override
    public Animation getCrouchAnimation() {
        return null;
    }

    @Override
    public Animation getHurtAnimation() {
        // The hurt frames are the largest regions on the sheet, 192 by 128 at x 448 and 640.
        // Starting at y=288, they reach y=416.
        return new Animation(0.05f,
                new TextureRegion[]{
                        new TextureRegion(tex,448,288,192,128),
                        new TextureRegion(tex,640,288,192,128)});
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
        // Returns the same object the constructor stored, not a copy.
        return tex;
    }

    @Override
    public Animation getSpecialMoveAnimation() {
        // The region at 704,192 repeats five times, so frames 1 through 5 hold one pose and only
        // frame 0 differs.
        return new Animation(0.1f,
                new TextureRegion[]{
                        new TextureRegion(tex,640,192,64,96),
                        new TextureRegion(tex,704,192,64,96),
                        new TextureRegion(tex,704,192,64,96),
                        new TextureRegion(tex,704,192,64,96),
                        new TextureRegion(tex,704,192,64,96),
                        new TextureRegion(tex,704,192,64,96)});
    }


    @Override
    public Animation getVictoryAnimation() {
        // The six victory frames run x 768 to 960 on row 192, then continue at x 0 and 64 on row
        // 288.
        return new Animation(0.1f,
                new TextureRegion[]{
                        new TextureRegion(tex,768,192,64,96),
                        new TextureRegion(tex,832,192,64,96),
                        new TextureRegion(tex,896,192,64,96),
                        new TextureRegion(tex,960,192,64,96),
                        new TextureRegion(tex,0,288,64,96),
                        new TextureRegion(tex,64,288,64,96)});
    }
}
