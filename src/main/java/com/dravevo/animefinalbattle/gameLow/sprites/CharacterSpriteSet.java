/*
 * Holds one character's texture, its single-frame texture regions and its animations in public
 * fields that renderers read directly. alias() points a large set of extra field names at the same
 * objects as the primary fields, so a renderer reading walk or standFrame gets whatever
 * walkAnimation or standRegion held at that moment. Nothing is copied: the alias fields share
 * references with their sources. They reflect the primary fields only as they were when alias()
 * last ran.
 */
package com.dravevo.animefinalbattle.gameLow.sprites;

import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.Texture;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;

/**
 * Sprite Sets contain a set of animations for every character
 */

public class CharacterSpriteSet {

    /**
     * alias() never reads this field, so no alias name exposes it; the same holds for
     * deathAnimation, idleRegion, texture and regions.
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

    /**
     * The names some renderers read these slots under: the same objects as the fields above,
     * set by alias() when copyStats fills the set.
     */
    public Animation attackEffect, superCharge, kick, crouch, finishAnimation, jump, powerUpEffectAnimation;
    /**
     * These alias fields stay null until alias() runs or something sets them directly. Each one
     * keeps its old reference if its source field is reassigned later without calling alias()
     * again.
     */
    public Animation dashEffect, guard, guardAnimation, introBackgroundMid, leapAnimation, slashAnimation, stepAnim;
    public Animation strafe, effect, explosion, chargeEffectAnimation, hitAnimation, projectile, blinkAnimation;
    public Animation spin, spinAnimation, heavy, heavyAnimation, blockAnim, idle, idleAnimation;
    public Animation gateBreaker, hurt, attack, dodgeAnimation, effectAnimation, emoteAnimation, specialMove;
    public Animation superBody, special, attackSequence, aura, auraAnimation, auraMove, counterAnimation;
    public Animation tauntAnimation, throwEffect, badGuard, distanceAnim, standAnimation, standing, walk;
    /**
     * Region aliases: each gets its reference from one of the primary TextureRegion fields, never
     * from an Animation.
     */
    public TextureRegion impactRegion, faceRegion, fallFrame, slide, slideFrame, slideRegion, blockRegion;
    public TextureRegion dizzy, dizzyFrame, grabFrame, dash, dashFrame, defense, hitFrame;
    public TextureRegion introRegion, stunRegion, charge, chargeFrame, jumpFrame, knockbackRegion, game;
    public TextureRegion icon, iconFrame, iconRegion, portraitFrame, shadow, smallFrame, thumbnail;
    public TextureRegion readyFrame, restRegion, run, runFrame, projectileRegion, specialFrame, fall;
    public TextureRegion groundFrame, hit, idleFrame, normalMatchTitle, pose, poseFrame, poseRegion;
    public TextureRegion riseRegion, runRegion, standFrame, tauntFrame, victory, win, winFallFrame;
    public TextureRegion winFrame, winRegion, blockFrame, crouchRegion, defeat, defeatFrame, throwFrame;
    public TextureRegion finish, finishFrame, finishRegion, tauntRegion, thumbnailFrame;

