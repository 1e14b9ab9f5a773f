package com.dravevo.animefinalbattle.framework.impl;

import android.media.SoundPool;

import com.dravevo.animefinalbattle.framework.Sound;

public class AndroidSound implements Sound {
    private final int soundId;
    private final SoundPool soundPool;

    public AndroidSound(SoundPool soundPool, int soundId) {
        this.soundId = soundId;
        this.soundPool = soundPool;
    }

    /** Returns the stream id SoundPool gives, 0 when it could not play. */
    @Override
    public int play(float volume) {
        return soundPool.play(soundId, volume, volume, 0, 0, 1);
    }
}
