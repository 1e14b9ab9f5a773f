/*
 * Builds this fighter's sprite set from one sheet, byakuya.png, which the constructor loads into
 * the inherited texture field. Each animation getter wraps a float and an ordered list of regions
 * cut from that texture in a new Animation. Each frame getter returns one region, or null. Every
 * call creates new Animation and TextureRegion objects; only the texture is shared, so the
 * constructor must finish before any getter is used.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import javax.microedition.khronos.opengles.GL10;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public class ByakuyaAnimations extends SpriteSet {

    /**
     * Every getter below reads the texture field set here. game is assigned again after
     * super(game), so the field holds it whatever the superclass does. GL10.GL_NEAREST is the
     * OpenGL ES nearest-neighbour filter constant.
     */
    public ByakuyaAnimations(GameActivity game){
        super(game);
        this.game = game;
        texture = new Texture(game, "byakuya.png", GL10.GL_NEAREST);
    }

    @Override
    public Animation getRunAnimation(){
        // Sixteen 64-by-64 regions along row 480, the first coordinate stepping by 64 from 0 to
        // 960 (0 + 15 × 64); the float 0.06f applies to the whole sequence.
        return new Animation(0.06f,
                new TextureRegion(texture, 0, 480, 64, 64),
                new TextureRegion(texture, 64, 480, 64, 64),
                new TextureRegion(texture, 128, 480, 64, 64),
                new TextureRegion(texture, 192, 480, 64, 64),
                new TextureRegion(texture, 256, 480, 64, 64),
                new TextureRegion(texture, 320, 480, 64, 64),
                new TextureRegion(texture, 384, 480, 64, 64),
                new TextureRegion(texture, 448, 480, 64, 64),
                new TextureRegion(texture, 512, 480, 64, 64),
                new TextureRegion(texture, 576, 480, 64, 64),
                new TextureRegion(texture, 640, 480, 64, 64),
                new TextureRegion(texture, 704, 480, 64, 64),
                new TextureRegion(texture, 768, 480, 64, 64),
                new TextureRegion(texture, 832, 480, 64, 64),
                new TextureRegion(texture, 896, 480, 64, 64),
                new TextureRegion(texture, 960, 480, 64, 64));
    }

    @Override
    public Animation getDashAnimation(){
        // Only one region, at (128, 0), so this Animation has a single frame to show.
        return new Animation(0.1f,
                new TextureRegion(texture, 128, 0, 64, 64));
    }

    @Override
    public Animation getAttackAnimation(){
        // Six 128-by-96 regions in row 320, stepping by 128 from 0 to 640.
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 320, 128, 96),
                new TextureRegion(texture, 128, 320, 128, 96),
                new TextureRegion(texture, 256, 320, 128, 96),
                new TextureRegion(texture, 384, 320, 128, 96),
                new TextureRegion(texture, 512, 320, 128, 96),
                new TextureRegion(texture, 640, 320, 128, 96));
    }

    @Override
    public Animation getSpecialAnimation(){
        // Six 96-by-64 regions in row 0, from 192 to 672 in steps of 96; 192 is exactly where the
        // 64-wide dash region at 128 ends.
        return new Animation(0.03f,
                new TextureRegion(texture, 192, 0, 96, 64),
                new TextureRegion(texture, 288, 0, 96, 64),
                new TextureRegion(texture, 384, 0, 96, 64),
                new TextureRegion(texture, 480, 0, 96, 64),
                new TextureRegion(texture, 576, 0, 96, 64),
                new TextureRegion(texture, 672, 0, 96, 64));
    }

    @Override
    public Animation getKickAnimation(){
        // Nine 96-by-64 regions across row 128, from 0 to 768 in steps of 96.
        return new Animation(0.03f,
                new TextureRegion(texture, 0, 128, 96, 64),
                new TextureRegion(texture, 96, 128, 96, 64),
                new TextureRegion(texture, 192, 128, 96, 64),
                new TextureRegion(texture, 288, 128, 96, 64),
                new TextureRegion(texture, 384, 128, 96, 64),
                new TextureRegion(texture, 480, 128, 96, 64),
                new TextureRegion(texture, 576, 128, 96, 64),
                new TextureRegion(texture, 672, 128, 96, 64),
                new TextureRegion(texture, 768, 128, 96, 64));
    }

    @Override
    public Animation getChargeAnimation(){
        // The sequence crosses rows: after 768 and 864 in row 0 it restarts at 0 in row 64 and
        // steps by 96 to 288, so argument order, not the coordinates alone, sets the frame order.
        return new Animation(0.03f,
                new TextureRegion(texture, 768, 0, 96, 64),
                new TextureRegion(texture, 864, 0, 96, 64),
                new TextureRegion(texture, 0, 64, 96, 64),
                new TextureRegion(texture, 96, 64, 96, 64),
                new TextureRegion(texture, 192, 64, 96, 64),
                new TextureRegion(texture, 288, 64, 96, 64));
    }

    @Override
    public Animation getBlockAnimation(){
        // Continues row 64 where the charge regions stop: six 96-wide regions from 384 to 864.
        return new Animation(0.03f,
                new TextureRegion(texture, 384, 64, 96, 64),
                new TextureRegion(texture, 480, 64, 96, 64),
                new TextureRegion(texture, 576, 64, 96, 64),
                new TextureRegion(texture, 672, 64, 96, 64),
                new TextureRegion(texture, 768, 64, 96, 64),
                new TextureRegion(texture, 864, 64, 96, 64));
    }

    @Override
    public Animation getUltimateAnimation(){
        // Starts at 864 in row 128, just after the last kick region at 768, then continues in row
        // 192 with six more from 0 to 480.
        return new Animation(0.03f,
                new TextureRegion(texture, 864, 128, 96, 64),
                new TextureRegion(texture, 0, 192, 96, 64),
                new TextureRegion(texture, 96, 192, 96, 64),
                new TextureRegion(texture, 192, 192, 96, 64),
                new TextureRegion(texture, 288, 192, 96, 64),
                new TextureRegion(texture, 384, 192, 96, 64),
                new TextureRegion(texture, 480, 192, 96, 64));
    }

    @Override
    public Animation getSkillAnimation(){
        // Two 64-by-64 regions at 192 and 256 in row 256, with the float 0.2f.
        return new Animation(0.2f,
                new TextureRegion(texture, 192, 256, 64, 64),
                new TextureRegion(texture, 256, 256, 64, 64));
    }

    @Override
    public Animation getSpecialMoveAnimation(){
        // All seven arguments are the same region at (512, 256), so every step of this Animation
        // yields that one image; only the count of seven differs from a one-region Animation.
        return new Animation(0.03f,
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64),
                new TextureRegion(texture, 512, 256, 64, 64));
    }

    @Override
    public Animation getVictoryAnimation(){
        // Fourteen 64-by-64 regions in row 416, from 0 to 832 in steps of 64.
        return new Animation(0.03f,
                new TextureRegion(texture, 0, 416, 64, 64),
                new TextureRegion(texture, 64, 416, 64, 64),
                new TextureRegion(texture, 128, 416, 64, 64),
                new TextureRegion(texture, 192, 416, 64, 64),
                new TextureRegion(texture, 256, 416, 64, 64),
                new TextureRegion(texture, 320, 416, 64, 64),
                new TextureRegion(texture, 384, 416, 64, 64),
                new TextureRegion(texture, 448, 416, 64, 64),
                new TextureRegion(texture, 512, 416, 64, 64),
                new TextureRegion(texture, 576, 416, 64, 64),
                new TextureRegion(texture, 640, 416, 64, 64),
                new TextureRegion(texture, 704, 416, 64, 64),
                new TextureRegion(texture, 768, 416, 64, 64),
                new TextureRegion(texture, 832, 416, 64, 64));
    }

    @Override
    public Animation getJumpAnimation(){
        // Starts at 960 in row 192, then continues at 0, 64 and 128 in row 256.
        return new Animation(0.12f,
                new TextureRegion(texture, 960, 192, 64, 64),
                new TextureRegion(texture, 0, 256, 64, 64),
                new TextureRegion(texture, 64, 256, 64, 64),
                new TextureRegion(texture, 128, 256, 64, 64));
    }

    @Override
    public Animation getHurtAnimation(){
        // The region at 640 is passed twice, so the second image fills two of the three steps.
        return new Animation(0.1f,
                new TextureRegion(texture, 576, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64),
                new TextureRegion(texture, 640, 256, 64, 64));
    }

    @Override
    public Animation getCastAnimation(){
        // Three regions at 320, 384 and 448 in row 256, between the skill regions and the
        // special-move region at 512.
        return new Animation(0.1f,
                new TextureRegion(texture, 320, 256, 64, 64),
                new TextureRegion(texture, 384, 256, 64, 64),
                new TextureRegion(texture, 448, 256, 64, 64));
    }

    @Override
    public Animation getWalkAnimation() {
        // The first two 64-wide regions of row 0; the dash region at 128 follows them.
        return new Animation(0.1f,
                new TextureRegion(texture, 0, 0, 64, 64),
                new TextureRegion(texture, 64, 0, 64, 64));
    }

    @Override
    public Animation getCrouchAnimation(){
        // Unlike the others, these regions are 64 wide but 128 tall, starting at row 288 with x at
        // 832, 896 and 960.
        return new Animation(0.05f,
                new TextureRegion(texture, 832, 288, 64, 128),
                new TextureRegion(texture, 896, 288, 64, 128),
                new TextureRegion(texture, 960, 288, 64, 128));
    }

    @Override
    public Animation getDefeatAnimation() {
        // Returns null, as do getDeathAnimation, getAirFrame, getGuardFrame and getSpecialFrame;
        // callers must check for null before using the result.
        return null;
    }

    @Override
    public Animation getDeathAnimation() {
        return null;
    }

    @Override
    public Texture getTexture(){
        // The one Texture loaded in the constructor; every region this class returns points into
        // it.
        return texture;
    }

    @Override
    public TextureRegion getPortraitFrame(){
        // Portrait and thumbnail come from row 544, at 0 and 64.
        return new TextureRegion(texture, 0, 544, 64, 64);
    }

    @Override
    public TextureRegion getThumbnailFrame(){
        return new TextureRegion(texture, 64, 544, 64, 64);
    }

    @Override
    public TextureRegion getAirFrame() {
        return null;
    }

    @Override
    public TextureRegion getReadyFrame() {
        // Ready and idle both delegate to getStandFrame, so each call gets a new object with the
        // same coordinates (704, 192).
        return getStandFrame();
    }

    @Override
    public TextureRegion getIdleFrame() {
        return getStandFrame();
    }

    @Override
    public TextureRegion getFallFrame() {
        // The single frames sit in row 192 at 64-wide steps: throw 576, grab 640, stand 704, hit
        // 768, jump 832, fall 896; the jump animation then starts at 960.
        return new TextureRegion(texture, 896, 192, 64, 64);
    }

    @Override
    public TextureRegion getGuardFrame() {
        return null;
    }

    @Override
    public TextureRegion getHitFrame() {
        return new TextureRegion(texture, 768, 192, 64, 64);
    }

    @Override
    public TextureRegion getJumpFrame() {
        return new TextureRegion(texture, 832, 192, 64, 64);
    }

    @Override
    public TextureRegion getSpecialFrame() {
        return null;
    }

    @Override
    public TextureRegion getThrowFrame() {
        return new TextureRegion(texture, 576, 192, 64, 64);
    }

    @Override
    public TextureRegion getGrabFrame() {
        return new TextureRegion(texture, 640, 192, 64, 64);
    }

    @Override
    public TextureRegion getStandFrame() {
        return new TextureRegion(texture, 704, 192, 64, 64);
    }
}
