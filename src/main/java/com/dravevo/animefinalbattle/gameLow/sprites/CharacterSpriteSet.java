package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

/**
 * Sprite Sets contain a set of animations for every character
 */

public class CharacterSpriteSet {

    /**
     * This is a plain holder. Every field is public and starts null, and nothing in this class
     * fills them. Names follow the sprite-sheet getters, with each Frame getter matching a Region
     * field.
     */
    public TextureRegion guardRegion;
    public Animation attackAnimation;
    public Animation hurtAnimation;
    public Animation crouchAnimation;
    public Animation defeatAnimation;
    public Animation deathAnimation;

    public Texture texture;
    public TextureRegion portraitRegion;

    public Animation runAnimation;
    public Animation walkAnimation;
    public Animation dashAnimation;
    public Animation specialAnimation;
    public Animation chargeAnimation;
    public Animation blockAnimation;
    public Animation kickAnimation;
    public Animation ultimateAnimation;
    public Animation skillAnimation;
    public Animation castAnimation;

    /**
     * When filled from CharacterSpriteSheet2, readyRegion and idleRegion show the same cell as
     * standRegion.
     */
    public TextureRegion readyRegion;
    public TextureRegion throwRegion;
    public TextureRegion grabRegion;
    public TextureRegion standRegion;
    public TextureRegion idleRegion;
    public TextureRegion hitRegion;
    public TextureRegion jumpRegion;
    public TextureRegion fallRegion;
    public TextureRegion thumbnailRegion;

    public Animation jumpAnimation;
    public Animation specialMoveAnimation;
    public Animation victoryAnimation;

    public TextureRegion specialRegion;
    public TextureRegion airRegion;

    /**
     * The key frames of the power-up pose (the same animation as runAnimation). The renderer
     * draws one of them by frame index while a transformation starts (animation id 24).
     */
    public Animation regions;

}
