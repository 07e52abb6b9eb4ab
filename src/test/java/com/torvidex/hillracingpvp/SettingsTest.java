/*
 * Checks that two stored integer settings read as 0 before anything is written and return the
 * written value afterward, each through its own get and set pair on the application context.
 */
package com.torvidex.hillracingpvp;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import milalio.climbing.hill.Studio_infinity_ads.Cms_Config;
import milalio.climbing.hill.Studio_infinity_ads.Cms__Constant;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void rewardIsStoredAndZeroWhenUnset() {
        assertEquals(0, Cms_Config.getReward(context));
        Cms_Config.setReward(context, 25);
        assertEquals(25, Cms_Config.getReward(context));
    }

    @Test
    public void flagIsStoredAndZeroWhenUnset() {
        assertEquals(0, Cms__Constant.getflage(context));
        Cms__Constant.setflage(context, 3);
        assertEquals(3, Cms__Constant.getflage(context));
    }
}
