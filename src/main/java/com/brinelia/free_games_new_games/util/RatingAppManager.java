/*
 * Shows a non-cancelable rate-us dialog, skipping the first call and stopping for good once the
 * user chooses to rate.
 */
package com.brinelia.free_games_new_games.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.brinelia.free_games_new_games.R;

public class RatingAppManager {

    public static void launch(Context context) {
        if (SharedPrefs.isRatingDone(context))
            return;
        // A stored value of 0 means never prompted, so the first launch only records 1 and the
        // dialog appears from the second launch on.
        if (SharedPrefs.getTimeToRateOn(context) == 0) {
            SharedPrefs.setTimeToRateOn(context, 1);
        } else {
            showRatingDialog(context);
        }
    }


    private static void showRatingDialog(Context ctx) {
        final Dialog dialog = new Dialog(ctx, R.style.MyAlertDialogTheme);
        dialog.setContentView(R.layout.rate_us_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.findViewById(R.id.rateNowBtn).setOnClickListener(view -> {
            SharedPrefs.setRatingIsDone(ctx);
            Utils.rateApp(ctx);
            dialog.dismiss();
        });
        // Later only closes the dialog and leaves the done flag unset, so the next launch shows it
        // again.
        dialog.findViewById(R.id.laterBtn).setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.show();
    }
}
