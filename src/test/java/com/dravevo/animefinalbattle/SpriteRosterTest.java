/*
 * Checks, under Robolectric, that each row of the saved roster loads into usable sprite data. A
 * character row gives one sprite holder per form, with its texture and every animation and region
 * slot set. A stage row gives a background with a texture and an animation. Two loads of the same
 * fighter give separate holders. A second test fills a BattleSetup survival roster with two
 * characters and draws from it many times to check that only those entries, with their form lists,
 * come back.
 */
package com.dravevo.animefinalbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dravevo.animefinalbattle.gameLow.AnimeWar;
import com.dravevo.animefinalbattle.gameLow.BattleSetup;
import com.dravevo.animefinalbattle.gameLow.sprites.CharacterSpriteSet;
import com.dravevo.animefinalbattle.gameLow.sprites.TexturedAnimation;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sprite data behind every character, form and stage the roster offers, and the survival roster. */
@RunWith(RobolectricTestRunner.class)
public class SpriteRosterTest {

    /** loadFighter fills a holder for every (character, form) in the roster; loadMap a background for every stage. */
    @Test
    public void everyRosterCharacterFormAndStageLoads() {
        AnimeWar game = FrameworkTest.startGame();
        int fighters = 0, stages = 0;
        Cursor c = game.saveDatabase.readAll();
        while (c.moveToNext()) {
            String name = c.getString(1);
            // Ids of 100 and up are stages and lower ids are characters; column 1 is the name,
            // which is turned into an enum constant.
            if (c.getInt(0) >= 100) {
                TexturedAnimation stage = game.gameSettings.loadMap(
                        BattleSetup.StageId.valueOf(name.toUpperCase().replace(" ", "")), game);
                assertTrue(name, stage.texture.width > 0);
                assertNotNull(name, stage.animation);
                stages++;
                continue;
            }
            BattleSetup.CharacterId id = BattleSetup.CharacterId.valueOf(name.toUpperCase());
            // Column 3 is the number of forms, so a character with 3 forms is loaded for forms 0,
            // 1 and 2.
            for (int form = 0; form < c.getInt(3); form++) {
                CharacterSpriteSet s = game.gameSettings.loadFighter(id, form, game);
                String what = name + " form " + form;
                assertTrue(what, s.texture.width > 0);
                for (Object slot : Arrays.asList(s.portraitRegion, s.thumbnailRegion, s.walkAnimation, s.dashAnimation,
                        s.chargeAnimation, s.blockAnimation, s.kickAnimation, s.ultimateAnimation, s.skillAnimation,
                        s.castAnimation, s.specialMoveAnimation, s.jumpAnimation, s.standRegion, s.throwRegion,
                        s.grabRegion, s.fallRegion)) {
                    assertNotNull(what, slot);
                }
                assertSame(what, s.runAnimation, s.regions);
                fighters++;
            }
        }
        c.close();
        // Both totals count every roster row, so adding a form or a stage means changing these
        // numbers.
        assertEquals(64, fighters);
        assertEquals(8, stages);
        // two fighters of one character never share a holder
        assertNotSame(game.gameSettings.loadFighter(BattleSetup.CharacterId.LUFFY, 0, game),
                game.gameSettings.loadFighter(BattleSetup.CharacterId.LUFFY, 0, game));
    }

    /** The survival roster hands out only the characters, with their forms, that were added to it. */
    @Test
    public void survivalRosterHandsOutOnlyAddedEntries() {
        BattleSetup setup = new BattleSetup();
        ArrayList<Integer> narutoForms = new ArrayList<>(Arrays.asList(0, 2));
        ArrayList<Integer> gonForms = new ArrayList<>(Arrays.asList(0));
        setup.setSelectedType(BattleSetup.CharacterId.NARUTO, narutoForms);
        setup.setSelectedType(BattleSetup.CharacterId.GON, gonForms);
        boolean sawNaruto = false, sawGon = false;
        // Two hundred draws make it all but certain that both added entries appear; every pick
        // that is not Naruto must be Gon, so no other character can slip through.
        for (int i = 0; i < 200; i++) {
            BattleSetup.MapConfig pick = setup.getMapConfig();
            if (pick.map == BattleSetup.CharacterId.NARUTO) {
                // List equality checks the order too, so Naruto must come back with [0, 2] as it
                // was added.
                assertEquals(narutoForms, pick.characterIds);
                sawNaruto = true;
            } else {
                assertEquals(BattleSetup.CharacterId.GON, pick.map);
                assertEquals(gonForms, pick.characterIds);
                sawGon = true;
            }
        }
        assertTrue(sawNaruto && sawGon);
    }
}
