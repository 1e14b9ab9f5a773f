// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Hands out the games clients. There is one of each per running application, so what they keep in
 * memory (achievements, scores, saves, rooms) lasts across sign-ins; a new application starts empty.
 */
public final class Games {
    private static Context app;
    private static AchievementsClient achievements;
    private static LeaderboardsClient leaderboards;
    private static GamesClient games;
    private static SnapshotsClient snapshots;
    private static RealTimeMultiplayerClient multiplayer;
    private static InvitationsClient invitations;
    private static PlayersClient players;

    private Games() {
    }

    private static void forApp(Context context) {
        Context a = context.getApplicationContext();
        if (a != app) {
            app = a;
            achievements = new AchievementsClient();
            leaderboards = new LeaderboardsClient();
            games = new GamesClient();
            snapshots = new SnapshotsClient();
            multiplayer = new RealTimeMultiplayerClient();
            invitations = new InvitationsClient();
            players = new PlayersClient();
        }
    }

    /**
     * The account argument is ignored in this stub, so every player shares these clients; the real
     * library binds each client to the given account.
     */
    public static AchievementsClient getAchievementsClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return achievements;
    }

    public static LeaderboardsClient getLeaderboardsClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return leaderboards;
    }

    public static GamesClient getGamesClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return games;
    }

    public static SnapshotsClient getSnapshotsClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return snapshots;
    }

    public static RealTimeMultiplayerClient getRealTimeMultiplayerClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return multiplayer;
    }

    public static InvitationsClient getInvitationsClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        return invitations;
    }

    public static PlayersClient getPlayersClient(Context context, GoogleSignInAccount account) {
        forApp(context);
        // This stub takes the display name as the player id, unlike the real library's separate
        // player id.
        players.playerId = account == null ? null : account.getDisplayName();
        return players;
    }
}
