package com.dravevo.animefinalbattle.framework.graphics;

/**
 * Called once a frame between the screen's update and present. It has nothing to do yet: sounds
 * play at once through SoundPool and music runs on its own MediaPlayer.
 */
public class SoundManager {

    public SoundManager() {
    }

    public void update() {
    }
}
