package com.dravevo.animefinalbattle.framework;

/**
 * A short effect created by Audio.newSound. play takes the volume for that call.
 */
public interface Sound {

    int play(float volume);
}
