// Stand-in for LitePal (not served): initialize keeps the application context; no job saves a model.
package org.litepal;

import android.content.Context;

public final class LitePal {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
