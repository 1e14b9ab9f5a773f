package com.dravevo.animefinalbattle.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dravevo.animefinalbattle.GameDriver;
import com.dravevo.animefinalbattle.framework.Scene;

import android.database.Cursor;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Issues 4 and 5, the battle view: BattleRenderer joins each fighter to the renderer of its sprite set and draws
 * the match with it.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleViewTest {

    private static final float DT = 1 / 60f;

    /** The renderer (Scene class) of each character's forms 0, 1, ...: the one whose frame geometry fits its sheet. */
    private static final String[][] RENDERERS = {
            {"LUFFY", "ActionAnimation2", "AttackEffect", "CharacterSpriteDrawer"}, {"ZORO", "AttackAnimation"},
            {"SANJI", "PlayerSpriteDrawer"}, {"NAMI", "CharacterRenderer3"}, {"ACE", "FighterSprite"},
            {"SHANKS", "WideSkillSprite"}, {"MIHAWK", "SkillEffectRenderer"},
            {"NARUTO", "PlayerSpriteRenderer", "StateSpriteDrawer", "UnitSpriteRenderer", "FighterPoseRenderer",
                    "ShockwaveEffect"},
            {"SASUKE", "SasukeRenderer", "PlayerRenderer"}, {"KAKASHI", "ActionAnimation"}, {"MINATO", "StateRenderer2"},
            {"ITACHI", "MoveRenderer"}, {"MADARA", "PoseRenderer"}, {"OBITO", "StateRenderer3"},
            {"ICHIGO", "CharacterRenderer", "UnitRenderer", "UnitAnimator", "FighterRenderer2"},
            {"RUKIA", "CharacterRenderer5"}, {"RENJI", "CharacterRenderer4"}, {"TOSHIRO", "UnitStateDrawer"},
            {"BYAKUYA", "PlayerRenderer3"}, {"AIZEN", "EffectAnimation"}, {"KEMPACHI", "StateAnimator"},
            {"NATSU", "ActionRenderer"}, {"GRAY", "UnitRenderer3"}, {"ERZA", "FighterRenderer4"},
            {"LUCY", "BattleUnitRenderer"}, {"GAJEEL", "FighterRenderer5"}, {"LAXUS", "EffectRenderer"},
            {"JUVIA", "CharacterAnimator"}, {"GON", "SkillRenderer"}, {"KILLUA", "CharacterStateRenderer"},
            {"KURAPIKA", "FighterRenderer3"}, {"HISOKA", "FighterRenderer"}, {"NETERO", "StateDrawer"},
            {"MERUEM", "SkinRenderer"}, {"FEITAN", "ActorRenderer"}, {"MIDORIYA", "CharacterRenderer2"},
            {"KATSUKI", "BattleStateRendererAlt"}, {"TODOROKI", "SonicRenderer"}, {"TORIKO", "PlayerRenderer2"},
            {"INUYASHA", "CharacterSprite"}, {"SEIYA", "SkillFrameRenderer", "HeroStateDrawer"},
            {"KIRITO", "KiritoRenderer", "StateRenderer"}, {"ASUNA", "SkillSprite"}, {"OGA", "BattleSpriteRenderer"},
            {"EDWARD", "CharacterRenderer7"}, {"ROY", "CharacterDrawer"}, {"JOTARO", "UnitAnimator2"},
            {"DIO", "UnitRenderer2"}, {"SAITAMA", "CharacterRenderer6"}, {"GENOS", "BeamFighterRenderer"},
            {"SPEEDOSONIC", "FighterScene"}, {"KANEKI", "BattleStateRenderer"}};

    private static AnimeWar startGame() {
        GameSettings.user_versionChosen = 0;
        new GameDriver(); // registers the media info the music player needs
        AnimeWar game = Robolectric.buildActivity(AnimeWar.class).setup().get();
        game.onSurfaceCreated(GameDriver.GL, null);
        return game;
    }

    /** A match of the given left fighter against Luffy, its sprites loaded as BattleScreen loads them. */
    private static BattleRenderer view(AnimeWar game, BattleSetup.CharacterId id, int form) {
        BattleSetup setup = new BattleSetup();
        setup.setPlayerOne(id);
        setup.setLeftTransform(form);
        BattleController battle = new BattleController(setup);
        battle.spriteCache = game.gameSettings.loadMap(setup.getMap(), game);
        battle.leftFighter.animationHit = game.gameSettings.loadFighter(id, form, game);
        battle.rightFighter.animationHit = game.gameSettings.loadFighter(setup.getRightCharacter(), 0, game);
        BattleRenderer view = new BattleRenderer(game.getGlGraphics(), battle, game);
        battle.setStage(view);
        return view;
    }

    /** Each of the 52 characters and each form the roster lists fights with its own renderer. */
    @Test
    public void eachCharacterAndFormHasItsOwnRenderer() {
        AnimeWar game = startGame();
        Map<String, String[]> table = new HashMap<>();
        for (String[] row : RENDERERS) table.put(row[0], row);
        HashSet<String> used = new HashSet<>();
        int fighters = 0;
        Cursor c = game.saveDatabase.readAll();
        while (c.moveToNext()) {
            if (c.getInt(0) >= 100) continue;
            String name = c.getString(1).toUpperCase().trim();
            String[] row = table.get(name);
            assertEquals(name + " forms", row.length - 1, c.getInt(3));
            for (int form = 0; form < c.getInt(3); form++) {
                Scene scene = view(game, BattleSetup.CharacterId.valueOf(name), form).fighter1;
                assertEquals(name + " form " + form, row[form + 1], scene.getClass().getSimpleName());
                used.add(row[form + 1]);
                fighters++;
            }
        }
        c.close();
        assertEquals(64, fighters);
        assertEquals("no two fighters share a renderer", 64, used.size());

        // A form past the last falls through to the next character as CharacterFactory's sheets do.
        String[][] fallThrough = {{"LUFFY", "3", "FighterRenderer2"}, {"ICHIGO", "4", "AttackAnimation"},
                {"NARUTO", "5", "SkillRenderer"}, {"SASUKE", "2", "PlayerSpriteDrawer"}, {"SEIYA", "2", "SonicRenderer"},
                {"KIRITO", "2", "SkillSprite"}};
        for (String[] f : fallThrough) {
            Scene scene = view(game, BattleSetup.CharacterId.valueOf(f[0]), Integer.parseInt(f[1])).fighter1;
            assertEquals(f[0] + " form " + f[1], f[2], scene.getClass().getSimpleName());
        }
    }

    /** The forms a base form turns into in battle (BattleSetup's alt forms): only they draw state 24. */
    private static final String[] ALT_FORMS = {"LUFFY 1", "ICHIGO 1", "ICHIGO 2", "NARUTO 1", "NARUTO 3", "KIRITO 1"};

    /**
     * Every fighter is driven through every state code BattleRenderer draws (animationId 0 to 24; nothing sets 14,
     * and 24 is the transformation into an alt form), each move played to its end, the renderer's per-frame hook run
     * before each frame as BattleController runs it. A null frame would throw in Graphics.
     */
    @Test
    public void everyFighterDrawsEveryState() {
        AnimeWar game = startGame();
        List<String> faults = new ArrayList<>();
        for (String[] row : RENDERERS) {
            for (int form = 0; form < row.length - 1; form++) {
                BattleRenderer view = view(game, BattleSetup.CharacterId.valueOf(row[0]), form);
                BattleController battle = view.battle;
                Fighter f = battle.leftFighter;
                battle.fighting = true;
                battle.deltaTime = DT;
                for (int state = 0; state <= 24; state++) {
                    if (state == 14 || state == 24 && !Arrays.asList(ALT_FORMS).contains(row[0] + " " + form))
                        continue;
                    f.animationId = state;
                    f.actionState = 1;
                    f.frameIndex = 0;
                    f.lastStep = DT;
                    try {
                        for (int i = 0; i < 90; i++) {
                            f.distanceMoved += DT;
                            view.fighter1.setPosition(f.center.x, f.center.y);
                            view.render(GameDriver.GL);
                        }
                    } catch (RuntimeException e) {
                        StackTraceElement at = e.getStackTrace().length > 0 ? e.getStackTrace()[0] : null;
                        for (StackTraceElement s : e.getStackTrace()) {
                            if (s.getClassName().contains("sprites.")) { at = s; break; }
                        }
                        faults.add(row[0] + " form " + form + " (" + row[form + 1] + ") state " + state + ": " + e
                                + " at " + at);
                    }
                }
            }
        }
        assertTrue(faults.size() + " faults:\n" + String.join("\n", faults), faults.isEmpty());
    }

    /**
     * Ichigo's first form throws his Super and locks it on the opponent; Dio's Super as a first move
     * draws no frame left unset. Each, the match's first move, hits and ends as the battle runs it.
     */
    @Test
    public void superAsFirstMoveHitsAndEnds() {
        AnimeWar game = startGame();
        for (String name : new String[] {"ICHIGO", "DIO"}) {
            BattleRenderer view = view(game, BattleSetup.CharacterId.valueOf(name), 0);
            BattleController b = view.battle;
            Fighter p = b.leftFighter, t = b.rightFighter;
            b.fighting = true;
            b.deltaTime = DT;
            t.center.x = p.center.x + 120;
            t.bounds.position.set(t.center).sub(t.width / 2, t.height / 2);
            p.stamina = 100;
            b.leftState = 6;
            boolean started = false;
            for (int i = 0; i < 600 && !(started && p.animationId != 19); i++) {
                p.move(DT, b.gravity.pushSpeed);
                b.gravity.update(DT);
                b.leftState = 0;
                started |= p.animationId == 19;
                view.fighter1.setPosition(p.center.x, p.center.y);
                view.render(GameDriver.GL);
            }
            assertTrue(name + " used the Super", started);
            assertTrue(name + "'s Super hits", t.health < 228);
            assertTrue(name + "'s Super ends", p.animationId != 19);
        }
    }

    /** Sasuke's second form dashes 5 units a frame in his combo's middle stages, moved once by the update. */
    @Test
    public void comboDashMovesOnceAFrame() {
        BattleRenderer view = view(startGame(), BattleSetup.CharacterId.SASUKE, 1);
        Fighter f = view.battle.leftFighter;
        view.battle.fighting = true;
        f.animationId = 20;
        f.actionState = 2; // playing, at stage 5
        f.frameIndex = 5;
        float x = f.center.x, box = f.bounds.lowerLeft.x;
        view.fighter1.setPosition(f.center.x, f.center.y);
        view.render(GameDriver.GL);
        assertEquals(x + 5 * f.facing, f.center.x, 0.001f);
        assertEquals(box + 5 * f.facing, f.bounds.lowerLeft.x, 0.001f);
    }

    /**
     * A normal match set up as the character select screen sets it up (BattleScreen, then BattleScreen2) draws each
     * frame after "GO" as: the stage, the left fighter, the right fighter, ..., and last the HUD batch with the right
     * bar's 228 health points and the control buttons.
     */
    @Test
    public void aMatchFrameDrawsStageFightersAndHud() throws Exception {
        GameDriver d = new GameDriver();
        d.start().permission(true).waitMs(600).result(true).waitMs(600).enterGame();
        d.game.setScreen(new BattleScreen(d.game, 3, new BattleSetup()));
        for (int i = 0; i < 5000 && !(d.screen() instanceof BattleScreen2); i++) d.frames(1);
        Field w = BattleScreen2.class.getDeclaredField("world");
        w.setAccessible(true);
        BattleController world = (BattleController) w.get(d.screen());
        for (int i = 0; i < 1200 && !world.fighting; i++) d.frames(1);
        assertTrue("the fight starts after READY / GO", world.fighting);

        List<Integer> quads = new ArrayList<>();
        d.game.getGlGraphics().setGL((GL10) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {GL10.class, GL11.class}, (proxy, method, args) -> {
                    if (method.getName().equals("glDrawElements") && (int) args[1] > 0) quads.add((int) args[1] / 6);
                    return method.invoke(GameDriver.GL, args);
                }));
        d.frames(1);
        assertEquals("the stage background", 1, (int) quads.get(0));
        assertTrue("the left fighter", quads.get(1) >= 1);
        assertTrue("the right fighter", quads.get(2) >= 1);
        assertTrue("the HUD batch is drawn last: " + quads, quads.get(quads.size() - 1) >= 228 + 8);
    }
}
