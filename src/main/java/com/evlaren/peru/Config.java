/*
 * Holds the app's fixed settings as constants for other code to read: a server address, links,
 * numbers and on/off switches.
 */
package com.evlaren.peru;

/**
 * These are static final primitives and strings, so the compiler copies their values into the
 * classes that use them, and a change here needs those classes rebuilt.
 */
public class Config {
    /**
     * Ends with a slash, so a relative path can be appended directly.
     */
    public static final String URL_SERVER = "https://api.example/panelradiotv/server/public/api/";

    public static final int SPLASH_SCREEN_DURATION = 3000;


    public static final int ID_USER = 51;


    public static final String FACEBOOK_ID = "example.radio";
    public static final String FACEBOOK_URL = "https://www.facebook.com/example.radio";
    public static final String INSTAGRAM = "https://www.instagram.com/";
    public static final String WHATSAPP = "15550100000";
    public static final String WEB = "https://radio.example";


    public static final boolean ENABLE_AUTO_PLAY = true;
    public static final boolean FORCE_UPDATE_METADATA_ON_RESUME = true;
    public static final boolean ENABLE_ADMIN_PANEL = false; //To enable admin panel
    public static final String ADMIN_PANEL_URL = "none";

    public static final boolean ENABLE_ALBUM_ART = true;
    public static final boolean ENABLE_CIRCULAR_IMAGE_ALBUM_ART = true; //Set 'false' to use square image
    public static final int ALBUM_ART_BORDER_WIDTH = 8;
    public static final int ALBUM_ART_CORNER_RADIUS = 30;

    public static final boolean ENABLE_SOCIAL_MENU = true;

    public static final boolean ENABLE_ADMOB_BANNER_ADS = false; //To show banner.

    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS_ON_LOAD = false; //To show interstitial add on app load

    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ON_PLAY = false; //To show interstitial on play
    public static final boolean ENABLE_ADMOB_INTERSTITIAL_ADS_ON_DRAWER_SELECTION = false; //To show interstitial on while selecting drawer item
    public static final int ADMOB_INTERSTITIAL_ON_PLAY_INTERVAL = 30;


    public static final String RADIO_STREAM_URL = "none";
    public static final String TV_STREAM_URL = "none";

}
