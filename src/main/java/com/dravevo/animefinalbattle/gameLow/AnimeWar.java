/*
 * Game activity that opens on the main menu, pauses the playing music track when the activity
 * pauses, and loads or reloads game resources each time the GL surface is created.
 */
package com.dravevo.animefinalbattle.gameLow;

import com.dravevo.animefinalbattle.framework.Screen;
import com.dravevo.animefinalbattle.framework.impl.GameActivity;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class AnimeWar extends GameActivity {
    boolean firstLaunch = true;

    @Override
    public Screen getCurrentScreen() {
        // Each call builds a fresh MainMenuScreen bound to this activity.
        return new MainMenuScreen(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (GameSettings.soundEnabled) {
            (counter == 2 ? GameResources.battleMusics[CharacterFactory.currentId] : GameResources.music).pause();
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        super.onSurfaceCreated(gl, config);

        // The first surface gets the full resource load; later surfaces only reload assets and
        // rescale the current track, which is chosen the same way as in onPause.
        if (firstLaunch) {
            GameResources.loadResources(this);
            atlas = assets = keyboardInput;
            firstLaunch = false;
        }
        else {
            GameResources.reloadAssets(this);
            GameResources.scaleSound(counter == 2 ? GameResources.battleMusics[CharacterFactory.currentId] : GameResources.music);
        }
    }
}
