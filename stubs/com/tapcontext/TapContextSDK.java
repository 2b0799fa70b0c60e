package com.tapcontext;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the TapContext ad SDK: no ad network can be reached here, so it logs what it is
 * asked to do.
 */
public class TapContextSDK {

    private static final String TAG = "TapContextSDK";

    public TapContextSDK(Context context) {
    }

    public void initialize() {
        Log.i(TAG, "initialized");
    }

    public void showAd() {
        Log.i(TAG, "ad requested");
    }
}
