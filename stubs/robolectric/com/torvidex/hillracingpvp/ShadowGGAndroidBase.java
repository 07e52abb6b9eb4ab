// Stand-in for the native game library cocos2dcpp (the game's own C++ code, built by the engine's
// tools and not part of this project): a Robolectric shadow of GGAndroidBase's two native methods
// that records, in order, what native code receives and prints it.
package com.torvidex.hillracingpvp;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(GGAndroidBase.class)
public class ShadowGGAndroidBase extends ShadowActivity {
    /** Each call as "cmd|page|data" for GGCppInbox and "RTMSG|data|sender" for GGCppRTMSG. */
    public static final List<String> received = new ArrayList<>();

    @Implementation
    protected static void GGCppInbox(String cmd, String page, String data) {
        record(cmd + "|" + page + "|" + data);
    }

    @Implementation
    protected static void GGCppRTMSG(String data, String sender) {
        record("RTMSG|" + data + "|" + sender);
    }

    private static void record(String call) {
        System.out.println("native received: " + call);
        received.add(call);
    }
}
