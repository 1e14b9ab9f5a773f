// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Rooms live in memory only: create and join make a room holding just this player and report it
 * to the config's RoomUpdateCallback at once, then (when the config has one) report to its
 * RoomStatusUpdateCallback that this player is connected to it; leave drops it and reports that.
 * No peer ever joins.
 */
public class RealTimeMultiplayerClient {
    public final Map<String, Room> rooms = new LinkedHashMap<>();
    private int nextRoom = 1;

    RealTimeMultiplayerClient() {
    }

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    public void create(RoomConfig config) {
        Room room = new Room("room-" + nextRoom++);
        rooms.put(room.getRoomId(), room);
        config.roomUpdateCallback.onRoomCreated(GamesStatusCodes.STATUS_OK, room);
        if (config.roomStatusUpdateCallback != null)
            config.roomStatusUpdateCallback.onConnectedToRoom(room);
    }

    public void join(RoomConfig config) {
        Room room = new Room("room-" + config.invitationIdToAccept);
        rooms.put(room.getRoomId(), room);
        config.roomUpdateCallback.onJoinedRoom(GamesStatusCodes.STATUS_OK, room);
        if (config.roomStatusUpdateCallback != null)
            config.roomStatusUpdateCallback.onConnectedToRoom(room);
    }

    public void leave(RoomConfig config, String roomId) {
        rooms.remove(roomId);
        config.roomUpdateCallback.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId);
    }

    public Task<Intent> getWaitingRoomIntent(Room room, int minParticipantsToStart) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SHOW_REAL_TIME_WAITING_ROOM"));
    }

    public Task<Intent> getSelectOpponentsIntent(int minPlayers, int maxPlayers, boolean allowAutomatch) {
        return Tasks.forResult(new Intent("com.google.android.gms.games.SELECT_OPPONENTS_REAL_TIME"));
    }
}
