package com.dravevo.animefinalbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.dravevo.animefinalbattle.framework.Input;
import com.dravevo.animefinalbattle.framework.font.Font;
import com.dravevo.animefinalbattle.framework.graphics.Animation;
import com.dravevo.animefinalbattle.framework.graphics.TextureRegion;
import com.dravevo.animefinalbattle.framework.math.TouchPoint;
import com.dravevo.animefinalbattle.gameLow.AnimeWar;
import com.dravevo.animefinalbattle.gameLow.Fighter;
import com.dravevo.animefinalbattle.gameLow.GameResources;
import com.dravevo.animefinalbattle.gameLow.GameSettings;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The framework's loaders and data. The game activity is started and its GL surface created,
 * which runs GameResources.loadResources as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class FrameworkTest {

    /** Starts the game in a fresh install (the app's files are fresh per test; GameSettings' statics are not). */
    static AnimeWar startGame() {
        GameSettings.user_versionChosen = 0;
        new GameDriver(); // registers the media info the music player needs
        return startAgain();
    }

    /** Starts the game activity again in the same install. */
    static AnimeWar startAgain() {
        AnimeWar game = Robolectric.buildActivity(AnimeWar.class).setup().get();
        game.onSurfaceCreated(GameDriver.GL, null);
        return game;
    }

    /** GameSettings is static and outlives a test: put back what these tests change. */
    @After
    public void restoreSettings() {
        GameSettings.totalCoins = 0;
        GameSettings.high_score = 0;
        GameSettings.buttonSet = 0;
        GameSettings.resetButtonsLayout();
    }

    /** Every preview block of atlas.txt lands at its character's id, with one animation per form the roster lists. */
    @Test
    public void atlasParsesRegionsAndCharacterPreviews() {
        AnimeWar game = startGame();

        assertEquals(206f, game.keyboardInput.findRegion("lifebar").width, 0);
        assertEquals(240f, game.keyboardInput.getFrameWidth("guardeffect_2"), 0);
        assertEquals(6, GameResources.lightningEffect.regions.length);

        assertEquals(52, game.keyboardInput.animations.size());
        Cursor c = game.saveDatabase.readAll();
        while (c.moveToNext()) {
            int id = c.getInt(0);
            if (id >= 100) continue;
            Animation[] forms = game.keyboardInput.animations.get(id - 1);
            assertEquals(c.getString(1), c.getInt(3), forms.length);
            // a 384-wide strip is cut into six 64-wide frames
            assertEquals(6, forms[0].regions.length);
            assertEquals(64f, forms[0].regions[5].width, 0);
        }
        c.close();
        assertTrue(game.touchInput.findAnimation("vfxsword4") != null);
        assertEquals(16, GameResources.vfxSmokeEffect.regions.length);
    }

    /** A new GL surface (the game resumed) loads every font again, its texture lost with the old surface. */
    @Test
    public void newSurfaceReloadsEveryFont() throws Exception {
        AnimeWar game = startGame();
        Field id = Font.class.getDeclaredField("textureId");
        id.setAccessible(true);
        Font[] fonts = {GameResources.font16, GameResources.font20, GameResources.font26, GameResources.font28,
                GameResources.font30, GameResources.font36, GameResources.font40, GameResources.font90};
        for (Font f : fonts) id.setInt(f, 99);
        game.onSurfaceCreated(GameDriver.GL, null);
        for (int i = 0; i < fonts.length; i++) assertTrue("font " + i + " reloaded", id.getInt(fonts[i]) != 99);
    }

    /** The first start seeds 52 characters and 8 stages; a second start keeps them and their progress. */
    @Test
    public void rosterSeededOnceAndKeptOnSecondStart() {
        AnimeWar game = startGame();
        assertEquals(60, count(game));
        assertEquals("Mihawk", game.saveDatabase.getStatusById(7).getName());
        assertEquals("Feitan", game.saveDatabase.getStatusById(35).getName());
        assertEquals("Midoriya", game.saveDatabase.getStatusById(36).getName());
        assertEquals("Saitama", game.saveDatabase.getStatusById(49).getName());
        assertEquals("Kaneki", game.saveDatabase.getStatusById(52).getName());
        assertEquals(1, game.saveDatabase.getStatusById(8).getType());
        assertEquals("1 0 0 0 0", game.saveDatabase.getStatusById(8).getUnlockedTrans());
        assertEquals(1, game.saveDatabase.getStatusById(100).getType());
        assertEquals(0, game.saveDatabase.getStatusById(101).getType());

        game.saveDatabase.updateUnlocked("2", 1);
        AnimeWar again = startAgain();
        assertEquals(60, count(again));
        assertEquals(1, again.saveDatabase.getStatusById(2).getType());
        assertEquals("Mihawk", again.saveDatabase.getStatusById(7).getName());
    }

    private static int count(AnimeWar game) {
        Cursor c = game.saveDatabase.readAll();
        int n = c.getCount();
        c.close();
        return n;
    }

    /** The cloud save's JSON restores coins, high score, button layout and the roster's progress. */
    @Test
    public void cloudSaveJsonRestoresSettings() throws Exception {
        AnimeWar game = startGame();
        Method serialize = game.getClass().getSuperclass().getDeclaredMethod("serializeSaveData");
        Method load = game.getClass().getSuperclass().getDeclaredMethod("loadSaveData", byte[].class);
        serialize.setAccessible(true);
        load.setAccessible(true);

        GameSettings.totalCoins = 1234;
        GameSettings.high_score = 99;
        GameSettings.leftBtnX = 10;
        GameSettings.gpadSize = 2;
        GameSettings.buttonSet = 1;
        game.saveDatabase.updateUnlocked("3", 1);
        byte[] saved = (byte[]) serialize.invoke(game);

        GameSettings.totalCoins = 0;
        GameSettings.high_score = 0;
        GameSettings.resetButtonsLayout();
        GameSettings.buttonSet = 0;
        game.saveDatabase.updateUnlocked("3", 0);
        load.invoke(game, (Object) saved);

        assertEquals(1234, GameSettings.totalCoins);
        assertEquals(99, GameSettings.high_score);
        assertEquals(10f, GameSettings.leftBtnX, 0);
        assertEquals(2f, GameSettings.gpadSize, 0);
        assertEquals(1, GameSettings.buttonSet);
        assertEquals(1, game.saveDatabase.getStatusById(3).getType());

        // a save without the button keys restores what comes before them and keeps the rest
        JSONObject partial = new JSONObject(new String(saved));
        partial.remove("Btns Set");
        GameSettings.totalCoins = 5;
        GameSettings.leftBtnX = 46;
        GameSettings.fromJson(partial);
        assertEquals(1234, GameSettings.totalCoins);
        assertEquals(46f, GameSettings.leftBtnX, 0);
    }

    /** Frames by state time loop; a move's frames follow its step and its actionState 1 -> 2 -> 3. */
    @Test
    public void animationFramesByTimeAndByStep() {
        AnimeWar game = startGame();
        TextureRegion[] r = new TextureRegion[4];
        for (int i = 0; i < 4; i++) r[i] = new TextureRegion(game.keyboardInput.texture, 64 * i, 0, 64, 64);
        Animation a = new Animation(0.1f, r);
        assertSame(r[1], a.getFrame(0.15f));
        assertSame(r[3], a.getFrame(0.35f));
        assertSame(r[1], a.getFrame(0.55f));
        assertSame(r[2], a.getFrame(2));

        Fighter f = new Fighter(0, 0, 64, 128);
        f.actionState = 1;
        a.getStepFrame(0.016f, f);
        assertEquals(2, f.actionState);
        assertEquals(0, f.frameIndex);
        for (int i = 0; i < 7; i++) a.getStepFrame(0.016f, f);
        assertEquals(1, f.frameIndex);
        f.actionState = 4; // frozen: the frame holds
        assertSame(r[1], a.getStepFrame(1f, f));
        f.actionState = 2;
        while (f.actionState == 2) a.getStepFrame(0.016f, f);
        assertEquals(3, f.actionState);
        assertEquals(3, f.frameIndex);

        // the entrance pose tells the battle it is over once its last frame has shown
        f.airborne = false;
        Animation pose = new Animation(0.1f, r);
        for (int i = 0; i < 24; i++) pose.getFrame(0.016f, f);
        assertFalse(f.airborne);
        for (int i = 0; i < 2; i++) pose.getFrame(0.016f, f);
        assertTrue(f.airborne);

        // the battle-wide lightning plays once, then waits to be replayed
        Animation lightning = GameResources.lightningEffect;
        while (!lightning.finished) lightning.nextFrame(0.016f);
        assertTrue(lightning.ready);
        assertEquals(5, lightning.index);
        lightning.play();
        assertFalse(lightning.finished);
        assertEquals(0, lightning.index);
    }

    /** A finger on the GL view reaches the screens once, as down then up, at its place in the 480x320 world. */
    @Test
    public void touchesReachTheWorldOnce() {
        GameSettings.user_versionChosen = 0;
        GameDriver d = new GameDriver().start().permission(true).waitMs(600).result(true).waitMs(600).enterGame();
        d.game.getInput().getTouchEvents();
        d.down(100, 50).up(400, 300);
        List<Input.TouchEvent> events = d.game.getInput().getTouchEvents();
        assertEquals(2, events.size());
        assertEquals(0, events.get(0).type);
        assertEquals(1, events.get(1).type);
        TouchPoint p = new TouchPoint(events.get(1).x, events.get(1).y);
        d.game.virtualScreen.toVirtual(p);
        assertEquals(400f, p.x, 2);
        assertEquals(300f, p.y, 2);
        assertEquals(0, d.game.getInput().getTouchEvents().size());

        // the battle camera follows a fighter: the same touch lands shifted by the camera's move
        d.game.virtualScreen.position.x += 100;
        p.set(events.get(1).x, events.get(1).y);
        d.game.virtualScreen.toVirtual(p);
        assertEquals(500f, p.x, 2);
        d.game.virtualScreen.position.x -= 100;
    }
}
