package com.dravevo.animefinalbattle.screens;

import static org.junit.Assert.assertEquals;

import android.preference.PreferenceManager;

import com.dravevo.animefinalbattle.gameLow.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlSettingsScreenTest {

    /** Settings, style dialog, gear: the left button is dragged to a new place, reset and dragged again, Done saves it and returns to the menu. */
    @Test
    public void moveAButtonAndSave() {
        Play p = new Play().toMainMenu();
        p.tap(21, 20).frames(3).tap(43, 188).frames(3).tap(366, 220).frames(3);
        assertEquals("ControlSettingsScreen", p.screen());
        p.tap(240, 160).frames(2);
        assertEquals(2, p.get("mode"));
        p.d.drag(46, 18, 120, 100);
        p.frames(2);
        assertEquals(120f, GameSettings.leftBtnX, 1f);
        assertEquals(100f, GameSettings.leftBtnY, 1f);
        // Reset puts the button back where it is drawn and touched, so it can be dragged from there again.
        p.tap(240, 284).frames(2).tap(240, 160).frames(2).tap(240, 284).frames(2);
        assertEquals(46f, GameSettings.leftBtnX, 1f);
        p.d.drag(46, 18, 120, 100);
        p.frames(2);
        assertEquals(120f, GameSettings.leftBtnX, 1f);
        p.tap(240, 284).frames(2).tap(240, 120).frames(5);
        assertEquals("MainMenuScreen", p.screen());
        assertEquals(120f, PreferenceManager.getDefaultSharedPreferences(p.d.game).getFloat("leftBtnX", 0), 1f);
    }
}
