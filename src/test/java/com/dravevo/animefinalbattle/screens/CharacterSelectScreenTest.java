/*
 * Plays the character select screen by touch from the main menu. The normal match test picks both
 * fighters, a stage and a difficulty, checking each screen state in turn, and confirms that the
 * setup reaches the loading screen and then the battle. The other test buys a locked character
 * with coins and checks that a second purchase is refused when there are not enough coins left.
 */
package com.dravevo.animefinalbattle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravevo.animefinalbattle.gameLow.BattleSetup;
import com.dravevo.animefinalbattle.gameLow.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CharacterSelectScreenTest {

    /** Normal match: Luffy, then Naruto, Dragon Den, easy; the loading screen builds the battle and opens it. */
    @Test
    public void normalMatchSetupOpensTheBattle() {
        Play p = new Play().toMainMenu();
        p.tap(240, 160).frames(30);
        // Pick and confirm the player's fighter at (447, 30); screenState goes from 0 to 1.
        p.tap(47.5f, 219.5f).frames(20).tap(47.5f, 283.5f).frames(20).tap(447, 30).frames(30);
        assertEquals(1, p.get("screenState"));
        p.tap(47.5f, 155.5f).frames(20).tap(432.5f, 283.5f).frames(20).tap(447, 30).frames(30);
        assertEquals(2, p.get("screenState"));
        p.tap(100, 215).frames(10).tap(447, 30).frames(10);
        assertEquals(3, p.get("screenState"));
        // The setup is read now, because once the next tap opens the loading screen, p.get would
        // read that screen instead.
        BattleSetup setup = (BattleSetup) p.get("profile");
        p.tap(83, 122).frames(2);
        assertEquals("BattleScreen", p.screen());
        assertEquals(BattleSetup.CharacterId.LUFFY, setup.getLeftCharacter());
        assertEquals(BattleSetup.CharacterId.NARUTO, setup.getRightCharacter());
        assertEquals(BattleSetup.StageId.DRAGONDEN, setup.getMap());
        assertEquals(0, setup.getDifficulty());
        // 130 frames give the loading screen time to build the battle and hand over to it.
        p.frames(130);
        assertEquals("BattleScreen2", p.screen());
    }

    /** A locked character is bought with the first-run coins; the next one is refused when coins are short. */
    @Test
    public void unlockCharacterWithCoins() {
        Play p = new Play().toMainMenu();
        p.tap(240, 160).frames(30);
        Object grid = p.get("characterGrid");
        long coins = GameSettings.totalCoins; // 5000 on a first run, plus the day-1 bonus
        p.tap(111.5f, 219.5f).frames(2);
        // Confirms the purchase dialog that the locked slot opened.
        p.d.dialog("ok");
        assertEquals(coins - GameSettings.autoSaveMs, GameSettings.totalCoins);
        assertFalse(isLocked(grid, 2));
        p.tap(175.5f, 219.5f).frames(2);
        p.d.dialog("ok");
        assertEquals("Not enough coins", ShadowToast.getTextOfLatestToast());
        assertTrue(isLocked(grid, 3));
        // The refused purchase leaves the coins at what the first purchase left.
        assertEquals(coins - GameSettings.autoSaveMs, GameSettings.totalCoins);
    }

    private static boolean isLocked(Object grid, int index) {
        try {
            // Reflection calls the grid's public method by name; a checked failure becomes an
            // IllegalStateException, which fails the test with its cause.
            return (Boolean) grid.getClass().getMethod("isSlotSelected", int.class).invoke(grid, index);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
