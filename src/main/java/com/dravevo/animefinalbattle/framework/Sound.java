package com.dravevo.animefinalbattle.framework;

/**
 * A short effect created by Audio.createSound. play takes the volume for that call.
 */
public interface Sound {

    int play(float volume);
}
