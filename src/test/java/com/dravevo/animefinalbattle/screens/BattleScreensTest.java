package com.dravevo.animefinalbattle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravevo.animefinalbattle.GameDriver;
import com.dravevo.animefinalbattle.gameLow.CharacterSelectScreen;
import com.dravevo.animefinalbattle.gameLow.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattleScreensTest {

    /** Normal match: KO the opponent, score and coins are kept, results pages, then back to character select. */
    @Test
    public void normalMatchToResultsAndBack() {
        Play p = new Play().toBattle(false);
        assertEquals("BattleScreen2", p.screen());
        long coins = GameSettings.totalCoins;
        Object world = p.get("world");
        Object opponent = Play.get(world, "rightFighter");
        GameDriver.setField(opponent, "health", 1);
        attackUntilKo(p);
        waitForResults(p);
        assertTrue(GameSettings.totalCoins >= coins);
        p.tap(443, 34).frames(5).tap(443, 34).frames(5);
        p.tap(240, 110).frames(5);
        assertEquals("CharacterSelectScreen", p.screen());
        assertEquals(0, CharacterSelectScreen.gameMode);
    }

    /** Pause menu: Return To Character Select asks first; No keeps the match, Yes leaves it. */
    @Test
    public void pauseMenuReturnAsksFirst() {
        Play p = new Play().toBattle(false);
        p.tap(240, 284).frames(5);
        assertEquals(2, p.get("state"));
        p.tap(240, 100).frames(5).tap(280, 140).frames(5);
        assertEquals("BattleScreen2", p.screen());
        p.tap(240, 100).frames(5).tap(200, 140).frames(5);
        assertEquals("CharacterSelectScreen", p.screen());
    }

    /** Back from the pause menu, in a normal match and in survival, returns to play with both fighters moving again. */
    @Test
    public void backFromPauseMenuLetsFightersMove() {
        for (boolean survival : new boolean[] {false, true}) {
            Play p = new Play().toBattle(survival);
            p.tap(240, 284).frames(5);
            assertEquals(2, p.get("state"));
            p.d.back();
            p.frames(2);
            assertEquals(1, p.get("state"));
            Object world = p.get("world");
            assertTrue(survival + ": the player moves", (Integer) Play.get(Play.get(world, "leftFighter"), "actionState") != 4);
            assertTrue(survival + ": the computer moves", (Integer) Play.get(Play.get(world, "rightFighter"), "actionState") != 4);
        }
    }

    /** Survival: a won fight goes on to the next opponent with the player's health carried over. */
    @Test
    public void survivalContinuesWithHealthCarriedOver() {
        Play p = new Play().toBattle(true);
        assertEquals("GameScreen", p.screen());
        Object world = p.get("world");
        GameDriver.setField(Play.get(world, "rightFighter"), "health", 1);
        GameDriver.setField(Play.get(world, "leftFighter"), "health", 150);
        attackUntilKo(p);
        int health = (Integer) Play.get(Play.get(world, "leftFighter"), "health");
        waitForResults(p);
        p.tap(443, 34).frames(5).tap(443, 34).frames(5);
        p.tap(240, 175).frames(130);
        assertEquals("GameScreen", p.screen());
        assertEquals(health, Play.get(Play.get(p.get("world"), "leftFighter"), "health"));
    }

    /** Attacks until the round is over (the random computer may take long to come into reach). */
    private static void attackUntilKo(Play p) {
        for (int i = 0; i < 1500 && (Integer) p.get("state") != 3; i++) {
            p.d.down(438, 18);
            p.frames(2);
            p.d.up(438, 18);
            p.frames(2);
        }
        assertEquals(3, p.get("state"));
    }

    /** The renderer shows the results menu once its KO titles are over. */
    private static void waitForResults(Play p) {
        for (int i = 0; i < 100 && !(Boolean) Play.get(p.get("stage"), "matchOver"); i++) p.frames(10);
        assertTrue((Boolean) Play.get(p.get("stage"), "matchOver"));
    }
}
