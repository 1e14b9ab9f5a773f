// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games.multiplayer.realtime;

/** A message from a room member. */
public class RealTimeMessage {
    private final byte[] data;

    public RealTimeMessage(byte[] data) {
        this.data = data;
    }

    public byte[] getMessageData() {
        return data;
    }
}
