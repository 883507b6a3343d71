/*
 * Shared static state and broadcast action strings, read and written directly by other classes
 * instead of being passed between them.
 */
package com.evlaren.peru.utilities;

import android.os.Environment;

import com.evlaren.peru.models.ItemPrivacy;
import com.evlaren.peru.models.ItemRadio;

public class Constant {

    public static final String RECEIVER_NOTI_PLAYPAUSE = "com.example.radioplayer.Player"; //receiver Play pause Service
    //static Broadcast Groups

    public static final  String ACTION_DIS_STICKING = "com.example.radioplayer.pause1";
    public static final  String ACTION_PAUSE_STICKING = "com.example.radioplayer.pause";
    public static final  String ACTION_PLAY_STICKING = "com.example.radioplayer.play";
    public static String IMAGE = "";
    
    /**
     * Resolved once when the class loads; the trailing slash lets a file name be appended
     * directly.
     */
    public static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()+"/";
    public static String ALBUM = "";

    public static final String RECEIVER_NOTI_STOP = "com.example.radioplayer.Stop";

    /**
     * Null until some code assigns it, so readers must check before use.
     */
    public static ItemRadio itemRadio;

    public static ItemPrivacy itemPrivacy;

    public static boolean time = false;

    public static String Song_Url = "";

    public static boolean playpause_mess= false;
    public static boolean isrecording= false;
}
