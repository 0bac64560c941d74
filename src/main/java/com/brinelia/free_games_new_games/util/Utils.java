/*
 * Static helpers that each take a Context. They give the screen width in pixels, share or open the
 * app's store page (its address built from the package name), and check connectivity.
 */
package com.brinelia.free_games_new_games.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

public class Utils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static String getStoreLink(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    /**
     * Shows a chooser on every call. The shared text ends with the store page address.
     */
    public static void shareApp(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, "Play free games in this app.\n" + getStoreLink(context));
        context.startActivity(Intent.createChooser(intent, "Share app via..."));
    }

    public static void rateApp(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreLink(context))));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Returns false both when there is no active network and when one exists but isn't
        // connected.
        return info != null && info.isConnected();
    }
}
