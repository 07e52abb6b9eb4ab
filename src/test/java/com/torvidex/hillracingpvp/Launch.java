/*
 * The activity class is taken from the package's launch intent instead of being named, so the run
 * starts whichever GGAndroidBase subclass the manifest sets as launcher, and asSubclass throws
 * ClassCastException when it is not one. print walks the content view depth-first, one line per
 * view with two more spaces of indent per level, adding ad-unit and renderer details for the two
 * special view types.
 */
package com.torvidex.hillracingpvp;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app under Robolectric as Android's launcher does (its launch intent; create, start,
 * resume), then prints what the screen holds and what native code received. Run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest has no launcher activity, and
        // the next line then throws.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends GGAndroidBase> activityClass =
                Class.forName(launch.getComponent().getClassName()).asSubclass(GGAndroidBase.class);
        GGAndroidBase activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Idling lets work posted during setup run, so the printed screen and received list
        // reflect it.
        ShadowLooper.idleMainLooper();
        System.out.println("Started " + activity.getClass().getName() + "; the screen holds:");
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        System.out.println("Native code received: " + ShadowGGAndroidBase.received);
    }

    private static void print(View v, String indent) {
        // Views without an id print no id part; others print their resource entry name, not the
        // number.
        String id = v.getId() == View.NO_ID ? "" : " id=" + v.getResources().getResourceEntryName(v.getId());
        // Anything not VISIBLE, whether INVISIBLE or GONE, prints as hidden.
        String visible = v.getVisibility() == View.VISIBLE ? "visible" : "hidden";
        String extra = "";
        if (v instanceof com.google.android.gms.ads.AdView) {
            com.google.android.gms.ads.AdView ad = (com.google.android.gms.ads.AdView) v;
            extra = " ad unit='" + ad.getAdUnitId() + "' loaded=" + (ad.loadedRequest != null) + " paused=" + ad.paused;
        } else if (v instanceof org.cocos2dx.lib.Cocos2dxGLSurfaceView) {
            extra = " renderer=" + ((org.cocos2dx.lib.Cocos2dxGLSurfaceView) v).getCocos2dxRenderer().getClass().getSimpleName()
                    + " keepScreenOn=" + v.getKeepScreenOn();
        }
        System.out.println(indent + v.getClass().getSimpleName() + id + " " + visible + extra);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children print in layout order, each level indented two more spaces.
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + "  ");
        }
    }
}
