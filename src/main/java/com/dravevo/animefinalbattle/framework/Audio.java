/*
 * Creates Music and Sound objects from asset file names.
 */
package com.dravevo.animefinalbattle.framework;

public interface Audio {

    Music createMusic(String fileName);

    Sound createSound(String fileName);
}
