package com.dravevo.animefinalbattle.framework;

/**
 * Creates music and sound objects from asset file names.
 */
public interface Audio {

    Music newMusic(String fileName);

    Sound newSound(String fileName);
}
