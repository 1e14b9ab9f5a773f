package com.dravevo.animefinalbattle.framework;

/**
 * Controls one music track created through Audio.createMusic.
 */
public interface Music {

    void play();

    void stop();

    void pause();


    void setLooping(boolean value);

    void setVolume(float volume);

    boolean isPlaying();

    boolean isStopped();
}
