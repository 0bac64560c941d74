package com.brinelia.free_games_new_games.ad.ads.houseads.core;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Utils
{
    /**
     * Opens an ad's link in whatever app handles it (the browser, or the store for store links).
     */
    public static void openAdLink(Context context, String link)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(intent);
    }
}
