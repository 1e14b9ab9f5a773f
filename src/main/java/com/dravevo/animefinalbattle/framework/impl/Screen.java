package com.dravevo.animefinalbattle.framework.impl;

import com.dravevo.animefinalbattle.framework.Game;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.GameSettings;

/**
 * Base of the game's screens. It holds the GameActivity that runs them and its GL graphics, each
 * under the names the screens use: activity, glGame, renderContext and context are one activity,
 * glGraphics and graphics one GameImpl. resources and settings are never set; screens reach the
 * static members of GameResources and GameSettings through them.
 *
 * GameActivity calls resume() when a screen becomes current (setScreen, a new surface) and
 * pause() when the activity pauses or the screen is left, then dispose() when it is left. A
 * screen that names its hooks onResume, onPause and onStop gets them called in those roles.
 */
public abstract class Screen extends com.dravevo.animefinalbattle.framework.Screen {
    protected final GameActivity activity, glGame, renderContext, context;
    protected final GameImpl glGraphics, graphics;
    protected GameResources resources;
    protected GameSettings settings;

    public Screen(Game game) {
        super(game);
        activity = glGame = renderContext = context = (GameActivity) game;
        glGraphics = graphics = activity.getGlGraphics();
    }

    @Override
    public void pause() {
        onPause();
    }

    @Override
    public void resume() {
        onResume();
    }

    @Override
    public void dispose() {
        onStop();
    }

    @Override
    public void backButton() {
        onBackPressed();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onBackPressed() {
    }
}
