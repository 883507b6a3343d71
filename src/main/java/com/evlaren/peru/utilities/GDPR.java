package com.evlaren.peru.utilities;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;

/**
 * Builds the ad requests of the app's ads.
 */
public class GDPR {

    public static AdRequest getAdRequest(Activity activity) {
        return new AdRequest.Builder().build();
    }
}
