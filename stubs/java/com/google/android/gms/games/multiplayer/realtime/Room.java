// Stand-in for a Play Games room (a game's server, not rebuilt), made by whoever plays the service.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class Room {
    private final String mRoomId;
    private final int mVariant;
    private final ArrayList<Participant> mParticipants;

    /**
     * Built straight from the values given, keeping the participant list as passed; in the
     * library, rooms come only from the service.
     */
    public Room(String roomId, int variant, ArrayList<Participant> participants) {
        mRoomId = roomId;
        mVariant = variant;
        mParticipants = participants;
    }

    public String getRoomId() {
        return mRoomId;
    }

    public int getVariant() {
        return mVariant;
    }

    public ArrayList<Participant> getParticipants() {
        return mParticipants;
    }

    public String getParticipantId(String playerId) {
        for (Participant p : mParticipants) {
            if (p.getPlayerId() != null && p.getPlayerId().equals(playerId)) return p.getParticipantId();
        }
        return null;
    }
}
