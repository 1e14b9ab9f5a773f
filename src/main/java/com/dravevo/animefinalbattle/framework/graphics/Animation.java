package com.dravevo.animefinalbattle.framework.graphics;

import com.dravevo.animefinalbattle.gameLow.Behavior;
import com.dravevo.animefinalbattle.gameLow.Fighter;

/**
 * Key frames shown frameDuration seconds each. There are four ways to read a frame:
 * <ul>
 * <li>getFrame(stateTime): by a time the caller keeps; it loops. getFrame(int index) (and
 * getKeyFrame(int index)) give the key frame at index, wrapping past the last.</li>
 * <li>getFrame(deltaTime, fighter): advances this animation's own clock by deltaTime and loops.
 * Each time the last frame has been shown, fighter.airborne is set, which is how an entrance or
 * transformation pose tells the battle that it is over.</li>
 * <li>getFrame(deltaTime, behavior): plays once per effect item. The frame index lives in the
 * item's savedState (saved and restored with the item on a freeze) and its time in stateTime. It
 * runs in states 1 and 2, holds in any other state, and sets state 3 after the
 * last frame, which the item's runState turns into finished.</li>
 * <li>getStepFrame(step, fighter): a move played once, driven by fighter.actionState. In state 1
 * it starts over (fighter.frameIndex 0) and sets state 2; in state 2 it adds step to its clock and
 * moves fighter.frameIndex, the frame index the hit windows compare with, on by one every
 * frameDuration; after the last frame it sets state 3. In states 0, 3 and 4 (frozen) it shows the
 * frame at frameIndex without advancing.</li>
 * </ul>
 * The one-shot members (nextFrame, update, index, finished, ready, play, reset) are for effects
 * shared by the whole battle, such as the lightning: nextFrame advances by delta, index is the
 * frame shown, and finished and ready are both set once the last frame is over. play() and
 * reset() both rewind it.
 */
public class Animation {
    public final TextureRegion[] regions;
    /** The same array as regions. */
    public final TextureRegion[] frames;
    public final float frameDuration;
    public boolean ready, finished;
    public int index;
    float stateTime;

    public Animation(float frameDuration, TextureRegion... regions) {
        this.frameDuration = frameDuration;
        this.regions = regions;
        this.frames = regions;
    }

    public TextureRegion getFrame(float stateTime) {
        int frameNumber = (int) (stateTime / frameDuration);
        return regions[frameNumber % regions.length];
    }

    public TextureRegion getKeyFrame(float stateTime) {
        return getFrame(stateTime);
    }

    public TextureRegion getFrame(int index) {
        return regions[index % regions.length];
    }

    public TextureRegion getKeyFrame(int index) {
        return getFrame(index);
    }

    public TextureRegion getFrame(float deltaTime, Fighter fighter) {
        stateTime += deltaTime;
        if (stateTime >= frameDuration * regions.length) {
            stateTime = 0;
            fighter.airborne = true;
        }
        return getFrame(stateTime);
    }

    public TextureRegion getKeyFrame(float deltaTime, Fighter fighter) {
        return getFrame(deltaTime, fighter);
    }

    public TextureRegion getFrame(float deltaTime, Behavior behavior) {
        if (behavior.state == 1 || behavior.state == 2) {
            behavior.stateTime += deltaTime;
            if (behavior.stateTime >= frameDuration) {
                behavior.stateTime = 0;
                behavior.savedState++;
            }
            if (behavior.savedState >= regions.length) {
                behavior.savedState = regions.length - 1;
                behavior.state = 3;
            }
        }
        return regions[Math.min(behavior.savedState, regions.length - 1)];
    }

    public TextureRegion getStepFrame(float step, Fighter fighter) {
        if (fighter.actionState == 1) {
            stateTime = 0;
            fighter.frameIndex = 0;
            fighter.actionState = 2;
        } else if (fighter.actionState == 2) {
            stateTime += step;
            if (stateTime >= frameDuration) {
                stateTime = 0;
                fighter.frameIndex++;
            }
            if (fighter.frameIndex >= regions.length) {
                fighter.frameIndex = regions.length - 1;
                fighter.actionState = 3;
            }
        }
        return regions[Math.max(0, Math.min(fighter.frameIndex, regions.length - 1))];
    }

    public TextureRegion getActionFrame(float step, Fighter fighter) {
        return getStepFrame(step, fighter);
    }

    public TextureRegion nextFrame(float delta) {
        stateTime += delta;
        index = (int) (stateTime / frameDuration);
        if (index >= regions.length) {
            index = regions.length - 1;
            finished = true;
            ready = true;
        }
        return regions[index];
    }

    public TextureRegion update(float delta) {
        return nextFrame(delta);
    }

    public void play() {
        reset();
    }

    public void reset() {
        stateTime = 0;
        index = 0;
        finished = false;
        ready = false;
    }

    // Other names callers use for the same calls. By state time or index (role A):

    public TextureRegion getFrameAt(float stateTime) { return getFrame(stateTime); }

    public TextureRegion getFrameAt(int index) { return getFrame(index); }

    public TextureRegion frameAt(float stateTime) { return getFrame(stateTime); }

    public TextureRegion frameAt(int index) { return getFrame(index); }

    public TextureRegion frameFor(float stateTime) { return getFrame(stateTime); }

    public TextureRegion frameFor(int index) { return getFrame(index); }

    public TextureRegion getLoopingFrame(float stateTime) { return getFrame(stateTime); }

    // By delta time with the fighter it advances (role B):

    public TextureRegion getTimedFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion advance(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion advanceFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion getFighterFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion animate(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion getLoopFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion loopFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    public TextureRegion getLoopingFrame(float deltaTime, Fighter fighter) { return getFrame(deltaTime, fighter); }

    // By step, driven by the fighter's actionState (role C):

    public TextureRegion getSequenceFrame(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion getFrameAt(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion frameAt(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion frameFor(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion stepFrame(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion stateFrame(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion getFrameOnce(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion getAttackKeyFrame(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion getFrameFor(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public TextureRegion frameForStep(float step, Fighter fighter) { return getStepFrame(step, fighter); }

    public void restart() { reset(); }
}
