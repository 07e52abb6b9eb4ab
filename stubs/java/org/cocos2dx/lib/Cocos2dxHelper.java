// Stand-in for the Cocos2d-x engine's helper (the engine is a host, not rebuilt): the writable
// path is the app's files folder, set when the engine's activity is created.
package org.cocos2dx.lib;

import android.content.Context;

public class Cocos2dxHelper {
    private static String sWritablePath;

    static void init(Context context) {
        sWritablePath = context.getFilesDir().getAbsolutePath();
    }

    public static String getCocos2dxWritablePath() {
        return sWritablePath;
    }
}
