package com.brinelia.free_games_new_games.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
            return ((BitmapDrawable) drawable).getBitmap();

        // A drawable with no size of its own, such as a colour, is drawn at 1 x 1.
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the icon in the middle of one of the game backgrounds, twice the icon's size.
     */
    public static Bitmap addBackgroundToIcon(Context context, Bitmap icon) {
        int width = icon.getWidth() * 2;
        int height = icon.getHeight() * 2;
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Drawable background = context.getResources().getDrawable(DrawableUtils.chooseRandomBackground(), context.getTheme());
        background.setBounds(0, 0, width, height);
        background.draw(canvas);
        canvas.drawBitmap(icon, (width - icon.getWidth()) / 2f, (height - icon.getHeight()) / 2f, null);
        return result;
    }
}
