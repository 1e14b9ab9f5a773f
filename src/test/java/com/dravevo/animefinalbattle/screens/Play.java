package com.dravevo.animefinalbattle.screens;

import com.dravevo.animefinalbattle.GameDriver;

/** Test steps: the game played from the launcher, with game time passing as on a device. */
final class Play {
    final GameDriver d = new GameDriver();

    /** Launcher, permission, sign-in answered, the game activity entered: the main menu shows. */
    Play() {
        d.start().permission(true).waitMs(600).result(true).waitMs(600).enterGame();
        frames(3);
    }

    Play frames(int n) {
        d.frames(n);
        return this;
    }

    Play tap(float x, float y) {
        d.down(x, y);
        frames(1);
        d.up(x, y);
        return frames(1);
    }

    Object get(String name) {
        return get(d.screen(), name);
    }

    static Object get(Object o, String name) {
        return GameDriver.field(o, name);
    }

    String screen() {
        return d.screenName();
    }

    /** From the intro to the main menu (state 3): title skipped, tutorial declined, a due daily bonus taken. */
    Play toMainMenu() {
        tap(240, 160).tap(240, 160).frames(15);
        if ((Integer) get("menuState") == 6) tap(280, 140).frames(15);
        for (int i = 0; i < 10 && (Integer) get("menuState") == 4; i++) frames(12).tap(240, 160).frames(12);
        return frames(5);
    }

    /** Main menu to a running battle: normal match (survival when survival is set) with Luffy (vs Naruto), Dragon Den, easy. */
    Play toBattle(boolean survival) {
        toMainMenu();
        tap(240, survival ? 72 : 160).frames(30);
        tap(47.5f, 219.5f).frames(20).tap(47.5f, 283.5f).frames(20).tap(447, 30).frames(30);
        if (!survival) tap(47.5f, 155.5f).frames(20).tap(432.5f, 283.5f).frames(20).tap(447, 30).frames(30);
        tap(100, 215).frames(10).tap(447, 30).frames(10);
        return tap(83, 122).frames(130);
    }
}
