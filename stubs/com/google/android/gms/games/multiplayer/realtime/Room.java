// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.List;

/** A room in memory; its participants are the ones added to the list (none by default). */
public class Room {
    private final String roomId;
    public final List<Participant> participants = new ArrayList<>();

    public Room(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    /** The participant id of a player in this room. */
    public String getParticipantId(String playerId) {
        return roomId + ":" + playerId;
    }

    public List<Participant> getParticipants() {
        return participants;
    }
}
