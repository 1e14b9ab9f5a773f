/*
 * Defines what a character's sprite set supplies: one shared Texture plus getters for single poses
 * (TextureRegion) and multi-frame moves (Animation), all implemented by subclasses. The base
 * constructor ignores its argument, so subclasses assign game and texture themselves before any
 * getter is used.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;

public abstract class SpriteSet {

    /**
     * Public and also returned through getTexture; a subclass fills it in its constructor, and
     * every region it builds refers to it.
     */
    public Texture texture;
    /**
     * Package-private and not set by this class.
     */
    GameActivity game;

    public SpriteSet(GameActivity g) {

    }

    /**
     * Callers cannot assume a non-null result, since FeitanSprites returns null here and for
     * defeat, death, special frame and air frame.
     */
    public abstract TextureRegion getGuardFrame();

    public abstract Animation getAttackAnimation();

    public abstract Animation getHurtAnimation();

    public abstract Animation getCrouchAnimation();

    public abstract Animation getDefeatAnimation();

    public abstract Animation getDeathAnimation();

    public abstract Texture getTexture();

    public abstract TextureRegion getPortraitFrame();

    public abstract Animation getRunAnimation();


    public abstract Animation getWalkAnimation();

    public abstract Animation getDashAnimation();

    public abstract Animation getSpecialAnimation();

    public abstract Animation getChargeAnimation();

    public abstract Animation getBlockAnimation();

    public abstract Animation getKickAnimation();

    public abstract Animation getUltimateAnimation();

    public abstract Animation getSkillAnimation();

    public abstract Animation getCastAnimation();

    //could be the same as readyFrame
    public abstract TextureRegion getIdleFrame();

    public abstract TextureRegion getThrowFrame();

    public abstract TextureRegion getGrabFrame();

    public abstract TextureRegion getStandFrame();

    public abstract TextureRegion getReadyFrame();

    public abstract TextureRegion getHitFrame();

    public abstract TextureRegion getJumpFrame();

    public abstract TextureRegion getFallFrame();

    public abstract TextureRegion getThumbnailFrame();

    public abstract Animation getJumpAnimation();

    public abstract Animation getSpecialMoveAnimation();

    public abstract Animation getVictoryAnimation();

    public abstract TextureRegion getSpecialFrame();

    public abstract TextureRegion getAirFrame();


}
