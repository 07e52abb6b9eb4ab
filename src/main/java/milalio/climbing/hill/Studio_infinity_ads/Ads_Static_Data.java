package milalio.climbing.hill.Studio_infinity_ads;

/**
 * Every field is public, static and non-final, so any class can change it at runtime. Such changes
 * are not saved.
 */
public class Ads_Static_Data {
    //Facebook ID
    public static String FACEBOOK_BANNER = ""; // Put your facebook banner ID here
    public static String FACEBOOK_NATIVE_1 = ""; // Put your facebook native ID here
    public static String FACEBOOK_NATIVE_2 = "";
    public static String FACEBOOK_INTERSTITIAL_1 = ""; //Put facebook interstitial ids
    public static String FACEBOOK_INTERSTITIAL_2 = "";
    /**
     * The reward video has one ID and no network prefix.
     */
    public static String REWARD_VIDEO = "";

    /* Google ADMOB ID*/
    public static String ADMOB_NATIVE_PUB_ID1 = "";
    public static String ADMOB_NATIVE_PUB_ID2 = "";
    public static String ADMOB_INTERSTITIAL_1 = "";
    public static String ADMOB_INTERSTITIAL_2 = "";
    public static String ADMOB_BANNER = "";

    public static String START_APP_ID = "";

    /* Your app details */
    public static String PRIVACY_POLICY = "http://privacy.example/privacy-policy.html";
    public static String HOST_URL = "http://panel.example/services/";   // HOST URL OF YOUR APP PANEL

    public static String DEVELOPER_ID = "Sample Developer"; // DEVELOPER ID USED IN THE APP PANEL

    public static boolean is_Ads_Active = true; // SWITCH FOR ADMOB AND FACEBOOK ADS
}
