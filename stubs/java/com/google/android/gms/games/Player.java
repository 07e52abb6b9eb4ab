// Stand-in for a Play Games player (a sign-in service, not rebuilt).
package com.google.android.gms.games;

public final class Player {
    private final String mPlayerId;

    public Player(String playerId) {
        mPlayerId = playerId;
    }

    public String getPlayerId() {
        return mPlayerId;
    }
}
