// Stand-in for a Play Games room configuration (a game's server, not rebuilt): it keeps what the
// builder is handed for the room (not the listeners, which the stand-in never calls), so a run
// can read it.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Multiplayer;

import java.util.ArrayList;

public final class RoomConfig {
    public static final int ROOM_VARIANT_DEFAULT = -1;

    private final Builder mBuilder;

    private RoomConfig(Builder builder) {
        mBuilder = builder;
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(listener);
    }

    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle b = new Bundle();
        b.putInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, minAutoMatchPlayers);
        b.putInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
        b.putLong("exclusive_bit_mask", exclusiveBitMask);
        return b;
    }

    public int getVariant() {
        return mBuilder.mVariant;
    }

    public Bundle getAutoMatchCriteria() {
        return mBuilder.mAutoMatchCriteria;
    }

    public String getInvitationId() {
        return mBuilder.mInvitationId;
    }

    public String[] getInvitedPlayerIds() {
        return mBuilder.mInvitees.toArray(new String[0]);
    }

    public static final class Builder {
        private Bundle mAutoMatchCriteria;
        private int mVariant = ROOM_VARIANT_DEFAULT;
        private String mInvitationId;
        private final ArrayList<String> mInvitees = new ArrayList<>();

        /**
         * The listener is dropped here, as are the listeners handed to the two setters below. The
         * library's config keeps each one and hands it back through its getters, so nothing in
         * this stub can ever call them.
         */
        private Builder(RoomUpdateListener listener) {
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            return this;
        }

        public Builder setAutoMatchCriteria(Bundle criteria) {
            mAutoMatchCriteria = criteria;
            return this;
        }

        public Builder setVariant(int variant) {
            mVariant = variant;
            return this;
        }

        public Builder setInvitationIdToAccept(String invitationId) {
            mInvitationId = invitationId;
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            mInvitees.addAll(playerIds);
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
