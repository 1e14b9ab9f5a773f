/*
 * Lets screens reach input and swap the active screen.
 */
package com.dravevo.animefinalbattle.framework;

public interface Game {

    Input getInput();
    
    void setScreen(Screen screen);

    Screen getCurrentScreen();
}
