package com.dravevo.animefinalbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dravevo.animefinalbattle.framework.impl.SelectSnapshotActivity;
import com.dravevo.animefinalbattle.gameLow.GameSettings;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.RealTimeMultiplayerClient;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.SnapshotsClient;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * What the game does through Google Play services and ads, run from the screens that offer it
 * against the stand-ins of stubs/ (state read back from the stand-in clients).
 */
@RunWith(RobolectricTestRunner.class)
public class PlayServicesTest {

    /**
     * Set by mainMenu or multiplayerMenu; every helper below reads it, so one of those must run
     * first.
     */
    private GameDriver d;

    /** From the launcher to the main menu (menu state 3), signing in on the splash or not. */
    private void mainMenu(boolean signIn) {
        // The splash is started, the permission granted, its sign-in activity answered ok or
        // cancelled after 600 ms, then the game activity is entered and drawn for 5 frames.
        d = new GameDriver().start().permission(true).waitMs(600).result(signIn).waitMs(600).enterGame().frames(5);
        // Up to 20 taps: the tutorial prompt (state 6) is answered "No", any other state is
        // advanced by a centre tap; if state 3 is not reached in time the assertion below fails.
        for (int i = 0; i < 20 && menuState() != 3; i++) {
            if (menuState() == 6) d.touch(279, 140); // "No" to the tutorial
            else d.touch(240, 160);
            d.frames(3);
        }
        assertEquals("the main menu", 3, menuState());
        // Each call takes one pending start off the queue, so the empty loop ends with it empty
        // and started() later sees only what the menus start.
        while (shadowOf(d.game).getNextStartedActivityForResult() != null) {
            // what the splash started is behind us
        }
        // The game's signed-out flag follows the answer given to the splash's sign-in.
        assertEquals(!signIn, d.game.signedOut);
    }

    private int menuState() {
        return (Integer) GameDriver.field(d.screen(), "menuState");
    }

    /** The activity the game started for a result: its action (or class) and its request code. */
    private ShadowActivity.IntentForResult started() {
        // Fails with a message here rather than with a null pointer later in the test.
        ShadowActivity.IntentForResult r = shadowOf(d.game).getNextStartedActivityForResult();
        assertNotNull("an activity was started for a result", r);
        return r;
    }

    private void answer(ShadowActivity.IntentForResult r, int code, Intent data) {
        shadowOf(d.game).receiveResult(r.intent, code, data);
        // Idling the main looper lets work the game posts from its result handler run before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signInAndOut() {
        mainMenu(true);
        // While signed in, the same toggle signs out; later taps on it while signed out start
        // sign-in.
        d.touch(432, 20); // sign-out toggle
        assertTrue(d.game.signedOut);
        d.game.unlockAchievement("x");
        assertFalse("nothing reaches the games services when signed out",
                Games.getAchievementsClient(d.game, null).unlocked.contains("x"));

        d.touch(432, 20); // sign in from the menu
        // Peeking leaves the start queued, so d.result answers this same sign-in request (code
        // 9001).
        assertEquals(9001, shadowOf(d.game).peekNextStartedActivityForResult().requestCode);
        d.result(false);
        assertTrue("a cancelled sign-in stays signed out", d.game.signedOut);
        d.touch(432, 20);
        assertEquals(9001, shadowOf(d.game).peekNextStartedActivityForResult().requestCode);
        d.result(true);
        assertFalse(d.game.signedOut);
    }

    @Test
    public void unlockingACharacter() {
        mainMenu(true);
        // A centre tap on the menu starts a normal match; 30 frames cover the move to the
        // character select screen.
        d.touch(240, 160).frames(30); // normal match: the character select screen
        d.touch(111.5f, 219.5f).frames(2); // a locked character
        d.dialog("ok"); // "Unlock"
        // Confirming the unlock adds one step to the army builder achievement, keyed by its
        // resource string in the stub's steps map.
        assertEquals(Integer.valueOf(1), Games.getAchievementsClient(d.game, null).steps
                .get(d.game.getString(R.string.achievement_army_builder_i)));
    }

