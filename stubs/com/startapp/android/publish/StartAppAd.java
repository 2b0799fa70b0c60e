package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the StartApp ad SDK: no ad network can be reached here, so load() readies one ad
 * and showing it logs it and uses it up.
 */
public class StartAppAd {

    private static final String TAG = "StartAppAd";

    private boolean ready;

    public StartAppAd(Context context) {
    }

    public void load() {
        ready = true;
        Log.i(TAG, "ad loaded");
    }

    public void show() {
        showReady();
    }

    /** Shows the ready ad as the user goes home; returns whether one was shown. */
    public boolean doHome() {
        return showReady();
    }

    private boolean showReady() {
        if (!ready) {
            return false;
        }
        ready = false;
        Log.i(TAG, "ad shown");
        return true;
    }
}
