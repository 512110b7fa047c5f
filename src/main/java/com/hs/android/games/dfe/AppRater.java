/*
 * Decides when to ask the player to rate the game and shows that prompt, keeping its state in the
 * "apprater" shared preferences. app_launched is meant to run once per launch. It first calls
 * enableRatingForCurrentSession, which loads those preferences into the static prefs field and
 * clears the session flag. Unless the player has opted out for good, it then counts the launch and
 * records the first-launch time. Once both thresholds are met it opens showRateDialog with the
 * same pending editor, and the dialog's buttons write the player's choice back through it.
 */
package com.hs.android.games.dfe;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AppRater {
    private static final String APP_PNAME = "com.hs.android.games.dfe";
    private static final String APP_TITLE = "Doodle Food Expedition";
    private static final String DATE_FIRSTLAUNCH = "date_firstlaunch";
    private static final int DAYS_UNTIL_PROMPT = 2;
    private static final String DONT_SHOW_AGAIN = "dontShowAgain";
    private static final String DONT_SHOW_AGAIN_FOR_THIS_SESSION = "dontShowAgainForThisSession";
    private static final int LAUNCHES_UNTIL_PROMPT = 5;
    private static final String LAUNCH_COUNT = "launch_count";
    /**
     * Assigned only in enableRatingForCurrentSession, so that method must run before reset or
     * app_launched reads it.
     */
    static SharedPreferences prefs;

    public static void enableRatingForCurrentSession() {
        // Mode 0 is Context.MODE_PRIVATE; the preferences come from GameActivity.gameActivity, not
        // from the Context later passed to app_launched.
        prefs = GameActivity.gameActivity.getSharedPreferences("apprater", 0);
        if (prefs.getBoolean(DONT_SHOW_AGAIN_FOR_THIS_SESSION, false)) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(DONT_SHOW_AGAIN_FOR_THIS_SESSION, false);
            editor.commit();
        }
    }

    public static void reset() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(DONT_SHOW_AGAIN_FOR_THIS_SESSION, false);
        editor.putBoolean(DONT_SHOW_AGAIN, false);
        editor.commit();
    }

    public static void app_launched(Context mContext) {
        enableRatingForCurrentSession();
        // The call above has just cleared the session flag, so only the permanent opt-out can stop
        // the method here, and launches after opting out are not counted.
        if (prefs.getBoolean(DONT_SHOW_AGAIN, false) || prefs.getBoolean(DONT_SHOW_AGAIN_FOR_THIS_SESSION, false)) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        long launch_count = prefs.getLong(LAUNCH_COUNT, 0L) + 1;
        editor.putLong(LAUNCH_COUNT, launch_count);
        long date_firstLaunch = prefs.getLong(DATE_FIRSTLAUNCH, 0L);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong(DATE_FIRSTLAUNCH, date_firstLaunch);
        }
        // The delay is 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which fits in int arithmetic; for
        // example, the fifth counted launch at least two days after the first opens the dialog,
        // and so does every later counted launch until a button sets DONT_SHOW_AGAIN.
        if (launch_count >= LAUNCHES_UNTIL_PROMPT && System.currentTimeMillis() >= date_firstLaunch + DAYS_UNTIL_PROMPT * 24 * 60 * 60 * 1000) {
            showRateDialog(mContext, editor);
        }
        // Dialog.show returns without waiting for a button, so this saves the counter and
        // first-launch time first; a button handler later adds its flag and commits the same
        // editor again.
        editor.commit();
    }

    /**
     * A null editor is tolerated: the buttons then still open the store or close the dialog, but
     * save no choice.
     */
    public static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor) {
        final Dialog dialog = new Dialog(mContext);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(APP_TITLE);
        TextView tv = (TextView) dialog.findViewById(R.id.textView2);
        tv.setText("Enjoying..?  Please Rate It");
        tv.setWidth(240);
        tv.setPadding(4, 0, 4, 10);
        Button b1 = (Button) dialog.findViewById(R.id.button1);
        b1.setText("Rate It");
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once rated, the prompt is not shown again, as after "No, thanks".
                if (editor != null) {
                    editor.putBoolean(AppRater.DONT_SHOW_AGAIN, true);
                    editor.commit();
                }
                // Opens the store listing for APP_PNAME through the market: URI scheme, using the
                // Context the dialog was built with.
                mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
                dialog.dismiss();
            }
        });
        Button b2 = (Button) dialog.findViewById(R.id.button2);
        b2.setText("Remind me later");
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    // enableRatingForCurrentSession clears this at the start of the next
                    // app_launched, so it only holds the prompt back until then.
                    editor.putBoolean(AppRater.DONT_SHOW_AGAIN_FOR_THIS_SESSION, true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        Button b3 = (Button) dialog.findViewById(R.id.button3);
        b3.setText("No, thanks");
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editor != null) {
                    editor.putBoolean(AppRater.DONT_SHOW_AGAIN, true);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
