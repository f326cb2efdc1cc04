/*
 * Returns the display density scale factor from the default display's metrics; for example, 2.0
 * means one dp is two pixels.
 */
package com.app.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public final class DisplayUtils {

    public static float getDensity(Context context) {
        // An Activity is swapped for its application context before the window service is
        // requested.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.density;
    }
}
