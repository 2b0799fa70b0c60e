package com.revmob;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the RevMob ad SDK: no ad network can be reached here, so it logs the ad it would
 * show.
 */
public class RevMob {

    private static final String TAG = "RevMob";

    public static RevMob start(Activity activity) {
        Log.i(TAG, "session started for " + activity.getClass().getSimpleName());
        return new RevMob();
    }

    public void showFullscreen(Activity activity) {
        Log.i(TAG, "fullscreen ad shown over " + activity.getClass().getSimpleName());
    }
}
