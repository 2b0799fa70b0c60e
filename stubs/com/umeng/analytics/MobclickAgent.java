package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK: no analytics service can be reached here, so it logs the
 * sessions it would count.
 */
public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onResume(Context context) {
        Log.i(TAG, "resume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        Log.i(TAG, "pause " + context.getClass().getSimpleName());
    }
}
