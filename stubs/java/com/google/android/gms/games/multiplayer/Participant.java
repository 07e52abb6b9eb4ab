// Stand-in for a participant of a Play Games room (a game's server, not rebuilt), made by whoever
// plays the service.
package com.google.android.gms.games.multiplayer;

public final class Participant {
    public static final int STATUS_JOINED = 2;

    private final String mParticipantId, mDisplayName, mPlayerId;
    private final int mStatus;

    public Participant(String participantId, String displayName, String playerId, int status) {
        mParticipantId = participantId;
        mDisplayName = displayName;
        mPlayerId = playerId;
        mStatus = status;
    }

    public String getParticipantId() {
        return mParticipantId;
    }

    public String getDisplayName() {
        return mDisplayName;
    }

    public String getPlayerId() {
        return mPlayerId;
    }

    public int getStatus() {
        return mStatus;
    }
}
