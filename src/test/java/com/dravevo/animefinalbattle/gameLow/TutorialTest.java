package com.dravevo.animefinalbattle.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dravevo.animefinalbattle.GameDriver;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Issues 5 and 6: the tutorial is played as a player plays it, from the main menu's first-run prompt to
 * "You are done!" and back to the menu, only through touches on the on-screen buttons (control style
 * "Original": left 46,18; up 105,18; right 164,18; guard 288,18; charge 363,18; attack 438,18;
 * ultimate 363,63; super 438,63; pause 240,284) and the pause menu.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private final GameDriver d = new GameDriver();

    private TutorialController tutorial() {
        return ((BattleScreen3) d.screen()).match;
    }

    private void hold(float x, float y, int frames) {
        d.down(x, y).frames(frames);
        d.up(x, y).frames(1);
    }

    /** Holds a button until the step moves on (at most n frames). */
    private void holdUntilNextStep(float x, float y, int n) {
        int step = tutorial().step;
        d.down(x, y).frames(1);
        for (int i = 0; i < n && tutorial().step == step; i++) d.frames(1);
        d.up(x, y).frames(1);
        assertEquals(step + 1, tutorial().step);
    }

    private void tapToContinue(int step) {
        assertEquals(step, tutorial().step);
        d.touch(240, 160).frames(1);
        assertEquals(step + 1, tutorial().step);
    }

    @Test
    public void tutorialPlaysFromTheMenuPromptToItsEnd() throws Exception {
        GameSettings.firstTime = true;
        d.start().permission(true).waitMs(600).result(true).waitMs(600).enterGame().frames(5);
        d.touch(240, 160).frames(2).touch(240, 160).frames(60);   // skip the title, then the "Start Tutorial" prompt
        d.touch(200, 140).frames(120);                            // Yes
        assertTrue(d.screen() instanceof BattleScreen3);
        TutorialController t = tutorial();
        assertEquals("Select control style", t.title);
        d.touch(160, 150);                                        // "Original"
        tapToContinue(-3);
        tapToContinue(-2);
        tapToContinue(-1);
        holdUntilNextStep(164, 18, 120);                          // 0: move right
        holdUntilNextStep(46, 18, 120);                           // 1: move left
        hold(46, 18, 2);                                          // 2: double tap to dash
        d.frames(1);
        hold(46, 18, 3);
        assertEquals(3, t.step);
        Thread.sleep(200);                                        // the dash holds input for 150 ms of real time
        d.frames(2);
        // 3: the computer now attacks; Up while it is about to hit teleports behind it and spends a life.
        for (int i = 0; i < 900 && t.step == 3; i++) {
            int s = t.rightFighter.getState();
            if (s == 7 || s == 8 || s == 9) hold(105, 18, 3); else d.frames(1);
        }
        assertEquals(4, t.step);
        assertEquals(3, t.leftFighter.lives);
        holdUntilNextStep(288, 18, 120);                          // 4: guard
        tapToContinue(5);
        d.frames(60);
        holdUntilNextStep(438, 18, 10);                           // 6: attack
        for (int i = 0; i < 40 && t.step == 7; i++) {             // 7: attack, attack, attack = combo
            hold(438, 18, 5);
            d.frames(3);
        }
        assertEquals(8, t.step);
        for (int i = 0; i < 120 && t.step == 8; i++) d.frames(1);
        // 9: "Check combo list in pause menu": pause, combo list, then the pause button resumes.
        d.touch(240, 284);
        assertTrue(t.paused);
        assertEquals(10, t.step);
        d.touch(238, 180);
        assertTrue(t.roundOver);
        d.touch(240, 284);
        assertFalse(t.paused);
        holdUntilNextStep(438, 63, 10);                           // 10: super
        for (int i = 0; i < 120 && t.step == 11; i++) d.frames(1);
        tapToContinue(12);
        assertTrue(t.leftFighter.stamina < 114);
        for (int i = 0; i < 10 && t.step == 13; i++) hold(363, 18, 100);   // 13: charge the energy bar
        assertEquals(114, t.leftFighter.stamina);
        d.frames(30);
        holdUntilNextStep(363, 63, 10);                           // 14: ultimate
        d.frames(200);
        tapToContinue(15);
        assertEquals(80, t.leftFighter.health);
        // 16 waits for the transform bar to slide in, not for the teleports to run out.
        for (int i = 0; i < 60 && !t.title.startsWith("Tap and hold"); i++) d.frames(1);
        assertTrue(t.title.startsWith("Tap and hold"));
        assertTrue(t.leftFighter.lives > 0);
        holdUntilNextStep(363, 18, 300);                          // 16: fill the transform bar: transform
        assertTrue(t.leftFighter.jumping);
        tapToContinue(17);
        tapToContinue(18);
        assertEquals("You are done!", t.title);
        assertEquals("Tap screen to start playing", t.subtitle);
        d.touch(240, 160);
        assertTrue(d.screen() instanceof MainMenuScreen);
        assertFalse(GameResources.battleMusics[CharacterFactory.currentId].isPlaying());
        assertFalse(GameSettings.firstTime);
    }
}
