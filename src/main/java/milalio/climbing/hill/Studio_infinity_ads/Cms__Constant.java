package milalio.climbing.hill.Studio_infinity_ads;

import android.content.Context;
import android.content.SharedPreferences;

public class Cms__Constant {

    private static final int FLAGE = 0;

    public static void setflage(Context context, int color) {
        // The file name is String.valueOf(FLAGE), so changing FLAGE loses earlier stored flags.
        SharedPreferences sharedpreferences = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt("Flage", color);
        editor.apply();
    }

    /**
     * Returns 0 when nothing is stored or the read throws.
     */
    public static int getflage(Context context) {
        int flage;
        try {
            flage = context.getSharedPreferences(String.valueOf(FLAGE), Context.MODE_PRIVATE).getInt("Flage", 0);
        } catch (Exception e) {
            flage = 0;
        }
        return flage;
    }

}
