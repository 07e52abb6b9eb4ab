/*
 * Keeps one integer under key "value" in the private SharedPreferences file "setapi_key".
 * setReward writes it and getReward reads it back, with 0 when nothing is stored.
 */
package milalio.climbing.hill.Studio_infinity_ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Cms_Config {


    private static final String PREFS_NAME = "setapi_key";

    public static void setReward(Context context, int Reward) {
        SharedPreferences sharedpreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("value", Reward);
        editor.apply();
    }

    public static int getReward(Context context) {
        int reward;
        try {
            // Any exception during the lookup, such as a non-int value stored under "value", also
            // yields 0.
            reward = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("value", 0);
        } catch (Exception e) {
            reward = 0;
        }
        return reward;
    }


}
