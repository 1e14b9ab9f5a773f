/*
 * Plays one signed-in match to its end, frame by frame, and checks what the end of the match sends
 * to the games services and how the results pages handle the rewarded and interstitial ads.
 * endedMatch builds a setup and opens the loading screen. It steps frames until the battle screen
 * replaces it and waits for the fight to start. It then deals the computer its whole health as
 * damage and waits for state 3 and the renderer's matchOver. It sets the shared driver d, so tap
 * and frame work only after it has run. Ad availability is a static flag that outlives a test, so
 * noAds turns it off after each one.
 */
package com.dravevo.animefinalbattle.gameLow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.dravevo.animefinalbattle.GameDriver.field;

import com.dravevo.animefinalbattle.GameDriver;
import com.dravevo.animefinalbattle.R;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.games.AchievementsClient;
import com.google.android.gms.games.Games;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The end of a normal match: achievements and the score go to the games services, and the
 * results pages offer the rewarded ad (its coins added) and, on the last page, the interstitial.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchPlayServicesTest {

    private GameDriver d;

    /** Signs in on the splash, plays a normal match (normal difficulty) to a knock-out of the computer. */
    private BattleScreen2 endedMatch() {
        return (BattleScreen2) endedMatch(3);
    }

    /** The same for a loading-screen mode: 3 a normal match (BattleScreen2), 5 a survival fight (GameScreen). */
    private com.dravevo.animefinalbattle.framework.Screen endedMatch(int mode) {
        GameSettings.user_versionChosen = 0;
        d = new GameDriver().start().permission(true).waitMs(600).result(true).waitMs(600).enterGame();
        assertFalse("signed in from the splash", d.game.signedOut);
        BattleSetup setup = new BattleSetup();
        setup.setDifficulty(1);
        setup.setSelectedType(BattleSetup.CharacterId.GON, new java.util.ArrayList<>(java.util.Arrays.asList(0)));
        d.game.setScreen(new BattleScreen(d.game, mode, setup));
        // At most 400 frames, about 6.7 s of game time at 1/60 s a frame, while the loading screen
        // is still current.
        for (int i = 0; i < 400 && d.screen() instanceof BattleScreen; i++) frame();
        com.dravevo.animefinalbattle.framework.Screen screen = d.screen();
        // The screen is read again after the loop, because the loading screen has been replaced by
        // the battle screen, which owns the world.
        BattleController world = (BattleController) field(screen, "world");
        // Up to 1200 frames, 20 s of game time, for the pre-fight titles to end.
        for (int i = 0; i < 1200 && !world.fighting; i++) frame();
        // Damage equal to the current health ends the fight without playing it out.
        world.rightFighter.takeDamage(world.rightFighter.health);
        for (int i = 0; i < 300 && (Integer) field(screen, "state") != 3; i++) frame();
        assertEquals("the match is over", 3, field(screen, "state"));
        BattleRenderer stage = (BattleRenderer) field(screen, "stage");
        // The results need up to 900 more frames, 15 s, after state 3 while the renderer plays its
        // KO titles.
        for (int i = 0; i < 900 && !stage.matchOver; i++) frame();
        assertTrue("the results are shown", stage.matchOver);
        return screen;
    }

    /** One frame of the current screen's own loop (update, then present) at 60 frames a second. */
    private void frame() {
        // Calls the screen's own loop rather than the driver's frames; update comes before
        // present, as on a device.
        d.screen().update(1 / 60f);
        d.screen().present(1 / 60f);
    }

    @After
    public void noAds() {
        // Later ad loads, in later tests, report no fill again.
        MobileAds.setTestAdAvailable(false);
    }

    @Test
    public void achievementsAndScoreAtTheEnd() {
        BattleScreen2 screen = endedMatch();
        BattleController world = (BattleController) field(screen, "world");
        AchievementsClient achievements = Games.getAchievementsClient(d.game, null);
        // One won match counts as one step toward this achievement.
        assertEquals("a match won", Integer.valueOf(1),
                achievements.steps.get(d.game.getString(R.string.achievement_warming_up)));
        assertEquals(Long.valueOf(world.leftFighter.totalScore), Games.getLeaderboardsClient(d.game, null).scores
                .get(d.game.getString(R.string.leaderboard_normal_match_normal_diffuclty)));
        // The unlock is checked only when the player finished at 228 health; any other health
        // leaves it unchecked.
        if (world.leftFighter.health == 228)
            assertTrue(achievements.unlocked.contains(d.game.getString(R.string.achievement_unscathed_ii)));
    }

    @Test
    public void survivalScoresAtTheEnd() {
        // gameMode and streak are static. A streak of 0 makes this one win the value 1 on the
        // streak leaderboard, and the finally sets gameMode back to 0 even when an assertion
        // fails.
        CharacterSelectScreen.gameMode = 1;
        GameSettings.streak = 0;
        try {
            GameScreen screen = (GameScreen) endedMatch(5);
            assertEquals(Long.valueOf(screen.world.leftFighter.totalScore), Games.getLeaderboardsClient(d.game, null).scores
                    .get(d.game.getString(R.string.leaderboard_survival_match_normal_diffuclty)));
            assertEquals("the streak", Long.valueOf(1), Games.getLeaderboardsClient(d.game, null).scores
                    .get(d.game.getString(R.string.leaderboard_survival_wins_in_a_row_normal_diffuclty)));
        } finally {
            CharacterSelectScreen.gameMode = 0;
        }
    }

    /** A tap (down, then up) on the results page, in the 480x320 world. */
    private void tap(float x, float y) {
        d.down(x, y).frames(1);
        d.up(x, y).frames(1);
    }

    @Test
    public void adsRewardAndInterstitial() {
        // This is set before endedMatch so that the ads loaded while the match is built succeed.
        MobileAds.setTestAdAvailable(true);
        BattleScreen2 screen = endedMatch();
        BattleRenderer stage = (BattleRenderer) field(screen, "stage");
        assertTrue("a rewarded ad is loaded", stage.hasAd);
        // The same spot, (443, 34), turns each results page: page 0 to 1, then 1 to 2.
        tap(443, 34); // next page: the reward offer
        assertEquals(1, stage.menuMode);
        long coins = GameSettings.totalCoins;
        tap(320, 140); // "Watch Ad +100 Coins"
        assertEquals("the reward's coins", coins + 100, GameSettings.totalCoins);
        InterstitialAd interstitial = (InterstitialAd) field(screen, "interstitialAd");
        // A watched reward leaves the interstitial loaded; only show() unloads it.
        assertTrue(interstitial.isLoaded());
        tap(443, 34); // last page
        assertEquals(2, stage.menuMode);
        assertTrue("no interstitial after a watched reward", interstitial.isLoaded());

        // A second match starts a fresh driver while the ad flag is still on, so its interstitial
        // loads again.
        screen = endedMatch();
        interstitial = (InterstitialAd) field(screen, "interstitialAd");
        stage = (BattleRenderer) field(screen, "stage");
        tap(443, 34);
        tap(443, 34);
        assertEquals(2, stage.menuMode);
        // isLoaded turning false is how the test sees that show() was called on the last page.
        assertFalse("the interstitial is shown on the last page", interstitial.isLoaded());
    }

    @Test
    public void noAdLoaded() {
        BattleScreen2 screen = endedMatch();
        BattleRenderer stage = (BattleRenderer) field(screen, "stage");
        // The flag was never set in this test, so the rewarded ad fails to load.
        assertFalse("no rewarded ad", stage.hasAd);
        tap(443, 34);
        long coins = GameSettings.totalCoins;
        // This taps the same spot as the reward button in the ad test.
        tap(320, 140);
        assertEquals("the reward button does nothing", coins, GameSettings.totalCoins);
        tap(443, 34);
        assertEquals("the last page is reached all the same", 2, stage.menuMode);
    }
}
