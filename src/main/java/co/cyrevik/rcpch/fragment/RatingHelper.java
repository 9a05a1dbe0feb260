/*
 * Decides on each launch whether to ask the user for a rating, keeping all of its state in
 * AppPreferences: a launch time, a first-launch flag and two choice flags. checkRating stores the
 * launch time on the call where the first-launch flag is not yet set. On later calls it opens
 * showRatingDialog once a day has passed since the stored time, unless a rate or no-thanks choice
 * is stored. The dialog's three buttons write back to the same preferences, so "later" restarts
 * the one-day wait and either other choice stops further prompts.
 */
package co.cyrevik.rcpch.fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Toast;

import co.cyrevik.rcpch.R;
import co.cyrevik.rcpch.prefs.AppPreferences;

public class RatingHelper {

    /**
     * Call on each launch. The first call only records the launch time. Later calls show the
     * dialog once 24 hours have passed, unless the user already chose rate or no
     * thanks.
     */
    public static void checkRating(final Context context) {

        // When isFirstLaunch is false, the time is stored and the flag is set, so the dialog
        // cannot appear on this same call.
        if (!AppPreferences.getInstance(context).isFirstLaunch()) {
            AppPreferences.getInstance(context).setLaunchTime(System.currentTimeMillis());
            AppPreferences.getInstance(context).setFirstLaunch();
        } else {

            if (!AppPreferences.getInstance(context).isRateApp()
                    && !AppPreferences.getInstance(context).isNoThanks()) {

                // DAY_IN_MILLIS is 86,400,000, so a stored launch time of 1,000 ms makes the
                // dialog due from 86,401,000 ms on.
                if (System.currentTimeMillis() >= (AppPreferences.getInstance(context).getLaunchTime() + DateUtils.DAY_IN_MILLIS)) {
                    showRatingDialog(context);
                }
            }

        }
    }

    private static void showRatingDialog(final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_rating);

        //rate now
        dialog.findViewById(R.id.tvRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rate flag is set before the store is opened, so it stays set even when no
                // app can handle the link and the toast is shown.
                AppPreferences.getInstance(context).setRateApp();
                try {
                    Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=co.cyrevik.rcpch"));
                    context.startActivity(rateIntent);
                } catch (ActivityNotFoundException exception) {
                    Toast.makeText(context, "Invalid URL Rating App", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });

        //remind me later
        dialog.findViewById(R.id.tvLater).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Resetting the launch time restarts the one-day wait that checkRating counts
                // from.
                AppPreferences.getInstance(context).setLaunchTime(System.currentTimeMillis());
            }
        });

        //no thanks
        dialog.findViewById(R.id.tvNoThanks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppPreferences.getInstance(context).setNoThanks();
            }
        });
        dialog.show();
    }


}
