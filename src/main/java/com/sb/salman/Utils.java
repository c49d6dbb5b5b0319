/*
 * Static helpers that MainActivity's start-up work relies on: a short toast, a rate-the-app prompt
 * and a one-time request to pin a home-screen shortcut. appRater and makeShortcut share the
 * private SharedPreferences file "salman". appRater keeps a launch counter and an opt-out flag
 * there. makeShortcut keeps a flag saying it has already run. Every call to appRater counts as one
 * start, so it should be called once per launch.
 */
package com.sb.salman;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.widget.Toast;

public class Utils {
    // the rate prompt shows from this start on
    private static final int LAUNCHES_UNTIL_PROMPT = 3;

    public static void toast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    //counts the starts and, from LAUNCHES_UNTIL_PROMPT on, asks to rate the app
    public static void appRater(final Activity activity) {
        final SharedPreferences prefs = activity.getSharedPreferences("salman", Context.MODE_PRIVATE);
        if (prefs.getBoolean("dontshowagain", false)) {
            return;
        }
        // The counter is saved before the threshold check, so every start that passes the opt-out
        // check is counted, including starts that show the dialog. Once the opt-out flag is set,
        // the method returns above and the counter stops growing.
        int launchCount = prefs.getInt("launch_count", 0) + 1;
        prefs.edit().putInt("launch_count", launchCount).apply();
        if (launchCount < LAUNCHES_UNTIL_PROMPT) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("If you enjoy this app, please take a moment to rate it. Thanks for your support!")
                .setPositiveButton("Rate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Rate and "No, thanks" both set the opt-out flag. "Later" has no
                        // listener, so it stores nothing and the dialog returns on the next start.
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
                    }
                })
                .setNeutralButton("Later", null)
                .setNegativeButton("No, thanks", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        prefs.edit().putBoolean("dontshowagain", true).apply();
                    }
                })
                .show();
    }

    //asks the launcher once to pin a shortcut that opens MainActivity
    public static void makeShortcut(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences("salman", Context.MODE_PRIVATE);
        if (prefs.getBoolean("shortcut", false)) {
            return;
        }
        // When the service is null or the launcher can't pin shortcuts, no request is made.
        ShortcutManager shortcutManager = activity.getSystemService(ShortcutManager.class);
        if (shortcutManager != null && shortcutManager.isRequestPinShortcutSupported()) {
            // The launcher knows the shortcut by the id "salman". Its intent opens MainActivity
            // with ACTION_MAIN.
            ShortcutInfo shortcut = new ShortcutInfo.Builder(activity, "salman")
                    .setShortLabel(activity.getString(R.string.app_name))
                    .setIcon(Icon.createWithResource(activity, R.drawable.ic_launcher))
                    .setIntent(new Intent(Intent.ACTION_MAIN, null, activity, MainActivity.class))
                    .build();
            // With a null callback, the user's choice is never reported back here.
            shortcutManager.requestPinShortcut(shortcut, null);
        }
        // The flag is set whether or not a request was made, so the request is tried at most once
        // while this preferences file exists.
        prefs.edit().putBoolean("shortcut", true).apply();
    }
}
