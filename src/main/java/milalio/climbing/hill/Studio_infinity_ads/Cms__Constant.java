/*
 * Persists one integer flag under key "Flage" in a private SharedPreferences file. setflage writes
 * it asynchronously through apply, and getflage reads it back.
 */
package milalio.climbing.hill.Studio_infinity_ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Cms__Constant {

    private static final int PREFS_NAME = 0;

    public static void setflage(Context context, int flag) {
        // The file name is String.valueOf(PREFS_NAME), so changing PREFS_NAME loses earlier stored flags.
        SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(PREFS_NAME), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("Flage", flag);
        editor.apply();
    }

    /**
     * Returns 0 both when no flag was ever stored and when the read throws, so callers cannot tell
     * an unset flag from a stored 0.
     */
    public static int getflage(Context context) {
        int flag;
        try {
            flag = context.getSharedPreferences(String.valueOf(PREFS_NAME), Context.MODE_PRIVATE).getInt("Flage", 0);
        } catch (Exception e) {
            flag = 0;
        }
        return flag;
    }

}
