// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games.multiplayer;

/** A member of a room. */
public class Participant {
    private final boolean connected;

    public Participant(String participantId, boolean connected) {
        this.connected = connected;
    }

    public boolean isConnectedToRoom() {
        return connected;
    }
}
