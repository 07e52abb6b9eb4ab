// Stand-in for Play Games services' status codes (a game's server, not rebuilt).
package com.google.android.gms.games;

public final class GamesStatusCodes {
    public static final int STATUS_OK = 0;
}
