/*
 * Looks up a drawable by name in the running app's own package through Resources.getIdentifier.
 */
package com.raldador.common.utils;

import android.content.Context;

public class ResourseUtils {
    /**
     * The id of the app's drawable with this name, or 0 when there is none.
     */
    public static int getResourseByDrawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
