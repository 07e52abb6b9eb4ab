// Stand-in for Google Play services' client (Play Games, a game's server and a sign-in service,
// not rebuilt). connect() signs a player in at once and reports it; the client keeps what the
// Play Games stand-in is handed through it, so a run can read it. The service's own callbacks are
// made by whoever plays the service.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.OnInvitationReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class GoogleApiClient {
    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);
        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    private final List<ConnectionCallbacks> mCallbacks = new ArrayList<>();
    private boolean mConnected;

    public Player player;
    public OnInvitationReceivedListener invitationListener;
    public final List<RoomConfig> created = new ArrayList<>(), joined = new ArrayList<>();
    public final List<String> left = new ArrayList<>(), unlocked = new ArrayList<>();
    /** Each message sent: room id, participant id, text. */
    public final List<String[]> sent = new ArrayList<>();
    public final Map<String, Long> scores = new LinkedHashMap<>();

    public void connect() {
        if (mConnected) return;
        if (player == null) player = new Player("g" + Math.abs(new Random().nextLong()));
        mConnected = true;
        for (ConnectionCallbacks c : mCallbacks) c.onConnected(null);
    }

    public void disconnect() {
        mConnected = false;
    }

    public boolean isConnected() {
        return mConnected;
    }

    public static final class Builder {
        private final GoogleApiClient mClient = new GoogleApiClient();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
            mClient.mCallbacks.add(callbacks);
            return this;
        }

        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        public GoogleApiClient build() {
            return mClient;
        }
    }
}