    @Test
    public void achievementsAndLeaderboardsScreens() {
        mainMenu(true);
        d.touch(424, 61); // the icon drawn here is "achievements"
        ShadowActivity.IntentForResult r = started();
        assertEquals(9003, r.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_ACHIEVEMENTS", r.intent.getAction());
        d.touch(460, 61);
        r = started();
        assertEquals(9004, r.requestCode);
        assertEquals("com.google.android.gms.games.VIEW_LEADERBOARDS", r.intent.getAction());
    }

    @Test
    public void signedOutTaps() {
        mainMenu(false);
        d.touch(424, 61);
        d.touch(460, 61);
        // Signed out, neither icon tap starts the games' achievement or leaderboard screen.
        assertNull("no achievements or leaderboards screen", shadowOf(d.game).getNextStartedActivityForResult());
        d.touch(21, 20); // settings panel
        d.touch(83, 188); // cloud save
        assertEquals("Please sign in first", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(d.game).getNextStartedActivityForResult());
    }

    /** Opens the cloud-save picker from the settings panel of the main menu. */
    private ShadowActivity.IntentForResult savesPicker() {
        // The settings toggle is tapped only when styleIndex is not 1, so a second call opens the
        // picker without tapping the toggle again.
        if ((Integer) GameDriver.field(d.screen(), "styleIndex") != 1) d.touch(21, 20);
        d.touch(83, 188);
        ShadowActivity.IntentForResult r = started();
        assertEquals(9005, r.requestCode);
        assertEquals("com.google.android.gms.games.SHOW_SELECT_SNAPSHOT", r.intent.getAction());
        return r;
    }

    @Test
    public void cloudSaveRoundTrip() {
        mainMenu(true);
        SnapshotsClient saves = Games.getSnapshotsClient(d.game, null);
        long coins = GameSettings.totalCoins;
        int unlocked = unlockedOfFirstRow();

        // Answering with EXTRA_SNAPSHOT_NEW makes the game write a new save; the stub records its
        // metadata by unique name.
        answer(savesPicker(), Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        assertEquals("a new save", 1, saves.saved.size());
        SnapshotMetadata meta = saves.saved.values().iterator().next();
        assertTrue(meta.getUniqueName().startsWith("snapshotTemp-"));
        assertEquals("Coins: " + coins, meta.getDescription());

        // Both the coins and the first row's unlock flag are changed (1 - unlocked turns 0 into 1
        // and 1 into 0), so the load below must restore each of them.
        GameSettings.totalCoins = coins + 777;
        d.game.saveDatabase.updateUnlocked(firstId(), 1 - unlocked);
        // Picking the existing metadata makes the game open and load that save.
        answer(savesPicker(), Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, meta));
        assertEquals("the coins come back", coins, GameSettings.totalCoins);
        assertEquals("the character rows come back", unlocked, unlockedOfFirstRow());
    }

    @Test
    public void conflictPicker() {
        mainMenu(true);
        SnapshotsClient saves = Games.getSnapshotsClient(d.game, null);
        long coins = GameSettings.totalCoins;
        answer(savesPicker(), Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_NEW, true));
        SnapshotMetadata meta = saves.saved.values().iterator().next();
        // Another device saved the same game with more coins.
        String other = new String(saves.savedData.get(meta.getUniqueName()))
                .replace("\"total coins\":" + coins, "\"total coins\":" + (coins + 500));
        // A snapshot stored in the stub's conflicting map under the same name makes opening that
        // save report a conflict.
        saves.conflicting.put(meta.getUniqueName(), new Snapshot(new SnapshotMetadata(meta.getUniqueName(), "other device"),
                new SnapshotContents(other.getBytes())));

        answer(savesPicker(), Activity.RESULT_OK, new Intent().putExtra(SnapshotsClient.EXTRA_SNAPSHOT_METADATA, meta));
        ShadowActivity.IntentForResult r = started();
        // Request code 9008 is the game's conflict picker, started instead of loading right away.
        assertEquals("a conflict while loading", 9008, r.requestCode);
        // The picker is built from the very intent the game started, so its list shows what the
        // game handed over.
        SelectSnapshotActivity picker = Robolectric.buildActivity(SelectSnapshotActivity.class, r.intent).setup().get();
        ListView list = picker.findViewById(R.id.snapshot_list);
        assertEquals("both versions are listed", 2, list.getCount());
        // Position 1 is the other device's version, as the coins asserted below show (coins +
        // 500).
        list.performItemClick(null, 1, 1);
        assertTrue(picker.isFinishing());
        // The picker's own result code and intent are relayed to the game as Android would.
        answer(r, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("the chosen version is loaded", coins + 500, GameSettings.totalCoins);
        // The chosen version is also written back, replacing the stored save data.
        assertEquals("and kept as the save", other, new String(saves.savedData.get(meta.getUniqueName())));
    }

    /** From the launcher to the multiplayer menu: back from the tutorial prompt of a first start. */
    private void multiplayerMenu(boolean signIn) {
        // With firstTime set, the tutorial prompt (state 6) appears; back from it lands on the
        // multiplayer menu (state 5).
        GameSettings.firstTime = true;
        d = new GameDriver().start().permission(true).waitMs(600).result(signIn).waitMs(600).enterGame().frames(5);
        for (int i = 0; i < 5 && menuState() != 6; i++) d.touch(240, 160).frames(3);
        d.back().frames(1);
        assertEquals("the multiplayer menu", 5, menuState());
        while (shadowOf(d.game).getNextStartedActivityForResult() != null) {
            // what the splash started is behind us
        }
    }

    @Test
    public void multiplayerRooms() {
        multiplayerMenu(true);
        RealTimeMultiplayerClient rooms = Games.getRealTimeMultiplayerClient(d.game, null);

        d.touch(240, 270); // invite
        ShadowActivity.IntentForResult r = started();
        // Invite starts the opponent picker (10000); a player list answer makes one room and then
        // its waiting room (10002).
        assertEquals("the opponent picker", 10000, r.requestCode);
        java.util.ArrayList<String> invitees = new java.util.ArrayList<>();
        invitees.add("Friend");
        answer(r, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Multiplayer.EXTRA_PLAYERS, invitees));
        assertEquals("a room is made", 1, rooms.rooms.size());
        r = started();
        assertEquals("its waiting room", 10002, r.requestCode);
        // Cancelling the waiting room leaves the room, emptying the stub's map.
        answer(r, Activity.RESULT_CANCELED, null);
        assertTrue("and left", rooms.rooms.isEmpty());

        d.touch(240, 52); // quick match
        // Quick match makes its room at once, with no picker before the waiting room.
        assertEquals(1, rooms.rooms.size());
        answer(started(), Activity.RESULT_CANCELED, null);
        assertTrue(rooms.rooms.isEmpty());

        d.touch(240, 196); // invitations inbox
        r = started();
        assertEquals(10001, r.requestCode);
        answer(r, Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, new Invitation("inv1")));
        // The inbox (10001) answered with invitation "inv1" joins the stub's room named
        // "room-inv1".
        assertTrue("the chosen invitation's room is joined", rooms.rooms.containsKey("room-inv1"));
        r = started();
        assertEquals(10002, r.requestCode);
        answer(r, Activity.RESULT_CANCELED, null);
        assertTrue("and left from its waiting room", rooms.rooms.isEmpty());