    /**
     * Copies references only, so it must run after the primary fields are filled; any alias whose
     * source is still null becomes null. Running it again is harmless and refreshes every alias
     * from the current primary fields. Names do not follow their source (kick takes
     * blockAnimation, crouch takes castAnimation, hurt takes skillAnimation), so read the
     * assignment rather than the name to find what an alias holds.
     */
    void alias() {
        impactRegion = airRegion;
        attackEffect = attackAnimation;
        superCharge = attackAnimation;
        kick = blockAnimation;
        crouch = castAnimation;
        finishAnimation = castAnimation;
        jump = chargeAnimation;
        powerUpEffectAnimation = crouchAnimation;
        // dashAnimation fans out to eight names, dashEffect through strafe, so one dashAnimation
        // value drives all of them.
        dashEffect = dashAnimation;
        guard = dashAnimation;
        guardAnimation = dashAnimation;
        introBackgroundMid = dashAnimation;
        leapAnimation = dashAnimation;
        slashAnimation = dashAnimation;
        stepAnim = dashAnimation;
        strafe = dashAnimation;
        effect = defeatAnimation;
        explosion = defeatAnimation;
        // fallRegion backs five names, from faceRegion to slideRegion.
        faceRegion = fallRegion;
        fallFrame = fallRegion;
        slide = fallRegion;
        slideFrame = fallRegion;
        slideRegion = fallRegion;
        blockRegion = grabRegion;
        dizzy = grabRegion;
        dizzyFrame = grabRegion;
        grabFrame = grabRegion;
        dash = hitRegion;
        dashFrame = hitRegion;
        defense = hitRegion;
        hitFrame = hitRegion;
        introRegion = hitRegion;
        stunRegion = hitRegion;
        chargeEffectAnimation = hurtAnimation;
        hitAnimation = hurtAnimation;
        projectile = hurtAnimation;
        blinkAnimation = jumpAnimation;
        spin = jumpAnimation;
        spinAnimation = jumpAnimation;
        charge = jumpRegion;
        chargeFrame = jumpRegion;
        jumpFrame = jumpRegion;
        knockbackRegion = jumpRegion;
        heavy = kickAnimation;
        heavyAnimation = kickAnimation;
        // portraitRegion backs eight region names, including thumbnail. thumbnailFrame takes
        // thumbnailRegion instead, further down.
        game = portraitRegion;
        icon = portraitRegion;
        iconFrame = portraitRegion;
        iconRegion = portraitRegion;
        portraitFrame = portraitRegion;
        shadow = portraitRegion;
        smallFrame = portraitRegion;
        thumbnail = portraitRegion;
        readyFrame = readyRegion;
        restRegion = readyRegion;
        run = readyRegion;
        runFrame = readyRegion;
        blockAnim = runAnimation;
        idle = runAnimation;
        idleAnimation = runAnimation;
        gateBreaker = skillAnimation;
        hurt = skillAnimation;
        attack = specialAnimation;
        dodgeAnimation = specialAnimation;
        effectAnimation = specialMoveAnimation;
        emoteAnimation = specialMoveAnimation;
        specialMove = specialMoveAnimation;
        superBody = specialMoveAnimation;
        projectileRegion = specialRegion;
        specialFrame = specialRegion;
        // standRegion has the largest group: seventeen region names, from fall to winRegion, all
        // end up as the same object.
        fall = standRegion;
        groundFrame = standRegion;
        hit = standRegion;
        idleFrame = standRegion;
        normalMatchTitle = standRegion;
        pose = standRegion;
        poseFrame = standRegion;
        poseRegion = standRegion;
        riseRegion = standRegion;
        runRegion = standRegion;
        standFrame = standRegion;
        tauntFrame = standRegion;
        victory = standRegion;
        win = standRegion;
        winFallFrame = standRegion;
        winFrame = standRegion;
        winRegion = standRegion;
        blockFrame = throwRegion;
        crouchRegion = throwRegion;
        defeat = throwRegion;
        defeatFrame = throwRegion;
        throwFrame = throwRegion;
        finish = thumbnailRegion;
        finishFrame = thumbnailRegion;
        finishRegion = thumbnailRegion;
        tauntRegion = thumbnailRegion;
        thumbnailFrame = thumbnailRegion;
        // ultimateAnimation's only alias is special; specialAnimation goes to attack and
        // dodgeAnimation instead.
        special = ultimateAnimation;
        // victoryAnimation backs seven names, attackSequence through throwEffect.
        attackSequence = victoryAnimation;
        aura = victoryAnimation;
        auraAnimation = victoryAnimation;
        auraMove = victoryAnimation;
        counterAnimation = victoryAnimation;
        tauntAnimation = victoryAnimation;
        throwEffect = victoryAnimation;
        // The last group: walkAnimation backs five names, ending with walk itself.
        badGuard = walkAnimation;
        distanceAnim = walkAnimation;
        standAnimation = walkAnimation;
        standing = walkAnimation;
        walk = walkAnimation;
    }

}
