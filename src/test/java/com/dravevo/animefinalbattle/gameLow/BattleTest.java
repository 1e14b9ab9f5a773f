/*
 * Exercises BattleController in two ways. Whole matches are driven through GameDriver and the
 * current screen's own update-then-present loop. Rule checks use a bare controller whose fighters
 * are posed by faceToFace and stepped by calling its collisions, gravity and movement parts
 * directly. Statics on GameSettings and CharacterSelectScreen carry over between tests, so tests
 * set them before use, and scoreFormula puts gameMode back to 0 at the end. Damage, meter, timer
 * and score values are asserted as exact numbers, so changing a battle constant breaks these tests
 * on purpose.
 */
package com.dravevo.animefinalbattle.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.dravevo.animefinalbattle.GameDriver;
import com.dravevo.animefinalbattle.framework.Screen;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A match runs from the first frame to a knock-out. The battle is built as BattleScreen builds it
 * (loading screen mode 3, then BattleScreen2 with its BattleRenderer and one Scene per fighter) and played
 * through the game activity's own frame loop; the rules are checked on the same BattleController.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {

    /**
     * Every update gets this step, so frame counts turn into seconds at 60 per second: 600 frames
     * are 10 s.
     */
    private static final float DT = 1 / 60f;

    /** Starts the game, opens a normal match at the given difficulty and plays until "GO". */
    private static BattleController match(GameDriver d, int difficulty) {
        // A fresh install: the roster version is a static that outlives the previous test's app.
        GameSettings.user_versionChosen = 0;
        d.start().permission(true).waitMs(600).result(true).waitMs(600).enterGame();
        BattleSetup setup = new BattleSetup();
        setup.setDifficulty(difficulty);
        d.game.setScreen(new BattleScreen(d.game, 3, setup));
        // Both waits are capped: if loading never reaches BattleScreen2, the reflective read or
        // the "fight starts" assertion fails instead of the loop running forever.
        for (int i = 0; i < 400 && !(d.screen() instanceof BattleScreen2); i++) frames(d, 1);
        // world is a private field of BattleScreen2, so it is read by reflection.
        BattleController world = (BattleController) field(d.screen(), "world");
        for (int i = 0; i < 1200 && !world.fighting; i++) frames(d, 1);
        assertTrue("the fight starts after READY / GO", world.fighting);
        return world;
    }

    /** n frames of the current screen's own loop (update, then present) at 60 frames a second. */
    private static void frames(GameDriver d, int n) {
        for (int i = 0; i < n; i++) {
            Screen s = d.screen();
            s.update(DT);
            s.present(DT);
        }
    }

    /**
     * getDeclaredField looks only at the object's own class, not its superclasses; a missing or
     * unreadable field surfaces as an IllegalStateException.
     */
    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Puts the computer in front of the player, facing it, both idle. */
    private static void faceToFace(BattleController b) {
        // The right fighter's center is placed one left-fighter width plus 4 units to the right of
        // the left fighter's center.
        b.rightFighter.center.x = b.leftFighter.center.x + b.leftFighter.width + 4;
        // Each bounds box is rebuilt from its center (lower-left = center minus half the size), so
        // the boxes follow the moved centers.
        b.rightFighter.bounds.position.set(b.rightFighter.center).sub(b.rightFighter.width / 2, b.rightFighter.height / 2);
        b.leftFighter.bounds.position.set(b.leftFighter.center).sub(b.leftFighter.width / 2, b.leftFighter.height / 2);
        b.leftFighter.lane = b.leftFighter.facing = 1;
        b.rightFighter.lane = b.rightFighter.facing = -1;
    }

    @Test
    public void matchPlaysFrameByFrameUntilAKnockOut() {
        GameDriver d = new GameDriver();
        BattleController world = match(d, 1);
        // Each entry is held for 8 frames and the 21-entry script wraps around; over 600 frames
        // that is 75 presses, about 3.6 passes.
        int[] buttons = {5, 5, 0, 2, 0, 5, 0, 3, 3, 0, 6, 0, 7, 0, 10, 0, 1, 0, 4, 4, 0};
        int leftHp = world.leftFighter.health, rightHp = world.rightFighter.health;
        boolean computerActed = false;
        for (int i = 0; i < 600; i++) {
            world.leftState = buttons[(i / 8) % buttons.length];
            frames(d, 1);
            computerActed |= world.rightFighter.animationId != 0;
        }
        assertTrue("the computer acts", computerActed);
        assertTrue("someone was hit", world.leftFighter.health < leftHp || world.rightFighter.health < rightHp);

        // Damage equal to the remaining health takes the right fighter to zero; the 60 frames that
        // follow let the loop handle the knock-out.
        world.rightFighter.takeDamage(world.rightFighter.health);
        frames(d, 60);
        assertEquals(1, world.rightFighter.deathState);
        assertEquals("a knock-out ends the round", 1, world.turnState);
        assertTrue("the score is counted at the end", world.leftFighter.totalScore > 0);
        int stamina = world.leftFighter.stamina;
        // Button 3 is held for half a second after the knock-out; unchanged stamina shows the
        // input was ignored.
        world.leftState = 3;
        frames(d, 30);
        assertEquals("no more actions after the knock-out", stamina, world.leftFighter.stamina);
    }

    @Test
    public void damageAndGuardMeter() {
        BattleController b = new BattleController(new BattleSetup());
        Fighter a = b.leftFighter, t = b.rightFighter;
        faceToFace(b);

        // Health starts at 228 and drops 5, 20, 40 and 60 over the next four hits: 223, 203, 163,
        // 103.
        a.setAttackPower(1);
        b.collisions.applyHit(a, t);
        assertEquals("a combo hit takes 5", 223, t.health);
        assertEquals(13, t.getPortraitFrame());
        assertEquals(1, a.perfectCount);
        a.invincible = false;
        a.setAttackPower(4);
        a.jumping = true;
        b.collisions.applyHit(a, t);
        assertEquals("a finisher while transformed takes 20", 203, t.health);
        assertEquals(2, a.perfectCount);
        a.jumping = false;

        a.active = true;
        a.setAttackPower(7);
        b.collisions.applyHitWithRange(a, t);
        assertEquals("the super takes 40", 163, t.health);
        a.active = false;
        b.collisions.applyHitWithRange(a, t);
        assertEquals("the ultimate takes 60", 103, t.health);
        a.setAttackPower(6);
        b.collisions.applyHitWithRange(a, t);
        assertEquals("the multi-hit pulse takes nothing", 103, t.health);

        t.setAttackType(5);
        a.setAttackPower(1);
        b.collisions.applyHit(a, t);
        assertEquals("a fighter knocked back cannot be hit", 103, t.health);
        assertEquals("a miss ends the combo count", 0, a.perfectCount);

        // The player raises the guard with the guard button; the computer's hits then go to the meter.
        b.leftState = 4;
        // Two gravity steps with button 4 held are needed before the portrait shows the guard,
        // frame 2.
        b.gravity.update(DT);
        b.gravity.update(DT);
        assertEquals("guarding", 2, a.getPortraitFrame());
        t.setAttackPower(1);
        b.collisions.applyHit(t, a);
        assertEquals("a guarded hit goes to the meter", 67, a.meter);
        // The guarded hit leaves health at the full 228; all of it went to the meter.
        assertEquals(228, a.health);
        t.setAttackPower(7);
        t.jumping = true;
        b.collisions.applyHitWithRange(t, a);
        assertEquals("the meter absorbs what it can, the rest (75 - 67) is health", 220, a.health);
        assertEquals(0, a.meter);
        assertEquals("guard broken", 3, a.getPortraitFrame());
        assertFalse("no guard until the meter refills", a.animationDone);
        // The meter refills by one a second; the guard is back at 18.
        b.leftState = 0;
        // Starting from an empty meter, after 10 s it holds about 10, still below 18, so the guard
        // stays down; 15 s more passes 18.
        for (int i = 0; i < 10 * 60; i++) b.gravity.update(DT);
        assertFalse(a.animationDone);
        for (int i = 0; i < 15 * 60; i++) b.gravity.update(DT);
        assertTrue("the guard comes back at 18", a.animationDone && a.meter >= 18);
    }

    @Test
    public void scoreFormula() {
        // Game mode 1 makes computeScore add to the survival streak; the streak is zeroed first so
        // that exactly 1 is expected.
        CharacterSelectScreen.gameMode = 1;
        GameSettings.streak = 0;
        BattleSetup setup = new BattleSetup();
        setup.setDifficulty(2);
        BattleController b = new BattleController(setup);
        Fighter p = b.leftFighter;
        p.health = 114;
        p.bonusA = 3;
        p.hitsTaken = 1;
        p.bonusB = 2;
        p.bonusC = 1;
        b.maxCombo = 4;
        b.computeScore();
        // (3*200 + 1*270 + 2*400 + 1*700 + 4*200) * ((50 + 100) / 100 + 1)
        assertEquals(7925, p.totalScore);
        assertEquals(158, p.scoreDivisor);
        assertEquals("a survival fight adds to the streak", 1, GameSettings.streak);

        setup.setDifficulty(0);
        b = new BattleController(setup);
        b.leftFighter.health = 228;
        b.leftFighter.bonusC = 1;
        b.computeScore();
        // At difficulty 0 the single 700 bonus is doubled.
        assertEquals(700 * 2, b.leftFighter.totalScore);
        CharacterSelectScreen.gameMode = 0;
    }

    @Test
    public void computerActsAtEachDifficulty() {
        for (int difficulty = 0; difficulty < 3; difficulty++) {
            // A new driver for each difficulty makes every match start from a freshly started app.
            GameDriver d = new GameDriver();
            BattleController world = match(d, difficulty);
            world.leftState = 0;
            int stamina = world.rightFighter.stamina, health = world.leftFighter.health;
            boolean acted = false;
            // The loop stops at the first frame where the computer animates, spends stamina or
            // lowers the player's health; 300 frames give it 5 s.
            for (int i = 0; i < 300 && !acted; i++) {
                frames(d, 1);
                acted = world.rightFighter.animationId != 0 || world.rightFighter.stamina != stamina
                        || world.leftFighter.health != health;
            }
            assertTrue("the computer acts at difficulty " + difficulty, acted);

            // After a knock-down the computer stays down 3 s on easy, 1 s otherwise.
            world.rightFighter.setAttackType(6);
            world.movement.update(DT);
            assertEquals(difficulty == 0 ? 3f : 1f, world.rightFighter.getWalkAnimation(), 0f);
        }
    }

    @Test
    public void teleportSpendsALife() {
        BattleController b = new BattleController(new BattleSetup());
        faceToFace(b);
        Fighter p = b.leftFighter;
        float before = p.center.x;
        // The computer is put in attack type 7 before each of the two gravity steps the teleport
        // is checked over.
        b.rightFighter.setAttackType(7);
        b.leftState = 10;
        b.gravity.update(DT);
        b.rightFighter.setAttackType(7);
        b.gravity.update(DT);
        assertEquals("a teleport costs a life", 3, p.lives);
        assertEquals("and counts for the score", 1, p.hitsTaken);
        assertEquals(21, p.animationId);
        // spareFloat keeps the x position from before the teleport.
        assertEquals(before, p.spareFloat, 0f);
        assertTrue("it lands behind the attacker", p.center.x > b.rightFighter.center.x);

        p.lives = 0;
        float x = p.center.x;
        // The button is released for one step before being pressed again, so the second press
        // starts from an idle button.
        b.leftState = 0;
        b.gravity.update(DT);
        b.leftState = 10;
        b.gravity.update(DT);
        b.gravity.update(DT);
        assertEquals("no teleport without a life", x, p.center.x, 0f);
        assertEquals(0, p.lives);
        // Sixteen seconds of ticks, one more than the 15 s the assertion names.
        for (int i = 0; i < 16 * 60; i++) p.tickIfAlive(DT);
        assertNotEquals("a life comes back after 15 s", 0, p.lives);
    }
}
