// Stand-in for Google Play services, written from this project's callers (not the real library).
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

/** What a room is made with; RealTimeMultiplayerClient reads the fields. */
public class RoomConfig {
    public final RoomUpdateCallback roomUpdateCallback;
    public final RoomStatusUpdateCallback roomStatusUpdateCallback;
    public final String invitationIdToAccept;

    private RoomConfig(Builder b) {
        roomUpdateCallback = b.roomUpdateCallback;
        roomStatusUpdateCallback = b.roomStatusUpdateCallback;
        invitationIdToAccept = b.invitationIdToAccept;
    }

    public static Builder builder(RoomUpdateCallback callback) {
        return new Builder(callback);
    }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt("min_automatch_players", minAutoMatchPlayers);
        criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
        criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
        return criteria;
    }

    public static final class Builder {
        final RoomUpdateCallback roomUpdateCallback;
        RoomStatusUpdateCallback roomStatusUpdateCallback;
        String invitationIdToAccept;

        Builder(RoomUpdateCallback callback) {
            roomUpdateCallback = callback;
        }

        /**
         * In this stub the listener is dropped, unlike the real builder, which keeps it in the
         * config.
         */
        public Builder setOnMessageReceivedListener(OnRealTimeMessageReceivedListener listener) {
            return this;
        }

        public Builder setRoomStatusUpdateCallback(RoomStatusUpdateCallback callback) {
            roomStatusUpdateCallback = callback;
            return this;
        }

        /**
         * The criteria are dropped here, unlike the real builder.
         */
        public Builder setAutoMatchCriteria(Bundle criteria) {
            return this;
        }

        /**
         * The invitees are dropped here, unlike the real builder.
         */
        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            return this;
        }

        public Builder setInvitationIdToAccept(String invitationId) {
            invitationIdToAccept = invitationId;
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