        // The activation hint stands for an invitation the game was started with; the tap at (240,
        // 124) accepts it.
        Games.getGamesClient(d.game, null).activationHint.putParcelable(Multiplayer.EXTRA_INVITATION, new Invitation("inv2"));
        d.touch(240, 124); // accept the invitation the game was started with
        assertTrue(rooms.rooms.containsKey("room-inv2"));
        r = started();
        assertEquals(10002, r.requestCode);
        answer(r, Activity.RESULT_CANCELED, null);
        assertTrue(rooms.rooms.isEmpty());
    }

    @Test
    public void signedOutMultiplayerTaps() {
        multiplayerMenu(false);
        // All four multiplayer buttons tapped while signed out; the menu stays at state 5.
        d.touch(240, 270).touch(240, 52).touch(240, 196).touch(240, 124);
        assertNull("nothing is started", shadowOf(d.game).getNextStartedActivityForResult());
        assertEquals(5, menuState());
    }

    private String firstId() {
        // Column 0 of readAll's first row, read as a string, is the id passed to updateUnlocked.
        android.database.Cursor c = d.game.saveDatabase.readAll();
        c.moveToFirst();
        String id = c.getString(0);
        c.close();
        return id;
    }

    private int unlockedOfFirstRow() {
        android.database.Cursor c = d.game.saveDatabase.readAll();
        c.moveToFirst();
        // Column 2 of readAll's first row is its unlock flag; the save test pairs this with
        // firstId, both taken from the first row.
        int u = c.getInt(2);
        c.close();
        return u;
    }
}
