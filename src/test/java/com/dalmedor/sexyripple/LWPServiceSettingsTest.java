/*
 * Drives the settings activity through Robolectric, checking its preference list, its two link
 * buttons, and the ad and analytics calls it makes over its life. Each test builds a fresh
 * activity. Ad and analytics calls are counted through the log lines those libraries write, so the
 * assertions depend on the exact tags and message prefixes.
 */
package com.dalmedor.sexyripple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LWPServiceSettingsTest {

    /**
     * Counts log lines under one tag whose message begins with the given text; a prefix is needed
     * because some messages end with the activity's class name, such as the resume line.
     */
    private static long logged(String tag, String message) {
        return ShadowLog.getLogsForTag(tag).stream().filter(l -> l.msg.startsWith(message)).count();
    }

    @Test
    public void listsBothSettingsAndSavesAChoice() {
        LWPServiceSettings activity = Robolectric.buildActivity(LWPServiceSettings.class).setup().get();
        // Runs work posted to the main looper so the preference list is filled before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.TextView02));
        assertEquals(2, activity.getListView().getAdapter().getCount());
        assertEquals("8", ((ListPreference) activity.findPreference("SamaFpsRate")).getValue());
        assertEquals("0", ((ListPreference) activity.findPreference("SamaSizeValue")).getValue());

        // Position 0 is the frame-rate row, which opens its choice dialog; item 3 is the fourth
        // choice, which is stored as "16".
        activity.getListView().performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(3);
        dialog.dismiss(); // the item click posts this on the dialog's window, which isn't attached here
        // Lets the dismissal and the preference write run before the stored value is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("16", activity
                .getSharedPreferences(LWPService.SHARED_PREFS_NAME, Context.MODE_PRIVATE)
                .getString("SamaFpsRate", null));
    }

    @Test
    public void bothButtonsOpenTheDeveloperPage() {
        LWPServiceSettings activity = Robolectric.buildActivity(LWPServiceSettings.class).setup().get();
        // getNextStartedActivity removes the intent it returns, so each pass sees only the intent
        // its own button started.
        for (int id : new int[] {R.id.TextView02, R.id.TextView04}) {
            activity.findViewById(id).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
                    intent.getDataString());
        }
    }

    @Test
    public void opensWithAdsAndTheFirstBackShowsTheStartAppAd() {
        LWPServiceSettings activity = Robolectric.buildActivity(LWPServiceSettings.class).setup().get();
        assertEquals(1, logged("RevMob", "fullscreen ad shown"));
        assertEquals(1, logged("StartAppAd", "ad loaded"));
        assertEquals(1, logged("TapContextSDK", "initialized"));
        assertEquals(1, logged("TapContextSDK", "ad requested"));
        assertEquals(1, logged("MobclickAgent", "resume"));
        assertEquals(0, logged("StartAppAd", "ad shown"));

        // Two presses leave a single shown-ad line, so the ad is shown at most once across both
        // presses.
        activity.onBackPressed();
        activity.onBackPressed();
        assertEquals(1, logged("StartAppAd", "ad shown"));
    }

    @Test
    public void anAdShownOnGoingHomeIsNotShownAgainOnBack() {
        ActivityController<LWPServiceSettings> controller =
                Robolectric.buildActivity(LWPServiceSettings.class).setup();
        // Pausing, as when going home, logs the analytics pause and shows the ready ad; the back
        // press after resuming must not log a second one.
        controller.pause();
        assertEquals(1, logged("MobclickAgent", "pause"));
        assertEquals(1, logged("StartAppAd", "ad shown"));
        controller.resume().get().onBackPressed();
        assertEquals(1, logged("StartAppAd", "ad shown"));
    }
}
