package com.dravevo.animefinalbattle.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.format.DateUtils;

import com.dravevo.animefinalbattle.gameLow.CharacterSelectScreen;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainMenuScreenTest {

    /** First run: the tutorial prompt's Yes starts the tutorial with the battle music selected. */
    @Test
    public void firstRunTutorialPromptStartsTutorial() {
        Play p = new Play();
        p.tap(240, 160).tap(240, 160).frames(15);
        assertEquals(6, p.get("menuState"));
        p.tap(200, 140).frames(15);
        assertEquals("BattleScreen3", p.screen());
        assertEquals(2, p.d.game.counter);
    }

    /** No on the prompt: tutorial marked seen, the day-1 login bonus paid once the panel is open (back doesn't skip it), then the menu. */
    @Test
    public void declinedTutorialThenDailyBonusThenMenu() {
        Play p = new Play();
        long coins = GameSettings.totalCoins;
        p.tap(240, 160).tap(240, 160).frames(15).tap(280, 140).frames(15);
        assertEquals(false, GameSettings.firstTime);
        assertEquals(4, p.get("menuState"));
        p.d.back();
        p.frames(15);
        assertEquals(1, GameSettings.dailyBonus);
        assertEquals(coins + GameSettings.hudDelayMs, GameSettings.totalCoins);
        p.tap(240, 160).frames(15);
        assertEquals(3, p.get("menuState"));
    }

    /**
     * The daily bonus is paid once a day: not again when the game is started again the same day, day 2 of the streak
     * when the last grant was yesterday, and nothing, the date kept, when the saved grant is later than today.
     */
    @Test
    public void dailyBonusOnceADay() {
        new Play().toMainMenu();
        assertEquals(1, GameSettings.dailyBonus);
        long coins = GameSettings.totalCoins;
        new Play().toMainMenu();
        assertEquals(coins, GameSettings.totalCoins);

        GameSettings.lastDate -= DateUtils.DAY_IN_MILLIS;
        GameSettings.saveDailyBonus();
        new Play().toMainMenu();
        assertEquals(2, GameSettings.dailyBonus);
        assertTrue(GameSettings.totalCoins > coins);

        long later = System.currentTimeMillis() + 2 * DateUtils.DAY_IN_MILLIS;
        GameSettings.lastDate = later;
        GameSettings.saveDailyBonus();
        coins = GameSettings.totalCoins;
        new Play().toMainMenu();
        assertEquals(coins, GameSettings.totalCoins);
        assertEquals(later, GameSettings.lastDate);
    }

    /** Main menu: normal match and survival open character select in their modes; back returns; settings and credits. */
    @Test
    public void mainMenuButtons() {
        Play p = new Play().toMainMenu();
        assertEquals(3, p.get("menuState"));
        p.tap(240, 160).frames(3);
        assertEquals("CharacterSelectScreen", p.screen());
        assertEquals(0, CharacterSelectScreen.gameMode);
        p.d.back();
        p.frames(3);
        assertEquals("MainMenuScreen", p.screen());
        p.toMainMenu().tap(240, 72).frames(3);
        assertEquals(1, CharacterSelectScreen.gameMode);
        p.d.back();
        p.frames(3).toMainMenu();

        p.tap(21, 20).frames(3);
        assertEquals(1, p.get("styleIndex"));
        p.tap(96, 110).frames(2);
        assertEquals(3f, GameSettings.musicVolume, 0);
        assertTrue(GameResources.music.isPlaying());
        p.tap(300, 300).frames(2);
        assertEquals(0, p.get("styleIndex"));

        p.tap(40, 290).frames(3);
        Dialog credits = ShadowDialog.getLatestDialog();
        assertTrue(credits != null && credits.isShowing());
    }
}
