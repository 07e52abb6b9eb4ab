// Stand-in for Play Games services (a game's server and a sign-in service, not rebuilt): each call
// is kept on the client it is handed, and each screen is an intent whose result comes back
// through onActivityResult.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

public final class Games {
    public static final Api API = new Api();
    public static final String EXTRA_PLAYER_IDS = "players";
    static final String PREFIX = "com.google.android.gms.games.";

    public static void signOut(GoogleApiClient client) {
        client.player = null;
    }

    public static final class Players {
        public static Player getCurrentPlayer(GoogleApiClient client) {
            return client.isConnected() ? client.player : null;
        }

        public static String getCurrentPlayerId(GoogleApiClient client) {
            Player p = getCurrentPlayer(client);
            return p == null ? null : p.getPlayerId();
        }
    }

    public static final class Leaderboards {
        public static Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
            return new Intent(PREFIX + "SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
        }

        public static void submitScore(GoogleApiClient client, String leaderboardId, long score) {
            client.scores.put(leaderboardId, score);
        }
    }

    public static final class Achievements {
        public static Intent getAchievementsIntent(GoogleApiClient client) {
            return new Intent(PREFIX + "SHOW_ACHIEVEMENTS");
        }

        public static void unlock(GoogleApiClient client, String id) {
            client.unlocked.add(id);
        }
    }

    public static final class Invitations {
        public static Intent getInvitationInboxIntent(GoogleApiClient client) {
            return new Intent(PREFIX + "SHOW_INVITATIONS");
        }

        public static void registerInvitationListener(GoogleApiClient client, OnInvitationReceivedListener listener) {
            client.invitationListener = listener;
        }
    }

    public static final class RealTimeMultiplayer {
        public static void create(GoogleApiClient client, RoomConfig config) {
            client.created.add(config);
        }

        public static void join(GoogleApiClient client, RoomConfig config) {
            client.joined.add(config);
        }

        public static void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
            // Only records the room id; Play Games also reports the leave through the listener's
            // onLeftRoom, which this stub never calls.
            client.left.add(roomId);
        }

        public static int sendUnreliableMessage(GoogleApiClient client, byte[] data, String roomId, String participantId) {
            client.sent.add(new String[]{roomId, participantId, new String(data)});
            // Returns the number of messages kept so far, whereas Play Games returns a status
            // code.
            return client.sent.size();
        }

        public static Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch) {
            // allowAutomatch is ignored here, unlike Play Games, where it offers auto-match slots
            // on the screen.
            return new Intent(PREFIX + "SELECT_OPPONENTS").putExtra("min", minPlayers).putExtra("max", maxPlayers);
        }

        public static Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
            return new Intent(PREFIX + "SHOW_WAITING_ROOM").putExtra("room", room.getRoomId());
        }
    }
}
